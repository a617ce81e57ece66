/*
 * Defines one serializable message record whose kind is set by an integer type code, plus
 * companion factories that fill in that code and the fields each kind uses. Some serialized names
 * differ from the property names: fcmKey is written as dataId, languageCode as lng and toEmail as
 * toMail. Every factory leaves channel at "F" and time at its default. The registration and
 * token-change factories both use type 9 and differ only in whether message carries an old token.
 */
package cz.evdero.datasms.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The time default is evaluated per construction, so each instance built without an explicit time
 * gets the current epoch milliseconds at that moment. In the same way, message defaults to an
 * empty string while the optional routing and attachment fields default to null.
 */
@Serializable
data class MxMessage(
    @SerialName("channel")
    val channel: String = "F",
    @SerialName("type")
    val type: Int,
    @SerialName("dataId")
    val fcmKey: String,
    @SerialName("lineId")
    val lineId: String,
    @SerialName("time")
    val time: Long = System.currentTimeMillis(),
    @SerialName("message")
    val message: String = "",
    @SerialName("refId")
    val refId: String,
    @SerialName("lng")
    val languageCode: String? = null,
    @SerialName("toNumber")
    val toNumber: String? = null,
    @SerialName("toMail")
    val toEmail: String? = null,
    @SerialName("encKey")
    val encKey: String? = null,
    @SerialName("attachments")
    val attachments: String? = null,
    @SerialName("attachmentNames")
    val attachmentNames: String? = null,
) {
    /**
     * These codes are private, so code outside this class gets them only through the factories
     * below or by passing a raw Int to the public constructor.
     */
    companion object {
        private const val MESSAGE_TYPE_INCOMING = 0
        private const val MESSAGE_TYPE_CONFIRM = 1
        private const val MESSAGE_TYPE_REJECT = 2
        private const val MESSAGE_TYPE_READ_CONFIRM = 4
        private const val MESSAGE_TYPE_PARTIAL_CONFIRM = 8
        private const val MESSAGE_TYPE_REGISTRATION = 9
        private const val MESSAGE_TYPE_PUSH_DR = 16

        /**
         * Only the four required fields are set, so message stays "" and every optional field
         * stays null.
         */
        fun createPushDR(
            lineId: String,
            refId: String,
            fcmKey: String,
        ): MxMessage =
            MxMessage(
                type = MESSAGE_TYPE_PUSH_DR,
                lineId = lineId,
                refId = refId,
                fcmKey = fcmKey,
            )

        /**
         * Registration has no line, so lineId is an empty string, not null. The message field
         * stays "", which is what tells it apart from the token-change message of the same type.
         */
        fun createRegistrationMessage(
            refId: String,
            languageCode: String,
            fcmKey: String,
            encKey: String,
        ): MxMessage =
            MxMessage(
                type = MESSAGE_TYPE_REGISTRATION,
                lineId = "",
                refId = refId,
                languageCode = languageCode,
                fcmKey = fcmKey,
                encKey = encKey,
            )

        // The previous token travels in the message field.
        fun createFirebaseTokenChangeMessage(
            refId: String,
            oldFcmKey: String,
            newFcmKey: String,
            encKey: String,
        ): MxMessage =
            MxMessage(
                type = MESSAGE_TYPE_REGISTRATION,
                lineId = "",
                refId = refId,
                fcmKey = newFcmKey,
                message = oldFcmKey,
                encKey = encKey,
            )

        /**
         * This factory and the next three share one shape and set the same fields. They differ
         * only in the type code: 1 here, then 2, 8 and 4.
         */
        fun createMessageDelivered(
            lineId: String,
            refId: String,
            fcmKey: String,
        ): MxMessage =
            MxMessage(
                refId = refId,
                lineId = lineId,
                type = MESSAGE_TYPE_CONFIRM,
                fcmKey = fcmKey,
            )

        fun createNotDeliveredMessage(
            lineId: String,
            refId: String,
            fcmKey: String,
        ): MxMessage =
            MxMessage(
                refId = refId,
                lineId = lineId,
                type = MESSAGE_TYPE_REJECT,
                fcmKey = fcmKey,
            )

        fun createPartialConfirmReceiveMessage(
            lineId: String,
            refId: String,
            fcmKey: String,
        ): MxMessage =
            MxMessage(
                refId = refId,
                lineId = lineId,
                type = MESSAGE_TYPE_PARTIAL_CONFIRM,
                fcmKey = fcmKey,
            )

        fun createConfirmReadMessage(
            lineId: String,
            refId: String,
            fcmKey: String,
        ): MxMessage =
            MxMessage(
                refId = refId,
                lineId = lineId,
                type = MESSAGE_TYPE_READ_CONFIRM,
                fcmKey = fcmKey,
            )

        /**
         * Uses the same incoming type 0 as the number variant. toNumber is set to an empty string
         * rather than left null, so both recipient fields are always filled.
         */
        fun createToEmailMessage(
            lineId: String,
            message: String,
            refId: String,
            toEmail: String,
            fcmKey: String,
        ): MxMessage =
            MxMessage(
                type = MESSAGE_TYPE_INCOMING,
                lineId = lineId,
                message = message,
                refId = refId,
                toEmail = toEmail,
                toNumber = "",
                fcmKey = fcmKey,
            )

        /**
         * Mirrors the email factory with the roles swapped: toEmail becomes "" and toNumber
         * carries the recipient.
         */
        fun createToNumberMessage(
            lineId: String,
            message: String,
            refId: String,
            toNumber: String,
            fcmKey: String,
        ): MxMessage =
            MxMessage(
                type = MESSAGE_TYPE_INCOMING,
                lineId = lineId,
                message = message,
                refId = refId,
                toNumber = toNumber,
                toEmail = "",
                fcmKey = fcmKey,
            )
    }
}
