/*
 * Sends one stored outgoing message and its file attachments as a WorkManager job. doWork finds
 * the message id, then loads the message and its conversation. It reuses or creates a per-message
 * nonce and marks the message SENDING. It uploads each unsent attachment with that nonce, and only
 * when none are left unsent does it pass the text, the ';'-joined attachment ids and the names to
 * the email or phone send call. The database state (SENDING, SENT or SEND_ERROR) is what later
 * runs check, and every returned Result carries the message id for getMessageId.
 */
package cz.evdero.datasms.core.worker

import android.content.Context
import android.util.Base64
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import cz.evdero.datasms.core.dao.AttachmentDao
import cz.evdero.datasms.core.dao.ConversationDao
import cz.evdero.datasms.core.dao.MessageDao
import cz.evdero.datasms.core.entity.Attachment
import cz.evdero.datasms.core.entity.Message
import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.core.managers.MxServiceManager
import cz.evdero.datasms.core.managers.RolesLocalDataSource
import cz.evdero.datasms.data.cipher.CommunicationCipher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.util.Date
import timber.log.Timber

class SendMessageWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val mConversationDao: ConversationDao,
    private val mMessageDao: MessageDao,
    private val mAttachmentDao: AttachmentDao,
    private val mMxServiceManager: MxServiceManager,
    private val communicationCipher: CommunicationCipher,
    private val mRolesLocalDataSource: RolesLocalDataSource
) : Worker(context, workerParameters) {

    override fun doWork(): Result {

        // The input key wins; when it is absent or not positive, the id is read from the output
        // key instead. This lets a request built with a null id send the message whose id a
        // preceding chained worker put in its output. Example: input missing (0), output 42 gives
        // 42.
        var messageId = inputData.getLong(PARAM_INPUT_MESSAGE_ID, 0)
        val outputMessageId = inputData.getLong(PARAM_OUTPUT_MESSAGE_ID, 0)
        if (messageId <= 0) {
            messageId = outputMessageId
        }
        // Nacteni zpravy
        val messageToSend = mMessageDao.getMessage(messageId)!!

        // Nacteni konverzace pro zpravu
        val conversation = mConversationDao.getConversationById(messageToSend.conversationId)

        // A missing conversation fails the job before any state is written, so the message keeps
        // whatever state it had.
        if (conversation == null) {
            Timber.e("Konverzace ID %s neexistuje", messageToSend.conversationId)
            return Result.failure(getOutputData(messageId))
        }

        // Pokud se zprava jiz odesila nebo jiz byla odeslana, pak ji nebudu odesilat znovu
        if ((messageToSend.messageState == MessageState.SENDING && runAttemptCount == 0) || messageToSend.messageState == MessageState.SENT) {
            Timber.w("Zprava ID %s jiz byla odeslana nebo se prave odesila. Zprava se nebude odesilat znovu. Stav zpravy je nyni: %s", messageId, messageToSend.messageState)
            // Returning success here keeps another request for the same message from sending it
            // twice. This relies on SENDING being written before any network call. WorkManager's
            // rerun of this request (a run attempt above 0, after the process died while sending)
            // finds its own SENDING and goes on, so the message is not left sending for good.
            return Result.success(getOutputData(messageId))
        }

        Timber.d("Pozadavek na odeslani zpravy %s", messageToSend)

        // The nonce is fetched and stored before SENDING is written, so a rerun of the same
        // message uses the same nonce for its attachments and its text.
        val nonce = getMessageNonce(messageId, messageToSend)
        // When deliveryInfo is null, all three values are null, so the send below takes the else
        // branch and the message ends in SEND_ERROR.
        val refId = conversation.deliveryInfo?.refId
        val toEmail = conversation.deliveryInfo?.fromEmail
        val toPhone = conversation.deliveryInfo?.fromPhone

        // Nastaveni zpravy na stav 'Odesila se ...' do DB
        mMessageDao.setMessageState(messageToSend.id, MessageState.SENDING)

        // Pripadne odeslani prilohy
        sendAttachments(messageId, nonce)
        // Pokud se vsechny prilohy nepodarilo odeslat, pak se neposila ani zprava na server
        if (mAttachmentDao.getNotSentAttachmentsCount(messageId) > 0) {
            // The remaining count is read again after the upload loop, because sendAttachments
            // reports nothing back; any attachment still counted as not sent stops the message.
            Timber.e("Nepodarilo se odeslat vsechny prilohy.")
            // Attachments that were uploaded keep their sent record, so a later run only retries
            // those still counted as not sent.
            mMessageDao.setMessageState(messageId, MessageState.SEND_ERROR)
            return Result.failure(getOutputData(messageId))
        }

        // All attachments are read, including ones uploaded on earlier runs. Ids and names are
        // joined from the same list, so the n-th entry of each string belongs to the same
        // attachment.
        val attachments = mAttachmentDao.getAttachmentsForMessage(messageId)
        val attachmentIds = getAttachmentsIds(attachments)
        val attachmentNames = getAttachmentsNames(attachments)

        // Odeslani zpravy na server pro prislusny email, telefonni cislo
        val sendSuccess = when {
            // Email is checked first, so a conversation with both an email and a phone is answered
            // by email. The message text must not be null here.
            !toEmail.isNullOrEmpty() -> mMxServiceManager.sendMessageToEmail(toEmail, messageToSend.message!!, refId, attachmentIds, attachmentNames, nonce)
            !toPhone.isNullOrEmpty() -> mMxServiceManager.sendMessageToPhoneNumber(toPhone, messageToSend.message!!, refId, attachmentIds, attachmentNames, nonce)
            else -> {
                Timber.e("Chybne udaje pro odeslani zpravy %s", conversation.deliveryInfo)
                false
            }
        }

        // Result.failure is final for WorkManager, so the job is not retried and SEND_ERROR stays
        // until something sends again.
        if (!sendSuccess) {
            Timber.e("Zpravu se nepodarilo odeslat na server")
            mMessageDao.setMessageState(messageToSend.id, MessageState.SEND_ERROR)
            return Result.failure(getOutputData(messageId))

        } else {
            Timber.d("Zprava byla uspesne odeslana na server")

            mMessageDao.setMessageState(messageToSend.id, MessageState.SENT)

            return Result.success(getOutputData(messageId))
        }
    }

    /**
     * For each unsent attachment, this checks the role, the path and that the file exists, then
     * uploads it. It stores the returned server filename with the current time, or otherwise marks
     * the attachment as an error. One bad attachment does not stop the loop.
     */
    private fun sendAttachments(messageId: Long, nonce: ByteArray) {
        // V DB jsou zaznamy se informacemi o prilohach, ktere jeste nebyly odeslany
        val attachmentsCount = mAttachmentDao.getNotSentAttachmentsCount(messageId)

        if (attachmentsCount > 0) {
            // Zkusim prilohy poslat na server
            val attachments = mAttachmentDao.getNotSentAttachments(messageId)
            // Pokusim se odeslat nejake soubory po seznamu
            attachments.forEach { attachment ->
                val filePath = attachment.filePath
                // The role is checked for each attachment, so without the right every attachment
                // in the list is marked as an error.
                if(!mRolesLocalDataSource.canSendAttachments()) {
                    Timber.e("Uzivatel nema prava pro odesilani prilohy %s. Udelte patricna prava a akci opakujte.", filePath)
                    mAttachmentDao.setAttachmentSentError(attachment.id)

                } else
                    if (!filePath.isNullOrEmpty()) {
                        val file = File(filePath)
                        if (file.exists()) {
                            Timber.d("Odesilam soubor %s na server", filePath)
                            // A null or empty filename from the upload counts as a failed send.
                            val filename = mMxServiceManager.sendFile(file, nonce)
                            if (!filename.isNullOrEmpty()) {
                                val sentDate = Date()
                                mAttachmentDao.setAttachmentSent(attachment.id, filename, sentDate)
                            } else {
                                Timber.e("Odeslani souboru %s se nezdarilo", filePath)
                                mAttachmentDao.setAttachmentSentError(attachment.id)
                            }
                        } else {
                            Timber.e("Soubor %s neexistuje", filePath)
                            mAttachmentDao.setAttachmentSentError(attachment.id)
                        }
                    } else {
                        Timber.e("Cesta k souboru neni zadana. %s", attachment)
                        mAttachmentDao.setAttachmentSentError(attachment.id)
                    }
            }
        }
    }

    /**
     * Returns null for no attachments, otherwise the fileName values joined by ';'. Example:
     * "a.jpg" and "b.pdf" give "a.jpg;b.pdf".
     */
    private fun getAttachmentsNames(attachments: List<Attachment>): String? {
        if (attachments.isEmpty()) {
            return null
        }

        val build = StringBuilder()
        attachments.forEach {
            if (build.isNotEmpty())
                build.append(ATTACHMENT_MESSAGE_SEPARATOR)
            build.append(it.fileName)
        }

        return build.toString()
    }

    /**
     * Joins fileId values like getAttachmentsNames: ids 7 and 9 give "7;9", and an empty list
     * gives null.
     */
    private fun getAttachmentsIds(attachments: List<Attachment>): String? {
        if (attachments.isEmpty()) {
            return null
        }

        val build = StringBuilder()
        attachments.forEach {
            if (build.isNotEmpty())
                build.append(ATTACHMENT_MESSAGE_SEPARATOR)
            build.append(it.fileId)
        }

        return build.toString()
    }

    /**
     * A stored Base64 nonce is decoded and reused. Otherwise a new nonce is created, and its
     * Base64 form is written to both the entity and the database before it is returned.
     */
    private fun getMessageNonce(messageId: Long, messageToSend: Message): ByteArray {

        val messageNonce = messageToSend.messageNonce
        var nonce: ByteArray? = if (!messageNonce.isNullOrEmpty()) {
            Base64.decode(messageNonce, Base64.DEFAULT)
        } else {
            null
        }

        if (nonce == null) {
            nonce = communicationCipher.createNonce()
            messageToSend.messageNonce = Base64.encodeToString(nonce, Base64.DEFAULT)
            mMessageDao.setMessageNonce(messageId, messageToSend.messageNonce!!)
        }

        return nonce
    }

    /**
     * Uses the same key doWork reads as a fallback, so this output can feed a chained
     * SendMessageWorker.
     */
    private fun getOutputData(messageId: Long): Data {
        return Data.Builder().putLong(PARAM_OUTPUT_MESSAGE_ID, messageId).build()
    }

    companion object {

        private const val PARAM_INPUT_MESSAGE_ID = "send_message.input.message_id"
        private const val PARAM_OUTPUT_MESSAGE_ID = "output.message_id"

        private const val ATTACHMENT_MESSAGE_SEPARATOR = ";"

        /**
         * A null id leaves the input key out, so doWork must find the id under the output key.
         */
        @JvmStatic
        fun createSendMessageRequest(messageId: Long?): OneTimeWorkRequest {
            val dataBuilder = Data.Builder()
            if (messageId != null) {
                dataBuilder.putLong(PARAM_INPUT_MESSAGE_ID, messageId)
            }
            return OneTimeWorkRequestBuilder<SendMessageWorker>()
                    .setInputData(dataBuilder.build())
                    .build()
        }

        @JvmStatic
        fun getMessageId(outputData: Data?): Long? {
            if (outputData == null || !outputData.hasKeyWithValueOfType(PARAM_OUTPUT_MESSAGE_ID, Long::class.javaObjectType)) {
                return null
            }

            return if (outputData.hasKeyWithValueOfType(PARAM_OUTPUT_MESSAGE_ID, Long::class.javaObjectType)) {
                outputData.getLong(PARAM_OUTPUT_MESSAGE_ID, -1)
            } else {
                Timber.d("Vystupni data neobsahuji ID odeslane zpravy")
                null
            }
        }
    }
}
