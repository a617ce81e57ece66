/*
 * Room data access for attachment rows, which are linked to messages by MessageId. Downloads and
 * uploads are tracked per row by a downloaded flag, a sent flag, a download error flag and a send
 * error counter. These decide which rows the pending queries return, and the update methods move
 * rows out of those sets.
 */
package cz.evdero.datasms.core.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import cz.evdero.datasms.core.entity.Attachment

import java.util.Date

@Dao
interface AttachmentDao {
    /**
     * Matches through a subquery on Messages, so only attachments whose parent message row has
     * this ConversationId appear; a null id matches nothing, since = NULL is never true in SQL.
     */
    @Query("Select * from Attachments a where MessageId in (Select Id from Messages m where ConversationId = :conversationId)")
    abstract fun getAttachmentsForConversation(conversationId: String?): List<Attachment>

    /**
     * REPLACE deletes and reinserts any row whose primary key already exists, so re-inserting an
     * attachment overwrites all its columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(attachments: List<Attachment?>?)

    @Query("Select * from Attachments where MessageId = :messageId order by CreateDate ASC")
    abstract fun getAttachmentsForMessageLiveData(messageId: Long): LiveData<List<Attachment>>


    @Query("Select * from Attachments where MessageId = :messageId order by CreateDate ASC")
    abstract fun getAttachmentsForMessage(messageId: Long): List<Attachment>

    /**
     * A row with DownloadError set stays out of this list; setAttachmentDownloaded is the method
     * here that clears it.
     */
    @Query("SELECT * from Attachments where MessageId = :messageId and Downloaded = 0 and DownloadError = 0")
    abstract fun getNotDownloadedAttachments(messageId: Long): List<Attachment>

    /**
     * Retry limit: setAttachmentSentError adds one per failure, so after the fifth failure (count
     * 5) the row leaves this query and getNotSentAttachmentsCount while Sent is still 0.
     */
    @Query("SELECT * from Attachments where MessageId = :messageId and Sent = 0 and SentErrorCount < 5 ORDER BY CreateDate ASC")
    abstract fun getNotSentAttachments(messageId: Long): List<Attachment>

    @Query("SELECT count(*) from Attachments where MessageId = :messageId")
    abstract fun getAttachmentsCountForMessage(messageId: Long): Int

    @Query("UPDATE Attachments SET FilePath = :filePath,  Downloaded = 1, DownloadDate = :downloadDate, DownloadError = 0 WHERE Id = :id")
    abstract fun setAttachmentDownloaded(id: Long, filePath: String?, downloadDate: Date)


    /**
     * A successful send also resets SentErrorCount to 0.
     */
    @Query("UPDATE Attachments SET Sent = 1, SentErrorCount = 0 , SentDate = :sentDate, FileId = :fileId WHERE Id = :id")
    abstract fun setAttachmentSent(id: Long, fileId: String?, sentDate: Date)

    @Query("UPDATE Attachments SET SentErrorCount = SentErrorCount + 1 WHERE Id = :id")
    abstract fun setAttachmentSentError(id: Long)

    @Query("SELECT Count(*) from Attachments where MessageId = :messageId and Sent = 0 and SentErrorCount < 5")
    abstract fun getNotSentAttachmentsCount(messageId: Long): Int

}
