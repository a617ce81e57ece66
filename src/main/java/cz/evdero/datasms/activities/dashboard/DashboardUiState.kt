/*
 * Immutable dashboard screen state: the conversation list, the module menu items and whether a new
 * conversation may be created.
 */
package cz.evdero.datasms.activities.dashboard

import cz.evdero.datasms.core.view.ConversationWithLastMessageView
import cz.evdero.datasms.model.ConfigurationModuleModel
import cz.evdero.datasms.model.ModuleIcon
import cz.evdero.datasms.model.ModuleType

/**
 * The defaults give an empty state before any data loads. modulesId comes from the content-based
 * hashCode of the list, so equal module lists share an id.
 */
data class DashboardUiState(
    val canCreateConversation: Boolean = false,
    val modules: List<ModuleUiState> = emptyList(),
    val data: List<ConversationWithLastMessageView> = emptyList()
) {
    /** Identifikátor seznamu modulů odvozený z jeho hashCode */
    val modulesId: Int get() = modules.hashCode()

    data class ModuleUiState(
        val id: Int,
        val type: ModuleType,
        val name: String,
        val icon: Int,
        val url: String
    ) {
        // Builds a menu item from a configuration module. The name is localized for the given
        // locale and the icon is mapped to a drawable resource id through ModuleIcon. The id is
        // supplied by the caller.
        constructor(module : ConfigurationModuleModel, id: Int, locale: String) : this(
            id = id,
            type = module.type,
            name = module.name.getLocaleName(locale),
            icon = ModuleIcon.from(module.icon).iconResId,
            url = module.url
        )
    }
}
