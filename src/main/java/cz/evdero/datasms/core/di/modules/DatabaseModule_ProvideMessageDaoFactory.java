/*
 * Provides a MessageDao by reading the CoreDatabase from its provider and asking
 * DatabaseModule.provideMessageDao for the DAO. The static provideMessageDao does the work, and
 * get() just feeds it.
 */
package cz.evdero.datasms.core.di.modules;

import cz.evdero.datasms.core.dao.MessageDao;
import cz.evdero.datasms.core.database.CoreDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final DatabaseModule module;

  private final Provider<CoreDatabase> databaseProvider;

  public DatabaseModule_ProvideMessageDaoFactory(DatabaseModule module, Provider<CoreDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * No caching happens in this class, so repeated calls mean repeated database lookups and module
   * calls.
   */
  @Override
  public MessageDao get() {
    return provideMessageDao(module, databaseProvider.get());
  }

  /**
   * Differs from the next overload only by adapting the javax.inject provider through
   * Providers.asDaggerProvider.
   */
  public static DatabaseModule_ProvideMessageDaoFactory create(DatabaseModule module, javax.inject.Provider<CoreDatabase> databaseProvider) {
    return new DatabaseModule_ProvideMessageDaoFactory(module, Providers.<CoreDatabase>asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvideMessageDaoFactory create(DatabaseModule module, Provider<CoreDatabase> databaseProvider) {
    return new DatabaseModule_ProvideMessageDaoFactory(module, databaseProvider);
  }

  /**
   * A module that returns null causes a NullPointerException here rather than a null injection.
   */
  public static MessageDao provideMessageDao(DatabaseModule instance, CoreDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDao(database));
  }
}
