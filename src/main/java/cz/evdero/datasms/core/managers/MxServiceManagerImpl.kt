/*
 * Sends protocol messages to the mx service and moves encrypted files to and from it. Each message
 * method builds an MxMessage from the stored line id, FCM token or refId, then sendMessage turns
 * it into a payload through PayloadManager, serializes it, signs the text with HMAC-SHA256 and
 * posts it, reporting the outcome as a Boolean instead of throwing. Downloads run getFileContent,
 * then saveFile, then downloadFile, authenticated by a Basic header of registration number and
 * file id, and are decrypted with the caller's nonce. Uploads in sendFile encrypt into a cache
 * temp file, sign its bytes and return the server's file id.
 */
package cz.evdero.datasms.core.managers

import android.content.Context
import android.util.Base64
import cz.evdero.datasms.core.data.datasource.remote.api.MxServiceApi
import cz.evdero.datasms.core.models.MxMessage
import cz.evdero.datasms.core.serializer.PayloadJsonSerializer
import cz.evdero.datasms.core.tools.GeneralUtils
import cz.evdero.datasms.data.cipher.CommunicationCipher
import cz.evdero.datasms.data.datasource.FirebaseTokenLocalDataSource
import cz.evdero.datasms.data.datasource.LineIdLocalDataSource
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource
import cz.evdero.datasms.data.datasource.UrlLocalDataSource
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import okio.source
import timber.log.Timber

/**
 * MxServiceApi comes through a Provider, so the API object is fetched with get() at each call
 * rather than when this singleton is built.
 */
@Singleton
class MxServiceManagerImpl @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val serviceApi: Provider<MxServiceApi>,
    private val lineIdLocalDataSource: LineIdLocalDataSource,
    private val firebaseTokenLocalDataSource: FirebaseTokenLocalDataSource,
    private val urlLocalDataSource: UrlLocalDataSource,
    private val settingsManager: SettingsManager,
    private val serializer: PayloadJsonSerializer,
    private val payloadManager: PayloadManager,
    private val registrationNumberLocalDataSource: RegistrationNumberLocalDataSource,
    private val cipherManager: CipherManager,
    private val communicationCipher: CommunicationCipher
) : MxServiceManager {

    override fun getFileContent(
        fileId: String, nonce: ByteArray
    ): String? {
        // The file is named by fileId directly under the cache directory, so a fileId holding path
        // segments could point elsewhere; the check below handles that.
        val file = File(context.cacheDir, fileId)

        // For example, a fileId of "../x" canonicalizes outside cacheDir, and the method returns
        // null before any network request.
        if (!isInsideDirectory(file, context.cacheDir)) {
            Timber.w("Soubor %s neni umisten v adresari %s", fileId, context.cacheDir)
            return null
        }

        // The file is read only when saveFile reports that the download and decryption succeeded.
        if (saveFile(fileId, file, nonce)) {
            if (file.exists()) {
                try {
                    // The whole decrypted file is read into memory as UTF-8 text.
                    val content = file.source().buffer().readUtf8()
                    // The decrypted copy is removed once it has been read; a failed delete is only
                    // logged, and the content is still returned.
                    val deleted = file.delete()
                    Timber.d(
                        "Odstranuji stazeny soubor: %s", if (deleted) "OK" else "NEZDARILO SE"
                    )
                    return content
                } catch (e: IOException) {
                    // A read failure falls through to the warning below and a null result.
                    Timber.e(e, "Soubor %s s obsahem nebyl nalezen", file)
                }

            }
        }
        Timber.w(
            "Soubor %s se bud nepodarilo stahnout nebo se nepodarilo ulozit", fileId
        )
        return null
    }

    /**
     * Any exception from download, decryption or writing is caught, so callers get false instead
     * of an exception.
     */
    override fun saveFile(
        fileId: String, destination: File, nonce: ByteArray
    ): Boolean {
        try {
            Timber.d(
                "Stahovani souboru: %s. Soubor bude ulozen do souboru: %s",
                fileId,
                destination
            )
            // downloadFile throws on an HTTP error or empty body, which ends in the catch below.
            val response = downloadFile(fileId)

            // A failed mkdirs is only logged; it shows up later as an exception when the sink is
            // opened.
            if (!destination.parentFile.exists()) {
                val dirCreated = destination.parentFile.mkdirs()
                Timber.d(
                    "Hlavni adresar neexistuje. Zakladam rodicovsky adresar: %s",
                    if (dirCreated) "OK" else "NEZDARILO SE"
                )
            }

            Timber.d("Desifrovani obsahu souboru...")

            // The response stream is wrapped for decryption with the caller's nonce, which must be
            // the nonce the file was encrypted with.
            val inStream = communicationCipher.decrypt(response.byteStream(), nonce)

            val buff = ByteArray(1024)
            var read: Int

            val out = destination.sink().buffer()
            // Copies in 1024-byte chunks until read returns -1; a zero-length read writes nothing
            // and the loop continues.
            while (inStream.read(buff).also { read = it } >= 0) {
                out.write(buff, 0, read)
            }
            // Closing the buffered sink flushes its remaining bytes to the file.
            out.close()

            Timber.d(
                "Soubor %s byl uspesne stazen, desifrovan a ulozen do %s",
                fileId,
                destination
            )
            return true
        } catch (e: Exception) {
            Timber.e(e, "Pri stahovani souboru %s nastala chyba", fileId)
            return false
        }
    }

    /**
     * The confirm, DR, PDR and NDR senders share one shape: line id, message id and token, sent
     * with a freshly created nonce.
     */
    override fun sendConfirmRead(messageId: String): Boolean {
        val message = MxMessage.createConfirmReadMessage(
            lineIdLocalDataSource.lineId, messageId, firebaseTokenLocalDataSource.token
        )
        return sendMessage(message)
    }

    override fun sendConfirmReceive(messageId: String): Boolean {
        val message = MxMessage.createConfirmReceiveMessage(
            lineIdLocalDataSource.lineId, messageId, firebaseTokenLocalDataSource.token
        )
        return sendMessage(message)
    }

    override fun sendPushDR(messageId: String): Boolean {
        val message = MxMessage.createPushDR(
            lineIdLocalDataSource.lineId, messageId, firebaseTokenLocalDataSource.token
        )
        return sendMessage(message)
    }

    override fun sendRegistration(): Boolean {
        val refId = urlLocalDataSource.refId
        val fcmKey = firebaseTokenLocalDataSource.token

        // A null or empty refId or FCM token ends registration with false, before any request is
        // made.
        if (GeneralUtils.isNullOrEmpty(refId) || GeneralUtils.isNullOrEmpty(fcmKey)) {
            Timber.e(
                "Pro uspesnou registraci je potreba odeslat vsechny pozadovane parametry. refId: %s, fcmkey: %s", refId, fcmKey
            )
            return false
        }

        val message = MxMessage.createRegistrationMessageInSpecificLanguage(
            refId, settingsManager.getLanguage(), fcmKey
        )

        return sendMessage(message)
    }

    /**
     * Re-registration is keyed by refId and both tokens, not by line id, and has no emptiness
     * check.
     */
    override fun sendFirebaseTokenChanged(oldFcmKey: String, newFcmKey: String): Boolean {
        val message = MxMessage.createReRegistrationMessage(
            urlLocalDataSource.refId, oldFcmKey, newFcmKey
        )
        return sendMessage(message)
    }

    override fun sendPDR(messageId: String): Boolean {
        val message = MxMessage.createPartialConfirmReceiveMessage(
            lineIdLocalDataSource.lineId, messageId, firebaseTokenLocalDataSource.token
        )
        return sendMessage(message)
    }

    override fun sendNDR(messageId: String): Boolean {
        val message = MxMessage.createNotDeliveredMessage(
            lineIdLocalDataSource.lineId, messageId, firebaseTokenLocalDataSource.token
        )
        return sendMessage(message)
    }

    override fun sendMessageToEmail(
        email: String, message: String, replyToMessageId: String?, attachmentFileId: String?,
        attachmentFileName: String?, attachmentFileNonce: ByteArray?
    ): Boolean {
        // An absent or empty reply id falls back to the stored refId.
        val replyId = if (GeneralUtils.isNullOrEmpty(replyToMessageId)) urlLocalDataSource.refId else replyToMessageId
        val messageObj = MxMessage.createEmailMessage(
            lineIdLocalDataSource.lineId, message, replyId, email, firebaseTokenLocalDataSource.token
        )

        setAttachments(attachmentFileId, attachmentFileName, attachmentFileNonce, messageObj)
        // The attachment nonce is reused for the payload, so the message and the uploaded file
        // share one nonce; when it is null, sendMessage creates a new one.
        return sendMessage(messageObj, attachmentFileNonce)
    }

    override fun sendMessageToPhoneNumber(
        phoneNumber: String, message: String
    ): Boolean {
        // This short form replies to the stored refId and carries no attachment.
        return sendMessageToPhoneNumber(
            phoneNumber, message, urlLocalDataSource.refId, null, null, null
        )
    }

    override fun sendMessageToPhoneNumber(
        phoneNumber: String, message: String, replyToMessageId: String?,
        attachmentFileId: String?, attachmentFileName: String?, attachmentFileNonce: ByteArray?
    ): Boolean {
        val messageObj = MxMessage.createPhoneMessage(
            lineIdLocalDataSource.lineId, message, replyToMessageId, phoneNumber, firebaseTokenLocalDataSource.token
        )

        setAttachments(attachmentFileId, attachmentFileName, attachmentFileNonce, messageObj)
        return sendMessage(messageObj, attachmentFileNonce)
    }

    private fun setAttachments(
        attachmentFileId: String?, attachmentFileName: String?,
        attachmentFileNonce: ByteArray?, messageObj: MxMessage
    ) {
        // The attachment is set only when id and name are non-empty and a nonce exists; otherwise
        // the message goes out without one.
        if (!GeneralUtils.isNullOrEmpty(attachmentFileId) && !GeneralUtils.isNullOrEmpty(attachmentFileName) && attachmentFileNonce != null) {
            messageObj.attachments = attachmentFileId
            messageObj.attachmentNames = attachmentFileName
        }
    }

    @Throws(Exception::class)
    private fun downloadFile(fileId: String): ResponseBody {
        val basicAuth = createBasicAuthHeader(fileId)
        // execute() is a synchronous Retrofit call, so this blocks the calling thread.
        val response = serviceApi.get().downloadFile(basicAuth).execute()

        if (!response.isSuccessful || response.body() == null) {
            Timber.e("Chyba pri stahovani souboru: %s", response.errorBody())
            throw Exception("Soubor se nepodarilo stahnout")
        }

        Timber.d("Soubor %s byl uspesne stazen", fileId)
        // The null body case was rejected above, so the assertion holds here.
        return response.body()!!
    }

    private fun sendMessage(message: MxMessage, nonce: ByteArray? = null): Boolean {
        try {
            // Nonce uz je dodany z attachmentu, jinak se vytvori jiny
            val nonceUuid: ByteArray = nonce ?: communicationCipher.createNonce()
            // PayloadManager may return null here, since its interface declares a nullable result.
            val payload = payloadManager.createPayload(message, nonceUuid)
            // The HMAC covers this serialized text, while the payload object itself is handed
            // separately to the send call.
            val content = serializer.serialize(payload, null, null).toString()
            val signatureKey = createContentSignature(content)

            val response = serviceApi.get().send(
                signatureKey,
                lineIdLocalDataSource.lineId,
                urlLocalDataSource.refId,
                payload
            ).execute()

            // A non-2xx answer is logged and falls through to false, as does any exception.
            if (response.isSuccessful) {
                Timber.d("Zprava byla uspesne odeslana: %s", message)
                return true
            }

            Timber.e("Chyba pri odesilani zpravy. Server odpovedel chybou: %s", response.errorBody())
        } catch (e: Exception) {
            Timber.e(e, "Chyba pri odesilani zpravy: %s", message)
        }
        return false
    }

    /**
     * Returns the server's file id, or null on any failure.
     */
    override fun sendFile(file: File, nonce: ByteArray): String? {
        return try {
            val tempEncryptedFile: File
            try {
                // A null suffix gives a name like "send_<random>.tmp" in the cache directory.
                tempEncryptedFile = File.createTempFile("send_", null, context.cacheDir)
                Timber.d("Zalozen novy temp file %s do ktereho se zasifruje odesilany soubor %s", tempEncryptedFile.name, file.absolutePath)
            } catch (e: Exception) {
                Timber.e(e, "Chyba pri odesilani souboru: %s", file.name)
                return null
            }

            // use closes both the source stream and the encrypting stream, even on an exception.
            FileInputStream(file).use { inputStream ->
                communicationCipher.encrypt(FileOutputStream(tempEncryptedFile), nonce).use { outStream ->
                    val buff = ByteArray(1024)
                    var read: Int
                    while (inputStream.read(buff).also { read = it } >= 0) {
                        outStream.write(buff, 0, read)
                    }
                    outStream.flush()
                }
            }

            Timber.d("Soubor %s byl uspesne zasifrovan do souboru: %s", file.name, tempEncryptedFile.name)

            // The signature covers the encrypted bytes in the temp file, not the plaintext.
            val signatureKey = createContentSignature(tempEncryptedFile)
            val requestBody = tempEncryptedFile.absoluteFile.asRequestBody(
                "image/*".toMediaTypeOrNull()
            )

            // The upload names the original file, not the temp file, alongside the registration
            // number.
            val response = serviceApi.get().uploadFile(
                signatureKey,
                registrationNumberLocalDataSource.registrationNumber,
                file.name,
                requestBody
            ).execute()

            if (response.isSuccessful) {
                // The response body text is the server's id for the file; the temp file is deleted
                // only on this success path.
                val fileId = response.body()!!.string()
                Timber.d("Soubor %s byl uspesne odeslan. ID souboru na serveru: %s", file.name, fileId)
                val deleted = tempEncryptedFile.delete()
                Timber.d("Odstraneni temp souboru: %s", deleted)
                fileId
            } else {
                Timber.e("Chyba pri odesilani souboru. Server odpovedel chybou: %s", response.errorBody()!!.string())
                null
            }
        } catch (e: Exception) {
            Timber.e(e, "Chyba pri odesilani souboru: %s", file.name)
            null
        }
    }

    private fun isInsideDirectory(file: File, directory: File): Boolean {
        return try {
            val basePath = directory.canonicalPath
            val filePath = file.canonicalPath
            // Appending the separator stops a sibling match: with base "/data/cache",
            // "/data/cache/abc" passes, but "/data/cacheX/abc" and the directory itself do not.
            filePath.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            Timber.e(e, "Nepodarilo se urcit cestu souboru %s", file)
            false
        }
    }

    private fun createBasicAuthHeader(fileId: String): String {
        // The login takes the form "<registrationNumber>:<fileId>", so each download is
        // authenticated per file.
        val login = registrationNumberLocalDataSource.registrationNumber + ":" + fileId
        // NO_WRAP keeps the Base64 text on one line, without line breaks inside the header value.
        val encodedLogin = Base64.encode(login.toByteArray(), Base64.NO_WRAP)
        return "Basic " + String(encodedLogin)
    }

    private fun createContentSignature(message: String): String {
        val hmac = Mac.getInstance("HmacSHA256")
        val authKey = "YOUR_HMAC_SIGNATURE_KEY".toByteArray()
        hmac.init(SecretKeySpec(authKey, "HmacSHA256"))
        val signatureKey = hmac.doFinal(message.toByteArray(StandardCharsets.UTF_8))
        // 32 HMAC bytes become 64 hex characters, lowercased.
        val signatureKeyString = GeneralUtils.bytesToHex(signatureKey).lowercase(Locale.getDefault())
        Timber.d("Vytvoren signatureKey=%s", signatureKeyString)
        return signatureKeyString
    }

    private fun createContentSignature(file: File): String {
        // Musi byt inicializovane na velikost souboru
        val fileBytes = ByteArray(file.length().toInt())

        // readFully fills the array exactly, so the whole encrypted file is held in memory for
        // signing.
        DataInputStream(BufferedInputStream(FileInputStream(file))).use { stream ->
            stream.readFully(fileBytes)
        }

        // Same fixed key and algorithm as the string overload, so both signatures are computed
        // alike.
        val hmac = Mac.getInstance("HmacSHA256")
        val authKey = "YOUR_HMAC_SIGNATURE_KEY".toByteArray()
        hmac.init(SecretKeySpec(authKey, "HmacSHA256"))
        val signatureKey = hmac.doFinal(fileBytes)
        val signatureKeyString = GeneralUtils.bytesToHex(signatureKey).lowercase(Locale.getDefault())
        Timber.d("Vytvoren signatureKey=%s", signatureKeyString)
        return signatureKeyString
    }
}
