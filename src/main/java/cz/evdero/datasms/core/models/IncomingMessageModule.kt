/*
 * Lists the modules a parsed incoming message can be routed to.
 */
package cz.evdero.datasms.core.models

enum class IncomingMessageModule {
    DATASMS,
    ZABBIX,
}
