/*
 * Encrypts data for the server with RSA-OAEP, using SHA-256 for both the digest and MGF1, so only
 * the holder of the matching private key can read it. The public key comes from the configuration
 * when it is set, else from the built-in default, and it is parsed again on every encrypt call.
 */
package cz.evdero.datasms.data.cipher

import android.util.Base64
import cz.evdero.datasms.data.model.ConfigurationData
import java.security.KeyFactory
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegistrationCipher @Inject constructor(configurationData: ConfigurationData) {

    private val serverPublicKeyBase64: String = configurationData.serverPublicKey
        ?: SERVER_PUBLIC_KEY

    /**
     * RSA encrypts a single block, so the input may be at most the key size in bytes minus 66 for
     * OAEP with SHA-256; longer data throws.
     */
    fun encrypt(data: ByteArray) : ByteArray {
        return getRegistrationCipher().doFinal(data)
    }

    private fun getRegistrationCipher() : Cipher {
        // Spelling the parameters out pins MGF1 to SHA-256, since some providers otherwise use
        // SHA-1 for MGF1 with this transformation and the server could not decrypt.
        val oaepParams = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
        val keySpec = X509EncodedKeySpec(Base64.decode(serverPublicKeyBase64, Base64.DEFAULT))
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(keySpec), oaepParams)
        return cipher
    }

    companion object {
        // Default server public key, used when the configuration does not provide one
        private const val SERVER_PUBLIC_KEY = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAwXFBXuAfFYI1gsbMKEEFdMVHKR7BpiWBbWkfawKiQJV4UVLVIq+PF8TflNeCxVZKXMRuP117XxaQEBMxP+mWDsjhGBk/gQiUS44HdXsuE5pQXXnfPOvO4ldHhNyVUQxBa7ZjKBThcqcVwQZVUX/EXDEPEpjcNaYjzhSLwcT70QaCG4XL3HSBNjGEuhkrtXU62Bt6L4s0xp6ORoUk1ax8OKatQQjglH1L0YJwKhz8kYQUs1efGfmZHrdMzpXvcrop5cQWqH5Nuq/TVReqmyS4NLTY8K9Sb6XUJ7q2n/3T1VER+BBXxAUZjTIrQjKKgSW9cx/tJy3VTSMy9I5xYwP4wmFjlx5hmiTU8qmgWVeuuE414yPAswh90t/ju8fGbbUsLnzthT5ISQBfcGLH+RLXrsBZsuNF7alsHVPN3FvtWVexm0kg6GyjNXudB6ju8FoNsfs0D51i61xxSmVATEBTegRZ1oYGao8KHm7+h/is+UyOF/19qv0gvTY21P07oAp5b+pyqeie3fQG4QqNgIPBEO9CofIWaPA6hr3myEHSdtrM7U5ddKxvqtrcqkEwXF7txJGjPCf5q+SaHEjJ3X1YPCFMZSjfxJY7F+Q3iIHw+g+kaVV2q2tvEoC8uuIxXRq7E4QpxXnU5SHWAM2lkHm8XB6HoPw06okz16vFZMHfoMECAwEAAQ=="
    }
}
