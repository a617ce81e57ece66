package cz.evdero.datasms.stubs

import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The server stand-in against a device played here by plain HTTP calls (no app, no Robolectric). */
class MxServerStubTest {
    private val pushes = mutableListOf<Map<String, String>>()
    private val mx = MxServerStub({ pushes += it }, moduleUrls = mapOf("kicModule" to "http://127.0.0.1:1/kic")).start()
    private val http = OkHttpClient()
    private val key = ByteArray(16).also(SecureRandom()::nextBytes)
    private var regNumber = ""
    private var lineId = ""

    @After
    fun stop() = mx.close()

    private fun sign(bytes: ByteArray) = Mac.getInstance("HmacSHA256")
        .apply { init(SecretKeySpec("HMAC_SECRET_KEY_PLACEHOLDER".toByteArray(), "HmacSHA256")) }
        .doFinal(bytes).joinToString("") { "%02x".format(it) }

    private fun post(path: String, body: ByteArray, signature: String = sign(body), regHeader: Boolean = false) =
        http.newCall(Request.Builder().url("${mx.serverUrl}/$path").post(body.toRequestBody("application/json".toMediaType()))
            .header("X-DataSMS-Content-Signature", signature).header("X-DataSMS-LineId", lineId)
            .header("X-DataSMS-RefId", "REF").apply { if (regHeader) header("RegNumber", regNumber) }.build()).execute()

    private fun send(message: JsonObject, nonce: ByteArray = ByteArray(7).also(SecureRandom()::nextBytes)) = post("event/create",
        buildJsonObject {
            put("clientVersion", "1"); put("regNumber", regNumber); put("nonce", b64(nonce))
            put("data", b64(aesCcm(true, key, nonce, message.toString().toByteArray())))
        }.toString().toByteArray()).code

    private fun receipt(type: Int, refId: String) =
        send(buildJsonObject { put("type", type); put("dataId", "TOKEN"); put("lineId", lineId); put("refId", refId) })

    private fun open(push: Map<String, String>) =
        Json.parseToJsonElement(aesCcm(false, key, unb64(push.getValue("nonce")), unb64(push.getValue("data"))).decodeToString()).jsonObject

    private fun JsonObject.s(name: String) = getValue(name).jsonPrimitive.content

    @Test
    fun registrationAndMessagesBothWays() {
        assertEquals(200, post("event/create", """{"keyId":"1","data":"AAAA"}""".toByteArray()).code)
        assertEquals(403, post("event/create", "{}".toByteArray(), signature = "00").code)
        mx.acceptRegistration(key)
        val challenge = open(pushes.single())
        assertEquals("REGISTRATION_MESSAGE", challenge.s("messageType"))
        assertEquals(200, receipt(MxServerStub.TYPE_PUSH_DR, challenge.s("messageId")))

        assertFalse(mx.receiveSms(mx.smsNumber, "000"))
        assertTrue(mx.receiveSms(mx.smsNumber, challenge.s("smsText")))
        val registered = open(pushes[1])
        assertEquals("REGISTERED", registered.s("messageType"))
        regNumber = pushes[1].getValue("regNumber")
        lineId = registered.s("lineId")
        val config = open(pushes[2])
        assertTrue(config.s("message").contains("<url>http://127.0.0.1:1/kic</url>"))

        // device to server: an attachment uploaded under the message's nonce, then the message
        val nonce = ByteArray(7).also(SecureRandom()::nextBytes)
        val upload = post("file/client/a.txt", aesCcm(true, key, nonce, "priloha".toByteArray()), regHeader = true)
        val fileId = upload.body!!.string()
        assertEquals(200, send(buildJsonObject {
            put("type", 0); put("dataId", "TOKEN"); put("lineId", lineId); put("message", "ahoj"); put("refId", registered.s("messageId"))
            put("toNumber", "+420111"); put("attachments", fileId); put("attachmentNames", "a.txt")
        }, nonce))
        assertArrayEquals("priloha".toByteArray(), mx.deviceMessages.single().files.getValue("a.txt"))

        // server to device: text and attachment as files under the push nonce
        val id = mx.sendMessage("zdravim", fromEmail = "a@b.test", attachments = mapOf("b.bin" to byteArrayOf(1, 2)))
        val push = pushes.last()
        val msg = open(push)
        fun download(fileId: String) = http.newCall(Request.Builder().url("${mx.serverUrl}/file")
            .header("Authorization", "Basic " + b64("$regNumber:$fileId".toByteArray())).build()).execute().body!!.bytes()
        assertEquals("zdravim", aesCcm(false, key, unb64(push.getValue("nonce")), download(msg.s("messageTextId"))).decodeToString())
        assertArrayEquals(byteArrayOf(1, 2), aesCcm(false, key, unb64(push.getValue("nonce")), download(msg.s("attachments"))))
        assertEquals(200, receipt(MxServerStub.TYPE_DELIVERED, id))
        assertEquals(listOf(MxServerStub.TYPE_DELIVERED), mx.confirmations(id))
        assertEquals(listOf("event/create: bad content signature"), mx.problems)
    }
}
