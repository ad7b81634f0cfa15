/*
 * Holds one device's daily security summary, parsed by Gson from snake_case keys, with one
 * AlertSummary per alert kind, and derives from those a total alert count and the overspeed
 * threshold.
 */
package com.caltalio.krishe.rental.features.security.data.remote.response

import com.google.gson.annotations.SerializedName
data class DailyTractorSummary(
    @SerializedName("device_id")
    var deviceId: Long? = null,

    @SerializedName("health")
    var health: Boolean? = null,

    @SerializedName("health_icon_url")
    var healthIconUrl: String? = null,

    @SerializedName("overspeeding_alert")
    var overSpeedSummary: AlertSummary,

    @SerializedName("curfew_alert")
    var nightCurfewSummary: AlertSummary,

    @SerializedName("device_unplugged")
    var deviceTamperedSummary: AlertSummary? =null,

    @SerializedName("geofence_alert")
    var geofenceSummary: AlertSummary,

    @SerializedName("walkthrough_video_url")
    var walkthroughVideoUrl: String = "",

) {

    /**
     * Adds up four counts; the nullable unplugged summary counts as 0, so curfew 2, overspeed 1
     * and geofence 3 give 6.
     */
    fun getAlertsCounts(): Int {
        return nightCurfewSummary.alertCount+ overSpeedSummary.alertCount + geofenceSummary.alertCount + (deviceTamperedSummary?.alertCount ?: 0)
    }
    fun getThresholdSpeed():Long{
        return overSpeedSummary.speedThreshold
    }
}
