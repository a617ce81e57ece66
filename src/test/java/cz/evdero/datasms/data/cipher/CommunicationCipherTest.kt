/*
 * Checks CommunicationCipher's round trip and its failures. Data encrypted under a nonce must
 * decrypt under the same nonce and key, including from a second instance that loads the key from
 * its file. Decryption must fail with AEADBadTagException, the authentication-tag failure, when
 * the nonce differs or after fetchKey(reset = true) has replaced the key.
 */
package cz.evdero.datasms.data.cipher

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.crypto.AEADBadTagException

@RunWith(RobolectricTestRunner::class)
class CommunicationCipherTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun encryptThenDecryptUnderOneNonceAndKeyKeptInItsFile() {
        val cipher = CommunicationCipher(context)
        val nonce = cipher.createNonce()
        val secret = cipher.encrypt("Ahoj svete".toByteArray(), nonce)
        assertFalse(secret.contentEquals("Ahoj svete".toByteArray()))
        // a second instance reads the same key from the app's key file
        assertArrayEquals("Ahoj svete".toByteArray(), CommunicationCipher(context).decrypt(secret, nonce))
    }

    @Test(expected = AEADBadTagException::class)
    fun decryptWithAnotherNonceFails() {
        val cipher = CommunicationCipher(context)
        val secret = cipher.encrypt("Ahoj".toByteArray(), cipher.createNonce())
        // A fresh nonce differs from the one the data was encrypted under, so the tag does not
        // verify.
        cipher.decrypt(secret, cipher.createNonce())
    }

    @Test(expected = AEADBadTagException::class)
    fun resetKeyMakesOldDataUnreadable() {
        val cipher = CommunicationCipher(context)
        val nonce = cipher.createNonce()
        val secret = cipher.encrypt("Ahoj".toByteArray(), nonce)
        // reset = true swaps in another key on this instance, so the same ciphertext and nonce no
        // longer authenticate.
        cipher.fetchKey(reset = true)
        cipher.decrypt(secret, nonce)
    }
}
