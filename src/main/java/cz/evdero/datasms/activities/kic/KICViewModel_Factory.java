/*
 * Builds KICViewModel instances for Dagger: each get call pulls a KICServiceApiFactory and a
 * RegistrationNumberLocalDataSource from its two providers and passes them to newInstance. The
 * create overloads accept either javax.inject or Dagger providers, and the javax ones are wrapped
 * with Providers.asDaggerProvider first.
 */
package cz.evdero.datasms.activities.kic;

import cz.evdero.datasms.api.KICServiceApiFactory;
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KICViewModel_Factory implements Factory<KICViewModel> {
  /**
   * Queried on every get, so whether the same object is reused is decided by the provider, not
   * here.
   */
  private final Provider<KICServiceApiFactory> kicServiceApiFactoryProvider;

  private final Provider<RegistrationNumberLocalDataSource> registrationNumberLocalDataSourceProvider;

  public KICViewModel_Factory(Provider<KICServiceApiFactory> kicServiceApiFactoryProvider,
      Provider<RegistrationNumberLocalDataSource> registrationNumberLocalDataSourceProvider) {
    this.kicServiceApiFactoryProvider = kicServiceApiFactoryProvider;
    this.registrationNumberLocalDataSourceProvider = registrationNumberLocalDataSourceProvider;
  }

  @Override
  public KICViewModel get() {
    // Argument order matches the KICViewModel constructor: API factory first, then the data
    // source.
    return newInstance(kicServiceApiFactoryProvider.get(), registrationNumberLocalDataSourceProvider.get());
  }

  public static KICViewModel_Factory create(
      javax.inject.Provider<KICServiceApiFactory> kicServiceApiFactoryProvider,
      javax.inject.Provider<RegistrationNumberLocalDataSource> registrationNumberLocalDataSourceProvider) {
    return new KICViewModel_Factory(Providers.asDaggerProvider(kicServiceApiFactoryProvider), Providers.asDaggerProvider(registrationNumberLocalDataSourceProvider));
  }

  public static KICViewModel_Factory create(
      Provider<KICServiceApiFactory> kicServiceApiFactoryProvider,
      Provider<RegistrationNumberLocalDataSource> registrationNumberLocalDataSourceProvider) {
    return new KICViewModel_Factory(kicServiceApiFactoryProvider, registrationNumberLocalDataSourceProvider);
  }

  /**
   * Constructs directly, for callers that already hold both dependencies.
   */
  public static KICViewModel newInstance(KICServiceApiFactory kicServiceApiFactory,
      RegistrationNumberLocalDataSource registrationNumberLocalDataSource) {
    return new KICViewModel(kicServiceApiFactory, registrationNumberLocalDataSource);
  }
}
