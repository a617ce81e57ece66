/*
 * Tells whether a MobileContact's contact string holds an email or a phone.
 */
package cz.evdero.datasms.core.entity

enum class MobileContactType{
    EMAIL,
    PHONE
}
