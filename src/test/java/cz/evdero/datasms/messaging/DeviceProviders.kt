/*
 * Content providers for the phone's address book and for files returned by the system's document
 * picker, which tests register through Robolectric. StandInProvider answers every write with
 * nothing and builds read results as MatrixCursor rows. DeviceContacts serves its contacts list as
 * the Contacts, Phone and Email tables. PickedDocuments serves bytes added by name as readable
 * files. Each install returns the created provider, so a test fills it after installing and the
 * app reaches it through its ContentResolver.
 */
package cz.evdero.datasms.messaging

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.OpenableColumns
import java.io.File
import org.robolectric.Robolectric

/** Providers of the phone that Robolectric lacks; registered by the tests only. */
abstract class StandInProvider : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    /**
     * Builds each row in column order: a column missing from the row map comes back null, and keys
     * outside columns are dropped.
     */
    protected fun cursor(columns: Array<String>, rows: List<Map<String, Any?>>) =
        MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
}

/** The phone's address book (ContactsContract) with [contacts]; none deleted. */
class DeviceContacts : StandInProvider() {
    class Contact(val id: Long, val name: String, val phone: String?, val email: String?)

    val contacts = mutableListOf<Contact>()

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        /**
         * Compares ids as strings because selection arguments arrive as strings; the selection
         * clause itself is ignored and only its single argument counts.
         */
        fun of(id: String?) = contacts.filter { it.id.toString() == id }
        val rows = when (uri) {
            ContactsContract.Contacts.CONTENT_URI -> contacts.map {
                mapOf(ContactsContract.Contacts._ID to it.id, ContactsContract.Contacts.DISPLAY_NAME to it.name,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER to if (it.phone != null) 1 else 0)
            }
            // Phone and Email queries need exactly one selection argument; a contact with no
            // number or address gives no row.
            Phone.CONTENT_URI -> of(selectionArgs?.single()).mapNotNull { it.phone }.map { mapOf(Phone.NUMBER to it) }
            Email.CONTENT_URI -> of(selectionArgs?.single()).mapNotNull { it.email }.map { mapOf(Email.ADDRESS to it) }
            else -> emptyList()
        }
        /**
         * The caller must pass a projection; any column it names that the row maps lack comes back
         * null.
         */
        return cursor(projection!!, rows)
    }

    companion object {
        /**
         * Robolectric creates and attaches the provider under the contacts authority, and the
         * given contacts are appended to that instance.
         */
        fun install(vararg contacts: Contact) =
            Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY).also { it.contacts += contacts }
    }
}

/** A documents app as the system's document picker returns its files: [files] by name. */
class PickedDocuments : StandInProvider() {
    val files = mutableMapOf<String, ByteArray>()

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        // The last path segment of a URI made by add is the file name; files.getValue throws for a
        // name never added.
        val name = uri.lastPathSegment!!
        return cursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
            listOf(mapOf(OpenableColumns.DISPLAY_NAME to name, OpenableColumns.SIZE to files.getValue(name).size)))
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // A ParcelFileDescriptor needs a real file, so each call copies the bytes to a new
        // temporary file, which is deleted when the JVM exits.
        val file = File.createTempFile("picked", null).apply { deleteOnExit(); writeBytes(files.getValue(uri.lastPathSegment!!)) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /** The document's URI after putting [bytes] under [name]. */
    fun add(name: String, bytes: ByteArray): Uri {
        files[name] = bytes
        // The last path segment holds the name, which is how query and openFile find the bytes
        // again.
        return Uri.parse("content://$AUTHORITY/document/$name")
    }

    companion object {
        const val AUTHORITY = "com.example.documents"
        fun install() = Robolectric.setupContentProvider(PickedDocuments::class.java, AUTHORITY)
    }
}
