/*
 * Room access to message rows. It covers inserts and single-column updates of text, read flag,
 * state and nonce, along with conversation queries, some live, and unread counts. It also lists
 * the ids of messages whose DeleteDateUtc is at or before a cutoff and that have Direction 0 and
 * Read not 1; those ids can be passed to deleteAllMessages.
 */
package cz.evdero.datasms.core.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import cz.evdero.datasms.core.entity.Message
import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.core.view.MessagesWithAttachmentsCountView

@Dao
interface MessageDao {
    @Query("DELETE from Messages WHERE Id = :id")
    abstract fun deleteMessage(id: Long)

    /**
     * Room expands the set into an IN list, so an empty set deletes nothing.
     */
    @Query("DELETE from Messages WHERE Id in (:ids) ")
    abstract fun deleteAllMessages(ids: Set<Long>)

    /**
     * Writes text and error flag together, so storing text after a failed download must pass false
     * to clear the flag.
     */
    @Query("UPDATE Messages SET Message = :message , DownloadError = :messageTextDownloadError  where Id = :id")
    abstract fun setMessageText(id: Long, message: String?, messageTextDownloadError: Boolean)


    /**
     * Returns the row id; on a primary key conflict the old row is deleted before the new one is
     * inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMessage(message: Message): Long

    /**
     * Two overloads: a Long looks up the local primary key Id, a String looks up the MessageId
     * column.
     */
    @Query("SELECT * from Messages WHERE Id = :id limit 1")
    abstract fun getMessage(id: Long): Message?

    @Query("SELECT * from Messages WHERE MessageId = :messageId limit 1")
    abstract fun getMessage(messageId: String): Message?

    @Query("UPDATE Messages SET Read = :readed where Id = :id")
    abstract fun setMessageRead(id: Long, readed: Boolean)

    /**
     * Stored as the enum name through Converters; null writes NULL.
     */
    @Query("UPDATE Messages SET State = :state Where Id = :id")
    abstract fun setMessageState(id: Long, state: MessageState?)

    @Query("UPDATE Messages SET Nonce = :nonce Where Id = :id")
    abstract fun setMessageNonce(id: Long, nonce: String)

    @Query("SELECT * FROM Messages WHERE ConversationId = :conversationId Order by CreateDate Asc")
    abstract fun getAllMessagesInConversation(conversationId: String?): LiveData<List<Message>>

    /**
     * The outer join yields one row per attachment; grouping by message id keeps one row per
     * message.
     */
    @Transaction
    @Query("SELECT m.* FROM Messages m left Outer JOIN Attachments a on m.Id = a.MessageId WHERE m.ConversationId = :conversationId Group by m.Id Order by m.CreateDate Asc")
    abstract fun getAllMessagesInConversationWithAttachmentsCount(conversationId: String?): LiveData<List<MessagesWithAttachmentsCountView>>

    /**
     * Only rows with Direction 1 and read 0 count as unread; getAllUnreadMessagesCount uses the
     * same filter, so list size and count agree.
     */
    @Query("SELECT m.* FROM Messages m Where m.ConversationId = :conversationId and m.Direction = 1 and m.read = 0")
    abstract fun getAllUnreadMessagesInConversation(conversationId: String): List<Message>

    @Query("SELECT count(*) FROM Messages m Where m.ConversationId = :conversationId and m.Direction = 1 and m.read = 0")
    abstract fun getAllUnreadMessagesCount(conversationId: String): Int


    /**
     * If two messages share the newest CreateDate, either may be returned.
     */
    @Query("SELECT MSG.* from Messages MSG Where MSG.ConversationId = :conversationId Order by MSG.CreateDate DESC Limit 1")
    abstract fun getLastMessageInConversation(conversationId: String): Message?

    @Query("Select Id from Messages Where Direction = 0 and Read <> 1 and DeleteDateUtc Is Not null and DeleteDateUtc <= :expirationDate")
    abstract fun getAllExpiredMessagesIds(expirationDate: Long): List<Long>
}
