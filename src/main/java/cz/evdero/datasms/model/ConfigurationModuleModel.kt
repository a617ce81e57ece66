/*
 * Describes one configured module: its role, type, localized name, icon key, URL and an optional
 * subscription key.
 */
package cz.evdero.datasms.model

data class ConfigurationModuleModel(
    val id: String,
        val role: String,
        val type: ModuleType,
        var name: LocalizationNames,
        val icon: String,
        val url: String,
        val ocpApimSubscriptionKeyKICRestService: String?
)
