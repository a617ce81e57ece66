/*
 * Wraps the single message shown on the detail screen.
 */
package cz.evdero.datasms.activities.zabbix

import cz.evdero.datasms.zabbix.entity.ZabbixMessage

class ZabbixDetailUiState(val message: ZabbixMessage)
