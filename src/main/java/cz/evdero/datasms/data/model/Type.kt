/*
 * Enumeration of eight type constants, from CONFIGURATION through NOT_REGISTERED, declared in this
 * order.
 */
package cz.evdero.datasms.data.model

enum class Type {
    CONFIGURATION,
    REGISTRATION_MESSAGE,
    RE_REGISTRATION_MESSAGE,
    REPORT_STATUS,
    NORMAL,
    SMS,
    REGISTERED,
    NOT_REGISTERED,
}
