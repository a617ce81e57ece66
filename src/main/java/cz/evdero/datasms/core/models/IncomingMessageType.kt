/*
 * Message kinds, each paired with the key string that IncomingMessage matches ignoring case;
 * toString shows that key rather than the constant name.
 */
package cz.evdero.datasms.core.models

enum class IncomingMessageType(val keyValue: String) {
    CONFIGURATION("CONFIGURATION"),
    REGISTRATION_MESSAGE("REGMESSAGE"),
    RE_REGISTRATION_MESSAGE("RE-REGISTERED"),
    REPORT_STATUS("REPORT_STATUS"),
    NORMAL("NORMAL"),
    SMS("SMS"),
    REGISTRED("REGISTERED"),
    NOT_REGISTERED("NOT_REGISTERED");

    override fun toString(): String {
        return "IncomingMessageType{keyValue='$keyValue'}"
    }
}
