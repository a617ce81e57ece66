/*
 * Defines configuration events; its one event signals a configuration change.
 */
package cz.evdero.datasms.managers

interface ConfigurationEvent {
    object ConfigurationChanged : ConfigurationEvent
}
