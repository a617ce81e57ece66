/*
 * Room access to conversation rows. It offers lookups by id, phone or email, plus one live query
 * that feeds a conversation list ordered by latest activity.
 */
package cz.evdero.datasms.core.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import cz.evdero.datasms.core.entity.Conversation
import cz.evdero.datasms.core.view.ConversationWithLastMessageView

@Dao
interface ConversationDao {
    /**
     * REPLACE overwrites an existing conversation with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createConversation(conversation: Conversation?)

    @Query("Select * from Conversations")
    abstract fun getAllConversations(): List<Conversation>

    /**
     * Counts conversations, not messages: two unread messages in one conversation add 1. Direction
     * is not filtered here, unlike the unread queries in MessageDao.
     */
    @Query("Select Count(distinct ConversationId) from Messages Where Read = 0")
    abstract fun getUnreadConversationsCount(): Int

    /**
     * Skips conversations with an empty Id or no messages. Sorts by the Id of each conversation's
     * newest message by CreateDate, descending: one whose newest message has Id 42 lists above one
     * whose newest has Id 17. The whole read runs in one transaction.
     */
    @Transaction
    @Query("SELECT * FROM Conversations c Where c.Id <> '' and (select count (*) from Messages m where m.ConversationId = c.Id) > 0 order by ifnull((SELECT m.Id from Messages m Where m.ConversationId = c.Id order by m.CreateDate desc limit 1), c.Id) desc")
    abstract fun getAllConversationsWithLastMessages(): LiveData<List<ConversationWithLastMessageView>>

    @Query("SELECT * FROM Conversations Where Id = :conversationId Limit 1")
    abstract fun getConversationById(conversationId: String?): Conversation?

    @Query("SELECT * FROM Conversations Where Id = :conversationId Limit 1")
    abstract fun getConversationByIdLD(conversationId: String?): LiveData<Conversation?>

    /**
     * Exact match; if several conversations share a phone, Limit 1 without ordering returns any
     * one of them.
     */
    @Query("SELECT * FROM Conversations Where Phone = :phone Limit 1")
    abstract fun getConversationByPhone(phone: String?): Conversation?

    @Query("SELECT * FROM Conversations Where Email = :email Limit 1")
    abstract fun getConversationByEmail(email: String?): Conversation?

    @Query("DELETE FROM Conversations WHERE Id = :conversationId")
    abstract fun deleteConversation(conversationId: String?)

    /**
     * Matches by primary key and changes nothing if no row has that key.
     */
    @Update
    abstract fun updateConversation(conversation: Conversation?)
}
