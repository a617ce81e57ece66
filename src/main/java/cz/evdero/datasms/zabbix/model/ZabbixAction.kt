/*
 * Defines the two actions, Acknowledge and Close, a ZabbixRequest carries.
 */
package cz.evdero.datasms.zabbix.model

enum class ZabbixAction {
    Acknowledge,
    Close
}
