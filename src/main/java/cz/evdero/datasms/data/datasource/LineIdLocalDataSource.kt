/*
 * Stores a line identifier in shared preferences under a fixed key, using a string delegate with
 * an empty-string default, and the public property only forwards reads and writes.
 */
package cz.evdero.datasms.data.datasource

import android.content.SharedPreferences
import cz.evdero.datasms.data.delegate.getDelegates
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LineIdLocalDataSource @Inject constructor(preferences: SharedPreferences) {

    private var _lineId by preferences.getDelegates().string("", "LINE_ID")

    var lineId: String
        get() = _lineId
        set(value) {
            _lineId = value
        }
}
