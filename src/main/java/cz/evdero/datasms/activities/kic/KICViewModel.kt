/*
 * Holds the state for the KIC screens. init builds an API client for a server URL, creates four
 * repositories on it, and merges their flows into one KICUiState exposed as uiState. The other
 * methods pass straight to one repository along with the caller's callback, so results arrive
 * through that callback and, once a repository's flow changes, through uiState. init must run
 * before any other method, because the repositories are lateinit and reading them earlier throws.
 */
package cz.evdero.datasms.activities.kic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.evdero.datasms.activities.kic.repository.IncidentEventsRepository
import cz.evdero.datasms.activities.kic.repository.IncidentsRepository
import cz.evdero.datasms.activities.kic.repository.ShiftsRepository
import cz.evdero.datasms.activities.kic.repository.WorkerRepository
import cz.evdero.datasms.activities.kic.repository.callback.KICRepositoryCallBack
import cz.evdero.datasms.api.KICServiceApiFactory
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource
import cz.evdero.datasms.model.IncidentModel
import cz.evdero.datasms.model.ShiftState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class KICViewModel @Inject constructor(
    private val kicServiceApiFactory: KICServiceApiFactory,
    private val registrationNumberLocalDataSource: RegistrationNumberLocalDataSource,
) : ViewModel() {

    private val _uiState = MutableStateFlow(KICUiState())
    val uiState: StateFlow<KICUiState> = _uiState.asStateFlow()

    lateinit var serverUrl: String

    private lateinit var workerRepository: WorkerRepository
    internal lateinit var shiftsRepository: ShiftsRepository
    private lateinit var incidentsRepository: IncidentsRepository
    private lateinit var incidentEventsRepository: IncidentEventsRepository

    /**
     * The one collector that feeds _uiState, kept so that it can be cancelled when init switches
     * to a new URL.
     */
    private var stateJob: Job? = null

    fun init(url: String) {
        // Calling init again with the same URL, for example after the activity is recreated and
        // gets the same ViewModel, keeps the existing repositories and collector instead of
        // discarding their loaded data.
        if (this::serverUrl.isInitialized && serverUrl == url) return
        this.serverUrl = url
        val api = kicServiceApiFactory.create(url)
        workerRepository = WorkerRepository(api, registrationNumberLocalDataSource)
        shiftsRepository = ShiftsRepository(api, registrationNumberLocalDataSource)
        incidentsRepository = IncidentsRepository(api, registrationNumberLocalDataSource)
        incidentEventsRepository = IncidentEventsRepository(api, registrationNumberLocalDataSource)

        // Cancelling the old collector stops the old URL's repositories from writing into _uiState
        // alongside the new ones.
        stateJob?.cancel()
        stateJob = viewModelScope.launch {
            // combine emits only after each of the four flows has emitted at least once, then
            // again on any later change. shiftsCommonState is computed by calling the repository
            // at that moment, not derived from the shifts value passed in.
            combine(
                workerRepository.worker,
                shiftsRepository.shiftList,
                incidentsRepository.incidentList,
                incidentEventsRepository.eventList,
            ) { worker, shifts, incidents, events ->
                KICUiState(
                    worker = worker,
                    shifts = shifts,
                    shiftsCommonState = shiftsRepository.calculateCommonState(),
                    incidents = incidents,
                    incidentEvents = events,
                )
            }.collectLatest { state ->
                _uiState.update {
                    // copy keeps any KICUiState fields not listed here at their current values
                    // instead of resetting them to defaults.
                    it.copy(
                        worker = state.worker,
                        shifts = state.shifts,
                        shiftsCommonState = state.shiftsCommonState,
                        incidents = state.incidents,
                        incidentEvents = state.incidentEvents,
                    )
                }
            }
        }
    }

    /**
     * These calls need init to have run first; each one delegates to the repository that matches
     * its data.
     */
    fun loadWorkerFromServer(callBack: KICRepositoryCallBack) = workerRepository.loadWorkerFromServer(callBack)
    fun loadIncidentsFromServer(callBack: KICRepositoryCallBack) = incidentsRepository.loadIncidentsFromServer(callBack)
    fun loadIncidentEventsFromServer(incidentId: Long, callBack: KICRepositoryCallBack) = incidentEventsRepository.loadIncidentEventsFromServer(incidentId, callBack)

    fun setShiftState(shiftId: Long, newState: ShiftState, callBack: KICRepositoryCallBack) {
        shiftsRepository.setShiftState(shiftId, newState, callBack)
    }

    fun setShiftsState(newState: ShiftState, callBack: KICRepositoryCallBack) {
        shiftsRepository.setShiftsState(newState, callBack)
    }

    fun loadShiftsFromServer(callBack: KICRepositoryCallBack) = shiftsRepository.loadShiftsFromServer(callBack)
    fun call(model: IncidentModel, callBack: KICRepositoryCallBack) = incidentsRepository.call(model, callBack)
    fun sendMessage(model: IncidentModel, message: String, callBack: KICRepositoryCallBack) {
        incidentsRepository.sendMessage(model, message, callBack)
    }
}
