/*
 * Saves an incoming message and its conversation through MessageStore, using fields read from the
 * job's input Data. On success, the new database id is returned under "output.message_id". Types
 * other than NORMAL, SMS and REGISTRED succeed with empty output. A message with neither text nor
 * a text-file link fails, and so does one whose remote id is already stored; no exception is
 * thrown in either case.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.managers.MessageStore;

import entity.Conversation;
import entity.Message;

import logging.Logger;
import model.MessageType;
import util.TextUtils;

public class SaveIncomingMessageWorker extends Worker {

    private final MessageStore messageStore;

    public SaveIncomingMessageWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams,
            MessageStore messageStore) {
        super(context, workerParams);
        this.messageStore = messageStore;
    }

    @NonNull
    @Override
    public Result doWork() {
        String messageId = getInputData().getString("save_message.input.message_id");
        String messageTypeStr = getInputData().getString("save_message.input.message_type");
        // The type key must hold an exact MessageType constant name; valueOf throws otherwise,
        // before any check below.
        MessageType messageType = MessageType.valueOf(messageTypeStr);
        String fromEmail = getInputData().getString("save_message.input.from_email");
        String fromName = getInputData().getString("save_message.input.from_name");
        String fromPhone = getInputData().getString("save_message.input.from_phone_number");
        String textFileLink = getInputData().getString("save_message.input.message_text_id");
        String messageText = getInputData().getString("save_message.input.message");
        String senderEmail = getInputData().getString("save_message.input.sender_email");
        // The nonce bytes are stored Base64-encoded with the message.
        byte[] nonce = getInputData().getByteArray("save_message.input.nonce");

        // Skipped types return success without an output id, so a consumer reading
        // "output.message_id" gets no value for them.
        if (messageType != MessageType.NORMAL && messageType != MessageType.SMS && messageType != MessageType.REGISTRED) {
            Logger.info("Zprava typu %s neni urcena pro ulozeni do databaze. Zprava se nebude ukladat. ID: %s, zprava: %s", messageType, messageId, messageText);
            return Result.success();
        }

        String text = messageText;
        String textId = textFileLink;

        if (TextUtils.isEmpty(messageText) && TextUtils.isEmpty(textId)) {
            Logger.warn("Zprava neobsahuje text zpravy a ani neobsahuje odkaz na soubor s textem zpravy");
            return Result.failure();
        }

        // Prevence nacteni zpravy do databaze, kdyz jsme ji uz jednou nacetli
        Message existing = messageStore.findMessage(messageId);
        if (existing != null) {
            Logger.warn("Zprava s id = %s jiz byla prijata -> tato zprava se nebude znovu ukladat do DB. Prerusuji zpracovani zpravy.", messageId);
            // A duplicate returns failure, and in WorkManager that also fails any work chained
            // after this job.
            return Result.failure();
        }

        Message message = Message.create(
                messageId,
                null,
                text,
                textId,
                TextUtils.currentTime(),
                Base64.encodeToString(nonce, Base64.DEFAULT));

        Logger.info("Ulozeni zpravy do databaze: %s", message);

        Conversation conversation = messageStore.saveConversation(
                message,
                fromEmail,
                fromPhone,
                fromName,
                senderEmail);

        Logger.info("Zprava byla ulozena do databaze: %s", conversation);
        Logger.info("ID nove ulozene zpravy: %s, message_id: %s", message.id, message.messageId);

        // The output carries message.id as read after saveConversation, not the remote messageId.
        return Result.success(
                new Data.Builder()
                        .putLong("output.message_id", message.id)
                        .build());
    }
}
