/*
 * Supplies UrlLocalDataSource instances to Dagger from two dependencies, ConfigurationData and
 * SharedPreferences, both fetched from their providers on each get call. Configuration is
 * requested first, so if it cannot be produced, the preferences provider is never called.
 */
package cz.evdero.datasms.data.datasource;

import android.content.SharedPreferences;

import cz.evdero.datasms.data.model.ConfigurationData;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UrlLocalDataSource_Factory implements Factory<UrlLocalDataSource> {
  private final Provider<ConfigurationData> configurationDataProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Only stores the two providers; neither is called until get runs.
   */
  public UrlLocalDataSource_Factory(Provider<ConfigurationData> configurationDataProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.configurationDataProvider = configurationDataProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UrlLocalDataSource get() {
    return newInstance(configurationDataProvider.get(), sharedPreferencesProvider.get());
  }

  public static UrlLocalDataSource_Factory create(
      javax.inject.Provider<ConfigurationData> configurationDataProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    // Each javax provider is adapted separately before it is stored, matching the field types used
    // by get.
    return new UrlLocalDataSource_Factory(Providers.asDaggerProvider(configurationDataProvider), Providers.asDaggerProvider(sharedPreferencesProvider));
  }

  public static UrlLocalDataSource_Factory create(
      Provider<ConfigurationData> configurationDataProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UrlLocalDataSource_Factory(configurationDataProvider, sharedPreferencesProvider);
  }

  /**
   * Parameter order is configuration, then preferences, matching the constructor; the two types
   * differ, so a call with swapped arguments would not compile.
   */
  public static UrlLocalDataSource newInstance(ConfigurationData configurationData,
      SharedPreferences sharedPreferences) {
    return new UrlLocalDataSource(configurationData, sharedPreferences);
  }
}
