// Shared steps of starting the program and registering it through the wizard as a user does, with
// the stand-ins of stubs/server: for the registration and start tests, the start driver and any test
// that needs a registered device. Runs under Robolectric on its main thread.
package cz.evdero.datasms.registration

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Looper
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.dashboard.DashboardActivity
import cz.evdero.datasms.activities.invitation.InvitationActivity
import cz.evdero.datasms.activities.registration.RegistrationActivity
import cz.evdero.datasms.activities.registration.fragments.CheckIdentityRegistrationFragment
import cz.evdero.datasms.activities.registration.fragments.FinishRegistrationFragment
import cz.evdero.datasms.activities.registration.fragments.ProtectedSettingsRegistrationFragment
import cz.evdero.datasms.activities.registration.fragments.WelcomeRegistrationFragment
import cz.evdero.datasms.data.datasource.UrlLocalDataSource
import cz.evdero.datasms.data.model.ConfigurationFactory
import cz.evdero.datasms.stubs.MxServerStub
import cz.evdero.datasms.stubs.PushStub
import cz.evdero.datasms.stubs.waitUntil
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/**
 * A getter, because Robolectric gives every test a new application.
 */
private val app get() = RuntimeEnvironment.getApplication()

/**
 * The phone as a user has it: the app's own server URL setting pointed at [mx] (call it first in a
 * test: the app builds its Retrofit once, on first use), a SIM, and (with [smsApp]) an SMS app.
 */
fun preparePhone(mx: MxServerStub, smsApp: Boolean = true) {
    // Written through the app's own data source into the same preferences file, so the app reads
    // it as a user setting; it has to be there before the app builds its server client.
    UrlLocalDataSource((app as ConfigurationFactory).getConfigurationData(),
        app.getSharedPreferences("SIMPLE_REPOSITORY", Context.MODE_PRIVATE)).serverUrl = mx.serverUrl
    // One active SIM in slot 0 that is ready and has an operator; without it the Welcome page
    // refuses to go on.
    shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
        SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setDisplayName("Operator")
            .setIccId("8942000000000000001").buildSubscriptionInfo())
    shadowOf(app.getSystemService(TelephonyManager::class.java)).apply {
        setSimState(TelephonyManager.SIM_STATE_READY)
        setSimOperator("23001")
        setSimOperatorName("Operator")
    }
    if (smsApp) installSmsApp()
}

/** An SMS app that takes smsto: links. */
fun installSmsApp() {
    val smsApp = ComponentName("com.example.sms", "com.example.sms.ComposeActivity")
    shadowOf(app.packageManager).addActivityIfNotPresent(smsApp)
    // Implicit intents passed to startActivity resolve only to filters with CATEGORY_DEFAULT;
    // without this filter nothing takes an smsto: SENDTO.
    shadowOf(app.packageManager).addIntentFilterForActivity(smsApp,
        IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("smsto") })
}

/** Runs what the main looper has due within a second of the device's clock (dialogs, pager, posts). */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Sets up the activity [intent] starts, as the system does. */
fun follow(intent: Intent?): ActivityController<out Activity> {
    // A null intent, or one without an explicit component, fails here with a message.
    val component = checkNotNull(intent?.component) { "no activity started" }
    // The intent is passed on so the activity sees its extras; setup() runs it through to resumed
    // and visible.
    return Robolectric.buildActivity(Class.forName(component.className).asSubclass(Activity::class.java), intent).setup()
}

/**
 * Starts the program as its launcher icon does: the launcher screen asks for its permissions, the
 * user grants them, and the screen it leads to is set up and returned (wizard or dashboard).
 */
fun launchApp(): ActivityController<out Activity> {
    val launcher = Robolectric.buildActivity(InvitationActivity::class.java).setup()
    // Only when the launcher asked for permissions; the grant is recorded before the result
    // arrives, so the activity's own checks see it.
    shadowOf(launcher.get()).lastRequestedPermission?.let { request ->
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        launcher.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }
    // The launcher has to route and finish; a launcher that stays means it went nowhere.
    check(launcher.get().isFinishing) { "the launcher stayed" }
    val next = follow(shadowOf(app).nextStartedActivity)
    // Later reads of nextStartedActivity would otherwise return this intent.
    shadowOf(app).clearNextStartedActivities() // the permission request's
    launcher.pause().stop().destroy()
    return next
}

/** The wizard's page shown. */
val RegistrationActivity.page: Fragment?
    get() = supportFragmentManager.findFragmentByTag("f${mBinding.registrationPager.currentItem}")

/** The title the shown wizard page reads. */
val RegistrationActivity.pageTitle: String
    get() = page?.view?.findViewById<TextView>(R.id.registrationTitle)?.text.toString()

/** Taps the wizard's button (Next, Check identity, Finish). */
fun RegistrationActivity.next() {
    mBinding.registrationNextButton.performClick()
    // Lets the page change and any dialog it opens happen before the caller looks.
    settle()
}

/** Taps [which] (DialogInterface.BUTTON_POSITIVE ...) of the dialog shown last; returns its title. */
fun clickDialog(which: Int): String {
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    // getLatestDialog also returns a dialog that was already dismissed.
    check(dialog.isShowing) { "no dialog shown" }
    // Read before the click, which dismisses the dialog.
    val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()
    dialog.getButton(which).performClick()
    settle()
    return title
}

/**
 * From the launcher through the pages Welcome (SIM check) and ProtectedSettings (its dialog: the
 * power settings opened) to CheckIdentity, whose tap sends the registration. Returns the wizard,
 * waiting for the server. Needs [preparePhone] and a token (PushStub.newToken) first.
 */
fun startRegistration(): ActivityController<RegistrationActivity> {
    @Suppress("UNCHECKED_CAST")
    val wizard = launchApp() as ActivityController<RegistrationActivity>
    val activity = wizard.get()
    check(activity.page is WelcomeRegistrationFragment) { "first page ${activity.page}" }
    activity.next()
    check(activity.page is ProtectedSettingsRegistrationFragment) { "second page ${activity.page}" }
    activity.next()
    clickDialog(DialogInterface.BUTTON_POSITIVE)
    // Reading nextStartedActivity also removes it, so the SMS intent is the next one seen later.
    checkNotNull(shadowOf(app).nextStartedActivity) { "power settings not opened" }
    check(activity.page is CheckIdentityRegistrationFragment) { "third page ${activity.page}" }
    activity.next()
    return wizard
}

/**
 * The server's challenge: waits for the registration at [mx] and the key the app stored, lets the
 * server accept it and the push reach the app. Returns the SMS the app hands to the SMS app (an
 * Intent SENDTO smsto:<number> with the token in sms_body), or null when it could not.
 */
fun challenge(mx: MxServerStub, push: PushStub): Intent? {
    val keyFile = File(app.filesDir, "communication_aes.key")
    // the app stores its new key once the server took the registration
    fun newKey() = keyFile.takeIf { it.length() == 16L }?.readBytes()
        ?.takeIf { key -> mx.registrations.any { it.key == null } && mx.registrations.none { it.key.contentEquals(key) } }
    // A key counts as new only when it is 16 bytes long, some registration at the server has no
    // key yet and no registration already holds these bytes, so a key from an earlier registration
    // is never accepted again.
    waitUntil { newKey() != null }
    mx.acceptRegistration(newKey()!!)
    // The push that reaches the app is what makes it start the SMS.
    push.deliverAll()
    // Null when nothing was started or the start was not a SENDTO, as happens without an SMS app.
    return shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SENDTO }
}

/**
 * The whole registration as a user does it, from the launcher to the dashboard: [preparePhone], a
 * token from [push], the wizard's pages, the SMS with the server's token (the SMS app in front
 * meanwhile), REGISTERED and CONFIGURATION pushed, the wizard back in front on its Finish page, and
 * Finish. Call it first in a test. Returns the dashboard, set up (resumed).
 */
fun registerThroughWizard(mx: MxServerStub, push: PushStub): DashboardActivity {
    preparePhone(mx)
    push.newToken()
    return finishRegistration(mx, push, startRegistration())
}

/** The rest of [registerThroughWizard] once [wizard] sent the registration ([startRegistration]). */
fun finishRegistration(mx: MxServerStub, push: PushStub, wizard: ActivityController<RegistrationActivity>): DashboardActivity {
    val sms = checkNotNull(challenge(mx, push)) { "no SMS sent" }
    // The SMS app comes to the front, so the wizard goes to the background.
    wizard.pause().stop()
    // The number is the scheme-specific part of smsto:<number>.
    check(mx.receiveSms(sms.data!!.schemeSpecificPart, sms.getStringExtra("sms_body")!!)) { "the server refused the SMS" }
    // Exactly two pushes: REGISTERED and then CONFIGURATION.
    check(push.deliverAll() == 2) { "REGISTERED and CONFIGURATION expected" }
    // The app brings its wizard, still in the task below the SMS app, back to the front.
    val back = checkNotNull(shadowOf(app).nextStartedActivity) { "the wizard was not brought back" }
    check(back.component?.className == RegistrationActivity::class.java.name &&
        back.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0) { "not the wizard brought to front: $back" }
    // What bringing the wizard back to the front does to it.
    wizard.restart().resume()
    settle()
    val activity = wizard.get()
    check(activity.page is FinishRegistrationFragment) { "last page ${activity.page}" }
    activity.next()
    check(activity.isFinishing) { "the wizard stayed" }
    val dashboard = follow(shadowOf(app).nextStartedActivity)
    // Destroyed only after the dashboard is set up, as the system does once the next activity
    // shows.
    wizard.pause().stop().destroy()
    return dashboard.get() as DashboardActivity
}
