// Stands in for the KIC server (the module URL of a "kicModule" configuration): solvers by
// registration number with their worker details, shifts and their states, incidents with their
// reporters, contact states and events, as the app's api/KICServiceApi calls them. Checks the Basic
// auth the app builds (registration number with a nonce; the same number encrypted under the device
// key with that nonce) and the Ocp-Apim-Subscription-Key header. Test class path only.
package cz.evdero.datasms.stubs

import java.io.Closeable
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * [deviceKey]: the device's communication key (the test reads it from the app's key file; the real
 * server has it from the registration). [subscriptionKey]: the key the API gateway accepts; null
 * accepts requests without one.
 */
class KicServerStub(
    private val deviceKey: () -> ByteArray?,
    var subscriptionKey: String? = null,
) : Closeable {

    class Solver(val regNumber: String, var name: String, var email: String, var phone: String) {
        val shifts = mutableListOf<Shift>()
        val incidents = mutableListOf<Incident>()
    }

    /** [state]: START, PAUSE, FINISH or null (never set). */
    class Shift(val id: Long, val name: String, val note: String?, val workersCount: Int, var state: String?)

    /** [contact]/[contactName]: the reporter; [contactState]: CONTACTED, NOT_CONTACTED, WAITING, ERROR. */
    class Incident(val id: Long, val shiftName: String, val contact: String, val contactName: String,
                   var contactState: String, val time: Date, val message: String) {
        val events = mutableListOf<Event>()
    }

    /** [direction]: IN (from the reporter) or OUT; [state]: OK, ERROR, WAITING, PROCESSING. */
    class Event(val id: Long, val direction: String, val contact: String, val contactName: String?,
                val message: String, val time: Date, var state: String)

    /** One request as received, with the status answered and what did not match. */
    class Request(val method: String, val path: String) {
        var status = 0
        var body: JsonObject? = null
        val problems = mutableListOf<String>()
        override fun toString() = "$method $path $status ${body ?: ""} $problems"
    }

    private val server = MockWebServer()
    private val solvers = linkedMapOf<String, Solver>()
    private val nonces = mutableSetOf<String>()
    private val _requests = mutableListOf<Request>()
    private var seq = 0L

    val requests: List<Request> get() = synchronized(this) { _requests.toList() }
    val problems: List<String> get() = requests.flatMap { r -> r.problems.map { "${r.method} ${r.path}: $it" } }

    /** The module URL as the configuration gives it (no trailing slash; the app adds it). */
    val url: String get() = "http://127.0.0.1:${server.port}$BASE"

    fun start(): KicServerStub {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(this@KicServerStub) { handle(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    override fun close() = server.shutdown()

    fun addSolver(regNumber: String, name: String, email: String, phone: String) = synchronized(this) {
        Solver(regNumber, name, email, phone).also { solvers[regNumber] = it }
    }

    fun solver(regNumber: String) = synchronized(this) { solvers.getValue(regNumber) }

    fun addShift(regNumber: String, name: String, note: String? = null, workersCount: Int = 1, state: String? = null) =
        synchronized(this) { Shift(++seq, name, note, workersCount, state).also { solvers.getValue(regNumber).shifts += it } }

    fun addIncident(regNumber: String, shiftName: String, contact: String, contactName: String, message: String,
                    time: Date = Date(), contactState: String = "NOT_CONTACTED") = synchronized(this) {
        Incident(++seq, shiftName, contact, contactName, contactState, time, message)
            .also { solvers.getValue(regNumber).incidents += it }
    }

    /** An event of [incident]; by default a message the reporter sent. */
    fun addEvent(incident: Incident, message: String, direction: String = "IN", state: String = "OK", time: Date = Date()) =
        synchronized(this) {
            Event(++seq, direction, incident.contact, incident.contactName, message, time, state).also { incident.events += it }
        }

    // ---- HTTP

    private fun handle(r: RecordedRequest): MockResponse {
        val path = r.requestUrl!!.encodedPath
        val rec = Request(r.method!!, path)
        val body = r.body.readUtf8()
        val response = try {
            if (body.isNotEmpty()) rec.body = Json.parseToJsonElement(body).jsonObject
            val regNumber = authorize(r, rec)
            val parts = path.removePrefix("$BASE/").split("/")
            when {
                regNumber == null -> MockResponse().setResponseCode(401)
                !path.startsWith("$BASE/") || parts[0] != "solver" || parts.size < 2 -> fail(404, rec, "unknown path")
                parts[1] != regNumber -> fail(403, rec, "path solver ${parts[1]} is not the authorized $regNumber")
                else -> solvers[regNumber]?.let { route(it, r.method!!, parts.drop(2), rec) } ?: fail(404, rec, "unknown solver $regNumber")
            }
        } catch (e: Exception) {
            fail(400, rec, "cannot read request: $e")
        }
        rec.status = response.status.split(" ")[1].toInt()
        _requests += rec
        return response
    }

    /** The registration number the request is authorized for, or null (problem recorded). */
    private fun authorize(r: RecordedRequest, rec: Request): String? {
        subscriptionKey?.let {
            if (r.getHeader("Ocp-Apim-Subscription-Key") != it) return null.also { rec.problems += "wrong subscription key" }
        }
        val auth = r.getHeader("Authorization")?.takeIf { it.startsWith("Basic ") }
            ?: return null.also { rec.problems += "no Basic authorization" }
        val credentials = unb64(auth.removePrefix("Basic ")).decodeToString()
        val user = credentials.substringBefore(':')
        val regNumber = user.substringBefore(';')
        val nonce = unb64(user.substringAfter(';', ""))
        if (regNumber.isEmpty() || nonce.isEmpty()) return null.also { rec.problems += "user is not regNumber;nonce" }
        val key = deviceKey() ?: return null.also { rec.problems += "no device key" }
        val plain = runCatching { aesCcm(false, key, nonce, unb64(credentials.substringAfter(':'))) }.getOrNull()
        if (plain?.decodeToString() != regNumber) return null.also { rec.problems += "password is not $regNumber under the device key" }
        if (!nonces.add(b64(nonce))) return null.also { rec.problems += "nonce used before" }
        return regNumber
    }

    private fun route(s: Solver, method: String, rest: List<String>, rec: Request): MockResponse {
        return when {
            method == "GET" && rest.isEmpty() -> json {
                put("worker", buildJsonObject { put("name", s.name); put("email", s.email); put("phone", s.phone) })
            }
            method == "GET" && rest == listOf("shifts") -> shifts(s)
            method == "POST" && rest == listOf("shifts") -> state(rec)?.let { st -> s.shifts.forEach { it.state = st }; MockResponse() }
                ?: fail(400, rec, "no valid state")
            method == "POST" && rest.size == 2 && rest[0] == "shift" -> {
                val shift = s.shifts.find { it.id.toString() == rest[1] } ?: return fail(404, rec, "unknown shift ${rest[1]}")
                state(rec)?.let { shift.state = it; MockResponse() } ?: fail(400, rec, "no valid state")
            }
            method == "GET" && rest == listOf("incidents") -> json {
                put("incidents", buildJsonArray { s.incidents.forEach { add(incident(it)) } })
            }
            rest.size == 3 && rest[0] == "incident" -> {
                val incident = s.incidents.find { it.id.toString() == rest[1] } ?: return fail(404, rec, "unknown incident ${rest[1]}")
                when {
                    method == "GET" && rest[2] == "events" -> json {
                        put("events", buildJsonArray { incident.events.forEach { add(event(it)) } })
                    }
                    method == "POST" && rest[2] == "message" -> {
                        val text = rec.body?.get("message")?.jsonPrimitive?.contentOrNull?.trim()
                        if (text.isNullOrEmpty()) return fail(400, rec, "empty message")
                        addEvent(incident, text, direction = "OUT")
                        incident.contactState = "CONTACTED"
                        MockResponse()
                    }
                    method == "POST" && rest[2] == "call" -> {
                        // the server calls the reporter: the call is under way until the reporter answers
                        addEvent(incident, "", direction = "OUT", state = "PROCESSING")
                        incident.contactState = "WAITING"
                        MockResponse()
                    }
                    else -> fail(404, rec, "unknown incident call")
                }
            }
            else -> fail(404, rec, "unknown call")
        }
    }

    private fun shifts(s: Solver) = json {
        put("shifts", buildJsonArray {
            s.shifts.forEach { sh ->
                add(buildJsonObject {
                    put("id", sh.id); put("name", sh.name); put("note", sh.note); put("workersCount", sh.workersCount)
                    put("state", sh.state)
                })
            }
        })
    }

    private fun incident(i: Incident) = buildJsonObject {
        put("id", i.id); put("shiftName", i.shiftName); put("contact", i.contact); put("contactName", i.contactName)
        put("contactState", i.contactState); put("time", date(i.time)); put("message", i.message)
        put("lastEventState", i.events.maxByOrNull { it.time }?.state)
    }

    private fun event(e: Event) = buildJsonObject {
        put("id", e.id); put("direction", e.direction); put("contact", e.contact); put("contactName", e.contactName)
        put("message", e.message); put("time", date(e.time)); put("state", e.state)
    }

    private fun state(rec: Request) = rec.body?.get("state")?.jsonPrimitive?.contentOrNull?.takeIf { it in SHIFT_STATES }

    private fun json(build: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(buildJsonObject(build).toString())

    private fun fail(code: Int, rec: Request, problem: String) =
        MockResponse().setResponseCode(code).also { rec.problems += problem }

    /** Dates as the app's Gson reads them (its pattern, the device's time zone). */
    private fun date(d: Date) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d)

    private companion object {
        const val BASE = "/kic/api"
        val SHIFT_STATES = setOf("START", "PAUSE", "FINISH")
    }
}

/**
 * Sets Retrofit up as on a device, where Call.enqueue callbacks run on the main thread. Retrofit
 * picks that once, when its Platform class loads, from java.vm.name ("Dalvik"); on the test JVM it
 * would call them on OkHttp's threads, where the app's dialogs and views cannot be used. Call it
 * before anything uses Retrofit in the sandbox; a test class gets a sandbox of its own with
 * `@Config(instrumentedPackages = ["retrofit2"])`.
 */
fun retrofitAsOnDevice() {
    val vm = System.getProperty("java.vm.name")
    System.setProperty("java.vm.name", "Dalvik")
    val platform = try {
        Class.forName("retrofit2.Platform", true, retrofit2.Retrofit::class.java.classLoader)
    } finally {
        System.setProperty("java.vm.name", vm)
    }
    val executor = platform.getDeclaredField("callbackExecutor").apply { isAccessible = true }.get(null)
    check(executor != null) { "Retrofit was set up for the JVM before this call" }
}
