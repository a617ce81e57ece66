/*
 * Keeps one 128-bit AES key for the app in a private file and uses it in CCM mode to encrypt and
 * decrypt byte arrays or streams. Each encrypt or decrypt first calls fetchKey, which loads the
 * stored key or, on first use, generates and saves one, so callers need no set-up step. Callers
 * make a nonce with createNonce and must pass that same nonce to decrypt.
 */
package cz.evdero.datasms.data.cipher

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class CommunicationCipher @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Null until fetchKey or setKey runs; once set, fetchKey skips the file unless reset is asked
     * for.
     */
    private var _key: ByteArray? = null

    val key: ByteArray?
        get() = _key

    fun createKey() : ByteArray {
        Timber.d("Zakladam novy komunikacni klic")
        val keyGen = KeyGenerator.getInstance(ALGORITHM)
        // KeyGenerator takes bits, so 16 bytes become 128.
        keyGen.init(KEY_LENGTH * 8)
        return keyGen.generateKey().encoded
    }

    /**
     * Seven bytes is the shortest nonce CCM accepts; a fresh one is needed for every message under
     * the same key.
     */
    fun createNonce() : ByteArray {
        val nonce = ByteArray(NONCE_LENGTH)
        SecureRandom().nextBytes(nonce)
        return nonce
    }

    /**
     * The file is written before the field is set, so a failed write leaves the in-memory key
     * unchanged.
     */
    fun setKey(key: ByteArray) {
        check(key.size == KEY_LENGTH) { "Delka komunikacniho klice neodpovida" }
        Timber.d("Ukladam komunikacni klic")
        context.openFileOutput(KEY_FILENAME, Context.MODE_PRIVATE).use {
            it.write(key)
            Timber.d("Ukladani komunikacniho klice dokonceno")
        }
        _key = key
    }

    /**
     * With reset true the stored key is replaced by a new one, so data encrypted under the old key
     * can no longer be decrypted.
     */
    fun fetchKey(reset: Boolean = false) {
        if (_key != null && !reset) return
        if (isKeyFileExists() && !reset) {
            Timber.d("Nacitani komunikacniho klice")
            // Nacist klice
            // Read whole before it is set, so no other thread uses a key still being read and a
            // short file fails the check instead of leaving trailing zero bytes in the key.
            val key = ByteArray(KEY_LENGTH)
            context.openFileInput(KEY_FILENAME).use { inputStream ->
                check(inputStream.read(key) == KEY_LENGTH) { "Delka komunikacniho klice neodpovida" }
            }
            _key = key
        } else {
            // Vygenerovat novy a ulozit
            setKey(createKey())
        }
    }

    private fun isKeyFileExists() = getKeyFile().exists()

    private fun getKeyFile() : File = File(context.filesDir, KEY_FILENAME)

    fun getCipher(key: ByteArray, nonce: ByteArray, opMode: Int) : Cipher {
        val secretKey = SecretKeySpec(key, ALGORITHM)
        val cipher = Cipher.getInstance(ALGORITHM_FULL)
        val ivParameterSpec = IvParameterSpec(nonce, 0, nonce.size)
        cipher.init(opMode, secretKey, ivParameterSpec)
        return cipher
    }

    /**
     * doFinal checks the CCM tag and throws if the data, key or nonce do not match.
     */
    fun decrypt(data: ByteArray, nonce: ByteArray): ByteArray {
        fetchKey()
        val cipher: Cipher = getCipher(_key!!, nonce, Cipher.DECRYPT_MODE)
        return cipher.doFinal(data)
    }

    fun decrypt(data: InputStream, nonce: ByteArray): InputStream {
        fetchKey()
        val cipher: Cipher  = getCipher(_key!!, nonce, Cipher.DECRYPT_MODE)
        return CipherInputStream(data, cipher)
    }

    fun encrypt(data: ByteArray, nonce: ByteArray) : ByteArray {
        fetchKey()
        val cipher = getCipher(_key!!, nonce, Cipher.ENCRYPT_MODE)
        return cipher.doFinal(data)
    }

    /**
     * The ciphertext and its CCM tag are complete only once the returned stream is closed.
     */
    fun encrypt(data: OutputStream, nonce: ByteArray) : OutputStream {
        fetchKey()
        val cipher = getCipher(_key!!, nonce, Cipher.ENCRYPT_MODE)
        return CipherOutputStream(data, cipher)
    }

    companion object {
        private const val KEY_LENGTH = 16
        private const val NONCE_LENGTH = 7
        private const val KEY_FILENAME = "communication_aes.key"
        private const val ALGORITHM = "AES"
        private const val ALGORITHM_FULL = "AES/CCM/NoPadding"
    }
}
