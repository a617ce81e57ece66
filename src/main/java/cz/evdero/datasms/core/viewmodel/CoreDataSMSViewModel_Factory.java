/*
 * Creates CoreDataSMSViewModel instances for Dagger from a single ApplicationManager provider.
 * Each get() reads that provider once and passes the value to newInstance, which calls the
 * constructor directly. The javax.inject create overload wraps the provider with
 * Providers.asDaggerProvider; the other overload stores it as given.
 */
package cz.evdero.datasms.core.viewmodel;

import cz.evdero.datasms.core.managers.ApplicationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreDataSMSViewModel_Factory implements Factory<CoreDataSMSViewModel> {
  private final Provider<ApplicationManager> mApplicationManagerProvider;

  public CoreDataSMSViewModel_Factory(Provider<ApplicationManager> mApplicationManagerProvider) {
    this.mApplicationManagerProvider = mApplicationManagerProvider;
  }

  @Override
  public CoreDataSMSViewModel get() {
    // A new view model is built on every call; the factory caches nothing itself.
    return newInstance(mApplicationManagerProvider.get());
  }

  public static CoreDataSMSViewModel_Factory create(
      javax.inject.Provider<ApplicationManager> mApplicationManagerProvider) {
    return new CoreDataSMSViewModel_Factory(Providers.asDaggerProvider(mApplicationManagerProvider));
  }

  public static CoreDataSMSViewModel_Factory create(
      Provider<ApplicationManager> mApplicationManagerProvider) {
    return new CoreDataSMSViewModel_Factory(mApplicationManagerProvider);
  }

  public static CoreDataSMSViewModel newInstance(ApplicationManager mApplicationManager) {
    return new CoreDataSMSViewModel(mApplicationManager);
  }
}
