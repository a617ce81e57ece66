/*
 * Gives Dagger an MxServiceManager by taking an MxServiceManagerImpl from its provider and passing
 * it to MxServiceModule.provideMxServiceManager, so injection sites see the interface type. get()
 * resolves the implementation, and the static provideMxServiceManager calls the module and rejects
 * a null result.
 */
package cz.evdero.datasms.core.di.modules;

import cz.evdero.datasms.core.managers.MxServiceManager;
import cz.evdero.datasms.core.managers.MxServiceManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MxServiceModule_ProvideMxServiceManagerFactory implements Factory<MxServiceManager> {
  private final MxServiceModule module;

  private final Provider<MxServiceManagerImpl> managerProvider;

  public MxServiceModule_ProvideMxServiceManagerFactory(MxServiceModule module, Provider<MxServiceManagerImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  /**
   * This class stores no instance; the implementation is requested from managerProvider anew on
   * each call.
   */
  @Override
  public MxServiceManager get() {
    return provideMxServiceManager(module, managerProvider.get());
  }

  /**
   * The javax.inject overload adapts the provider with Providers.asDaggerProvider and otherwise
   * matches the next one.
   */
  public static MxServiceModule_ProvideMxServiceManagerFactory create(MxServiceModule module, javax.inject.Provider<MxServiceManagerImpl> managerProvider) {
    return new MxServiceModule_ProvideMxServiceManagerFactory(module, Providers.<MxServiceManagerImpl>asDaggerProvider(managerProvider));
  }

  public static MxServiceModule_ProvideMxServiceManagerFactory create(MxServiceModule module, Provider<MxServiceManagerImpl> managerProvider) {
    return new MxServiceModule_ProvideMxServiceManagerFactory(module, managerProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static MxServiceManager provideMxServiceManager(MxServiceModule instance, MxServiceManagerImpl manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMxServiceManager(manager));
  }
}
