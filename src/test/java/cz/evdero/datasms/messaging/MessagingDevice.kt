package cz.evdero.datasms.messaging

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import cz.evdero.datasms.MyApplication
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.chat.ChatActivity
import cz.evdero.datasms.activities.dashboard.DashboardActivity
import cz.evdero.datasms.registration.follow
import cz.evdero.datasms.registration.registerThroughWizard
import cz.evdero.datasms.registration.settle
import cz.evdero.datasms.service.IncomingFirebaseMessagingService
import cz.evdero.datasms.settings.useWorkManagerOf
import cz.evdero.datasms.stubs.MxServerStub
import cz.evdero.datasms.stubs.PushStub
import cz.evdero.datasms.stubs.waitUntil
import java.io.Closeable
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A device registered through the wizard for the messaging tests: the app, the server and push
 * stand-ins, and the app's own singletons as its push service gets them injected.
 */
class MessagingDevice(roles: Set<String>? = null, moduleUrls: Map<String, String> = emptyMap()) : Closeable {
    val app = RuntimeEnvironment.getApplication() as MyApplication
    val service: IncomingFirebaseMessagingService by lazy {
        Robolectric.buildService(IncomingFirebaseMessagingService::class.java).create().get()
    }
    val push = PushStub { service }
    val mx = MxServerStub(push, moduleUrls = moduleUrls).apply { if (roles != null) this.roles = roles }.start()
    val messages get() = service.mMessageDao
    val attachments get() = service.mAttachmentDao
    lateinit var dashboard: DashboardActivity
    /**
     * How many problems the registration itself left, so problems reports only later ones: with 2
     * left, problems drops the first 2.
     */
    private var registrationProblems = 0

    /** What the server stand-in found wrong in the app's requests since the registration. */
    val problems get() = mx.problems.drop(registrationProblems)

    /** Registers through the wizard; call it first (the app builds its server client once). */
    fun register(): MessagingDevice {
        // Before the wizard, so work the app enqueues while registering goes to an instance built
        // for this test's application.
        useWorkManagerOf(app)
        // FileProvider keeps its roots (the last test's data directory) in a static
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        dashboard = registerThroughWizard(mx, push)
        registrationProblems = mx.problems.size
        return this
    }

    /** The user leaves the app for the home screen (the dashboard goes to the background). */
    fun leaveApp() {
        // Pause before stop, in the order the system calls them when the user leaves.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(dashboard); callActivityOnStop(dashboard) }
    }

    /** Taps the dashboard's conversation at [position]; returns the chat it opens, set up. */
    fun openChat(position: Int = 0): ActivityController<ChatActivity> {
        // row() waits until the list has bound the row, so the click reaches a real item view.
        dashboard.findViewById<RecyclerView>(R.id.dashboard_conversations).row(position).performClick()
        @Suppress("UNCHECKED_CAST")
        return follow(shadowOf(dashboard).nextStartedActivity) as ActivityController<ChatActivity>
    }

    /** Runs [block] off the main thread, where the app's database may be used. */
    fun <T> db(block: () -> T): T {
        var result: Result<T>? = null
        // runCatching carries a failure of the block back to this thread, where getOrThrow
        // rethrows it; after join, result is always set.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    override fun close() = mx.close()
}

/** The item views of a list once it shows [count] rows. */
fun RecyclerView.rows(count: Int): List<View> {
    // Waits for every holder to be bound as well: the item count can reach [count] before layout
    // has created the rows.
    waitUntil { adapter!!.itemCount == count && (0 until count).all { findViewHolderForAdapterPosition(it) != null } }
    return (0 until count).map { findViewHolderForAdapterPosition(it)!!.itemView }
}

/** Waits for [condition] while the device's clock runs (animations, dialogs, posted work). */
fun await(condition: () -> Boolean) = waitUntil { settle(); condition() }

/** The item view at [position] once the list shows it. */
fun RecyclerView.row(position: Int): View {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The drawable resource an image view of this row shows. */
fun View.icon(id: Int) = findViewById<ImageView>(id).drawable?.let { shadowOf(it).createdFromResId }

/** Swipes [row] of this list sideways off the screen, as a finger does. */
fun RecyclerView.swipe(row: View) {
    val start = SystemClock.uptimeMillis()
    val y = row.top + row.height / 2f
    // Nine events 16 ms apart, x running from 10 to 10 + width; with width 800, step 8 is at x 810
    // and 128 ms after the down event, past the right edge.
    fun touch(action: Int, step: Int) = MotionEvent.obtain(start, start + step * 16L, action, 10f + step * width / 8f, y, 0)
        .also { dispatchTouchEvent(it); it.recycle() }
    touch(MotionEvent.ACTION_DOWN, 0)
    (1..8).forEach { touch(MotionEvent.ACTION_MOVE, it) }
    touch(MotionEvent.ACTION_UP, 8)
    // Lets the swipe's animation and the callbacks it triggers run.
    settle()
}
