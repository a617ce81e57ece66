/*
 * Holds one incident: the shift it belongs to, the contact and how far contacting got, the time,
 * the message and the state of the latest event.
 */
package cz.evdero.datasms.model

import java.io.Serializable
import java.util.Date

/**
 * Serializable works only because every property type here, Long, String, the enums and Date, is
 * serializable too; a new field of another type would break that.
 */
class IncidentModel(
        @JvmField var id: Long,
        @JvmField var shiftName: String,
        @JvmField var contact: String,
        @JvmField var contactName: String,
        @JvmField var contactState: ContactState,
        @JvmField var time: Date,
        @JvmField var message: String,
        @JvmField var lastEventState: EventState?
) : Serializable {
    /**
     * lastEventState may be null, for example with no event yet recorded, and is then printed as
     * null.
     */
    override fun toString(): String {
        return "IncidentModel{" +
                "id=" + id +
                ", shiftName='" + shiftName + '\''.toString() +
                ", contact='" + contact + '\''.toString() +
                ", contactName='" + contactName + '\''.toString() +
                ", contactState=" + contactState +
                ", time=" + time +
                ", message='" + message + '\''.toString() +
                ", lastEventState=" + lastEventState +
                '}'.toString()
    }
}
