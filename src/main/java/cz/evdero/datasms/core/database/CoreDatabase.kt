/*
 * Room database definition for four tables and two views, with Converters wired in for dates and
 * enums. Room generates the implementation behind each DAO getter. Changing an entity or view
 * means raising version, and Room then needs a migration path from 16 to open an existing database
 * file.
 */
package cz.evdero.datasms.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import cz.evdero.datasms.core.dao.AttachmentDao
import cz.evdero.datasms.core.dao.ConversationDao
import cz.evdero.datasms.core.dao.MessageDao
import cz.evdero.datasms.core.dao.PhonebookContactDao
import cz.evdero.datasms.core.entity.Attachment
import cz.evdero.datasms.core.entity.Conversation
import cz.evdero.datasms.core.entity.Message
import cz.evdero.datasms.core.entity.PhonebookContact
import cz.evdero.datasms.core.view.ConversationWithLastMessageView
import cz.evdero.datasms.core.view.MessagesWithAttachmentsCountView

@Database(
    entities = [Conversation::class, PhonebookContact::class, Message::class, Attachment::class],
    views = [MessagesWithAttachmentsCountView::class, ConversationWithLastMessageView::class],
    version = 16
)
@TypeConverters(Converters::class)
abstract class CoreDatabase : RoomDatabase() {
    /**
     * Room supplies the instances; by default it rejects the blocking, non-LiveData methods when
     * called on the main thread.
     */
    abstract fun phonebookContactDao(): PhonebookContactDao
    abstract fun conversationDao(): ConversationDao
    abstract fun messageDao(): MessageDao
    abstract fun attachmentDao(): AttachmentDao
}
