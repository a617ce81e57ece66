/*
 * Supplies LineIdLocalDataSource instances to Dagger: get asks the stored provider for
 * SharedPreferences and builds a new data source around them each time.
 */
package cz.evdero.datasms.data.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LineIdLocalDataSource_Factory implements Factory<LineIdLocalDataSource> {
  private final Provider<SharedPreferences> preferencesProvider;

  public LineIdLocalDataSource_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LineIdLocalDataSource get() {
    return newInstance(preferencesProvider.get());
  }

  public static LineIdLocalDataSource_Factory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new LineIdLocalDataSource_Factory(Providers.asDaggerProvider(preferencesProvider));
  }

  public static LineIdLocalDataSource_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new LineIdLocalDataSource_Factory(preferencesProvider);
  }

  /**
   * Builds the data source straight from the given preferences, so callers that already hold them
   * can bypass providers; get also routes through here.
   */
  public static LineIdLocalDataSource newInstance(SharedPreferences preferences) {
    return new LineIdLocalDataSource(preferences);
  }
}
