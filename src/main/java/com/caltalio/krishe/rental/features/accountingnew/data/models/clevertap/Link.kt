/*
 * Describes one action link: type, label, text and background colors, copy text and platform URLs.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models.clevertap

import java.io.Serializable

class Link : Serializable {
    val type: String = ""
    val text: String = ""
    val color: String = "#007bff"
    val bg: String = "#ffffff"
    val copyText = Data()
    val url = Url()
}
