/*
 * Makes SaveAttachmentsWorker objects from the run-time Context and WorkerParameters plus an
 * AttachmentDao and a MessageDao drawn from providers. get serves the assisted factory once per
 * worker and goes through newInstance, the only call to the constructor.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.dao.AttachmentDao;
import cz.evdero.datasms.core.dao.MessageDao;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SaveAttachmentsWorker_Factory {
  private final Provider<AttachmentDao> mAttachmentDaoProvider;

  private final Provider<MessageDao> mMessageDaoProvider;

  public SaveAttachmentsWorker_Factory(Provider<AttachmentDao> mAttachmentDaoProvider,
      Provider<MessageDao> mMessageDaoProvider) {
    this.mAttachmentDaoProvider = mAttachmentDaoProvider;
    this.mMessageDaoProvider = mMessageDaoProvider;
  }

  /**
   * Both providers are asked on every call, so their scoping decides whether workers share the DAO
   * objects.
   */
  public SaveAttachmentsWorker get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, mAttachmentDaoProvider.get(), mMessageDaoProvider.get());
  }

  /**
   * Converts the javax.inject providers with Providers.asDaggerProvider before they reach the
   * constructor, so both overloads build the same kind of factory.
   */
  public static SaveAttachmentsWorker_Factory create(
      javax.inject.Provider<AttachmentDao> mAttachmentDaoProvider,
      javax.inject.Provider<MessageDao> mMessageDaoProvider) {
    return new SaveAttachmentsWorker_Factory(Providers.asDaggerProvider(mAttachmentDaoProvider), Providers.asDaggerProvider(mMessageDaoProvider));
  }

  public static SaveAttachmentsWorker_Factory create(
      Provider<AttachmentDao> mAttachmentDaoProvider, Provider<MessageDao> mMessageDaoProvider) {
    return new SaveAttachmentsWorker_Factory(mAttachmentDaoProvider, mMessageDaoProvider);
  }

  /**
   * The attachment DAO comes before the message DAO here, matching the worker's constructor.
   */
  public static SaveAttachmentsWorker newInstance(Context context, WorkerParameters workerParameters,
      AttachmentDao mAttachmentDao, MessageDao mMessageDao) {
    return new SaveAttachmentsWorker(context, workerParameters, mAttachmentDao, mMessageDao);
  }
}
