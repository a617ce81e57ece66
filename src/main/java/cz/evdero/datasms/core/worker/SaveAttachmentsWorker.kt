/*
 * Records attachment rows in the database for a message that already exists, looked up by the
 * message id string. `createRequest` packs three values into the work input: an array of file
 * paths, an array of display names and the message id. `doWork` reads those values back under the
 * same keys and checks them. It then builds one `Attachment` per path, taking the name at the same
 * index, and inserts them all in one batch. The two arrays must be aligned index by index.
 */
package cz.evdero.datasms.core.worker

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters

import cz.evdero.datasms.core.dao.AttachmentDao
import cz.evdero.datasms.core.dao.MessageDao
import cz.evdero.datasms.core.entity.Attachment
import cz.evdero.datasms.core.tools.AttachmentUtils

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.Date
import java.util.LinkedList

import timber.log.Timber

/**
 * Worker pro zpracování uložení příloh do DB.
 *
 */
class SaveAttachmentsWorker @AssistedInject constructor(@Assisted context: Context,
                     @Assisted workerParameters: WorkerParameters,
                     private val mAttachmentDao: AttachmentDao,
                     private val mMessageDao: MessageDao)
    : Worker(context, workerParameters){

    override fun doWork(): Result {
        val attachmentsInput = inputData.getStringArray(PARAM_INPUT_ATTACHMENTS)
        val attachmentNamesInput = inputData.getStringArray(PARAM_INPUT_ATTACHMENT_NAMES)
        val mxMessageId: String? = inputData.getString(PARAM_INPUT_MESSAGE_ID)

        // A missing or empty array on either side means there is nothing to record, so the work
        // succeeds without touching the database.
        if (attachmentsInput.isNullOrEmpty() || attachmentNamesInput.isNullOrEmpty()){
            Timber.d("Pro zpravu %s nejsou definovany zadne prilohy", mxMessageId)
            return Result.success()
        }

        // Paths and names are paired purely by position, so arrays of different lengths would pair
        // names with the wrong files; the work fails instead.
        if (attachmentsInput.size != attachmentNamesInput.size){
            Timber.e(
                "Chyba delky poli u identifikatoru a nazvu. Pole musi mit stejnou velikost. IDs: %s, Nazvy: %s",
                attachmentsInput.size, attachmentNamesInput.size
            )
            return Result.failure()
        }

        // Once both arrays are present, the message id is required; if the id is absent, `!!`
        // throws here.
        val message = mMessageDao.getMessage(mxMessageId!!)

        if (message == null){
            Timber.e("Zprava %s neexistuje", mxMessageId)
            return Result.failure()
        }

        // If the message already has attachment rows, the work succeeds without inserting
        // anything, so running the same request again does not create duplicate rows.
        if (mAttachmentDao.getAttachmentsCountForMessage(message.id) > 0){
            Timber.w("Zprava %s ma jiz definovane prilohy. Prilohy se nebudou ukladat do DB.", mxMessageId)
            return Result.success()
        }

        val attachments: MutableList<Attachment> = LinkedList()
        // Path i gets name i, for example paths ["/a/x.jpg", "/a/y.pdf"] with names ["x.jpg",
        // "y.pdf"]; the file type comes from the path, not from the name.
        for ((index, s) in attachmentsInput.withIndex()){
            val attachment = Attachment(
                messageId = message.id,
                filePath = s,
                fileType = AttachmentUtils.getFileType(s),
                fileName = attachmentNamesInput[index],
                sysInsDate = Date()
            )
            attachments.add(attachment)
            Timber.d("Pro zpravu %s je evidovana priloha %s", mxMessageId, attachment)
        }

        // All rows go to the DAO in a single call, after every entity has been built.
        mAttachmentDao.insert(attachments)
        Timber.d("Prilohy %s byly uspesne vlozeny do DB.", attachments)

        return Result.success()
    }

    companion object{
        /**
         * `doWork` reads its input under these same keys, so each key must match between
         * `createRequest` and `doWork`.
         */
        private const val PARAM_INPUT_ATTACHMENTS = "attachments.input.attachments"
        private const val PARAM_INPUT_ATTACHMENT_NAMES = "attachments.input.attachment_names"
        private const val PARAM_INPUT_MESSAGE_ID = "attachments.input.message_id"

        /**
         * Vytvoří požadavek pro vložení příloh do DB
         * @param attachments Seznam cest k přílohám (resp. k souborům k přílohám)
         * @param attachmentNames Seznam názvů jednotlivých příloh (File.getName())
         * @param mxMessageId Identifikátor zprávy v Matrixu, ke které se přílohy vztahují
         * @return One Time work request na SaveAttachmentsWorker
         */
        fun createRequest(
            attachments: Array<String>?,
            attachmentNames: Array<String>?,
            mxMessageId: String?): OneTimeWorkRequest{

            // Because of `!!`, callers must pass both arrays non-null or this method throws before
            // any request is built.
            val input = Data.Builder().apply{
                putStringArray(PARAM_INPUT_ATTACHMENTS, attachments!!)
                putStringArray(PARAM_INPUT_ATTACHMENT_NAMES, attachmentNames!!)
                putString(PARAM_INPUT_MESSAGE_ID, mxMessageId)
            }.build()

            return OneTimeWorkRequestBuilder<SaveAttachmentsWorker>()
                .setInputData(input).build()
        }
    }
}
