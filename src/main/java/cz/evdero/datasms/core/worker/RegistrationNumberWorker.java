/*
 * Stores the client registration number taken from the job's input Data, applying the same empty
 * check as the messaging service.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.managers.RegistrationNumberStore;

import logging.Logger;
import util.TextUtils;

public class RegistrationNumberWorker extends Worker {

    private final RegistrationNumberStore registrationNumberStore;

    public RegistrationNumberWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams,
            RegistrationNumberStore registrationNumberStore) {
        super(context, workerParams);
        this.registrationNumberStore = registrationNumberStore;
    }

    @NonNull
    @Override
    public Result doWork() {
        String regNumber = getInputData().getString("reg_number.input.number");
        // A missing or empty number is only logged. The job returns success in every case, so it
        // is never retried.
        if (TextUtils.isEmpty(regNumber)) {
            Logger.info("Registracni cislo klienta neni definovano");
        }
        else {
            Logger.info("Ukladam nove registracni cislo klienta: %s", regNumber);
            registrationNumberStore.save(regNumber);
        }

        return Result.success();
    }
}
