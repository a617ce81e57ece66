package cz.evdero.datasms.core.worker

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.widget.Toast

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

import cz.evdero.datasms.core.R
import cz.evdero.datasms.core.dao.AttachmentDao
import cz.evdero.datasms.core.dao.ConversationDao
import cz.evdero.datasms.core.dao.MessageDao
import cz.evdero.datasms.core.entity.Attachment
import cz.evdero.datasms.core.entity.Message
import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.core.managers.ApplicationManager
import cz.evdero.datasms.core.managers.MxServiceManager
import cz.evdero.datasms.core.managers.UMSNotificationManager
import cz.evdero.datasms.core.tools.UISettings
import cz.evdero.datasms.core.worker.OutputParamsConsts.PARAM_OUTPUT_FILE_PATH
import cz.evdero.datasms.core.worker.OutputParamsConsts.PARAM_OUTPUT_MESSAGE_TEXT

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File
import java.util.Date

import kotlin.jvm.JvmStatic

import timber.log.Timber

/**
 * Worker, který zpracovává příchozí zprávy. Stažené zprávy ukládá do databáze.
 */
class DeliverIncomingMessageWorker @AssistedInject constructor(
        @Assisted context: Context,
        @Assisted workerParameters: WorkerParameters,
        private val mMxServiceManager: MxServiceManager,
        private val mApplicationManager: ApplicationManager,
        private val mMessageDao: MessageDao,
        private val mAttachmentDao: AttachmentDao,
        private val mConversationDao: ConversationDao,
        private val mUiSettings: UISettings,
        private val mNotificationManager: UMSNotificationManager
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        // Načti ID zprávy z parametrů requestu
        val msgId = inputData.getString(PARAM_INPUT_MESSAGE_ID)
        // A missing ID can never succeed on retry, so the work is marked failed instead of
        // retried.
        if (msgId.isNullOrEmpty()) {
            Timber.e("Nepodarilo se ziskat ID zpravy")
            return Result.failure()
        }

        // Načti zprávu
        val message = mMessageDao.getMessage(msgId)
        // A message deleted before the worker runs is not an error; success stops WorkManager from
        // retrying it.
        if (message == null) {
            Timber.w("Zprava %s neexistuje. Dorucovani se nebude provadet.", msgId)
            return Result.success()
        }
        // Delivery is idempotent: a re-enqueued request for an already delivered message does
        // nothing and returns no output data.
        if (message.messageState == MessageState.DELIVERED) {
            Timber.w("Zprava %s jiz byla dorucena. Zprava se nebude znovu dorucovat.", msgId)
            return Result.success()
        }
        Timber.d("Dorucovani zpravy %s", msgId)

        // Nastav probíhající doručování
        setNewSate(MessageState.DELIVERING, message)

        // Načti text zprávy
        downloadMessageText(message)
        // Načti přílohy zprávy
        val downloadedFiles = downloadAttachments(message)

        // Nastav na základě načtení dat doručení ERROR/OK
        if (!message.messageTextDownloadError && !message.attachmentDownloadError) {
            Timber.d("Vsechna data zpravy %s jsou stazena.", msgId)

            // DELIVERED is written before the read receipt and notification, so a failure in
            // either leaves the message counted as delivered.
            setNewSate(MessageState.DELIVERED, message)
            // Pokud je povolena automatická případa potvrzení o přečtení zprávy
            sendConfirmRead(message)
            // Zobraz notifikaci
            showNotification(message)
        } else {
            Timber.w("Nepodarilo se stahnout vsechna data zpravy %s", msgId)

            // Both text and attachments failing gives DELIVERY_ERROR; exactly one failing gives
            // PARTLY_DELIVERED.
            setNewSate(if (message.messageTextDownloadError && message.attachmentDownloadError) MessageState.DELIVERY_ERROR else MessageState.PARTLY_DELIVERED, message)
            // Zobraz informaci o chybném stažení
            showDeliveryErrorToast()

            // Sent for both PARTLY_DELIVERED and DELIVERY_ERROR, and its failure is only logged,
            // not retried.
            sendPDR(msgId)
        }

        // Query outputs
        val outputData = Data.Builder()
                .putString(PARAM_OUTPUT_MESSAGE_TEXT, message.message)
                .apply {
                    // Each attachment becomes its own key, e.g. fileId "42" gives
                    // "output.filePath42", so readers must scan keys by prefix.
                    for (item in downloadedFiles.entries) {
                        Timber.d("Vystup: %s%s -> %s", PARAM_OUTPUT_FILE_PATH, item.key, item.value)
                        putString(PARAM_OUTPUT_FILE_PATH + item.key, item.value)
                    }
                }
                .build()


        // Partial or failed downloads still return success, so WorkManager never retries; the
        // error lives only in the stored message state.
        return Result.success(outputData)
    }

    /**
     * Pokud je v nastaveních povolené automatické odesílání zprávy o přečtení, a zpráva je
     * povedena jako přečtená tak označí zprávu jako přečtenou vůči MxService a v DB, jinak
     * nechá zprávu dál jako nepřečtenou.
     *
     * @param message
     */
    private fun sendConfirmRead(message: Message) {
        // The read receipt is opt-in; when disabled the message stays unread locally and on the
        // server.
        if (!mUiSettings.isAutomaticallySendMessageRead) {
            Timber.d("Automaticke odesilani potvrzeni o precteni zpravy je vypnuto.")
            return
        }

        Timber.d("Odesilam automatickou zpravu o precteni zpravy %s", message.messageId)
        // The local read flag is set only after the server confirms, keeping DB and server in
        // step.
        val readSuccess = mMxServiceManager.sendConfirmRead(message.messageId!!)
        if (readSuccess) {
            Timber.d("Nastavuji zpravu %s jako prectenou", message.messageId)
            message.messageReaded = true
            mMessageDao.setMessageRead(message.id, true)
        } else {
            Timber.e("Zpravu o precteni se nepodarilo odeslat na server")
            Timber.d("Zpravu %s ponechavam oznacenou jako neprectenou", message.messageId)
        }

    }

    /**
     * Workers run on a background thread and Toast must be shown from the main looper, hence the
     * post.
     */
    private fun showDeliveryErrorToast() {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(applicationContext, R.string.error_message_delivering, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Stažení příloh zprávy za pomocí MxService a uložení do databáze.
     * @return Slovník stažených příloh fileId -> file path
     */
    private fun downloadAttachments(message: Message): Map<String, String> {
        // Keyed by fileId, so two attachments sharing a fileId keep only the last path.
        val downloadedFiles: MutableMap<String, String> = HashMap()
        // Not downloaded attachments
        message.attachmentDownloadError = false
        // Only attachments not yet downloaded are fetched, so a redelivery resumes rather than
        // redownloads.
        val attachments: List<Attachment> = mAttachmentDao.getNotDownloadedAttachments(message.id)
        Timber.d("Stahovani priloh zpravy. Pocet nestazenych priloh: %s", attachments.size)
        for (attachment in attachments) {
            Timber.d("Stahuji prilohu: %s", attachment)
            // Each message gets its own subdirectory named by messageId under the attachments
            // root.
            val attachmentPath = File(mApplicationManager.attachmentsPath, message.messageId!!)
            val localFile = File(attachmentPath, attachment.fileName)
            // A file name like "../x" would resolve outside the message directory; such
            // attachments are skipped and flagged as errors.
            if (!isInsideDirectory(attachmentPath, localFile)) {
                Timber.e("Nazev souboru prilohy %s neni platny", attachment.fileId)
                message.attachmentDownloadError = true
                continue
            }
            // The message nonce is base64-decoded and passed with each file, the same value used
            // for the message text.
            val downloaded = mMxServiceManager.saveFile(attachment.fileId!!, localFile, Base64.decode(message.messageNonce, Base64.DEFAULT))

            if (!downloaded) {
                Timber.e("Obsah souboru se nepodarilo stahnout")
                message.attachmentDownloadError = true
                // One failed attachment does not stop the rest; the error flag stays set for the
                // whole message.
                continue
            }

            Timber.d("Obsah %s byl uspesne ulozen do souboru: %s", attachment.fileId, localFile.absolutePath)
            // Only successfully saved attachments are marked downloaded, so failed ones are picked
            // up by the next run.
            mAttachmentDao.setAttachmentDownloaded(attachment.id, localFile.absolutePath, Date())
            downloadedFiles[attachment.fileId!!] = localFile.absolutePath
        }

        return downloadedFiles
    }

    /**
     * Canonical paths resolve "..", symlinks and redundant separators before comparing.
     */
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        return try {
            val directoryPath = directory.canonicalPath
            val filePath = file.canonicalPath
            // The appended separator stops a sibling such as "/a/12x" from matching directory
            // "/a/12"; the directory itself also does not match.
            filePath.startsWith(directoryPath + File.separator)
        } catch (ex: java.io.IOException) {
            Timber.e(ex, "Nepodarilo se overit cestu souboru")
            // If a path cannot be resolved, the file is treated as outside and rejected.
            false
        }
    }

    /**
     * Stažení textového obsahu zprávy ze serveru a uložení do databáze.
     */
    private fun downloadMessageText(message: Message) {
        // Máme zprávu?
        // Pokud se při stažení zprávy stala chyba nebo i je zpráva prázdná, tak provedeme kontrolu znovu
        if (!message.messageTextDownloadError && !message.message.isNullOrEmpty()) {
            // Text already stored without an error flag is not fetched again on redelivery.
            Timber.d("Obsah zpravy je jiz nacten. Obsah zpravy se nebude nacitat")
            return
        }

        Timber.d("Nacitam obsah zpravy %s z MxService", message.messageTextId)
        // Obsah zprávy je uložen jako ID souboru, který je nutné stáhnout ze serveru
        val messageText = mMxServiceManager.getFileContent(message.messageTextId!!, Base64.decode(message.messageNonce, Base64.DEFAULT))
        // An empty result is treated the same as a failed download.
        if (!messageText.isNullOrEmpty()) {
            Timber.d("Obsah zpravy byl uspesne nacten")
            message.message = messageText
            message.messageTextDownloadError = false
            mMessageDao.setMessageText(message.id, messageText, false)
        } else {
            Timber.d("Obsah zpravy se nepodarilo nacist")
            // Clearing the text together with the error flag makes the early-return check above
            // refetch it next time.
            message.message = null
            message.messageTextDownloadError = true
            mMessageDao.setMessageText(message.id, null, true)
        }
    }

    /**
     * Nastavení stavu zprávy, které se uloží do databáze podle ID zprávy.
     */
    private fun setNewSate(newState: MessageState, message: Message) {
        // The DB is written before the in-memory state, so a DB exception leaves the object
        // unchanged.
        Timber.d("Aktualizuji stav zpravy ID:%s z %s na %s", message.id, message.messageState.name, newState.name)
        mMessageDao.setMessageState(message.id, newState)
        message.messageState = newState
    }

    /**
     * Odeslání částečného doručení zprávy MxService v případě, kdy selhalo doručení některých dat
     * zprávy a byla nastavena do stavu PARTLY_DELIVERED nebo DELIVERY_ERROR.
     *
     * @param msgId ID zprávy, která byla částečně doručena
     */
    private fun sendPDR(msgId: String) {
        Timber.w("Odesilam na server informaci o castecnem doruceni zpravy: %s", msgId)
        // Odeslat zprávu o částečném doručení zprávy na server
        val addPDRSuccess = mMxServiceManager.sendPDR(msgId)
        if (!addPDRSuccess) {
            Timber.w("Zprava o castecnem doruceni zpravy %s se nepodarila odeslat", msgId)
        }
    }

    /**
     * Zobrazení základní notifikace o doručení zprávy od daného odesílatele.
     */
    private fun showNotification(message: Message) {
        // Without a stored conversation, no notification is shown, but delivery still counts as
        // successful.
        val conversation = mConversationDao.getConversationById(message.conversationId)
        if (conversation == null) {
            Timber.d("Konverzace s ID %s neni ulozena v DB. Notifikace na tuto zpravu se nebude zobrazovat", message.conversationId)
            return
        }

        val title = applicationContext.getString(R.string.notification_badge_title_prefix, conversation.conversationName)
        // The notification body comes from the request input, not from the downloaded text, and
        // may be null.
        val msg = inputData.getString(PARAM_SHOW_NOTIF_MESSAGE)
        try {
            mNotificationManager.showIncomingMessageNotification(
                    conversation.conversationId,
                    title,
                    msg,
                    playSound = true,
                    vibrate = true,
                    number = mMessageDao.getAllUnreadMessagesCount(conversation.conversationId))
        } catch (ex: Exception) {
            // Notification failures are swallowed so they cannot turn a completed delivery into a
            // failed work result.
            Timber.e(ex, "Nastala chyba pri zobrazovani notifikace")
        }
    }

    companion object {
        private const val PARAM_INPUT_MESSAGE_ID = "deliver_message.input.message_id"
        private const val PARAM_SHOW_NOTIF_MESSAGE = "deliver_message.input.notif_message"

        /**
         * Vytvoření requestu na zpracování zprávy. Vkládají se parametry zprávy do requestu.
         * @param messageId ID zprávy, která se bude doručovat
         * @param notificationMessage Zpráva, která se zobrazuje v notifikaci v případě doručení zprávy
         * @return Zpráva, pro zpracování daty.
         */
        @JvmStatic
        fun createRequest(messageId: String?, notificationMessage: String?): OneTimeWorkRequest {
            // Null arguments are stored as null values; doWork then fails the request for a
            // missing message ID.
            val data = Data.Builder().apply {
                putString(PARAM_INPUT_MESSAGE_ID, messageId)
                putString(PARAM_SHOW_NOTIF_MESSAGE, notificationMessage)
            }

            return OneTimeWorkRequest.Builder(DeliverIncomingMessageWorker::class.java)
                    .setInputData(data.build())
                    .build()
        }
    }
}
