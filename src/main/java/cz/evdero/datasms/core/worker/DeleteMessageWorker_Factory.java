/*
 * Builds DeleteMessageWorker from the run-time Context and WorkerParameters together with a
 * MessageDao and an AttachmentDao read from providers. get reads both providers on every call and
 * passes the values to newInstance, which simply calls the constructor. The create overloads
 * accept either javax.inject or dagger.internal providers.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.dao.AttachmentDao;
import cz.evdero.datasms.core.dao.MessageDao;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeleteMessageWorker_Factory {
  private final Provider<MessageDao> mMessageDaoProvider;

  private final Provider<AttachmentDao> mAttachmentDaoProvider;

  public DeleteMessageWorker_Factory(Provider<MessageDao> mMessageDaoProvider,
      Provider<AttachmentDao> mAttachmentDaoProvider) {
    this.mMessageDaoProvider = mMessageDaoProvider;
    this.mAttachmentDaoProvider = mAttachmentDaoProvider;
  }

  /**
   * Providers are read per worker, so sharing of DAO instances between workers follows the
   * providers' scopes. The argument order, MessageDao then AttachmentDao, matches newInstance.
   */
  public DeleteMessageWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, mMessageDaoProvider.get(), mAttachmentDaoProvider.get());
  }

  /**
   * Adapts both javax.inject providers with Providers.asDaggerProvider; the overload below stores
   * dagger.internal providers as given.
   */
  public static DeleteMessageWorker_Factory create(
      javax.inject.Provider<MessageDao> mMessageDaoProvider,
      javax.inject.Provider<AttachmentDao> mAttachmentDaoProvider) {
    return new DeleteMessageWorker_Factory(Providers.asDaggerProvider(mMessageDaoProvider), Providers.asDaggerProvider(mAttachmentDaoProvider));
  }

  public static DeleteMessageWorker_Factory create(Provider<MessageDao> mMessageDaoProvider,
      Provider<AttachmentDao> mAttachmentDaoProvider) {
    return new DeleteMessageWorker_Factory(mMessageDaoProvider, mAttachmentDaoProvider);
  }

  /**
   * Exposed statically so a worker can be built directly from ready-made DAOs.
   */
  public static DeleteMessageWorker newInstance(Context context, WorkerParameters params,
      MessageDao mMessageDao, AttachmentDao mAttachmentDao) {
    return new DeleteMessageWorker(context, params, mMessageDao, mAttachmentDao);
  }
}
