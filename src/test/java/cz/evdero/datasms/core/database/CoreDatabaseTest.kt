/*
 * Robolectric tests of CoreDatabase's DAOs. Three tests use an in-memory database whose query and
 * transaction executors run work inline, so writes and reads happen in order on the test thread.
 * They cover conversation lookup and renaming, messages with attachments and read state, dashboard
 * ordering, expiry and deletion. The last test opens a file database through DatabaseModule's
 * factory methods on a background thread and checks that contacts survive a close and reopen.
 */
package cz.evdero.datasms.core.database

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import cz.evdero.datasms.core.di.modules.DatabaseModule
import cz.evdero.datasms.core.di.modules.DatabaseModule_ProvideCoreDatabaseFactory
import cz.evdero.datasms.core.di.modules.DatabaseModule_ProvidePhonebookContactDaoFactory
import cz.evdero.datasms.core.entity.Attachment
import cz.evdero.datasms.core.entity.AttachmentType
import cz.evdero.datasms.core.entity.Conversation
import cz.evdero.datasms.core.entity.DeliveryInfo
import cz.evdero.datasms.core.entity.Message
import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.core.entity.MessageType
import cz.evdero.datasms.core.entity.PhonebookContact
import cz.evdero.datasms.core.tools.UISettings
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource
import java.util.Date
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoreDatabaseTest {

    private lateinit var db: CoreDatabase

    @Before
    fun setUp() {
        // Inline executors make Room's otherwise asynchronous work synchronous. LiveData results
        // still reach observers only when the main looper is idled.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoreDatabase::class.java)
            .allowMainThreadQueries()
            .setQueryExecutor { it.run() }
            .setTransactionExecutor { it.run() }
            .build()
    }

    @After
    fun tearDown() = db.close()

    /** Observes until the main looper is idle and returns the latest value. */
    private fun <T> LiveData<T>.latest(): T? {
        // Room's LiveData runs its query only while it has an observer. This one is never removed,
        // so later invalidations keep updating value within the same test.
        observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    /**
     * Builds a conversation and stores it, returning the object for equality checks against DAO
     * reads.
     */
    private fun conversation(id: String, email: String? = null) =
        Conversation.createConversation(id, "Name $id", 1L, DeliveryInfo(null, email, "ref", email))
            .also { db.conversationDao().createConversation(it) }

    /**
     * Returns the inserted row id. Incoming messages carry the key mx<time>, so the message at
     * time 1000 is later found by getMessage("mx1000").
     */
    private fun message(cid: String, incoming: Boolean, time: Long, text: String = "t$time"): Long =
        db.messageDao().insertMessage(
            if (incoming) Message.createIncomingMessage("mx$time", cid, text, null, time, "n")
            else Message.createOutgoingMessage(cid, text, time))

    private fun attachment(messageId: Long, name: String) =
        Attachment(messageId = messageId, fileType = AttachmentType.IMAGE, fileName = name, filePath = "/f/$name", sysInsDate = Date())

    @Test
    fun conversationWithMessagesAttachmentsAndReadState() {
        val conv = conversation("a-BY-b", "b@x")
        val conversations = db.conversationDao()
        val messages = db.messageDao()
        assertEquals(conv, conversations.getConversationById("a-BY-b"))
        assertEquals(conv, conversations.getConversationByEmail("b@x"))
        conv.conversationName = "Renamed"
        conversations.updateConversation(conv)
        assertEquals("Renamed", conversations.getConversationByIdLD("a-BY-b").latest()?.conversationName)

        val in1 = message("a-BY-b", true, 1000)
        val out2 = message("a-BY-b", false, 2000)
        val in3 = message("a-BY-b", true, 3000)
        db.attachmentDao().insert(listOf(attachment(in1, "a.png"), attachment(in1, "b.png"), attachment(out2, "c.png")))

        assertEquals(in1, messages.getMessage("mx1000")!!.id)
        assertEquals(MessageType.OUTGOING, messages.getMessage(out2)!!.messageType)
        assertEquals(listOf("a.png", "b.png"), db.attachmentDao().getAttachmentsForMessage(in1).map { it.fileName })
        assertEquals(3, db.attachmentDao().getAttachmentsForConversation("a-BY-b").size)
        assertEquals(in3, messages.getLastMessageInConversation("a-BY-b")!!.id)
        val withCounts = messages.getAllMessagesInConversationWithAttachmentsCount("a-BY-b").latest()!!
        // Ordered by time, with per-message attachment counts: in1 has a.png and b.png (2), out2
        // has c.png (1), and in3 has none (0).
        assertEquals(listOf(in1 to 2, out2 to 1, in3 to 0), withCounts.map { it.message.id to it.attachmentsCount })

        // Only incoming unread messages count; outgoing ones are stored as read.
        assertEquals(listOf(in1, in3), messages.getAllUnreadMessagesInConversation("a-BY-b").map { it.id })
        assertEquals(2, messages.getAllUnreadMessagesCount("a-BY-b"))
        val all = messages.getAllMessagesInConversation("a-BY-b")
        assertEquals(false, all.latest()!!.first().messageReaded)
        messages.setMessageRead(in1, true)
        assertEquals(1, messages.getAllUnreadMessagesCount("a-BY-b"))
        // The conversation still has in3 unread, so it counts once.
        assertEquals(1, conversations.getUnreadConversationsCount())
        // Idling delivers the LiveData update caused by setMessageRead; without it, all.value
        // would still show in1 as unread.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, all.value!!.first().messageReaded)

        messages.setMessageState(out2, MessageState.SENT)
        messages.setMessageNonce(out2, "nonce")
        // Clearing the text with the error flag set leaves message null and
        // messageTextDownloadError true.
        messages.setMessageText(in3, null, true)
        assertEquals(MessageState.SENT, messages.getMessage(out2)!!.messageState)
        assertEquals("nonce", messages.getMessage(out2)!!.messageNonce)
        assertNull(messages.getMessage(in3)!!.message)
        assertTrue(messages.getMessage(in3)!!.messageTextDownloadError)
    }

    @Test
    fun dashboardOrderAndExpiredMessages() {
        conversation("A"); conversation("B"); conversation("empty")
        val b1 = message("B", true, 3000)
        val a1 = message("A", true, 1000)
        message("A", false, 5000, "last of A")

        val dashboard = db.conversationDao().getAllConversationsWithLastMessages()
        val first = dashboard.latest()!!
        // Conversations without messages are left out; the most recently stored last message comes first.
        assertEquals(listOf("A", "B"), first.map { it.conversationId })
        assertEquals("last of A", first[0].lastMessageMessage)
        // The last message's text and type come from A's outgoing message, not its earlier
        // incoming one.
        assertEquals(MessageType.OUTGOING, first[0].lastMessageType)
        message("B", true, 9000)
        shadowOf(Looper.getMainLooper()).idle()
        // B's new message at 9000 is both the newest and the last stored, so B moves ahead of A
        // once the looper delivers the change.
        assertEquals(listOf("B", "A"), dashboard.value!!.map { it.conversationId })

        // Returns a1 (1000) and b1 (3000) but not the messages at 5000 or 9000, so a message
        // stamped exactly at the argument counts as expired.
        val expired = db.messageDao().getAllExpiredMessagesIds(3000)
        assertEquals(setOf(a1, b1), expired.toSet())
        // An empty id set must delete nothing and must not fail.
        db.messageDao().deleteAllMessages(emptySet())
        db.messageDao().deleteAllMessages(expired.toSet())
        assertEquals(emptyList<Long>(), db.messageDao().getAllExpiredMessagesIds(3000))
        assertNull(db.messageDao().getMessage(a1))
    }

    @Test
    fun deletingConversationRemovesMessagesAndAttachments() {
        conversation("X"); conversation("Y")
        val x1 = message("X", true, 1000)
        val x2 = message("X", true, 2000)
        val y1 = message("Y", true, 1500)
        db.attachmentDao().insert(listOf(attachment(x1, "1.png"), attachment(x2, "2.png"), attachment(y1, "3.png")))

        // Deleting a single message also removes its attachments.
        db.messageDao().deleteMessage(x2)
        assertEquals(0, db.attachmentDao().getAttachmentsCountForMessage(x2))

        // Deleting X removes its remaining message x1 and that message's attachment, while Y's
        // message and attachment stay.
        db.conversationDao().deleteConversation("X")
        assertNull(db.conversationDao().getConversationById("X"))
        assertNull(db.messageDao().getMessage(x1))
        assertEquals(0, db.attachmentDao().getAttachmentsCountForMessage(x1))
        assertEquals(1, db.attachmentDao().getAttachmentsForConversation("Y").size)
        assertEquals(listOf("Y"), db.conversationDao().getAllConversations().map { it.conversationId })
    }

    @Test
    fun fileDatabaseThroughModuleReopensAndKeepsContacts() {
        val context: Context = RuntimeEnvironment.getApplication()
        val settings = UISettings.Builder().setEncryptDatabase(false).build()
        // The module gets unencrypted settings and a SimpleLocalDataSource over a test preferences
        // file.
        val prefs = SimpleLocalDataSource(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // Room refuses queries on the main thread unless told otherwise, as in the app.
        fun open() = DatabaseModule_ProvideCoreDatabaseFactory.provideCoreDatabase(DatabaseModule(), context, prefs, settings)
        // The body runs on a worker thread. get() waits for it and rethrows any assertion failure,
        // wrapped, so the test fails.
        Executors.newSingleThreadExecutor().submit {
            val first = open()
            DatabaseModule_ProvidePhonebookContactDaoFactory.providePhonebookContactDao(DatabaseModule(), first)
                .insertPhonebookContact(listOf(PhonebookContact(7, "Jan", "+420123456789", "jan@x"), PhonebookContact(8, "Eva", null, "eva@x")))
            // Closing and reopening through the module shows the contacts were written to the
            // file, not kept only in memory.
            first.close()
            val second = open()
            val contacts = second.phonebookContactDao()
            assertEquals(2, contacts.getAllPhonebookContacts().size)
            // "123456" finds the contact stored as +420123456789, so the lookup does not need the
            // full number.
            assertEquals("Jan", contacts.getByPhoneNumber("123456")!!.contactName)
            // The contact without a phone number is still found by email, with id 8.
            assertEquals(8L, contacts.getByEmail("eva@x")!!.id)
            contacts.deletePhonebookContact(7)
            // After id 7 is deleted, the same partial-number lookup finds nothing.
            assertNull(contacts.getByPhoneNumber("123456"))
            second.close()
        }.get()
    }
}
