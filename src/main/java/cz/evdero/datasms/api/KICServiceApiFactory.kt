/*
 * Builds a KICServiceApi for a given server URL. Every create call makes a new Gson, OkHttp client
 * and Retrofit instance, all sharing the injected header manager through the auth interceptor.
 */
package cz.evdero.datasms.api

import com.google.gson.GsonBuilder
import cz.evdero.datasms.activities.kic.manager.KICServiceHeaderManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class KICServiceApiFactory @Inject constructor(private val headerManager: KICServiceHeaderManager) {

    fun create(url: String): KICServiceApi {
        // Dates in request and response bodies use this pattern, with a 24-hour hour field.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()

        val client = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(BasicAuthInterceptor(headerManager))
            .build()

        return Retrofit.Builder()
            .baseUrl(url.let { if (it.endsWith("/")) it else "$it/" }.also {
                Timber.d("KIC server URL: %s", it)
            })
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(KICServiceApi::class.java)
    }
}
