/*
 * Copies new, changed and deleted device contacts into the local PhonebookContact table. Each run
 * reads the previous sync time from SimpleLocalDataSource and at once stores the current time
 * under the same key. It then queries contacts updated after the previous time, looks up one phone
 * number and one email for each, and inserts those with a name and at least one of the two in one
 * batch. Last, it queries DeletedContacts with the same time filter and deletes each listed
 * contact ID from the DAO.
 */
package cz.evdero.datasms.core.worker

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract

import androidx.work.Worker
import androidx.work.WorkerParameters

import cz.evdero.datasms.core.dao.PhonebookContactDao
import cz.evdero.datasms.core.entity.PhonebookContact
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.Date

import timber.log.Timber

/**
 * Worker synchronizuje kontakty mezi databází a telefonním seznamem uživatele.
 *
 * Čas poslední synchronizace je uložen v SimpleLocalDataSource.
 */
class PhonebookSyncWorker @AssistedInject constructor(
        @Assisted context: Context,
        @Assisted workerParameters: WorkerParameters,
        private val simpleLocalDataSource: SimpleLocalDataSource,
        private val mPhonebookContactDao: PhonebookContactDao
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        Timber.d("Start synchronizace kontaktu")

        // Načti čas poslední synchronizace kontaktů
        val phoneBookSynchronizationInfo = simpleLocalDataSource
        // Defaults to 0 when nothing is stored, so on the first run the "> 0" filters below match
        // every contact with a positive timestamp.
        val lastSyncTime = phoneBookSynchronizationInfo.getValueAsLong(LAST_CONTACT_SYNCHRONIZATION_TIME, 0)
        // The new time is saved before any query runs. Example: with a stored 1000 and a current
        // time of 5000, this run reads changes after 1000 and the next run reads changes after
        // 5000.
        Timber.d("Posledni synchronizace provedena %s", Date(lastSyncTime))
        // Ulož čas aktuální synchronizace
        phoneBookSynchronizationInfo.setValue(LAST_CONTACT_SYNCHRONIZATION_TIME, System.currentTimeMillis())
        // Načti telefonní seznam
        val contentResolver = applicationContext.contentResolver

        // Načti kontakty, které byly změněny pro synchronizaci a ulož je do DB
        var cursor: Cursor? = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                arrayOf(
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                ),
                ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP + ">?",
                arrayOf(lastSyncTime.toString()),
                null
        )
        // moveToFirst is false for an empty result, so the do/while runs only when there is at
        // least one row; the else branch still closes a non-null cursor.
        if (cursor != null && cursor.moveToFirst()) {
            val lstContacts: MutableList<PhonebookContact> = ArrayList()
            do {

                // Načti základní informace o kontaktu
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                // DISPLAY_NAME can be null; such contacts are skipped further down, but only after
                // their phone and email lookups have run.
                val name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))

                // Načti telefonní číslo
                var phoneNumber: String? = null
                // The Phone table is queried only when the contact reports a phone number.
                if (cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    // Načti z tabulky telefonní čísla telefonu
                    val phoneCursor = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(id.toString()),
                            null
                    )
                    if (phoneCursor != null && phoneCursor.moveToFirst()) {
                        // Only the first returned row is kept and no sort order is given, so a
                        // contact with several numbers is stored with just one of them.
                        phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    }
                    phoneCursor?.close()
                }

                // Načti emailovou adresu
                var emailAddress: String? = null
                // No flag guards the email lookup, so this query runs for every contact.
                val emailCursor = contentResolver.query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS),
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                        arrayOf(id.toString()),
                        null
                )
                if (emailCursor != null && emailCursor.moveToFirst()) {
                    emailAddress = emailCursor.getString(emailCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS))
                }
                emailCursor?.close()

                // In a do/while, continue jumps to the while condition, so moveToNext still moves
                // to the next contact.
                if (name == null) {
                    continue
                }
                // Example: a contact with only an email is kept with a null phone number, and one
                // with neither is dropped.
                if ((phoneNumber.isNullOrEmpty() && emailAddress.isNullOrEmpty())) {
                    continue
                }

                // Zpracuj informace o kontaktu
                val phonebookContact = PhonebookContact(id, name, phoneNumber, emailAddress)
                lstContacts.add(phonebookContact)
            } while (cursor.moveToNext())
            cursor.close()

            // Ulož kontaktyl do DB
            if (lstContacts.isNotEmpty()) {
                Timber.d("Pocet kontaktu k aktualizaci %s", lstContacts.size)
                // The DAO is called once for the whole batch, and only when the batch is not
                // empty.
                mPhonebookContactDao.insertPhonebookContact(lstContacts)
            }
        } else {
            Timber.d("Adresar neobsahuje zadne nove nebo upravene kontakty")
            cursor?.close()
        }

        // Načti příznaky smazaných kontaktů a odstraň je z databáze
        cursor = contentResolver.query(
                ContactsContract.DeletedContacts.CONTENT_URI,
                arrayOf(
                        ContactsContract.DeletedContacts.CONTACT_ID),
                ContactsContract.DeletedContacts.CONTACT_DELETED_TIMESTAMP + ">?",
                arrayOf(lastSyncTime.toString()),
                null
        )
        // moveToNext from the starting position before the first row visits every row, and an
        // empty result skips the loop.
        if (cursor != null) {
            // Odstraň smazané kontakty z databáze
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(ContactsContract.DeletedContacts.CONTACT_ID))
                // Uses the same contact ID that was passed as the first argument of
                // PhonebookContact when it was inserted.
                mPhonebookContactDao.deletePhonebookContact(id)
            }
            cursor.close()
        }

        Timber.d("Synchronizace kontaktu dokoncena")
        return Result.success()
    }

    companion object {
        /**
         * Key for the last sync time, in milliseconds, in SimpleLocalDataSource.
         */
        private const val LAST_CONTACT_SYNCHRONIZATION_TIME = "LAST_CONTACT_SYNCHRONIZATION_TIME"
    }
}
