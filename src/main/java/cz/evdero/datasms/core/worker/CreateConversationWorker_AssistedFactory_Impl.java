/*
 * Implements the CreateConversationWorker assisted factory by passing each create call to
 * CreateConversationWorker_Factory. That factory adds the injected dependencies to the run-time
 * Context and WorkerParameters. Both static methods wrap one new instance in an InstanceFactory,
 * so every get on the returned provider yields that same object. One returns a javax.inject
 * Provider and the other a dagger.internal Provider.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateConversationWorker_AssistedFactory_Impl implements CreateConversationWorker_AssistedFactory {
  private final CreateConversationWorker_Factory delegateFactory;

  CreateConversationWorker_AssistedFactory_Impl(CreateConversationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateConversationWorker create(Context context, WorkerParameters params) {
    // No state is kept here, so each call yields a new worker built from the arguments given.
    return delegateFactory.get(context, params);
  }

  public static Provider<CreateConversationWorker_AssistedFactory> create(
      CreateConversationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CreateConversationWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CreateConversationWorker_AssistedFactory> createFactoryProvider(
      CreateConversationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CreateConversationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
