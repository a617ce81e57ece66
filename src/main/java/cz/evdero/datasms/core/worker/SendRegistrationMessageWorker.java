/*
 * Sends a registration message to the server as a one-time job with no input data. Success or
 * failure follows the boolean returned by ServerClient.sendRegistration.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.managers.ServerClient;

import logging.Logger;

public class SendRegistrationMessageWorker extends Worker {

    private final ServerClient serverClient;

    /**
     * The request carries no input data and no constraints.
     */
    public static OneTimeWorkRequest createRequest() {
        return new OneTimeWorkRequest.Builder(SendRegistrationMessageWorker.class).build();
    }

    public SendRegistrationMessageWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams,
            ServerClient serverClient) {
        super(context, workerParams);
        this.serverClient = serverClient;
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger.info("Odeslani registracni zpravy");
        if (!serverClient.sendRegistration()) {
            Logger.error("Registracni zpravu se nepodarilo odeslat na server");
            // Failure rather than retry is returned, so a failed registration send is not rerun
            // automatically.
            return Result.failure();
        }

        Logger.info("Registracni zprava byla uspesne odeslana na server");
        return Result.success();
    }
}
