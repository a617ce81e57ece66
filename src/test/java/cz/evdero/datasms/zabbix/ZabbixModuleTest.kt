package cz.evdero.datasms.zabbix

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.dashboard.DashboardActivity
import cz.evdero.datasms.activities.zabbix.ZabbixActivity
import cz.evdero.datasms.activities.zabbix.ZabbixMessageDetailActivity
import cz.evdero.datasms.registration.follow
import cz.evdero.datasms.registration.registerThroughWizard
import cz.evdero.datasms.stubs.MxServerStub
import cz.evdero.datasms.stubs.PushStub
import cz.evdero.datasms.stubs.ZabbixServerStub
import cz.evdero.datasms.stubs.idleMain
import cz.evdero.datasms.stubs.retrofitAsOnDevice
import cz.evdero.datasms.stubs.waitUntil
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Alerts pushed through the app's server from the Zabbix stand-in, listed, opened and answered. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class ZabbixModuleTest {

    private val push = PushStub()
    private val mx = MxServerStub(push).start()
    private val zabbix = ZabbixServerStub(mx).start()
    private lateinit var dashboard: DashboardActivity

    /** A registered device whose configuration (CONFIGURATION push) points the zabbix module at the stand-in. */
    @Before
    fun register() {
        // This must run before registration, which is the first use of Retrofit here, so that the
        // app's callbacks land on the main thread. The class-level Config gives this class its own
        // sandbox for that.
        retrofitAsOnDevice()
        // Set before registering, so that the CONFIGURATION push sent after REGISTERED already
        // carries the module. configurationXml turns zabbixModule into id zabbix with role and
        // names ZABBIX, which is the menu title that openList looks for and the list title checked
        // below.
        mx.moduleUrls = mapOf("zabbixModule" to zabbix.url)
        dashboard = registerThroughWizard(mx, push)
    }

    @After
    fun stop() {
        zabbix.close()
        mx.close()
    }

    /** Delivers the queued pushes as FCM does, off the main thread. */
    private fun receive() {
        thread { push.deliverAll() }.join()
        idleMain()
    }

    /** The alert list, opened from the dashboard's module menu. */
    private fun openList(): ZabbixActivity {
        val toolbar = dashboard.window.decorView as ViewGroup
        // Returns null while the toolbar shows no such item, so waitUntil can poll it.
        fun item() = toolbar.descendants.filterIsInstance<ActionMenuItemView>().singleOrNull { it.itemData.title == "ZABBIX" }
        waitUntil { item() != null }
        item()!!.performClick()
        return follow(shadowOf(dashboard).nextStartedActivity).get() as ZabbixActivity
    }

    /** The alerts' text views once the list shows [count] rows. */
    private fun ZabbixActivity.rows(count: Int): List<TextView> {
        val list = findViewById<RecyclerView>(R.id.zabbixRV)
        // Waits for both the item count and a bound view holder at each position, because rows
        // exist only after the RecyclerView has laid them out.
        waitUntil { list.adapter!!.itemCount == count && (0 until count).all { list.findViewHolderForAdapterPosition(it) != null } }
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(R.id.message_label) }
    }

    /** Unread alerts are shown in bold. */
    private val TextView.bold get() = typeface?.style == Typeface.BOLD

    /** Taps the alert's row and shows its detail once loaded. */
    private fun openDetail(list: ZabbixActivity, row: TextView): ZabbixMessageDetailActivity {
        (row.parent.parent as View).performClick()
        val detail = follow(shadowOf(list).nextStartedActivity).get() as ZabbixMessageDetailActivity
        // The test takes the enabled acknowledge button as the sign that the detail has finished
        // loading.
        waitUntil { detail.findViewById<View>(R.id.zabbixAcknowledgeBtn).isEnabled }
        return detail
    }

    @Test
    fun pushedAlertIsListedOpenedAndAcknowledgedWithNote() {
        zabbix.raise("1001", "Disk full on db1")
        receive()
        // Keeps the two alerts' times apart, so the newest-first order checked below does not
        // depend on a tie.
        Thread.sleep(5)
        val newer = zabbix.raise("1002", "CPU load on web2")
        // A chat message that is not from zabbix, sent inline; the list below holds only the two
        // alerts.
        mx.sendMessage("plain chat", fromName = "Jan", textAsFile = false)
        receive()

        val list = openList()
        assertEquals("ZABBIX", list.title)
        val rows = list.rows(2)
        assertEquals(listOf("CPU load on web2", "Disk full on db1"), rows.map { it.text.toString() })
        assertEquals(listOf(true, true), rows.map { it.bold })

        val detail = openDetail(list, rows[0])
        assertEquals("CPU load on web2", detail.findViewById<TextView>(R.id.zabbixMessageTV).text.toString())
        detail.findViewById<View>(R.id.zabbixAcknowledgeBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.window!!.decorView as ViewGroup).descendants.filterIsInstance<EditText>().single().setText("Checking the web farm")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The answer arrives asynchronously, so the test polls for a toast before reading it.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Pozadavek uspesne odeslan", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Checking the web farm"), newer.acknowledged)
        assertEquals(listOf(200 to null), zabbix.requests.map { it.status to it.problem })
        // Only the acknowledged newer alert, first in the list, loses its bold.
        assertEquals(listOf(false, true), list.rows(2).map { it.bold })
    }

    @Test
    fun unknownEventIsRefusedAndTheRefusalShown() {
        // an alert the Zabbix server has no event for
        mx.sendZabbix("999", "Stale alert")
        receive()

        val list = openList()
        val detail = openDetail(list, list.rows(1)[0])
        detail.findViewById<View>(R.id.zabbixCloseBtn).performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Pozadavek se napodarilo odeslat", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(404 to "unknown event 999"), zabbix.requests.map { it.status to it.problem })
    }
}
