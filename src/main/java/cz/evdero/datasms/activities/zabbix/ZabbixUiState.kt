/*
 * Holds the list of messages shown on the list screen.
 */
package cz.evdero.datasms.activities.zabbix

import cz.evdero.datasms.zabbix.entity.ZabbixMessage

class ZabbixUiState(val data: List<ZabbixMessage>)
