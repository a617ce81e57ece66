/*
 * Builds the dashboard state from three sources, each collected in its own coroutine on the
 * injected work dispatcher: the conversation LiveData, configuration events and role events. Each
 * collector copies only its own fields into one MutableStateFlow through update, so the writers do
 * not overwrite each other's fields. Modules are kept only if they have a URL and their role is
 * empty or enabled, then indexed in order.
 */
package cz.evdero.datasms.activities.dashboard

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import cz.evdero.datasms.core.managers.ConversationManager
import cz.evdero.datasms.core.managers.LocaleManager
import cz.evdero.datasms.core.managers.RolesLocalDataSource
import cz.evdero.datasms.core.managers.UMSNotificationManager
import cz.evdero.datasms.data.di.WorkDispatcher
import cz.evdero.datasms.managers.ConfigurationEvent
import cz.evdero.datasms.managers.ConfigurationManager
import cz.evdero.datasms.model.ConfigModel
import cz.evdero.datasms.model.ConfigurationModuleModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel úvodní obrazovky aplikace.
 *
 * Spravuje seznam konverzací s poslední zprávou a seznam modulů z konfigurace
 * viditelných podle rolí uživatele.
 *
 * @property _uiState Interní proměnná držící aktuální stav Dashboardu
 *                    včetně modulů a seznamu konverzací.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val mRolesLocalDataSource: RolesLocalDataSource,
    private val mConversationManager: ConversationManager,
    private val mNotificationManager: UMSNotificationManager,
    private val mConfigurationManager: ConfigurationManager,
    @param:WorkDispatcher private val defaultDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The last configuration applied to the state, compared with equals. It starts null, so the
     * first event carrying a non-null model rebuilds the modules.
     */
    private var lastConfigModel: ConfigModel? = null
    private val _uiState = MutableStateFlow(DashboardUiState())
    val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()
    /**
     * Read once, at construction. When it is null, module names fall back to the "cs" locale, and
     * later locale changes are not seen by this instance.
     */
    private val currentLocale = LocaleManager.getLocale(context)

    /**
     * The collectors start as soon as the ViewModel is created and are cancelled together with
     * viewModelScope.
     */
    init {
        loadConversations()
        observeConfigurationChanges()
        observeRolesChanges()
    }

    // Načte všechny konverzace s poslední zprávou.
    private fun loadConversations() {
        viewModelScope.launch(defaultDispatcher) {
            // asFlow turns the manager's LiveData into a flow. Each emitted list replaces data and
            // leaves modules and canCreateConversation untouched.
            mConversationManager.getAllConversationsWithLastMessages().asFlow().collect { data ->
                _uiState.update { it.copy(
                    data = data
                ) }
            }
        }
    }

    // Reflexe externích změn konfigurace pro dynamickou změnu zobrazených prvků.
    private fun observeConfigurationChanges() {
        viewModelScope.launch(defaultDispatcher) {
            mConfigurationManager.eventFlow.collect { event ->
                if (event is ConfigurationEvent.ConfigurationChanged) {
                    Timber.d("Konfigurace se změnila")
                    val configModel = mConfigurationManager.configModel
                    // The rebuild is skipped when the model equals the last one applied. Both
                    // fields are recomputed together because both are evaluated against the
                    // current roles.
                    if(configModel != lastConfigModel) {
                        lastConfigModel = configModel
                        _uiState.update { oldState -> oldState.copy(
                            canCreateConversation = mRolesLocalDataSource.canCreateConversation(),
                            modules = getAllMenuItems(configModel))
                        }
                    }
                }
            }
        }
    }

    // Při změně rolí aktualizuje oprávnění k vytvoření konverzace.
    private fun observeRolesChanges() {
        viewModelScope.launch(defaultDispatcher) {
            // A role change recomputes only canCreateConversation. The module list keeps the
            // visibility it had at the last configuration change.
            mRolesLocalDataSource.eventFlow.collect { _ ->
                Timber.d("Role se změnily")
                _uiState.update { oldState -> oldState.copy(
                    canCreateConversation = mRolesLocalDataSource.canCreateConversation())
                }
            }
        }
    }

    // Smaže konverzaci a skryje její notifikaci.
    fun deleteConversation(conversationId: String) {
        Timber.d("Mazani konverzace: %s", conversationId)
        // This runs on the caller's thread, outside viewModelScope. Any resulting change to the
        // list reaches the UI through the collector in loadConversations.
        mNotificationManager.hideNotification(conversationId)
        mConversationManager.deleteConversation(conversationId)
    }

    // Vrátí všechny moduly, které mají nastavenou url a jsou povolené rolí nebo roli nemají.
    private fun getAllModuleWithVisibilityEnabled(configModel: ConfigModel): List<ConfigurationModuleModel> = configModel.modules.filter { module ->
        module.url.isNotEmpty() && (mRolesLocalDataSource.isModuleEnabled(module.role) || module.role.isEmpty())
    }

    // Převede viditelné moduly na stavy položek menu.
    private fun getAllMenuItems(configModel: ConfigModel): List<DashboardUiState.ModuleUiState> = getAllModuleWithVisibilityEnabled(configModel).mapIndexed { i, module ->
        DashboardUiState.ModuleUiState(module, i, currentLocale ?: "cs")
    }
}
