/*
 * Turns an incoming push payload into a finished IncomingMessage: it Base64-decodes the data and
 * nonce, decrypts and parses them, then talks to the server and the local data sources. After
 * parsing, it sends a push delivery report and stores the registration state, registration number
 * and line id. It then downloads the message text and all attachments at the same time on the work
 * dispatcher, and copies the results into the message. MessageDelivered is sent only after every
 * download succeeds. Any exception after parsing sends NotDeliveredMessage and is rethrown.
 */
package cz.evdero.datasms.data.repository

import android.content.Context
import cz.evdero.datasms.data.cipher.CommunicationCipher
import cz.evdero.datasms.data.cipher.decodeFromBase64
import cz.evdero.datasms.data.datasource.LineIdLocalDataSource
import cz.evdero.datasms.data.datasource.MxServiceRemoteDataSource
import cz.evdero.datasms.data.datasource.RegistrationLocalDataSource
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource
import cz.evdero.datasms.data.di.WorkDispatcher
import cz.evdero.datasms.data.model.IncomingMessage
import cz.evdero.datasms.data.model.Type
import cz.evdero.datasms.data.parser.IncomingMessageParser
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt keeps one instance per application, so concurrent calls share only the injected data
 * sources. Each call keeps its own message and nonce in locals.
 */
@Singleton
class IncomingMessageRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val communicationCipher: CommunicationCipher,
    private val messageParser: IncomingMessageParser,
    private val registrationDS: RegistrationLocalDataSource,
    private val registrationNumberDS: RegistrationNumberLocalDataSource,
    private val lineIdDS: LineIdLocalDataSource,
    private val mxServiceDS: MxServiceRemoteDataSource,
    @WorkDispatcher private val workDispatcher: CoroutineDispatcher
) {

    /**
     * Zpracuje zasílanou zprávu a stáhne, pokud má, text zprávy a přílohy. Pokud je to nezbytné,
     * nastaví také stav registrace.
     *
     * @param msgData Data přijaté zprávy ve tvaru mapy
     * @return Zpracovaná přijatá zpráva
     * @throws Exception Pokud zpracování zprávy selže
     */
    suspend fun processMessage(msgData: Map<String, String>): IncomingMessage {
        return coroutineScope {

            // getValue throws if the "data" or "nonce" key is missing. Failures here, in decrypt
            // or in parse come before the try, so no NotDeliveredMessage is sent for them.
            val data = msgData.getValue("data").decodeFromBase64()
            val nonce = msgData.getValue("nonce").decodeFromBase64()
            // Optional key. When it is null or empty, setRegistration keeps the stored number.
            val regNumber: String? = msgData["regNumber"]

            val decryptedData = communicationCipher.decrypt(data, nonce)
            // This is a var because each finished download replaces it with a copy. The catch
            // block reports whichever copy is current.
            var result = messageParser.parse(decryptedData)
            Timber.d("Prijata prichozi zprava - desifrovany obsah zpravy: $result")

            try {
                // The value of this block is the final message returned by processMessage.
                supervisorScope {
                    // The Boolean outcome is only logged, so a false result does not stop
                    // processing. Only a thrown exception does.
                    sendPushDR(result)
                    // Nastaveni potrebnych atributu pro dalsi komunikaci se serverem
                    setRegistration(regNumber, result.type)
                    setLineId(result.lineId)

                    // Both are started in this supervisor scope before either is awaited, so the
                    // text and every attachment download run concurrently. The same message nonce
                    // is passed to each download.
                    val messageTextDeferred = downloadMessageTextAsync(this, result, nonce)
                    val attachmentsDeferreds = downloadAttachmentsAsync(this, result, nonce)

                    // Ceka na stazeni obsahu zpravy
                    messageTextDeferred.await()?.let { content ->
                        Timber.d("Do prichozi zpravy ${result.messageId} nastavuji text $content")
                        result = result.copy(message = content)
                    }
                    // Ceka na stazeni souboru
                    attachmentsDeferreds.awaitAll().let { fileList ->
                        if (fileList.isNotEmpty()) {
                            Timber.d("Do prichozi zpravy ${result.messageId} nastavuji prilohy $fileList")
                            result = result.copy(attachmentFiles = fileList)
                        }
                    }
                    // The Boolean result is ignored here.
                    sendMessageDelivered(result)
                    Timber.d("Obsah vysledne prichozi zpravy: $result")
                    result
                }
            } catch (t: Exception) {
                Timber.e(t, "Chyba pri zpracovani prichozi zpravy $result. Odesilam NotDeliveredMessage")
                // The report is sent before rethrowing, so the caller still receives the original
                // exception.
                sendNotDeliveredMessage(result)
                throw t
            }
        }
    }

    /**
     * Odesle stav doruceni zpravy zpet serveru.
     */
    private suspend fun sendMessageDelivered(message: IncomingMessage): Boolean {
        return withContext(workDispatcher) {
            Timber.d("Odesilam MessageDelivered zpravu pro prichozi zpravu ${message.messageId}")
            mxServiceDS.sendMessageDelivered(message.messageId)
        }
    }

    /**
     * Creates one Deferred per attachmentsMap entry, keyed file id to file name, and returns them
     * without awaiting. An empty map gives an empty list.
     */
    private fun downloadAttachmentsAsync(scope: CoroutineScope,
                                         message: IncomingMessage,
                                         nonce: ByteArray): List<Deferred<File>> {
        val deferredList = mutableListOf<Deferred<File>>()

        message.attachmentsMap.forEach { (fileId, fileName) ->
            val fileDeferred = scope.async(workDispatcher) {
                // Files land in filesDir/attachments/IN_<messageId>/<fileName>; for example,
                // messageId 7 and "a.pdf" give attachments/IN_7/a.pdf.
                val filesRoot = File(context.filesDir, "attachments")
                val messageRoot = File(filesRoot, "IN_${message.messageId}")
                val file = File(messageRoot, fileName) // final file
                // Canonical paths resolve "..", so a name like "../b" fails with
                // IllegalArgumentException. The appended separator also rejects paths that merely
                // share the prefix, such as IN_70 against root IN_7.
                require(file.canonicalPath.startsWith(messageRoot.canonicalPath + File.separator)) {
                    "Neplatny nazev prilohy: $fileName"
                }
                mxServiceDS.downloadFile(fileId, nonce, file)
                return@async file
            }
            deferredList.add(fileDeferred)
        }

        return deferredList.toList()
    }

    private fun downloadMessageTextAsync(scope: CoroutineScope,
                                         message: IncomingMessage,
                                         nonce: ByteArray): Deferred<String?> {
        return scope.async(workDispatcher) {
            val textId = message.messageTextId
            // Null or empty text id returns null without a server call.
            return@async if (textId.isNullOrEmpty()) null
            else mxServiceDS.downloadFileContent(textId, nonce)
        }
    }

    private suspend fun sendPushDR(message: IncomingMessage) {
        withContext(workDispatcher) {
            Timber.d("Odesilam PushDr zpravu")
            // Exceptions from the call propagate to processMessage, while a false result is only
            // logged.
            val success = mxServiceDS.sendPushDRMessage(message.messageId)
            Timber.d("Zprava PushDr odeslana: $success")
        }
    }

    private suspend fun sendNotDeliveredMessage(message: IncomingMessage) {
        withContext(workDispatcher) {
            Timber.d("Odesilam NotDeliveredMessage zpravu")
            val success = mxServiceDS.sendNotDeliveredMessage(message.messageId)
            Timber.d("Zprava NotDeliveredMessage odeslana: $success")
        }
    }

    private fun setRegistration(regNumber: String?, type: Type) {
        // Only REGISTERED and NOT_REGISTERED change the registration state; any other type leaves
        // it untouched.
        if (type == Type.REGISTERED) {
            Timber.d("Registrovano")
            registrationDS.registrationDone()
        } else if (type == Type.NOT_REGISTERED) {
            Timber.w("Registrace zrusena")
            registrationDS.notRegistered()
        }
        // The number is written only when it is non-empty and differs from the stored one.
        if (!regNumber.isNullOrEmpty() && registrationNumberDS.registrationNumber != regNumber) {
            Timber.d("Ukladam nove registracni cislo klienta: $regNumber")
            registrationNumberDS.registrationNumber = regNumber
        }
    }

    private fun setLineId(lineId: String) {
        // An unchanged id skips the write and the log line.
        if (lineId == lineIdDS.lineId) return
        Timber.d("Nastavuji identifikator linky: %s", lineId)
        lineIdDS.lineId = lineId
    }


}
