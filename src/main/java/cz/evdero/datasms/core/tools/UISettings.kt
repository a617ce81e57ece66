/*
 * Holds configuration for notifications, attachments, the communication certificate, the server
 * key, the SMS sending mode, database encryption and display flags. Every value can be read from
 * outside but is set only through the nested Builder. The Builder changes one instance in place
 * and hands that same object out from build.
 */
package cz.evdero.datasms.core.tools

import java.io.File

class UISettings {

    var notificationActivityReceiver: Class<*>? = null
        private set
    var notificationActivityReceiverConversationIdKey: String? = null
        private set
    var attachmentPath: File? = null
        private set
    var certForCommunication: String? = null
        private set
    /**
     * Becomes true whenever setCertForCommunication is called, even with null, so it records that
     * the setter ran, not that a certificate exists.
     */
    var isCertForCommunicationSet: Boolean = false
        private set
    /**
     * Stays 0 unless setNotificationIconDrawable is called.
     */
    var notificationIconDrawableId: Int = 0
        private set
    var clientVersion: String? = null
        private set
    var isShowIncomingMessageNotification = true
        private set
    var isAutomaticallySendMessageRead = false
        private set
    var isNotificationBadgeEnabled = true
        private set
    var isConversationDefaultNameIsEmail = false
        private set
    var serverPublicKey: String? = null
        private set
    /**
     * Meant to hold one of the companion constants, and starts at SEND_SMS_BY_INTENT.
     */
    var smsManagerType: Int = SEND_SMS_BY_INTENT
        private set
    var isEncryptDatabaseEnabled = true
        private set
    var showConnectionSettings = false
        private set

    class Builder {
        /**
         * Each setter writes straight into this instance, so calls made after build still change
         * the object already returned.
         */
        private val uiSettings = UISettings()

        fun setConversationDefaultNameIsEmail(): Builder {
            uiSettings.isConversationDefaultNameIsEmail = true
            return this
        }

        /**
         * Sets the activity class and its extra key together, and either may be null.
         */
        fun setNotificationActivityReceiver(activityReceiver: Class<*>?, conversationIdKey: String?): Builder {
            uiSettings.notificationActivityReceiver = activityReceiver
            uiSettings.notificationActivityReceiverConversationIdKey = conversationIdKey
            return this
        }

        fun setAttachmentPath(attachmentPath: File?): Builder {
            uiSettings.attachmentPath = attachmentPath
            return this
        }

        fun setCertForCommunication(certForCommunication: String?): Builder {
            uiSettings.certForCommunication = certForCommunication
            uiSettings.isCertForCommunicationSet = true
            return this
        }

        fun setNotificationIconDrawable(iconDrawableId: Int): Builder {
            uiSettings.notificationIconDrawableId = iconDrawableId
            return this
        }

        fun setClientVersion(clientVersion: String?): Builder {
            uiSettings.clientVersion = clientVersion
            return this
        }

        fun setShowIncomingMessageNotificationEnable(enable: Boolean): Builder {
            uiSettings.isShowIncomingMessageNotification = enable
            return this
        }

        fun setAutomaticallySendMessageRead(enable: Boolean): Builder {
            uiSettings.isAutomaticallySendMessageRead = enable
            return this
        }

        fun setNotificationBadgeEnabled(enable: Boolean): Builder {
            uiSettings.isNotificationBadgeEnabled = enable
            return this
        }

        fun setServerPublicKey(serverPublicKey: String?): Builder {
            uiSettings.serverPublicKey = serverPublicKey
            return this
        }

        fun setSMSManagerType(smsManagerType: Int): Builder {
            uiSettings.smsManagerType = smsManagerType
            return this
        }

        fun setEncryptDatabase(encryptDatabase: Boolean): Builder {
            uiSettings.isEncryptDatabaseEnabled = encryptDatabase
            return this
        }

        fun showConnectionSettings(showConnectionSettings: Boolean): Builder {
            uiSettings.showConnectionSettings = showConnectionSettings
            return this
        }

        /**
         * Returns the same instance on every call, not a copy, so repeated builds from one Builder
         * share one object.
         */
        fun build(): UISettings {
            return uiSettings
        }
    }

    companion object {

        /**
         * Values for smsManagerType. setSMSManagerType accepts any Int without checking it against
         * these.
         */
        const val SEND_SMS_BY_INTENT = 0
        const val SEND_SMS_BY_TELEPHONY_MANAGER = 1
    }
}
