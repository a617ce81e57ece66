/*
 * Holds the state of a registration wizard whose pages share one activity, and passes their
 * requests to the registration, settings, power and server-URL helpers. Every state change goes
 * through setUIState. It stores the new RegistrationUiState in mActualUiState, whose observer also
 * writes it to the SavedStateHandle, and then posts it to the LiveData the activity observes. Page
 * order comes from the list built at construction, and gotoNextPage or a successful registerClient
 * moves one step along it.
 */
package cz.evdero.datasms.activities.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.evdero.datasms.activities.usecase.PhonePowerUseCase
import cz.evdero.datasms.core.managers.RegistrationFacade
import cz.evdero.datasms.core.managers.SettingsManager
import cz.evdero.datasms.core.models.RegistrationCallBack
import cz.evdero.datasms.core.tools.UISettings
import cz.evdero.datasms.data.datasource.UrlLocalDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.properties.Delegates
import timber.log.Timber

@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val mPhonePowerUseCase: PhonePowerUseCase,
    private val mRegistrationFacade: RegistrationFacade,
    private val mSettingsManager: SettingsManager,
    private val urlLocalDataSource: UrlLocalDataSource,
    uiSettings: UISettings,
    internal val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts from the state restored from the handle, but registrationPages is rebuilt from the
     * showConnectionSettings flag because the page list is not among the saved keys. Each later
     * assignment writes the new state to savedStateHandle.
     */
    private var mActualUiState:RegistrationUiState by
        Delegates.observable(savedStateHandle.toRegistrationUiState().copy(
            registrationPages = RegistrationPageKey.toList(uiSettings.showConnectionSettings)
        )) { _, _, new ->
            new.saveState(savedStateHandle)
        }

    private val mUiStateLD: MutableLiveData<RegistrationUiState> = MutableLiveData()

    init {
        // Uses value rather than postValue, so an observer attached right after construction sees
        // the restored state at once.
        mUiStateLD.value = mActualUiState
        Timber.d("Inicializace view modelu se stavem %s", mActualUiState)
    }

    fun getLanguagePosition():Int{
        return mSettingsManager.mLastSetLanguagePosition
    }

    fun setLanguage(language: String, position: Int):Boolean{
        return mSettingsManager.setLanguage(language, position)
    }

    fun getRegistrationUIState(): LiveData<RegistrationUiState> {
        return mUiStateLD
    }

    private fun setUIState(state: RegistrationUiState) {
        Timber.d("Nastaveni UI stavu %s", state)
        // Assigned before posting, so code that reads mActualUiState right afterwards, such as
        // getNextPageKey, sees the new state. postValue reaches observers later and may merge
        // rapid updates.
        mActualUiState = state
        mUiStateLD.postValue(state)
    }

    fun isSimCardInserted() : Boolean{
        return !mRegistrationFacade.isNoSimInserted
    }

    fun isAirplaneModeOn() : Boolean {
        return mRegistrationFacade.isAirplaneModeOn
    }

    fun setServerUrl(url : String, refId: String) {
        urlLocalDataSource.serverUrl = url
        urlLocalDataSource.refId = refId
    }

    fun getServerUrl(): String {
        return urlLocalDataSource.serverUrl
    }

    fun getServerRefId(): String {
        return urlLocalDataSource.refId
    }

    /**
     * Sets the progress flag and clears the old error and success flags before calling the facade.
     * The callback later either sets the error flag on the current page or advances one page.
     */
    fun registerClient(activity: Activity) {
        setUIState(
            mActualUiState.copy(
                isRegistrationInProgress = true,
                isRegistrationError = false,
                isRegistered = false
            )
        )
        mRegistrationFacade.registerClient(activity, object: RegistrationCallBack {
            override fun onRegistrationError() {
                setUIState(
                    mActualUiState.copy(
                        isRegistrationInProgress = false,
                        isRegistrationError = true
                    )
                )
            }

            override fun onRegistered() {
                Timber.d("Aplikace byla uspesne zaregistrovana")
                setUIState(
                    mActualUiState.copy(
                        actualPage = this@RegistrationViewModel.getNextPageKey(),
                        isRegistrationInProgress = false,
                        isRegistrationError = false,
                        isRegistered = true
                    )
                )

                // Brings the existing RegistrationActivity to the front through the activity
                // passed to registerClient, rather than stacking a new one.
                val intent = Intent(activity, RegistrationActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activity.startActivity(intent)
            }

        })
    }

    public fun openSpecialPowerSettings(context: Context?) {
        mPhonePowerUseCase.openSettings(context!!)
    }

    fun gotoNextPage() {
        setUIState(mActualUiState.copy(actualPage = getNextPageKey()))
    }

    // Stays on the current page when it is the last one or not in the list
    private fun getNextPageKey(): RegistrationPageKey {
        val actualPage = mActualUiState.actualPage
        val cnt = mActualUiState.registrationPages.size
        val idx = mActualUiState.registrationPages.indexOf(actualPage)

        // For example, with three pages: the second gives idx 1 and 2 < 3, so it returns the
        // third; the third gives idx 2, which fails 3 < 3; a missing page gives -1.
        return if (idx >= 0 && idx + 1 < cnt) mActualUiState.registrationPages[idx + 1] else actualPage
    }
}
