/*
 * Creates CoreContactViewModel instances for Dagger, feeding each one a MobileContactManager and
 * an AppExecutors taken from two stored providers. get() asks both providers for a value on every
 * call and hands them to newInstance, which calls the view model constructor. create accepts
 * either javax.inject or Dagger providers; the javax.inject overload adapts both through
 * Providers.asDaggerProvider.
 */
package cz.evdero.datasms.core.viewmodel;

import cz.evdero.datasms.core.AppExecutors;
import cz.evdero.datasms.core.managers.MobileContactManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreContactViewModel_Factory implements Factory<CoreContactViewModel> {
  private final Provider<MobileContactManager> mMobileContactManagerProvider;

  private final Provider<AppExecutors> mAppExecutorProvider;

  public CoreContactViewModel_Factory(
      Provider<MobileContactManager> mMobileContactManagerProvider,
      Provider<AppExecutors> mAppExecutorProvider) {
    this.mMobileContactManagerProvider = mMobileContactManagerProvider;
    this.mAppExecutorProvider = mAppExecutorProvider;
  }

  @Override
  public CoreContactViewModel get() {
    // Arguments are resolved in constructor order, contact manager first. If that provider throws,
    // the executors provider is never read and no view model is built.
    return newInstance(mMobileContactManagerProvider.get(), mAppExecutorProvider.get());
  }

  public static CoreContactViewModel_Factory create(
      javax.inject.Provider<MobileContactManager> mMobileContactManagerProvider,
      javax.inject.Provider<AppExecutors> mAppExecutorProvider) {
    return new CoreContactViewModel_Factory(Providers.asDaggerProvider(mMobileContactManagerProvider), Providers.asDaggerProvider(mAppExecutorProvider));
  }

  public static CoreContactViewModel_Factory create(
      Provider<MobileContactManager> mMobileContactManagerProvider,
      Provider<AppExecutors> mAppExecutorProvider) {
    return new CoreContactViewModel_Factory(mMobileContactManagerProvider, mAppExecutorProvider);
  }

  public static CoreContactViewModel newInstance(MobileContactManager mMobileContactManager,
      AppExecutors mAppExecutor) {
    return new CoreContactViewModel(mMobileContactManager, mAppExecutor);
  }
}
