/*
 * Implements the DeleteConversationWorker assisted factory by passing each create call to
 * DeleteConversationWorker_Factory. That factory supplies the DAO dependencies alongside the
 * run-time Context and WorkerParameters. Both static methods wrap one new instance in an
 * InstanceFactory, so the provider they return always hands back that same object. They differ
 * only in returning a javax.inject or a dagger.internal Provider.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeleteConversationWorker_AssistedFactory_Impl implements DeleteConversationWorker_AssistedFactory {
  private final DeleteConversationWorker_Factory delegateFactory;

  DeleteConversationWorker_AssistedFactory_Impl(DeleteConversationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeleteConversationWorker create(Context context, WorkerParameters params) {
    // Holds no state of its own, so every call produces a separate worker.
    return delegateFactory.get(context, params);
  }

  public static Provider<DeleteConversationWorker_AssistedFactory> create(
      DeleteConversationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeleteConversationWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DeleteConversationWorker_AssistedFactory> createFactoryProvider(
      DeleteConversationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeleteConversationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
