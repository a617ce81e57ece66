/*
 * Assisted factory type through which Hilt's worker support builds DeliverIncomingMessageWorker
 * from a Context and WorkerParameters.
 */
package cz.evdero.datasms.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DeliverIncomingMessageWorker_AssistedFactory extends WorkerAssistedFactory<DeliverIncomingMessageWorker> {
}
