/*
 * Dagger factory that builds a KICServiceApiFactory. It asks the stored provider for a
 * KICServiceHeaderManager on every get call and passes it to the constructor through newInstance.
 */
package cz.evdero.datasms.api;

import cz.evdero.datasms.activities.kic.manager.KICServiceHeaderManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KICServiceApiFactory_Factory implements Factory<KICServiceApiFactory> {
  private final Provider<KICServiceHeaderManager> headerManagerProvider;

  public KICServiceApiFactory_Factory(Provider<KICServiceHeaderManager> headerManagerProvider) {
    this.headerManagerProvider = headerManagerProvider;
  }

  @Override
  public KICServiceApiFactory get() {
    return newInstance(headerManagerProvider.get());
  }

  public static KICServiceApiFactory_Factory create(
      javax.inject.Provider<KICServiceHeaderManager> headerManagerProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type, so both create overloads store the
    // same field type.
    return new KICServiceApiFactory_Factory(Providers.asDaggerProvider(headerManagerProvider));
  }

  public static KICServiceApiFactory_Factory create(
      Provider<KICServiceHeaderManager> headerManagerProvider) {
    return new KICServiceApiFactory_Factory(headerManagerProvider);
  }

  /**
   * Builds the instance directly from a header manager that has already been resolved, without
   * using any provider.
   */
  public static KICServiceApiFactory newInstance(KICServiceHeaderManager headerManager) {
    return new KICServiceApiFactory(headerManager);
  }
}
