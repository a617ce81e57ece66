/*
 * Lists the lifetime choices for a message, from unlimited to a year.
 */
package cz.evdero.datasms.core.models

enum class MessageLifetime {
    UNLIMITED,
    DAY,
    WEEK,
    MONTH,
    YEAR;
}
