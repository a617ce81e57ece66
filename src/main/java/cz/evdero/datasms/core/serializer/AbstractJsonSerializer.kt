/*
 * Gives Gson serializers a shared helper that adds a string property to a JsonObject only when its
 * value is non-null, and logs the key it skips.
 */
package cz.evdero.datasms.core.serializer

import com.google.gson.JsonObject
import com.google.gson.JsonSerializer

import timber.log.Timber

abstract class AbstractJsonSerializer<T> : JsonSerializer<T> {

    fun addValueToJson(key: String, value: String?, toJson: JsonObject) {
        if (value == null) {
            Timber.d("Hodnota je NULL. Klic %s se nebude pridavat do JSON objektu", key)
            return
        } else {
            toJson.addProperty(key, value)
        }
    }
}
