/*
 * Dagger factory that builds the PayloadManager binding by passing a PayloadManagerImpl from its
 * provider to MxServiceModule.providePayloadManager. Each get() asks the provider again and calls
 * the module again. Nothing is cached here, so any single-instance behaviour comes from the
 * providers or scoping around this factory.
 */
package cz.evdero.datasms.core.di.modules;

import cz.evdero.datasms.core.managers.PayloadManager;
import cz.evdero.datasms.core.managers.PayloadManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MxServiceModule_ProvidePayloadManagerFactory implements Factory<PayloadManager> {
  private final MxServiceModule module;

  private final Provider<PayloadManagerImpl> payloadManagerProvider;

  public MxServiceModule_ProvidePayloadManagerFactory(MxServiceModule module, Provider<PayloadManagerImpl> payloadManagerProvider) {
    this.module = module;
    this.payloadManagerProvider = payloadManagerProvider;
  }

  @Override
  public PayloadManager get() {
    return providePayloadManager(module, payloadManagerProvider.get());
  }

  /**
   * Adapts a javax.inject provider to Dagger's own Provider type, so both kinds of caller end in
   * the same constructor.
   */
  public static MxServiceModule_ProvidePayloadManagerFactory create(MxServiceModule module, javax.inject.Provider<PayloadManagerImpl> payloadManagerProvider) {
    return new MxServiceModule_ProvidePayloadManagerFactory(module, Providers.<PayloadManagerImpl>asDaggerProvider(payloadManagerProvider));
  }

  public static MxServiceModule_ProvidePayloadManagerFactory create(MxServiceModule module, Provider<PayloadManagerImpl> payloadManagerProvider) {
    return new MxServiceModule_ProvidePayloadManagerFactory(module, payloadManagerProvider);
  }

  /**
   * Static, so the component can call it without a factory instance. A null result from the module
   * throws instead of being injected.
   */
  public static PayloadManager providePayloadManager(MxServiceModule instance, PayloadManagerImpl payloadManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePayloadManager(payloadManager));
  }
}
