/*
 * Implements the key-value store over shared preferences. setValue picks the typed put that
 * matches the value's runtime type, and each getter passes straight through with the caller's
 * fallback. Maps are flattened into a string set and rebuilt on read by splitting each entry on
 * the same separator.
 */
package cz.evdero.datasms.data.datasource

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SimpleLocalDataSource @Inject constructor(private val preferences: SharedPreferences) : ISimpleLocalDataSource {

    @Suppress("UNCHECKED_CAST")
    override fun setValue(key: String, value: Any) {
        Timber.d("Nastavuji %s hodnotu %s", key, value)
        val edit = preferences.edit()
        // Any other type, Double for example, throws before apply runs, so nothing is written.
        // Elements of a set that are not strings are silently dropped.
        when (value) {
            is Boolean -> edit.putBoolean(key, value)
            is Int -> edit.putInt(key, value)
            is Float -> edit.putFloat(key, value)
            is Long -> edit.putLong(key, value)
            is String -> edit.putString(key, value)
            is Set<*> -> edit.putStringSet(key, value.filterIsInstance(String::class.java).toSet())
            // map entries are stored as "key_;_value" strings
            is Map<*, *> -> edit.putStringSet(key, (value.map { e: Map.Entry<*, *> -> "${e.key}_;_${e.value}" }).toSet())
            else -> throw UnsupportedOperationException()
        }
        // apply commits in the background, but reads made afterwards through the same preferences
        // already see the new value.
        edit.apply()
    }

    override fun getValueAsString(key: String): String? {
        return preferences.getString(key, null)
    }

    override fun getValueAsMap(key: String): Map<String, String> {
        return getValueAsStringSet(key).map {
            // Stored {"a" to "1"} becomes the entry "a_;_1", which splits into ["a", "1"] and
            // gives back the pair a to 1.
            val split = it.split("_;_")
            split[0] to split[1]
        }.toMap()
    }

    override fun getValueAsStringSet(key: String, defVal: Set<String>): Set<String> {
        // Shared preferences return the given default when the key is absent, and that default is
        // non-null, so the assertion holds.
        return preferences.getStringSet(key, defVal)!!
    }

    override fun getValueAsInt(key: String, defVal: Int): Int {
        return preferences.getInt(key, defVal)
    }

    override fun getValueAsBoolean(key: String, defVal: Boolean): Boolean {
        return preferences.getBoolean(key, defVal)
    }

    override fun getValueAsLong(key: String, defVal: Long): Long {
        return preferences.getLong(key, defVal)
    }

    override fun deleteValue(key: String) {
        preferences.edit().remove(key).apply()
    }

}
