/*
 * Robolectric tests that drive the chat screen against mx and check what it records and what the
 * chat list shows. Each test gets a registered device, and Jan's message has already been pushed
 * to it, so a conversation exists before any step runs. The send helper goes through the
 * dashboard, chat and attachment screens in the order a user would and returns the chat
 * controller. The tests then wait for asynchronous results, and two of them end by expecting no
 * entries in device.problems. The last test skips the UI: it stores a SENDING message and runs
 * SendMessageWorker directly.
 */
package cz.evdero.datasms.messaging

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.attachment.AttachmentActivity
import cz.evdero.datasms.activities.chat.ChatActivity
import cz.evdero.datasms.core.entity.Message
import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.core.worker.SendMessageWorker
import cz.evdero.datasms.registration.clickDialog
import cz.evdero.datasms.registration.follow
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Writing in a chat: text and attachments to the server stand-in, the error, the resend and a send cut off by the process's death. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * JUnit builds a new ChatTest for every test method, so every test registers its own device
     * and mx.
     */
    private val device = MessagingDevice().register()
    private val mx = device.mx
    private val documents = PickedDocuments.install()
    /**
     * The returned value is later expected as the sent message's refId. deliverAll delivers the
     * push before any test body runs.
     */
    private val janAsks = mx.sendMessage("Pošlete podklady", fromName = "Jan", fromPhone = "+420777123456").also { device.push.deliverAll() }
    /**
     * The same bytes are compared with the preview and with the uploaded file, so a match shows
     * the content arrived unchanged.
     */
    private val pdf = "%PDF-1.4 podklady".toByteArray()

    /**
     * Runs after every test, including failing ones, so each device is closed.
     */
    @After
    fun stop() = device.close()

    /** Opens Jan's chat, picks [names] on the attachment screen, writes [text] and sends. */
    private fun send(text: String, vararg names: String, onAttachments: (AttachmentActivity) -> Unit = {}): ActivityController<ChatActivity> {
        // the dashboard lists Jan's conversation above the registration's once the push is stored
        await { device.dashboard.findViewById<RecyclerView>(R.id.dashboard_conversations).row(0).text(R.id.from_label) == "Jan" }
        val chat = device.openChat()
        chat.get().findViewById<View>(R.id.chatButtonAttachments).performClick()
        // The intent started by the attachments button is passed to follow, and its controller
        // supplies the attachment screen used below.
        val attachments = follow(shadowOf(chat.get()).nextStartedActivity)
        names.forEach { name ->
            attachments.get().findViewById<View>(R.id.attachment_new_attachment).performClick()
            val picker = shadowOf(attachments.get()).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            // The picker result carries the URI that documents.add returns for this name, as a
            // real document picker would return it.
            shadowOf(attachments.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(documents.add(name, pdf)))
        }
        attachments.get().findViewById<RecyclerView>(R.id.attachment_attachments).rows(names.size)
        onAttachments(attachments.get() as AttachmentActivity)
        // The attachment screen is finished before the chat resumes, in the order of a real
        // return.
        attachments.pause().stop().destroy()
        chat.pause().resume() // back from the attachment screen
        chat.get().findViewById<TextView>(R.id.chatInput).text = text
        chat.get().findViewById<View>(R.id.chatButtonSend).performClick()
        return chat
    }

    @Test
    fun textWithAttachmentReachesTheServer() {
        // Two files are picked and one is removed in the callback, so only podklady.pdf should
        // reach mx.
        val chat = send("Posílám podklady", "podklady.pdf", "navic.pdf") { screen ->
            val list = screen.findViewById<RecyclerView>(R.id.attachment_attachments)
            // a tap previews the copy in the app's cache through its FileProvider
            list.row(0).performClick()
            val view = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertArrayEquals(pdf, screen.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes() })
            // a swipe removes one, once confirmed
            list.swipe(list.row(1))
            clickDialog(DialogInterface.BUTTON_POSITIVE)
            assertEquals("podklady.pdf", list.rows(1)[0].text(R.id.attachment_name))
        }
        // The upload runs asynchronously, so the test waits until mx has recorded it.
        await { mx.deviceMessages.isNotEmpty() }
        val sent = mx.deviceMessages.single()
        assertEquals("Posílám podklady", sent.field("message"))
        assertEquals("+420777123456", sent.field("toNumber"))
        // The reply must reference Jan's message and go to his number.
        assertEquals(janAsks, sent.field("refId"))
        assertEquals(setOf("podklady.pdf"), sent.files.keys)
        assertArrayEquals(pdf, sent.files.getValue("podklady.pdf"))
        // Row 0 is the sent message and row 1 is Jan's.
        val rows = chat.get().findViewById<RecyclerView>(R.id.chatItemsLayout).rows(2)
        assertEquals("Posílám podklady", rows[0].text(R.id.sendMessageText))
        await { rows[0].icon(R.id.sendMessageState) == R.drawable.ic_msg_state_finished }
        // a long press offers to delete a message
        val list = chat.get().findViewById<RecyclerView>(R.id.chatItemsLayout)
        // Long-pressing Jan's message and choosing the first dialog item leaves one item in the
        // adapter.
        list.row(1).performLongClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.performItemClick(null, 0, 0)
        await { list.adapter!!.itemCount == 1 }
        assertEquals(emptyList<String>(), device.problems)
    }

    @Test
    fun failedUploadLeavesTheMessageInErrorAndResendSendsIt() {
        // With uploads refused, the send ends in the error state and mx records nothing.
        mx.refuseUploads = true
        val chat = send("Podklady", "podklady.pdf")
        val list = chat.get().findViewById<RecyclerView>(R.id.chatItemsLayout)
        await { list.row(0).icon(R.id.sendMessageState) == R.drawable.ic_msg_state_error }
        assertEquals(emptyList<Any>(), mx.deviceMessages)

        mx.refuseUploads = false
        // Tapping the failed message's text offers a resend. Uploads are allowed again, so
        // confirming it finishes the send.
        list.row(0).findViewById<View>(R.id.sendMessageText).performClick()
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        await { list.row(0).icon(R.id.sendMessageState) == R.drawable.ic_msg_state_finished }
        assertArrayEquals(pdf, mx.deviceMessages.single().files.getValue("podklady.pdf"))
        assertEquals(emptyList<String>(), device.problems)
    }

    @Test
    fun sendCutOffByTheProcessDyingIsSentWhenWorkManagerRunsItAgain() {
        // what a run killed after marking the message sending leaves behind
        val id = device.db {
            // This is inserted in Jan's conversation and then marked SENDING, the state a killed
            // run leaves in the database.
            val message = Message.createOutgoingMessage(device.messages.getMessage(janAsks)!!.conversationId, "Podklady", System.currentTimeMillis())
            device.messages.insertMessage(message).also { device.messages.setMessageState(it, MessageState.SENDING) }
        }
        // after the restart WorkManager runs the same request again as its second attempt: its worker
        // is made and run here as WorkManager does, without the backoff wait
        val request = SendMessageWorker.createSendMessageRequest(id)
        val workManager = WorkManagerImpl.getInstance(device.app)
        // The request's own input data is passed, so the worker reads the id of the stored
        // message.
        val rerun = WorkerParameters(request.id, request.workSpec.input, request.tags, WorkerParameters.RuntimeExtras(), 1, 0,
            workManager.configuration.executor, workManager.workTaskExecutor, workManager.configuration.workerFactory,
            WorkProgressUpdater(workManager.workDatabase, workManager.workTaskExecutor),
            WorkForegroundUpdater(workManager.workDatabase, workManager.processor, workManager.workTaskExecutor))
        // The configured factory creates the worker, falling back to reflection on the class name.
        val worker = workManager.configuration.workerFactory.createWorkerWithDefaultFallback(device.app, SendMessageWorker::class.java.name, rerun)
        // doWork runs synchronously here, and a message still marked SENDING must not stop it from
        // succeeding.
        assertTrue(device.db { (worker as Worker).doWork() } is ListenableWorker.Result.Success)
        assertEquals("Podklady", mx.deviceMessages.single().field("message"))
        // The retried send moves the message from SENDING to SENT.
        assertEquals(MessageState.SENT, device.db { device.messages.getMessage(id)!!.messageState })
    }
}
