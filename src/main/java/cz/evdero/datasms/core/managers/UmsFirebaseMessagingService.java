/*
 * Handles Firebase Cloud Messaging data pushes. The "data" field is Base64-decoded and decrypted
 * with a cipher built from the pushed nonce, then parsed into an IncomingMessage. That message
 * passes through ordered steps: queue a delivery report, store the registration number, line id
 * and roles, flag re-registration, apply configuration, and persist the message and its attachment
 * records. A unique DeliverIncomingMessageWorker job is then enqueued and observed on the main
 * thread until it finishes. On success, the message text and attachment paths from the job's
 * output are copied into the message before IncomingMessageHandler receives it. New FCM tokens are
 * handed to SaveFirebaseTokenWorker.
 */
package cz.evdero.datasms.core.managers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import cz.evdero.datasms.core.worker.DeliverIncomingMessageWorker;
import cz.evdero.datasms.core.worker.SaveFirebaseTokenWorker;
import cz.evdero.datasms.core.worker.SendPushDRMessageWorker;

import dagger.hilt.android.AndroidEntryPoint;

import entity.Attachment;
import entity.Conversation;
import entity.Message;
import logging.Logger;
import model.DuplicateMessageException;
import model.IncomingMessage;
import model.MessageType;
import repository.AttachmentRepository;
import repository.MessageRepository;
import resources.Strings;
import util.ConfigParser;
import util.FileUtils;
import util.TextUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.inject.Inject;

import org.json.JSONObject;

@AndroidEntryPoint
public class UmsFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Receives the WorkInfo of an observed job once that job has reached a finished state;
     * observeWork calls it at most once per registration.
     */
    interface WorkInfoCallback {
        void onWorkInfo(WorkInfo workInfo);
    }

    @Inject
    ServerClient serverClient;
    @Inject
    RegistrationNumberStore registrationNumberStore;
    @Inject
    MessageStore messageStore;
    @Inject
    LineIdStore lineIdStore;
    @Inject
    RoleStore roleStore;
    @Inject
    ConfigurationManager configurationManager;
    @Inject
    MessageRepository messageDao;
    @Inject
    AttachmentRepository attachmentDao;
    @Inject
    RegistrationState registrationState;
    @Inject
    Notifier notifier;
    @Inject
    IncomingMessageHandler incomingMessageHandler;
    /**
     * Builds the decrypting Cipher from each push's nonce; the same nonce bytes are also passed on
     * to applyConfiguration and saveMessage.
     */
    @Inject
    CipherProvider cipherProvider;

    /**
     * Runs on the messaging service's background thread, so the blocking steps below (database
     * writes, configuration download) run inline here; only the WorkInfo observation is moved to
     * the main thread.
     */
    @SuppressLint("WrongThread")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A push with an empty data map is ignored, and no delivery report of either kind is sent.
        if (data.size() > 0) {
            Logger.info("FCM prichozi zprava: %s", data);

            // regNumber is taken from the plain push data, while every other message field comes
            // from the decrypted JSON.
            String regNumber = data.get("regNumber");
            String encryptedBase64 = data.get("nonce");
            String data64message = data.get("data");

            byte[] nonceBytes = Base64.decode(encryptedBase64, Base64.DEFAULT);
            byte[] data64messageBytes = Base64.decode(data64message, Base64.DEFAULT);

            JSONObject jsonMessage;
            try {
                Logger.info("Provadim desifrovani prichozi zpravy");
                // The nonce parameterises the cipher in decrypt mode, and the decrypted bytes must
                // form a JSON object. Any failure here drops the push after logging, with no
                // delivery report in either direction.
                Cipher cipher = cipherProvider.createCipher(nonceBytes, Cipher.DECRYPT_MODE);
                String messageBody = new String((cipher.doFinal(data64messageBytes)));
                jsonMessage = new JSONObject(messageBody);
                Logger.info("Obsah desifrovane zpravy: %s", jsonMessage.toString());
            }
            catch (Exception e) {
                Logger.logException(e, "Desifrovani zpravy se nezdarilo");
                return;
            }

            Logger.info("Provadim zpracovani prichozi zpravy");
            IncomingMessage incomingMessage = IncomingMessage.parse(jsonMessage);

            // The steps run in this order for reasons. The delivery report is queued before
            // anything that can throw. Settings and configuration are written before the message.
            // saveMessage must precede saveAttachments, which looks the message up by id and
            // throws when it is absent. A DuplicateMessageException from saveMessage arrives after
            // the settings steps have already run.
            try {
                enqueuePushDr(incomingMessage.id);
                saveRegistrationNumber(regNumber);
                saveLineId(incomingMessage.lineId);
                saveRoles(incomingMessage.getRoles(), incomingMessage.type);
                handleNotRegistered(incomingMessage.type);
                applyConfiguration(incomingMessage.type, incomingMessage.textFileLink, nonceBytes);
                saveMessage(incomingMessage, nonceBytes);
                saveAttachments(incomingMessage);

                // The job name is unique per message id, and KEEP leaves an existing job with that
                // name in place instead of replacing it.
                OneTimeWorkRequest request = DeliverIncomingMessageWorker.createRequest(incomingMessage.id, incomingMessage.getRecipients());
                WorkManager
                        .getInstance(getApplicationContext())
                        .enqueueUniqueWork("ProcessIncomingMessage_" + incomingMessage.id, ExistingWorkPolicy.KEEP, request);
                // LiveData.observeForever must be called on the main thread, hence the hop;
                // handleDeliveryResult therefore also runs on the main thread.
                observeOnMainThread(request.getId(), result -> handleDeliveryResult(incomingMessage, result));
            }
            catch (DuplicateMessageException e) {
                // A duplicate is not reported as undelivered; its delivery report was already
                // queued at the first step.
                Logger.warn("Preruseni zpracovani prichozi zpravy. Zprava %s jiz byla dorucena!", e.getMessageId());
            }
            catch (Exception e) {
                // Every other exception, including the IllegalStateExceptions thrown by the helper
                // steps, is answered with a not-delivered report sent synchronously from this
                // thread.
                Logger.logException(e, "Pri zpracovani zpravy %s nastala chyba. Odesilam zpravu o nedoruceni.", incomingMessage.id);
                serverClient.reportNotDelivered(incomingMessage.id);
            }

        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        // The token is handed to a worker instead of being saved inline, so storage and the server
        // update run under WorkManager, which can retry them.
        WorkManager
                .getInstance(getApplicationContext())
                .enqueue(SaveFirebaseTokenWorker.createRequest(refreshedToken));
    }

    /**
     * Posts the observation to the main looper so callers on any thread can use it; the callback
     * also runs on the main thread.
     */
    private void observeOnMainThread(UUID workId, WorkInfoCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() ->  {
            observeWork(workId, callback);
        });
    }

    private void observeWork(UUID workId, WorkInfoCallback callback) {
        LiveData<WorkInfo> liveData = WorkManager.getInstance(getApplicationContext()).getWorkInfoByIdLiveData(workId);
        liveData.observeForever(new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo workInfo) {
                // The LiveData can emit null while WorkManager has no record for the id; such
                // emissions are skipped and observation continues.
                if (workInfo == null) {
                    return;
                }
                Logger.info("WorkInfo novy stav: %s", workInfo.toString());
                // Finished covers SUCCEEDED, FAILED and CANCELLED, so the callback sees only the
                // first terminal state; until then the observer stays attached.
                if (workInfo.getState().isFinished()) {
                    callback.onWorkInfo(workInfo);
                    // The observer is removed from the same LiveData instance it was
                    // registered on.
                    liveData.removeObserver(this);
                }
            }
        });
    }

    private void handleDeliveryResult(IncomingMessage message, WorkInfo result) {

        // Only a successful delivery job is acted on; a failed or cancelled one ends here without
        // calling the handler.
        if (result.getState() != WorkInfo.State.SUCCEEDED) {
            return;
        }

        // Text zpravy byl uspesne stazen.
        message.text = result.getOutputData().getString("output.message_text");
        Logger.info("Text zpravy nastaven");

        // Nastavim cesty k prilohum
        String[] ids = message.getAttachmentIds();
        // Each attachment path is read from an output key built from its id, e.g. id 42 reads
        // "output.filePath42". An id with no such key gets no path.
        if (ids != null) {
            Logger.info("Nastavuji cesty ke stazenym priloham. Pocet priloh v prichozi zprave %s", ids.length);
            for (String id : ids) {
                String output = "output.filePath" + id;
                String path = result.getOutputData().getString(output);
                if (path != null) {
                    Logger.info("Priloha: %s je ulozena v %s", id, path);
                    message.setAttachmentPath(id, path);
                }
            }
        }

        Logger.info("Prichozi zprava byla dorucena.");

        // The handler receives the message only after its text and attachment paths have been
        // filled in from the job output.
        incomingMessageHandler.handle(message);
    }

    /**
     * Uses plain enqueue rather than unique work, so each received push, duplicates included,
     * queues its own delivery report.
     */
    private void enqueuePushDr(String messageId) {
        OneTimeWorkRequest request = SendPushDRMessageWorker.createRequest(messageId);
        WorkManager
                .getInstance(getApplicationContext())
                .enqueue(request);
    }

    /**
     * Writes the line id only when it is non-empty and differs from the stored one; null or empty
     * input keeps the stored value.
     */
    private void saveLineId(String lineId) {
        String savedLineId = lineIdStore.getLineId();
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
    }

    /**
     * Saves every non-empty number, even one equal to the stored value; an empty or missing number
     * leaves the store untouched.
     */
    private void saveRegistrationNumber(String regNumber) {
        if (TextUtils.isEmpty(regNumber)) {
            Logger.info("Registracni cislo klienta neni definovano");
        }
        else {
            Logger.info("Ukladam nove registracni cislo klienta: %s", regNumber);
            registrationNumberStore.save(regNumber);
        }
    }

    /**
     * Only CONFIGURATION messages may change roles; the array goes to the store as received, so it
     * may be null or empty.
     */
    private void saveRoles(String[] roles, MessageType messageType) {
        if (messageType != MessageType.CONFIGURATION) {
            Logger.info("Pro tento typ zpravy %s neni dovoleno nastavovat role.", messageType);
            return;
        }
        Logger.info("Nastavuji role: %s. Typ zpravy ze ktere se role nastavily: %s", Arrays.toString(roles), messageType);
        roleStore.saveRoles(roles);
    }

    /**
     * For NOT_REGISTERED messages, flags that registration is needed and shows a notification
     * built from string resources; other types pass through unchanged.
     */
    private void handleNotRegistered(MessageType messageType) {
        if (messageType != MessageType.NOT_REGISTERED) {
            Logger.info("Nejedna se o zpravu NOT_REGISTERED. Zprava se nebude timto workerem zpracovavat.");
            return;
        }
        Logger.warn("Nastavuji priznak ze je potreba se znovu zaregistrovat");
        registrationState.markRegistrationNeeded();
        notifier.showNotification(getApplicationContext().getString(Strings.notRegisteredTitle),
                getApplicationContext().getString(Strings.notRegisteredText),true, true);
    }

    /**
     * Persists only NORMAL, SMS and REGISTRED messages; other types return without a database
     * write. The message needs inline text or a text-file link, must not already exist under its
     * remote id, and is stored with the nonce Base64-encoded alongside it. After saveConversation,
     * messageDB.id is copied into message.databaseId.
     */
    private void saveMessage(IncomingMessage message, byte[] encryptKey) throws DuplicateMessageException {
        MessageType messageType = message.type;
        if (messageType != MessageType.NORMAL && messageType != MessageType.SMS && messageType != MessageType.REGISTRED) {
            Logger.info("Zprava typu %s neni urcena pro ulozeni do databaze. Zprava se nebude ukladat. ID: %s, zprava: %s", messageType, message.id, message.toString());
            return;
        }

        String text = message.text;
        String textId = message.textFileLink;

        // With neither text nor link, the IllegalStateException reaches the generic handler in
        // onMessageReceived, and a not-delivered report is sent.
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(textId)) {
            Logger.error("Zprava neobsahuje text zpravy a ani neobsahuje odkaz na soubor s textem zpravy");
            throw new IllegalStateException();
        }

        // Prevence nacteni zpravy do databaze, kdyz jsme ji uz jednou nacetli
        Message existing = messageStore.findMessage(message.id);
        // Raises the checked DuplicateMessageException so onMessageReceived can stop quietly
        // instead of reporting non-delivery.
        if (existing != null) {
            Logger.warn("Zprava s id = %s jiz byla prijata -> tato zprava se nebude znovu ukladat do DB. Prerusuji zpracovani zpravy.", message.id);
            throw new DuplicateMessageException(message.id);
        }

        Message messageDB = Message.create(
                message.id,
                null,
                text,
                textId,
                TextUtils.currentTime(),
                Base64.encodeToString(encryptKey, Base64.DEFAULT));

        Logger.info("Ulozeni zpravy do databaze: %s", messageDB);

        Conversation conversation = messageStore.saveConversation(
                messageDB,
                message.fromEmail,
                message.fromPhone,
                message.fromName,
                message.senderEmail);

        message.databaseId = messageDB.id;

        Logger.info("Zprava byla ulozena do databaze: %s", conversation);
        Logger.info("ID nove ulozene zpravy: %s, message_id: %s", messageDB.id, messageDB.messageId);
    }

    /**
     * Stores one attachment row per id, pairing ids and names by index. A null or empty array on
     * either side counts as no attachments. Unequal lengths, e.g. two ids and one name, throw
     * IllegalStateException. The message is looked up by its remote id and must exist, so
     * saveMessage has to have stored it first.
     */
    private void saveAttachments(IncomingMessage message) {
        String[] attachmentIds = message.getAttachmentIds();
        String[] attachmentNames = message.getAttachmentNames();
        String messageId = message.id;

        if (attachmentIds == null || attachmentIds.length == 0 || attachmentNames == null || attachmentNames.length == 0) {
            Logger.info("Pro zpravu %s nejsou definovany zadne prilohy", messageId);
            return;
        }

        if (attachmentIds.length != attachmentNames.length) {
            Logger.error("Chyba delky poli u identifikatoru a nazvu. Pole musi mit stejnou velikost. IDs: %s, Nazvy: %s", attachmentIds.length, attachmentNames.length);
            throw new IllegalStateException();
        }

        Message m = messageDao.findById(messageId);
        if (m == null) {
            Logger.error("Zprava %s neexistuje", messageId);
            throw new IllegalStateException();
        }

        // If rows already exist for the message, insertion is skipped, so reprocessing the same
        // message never duplicates attachment rows.
        long attachmentCount = attachmentDao.countByMessageId(m.id);
        if (attachmentCount > 0) {
            Logger.warn("Zprava %s ma jiz definovane prilohy. Prilohy se nebudou ukladat do DB.", messageId);
            return;
        }

        List<Attachment> attachmentDbList = new LinkedList<>();
        for (int i = 0; i < attachmentIds.length; i++) {
            String id = attachmentIds[i];
            String name = attachmentNames[i];
            Attachment ma = new Attachment();
            ma.setMessageId(m.id);
            ma.setIdentifier(id);
            ma.setName(name);
            // The MIME type is derived from the attachment id, not from its name.
            ma.setMimeType(FileUtils.mimeTypeOf(id));
            ma.setCreatedAt(new Date());
            attachmentDbList.add(ma);
            Logger.info("Pro zpravu %s je evidovana priloha %s", messageId, ma);
        }

        // All rows are inserted in a single batch call after the loop.
        attachmentDao.insertAll(attachmentDbList);
        Logger.info("Prilohy %s byly uspesne vlozeny do DB.", attachmentDbList);
    }

    /**
     * For CONFIGURATION messages, downloads the configuration referenced by textFileLink using the
     * nonce bytes, parses it with the app's package name and saves the resulting variables. A
     * missing link, empty content, or any parse or save exception becomes an
     * IllegalStateException, which onMessageReceived turns into a not-delivered report. The
     * download runs synchronously on the calling thread.
     */
    private void applyConfiguration(MessageType messageType, String textFileLink, byte[] encryptKey) {
        if (messageType != MessageType.CONFIGURATION) {
            Logger.info("Tento typ zpravy %s neni urcen pro zpracovani konfigurace", messageType.name());
            return;
        }
        if (TextUtils.isEmpty(textFileLink)) {
            Logger.error("Obsah konfiguracni zpravy neni defininovan");
            throw new IllegalStateException();
        }
        Logger.info("Stahovani konfigurace: %s", textFileLink);
        String content = serverClient.fetchConfiguration(textFileLink, encryptKey);
        if (TextUtils.isEmpty(content)) {
            Logger.error("Obsah konfigurace se nepodarilo nacist");
            throw new IllegalStateException();
        }

        Logger.info("Obsah nactene konfigurace: %s", content);

        try {
            Map<String, String> variables = ConfigParser.parse(content, getApplicationContext().getPackageName());
            configurationManager.saveConfiguration(variables);
        }
        catch (Exception e) {
            Logger.logException(e, "Parsovani konfigurace se nezdarilo");
            throw new IllegalStateException();
        }
    }
}
