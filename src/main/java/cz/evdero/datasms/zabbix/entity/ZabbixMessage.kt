/*
 * Room row and Serializable value for one received Zabbix message, split by the factory into event
 * id and text. Equality and hashCode look only at id and messageId, so two objects match when
 * those agree even if text, event or read flag differ.
 */
package cz.evdero.datasms.zabbix.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date
import java.util.Objects

@Entity(tableName = "zabbix_message")
class ZabbixMessage : Serializable {

    /**
     * Zero means not yet stored; Room assigns the id on insert and the manager copies the returned
     * value back.
     */
    @JvmField
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @JvmField
    @ColumnInfo(name = "message_id")
    var messageId: String? = null

    @JvmField
    @ColumnInfo(name = "event_id")
    var eventId: String? = null

    @JvmField
    var message: String? = null

    /**
     * Starts false and becomes true only through the DAO's update statement.
     */
    @JvmField
    @ColumnInfo(name = "message_readed")
    var messageReaded: Boolean = false

    @JvmField
    @ColumnInfo(name = "sys_ins_date")
    var sysInsDate: Date? = null

    /**
     * Before insert every id is 0, so two unsaved messages with the same messageId compare equal;
     * hashCode uses the same two fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else if (other == null || javaClass != other.javaClass) false else id == (other as ZabbixMessage).id && messageId == other.messageId
    }

    override fun hashCode(): Int {
        return Objects.hash(id, messageId)
    }

    override fun toString(): String {
        return "ZabbixMessage{" +
                "id=" + id +
                ", messageId='" + messageId + '\''.toString() +
                ", eventId='" + eventId + '\''.toString() +
                ", message='" + message + '\''.toString() +
                ", messageReaded=" + messageReaded +
                ", sysInsDate=" + sysInsDate +
                '}'.toString()
    }


}
