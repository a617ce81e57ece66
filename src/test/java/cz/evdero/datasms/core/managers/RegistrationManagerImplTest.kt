/*
 * Checks when RegistrationManagerImpl reports that registration is needed. It should be needed on
 * a new install, after the active SIM's ICC ID changes and after the server URL version changes,
 * but not while airplane mode is on. manager() builds a fresh instance each time over the same
 * SIMPLE_REPOSITORY preferences and the real airplane-mode setting, so completion saved by one
 * instance is read back by the next.
 */
package cz.evdero.datasms.core.managers

import android.content.Context
import android.provider.Settings
import android.telephony.SubscriptionManager
import cz.evdero.datasms.core.data.datasource.local.AirplaneModeLocalDataSource
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource
import cz.evdero.datasms.data.datasource.UrlLocalDataSource
import cz.evdero.datasms.data.model.ConfigurationData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class RegistrationManagerImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("SIMPLE_REPOSITORY", Context.MODE_PRIVATE)
    private val airplaneMode = AirplaneModeLocalDataSource(context.contentResolver)

    /**
     * Runs before each test so that a SIM with a known ICC ID is active; tests that call insertSim
     * again replace it with another.
     */
    @Before
    fun insertSim() = insertSim("8942000000000000001")

    private fun insertSim(iccId: String) {
        val info = SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0)
            .setDisplayName("Operator").setIccId(iccId).buildSubscriptionInfo()
        // setActiveSubscriptionInfos sets the shadow's whole list, so after a second call only the
        // new SIM is active.
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(info)
    }

    /**
     * urlVersion is ConfigurationData's first argument; building managers with different values is
     * how the last test changes the server configuration.
     */
    private fun manager(urlVersion: Int = 1) = RegistrationManagerImpl(
        SimManagerImpl(context, SimpleLocalDataSource(prefs), airplaneMode),
        UrlLocalDataSource(ConfigurationData(urlVersion, "https://sms-server.example:443/v2", null, "REF", "1.0"), prefs),
        SimpleLocalDataSource(prefs),
        airplaneMode
    )

    @Test
    fun neededForNewInstallButNotOnceCompleted() {
        val manager = manager()
        assertTrue(manager.isNeedRegistration)
        manager.setRegistrationCompleted()
        assertFalse(manager.isNeedRegistration)
        // A new instance must still see the completion, so it has to be persisted and not only
        // held in memory.
        assertFalse(manager().isNeedRegistration)
    }

    @Test
    fun neededAfterSimChangeExceptInAirplaneMode() {
        manager().setRegistrationCompleted()
        insertSim("8942000000000000002")
        assertTrue(manager().isNeedRegistration)
        // With the changed SIM still present, airplane mode alone turns the need off.
        Settings.Global.putInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        assertFalse(manager().isNeedRegistration)
    }

    @Test
    fun neededAfterServerUrlVersionChange() {
        manager(urlVersion = 1).setRegistrationCompleted()
        assertTrue(manager(urlVersion = 2).isNeedRegistration)
    }
}
