/*
 * Stores phone-book contacts in the `phonebook_contact` table and looks them up by e-mail, by part
 * of a phone number, or all at once. Each write runs in its own transaction: batches go through
 * the insertion adapter, and single deletes through one pooled statement that is acquired, bound
 * and released on every call. Each read acquires a fresh RoomSQLiteQuery and passes it to the
 * private query mapper, which converts the rows and then closes the cursor and releases the query.
 */
package cz.evdero.datasms.core.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.evdero.datasms.core.entity.PhonebookContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhonebookContactDao_Impl implements PhonebookContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PhonebookContact> __insertionAdapterOfPhonebookContact;

  private final SharedSQLiteStatement __preparedStmtOfDeletePhonebookContact;

  public PhonebookContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhonebookContact = new EntityInsertionAdapter<PhonebookContact>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is the phone book's contact id, so a synchronised contact replaces its old row.
        return "INSERT OR REPLACE INTO `phonebook_contact` (`id`,`contact_name`,`contact_phone_number`,`contact_email`) VALUES (?,?,?,?)";
      }

      // Phone number and e-mail are nullable columns and bind NULL when absent; id and name are
      // always bound as values.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final PhonebookContact entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getContactName());
        if (entity.getContactPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getContactPhoneNumber());
        }
        if (entity.getContactEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getContactEmail());
        }
      }
    };
    this.__preparedStmtOfDeletePhonebookContact = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from phonebook_contact where id = ?";
        return _query;
      }
    };
  }

  // The whole list is written in one transaction, so if one insert throws, none of the list is
  // kept. An empty list writes nothing.
  @Override
  public void insertPhonebookContact(final List<PhonebookContact> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhonebookContact.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePhonebookContact(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhonebookContact.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePhonebookContact.release(_stmt);
    }
  }

  // No ORDER BY, so rows come in whatever order SQLite returns them.
  @Override
  public List<PhonebookContact> getAllPhonebookContacts() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from phonebook_contact", 0);
    return query(_statement);
  }

  @Override
  public PhonebookContact getByEmail(final String email) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from phonebook_contact where contact_email = ? limit 1", 1);
    _statement.bindString(1, email);
    final List<PhonebookContact> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public PhonebookContact getByPhoneNumber(final String phoneNumber) {
    // The number is matched anywhere inside the stored number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from phonebook_contact where contact_phone_number like '%' || ? || '%' limit 1", 1);
    // Because of the surrounding wildcards, '123' matches both '+420123456' and '123999', and only
    // the first row SQLite finds is returned. A `%` or `_` inside the input also acts as a
    // wildcard.
    _statement.bindString(1, phoneNumber);
    final List<PhonebookContact> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Unlike the message mapper, this one resolves column indices once before the loop and throws at
  // once if a column is missing.
  private List<PhonebookContact> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
      final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_number");
      final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
      final List<PhonebookContact> _result = new ArrayList<PhonebookContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new PhonebookContact(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfContactName),
            _cursor.isNull(_cursorIndexOfContactPhoneNumber) ? null : _cursor.getString(_cursorIndexOfContactPhoneNumber),
            _cursor.isNull(_cursorIndexOfContactEmail) ? null : _cursor.getString(_cursorIndexOfContactEmail)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
