package cz.evdero.datasms.data.parser

import cz.evdero.datasms.data.di.MxServiceJson
import cz.evdero.datasms.data.model.IncomingMessage
import cz.evdero.datasms.data.model.Type
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Singleton
class IncomingMessageParser @Inject constructor(
        @MxServiceJson private val json: Json
) {

    /**
     * Configuration messages come back untouched. With a non-empty messageTextId the text is moved
     * out of message: "<ignore>" (any case) is dropped, other text goes to notificationMessage.
     */
    fun parse(data: ByteArray): IncomingMessage {

        val message = json.decodeFromString(IncomingMessage.serializer(),
                data.toUTF8String())

        if (message.type == Type.CONFIGURATION) {
            return message //Pokud je to konfigurace, neni co resit
        }

        if (message.messageTextId != null && message.messageTextId.isNotEmpty())
        {
            if (message.message.equals("<ignore>", true))
            {
                return message.copy(message = null)
            }
            else
            {
                // A null message.message leaves notificationMessage null as well.
                return message.copy(message = null, notificationMessage = message.message)
            }
        }

        return message
    }
}

fun ByteArray.toUTF8String(): String {
    return this.toString(Charsets.UTF_8)
}
