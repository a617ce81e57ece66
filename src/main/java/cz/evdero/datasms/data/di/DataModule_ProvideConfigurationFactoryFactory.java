/*
 * Turns an Android Context into a ConfigurationFactory through
 * DataModule.provideConfigurationFactory. Each get() pulls the Context from its provider and calls
 * the module method again. The ConfigurationFactory it yields is the input type that
 * DataModule_ProvideConfigurationDataFactory asks for.
 */
package cz.evdero.datasms.data.di;

import android.content.Context;

import cz.evdero.datasms.data.model.ConfigurationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataModule_ProvideConfigurationFactoryFactory implements Factory<ConfigurationFactory> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideConfigurationFactoryFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigurationFactory get() {
    // Nothing is kept between calls, so two calls give whatever the module returns for each
    // Context the provider hands back.
    return provideConfigurationFactory(module, contextProvider.get());
  }

  public static DataModule_ProvideConfigurationFactoryFactory create(DataModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new DataModule_ProvideConfigurationFactoryFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static DataModule_ProvideConfigurationFactoryFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideConfigurationFactoryFactory(module, contextProvider);
  }

  public static ConfigurationFactory provideConfigurationFactory(DataModule instance,
      Context context) {
    // Rejects a null factory from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationFactory(context));
  }
}
