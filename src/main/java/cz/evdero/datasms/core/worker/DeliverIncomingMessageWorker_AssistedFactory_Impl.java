/*
 * Implements the DeliverIncomingMessageWorker assisted factory by passing each create call to
 * DeliverIncomingMessageWorker_Factory. That factory adds the seven injected dependencies to the
 * run-time Context and WorkerParameters. Both static methods wrap one new instance in an
 * InstanceFactory, so the provider they return always yields that same object. One returns a
 * javax.inject Provider and the other a dagger.internal Provider.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeliverIncomingMessageWorker_AssistedFactory_Impl implements DeliverIncomingMessageWorker_AssistedFactory {
  private final DeliverIncomingMessageWorker_Factory delegateFactory;

  DeliverIncomingMessageWorker_AssistedFactory_Impl(
      DeliverIncomingMessageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeliverIncomingMessageWorker create(Context context, WorkerParameters params) {
    // Keeps no state, so every call constructs a separate worker.
    return delegateFactory.get(context, params);
  }

  public static Provider<DeliverIncomingMessageWorker_AssistedFactory> create(
      DeliverIncomingMessageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeliverIncomingMessageWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DeliverIncomingMessageWorker_AssistedFactory> createFactoryProvider(
      DeliverIncomingMessageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeliverIncomingMessageWorker_AssistedFactory_Impl(delegateFactory));
  }
}
