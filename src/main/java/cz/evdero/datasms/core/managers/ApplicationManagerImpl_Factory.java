/*
 * Creates ApplicationManagerImpl objects by taking a Context, UISettings, a SimManager and an
 * AirplaneModeLocalDataSource from four providers and passing them to the constructor. Each get()
 * asks every provider again and builds a new manager, so the factory holds no manager state. The
 * static create overloads only store providers, and newInstance is the single place that calls the
 * constructor.
 */
package cz.evdero.datasms.core.managers;

import android.content.Context;

import cz.evdero.datasms.core.data.datasource.local.AirplaneModeLocalDataSource;
import cz.evdero.datasms.core.tools.UISettings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationManagerImpl_Factory implements Factory<ApplicationManagerImpl> {
  /**
   * Providers are stored unresolved, so no dependency is requested until get() runs, and building
   * the factory only keeps references.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UISettings> mSettingsProvider;

  private final Provider<SimManager> mSimManagerProvider;

  private final Provider<AirplaneModeLocalDataSource> airplaneModeLocalDataSourceProvider;

  public ApplicationManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<UISettings> mSettingsProvider, Provider<SimManager> mSimManagerProvider,
      Provider<AirplaneModeLocalDataSource> airplaneModeLocalDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mSimManagerProvider = mSimManagerProvider;
    this.airplaneModeLocalDataSourceProvider = airplaneModeLocalDataSourceProvider;
  }

  @Override
  public ApplicationManagerImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // parameter order. If an earlier provider throws, the later ones are not asked and no manager
    // is built.
    return newInstance(contextProvider.get(), mSettingsProvider.get(), mSimManagerProvider.get(), airplaneModeLocalDataSourceProvider.get());
  }

  public static ApplicationManagerImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UISettings> mSettingsProvider,
      javax.inject.Provider<SimManager> mSimManagerProvider, javax.inject.Provider<AirplaneModeLocalDataSource> airplaneModeLocalDataSourceProvider) {
    // Each javax.inject.Provider is adapted with asDaggerProvider, so the stored fields have one
    // type whichever overload the caller uses.
    return new ApplicationManagerImpl_Factory(Providers.<Context>asDaggerProvider(contextProvider), Providers.<UISettings>asDaggerProvider(mSettingsProvider), Providers.<SimManager>asDaggerProvider(mSimManagerProvider), Providers.<AirplaneModeLocalDataSource>asDaggerProvider(airplaneModeLocalDataSourceProvider));
  }

  public static ApplicationManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<UISettings> mSettingsProvider, Provider<SimManager> mSimManagerProvider, Provider<AirplaneModeLocalDataSource> airplaneModeLocalDataSourceProvider) {
    return new ApplicationManagerImpl_Factory(contextProvider, mSettingsProvider, mSimManagerProvider, airplaneModeLocalDataSourceProvider);
  }

  public static ApplicationManagerImpl newInstance(Context context, UISettings mSettings,
      SimManager mSimManager, AirplaneModeLocalDataSource airplaneModeLocalDataSource) {
    return new ApplicationManagerImpl(context, mSettings, mSimManager, airplaneModeLocalDataSource);
  }
}
