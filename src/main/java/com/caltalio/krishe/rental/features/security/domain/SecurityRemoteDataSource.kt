/*
 * Declares the remote operations the security feature calls: saving and listing geofences, saving
 * alert settings, and fetching a device's alerts and daily summaries. Each returns an unstarted
 * Retrofit Call that the caller must execute or enqueue, and a Call can run only once.
 */
package com.caltalio.krishe.rental.features.security.domain

import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.features.security.data.remote.request.AlertSettingRequestBody
import com.caltalio.krishe.rental.features.security.data.remote.request.SecurityAlertsRequestBody
import com.caltalio.krishe.rental.features.security.data.remote.response.BaseResponse
import com.caltalio.krishe.rental.features.security.data.remote.response.DailyTractorSummary
import retrofit2.Call
import retrofit2.http.Body

/**
 * Remote calls for the security feature. Every call returns its payload wrapped in BaseResponse
 * inside Call.
 */
interface SecurityRemoteDataSource {

    /**
     * Sends the geofence with the given id and yields a single GeofenceDetails payload.
     */
    fun updateGeofenceInfo(
        geofence: GeofenceDetails, id: String
    ): Call<BaseResponse<GeofenceDetails>>

    /**
     * Lists every geofence for the given id.
     */
    fun getAllGeofences(id:String):Call<BaseResponse<List<GeofenceDetails>>>

    /**
     * The untyped Any payload leaves the caller to rely on BaseResponse alone.
     */
    fun updateAlertSettings(body: AlertSettingRequestBody): Call<BaseResponse<Any>>

    fun getDeviceSecurityAlerts(
        @Body body: SecurityAlertsRequestBody
    ): Call<BaseResponse<List<SecurityAlerts>>>

    /**
     * Returns a list even for one device id, so callers must handle zero or several entries.
     */
    fun getAlertsSummary(
        deviceId: Long
    ):Call<BaseResponse<List<DailyTractorSummary>>>
}
