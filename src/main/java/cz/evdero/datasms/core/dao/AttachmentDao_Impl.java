/*
 * Stores and reads rows of the attachment table through Room, turning each row into an Attachment
 * and back. Writes use one insert-or-replace adapter and three shared update statements that mark
 * an attachment as downloaded, as sent, or as failed to send. Each write runs inside a database
 * transaction. Reads bind a message or conversation id, run a select, and rebuild every row column
 * by column, converting dates, booleans and the attachment type through Converters. The
 * pending-download and pending-send queries select rows by the same columns the update methods
 * set, so a row drops out of a pending list only after the matching update has run. One read
 * returns LiveData that re-runs its query whenever the attachment table changes.
 */
package cz.evdero.datasms.core.dao;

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
import cz.evdero.datasms.core.entity.Attachment;
import cz.evdero.datasms.core.entity.AttachmentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked warnings are suppressed for the whole class; the class implements AttachmentDao on top
 * of the RoomDatabase passed to its constructor.
 */
@SuppressWarnings("unchecked")
public final class AttachmentDao_Impl implements AttachmentDao {
  /**
   * Every statement, query, transaction and the invalidation tracker used below go through this
   * one database.
   */
  private final RoomDatabase db;

  /**
   * Compiles the insert statement once and reuses it for each element of a list, binding one
   * Attachment at a time through bind below.
   */
  private final EntityInsertionAdapter<Attachment> __insertionAdapterOfAttachment;

  /**
   * Shared statements are taken with acquire and must be handed back with release after each call.
   * Without release, the cached statement stays marked as in use, and later calls would each
   * compile a fresh one.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAttachmentDownloaded;

  /**
   * Holds the reusable update that records a successful send; same acquire and release rule as
   * above.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAttachmentSent;

  /**
   * Holds the reusable update that records a failed send; same acquire and release rule as above.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAttachmentSentError;

  /**
   * Sets up the insert adapter and the three update statements against the given database. No SQL
   * runs here; each statement is compiled on first use.
   */
  public AttachmentDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAttachment = new EntityInsertionAdapter<Attachment>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. A nonzero id
        // that matches an existing row makes OR REPLACE delete that row and insert the new one.
        // Example: an Attachment with id 0 gets a fresh id, while one with id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `attachment` (`id`,`message_id`,`file_id`,`file_type`,`file_name`,`file_path`,`download_error`,`sent_error`,`sys_ins_date`,`sys_download_date`,`sys_sent_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Attachment value) {
        // Bind indexes 1 to 11 follow the column list of the insert above, so adding or reordering
        // a column means changing both together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMessageId());
        if (value.getFileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileId());
        }
        // The enum is stored as the string Converters produces. If that string is null, the column
        // gets NULL. Reads later refuse a NULL type, so such a row cannot be read back.
        final String _tmp = Converters.INSTANCE.fromAttachmentType(value.getFileType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The file name is bound with no null check, unlike the nullable columns around it, so
        // callers must always supply a name.
        stmt.bindString(5, value.getFileName());
        if (value.getFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilePath());
        }
        // Nullable booleans keep three states: true is stored as 1, false as 0, and null as NULL.
        // The pending queries compare these columns with = 1, and a NULL never equals 1.
        final Integer _tmp_1;
        if (value.getDownloadError() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDownloadError() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getSentError() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getSentError() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // Dates are stored as the Long from Converters.fromDate, and a null date becomes NULL. The
        // insert date is written even if null, but every read throws when it finds it NULL.
        final Long _tmp_3 = Converters.INSTANCE.fromDate(value.getSysInsDate());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        final Long _tmp_4 = Converters.INSTANCE.fromDate(value.getSysDownloadDate());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        final Long _tmp_5 = Converters.INSTANCE.fromDate(value.getSysSentDate());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_5);
        }
      }
    };
    // Sets the local path and date and resets download_error to 0. The sent columns are not
    // touched, so a row downloaded again keeps its send state.
    this.__preparedStmtOfSetAttachmentDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update attachment set file_path = ?, download_error = 0, sys_download_date = ? where id = ?";
        return _query;
      }
    };
    // Resets sent_error to 0 and stores the given file id and date. When all three are set and
    // file_path is present, the row leaves the not-sent query results.
    this.__preparedStmtOfSetAttachmentSent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update attachment set sent_error = 0, file_id = ?, sys_sent_date = ? where id = ?";
        return _query;
      }
    };
    // Sets sent_error to 1 and clears the sent date and file id. That puts the row back into
    // getNotSentAttachments and its count, as long as file_path is not NULL.
    this.__preparedStmtOfSetAttachmentSentError = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update attachment set sent_error = 1, sys_sent_date = null, file_id = null where id = ?";
        return _query;
      }
    };
  }

  /**
   * All elements go in one transaction: if any insert throws, endTransaction runs without
   * setTransactionSuccessful and none of the list is kept. An empty list opens and commits a
   * transaction that writes nothing.
   */
  @Override
  public void insert(final List<Attachment> values) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfAttachment.insert(values);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Binds the three placeholders in query order (path, date, id) and runs the update in its own
   * transaction. An id that matches no row updates nothing and raises no error.
   */
  @Override
  public void setAttachmentDownloaded(final long id, final String filePath,
      final Date downloadDate) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAttachmentDownloaded.acquire();
    int _argIndex = 1;
    // filePath is bound with no null check, so a path must always be given; clearing it is not
    // possible through this method.
    _stmt.bindString(_argIndex, filePath);
    _argIndex = 2;
    // A null downloadDate binds NULL, which leaves sys_download_date NULL. The row therefore still
    // satisfies getNotDownloadedAttachments even though its path is set.
    final Long _tmp = Converters.INSTANCE.fromDate(downloadDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    // The inner finally ends the transaction, and the outer finally returns the statement to its
    // holder even when executing or committing throws.
    try {
      db.beginTransaction();
      try {
        // The count of changed rows returned here is discarded, so callers cannot tell whether the
        // id existed.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAttachmentDownloaded.release(_stmt);
    }
  }

  /**
   * Binds fileId, sentDate and id in placeholder order and runs the update in its own transaction.
   * As with the download update, a missing id changes nothing silently.
   */
  @Override
  public void setAttachmentSent(final long id, final String fileId, final Date sentDate) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAttachmentSent.acquire();
    int _argIndex = 1;
    // fileId is bound with no null check. A null sentDate still binds NULL below, and that leaves
    // the row counted as not sent.
    _stmt.bindString(_argIndex, fileId);
    _argIndex = 2;
    final Long _tmp = Converters.INSTANCE.fromDate(sentDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAttachmentSent.release(_stmt);
    }
  }

  /**
   * Only the id is bound; the flag and the cleared columns are fixed in the SQL. The update runs
   * in its own transaction.
   */
  @Override
  public void setAttachmentSentError(final long id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAttachmentSentError.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAttachmentSentError.release(_stmt);
    }
  }

  /**
   * Returns a message's attachments that lack a path, are flagged with a download error, or have
   * no download date. Example: path "a", download_error 0 and a date set is excluded; the same row
   * with a NULL date is included. A NULL download_error does not match "= 1" on its own.
   */
  @Override
  public List<Attachment> getNotDownloadedAttachments(final long messageId) {
    final String _sql = "select * from attachment where message_id = ? and (file_path IS NULL or download_error = 1 or sys_download_date IS NULL)";
    // Takes a pooled query object with one argument slot; it is given back in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor without copying it into memory first; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // right away instead of giving wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfDownloadError = CursorUtil.getColumnIndexOrThrow(_cursor, "download_error");
      final int _cursorIndexOfSentError = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_error");
      final int _cursorIndexOfSysInsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_ins_date");
      final int _cursorIndexOfSysDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_download_date");
      final int _cursorIndexOfSysSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_sent_date");
      // The list is sized to the row count up front, so it does not grow while rows are added.
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attachment _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final AttachmentType _tmpFileType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFileType);
        }
        // A NULL or unconvertible type that the converter maps to null throws
        // IllegalStateException. That aborts the whole read, not just this row.
        _tmpFileType = Converters.INSTANCE.toAttachmentType(_tmp);
        if (_tmpFileType == null) {
          throw new IllegalStateException("Expected NON-NULL 'cz.evdero.datasms.core.entity.AttachmentType', but it was NULL.");
        }
        final String _tmpFileName;
        // file_name is read without an isNull check, matching the insert, which never writes NULL
        // there.
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final Boolean _tmpDownloadError;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDownloadError)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadError);
        }
        // Any nonzero stored value reads as true, 0 as false, and NULL as null. Example: a stored
        // 2 becomes true.
        _tmpDownloadError = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpSentError;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSentError)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSentError);
        }
        _tmpSentError = _tmp_2 == null ? null : _tmp_2 != 0;
        final Date _tmpSysInsDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSysInsDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSysInsDate);
        }
        // The insert date is required: a row with NULL sys_ins_date makes the whole query throw.
        _tmpSysInsDate = Converters.INSTANCE.toDate(_tmp_3);
        if (_tmpSysInsDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final Date _tmpSysDownloadDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSysDownloadDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfSysDownloadDate);
        }
        // The download date, and the sent date below, may be null; the Attachment keeps that null.
        _tmpSysDownloadDate = Converters.INSTANCE.toDate(_tmp_4);
        final Date _tmpSysSentDate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSysSentDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfSysSentDate);
        }
        _tmpSysSentDate = Converters.INSTANCE.toDate(_tmp_5);
        // The constructor arguments follow the column order of the table, the same order the
        // insert binds.
        _item = new Attachment(_tmpId,_tmpMessageId,_tmpFileId,_tmpFileType,_tmpFileName,_tmpFilePath,_tmpDownloadError,_tmpSentError,_tmpSysInsDate,_tmpSysDownloadDate,_tmpSysSentDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to the pool whether the loop finishes
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a message's attachments that have a local file path but no confirmed send: an error
   * flag, no sent date, or no file id. Example: just after setAttachmentDownloaded, file_id is
   * NULL, so the row is included. After setAttachmentSent with a date, it is excluded. After
   * setAttachmentSentError, it is included again.
   */
  @Override
  public List<Attachment> getNotSentAttachments(final long messageId) {
    // The where clause must stay identical to the one in getNotSentAttachmentsCount so the list
    // and the count agree.
    final String _sql = "select * from attachment where message_id = ? and (sent_error = 1 or sys_sent_date IS NULL or file_id IS NULL) and file_path IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfDownloadError = CursorUtil.getColumnIndexOrThrow(_cursor, "download_error");
      final int _cursorIndexOfSentError = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_error");
      final int _cursorIndexOfSysInsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_ins_date");
      final int _cursorIndexOfSysDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_download_date");
      final int _cursorIndexOfSysSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_sent_date");
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attachment _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final AttachmentType _tmpFileType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = Converters.INSTANCE.toAttachmentType(_tmp);
        if (_tmpFileType == null) {
          throw new IllegalStateException("Expected NON-NULL 'cz.evdero.datasms.core.entity.AttachmentType', but it was NULL.");
        }
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final Boolean _tmpDownloadError;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDownloadError)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadError);
        }
        _tmpDownloadError = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpSentError;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSentError)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSentError);
        }
        _tmpSentError = _tmp_2 == null ? null : _tmp_2 != 0;
        final Date _tmpSysInsDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSysInsDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSysInsDate);
        }
        _tmpSysInsDate = Converters.INSTANCE.toDate(_tmp_3);
        if (_tmpSysInsDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final Date _tmpSysDownloadDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSysDownloadDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfSysDownloadDate);
        }
        _tmpSysDownloadDate = Converters.INSTANCE.toDate(_tmp_4);
        final Date _tmpSysSentDate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSysSentDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfSysSentDate);
        }
        _tmpSysSentDate = Converters.INSTANCE.toDate(_tmp_5);
        _item = new Attachment(_tmpId,_tmpMessageId,_tmpFileId,_tmpFileType,_tmpFileName,_tmpFilePath,_tmpDownloadError,_tmpSentError,_tmpSysInsDate,_tmpSysDownloadDate,_tmpSysSentDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the same rows getNotSentAttachments returns. count(id) skips rows whose id is NULL.
   */
  @Override
  public int getNotSentAttachmentsCount(final long messageId) {
    // Same filter as getNotSentAttachments, with count instead of the full rows.
    final String _sql = "select count(id) from attachment where message_id = ? and (sent_error = 1 or sys_sent_date IS NULL or file_id IS NULL) and file_path IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // A count query always yields one row; the moveToFirst fallback only turns an empty cursor
      // into 0.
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

  /**
   * The query is built and bound once. The callable runs it again each time the tracker reports a
   * change to the attachment table, including changes to other messages' rows. The false flag
   * means each run is not wrapped in a transaction.
   */
  @Override
  public LiveData<List<Attachment>> getAttachmentsForMessageLiveData(final long messageId) {
    // Rows come back ordered by file_name; rows with equal names have no defined order among
    // themselves.
    final String _sql = "select * from attachment where message_id = ? order by file_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    // The invalidation tracker watches only the attachment table, so changes to other tables do
    // not refresh this LiveData.
    return db.getInvalidationTracker().createLiveData(new String[]{"attachment"}, false, new Callable<List<Attachment>>() {
      @Override
      public List<Attachment> call() throws Exception {
        // This call has no suspending-transaction check because it runs whenever the LiveData
        // refreshes, not on the caller's thread at the time of the call.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfDownloadError = CursorUtil.getColumnIndexOrThrow(_cursor, "download_error");
          final int _cursorIndexOfSentError = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_error");
          final int _cursorIndexOfSysInsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_ins_date");
          final int _cursorIndexOfSysDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_download_date");
          final int _cursorIndexOfSysSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_sent_date");
          final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Attachment _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final AttachmentType _tmpFileType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = Converters.INSTANCE.toAttachmentType(_tmp);
            if (_tmpFileType == null) {
              throw new IllegalStateException("Expected NON-NULL 'cz.evdero.datasms.core.entity.AttachmentType', but it was NULL.");
            }
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final Boolean _tmpDownloadError;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDownloadError)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadError);
            }
            _tmpDownloadError = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpSentError;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSentError)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSentError);
            }
            _tmpSentError = _tmp_2 == null ? null : _tmp_2 != 0;
            final Date _tmpSysInsDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSysInsDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSysInsDate);
            }
            _tmpSysInsDate = Converters.INSTANCE.toDate(_tmp_3);
            if (_tmpSysInsDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final Date _tmpSysDownloadDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSysDownloadDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfSysDownloadDate);
            }
            _tmpSysDownloadDate = Converters.INSTANCE.toDate(_tmp_4);
            final Date _tmpSysSentDate;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSysSentDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfSysSentDate);
            }
            _tmpSysSentDate = Converters.INSTANCE.toDate(_tmp_5);
            _item = new Attachment(_tmpId,_tmpMessageId,_tmpFileId,_tmpFileType,_tmpFileName,_tmpFilePath,_tmpDownloadError,_tmpSentError,_tmpSysInsDate,_tmpSysDownloadDate,_tmpSysSentDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object must outlive each run because every
          // refresh reuses it.
          _cursor.close();
        }
      }

      // The pooled query object is returned only when the callable is finalized, since every
      // refresh before that needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of the LiveData query above: same SQL and ordering, run once on the calling
   * thread.
   */
  @Override
  public List<Attachment> getAttachmentsForMessage(final long messageId) {
    final String _sql = "select * from attachment where message_id = ? order by file_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfDownloadError = CursorUtil.getColumnIndexOrThrow(_cursor, "download_error");
      final int _cursorIndexOfSentError = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_error");
      final int _cursorIndexOfSysInsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_ins_date");
      final int _cursorIndexOfSysDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_download_date");
      final int _cursorIndexOfSysSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_sent_date");
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attachment _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final AttachmentType _tmpFileType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = Converters.INSTANCE.toAttachmentType(_tmp);
        if (_tmpFileType == null) {
          throw new IllegalStateException("Expected NON-NULL 'cz.evdero.datasms.core.entity.AttachmentType', but it was NULL.");
        }
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final Boolean _tmpDownloadError;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDownloadError)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadError);
        }
        _tmpDownloadError = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpSentError;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSentError)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSentError);
        }
        _tmpSentError = _tmp_2 == null ? null : _tmp_2 != 0;
        final Date _tmpSysInsDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSysInsDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSysInsDate);
        }
        _tmpSysInsDate = Converters.INSTANCE.toDate(_tmp_3);
        if (_tmpSysInsDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final Date _tmpSysDownloadDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSysDownloadDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfSysDownloadDate);
        }
        _tmpSysDownloadDate = Converters.INSTANCE.toDate(_tmp_4);
        final Date _tmpSysSentDate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSysSentDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfSysSentDate);
        }
        _tmpSysSentDate = Converters.INSTANCE.toDate(_tmp_5);
        _item = new Attachment(_tmpId,_tmpMessageId,_tmpFileId,_tmpFileType,_tmpFileName,_tmpFilePath,_tmpDownloadError,_tmpSentError,_tmpSysInsDate,_tmpSysDownloadDate,_tmpSysSentDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every attachment of the message whatever its download or send state, unlike the
   * not-sent count.
   */
  @Override
  public int getAttachmentsCountForMessage(final long messageId) {
    final String _sql = "select count(*) from attachment where message_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row; the fallback to 0 only covers an empty cursor.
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

  /**
   * Collects the attachments of all messages in one conversation by joining each attachment's
   * message_id to message.id. No order by is given, so the row order is not defined.
   */
  @Override
  public List<Attachment> getAttachmentsForConversation(final String conversationId) {
    // An attachment with no matching message gets a NULL conversation_id from the left join, fails
    // the equality, and is never returned; the query therefore behaves like an inner join.
    final String _sql = "select atta.* from attachment atta left join message msg on atta.message_id = msg.id where msg.conversation_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // conversationId is bound as a string with no null check, so a conversation id must always be
    // given.
    _statement.bindString(_argIndex, conversationId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // atta.* returns the attachment columns under their plain names, so the same name lookups
      // work even though the query joins a second table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfDownloadError = CursorUtil.getColumnIndexOrThrow(_cursor, "download_error");
      final int _cursorIndexOfSentError = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_error");
      final int _cursorIndexOfSysInsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_ins_date");
      final int _cursorIndexOfSysDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_download_date");
      final int _cursorIndexOfSysSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_sent_date");
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attachment _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final AttachmentType _tmpFileType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = Converters.INSTANCE.toAttachmentType(_tmp);
        if (_tmpFileType == null) {
          throw new IllegalStateException("Expected NON-NULL 'cz.evdero.datasms.core.entity.AttachmentType', but it was NULL.");
        }
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final Boolean _tmpDownloadError;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDownloadError)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadError);
        }
        _tmpDownloadError = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpSentError;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSentError)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSentError);
        }
        _tmpSentError = _tmp_2 == null ? null : _tmp_2 != 0;
        final Date _tmpSysInsDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSysInsDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSysInsDate);
        }
        _tmpSysInsDate = Converters.INSTANCE.toDate(_tmp_3);
        if (_tmpSysInsDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final Date _tmpSysDownloadDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSysDownloadDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfSysDownloadDate);
        }
        _tmpSysDownloadDate = Converters.INSTANCE.toDate(_tmp_4);
        final Date _tmpSysSentDate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSysSentDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfSysSentDate);
        }
        _tmpSysSentDate = Converters.INSTANCE.toDate(_tmp_5);
        _item = new Attachment(_tmpId,_tmpMessageId,_tmpFileId,_tmpFileType,_tmpFileName,_tmpFilePath,_tmpDownloadError,_tmpSentError,_tmpSysInsDate,_tmpSysDownloadDate,_tmpSysSentDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this class declares no type converters that must be supplied from
   * outside, because it calls Converters.INSTANCE directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
