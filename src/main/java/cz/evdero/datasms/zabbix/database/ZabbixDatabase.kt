/*
 * Room database with only the zabbix_message table at schema version 1, registering the shared
 * Converters for column types Room cannot store directly.
 */
package cz.evdero.datasms.zabbix.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import cz.evdero.datasms.core.database.Converters
import cz.evdero.datasms.zabbix.dao.ZabbixMessageDao
import cz.evdero.datasms.zabbix.entity.ZabbixMessage

/**
 * Changing ZabbixMessage's columns needs a higher version plus a migration, since the builder here
 * sets no fallback and Room would fail to open the old file.
 */
@Database(
        entities = [
            ZabbixMessage::class
        ],
        version = 1
)
@TypeConverters(Converters::class)
abstract class ZabbixDatabase : RoomDatabase() {

    abstract fun zabbixMessageDao(): ZabbixMessageDao

}
