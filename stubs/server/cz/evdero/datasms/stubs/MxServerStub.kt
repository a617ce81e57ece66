// Stands in for the app's server ("MX"): POST event/create, POST file/client/{name}, GET file, the
// server's side of registration (SMS token challenge, REGISTERED, CONFIGURATION) and the pushes it
// sends to the device (through a PushSink, see PushStub). Test class path only.
package cz.evdero.datasms.stubs

import java.io.Closeable
import java.net.InetAddress
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Headers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * [moduleUrls]: module type value as the app's ModuleType has it ("kicModule", "zabbixModule",
 * "webModule") to the URL the CONFIGURATION push gives that module. [hmacKeys]: content signature keys
 * accepted (the app's two stacks sign with different keys).
 */
class MxServerStub(
    private val push: PushSink,
    val smsNumber: String = "+420700100200",
    var roles: Set<String> = setOf("CAN_CREATE_CONVERSATION", "KIC_MODULE_ENABLED", "ZABBIX_MODULE_ENABLED", "WEB_MODULE_ENABLED"),
    var moduleUrls: Map<String, String> = emptyMap(),
    var kicSubscriptionKey: String? = null,
    private val hmacKeys: List<String> = listOf("HMAC_SECRET_KEY_PLACEHOLDER", "YOUR_HMAC_SIGNATURE_KEY"),
) : Closeable {

    /**
     * One device's registration; [key] is its communication key (AES/CCM, 16 bytes). [former] is the
     * same device's registration before, when it registers again: it presents that number and line
     * until REGISTERED brings new ones.
     */
    class Registration(val refId: String?, val former: Registration? = null) {
        var key: ByteArray? = null
        var smsToken: String? = null
        var regNumber: String? = null
        var lineId: String? = former?.lineId
        var fcmToken: String? = null
        var cancelled = false
        val registered get() = regNumber != null && !cancelled
    }

    /** A file as stored (encrypted under the owner's key); [plain] once the server could decrypt it. */
    class StoredFile(val id: String, val name: String, val owner: String?, val data: ByteArray) {
        var plain: ByteArray? = null
    }

    /** One request as received: [message] is the decrypted MxMessage, [files] a chat message's attachments (name to plain bytes). */
    class Event(val path: String, val headers: Headers) {
        var status = 0
        var payload: JsonObject? = null
        var message: JsonObject? = null
        var files: Map<String, ByteArray> = emptyMap()
        val problems = mutableListOf<String>()
        val type get() = message?.get("type")?.jsonPrimitive?.intOrNull
        fun field(name: String) = message.str(name)
        override fun toString() = "$path $status type=$type ${message ?: payload} $problems"
    }

    private val server = MockWebServer()
    private val random = SecureRandom()
    private val outbox = mutableListOf<Map<String, String>>()
    private var seq = 0
    private val _events = mutableListOf<Event>()
    private val _registrations = mutableListOf<Registration>()
    private val _files = linkedMapOf<String, StoredFile>()
    private val _sent = linkedMapOf<String, JsonObject>()
    private val _sms = mutableListOf<Triple<String?, String, String>>()

    val events: List<Event> get() = synchronized(this) { _events.toList() }
    val registrations: List<Registration> get() = synchronized(this) { _registrations.toList() }
    val files: Map<String, StoredFile> get() = synchronized(this) { _files.toMap() }
    /** IncomingMessage JSON of every push sent to the device, by messageId. */
    val sentMessages: Map<String, JsonObject> get() = synchronized(this) { _sent.toMap() }
    /** SMS delivered to the server: (from, to, text). */
    val sms: List<Triple<String?, String, String>> get() = synchronized(this) { _sms.toList() }
    val problems: List<String> get() = events.flatMap { e -> e.problems.map { "${e.path}: $it" } }

    // A storage fault of the server, for the device's failed uploads
    /** While true, file uploads are answered 503 Service Unavailable and nothing is stored. */
    @Volatile var refuseUploads = false
    /** Chat messages the device sent (accepted event/create of type 0). */
    val deviceMessages: List<Event> get() = events.filter { it.type == TYPE_MESSAGE && it.status == 200 }

    /** Types of the device's confirmations (PushDR, delivered, not delivered, read ...) of a message sent to it. */
    fun confirmations(messageId: String) =
        events.filter { it.type in RECEIPTS && it.status == 200 && it.field("refId") == messageId }.map { it.type!! }

    /** Value for the app's server URL (UrlLocalDataSource.serverUrl); the app adds the "/". */
    val serverUrl: String get() = "http://127.0.0.1:${server.port}/v2"

    fun start(): MxServerStub {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    override fun close() = server.shutdown()

    /**
     * Takes the device key that the real server reads from the registration payload (RSA under the
     * server's key, unreadable here): the test hands it from filesDir/communication_aes.key once the
     * app stored it. Then challenges the device: a REGISTRATION_MESSAGE push asking for an SMS token.
     */
    fun acceptRegistration(deviceKey: ByteArray) = locked {
        require(deviceKey.size == 16) { "communication key must have 16 bytes" }
        val reg = _registrations.lastOrNull { !it.registered && it.key == null } ?: error("no registration received")
        reg.key = deviceKey
        reg.smsToken = (100000 + random.nextInt(900000)).toString()
        pushTo(reg, incoming("REGISTRATION_MESSAGE", reg, "smsText" to reg.smsToken, "fromPhone" to smsNumber))
    }

    /**
     * An SMS as the phone network delivers it to the server. With a pending token to [smsNumber]: the
     * device is registered (REGISTERED push with registration number and line id, then CONFIGURATION).
     */
    fun receiveSms(to: String, text: String, from: String? = null): Boolean = locked {
        _sms += Triple(from, to, text)
        val reg = _registrations.lastOrNull { !it.registered && it.smsToken != null && it.smsToken == text.trim() }
        if (reg == null || to.filter { it.isDigit() } != smsNumber.filter { it.isDigit() }) return@locked false
        val n = ++seq
        reg.regNumber = "%08d".format(n)
        reg.lineId = "L$n"
        reg.smsToken = null
        pushTo(reg, incoming("REGISTERED", reg, "message" to "Registered as ${reg.regNumber}", "fromName" to "MX",
            "fromPhone" to smsNumber, "senderEmail" to lineAddress(reg)))
        pushConfiguration(reg)
        true
    }

    /** Cancels the registered device's registration and tells it so (a NOT_REGISTERED push). */
    fun cancelRegistration() = locked {
        val reg = device()
        reg.cancelled = true
        pushTo(reg, incoming("NOT_REGISTERED", reg, "message" to "Registration ${reg.regNumber} cancelled"))
    }

    /** Sends the configuration (roles, modules) again to the registered device. */
    fun sendConfiguration() = locked { pushConfiguration(device()) }

    /**
     * Sends a message to the registered device: the text (in a file when [textAsFile]) and each
     * attachment are stored encrypted under the device key with the push's nonce. Returns its messageId.
     */
    fun sendMessage(text: String, fromName: String? = null, fromEmail: String? = null, fromPhone: String? = null,
                    attachments: Map<String, ByteArray> = emptyMap(), textAsFile: Boolean = true): String = locked {
        val reg = device()
        val nonce = ByteArray(7).also(random::nextBytes)
        fun store(name: String, plain: ByteArray) =
            newFile(name, reg.regNumber, aesCcm(true, reg.key!!, nonce, plain)).also { it.plain = plain }.id
        val textId = if (textAsFile) store("text", text.toByteArray()) else null
        val ids = attachments.map { (name, bytes) -> store(name, bytes) }
        val msg = incoming("NORMAL", reg, "fromName" to fromName, "fromEmail" to fromEmail, "fromPhone" to fromPhone,
            "senderEmail" to lineAddress(reg), "message" to text.takeUnless { textAsFile }, "messageTextId" to textId,
            "attachments" to ids.joinToString(";").ifEmpty { null },
            "attachmentNames" to attachments.keys.joinToString(";").ifEmpty { null })
        pushTo(reg, msg, nonce)
        msg.str("messageId")!!
    }

    /** A message from the Zabbix module: fromName "zabbix", text "eventId|message". */
    fun sendZabbix(eventId: String, text: String, fromEmail: String? = null) =
        sendMessage("$eventId|$text", fromName = "zabbix", fromEmail = fromEmail, textAsFile = false)

    fun configurationXml(): String = buildString {
        append("<config>")
        moduleUrls.forEach { (type, url) ->
            val id = type.removeSuffix("Module")
            val role = id.uppercase()
            append("<module><id>$id</id><type>$type</type><role>$role</role><url>${xml(url)}</url>")
            append("<icon>${ICONS[id] ?: "link"}</icon><name><cs>$role</cs><en>$role</en></name>")
            if (id == "kic") kicSubscriptionKey?.let { append("<ocpApimSubscriptionKeyKICRestService>${xml(it)}</ocpApimSubscriptionKeyKICRestService>") }
            append("</module>")
        }
        append("</config>")
    }

    // ---- pushes

    private fun pushConfiguration(reg: Registration) =
        pushTo(reg, incoming("CONFIGURATION", reg, "message" to configurationXml(), "roles" to roles.joinToString(";")))

    private fun device() = _registrations.lastOrNull { it.registered } ?: error("no registered device")

    private fun lineAddress(reg: Registration) = "${reg.lineId}@mx.test"

    private fun incoming(type: String, reg: Registration, vararg fields: Pair<String, String?>) = buildJsonObject {
        put("messageType", type)
        put("messageId", UUID.randomUUID().toString())
        put("lineId", reg.lineId.orEmpty())
        fields.forEach { (k, v) -> if (v != null) put(k, v) }
    }

    /** The push as the app reads it: data (the IncomingMessage JSON encrypted), nonce, regNumber. */
    private fun pushTo(reg: Registration, msg: JsonObject, nonce: ByteArray = ByteArray(7).also(random::nextBytes)) {
        _sent[msg.str("messageId")!!] = msg
        outbox += buildMap {
            put("data", b64(aesCcm(true, reg.key!!, nonce, msg.toString().toByteArray())))
            put("nonce", b64(nonce))
            reg.regNumber?.let { put("regNumber", it) }
        }
    }

    /** State changes under the lock; pushes go out after it is released (a sink may deliver at once). */
    private fun <T> locked(block: () -> T): T {
        var out: List<Map<String, String>>
        val result = synchronized(this) { block().also { out = outbox.toList(); outbox.clear() } }
        out.forEach(push::push)
        return result
    }

    // ---- HTTP

    private fun handle(r: RecordedRequest): MockResponse = locked {
        val path = r.requestUrl!!.encodedPath.removePrefix("/v2/")
        val body = r.body.readByteArray()
        val rec = Event(path, r.headers)
        val response = try {
            when {
                r.method == "POST" && path == "event/create" -> event(r, body, rec)
                r.method == "POST" && path.startsWith("file/client/") -> upload(r, body, rec)
                r.method == "GET" && path == "file" -> download(r, rec)
                else -> MockResponse().setResponseCode(404)
            }
        } catch (e: Exception) {
            fail(400, rec, "cannot read request: $e")
        }
        rec.status = response.status.split(" ")[1].toInt()
        _events += rec
        response
    }

    private fun fail(code: Int, rec: Event, problem: String) =
        MockResponse().setResponseCode(code).also { rec.problems += problem }

    private fun event(r: RecordedRequest, body: ByteArray, rec: Event): MockResponse {
        if (!signed(body, r.getHeader("X-DataSMS-Content-Signature"))) return fail(403, rec, "bad content signature")
        val p = Json.parseToJsonElement(body.decodeToString()).jsonObject.also { rec.payload = it }
        val data = unb64(p.str("data") ?: return fail(400, rec, "payload without data"))
        val nonceText = p.str("nonce")
        if (nonceText.isNullOrEmpty()) {
            // a registration: encrypted with the server's RSA key, see acceptRegistration
            if (p.str("keyId") == null) rec.problems += "registration payload without keyId"
            val line = r.getHeader("X-DataSMS-LineId").orEmpty()
            _registrations += Registration(r.getHeader("X-DataSMS-RefId"), _registrations.lastOrNull { line.isNotEmpty() && it.lineId == line })
            return MockResponse()
        }
        val nonce = unb64(nonceText)
        val regNumber = p.str("regNumber").orEmpty()
        val candidates = _registrations.filter { regNumber.isEmpty() || regNumber in listOf(it.regNumber, it.former?.regNumber) }.reversed()
        if (candidates.isEmpty()) return fail(401, rec, "unknown regNumber $regNumber")
        for (reg in candidates) {
            val plain = reg.key?.let { runCatching { aesCcm(false, it, nonce, data) }.getOrNull() } ?: continue
            rec.message = Json.parseToJsonElement(plain.decodeToString()).jsonObject
            return message(reg, rec, r, nonce)
        }
        return fail(400, rec, "data not decryptable under any device key")
    }

    private fun message(reg: Registration, rec: Event, r: RecordedRequest, nonce: ByteArray): MockResponse {
        val type = rec.type
        val dataId = rec.field("dataId")
        if (r.getHeader("X-DataSMS-RefId") != reg.refId) rec.problems += "X-DataSMS-RefId ${r.getHeader("X-DataSMS-RefId")} != ${reg.refId}"
        // the device confirms the receipt (PushDR) of REGISTERED before it stores the line id that push brings
        val former = reg.former?.lineId.orEmpty()
        val lineIdComing = type == TYPE_PUSH_DR && _sent[rec.field("refId")].str("messageType") == "REGISTERED" &&
            r.getHeader("X-DataSMS-LineId").orEmpty() == former && rec.field("lineId").orEmpty() == former
        if (!lineIdComing && r.getHeader("X-DataSMS-LineId").orEmpty() != reg.lineId.orEmpty()) rec.problems += "X-DataSMS-LineId ${r.getHeader("X-DataSMS-LineId")} != ${reg.lineId}"
        if (!lineIdComing && type != TYPE_REGISTRATION && rec.field("lineId").orEmpty() != reg.lineId.orEmpty()) rec.problems += "lineId ${rec.field("lineId")} != ${reg.lineId}"
        when (type) {
            TYPE_REGISTRATION -> {
                // token change: the old token in message, the new one in dataId, a new key in encKey
                val old = rec.field("message")
                if (old.isNullOrEmpty() || !reg.registered) return fail(400, rec, "registration message under the communication key")
                if (reg.fcmToken != null && old != reg.fcmToken) rec.problems += "old token $old != ${reg.fcmToken}"
                val key = unb64(rec.field("encKey") ?: return fail(400, rec, "token change without encKey"))
                if (key.size != 16) return fail(400, rec, "encKey of ${key.size} bytes")
                reg.key = key
                reg.fcmToken = dataId
                return MockResponse()
            }
            in RECEIPTS -> if (rec.field("refId") !in _sent) rec.problems += "confirms unknown message ${rec.field("refId")}"
            TYPE_MESSAGE -> {
                if (!reg.registered) return fail(401, rec, "message from an unregistered device")
                if (rec.field("toNumber").isNullOrEmpty() && rec.field("toMail").isNullOrEmpty()) return fail(400, rec, "message without recipient")
                val ids = rec.field("attachments")?.split(";").orEmpty()
                val names = rec.field("attachmentNames")?.split(";").orEmpty()
                if (ids.size != names.size) rec.problems += "attachments $ids do not match names $names"
                rec.files = ids.zip(names).associate { (id, name) ->
                    val f = _files[id]?.takeIf { it.owner == reg.regNumber } ?: return fail(400, rec, "unknown attachment $id")
                    f.plain = runCatching { aesCcm(false, reg.key!!, nonce, f.data) }.getOrNull()
                        ?: return fail(400, rec, "attachment $id not decryptable with the message nonce")
                    name to f.plain!!
                }
            }
            else -> return fail(400, rec, "unknown message type $type")
        }
        if (reg.fcmToken == null) reg.fcmToken = dataId
        else if (dataId != reg.fcmToken) rec.problems += "dataId $dataId != device token ${reg.fcmToken}"
        return MockResponse()
    }

    private fun upload(r: RecordedRequest, body: ByteArray, rec: Event): MockResponse {
        if (!signed(body, r.getHeader("X-DataSMS-Content-Signature"))) return fail(403, rec, "bad content signature")
        val owner = r.getHeader("RegNumber")
        if (owner.isNullOrEmpty() || _registrations.none { it.regNumber == owner }) return fail(401, rec, "unknown RegNumber $owner")
        if (refuseUploads) return MockResponse().setResponseCode(503)
        return MockResponse().setBody(newFile(r.requestUrl!!.pathSegments.last(), owner, body).id)
    }

    private fun download(r: RecordedRequest, rec: Event): MockResponse {
        val auth = r.getHeader("Authorization")?.takeIf { it.startsWith("Basic ") } ?: return fail(401, rec, "no Basic authorization")
        val (regNumber, fileId) = unb64(auth.removePrefix("Basic ")).decodeToString().split(":", limit = 2) + ""
        val f = _files[fileId] ?: return fail(404, rec, "unknown file $fileId")
        if (f.owner != regNumber) return fail(401, rec, "file $fileId is not for $regNumber")
        return MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(Buffer().write(f.data))
    }

    private fun newFile(name: String, owner: String?, data: ByteArray) =
        StoredFile(UUID.randomUUID().toString(), name, owner, data).also { _files[it.id] = it }

    private fun signed(body: ByteArray, signature: String?) = hmacKeys.any { k ->
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(k.toByteArray(), "HmacSHA256")) }
        mac.doFinal(body).joinToString("") { "%02x".format(it) } == signature
    }

    companion object {
        const val TYPE_MESSAGE = 0
        const val TYPE_DELIVERED = 1
        const val TYPE_NOT_DELIVERED = 2
        const val TYPE_READ = 4
        const val TYPE_PARTIAL = 8
        const val TYPE_REGISTRATION = 9
        const val TYPE_PUSH_DR = 16
        val RECEIPTS = setOf(TYPE_DELIVERED, TYPE_NOT_DELIVERED, TYPE_READ, TYPE_PARTIAL, TYPE_PUSH_DR)
        private val ICONS = mapOf("kic" to "clock", "zabbix" to "bell_alert", "web" to "worldwide")
    }
}

private fun JsonObject?.str(name: String) = this?.get(name)?.jsonPrimitive?.contentOrNull

private fun xml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

internal fun b64(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

internal fun unb64(text: String): ByteArray = Base64.getMimeDecoder().decode(text)

/** AES/CCM as the app's CommunicationCipher does it (the provider Robolectric installs, else BouncyCastle). */
internal fun aesCcm(encrypt: Boolean, key: ByteArray, nonce: ByteArray, data: ByteArray): ByteArray {
    val cipher = runCatching { Cipher.getInstance("AES/CCM/NoPadding") }
        .getOrElse { Cipher.getInstance("AES/CCM/NoPadding", BouncyCastleProvider()) }
    cipher.init(if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(nonce))
    return cipher.doFinal(data)
}
