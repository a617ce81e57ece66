/*
 * Sends client messages to the MxService and downloads encrypted files from it, running each
 * public send on the work dispatcher. Every send first checks the Firebase token and, for most
 * message kinds, the registration state, then builds an MxMessage. The registration message is
 * encrypted with the registration cipher and wrapped in a Payload directly; every other message
 * goes through sendMessage(MxMessage), which encrypts it with the communication cipher and a fresh
 * nonce. Both paths end in sendMessage(Payload), which signs the payload json and posts it,
 * turning any failure into false. Downloads authenticate with a Basic header and decrypt the
 * stream with the communication cipher.
 */
package cz.evdero.datasms.data.datasource

import android.util.Base64

import cz.evdero.datasms.data.api.MxServiceApi
import cz.evdero.datasms.data.cipher.CommunicationCipher
import cz.evdero.datasms.data.cipher.RegistrationCipher
import cz.evdero.datasms.data.cipher.encodeToBase64String
import cz.evdero.datasms.data.di.MxServiceJson
import cz.evdero.datasms.data.di.WorkDispatcher
import cz.evdero.datasms.data.exception.DataException
import cz.evdero.datasms.data.model.ConfigurationData
import cz.evdero.datasms.data.model.MxMessage
import cz.evdero.datasms.data.model.Payload

import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Locale

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import timber.log.Timber

/** Entrypoint for network api to the MxService */
@Singleton
class MxServiceRemoteDataSource @Inject constructor(
  private val mxServiceApi: Provider<MxServiceApi>,
  private val registrationNumberDS: RegistrationNumberLocalDataSource,
  private val communicationCipher: CommunicationCipher,
  private val registrationCipher: RegistrationCipher,
  private val lineIdDS: LineIdLocalDataSource,
  private val urlDS: UrlLocalDataSource,
  private val firebaseTokenDS: FirebaseTokenLocalDataSource,
  private val configurationData: ConfigurationData,
  private val registrationDS: RegistrationLocalDataSource,
  @MxServiceJson
  private val json: Json,
  @WorkDispatcher
  private val workDispatcher: CoroutineDispatcher,
) {

  /**
   * Runs before each send because the callers later read the token with !!, so a missing token
   * surfaces as this exception rather than a null-pointer failure.
   */
  private fun checkToken(errorMsg: String) {
    if (firebaseTokenDS.token == null) {
      throw DataException.FirebaseTokenNotSetException(errorMsg)
    }
  }

  /**
   * With the default true it throws when the client is not registered. With false it throws when
   * the client is already registered, so registration can only start from the unregistered state.
   * Both cases throw the same exception type.
   */
  private fun checkRegistration(mustBeRegistered: Boolean = true, errorMsg: String) {
    if (mustBeRegistered && !registrationDS.registered) {
      throw DataException.NotRegisteredException(errorMsg)
    }

    if (!mustBeRegistered && registrationDS.registered) {
      throw DataException.NotRegisteredException(errorMsg)
    }
  }

  suspend fun sendRegistrationMessage(languageCode: String): Boolean = withContext(workDispatcher) {
    checkToken(errorMsg = "Pro odeslani registracni zpravy musi byt nastaven Firebase token")
    checkRegistration(mustBeRegistered = false, errorMsg = "Pro odeslani registracni zpravy musi byt klient odregistrovan")

    Timber.d("Priprava RegistrationMessage zpravy na odeslani $languageCode")

    // The new key is created before sending but handed to the cipher only after a successful send,
    // so a failed send keeps the previously set key.
    val communicationKey = communicationCipher.createKey()

    val mxMessage = MxMessage.createRegistrationMessage(
      refId = urlDS.refId,
      languageCode = languageCode,
      fcmKey = firebaseTokenDS.token!!,
      encKey = communicationKey.encodeToBase64String(),
    )

    val mxMessageJson = json.encodeToString(mxMessage)

    // The json carries the communication key, so only its size is logged
    Timber.d("MxMessage json: ${mxMessageJson.length} znaku")

    // Registration is encrypted with the registration cipher, not the communication cipher, and
    // its Payload has no registration number and no nonce, only the fixed keyId.
    val registrationMessageEncrypted: ByteArray = registrationCipher.encrypt(
      data = mxMessageJson.encodeToByteArray(),
    )

    val registrationMessageEncryptedBase64 = registrationMessageEncrypted.encodeToBase64String()

    val payload = Payload(
      clientVersion = configurationData.clientVersion,
      keyId = "1", // Registration message always uses static value
      data = registrationMessageEncryptedBase64,
    )

    // Calls the Payload overload directly, which skips the communication-cipher encryption done by
    // sendMessage(MxMessage).
    val sent = sendMessage(payload)

    if (sent) {
      Timber.d("Registracni zprava byla uspesne odeslana. Ukladam komunikacni klic.")

      communicationCipher.setKey(communicationKey)
    }

    return@withContext sent
  }

  suspend fun sendFirebaseTokenChangeMessage(oldFcmKey: String, newFcmKey: String): Boolean =
    withContext(workDispatcher) {
      checkToken(errorMsg = "Pro odeslani FirebaseTokenChangeMessage zpravy musi byt nastaven Firebase token")
      checkRegistration(errorMsg = "Pro odeslani FirebaseTokenChangeMessage zpravy musi byt klient zaregistrovan")

      Timber.d("Priprava FirebaseTokenChangeMessage zpravy na odeslani")

      // The message itself is encrypted in sendMessage with whatever communication key is
      // currently set; the new key travels inside it and replaces the old one only after the send
      // succeeds.
      val communicationKey = communicationCipher.createKey()

      val mxMessage = MxMessage.createFirebaseTokenChangeMessage(
        refId = urlDS.refId,
        oldFcmKey = oldFcmKey,
        newFcmKey = newFcmKey,
        encKey = communicationKey.encodeToBase64String(),
      )

      val sent = sendMessage(mxMessage)

      if (sent) {
        Timber.d("Registracni zprava byla uspesne odeslana. Ukladam komunikacni klic.")

        communicationCipher.setKey(communicationKey)
      }

      return@withContext sent
    }

  /**
   * Only the token is checked here, not registration, unlike the not-delivered and read
   * confirmations. The message id goes out as refId together with the current lineId.
   */
  suspend fun sendMessageDelivered(messageId: String): Boolean = withContext(workDispatcher) {
    checkToken(errorMsg = "Pro odeslani zpravy MessageDelivered musi byt nastaven Firebase token")

    Timber.d("Priprava MessageDelivered zpravy na odeslani $messageId")

    val messageDelivered = MxMessage.createMessageDelivered(
      lineId = lineIdDS.lineId,
      fcmKey = firebaseTokenDS.token!!,
      refId = messageId,
    )

    return@withContext sendMessage(messageDelivered)
  }

  /**
   * Like sendMessageDelivered, this checks only the token and sends the message id as refId.
   */
  suspend fun sendPushDRMessage(messageId: String): Boolean = withContext(workDispatcher) {
    checkToken(errorMsg = "Pro odeslani zpravy PushDR musi byt nastaven Firebase token")

    Timber.d("Priprava PushDR zpravy na odeslani $messageId")

    val pushDRMessage = MxMessage.createPushDR(
      lineId = lineIdDS.lineId,
      refId = messageId,
      fcmKey = firebaseTokenDS.token!!,
    )

    return@withContext sendMessage(pushDRMessage)
  }

  suspend fun sendNotDeliveredMessage(messageId: String): Boolean =
    withContext(workDispatcher) {
      checkToken(errorMsg = "Pro odeslani zpravy NotDeliveredMessage musi byt nastaven Firebase token")
      checkRegistration(errorMsg = "Pro odeslani NotDeliveredMessage musi byt klient zaregistrovan")

      Timber.d("Priprava NotDelivered zpravy na odeslani $messageId")

      val notDeliveredMessage = MxMessage.createNotDeliveredMessage(
        lineId = lineIdDS.lineId,
        refId = messageId,
        fcmKey = firebaseTokenDS.token!!,
      )

      return@withContext sendMessage(notDeliveredMessage)
    }

  suspend fun sendMessageRead(messageId: String): Boolean =
    withContext(workDispatcher) {
      checkToken(errorMsg = "Pro odeslani zpravy MessageRead musi byt nastaven Firebase token")
      checkRegistration(errorMsg = "Pro odeslani MessageRead musi byt klient zaregistrovan")

      Timber.d("Priprava ConfirmReadMessage zpravy na odeslani $messageId")

      val confirmReadMessage = MxMessage.createConfirmReadMessage(
        lineId = lineIdDS.lineId,
        refId = messageId,
        fcmKey = firebaseTokenDS.token!!,
      )

      return@withContext sendMessage(confirmReadMessage)
    }

  /**
   * Serializes, encrypts and wraps the message in that order, because the Payload needs both the
   * ciphertext and the nonce that produced it.
   */
  private suspend fun sendMessage(mxMessage: MxMessage): Boolean {
    // 1) to json
    val mxMessageJson = json.encodeToString(mxMessage)

    // The json may carry the communication key, so only its size is logged
    Timber.d("MxMessage json: ${mxMessageJson.length} znaku")

    // 2) encrypt with communication cipher
    val nonce = communicationCipher.createNonce()

    val encrypted = communicationCipher.encrypt(mxMessageJson.encodeToByteArray(), nonce)

    // 3) create payload
    val payload = Payload(
      regNumber = registrationNumberDS.registrationNumber,
      clientVersion = configurationData.clientVersion,
      nonce = nonce.encodeToBase64String(),
      data = encrypted.encodeToBase64String()
    )

    return sendMessage(payload)
  }

  /**
   * Returns true only for a successful HTTP response. Error responses and any exception thrown
   * while sending are logged and turned into false, so callers never see a network exception from
   * this method.
   */
  private suspend fun sendMessage(payload: Payload): Boolean {

    val payloadJson = json.encodeToString(payload)

    // The signature is computed over this exact json string and sent as the contentSignature
    // argument along with the payload object.
    val sign = createContentSignature(payloadJson)

    Timber.d("Payload json: $payloadJson")
    try {
      val response = mxServiceApi.get().send(
        contentSignature = sign,
        lineId = lineIdDS.lineId,
        refId = urlDS.refId,
        payload = payload,
      )

      return if (response.isSuccessful) {
        Timber.d("Zpráva odeslána")

        true
      } else {
        val errorJson = response.errorBody()?.string()
        Timber.e("Chyba při odesílání zprávy: ${response.code()} ${response.message()} $errorJson")

        false
      }
    } catch (e: Exception) {
      Timber.e(e, "Chyba pri odeslani zpravy")

      return false
    }
  }

  /**
   * Downloads and decrypts the file into a temporary file, reads it as text, then deletes it. The
   * result of the delete is only logged, so a failed delete does not change the returned content.
   */
  suspend fun downloadFileContent(fileId: String, nonce: ByteArray): String {
    Timber.d("Stazeni obsahu souboru ${fileId}")

    val tmpFile = downloadFile(fileId, nonce)

    val content = tmpFile.readText()

    val deleted = tmpFile.delete()
    Timber.d("Soubor $tmpFile smazan $deleted")

    return content
  }

  /**
   * The response body is decrypted while it streams into the destination, so the file on disk
   * holds plaintext. Both streams are closed by use blocks, and the written file is returned to
   * the caller.
   */
  suspend fun downloadFile(fileId: String, nonce: ByteArray, destinationFile: File? = null): File {
    val response = mxServiceApi.get().downloadFile(authorization = createBasicAuthHeader(fileId))

    response.byteStream().use { inputStream ->
      val destFile = destinationFile ?: File.createTempFile(fileId, null)

      Timber.d("Stahovani souboru $fileId do $destFile")

      if(destFile.parentFile?.exists() == false) {
        destFile.mkdirs()
      }

      // Removes any earlier file at this path so the decrypted content is written from scratch.
      if(destFile.exists()) {
        destFile.delete()
      }

      destFile.outputStream().use { outputStream ->
        communicationCipher.decrypt(inputStream, nonce).copyTo(outputStream)
      }

      return destFile
    }
  }

  /**
   * Builds "regNumber:fileId" and encodes it as single-line Base64. For example, number 42 and
   * fileId abc give "42:abc", which produces the header "Basic NDI6YWJj".
   */
  private fun createBasicAuthHeader(fileId: String): String {
    val authString = "${registrationNumberDS.registrationNumber}:" +
      "$fileId"

    val bytes = authString.toByteArray()

    val encoded = Base64.encode(bytes, Base64.NO_WRAP)

    return "Basic ${String(encoded)}"
  }

  /**
   * Computes HMAC-SHA256 over the UTF-8 bytes of the message and returns the result as lowercase
   * hex. The 32-byte digest always gives a 64-character string.
   */
  private fun createContentSignature(message: String): String {
    val sha256Hmac = Mac.getInstance("HmacSHA256")

    val secretKey =
      "HMAC_SECRET_KEY_PLACEHOLDER" // TODO not hardcode!
    val secretKeySpec = SecretKeySpec(secretKey.toByteArray(), "HmacSHA256")
    sha256Hmac.init(secretKeySpec)

    val bytes = sha256Hmac.doFinal(message.toByteArray(StandardCharsets.UTF_8))
    val hex = bytesToHex(bytes).lowercase(Locale.getDefault())

    Timber.d("Vytvoren signatureKey=%s", hex)

    return hex
  }

  /**
   * Writes two uppercase hex digits per byte, high nibble first. For example, byte -1 masks to
   * 255, so 255 ushr 4 = 15 and 255 and 15 = 15, giving "FF"; byte 0x3A gives "3A".
   */
  private fun bytesToHex(bytes: ByteArray): String {
    val HEX_ARRAY = "0123456789ABCDEF".toCharArray()
    val hexChars = CharArray(bytes.size * 2)
    var j = 0
    var v: Int
    while (j < bytes.size) {
      // Masking with 0xFF undoes sign extension, so negative bytes index the table in the range 0
      // to 255 instead of producing a negative index.
      v = bytes[j].toInt() and 0xFF
      hexChars[j * 2] = HEX_ARRAY[v.ushr(4)]
      hexChars[j * 2 + 1] = HEX_ARRAY[v and 0x0F]
      j++
    }
    return String(hexChars)
  }
}
