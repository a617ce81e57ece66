/*
 * Turns an MxMessage into the JSON object sent onward. The object gets a fixed channel "F", the
 * message type id and the time, then the token and line id from the two local data sources, then
 * each optional message field only when it is non-null. Both data sources must be set through the
 * injected constructor before serialize runs, because the lateinit reads in serialize throw
 * otherwise.
 */
package cz.evdero.datasms.core.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import cz.evdero.datasms.core.models.MxMessage
import cz.evdero.datasms.core.tools.GeneralUtils
import cz.evdero.datasms.data.datasource.FirebaseTokenLocalDataSource
import cz.evdero.datasms.data.datasource.LineIdLocalDataSource

import java.lang.reflect.Type

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class MxMessageJsonSerializer() : AbstractJsonSerializer<MxMessage>() {

    lateinit var mFirebaseTokenLocalDataSource: FirebaseTokenLocalDataSource
    lateinit var lineIdLocalDataSource: LineIdLocalDataSource

    /**
     * The injectable constructor fills both lateinit fields. An instance built with the empty
     * constructor throws UninitializedPropertyAccessException as soon as serialize reads the
     * token.
     */
    @Inject
    constructor(mFirebaseTokenLocalDataSource: FirebaseTokenLocalDataSource,
                lineIdLocalDataSource: LineIdLocalDataSource) : this() {
        this.mFirebaseTokenLocalDataSource = mFirebaseTokenLocalDataSource
        this.lineIdLocalDataSource = lineIdLocalDataSource
    }

    override fun serialize(src: MxMessage?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) {
            throw IllegalStateException("MxMessage je null!")
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("channel", "F")
        // Throws NullPointerException if the message has no type.
        jsonObject.addProperty("type", src.type!!.id)
        jsonObject.addProperty("time", src.time)

        addValueToJson("dataId", mFirebaseTokenLocalDataSource.token, jsonObject)
        // getNonNullString turns a null line id into an empty string, so lineId is always written,
        // unlike the other optional keys.
        addValueToJson("lineId", GeneralUtils.getNonNullString(lineIdLocalDataSource.lineId), jsonObject)
        addValueToJson("message", src.message, jsonObject)
        addValueToJson("refId", src.refId, jsonObject)
        addValueToJson("lng", src.languageCode, jsonObject)
        addValueToJson("toNumber", src.toNumber, jsonObject)
        addValueToJson("toMail", src.toEmail, jsonObject)
        addValueToJson("encKey", src.encKey, jsonObject)
        // only the keys are logged, the values contain the token and the encryption key
        Timber.d("Sestaveny JSON s klici: %s", jsonObject.keySet())
        return jsonObject
    }
}
