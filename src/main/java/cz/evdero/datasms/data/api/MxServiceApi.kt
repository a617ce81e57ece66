/*
 * Declares the Retrofit endpoints for posting signed events, streaming a file down and uploading a
 * client file as raw bytes, with signatures and identifiers passed as headers.
 */
package cz.evdero.datasms.data.api

import cz.evdero.datasms.data.model.Payload
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

interface MxServiceApi {

    /**
     * Returns the whole Response, so a non-2xx reply reaches the caller as a status code instead
     * of throwing.
     */
    @POST("event/create")
    suspend fun send(@Header("X-DataSMS-Content-Signature") contentSignature: String,
        @Header("X-DataSMS-LineId") lineId: String,
        @Header("X-DataSMS-RefId") refId: String,
        @Body payload: Payload): Response<ResponseBody>

    @GET("file")
    @Streaming
    suspend fun downloadFile(@Header("Authorization") authorization: String): ResponseBody

    @POST("file/client/{name}")
    @Headers("Content-Type: application/octet-stream", "Overwrite: 1")
    suspend fun uploadFile(@Header("X-DataSMS-Content-Signature") contentSignature: String,
        @Header("RegNumber") regNumber: String, @Path("name") fileName: String,
        @Body file: RequestBody): Call<ResponseBody>
}
