/*
 * Builds SetMessagesReadWorker instances by combining the Context and WorkerParameters supplied
 * for each run with a MessageDao and an MxServiceRemoteDataSource taken from Dagger providers. The
 * providers are stored at construction and only queried when get runs, so each worker receives
 * whatever the providers yield at that moment.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.dao.MessageDao;
import cz.evdero.datasms.data.datasource.MxServiceRemoteDataSource;

import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Unlike the other factories here, it does not implement Factory, because a worker cannot be built
 * from injected values alone: the context and parameters exist only once a run starts.
 */
public final class SetMessagesReadWorker_Factory {
  private final Provider<MessageDao> mMessageDaoProvider;

  private final Provider<MxServiceRemoteDataSource> mRemoteMessageRepositoryProvider;

  public SetMessagesReadWorker_Factory(Provider<MessageDao> mMessageDaoProvider,
      Provider<MxServiceRemoteDataSource> mRemoteMessageRepositoryProvider) {
    this.mMessageDaoProvider = mMessageDaoProvider;
    this.mRemoteMessageRepositoryProvider = mRemoteMessageRepositoryProvider;
  }

  public SetMessagesReadWorker get(Context context, WorkerParameters workerParams) {
    // Both providers are queried again on every call, so two workers share a DAO or data source
    // only if those providers are scoped.
    return newInstance(context, workerParams, mMessageDaoProvider.get(), mRemoteMessageRepositoryProvider.get());
  }

  public static SetMessagesReadWorker_Factory create(javax.inject.Provider<MessageDao> mMessageDaoProvider,
      javax.inject.Provider<MxServiceRemoteDataSource> mRemoteMessageRepositoryProvider) {
    return new SetMessagesReadWorker_Factory(Providers.asDaggerProvider(mMessageDaoProvider), Providers.asDaggerProvider(mRemoteMessageRepositoryProvider));
  }

  public static SetMessagesReadWorker_Factory create(
      Provider<MessageDao> mMessageDaoProvider,
      Provider<MxServiceRemoteDataSource> mRemoteMessageRepositoryProvider) {
    return new SetMessagesReadWorker_Factory(mMessageDaoProvider, mRemoteMessageRepositoryProvider);
  }

  public static SetMessagesReadWorker newInstance(Context context, WorkerParameters workerParams,
      MessageDao mMessageDao, MxServiceRemoteDataSource mRemoteMessageRepository) {
    return new SetMessagesReadWorker(context, workerParams, mMessageDao, mRemoteMessageRepository);
  }
}
