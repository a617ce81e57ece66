/*
 * Puts the NotRegisteredMessageWorker assisted factory into a Dagger map of worker factories that
 * is keyed by string.
 */
package cz.evdero.datasms.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NotRegisteredMessageWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name, or a lookup by that name will not
   * find it.
   */
  @Binds
  @IntoMap
  @StringKey("cz.evdero.datasms.core.worker.NotRegisteredMessageWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(NotRegisteredMessageWorker_AssistedFactory factory);
}
