/*
 * Carries the request that turns one alert on or off for one device, with optional curfew times as
 * metadata.
 */
package com.caltalio.krishe.rental.features.security.data.remote.request

import com.google.gson.annotations.SerializedName

data class AlertSettingRequestBody(
    @SerializedName("device_id") val deviceId: Long,
    @SerializedName("alert_id") val alertId: Long,
    @SerializedName("enable") val enableSetting: Boolean,
    @SerializedName("metadata") var metaData: CurfewSettingMetaData? = null
)
