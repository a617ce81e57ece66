package cz.evdero.datasms.activities.kic.repository

import cz.evdero.datasms.R
import cz.evdero.datasms.activities.kic.repository.callback.KICRepositoryCallBack
import cz.evdero.datasms.api.KICServiceApi
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource
import cz.evdero.datasms.model.KICResponse
import cz.evdero.datasms.model.ShiftModel
import cz.evdero.datasms.model.ShiftState
import cz.evdero.datasms.model.ShiftStateRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Loads the solver's shifts and sets the state of one or all of them, identified by the stored
 * registration number.
 */
class ShiftsRepository(private val mKicServiceApi: KICServiceApi,
                       private val mRegNumberManager: RegistrationNumberLocalDataSource) {

    /**
     * Starts empty and is replaced only by a successful load. An error never clears it.
     */
    private val _shiftList = MutableStateFlow(emptyList<ShiftModel>())
    val shiftList: StateFlow<List<ShiftModel>> = _shiftList.asStateFlow()

    /**
     * The state all shifts share; null when there are no shifts or their states differ.
     */
    fun calculateCommonState(): ShiftState? = _shiftList.value.map { it.state }.distinct().singleOrNull()

    /**
     *
     * Nacita ze serveru seznam smen
     *
     */
    fun loadShiftsFromServer(callBack: KICRepositoryCallBack) {
        // onLoading comes before the request is queued. Each path then ends in exactly one
        // onSuccess or onError.
        callBack.onLoading(R.string.kic_loading_bulks_settings)

        Timber.d("Nacitam seznam smen pro reg. cislo: %s", mRegNumberManager.registrationNumber)

        // Retrofit runs these callbacks on its callback executor, which on Android is the main
        // thread.
        mKicServiceApi.getShifts(mRegNumberManager.registrationNumber).enqueue(object : Callback<KICResponse> {
            override fun onResponse(call: Call<KICResponse>, response: Response<KICResponse>) {
                // A missing body or shifts list is an error and leaves the current list unchanged.
                val shifts = response.body()?.shifts
                if (!response.isSuccessful || shifts == null) {
                    Timber.e("Chyba pri nacitani seznamu smen. Data Nejsou k dispozici: %s", response.toString())
                    callBack.onError(KICRepositoryCallBack.EMPTY_MESSAGE)
                } else {
                    Timber.d("Nastavuji data: %s", shifts)
                    // The new list replaces the old one whole, and an empty list is accepted.
                    _shiftList.value = shifts
                    callBack.onSuccess(KICRepositoryCallBack.EMPTY_MESSAGE)
                }
            }

            override fun onFailure(call: Call<KICResponse>, t: Throwable) {
                Timber.e(t, "Chyba pri nacitani seznamu smen")
                callBack.onError(KICRepositoryCallBack.EMPTY_MESSAGE)
            }
        })
    }

    /**
     * Nastavi novy stav jedne smeny
     */
    fun setShiftState(shiftId: Long, newState: ShiftState, callBack: KICRepositoryCallBack) {
        Timber.d("Nastavuji smene %s stav %s", shiftId, newState)
        sendShiftState(mKicServiceApi.setShiftState(mRegNumberManager.registrationNumber, shiftId, ShiftStateRequest(newState)), callBack)
    }

    /**
     * Nastavi novy stav vsem smenam
     */
    fun setShiftsState(newState: ShiftState, callBack: KICRepositoryCallBack) {
        Timber.d("Nastavuji vsem smenam stav %s", newState)
        sendShiftState(mKicServiceApi.setShiftsState(mRegNumberManager.registrationNumber, ShiftStateRequest(newState)), callBack)
    }

    /**
     * On success the shifts are loaded again, so the shown states come from the server; that load
     * ends the callback.
     */
    private fun sendShiftState(request: Call<ResponseBody>, callBack: KICRepositoryCallBack) {
        callBack.onLoading(R.string.dialog_loading)
        request.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Any non-2xx status is reported as a sending failure, without reloading the list.
                if (!response.isSuccessful) {
                    Timber.w("Pozadavek na zmenu stavu smeny se nezdarilo odeslat: %s", response.toString())
                    callBack.onError(R.string.error_shift_state_sending_failed)
                } else {
                    // The callback gets a second onLoading here and learns the result only from
                    // the reload. A failed reload reports the reload's error, not the sending
                    // error.
                    loadShiftsFromServer(callBack)
                }
            }

            // A network failure gets the same message as a refused request.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Timber.e(t, "Pozadavek na zmenu stavu smeny se nezdarilo odeslat")
                callBack.onError(R.string.error_shift_state_sending_failed)
            }
        })
    }
}
