/*
 * A screen that only passes through. onCreate asks just for the core permissions still missing,
 * and goOn runs either at once or after the permission result. goOn reads the registration state
 * from the core view models, tidies a registered install, opens the next screen and finishes this
 * one.
 */
package cz.evdero.datasms.activities.invitation

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.dashboard.DashboardActivity
import cz.evdero.datasms.activities.registration.RegistrationActivity
import cz.evdero.datasms.core.viewmodel.CoreContactViewModel
import cz.evdero.datasms.core.viewmodel.CoreDataSMSViewModel
import cz.evdero.datasms.core.viewmodel.CoreMessageViewModel
import cz.evdero.datasms.core.viewmodel.CoreRegistrationViewModel
import cz.evdero.datasms.databinding.ActivityInvitationBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Launcher screen: asks for the core permissions, then leads a registered user to the dashboard
 * and anyone else to the registration wizard.
 */
@AndroidEntryPoint
class InvitationActivity : Hilt_InvitationActivity() {

    override fun getActivityTitle(): String = getString(R.string.app_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityInvitationBinding.inflate(layoutInflater).root)
        // Only permissions not yet granted are kept; when all are granted the list is empty.
        val missing = ViewModelProvider(this)[CoreDataSMSViewModel::class.java].getCorePermissions()
            .filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            goOn()
        } else {
            // The request code lets onRequestPermissionsResult pick out this request.
            ActivityCompat.requestPermissions(this, missing.toTypedArray(), PERMISSIONS_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // goOn runs whatever the user answered; the contact sync inside it checks its permission
        // again.
        if (requestCode == PERMISSIONS_REQUEST) goOn()
    }

    private fun goOn() {
        val provider = ViewModelProvider(this)
        if (provider[CoreRegistrationViewModel::class.java].isRegistered) {
            // Housekeeping of a registered install: expired messages go, the phonebook copy is
            // refreshed for contact search.
            provider[CoreMessageViewModel::class.java].deleteOldMessages()
            // Contacts are synced only with READ_CONTACTS granted, since the user may have refused
            // it.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                provider[CoreContactViewModel::class.java].synchronizeContacts()
            }
            startActivity(Intent(this, DashboardActivity::class.java))
        } else {
            startActivity(Intent(this, RegistrationActivity::class.java))
        }
        // Finishing removes this screen from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    companion object {
        private const val PERMISSIONS_REQUEST = 1
    }
}
