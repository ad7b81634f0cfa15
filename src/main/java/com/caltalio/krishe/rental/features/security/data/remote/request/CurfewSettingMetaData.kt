/*
 * Holds a curfew's start and end times as strings, sent as an alert setting's metadata.
 */
package com.caltalio.krishe.rental.features.security.data.remote.request

import com.google.gson.annotations.SerializedName

data class CurfewSettingMetaData(
    @SerializedName("curfew_start_time") val curfewStartTime: String,
    @SerializedName("curfew_end_time") val curfewEndTime: String
)
