/*
 * Declares the Dagger assisted factory that creates a SetMessagesReadWorker from a Context and
 * WorkerParameters supplied at run time.
 */
package cz.evdero.datasms.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SetMessagesReadWorker_AssistedFactory extends WorkerAssistedFactory<SetMessagesReadWorker> {
}
