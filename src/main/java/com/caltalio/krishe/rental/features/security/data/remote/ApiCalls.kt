/*
 * Declares the security feature's HTTP endpoints as a Retrofit interface. Each method returns an
 * unexecuted Call whose body is wrapped in BaseResponse, for a caller to enqueue. The URLs come
 * from ApiUrls constants that are absolute, so Retrofit uses them in place of any configured base
 * URL.
 */
package com.caltalio.krishe.rental.features.security.data.remote

import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.features.security.data.remote.request.AlertSettingRequestBody
import com.caltalio.krishe.rental.features.security.data.remote.request.SecurityAlertsRequestBody
import com.caltalio.krishe.rental.features.security.data.remote.response.BaseResponse
import com.caltalio.krishe.rental.features.security.data.remote.response.DailyTractorSummary
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiCalls {

    @POST(ApiUrls.POST_DEVICE_SECURITY_ALERTS)
    fun getDeviceSecurityAlerts(
        @Body requestBody: SecurityAlertsRequestBody
    ): Call<BaseResponse<List<SecurityAlerts>>>

    /**
     * The map is serialized as the JSON body as is, so its keys and value types are set by the
     * caller, not by this interface.
     */
    @POST(ApiUrls.POST_ALERTS_SUMMARY)
    fun getAlertsSummary(@Body requestBody: HashMap<String, Any>): Call<BaseResponse<List<DailyTractorSummary>>>

    @POST(ApiUrls.POST_UPDATE_ALERT_SETTING)
    fun updateAlertSettings(@Body body: AlertSettingRequestBody): Call<BaseResponse<Any>>

    /**
     * The tractorId argument fills the {tractor_id} segment of the URL, and the geofence object is
     * sent as the body.
     */
    @POST(ApiUrls.POST_GEOFENCE_INFO_TO_BACKEND)
    fun updateGeofenceInfo(
        @Body gd : GeofenceDetails,
        @Path("tractor_id") tractorId : String
    ): Call<BaseResponse<GeofenceDetails>>

    /**
     * This is a GET with no body, so the tractor id in the path is the only input.
     */
    @GET(ApiUrls.GET_ALL_GEOFENCES_FOR_TRACTOR_ID)
    fun getAllGeofences(
        @Path("tractor_id") tractorId: String
    ): Call<BaseResponse<List<GeofenceDetails>>>

}
