/*
 * Implements the SaveAttachmentsWorker assisted factory: create hands the Context and
 * WorkerParameters to SaveAttachmentsWorker_Factory, which fills in the attachment and message
 * DAOs. Each static method wraps a single new instance in an InstanceFactory, so the returned
 * provider always hands back that one object.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SaveAttachmentsWorker_AssistedFactory_Impl implements SaveAttachmentsWorker_AssistedFactory {
  private final SaveAttachmentsWorker_Factory delegateFactory;

  SaveAttachmentsWorker_AssistedFactory_Impl(SaveAttachmentsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SaveAttachmentsWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SaveAttachmentsWorker_AssistedFactory> create(
      SaveAttachmentsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SaveAttachmentsWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Twin of create that returns Dagger's own Provider type instead of the javax.inject one.
   */
  public static dagger.internal.Provider<SaveAttachmentsWorker_AssistedFactory> createFactoryProvider(
      SaveAttachmentsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SaveAttachmentsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
