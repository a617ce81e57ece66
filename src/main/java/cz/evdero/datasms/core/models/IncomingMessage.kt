/*
 * Holds one incoming message and builds it from a key/value request body. createFromSMS packs a
 * phone number and text into such a body and hands it to the private parse. parse copies each
 * present key into the matching field, picks the message type and module, and clears the plain
 * text when a text id is given. List-valued data (attachments, their names, roles) is kept as one
 * semicolon-separated string and split only when the item getters are read. lateinit fields whose
 * key was absent stay uninitialized, so reading them throws; toString checks each one first.
 */
package cz.evdero.datasms.core.models

import cz.evdero.datasms.core.tools.GeneralUtils
import timber.log.Timber

class IncomingMessage {

    /**
     * Set by parse, either from a case-insensitive match of the messageType value or to NORMAL
     * when that key is missing.
     */
    lateinit var incomingMessageType: IncomingMessageType
    @JvmField
    var smsText: String? = null
    var id: Long? = null
    lateinit var messageId: String
    lateinit var fromEmail: String
    lateinit var fromName: String
    lateinit var fromPhone: String
    lateinit var priority: String
    lateinit var lineId: String
    var message: String? = null
    var messageTextId: String? = null
    @JvmField
    var notificationMessage: String? = null
    lateinit var senderEmail: String
    @JvmField
    var statusReport: String? = null
    @JvmField
    var attachments: String? = null
    @JvmField
    var attachmentNames: String? = null
    private var attachmentPaths: Map<String, String>? = null
    var roles: String? = null
    @JvmField
    var incomingMessageModule: IncomingMessageModule = IncomingMessageModule.DATASMS

    /**
     * The literal <ignore> is turned into null, so callers see it the same as a missing
     * notification text.
     */
    fun getNotificationMessage(): String? {
        if ("<ignore>" == notificationMessage) {
            return null
        }
        return notificationMessage
    }

    // Falls back to the attachment list when no names were sent
    @get:JvmName("getAttachmentNames")
    val attachmentNameItems: Array<String>
        get() {
            // Splitting drops trailing empty pieces, so "a.pdf;b.pdf;" gives two names, and an
            // empty string gives an empty array rather than the fallback. If both attachmentNames
            // and attachments are null, the fallback's !! throws a NullPointerException.
            if (attachmentNames != null) {
                return attachmentNames!!.split(SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            }
            return attachmentItems!!
        }

    val roleItems: Array<String>
        get() {
            // Null or empty roles give an empty array; otherwise "admin;user" becomes [admin,
            // user].
            if (roles != null && roles!!.isNotEmpty()) {
                return roles!!.split(SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            }
            return emptyArray()
        }

    override fun toString(): String {
        return "IncomingMessage{" +
                "incomingMessageModule=" + incomingMessageModule +
                ", incomingMessageType=" + (if (this::incomingMessageType.isInitialized) incomingMessageType else null) +
                ", smsText='" + smsText + '\'' +
                ", id=" + id +
                ", messageId='" + (if (this::messageId.isInitialized) messageId else null) + '\'' +
                ", fromEmail='" + (if (this::fromEmail.isInitialized) fromEmail else null) + '\'' +
                ", fromName='" + (if (this::fromName.isInitialized) fromName else null) + '\'' +
                ", fromPhone='" + (if (this::fromPhone.isInitialized) fromPhone else null) + '\'' +
                ", priority='" + (if (this::priority.isInitialized) priority else null) + '\'' +
                ", lineId='" + (if (this::lineId.isInitialized) lineId else null) + '\'' +
                ", message='" + message + '\'' +
                ", messageTextId='" + messageTextId + '\'' +
                ", notificationMessage='" + notificationMessage + '\'' +
                ", senderEmail='" + (if (this::senderEmail.isInitialized) senderEmail else null) + '\'' +
                ", statusReport='" + statusReport + '\'' +
                ", attachments='" + attachments + '\'' +
                ", attachmentNames='" + attachmentNames + '\'' +
                ", attachmentPaths=" + attachmentPaths +
                ", roles='" + roles + '\'' +
                '}'
    }

    @get:JvmName("getAttachments")
    val attachmentItems: Array<String>?
        get() {
            // Returns null, not an empty array, when no attachment string was set; a trailing
            // separator adds no empty item.
            if (attachments == null) {
                return null
            }
            return attachments!!.split(SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }

    companion object {

        private const val MESSAGE_TYPE_KEY = "messageType"
        private const val MESSAGE_ID_KEY = "messageId"
        private const val SMS_TEXT_KEY = "smsText"
        private const val FROM_EMAIL_KEY = "fromEmail"
        private const val FROM_NAME_KEY = "fromName"
        private const val FROM_PHONE_KEY = "fromPhone"
        private const val MESSAGE_KEY = "message"
        private const val PRIORITY_KEY = "priority"
        private const val LINE_ID_KEY = "lineId"
        private const val REPORT_STATUS_KEY = "reportStatus"
        private const val SENDER_EMAIL_KEY = "senderEmail"
        private const val ROLES_KEY = "roles"
        private const val MESSAGE_TEXT_ID_KEY = "messageTextId"
        private const val ATTACHMENTS_KEY = "attachments"
        private const val ATTACHMENT_NAMES_KEY = "attachmentNames"

        /**
         * Used as a regular expression by the item getters; a semicolon has no special meaning
         * there, so it splits literally.
         */
        private const val SEPARATOR = ";"

        @JvmStatic
        fun createFromSMS(fromPhone: String?, message: String?): IncomingMessage {
            val incomingMessageBody = HashMap<String, String?>()
            incomingMessageBody[MESSAGE_TYPE_KEY] = IncomingMessageType.SMS.keyValue
            incomingMessageBody[FROM_PHONE_KEY] = fromPhone
            incomingMessageBody[MESSAGE_KEY] = message
            return parse(incomingMessageBody)
        }

        private fun parse(requestBody: Map<String, String?>): IncomingMessage {
            val incomingMessage = IncomingMessage()

            if (requestBody.containsKey(MESSAGE_TYPE_KEY)) {
                val incomingMessageType = requestBody[MESSAGE_TYPE_KEY]
                // The comparison ignores case, so a body value of "report_status" selects
                // REPORT_STATUS.
                for (type in IncomingMessageType.entries) {
                    if ((type.keyValue.equals(incomingMessageType, ignoreCase = true))) {
                        incomingMessage.incomingMessageType = type
                        break
                    }
                }
                if (incomingMessage.incomingMessageType === null) {
                    Timber.e("Nepodarilo se rozpoznat incomingMessageType=%s", incomingMessageType)
                }
            } else {
                incomingMessage.incomingMessageType = IncomingMessageType.NORMAL
            }

            if (requestBody.containsKey(SMS_TEXT_KEY)) {
                incomingMessage.smsText = GeneralUtils.checkNullString(requestBody[SMS_TEXT_KEY])
            }

            if (requestBody.containsKey(MESSAGE_ID_KEY)) {
                incomingMessage.messageId = GeneralUtils.checkNullString(requestBody[MESSAGE_ID_KEY])
            }


            if (requestBody.containsKey(FROM_EMAIL_KEY)) {
                incomingMessage.fromEmail = GeneralUtils.checkNullString(requestBody[FROM_EMAIL_KEY])
            }

            // A sender name of zabbix in any letter case routes the message to the ZABBIX module;
            // any other name leaves the DATASMS default.
            if (requestBody.containsKey(FROM_NAME_KEY)) {
                incomingMessage.fromName = GeneralUtils.checkNullString(requestBody[FROM_NAME_KEY])

                if ("zabbix".equals(incomingMessage.fromName, ignoreCase = true)) {
                    Timber.d("Zprava je urcena pro ZABBIX modul")
                    incomingMessage.incomingMessageModule = IncomingMessageModule.ZABBIX
                }
            }

            if (requestBody.containsKey(PRIORITY_KEY)) {
                incomingMessage.priority = GeneralUtils.checkNullString(requestBody[PRIORITY_KEY])
            }

            if (requestBody.containsKey(LINE_ID_KEY)) {
                incomingMessage.lineId = GeneralUtils.checkNullString(requestBody[LINE_ID_KEY])
            }

            if (requestBody.containsKey(FROM_PHONE_KEY)) {
                incomingMessage.fromPhone = GeneralUtils.checkNullString(requestBody[FROM_PHONE_KEY])
            }

            // notificationMessage is copied from message here, before the messageTextId check
            // below may clear message, so the notification keeps the original text.
            if (requestBody.containsKey(MESSAGE_KEY)) {
                incomingMessage.message = GeneralUtils.checkNullString(requestBody[MESSAGE_KEY])
                incomingMessage.notificationMessage = incomingMessage.message
            }

            if (requestBody.containsKey(SENDER_EMAIL_KEY)) {
                incomingMessage.senderEmail = GeneralUtils.checkNullString(requestBody[SENDER_EMAIL_KEY])
            }

            if (requestBody.containsKey(MESSAGE_TEXT_ID_KEY)) {
                incomingMessage.messageTextId = GeneralUtils.checkNullString(requestBody[MESSAGE_TEXT_ID_KEY])
            }

            if (requestBody.containsKey(ROLES_KEY)) {
                // Roles are stored raw, without the checkNullString step the other fields go
                // through.
                incomingMessage.roles = requestBody[ROLES_KEY]
            }

            // The status report is read from the reportStatus key only for REPORT_STATUS messages;
            // for other types that key is ignored.
            if (IncomingMessageType.REPORT_STATUS == incomingMessage.incomingMessageType) {
                incomingMessage.statusReport = GeneralUtils.checkNullString(requestBody[REPORT_STATUS_KEY])
            }

            // These two are assigned whether or not their keys exist, unlike the fields above.
            incomingMessage.attachments = GeneralUtils.getNullString(requestBody[ATTACHMENTS_KEY])
            incomingMessage.attachmentNames = GeneralUtils.getNullString(requestBody[ATTACHMENT_NAMES_KEY])

            // When a text id is present the free text is dropped, so a message carrying a text id
            // keeps no free text of its own.
            if (!GeneralUtils.isNullOrEmpty(incomingMessage.messageTextId)) {
                incomingMessage.message = null
            }

            return incomingMessage
        }
    }


}
