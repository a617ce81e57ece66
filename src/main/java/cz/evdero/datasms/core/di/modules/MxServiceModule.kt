/*
 * Builds the network layer for the Mx server: one Retrofit instance from the stored server URL, a
 * Gson that writes Payload through PayloadJsonSerializer, and an OkHttp client that can be limited
 * to a configured CA certificate. The other providers bind the payload, cipher and server managers
 * to their implementations. They also create MxServiceApi from that shared Retrofit each time it
 * is injected.
 */
package cz.evdero.datasms.core.di.modules

import com.google.gson.GsonBuilder
import cz.evdero.datasms.core.data.datasource.remote.api.MxServiceApi
import cz.evdero.datasms.core.managers.CipherManager
import cz.evdero.datasms.core.managers.CipherManagerImpl
import cz.evdero.datasms.core.managers.MxServiceManager
import cz.evdero.datasms.core.managers.MxServiceManagerImpl
import cz.evdero.datasms.core.managers.PayloadManager
import cz.evdero.datasms.core.managers.PayloadManagerImpl
import cz.evdero.datasms.core.models.Payload
import cz.evdero.datasms.core.serializer.PayloadJsonSerializer
import cz.evdero.datasms.core.tools.UISettings
import cz.evdero.datasms.data.datasource.UrlLocalDataSource
import dagger.Module
import dagger.Provides
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Serviceové objekty
 */
@Module
class MxServiceModule {

    /**
     * Manažer serializace odchozích zpráv
     */
    @Provides
    fun providePayloadManager(payloadManager: PayloadManagerImpl): PayloadManager = payloadManager

    /**
     * Vytvoreni retrofit napojeni
     */
    @Provides
    @Singleton
    fun provideRetrofit(urlLocalDataSource: UrlLocalDataSource, settings: UISettings, payloadJsonSerializer: PayloadJsonSerializer): Retrofit {

        //nastavení serializace payloadu
        val gson = GsonBuilder()
            .registerTypeAdapter(Payload::class.java, payloadJsonSerializer)
            .disableHtmlEscaping()
            .create()

        val httpClient = OkHttpClient.Builder()

        //nastavení komunikačního certifikátu
        if (settings.isCertForCommunicationSet) {
            // Any failure is only logged, and the client keeps the platform's default trust.
            // Failures include an unparsable certificate, key store or TLS errors, or a null
            // certificate despite the flag.
            try {
                val trustManagerFactory = createTrustManagerFactory(settings.certForCommunication!!)
                val sslContext = SSLContext.getInstance("TLS")
                // Null key managers mean no client certificate is offered, and a null SecureRandom
                // lets the platform choose its default source.
                sslContext.init(null, trustManagerFactory.trustManagers, null)
                val factory = sslContext.socketFactory
                // OkHttp needs the same trust manager that the socket factory uses. The first
                // entry is cast, so a non-X509 first entry throws ClassCastException, which the
                // catch block absorbs.
                val trustManager = trustManagerFactory.trustManagers.get(0) as X509TrustManager
                httpClient.sslSocketFactory(factory, trustManager)
            } catch (e: Exception) {
                Timber.e(e, "Nastaveni komunikacniho certifikatu se nezdarilo")
            }
        }

        Timber.d("Vytvarim objekt Retrofit: url: %s", urlLocalDataSource.serverUrl)

        return Retrofit.Builder()
            .client(httpClient.build())
            .baseUrl(urlLocalDataSource.serverUrl + "/")
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    /**
     * Logování Http požadavků do konzole
     */
    private fun logOkHttpMessage(message: String) {
        Timber.d("OkHttp - %s", message)
    }

    /**
     * Retrofit klient pro MxService
     */
    @Provides
    fun provideMxServiceApiManager(retrofit: Retrofit): MxServiceApi = retrofit.create(MxServiceApi::class.java)

    /**
     * Manager komunikace s Mx serverem
     */
    @Provides
    fun provideMxServiceManager(manager: MxServiceManagerImpl): MxServiceManager = manager

    /**
     * Dodaní objektu zajištující šifrování dat
     */
    @Provides
    fun provideCipherManager(manager: CipherManagerImpl): CipherManager = manager

    /**
     * Builds a factory whose only trust anchor is the certificate parsed from the string's UTF-8
     * bytes (PEM text, for example), so server chains not leading to it are rejected.
     */
    @Throws(CertificateException::class, NoSuchAlgorithmException::class, KeyStoreException::class, IOException::class)
    private fun createTrustManagerFactory(ca: String): TrustManagerFactory {
        val caInput = ByteArrayInputStream(ca.toByteArray(StandardCharsets.UTF_8))
        // use closes the stream after parsing, even when generateCertificate throws.
        val caCert = caInput.use {
            CertificateFactory.getInstance("X.509").generateCertificate(caInput)
        }

        // Create a KeyStore containing our trusted CAs
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType).apply {
            // A key store must be loaded before entries are added; null stream and password give
            // an empty one.
            load(null, null)
            setCertificateEntry("ca", caCert)
        }

        Timber.d("ca=%s", (caCert as X509Certificate).subjectDN)

        // Create a TrustManager that trusts the CAs in our KeyStore
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        return TrustManagerFactory.getInstance(tmfAlgorithm).apply {
            init(keyStore)
        }
    }
}
