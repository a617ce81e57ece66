/*
 * Declares the one Retrofit call that POSTs a ZabbixRequest body to acknowledgeevent under the
 * base URL.
 */
package cz.evdero.datasms.zabbix.api

import cz.evdero.datasms.zabbix.model.ZabbixRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ZabbixServiceApi {

    @POST("acknowledgeevent")
    fun sendRequest(@Body request: ZabbixRequest): Call<ResponseBody>

}
