/*
 * Holds ZabbixViewModel's class name as the lazy key of the KeyModule entry, and keeps that type
 * referenced.
 */
package cz.evdero.datasms.activities.zabbix;

public final class ZabbixViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   static ZabbixViewModel keepFieldType;

  public static String lazyClassKeyName = "cz.evdero.datasms.activities.zabbix.ZabbixViewModel";
}
