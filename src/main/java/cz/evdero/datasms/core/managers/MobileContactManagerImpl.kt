/*
 * Turns phonebook entries into MobileContact values, delegating synchronization, listing and
 * lookup to the injected PhonebookContactManager. Listing splits each entry into separate PHONE
 * and EMAIL contacts. A lookup by value tries the e-mail index first and falls back to the phone
 * index.
 */
package cz.evdero.datasms.core.managers

import cz.evdero.datasms.core.entity.MobileContact
import cz.evdero.datasms.core.entity.MobileContactType
import cz.evdero.datasms.core.entity.PhonebookContact
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class MobileContactManagerImpl @Inject constructor(
    private val mPhonebookContactManager: PhonebookContactManager
) : MobileContactManager {

    override fun synchronizeContacts() {
        mPhonebookContactManager.synchronize()
    }

    override fun getAllContacts(): List<MobileContact> {
        val contactList = mPhonebookContactManager.getAll()
        return convert(contactList)
    }

    override fun getContactByValue(value: String): MobileContact? {
        Timber.d("Vyhedavani kontaktu dle hodnoty %s", value)
        // The phone lookup only runs when the e-mail lookup returns null.
        var phonebookContact: PhonebookContact? = mPhonebookContactManager.getByEmail(value)
        if (phonebookContact == null) {
            phonebookContact = mPhonebookContactManager.getByPhoneNumber(value)
        }
        if (phonebookContact != null) {
            // The value is treated as an e-mail only when it matches the contact's e-mail exactly
            val isEmail = value == phonebookContact.contactEmail
            // A contact found by phone yields its stored phone number, not the raw input, and the
            // `!!` assumes that number is present.
            val contactValue = if (isEmail) phonebookContact.contactEmail!! else phonebookContact.contactPhoneNumber!!
            val type = if (isEmail) MobileContactType.EMAIL else MobileContactType.PHONE
            return MobileContact(type, phonebookContact.contactName, contactValue)
        }
        Timber.d("Kontakt nenalezen")
        return null
    }

    private fun convert(contactList: List<PhonebookContact>): List<MobileContact> {
        val result = ArrayList<MobileContact>()
        // Each entry yields zero, one or two contacts: PHONE first, then EMAIL. For example, a
        // contact with both values adds two items, and one with neither adds none.
        for (from in contactList) {
            if (from.contactPhoneNumber != null)
                result.add(MobileContact(MobileContactType.PHONE, from.contactName, from.contactPhoneNumber!!))
            if (from.contactEmail != null)
                result.add(MobileContact(MobileContactType.EMAIL, from.contactName, from.contactEmail!!))
        }
        return result
    }
}
