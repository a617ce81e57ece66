/*
 * Exposes a CipherManager by taking a CipherManagerImpl from its provider and passing it through
 * MxServiceModule.provideCipherManager, so consumers depend on the interface while the concrete
 * type comes from the provider. get() feeds the static method, which checks the result for null.
 */
package cz.evdero.datasms.core.di.modules;

import cz.evdero.datasms.core.managers.CipherManager;
import cz.evdero.datasms.core.managers.CipherManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MxServiceModule_ProvideCipherManagerFactory implements Factory<CipherManager> {
  private final MxServiceModule module;

  private final Provider<CipherManagerImpl> managerProvider;

  public MxServiceModule_ProvideCipherManagerFactory(MxServiceModule module, Provider<CipherManagerImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  /**
   * Whether the same CipherManagerImpl is returned each time depends on managerProvider; this
   * class stores none.
   */
  @Override
  public CipherManager get() {
    return provideCipherManager(module, managerProvider.get());
  }

  /**
   * Converts a javax.inject provider of the implementation with Providers.asDaggerProvider.
   */
  public static MxServiceModule_ProvideCipherManagerFactory create(MxServiceModule module, javax.inject.Provider<CipherManagerImpl> managerProvider) {
    return new MxServiceModule_ProvideCipherManagerFactory(module, Providers.<CipherManagerImpl>asDaggerProvider(managerProvider));
  }

  public static MxServiceModule_ProvideCipherManagerFactory create(MxServiceModule module, Provider<CipherManagerImpl> managerProvider) {
    return new MxServiceModule_ProvideCipherManagerFactory(module, managerProvider);
  }

  /**
   * A null result from the module raises NullPointerException through checkNotNullFromProvides.
   */
  public static CipherManager provideCipherManager(MxServiceModule instance, CipherManagerImpl manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCipherManager(manager));
  }
}
