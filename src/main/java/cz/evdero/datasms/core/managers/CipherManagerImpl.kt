/*
 * Builds RSA-OAEP encryption ciphers from a Base64, X.509-encoded server public key, which the
 * settings may replace when the instance is created. Each read of registrationCipher decodes that
 * key anew through serverPublicKey and initialises a fresh Cipher in encrypt mode. The cipher uses
 * SHA-256 as the OAEP digest and as the MGF1 digest. Any failure on that path is logged and yields
 * null rather than an exception.
 */
package cz.evdero.datasms.core.managers

import android.content.Context
import android.util.Base64

import cz.evdero.datasms.core.tools.UISettings

import dagger.hilt.android.qualifiers.ApplicationContext

import java.security.Key
import java.security.KeyFactory
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Šifrování komunikace mezi klientem a serverem. Z veřejného klíče serveru vytváří šifry.
 */
@Singleton
class CipherManagerImpl @Inject constructor(
    @ApplicationContext private val mContext: Context,
    settings: UISettings
) : CipherManager {
    /**
     * Server public key in X509EncodedKeySpec encoded format and Base64
     * encoded string to store on client
     */
    private var serverPublicKeyBase64 = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAwXFBXuAfFYI1gsbMKEEFdMVHKR7BpiWBbWkfawKiQJV4UVLVIq+PF8TflNeCxVZKXMRuP117XxaQEBMxP+mWDsjhGBk/gQiUS44HdXsuE5pQXXnfPOvO4ldHhNyVUQxBa7ZjKBThcqcVwQZVUX/EXDEPEpjcNaYjzhSLwcT70QaCG4XL3HSBNjGEuhkrtXU62Bt6L4s0xp6ORoUk1ax8OKatQQjglH1L0YJwKhz8kYQUs1efGfmZHrdMzpXvcrop5cQWqH5Nuq/TVReqmyS4NLTY8K9Sb6XUJ7q2n/3T1VER+BBXxAUZjTIrQjKKgSW9cx/tJy3VTSMy9I5xYwP4wmFjlx5hmiTU8qmgWVeuuE414yPAswh90t/ju8fGbbUsLnzthT5ISQBfcGLH+RLXrsBZsuNF7alsHVPN3FvtWVexm0kg6GyjNXudB6ju8FoNsfs0D51i61xxSmVATEBTegRZ1oYGao8KHm7+h/is+UyOF/19qv0gvTY21P07oAp5b+pyqeie3fQG4QqNgIPBEO9CofIWaPA6hr3myEHSdtrM7U5ddKxvqtrcqkEwXF7txJGjPCf5q+SaHEjJ3X1YPCFMZSjfxJY7F+Q3iIHw+g+kaVV2q2tvEoC8uuIxXRq7E4QpxXnU5SHWAM2lkHm8XB6HoPw06okz16vFZMHfoMECAwEAAQ=="

    /**
     * Runs after the field initializer above, so a non-null key from settings replaces the
     * built-in value, and null keeps it.
     */
    init {
        settings.serverPublicKey.apply {
            if (this != null) {
                serverPublicKeyBase64 = this
                Timber.d("Verejny klic serveru byl prenastaven na hodnotu: %s", serverPublicKeyBase64)
            }
        }
    }

    /**
     * Computed on each access, so every caller gets its own newly initialised Cipher instance.
     */
    override val registrationCipher: Cipher?
        get() {
            try {
                // Explicit parameters fix the MGF1 digest to SHA-256 instead of leaving it to the
                // provider, and use the default empty label.
                val spec = OAEPParameterSpec(
                    SHA_256, MGF_1, MGF1ParameterSpec.SHA256,
                    PSource.PSpecified.DEFAULT)
                val result = Cipher.getInstance(RSA_TRANSFORMATION_STRING)
                result.init(Cipher.ENCRYPT_MODE, serverPublicKey, spec)
                return result
            } catch (x: Exception) {
                Timber.e(x, "Inicializace RSA sifry se nezdarila")
                return null
            }
        }

    private val serverPublicKey: Key?
        get() {
            try {
                // The decoded bytes must form an X.509 public key for RSA; otherwise
                // generatePublic throws and null is returned.
                val byteKey =
                    Base64.decode(serverPublicKeyBase64, Base64.DEFAULT)
                val X509publicKey = X509EncodedKeySpec(byteKey)
                val kf = KeyFactory.getInstance("RSA")

                return kf.generatePublic(X509publicKey)
            } catch (x: Exception) {
                Timber.e(x, "Chyba pri vytvareni verejneho klice")
                return null
            }
        }

    companion object {
        private const val COMMUNICATION_KEY_SIZE = 16
        private const val AES_TRANSFORMATION_STRING = "AES/CCM/NoPadding"
        private const val RSA_TRANSFORMATION_STRING = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
        private const val SHA_256 = "SHA-256"
        private const val MGF_1 = "MGF1"
        private const val AES_KEY_FILE_NAME = "communication_aes.key"
        private const val AES_KEY_SIZE = 128 //Velikost klice v bitech
        private const val AES_NONCE_BYTES = 7
    }
}
