/*
 * Holds app-wide constants: key names for stored settings, data-channel codes, the HMAC algorithm
 * name and a signature key.
 */
package cz.evdero.datasms.core

object Const {
    const val PROPERTIES_NAME_INCOMMING_MESSAGE = "prop_name_incomming_message"

    /**
     * The SP_ constants are plain strings; rows already saved are found only by these exact
     * values.
     */
    const val SP_CONFIGURATION = "SP_CONFIGURATION"

    const val SP_KEY_SIM_ID = "SIM_ID"
    const val SP_KEY_REF_ID = "REF_ID"
    const val SP_KEY_LINE_ID = "LINE_ID"
    const val SP_KEY_SERVER_URL = "SERVER_URL"
    const val SP_KEY_SERVER_URL_VERSION = "SERVER_URL_VERSION"
    const val SP_KEY_REGISTRATION_COMPLETED = "REGISTRATION_COMPLETED"
    /**
     * The stored key string is what existing data is saved under, so changing its spelling would
     * stop old values from being found.
     */
    const val SP_KEY_FIREBASE_FCM_KEY = "FIRABSE_FCM_KEY"
    const val SP_LAST_CONTACT_SYNCHRONIZATION_TIME = "LAST_CONTACT_SYNCHRONIZATION_TIME"
    const val SP_ROLES = "ROLES_KEY"
    const val SP_LAST_NOTIFICATION_ID = "SP_LAST_NOTIFICATION_ID"
    const val SP_REGISTRATION_NUMBER_ID = "SP_REGISTRATION_NUMBER_ID"

    /**
     * Both channel codes hold the same value, so the selected channel compares equal to the FCM
     * channel.
     */
    const val SELECTED_DATACHANNEL: String = "F"
    const val FCM_DATACHANNEL: String = "F"

    /**
     * Standard Java crypto name for HMAC with SHA-256.
     */
    const val HMAC_CODING = "HmacSHA256"

    const val DATASMS_SIGNATURE_KEY = "YOUR_SIGNATURE_KEY"
}
