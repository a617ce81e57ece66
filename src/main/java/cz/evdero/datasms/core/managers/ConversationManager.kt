package cz.evdero.datasms.core.managers

import androidx.lifecycle.LiveData

import cz.evdero.datasms.core.entity.Attachment
import cz.evdero.datasms.core.entity.Conversation
import cz.evdero.datasms.core.entity.Message
import cz.evdero.datasms.core.entity.MobileContact
import cz.evdero.datasms.core.view.ConversationWithLastMessageView
import cz.evdero.datasms.core.view.MessagesWithAttachmentsCountView

/**
 * Manager zpráv
 */
interface ConversationManager {

    /**
     * Vrací všechny konverzace
     *
     * @return konverzace
     */
    fun getConversations(): List<Conversation>

    /**
     * Vrací konverzace i s posledními zprávami
     *
     * @return konverzace včetně zpráv
     */
    fun getAllConversationsWithLastMessages(): LiveData<List<ConversationWithLastMessageView>>

    /**
     * Vrací všechny zprávy konverzace
     *
     * @param conversationId id konverzace
     * @return zprávy
     */
    fun getMessages(conversationId: String): LiveData<List<Message>>

    /**
     * Vrací všechny zprávy konverzace s počtem příloh zprávy
     *
     * @param conversationId id konverzace
     * @return zprávy
     */
    fun getMessagesWithAttachmentsCount(conversationId: String): LiveData<List<MessagesWithAttachmentsCountView>>

    /**
     * Vrací konverzaci
     *
     * @param id id konverzace
     * @return konverzace
     */
    fun getConversationById(id: String): Conversation?

    /**
     * Vrací konverzaci
     *
     * @param id id konverzace
     * @return konverzace
     */
    fun getConversationByIdLD(id: String): LiveData<Conversation?>

    /**
     * Vrací konverzaci podle emailu nebo telefonu
     *
     * @param email email
     * @param phone telefon
     * @return konverzace
     */
    fun getConversation(email: String?, phone: String?): Conversation?

    /**
     * Vrací název konverzace přijaté zprávy
     *
     * @param conversationId id konverzace
     * @param conversationNameFromServer název konverzace přijatý ze serveru
     * @param fromEmail email
     * @param senderEmail email odesílatele
     * @param phoneNumber číslo telefonu
     * @return název konverzace
     */
    fun getConversationName(
        conversationId: String,
        conversationNameFromServer: String?,
        fromEmail: String?,
        senderEmail: String?,
        phoneNumber: String?
    ): String

    /**
     * Vrací id konverzace přijaté zprávy
     *
     * @param senderEmail email odesílatele
     * @param fromEmail email
     * @param fromPhone číslo odesílatele
     * @return id konverzace
     */
    fun getConversationId(senderEmail: String, fromEmail: String?, fromPhone: String?): String

    /**
     * Uloží zprávu a vrací její konverzaci
     *
     * @param message zpráva
     * @param fromEmail email
     * @param fromPhone číslo telefonu
     * @param personName osoba prijemce
     * @param senderEmail email prijemce
     * @return konverzace
     */
    fun saveMessage(
        message: Message,
        fromEmail: String?,
        fromPhone: String?,
        personName: String?,
        senderEmail: String
    ): Conversation

    /**
     * Maze stare zpravy
     */
    fun deleteOldMessages()

    /**
     * Vymaže zprávy starší, než zadaný datum
     *
     * @param expirationDate maže zprávy starší než
     */
    fun deleteAllMessagesOlderThan(expirationDate: Long)

    /**
     * Maže zprávu z konverzace
     *
     * @param conversationId id konverzace
     * @param message zpráva
     */
    fun deleteMessage(conversationId: String, message: Message)

    /**
     * Maže zprávu
     *
     * @param id id zprávy
     */
    fun deleteMessage(id: Long)

    /**
     * Maže konverzaci
     */
    fun deleteConversation(conversationId: String)

    /**
     * Nastavuje přečtení zpráv
     *
     * @param conversationId id konverzace
     */
    fun setMessagesReaded(conversationId: String)

    /**
     * Získá počet nepřečtených konverzací
     *
     * @return počet nepřečtených konverzací
     */
    fun getUnreadConversationCount(): Int

    /**
     * Vytvoří konverzaci
     *
     * @param mobileContact kontakt
     * @return konverzace
     */
    fun createConversation(mobileContact: MobileContact): Conversation

    /**
     * Vrací zprávu
     *
     * @param messageId id zprávy
     * @return zpráva
     */
    fun getMessageById(messageId: String): Message?

    /**
     * Vrací přílohy zprávy
     *
     * @param messageId id zprávy
     * @return přílohy
     */
    fun getAttachmentsForMessageLiveData(messageId: Long): LiveData<List<Attachment>>?

    /**
     * Vrací přílohy zprávy
     *
     * @param messageId id zprávy
     * @return přílohy
     */
    fun getAttachmentsForMessage(messageId: Long): List<Attachment>

    /**
     * Vrací poslední zprávu konverzace
     *
     * @param conversationId id konverzace
     * @return zpráva
     */
    fun getLastMessage(conversationId: String): Message?
}
