/*
 * Builds the single Retrofit client for the Zabbix server, with Gson dates as yyyy-MM-dd HH:mm:ss,
 * 30-second read and connect timeouts and a base URL taken from ConfigurationManager. Because the
 * binding is a singleton, the URL is read once, on first use, and later configuration changes do
 * not reach this instance.
 */
package cz.evdero.datasms.zabbix.di

import com.google.gson.GsonBuilder
import cz.evdero.datasms.managers.ConfigurationManager
import cz.evdero.datasms.zabbix.api.ZabbixServiceApi
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module
class ZabbixServiceModule {

    @Singleton
    @Provides
    fun provideZabbixServiceApi(configurationManager: ConfigurationManager): ZabbixServiceApi {
        val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create()

        val client = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build()

        // The !! throws NullPointerException when no server URL is configured, and Retrofit's
        // baseUrl rejects strings that are not valid http or https URLs.
        var baseURL: String = configurationManager.getZabbixServerURL()!!

        // Retrofit requires a trailing slash; a URL ending in .../api becomes .../api/, so
        // acknowledgeevent resolves to .../api/acknowledgeevent instead of replacing the api
        // segment.
        if (!baseURL.endsWith("/")) {
            baseURL += "/"
        }

        Timber.d("Zabbix server URL: %s", baseURL)

        return Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ZabbixServiceApi::class.java)
    }

}
