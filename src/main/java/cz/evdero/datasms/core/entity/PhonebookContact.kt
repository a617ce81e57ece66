/*
 * Holds a phonebook contact whose contactValue is the phone number, or else the email, which must
 * then be non-null.
 */
package cz.evdero.datasms.core.entity

data class PhonebookContact(
    var id: Long = 0,
    var contactName: String,
    var contactPhoneNumber: String? = null,
    var contactEmail: String? = null
) {
    val contactValue: String
        get() = contactPhoneNumber ?: contactEmail!!
}
