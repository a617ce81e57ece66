/*
 * Persists a registration flag in shared preferences that defaults to false. Callers read it
 * through a read-only property and change it only through the two methods, which log and then set
 * it to true or false.
 */
package cz.evdero.datasms.data.datasource

import android.content.SharedPreferences
import cz.evdero.datasms.data.delegate.getDelegates
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class RegistrationLocalDataSource @Inject constructor(sharedPreferences: SharedPreferences) {

    private var _registered by sharedPreferences.getDelegates().boolean(false, "REGISTERED")

    val registered: Boolean
        get() = _registered

    fun registrationDone() {
        Timber.d("Registrace dokoncena")
        _registered = true
    }

    fun notRegistered() {
        Timber.d("Registrace zrusena")
        _registered = false
    }

}
