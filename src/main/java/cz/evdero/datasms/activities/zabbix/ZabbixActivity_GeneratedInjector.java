/*
 * Declares the member-injection method for a ZabbixActivity.
 */
package cz.evdero.datasms.activities.zabbix;

public interface ZabbixActivity_GeneratedInjector {
  void injectZabbixActivity(ZabbixActivity zabbixActivity);
}
