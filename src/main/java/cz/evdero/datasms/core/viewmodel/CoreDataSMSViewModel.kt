/*
 * Gives activities access to device and SIM state held by the application manager, and builds the
 * list of runtime permissions the app core requests. init must be called with an activity so that
 * the manager, added as a lifecycle observer, follows that activity's lifecycle. The state
 * properties are read from the manager on each access rather than cached. Change listeners are
 * added to and removed from the manager directly.
 */
package cz.evdero.datasms.core.viewmodel

import android.Manifest
import android.os.Build

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import cz.evdero.datasms.core.managers.ApplicationManager

import java.beans.PropertyChangeListener

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CoreDataSMSViewModel @Inject constructor(
    private val mApplicationManager: ApplicationManager
) : ViewModel() {
    fun init(activity: FragmentActivity) {
        activity.lifecycle.addObserver(mApplicationManager)
    }

    /**
     * @return true if sim card is inserted in the phone, false otherwise
     */
    val isSimCardInserted: Boolean
        get() = mApplicationManager.isSimCardInserted


    /**
     * @return true if the SIM card has changed
     */
    val isSimChanged: Boolean
        get() = mApplicationManager.isSimChanged

    /**
     * Builds a new array on each call. POST_NOTIFICATIONS is appended only on TIRAMISU and above,
     * so older devices get five entries and newer ones six.
     */
    fun getCorePermissions(): Array<String> {
        val permissionsListBuilder: MutableList<String> = ArrayList()
        permissionsListBuilder.add(Manifest.permission.INTERNET)
        permissionsListBuilder.add(Manifest.permission.ACCESS_NETWORK_STATE)
        permissionsListBuilder.add(Manifest.permission.READ_CONTACTS)
        permissionsListBuilder.add(Manifest.permission.VIBRATE)
        permissionsListBuilder.add(Manifest.permission.READ_PHONE_STATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsListBuilder.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        return permissionsListBuilder.toTypedArray()
    }

    val isAirplaneModeOn: Boolean
        get() = mApplicationManager.isAirplaneModeOn

    fun addPropertyChangeListener(listener: PropertyChangeListener) {
        mApplicationManager.addPropertyChangeListener(listener)
    }

    fun removePropertyChangeListener(listener: PropertyChangeListener?) {
        mApplicationManager.removePropertyChangeListener(listener)
    }
}
