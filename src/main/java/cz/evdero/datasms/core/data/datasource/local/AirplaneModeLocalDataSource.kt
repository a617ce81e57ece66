/*
 * Reads the global airplane-mode setting through the injected ContentResolver, treating any
 * non-zero value as on and a missing setting as off.
 */
package cz.evdero.datasms.core.data.datasource.local

import android.content.ContentResolver
import android.provider.Settings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AirplaneModeLocalDataSource @Inject constructor(private val contentResolver: ContentResolver) {

    fun isAirplaneModeOn(): Boolean = Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
}
