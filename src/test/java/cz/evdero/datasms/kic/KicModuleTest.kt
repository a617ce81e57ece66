/*
 * Drives the KIC screens KICActivity, ShiftListActivity and IncidentDetailActivity under
 * Robolectric against KicServerStub. The stub holds solvers, shifts, incidents and their events
 * and records every request with its path, status and problems. Before each test, device() stores
 * a registration number and writes a communication key. It also saves a configuration that points
 * kicModule and the subscription key at the stub, then seeds one solver with two shifts and two
 * incidents. Tests act through views and dialogs, wait on the main looper with waitUntil and then
 * compare the stub's stored state, usually ending by requiring kic.problems to be empty.
 */
package cz.evdero.datasms.kic

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.kic.IncidentDetailActivity
import cz.evdero.datasms.activities.kic.KICActivity
import cz.evdero.datasms.activities.kic.ShiftListActivity
import cz.evdero.datasms.data.cipher.CommunicationCipher
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource
import cz.evdero.datasms.managers.ConfigurationManager
import cz.evdero.datasms.stubs.KicServerStub
import cz.evdero.datasms.stubs.MxServerStub
import cz.evdero.datasms.stubs.idleMain
import cz.evdero.datasms.stubs.retrofitAsOnDevice
import cz.evdero.datasms.stubs.waitUntil
import java.io.File
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The KIC module's screens against the KIC server stand-in, with the device state the app keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class KicModuleTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val keyFile = File(app.filesDir, "communication_aes.key")
    /**
     * The stub gets a reader for keyFile rather than its bytes, so it sees the key device() writes
     * after the stub has been created; "SUB-1" is the key the stub accepts.
     */
    private val kic = KicServerStub({ keyFile.takeIf { it.exists() }?.readBytes() }, subscriptionKey = "SUB-1").start()
    /**
     * The registration number that device() stores and files the solver, shifts and incidents
     * under.
     */
    private val reg = "00000042"
    private lateinit var older: KicServerStub.Incident
    private lateinit var newer: KicServerStub.Incident

    @Before
    fun device() {
        retrofitAsOnDevice()
        RegistrationNumberLocalDataSource(prefs()).registrationNumber = reg
        // Writes a new key, which the stub then reads through keyFile, so the app and the stub
        // share it.
        CommunicationCipher(app).apply { setKey(createKey()) }
        configure("SUB-1")
        kic.addSolver(reg, "Jan Novák", "jan@kic.test", "+420600111222")
        kic.addShift(reg, "Ranní", "Brno", 3, "START")
        kic.addShift(reg, "Noční", null, 2, "PAUSE")
        // older is dated an hour back (3,600,000 ms) and newer gets no date; the list is expected
        // to show newer first.
        older = kic.addIncident(reg, "Ranní", "+420777000111", "Eva Malá", "Nejede výtah", Date(System.currentTimeMillis() - 3_600_000))
        newer = kic.addIncident(reg, "Noční", "+420777000222", "", "Kouř v chodbě")
    }

    @After
    fun stop() = kic.close()

    private fun prefs() = app.getSharedPreferences("SIMPLE_REPOSITORY", Context.MODE_PRIVATE)

    /** The configuration as the CONFIGURATION push stores it. */
    private fun configure(subscriptionKey: String) = ConfigurationManager(app, SimpleLocalDataSource(prefs())).saveConfiguration(
        MxServerStub({}, moduleUrls = mapOf("kicModule" to kic.url), kicSubscriptionKey = subscriptionKey).configurationXml(),
        app.packageName)

    private fun launch(): KICActivity = Robolectric.buildActivity(KICActivity::class.java,
        Intent(app, KICActivity::class.java).putExtra("server_url", kic.url).putExtra("activityTitle", "Směny")).setup().get()

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** Row [position] of a list of [count] rows, scrolled to (the list is laid out on the next frame). */
    private fun RecyclerView.row(position: Int, count: Int): View {
        // Each wait step runs 20 ms of main-looper time. For row(1, 2) it waits for two adapter
        // items, scrolls to position 1, then waits until that position has been bound.
        waitUntil { frames(); adapter!!.itemCount == count }
        scrollToPosition(position)
        // findViewHolderForAdapterPosition stays null until a layout pass binds the position,
        // hence this second wait after scrolling.
        waitUntil { frames(); findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.isOn(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    /**
     * idleFor moves the paused main looper's clock forward 20 ms and runs every task due in that
     * time.
     */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * The end of the user's pull: the layout calls its listener when its spinner animation ends,
     * and that animation does not run here.
     */
    private fun pull(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * The row's incidentLayout background must be a ColorDrawable or the cast throws; its colour
     * reflects the incident's contact state.
     */
    private fun View.background() = (requireViewById<View>(R.id.incidentLayout).background as ColorDrawable).color

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Types [text] into the message dialog of [row]'s incident and sends it. */
    private fun writeMessage(row: View, text: String) {
        // The dialog appears only once the click's work has run on the main looper, hence idleMain
        // before taking the latest dialog.
        row.requireViewById<View>(R.id.incidentSmsButton).performClick()
        idleMain()
        val dialog = latestDialog()
        // Depth-first search of the dialog's views for the first EditText, found by type rather
        // than by id.
        fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::find)
        find(dialog.window!!.decorView)!!.setText(text)
        // The positive button sends; idleMain lets the send or the empty-message error dialog
        // start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
    }

    @Test
    fun workerAndIncidentsShownAndPulledAgain() {
        val activity = launch()
        val root = activity.window.decorView
        assertEquals("Směny", activity.title)
        // Worker data arrives asynchronously, so the test waits for the name before reading the
        // other fields.
        waitUntil { root.text(R.id.shiftWorkerName) == "Jan Novák" }
        assertEquals("jan@kic.test", root.text(R.id.shiftWorkerEmail))
        assertEquals("+420600111222", root.text(R.id.shiftWorkerPhone))
        // newest first; a reporter without a name by the number alone
        val list = activity.requireViewById<RecyclerView>(R.id.incidentListRV)
        assertEquals("+420777000222", list.row(0, 2).text(R.id.incidentContactTV))
        assertEquals("Kouř v chodbě", list.row(0, 2).text(R.id.incidentMessageTV))
        assertEquals("Eva Malá (+420777000111)", list.row(1, 2).text(R.id.incidentContactTV))
        assertEquals("Ranní", list.row(1, 2).text(R.id.incidentShiftTV))

        // Changing the solver's phone and adding an incident on the stub lets the pull prove that
        // both the worker card and the list are reloaded.
        kic.solver(reg).phone = "+420600333444"
        kic.addIncident(reg, "Ranní", "+420777000333", "Petr Dlouhý", "Vytéká voda", Date(System.currentTimeMillis() + 60_000))
        pull(activity.requireViewById(R.id.incidentListRefreshLayout))
        // The added incident is dated a minute ahead, so it sorts to row 0 of three.
        assertEquals("Petr Dlouhý (+420777000333)", list.row(0, 3).text(R.id.incidentContactTV))
        waitUntil { root.text(R.id.shiftWorkerPhone) == "+420600333444" }
        assertEquals(emptyList<String>(), kic.problems)
    }

    @Test
    fun bulkStateSetForEveryShift() {
        val activity = launch()
        val (start, pause, stop) = listOf(R.id.bulkSettingsStart, R.id.bulkSettingsPause, R.id.bulkSettingsStop).map { activity.requireViewById<View>(it) }
        val background = activity.requireViewById<View>(R.id.bulkSettingsLayout)
        // Waits for the shifts request, then idles so its response is applied to the buttons.
        waitUntil { kic.requests.any { it.path.endsWith("/shifts") } }
        idleMain()
        // the shifts differ: no common state, every button on
        assertEquals(listOf(true, true, true), listOf(start, pause, stop).map { it.isEnabled })

        pause.performClick()
        // The pressed button is disabled once the new state is shown, and the stub must then hold
        // that state on both shifts.
        waitUntil { !pause.isEnabled }
        assertEquals(listOf("PAUSE", "PAUSE"), kic.solver(reg).shifts.map { it.state })
        assertEquals(listOf(true, true), listOf(start, stop).map { it.isEnabled })
        assertEquals(app.getColor(R.color.colorBackgroundShiftStatePause), (background.background as ColorDrawable).color)

        stop.performClick()
        waitUntil { !stop.isEnabled }
        assertEquals(listOf("FINISH", "FINISH"), kic.solver(reg).shifts.map { it.state })
        // After FINISH, stop is already off, start is on and pause is off.
        assertEquals(listOf(true, false), listOf(start, pause).map { it.isEnabled })
        assertEquals(emptyList<String>(), kic.problems)
    }

    @Test
    fun oneShiftStateSet() {
        val main = launch()
        // Robolectric records the started intent instead of launching the activity, so the test
        // builds ShiftListActivity from that intent.
        main.requireViewById<View>(R.id.kicBulkSettingsLabel).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ShiftListActivity::class.java.name, intent.component!!.className)
        val list = Robolectric.buildActivity(ShiftListActivity::class.java, intent).setup().get()
            .requireViewById<RecyclerView>(R.id.shiftListRV)
        // the night shift is paused: it can be started or finished
        val night = list.row(1, 2)
        assertEquals("Noční", night.text(R.id.shiftItemName))
        // isOn checks visibility, so this screen shows or hides buttons instead of disabling them:
        // start shown, pause hidden, stop shown.
        assertEquals(listOf(true, false, true), listOf(R.id.shiftItemStartBT, R.id.shiftItemPauseBT, R.id.shiftItemStopBT).map { night.isOn(it) })

        night.requireViewById<View>(R.id.shiftItemStartBT).performClick()
        // row() is called again inside the wait because the rows are rebound after the update.
        waitUntil { list.row(1, 2).isOn(R.id.shiftItemPauseBT) }
        assertEquals(listOf("START", "START"), kic.solver(reg).shifts.map { it.state })

        // Finishing row 0, the first shift, leaves the second shift started.
        list.row(0, 2).requireViewById<View>(R.id.shiftItemStopBT).performClick()
        waitUntil { !list.row(0, 2).isOn(R.id.shiftItemStopBT) }
        assertEquals(listOf("FINISH", "START"), kic.solver(reg).shifts.map { it.state })
        assertEquals(emptyList<String>(), kic.problems)
    }

    @Test
    fun reporterCalledAndMessagedButNotWithAnEmptyMessage() {
        val list = launch().requireViewById<RecyclerView>(R.id.incidentListRV)

        list.row(0, 2).requireViewById<View>(R.id.incidentPhoneButton).performClick()
        System.gc() // the toast that shows the answer is made for this request alone
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.kic_calling_to_reporter_successed) }
        // Calling the reporter sets the incident's contact state on the stub to WAITING.
        assertEquals("WAITING", newer.contactState)
        // the list is loaded again, and the row takes the new state's colour
        waitUntil { list.row(0, 2).background() == app.getColor(R.color.colorBackgroundKicContactStateWaiting) }

        // Whitespace alone counts as empty: an error dialog appears instead of a send, which the
        // later count of /message requests confirms.
        writeMessage(list.row(0, 2), "  ")
        assertEquals(app.getString(R.string.error_sending_empty_message), latestDialog().message())
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        writeMessage(list.row(0, 2), " Jedeme k vám ")
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.kic_sending_message_to_reporter_successed) }
        // The call left an OUT event with an empty message, and the sent text arrives trimmed of
        // its surrounding spaces.
        assertEquals(listOf("OUT" to "", "OUT" to "Jedeme k vám"), newer.events.map { it.direction to it.message })
        assertEquals("CONTACTED", newer.contactState)
        // A single /message request means the blank attempt never left the app.
        assertEquals(1, kic.requests.count { it.path.endsWith("/message") })
        assertEquals(emptyList<String>(), kic.problems)
    }

    @Test
    fun incidentDetailWithItsEvents() {
        // The first event is a minute old; the second has no date, an empty text and OUT
        // direction, and it is listed first in the detail, where it shows as kic_message_nodata.
        kic.addEvent(older, "Výtah stojí ve 3. patře", time = Date(System.currentTimeMillis() - 60_000))
        kic.addEvent(older, "", direction = "OUT", state = "WAITING")
        val main = launch()
        // Row 1 holds older, the incident dated an hour back.
        main.requireViewById<RecyclerView>(R.id.incidentListRV).row(1, 2).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(IncidentDetailActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.kic_incident_detail), detail.title)
        assertEquals("Nejede výtah", detail.window.decorView.text(R.id.incidentMessageTV))

        val events = detail.requireViewById<RecyclerView>(R.id.eventListRV)
        assertEquals(app.getString(R.string.kic_message_nodata), events.row(0, 2).text(R.id.eventMessageTV))
        assertEquals("Eva Malá (+420777000111)", events.row(0, 2).text(R.id.eventContactTV))
        assertEquals("Výtah stojí ve 3. patře", events.row(1, 2).text(R.id.eventMessageTV))
        assertEquals(emptyList<String>(), kic.problems)
    }

    @Test
    fun reporterMessagedFromTheIncidentDetail() {
        val main = launch()
        main.requireViewById<RecyclerView>(R.id.incidentListRV).row(1, 2).performClick()
        val detail = Robolectric.buildActivity(IncidentDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val events = detail.requireViewById<RecyclerView>(R.id.eventListRV)
        // The message is written only after the detail has requested its events from the stub.
        waitUntil { kic.requests.any { it.path.endsWith("/events") } }

        writeMessage(detail.window.decorView, "Technik je na cestě")
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.kic_sending_message_to_reporter_successed) }
        assertEquals(listOf("OUT" to "Technik je na cestě"), older.events.map { it.direction to it.message })
        // the events are loaded again with the sent message
        assertEquals("Technik je na cestě", events.row(0, 1).text(R.id.eventMessageTV))
        assertEquals(emptyList<String>(), kic.problems)
    }

    @Test
    fun refusedRequestShownAsError() {
        // Saving a subscription key the stub does not accept makes it refuse every request.
        configure("SUB-OLD")
        val activity = launch()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = latestDialog()
        assertEquals(app.getString(R.string.kic_api_error), dialog.message())
        assertEquals(app.getString(R.string.kic_data_error), activity.requireViewById<View>(R.id.shiftWorkerErrorView).text(R.id.errorViewErrorTV))
        // dismissed with Back, the next refusal is shown again
        dialog.cancel()
        pull(activity.requireViewById(R.id.incidentListRefreshLayout))
        // The new dialog must be another instance and must be showing, so a refusal after a
        // cancelled dialog is still reported.
        waitUntil { latestDialog() !== dialog && latestDialog().isShowing }
        // Every request, the pull's included, was refused with 401 for the wrong key alone.
        assertTrue(kic.requests.all { it.status == 401 && it.problems == listOf("wrong subscription key") })
    }
}
