/*
 * Serializable bundle of channel and display strings; every field must be set before it is read,
 * or Kotlin throws UninitializedPropertyAccessException.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models

import java.io.Serializable

class ReminderHomeIntent : Serializable {
    lateinit var channelId: String
    lateinit var channelType: String
    lateinit var name: String
    lateinit var title: String
    lateinit var subTitle: String
    lateinit var farmName: String
}
