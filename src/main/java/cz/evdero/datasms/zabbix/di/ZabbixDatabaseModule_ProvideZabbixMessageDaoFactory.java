/*
 * Dagger factory that derives ZabbixMessageDao from a ZabbixDatabase. get() resolves the database
 * from its provider and gives it to ZabbixDatabaseModule.provideZabbixMessageDao. Each get()
 * resolves the database anew, so any sharing of one database comes from how that provider is set
 * up.
 */
package cz.evdero.datasms.zabbix.di;

import cz.evdero.datasms.zabbix.dao.ZabbixMessageDao;
import cz.evdero.datasms.zabbix.database.ZabbixDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ZabbixDatabaseModule_ProvideZabbixMessageDaoFactory implements Factory<ZabbixMessageDao> {
  private final ZabbixDatabaseModule module;

  private final Provider<ZabbixDatabase> databaseProvider;

  public ZabbixDatabaseModule_ProvideZabbixMessageDaoFactory(ZabbixDatabaseModule module, Provider<ZabbixDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ZabbixMessageDao get() {
    return provideZabbixMessageDao(module, databaseProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider; the Dagger-typed overload
   * passes its argument straight through.
   */
  public static ZabbixDatabaseModule_ProvideZabbixMessageDaoFactory create(ZabbixDatabaseModule module, javax.inject.Provider<ZabbixDatabase> databaseProvider) {
    return new ZabbixDatabaseModule_ProvideZabbixMessageDaoFactory(module, Providers.<ZabbixDatabase>asDaggerProvider(databaseProvider));
  }

  public static ZabbixDatabaseModule_ProvideZabbixMessageDaoFactory create(ZabbixDatabaseModule module, Provider<ZabbixDatabase> databaseProvider) {
    return new ZabbixDatabaseModule_ProvideZabbixMessageDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO from the module throws here instead of being injected.
   */
  public static ZabbixMessageDao provideZabbixMessageDao(ZabbixDatabaseModule instance, ZabbixDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideZabbixMessageDao(database));
  }
}
