/*
 * Declares the Retrofit endpoints of the solver service, each scoped by a registration number in
 * the path and resolved against the base URL that the factory supplies. Each method returns an
 * unexecuted Call that the caller must run. Reads decode into KICResponse, while writes return the
 * raw ResponseBody.
 */
package cz.evdero.datasms.api

import cz.evdero.datasms.model.KICResponse
import cz.evdero.datasms.model.MessageRequest
import cz.evdero.datasms.model.ShiftStateRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface KICServiceApi {

    @GET("solver/{regNumber}")
    fun getSolwer(
        @Path("regNumber") regNumber: String,
    ): Call<KICResponse>

    @GET("solver/{regNumber}/shifts")
    fun getShifts(@Path("regNumber") regNumber: String): Call<KICResponse>

    /**
     * Posts one state request covering all of the solver's shifts, unlike setShiftState below,
     * which targets a single shift by its id.
     */
    @POST("solver/{regNumber}/shifts")
    fun setShiftsState(@Path("regNumber") regNumber: String, @Body shiftState: ShiftStateRequest): Call<ResponseBody>

    @POST("solver/{regNumber}/shift/{id}")
    fun setShiftState(
        @Path("regNumber") regNumber: String,
        @Path("id") shiftId: Long,
        @Body shiftState: ShiftStateRequest,
    ): Call<ResponseBody>

    @GET("solver/{regNumber}/incidents")
    fun getIncidents(@Path("regNumber") regNumber: String): Call<KICResponse>

    @GET("solver/{regNumber}/incident/{id}/events")
    fun getIncidentEvents(@Path("regNumber") regNumber: String, @Path("id") incidentId: Long): Call<KICResponse>

    @POST("solver/{regNumber}/incident/{id}/message")
    fun sendMessage(
        @Path("regNumber") regNumber: String,
        @Path("id") incidentId: Long,
        @Body message: MessageRequest,
    ): Call<ResponseBody>

    /**
     * Sends no body; besides the registration number, the incident id in the path is the only
     * input.
     */
    @POST("solver/{regNumber}/incident/{id}/call")
    fun call(@Path("regNumber") regNumber: String, @Path("id") incidentId: Long): Call<ResponseBody>

}
