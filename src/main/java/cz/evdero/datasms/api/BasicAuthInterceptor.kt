/*
 * Adds HTTP Basic credentials, plus a subscription key when the header manager has one, to every
 * request sent through the client it is installed on.
 */
package cz.evdero.datasms.api

import cz.evdero.datasms.activities.kic.manager.KICServiceHeaderManager
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor(
    private val mHeaderManager: KICServiceHeaderManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val basiAuthData = mHeaderManager.getBasiAuthData()
        // Index 0 is the user name and index 1 the password, so the array needs at least two
        // entries.
        val credentials = Credentials.basic(basiAuthData[0], basiAuthData[1])
        val request = chain.request().newBuilder()
        // header replaces any existing Authorization header, while addHeader below appends.
        request.header("Authorization", credentials)
        mHeaderManager.getKICServerOcpApimSubscriptionKey()?.let {
            request.addHeader("Ocp-Apim-Subscription-Key", it)
        }
        return chain.proceed(request.build())
    }

}
