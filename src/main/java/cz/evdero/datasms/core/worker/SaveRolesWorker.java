/*
 * Saves roles from the job's input Data, but only when the accompanying message type is
 * CONFIGURATION. Every other type is logged and ignored.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.managers.RoleStore;

import java.util.Arrays;

import model.MessageType;
import logging.Logger;

public class SaveRolesWorker extends Worker {

    private final RoleStore roleStore;

    public SaveRolesWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams,
            RoleStore roleStore) {
        super(context, workerParams);
        this.roleStore = roleStore;
    }

    @NonNull
    @Override
    public Result doWork() {
        String messageTypeStr = getInputData().getString("save_roles.input.message_type");
        // The type key must hold an exact MessageType constant name; valueOf throws otherwise,
        // before the check below.
        MessageType messageType = MessageType.valueOf(messageTypeStr);
        String[] roles = getInputData().getStringArray("save_roles.input.roles");

        // Rejected types still return success, so the job ends normally without touching the role
        // store.
        if (messageType != MessageType.CONFIGURATION) {
            Logger.info("Pro tento typ zpravy %s neni dovoleno nastavovat role.", messageType);
        }
        else {
            Logger.info("Nastavuji role: %s. Typ zpravy ze ktere se role nastavily: %s", Arrays.toString(roles), messageType);
            roleStore.saveRoles(roles);
        }

        return Result.success();
    }
}
