/*
 * Single-method functional interface that supplies a ConfigurationData, so any lambda returning
 * one can implement it.
 */
package cz.evdero.datasms.data.model

fun interface ConfigurationFactory {
    fun getConfigurationData(): ConfigurationData
}
