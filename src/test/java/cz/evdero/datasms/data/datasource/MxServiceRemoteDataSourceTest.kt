/*
 * Wires the data layer by hand against a local MockWebServer and checks how
 * MxServiceRemoteDataSource sends the registration message. MxTestEnvironment points the URL data
 * source at the server's /v2 path and builds the Retrofit API through DataModule. Its data sources
 * share one preferences file and one CommunicationCipher, and sentMessage reverses the client's
 * encryption so tests can read what was POSTed. The test class hands the environment the public
 * half of a fresh RSA pair and decrypts the registration payload with the private half. It checks
 * that the new key is adopted after a 200, that the old key stays after a 500, and that nothing is
 * sent without a Firebase token.
 */
package cz.evdero.datasms.data.datasource

import android.content.Context
import android.util.Base64
import cz.evdero.datasms.data.cipher.CommunicationCipher
import cz.evdero.datasms.data.cipher.RegistrationCipher
import cz.evdero.datasms.data.cipher.decodeFromBase64
import cz.evdero.datasms.data.di.DataModule
import cz.evdero.datasms.data.exception.DataException
import cz.evdero.datasms.data.model.ConfigurationData
import cz.evdero.datasms.data.model.MxMessage
import cz.evdero.datasms.data.model.Payload
import java.net.InetAddress
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The data layer wired by hand as DataModule does, against a local server. */
class MxTestEnvironment(val server: MockWebServer, serverPublicKey: String? = null) {
    val context: Context = RuntimeEnvironment.getApplication()
    val prefs = context.getSharedPreferences("data-test", Context.MODE_PRIVATE)
    /**
     * serverUrl is replaced below by the mock server's address; serverPublicKey, when given, is
     * the key the tests decrypt the registration payload against.
     */
    val config = ConfigurationData(serverUrl = "https://unused.example", refId = "REF", clientVersion = "1.0",
        serverPublicKey = serverPublicKey, enableHttpLog = false)
    val json = DataModule().provideMxServiceJson()
    val cipher = CommunicationCipher(context)
    val urlDS = UrlLocalDataSource(config, prefs).apply {
        // Set while urlDS is being built, before api is created from urlDS below.
        serverUrl = server.url("/v2").toString()
    }
    val tokenDS = FirebaseTokenLocalDataSource(prefs)
    val registrationDS = RegistrationLocalDataSource(prefs)
    val registrationNumberDS = RegistrationNumberLocalDataSource(prefs)
    val lineIdDS = LineIdLocalDataSource(prefs)
    private val api = DataModule().let { it.provideMxServiceApi(it.provideRetrofit(json, config, urlDS)) }
    /**
     * The api is handed over as a provider lambda rather than as the instance itself.
     */
    val mxServiceDS = MxServiceRemoteDataSource({ api }, registrationNumberDS, cipher, RegistrationCipher(config),
        lineIdDS, urlDS, tokenDS, config, registrationDS, json, Dispatchers.IO)

    /** The MxMessage inside a POST event/create body, decrypted under the communication key. */
    fun sentMessage(body: String): MxMessage {
        // Payload carries base64 data and nonce; the !! operators make a body missing either throw
        // NullPointerException.
        val payload = json.decodeFromString(Payload.serializer(), body)
        // Decrypts with the environment's own cipher, so this works only if the client encrypted
        // under the key that cipher holds.
        val plain = cipher.decrypt(payload.data!!.decodeFromBase64(), payload.nonce!!.decodeFromBase64())
        return json.decodeFromString(MxMessage.serializer(), plain.decodeToString())
    }

    companion object {
        fun startServer() = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    }
}

@RunWith(RobolectricTestRunner::class)
class MxServiceRemoteDataSourceTest {

    private val server = MxTestEnvironment.startServer()
    /**
     * A 2048-bit pair made for each test instance; its public half, base64 without line wraps,
     * becomes serverPublicKey.
     */
    private val serverKeys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val env = MxTestEnvironment(server, Base64.encodeToString(serverKeys.public.encoded, Base64.NO_WRAP))

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun registrationSendsNewKeyUnderServerRsaKeyAndKeepsItOn2xx() = runBlocking {
        env.tokenDS.token = "FCM"
        server.enqueue(MockResponse().setResponseCode(200))

        // A 200 answer must make the call return true.
        assertTrue(env.mxServiceDS.sendRegistrationMessage("cs"))

        val request = server.takeRequest()
        assertEquals("/v2/event/create", request.path)
        assertEquals("REF", request.getHeader("X-DataSMS-RefId"))
        val payload = env.json.decodeFromString(Payload.serializer(), request.body.readUtf8())
        assertEquals("1", payload.keyId)
        // RSA OAEP with SHA-256 as both digest and MGF1 hash; the client must encrypt with the
        // same parameters or doFinal throws.
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").apply {
            init(Cipher.DECRYPT_MODE, serverKeys.private,
                OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT))
        }
        val message = env.json.decodeFromString(MxMessage.serializer(),
            rsa.doFinal(payload.data!!.decodeFromBase64()).decodeToString())
        assertEquals(9, message.type)
        assertEquals("FCM", message.fcmKey)
        assertEquals("cs", message.languageCode)
        // The key sent to the server equals the key the cipher now holds, so the client kept the
        // new key after the 200.
        assertArrayEquals(message.encKey!!.decodeFromBase64(), env.cipher.key)
    }

    @Test
    fun registrationRejectedByServerKeepsOldKey() = runBlocking {
        env.tokenDS.token = "FCM"
        // Gives the cipher a key before the call, so there is an old key to compare against.
        env.cipher.fetchKey()
        val oldKey = env.cipher.key
        server.enqueue(MockResponse().setResponseCode(500))

        // A 500 must return false and leave the cipher's key as it was.
        assertFalse(env.mxServiceDS.sendRegistrationMessage("cs"))
        assertArrayEquals(oldKey, env.cipher.key)
    }

    @Test
    fun registrationRefusedWithoutFirebaseToken() {
        // No token was set, so the call must throw before any request goes out, as requestCount 0
        // confirms.
        assertThrows(DataException.FirebaseTokenNotSetException::class.java) {
            runBlocking { env.mxServiceDS.sendRegistrationMessage("cs") }
        }
        assertEquals(0, server.requestCount)
    }
}
