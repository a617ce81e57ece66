/*
 * Builds a ConversationDao for injection. get() asks the database provider for the CoreDatabase
 * and passes it, with the stored DatabaseModule, to the static provideConversationDao, which calls
 * the module and rejects a null result.
 */
package cz.evdero.datasms.core.di.modules;

import cz.evdero.datasms.core.dao.ConversationDao;
import cz.evdero.datasms.core.database.CoreDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvideConversationDaoFactory implements Factory<ConversationDao> {
  private final DatabaseModule module;

  private final Provider<CoreDatabase> databaseProvider;

  public DatabaseModule_ProvideConversationDaoFactory(DatabaseModule module, Provider<CoreDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The factory stores no result, so two calls produce two database lookups and two module calls.
   */
  @Override
  public ConversationDao get() {
    return provideConversationDao(module, databaseProvider.get());
  }

  /**
   * For callers holding a javax.inject Provider; Providers.asDaggerProvider converts it to the
   * field's type.
   */
  public static DatabaseModule_ProvideConversationDaoFactory create(DatabaseModule module, javax.inject.Provider<CoreDatabase> databaseProvider) {
    return new DatabaseModule_ProvideConversationDaoFactory(module, Providers.<CoreDatabase>asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvideConversationDaoFactory create(DatabaseModule module, Provider<CoreDatabase> databaseProvider) {
    return new DatabaseModule_ProvideConversationDaoFactory(module, databaseProvider);
  }

  /**
   * Usable without a factory instance, which is how get() uses it; a null DAO throws
   * NullPointerException.
   */
  public static ConversationDao provideConversationDao(DatabaseModule instance, CoreDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideConversationDao(database));
  }
}
