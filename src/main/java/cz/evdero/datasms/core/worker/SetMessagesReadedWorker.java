/*
 * Sends a read notice to the server for each unread message in one conversation. A message is
 * marked read locally only when the server accepts its notice. createRequest packs the
 * conversation id under the key doWork reads, and the job reports success even when some notices
 * fail.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.managers.ServerClient;

import repository.MessageRepository;

import entity.Message;

import java.util.List;

import logging.Logger;

public class SetMessagesReadedWorker extends Worker {

    private final MessageRepository messageDao;
    private final ServerClient serverClient;

    /**
     * The conversation id is the only input and is stored under the key read in doWork.
     */
    public static OneTimeWorkRequest createRequest(String conversationId) {
        Data.Builder builder = new Data.Builder();
        builder.putString("set_messages_readed.input.conversation_id", conversationId);
        return new OneTimeWorkRequest.Builder(SetMessagesReadedWorker.class)
                .setInputData(builder.build())
                .build();
    }

    public SetMessagesReadedWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams,
            MessageRepository messageRepository,
            ServerClient serverClient
            ) {
        super(context, workerParams);
        this.messageDao = messageRepository;
        this.serverClient = serverClient;
    }

    @NonNull
    @Override
    public Result doWork() {
        String conversationId = getInputData().getString("set_messages_readed.input.conversation_id");

        // An empty list makes no server calls and the job still succeeds.
        List<Message> unreadMessages = messageDao.getUnread(conversationId);
        Logger.info("Pocet neprectenych zprav v konverzaci %s je %s", conversationId, unreadMessages.size());

        for (Message message : unreadMessages) {
            Logger.info("Odesilam zpravu o precteni zpravy %s", message);

            // Postupne projdu vsechny neprectene zpravy a pro kazdou posilam pozadavek na server
            // o jeji precteni. Kdyz ze serveru dostanu kladnou odpoved, tak danou zpravu v databazi
            // oznacim jako prectenou. Kdyz server vrati zapornou odpoved, zprava zustane neprectena.
            boolean status = serverClient.setMessageRead(message.messageId);
            if (status) {
                Logger.info("Zprava o precteni byla uspesne odeslana na server");
                Logger.info("Nastavuji zpravu %s jako prectenou", message);
                // The local row is updated by its database id, while the server was told about the
                // remote messageId.
                messageDao.setRead(message.id, true);
            }
            else {
                Logger.error("Zpravu o precteni se nepodarilo odeslat na server");
                Logger.info("Zpravu %s ponechavam oznacenou jako neprectenou", message.messageId);
            }
        }

        // Success is returned even when some notices failed. Those messages stay unread locally
        // and are picked up again by the next run for the conversation.
        return Result.success();
    }
}
