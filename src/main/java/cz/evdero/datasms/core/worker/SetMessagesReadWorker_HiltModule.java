/*
 * Registers the worker's assisted factory in a Dagger map keyed by the worker's fully qualified
 * class name, the string Hilt uses to find the factory when a worker of that class is created.
 */
package cz.evdero.datasms.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SetMessagesReadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("cz.evdero.datasms.core.worker.SetMessagesReadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SetMessagesReadWorker_AssistedFactory factory);
}
