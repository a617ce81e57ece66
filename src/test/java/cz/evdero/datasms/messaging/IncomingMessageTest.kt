/*
 * Follows a message from MxServerStub through push delivery into the database, the notification
 * and the chat screen, and checks the confirmations the server receives. The first test leaves the
 * app before the message arrives and opens the chat from the notification. It then opens the
 * attachment and sees a second message appear in the open chat. The second test checks that
 * opening a conversation clears its unread mark and sends a read confirmation. Both end by
 * checking that the server found nothing wrong in the app's requests.
 */
package cz.evdero.datasms.messaging

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.chat.ChatActivity
import cz.evdero.datasms.activities.dashboard.DashboardActivity
import cz.evdero.datasms.core.entity.AttachmentType
import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.registration.follow
import cz.evdero.datasms.stubs.MxServerStub
import cz.evdero.datasms.stubs.waitUntil
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IncomingMessageTest {
    private val device = MessagingDevice().register()
    private val mx = device.mx

    @After
    fun stop() = device.close()

    @Test
    fun incomingMessageWithAttachmentIsStoredNotifiedAndShown() {
        // Pauses and stops the dashboard so the app is in the background when the message arrives.
        device.leaveApp()
        val id = mx.sendMessage("Schůzka ve 14:00", fromName = "Jan Novák", fromPhone = "+420777123456",
            attachments = mapOf("plan.txt" to "1. patro".toByteArray()))
        device.push.deliverAll()

        // The server must receive a push delivery report and then a delivered confirmation for
        // this message, in that order.
        assertEquals(listOf(MxServerStub.TYPE_PUSH_DR, MxServerStub.TYPE_DELIVERED), mx.confirmations(id))
        val message = device.db { device.messages.getMessage(id)!! }
        assertEquals("Schůzka ve 14:00", message.message)
        assertEquals(MessageState.DELIVERED, message.messageState)
        val attachment = device.db { device.attachments.getAttachmentsForMessage(message.id) }.single()
        assertEquals("plan.txt", attachment.fileName)
        assertEquals(AttachmentType.TEXT, attachment.fileType)
        // The attachment keeps the id the server gave its file, and its bytes are saved to a local
        // file.
        assertEquals(mx.files.values.single { it.name == "plan.txt" }.id, attachment.fileId)
        assertEquals("1. patro", File(attachment.filePath!!).readText())

        // the same push again is stored once
        device.push.deliver(device.push.delivered.last())
        assertEquals(1, device.db { device.attachments.getAttachmentsForMessage(message.id) }.size)

        val notifications = device.app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals(1, posted.number)
        val opened = shadowOf(posted.contentIntent).savedIntents
        // The notification's intent carries a back stack: the dashboard under the chat.
        assertEquals(listOf(DashboardActivity::class.java.name, ChatActivity::class.java.name), opened.map { it.component!!.className })
        // the tap opens the chat
        val chat = follow(opened.last()).get()
        val rows = chat.findViewById<RecyclerView>(R.id.chatItemsLayout).rows(1)
        assertEquals("Schůzka ve 14:00", rows[0].text(R.id.receiveMessageText))
        rows[0].findViewById<TextView>(R.id.receiveMessageAttachmentText).performClick()
        // The viewer starts some time after the tap, so the test polls until an activity has been
        // started.
        waitUntil { shadowOf(chat).peekNextStartedActivity() != null }
        val view = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The intent's data URI must resolve through the content resolver to the bytes the server
        // sent.
        assertEquals("1. patro", chat.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes() }.decodeToString())
        // a second message while the chat is open shows there
        mx.sendMessage("Ještě něco", fromName = "Jan Novák", fromPhone = "+420777123456")
        device.push.deliverAll()
        // The list now holds two rows, and the new message is in row 0.
        assertEquals("Ještě něco", chat.findViewById<RecyclerView>(R.id.chatItemsLayout).rows(2)[0].text(R.id.receiveMessageText))
        assertEquals(emptyList<String>(), device.problems)
    }

    @Test
    fun readingAConversationMarksItReadAndTellsTheServer() {
        val list = device.dashboard.findViewById<RecyclerView>(R.id.dashboard_conversations)
        val id = mx.sendMessage("Přečtěte si to", fromName = "Jan", fromPhone = "+420777123456")
        device.push.deliverAll()
        await { list.row(0).text(R.id.from_label) == "Jan" }
        // A freshly delivered message shows the unread indicator on its conversation.
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.unread_indicator).visibility)

        // Opening the chat reads the conversation: the row loses its indicator, and a read
        // confirmation follows the two sent on delivery.
        device.openChat()
        await { list.row(0).findViewById<View>(R.id.unread_indicator).visibility == View.GONE }
        assertEquals(listOf(MxServerStub.TYPE_PUSH_DR, MxServerStub.TYPE_DELIVERED, MxServerStub.TYPE_READ), mx.confirmations(id))
        assertEquals(emptyList<String>(), device.problems)
    }
}
