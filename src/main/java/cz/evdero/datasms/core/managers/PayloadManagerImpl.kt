/*
 * Builds the outgoing Payload envelope for an MxMessage along one of three encryption paths. A
 * registration message with no text gets the communication key embedded in it and is encrypted
 * with CipherManager's registration cipher. A registration message with text carries a newly
 * created key but is encrypted with the current key and the nonce, and the new key is installed
 * afterwards. Every other message is encrypted with the current key and the nonce. All paths share
 * the header from createPayload and turn any exception into null.
 */
package cz.evdero.datasms.core.managers

import android.util.Base64
import cz.evdero.datasms.core.models.MxMessage
import cz.evdero.datasms.core.models.Payload
import cz.evdero.datasms.core.serializer.MxMessageJsonSerializer
import cz.evdero.datasms.core.tools.UISettings
import cz.evdero.datasms.data.cipher.CommunicationCipher
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource
import timber.log.Timber
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PayloadManagerImpl @Inject constructor(
    private val mSettings: UISettings,
    private val mCipherManager: CipherManager,
    private val mSerializer: MxMessageJsonSerializer,
    private val registrationNumberLocalDataSource: RegistrationNumberLocalDataSource,
    private val communicationCipher: CommunicationCipher
) : PayloadManager {

    /**
     * REGISTRATION with null or empty text takes the first-registration path, REGISTRATION with
     * text takes the re-registration path, and any other type takes the general path. Each builder
     * also catches its own exceptions, so callers must handle a null payload from either level.
     */
    override fun createPayload(message: MxMessage, nonce: ByteArray): Payload? {
        return try {
            if (message.type === MxMessage.Type.REGISTRATION) {
                if (message.message.isNullOrEmpty()) {
                    Timber.d("Vytvarim Payload registracni zpravy")
                    createRegistrationPayload(message)
                } else {
                    Timber.d("Vytvarim Payload preregistracni zpravy")
                    createReRegistrationPayload(message, nonce)
                }
            } else {
                Timber.d("Vytvarim Payload obecne zpravy")
                createOtherPayload(message, nonce)
            }
        } catch (e: Exception) {
            Timber.e(e, "Nastala chyba pri sifrovani dat k odeslani")
            null
        }
    }

    private fun createRegistrationPayload(message: MxMessage): Payload? {
        return try {
            Timber.d("Vytvarim Payload registracni zpravy")
            // The key is fetched before it is read, so the Base64 key placed in the message is the
            // one the cipher holds after the fetch.
            communicationCipher.fetchKey(true)
            message.encKey = Base64.encodeToString(communicationCipher.key, Base64.DEFAULT)
            val jsonString = mSerializer.serialize(message, null, null).toString()
            // Unlike the other paths, this body is UTF-8 JSON encrypted by CipherManager. The
            // payload is labelled with keyId "1" instead of a registration number and nonce.
            val bytes = mCipherManager.registrationCipher?.doFinal(
                jsonString.toByteArray(StandardCharsets.UTF_8)
            )
            // Base64.DEFAULT wraps lines every 76 characters and appends a newline, and the same
            // flag is used on every path.
            val data = Base64.encodeToString(bytes, Base64.DEFAULT)
            val payload = createPayload()
            payload.keyId = "1"
            payload.data = data
            payload
        } catch (e: Exception) {
            null
        }
    }

    private fun createReRegistrationPayload(message: MxMessage, nonce: ByteArray): Payload? {
        return try {
            // The new key travels inside the message, but the body is still encrypted with the key
            // currently set. The new key is installed at setKey only after encryption succeeds, so
            // a failure leaves the old key in place.
            val key = communicationCipher.createKey()
            message.encKey = Base64.encodeToString(key, Base64.DEFAULT)
            val jsonString = message.convert().toString()
            val data = Base64.encodeToString(
                communicationCipher.encrypt(jsonString.toByteArray(), nonce),
                Base64.DEFAULT
            )
            communicationCipher.setKey(key)
            val payload = createPayload()
            // The registration number and the Base64 nonce used for encryption are sent alongside
            // the encrypted data.
            payload.regNumber = registrationNumberLocalDataSource.registrationNumber
            payload.nonce = Base64.encodeToString(nonce, Base64.DEFAULT)
            payload.data = data
            payload
        } catch (e: Exception) {
            null
        }
    }

    /**
     * This is the same as the re-registration path without creating or installing a new key.
     */
    private fun createOtherPayload(message: MxMessage, nonce: ByteArray): Payload? {
        return try {
            val jsonString = message.convert().toString()
            val data = Base64.encodeToString(
                communicationCipher.encrypt(jsonString.toByteArray(), nonce),
                Base64.DEFAULT
            )
            val payload = createPayload()
            payload.regNumber = registrationNumberLocalDataSource.registrationNumber
            payload.nonce = Base64.encodeToString(nonce, Base64.DEFAULT)
            payload.data = data
            payload
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Common header for all three paths: protocol "1", system "ANDROID", and the client version
     * read from UISettings on each call.
     */
    private fun createPayload(): Payload {
        val payload = Payload()
        payload.protoVer = "1"
        payload.clientSystem = "ANDROID"
        payload.clientVersion = mSettings.clientVersion
        return payload
    }

}
