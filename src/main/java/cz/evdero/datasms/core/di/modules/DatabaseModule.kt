/*
 * Builds the app's single Room database, stored in the file "core", optionally encrypted with
 * SQLCipher, and hands its DAOs to Dagger. provideCoreDatabase combines an open-helper factory
 * from getSafeHelperFactory with eleven migrations that walk the schema from version 1 to 12, one
 * step at a time. Several steps rebuild a table in the same way: rename it, create the new shape,
 * copy the rows by position, then drop the old copy. Later steps reuse the 2→3 and 3→4 steps to
 * recreate the attachment table and the attachment-count view. The encryption passphrase is kept
 * under DB_KEY in SimpleLocalDataSource and is created once, on the first encrypted open, and
 * every DAO provider reads from the one singleton database.
 */
package cz.evdero.datasms.core.di.modules

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import cz.evdero.datasms.core.dao.AttachmentDao
import cz.evdero.datasms.core.dao.ConversationDao
import cz.evdero.datasms.core.dao.MessageDao
import cz.evdero.datasms.core.dao.PhonebookContactDao
import cz.evdero.datasms.core.database.CoreDatabase
import cz.evdero.datasms.core.tools.UISettings
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Singleton
import net.sqlcipher.database.SupportFactory
import timber.log.Timber

@Module
class DatabaseModule {

    companion object {
        /**
         * Name under which the SQLCipher passphrase is stored in SimpleLocalDataSource;
         * getSafeHelperFactory reads it whenever the database is built and writes it only when it
         * is missing or empty.
         */
        private const val DB_KEY = "DB_KEY"

        /**
         * Migrace 1 -> 2
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            // Adds the phonebook_contact table with one index per searchable column; the INTEGER
            // PRIMARY KEY id is SQLite's rowid alias, so an insert without an id gets one
            // assigned.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE 'phonebook_contact' ('id' INTEGER NOT NULL,'contact_name' TEXT NOT NULL,'contact_phone_number' TEXT,'contact_email' TEXT,PRIMARY KEY('id'))")
                db.execSQL("CREATE INDEX 'index_phonebook_contact_contact_name' ON 'phonebook_contact' ('contact_name')")
                db.execSQL("CREATE INDEX 'index_phonebook_contact_contact_phone_number' ON 'phonebook_contact' ('contact_phone_number')")
                db.execSQL("CREATE INDEX 'index_phonebook_contact_contact_email' ON 'phonebook_contact' ('contact_email')")
            }
        }

        /**
         * Migrace 2 -> 3
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The foreign key ties each attachment to a Message row, and ON DELETE CASCADE
                // removes a message's attachments with it when SQLite enforces foreign keys. Steps
                // 4→5, 5→6 and 6→7 call this method again to rebuild the table, so editing this
                // SQL changes what those steps produce as well.
                db.execSQL("CREATE TABLE 'attachment' ('id' INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,'message_id' INTEGER NOT NULL,'file_id' TEXT NOT NULL,'file_type' TEXT NOT NULL,'file_name' TEXT NOT NULL,'file_path' TEXT,'download_error' INTEGER,'sys_ins_date' INTEGER NOT NULL,'sys_download_date' INTEGER,FOREIGN KEY(message_id) REFERENCES Message(id) ON DELETE CASCADE)")
                db.execSQL("CREATE INDEX 'index_attachment_message_id' ON 'attachment' ('message_id')")
            }
        }

        /**
         * Migrace 3 -> 4
         */
        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The LEFT JOIN keeps messages that have no attachments, and for them
                // attachments_count is NULL, not 0. Example: a message with two attachment rows
                // gets 2, and one with none gets NULL. Steps 4→5, 5→6, 6→7 and 9→10 drop this view
                // and rerun this method, so its SQL must stay valid against the current message
                // and attachment tables.
                db.execSQL("CREATE VIEW `message_with_attachments_count_view` AS SELECT " +
                        "   msg.*," +
                        "   attachmenstCount.attachments_count" +
                        " FROM Message msg LEFT JOIN (" +
                        "    SELECT COUNT(id) AS attachments_count, message_id FROM attachment group by message_id) AS attachmenstCount ON msg.id = attachmenstCount.message_id"
                )
            }
        }

        /**
         * Migrace 4 -> 5
         */
        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Both tables are renamed first so their names are free for the new shapes; the
                // old rows wait in the _old tables until they are copied and the old tables are
                // dropped at the end.
                db.execSQL("ALTER TABLE 'message' RENAME TO 'message_old'")
                db.execSQL("ALTER TABLE 'attachment' RENAME TO 'attachment_old'")
                // The new message table keeps only the seven columns copied below; any other
                // column of the old table stays in message_old and is lost when that table is
                // dropped.
                db.execSQL("CREATE TABLE 'message' ('id' INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,'message_id' TEXT,'conversation_id' TEXT NOT NULL,'message' TEXT,'received_time' INTEGER,'received_message' INTEGER NOT NULL,'message_readed' INTEGER NOT NULL,FOREIGN KEY(conversation_id) REFERENCES Conversation(conversation_id) ON DELETE CASCADE)")
                // Indexes follow a renamed table and keep their names, and SQLite requires index
                // names to be unique per database, so the old indexes on message_old must go
                // before the same names are created on the new table.
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_message_readed'")
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_message_id'")
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_received_message'")
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_received_time'")
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_conversation_id'")
                db.execSQL("CREATE INDEX 'index_Message_message_readed' ON 'message' ('message_readed')")
                db.execSQL("CREATE INDEX 'index_Message_message_id' ON 'message' ('message_id')")
                db.execSQL("CREATE INDEX 'index_Message_received_message' ON 'message' ('received_message')")
                db.execSQL("CREATE INDEX 'index_Message_received_time' ON 'message' ('received_time')")
                db.execSQL("CREATE INDEX 'index_Message_conversation_id' ON 'message' ('conversation_id')")
                // An INSERT without a column list fills columns by position, so the SELECT order
                // must match the CREATE TABLE order above. Ids are copied unchanged, which keeps
                // attachment.message_id values pointing at the same messages.
                db.execSQL("INSERT INTO 'message' SELECT id, message_id, conversation_id, message, received_time, received_message, message_readed  FROM 'message_old'")

                // For the same reason as the message indexes, the attachment index moved with
                // attachment_old and must be dropped before the 2→3 step creates it again.
                db.execSQL("DROP INDEX IF EXISTS 'index_attachment_message_id'")
                // Reruns the 2→3 step to create attachment in its version-3 shape, now that the
                // new message table exists.
                MIGRATION_2_3.migrate(db = db)
                // Copies all nine attachment columns by position; the new table has the same
                // column order as the old one.
                db.execSQL("INSERT INTO 'attachment' SELECT id, message_id, file_id, file_type, file_name, file_path, download_error, sys_ins_date, sys_download_date FROM 'attachment_old'")

                // DROP VIEW has no IF EXISTS, so this step expects the view to exist already.
                db.execSQL("DROP VIEW conversation_with_last_message_view")
                // For each conversation, picks the message with the highest id as the last message
                // and joins it to Conversation. The INNER JOIN leaves out conversations with no
                // messages. Example: messages 3 and 7 in conversation A give one row for A with
                // the fields of message 7; rows are ordered by received_time, newest first.
                db.execSQL("CREATE VIEW `conversation_with_last_message_view` AS SELECT " +
                        "   conv.conversation_id as conversationId," +
                        "    conv.conversation_name as conversationName," +
                        "    conv.from_email as conversationFromEmail," +
                        "    conv.sender_email as conversationSenderEmail," +
                        "    conv.from_phone as conversationFromPhone," +
                        "    last_message.received_time as lastMessageReceivedTime," +
                        "    last_message.message as lastMessageMessage," +
                        "    last_message.received_message as lastMessageReceivedMessage," +
                        "    last_message.message_readed as lastMessageReaded" +
                        " FROM Conversation conv " +
                        "INNER JOIN (" +
                        "    SELECT msg.* FROM " +
                        "       (SELECT MAX(id) AS max_message_id FROM message GROUP by conversation_id)" +
                        "    INNER JOIN " +
                        "       message msg " +
                        "        ON max_message_id = msg.id) AS last_message ON conv.conversation_id = last_message.conversation_id ORDER by last_message.received_time DESC")

                // The attachment-count view is rebuilt with the 3→4 SQL only after both new tables
                // are filled, so it reads from them.
                db.execSQL("DROP VIEW message_with_attachments_count_view")
                MIGRATION_3_4.migrate(db = db)

                // The old tables are dropped last, once their rows have been copied.
                db.execSQL("DROP TABLE 'attachment_old'")
                db.execSQL("DROP TABLE 'message_old'")
            }
        }

        /**
         * Migrace 5 -> 6
         */
        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Uses the same rebuild pattern as 4→5, but the message table swaps
                // received_message and message_readed for message_type and message_status.
                db.execSQL("ALTER TABLE 'message' RENAME TO 'message_old'")
                db.execSQL("ALTER TABLE 'attachment' RENAME TO 'attachment_old'")

                db.execSQL("CREATE TABLE 'message' ('id' INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,'message_id' TEXT,'conversation_id' TEXT NOT NULL,'message' TEXT,'received_time' INTEGER,'message_type' TEXT NOT NULL,'message_status' INTEGER NOT NULL,FOREIGN KEY(conversation_id) REFERENCES Conversation(conversation_id) ON DELETE CASCADE)")
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_message_readed'")
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_message_id'")
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_received_message'")
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_received_time'")
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_conversation_id'")
                // The indexes on message_readed and received_message dropped above are replaced by
                // indexes on the new status and type columns.
                db.execSQL("CREATE INDEX 'index_Message_message_status' ON 'message' ('message_status')")
                db.execSQL("CREATE INDEX 'index_Message_message_id' ON 'message' ('message_id')")
                db.execSQL("CREATE INDEX 'index_Message_message_type' ON 'message' ('message_type')")
                db.execSQL("CREATE INDEX 'index_Message_received_time' ON 'message' ('received_time')")
                db.execSQL("CREATE INDEX 'index_Message_conversation_id' ON 'message' ('conversation_id')")
                // received_message becomes a text type: 1 gives 'INCOMING', and 0 or any other
                // value gives 'OUTGOING'. The old message_readed value is copied unchanged into
                // message_status.
                db.execSQL("INSERT INTO 'message' SELECT id, message_id, conversation_id, message, received_time, CASE WHEN received_message = 1 THEN 'INCOMING' ELSE 'OUTGOING' END , message_readed  FROM 'message_old'")

                // Upadtony attachment proste jenom renamnem tabulky a nasledne se vysvori ta novej stejna
                db.execSQL("DROP INDEX IF EXISTS 'index_attachment_message_id'")
                MIGRATION_2_3.migrate(db = db)
                db.execSQL("INSERT INTO 'attachment' SELECT id, message_id, file_id, file_type, file_name, file_path, download_error, sys_ins_date, sys_download_date FROM 'attachment_old'")

                // Kazdy update viewy je potřeba dropovat a nasledne znova vzitvorit
                db.execSQL("DROP VIEW conversation_with_last_message_view")
                // Same view as in 4→5, except that the last message now exposes message_type and
                // message_status instead of the received and readed flags.
                db.execSQL("CREATE VIEW `conversation_with_last_message_view` AS SELECT " +
                        "   conv.conversation_id as conversationId," +
                        "    conv.conversation_name as conversationName," +
                        "    conv.from_email as conversationFromEmail," +
                        "    conv.sender_email as conversationSenderEmail," +
                        "    conv.from_phone as conversationFromPhone," +
                        "    last_message.received_time as lastMessageReceivedTime," +
                        "    last_message.message as lastMessageMessage," +
                        "    last_message.message_type as lastMessageType," +
                        "    last_message.message_status as lastMessageStatus" +
                        " FROM Conversation conv " +
                        "INNER JOIN (" +
                        "    SELECT msg.* FROM " +
                        "       (SELECT MAX(id) AS max_message_id FROM message GROUP by conversation_id)" +
                        "    INNER JOIN " +
                        "       message msg " +
                        "        ON max_message_id = msg.id) AS last_message ON conv.conversation_id = last_message.conversation_id ORDER by last_message.received_time DESC")

                db.execSQL("DROP VIEW message_with_attachments_count_view")
                MIGRATION_3_4.migrate(db = db)

                // Po upaveni staci starou tabulku dropnout a ostatní povedlo updatnout "natvrdo / ručně"
                db.execSQL("DROP TABLE 'attachment_old'")
                db.execSQL("DROP TABLE 'message_old'")
            }
        }

        /**
         * Migrace 6 -> 7
         */
        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Rebuilds message again: received_time becomes inserted_time and message_status
                // becomes the text column message_state. The readed flag, two download-error
                // flags, message_text_id and message_nonce are added.
                db.execSQL("ALTER TABLE 'message' RENAME TO 'message_old'")
                db.execSQL("ALTER TABLE 'attachment' RENAME TO 'attachment_old'")

                db.execSQL("CREATE TABLE 'message' ('id' INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,'message_id' TEXT,'conversation_id' TEXT NOT NULL,'message' TEXT,'message_text_id' TEXT,'inserted_time' INTEGER,'message_type' TEXT NOT NULL,'message_state' TEXT NOT NULL,'message_readed' INTEGER NOT NULL,'message_text_download_error' INTEGER NOT NULL,'attachment_download_error' INTEGER NOT NULL,'message_nonce' TEXT,FOREIGN KEY(conversation_id) REFERENCES Conversation(conversation_id) ON DELETE CASCADE)")

                db.execSQL("DROP INDEX IF EXISTS 'index_Message_message_id'")
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_conversation_id'")
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_received_time'")
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_message_type'")
                db.execSQL("DROP INDEX IF EXISTS 'index_Message_message_status'")

                db.execSQL("CREATE INDEX 'index_Message_message_id' ON 'message' ('message_id')")
                db.execSQL("CREATE INDEX 'index_Message_conversation_id' ON 'message' ('conversation_id')")
                // The received_time index dropped above is replaced by one on inserted_time, and
                // the status index by one on message_state.
                db.execSQL("CREATE INDEX 'index_Message_inserted_time' ON 'message' ('inserted_time')")
                db.execSQL("CREATE INDEX 'index_Message_message_type' ON 'message' ('message_type')")
                db.execSQL("CREATE INDEX 'index_Message_message_state' ON 'message' ('message_state')")

                // Fills the twelve columns by position: message_text_id and message_nonce get
                // null, inserted_time takes received_time, and both download-error flags start at
                // 0. message_state is 'DELIVERED' for 'INCOMING' rows and 'SENT' otherwise. SQLite
                // reads ~message_status & 1 = 0 as ((~message_status) & 1) = 0, which is 1 when
                // the lowest bit of message_status is set: status 1 gives 1, while statuses 0 and
                // 2 give 0.
                db.execSQL("INSERT INTO 'message' SELECT id, message_id, conversation_id, message,null, received_time, message_type, CASE WHEN message_type = 'INCOMING' THEN 'DELIVERED' ELSE 'SENT' END, ~message_status & 1 = 0, 0, 0,null FROM 'message_old'")

                // Upadtony attachment proste jenom renamnem tabulky a nasledne se vysvori ta novej stejna
                db.execSQL("DROP INDEX IF EXISTS 'index_attachment_message_id'")
                MIGRATION_2_3.migrate(db = db)
                db.execSQL("INSERT INTO 'attachment' SELECT id, message_id, file_id, file_type, file_name, file_path, download_error, sys_ins_date, sys_download_date FROM 'attachment_old'")

                // Kazdy update viewy je potřeba dropovat a nasledne znova vzitvorit
                db.execSQL("DROP VIEW conversation_with_last_message_view")
                // The view now orders by inserted_time and also carries message_state, the readed
                // flag and both download-error flags of each conversation's last message.
                db.execSQL("CREATE VIEW `conversation_with_last_message_view` AS SELECT " +
                        "   conv.conversation_id as conversationId," +
                        "    conv.conversation_name as conversationName," +
                        "    conv.from_email as conversationFromEmail," +
                        "    conv.sender_email as conversationSenderEmail," +
                        "    conv.from_phone as conversationFromPhone," +
                        "    last_message.inserted_time as lastMessageInsertedTime," +
                        "    last_message.message as lastMessageMessage," +
                        "    last_message.message_type as lastMessageType," +
                        "    last_message.message_state as lastMessageState," +
                        "    last_message.message_readed as lastMessageReaded," +
                        "    last_message.message_text_download_error as lastMessageTextDownloadError," +
                        "    last_message.attachment_download_error as lastMessageAttachmentDownloadError" +
                        " FROM Conversation conv " +
                        "INNER JOIN (" +
                        "    SELECT msg.* FROM " +
                        "       (SELECT MAX(id) AS max_message_id FROM message GROUP by conversation_id)" +
                        "    INNER JOIN " +
                        "       message msg " +
                        "        ON max_message_id = msg.id) AS last_message ON conv.conversation_id = last_message.conversation_id ORDER by last_message.inserted_time DESC")

                db.execSQL("DROP VIEW message_with_attachments_count_view")
                MIGRATION_3_4.migrate(db = db)

                // Po upaveni staci starou tabulku dropnout a ostatní povedlo updatnout "natvrdo / ručně"
                db.execSQL("DROP TABLE 'attachment_old'")
                db.execSQL("DROP TABLE 'message_old'")
            }
        }

        /**
         * Migrace 7 -> 8
         */
        private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Dropnutí nepotřebné tabulky RejectedMessage a nepotřebného indexu pro RejectedMessage
                db.execSQL("DROP TABLE 'RejectedMessage'")
                // Dropping a table in SQLite already removes its indexes, so IF EXISTS turns this
                // line into a no-op in that case.
                db.execSQL("DROP INDEX IF EXISTS 'index_RejectedMessage_conversation_id'")
            }
        }

        /**
         * Migrace 8 -> 9
         */
        private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Do tabulky příloh přidány kolonky sent_error a sys_sent_date, file_id může být null
                db.execSQL("ALTER TABLE 'attachment' RENAME TO 'attachment_old'")
                // The index moved with attachment_old; dropping it frees the name for the index
                // created on the new table.
                db.execSQL("DROP INDEX IF EXISTS 'index_attachment_message_id'")
                // file_id loses NOT NULL, and sent_error and sys_sent_date sit between the
                // existing columns, so the positional copy below must list its values in exactly
                // this order.
                db.execSQL("CREATE TABLE 'attachment' ('id' INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,'message_id' INTEGER NOT NULL,'file_id' TEXT,'file_type' TEXT NOT NULL,'file_name' TEXT NOT NULL,'file_path' TEXT,'download_error' INTEGER,'sent_error' INTEGER,'sys_ins_date' INTEGER NOT NULL,'sys_sent_date' INTEGER,'sys_download_date' INTEGER,FOREIGN KEY(message_id) REFERENCES Message(id) ON DELETE CASCADE)")
                db.execSQL("CREATE INDEX 'index_attachment_message_id' ON 'attachment' ('message_id')")
                // Existing attachments get null for the two new sending columns; ids and all other
                // values are kept.
                db.execSQL("INSERT INTO 'attachment' SELECT id, message_id, file_id, file_type, file_name, file_path, download_error, null, sys_ins_date, null, sys_download_date FROM 'attachment_old'")
                db.execSQL("DROP TABLE 'attachment_old'")
            }
        }

        /**
         * Migrace 9 -> 10
         * Znovuvytvoření viewů "conversation_with_last_message_view" a "message_with_attachments_count_view"
         */
        private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Recreates both views with the same SQL as the 6→7 step, so after this step their
                // definitions match that text whatever they held before.
                db.execSQL("DROP VIEW conversation_with_last_message_view")
                db.execSQL("CREATE VIEW `conversation_with_last_message_view` AS SELECT " +
                        "   conv.conversation_id as conversationId," +
                        "    conv.conversation_name as conversationName," +
                        "    conv.from_email as conversationFromEmail," +
                        "    conv.sender_email as conversationSenderEmail," +
                        "    conv.from_phone as conversationFromPhone," +
                        "    last_message.inserted_time as lastMessageInsertedTime," +
                        "    last_message.message as lastMessageMessage," +
                        "    last_message.message_type as lastMessageType," +
                        "    last_message.message_state as lastMessageState," +
                        "    last_message.message_readed as lastMessageReaded," +
                        "    last_message.message_text_download_error as lastMessageTextDownloadError," +
                        "    last_message.attachment_download_error as lastMessageAttachmentDownloadError" +
                        " FROM Conversation conv " +
                        "INNER JOIN (" +
                        "    SELECT msg.* FROM " +
                        "       (SELECT MAX(id) AS max_message_id FROM message GROUP by conversation_id)" +
                        "    INNER JOIN " +
                        "       message msg " +
                        "        ON max_message_id = msg.id) AS last_message ON conv.conversation_id = last_message.conversation_id ORDER by last_message.inserted_time DESC")
                db.execSQL("DROP VIEW message_with_attachments_count_view")
                // Relies on the DROP just above, because the 3→4 CREATE VIEW has no IF NOT EXISTS.
                MIGRATION_3_4.migrate(db)
            }
        }

        /**
         * Migrace 10 -> 11
         * Odstranění notnull z kontaktu v adresáři
         */
        private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Rebuilds phonebook_contact so that contact_name accepts null and id becomes
                // AUTOINCREMENT, which stops SQLite from reusing the ids of deleted rows. The
                // three indexes are dropped first because they moved with the renamed table.
                db.execSQL("ALTER TABLE 'phonebook_contact' RENAME TO 'phonebook_contact_old'")
                db.execSQL("DROP INDEX IF EXISTS 'index_phonebook_contact_contact_name'")
                db.execSQL("DROP INDEX IF EXISTS 'index_phonebook_contact_contact_phone_number'")
                db.execSQL("DROP INDEX IF EXISTS 'index_phonebook_contact_contact_email'")
                db.execSQL("CREATE TABLE 'phonebook_contact' ('id' INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,'contact_name' TEXT,'contact_phone_number' TEXT,'contact_email' TEXT)")
                db.execSQL("CREATE INDEX 'index_phonebook_contact_contact_name' ON 'phonebook_contact' ('contact_name')")
                db.execSQL("CREATE INDEX 'index_phonebook_contact_contact_phone_number' ON 'phonebook_contact' ('contact_phone_number')")
                db.execSQL("CREATE INDEX 'index_phonebook_contact_contact_email' ON 'phonebook_contact' ('contact_email')")
                // Copies the ids and all three text columns by position.
                db.execSQL("INSERT INTO 'phonebook_contact' SELECT id, contact_name, contact_phone_number, contact_email FROM 'phonebook_contact_old'")
                db.execSQL("DROP TABLE 'phonebook_contact_old'")
            }
        }

        /**
         * Migrace 11 -> 12
         * Oprava tabulky 'phonebook_contact' z migrace MIGRATION_10_11
         */
        private val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // 1. Vytvoření dočasné tabulky
                db.execSQL("CREATE TABLE IF NOT EXISTS `temp_phonebook_contact` (`id` INTEGER NOT NULL, `contact_name` TEXT NOT NULL, `contact_phone_number` TEXT, `contact_email` TEXT, PRIMARY KEY(`id`))")

                // 2. Kopírování dat s filtrací (pouze kontakty s min. jménem)
                db.execSQL("INSERT INTO `temp_phonebook_contact` SELECT `id`, `contact_name`, `contact_phone_number`, `contact_email` FROM `phonebook_contact` WHERE `contact_name` IS NOT NULL")

                // 3. Odstranění existujících indexů
                db.execSQL("DROP INDEX IF EXISTS 'index_phonebook_contact_contact_name'")
                // Dropping the table would remove these indexes as well; IF EXISTS keeps the step
                // working either way.
                db.execSQL("DROP INDEX IF EXISTS 'index_phonebook_contact_contact_phone_number'")
                db.execSQL("DROP INDEX IF EXISTS 'index_phonebook_contact_contact_email'")

                // 4. Dropnutí staré tabulky
                db.execSQL("DROP TABLE `phonebook_contact`")

                // 5. Přejmenování dočasné tabulky na hlavní tabulku
                db.execSQL("ALTER TABLE `temp_phonebook_contact` RENAME TO `phonebook_contact`")

                // 6. Vytvoření indexů
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_phonebook_contact_contact_name` ON `phonebook_contact` (`contact_name`)")
                // IF NOT EXISTS tolerates indexes already present under these names.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_phonebook_contact_contact_phone_number` ON `phonebook_contact` (`contact_phone_number`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_phonebook_contact_contact_email` ON `phonebook_contact` (`contact_email`)")
            }
        }
    }

    /**
     * Singleton scope gives one database instance per component, and every DAO provider below
     * shares it.
     */
    @Provides
    @Singleton
    fun provideCoreDatabase(
        @ApplicationContext context: Context,
        simpleLocalDataSource: SimpleLocalDataSource,
        uiSettings: UISettings
    ): CoreDatabase {
        // Opens or creates the file "core". Room runs the registered steps in sequence, from the
        // file's version up to the version CoreDatabase declares: for example, a version-9 file
        // opened at version 12 runs 9→10, 10→11 and 11→12 in that order. No destructive fallback
        // is set, so each new schema version needs its own step in this list.
        return Room
            .databaseBuilder(
                context,
                CoreDatabase::class.java,
                "core"
            )
            .openHelperFactory(getSafeHelperFactory(simpleLocalDataSource, uiSettings))
            .addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_10,
                MIGRATION_10_11,
                MIGRATION_11_12
            )
            .build()
    }

    /**
     * Returns a SQLCipher SupportFactory keyed with the stored passphrase, or null when encryption
     * is off; Room treats a null factory as its default, unencrypted helper.
     */
    private fun getSafeHelperFactory(
        simpleLocalDataSource: SimpleLocalDataSource,
        uiSettings: UISettings
    ): SupportSQLiteOpenHelper.Factory? {
        // The setting is read only when the singleton is built; toggling it later has no effect on
        // a database instance that already exists.
        if (!uiSettings.isEncryptDatabaseEnabled) {
            Timber.w("Sifrovani databaze je vypnute")
            return null
        }

        // The passphrase is made once: a missing or empty stored value is replaced by a random
        // UUID that is saved, so every later open reads back the same key.
        var key = simpleLocalDataSource.getValueAsString(DB_KEY)
        if (key.isNullOrEmpty()) {
            key = UUID.randomUUID().toString();
            simpleLocalDataSource.setValue(DB_KEY, key)
        }

        // For a key generated above, the bytes are the UTF-8 form of the 36-character UUID text,
        // giving a 36-byte passphrase.
        val passphrase: ByteArray = key.toByteArray()
        return SupportFactory(passphrase)
    }

    /**
     * This provider is unscoped, so each injection asks the singleton database for its DAO again;
     * the three providers below follow the same pattern.
     */
    @Provides
    fun provideConversationDao(
        database: CoreDatabase
    ): ConversationDao {
        return database.conversationDao()
    }

    @Provides
    fun provideMessageDao(
        database: CoreDatabase
    ): MessageDao {
        return database.messageDao()
    }

    @Provides
    fun providePhonebookContactDao(
        database: CoreDatabase
    ): PhonebookContactDao {
        return database.phonebookContactDao()
    }

    @Provides
    fun provideAttachmentDao(
        database: CoreDatabase
    ): AttachmentDao {
        return database.attachmentDao()
    }

}
