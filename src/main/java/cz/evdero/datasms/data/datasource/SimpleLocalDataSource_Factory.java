/*
 * Supplies SimpleLocalDataSource instances to Dagger, building a new one from the
 * SharedPreferences the stored provider returns whenever get runs.
 */
package cz.evdero.datasms.data.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only the provider and never an instance, so repeated get calls each produce their own data
 * source.
 */
public final class SimpleLocalDataSource_Factory implements Factory<SimpleLocalDataSource> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SimpleLocalDataSource_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SimpleLocalDataSource get() {
    return newInstance(preferencesProvider.get());
  }

  public static SimpleLocalDataSource_Factory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    // Wraps the javax provider so the field has the same type whichever create overload is used.
    return new SimpleLocalDataSource_Factory(Providers.asDaggerProvider(preferencesProvider));
  }

  public static SimpleLocalDataSource_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SimpleLocalDataSource_Factory(preferencesProvider);
  }

  public static SimpleLocalDataSource newInstance(SharedPreferences preferences) {
    return new SimpleLocalDataSource(preferences);
  }
}
