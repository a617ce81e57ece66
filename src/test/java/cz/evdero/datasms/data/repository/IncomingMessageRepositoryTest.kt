/*
 * Checks IncomingMessageRepository.processMessage against a mock server. A push map of base64
 * encrypted JSON is decrypted and parsed, the full text and the attachment are downloaded, the
 * attachment is saved under filesDir, and delivery messages are POSTed back. serve() answers each
 * GET with the file whose id follows "REG-1:" in the Basic Authorization header, encrypted under
 * the push's nonce, and records the type of every POSTed message in sentTypes. The tests cover the
 * full path, a failed download and an attachment name that leaves its folder.
 */
package cz.evdero.datasms.data.repository

import cz.evdero.datasms.data.cipher.encodeToBase64String
import cz.evdero.datasms.data.datasource.MxTestEnvironment
import cz.evdero.datasms.data.parser.IncomingMessageParser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class IncomingMessageRepositoryTest {

    private val server = MxTestEnvironment.startServer()
    private val env = MxTestEnvironment(server)
    private val repository = IncomingMessageRepository(env.context, env.cipher, IncomingMessageParser(env.json),
        env.registrationDS, env.registrationNumberDS, env.lineIdDS, env.mxServiceDS, Dispatchers.IO)
    /**
     * One nonce per test is reused for the push and every served file, so the repository decrypts
     * everything with the nonce it finds in the push.
     */
    private val nonce = env.cipher.createNonce()
    /**
     * Appended from MockWebServer's dispatcher thread and read by the test thread, hence the
     * synchronized block below.
     */
    private val sentTypes = mutableListOf<Int>()

    /** Files by id, encrypted under the push's nonce; requests are answered by their Authorization. */
    private fun serve(files: Map<String, String>) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.method == "POST") {
                    synchronized(sentTypes) { sentTypes += env.sentMessage(request.body.readUtf8()).type }
                    return MockResponse()
                }
                val fileId = String(android.util.Base64.decode(request.getHeader("Authorization")!!.removePrefix("Basic "), 0))
                    .substringAfter("REG-1:")
                // An unknown id gets a 404; the failure test relies on this by leaving text-1 out.
                val content = files[fileId] ?: return MockResponse().setResponseCode(404)
                // The body is the raw encrypted bytes, not base64.
                return MockResponse().setBody(Buffer().write(env.cipher.encrypt(content.toByteArray(), nonce)))
            }
        }
    }

    private fun push(attachmentName: String): Map<String, String> {
        // The push names text-1 as the full text and file-1 as the single attachment, saved under
        // the given name.
        val json = """{"messageType":"NORMAL","messageId":"MSG-1","lineId":"LINE-1","message":"Nahled",
            "messageTextId":"text-1","attachments":"file-1","attachmentNames":"$attachmentName","senderEmail":"a@b.cz"}"""
        // Only data is encrypted; nonce travels in the clear. Both are base64, and regNumber is
        // what the repository stores and then uses in its Authorization header.
        return mapOf("data" to env.cipher.encrypt(json.toByteArray(), nonce).encodeToBase64String(),
            "nonce" to nonce.encodeToBase64String(), "regNumber" to "REG-1")
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun pushIsDecryptedParsedDownloadedAndConfirmed() = runBlocking {
        env.tokenDS.token = "FCM"
        serve(mapOf("text-1" to "Cely text", "file-1" to "obsah prilohy"))

        val message = repository.processMessage(push("a.txt"))

        assertEquals("Cely text", message.message)
        assertEquals("Nahled", message.notificationMessage)
        val attachment = File(env.context.filesDir, "attachments/IN_MSG-1/a.txt")
        assertEquals(listOf(attachment), message.attachmentFiles)
        assertEquals("obsah prilohy", attachment.readText())
        assertEquals("REG-1", env.registrationNumberDS.registrationNumber)
        assertEquals("LINE-1", env.lineIdDS.lineId)
        assertEquals(listOf(16, 1), sentTypes) // PushDR, then MessageDelivered
    }

    @Test
    fun failedDownloadSendsNotDeliveredAndRethrows() {
        env.tokenDS.token = "FCM"
        env.registrationDS.registrationDone()
        serve(mapOf("file-1" to "obsah prilohy"))

        // Without text-1 the download gets a 404, which surfaces as Retrofit's HttpException after
        // the not-delivered message has been sent.
        assertThrows(HttpException::class.java) { runBlocking { repository.processMessage(push("a.txt")) } }
        assertEquals(listOf(16, 2), sentTypes) // PushDR, then NotDelivered
    }

    @Test
    fun attachmentNameOutsideItsFolderIsRefused() {
        env.tokenDS.token = "FCM"
        env.registrationDS.registrationDone()
        serve(mapOf("text-1" to "Cely text", "file-1" to "obsah prilohy"))

        // "../../evil.txt" resolves outside attachments/IN_MSG-1, so the repository must throw
        // IllegalArgumentException and write no file there.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { repository.processMessage(push("../../evil.txt")) } }
        assertFalse(File(env.context.filesDir, "attachments/evil.txt").exists())
        assertEquals(listOf(16, 2), sentTypes)
    }
}
