/*
 * Supplies RegistrationCipher instances to Dagger. Each get call reads ConfigurationData from the
 * stored provider and passes it to a new cipher, so whether ciphers share one configuration object
 * depends on that provider's scope.
 */
package cz.evdero.datasms.data.cipher;

import cz.evdero.datasms.data.model.ConfigurationData;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RegistrationCipher_Factory implements Factory<RegistrationCipher> {
  private final Provider<ConfigurationData> configurationDataProvider;

  public RegistrationCipher_Factory(Provider<ConfigurationData> configurationDataProvider) {
    this.configurationDataProvider = configurationDataProvider;
  }

  @Override
  public RegistrationCipher get() {
    return newInstance(configurationDataProvider.get());
  }

  public static RegistrationCipher_Factory create(
      javax.inject.Provider<ConfigurationData> configurationDataProvider) {
    return new RegistrationCipher_Factory(Providers.asDaggerProvider(configurationDataProvider));
  }

  /**
   * When given a dagger.internal.Provider, Java picks this overload over the javax one because the
   * parameter type is more specific, so no wrapping takes place.
   */
  public static RegistrationCipher_Factory create(
      Provider<ConfigurationData> configurationDataProvider) {
    return new RegistrationCipher_Factory(configurationDataProvider);
  }

  public static RegistrationCipher newInstance(ConfigurationData configurationData) {
    return new RegistrationCipher(configurationData);
  }
}
