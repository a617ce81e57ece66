/*
 * Handles each incoming push message by its type. Configuration messages set the roles and store
 * the configuration. Not-registered messages clear the registration flag and alert the user.
 * Normal, SMS and registered messages are stored in the database with their attachments, and only
 * normal ones raise a notification. onIncomingMessageReceived runs the steps in a fixed order, and
 * each step returns early for types it does not handle. An exception in any step skips the
 * remaining steps and is only logged, so no notification is shown and lastIncomingMessage is not
 * updated.
 */
package cz.evdero.datasms.service

import cz.evdero.datasms.core.R
import cz.evdero.datasms.core.dao.AttachmentDao
import cz.evdero.datasms.core.dao.MessageDao
import cz.evdero.datasms.core.entity.Attachment
import cz.evdero.datasms.core.entity.Message
import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.core.managers.ApplicationManager
import cz.evdero.datasms.core.managers.ConversationManager
import cz.evdero.datasms.core.managers.RegistrationManager
import cz.evdero.datasms.core.managers.RolesLocalDataSource
import cz.evdero.datasms.core.managers.UMSNotificationManager
import cz.evdero.datasms.core.models.IncomingMessageExistException
import cz.evdero.datasms.core.tools.AttachmentUtils
import cz.evdero.datasms.core.tools.GeneralUtils
import cz.evdero.datasms.data.model.IncomingMessage
import cz.evdero.datasms.data.model.Type
import cz.evdero.datasms.managers.ConfigurationManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.LinkedList
import javax.inject.Inject
import timber.log.Timber

/**
 * The injected managers and DAOs are filled in by Hilt before any message arrives, and all
 * processing below reads them directly.
 */
@AndroidEntryPoint
class IncomingFirebaseMessagingService : Hilt_IncomingFirebaseMessagingService() {

    @Inject
    lateinit var mMessageDao: MessageDao

    @Inject
    lateinit var mAttachmentDao: AttachmentDao

    @Inject
    lateinit var mConfigurationManager: ConfigurationManager

    @Inject
    lateinit var mConversationManager: ConversationManager

    @Inject
    lateinit var mNotificationManager: UMSNotificationManager

    @Inject
    lateinit var mRolesLocalDataSource: RolesLocalDataSource

    @Inject
    lateinit var mRegistrationManager: RegistrationManager

    @Inject
    lateinit var applicationManager: ApplicationManager

    /**
     * The order is required. The message row must exist before attachments are saved, because they
     * look it up by messageId. The notification comes last because it reads back the saved
     * DELIVERED row. Any exception ends here, so the caller never sees it.
     */
    override fun onIncomingMessageReceived(incomingMessage: IncomingMessage) = try {
        Timber.d("Prijata nova zprava")

        setRoles(incomingMessage.rolesSet, incomingMessage.type)
        processNotRegisteredMessage(incomingMessage.type)
        processConfigurationMessage(incomingMessage.type, incomingMessage.message)

        // A messageId already in the database throws IncomingMessageExistException here. That
        // stops attachments from being saved again and a second notification from being shown.
        saveMessageToDB(incomingMessage)
        saveAttachmentsToDB(incomingMessage)

        showNotification(incomingMessage)

        Timber.d("Prichozi zprava byla dorucena.");

        // Reached only when every earlier step completed without throwing.
        applicationManager.lastIncomingMessage = incomingMessage
    } catch (ex: Exception) {
        Timber.e(ex, "Chyba")
    }

    /**
     * Only NORMAL messages get a notification; SMS and registered messages are stored silently.
     * The badge number is the conversation's unread count at the moment of showing.
     */
    private fun showNotification(incomingMessage: IncomingMessage) {
        if (incomingMessage.type != Type.NORMAL) {
            return
        }

        val message = mMessageDao.getMessage(incomingMessage.messageId)
        // Covers the case where the stored row is missing or has not reached the DELIVERED state
        // that saveMessageToDB sets.
        if (message == null || message.messageState != MessageState.DELIVERED) {
            return
        }

        val conversation = mConversationManager.getConversationById(message.conversationId);
        if (conversation == null) {
            Timber.d("Konverzace s ID %s neni ulozena v DB. Notifikace na tuto zpravu se nebude zobrazovat", message.conversationId)
            return;
        }
        val notificationTitle = applicationContext.getString(R.string.notification_badge_title_prefix, conversation.conversationName)
        val notificationMessage = incomingMessage.notificationMessage

        // Notification failures are caught here instead of in the caller, so a display error still
        // lets lastIncomingMessage be recorded.
        try {
            mNotificationManager.showIncomingMessageNotification(
                conversation.conversationId, notificationTitle, notificationMessage,
                playSound = true, vibrate = true, number = mMessageDao.getAllUnreadMessagesCount(conversation.conversationId))
        } catch (ex: Exception) {
            Timber.e(ex, "Nastala chyba pri zobrazovani notifikace")
        }
    }

    /**
     * Acts only on CONFIGURATION messages and runs before the configuration itself is saved.
     */
    private fun setRoles(
        roles: Set<String>,
        type: Type,
    ) {
        if (type != Type.CONFIGURATION) {
            return
        }

        Timber.d("Nastavuji role: %s. Typ zpravy ze ktere se role nastavily: %s", roles, type)
        mRolesLocalDataSource.setRoles(roles)
    }

    /**
     * A NOT_REGISTERED message is not stored, because saveMessageToDB ignores this type. It only
     * marks registration as incomplete and shows a fixed notification with sound and vibration.
     */
    private fun processNotRegisteredMessage(
        type: Type,
    ) {
        if (type != Type.NOT_REGISTERED) {
            return
        }

        Timber.w("Nastavuji priznak ze je potreba se znovu zaregistrovat")
        mRegistrationManager.setRegistrationNotCompleted()
        mNotificationManager.showNotification(applicationContext.getString(R.string.error_not_registered_title),
                                              applicationContext.getString(R.string.error_not_registered_msg),
                                              playSound = true, vibrate = true)
    }

    private fun processConfigurationMessage(
        type: Type,
        configuration: String?,
    ) {
        if (type != Type.CONFIGURATION) {
            return
        }

        Timber.d("Stahovani konfigurace")

        // The configuration text is passed as received, possibly null, together with the app's
        // package name.
        mConfigurationManager.saveConfiguration(configuration, applicationContext.packageName)
    }

    private fun saveAttachmentsToDB(incMessage: IncomingMessage) {
        val attachments = incMessage.attachmentsList
        val attachmentNames = incMessage.attachmentNamesList
        val attachmentFiles = incMessage.attachmentFiles
        val messageId = incMessage.messageId

        // If any one of the three lists is empty, no attachments are saved, even when the other
        // lists have entries.
        if (attachments.isEmpty() || attachmentNames.isEmpty() || attachmentFiles!!.isEmpty()) {
            Timber.d("Pro zpravu %s nejsou definovany zadne prilohy", messageId)
            return
        }

        // Attachment rows point to message.id, the database row id, rather than to the incoming
        // messageId string.
        val message = mMessageDao.getMessage(messageId)

        if (message == null) {
            Timber.e("Zprava %s neexistuje", messageId)
            // This happens, for example, when a message of a type that saveMessageToDB does not
            // store carries attachments. The exception aborts the notification step too.
            throw IllegalStateException()
        }

        // If the message already has attachments, new ones are skipped, so no rows are duplicated.
        if (mAttachmentDao.getAttachmentsCountForMessage(message.id) > 0) {
            Timber.w("Zprava %s ma jiz definovane prilohy. Prilohy se nebudou ukladat do DB.", messageId)
            return
        }

        val attachmentsToDb: MutableList<Attachment> = LinkedList()

        // File ids, names and files are paired by index; the loop runs over the file id count,
        // so a shorter name or file list throws an index error and nothing is inserted.
        for (i in 0 until attachments.size) {
            val filename = attachmentNames[i]
            val file = attachmentFiles[i]
            val attachment = Attachment(
                messageId = message.id,
                fileId = attachments[i],
                fileType = AttachmentUtils.getFileType(filename),
                fileName = filename,
                filePath = file.path,
                sysInsDate = Date()
            )
            attachmentsToDb.add(attachment)
            Timber.d("Pro zpravu %s je evidovana priloha %s", messageId, attachment)
        }


        // All rows are built first and then inserted in a single call.
        mAttachmentDao.insert(attachmentsToDb)

        Timber.d("Prilohy %s byly uspesne vlozeny do DB.", attachmentsToDb)
    }

    /**
     * Only NORMAL, SMS and REGISTERED messages are stored; other types return without error.
     */
    private fun saveMessageToDB(incMessage: IncomingMessage) {
        if (incMessage.type != Type.NORMAL && incMessage.type != Type.SMS && incMessage.type != Type.REGISTERED) {
            return
        }

        // The text may arrive inline or as a reference in messageTextId. Having neither is treated
        // as a fatal error for this message.
        if (incMessage.message.isNullOrEmpty() && incMessage.messageTextId.isNullOrEmpty()) {
            Timber.e("Zprava neobsahuje text zpravy a ani neobsahuje odkaz na soubor s textem zpravy")
            throw IllegalStateException()
        }

        val messageFromDB = mConversationManager.getMessageById(incMessage.messageId)

        if (messageFromDB != null) {
            Timber.w("Zprava s id = %s jiz byla prijata -> tato zprava se nebude znovu ukladat do DB. Prerusuji zpracovani zpravy.", incMessage.messageId)
            throw IncomingMessageExistException(incMessage.messageId)
        }

        // The timestamp is taken at receipt, not from the sender.
        val message = Message.createIncomingMessage(incMessage.messageId, "", incMessage.message, incMessage.messageTextId, GeneralUtils.getMillisTimestamp(), null)
        // DELIVERED is set before saving, because showNotification later requires this state on
        // the stored row.
        message.messageState = MessageState.DELIVERED

        Timber.d("Ulozeni zpravy do databaze: %s", message)

        val savedMessage = mConversationManager.saveMessage(message, incMessage.fromEmail, incMessage.fromPhone, incMessage.fromName, incMessage.senderEmail!!)

        Timber.d("Zprava byla ulozena do databaze: %s", savedMessage)
        Timber.d("ID nove ulozene zpravy: %s, message_id: %s", message.id, message.messageId)
    }

}
