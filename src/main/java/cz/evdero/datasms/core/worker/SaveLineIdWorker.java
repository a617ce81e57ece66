/*
 * Stores the line identifier from the job's input Data. A missing or empty value, or one equal to
 * the stored id, leaves the store unchanged.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.managers.LineIdStore;

import logging.Logger;

public class SaveLineIdWorker extends Worker {

    private final LineIdStore lineIdStore;

    public SaveLineIdWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams,
            LineIdStore lineIdStore) {
        super(context, workerParams);
        this.lineIdStore = lineIdStore;
    }

    @NonNull
    @Override
    public Result doWork() {
        String lineId = getInputData().getString("save_line_id.input.line_id");
        String savedLineId = lineIdStore.getLineId();
        // The job returns success on every branch, so a missing id is logged but never retried or
        // reported as failure.
        if (lineId == null || lineId.isEmpty()) {
            Logger.warn("Identifikator linky neni definovan");
        }
        else if (lineId.equals(savedLineId)) {
            Logger.info("Identifikator linky je totozny s ulozenym.");
        }
        else {
            Logger.info("Nastavuji identifikator linky: %s", lineId);
            lineIdStore.setLineId(lineId);
        }

        return Result.success();
    }
}
