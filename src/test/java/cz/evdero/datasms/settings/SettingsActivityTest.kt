package cz.evdero.datasms.settings

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import cz.evdero.datasms.MyApplication
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.dashboard.DashboardActivity
import cz.evdero.datasms.activities.settings.SettingsActivity
import cz.evdero.datasms.activities.settings.SettingsFragment
import cz.evdero.datasms.core.entity.Message
import cz.evdero.datasms.core.managers.SettingsManager
import cz.evdero.datasms.service.IncomingFirebaseMessagingService
import cz.evdero.datasms.stubs.waitUntil
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Gives WorkManager a fresh instance for this test's application (an earlier test's would keep that
 * test's application), configured as the application configures it, in the application's main
 * process, which Robolectric's application info leaves unnamed. Undo it after the test with
 * WorkManagerImpl.setDelegate(null).
 */
fun useWorkManagerOf(app: MyApplication) = WorkManagerImpl.setDelegate(WorkManagerImpl(app,
    Configuration.Builder(app.workManagerConfiguration).setDefaultProcessName(app.packageName).build()))

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    // Taken when the test instance is built, before any test changes it.
    private val defaultLocale = Locale.getDefault()
    private lateinit var controller: ActivityController<SettingsActivity>

    /**
     * The JVM-wide default locale is set by the language choice, and WorkManager's instance is
     * static: the next test starts from the old locale and no instance.
     */
    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
        // Drops the instance useWorkManagerOf set, so the next test starts without one.
        WorkManagerImpl.setDelegate(null)
    }

    private fun launch(): SettingsFragment {
        controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        return fragment()
    }

    private fun fragment() =
        controller.get().supportFragmentManager.findFragmentById(R.id.settings) as SettingsFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the [position]th row of the list in the dialog shown last. */
    private fun chooseInLatestDialog(position: Int) {
        val list: ListView = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // performItemClick needs the row view; getView with no view to reuse builds one.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        idle()
    }

    @Test
    fun chosenLanguageIsStoredAndShownHereAndOnTheDashboardBehind() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // In the default English before any choice.
        assertEquals("Conversations", dashboard.get().title)
        // Behind the settings screen, as it is once settings opens over it.
        dashboard.pause().stop()

        launch().findPreference<Preference>("pref_app_language")!!.performClick()
        chooseInLatestDialog(1) // Čeština; the activity is recreated

        // -1 as the default so a missing preference fails instead of passing.
        assertEquals(1, app.getSharedPreferences("SIMPLE_REPOSITORY", Context.MODE_PRIVATE)
            .getInt(SettingsManager.PREF_LANGUAGE_POSITION, -1))
        assertEquals("Nastavení", controller.get().title)
        assertEquals("Uchovávat zprávy", fragment().findPreference<Preference>("pref_message_lifetime")!!.title)
        assertEquals("Čeština", fragment().findPreference<Preference>("pref_app_language")!!.summary)

        // Back: the dashboard behind is recreated in the new language
        controller.pause().stop().destroy()
        // Returns to the front the way the dashboard does after Back.
        dashboard.restart().resume()
        idle()
        assertEquals("Konverzace", dashboard.get().title)
    }

    @Test
    fun chosenMessageLifetimeIsTheOneTheExpiryUses() {
        useWorkManagerOf(app)
        // The application's own conversation manager and message DAO, as injected into its push service;
        // the database is not used on the main thread.
        val service = Robolectric.buildService(IncomingFirebaseMessagingService::class.java).create().get()
        val io = Executors.newSingleThreadExecutor()
        // A 5-second limit, so a stuck query fails the test instead of hanging it.
        fun <T> db(block: () -> T): T = io.submit(block).get(5, TimeUnit.SECONDS)
        val now = System.currentTimeMillis()
        val ids = db {
            // One message 2 days old and one 1 hour old: with a one-day lifetime only the first is
            // past the cutoff.
            listOf(now - TimeUnit.DAYS.toMillis(2), now - TimeUnit.HOURS.toMillis(1)).map {
                // The "mx" id includes the timestamp, so the two messages never share an id.
                val message = Message.createIncomingMessage("mx$it", "", "text", null, it, "n")
                service.mConversationManager.saveMessage(message, "jan@example.cz", null, "Jan", "me@example.cz")
                message.id
            }
        }

        launch().findPreference<ListPreference>("pref_message_lifetime")!!.performClick()
        idle() // the fragment shows the list's dialog
        chooseInLatestDialog(1) // One day

        service.mConversationManager.deleteOldMessages()

        // Deletion may still be running when deleteOldMessages returns, so the first message's
        // absence is polled.
        waitUntil { db { service.mMessageDao.getMessage(ids[0]) } == null }
        assertNotNull(db { service.mMessageDao.getMessage(ids[1]) })
        io.shutdown()
    }

    @Test
    fun protectedAppsOpensTheVendorPowerScreen() {
        val vendorScreen = ComponentName("com.huawei.systemmanager",
            "com.huawei.systemmanager.optimize.process.ProtectActivity")
        // Registered so the vendor's power screen resolves and can be started.
        shadowOf(app.packageManager).addActivityIfNotPresent(vendorScreen)

        launch().findPreference<Preference>("pref_protected_app")!!.performClick()

        assertEquals(vendorScreen, shadowOf(controller.get()).nextStartedActivity.component)
    }

    @Test
    fun protectedAppsSaysSoWhereNoSettingsScreenOpens() {
        // Makes starting an intent that no activity resolves throw, as a device does; the app has
        // to catch it and say so.
        shadowOf(app).checkActivities(true)

        launch().findPreference<Preference>("pref_protected_app")!!.performClick()

        // Nothing was started, because no settings screen resolved.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        assertEquals(app.getString(cz.evdero.datasms.core.R.string.error_open_protected_settings),
            ShadowToast.getTextOfLatestToast())
    }
}
