/*
 * One content entry: title and message text, an Action, Media and a numeric key.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models.clevertap

import java.io.Serializable

class Content : Serializable {
    val message = Data()
    val title = Data()
    val action = Action()
    val key: Long = 0L
    val media = Media()

    }
