/*
 * Creates CoreMessageViewModel instances for Dagger from five stored providers: an Android
 * Context, a ConversationManager, AppExecutors, a RolesLocalDataSource and a
 * UMSNotificationManager. get() reads each provider once per call and passes the values to
 * newInstance, which calls the view model constructor directly. The two create overloads differ
 * only in provider type; the javax.inject one adapts each provider with Providers.asDaggerProvider
 * first.
 */
package cz.evdero.datasms.core.viewmodel;

import android.content.Context;

import cz.evdero.datasms.core.AppExecutors;
import cz.evdero.datasms.core.managers.ConversationManager;
import cz.evdero.datasms.core.managers.RolesLocalDataSource;
import cz.evdero.datasms.core.managers.UMSNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreMessageViewModel_Factory implements Factory<CoreMessageViewModel> {
  // The provider fields are final and set once in the constructor. They are kept unresolved, so no
  // dependency is built until get() runs.
  private final Provider<Context> mContextProvider;

  private final Provider<ConversationManager> mConversationManagerProvider;

  private final Provider<AppExecutors> mAppExecutorsProvider;

  private final Provider<RolesLocalDataSource> mRolesLocalDataSourceProvider;

  private final Provider<UMSNotificationManager> mUmsNotificationManagerProvider;

  public CoreMessageViewModel_Factory(Provider<Context> mContextProvider,
      Provider<ConversationManager> mConversationManagerProvider,
      Provider<AppExecutors> mAppExecutorsProvider,
      Provider<RolesLocalDataSource> mRolesLocalDataSourceProvider,
      Provider<UMSNotificationManager> mUmsNotificationManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mConversationManagerProvider = mConversationManagerProvider;
    this.mAppExecutorsProvider = mAppExecutorsProvider;
    this.mRolesLocalDataSourceProvider = mRolesLocalDataSourceProvider;
    this.mUmsNotificationManagerProvider = mUmsNotificationManagerProvider;
  }

  @Override
  public CoreMessageViewModel get() {
    // Arguments are evaluated left to right, context first and notification manager last, matching
    // the constructor's parameter order. If any provider throws, the later ones are not read and
    // no view model is created.
    return newInstance(mContextProvider.get(), mConversationManagerProvider.get(), mAppExecutorsProvider.get(), mRolesLocalDataSourceProvider.get(), mUmsNotificationManagerProvider.get());
  }

  // Used where callers hold javax.inject providers. Each of the five is wrapped separately, in the
  // same order as the fields.
  public static CoreMessageViewModel_Factory create(javax.inject.Provider<Context> mContextProvider,
      javax.inject.Provider<ConversationManager> mConversationManagerProvider,
      javax.inject.Provider<AppExecutors> mAppExecutorsProvider,
      javax.inject.Provider<RolesLocalDataSource> mRolesLocalDataSourceProvider,
      javax.inject.Provider<UMSNotificationManager> mUmsNotificationManagerProvider) {
    return new CoreMessageViewModel_Factory(Providers.asDaggerProvider(mContextProvider), Providers.asDaggerProvider(mConversationManagerProvider), Providers.asDaggerProvider(mAppExecutorsProvider), Providers.asDaggerProvider(mRolesLocalDataSourceProvider), Providers.asDaggerProvider(mUmsNotificationManagerProvider));
  }

  public static CoreMessageViewModel_Factory create(Provider<Context> mContextProvider,
      Provider<ConversationManager> mConversationManagerProvider,
      Provider<AppExecutors> mAppExecutorsProvider,
      Provider<RolesLocalDataSource> mRolesLocalDataSourceProvider,
      Provider<UMSNotificationManager> mUmsNotificationManagerProvider) {
    return new CoreMessageViewModel_Factory(mContextProvider, mConversationManagerProvider, mAppExecutorsProvider, mRolesLocalDataSourceProvider, mUmsNotificationManagerProvider);
  }

  // Builds the view model from dependencies that are already resolved, skipping the providers. The
  // argument order must match the constructor's.
  public static CoreMessageViewModel newInstance(Context mContext,
      ConversationManager mConversationManager, AppExecutors mAppExecutors,
      RolesLocalDataSource mRolesLocalDataSource,
      UMSNotificationManager mUmsNotificationManager) {
    return new CoreMessageViewModel(mContext, mConversationManager, mAppExecutors, mRolesLocalDataSource, mUmsNotificationManager);
  }
}
