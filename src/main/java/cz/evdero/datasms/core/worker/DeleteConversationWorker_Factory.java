/*
 * Builds DeleteConversationWorker from the run-time Context and WorkerParameters plus a
 * ConversationDao and an AttachmentDao read from providers. The constructor stores one provider
 * per dependency. get reads both providers and passes everything to newInstance, which only calls
 * the worker's constructor. The static create overloads let callers supply either javax.inject or
 * dagger.internal providers.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.dao.AttachmentDao;
import cz.evdero.datasms.core.dao.ConversationDao;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeleteConversationWorker_Factory {
  private final Provider<ConversationDao> mConversationDaoProvider;

  private final Provider<AttachmentDao> mAttachmentDaoProvider;

  public DeleteConversationWorker_Factory(Provider<ConversationDao> mConversationDaoProvider,
      Provider<AttachmentDao> mAttachmentDaoProvider) {
    this.mConversationDaoProvider = mConversationDaoProvider;
    this.mAttachmentDaoProvider = mAttachmentDaoProvider;
  }

  /**
   * Both DAOs are read anew on every call, so whether workers share DAO instances depends on the
   * providers' scopes. The arguments go in the order ConversationDao then AttachmentDao, matching
   * newInstance.
   */
  public DeleteConversationWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, mConversationDaoProvider.get(), mAttachmentDaoProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider before storing it; the
   * overload below skips that step.
   */
  public static DeleteConversationWorker_Factory create(
      javax.inject.Provider<ConversationDao> mConversationDaoProvider,
      javax.inject.Provider<AttachmentDao> mAttachmentDaoProvider) {
    return new DeleteConversationWorker_Factory(Providers.asDaggerProvider(mConversationDaoProvider), Providers.asDaggerProvider(mAttachmentDaoProvider));
  }

  public static DeleteConversationWorker_Factory create(
      Provider<ConversationDao> mConversationDaoProvider,
      Provider<AttachmentDao> mAttachmentDaoProvider) {
    return new DeleteConversationWorker_Factory(mConversationDaoProvider, mAttachmentDaoProvider);
  }

  /**
   * Exposed statically so a worker can be built from ready-made dependencies without going through
   * providers.
   */
  public static DeleteConversationWorker newInstance(Context context, WorkerParameters params,
      ConversationDao mConversationDao, AttachmentDao mAttachmentDao) {
    return new DeleteConversationWorker(context, params, mConversationDao, mAttachmentDao);
  }
}
