/*
 * Contract for starting a phonebook sync and reading stored contacts.
 */
package cz.evdero.datasms.core.managers

import cz.evdero.datasms.core.entity.PhonebookContact

interface PhonebookContactManager {

    fun synchronize()

    fun getAll(): List<PhonebookContact>

    fun getByEmail(email: String): PhonebookContact?

    fun getByPhoneNumber(phoneNumber: String): PhonebookContact?

}
