// Stands in for Firebase Cloud Messaging on the device: hands the app its registration token
// (onNewToken) and delivers data messages to the app's messaging service (onMessageReceived), as FCM
// does, on a background thread of its own. Test class path only; runs under Robolectric.
package cz.evdero.datasms.stubs

import android.os.Looper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import cz.evdero.datasms.service.IncomingFirebaseMessagingService
import java.security.SecureRandom
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Where a server sends its pushes (the data map of a Firebase data message). */
fun interface PushSink {
    fun push(data: Map<String, String>)
}

/**
 * Pushes sent from any thread are queued; the test delivers them with [deliverAll] or
 * [awaitAndDeliver]. FCM calls the service on a background thread (the app's database refuses the
 * main thread), so this does too, one call at a time, while the caller waits.
 */
class PushStub(
    service: () -> FirebaseMessagingService = {
        Robolectric.buildService(IncomingFirebaseMessagingService::class.java).create().get()
    },
) : PushSink {
    private val service by lazy(service)
    private val fcmThread = Executors.newSingleThreadExecutor { Thread(it, "push-stub").apply { isDaemon = true } }
    private val queue = LinkedBlockingQueue<Map<String, String>>()
    private val random = SecureRandom()
    private var count = 0

    /** The token last handed to the app. */
    var token: String? = null
        private set

    /** Every data message delivered, in order. */
    val delivered = mutableListOf<Map<String, String>>()

    val pending: Int get() = queue.size

    /** Hands the app a (new) registration token, as FCM does on first start and on rotation. */
    fun newToken(token: String = randomToken()): String {
        this.token = token
        val service = service
        onFcmThread { service.onNewToken(token) }
        return token
    }

    override fun push(data: Map<String, String>) {
        // Only queues the push. FCM hands a data message to the service by itself once it arrives,
        // but here nothing reaches onMessageReceived until the test calls deliver, deliverAll or
        // awaitAndDeliver.
        queue.add(data)
    }

    /** Delivers every queued message, in order, on the calling thread; returns how many. */
    fun deliverAll(): Int {
        var n = 0
        while (true) {
            deliver(queue.poll() ?: return n)
            n++
        }
    }

    /** Waits (idling the main looper) until [count] messages are queued, then delivers all queued. */
    fun awaitAndDeliver(count: Int = 1, timeoutMs: Long = 10_000): Int {
        waitUntil(timeoutMs) { queue.size >= count }
        return deliverAll()
    }

    /** One data message to onMessageReceived; the app processes it (HTTP to the server included) before this returns. */
    fun deliver(data: Map<String, String>) {
        val message = RemoteMessage.Builder("$SENDER_ID@fcm.googleapis.com")
            .setMessageId("0:${System.currentTimeMillis()}%${++count}")
            .setData(data)
            .build()
        val service = service
        onFcmThread { service.onMessageReceived(message) }
        delivered += data
    }

    /** Runs [call] on the FCM thread; waits for it (idling the main looper meanwhile), then idles the main looper. */
    private fun onFcmThread(call: () -> Unit) {
        val done = fcmThread.submit(call)
        waitUntil { done.isDone }
        done.get()
        idleMain()
    }

    private fun randomToken(): String {
        fun part(n: Int) = (1..n).map { ALPHABET[random.nextInt(ALPHABET.length)] }.joinToString("")
        return part(22) + ":APA91b" + part(134)
    }

    private companion object {
        const val SENDER_ID = "100000000001"
        const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"
    }
}

/** Runs what is posted to the main looper, when called on it under Robolectric. */
fun idleMain() {
    val main = Looper.getMainLooper() ?: return
    if (Looper.myLooper() == main) shadowOf(main).idle()
}

/** Polls [condition] (idling the main looper between tries) until true; fails after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        idleMain()
        Thread.sleep(10)
    }
}
