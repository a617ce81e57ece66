/*
 * Stores a refreshed FCM token locally and, when the device is registered and the token has
 * changed, sends the old and new tokens to the server. createRequest packs the token under the
 * same key that doWork reads. A failed server update rolls the stored token back and asks
 * WorkManager to retry.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.managers.RegistrationState;
import cz.evdero.datasms.core.managers.ServerClient;
import cz.evdero.datasms.core.managers.TokenStore;

import logging.Logger;

public class SaveFirebaseTokenWorker extends Worker {

    private final TokenStore tokenStore;
    private final RegistrationState registrationState;
    private final ServerClient serverClient;

    /**
     * Builds a plain one-time request with no constraints; the input key must match the one read
     * in doWork.
     */
    public static OneTimeWorkRequest createRequest(String token) {
        Data.Builder builder = new Data.Builder();
        builder.putString("save_token.input.token", token);
        return new OneTimeWorkRequest.Builder(SaveFirebaseTokenWorker.class)
                .setInputData(builder.build())
                .build();
    }

    public SaveFirebaseTokenWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams,
            TokenStore tokenStore,
            RegistrationState registrationState,
            ServerClient serverClient) {
        super(context, workerParams);
        this.tokenStore = tokenStore;
        this.registrationState = registrationState;
        this.serverClient = serverClient;
    }

    @NonNull
    @Override
    public Result doWork() {
        String refreshedToken = getInputData().getString("save_token.input.token");
        Logger.info("Refreshed token received");
        String currentToken = tokenStore.getToken();
        // The token is stored before the server update. If the update fails, the previous token is
        // restored and the work is retried.
        tokenStore.setToken(refreshedToken);
        // A null or unchanged token makes no server call, and on an unregistered device the token
        // is kept only locally.
        if (refreshedToken != null && !refreshedToken.equals(currentToken)) {
            if (registrationState.isRegistered()) {
                if (!serverClient.updateToken(currentToken, refreshedToken)) {
                    Logger.error("Novy token se nepodarilo odeslat na server");
                    // Restoring the old token means the retried run again sees a change against
                    // it, so the update is attempted again.
                    tokenStore.setToken(currentToken);
                    return Result.retry();
                }

                Logger.info("Novy token byl uspesne odeslan na server");
            }
        }

        return Result.success();
    }
}
