/*
 * Deletes a conversation in the background: the attachment files listed for it are removed from
 * disk first, then the conversation is deleted through ConversationDao. createRequest stores the
 * id under the single private key that doWork reads. The file paths are read while the
 * conversation is still stored, because the database delete comes last. A missing file or a failed
 * delete is only logged and never stops the job.
 */
package cz.evdero.datasms.core.worker

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

import cz.evdero.datasms.core.dao.AttachmentDao
import cz.evdero.datasms.core.dao.ConversationDao

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File

import kotlin.jvm.JvmStatic

import timber.log.Timber

class DeleteConversationWorker
@AssistedInject
constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val mConversationDao: ConversationDao,
    private val mAttachmentDao: AttachmentDao
    ) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        val idConversation = inputData.getString(PARAM_INPUT_CONVERSATION_ID)
        Timber.d("Odstraneni konverzace %s", idConversation)

        // A null id, for example from createRequest(null), throws here at !! instead of giving a
        // failure result.
        val attachmentsForConversation = mAttachmentDao.getAttachmentsForConversation(idConversation!!)
        if(attachmentsForConversation.isNotEmpty()){
            Timber.d("Pocet priloh v konverzaci: %s", attachmentsForConversation.size)

            for (attachment in attachmentsForConversation){
                // A null filePath is skipped here, as DeleteMessageWorker skips such
                // attachments.
                val filePath = attachment.filePath ?: continue
                val file = File(filePath)
                if(file.exists()){
                    val deleted = file.delete()
                    Timber.d("Odstraneni souboru prilohy %s odstraneno: %s", file, deleted)
                }else{
                    Timber.d("Soubor prilohy %s nebyl nalezen", file)
                }
            }
        }

        // This runs even when no attachments were found and whatever each file delete returned, so
        // leftover files on disk do not change the success result.
        mConversationDao.deleteConversation(idConversation)
        Timber.d("Konverzace %s odstranena z DB", idConversation)
        return Result.success()
    }

    companion object {
        private const val PARAM_INPUT_CONVERSATION_ID = "delete_conversation.input.conversation_id"

        @JvmStatic
        fun createRequest(conversationId: String?): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(DeleteConversationWorker::class.java)
                .setInputData(Data.Builder().putString(PARAM_INPUT_CONVERSATION_ID, conversationId).build())
                .build()
        }
    }
}
