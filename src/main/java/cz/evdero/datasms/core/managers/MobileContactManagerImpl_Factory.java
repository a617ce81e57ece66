/*
 * Holds a PhonebookContactManager provider and turns each get() into a new
 * MobileContactManagerImpl. Each new manager is built around the phonebook manager obtained at
 * that moment.
 */
package cz.evdero.datasms.core.managers;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MobileContactManagerImpl_Factory implements Factory<MobileContactManagerImpl> {
  private final Provider<PhonebookContactManager> mPhonebookContactManagerProvider;

  public MobileContactManagerImpl_Factory(
      Provider<PhonebookContactManager> mPhonebookContactManagerProvider) {
    this.mPhonebookContactManagerProvider = mPhonebookContactManagerProvider;
  }

  @Override
  public MobileContactManagerImpl get() {
    // The phonebook manager is requested again on every call. Whether several managers share one
    // PhonebookContactManager depends on how that provider is bound.
    return newInstance(mPhonebookContactManagerProvider.get());
  }

  public static MobileContactManagerImpl_Factory create(
      javax.inject.Provider<PhonebookContactManager> mPhonebookContactManagerProvider) {
    // Adapting the javax.inject.Provider lets both create overloads produce the same kind of
    // factory.
    return new MobileContactManagerImpl_Factory(Providers.<PhonebookContactManager>asDaggerProvider(mPhonebookContactManagerProvider));
  }

  public static MobileContactManagerImpl_Factory create(
      Provider<PhonebookContactManager> mPhonebookContactManagerProvider) {
    return new MobileContactManagerImpl_Factory(mPhonebookContactManagerProvider);
  }

  public static MobileContactManagerImpl newInstance(
      PhonebookContactManager mPhonebookContactManager) {
    return new MobileContactManagerImpl(mPhonebookContactManager);
  }
}
