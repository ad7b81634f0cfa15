/*
 * Holds a server reply listing event types, each with colour, icon, name, title, description and
 * video fields, plus a status flag and message.
 */
package com.caltalio.krishe.rental.features.trips.ui.models

data class EventTypes(
    val `data`: List<Data>,
    val message: String,
    val status: Boolean
) {
    data class Data(
        val color: String,
        val event_icon_image: String,
        val event_name: String,
        val id: Int,
        val is_active: Boolean,
        val event_title: String,
        val event_description:String,
        val event_video:String
    )
}
