/*
 * Implements the DeleteMessageWorker assisted factory by passing each create call to
 * DeleteMessageWorker_Factory. That factory adds a MessageDao and an AttachmentDao to the run-time
 * arguments. Both static methods wrap a single new instance in an InstanceFactory, so their
 * provider always returns that one object. They differ only in the Provider interface they return.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeleteMessageWorker_AssistedFactory_Impl implements DeleteMessageWorker_AssistedFactory {
  private final DeleteMessageWorker_Factory delegateFactory;

  DeleteMessageWorker_AssistedFactory_Impl(DeleteMessageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeleteMessageWorker create(Context context, WorkerParameters params) {
    // Stateless pass-through, so each call yields a new worker.
    return delegateFactory.get(context, params);
  }

  public static Provider<DeleteMessageWorker_AssistedFactory> create(
      DeleteMessageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeleteMessageWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DeleteMessageWorker_AssistedFactory> createFactoryProvider(
      DeleteMessageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeleteMessageWorker_AssistedFactory_Impl(delegateFactory));
  }
}
