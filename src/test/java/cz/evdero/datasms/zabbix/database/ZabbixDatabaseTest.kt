/*
 * Builds an in-memory ZabbixDatabase and checks its DAO. Messages must be listed newest first, one
 * message must load by the id that insert returns, and marking it read must reach both observed
 * queries.
 */
package cz.evdero.datasms.zabbix.database

import android.os.Looper
import androidx.room.Room
import cz.evdero.datasms.zabbix.entity.ZabbixMessage
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZabbixDatabaseTest {

    @Test
    fun messageInsertedListedAndMarkedRead() {
        // Queries run on the calling thread, so each LiveData holds its value once the main looper
        // has been idled.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZabbixDatabase::class.java)
            .allowMainThreadQueries()
            .setQueryExecutor { it.run() }
            .build()
        val dao = db.zabbixMessageDao()
        fun insert(event: String, time: Long) = dao.insert(ZabbixMessage().apply {
            messageId = "m$event"; eventId = event; message = "Problem $event"; sysInsDate = Date(time)
        })
        val older = insert("1", 1000)
        val newer = insert("2", 2000)

        // Room's LiveData queries only while it is observed, so empty observers keep both queries
        // active.
        val all = dao.getAllMessages().also { it.observeForever { } }
        val one = dao.getMessage(older).also { it.observeForever { } }
        shadowOf(Looper.getMainLooper()).idle()
        // The ids come back ordered by sysInsDate descending, with the 2000 ms message before the
        // 1000 ms one.
        assertEquals(listOf(newer, older), all.value!!.map { it.id })
        assertEquals(Date(1000), one.value!!.sysInsDate)
        assertEquals(false, one.value!!.messageReaded)

        dao.setMessageReaded(older)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, one.value!!.messageReaded)
        assertEquals(listOf(false, true), all.value!!.map { it.messageReaded })
        db.close()
    }
}
