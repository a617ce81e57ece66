/*
 * Room data access for the conversation table. Writes go through an insertion adapter, an update
 * adapter or a pooled delete statement, each inside its own transaction. Column mapping goes
 * through bindConversation on the way in and the cursor converter on the way out, so the seven
 * columns must stay in the same order in both. Blocking reads check that the caller is not in a
 * suspending transaction and release the pooled query together with the cursor. The two LiveData
 * queries keep their statement until the callable is finalized and rerun whenever the invalidation
 * tracker reports a change to what they watch.
 */
package cz.evdero.datasms.core.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.evdero.datasms.core.database.Converters;
import cz.evdero.datasms.core.entity.Conversation;
import cz.evdero.datasms.core.entity.DeliveryInfo;
import cz.evdero.datasms.core.view.ConversationWithLastMessageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl implements ConversationDao {
  // Shared by every adapter, statement and query here, including their transactions.
  private final RoomDatabase __db;

  // Its insert binds through bindConversation, in the column order of its SQL.
  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  // Used by updateConversation; rows are matched on the entity's own conversation_id, bound as the
  // eighth parameter.
  private final EntityDeletionOrUpdateAdapter<Conversation> __updateAdapterOfConversation;

  // Pooled statement for deleteConversation; every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes the row with the same conversation_id first; with foreign keys on,
        // that delete cascades to its messages.
        return "INSERT OR REPLACE INTO `conversation` (`conversation_id`,`conversation_name`,`last_update`,`from_phone`,`from_email`,`ref_id`,`sender_email`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final Conversation entity) {
        bindConversation(stmt, entity);
      }
    };
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `conversation` SET `conversation_id` = ?,`conversation_name` = ?,`last_update` = ?,`from_phone` = ?,`from_email` = ?,`ref_id` = ?,`sender_email` = ? WHERE `conversation_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final Conversation entity) {
        bindConversation(stmt, entity);
        // The WHERE key is the same id that was bound first, so an update rewrites the row in
        // place and never moves it to another id.
        stmt.bindString(8, entity.conversationId);
      }
    };
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The messages of the conversation, and their attachments, go with it by ON DELETE
        // CASCADE.
        final String _query = "delete from conversation where conversation_id = ?";
        return _query;
      }
    };
  }

  /**
   * Binds the seven columns in the order of the insert and update statements; the embedded
   * DeliveryInfo fills from_phone, from_email, ref_id and sender_email, all NULL when it is null.
   */
  private static void bindConversation(final SupportSQLiteStatement stmt, final Conversation entity) {
    // conversationId is bound without a null branch, so every Conversation passed in must carry
    // one; the other strings go through bindStringOrNull.
    stmt.bindString(1, entity.conversationId);
    bindStringOrNull(stmt, 2, entity.conversationName);
    // lastUpdate is a primitive long, so it is always bound as a number and never as NULL.
    stmt.bindLong(3, entity.lastUpdate);
    final DeliveryInfo _tmpDeliveryInfo = entity.deliveryInfo;
    if (_tmpDeliveryInfo != null) {
      bindStringOrNull(stmt, 4, _tmpDeliveryInfo.fromPhone);
      bindStringOrNull(stmt, 5, _tmpDeliveryInfo.fromEmail);
      bindStringOrNull(stmt, 6, _tmpDeliveryInfo.refId);
      bindStringOrNull(stmt, 7, _tmpDeliveryInfo.senderEmail);
    } else {
      stmt.bindNull(4);
      stmt.bindNull(5);
      stmt.bindNull(6);
      stmt.bindNull(7);
    }
  }

  // Maps a null Java string to SQL NULL instead of handing null to bindString.
  private static void bindStringOrNull(final SupportSQLiteStatement stmt, final int index, final String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void createConversation(final Conversation conversation) {
    // Throws if the current thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversation.insert(conversation);
      // Commits only when reached; if insert throws, this line is skipped and endTransaction rolls
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConversation(final Conversation conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored: an id that does not exist updates nothing and raises
      // no error.
      __updateAdapterOfConversation.handle(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConversation(final String conversationId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the statement goes
    // back to the pool even if the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and `= NULL` matches no row in SQL, so deleting with null removes
    // nothing.
    bindStringOrNull(_stmt, _argIndex, conversationId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteConversation.release(_stmt);
    }
  }

  @Override
  public List<Conversation> getAllConversations() {
    final String _sql = "select * from conversation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor count sizes the list; an empty table gives an empty list, never null.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The converter looks up the column indexes by name again for every row.
        _result.add(__entityCursorConverter_czEvderoDatasmsCoreEntityConversation(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's shared pool; it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public int getUnreadConversationsCount() {
    // Counts conversations that hold unread messages; outgoing messages are stored as read.
    final String _sql = "select count(distinct conversation_id) from message where message_readed = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count() always yields one row, so the else branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ConversationWithLastMessageView>> getAllConversationsWithLastMessages() {
    // The view holds only conversations that have messages, each with its message of the highest
    // id; the conversation whose last message has the highest id comes first.
    final String _sql = "select v.* from conversation_with_last_message_view v where v.conversationId <> '' order by (select max(m.id) from message m where m.conversation_id = v.conversationId) desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true runs each refresh in a transaction; Room resolves the view name to its underlying
    // tables, so writes to those tables trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"conversation_with_last_message_view"}, true, new Callable<List<ConversationWithLastMessageView>>() {
      @Override
      public List<ConversationWithLastMessageView> call() throws Exception {
        // One transaction gives a single consistent snapshot across the view and the ordering
        // subquery over message.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // getColumnIndexOrThrow makes a missing view column fail at once instead of reading
            // index -1.
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfConversationName = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationName");
            final int _cursorIndexOfConversationFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationFromEmail");
            final int _cursorIndexOfConversationFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationFromPhone");
            final int _cursorIndexOfConversationSenderEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSenderEmail");
            final int _cursorIndexOfLastMessageMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageMessage");
            final int _cursorIndexOfLastMessageInsertedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageInsertedTime");
            final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
            final int _cursorIndexOfLastMessageReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageReaded");
            final int _cursorIndexOfLastMessageState = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageState");
            final int _cursorIndexOfLastMessageTextDownloadError = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTextDownloadError");
            final int _cursorIndexOfLastMessageAttachmentDownloadError = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageAttachmentDownloadError");
            final List<ConversationWithLastMessageView> _result = new ArrayList<ConversationWithLastMessageView>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ConversationWithLastMessageView _item = new ConversationWithLastMessageView();
              _item.conversationId = _cursor.isNull(_cursorIndexOfConversationId) ? null : _cursor.getString(_cursorIndexOfConversationId);
              _item.conversationName = _cursor.isNull(_cursorIndexOfConversationName) ? null : _cursor.getString(_cursorIndexOfConversationName);
              _item.conversationFromEmail = _cursor.isNull(_cursorIndexOfConversationFromEmail) ? null : _cursor.getString(_cursorIndexOfConversationFromEmail);
              _item.conversationFromPhone = _cursor.isNull(_cursorIndexOfConversationFromPhone) ? null : _cursor.getString(_cursorIndexOfConversationFromPhone);
              _item.conversationSenderEmail = _cursor.isNull(_cursorIndexOfConversationSenderEmail) ? null : _cursor.getString(_cursorIndexOfConversationSenderEmail);
              _item.lastMessageMessage = _cursor.isNull(_cursorIndexOfLastMessageMessage) ? null : _cursor.getString(_cursorIndexOfLastMessageMessage);
              // A boxed Long, so a missing insertion time stays null rather than becoming zero.
              _item.lastMessageInsertedTime = _cursor.isNull(_cursorIndexOfLastMessageInsertedTime) ? null : _cursor.getLong(_cursorIndexOfLastMessageInsertedTime);
              // Converters turns the stored strings back into enums; a NULL column passes null to
              // the converter.
              _item.lastMessageType = Converters.INSTANCE.toMessageType(_cursor.isNull(_cursorIndexOfLastMessageType) ? null : _cursor.getString(_cursorIndexOfLastMessageType));
              // The flags use getInt != 0, so a NULL column reads as 0 and becomes false.
              _item.lastMessageReaded = _cursor.getInt(_cursorIndexOfLastMessageReaded) != 0;
              _item.lastMessageState = Converters.INSTANCE.toMessageState(_cursor.isNull(_cursorIndexOfLastMessageState) ? null : _cursor.getString(_cursorIndexOfLastMessageState));
              _item.lastMessageTextDownloadError = _cursor.getInt(_cursorIndexOfLastMessageTextDownloadError) != 0;
              _item.lastMessageAttachmentDownloadError = _cursor.getInt(_cursorIndexOfLastMessageAttachmentDownloadError) != 0;
              _result.add(_item);
            }
            // Marked successful only after every row has been read; since nothing was written,
            // this only ends the transaction cleanly.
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
        // The bound statement is reused by every rerun and released only when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Conversation getConversationById(final String conversationId) {
    // limit 1 returns at most one row; an unknown id yields null.
    return querySingle("select * from conversation where conversation_id = ? limit 1", conversationId);
  }

  @Override
  public LiveData<Conversation> getConversationByIdLD(final String conversationId) {
    final String _sql = "select * from conversation where conversation_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here; every rerun of the LiveData reuses this binding.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    // false runs the single-table read without a transaction; the tracker reruns it on any write
    // to conversation.
    return __db.getInvalidationTracker().createLiveData(new String[]{"conversation"}, false, new Callable<Conversation>() {
      @Override
      public Conversation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing conversation emits null.
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_czEvderoDatasmsCoreEntityConversation(_cursor);
          }
          return null;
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

  @Override
  public Conversation getConversationByPhone(final String phone) {
    // If several rows share the phone, limit 1 with no ORDER BY returns whichever one SQLite
    // reaches first.
    return querySingle("select * from conversation where from_phone = ? limit 1", phone);
  }

  @Override
  public Conversation getConversationByEmail(final String email) {
    // A null email binds NULL, and `= NULL` matches nothing, so the result is null.
    return querySingle("select * from conversation where from_email = ? limit 1", email);
  }

  // Shared body of the three single-row lookups: binds one string or NULL, runs the query and maps
  // the first row, or returns null when there is none.
  private Conversation querySingle(final String _sql, final String value) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_czEvderoDatasmsCoreEntityConversation(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * DeliveryInfo stays null only when all four of its columns are NULL.
   */
  private Conversation __entityCursorConverter_czEvderoDatasmsCoreEntityConversation(@NonNull final Cursor cursor) {
    // getColumnIndex gives -1 for an absent column; every query that calls this converter selects
    // *, so each of these names is present.
    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndex(cursor, "conversation_id");
    final int _cursorIndexOfConversationName = CursorUtil.getColumnIndex(cursor, "conversation_name");
    final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndex(cursor, "last_update");
    final int _cursorIndexOfFromPhone = CursorUtil.getColumnIndex(cursor, "from_phone");
    final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndex(cursor, "from_email");
    final int _cursorIndexOfRefId = CursorUtil.getColumnIndex(cursor, "ref_id");
    final int _cursorIndexOfSenderEmail = CursorUtil.getColumnIndex(cursor, "sender_email");
    // conversation_id is read without a NULL check, unlike the other string columns.
    final String _tmpConversationId = cursor.getString(_cursorIndexOfConversationId);
    final String _tmpConversationName = cursor.isNull(_cursorIndexOfConversationName) ? null : cursor.getString(_cursorIndexOfConversationName);
    final long _tmpLastUpdate = cursor.getLong(_cursorIndexOfLastUpdate);
    final DeliveryInfo _tmpDeliveryInfo;
    // Example: a row with only ref_id set still builds a DeliveryInfo, with from_phone, from_email
    // and sender_email null inside it.
    if (!(cursor.isNull(_cursorIndexOfFromPhone) && cursor.isNull(_cursorIndexOfFromEmail) && cursor.isNull(_cursorIndexOfRefId) && cursor.isNull(_cursorIndexOfSenderEmail))) {
      _tmpDeliveryInfo = new DeliveryInfo(
          cursor.isNull(_cursorIndexOfFromPhone) ? null : cursor.getString(_cursorIndexOfFromPhone),
          cursor.isNull(_cursorIndexOfFromEmail) ? null : cursor.getString(_cursorIndexOfFromEmail),
          cursor.isNull(_cursorIndexOfRefId) ? null : cursor.getString(_cursorIndexOfRefId),
          cursor.isNull(_cursorIndexOfSenderEmail) ? null : cursor.getString(_cursorIndexOfSenderEmail));
    } else {
      _tmpDeliveryInfo = null;
    }
    return new Conversation(_tmpConversationId, _tmpConversationName, _tmpLastUpdate, _tmpDeliveryInfo);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The empty list means the DAO declares no type converters; it calls Converters directly
    // through its INSTANCE.
    return Collections.emptyList();
  }
}
