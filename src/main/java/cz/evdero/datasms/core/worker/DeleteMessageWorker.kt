/*
 * Deletes messages and their attachment files in the background, in one of two modes picked by the
 * request. createRequest targets a single message id, and createExpirationRequest targets every
 * message the DAO reports as expired for a given time. doWork reads both inputs with 0 as the
 * default and collects the ids into a set. It then removes each message's attachment files from
 * disk and deletes all the messages in one DAO call. The deleted ids are returned as output, so a
 * caller can see what was removed.
 */
package cz.evdero.datasms.core.worker

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

import cz.evdero.datasms.core.dao.AttachmentDao
import cz.evdero.datasms.core.dao.MessageDao

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File
import java.util.Date

import kotlin.jvm.JvmStatic

import timber.log.Timber

class DeleteMessageWorker
@AssistedInject
constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val mMessageDao: MessageDao,
    private val mAttachmentDao: AttachmentDao
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        // A missing key reads as 0, and any value of 0 or below turns that mode off; each factory
        // sets only one of the two keys.
        val expirationDate =
            inputData.getLong(PARAM_INPUT_EXPIRATION_DATE, 0)
        val messageId =
            inputData.getLong(PARAM_INPUT_MESSAGE_ID, 0)

        // Expired messages and the single requested message are deleted together
        val messageIds = HashSet<Long>()

        if(expirationDate > 0){
            // The log wraps this value in Date, so it is treated as epoch milliseconds.
            val allExpiredMessagesIds = mMessageDao.getAllExpiredMessagesIds(expirationDate)
            messageIds.addAll(allExpiredMessagesIds)
            Timber.d("Odstraneni zprav starsich nez %s, %s", Date(expirationDate), allExpiredMessagesIds)
        }

        // Because messageIds is a set, a requested id that has also expired is handled once; for
        // example, expired {3, 7} plus id 7 gives {3, 7}.
        if(messageId > 0){
            messageIds.add(messageId)
        }

        for (idMessageToDelete in messageIds){
            val attachmentsForMessage = mAttachmentDao.getAttachmentsForMessage(idMessageToDelete)
            for (attachmentForMessage in attachmentsForMessage){
                // Attachments without a path have no file to remove and are skipped; attachment
                // rows are not deleted by this code.
                if (attachmentForMessage.filePath == null) continue

                Timber.d("Odstraneni prilohy %s zpravy", attachmentForMessage)
                val file = File(attachmentForMessage.filePath!!)
                if(file.exists()){
                    val deleted = file.delete()
                    Timber.d("Odstraneni souboru prilohy %s odstraneno: %s", file, deleted)
                }else{
                    Timber.d("Soubor prilohy %s nebyl nalezen", file)
                }
            }
        }

        // This is skipped on an empty set, for example when neither input was set or nothing had
        // expired, so the DAO is never called with no ids.
        if(messageIds.isNotEmpty()){
            mMessageDao.deleteAllMessages(messageIds)
            Timber.d("Zpravy %s byly odstraneny", messageIds)
        }

        // The result is success in every case, with an empty array when nothing was deleted;
        // failed file deletes are only logged.
        return Result.success(
            Data.Builder()
            .putLongArray("output.messages_id", messageIds.toLongArray()).build()
        )
    }

    companion object {
        private const val PARAM_INPUT_EXPIRATION_DATE = "delete_message.input.expiration_date"
        private const val PARAM_INPUT_MESSAGE_ID = "delete_message.input.message_id"

        @JvmStatic
        fun createRequest(messageId: Long): OneTimeWorkRequest {
            val inputData = Data.Builder().putLong(PARAM_INPUT_MESSAGE_ID, messageId).build()
            return OneTimeWorkRequest.Builder(DeleteMessageWorker::class.java)
                .setInputData(inputData)
                .build()
        }

        @JvmStatic
        fun createExpirationRequest(expirationDate: Long): OneTimeWorkRequest {
            val inputData = Data.Builder().putLong(PARAM_INPUT_EXPIRATION_DATE, expirationDate).build()
            return OneTimeWorkRequest.Builder(DeleteMessageWorker::class.java)
                .setInputData(inputData)
                .build()
        }
    }
}
