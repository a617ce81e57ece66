/*
 * Room implementation of ZabbixDatabase with one table, zabbix_message. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates that table at schema version 1,
 * then hands the delegate to the configured SQLite helper factory. The invalidation tracker
 * watches the same table so that observers of its queries are refreshed. clearAllTables empties
 * the table, and zabbixMessageDao lazily builds a DAO bound to this database. No auto-migrations
 * or migration specs are declared.
 */
package cz.evdero.datasms.zabbix.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cz.evdero.datasms.zabbix.dao.ZabbixMessageDao;
import cz.evdero.datasms.zabbix.dao.ZabbixMessageDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZabbixDatabase_Impl extends ZabbixDatabase {
  // Built on the first request in zabbixMessageDao and reused afterwards. It is volatile so that
  // the unlocked fast-path read sees a fully constructed DAO.
  private volatile ZabbixMessageDao _zabbixMessageDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's argument is the schema version. The same identity hash is passed as both the
    // identity and the legacy hash. Room compares it with the value stored in room_master_table to
    // detect a schema that changed without a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Must match the TableInfo built in onValidateSchema column for column. Only id and
        // message_readed are NOT NULL, and id autoincrements as the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zabbix_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT, `event_id` TEXT, `message` TEXT, `message_readed` INTEGER NOT NULL, `sys_ins_date` INTEGER)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Records the identity hash on a fixed row id; INSERT OR REPLACE keeps a single row if
        // this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a1b0c3f6e2d4a9b8c7d6e5f4a3b2c1d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `zabbix_message`");
        // Read once into a local. The list is null when no callbacks were registered, and then the
        // loop is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker is initialised on it before any user
        // onOpen callback runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Generic pre-migration step; no table in this schema is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected schema, column by column. The Column arguments are name, SQL type, not-null
        // flag, primary-key position (1 for id, 0 for the rest) and no default. TableInfo.read
        // loads the table actually on disk. If message_readed there allowed NULL, for example, the
        // two would differ and the result would be invalid.
        final HashMap<String, TableInfo.Column> _columnsZabbixMessage = new HashMap<String, TableInfo.Column>(6);
        _columnsZabbixMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZabbixMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZabbixMessage.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZabbixMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZabbixMessage.put("message_readed", new TableInfo.Column("message_readed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZabbixMessage.put("sys_ins_date", new TableInfo.Column("sys_ins_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZabbixMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZabbixMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZabbixMessage = new TableInfo("zabbix_message", _columnsZabbixMessage, _foreignKeysZabbixMessage, _indicesZabbixMessage);
        final TableInfo _existingZabbixMessage = TableInfo.read(db, "zabbix_message");
        if (!_infoZabbixMessage.equals(_existingZabbixMessage)) {
          // Lists both the expected and the found schema, so a mismatch can be diagnosed from the
          // failure Room raises with this message.
          return new RoomOpenHelper.ValidationResult(false, "zabbix_message(cz.evdero.datasms.zabbix.entity.ZabbixMessage).\n"
                  + " Expected:\n" + _infoZabbixMessage + "\n"
                  + " Found:\n" + _existingZabbixMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a1b0c3f6e2d4a9b8c7d6e5f4a3b2c1d", "5a1b0c3f6e2d4a9b8c7d6e5f4a3b2c1d");
    // config.name names the database, and config.sqliteOpenHelperFactory decides which SQLite
    // implementation backs the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker watches zabbix_message alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "zabbix_message");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `zabbix_message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not the delete succeeded: first a full WAL
      // checkpoint, then VACUUM. SQLite rejects VACUUM inside a transaction, hence the check for
      // an outer transaction still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ZabbixMessageDao.class, ZabbixMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ZabbixMessageDao zabbixMessageDao() {
    if (_zabbixMessageDao != null) {
      return _zabbixMessageDao;
    } else {
      // Locks on the database instance and rechecks, so two concurrent first callers still share
      // one DAO.
      synchronized(this) {
        if(_zabbixMessageDao == null) {
          _zabbixMessageDao = new ZabbixMessageDao_Impl(this);
        }
        return _zabbixMessageDao;
      }
    }
  }
}
