/*
 * Hilt bindings that build one Room database file named "zabbix" for the singleton component and
 * expose its DAO for injection.
 */
package cz.evdero.datasms.zabbix.di

import android.content.Context
import androidx.room.Room
import cz.evdero.datasms.zabbix.dao.ZabbixMessageDao
import cz.evdero.datasms.zabbix.database.ZabbixDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class ZabbixDatabaseModule {

    @Singleton
    @Provides
    fun provideZabbixDatabase(@ApplicationContext context: Context): ZabbixDatabase =
            Room.databaseBuilder(context, ZabbixDatabase::class.java, "zabbix").build()

    /**
     * Not scoped itself, but each DAO it returns comes from the one singleton database, so all
     * injections work on the same store.
     */
    @Provides
    fun provideZabbixMessageDao(database: ZabbixDatabase): ZabbixMessageDao = database.zabbixMessageDao()

}
