/*
 * Message layout: type, background color, orientation, ordered content entries and tags;
 * InAppMessage reads only the first content entry.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models.clevertap

import java.io.Serializable

class Message : Serializable {
    val type: String = ""
    val bg: String = "#ffffff"
    val orientation: String = ""
    val content = ArrayList<Content>()
    val tags = ArrayList<String>()
    var enableTags: Boolean = false
        private set

}
