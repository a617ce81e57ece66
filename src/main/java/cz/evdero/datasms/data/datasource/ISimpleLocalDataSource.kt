/*
 * Declares a key-value store: typed getters that take a fallback for missing keys, a single setter
 * that accepts any value, and deletion by key.
 */
package cz.evdero.datasms.data.datasource

interface ISimpleLocalDataSource {
    fun getValueAsString(key: String): String?
    fun getValueAsMap(key: String): Map<String, String>
    fun getValueAsStringSet(key: String, defVal: Set<String> = setOf()): Set<String>
    fun getValueAsInt(key: String, defVal: Int): Int
    fun getValueAsBoolean(key: String, defVal: Boolean): Boolean
    fun getValueAsLong(key: String, defVal: Long): Long
    fun setValue(key: String, value: Any)
    fun deleteValue(key: String)
}
