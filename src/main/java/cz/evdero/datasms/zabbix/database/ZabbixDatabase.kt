package cz.evdero.datasms.zabbix.database

import androidx.room.Database
import androidx.room.RoomDatabase
import cz.evdero.datasms.zabbix.dao.ZabbixMessageDao
import cz.evdero.datasms.zabbix.entity.ZabbixMessage

@Database(
        entities = [
            ZabbixMessage::class
        ],
        version = 1
)
/**
 * Version 1 with no migrations; any schema change to ZabbixMessage needs a version bump and a
 * migration.
 */
abstract class ZabbixDatabase : RoomDatabase() {

    abstract fun zabbixMessageDao(): ZabbixMessageDao

}
