/*
 * Produces the Retrofit client by passing a Json, a ConfigurationData and a UrlLocalDataSource to
 * DataModule.provideRetrofit. Each get() resolves all three providers and calls the module anew.
 * Json and ConfigurationData match the outputs of the sibling Json and ConfigurationData
 * factories, and the resulting Retrofit is what the MxServiceApi factory consumes.
 */
package cz.evdero.datasms.data.di;

import cz.evdero.datasms.data.datasource.UrlLocalDataSource;
import cz.evdero.datasms.data.model.ConfigurationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.serialization.json.Json;

import retrofit2.Retrofit;

public final class DataModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<Json> jsonProvider;

  private final Provider<ConfigurationData> configurationProvider;

  private final Provider<UrlLocalDataSource> urlDataSourceProvider;

  public DataModule_ProvideRetrofitFactory(DataModule module, Provider<Json> jsonProvider,
      Provider<ConfigurationData> configurationProvider,
      Provider<UrlLocalDataSource> urlDataSourceProvider) {
    this.module = module;
    this.jsonProvider = jsonProvider;
    this.configurationProvider = configurationProvider;
    this.urlDataSourceProvider = urlDataSourceProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the providers are asked in the order json,
    // configuration, URL source. An exception from one leaves the later ones unresolved.
    return provideRetrofit(module, jsonProvider.get(), configurationProvider.get(), urlDataSourceProvider.get());
  }

  public static DataModule_ProvideRetrofitFactory create(DataModule module,
      javax.inject.Provider<Json> jsonProvider,
      javax.inject.Provider<ConfigurationData> configurationProvider,
      javax.inject.Provider<UrlLocalDataSource> urlDataSourceProvider) {
    // Each javax.inject provider is wrapped on its own, keeping the constructor's argument order.
    return new DataModule_ProvideRetrofitFactory(module, Providers.asDaggerProvider(jsonProvider), Providers.asDaggerProvider(configurationProvider), Providers.asDaggerProvider(urlDataSourceProvider));
  }

  public static DataModule_ProvideRetrofitFactory create(DataModule module, Provider<Json> jsonProvider,
      Provider<ConfigurationData> configurationProvider,
      Provider<UrlLocalDataSource> urlDataSourceProvider) {
    return new DataModule_ProvideRetrofitFactory(module, jsonProvider, configurationProvider, urlDataSourceProvider);
  }

  public static Retrofit provideRetrofit(DataModule instance, Json json, ConfigurationData config,
      UrlLocalDataSource urlDataSource) {
    // A null Retrofit from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(json, config, urlDataSource));
  }
}
