/*
 * Dagger factory that obtains ZabbixDatabase from ZabbixDatabaseModule, passing it the Context
 * from its provider. The static provideZabbixDatabase makes the call and rejects a null result.
 * get() only feeds it the current Context.
 */
package cz.evdero.datasms.zabbix.di;

import android.content.Context;
import cz.evdero.datasms.zabbix.database.ZabbixDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ZabbixDatabaseModule_ProvideZabbixDatabaseFactory implements Factory<ZabbixDatabase> {
  private final ZabbixDatabaseModule module;

  /**
   * The Context source is read on each get(); this factory stores no database of its own.
   */
  private final Provider<Context> contextProvider;

  public ZabbixDatabaseModule_ProvideZabbixDatabaseFactory(ZabbixDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZabbixDatabase get() {
    // The component wraps this factory in DoubleCheck, so the database is built once.
    return provideZabbixDatabase(module, contextProvider.get());
  }

  /**
   * Converts a javax.inject provider into Dagger's Provider before constructing; the next overload
   * takes one already converted.
   */
  public static ZabbixDatabaseModule_ProvideZabbixDatabaseFactory create(ZabbixDatabaseModule module, javax.inject.Provider<Context> contextProvider) {
    return new ZabbixDatabaseModule_ProvideZabbixDatabaseFactory(module, Providers.<Context>asDaggerProvider(contextProvider));
  }

  public static ZabbixDatabaseModule_ProvideZabbixDatabaseFactory create(ZabbixDatabaseModule module, Provider<Context> contextProvider) {
    return new ZabbixDatabaseModule_ProvideZabbixDatabaseFactory(module, contextProvider);
  }

  /**
   * Throws if the module returns null, rather than letting a null database reach its users.
   */
  public static ZabbixDatabase provideZabbixDatabase(ZabbixDatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideZabbixDatabase(context));
  }
}
