/*
 * Talks to the KIC server about incidents, keying every request by the stored registration number.
 * loadIncidentsFromServer fills incidentList the way the events load does: sorted and replaced on
 * success, left untouched on error. call and sendMessage each report onLoading, enqueue one
 * request and map its outcome to a success or error string resource on the given callback.
 * sendMessage stops before any request when the message is blank.
 */
package cz.evdero.datasms.activities.kic.repository

import cz.evdero.datasms.R
import cz.evdero.datasms.activities.kic.repository.callback.KICRepositoryCallBack
import cz.evdero.datasms.api.KICServiceApi
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource
import cz.evdero.datasms.model.IncidentModel
import cz.evdero.datasms.model.KICResponse
import cz.evdero.datasms.model.MessageRequest
import cz.evdero.datasms.utils.Utils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class IncidentsRepository(private val kicServiceApi: KICServiceApi,
                          private val regNumberManager: RegistrationNumberLocalDataSource){

    /**
     * Starts empty. Only a successful load replaces it, so after an error collectors keep seeing
     * the last good list.
     */
    private val _incidentList = MutableStateFlow(emptyList<IncidentModel>())
    val incidentList: StateFlow<List<IncidentModel>> = _incidentList.asStateFlow()

    /**
     *
     * Nacita ze serveru seznam incidentu
     *
     */
    fun loadIncidentsFromServer(callBack: KICRepositoryCallBack){

        callBack.onLoading(R.string.kic_loading_incidents);

        Timber.d("Nacitam seznam hlaseni pro reg. cislo: %s", regNumberManager.registrationNumber)

        // enqueue returns at once. onLoading has already been reported, and the callback ends it
        // with exactly one onSuccess or onError.
        kicServiceApi.getIncidents(regNumberManager.registrationNumber).enqueue(object: Callback<KICResponse>{
            override fun onResponse(call: Call<KICResponse>, response: Response<KICResponse>) {
                // Null incidents are treated like an HTTP error, while an empty list passes and is
                // published.
                if( !response.isSuccessful || response.body() == null || response.body()!!.incidents == null){
                    Timber.e("Chyba pri nacitani seznamu incidentu. Data Nejsou k dispozici: %s", response.toString())
                    callBack.onError(KICRepositoryCallBack.EMPTY_MESSAGE)
                }
                else {

                    val list = response.body()?.incidents as MutableList<IncidentModel>

                    // The order comes from Utils.compareDate on each pair's id and time, applied
                    // in place to the response's own list.
                    list.sortWith{ s1, s2 -> Utils.compareDate(s1.id, s2.id, s1.time, s2.time) }

                    Timber.d("Nastavuji data: %s", list)

                    // The value is assigned before onSuccess, so a caller reacting to success
                    // already sees the new list.
                    _incidentList.value = list

                    // EMPTY_MESSAGE means no message resource to show on success.
                    callBack.onSuccess(KICRepositoryCallBack.EMPTY_MESSAGE);
                }
            }

            override fun onFailure(call: Call<KICResponse>, t: Throwable) {
                Timber.e(t, "Chyba pri nacitani seznamu incidentu")
                callBack.onError(KICRepositoryCallBack.EMPTY_MESSAGE)
            }
        })
    }

    /**
     *
     * Odesle na server pozadavek na zavolani zadavateli.
     *
     * @param model Konkretni lhaseni
     */
    fun call(model: IncidentModel, callBack: KICRepositoryCallBack) {

        callBack.onLoading(R.string.kic_contacting_reporter)

        // Only the incident id is sent; the rest of the model is used just for logging.
        kicServiceApi.call(regNumberManager.registrationNumber, model.id)
             .enqueue(object: Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {

                        // Any non-2xx status is a failure, and the response body is not inspected.
                        if (!response.isSuccessful) {
                            Timber.w(
                                "Pozadavek na volani zadavateli se nezdarilo odeslat: %s",
                                response.toString()
                            )
                            callBack.onError(R.string.error_calling_to_reporter_failed);
                        } else {
                            Timber.d("Pozadavek na volani zadavateli incidentu %s byl uspesne odeslan", model);
                            callBack.onSuccess(R.string.kic_calling_to_reporter_successed);
                        }
                    }

                 // A network failure maps to the same error resource as an unsuccessful status.
                 override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Timber.e(t, "Pozadavek na volani zadavateli se nezdarilo odeslat");
                        callBack.onError(R.string.error_calling_to_reporter_failed);
                 }
             })
    }

    /**
     *
     * Odesle do serveru zpravu pro zadavatle.
     *
     * @param model Konkretni lhaseni
     * @param message Zprava pro zadavatele
     * @param callback
     */
    fun sendMessage(model: IncidentModel, message: String, callback: KICRepositoryCallBack){

        // Strips leading and trailing characters up to the space code, which covers tabs and
        // newlines. For example, a tab, then "hi", then a newline becomes just "hi".
        val trimmedMessage = message.trim { it <= ' ' }

        // A blank message fails fast with onError and no onLoading, and no request is made.
        if( trimmedMessage.isEmpty() ){
            Timber.d("Prazdna zprava se nebude na server odesilat")
            callback.onError(R.string.error_sending_empty_message)
            return
        }

        callback.onLoading(R.string.kic_sending_message_to_reporter);

        // The trimmed text, not the original, goes into MessageRequest.
        kicServiceApi.sendMessage(regNumberManager.registrationNumber, model.id, MessageRequest(trimmedMessage))
            .enqueue(object: Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {

                    // Non-2xx statuses are reported with the send-specific error resource, and the
                    // body is not read.
                    if(!response.isSuccessful){
                        Timber.w("Pozadavek na odeslani zpravy zadavateli se nezdarilo odeslat: %s", response.toString());
                        callback.onError(R.string.error_sending_message_to_reporter_failed)
                    }
                    else {
                        Timber.d("Pozadavek na odeslani zpravy zadavateli incidentu %s byl uspesne odeslan", model);
                        callback.onSuccess(R.string.kic_sending_message_to_reporter_successed);
                    }
                }

                // Network failures share that error resource with unsuccessful statuses.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Timber.e(t, "Pozadavek na odeslani zpravy zadavateli se nezdarilo odeslat");
                    callback.onError(R.string.error_sending_message_to_reporter_failed)
                }
            })
    }
}
