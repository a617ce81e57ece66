/*
 * Produces the CoreDatabase by collecting three inputs from their providers (a Context, a
 * SimpleLocalDataSource and UISettings) and passing them, with the DatabaseModule, to
 * provideCoreDatabase. Each DAO factory in this package needs a Provider of CoreDatabase, which is
 * the type this factory fills.
 */
package cz.evdero.datasms.core.di.modules;

import android.content.Context;
import cz.evdero.datasms.core.database.CoreDatabase;
import cz.evdero.datasms.core.tools.UISettings;
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvideCoreDatabaseFactory implements Factory<CoreDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SimpleLocalDataSource> simpleLocalDataSourceProvider;

  private final Provider<UISettings> uiSettingsProvider;

  /**
   * The providers are stored unresolved and none is read until get() runs, so building this
   * factory does not build its dependencies.
   */
  public DatabaseModule_ProvideCoreDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider, Provider<SimpleLocalDataSource> simpleLocalDataSourceProvider, Provider<UISettings> uiSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.simpleLocalDataSourceProvider = simpleLocalDataSourceProvider;
    this.uiSettingsProvider = uiSettingsProvider;
  }

  /**
   * The three providers are read left to right in argument order, Context first, and only then is
   * the module called. An exception from any of them stops the build before the module runs.
   */
  @Override
  public CoreDatabase get() {
    // The component wraps this factory in DoubleCheck, so the database is built once.
    return provideCoreDatabase(module, contextProvider.get(), simpleLocalDataSourceProvider.get(), uiSettingsProvider.get());
  }

  /**
   * Converts each of the three javax.inject providers separately with Providers.asDaggerProvider.
   */
  public static DatabaseModule_ProvideCoreDatabaseFactory create(DatabaseModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SimpleLocalDataSource> simpleLocalDataSourceProvider, javax.inject.Provider<UISettings> uiSettingsProvider) {
    return new DatabaseModule_ProvideCoreDatabaseFactory(module, Providers.<Context>asDaggerProvider(contextProvider), Providers.<SimpleLocalDataSource>asDaggerProvider(simpleLocalDataSourceProvider), Providers.<UISettings>asDaggerProvider(uiSettingsProvider));
  }

  public static DatabaseModule_ProvideCoreDatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider, Provider<SimpleLocalDataSource> simpleLocalDataSourceProvider, Provider<UISettings> uiSettingsProvider) {
    return new DatabaseModule_ProvideCoreDatabaseFactory(module, contextProvider, simpleLocalDataSourceProvider, uiSettingsProvider);
  }

  /**
   * The module receives all three values at once; a null database from it triggers a
   * NullPointerException in checkNotNullFromProvides.
   */
  public static CoreDatabase provideCoreDatabase(DatabaseModule instance, Context context, SimpleLocalDataSource simpleLocalDataSource, UISettings uiSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreDatabase(context, simpleLocalDataSource, uiSettings));
  }
}
