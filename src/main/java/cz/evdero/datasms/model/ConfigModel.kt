/*
 * Holds the list of configured modules, empty until one is assigned.
 */
package cz.evdero.datasms.model

data class ConfigModel(
        var modules: List<ConfigurationModuleModel> = emptyList()
)
