/*
 * Sends a delivery report to the server for one message id. createRequest builds the request
 * consumed here, and the messaging service enqueues it as the first step after decryption. A
 * missing id or a refused send both end in failure.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.managers.ServerClient;

import logging.Logger;

public class SendPushDRMessageWorker extends Worker {

    private final ServerClient serverClient;

    /**
     * The id is the remote message id, stored under the same key that doWork reads.
     */
    public static OneTimeWorkRequest createRequest(String messageId) {
        Data.Builder builder = new Data.Builder();
        builder.putString("send_push_dr.input.message_id", messageId);
        return new OneTimeWorkRequest.Builder(SendPushDRMessageWorker.class)
                .setInputData(builder.build())
                .build();
    }

    public SendPushDRMessageWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams,
            ServerClient serverClient) {
        super(context, workerParams);
        this.serverClient = serverClient;
    }

    @NonNull
    @Override
    public Result doWork() {
        String messageId = getInputData().getString("send_push_dr.input.message_id");
        // With no id there is nothing to report, so the job fails at once without contacting the
        // server.
        if (messageId == null || messageId.isEmpty()) {
            Logger.warn("ID zpravy neni nastaveno. Odesilani PushDR zpravy se nebude odesilat.");
            return Result.failure();
        }

        Logger.info("Odeslani PushDR zpravy");
        if (!serverClient.sendPushDr(messageId)) {
            Logger.error("PushDR zpravu se nepodarilo odeslat na server");
            // Failure, not retry, is returned, so WorkManager does not run this report again.
            return Result.failure();
        }

        Logger.info("PushDR zprava byla uspesne odeslana na server");
        return Result.success();
    }
}
