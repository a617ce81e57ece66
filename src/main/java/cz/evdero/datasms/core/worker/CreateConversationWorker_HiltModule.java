/*
 * Puts the CreateConversationWorker assisted factory into a multibound map keyed by the worker's
 * fully qualified class name. Hilt's worker factory uses that name to find the right builder.
 */
package cz.evdero.datasms.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CreateConversationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("cz.evdero.datasms.core.worker.CreateConversationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      CreateConversationWorker_AssistedFactory factory);
}
