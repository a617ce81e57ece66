/*
 * Holds one message event with its direction, contact, text, time and processing state, with every
 * field mutable.
 */
package cz.evdero.datasms.model

import java.util.Date

/**
 * contactName is the only nullable field; when it is null, toString prints the word null inside
 * the quotes.
 */
class EventModel(@JvmField var id: Long, @JvmField var direction: EventDirection, @JvmField var contact: String, @JvmField var contactName: String?, @JvmField var message: String, @JvmField var time: Date, @JvmField var state: EventState) {
    override fun toString(): String {
        return "EventModel{" +
                "id=" + id +
                ", direction=" + direction +
                ", contact='" + contact + '\''.toString() +
                ", contactName='" + contactName + '\''.toString() +
                ", message='" + message + '\''.toString() +
                ", time=" + time +
                ", state='" + state + '\''.toString() +
                '}'.toString()
    }
}
