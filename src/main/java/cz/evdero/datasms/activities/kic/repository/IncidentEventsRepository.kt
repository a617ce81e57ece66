/*
 * Loads the events of one incident from the KIC server and publishes them through eventList.
 * loadIncidentEventsFromServer reports onLoading and enqueues a Retrofit call keyed by
 * registration number and incident id. On success its callback sorts the events, replaces the flow
 * value and reports onSuccess; otherwise it reports onError and the flow keeps its previous list.
 */
package cz.evdero.datasms.activities.kic.repository

import cz.evdero.datasms.R
import cz.evdero.datasms.activities.kic.repository.callback.KICRepositoryCallBack
import cz.evdero.datasms.api.KICServiceApi
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource
import cz.evdero.datasms.model.EventModel
import cz.evdero.datasms.model.KICResponse
import cz.evdero.datasms.utils.Utils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 *
 * Komunikuje se serverem kde stahuje seznam udalosti
 *
 */
class IncidentEventsRepository(private val mKicServiceApi: KICServiceApi,
                               private val mRegNumberManager: RegistrationNumberLocalDataSource)
{

    /**
     * Starts empty and is replaced as a whole on each successful load, never merged.
     */
    private val _eventList = MutableStateFlow(emptyList<EventModel>())
    val eventList: StateFlow<List<EventModel>> = _eventList.asStateFlow()

    /**
     *
     * Nacita ze serveru seznam udalosti
     *
     * @param incidentId the identification of the incident
     */
    fun loadIncidentEventsFromServer(incidentId: Long, callBack: KICRepositoryCallBack){

        callBack.onLoading(R.string.kic_loading_incident_events);

        Timber.d("Nacitam seznam udalosti pro reg. cislo: %s", mRegNumberManager.registrationNumber)

        mKicServiceApi.getIncidentEvents(mRegNumberManager.registrationNumber, incidentId).enqueue(object: Callback<KICResponse>{
            override fun onResponse(call: Call<KICResponse>, response: Response<KICResponse>) {
                // A missing body or events field counts as a failure. An empty events list still
                // succeeds and clears the flow.
                if( !response.isSuccessful || response.body() == null || response.body()?.events == null){
                    Timber.e("Chyba pri nacitani seznamu udalosti. Data Nejsou k dispozici: %s", response.toString())
                    callBack.onError(KICRepositoryCallBack.EMPTY_MESSAGE)
                }
                else {

                    // Sorting works in place on the list taken from the response body, and that
                    // same list is then published.
                    val list = response.body()?.events as MutableList<EventModel>

                    list.sortWith{ s1, s2 -> Utils.compareDate(s1.id, s2.id, s1.time, s2.time) }

                    Timber.d("Nastavuji data: %s", list)

                    _eventList.update { list }

                    // EMPTY_MESSAGE is passed as the code, so the result carries no message resource.
                    callBack.onSuccess(KICRepositoryCallBack.EMPTY_MESSAGE);
                }
            }

            override fun onFailure(call: Call<KICResponse>, t: Throwable) {
                Timber.e(t, "Chyba pri nacitani seznamu udalosti")
                // Transport failures report the same EMPTY_MESSAGE error as bad responses, so
                // callers cannot tell them apart.
                callBack.onError(KICRepositoryCallBack.EMPTY_MESSAGE)
            }
        })
    }
}
