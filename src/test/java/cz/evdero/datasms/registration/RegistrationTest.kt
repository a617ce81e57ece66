package cz.evdero.datasms.registration

import android.content.Context
import android.content.DialogInterface
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.view.View
import android.widget.TextView
import cz.evdero.datasms.activities.registration.RegistrationActivity
import cz.evdero.datasms.activities.registration.fragments.CheckIdentityRegistrationFragment
import cz.evdero.datasms.activities.registration.fragments.WelcomeRegistrationFragment
import cz.evdero.datasms.core.R
import cz.evdero.datasms.data.datasource.LineIdLocalDataSource
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource
import cz.evdero.datasms.service.IncomingFirebaseMessagingService
import cz.evdero.datasms.stubs.MxServerStub
import cz.evdero.datasms.stubs.PushStub
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val push = PushStub()
    /**
     * The zabbixModule URL is configured here so that the first test can find it in the app's
     * configuration manager.
     */
    private val mx = MxServerStub(push, moduleUrls = mapOf("zabbixModule" to "http://127.0.0.1:1/zabbix")).start()
    /**
     * This is the same preferences file that preparePhone writes the server URL to, which is where
     * the registration number and line id are stored.
     */
    private val prefs = app.getSharedPreferences("SIMPLE_REPOSITORY", Context.MODE_PRIVATE)
    /**
     * The service is built on first use, so only tests that inspect manager state create it.
     */
    private val service by lazy { Robolectric.buildService(IncomingFirebaseMessagingService::class.java).create().get() }

    @After
    fun stop() = mx.close()

    @Test
    fun registersFromLauncherToDashboardThenSendsANewToken() {
        registerThroughWizard(mx, push)

        // single() asserts the server holds exactly one registration.
        val reg = mx.registrations.single()
        assertTrue(reg.registered)
        val challenge = mx.sentMessages.values.single { it["messageType"]?.jsonPrimitive?.content == "REGISTRATION_MESSAGE" }
        assertEquals(listOf(Triple(null, mx.smsNumber, challenge["smsText"]?.jsonPrimitive?.content)), mx.sms)
        assertEquals(push.token, reg.fcmToken)
        assertEquals(reg.regNumber, RegistrationNumberLocalDataSource(prefs).registrationNumber)
        assertEquals(reg.lineId, LineIdLocalDataSource(prefs).lineId)
        assertFalse(service.mRegistrationManager.isNeedRegistration)
        assertEquals("http://127.0.0.1:1/zabbix", service.mConfigurationManager.getZabbixServerURL())
        assertTrue(service.mRolesLocalDataSource.canCreateConversation())

        // a new token while registered: the server learns it with a new key, which the next push uses
        val old = push.token
        // A new token while registered makes the app send a TYPE_REGISTRATION event whose message
        // field holds the old token, after which the server's record holds the new token.
        val token = push.newToken()
        assertEquals(MxServerStub.TYPE_REGISTRATION, mx.events.last().type)
        assertEquals(old, mx.events.last().field("message"))
        assertEquals(token, reg.fcmToken)
        val id = mx.sendMessage("po zmene tokenu", fromPhone = "+420777000111")
        push.deliverAll()
        // A message sent after the change is confirmed first with PUSH_DR and then with DELIVERED.
        assertEquals(listOf(MxServerStub.TYPE_PUSH_DR, MxServerStub.TYPE_DELIVERED), mx.confirmations(id))
        assertEquals(emptyList<String>(), mx.problems)
    }

    @Test
    fun afterASimChangeTheLauncherLeadsToTheWizardThatRegistersAgain() {
        // The first dashboard is finished, and a subscription with another id and ICCID replaces
        // the active one.
        registerThroughWizard(mx, push).finish()
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(0).setDisplayName("Operator")
                .setIccId("8942000000000000002").buildSubscriptionInfo())

        // startRegistration checks that the launcher now leads to the Welcome page again.
        val dashboard = finishRegistration(mx, push, startRegistration())

        assertFalse(dashboard.isFinishing)
        // There are two registration records, both registered: the old SIM's and the new SIM's.
        assertEquals(listOf(true, true), mx.registrations.map { it.registered })
        assertFalse(service.mRegistrationManager.isNeedRegistration)
        assertEquals(emptyList<String>(), mx.problems)
    }

    @Test
    fun withoutSimTheWizardStaysOnWelcome() {
        // preparePhone is not called, so there is no active SIM and the wizard is the launcher's
        // target.
        val wizard = launchApp().get() as RegistrationActivity
        fun nextShows(): CharSequence {
            wizard.next()
            // The dialog's message is read before the dialog is confirmed and closed.
            val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
            clickDialog(DialogInterface.BUTTON_POSITIVE)
            return message
        }
        assertEquals(app.getString(R.string.missing_sim_card), nextShows())
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        // With both problems present, the airplane-mode message is shown, so that check comes
        // before the SIM check.
        assertEquals(app.getString(R.string.airplane_mode_on), nextShows())
        assertTrue(wizard.page is WelcomeRegistrationFragment)
    }

    @Test
    fun tokenSmsThatCannotBeSentIsReportedAndRetried() {
        // Without an SMS app, no activity takes the smsto intent.
        preparePhone(mx, smsApp = false)
        push.newToken()
        val wizard = startRegistration().get()
        assertEquals(View.VISIBLE, wizard.mBinding.registrationProgressLayout.visibility)

        // no SMS app: the token cannot go out, nothing is registered, the wizard reports it
        assertEquals(null, challenge(mx, push))
        settle()
        assertTrue(mx.sms.isEmpty() && mx.registrations.none { it.registered })
        assertTrue(service.mRegistrationManager.isNeedRegistration)
        assertEquals(app.getString(cz.evdero.datasms.R.string.chyba_registrace), clickDialog(DialogInterface.BUTTON_POSITIVE))

        // with an SMS app, Retry on the same page registers
        installSmsApp()
        // Confirming the error dialog keeps the wizard on the CheckIdentity page with its progress
        // shown again.
        assertTrue(wizard.page is CheckIdentityRegistrationFragment)
        assertEquals(View.VISIBLE, wizard.mBinding.registrationProgressLayout.visibility)
        val sms = challenge(mx, push)!!
        assertTrue(mx.receiveSms(sms.data!!.schemeSpecificPart, sms.getStringExtra("sms_body")!!))
        push.deliverAll()
        assertFalse(service.mRegistrationManager.isNeedRegistration)
        // Two registrations are recorded: the failed attempt and the retried one.
        assertEquals(2, mx.registrations.size)
    }

    @Test
    fun notRegisteredPushLeadsBackToTheWizard() {
        val dashboard = registerThroughWizard(mx, push)

        // The server drops the registration and pushes the notice to the app.
        mx.cancelRegistration()
        push.deliverAll()
        settle()

        assertTrue(service.mRegistrationManager.isNeedRegistration)
        assertEquals(app.getString(R.string.error_not_registered_title), clickDialog(DialogInterface.BUTTON_POSITIVE))
        // Confirming the not-registered dialog finishes the dashboard and starts the wizard on its
        // Welcome page.
        assertTrue(dashboard.isFinishing)
        val wizard = follow(shadowOf(app).nextStartedActivity).get() as RegistrationActivity
        assertTrue(wizard.page is WelcomeRegistrationFragment)
    }
}
