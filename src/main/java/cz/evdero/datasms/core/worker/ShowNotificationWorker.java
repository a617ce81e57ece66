/*
 * Shows a notification for a message once it has been delivered, running as a WorkManager job. The
 * message ID from the input data selects the stored message, which must be in the DELIVERED state.
 * Its conversation supplies the title and ID, and the notification text comes from the input data.
 * A missing message, an undelivered message or a missing conversation ends the work with success,
 * so WorkManager does not retry it; only an exception while showing the notification gives
 * failure.
 */
package cz.evdero.datasms.core.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.evdero.datasms.core.managers.Notifier;

import log.Logger;

import model.DeliveryStatus;

import repository.ConversationRepository;
import repository.MessageRepository;

import res.R;

public class ShowNotificationWorker extends Worker {

    private final Notifier notifier;
    private final MessageRepository messageRepository;
    private final ConversationRepository conversationRepository;

    /**
     * WorkManager's default factory builds workers only from a Context and WorkerParameters, so
     * this constructor needs a custom WorkerFactory to supply the notifier and repositories.
     */
    public ShowNotificationWorker(Context context,
                                  WorkerParameters params,
                                  Notifier notifier,
                                  MessageRepository messageRepository,
                                  ConversationRepository conversationRepository) {

        super(context, params);

        this.notifier = notifier;
        this.messageRepository = messageRepository;
        this.conversationRepository = conversationRepository;
    }

    @Override
    public Result doWork() {
        var messageId = getInputData().getString("show_notif.input.message_id");
        var message = messageRepository.findById(messageId);
        if (message == null) {
            Logger.warn("Zprava s ID %s neni ulozena v DB. Notifikace na tuto zpravu se nebude zobrazovat", messageId);
            return Result.success();
        }

        /*
         * Nebude se zobrazovat notifikace u zprav, ktere nejsou
         * ve stavu {@link DeliveryStatus#DELIVERED}
         */
        if (message.status != DeliveryStatus.DELIVERED) {
            Logger.warn("Zprava nebyla uspesne dorucena. Notifikace se nebude zobrazovat");
            return Result.success();
        }

        var conversation = conversationRepository.findById(message.conversationId);
        if (conversation == null) {
            Logger.warn("Konverzace s ID %s neni ulozena v DB. Notifikace na tuto zpravu se nebude zobrazovat", message.conversationId);
            return Result.success();
        }

        try {
            var notificationTitle = getApplicationContext()
                    .getString(R.string.notification_title, conversation.name);
            // The text is taken from the input data, not from the stored message, and is null when
            // the key is absent.
            var notificationContent = getInputData().getString("show_notif.input.message");

            // The unread count is read from the repository each time a notification is shown, so
            // it reflects the count at that moment.
            notifier.show(conversation.id,
                    notificationTitle,
                    notificationContent,
                    true,
                    true,
                    messageRepository.countUnread(conversation.id));

            return Result.success();

        } catch (Exception ex) {
            Logger.error(ex, "Nastala chyba pri zobrazovani notifikace");
            return Result.failure();
        }
    }
}
