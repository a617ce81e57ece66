/*
 * Builds NotRegisteredMessageWorker from the run-time Context and WorkerParameters plus a
 * UMSNotificationManager and a RegistrationManager read from providers. The constructor stores the
 * two providers. get reads them for each new worker and hands everything to newInstance, which
 * only invokes the worker's constructor. The create overloads accept providers of either the
 * javax.inject or the dagger.internal kind.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.managers.RegistrationManager;
import cz.evdero.datasms.core.managers.UMSNotificationManager;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotRegisteredMessageWorker_Factory {
  private final Provider<UMSNotificationManager> mNotificationManagerProvider;

  private final Provider<RegistrationManager> mRegistrationManagerProvider;

  public NotRegisteredMessageWorker_Factory(
      Provider<UMSNotificationManager> mNotificationManagerProvider,
      Provider<RegistrationManager> mRegistrationManagerProvider) {
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mRegistrationManagerProvider = mRegistrationManagerProvider;
  }

  /**
   * Both managers are read from their providers on every call, so workers share instances only if
   * those providers are scoped. The notification manager comes before the registration manager,
   * matching newInstance.
   */
  public NotRegisteredMessageWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, mNotificationManagerProvider.get(), mRegistrationManagerProvider.get());
  }

  /**
   * Adapts the javax.inject providers with Providers.asDaggerProvider; the overload below stores
   * dagger.internal providers unchanged.
   */
  public static NotRegisteredMessageWorker_Factory create(
      javax.inject.Provider<UMSNotificationManager> mNotificationManagerProvider,
      javax.inject.Provider<RegistrationManager> mRegistrationManagerProvider) {
    return new NotRegisteredMessageWorker_Factory(Providers.asDaggerProvider(mNotificationManagerProvider), Providers.asDaggerProvider(mRegistrationManagerProvider));
  }

  public static NotRegisteredMessageWorker_Factory create(
      Provider<UMSNotificationManager> mNotificationManagerProvider,
      Provider<RegistrationManager> mRegistrationManagerProvider) {
    return new NotRegisteredMessageWorker_Factory(mNotificationManagerProvider, mRegistrationManagerProvider);
  }

  /**
   * Exposed statically so a worker can be built from ready-made managers without providers. The
   * Context here is the same run-time value that get receives.
   */
  public static NotRegisteredMessageWorker newInstance(Context mContext, WorkerParameters params,
      UMSNotificationManager mNotificationManager, RegistrationManager mRegistrationManager) {
    return new NotRegisteredMessageWorker(mContext, params, mNotificationManager, mRegistrationManager);
  }
}
