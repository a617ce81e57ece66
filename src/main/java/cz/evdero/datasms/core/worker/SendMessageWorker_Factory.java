/*
 * Builds SendMessageWorker objects from the Context and WorkerParameters, which are available only
 * when work runs, plus six dependencies kept as providers: conversation, message and attachment
 * DAOs, an MxServiceManager, a CommunicationCipher and a RolesLocalDataSource. The assisted
 * factory calls get once per worker, and get resolves each provider and forwards everything to
 * newInstance, the only place the worker's constructor is called. Both create overloads end in the
 * same constructor and differ only in the provider interface they accept.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.dao.AttachmentDao;
import cz.evdero.datasms.core.dao.ConversationDao;
import cz.evdero.datasms.core.dao.MessageDao;
import cz.evdero.datasms.core.managers.MxServiceManager;
import cz.evdero.datasms.core.managers.RolesLocalDataSource;
import cz.evdero.datasms.data.cipher.CommunicationCipher;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SendMessageWorker_Factory {
  /**
   * Each dependency is stored as a provider, so nothing is resolved until get builds a worker.
   */
  private final Provider<ConversationDao> mConversationDaoProvider;

  private final Provider<MessageDao> mMessageDaoProvider;

  private final Provider<AttachmentDao> mAttachmentDaoProvider;

  private final Provider<MxServiceManager> mMxServiceManagerProvider;

  private final Provider<CommunicationCipher> communicationCipherProvider;

  private final Provider<RolesLocalDataSource> mRolesLocalDataSourceProvider;

  public SendMessageWorker_Factory(Provider<ConversationDao> mConversationDaoProvider,
      Provider<MessageDao> mMessageDaoProvider, Provider<AttachmentDao> mAttachmentDaoProvider,
      Provider<MxServiceManager> mMxServiceManagerProvider,
      Provider<CommunicationCipher> communicationCipherProvider,
      Provider<RolesLocalDataSource> mRolesLocalDataSourceProvider) {
    this.mConversationDaoProvider = mConversationDaoProvider;
    this.mMessageDaoProvider = mMessageDaoProvider;
    this.mAttachmentDaoProvider = mAttachmentDaoProvider;
    this.mMxServiceManagerProvider = mMxServiceManagerProvider;
    this.communicationCipherProvider = communicationCipherProvider;
    this.mRolesLocalDataSourceProvider = mRolesLocalDataSourceProvider;
  }

  /**
   * All six providers are read on every call, in field order, so whether two workers share the
   * same CommunicationCipher, for example, depends on how that provider is scoped.
   */
  public SendMessageWorker get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, mConversationDaoProvider.get(), mMessageDaoProvider.get(), mAttachmentDaoProvider.get(), mMxServiceManagerProvider.get(), communicationCipherProvider.get(), mRolesLocalDataSourceProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider, so callers that use that
   * interface get an equivalent factory.
   */
  public static SendMessageWorker_Factory create(
      javax.inject.Provider<ConversationDao> mConversationDaoProvider,
      javax.inject.Provider<MessageDao> mMessageDaoProvider,
      javax.inject.Provider<AttachmentDao> mAttachmentDaoProvider,
      javax.inject.Provider<MxServiceManager> mMxServiceManagerProvider,
      javax.inject.Provider<CommunicationCipher> communicationCipherProvider,
      javax.inject.Provider<RolesLocalDataSource> mRolesLocalDataSourceProvider) {
    return new SendMessageWorker_Factory(Providers.asDaggerProvider(mConversationDaoProvider), Providers.asDaggerProvider(mMessageDaoProvider), Providers.asDaggerProvider(mAttachmentDaoProvider), Providers.asDaggerProvider(mMxServiceManagerProvider), Providers.asDaggerProvider(communicationCipherProvider), Providers.asDaggerProvider(mRolesLocalDataSourceProvider));
  }

  /**
   * Takes Dagger providers directly and wraps nothing.
   */
  public static SendMessageWorker_Factory create(Provider<ConversationDao> mConversationDaoProvider,
      Provider<MessageDao> mMessageDaoProvider, Provider<AttachmentDao> mAttachmentDaoProvider,
      Provider<MxServiceManager> mMxServiceManagerProvider,
      Provider<CommunicationCipher> communicationCipherProvider,
      Provider<RolesLocalDataSource> mRolesLocalDataSourceProvider) {
    return new SendMessageWorker_Factory(mConversationDaoProvider, mMessageDaoProvider, mAttachmentDaoProvider, mMxServiceManagerProvider, communicationCipherProvider, mRolesLocalDataSourceProvider);
  }

  /**
   * Argument order must track the SendMessageWorker constructor: the three DAOs, then the service
   * manager, the cipher and the roles data source. Adding a dependency means changing this method,
   * get and both create overloads together.
   */
  public static SendMessageWorker newInstance(Context context, WorkerParameters workerParameters,
      ConversationDao mConversationDao, MessageDao mMessageDao, AttachmentDao mAttachmentDao,
      MxServiceManager mMxServiceManager, CommunicationCipher communicationCipher,
      RolesLocalDataSource mRolesLocalDataSource) {
    return new SendMessageWorker(context, workerParameters, mConversationDao, mMessageDao, mAttachmentDao, mMxServiceManager, communicationCipher, mRolesLocalDataSource);
  }
}
