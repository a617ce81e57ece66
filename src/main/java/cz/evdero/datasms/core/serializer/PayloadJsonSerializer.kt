/*
 * Maps a Payload onto a flat JSON object of seven string properties and leaves out any property
 * whose value is null. A null payload throws IllegalStateException instead of producing JSON null,
 * and the finished object is logged.
 */
package cz.evdero.datasms.core.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import cz.evdero.datasms.core.models.Payload

import java.lang.reflect.Type

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class PayloadJsonSerializer @Inject constructor() : AbstractJsonSerializer<Payload>() {

    override fun serialize(src: Payload?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) {
            throw IllegalStateException("Payload je null!")
        }
        val jsonObject = JsonObject()
        addValueToJson("protoVer", src.protoVer, jsonObject)
        addValueToJson("clientSystem", src.clientSystem, jsonObject)
        addValueToJson("clientVersion", src.clientVersion, jsonObject)
        addValueToJson("keyId", src.keyId, jsonObject)
        addValueToJson("regNumber", src.regNumber, jsonObject)
        addValueToJson("nonce", src.nonce, jsonObject)
        addValueToJson("data", src.data, jsonObject)
        // Logs the complete JSON text with its values, not only the key set.
        Timber.d("Sestaveny JSON: %s", jsonObject.toString())
        return jsonObject
    }
}
