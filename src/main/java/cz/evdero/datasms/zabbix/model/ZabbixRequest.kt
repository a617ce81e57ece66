/*
 * Holds an action, message and event identifiers and optional text; only the text is publicly
 * accessible.
 */
package cz.evdero.datasms.zabbix.model

class ZabbixRequest(
    private var action: ZabbixAction,
    private var messageId: String,
    private var eventId: String,
    var message: String?
) {
    override fun toString(): String {
        return "ZabbixRequest{" +
                "action=" + action +
                ", messageId='" + messageId + '\''.toString() +
                ", eventId='" + eventId + '\''.toString() +
                ", message='" + message + '\''.toString() +
                '}'.toString()
    }
}
