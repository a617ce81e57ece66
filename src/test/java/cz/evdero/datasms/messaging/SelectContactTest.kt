/*
 * Tests picking a contact for a new conversation under Robolectric: phonebook entries are
 * installed through DeviceContacts, the app is relaunched so its PhonebookSyncWorker copies them,
 * and then the dashboard's new-conversation button opens the contact screen. The helpers drive
 * that screen the way a user would. newConversation follows the started activity, search types
 * into the toolbar's SearchView, shown reads the row labels, and openedChat takes the chat screen
 * the picker started. JUnit builds a fresh instance for each test, so each test gets its own
 * MessagingDevice, which is closed after the test.
 */
package cz.evdero.datasms.messaging

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.chat.ChatActivity
import cz.evdero.datasms.activities.dashboard.DashboardActivity
import cz.evdero.datasms.activities.selectcontact.SelectContactActivity
import cz.evdero.datasms.core.worker.PhonebookSyncWorker
import cz.evdero.datasms.registration.follow
import cz.evdero.datasms.registration.launchApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SelectContactTest {
    private val device = MessagingDevice().register()

    @After
    fun stop() = device.close()

    /** The new-conversation button of a dashboard; returns the contact screen it opens. */
    private fun newConversation(dashboard: DashboardActivity): SelectContactActivity {
        dashboard.findViewById<View>(R.id.dashboard_new_conversation).performClick()
        // nextStartedActivity consumes the intent the dashboard recorded, and follow sets up that
        // activity; the cast throws if the button opened a different screen.
        return follow(shadowOf(dashboard).nextStartedActivity).get() as SelectContactActivity
    }

    private fun SelectContactActivity.search(text: String) {
        // The search field is the action view of the menu item R.id.search, so the walk stops at
        // an ActionMenuView and asks its menu instead of its children; other ViewGroups are
        // searched child by child, and leaf views yield nothing.
        fun View.searchViews(): List<SearchView> = if (this is ActionMenuView) listOfNotNull(menu.findItem(R.id.search)?.actionView as? SearchView)
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).searchViews() } }.orEmpty()
        // single() fails when no SearchView or more than one is found; passing false changes the
        // query text as typing does, without submitting it.
        window.decorView.searchViews().single().setQuery(text, false)
    }

    private fun SelectContactActivity.shown(): List<String> {
        val list = findViewById<RecyclerView>(R.id.selectContactList)
        return (0 until list.adapter!!.itemCount).map { list.row(it).text(R.id.contact_label) }
    }

    /** The conversation id of the chat the contact screen opened (and it closed itself). */
    private fun SelectContactActivity.openedChat(): String {
        // The chat starts asynchronously, so the test waits for it; peek leaves the intent in
        // place for the follow below to consume.
        await { shadowOf(this).peekNextStartedActivity() != null }
        assertTrue(isFinishing)
        val chat = follow(shadowOf(this).nextStartedActivity).get() as ChatActivity
        // The title check ties the opened chat to the contact picked.
        return chat.intent.getStringExtra(ChatActivity.KEY_CONVERSATION_ID)!!.also { assertEquals("Jana Dvořáková", chat.title) }
    }

    @Test
    fun contactFoundInThePhonebookOpensItsConversation() {
        DeviceContacts.install(
            DeviceContacts.Contact(1, "Jana Dvořáková", "+420777111222", "jana@firma.test"),
            DeviceContacts.Contact(2, "Petr Malý", "+420608000333", null),
            DeviceContacts.Contact(3, "Bez spojení", null, null))
        // the app started again copies the phonebook
        val dashboard = launchApp().get() as DashboardActivity
        await { WorkManager.getInstance(device.app).getWorkInfosByTag(PhonebookSyncWorker::class.java.name).get().any { it.state.isFinished } }

        val contacts = newConversation(dashboard)
        // There is one row per phone number or address, not per contact: the first contact gives 2
        // rows and the second gives 1, which makes 3. The contact with neither a number nor an
        // address gives no row.
        await { contacts.shown().size == 3 }
        contacts.search("jana")
        // A name query shows both entries of the matching contact, each labelled by its number or
        // address.
        await { contacts.shown() == listOf("+420777111222", "jana@firma.test") }
        contacts.search("608")
        await { contacts.shown() == listOf("+420608000333") }
        contacts.search("firma")
        // This query matches only the address, not that contact's number.
        await { contacts.shown() == listOf("jana@firma.test") }
        contacts.findViewById<RecyclerView>(R.id.selectContactList).row(0).performClick()
        val conversation = contacts.openedChat()
        // The conversation id is the address on both sides of -BY-.
        assertEquals("jana@firma.test-BY-jana@firma.test", conversation)

        // typed: an invalid entry is refused, a known address reopens its conversation
        val typed = newConversation(dashboard)
        typed.search("jana@")
        typed.findViewById<View>(R.id.selectContactNewChatBT).performClick()
        // An incomplete address is refused with the invalid_contact toast, and no chat opens.
        assertEquals(typed.getString(R.string.invalid_contact), ShadowToast.getTextOfLatestToast())
        typed.search("jana@firma.test")
        typed.findViewById<View>(R.id.selectContactNewChatBT).performClick()
        // Typing the same address reaches the same conversation id as picking it from the list.
        assertEquals(conversation, typed.openedChat())
    }
}
