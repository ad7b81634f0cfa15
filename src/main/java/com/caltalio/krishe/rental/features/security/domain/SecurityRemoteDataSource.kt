package com.caltalio.krishe.rental.features.security.domain

import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.features.security.data.remote.request.AlertSettingRequestBody
import com.caltalio.krishe.rental.features.security.data.remote.request.SecurityAlertsRequestBody
import com.caltalio.krishe.rental.features.security.data.remote.response.BaseResponse
import com.caltalio.krishe.rental.features.security.data.remote.response.DailyTractorSummary
import nm.b_2
import qm.a

/**
 * Remote calls for the security feature. Every call returns its payload wrapped in BaseResponse
 * inside b_2.
 */
interface SecurityRemoteDataSource {

    /**
     * Sends the geofence together with an id string, and the server replies with a geofence
     * object.
     */
    fun updateGeofenceInfo(
        geofence: GeofenceDetails, id: String
    ): b_2<BaseResponse<GeofenceDetails>>

    fun getAllGeofences(id:String):b_2<BaseResponse<List<GeofenceDetails>>>

    fun updateAlertSettings(body: AlertSettingRequestBody): b_2<BaseResponse<Any>>

    fun getDeviceSecurityAlerts(
        @a body: SecurityAlertsRequestBody
    ): b_2<BaseResponse<List<SecurityAlerts>>>

    /**
     * Returns a list of summaries even though only one deviceId is passed in.
     */
    fun getAlertsSummary(
        deviceId: Long
    ):b_2<BaseResponse<List<DailyTractorSummary>>>
}
