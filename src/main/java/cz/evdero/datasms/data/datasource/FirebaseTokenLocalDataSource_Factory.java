/*
 * Supplies FirebaseTokenLocalDataSource instances to Dagger, building each from the
 * SharedPreferences the stored provider returns when get is called, not at construction. Nothing
 * is cached here, so every get call yields a new data source.
 */
package cz.evdero.datasms.data.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FirebaseTokenLocalDataSource_Factory implements Factory<FirebaseTokenLocalDataSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FirebaseTokenLocalDataSource_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FirebaseTokenLocalDataSource get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static FirebaseTokenLocalDataSource_Factory create(
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    // Wraps a plain javax.inject provider so it fits the dagger.internal.Provider field; the other
    // create overload skips this step.
    return new FirebaseTokenLocalDataSource_Factory(Providers.asDaggerProvider(sharedPreferencesProvider));
  }

  public static FirebaseTokenLocalDataSource_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FirebaseTokenLocalDataSource_Factory(sharedPreferencesProvider);
  }

  public static FirebaseTokenLocalDataSource newInstance(SharedPreferences sharedPreferences) {
    return new FirebaseTokenLocalDataSource(sharedPreferences);
  }
}
