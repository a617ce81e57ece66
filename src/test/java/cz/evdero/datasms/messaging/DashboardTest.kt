/*
 * Drives the dashboard of a device registered through MessagingDevice. Conversations pushed from
 * MxServerStub must be listed newest first, and a swipe must remove one only after its dialog is
 * confirmed. The action bar, its overflow popup and the new-conversation button must follow the
 * roles and module URLs the server sends. Views are found by walking the window's view tree. Each
 * tap is checked through the intent Robolectric records as the next started activity. After each
 * test the device is closed, which closes the server stub.
 */
package cz.evdero.datasms.messaging

import android.content.DialogInterface
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.about.AboutActivity
import cz.evdero.datasms.activities.kic.KICActivity
import cz.evdero.datasms.activities.openWeb.OpenWebActivity
import cz.evdero.datasms.activities.selectcontact.SelectContactActivity
import cz.evdero.datasms.activities.settings.SettingsActivity
import cz.evdero.datasms.registration.clickDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val kicUrl = "http://127.0.0.1:1/kic"
    private val webUrl = "http://127.0.0.1:1/portal"
    /**
     * The second test expects these roles to show the new-conversation button and the KIC and WEB
     * menu items; the URLs are what those items must pass on.
     */
    private val device = MessagingDevice(roles = setOf("CAN_CREATE_CONVERSATION", "KIC_MODULE_ENABLED", "WEB_MODULE_ENABLED"),
        moduleUrls = mapOf("kicModule" to kicUrl, "zabbixModule" to "http://127.0.0.1:1/zabbix", "webModule" to webUrl)).register()
    private val mx = device.mx
    private val dashboard = device.dashboard
    private val list = dashboard.findViewById<RecyclerView>(R.id.dashboard_conversations)

    @After
    fun stop() = device.close()

    /** The menu of the action bar. */
    private fun actionMenu(): Menu {
        // Recursive search: an ActionMenuView yields itself, a ViewGroup yields the menus of all
        // its children, and any other view yields none. single() then fails unless exactly one
        // action menu is on screen.
        fun View.menus(): List<ActionMenuView> = if (this is ActionMenuView) listOf(this)
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).menus() } }.orEmpty()
        return dashboard.window.decorView.menus().single().menu
    }

    /** The list of the popup the overflow item opens. */
    private fun overflowItems(): ListView {
        // Same walk as for the action menu, over the content view of the latest popup window
        // Robolectric tracks, so it must run right after the overflow item opens its popup.
        fun View.lists(): List<ListView> = if (this is ListView) listOf(this)
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).lists() } }.orEmpty()
        return shadowOf(device.app).latestPopupWindow.contentView.lists().single()
    }

    private fun titles(menu: Menu) = (0 until menu.size()).map { menu.getItem(it).title.toString() }

    /**
     * Reads the sender name of every row, waiting on each row's view holder in turn through row.
     */
    private fun names() = (0 until list.adapter!!.itemCount).map { list.row(it).text(R.id.from_label) }

    @Test
    fun conversationsNewestFirstAndSwipeDeletesAfterConfirmation() {
        mx.sendMessage("Dobrý den", fromName = "Eva", fromPhone = "+420777000111")
        val jan = mx.sendMessage("Ahoj", fromName = "Jan", fromPhone = "+420777000222")
        mx.sendMessage("Ještě dotaz", fromName = "Eva", fromPhone = "+420777000111")
        device.push.deliverAll()
        // Eva's second message makes her conversation the newest, so it sits above Jan's; the
        // registration's conversation comes last.
        await { names() == listOf("Eva", "Jan", "MX") } // MX: the registration's message
        assertEquals("Ještě dotaz", list.row(0).text(R.id.message_label))

        // Row 1 is Jan's conversation; cancelling with the negative button must leave all three
        // rows in place.
        list.swipe(list.row(1))
        clickDialog(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf("Eva", "Jan", "MX"), names())
        list.swipe(list.row(1))
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        await { names() == listOf("Eva", "MX") }
        // Deleting the conversation also deletes its messages, so Jan's message id no longer
        // resolves in the database.
        assertNull(device.db { device.messages.getMessage(jan) })

        val empty = dashboard.findViewById<View>(R.id.dashboard_empty_layout).findViewById<View>(R.id.errorViewErrorTV)
        assertEquals(View.GONE, empty.visibility)
        // Deletes the two remaining rows from the top, waiting until the count is 1 and then 0;
        // only with no rows left does the empty view show.
        for (left in 1 downTo 0) {
            list.swipe(list.row(0))
            clickDialog(DialogInterface.BUTTON_POSITIVE)
            await { list.adapter!!.itemCount == left }
        }
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun menuAndNewConversationFollowConfigurationAndRoles() {
        val fab = dashboard.findViewById<FloatingActionButton>(R.id.dashboard_new_conversation)
        assertFalse(fab.isOrWillBeHidden)
        fab.performClick()
        assertEquals(SelectContactActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)

        val menu = actionMenu()
        // Overflow is the title of the item that opens the popup holding the remaining entries.
        assertEquals(listOf("KIC", "WEB", "Overflow"), titles(menu))
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        val kic = shadowOf(dashboard).nextStartedActivity
        assertEquals(KICActivity::class.java.name, kic.component!!.className)
        assertEquals(kicUrl, kic.getStringExtra("server_url"))
        menu.performIdentifierAction(menu.getItem(1).itemId, 0)
        val web = shadowOf(dashboard).nextStartedActivity
        assertEquals(OpenWebActivity::class.java.name, web.component!!.className)
        assertEquals(webUrl, web.getStringExtra("url"))
        // Reopens the overflow popup for each entry, because clicking an entry closes it; position
        // 0 must start Settings and position 1 About.
        for ((position, screen) in listOf(SettingsActivity::class.java, AboutActivity::class.java).withIndex()) {
            menu.performIdentifierAction(menu.getItem(2).itemId, 0)
            val overflow = overflowItems()
            assertEquals(listOf("Settings", "About"), (0 until overflow.adapter.count).map { (overflow.adapter.getItem(it) as MenuItem).title.toString() })
            overflow.performItemClick(null, position, 0)
            assertEquals(screen.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        }

        // the server takes the roles away and the modules with them
        mx.roles = setOf("WEB_MODULE_ENABLED")
        mx.moduleUrls = mapOf("webModule" to webUrl)
        // The new configuration reaches the app as a push, so it takes effect only after
        // deliverAll.
        mx.sendConfiguration()
        device.push.deliverAll()
        // Without CAN_CREATE_CONVERSATION and the KIC role, the button hides and the KIC item
        // goes; Settings and About then sit in the menu itself, with no Overflow item.
        await { fab.isOrWillBeHidden && titles(actionMenu()) == listOf("WEB", "Settings", "About") }
        // problems holds only what the server found wrong since registration, so errors made
        // during the wizard do not count here.
        assertTrue(device.problems.isEmpty())
    }
}
