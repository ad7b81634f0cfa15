/*
 * Describes an alert list query for one device, paged by limit and offset.
 */
package com.caltalio.krishe.rental.features.security.data.remote.request

import com.google.gson.annotations.SerializedName

data class SecurityAlertsRequestBody (
    @SerializedName("device_id") val deviceId: Long,
    val day: String = "all",
    @SerializedName("alert_id") val alertId: Long? = null,
    @SerializedName("limit") val limit: Long? = null,
    @SerializedName("offset") val offset: Long = 0L
)
