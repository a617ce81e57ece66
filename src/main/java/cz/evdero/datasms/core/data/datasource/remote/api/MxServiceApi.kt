/*
 * Retrofit interface for the messaging server. It posts signed events, uploads files as raw bytes
 * and streams file downloads. Each method returns a Call that does nothing until the caller
 * executes or enqueues it.
 */
package cz.evdero.datasms.core.data.datasource.remote.api

import cz.evdero.datasms.core.models.Payload

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

interface MxServiceApi {
    /**
     * The signature, line id and ref id go out as headers; Retrofit leaves out a header whose
     * value is null.
     */
    @POST("event/create")
    fun send(@Header("X-DataSMS-Content-Signature") contentSignature: String?,
             @Header("X-DataSMS-LineId") lineId: String?,
             @Header("X-DataSMS-RefId") refId: String?, @Body event: Payload?): Call<ResponseBody>

    /**
     * Every upload sends Overwrite: 1, and Retrofit URL-encodes the file name as a path segment.
     */
    @Headers("Content-Type: application/octet-stream", "Overwrite: 1")
    @POST("file/client/{name}")
    fun uploadFile(@Header("X-DataSMS-Content-Signature") signature: String?,
                   @Header("RegNumber") RegNumber: String?,
                   @Path("name") fileName: String?,
                   @Body file: RequestBody?): Call<ResponseBody>

    /**
     * Streaming leaves the body unbuffered, so the caller must read and close it.
     */
    @GET("file")
    @Streaming
    fun downloadFile(@Header("Authorization") authorization: String?): Call<ResponseBody>
}
