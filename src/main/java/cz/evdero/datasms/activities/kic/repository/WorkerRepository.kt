/*
 * Keeps the current worker in a state flow and refreshes it from the KIC service.
 * loadWorkerFromServer asks the API for the worker tied to the locally stored registration number.
 * On a usable reply it stores the worker through setWorker and reports success. Collectors of
 * worker see each new value. The callback first gets onLoading, then onSuccess or onError once the
 * request ends.
 */
package cz.evdero.datasms.activities.kic.repository

import cz.evdero.datasms.R
import cz.evdero.datasms.activities.kic.repository.callback.KICRepositoryCallBack
import cz.evdero.datasms.api.KICServiceApi
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource
import cz.evdero.datasms.model.KICResponse
import cz.evdero.datasms.model.WorkerModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class WorkerRepository(
    private val mKicServiceApi: KICServiceApi,
    private val mRegNumberManager: RegistrationNumberLocalDataSource,
) {

    /**
     * Starts as null, so collectors see null until a load succeeds or setWorker is called with a
     * model.
     */
    private val _worker: MutableStateFlow<WorkerModel?> = MutableStateFlow(null)
    val worker: StateFlow<WorkerModel?> = _worker.asStateFlow()
    fun setWorker(model: WorkerModel?) {
        Timber.d("Nastavuji data: %s", model)
        // The lambda ignores the previous value and replaces it outright, so passing null clears
        // the stored worker.
        _worker.update {
            return@update model
        }
    }

    fun loadWorkerFromServer(callBack: KICRepositoryCallBack) {
        callBack.onLoading(R.string.kic_loading_worker)
        // enqueue runs the request asynchronously, so this method returns before the callback
        // hears the outcome. The registration number is read at the moment of the call.
        mKicServiceApi.getSolwer(mRegNumberManager.registrationNumber).enqueue(object : Callback<KICResponse> {
            override fun onResponse(call: Call<KICResponse?>, response: Response<KICResponse?>) {
                // A successful reply with no body, or a body without a worker, is treated as an
                // error and leaves the stored worker unchanged.
                if (response.isSuccessful && response.body() != null && response.body()!!.worker != null) {
                    setWorker(response.body()!!.worker)
                    callBack.onSuccess(KICRepositoryCallBack.EMPTY_MESSAGE)
                } else {
                    Timber.e("Chyba pri nacitani resitele. Data Nejsou k dispozici. %s", response.toString())
                    callBack.onError(KICRepositoryCallBack.EMPTY_MESSAGE)
                }
            }

            // Network and conversion failures end here, and the previous worker value stays as it
            // was.
            override fun onFailure(call: Call<KICResponse?>, t: Throwable) {
                Timber.e(t, "Chyba pri nacitani dat resitele")
                callBack.onError(KICRepositoryCallBack.EMPTY_MESSAGE)
            }
        })
    }
}
