/*
 * Base64 helpers using Android's DEFAULT flag, whose encoder inserts line breaks into long output.
 */
package cz.evdero.datasms.data.cipher

import android.util.Base64

fun String.decodeFromBase64(): ByteArray {
    return Base64.decode(this, Base64.DEFAULT)
}

fun ByteArray.encodeToBase64String(): String {
    return Base64.encodeToString(this, Base64.DEFAULT)
}

fun ByteArray.decodeFromBase64(): ByteArray {
    return Base64.decode(this, Base64.DEFAULT)
}
