/*
 * Supplies the data layer's networking pieces through Dagger: an IO dispatcher, a lenient Json, a
 * singleton Retrofit and the MxServiceApi made from it. Settings come from the Application, which
 * must implement ConfigurationFactory. That factory yields one cached ConfigurationData, which
 * decides whether a custom certificate replaces default trust and whether HTTP bodies are logged.
 * The base URL is read from UrlLocalDataSource once, when the singleton Retrofit is built. Every
 * MxServiceApi is therefore built from that same Retrofit, client and URL.
 */
package cz.evdero.datasms.data.di

import android.content.Context

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import cz.evdero.datasms.data.api.MxServiceApi
import cz.evdero.datasms.data.datasource.UrlLocalDataSource
import cz.evdero.datasms.data.model.ConfigurationData
import cz.evdero.datasms.data.model.ConfigurationFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

import timber.log.Timber

@Module
class DataModule {

    /**
     * Binds the shared Dispatchers.IO object to the WorkDispatcher qualifier; the binding is
     * unscoped, but every call returns the same dispatcher.
     */
    @Provides
    @WorkDispatcher
    fun provideWorkDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @MxServiceJson
    @ExperimentalSerializationApi
    fun provideMxServiceJson(): Json = Json {
        // Unknown JSON keys are skipped instead of failing decoding; default values are still
        // encoded, while properties that are null are left out of the output.
        ignoreUnknownKeys = true
        encodeDefaults = true
        explicitNulls = false

    }

    /**
     * Retrofit instance
     */
    @Provides
    @Singleton
    @DataRetrofit
    fun provideRetrofit(
        @MxServiceJson json: Json,
        configuration: ConfigurationData,
        urlDataSource: UrlLocalDataSource
    ): Retrofit {
        @OptIn(ExperimentalSerializationApi::class)
        val contentType = "application/json".toMediaType()

        // Okhttp builder
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)

        // Set certificate from configuration, if exists
        configuration.communicationCertificate?.let { certificate ->
            try {
                // Any failure while parsing the certificate, building the trust store or casting
                // the trust manager is caught below and only logged. The builder is then left
                // unchanged, so the client keeps the platform's default trust.
                val factory = createTrustManagerFactory(certificate)
                // Socket factory
                val sslContext =
                    SSLContext.getInstance("TLS").apply { init(null, factory.trustManagers, null) }
                val sslSocketFactory = sslContext.socketFactory
                val trustManager = factory.trustManagers[0] as X509TrustManager
                // The socket factory and the trust manager come from the same TrustManagerFactory,
                // so OkHttp checks server chains against that single certificate.
                builder.sslSocketFactory(sslSocketFactory, trustManager)
            } catch (e: Exception) {
                Timber.e(e, "Nastaveni komunikacniho certifikatu se nezdarilo")

            }
        }

        // Enable communication logging
        if (configuration.enableHttpLog) {
            // BODY level logs headers and full request and response bodies through Timber debug.
            // This runs only when enableHttpLog is set.
            val httpLoggingInterceptor = HttpLoggingInterceptor { message ->
                Timber.d("OkHttp - %s", message)
            }
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(httpLoggingInterceptor)
        }
        Timber.d("Vytvarim objekt DataRetrofit: url: %s", urlDataSource.serverUrl)
        // Create retrofit
        return Retrofit.Builder()
            .client(builder.build())
            .baseUrl(urlDataSource.serverUrl + "/")
            .addConverterFactory(json.asConverterFactory(contentType))
            .build()

    }

    /**
     * Turns certificate text, such as a PEM block, into a TrustManagerFactory whose key store
     * holds only that certificate as a trusted entry. Other CAs are not trusted by a client using
     * it.
     */
    private fun createTrustManagerFactory(certForCommunication: String): TrustManagerFactory {
        val certificate: Certificate = certForCommunication.byteInputStream(Charsets.UTF_8).use {
            CertificateFactory.getInstance("X.509").generateCertificate(it)
        }
        // Create a KeyStore containing our trusted CAs
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType).apply {
            // An empty in-memory key store must be loaded before setCertificateEntry can add the
            // entry.
            load(null, null)
            setCertificateEntry("ca", certificate)
        }

        Timber.d("ca=%s", (certificate as X509Certificate).subjectDN)
        // Create a TrustManager that trusts the CAs in our KeyStore
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        return TrustManagerFactory.getInstance(tmfAlgorithm).apply {
            init(keyStore)
        }
    }

    /**
     * This binding is unscoped, so each injection calls retrofit.create again, all on the one
     * singleton Retrofit.
     */
    @Provides
    fun provideMxServiceApi(
        @DataRetrofit retrofit: Retrofit
    ): MxServiceApi = retrofit.create(MxServiceApi::class.java)


    @Provides
    @Singleton
    fun provideConfigurationFactory(
        @ApplicationContext context: Context
    ): ConfigurationFactory {
        return when {
            // The application context must implement ConfigurationFactory; otherwise error throws
            // IllegalStateException as soon as this binding is first needed.
            context is ConfigurationFactory -> context
            else -> {
                error("Application neimplementuje rozhrani cz.evdero.datasms.data.model.ConfigurationFactory. Implementujte rozhrani v Application a akci opakujte.")
            }
        }
    }

    /**
     * The configuration is read once and kept as a singleton, so later changes behind the factory
     * are not seen by Retrofit.
     */
    @Provides
    @Singleton
    fun provideConfigurationData(
        configurationFactory: ConfigurationFactory
    ): ConfigurationData = configurationFactory.getConfigurationData()


}
