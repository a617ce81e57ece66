/*
 * Supplies RegistrationLocalDataSource instances to Dagger. Each get call creates a new one around
 * the SharedPreferences returned by the stored provider, which is not touched before then.
 */
package cz.evdero.datasms.data.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RegistrationLocalDataSource_Factory implements Factory<RegistrationLocalDataSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RegistrationLocalDataSource_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RegistrationLocalDataSource get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static RegistrationLocalDataSource_Factory create(
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider; a dagger.internal.Provider
    // argument instead selects the overload below, because its type is more specific.
    return new RegistrationLocalDataSource_Factory(Providers.asDaggerProvider(sharedPreferencesProvider));
  }

  public static RegistrationLocalDataSource_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RegistrationLocalDataSource_Factory(sharedPreferencesProvider);
  }

  public static RegistrationLocalDataSource newInstance(SharedPreferences sharedPreferences) {
    return new RegistrationLocalDataSource(sharedPreferences);
  }
}
