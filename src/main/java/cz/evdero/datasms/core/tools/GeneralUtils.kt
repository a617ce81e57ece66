/*
 * Collects static string, hex and clock helpers that Java code can call through JvmStatic.
 */
package cz.evdero.datasms.core.tools

import kotlin.jvm.JvmStatic

@Suppress("DEPRECATION")
object GeneralUtils {

    @JvmStatic
    fun getMillisTimestamp(): Long = System.currentTimeMillis()

    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        val hexArray = "0123456789ABCDEF".toCharArray()
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, which maps to "FF"
            // instead of a negative array index.
            val v = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = hexArray[v shr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }

    @JvmStatic
    @Deprecated("Pouzijte standardni funkci v kotlinu")
    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }

    /**
     * Maps an empty string to null and returns any other value unchanged.
     */
    @JvmStatic
    fun getNullString(str: String?): String? {
        var returned: String? = null
        if (str != null && !str.isEmpty()) {
            returned = str
        }
        return returned
    }

    @JvmStatic
    @JvmOverloads
    fun checkNullString(str: String?, defaultValue: String? = "null"): String {
        var result = str
        if (result == null) {
            // With the one-argument overload the fallback is the text "null". An explicit null
            // default throws here when str is also null.
            result = defaultValue!!
        }
        return result
    }

    @JvmStatic
    fun getNonNullString(str: String?): String {
        var returned = ""
        str?.let { returned = it }
        return returned
    }
}
