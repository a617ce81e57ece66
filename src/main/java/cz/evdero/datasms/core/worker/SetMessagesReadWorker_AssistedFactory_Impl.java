/*
 * Implements the SetMessagesReadWorker assisted factory by handing the run-time Context and
 * WorkerParameters to SetMessagesReadWorker_Factory, which supplies the injected dependencies.
 * Each static method wraps a single new instance in an InstanceFactory, so the provider it returns
 * gives back that one object on every get.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SetMessagesReadWorker_AssistedFactory_Impl implements SetMessagesReadWorker_AssistedFactory {
  private final SetMessagesReadWorker_Factory delegateFactory;

  SetMessagesReadWorker_AssistedFactory_Impl(SetMessagesReadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SetMessagesReadWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SetMessagesReadWorker_AssistedFactory> create(
      SetMessagesReadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SetMessagesReadWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as Dagger's own Provider.
   */
  public static dagger.internal.Provider<SetMessagesReadWorker_AssistedFactory> createFactoryProvider(
      SetMessagesReadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SetMessagesReadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
