/*
 * Produces the MxServiceApi by handing the Retrofit instance from its provider to
 * MxServiceModule.provideMxServiceApiManager. get() resolves Retrofit, and the static method
 * returns the module's result after a null check.
 */
package cz.evdero.datasms.core.di.modules;

import cz.evdero.datasms.core.data.datasource.remote.api.MxServiceApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MxServiceModule_ProvideMxServiceApiManagerFactory implements Factory<MxServiceApi> {
  private final MxServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MxServiceModule_ProvideMxServiceApiManagerFactory(MxServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit lookup and the module call repeat on every call; nothing is kept between calls.
   */
  @Override
  public MxServiceApi get() {
    return provideMxServiceApiManager(module, retrofitProvider.get());
  }

  /**
   * Accepts a javax.inject provider of Retrofit and adapts it with Providers.asDaggerProvider.
   */
  public static MxServiceModule_ProvideMxServiceApiManagerFactory create(MxServiceModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new MxServiceModule_ProvideMxServiceApiManagerFactory(module, Providers.<Retrofit>asDaggerProvider(retrofitProvider));
  }

  public static MxServiceModule_ProvideMxServiceApiManagerFactory create(MxServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new MxServiceModule_ProvideMxServiceApiManagerFactory(module, retrofitProvider);
  }

  /**
   * Returns exactly what the module built, after checkNotNullFromProvides throws
   * NullPointerException if that is null.
   */
  public static MxServiceApi provideMxServiceApiManager(MxServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMxServiceApiManager(retrofit));
  }
}
