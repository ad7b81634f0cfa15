/*
 * Holds a replay-events response as Gson parses it: a message, a status flag and a list of event
 * records, each with position, time strings and display settings.
 */
package com.caltalio.krishe.rental.features.trips.ui.models

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key "data" into this list, and matches message and status by their own
 * names.
 */
data class ReplayEvents(
    @SerializedName("data") val `data`: List<ReplayEventInfo>,
    val message: String,
    val status: Boolean
) {
    data class ReplayEventInfo(
        val id: Int,
        val device_fk_id: Int,
        val day: String,
        @SerializedName("event_id") val eventId: Int,
        @SerializedName("event_name") val eventName: String,
        @SerializedName("time_stamp") val timeStamp: String,
        val latitude: Double,
        val longitude: Double,
        @SerializedName("show_user") val showUser: Boolean,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("is_active") val isActive: Boolean,
        @SerializedName("color") val eventColor: String,
        @SerializedName("event_title") val eventTitle: String,
        @SerializedName("event_video") val eventVideo: String,
        @SerializedName("event_icon_image") val eventIconImage: String,
        @SerializedName("event_description") val eventDescription: String,
        val succ_alert_window_mins: Int,
        @SerializedName("show_icon") val showIcon: Boolean,
        val status: Int,
        val speed: Int,
    )
}
