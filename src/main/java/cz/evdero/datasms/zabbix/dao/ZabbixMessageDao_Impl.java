/*
 * Room access to the zabbix_message table: inserts or replaces messages, marks one as read, and
 * exposes all messages or one message as LiveData. The constructor prepares an insertion adapter
 * and a shared update statement on one RoomDatabase, which insert and setMessageReaded reuse
 * inside their own transactions. Both queries register LiveData with the invalidation tracker on
 * zabbix_message, so writes re-run them for active observers. Booleans are stored as 0/1, and
 * dates pass through Converters as nullable longs.
 */
package cz.evdero.datasms.zabbix.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.evdero.datasms.core.database.Converters;
import cz.evdero.datasms.zabbix.entity.ZabbixMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZabbixMessageDao_Impl implements ZabbixMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZabbixMessage> __insertionAdapterOfZabbixMessage;

  private final SharedSQLiteStatement __preparedStmtOfSetMessageReaded;

  public ZabbixMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZabbixMessage = new EntityInsertionAdapter<ZabbixMessage>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new object with id 0 does not carry 0 as
        // its key. With OR REPLACE, a row that conflicts on a unique column is replaced instead of
        // raising an error.
        return "INSERT OR REPLACE INTO `zabbix_message` (`id`,`message_id`,`event_id`,`message`,`message_readed`,`sys_ins_date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ZabbixMessage value) {
        stmt.bindLong(1, value.id);
        if (value.messageId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.messageId);
        }
        if (value.eventId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventId);
        }
        if (value.message == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.message);
        }
        final int _tmp;
        // Stored as 1 or 0; the read path treats any nonzero value as true.
        _tmp = value.messageReaded ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // When Converters.fromDate yields null, the column is bound as NULL; passing the null Long
        // to bindLong would fail on unboxing.
        final Long _tmp_1 = Converters.fromDate(value.sysInsDate);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
      }
    };
    // One compiled update statement is shared across calls; setMessageReaded borrows it with
    // acquire and returns it with release.
    this.__preparedStmtOfSetMessageReaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update zabbix_message set message_readed = 1 where id = ?";
        return _query;
      }
    };
  }

  // Returns the row id from insertAndReturnId. The write commits only if setTransactionSuccessful
  // runs before endTransaction, so an exception rolls it back.
  @Override
  public long insert(final ZabbixMessage message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfZabbixMessage.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets message_readed to 1 for the row with this id; an id with no matching row updates nothing
  // and raises no error.
  @Override
  public void setMessageReaded(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the try block, and the outer finally returns it to the shared
    // holder even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMessageReaded.acquire();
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
      __preparedStmtOfSetMessageReaded.release(_stmt);
    }
  }

  // Newest first by sys_ins_date; rows with a NULL date sort after the dated rows in descending
  // order.
  @Override
  public LiveData<List<ZabbixMessage>> getAllMessages() {
    final String _sql = "select * from zabbix_message order by sys_ins_date desc";
    // The query is acquired once and reused on every re-run of the callable; it is released only
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs call() when zabbix_message changes while the LiveData is active; false
    // means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"zabbix_message"}, false, new Callable<List<ZabbixMessage>>() {
      @Override
      public List<ZabbixMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMessageReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "message_readed");
          final int _cursorIndexOfSysInsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_ins_date");
          // The list is presized to the row count, so an empty table yields an empty list, never
          // null.
          final List<ZabbixMessage> _result = new ArrayList<ZabbixMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ZabbixMessage _item;
            _item = new ZabbixMessage();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _item.messageId = null;
            } else {
              _item.messageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _item.eventId = null;
            } else {
              _item.eventId = _cursor.getString(_cursorIndexOfEventId);
            }
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _item.message = null;
            } else {
              _item.message = _cursor.getString(_cursorIndexOfMessage);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageReaded);
            _item.messageReaded = _tmp != 0;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSysInsDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSysInsDate);
            }
            // A NULL date column becomes a null Long before Converters.toDate, mirroring the write
            // path.
            _item.sysInsDate = Converters.toDate(_tmp_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the bound query only when the callable is garbage-collected, because the query must
      // stay alive for every re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the row with this id, or null when none exists. It re-emits on any change to
  // zabbix_message, including changes to other rows.
  @Override
  public LiveData<ZabbixMessage> getMessage(final long id) {
    final String _sql = "select * from zabbix_message where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"zabbix_message"}, false, new Callable<ZabbixMessage>() {
      @Override
      public ZabbixMessage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMessageReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "message_readed");
          final int _cursorIndexOfSysInsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_ins_date");
          final ZabbixMessage _result;
          if (_cursor.moveToFirst()) {
            _result = new ZabbixMessage();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _result.messageId = null;
            } else {
              _result.messageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _result.eventId = null;
            } else {
              _result.eventId = _cursor.getString(_cursorIndexOfEventId);
            }
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _result.message = null;
            } else {
              _result.message = _cursor.getString(_cursorIndexOfMessage);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMessageReaded);
            _result.messageReaded = _tmp != 0;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSysInsDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSysInsDate);
            }
            _result.sysInsDate = Converters.toDate(_tmp_1);
          } else {
            // No matching row gives null, which observers receive as the LiveData value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because the DAO calls Converters statically and needs no converter instances supplied to
  // the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
