/*
 * Media reference with URL, poster, key and content-type strings; processing can't be set from
 * outside.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models.clevertap

import java.io.Serializable

class Media : Serializable {
    val url: String = ""
    val poster: String = ""
    val key: String = ""
    val content_type: String = ""
    var processing: Boolean = false
        private set
}
