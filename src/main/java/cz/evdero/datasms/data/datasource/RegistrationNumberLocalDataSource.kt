/*
 * Exposes a registration number kept in shared preferences as a readable and writable property,
 * backed by a string delegate that is given only its key.
 */
package cz.evdero.datasms.data.datasource

import android.content.SharedPreferences
import cz.evdero.datasms.data.delegate.getDelegates
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegistrationNumberLocalDataSource @Inject constructor(sharedPreferences: SharedPreferences) {

    var registrationNumber by sharedPreferences.getDelegates().string(key = "SP_REGISTRATION_NUMBER_ID")

}
