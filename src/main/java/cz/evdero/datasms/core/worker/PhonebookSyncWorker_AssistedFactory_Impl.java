/*
 * Implements the PhonebookSyncWorker assisted factory by passing the run-time Context and
 * WorkerParameters on to PhonebookSyncWorker_Factory, which adds the injected dependencies. Both
 * static methods wrap one new instance in an InstanceFactory, so each get on the returned provider
 * gives back that same object.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PhonebookSyncWorker_AssistedFactory_Impl implements PhonebookSyncWorker_AssistedFactory {
  private final PhonebookSyncWorker_Factory delegateFactory;

  PhonebookSyncWorker_AssistedFactory_Impl(PhonebookSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PhonebookSyncWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<PhonebookSyncWorker_AssistedFactory> create(
      PhonebookSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PhonebookSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as Dagger's own Provider interface.
   */
  public static dagger.internal.Provider<PhonebookSyncWorker_AssistedFactory> createFactoryProvider(
      PhonebookSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PhonebookSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
