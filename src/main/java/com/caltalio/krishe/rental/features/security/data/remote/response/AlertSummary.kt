/*
 * Holds one alert summary from the server, with its count, display text, icon, speed against
 * threshold, health, position and curfew window; toDTO turns it into a map model.
 */
package com.caltalio.krishe.rental.features.security.data.remote.response

import com.google.gson.annotations.SerializedName

data class AlertSummary (
    @SerializedName("alert_id") var alertId: Int,
    @SerializedName("alert_count") val alertCount: Int,
    @SerializedName("description") val description: String,
    @SerializedName("icon_img") val iconImage: String,
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("time_stamp") val timeStamp: String,
    @SerializedName("title") val title: String,
    @SerializedName("speed") val speed: Int,
    @SerializedName("speed_threshold") val speedThreshold: Long,
    @SerializedName("health") val health: Boolean,
    @SerializedName("health_icon_url") val healthIconUrl: String,
    var latitude: Double,
    var longitude: Double,
    @SerializedName("curfew_start_time") var curfewStartTime: String,
    @SerializedName("curfew_end_time") var curfewEndTime: String
)
