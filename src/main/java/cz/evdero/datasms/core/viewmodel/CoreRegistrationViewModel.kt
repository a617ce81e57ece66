/*
 * Reports registration state as the negation of the registration manager's needs-registration
 * flag, read on every access rather than cached.
 */
package cz.evdero.datasms.core.viewmodel

import androidx.lifecycle.ViewModel

import cz.evdero.datasms.core.managers.RegistrationManager

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CoreRegistrationViewModel @Inject constructor(private val mRegistrationManager: RegistrationManager) : ViewModel() {
    /**
     * Is user registered?
     */
    val isRegistered: Boolean
        get() = !mRegistrationManager.isNeedRegistration
}
