/*
 * Maps module type strings to module kinds.
 */
package cz.evdero.datasms.model

enum class ModuleType (val value: String){
    KIC("kicModule"),
    ZABBIX("zabbixModule"),
    WEB("webModule");

    companion object {
        /**
         * Returns null when no value matches exactly, e.g. kic.
         */
        fun from(findValue: String): ModuleType? = ModuleType.entries.find { it.value == findValue }
    }
}
