/*
 * Implements the SendMessageWorker assisted factory by sending the run-time Context and
 * WorkerParameters to SendMessageWorker_Factory, which supplies the six injected dependencies.
 * Each static method wraps one new instance in an InstanceFactory, so its provider returns that
 * single object every time.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SendMessageWorker_AssistedFactory_Impl implements SendMessageWorker_AssistedFactory {
  private final SendMessageWorker_Factory delegateFactory;

  SendMessageWorker_AssistedFactory_Impl(SendMessageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendMessageWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SendMessageWorker_AssistedFactory> create(
      SendMessageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendMessageWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Variant of create that is typed as Dagger's own Provider.
   */
  public static dagger.internal.Provider<SendMessageWorker_AssistedFactory> createFactoryProvider(
      SendMessageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendMessageWorker_AssistedFactory_Impl(delegateFactory));
  }
}
