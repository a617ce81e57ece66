/*
 * Dagger factory for the Retrofit binding. On each get() it pulls the URL data source, the UI
 * settings and the payload JSON serializer from their providers and passes them to
 * MxServiceModule.provideRetrofit. The factory keeps no Retrofit instance itself. Every get()
 * yields whatever a new module call returns, unless a provider wrapped around this factory caches
 * it.
 */
package cz.evdero.datasms.core.di.modules;

import cz.evdero.datasms.core.serializer.PayloadJsonSerializer;
import cz.evdero.datasms.core.tools.UISettings;
import cz.evdero.datasms.data.datasource.UrlLocalDataSource;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MxServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final MxServiceModule module;

  private final Provider<UrlLocalDataSource> urlLocalDataSourceProvider;

  private final Provider<UISettings> settingsProvider;

  private final Provider<PayloadJsonSerializer> payloadJsonSerializerProvider;

  public MxServiceModule_ProvideRetrofitFactory(MxServiceModule module, Provider<UrlLocalDataSource> urlLocalDataSourceProvider, Provider<UISettings> settingsProvider, Provider<PayloadJsonSerializer> payloadJsonSerializerProvider) {
    this.module = module;
    this.urlLocalDataSourceProvider = urlLocalDataSourceProvider;
    this.settingsProvider = settingsProvider;
    this.payloadJsonSerializerProvider = payloadJsonSerializerProvider;
  }

  @Override
  public Retrofit get() {
    // Dependencies are requested in constructor order, with one get() each per call. A failure in
    // any of them propagates before the module method runs.
    return provideRetrofit(module, urlLocalDataSourceProvider.get(), settingsProvider.get(), payloadJsonSerializerProvider.get());
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider and
   * then handed to the same constructor as the Dagger-typed overload below.
   */
  public static MxServiceModule_ProvideRetrofitFactory create(MxServiceModule module, javax.inject.Provider<UrlLocalDataSource> urlLocalDataSourceProvider, javax.inject.Provider<UISettings> settingsProvider, javax.inject.Provider<PayloadJsonSerializer> payloadJsonSerializerProvider) {
    return new MxServiceModule_ProvideRetrofitFactory(module, Providers.<UrlLocalDataSource>asDaggerProvider(urlLocalDataSourceProvider), Providers.<UISettings>asDaggerProvider(settingsProvider), Providers.<PayloadJsonSerializer>asDaggerProvider(payloadJsonSerializerProvider));
  }

  public static MxServiceModule_ProvideRetrofitFactory create(MxServiceModule module, Provider<UrlLocalDataSource> urlLocalDataSourceProvider, Provider<UISettings> settingsProvider, Provider<PayloadJsonSerializer> payloadJsonSerializerProvider) {
    return new MxServiceModule_ProvideRetrofitFactory(module, urlLocalDataSourceProvider, settingsProvider, payloadJsonSerializerProvider);
  }

  /**
   * A null from provideRetrofit becomes an exception here rather than reaching the injection site.
   */
  public static Retrofit provideRetrofit(MxServiceModule instance, UrlLocalDataSource urlLocalDataSource, UISettings settings, PayloadJsonSerializer payloadJsonSerializer) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(urlLocalDataSource, settings, payloadJsonSerializer));
  }
}
