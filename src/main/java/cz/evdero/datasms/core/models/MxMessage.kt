/*
 * Builds the records this client sends to its server: registrations, receive and read
 * confirmations, rejections, delivery reports and outgoing email or phone messages. The
 * constructor is private, so instances come only from the companion factories. Each factory sets
 * the type, stamps the current millisecond time and fills the other fields its kind needs.
 * convert() then turns the filled fields into a JSONObject with a fixed channel "F". Fields that
 * no factory sets (encKey, attachments, attachmentNames) have to be assigned on the instance
 * before convert() is called.
 */
package cz.evdero.datasms.core.models

import cz.evdero.datasms.core.tools.GeneralUtils
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Only the companion factories can call this constructor, so every instance starts with a type
 * set.
 */
class MxMessage private constructor() {
    @JvmField
    var type: Type? = null
    var dataId: String? = null
    var lineId: String? = null
    @JvmField
    var time: Long? = null
    @JvmField
    var message: String? = null
    @JvmField
    var refId: String? = null
    @JvmField
    var languageCode: String? = null
    @JvmField
    var toNumber: String? = null
    @JvmField
    var toEmail: String? = null
    @JvmField
    var encKey: String? = null
    @JvmField
    var attachments: String? = null
    @JvmField
    var attachmentNames: String? = null

    /**
     * Returns null only when org.json throws JSONException while building. Some JSON keys differ
     * from the field names: toEmail is written as "toMail" and languageCode as "lng".
     */
    fun convert(): JSONObject? {
        val mxMessage = JSONObject()
        try {
            mxMessage.put("channel", "F")
            // type must be non-null. A null type throws NullPointerException, and the
            // JSONException handler below does not catch it.
            mxMessage.put("type", type!!.id)
            // org.json drops a key when it is put with a null value. A null dataId, lineId, time,
            // message or refId is therefore left out, not written as JSON null.
            mxMessage.put("dataId", dataId)
            mxMessage.put("lineId", lineId)
            mxMessage.put("time", time)
            mxMessage.put("message", message)
            mxMessage.put("refId", refId)
            // Only a null check here and for languageCode, so an empty string is still written.
            if (encKey != null) {
                mxMessage.put("encKey", encKey)
            }
            if (languageCode != null) {
                mxMessage.put("lng", languageCode)
            }
            // Empty strings are skipped as well as nulls. For example, createEmailMessage sets
            // toNumber to "", so its JSON carries "toMail" and no "toNumber" key.
            if (toNumber != null && toNumber!!.isNotEmpty()) {
                mxMessage.put("toNumber", toNumber)
            }
            if (toEmail != null && toEmail!!.isNotEmpty()) {
                mxMessage.put("toMail", toEmail)
            }
            if (attachments != null && attachments!!.isNotEmpty()) {
                mxMessage.put("attachments", attachments)
            }
            if (attachmentNames != null && attachmentNames!!.isNotEmpty()) {
                mxMessage.put("attachmentNames", attachmentNames)
            }
        } catch (e: JSONException) {
            Timber.e(e, "nepodarilo se vytvorit MxMessage json")
            return null
        }
        // the encryption key is left out of the logged copy
        val loggedJson = JSONObject(mxMessage.toString())
        // The key is removed from a reparsed copy, so the returned mxMessage keeps its encKey.
        loggedJson.remove("encKey")
        Timber.d("mxJson = %s", loggedJson.toString())
        return mxMessage
    }

    override fun toString(): String {
        return "MxMessage{" +
                "type=" + type +
                ", dataId='" + dataId + '\'' +
                ", lineId='" + lineId + '\'' +
                ", time=" + time +
                ", message='" + message + '\'' +
                ", refId='" + refId + '\'' +
                ", languageCode='" + languageCode + '\'' +
                ", toNumber='" + toNumber + '\'' +
                ", toEmail='" + toEmail + '\'' +
                ", encKey='" + encKey + '\'' +
                '}'
    }

    /**
     * id is the number written to the JSON "type" key. The values are not consecutive, so ordinal
     * must not be used in its place.
     */
    enum class Type(@JvmField var id: Int) {
        INCOMING(0), CONFIRM(1), REJECT(2), READED(4), PARTIAL_CONFIRM(8), REGISTRATION(9), PUSH_DR(16);
    }

    companion object {
        /**
         * dataId carries the FCM key. lineId and message are empty strings, so their keys are
         * still written. The "lng" key appears only when languageCode is non-null.
         */
        @JvmStatic
        fun createRegistrationMessageInSpecificLanguage(clientRefId: String?, languageCode: String?, fcmKey: String?): MxMessage {
            val mxMessage = MxMessage()
            mxMessage.type = Type.REGISTRATION
            mxMessage.dataId = fcmKey
            mxMessage.lineId = ""
            mxMessage.time = GeneralUtils.getMillisTimestamp()
            mxMessage.message = ""
            mxMessage.refId = clientRefId
            mxMessage.languageCode = languageCode
            return mxMessage
        }

        /**
         * Also of type REGISTRATION. The new FCM key goes in dataId and the old one in message. No
         * language is set, so no "lng" key is written.
         */
        @JvmStatic
        fun createReRegistrationMessage(clientRefId: String?, oldFCMKey: String?, newFCMKey: String?): MxMessage {
            val mxMessage = MxMessage()
            mxMessage.type = Type.REGISTRATION
            mxMessage.dataId = newFCMKey
            mxMessage.lineId = ""
            mxMessage.time = GeneralUtils.getMillisTimestamp()
            mxMessage.message = oldFCMKey
            mxMessage.refId = clientRefId
            return mxMessage
        }

        /**
         * This factory and the PUSH_DR, REJECT, PARTIAL_CONFIRM and READED ones below differ only
         * in type. Each writes an empty message and carries lineId, refId and the FCM key as
         * dataId.
         */
        @JvmStatic
        fun createConfirmReceiveMessage(lineId: String?, refId: String?, fcmKey: String?): MxMessage {
            val mxMessage = MxMessage()
            mxMessage.type = Type.CONFIRM
            mxMessage.dataId = fcmKey
            mxMessage.lineId = lineId
            mxMessage.time = GeneralUtils.getMillisTimestamp()
            mxMessage.message = ""
            mxMessage.refId = refId
            return mxMessage
        }

        @JvmStatic
        fun createPushDR(lineId: String?, refId: String?, fcmKey: String?): MxMessage {
            val mxMessage = MxMessage()
            mxMessage.type = Type.PUSH_DR
            mxMessage.dataId = fcmKey
            mxMessage.lineId = lineId
            mxMessage.time = GeneralUtils.getMillisTimestamp()
            mxMessage.message = ""
            mxMessage.refId = refId
            return mxMessage
        }

        @JvmStatic
        fun createNotDeliveredMessage(lineId: String?, refId: String?, fcmKey: String?): MxMessage {
            val mxMessage = MxMessage()
            mxMessage.type = Type.REJECT
            mxMessage.dataId = fcmKey
            mxMessage.lineId = lineId
            mxMessage.time = GeneralUtils.getMillisTimestamp()
            mxMessage.message = ""
            mxMessage.refId = refId
            return mxMessage
        }

        @JvmStatic
        fun createPartialConfirmReceiveMessage(lineId: String?, refId: String?, fcmKey: String?): MxMessage {
            val mxMessage = MxMessage()
            mxMessage.type = Type.PARTIAL_CONFIRM
            mxMessage.dataId = fcmKey
            mxMessage.lineId = lineId
            mxMessage.time = GeneralUtils.getMillisTimestamp()
            mxMessage.message = ""
            mxMessage.refId = refId
            return mxMessage
        }

        @JvmStatic
        fun createConfirmReadMessage(lineId: String?, refId: String?, fcmKey: String?): MxMessage {
            val mxMessage = MxMessage()
            mxMessage.type = Type.READED
            mxMessage.dataId = fcmKey
            mxMessage.lineId = lineId
            mxMessage.time = GeneralUtils.getMillisTimestamp()
            mxMessage.message = ""
            mxMessage.refId = refId
            return mxMessage
        }

        /**
         * toNumber is set to "", which convert() skips, so only the email address is sent as the
         * target.
         */
        @JvmStatic
        fun createEmailMessage(lineId: String?, messageText: String?, refId: String?, toEmail: String?, fcmKey: String?): MxMessage {
            val mxMessage = MxMessage()
            mxMessage.type = Type.INCOMING
            mxMessage.dataId = fcmKey
            mxMessage.lineId = lineId
            mxMessage.time = GeneralUtils.getMillisTimestamp()
            mxMessage.message = messageText
            mxMessage.refId = refId
            mxMessage.toEmail = toEmail
            mxMessage.toNumber = ""
            return mxMessage
        }

        /**
         * The mirror of createEmailMessage: toEmail is "", so only "toNumber" is written.
         */
        @JvmStatic
        fun createPhoneMessage(lineId: String?, messageText: String?, refId: String?, phoneNumber: String?, fcmKey: String?): MxMessage {
            val mxMessage = MxMessage()
            mxMessage.type = Type.INCOMING
            mxMessage.dataId = fcmKey
            mxMessage.lineId = lineId
            mxMessage.time = GeneralUtils.getMillisTimestamp()
            mxMessage.message = messageText
            mxMessage.refId = refId
            mxMessage.toNumber = phoneNumber
            mxMessage.toEmail = ""
            return mxMessage
        }
    }
}
