/*
 * Creates SaveOutgoingMessageWorker objects by pairing the Context and WorkerParameters that
 * arrive when work runs with four dependencies held as providers: a ConversationManager, a
 * MessageDao, an AttachmentDao and UISettings. The assisted factory calls get for each worker, and
 * get reads every provider and passes the results to newInstance, the only place the constructor
 * is called.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.dao.AttachmentDao;
import cz.evdero.datasms.core.dao.MessageDao;
import cz.evdero.datasms.core.managers.ConversationManager;
import cz.evdero.datasms.core.tools.UISettings;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SaveOutgoingMessageWorker_Factory {
  /**
   * Held as a provider rather than an instance, so nothing is resolved until a worker is built.
   */
  private final Provider<ConversationManager> mConversationManagerProvider;

  private final Provider<MessageDao> mMessageDaoProvider;

  private final Provider<AttachmentDao> mAttachmentDaoProvider;

  private final Provider<UISettings> mUiSettingsProvider;

  public SaveOutgoingMessageWorker_Factory(
      Provider<ConversationManager> mConversationManagerProvider,
      Provider<MessageDao> mMessageDaoProvider, Provider<AttachmentDao> mAttachmentDaoProvider,
      Provider<UISettings> mUiSettingsProvider) {
    this.mConversationManagerProvider = mConversationManagerProvider;
    this.mMessageDaoProvider = mMessageDaoProvider;
    this.mAttachmentDaoProvider = mAttachmentDaoProvider;
    this.mUiSettingsProvider = mUiSettingsProvider;
  }

  /**
   * Providers are read in field order on each call, and their scoping decides whether each worker
   * gets shared or fresh objects.
   */
  public SaveOutgoingMessageWorker get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, mConversationManagerProvider.get(), mMessageDaoProvider.get(), mAttachmentDaoProvider.get(), mUiSettingsProvider.get());
  }

  /**
   * Wraps every javax.inject provider with Providers.asDaggerProvider, so this overload and the
   * next one end in the same constructor.
   */
  public static SaveOutgoingMessageWorker_Factory create(
      javax.inject.Provider<ConversationManager> mConversationManagerProvider,
      javax.inject.Provider<MessageDao> mMessageDaoProvider,
      javax.inject.Provider<AttachmentDao> mAttachmentDaoProvider,
      javax.inject.Provider<UISettings> mUiSettingsProvider) {
    return new SaveOutgoingMessageWorker_Factory(Providers.asDaggerProvider(mConversationManagerProvider), Providers.asDaggerProvider(mMessageDaoProvider), Providers.asDaggerProvider(mAttachmentDaoProvider), Providers.asDaggerProvider(mUiSettingsProvider));
  }

  public static SaveOutgoingMessageWorker_Factory create(
      Provider<ConversationManager> mConversationManagerProvider,
      Provider<MessageDao> mMessageDaoProvider, Provider<AttachmentDao> mAttachmentDaoProvider,
      Provider<UISettings> mUiSettingsProvider) {
    return new SaveOutgoingMessageWorker_Factory(mConversationManagerProvider, mMessageDaoProvider, mAttachmentDaoProvider, mUiSettingsProvider);
  }

  /**
   * Argument order must follow the worker's constructor: manager, message DAO, attachment DAO,
   * then UI settings.
   */
  public static SaveOutgoingMessageWorker newInstance(Context context, WorkerParameters workerParameters,
      ConversationManager mConversationManager, MessageDao mMessageDao,
      AttachmentDao mAttachmentDao, UISettings mUiSettings) {
    return new SaveOutgoingMessageWorker(context, workerParameters, mConversationManager, mMessageDao, mAttachmentDao, mUiSettings);
  }
}
