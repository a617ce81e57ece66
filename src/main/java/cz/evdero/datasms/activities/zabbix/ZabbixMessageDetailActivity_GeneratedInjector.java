/*
 * Declares the member-injection method for a ZabbixMessageDetailActivity.
 */
package cz.evdero.datasms.activities.zabbix;

public interface ZabbixMessageDetailActivity_GeneratedInjector {
  void injectZabbixMessageDetailActivity(ZabbixMessageDetailActivity zabbixMessageDetailActivity);
}
