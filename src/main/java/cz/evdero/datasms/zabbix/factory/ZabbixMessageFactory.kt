package cz.evdero.datasms.zabbix.factory

import cz.evdero.datasms.data.model.IncomingMessage
import cz.evdero.datasms.data.model.Module
import cz.evdero.datasms.zabbix.entity.ZabbixMessage
import java.util.Date
import timber.log.Timber

/**
 * Only the companion is used; the throwing init blocks instantiation, even by reflection.
 */
class ZabbixMessageFactory private constructor() {

    init {
        throw IllegalStateException("Utility class")
    }

    companion object {

        /**
         * Vytvori docasny objekt z prichozi zpravy, ktera se uvlozi do databaze.
         * Zprava musi mit explicitne nastaven modul ZABBIX a musi mit zaplneny
         * text zpravy. Text zpravy musi byt ve formatu eventId|zprava
         */
        @JvmStatic
        fun createMessage(incMessage: IncomingMessage): ZabbixMessage? {
            if (incMessage.module != Module.ZABBIX) return null
            if (incMessage.message.isNullOrEmpty()) {
                Timber.w("Zabbix zprava %s nema text zpravy", incMessage)
                return null
            }

            // Text "123|Disk full" gives eventId "123" and message "Disk full". Trailing empty
            // parts are dropped, so "123|" yields one part and is rejected.
            val data = incMessage.message!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // A pipe inside the message text gives more than two parts and the whole message is
            // rejected rather than truncated.
            if (data.size != 2) {
                Timber.e("Zprava %s neni v pozadovanem formatu", incMessage.message)
                return null
            }

            val message = ZabbixMessage()
            message.messageId = incMessage.messageId
            message.eventId = data[0]
            message.message = data[1]
            // id stays 0 so the insert generates a new row id.
            message.messageReaded = false
            message.sysInsDate = Date()

            return message
        }

    }

}
