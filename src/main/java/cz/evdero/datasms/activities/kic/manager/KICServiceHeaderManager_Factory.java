/*
 * Builds KICServiceHeaderManager instances for Dagger from three providers: a CommunicationCipher,
 * a RegistrationNumberLocalDataSource and a ConfigurationManager. Each get call queries all three
 * providers in that order and passes the results to newInstance, so a new manager is built on
 * every call. The create overloads take javax.inject or Dagger providers, wrapping the former with
 * Providers.asDaggerProvider.
 */
package cz.evdero.datasms.activities.kic.manager;

import cz.evdero.datasms.data.cipher.CommunicationCipher;
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource;
import cz.evdero.datasms.managers.ConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KICServiceHeaderManager_Factory implements Factory<KICServiceHeaderManager> {
  private final Provider<CommunicationCipher> communicationCipherProvider;

  private final Provider<RegistrationNumberLocalDataSource> mRegNumberNamagerProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public KICServiceHeaderManager_Factory(Provider<CommunicationCipher> communicationCipherProvider,
      Provider<RegistrationNumberLocalDataSource> mRegNumberNamagerProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    this.communicationCipherProvider = communicationCipherProvider;
    this.mRegNumberNamagerProvider = mRegNumberNamagerProvider;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
  }

  @Override
  public KICServiceHeaderManager get() {
    // Java evaluates these arguments left to right, so the cipher is resolved before the data
    // source and the configuration manager.
    return newInstance(communicationCipherProvider.get(), mRegNumberNamagerProvider.get(), mConfigurationManagerProvider.get());
  }

  /**
   * Overload for javax.inject providers; each is adapted so the constructor only sees Dagger's
   * Provider type.
   */
  public static KICServiceHeaderManager_Factory create(
      javax.inject.Provider<CommunicationCipher> communicationCipherProvider,
      javax.inject.Provider<RegistrationNumberLocalDataSource> mRegNumberNamagerProvider,
      javax.inject.Provider<ConfigurationManager> mConfigurationManagerProvider) {
    return new KICServiceHeaderManager_Factory(Providers.asDaggerProvider(communicationCipherProvider), Providers.asDaggerProvider(mRegNumberNamagerProvider), Providers.asDaggerProvider(mConfigurationManagerProvider));
  }

  /**
   * Overload for callers already holding Dagger providers, passed through unchanged.
   */
  public static KICServiceHeaderManager_Factory create(
      Provider<CommunicationCipher> communicationCipherProvider,
      Provider<RegistrationNumberLocalDataSource> mRegNumberNamagerProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    return new KICServiceHeaderManager_Factory(communicationCipherProvider, mRegNumberNamagerProvider, mConfigurationManagerProvider);
  }

  /**
   * Constructs directly from ready instances; parameter order matches the KICServiceHeaderManager
   * constructor.
   */
  public static KICServiceHeaderManager newInstance(CommunicationCipher communicationCipher,
      RegistrationNumberLocalDataSource mRegNumberNamager,
      ConfigurationManager mConfigurationManager) {
    return new KICServiceHeaderManager(communicationCipher, mRegNumberNamager, mConfigurationManager);
  }
}
