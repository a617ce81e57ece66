/*
 * Builds DeliverIncomingMessageWorker, which needs the most dependencies of these worker builders.
 * It combines the run-time Context and WorkerParameters with seven values read from providers:
 * MxServiceManager, ApplicationManager, MessageDao, AttachmentDao, ConversationDao, UISettings and
 * UMSNotificationManager. The constructor stores one provider per dependency. get reads them all
 * and passes them to newInstance, which only calls the worker's constructor. The static create
 * overloads let the graph supply either javax.inject or dagger.internal providers.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.dao.AttachmentDao;
import cz.evdero.datasms.core.dao.ConversationDao;
import cz.evdero.datasms.core.dao.MessageDao;
import cz.evdero.datasms.core.managers.ApplicationManager;
import cz.evdero.datasms.core.managers.MxServiceManager;
import cz.evdero.datasms.core.managers.UMSNotificationManager;
import cz.evdero.datasms.core.tools.UISettings;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeliverIncomingMessageWorker_Factory {
  /**
   * Each provider field stays unread until get runs, so no dependency is obtained while the
   * factory is being built.
   */
  private final Provider<MxServiceManager> mMxServiceManagerProvider;

  private final Provider<ApplicationManager> mApplicationManagerProvider;

  private final Provider<MessageDao> mMessageDaoProvider;

  private final Provider<AttachmentDao> mAttachmentDaoProvider;

  private final Provider<ConversationDao> mConversationDaoProvider;

  private final Provider<UISettings> mUiSettingsProvider;

  private final Provider<UMSNotificationManager> mNotificationManagerProvider;

  /**
   * Stores the providers in the same order the worker's constructor takes its arguments; a new
   * dependency has to be added to this constructor, the field list, get, both create overloads and
   * newInstance at the same position.
   */
  public DeliverIncomingMessageWorker_Factory(Provider<MxServiceManager> mMxServiceManagerProvider,
      Provider<ApplicationManager> mApplicationManagerProvider,
      Provider<MessageDao> mMessageDaoProvider, Provider<AttachmentDao> mAttachmentDaoProvider,
      Provider<ConversationDao> mConversationDaoProvider, Provider<UISettings> mUiSettingsProvider,
      Provider<UMSNotificationManager> mNotificationManagerProvider) {
    this.mMxServiceManagerProvider = mMxServiceManagerProvider;
    this.mApplicationManagerProvider = mApplicationManagerProvider;
    this.mMessageDaoProvider = mMessageDaoProvider;
    this.mAttachmentDaoProvider = mAttachmentDaoProvider;
    this.mConversationDaoProvider = mConversationDaoProvider;
    this.mUiSettingsProvider = mUiSettingsProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  /**
   * Every provider is read once per worker on each call. Whether two workers receive the same
   * manager, DAO or settings object therefore depends on each provider's scope. The values go to
   * newInstance in constructor order.
   */
  public DeliverIncomingMessageWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, mMxServiceManagerProvider.get(), mApplicationManagerProvider.get(), mMessageDaoProvider.get(), mAttachmentDaoProvider.get(), mConversationDaoProvider.get(), mUiSettingsProvider.get(), mNotificationManagerProvider.get());
  }

  /**
   * Adapts each of the seven javax.inject providers with Providers.asDaggerProvider, keeping the
   * same positional order as the constructor.
   */
  public static DeliverIncomingMessageWorker_Factory create(
      javax.inject.Provider<MxServiceManager> mMxServiceManagerProvider,
      javax.inject.Provider<ApplicationManager> mApplicationManagerProvider,
      javax.inject.Provider<MessageDao> mMessageDaoProvider,
      javax.inject.Provider<AttachmentDao> mAttachmentDaoProvider,
      javax.inject.Provider<ConversationDao> mConversationDaoProvider,
      javax.inject.Provider<UISettings> mUiSettingsProvider,
      javax.inject.Provider<UMSNotificationManager> mNotificationManagerProvider) {
    return new DeliverIncomingMessageWorker_Factory(Providers.asDaggerProvider(mMxServiceManagerProvider), Providers.asDaggerProvider(mApplicationManagerProvider), Providers.asDaggerProvider(mMessageDaoProvider), Providers.asDaggerProvider(mAttachmentDaoProvider), Providers.asDaggerProvider(mConversationDaoProvider), Providers.asDaggerProvider(mUiSettingsProvider), Providers.asDaggerProvider(mNotificationManagerProvider));
  }

  /**
   * Takes dagger.internal providers and stores them unchanged; the order matches the other
   * overload.
   */
  public static DeliverIncomingMessageWorker_Factory create(
      Provider<MxServiceManager> mMxServiceManagerProvider,
      Provider<ApplicationManager> mApplicationManagerProvider,
      Provider<MessageDao> mMessageDaoProvider, Provider<AttachmentDao> mAttachmentDaoProvider,
      Provider<ConversationDao> mConversationDaoProvider, Provider<UISettings> mUiSettingsProvider,
      Provider<UMSNotificationManager> mNotificationManagerProvider) {
    return new DeliverIncomingMessageWorker_Factory(mMxServiceManagerProvider, mApplicationManagerProvider, mMessageDaoProvider, mAttachmentDaoProvider, mConversationDaoProvider, mUiSettingsProvider, mNotificationManagerProvider);
  }

  /**
   * Exposed statically so a worker can be built directly from ready-made dependencies, for example
   * by passing plain objects instead of going through providers.
   */
  public static DeliverIncomingMessageWorker newInstance(Context context, WorkerParameters params,
      MxServiceManager mMxServiceManager, ApplicationManager mApplicationManager,
      MessageDao mMessageDao, AttachmentDao mAttachmentDao, ConversationDao mConversationDao,
      UISettings mUiSettings, UMSNotificationManager mNotificationManager) {
    return new DeliverIncomingMessageWorker(context, params, mMxServiceManager, mApplicationManager, mMessageDao, mAttachmentDao, mConversationDao, mUiSettings, mNotificationManager);
  }
}
