/*
 * Implements MessageDao on the `message` table of a Room database. Writes use one insertion
 * adapter and five pooled update and delete statements, all built once in the constructor. Reads
 * acquire a fresh RoomSQLiteQuery on each call. Single-row updates bind their arguments and hand
 * the statement to executeUpdate, which wraps it in a transaction and returns it to its pool. The
 * one-shot reads that return Message rows go through queryMessages, which maps each row with the
 * shared cursor converter and then releases the query. The two LiveData reads are re-run by the
 * database's invalidation tracker whenever the tables they watch change.
 */
package cz.evdero.datasms.core.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.evdero.datasms.core.database.Converters;
import cz.evdero.datasms.core.entity.Message;
import cz.evdero.datasms.core.entity.MessageState;
import cz.evdero.datasms.core.entity.MessageType;
import cz.evdero.datasms.core.view.MessagesWithAttachmentsCountView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Database that owns every statement here; each write begins and ends its own transaction on it.
  private final RoomDatabase __db;

  // Turns a Message into one row of the INSERT OR REPLACE below, so a row whose id already exists
  // is replaced instead of causing a conflict.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  // Pooled statements: acquire() hands out a compiled statement and release() returns it, so every
  // acquire must be paired with a release, as executeUpdate does in its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  private final SharedSQLiteStatement __preparedStmtOfSetMessageText;

  private final SharedSQLiteStatement __preparedStmtOfSetMessageRead;

  private final SharedSQLiteStatement __preparedStmtOfSetMessageState;

  private final SharedSQLiteStatement __preparedStmtOfSetMessageNonce;

  // Only creates the adapter and statement objects; each createQuery is called by its object when
  // it needs to compile, not here.
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new id.
        return "INSERT OR REPLACE INTO `message` (`id`,`message_id`,`conversation_id`,`message`,`message_text_id`,`inserted_time`,`message_type`,`message_state`,`message_readed`,`message_text_download_error`,`attachment_download_error`,`message_nonce`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indices follow the column list of the INSERT. Booleans are stored as 1 or 0, so a read
      // message puts 1 into message_readed, and the converters' text forms fill message_type and
      // message_state.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final Message entity) {
        stmt.bindLong(1, entity.getId());
        bindStringOrNull(stmt, 2, entity.getMessageId());
        stmt.bindString(3, entity.getConversationId());
        bindStringOrNull(stmt, 4, entity.getMessage());
        bindStringOrNull(stmt, 5, entity.getMessageTextId());
        // inserted_time is a boxed Long and may be null, so it is checked before binding instead
        // of being unboxed, which would throw.
        if (entity.getInsertedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getInsertedTime());
        }
        bindStringOrNull(stmt, 7, Converters.INSTANCE.fromMessageType(entity.getMessageType()));
        bindStringOrNull(stmt, 8, Converters.INSTANCE.fromMessageState(entity.getMessageState()));
        stmt.bindLong(9, entity.getMessageReaded() ? 1 : 0);
        stmt.bindLong(10, entity.getMessageTextDownloadError() ? 1 : 0);
        stmt.bindLong(11, entity.getAttachmentDownloadError() ? 1 : 0);
        bindStringOrNull(stmt, 12, entity.getMessageNonce());
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The attachments of the message go with it by ON DELETE CASCADE.
        final String _query = "delete from message where id = ?";
        return _query;
      }
    };
    // Text and its download-error flag are written in one statement, so one call both stores the
    // text and sets or clears the flag.
    this.__preparedStmtOfSetMessageText = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update message set message = ?, message_text_download_error = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMessageRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update message set message_readed = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMessageState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update message set message_state = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMessageNonce = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update message set message_nonce = ? where id = ?";
        return _query;
      }
    };
  }

  // SupportSQLiteProgram is the common parent of the update statements and of RoomSQLiteQuery, so
  // inserts, updates and query arguments all share this null handling.
  private static void bindStringOrNull(final SupportSQLiteProgram stmt, final int index, final String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Runs a shared update statement, already bound, in its own transaction and releases it.
   */
  private void executeUpdate(final SharedSQLiteStatement _shared, final SupportSQLiteStatement _stmt) {
    // The inner finally ends the transaction, which commits only if setTransactionSuccessful was
    // reached and otherwise rolls back. The outer finally returns the statement to its pool even
    // when beginTransaction or the update throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      _shared.release(_stmt);
    }
  }

  @Override
  public void deleteMessage(final long id) {
    // Room's guard against running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
    _stmt.bindLong(1, id);
    executeUpdate(__preparedStmtOfDeleteMessage, _stmt);
  }

  // Builds one IN list with one placeholder per id. For example, ids {3, 7} give `delete from
  // message where id in (?,?)` with 3 and 7 bound in the set's iteration order. The statement is
  // compiled on each call because its text depends on the set size.
  @Override
  public void deleteAllMessages(final Set<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from message where id in (");
    final int _inputSize = ids.size();
    // An empty set gives `in ()`, which SQLite accepts and which matches no row, so nothing is
    // deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element binds NULL, and `id in (NULL)` is never true, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setMessageText(final long id, final String message, final boolean messageTextDownloadError) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMessageText.acquire();
    // A null message stores NULL, clearing any earlier text.
    bindStringOrNull(_stmt, 1, message);
    _stmt.bindLong(2, messageTextDownloadError ? 1 : 0);
    _stmt.bindLong(3, id);
    executeUpdate(__preparedStmtOfSetMessageText, _stmt);
  }

  // Returns the row id of the written row. For an entity with id 0, nullif turns that into a newly
  // assigned autoincrement id.
  @Override
  public long insertMessage(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMessage.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns null when no row has this id; `limit 1` keeps the list to at most one entry.
  @Override
  public Message getMessage(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from message where id = ? limit 1", 1);
    _statement.bindLong(1, id);
    final List<Message> _result = queryMessages(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // message_id has a plain, non-unique index, so with duplicates whichever matching row SQLite
  // reaches first is returned. Returns null when none matches.
  @Override
  public Message getMessage(final String messageId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from message where message_id = ? limit 1", 1);
    _statement.bindString(1, messageId);
    final List<Message> _result = queryMessages(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void setMessageRead(final long id, final boolean readed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMessageRead.acquire();
    _stmt.bindLong(1, readed ? 1 : 0);
    _stmt.bindLong(2, id);
    executeUpdate(__preparedStmtOfSetMessageRead, _stmt);
  }

  @Override
  public void setMessageState(final long id, final MessageState state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMessageState.acquire();
    // Stored in the converter's text form, the same form the insertion adapter writes, so rows
    // written by either path compare equal.
    bindStringOrNull(_stmt, 1, Converters.INSTANCE.fromMessageState(state));
    _stmt.bindLong(2, id);
    executeUpdate(__preparedStmtOfSetMessageState, _stmt);
  }

  @Override
  public void setMessageNonce(final long id, final String nonce) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMessageNonce.acquire();
    _stmt.bindString(1, nonce);
    _stmt.bindLong(2, id);
    executeUpdate(__preparedStmtOfSetMessageNonce, _stmt);
  }

  // Rows come oldest first. Rows with NULL inserted_time come before all others, because SQLite
  // sorts NULL lowest in ascending order.
  @Override
  public LiveData<List<Message>> getAllMessagesInConversation(final String conversationId) {
    final String _sql = "select * from message where conversation_id = ? order by inserted_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindStringOrNull(_statement, 1, conversationId);
    // Watches only `message`, and false means the callable runs outside a transaction. The same
    // bound statement is reused on every re-run for as long as the LiveData lives.
    return __db.getInvalidationTracker().createLiveData(new String[]{"message"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_czEvderoDatasmsCoreEntityMessage(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is shared by every re-run, so it can go back to the pool only once the callable
      // itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<MessagesWithAttachmentsCountView>> getAllMessagesInConversationWithAttachmentsCount(final String conversationId) {
    // One row per message; the view gives NULL for a message without attachments, read as 0.
    final String _sql = "select * from message_with_attachments_count_view where conversation_id = ? order by inserted_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindStringOrNull(_statement, 1, conversationId);
    // Watching the view makes the tracker watch its base tables, `message` and `attachment`, as
    // mapped in createInvalidationTracker, so inserting an attachment also refreshes the counts.
    // true asks for a transaction, which the callable opens itself below.
    return __db.getInvalidationTracker().createLiveData(new String[]{"message_with_attachments_count_view"}, true, new Callable<List<MessagesWithAttachmentsCountView>>() {
      @Override
      public List<MessagesWithAttachmentsCountView> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Throws if the view has no attachments_count column; the message columns are looked
            // up by the shared converter.
            final int _cursorIndexOfAttachmentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments_count");
            final List<MessagesWithAttachmentsCountView> _result = new ArrayList<MessagesWithAttachmentsCountView>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Message _tmpMessage = __entityCursorConverter_czEvderoDatasmsCoreEntityMessage(_cursor);
              _result.add(new MessagesWithAttachmentsCountView(_tmpMessage, _cursor.getInt(_cursorIndexOfAttachmentsCount)));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Unread means an incoming message whose message_readed is 0, so outgoing messages never count,
  // whatever their flag. 'INCOMING' is compared with the stored text of message_type.
  @Override
  public List<Message> getAllUnreadMessagesInConversation(final String conversationId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from message where conversation_id = ? and message_type = 'INCOMING' and message_readed = 0", 1);
    _statement.bindString(1, conversationId);
    return queryMessages(_statement);
  }

  // Same filter as getAllUnreadMessagesInConversation, but counted in SQL. count(*) yields one row
  // even for an unknown conversation, giving 0; the fallback covers a cursor with no row.
  @Override
  public int getAllUnreadMessagesCount(final String conversationId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from message where conversation_id = ? and message_type = 'INCOMING' and message_readed = 0", 1);
    _statement.bindString(1, conversationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Newest by inserted_time. Rows with NULL time sort last in descending order, so one is returned
  // only when no message of the conversation has a time. Returns null for a conversation with no
  // messages.
  @Override
  public Message getLastMessageInConversation(final String conversationId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from message where conversation_id = ? order by inserted_time desc limit 1", 1);
    _statement.bindString(1, conversationId);
    final List<Message> _result = queryMessages(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // For example, an expirationDate of 1000 selects a row stored at 1000 but not one stored at
  // 1001; rows with NULL inserted_time are never selected.
  @Override
  public List<Long> getAllExpiredMessagesIds(final long expirationDate) {
    // Expired are the messages stored at or before expirationDate (epoch milliseconds), the limit
    // the message lifetime setting gives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select id from message where inserted_time is not null and inserted_time <= ?", 1);
    _statement.bindLong(1, expirationDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Column 0 is the only selected column, id.
        _result.add(_cursor.getLong(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared mapper for the one-shot Message reads. It runs the query, converts every row, and in
  // finally closes the cursor and releases the query, so callers must not use the statement
  // afterwards.
  private List<Message> queryMessages(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_czEvderoDatasmsCoreEntityMessage(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Resolves columns by name, so the same mapper serves `select *` on the message table and on the
  // view, which adds attachments_count. The lookups are repeated for every row it converts.
  private Message __entityCursorConverter_czEvderoDatasmsCoreEntityMessage(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(cursor, "message_id");
    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndex(cursor, "conversation_id");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(cursor, "message");
    final int _cursorIndexOfMessageTextId = CursorUtil.getColumnIndex(cursor, "message_text_id");
    final int _cursorIndexOfInsertedTime = CursorUtil.getColumnIndex(cursor, "inserted_time");
    final int _cursorIndexOfMessageType = CursorUtil.getColumnIndex(cursor, "message_type");
    final int _cursorIndexOfMessageState = CursorUtil.getColumnIndex(cursor, "message_state");
    final int _cursorIndexOfMessageReaded = CursorUtil.getColumnIndex(cursor, "message_readed");
    final int _cursorIndexOfMessageTextDownloadError = CursorUtil.getColumnIndex(cursor, "message_text_download_error");
    final int _cursorIndexOfAttachmentDownloadError = CursorUtil.getColumnIndex(cursor, "attachment_download_error");
    final int _cursorIndexOfMessageNonce = CursorUtil.getColumnIndex(cursor, "message_nonce");
    // A stored type or state that the converter maps to null stops the whole read with
    // IllegalStateException instead of building a Message with a null field.
    final MessageType _tmpMessageType = Converters.INSTANCE.toMessageType(cursor.isNull(_cursorIndexOfMessageType) ? null : cursor.getString(_cursorIndexOfMessageType));
    if (_tmpMessageType == null) {
      throw new IllegalStateException("Expected NON-NULL 'cz.evdero.datasms.core.entity.MessageType', but it was NULL.");
    }
    final MessageState _tmpMessageState = Converters.INSTANCE.toMessageState(cursor.isNull(_cursorIndexOfMessageState) ? null : cursor.getString(_cursorIndexOfMessageState));
    if (_tmpMessageState == null) {
      throw new IllegalStateException("Expected NON-NULL 'cz.evdero.datasms.core.entity.MessageState', but it was NULL.");
    }
    // Argument order differs from column order: type and state come fourth and fifth, and the
    // nonce comes before the two error flags. Any non-zero integer in a flag column reads as true.
    return new Message(
        cursor.getLong(_cursorIndexOfId),
        cursor.isNull(_cursorIndexOfMessageId) ? null : cursor.getString(_cursorIndexOfMessageId),
        cursor.getString(_cursorIndexOfConversationId),
        _tmpMessageType,
        _tmpMessageState,
        cursor.isNull(_cursorIndexOfMessage) ? null : cursor.getString(_cursorIndexOfMessage),
        cursor.isNull(_cursorIndexOfMessageTextId) ? null : cursor.getString(_cursorIndexOfMessageTextId),
        cursor.isNull(_cursorIndexOfInsertedTime) ? null : cursor.getLong(_cursorIndexOfInsertedTime),
        cursor.getInt(_cursorIndexOfMessageReaded) != 0,
        cursor.isNull(_cursorIndexOfMessageNonce) ? null : cursor.getString(_cursorIndexOfMessageNonce),
        cursor.getInt(_cursorIndexOfMessageTextDownloadError) != 0,
        cursor.getInt(_cursorIndexOfAttachmentDownloadError) != 0);
  }

  // Empty, because Converters is reached directly through its INSTANCE, so the database has no
  // converter to provide for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
