/*
 * Puts the PhonebookSyncWorker assisted factory into the string-keyed Dagger map of worker
 * factories.
 */
package cz.evdero.datasms.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PhonebookSyncWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name.
   */
  @Binds
  @IntoMap
  @StringKey("cz.evdero.datasms.core.worker.PhonebookSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(PhonebookSyncWorker_AssistedFactory factory);
}
