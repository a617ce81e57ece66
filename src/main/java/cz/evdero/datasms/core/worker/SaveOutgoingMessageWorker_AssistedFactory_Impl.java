/*
 * Implements the SaveOutgoingMessageWorker assisted factory by passing the run-time Context and
 * WorkerParameters on to SaveOutgoingMessageWorker_Factory, which adds the conversation manager,
 * the DAOs and the UI settings. Each static method wraps one new instance in an InstanceFactory,
 * so its provider returns that same object on every get.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SaveOutgoingMessageWorker_AssistedFactory_Impl implements SaveOutgoingMessageWorker_AssistedFactory {
  private final SaveOutgoingMessageWorker_Factory delegateFactory;

  SaveOutgoingMessageWorker_AssistedFactory_Impl(SaveOutgoingMessageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SaveOutgoingMessageWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SaveOutgoingMessageWorker_AssistedFactory> create(
      SaveOutgoingMessageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SaveOutgoingMessageWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but returns Dagger's own Provider type.
   */
  public static dagger.internal.Provider<SaveOutgoingMessageWorker_AssistedFactory> createFactoryProvider(
      SaveOutgoingMessageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SaveOutgoingMessageWorker_AssistedFactory_Impl(delegateFactory));
  }
}
