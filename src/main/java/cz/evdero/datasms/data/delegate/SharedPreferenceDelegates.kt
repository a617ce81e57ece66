/*
 * Builds Kotlin property delegates backed by one SharedPreferences instance. Each typed factory
 * passes a key, a default, and a matching getter and setter to delegate. The resulting delegate
 * reads the stored value on every get and writes it through an editor on every set.
 */
package cz.evdero.datasms.data.delegate

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferenceDelegates(private val preferences: SharedPreferences) {

    /**
     * getString can return null, so the lambda falls back to the default; stringSet does the same
     * with getStringSet.
     */
    fun string(default: String = "", key: String) =
        delegate(default, key, { k, d -> getString(k, d) ?: d }, SharedPreferences.Editor::putString)

    fun int(default: Int, key: String) = delegate(default, key, SharedPreferences::getInt, SharedPreferences.Editor::putInt)

    fun boolean(default: Boolean, key: String) =
        delegate(default, key, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

    fun stringSet(default: Set<String> = emptySet(), key: String) =
        delegate(default, key, { k, d -> getStringSet(k, d) ?: d }, SharedPreferences.Editor::putStringSet)

    private fun <T> delegate(
        default: T,
        key: String,
        getter: SharedPreferences.(String, T) -> T,
        setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
    ): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = preferences.getter(key, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            // apply() writes in the background and reports no error, unlike commit().
            preferences.edit().setter(key, value).apply()
        }
    }
}
