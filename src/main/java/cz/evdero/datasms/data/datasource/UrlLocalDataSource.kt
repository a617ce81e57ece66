/*
 * Keeps the server address, a reference id and a server-address version in shared preferences,
 * each falling back to the bundled configuration value. isNewVersionAvailable compares the stored
 * version with the configured one, and updateVersion stores the configured version.
 */
package cz.evdero.datasms.data.datasource

import android.content.SharedPreferences
import cz.evdero.datasms.data.delegate.getDelegates
import cz.evdero.datasms.data.model.ConfigurationData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UrlLocalDataSource @Inject constructor(private val configurationData: ConfigurationData, sharedPreferences: SharedPreferences) {

    private var _version by sharedPreferences.getDelegates().int(configurationData.serverUrlVersion, "SERVER_URL_VERSION")

    var serverUrl by sharedPreferences.getDelegates().string(configurationData.serverUrl, "SERVER_URL")

    var refId by sharedPreferences.getDelegates().string(configurationData.refId, "REF_ID")

    val version: Int
        get() = _version

    fun isNewVersionAvailable(): Boolean {
        // For example, a stored 1 against a configured 2 gives true. When nothing is stored, the
        // fallback equals the configured version, so the result is false.
        return version != configurationData.serverUrlVersion
    }


    fun updateVersion() {
        _version = configurationData.serverUrlVersion
    }

}
