/*
 * Supplies a ConfigurationData by passing a ConfigurationFactory from its provider into
 * DataModule.provideConfigurationData. The module and the provider are fixed at construction. Each
 * get() asks for a ConfigurationFactory again and calls the module again, so this class caches
 * nothing itself.
 */
package cz.evdero.datasms.data.di;

import cz.evdero.datasms.data.model.ConfigurationData;
import cz.evdero.datasms.data.model.ConfigurationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataModule_ProvideConfigurationDataFactory implements Factory<ConfigurationData> {
  private final DataModule module;

  private final Provider<ConfigurationFactory> configurationFactoryProvider;

  public DataModule_ProvideConfigurationDataFactory(DataModule module,
      Provider<ConfigurationFactory> configurationFactoryProvider) {
    this.module = module;
    this.configurationFactoryProvider = configurationFactoryProvider;
  }

  @Override
  public ConfigurationData get() {
    // The ConfigurationFactory is fetched on every call, so the provider's own scope decides
    // whether the module sees the same instance each time.
    return provideConfigurationData(module, configurationFactoryProvider.get());
  }

  public static DataModule_ProvideConfigurationDataFactory create(DataModule module,
      javax.inject.Provider<ConfigurationFactory> configurationFactoryProvider) {
    // Wrapping with Providers.asDaggerProvider lets both create overloads store the same field
    // type.
    return new DataModule_ProvideConfigurationDataFactory(module, Providers.asDaggerProvider(configurationFactoryProvider));
  }

  public static DataModule_ProvideConfigurationDataFactory create(DataModule module,
      Provider<ConfigurationFactory> configurationFactoryProvider) {
    return new DataModule_ProvideConfigurationDataFactory(module, configurationFactoryProvider);
  }

  public static ConfigurationData provideConfigurationData(DataModule instance,
      ConfigurationFactory configurationFactory) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationData(configurationFactory));
  }
}
