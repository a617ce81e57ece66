/*
 * Room type converters that store dates as epoch milliseconds and enums as their constant names,
 * then turn them back on read. Null maps to null in both directions.
 */
package cz.evdero.datasms.core.database

import androidx.room.TypeConverter

import cz.evdero.datasms.core.entity.AttachmentType
import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.core.entity.MessageType
import cz.evdero.datasms.core.entity.MobileContactType

import java.util.Date

import kotlin.jvm.JvmStatic

object Converters {
    @TypeConverter
    @JvmStatic
    fun fromDate(date: Date?): Long? {
        // Milliseconds since the epoch, so SQL comparisons and ORDER BY CreateDate follow time
        // order.
        return date?.time
    }

    @TypeConverter
    @JvmStatic
    fun toDate(date: Long?): Date? {
        // Inverse of fromDate: 1000 becomes one second after the epoch.
        return if (date == null) {
            null
        } else Date(date)
    }

    // MobileContactType
    @TypeConverter
    fun fromMobileContactType(mobileContactType: MobileContactType?): String? {
        return mobileContactType?.name
    }

    @TypeConverter
    fun toMobileContactType(mobileContactType: String?): MobileContactType? {
        // valueOf throws IllegalArgumentException when the stored text matches no constant, so
        // renaming a constant in any of these enums breaks reading old rows.
        return if (mobileContactType == null) {
            null
        } else MobileContactType.valueOf(mobileContactType)
    }
    // End MobileContactType

    @TypeConverter
    @JvmStatic
    fun fromAttachmentType(attachmentType: AttachmentType?) : String? {
        return attachmentType?.name
    }

    @TypeConverter
    @JvmStatic
    fun toAttachmentType(attachmentType: String?): AttachmentType? {
        return if (attachmentType == null) {
            null
        } else {
            AttachmentType.valueOf(attachmentType);
        }
    }

    @TypeConverter
    @JvmStatic
    fun fromMessageType(messageType: MessageType?): String? {
        return messageType?.name
    }

    @TypeConverter
    @JvmStatic
    fun toMessageType(messageType: String?): MessageType? {
        return messageType?.let { MessageType.valueOf(it) }
    }

    @TypeConverter
    @JvmStatic
    fun fromMessageState(messageState: MessageState?): String? {
        return messageState?.name
    }

    @TypeConverter
    @JvmStatic
    fun toMessageState(messageState: String?): MessageState? {
        return messageState?.let { MessageState.valueOf(it) }
    }
}
