/*
 * Builds a ConfigurationManager for Dagger from a Context and a SimpleLocalDataSource. The two
 * create overloads store the providers for those inputs, and get resolves the Context provider and
 * then the data source provider on every call, so each get constructs a new manager.
 */
package cz.evdero.datasms.managers;

import android.content.Context;

import cz.evdero.datasms.data.datasource.SimpleLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigurationManager_Factory implements Factory<ConfigurationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SimpleLocalDataSource> dataSourceProvider;

  public ConfigurationManager_Factory(Provider<Context> contextProvider,
      Provider<SimpleLocalDataSource> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ConfigurationManager get() {
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  // Adapts javax.inject providers with Providers.asDaggerProvider, so callers holding either
  // provider type reach the same constructor.
  public static ConfigurationManager_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SimpleLocalDataSource> dataSourceProvider) {
    return new ConfigurationManager_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(dataSourceProvider));
  }

  public static ConfigurationManager_Factory create(
      Provider<Context> contextProvider,
      Provider<SimpleLocalDataSource> dataSourceProvider) {
    return new ConfigurationManager_Factory(contextProvider, dataSourceProvider);
  }

  // Static path that needs no providers, for callers that already hold both constructor arguments.
  public static ConfigurationManager newInstance(Context context,
      SimpleLocalDataSource dataSource) {
    return new ConfigurationManager(context, dataSource);
  }
}
