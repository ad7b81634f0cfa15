package com.caltalio.krishe.rental.features.security.data.remote.response

import uf.c

data class DailyTractorSummary(
    @c("device_id")
    var deviceId: Long? = null,

    @c("health")
    var health: Boolean? = null,

    @c("health_icon_url")
    var healthIconUrl: String? = null,

    @c("overspeeding_alert")
    var overSpeedSummary: AlertSummary,

    @c("curfew_alert")
    var nightCurfewSummary: AlertSummary,

    @c("device_unplugged")
    var deviceTamperedSummary: AlertSummary? =null,

    @c("geofence_alert")
    var geofenceSummary: AlertSummary,

    @c("walkthrough_video_url")
    var walkthroughVideoUrl: String = "",

) {

    fun getAlertsCounts(): Int {
        // Sums the four alert counts. The unplugged summary is optional and counts as 0 when
        // absent, e.g. 2 curfew + 1 overspeed + 3 geofence with no unplugged data gives 6.
        return nightCurfewSummary.alertCount+ overSpeedSummary.alertCount + geofenceSummary.alertCount + (deviceTamperedSummary?.alertCount ?: 0)
    }
    /**
     * Reads the threshold from the overspeeding summary, since that is the only summary that
     * carries a speed limit.
     */
    fun getThresholdSpeed():Long{
        return overSpeedSummary.speedThreshold
    }
}
