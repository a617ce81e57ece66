/*
 * Performs the configuration step as a WorkManager job, driven by input Data holding the message
 * type, the text-file link and the nonce. Non-configuration types succeed without doing anything.
 * A missing link, empty fetched content, or a parse or save exception returns failure instead of
 * throwing, and the parsed variables go to ConfigurationManager.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.managers.ConfigurationManager;
import cz.evdero.datasms.core.managers.ServerClient;

import java.util.Map;

import logging.Logger;
import model.MessageType;
import util.ConfigParser;
import util.TextUtils;

public class ConfigurationMessageWorker extends Worker {

    private final ServerClient serverClient;
    private final ConfigurationManager configurationManager;

    public ConfigurationMessageWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams,
            ServerClient serverClient,
            ConfigurationManager configurationManager) {
        super(context, workerParams);
        this.serverClient = serverClient;
        this.configurationManager = configurationManager;
    }

    @NonNull
    @Override
    public Result doWork() {
        String messageTypeStr = getInputData().getString("configuration_message.input.message_type");
        // The type key must hold an exact MessageType constant name; valueOf throws otherwise,
        // before any of the checks below run.
        MessageType messageType = MessageType.valueOf(messageTypeStr);
        String textFileLink = getInputData().getString("configuration_message.input.message_text_id");
        byte[] nonce = getInputData().getByteArray("configuration_message.input.nonce");

        if (messageType != MessageType.CONFIGURATION) {
            Logger.info("Tento typ zpravy %s neni urcen pro zpracovani konfigurace", messageType.name());
            // Other message types count as success, so the job is neither retried nor marked
            // failed.
            return Result.success();
        }

        if (TextUtils.isEmpty(textFileLink)) {
            Logger.info("Obsah konfiguracni zpravy neni defininovan");
            return Result.failure();
        }

        Logger.info("Stahovani konfigurace: %s", textFileLink);
        // The nonce bytes are passed as the second argument of fetchConfiguration, as in the
        // messaging service.
        String content = serverClient.fetchConfiguration(textFileLink, nonce);
        if (TextUtils.isEmpty(content)) {
            Logger.info("Obsah konfigurace se nepodarilo nacist");
            return Result.failure();
        }

        Logger.info("Obsah nactene konfigurace: %s", content);

        try {
            Map<String, String> variables = ConfigParser.parse(content, getApplicationContext().getPackageName());
            configurationManager.saveConfiguration(variables);
        }
        catch (Exception e) {
            Logger.logException(e, "Parsovani konfigurace se nezdarilo");
            // Failure, not retry, is returned, so WorkManager does not run this job again for the
            // same input.
            return Result.failure();
        }

        return Result.success();

    }
}
