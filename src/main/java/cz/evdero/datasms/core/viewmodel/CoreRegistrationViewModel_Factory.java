/*
 * Creates CoreRegistrationViewModel instances for Dagger from one RegistrationManager provider.
 * get() reads the provider on each call and passes the manager to newInstance, which invokes the
 * constructor. create takes either a javax.inject provider, wrapped through
 * Providers.asDaggerProvider, or a Dagger provider, stored unchanged.
 */
package cz.evdero.datasms.core.viewmodel;

import cz.evdero.datasms.core.managers.RegistrationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreRegistrationViewModel_Factory implements Factory<CoreRegistrationViewModel> {
  private final Provider<RegistrationManager> mRegistrationManagerProvider;

  public CoreRegistrationViewModel_Factory(
      Provider<RegistrationManager> mRegistrationManagerProvider) {
    this.mRegistrationManagerProvider = mRegistrationManagerProvider;
  }

  @Override
  public CoreRegistrationViewModel get() {
    // Each call yields a new view model. Sharing of the manager depends only on the provider's
    // scope.
    return newInstance(mRegistrationManagerProvider.get());
  }

  public static CoreRegistrationViewModel_Factory create(
      javax.inject.Provider<RegistrationManager> mRegistrationManagerProvider) {
    return new CoreRegistrationViewModel_Factory(Providers.asDaggerProvider(mRegistrationManagerProvider));
  }

  public static CoreRegistrationViewModel_Factory create(
      Provider<RegistrationManager> mRegistrationManagerProvider) {
    return new CoreRegistrationViewModel_Factory(mRegistrationManagerProvider);
  }

  public static CoreRegistrationViewModel newInstance(RegistrationManager mRegistrationManager) {
    return new CoreRegistrationViewModel(mRegistrationManager);
  }
}
