/*
 * Builds PhonebookSyncWorker objects from the Context and WorkerParameters, which are known only
 * when work starts, plus a SimpleLocalDataSource and a PhonebookContactDao taken from providers.
 * The assisted factory calls get once per worker, and newInstance is the only place the
 * constructor runs.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.dao.PhonebookContactDao;
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PhonebookSyncWorker_Factory {
  private final Provider<SimpleLocalDataSource> simpleLocalDataSourceProvider;

  private final Provider<PhonebookContactDao> mPhonebookContactDaoProvider;

  public PhonebookSyncWorker_Factory(
      Provider<SimpleLocalDataSource> simpleLocalDataSourceProvider,
      Provider<PhonebookContactDao> mPhonebookContactDaoProvider) {
    this.simpleLocalDataSourceProvider = simpleLocalDataSourceProvider;
    this.mPhonebookContactDaoProvider = mPhonebookContactDaoProvider;
  }

  /**
   * Each call asks both providers again, so whether workers share these objects depends on how
   * those providers are scoped.
   */
  public PhonebookSyncWorker get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, simpleLocalDataSourceProvider.get(), mPhonebookContactDaoProvider.get());
  }

  /**
   * Adapts each javax.inject provider to Dagger's Provider type, so callers that hold either
   * interface reach the same constructor.
   */
  public static PhonebookSyncWorker_Factory create(
      javax.inject.Provider<SimpleLocalDataSource> simpleLocalDataSourceProvider,
      javax.inject.Provider<PhonebookContactDao> mPhonebookContactDaoProvider) {
    return new PhonebookSyncWorker_Factory(Providers.asDaggerProvider(simpleLocalDataSourceProvider), Providers.asDaggerProvider(mPhonebookContactDaoProvider));
  }

  public static PhonebookSyncWorker_Factory create(
      Provider<SimpleLocalDataSource> simpleLocalDataSourceProvider,
      Provider<PhonebookContactDao> mPhonebookContactDaoProvider) {
    return new PhonebookSyncWorker_Factory(simpleLocalDataSourceProvider, mPhonebookContactDaoProvider);
  }

  /**
   * Arguments go to the constructor in this order, so keep it in step with the worker's
   * constructor signature.
   */
  public static PhonebookSyncWorker newInstance(Context context, WorkerParameters workerParameters,
      SimpleLocalDataSource simpleLocalDataSource, PhonebookContactDao mPhonebookContactDao) {
    return new PhonebookSyncWorker(context, workerParameters, simpleLocalDataSource, mPhonebookContactDao);
  }
}
