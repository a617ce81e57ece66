/*
 * Builds CreateConversationWorker by pairing the run-time Context and WorkerParameters with a
 * ConversationManager read from a provider. get reads the provider and hands all three to
 * newInstance, which does nothing but call the constructor.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.managers.ConversationManager;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateConversationWorker_Factory {
  private final Provider<ConversationManager> mConversationManagerProvider;

  public CreateConversationWorker_Factory(Provider<ConversationManager> mConversationManagerProvider) {
    this.mConversationManagerProvider = mConversationManagerProvider;
  }

  /**
   * The manager is read from the provider on every call, so whether workers share one
   * ConversationManager depends on that provider's scope.
   */
  public CreateConversationWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, mConversationManagerProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider; the overload below takes a
   * dagger.internal provider and stores it unchanged.
   */
  public static CreateConversationWorker_Factory create(
      javax.inject.Provider<ConversationManager> mConversationManagerProvider) {
    return new CreateConversationWorker_Factory(Providers.asDaggerProvider(mConversationManagerProvider));
  }

  public static CreateConversationWorker_Factory create(
      Provider<ConversationManager> mConversationManagerProvider) {
    return new CreateConversationWorker_Factory(mConversationManagerProvider);
  }

  public static CreateConversationWorker newInstance(Context context, WorkerParameters params,
      ConversationManager mConversationManager) {
    return new CreateConversationWorker(context, params, mConversationManager);
  }
}
