/*
 * Checks that the launch screen depends on registration state. A fresh install opens the
 * registration wizard on its welcome page, with the welcome title. Once the registration manager
 * records a completed registration, the same launch opens the dashboard instead.
 */
package cz.evdero.datasms.start

import cz.evdero.datasms.MyApplication
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.dashboard.DashboardActivity
import cz.evdero.datasms.activities.registration.RegistrationActivity
import cz.evdero.datasms.activities.registration.fragments.WelcomeRegistrationFragment
import cz.evdero.datasms.registration.launchApp
import cz.evdero.datasms.registration.page
import cz.evdero.datasms.registration.pageTitle
import cz.evdero.datasms.service.IncomingFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallOpensTheWizardARegisteredOneTheDashboard() {
        // Confirms that the sandbox runs the app's own application class and not a default one.
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        val wizard = launchApp().get() as RegistrationActivity
        assertTrue(wizard.page is WelcomeRegistrationFragment)
        assertEquals(wizard.getString(R.string.registration_title_welcome), wizard.pageTitle)

        // completed as RegistrationFacade completes it on REGISTERED
        Robolectric.buildService(IncomingFirebaseMessagingService::class.java).create().get()
            .mRegistrationManager.setRegistrationCompleted()
        // This is the same launch call as before, and only the stored registration state has
        // changed, so the different activity comes from that state.
        assertTrue(launchApp().get() is DashboardActivity)
    }
}
