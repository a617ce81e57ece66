/*
 * Keeps the push-messaging token in shared preferences behind a delegate-backed private property,
 * and the public property turns a stored empty string into null.
 */
package cz.evdero.datasms.data.datasource

import android.content.SharedPreferences
import cz.evdero.datasms.data.delegate.getDelegates
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class FirebaseTokenLocalDataSource @Inject constructor(val sharedPreferences: SharedPreferences) {

    private var _token by sharedPreferences.getDelegates().string(key = "FIRABSE_FCM_KEY")

    var token: String?
        get() = if (_token.isNullOrEmpty()) null else _token
        set(token) {
            // A null assignment is ignored, so the stored token cannot be cleared through this
            // setter and the earlier token stays.
            token?.let {
                Timber.d("Nastaveni tokenu firebase %s", it)
                _token = it
            }
        }
}
