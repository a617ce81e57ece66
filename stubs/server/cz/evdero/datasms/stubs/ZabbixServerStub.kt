// Stands in for the Zabbix server's event service: it raises events (sending each alert to the device
// as a push from "zabbix" through the app's server, MxServerStub.sendZabbix) and takes the device's
// POST {url}acknowledgeevent (a ZabbixRequest as JSON: action, messageId, eventId, message). Test
// class path only.
package cz.evdero.datasms.stubs

import java.io.Closeable
import java.net.InetAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class ZabbixServerStub(private val mx: MxServerStub) : Closeable {

    /** An event as raised: [messageId] of the alert pushed for it; [acknowledged] holds each note (null: none). */
    class Event(val eventId: String, val text: String, val messageId: String) {
        val acknowledged = mutableListOf<String?>()
        var closed = false
    }

    /** One request as received: [status] answered, [problem] why it was refused. */
    class Request(val path: String, val body: JsonObject?, var status: Int = 0, var problem: String? = null) {
        fun field(name: String) = body?.get(name)?.jsonPrimitive?.contentOrNull
    }

    private val server = MockWebServer()
    private val _events = linkedMapOf<String, Event>()
    private val _requests = mutableListOf<Request>()

    val requests: List<Request> get() = synchronized(this) { _requests.toList() }

    /** The module URL for the app's configuration (zabbixModule). */
    val url: String get() = "http://127.0.0.1:${server.port}/zabbix/api/"

    fun start(): ZabbixServerStub {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    override fun close() = server.shutdown()

    /** Raises an event and alerts the device: text "eventId|text" from "zabbix". */
    fun raise(eventId: String, text: String): Event {
        val event = Event(eventId, text, mx.sendZabbix(eventId, text))
        synchronized(this) { _events[eventId] = event }
        return event
    }

    private fun handle(r: RecordedRequest): MockResponse = synchronized(this) {
        val path = r.requestUrl!!.encodedPath
        val body = runCatching { Json.parseToJsonElement(r.body.readUtf8()).jsonObject }.getOrNull()
        val rec = Request(path, body).also { _requests += it }
        val refusal = when {
            r.method != "POST" || path != "/zabbix/api/acknowledgeevent" -> 404 to "no such service $path"
            body == null -> 400 to "body is not a JSON object"
            else -> check(rec)
        }
        rec.status = refusal?.first ?: 200
        rec.problem = refusal?.second
        if (refusal != null) MockResponse().setResponseCode(refusal.first).setBody("""{"error":"${refusal.second}"}""")
        else MockResponse().setHeader("Content-Type", "application/json").setBody("""{"result":"ok","eventId":"${rec.field("eventId")}"}""")
    }

    /** Checks the request against the event; applies it when valid, else returns (status, reason). */
    private fun check(rec: Request): Pair<Int, String>? {
        val event = _events[rec.field("eventId")] ?: return 404 to "unknown event ${rec.field("eventId")}"
        if (rec.field("messageId") != event.messageId) return 400 to "messageId ${rec.field("messageId")} is not the alert of event ${event.eventId}"
        if (event.closed) return 409 to "event ${event.eventId} is closed"
        when (rec.field("action")) {
            "Acknowledge" -> event.acknowledged += rec.field("message")
            "Close" -> event.closed = true
            else -> return 400 to "invalid action ${rec.field("action")}"
        }
        return null
    }
}
