/*
 * Supplies an AttachmentDao by passing a CoreDatabase from the database provider to
 * DatabaseModule.provideAttachmentDao. The DAO is built from the database, so get() must obtain
 * the database first, and that lookup happens on every call.
 */
package cz.evdero.datasms.core.di.modules;

import cz.evdero.datasms.core.dao.AttachmentDao;
import cz.evdero.datasms.core.database.CoreDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvideAttachmentDaoFactory implements Factory<AttachmentDao> {
  private final DatabaseModule module;

  private final Provider<CoreDatabase> databaseProvider;

  public DatabaseModule_ProvideAttachmentDaoFactory(DatabaseModule module, Provider<CoreDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * databaseProvider.get() runs before the module call, so any exception thrown while resolving
   * the database propagates out of this method.
   */
  @Override
  public AttachmentDao get() {
    return provideAttachmentDao(module, databaseProvider.get());
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider type; otherwise identical to the next
   * overload.
   */
  public static DatabaseModule_ProvideAttachmentDaoFactory create(DatabaseModule module, javax.inject.Provider<CoreDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAttachmentDaoFactory(module, Providers.<CoreDatabase>asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvideAttachmentDaoFactory create(DatabaseModule module, Provider<CoreDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAttachmentDaoFactory(module, databaseProvider);
  }

  /**
   * A null from the module is rejected with a NullPointerException by checkNotNullFromProvides.
   */
  public static AttachmentDao provideAttachmentDao(DatabaseModule instance, CoreDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentDao(database));
  }
}
