/*
 * Stores and looks up conversations and messages through the injected DAOs. Each conversation is
 * keyed by a string built from its contact: for e-mail it is the lowercased sender address,
 * "-BY-", then the lowercased from address; for a phone it is the number followed by
 * "-BY-fromPhone". saveMessage works out that key, creates the conversation or refreshes its name
 * and delivery info, and then inserts the message under the key. Marking messages read and most
 * deletions are queued as WorkManager jobs, so they finish after the call returns.
 * deleteOldMessages turns the message-lifetime setting into a cutoff time and queues the
 * expiration delete.
 */
package cz.evdero.datasms.core.managers

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.work.WorkManager

import cz.evdero.datasms.core.R
import cz.evdero.datasms.core.dao.AttachmentDao
import cz.evdero.datasms.core.dao.ConversationDao
import cz.evdero.datasms.core.dao.MessageDao
import cz.evdero.datasms.core.entity.Attachment
import cz.evdero.datasms.core.entity.Conversation
import cz.evdero.datasms.core.entity.DeliveryInfo
import cz.evdero.datasms.core.entity.Message
import cz.evdero.datasms.core.entity.MobileContact
import cz.evdero.datasms.core.entity.MobileContactType
import cz.evdero.datasms.core.models.MessageLifetime
import cz.evdero.datasms.core.tools.GeneralUtils
import cz.evdero.datasms.core.tools.UISettings
import cz.evdero.datasms.core.view.ConversationWithLastMessageView
import cz.evdero.datasms.core.view.MessagesWithAttachmentsCountView
import cz.evdero.datasms.core.worker.DeleteConversationWorker
import cz.evdero.datasms.core.worker.DeleteMessageWorker
import cz.evdero.datasms.core.worker.SetMessagesReadWorker
import cz.evdero.datasms.data.datasource.UrlLocalDataSource

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * One injected instance is shared app-wide; it holds no mutable state of its own, so all data
 * lives behind the DAOs and settings.
 */
@Singleton
class ConversationManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mSettings: UISettings,
    private val conversationDAO: ConversationDao,
    private val messageDAO:MessageDao,
    private val mAttachmentDao: AttachmentDao,
    private val mobileContactManager: MobileContactManager,
    private val urlLocalDataSource: UrlLocalDataSource,
    private val mSettingsManager: SettingsManager
) : ConversationManager {

    /**
     * The LiveData variant lets observers get updates when attachments change.
     */
    override fun getAttachmentsForMessageLiveData(messageId: Long): LiveData<List<Attachment>> {
        return mAttachmentDao.getAttachmentsForMessageLiveData(messageId)
    }

    /**
     * Returns a plain list, so the query runs on the calling thread.
     */
    override fun getAttachmentsForMessage(messageId: Long): List<Attachment> {
        return mAttachmentDao.getAttachmentsForMessage(messageId)
    }

    /**
     * Vytvori novou konverzaci
     */
    override fun createConversation(mobileContact: MobileContact): Conversation {
        // An empty contact is only logged, not rejected, and a key is still built from it.
        if(mobileContact.contact.isEmpty()) Timber.w("Kontakt neni zadan!!!")
        val conversationId = when (mobileContact.type) {
            MobileContactType.EMAIL -> generateConversationKeyForEmails(mobileContact.contact, mobileContact.contact)
            MobileContactType.PHONE -> generateConversationKeyForphoneNumbers(mobileContact.contact)
            else -> error("Neznamy typ konverzace")
        }

        // Zkontroluju jestli konverzace na danou emailovou adresu existuje nebo musim vytvorit novou
        var conversation = conversationDAO.getConversationById(conversationId)
        // An existing conversation is returned unchanged, without renaming it or touching its
        // delivery info.
        if (conversation == null) {
            Timber.d("Seznam konverzaci neobsahuje %s id", conversationId)
            Timber.d("Vytvoreni nove konverzace: %s", mobileContact)
            // E-mail contacts fill the e-mail and last slots, phone contacts only the first slot.
            // Both take the reference id from urlLocalDataSource.
            val deliveryInfo = if(mobileContact.type == MobileContactType.EMAIL) {
                DeliveryInfo(null, mobileContact.contact, urlLocalDataSource.refId, mobileContact.contact)
            } else if (mobileContact.type == MobileContactType.PHONE) {
                DeliveryInfo(mobileContact.contact, null, urlLocalDataSource.refId, null)
            } else {
                null
            }
            conversation = Conversation.createConversation(conversationId, deliveryInfo)
            // The name comes straight from the contact here, not from getConversationName.
            conversation.conversationName = mobileContact.name
            conversationDAO.createConversation(conversation)
            Timber.d("vytvorena nova konverzace %s", conversation)
        }

        return conversation
    }

    /**
     * Vrati ID konverzace podle adresy odesilatele
     */
    override fun getConversationId(senderEmail: String, fromEmail: String?, fromPhone: String?): String {

        // E-mail wins over phone when both are given. With neither, the id is a millisecond
        // timestamp, so such a message gets a fresh id rather than one tied to a sender.
        return if (fromEmail != null) {
            generateConversationKeyForEmails(fromEmail, senderEmail)
        } else if (fromPhone != null) {
            generateConversationKeyForphoneNumbers(fromPhone)
        } else {
            GeneralUtils.getMillisTimestamp().toString()
        }
    }

    override fun saveMessage(
        message: Message,
        fromEmail: String?,
        fromPhone: String?,
        personName: String?,
        senderEmail: String
    ): Conversation {
        Timber.d("Ulozeni zpravy do DB: %s", message)

        val conversationId = getConversationId(senderEmail, fromEmail, fromPhone)

        // Zkontroluju jestli konverzace na danou emailovou adresu existuje nebo musim vytvorit novou
        var currentConversation = conversationDAO.getConversationById(conversationId)
        // Built before the branch because both paths store it. The message's own messageId is used
        // as the reference id.
        val deliveryInfo = DeliveryInfo(fromPhone, fromEmail, message.messageId, senderEmail)
        if (currentConversation == null) {
            // vytvorim novou konverzaci
            currentConversation = Conversation.createConversation(conversationId, message.insertedTime!!, deliveryInfo)
            currentConversation.conversationName = getConversationName(conversationId, personName, fromEmail, senderEmail, fromPhone)
            conversationDAO.createConversation(currentConversation)
            Timber.d("Byla zalozena nova konverzace: %s", currentConversation)
        }
        else {
            // The name is recomputed on every saved message, so later contact or setting changes
            // show up. The delivery info is replaced by the latest sender's.
            currentConversation.conversationName = getConversationName(conversationId, personName, fromEmail, senderEmail, fromPhone)
            // aktualizuju deliveryInfo
            currentConversation.deliveryInfo = deliveryInfo
            // ulozeni informaci o konverzaci
            conversationDAO.updateConversation(currentConversation)
        }

        // Priradim zpravu ke konverzaci
        message.conversationId = conversationId
        // ulozeni zpravy do DB
        message.id = messageDAO.insertMessage(message)
        Timber.d("Zprava byla ulozena do DB: %s", message)
        // The caller's message object is changed in place: its conversationId is the key, and its
        // id is the value returned by insertMessage.
        return currentConversation
    }

    /**
     * Vrati nalezenou konverzaci podle zadaneho emailu nebo telefoniho cisla
     */
    override fun getConversation(email: String?, phone: String?): Conversation? {
        // E-mail is tried first, and the phone is only tried if that finds nothing. Null or empty
        // inputs are skipped, so null comes back when both are missing.
        var foundConversation: Conversation? = null
        // 1. hledani podle emailu
        if(!email.isNullOrEmpty()) {
            foundConversation = conversationDAO.getConversationByEmail(email)
        }
        // 2. hledani podle telefoniho cisla (pokud jsem konverzaci nenasel podle emailu)
        if(foundConversation == null && !phone.isNullOrEmpty()) {
            foundConversation = conversationDAO.getConversationByPhone(phone)
        }
        return foundConversation
    }

    //region ### ConversationDAO ###

    override fun getConversations(): List<Conversation> {
        Timber.d("get conversations")
        return conversationDAO.getAllConversations()
    }

    override fun getAllConversationsWithLastMessages(): LiveData<List<ConversationWithLastMessageView>> =
        conversationDAO.getAllConversationsWithLastMessages()

    override fun getConversationByIdLD(id: String): LiveData<Conversation?> {
        return conversationDAO.getConversationByIdLD(id)
    }

    override fun getConversationById(id: String): Conversation? {
        return conversationDAO.getConversationById(id)
    }

    //endregion

    //region ### MessageDAO ###

    override fun getMessages(conversationId: String): LiveData<List<Message>> {
        Timber.d("get messages > conversationId=%s", conversationId)
        return messageDAO.getAllMessagesInConversation(conversationId)
    }

    override fun getMessagesWithAttachmentsCount(conversationId: String): LiveData<List<MessagesWithAttachmentsCountView>> {
        return messageDAO.getAllMessagesInConversationWithAttachmentsCount(conversationId)
    }

    /**
     * Only enqueues the job, so messages may still read as unread just after this returns.
     */
    override fun setMessagesReaded(conversationId: String) {
        WorkManager
            .getInstance(context)
            .enqueue(SetMessagesReadWorker.createRequest(conversationId))
    }

    override fun getLastMessage(conversationId: String): Message? {
        Timber.d("get last message > conversationId=%s", conversationId)
        return messageDAO.getLastMessageInConversation(conversationId)
    }

    override fun getMessageById(messageId: String): Message? {
        return messageDAO.getMessage(messageId)
    }
    //endregion

    //deletes
    override fun deleteConversation(conversationId: String) {
        // Deletion runs later in DeleteConversationWorker, not on this call.
        WorkManager
            .getInstance(context)
            .enqueue(DeleteConversationWorker.createRequest(conversationId))
    }

    override fun deleteMessage(conversationId: String, message: Message) {
        Timber.d("Odstraneni zpravy %s", message)

        // Unlike the id overload, this deletes right away on the caller's thread.
        messageDAO.deleteMessage(message.id)
    }

    override fun deleteMessage(id: Long) {
        Timber.d("Odstraneni zpravy ID=%s", id)
        WorkManager
            .getInstance(context)
            .enqueue(DeleteMessageWorker.createRequest(id))
    }

    override fun deleteAllMessagesOlderThan(expirationDate: Long) {
        // expirationDate is epoch milliseconds; the worker receives it as the cutoff.
        Timber.d("Odstraneni zprav ktere jsou starsi nez %s", Date(expirationDate))
        WorkManager
            .getInstance(context)
            .enqueue(DeleteMessageWorker.createExpirationRequest(expirationDate))
    }

    override fun deleteOldMessages() {
        Timber.d("Odstraneni starych zprav")
        // Each lifetime moves the current time back to form the cutoff. For example, WEEK gives
        // now minus 7 days, so anything older is queued for deletion.
        val messageValidity = mSettingsManager.getMessageLifetime()
        val dateFromNow = Calendar.getInstance()
        when (messageValidity) {
            // UNLIMITED returns early, so no worker is enqueued.
            MessageLifetime.UNLIMITED -> {
                Timber.w("Aktualni nastaveni nedovoluje mazat stare zpravy. Je nastaveno neomezene ulozeni zprav. Nic se mazat nebude.")
                return
            }
            MessageLifetime.DAY -> {
                //zprava starsi nez den
                dateFromNow.add(Calendar.DATE, -1)
            }
            MessageLifetime.WEEK -> {
                //zprava starsi nez sedm dni
                dateFromNow.add(Calendar.DATE, -7)
            }
            MessageLifetime.MONTH -> {
                //zprava starsi nez mesic
                dateFromNow.add(Calendar.MONTH, -1)

            }
            MessageLifetime.YEAR -> {
                //zprava starsi nez rok
                dateFromNow.add(Calendar.YEAR, -1)
            }
            else -> Timber.w("Špatné nastavení MessageLifetime")
        }

        deleteAllMessagesOlderThan(dateFromNow.timeInMillis)
    }

    /**
     * Priradi konverzaci nazev pro zobrazeni
     * @param fromName, nazev dotazovce ulozeny na serveru
     * @param fromEmail, email dotazovce
     * @param phoneNumber, cislo dotazovce
     */
    override fun getConversationName(
        conversationId: String,
        fromName: String?,
        fromEmail: String?,
        senderEmail: String?,
        phoneNumber: String?
    ): String {
        // Both addresses are lowercased with the default locale, so the equality check below
        // ignores case.
        val fromEmailLower = fromEmail?.lowercase(Locale.getDefault())
        val senderEmailLower = senderEmail?.lowercase(Locale.getDefault())

        Timber.d("Generovani nazvu konverzace ID=%s", conversationId)

        var conversationName : String
        if(fromEmailLower != null && senderEmailLower != null) {
            // Same address: a phone-contact name wins. Next comes the lowercased e-mail if the
            // setting asks for it, then the server-side name, then the e-mail, then the generic
            // "not identified" string.
            if(fromEmailLower == senderEmailLower) {
                Timber.d("fromEmail==senderEmail")
                //find in contact
                val foundInContacts = findNameInContacts(fromEmailLower)
                if(foundInContacts != null) {
                    Timber.d("find name in contacts > %s", foundInContacts)
                    return foundInContacts
                }
                else {
                    Timber.d("not found in mobile contacts..")
                }

                if(mSettings.isConversationDefaultNameIsEmail) {
                    Timber.d("defaultNameIsEmail=true -> used senderEmail")
                    // senderEmailLower equals fromEmailLower in this branch, so either could be
                    // returned.
                    return senderEmailLower
                }
                else {
                    if(!fromName.isNullOrEmpty()) {
                        Timber.d("name from server > %s", fromName)
                        return fromName
                    }
                    else if(fromEmailLower.isNotEmpty()) {
                        Timber.d("name senderEmail > %s", fromEmailLower)
                        return fromEmailLower
                    }

                    Timber.d("nepodarilo se najit jmeno kontaktu")
                    Timber.d("conversationName=%s", "NOT DEFINED")
                    // Reached only when the from address is empty and no server name exists.
                    conversationName = context.getString(cz.evdero.datasms.core.R.string.not_ident_conversation)
                    return conversationName
                }
            }
            else {
                Timber.d("fromEmail!=senderEmail")
                val foundedName = findNameInContacts(senderEmailLower)
                conversationName = if(foundedName!=null) foundedName else senderEmailLower
                val customerName = if(!fromName.isNullOrEmpty()) fromName else fromEmailLower
                conversationName = context.getString(R.string.conversation_name_by).format(conversationName, customerName)
                return conversationName
            }
        }
        else {
            // One e-mail is missing, so contacts are only consulted by phone. The order is server
            // name, contact name for the phone, the raw number, then the generic string.
            Timber.d("formEmail=%s senderEmail=%s", fromEmailLower, senderEmailLower)

            if(!fromName.isNullOrEmpty()) {
                Timber.d("conversationName=nameFromServer(%s)", fromName)
                return fromName
            }
            else if(!phoneNumber.isNullOrEmpty()) {
                //find conversation name in mobile contacts
                val foundedName = findNameInContacts(phoneNumber)
                return if(foundedName != null) {
                    Timber.d("conversationName=fromPhone-contact(%s)", foundedName)
                    foundedName
                } else {
                    Timber.d("conversationName=fromPhone(%s)", phoneNumber)
                    phoneNumber
                }
            }

            Timber.d("conversationName=%s", "NOT DEFINED")
            conversationName = context.getString(R.string.not_ident_conversation)
            return conversationName
        }
    }

    private fun findNameInContacts(contact: String) : String? {
        Timber.d("find contact = %s", contact)
        // The value is passed as given; e-mails arrive lowercased but phone numbers are not
        // normalised here.
        val mobileContact = mobileContactManager.getContactByValue(contact)
        return if(mobileContact != null) {
            Timber.d("finded name=%s", mobileContact.name)
            mobileContact.name
        } else {
            Timber.d("contact not found")
            null
        }
    }

    private fun generateConversationKeyForEmails(
        fromEmail: String,
        senderEmail: String
    ): String {
        // Both parts are lowercased so that case differences in addresses map to the same
        // conversation.
        return senderEmail.lowercase(Locale.getDefault()) + "-BY-" + fromEmail.lowercase(Locale.getDefault())
    }

    private fun generateConversationKeyForphoneNumbers(fromPhone: String): String {
        // Only the number varies; "-BY-fromPhone" is fixed text, so "12345" gives
        // "12345-BY-fromPhone".
        return "$fromPhone-BY-fromPhone"
    }

    /**
     * The count comes straight from the DAO with no filtering here.
     */
    override fun getUnreadConversationCount() : Int {
        return conversationDAO.getUnreadConversationsCount();
    }
}
