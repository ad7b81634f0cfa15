package com.caltalio.krishe.rental.features.security.data

import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.features.security.data.remote.ApiCalls
import com.caltalio.krishe.rental.features.security.data.remote.request.AlertSettingRequestBody
import com.caltalio.krishe.rental.features.security.data.remote.request.SecurityAlertsRequestBody
import com.caltalio.krishe.rental.features.security.data.remote.response.BaseResponse
import com.caltalio.krishe.rental.features.security.data.remote.response.DailyTractorSummary
import com.caltalio.krishe.rental.features.security.domain.SecurityRemoteDataSource
import retrofit2.Call

/**
 * SecurityRemoteDataSource over the gateway's Retrofit service.
 */
class SecurityRemoteDataSourceImp(private val apicalls: ApiCalls) : SecurityRemoteDataSource {

    override fun updateGeofenceInfo(
        geofence: GeofenceDetails,
        id: String
    ): Call<BaseResponse<GeofenceDetails>> = apicalls.updateGeofenceInfo(geofence, id)

    override fun getAllGeofences(id: String): Call<BaseResponse<List<GeofenceDetails>>> =
        apicalls.getAllGeofences(id)

    override fun updateAlertSettings(body: AlertSettingRequestBody): Call<BaseResponse<Any>> =
        apicalls.updateAlertSettings(body)

    override fun getDeviceSecurityAlerts(body: SecurityAlertsRequestBody): Call<BaseResponse<List<SecurityAlerts>>> =
        apicalls.getDeviceSecurityAlerts(body)

    /**
     * The summary is asked for all tractors of one user, by the user's simha id.
     */
    override fun getAlertsSummary(deviceId: Long): Call<BaseResponse<List<DailyTractorSummary>>> =
        apicalls.getAlertsSummary(hashMapOf("simha_uid" to deviceId))
}
