/*
 * Enumeration of two module constants, DATASMS and ZABBIX, compared by identity or name.
 */
package cz.evdero.datasms.data.model

enum class Module {
    DATASMS,
    ZABBIX,
}
