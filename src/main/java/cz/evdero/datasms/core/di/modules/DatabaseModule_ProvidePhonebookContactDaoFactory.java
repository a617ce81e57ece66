/*
 * Supplies a PhonebookContactDao from DatabaseModule given a CoreDatabase, following the same path
 * as the other DAO factories here. get() resolves the database, then the static
 * providePhonebookContactDao calls the module and checks the result for null.
 */
package cz.evdero.datasms.core.di.modules;

import cz.evdero.datasms.core.dao.PhonebookContactDao;
import cz.evdero.datasms.core.database.CoreDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvidePhonebookContactDaoFactory implements Factory<PhonebookContactDao> {
  private final DatabaseModule module;

  private final Provider<CoreDatabase> databaseProvider;

  public DatabaseModule_ProvidePhonebookContactDaoFactory(DatabaseModule module, Provider<CoreDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The database must be resolved first because the module needs it as input, and that lookup
   * repeats on each call.
   */
  @Override
  public PhonebookContactDao get() {
    return providePhonebookContactDao(module, databaseProvider.get());
  }

  /**
   * Lets javax.inject providers be passed in by adapting them to Dagger's Provider type.
   */
  public static DatabaseModule_ProvidePhonebookContactDaoFactory create(DatabaseModule module, javax.inject.Provider<CoreDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePhonebookContactDaoFactory(module, Providers.<CoreDatabase>asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvidePhonebookContactDaoFactory create(DatabaseModule module, Provider<CoreDatabase> databaseProvider) {
    return new DatabaseModule_ProvidePhonebookContactDaoFactory(module, databaseProvider);
  }

  /**
   * Throws NullPointerException if the module yields null, so consumers can rely on a non-null
   * DAO.
   */
  public static PhonebookContactDao providePhonebookContactDao(DatabaseModule instance, CoreDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providePhonebookContactDao(database));
  }
}
