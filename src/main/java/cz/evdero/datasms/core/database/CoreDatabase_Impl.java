/*
 * Defines the Room database behind the four DAOs. It creates the schema in a new file, validates
 * an existing file's schema, maps the two views to their base tables for change tracking, and
 * hands out one lazily built instance of each DAO. createOpenHelper wraps the table and view SQL
 * in a RoomOpenHelper delegate and passes it to the configured SQLite open helper. The delegate's
 * onOpen switches foreign keys on before the invalidation tracker starts. The view SQL constants
 * serve both creation and validation, so changing one makes every existing database whose view
 * text differs fail validation.
 */
package cz.evdero.datasms.core.database;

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
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cz.evdero.datasms.core.dao.AttachmentDao;
import cz.evdero.datasms.core.dao.AttachmentDao_Impl;
import cz.evdero.datasms.core.dao.ConversationDao;
import cz.evdero.datasms.core.dao.ConversationDao_Impl;
import cz.evdero.datasms.core.dao.MessageDao;
import cz.evdero.datasms.core.dao.MessageDao_Impl;
import cz.evdero.datasms.core.dao.PhonebookContactDao;
import cz.evdero.datasms.core.dao.PhonebookContactDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A fresh install gets the schema the migrations of DatabaseModule end with (version 12), under
 * the version CoreDatabase declares. The view texts are those of the last migrations that created
 * them, so a migrated database validates against the same definitions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {
  // Written into room_master_table when the schema is created, and given to RoomOpenHelper, which
  // compares it with the stored value on open to detect a schema that does not match.
  private static final String IDENTITY_HASH = "0d6f2b0f3c1e4a8d9b7e5c3a1f2e4d6b";

  // The subquery counts attachment rows per message_id, so a message with two attachments shows 2,
  // and the LEFT JOIN keeps messages with none. The text, spaces included, is what
  // onValidateSchema compares.
  private static final String VIEW_MESSAGE_WITH_ATTACHMENTS_COUNT = "CREATE VIEW `message_with_attachments_count_view` AS SELECT "
      + "   msg.*,"
      + "   attachmenstCount.attachments_count"
      + " FROM Message msg LEFT JOIN ("
      + "    SELECT COUNT(id) AS attachments_count, message_id FROM attachment group by message_id) AS attachmenstCount ON msg.id = attachmenstCount.message_id";

  // For each conversation, takes the message with the highest id as its last message, not the one
  // with the latest inserted_time. For example, message 4 at time 200 and message 9 at time 100
  // yield message 9. The INNER JOIN drops conversations with no messages. Rows are ordered newest
  // first by that message's inserted_time.
  private static final String VIEW_CONVERSATION_WITH_LAST_MESSAGE = "CREATE VIEW `conversation_with_last_message_view` AS SELECT "
      + "   conv.conversation_id as conversationId,"
      + "    conv.conversation_name as conversationName,"
      + "    conv.from_email as conversationFromEmail,"
      + "    conv.sender_email as conversationSenderEmail,"
      + "    conv.from_phone as conversationFromPhone,"
      + "    last_message.inserted_time as lastMessageInsertedTime,"
      + "    last_message.message as lastMessageMessage,"
      + "    last_message.message_type as lastMessageType,"
      + "    last_message.message_state as lastMessageState,"
      + "    last_message.message_readed as lastMessageReaded,"
      + "    last_message.message_text_download_error as lastMessageTextDownloadError,"
      + "    last_message.attachment_download_error as lastMessageAttachmentDownloadError"
      + " FROM Conversation conv "
      + "INNER JOIN ("
      + "    SELECT msg.* FROM "
      + "       (SELECT MAX(id) AS max_message_id FROM message GROUP by conversation_id)"
      + "    INNER JOIN "
      + "       message msg "
      + "        ON max_message_id = msg.id) AS last_message ON conv.conversation_id = last_message.conversation_id ORDER by last_message.inserted_time DESC";

  // volatile so that the double-checked creation in the DAO getters publishes a fully built
  // instance to other threads.
  private volatile PhonebookContactDao _phonebookContactDao;

  private volatile ConversationDao _conversationDao;

  private volatile MessageDao _messageDao;

  private volatile AttachmentDao _attachmentDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper drives these callbacks: createAllTables for a new file, dropAllTables when a
    // destructive migration is allowed, and onValidateSchema to check the file against the
    // expected schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`conversation_id` TEXT NOT NULL, `conversation_name` TEXT, `last_update` INTEGER NOT NULL, `from_phone` TEXT, `from_email` TEXT, `ref_id` TEXT, `sender_email` TEXT, PRIMARY KEY(`conversation_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `phonebook_contact` (`id` INTEGER NOT NULL, `contact_name` TEXT NOT NULL, `contact_phone_number` TEXT, `contact_email` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_phonebook_contact_contact_name` ON `phonebook_contact` (`contact_name`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_phonebook_contact_contact_phone_number` ON `phonebook_contact` (`contact_phone_number`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_phonebook_contact_contact_email` ON `phonebook_contact` (`contact_email`)");
        // The foreign key names `Conversation` with a capital; SQLite matches table names without
        // regard to case, so it resolves to `conversation`, as the one in attachment does to
        // `message`.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `message_id` TEXT, `conversation_id` TEXT NOT NULL, `message` TEXT, `message_text_id` TEXT, `inserted_time` INTEGER, `message_type` TEXT NOT NULL, `message_state` TEXT NOT NULL, `message_readed` INTEGER NOT NULL, `message_text_download_error` INTEGER NOT NULL, `attachment_download_error` INTEGER NOT NULL, `message_nonce` TEXT, FOREIGN KEY(`conversation_id`) REFERENCES `Conversation`(`conversation_id`) ON DELETE CASCADE)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_message_id` ON `message` (`message_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_conversation_id` ON `message` (`conversation_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_inserted_time` ON `message` (`inserted_time`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_message_type` ON `message` (`message_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_message_state` ON `message` (`message_state`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `attachment` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `message_id` INTEGER NOT NULL, `file_id` TEXT, `file_type` TEXT NOT NULL, `file_name` TEXT NOT NULL, `file_path` TEXT, `download_error` INTEGER, `sent_error` INTEGER, `sys_ins_date` INTEGER NOT NULL, `sys_sent_date` INTEGER, `sys_download_date` INTEGER, FOREIGN KEY(`message_id`) REFERENCES `Message`(`id`) ON DELETE CASCADE)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_message_id` ON `attachment` (`message_id`)");
        db.execSQL(VIEW_MESSAGE_WITH_ATTACHMENTS_COUNT);
        db.execSQL(VIEW_CONVERSATION_WITH_LAST_MESSAGE);
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Views are dropped first, then attachment, message and the other tables. Registered
        // callbacks are told of the destructive migration only after every drop.
        db.execSQL("DROP VIEW IF EXISTS `message_with_attachments_count_view`");
        db.execSQL("DROP VIEW IF EXISTS `conversation_with_last_message_view`");
        db.execSQL("DROP TABLE IF EXISTS `attachment`");
        db.execSQL("DROP TABLE IF EXISTS `message`");
        db.execSQL("DROP TABLE IF EXISTS `phonebook_contact`");
        db.execSQL("DROP TABLE IF EXISTS `conversation`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Only notifies registered callbacks; RoomOpenHelper has already run createAllTables by
        // this point.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // Deleting a conversation removes its messages, and deleting a message its attachments,
        // through ON DELETE CASCADE; SQLite applies it only with foreign keys switched on.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection; the DAOs' LiveData queries re-run only
        // through it.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * Checks columns and foreign keys of every table, and the text of both views; indices are
       * not compared.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each table check builds the expected TableInfo and compares it with TableInfo.read from
        // the file. The first mismatch returns false with both descriptions, so later tables are
        // not checked.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, declared type, not-null, primary-key position (1 for the key
        // column, 0 otherwise) and default value, here none.
        _columnsConversation.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("conversation_name", new TableInfo.Column("conversation_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("last_update", new TableInfo.Column("last_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("from_phone", new TableInfo.Column("from_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("from_email", new TableInfo.Column("from_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("ref_id", new TableInfo.Column("ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("sender_email", new TableInfo.Column("sender_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, new HashSet<TableInfo.ForeignKey>(0), null);
        final TableInfo _existingConversation = TableInfo.read(db, "conversation");
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation(cz.evdero.datasms.core.entity.Conversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsPhonebookContact = new HashMap<String, TableInfo.Column>(4);
        _columnsPhonebookContact.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhonebookContact.put("contact_name", new TableInfo.Column("contact_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhonebookContact.put("contact_phone_number", new TableInfo.Column("contact_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhonebookContact.put("contact_email", new TableInfo.Column("contact_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPhonebookContact = new TableInfo("phonebook_contact", _columnsPhonebookContact, new HashSet<TableInfo.ForeignKey>(0), null);
        final TableInfo _existingPhonebookContact = TableInfo.read(db, "phonebook_contact");
        if (!_infoPhonebookContact.equals(_existingPhonebookContact)) {
          return new RoomOpenHelper.ValidationResult(false, "phonebook_contact(cz.evdero.datasms.core.entity.PhonebookContact).\n"
                  + " Expected:\n" + _infoPhonebookContact + "\n"
                  + " Found:\n" + _existingPhonebookContact);
        }
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(12);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_text_id", new TableInfo.Column("message_text_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("inserted_time", new TableInfo.Column("inserted_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_type", new TableInfo.Column("message_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_state", new TableInfo.Column("message_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_readed", new TableInfo.Column("message_readed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_text_download_error", new TableInfo.Column("message_text_download_error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("attachment_download_error", new TableInfo.Column("attachment_download_error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_nonce", new TableInfo.Column("message_nonce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(1);
        // Referenced table, ON DELETE CASCADE, ON UPDATE NO ACTION, then the local and referenced
        // columns; the table name is spelled as in the CREATE TABLE statement.
        _foreignKeysMessage.add(new TableInfo.ForeignKey("Conversation", "CASCADE", "NO ACTION", Arrays.asList("conversation_id"), Arrays.asList("conversation_id")));
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, null);
        final TableInfo _existingMessage = TableInfo.read(db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(cz.evdero.datasms.core.entity.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsAttachment = new HashMap<String, TableInfo.Column>(11);
        _columnsAttachment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("file_type", new TableInfo.Column("file_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("download_error", new TableInfo.Column("download_error", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("sent_error", new TableInfo.Column("sent_error", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("sys_ins_date", new TableInfo.Column("sys_ins_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("sys_sent_date", new TableInfo.Column("sys_sent_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("sys_download_date", new TableInfo.Column("sys_download_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAttachment.add(new TableInfo.ForeignKey("Message", "CASCADE", "NO ACTION", Arrays.asList("message_id"), Arrays.asList("id")));
        final TableInfo _infoAttachment = new TableInfo("attachment", _columnsAttachment, _foreignKeysAttachment, null);
        final TableInfo _existingAttachment = TableInfo.read(db, "attachment");
        if (!_infoAttachment.equals(_existingAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "attachment(cz.evdero.datasms.core.entity.Attachment).\n"
                  + " Expected:\n" + _infoAttachment + "\n"
                  + " Found:\n" + _existingAttachment);
        }
        // Views are compared by name and SQL text, so the stored CREATE VIEW must equal the
        // constant character for character.
        final ViewInfo _infoMessageWithAttachmentsCountView = new ViewInfo("message_with_attachments_count_view", VIEW_MESSAGE_WITH_ATTACHMENTS_COUNT);
        final ViewInfo _existingMessageWithAttachmentsCountView = ViewInfo.read(db, "message_with_attachments_count_view");
        if (!_infoMessageWithAttachmentsCountView.equals(_existingMessageWithAttachmentsCountView)) {
          return new RoomOpenHelper.ValidationResult(false, "message_with_attachments_count_view(cz.evdero.datasms.core.view.MessagesWithAttachmentsCountView).\n"
                  + " Expected:\n" + _infoMessageWithAttachmentsCountView + "\n"
                  + " Found:\n" + _existingMessageWithAttachmentsCountView);
        }
        final ViewInfo _infoConversationWithLastMessageView = new ViewInfo("conversation_with_last_message_view", VIEW_CONVERSATION_WITH_LAST_MESSAGE);
        final ViewInfo _existingConversationWithLastMessageView = ViewInfo.read(db, "conversation_with_last_message_view");
        if (!_infoConversationWithLastMessageView.equals(_existingConversationWithLastMessageView)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation_with_last_message_view(cz.evdero.datasms.core.view.ConversationWithLastMessageView).\n"
                  + " Expected:\n" + _infoConversationWithLastMessageView + "\n"
                  + " Found:\n" + _existingConversationWithLastMessageView);
        }
        // Reached only when all four tables and both views match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Builds the open-helper configuration from Room's config (context, database name and the
    // RoomOpenHelper callback above); the factory in the config picks the SQLite implementation
    // that opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables. Each view is mapped to the tables it reads, so a write to
    // `attachment` invalidates observers of message_with_attachments_count_view, and a write to
    // `conversation` or `message` invalidates those of conversation_with_last_message_view. The
    // last four arguments are the tables tracked directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    final HashSet<String> _tmp = new HashSet<String>(2);
    _tmp.add("message");
    _tmp.add("attachment");
    _viewTables.put("message_with_attachments_count_view", _tmp);
    final HashSet<String> _tmp_1 = new HashSet<String>(2);
    _tmp_1.add("conversation");
    _tmp_1.add("message");
    _viewTables.put("conversation_with_last_message_view", _tmp_1);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation", "phonebook_contact", "message", "attachment");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign-key checks until commit lets the tables be emptied in this order,
      // parents before their children.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `conversation`");
      _db.execSQL("DELETE FROM `phonebook_contact`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `attachment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a delete failed. A full WAL checkpoint follows the transaction, then VACUUM
      // only if no outer transaction is still open, since SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO; MessageDao_Impl and PhonebookContactDao_Impl both report an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PhonebookContactDao.class, PhonebookContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so neither method contributes any
    // upgrade step.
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
  public PhonebookContactDao phonebookContactDao() {
    // Double-checked creation: the unlocked read serves the common case. The second null check
    // inside synchronized stops two threads that both saw null from building two instances.
    if (_phonebookContactDao != null) {
      return _phonebookContactDao;
    } else {
      synchronized(this) {
        if(_phonebookContactDao == null) {
          _phonebookContactDao = new PhonebookContactDao_Impl(this);
        }
        return _phonebookContactDao;
      }
    }
  }

  @Override
  public ConversationDao conversationDao() {
    // Same double-checked creation as phonebookContactDao.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    // Same pattern. Every caller gets the one instance, so its pooled statements are shared too.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public AttachmentDao attachmentDao() {
    // Same pattern; the DAO is built on the first call and reused afterwards.
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }
}
