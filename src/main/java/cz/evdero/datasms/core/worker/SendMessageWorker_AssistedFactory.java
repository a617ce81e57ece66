/*
 * Dagger assisted factory type that builds a SendMessageWorker from a run-time Context and
 * WorkerParameters.
 */
package cz.evdero.datasms.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendMessageWorker_AssistedFactory extends WorkerAssistedFactory<SendMessageWorker> {
}
