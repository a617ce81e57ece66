/*
 * Room access to synced phonebook contacts, with bulk upsert, delete by id and lookups by email or
 * phone. The phone lookup is a substring LIKE over the phones column, so a short number can match
 * inside a longer one, and % or _ in the input act as wildcards.
 */
package cz.evdero.datasms.core.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import cz.evdero.datasms.core.entity.PhonebookContact

@Dao
interface PhonebookContactDao {
    /**
     * REPLACE lets a re-sync overwrite contacts with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPhonebookContact(contacts: List<PhonebookContact?>?)

    @Query("delete from PhonebookContacts where id = :id")
    abstract fun deletePhonebookContact(id: Long)

    @Query("Select * From PhonebookContacts")
    abstract fun getAllPhonebookContacts(): List<PhonebookContact>

    @Query("SELECT * FROM PhonebookContacts WHERE Email = :email LIMIT 1")
    abstract fun getByEmail(email: String): PhonebookContact?

    @Query("Select * from PhonebookContacts where phones LIKE '%' || :phoneNumber || '%' limit 1")
    abstract fun getByPhoneNumber(phoneNumber: String): PhonebookContact?
}
