/*
 * Supplies RegistrationNumberLocalDataSource instances to Dagger. get fetches SharedPreferences
 * from the stored provider and wraps them in a new data source on every call, so instances are
 * shared only if a scope is applied outside this factory.
 */
package cz.evdero.datasms.data.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RegistrationNumberLocalDataSource_Factory implements Factory<RegistrationNumberLocalDataSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RegistrationNumberLocalDataSource_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RegistrationNumberLocalDataSource get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static RegistrationNumberLocalDataSource_Factory create(
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RegistrationNumberLocalDataSource_Factory(Providers.asDaggerProvider(sharedPreferencesProvider));
  }

  public static RegistrationNumberLocalDataSource_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RegistrationNumberLocalDataSource_Factory(sharedPreferencesProvider);
  }

  /**
   * The direct construction path, also used by get; passing preferences here skips every provider,
   * which suits callers that already hold them.
   */
  public static RegistrationNumberLocalDataSource newInstance(
      SharedPreferences sharedPreferences) {
    return new RegistrationNumberLocalDataSource(sharedPreferences);
  }
}
