/*
 * Builds the MxServiceApi by handing a Retrofit instance to DataModule.provideMxServiceApi.
 * Retrofit is the output type of DataModule_ProvideRetrofitFactory, so when those providers are
 * linked, a request for the API also resolves Retrofit's Json, configuration and URL inputs.
 */
package cz.evdero.datasms.data.di;

import cz.evdero.datasms.data.api.MxServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class DataModule_ProvideMxServiceApiFactory implements Factory<MxServiceApi> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideMxServiceApiFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MxServiceApi get() {
    // The Retrofit provider is read on every call, and no API instance is cached here.
    return provideMxServiceApi(module, retrofitProvider.get());
  }

  public static DataModule_ProvideMxServiceApiFactory create(DataModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideMxServiceApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static DataModule_ProvideMxServiceApiFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideMxServiceApiFactory(module, retrofitProvider);
  }

  public static MxServiceApi provideMxServiceApi(DataModule instance, Retrofit retrofit) {
    // A null API from the module becomes an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMxServiceApi(retrofit));
  }
}
