/*
 * Room access to the zabbix_message table: LiveData reads, an insert that returns the row id, and
 * a read-flag update; the manager runs the last two on its DB executor.
 */
package cz.evdero.datasms.zabbix.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.evdero.datasms.zabbix.entity.ZabbixMessage

@Dao
interface ZabbixMessageDao {

    @Query("SELECT * FROM zabbix_message ORDER BY sys_ins_date DESC")
    fun getAllMessages(): LiveData<List<ZabbixMessage>>

    @Query("SELECT * FROM zabbix_message WHERE id = :id")
    fun getMessage(id: Long): LiveData<ZabbixMessage>

    /**
     * With id 0 Room generates a fresh id and returns it; a non-zero id that already exists has
     * its row replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: ZabbixMessage): Long

    @Query("UPDATE zabbix_message SET message_readed = 1 where id = :id")
    fun setMessageReaded(id: Long)

}
