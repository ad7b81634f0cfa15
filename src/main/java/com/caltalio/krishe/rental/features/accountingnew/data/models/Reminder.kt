/*
 * Serializable reminder holding a timestamp and comments, each mapped to a JSON key through Gson
 * annotations.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models

import androidx.room.ColumnInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Reminder : Serializable {
    /**
     * A missing remind_ts key leaves this empty, since Gson builds the object through the no-arg
     * constructor.
     */
    @Expose
    @SerializedName("remind_ts")
    var remindTs: String = ""

    @ColumnInfo(name = "reminderComments")
    @Expose
    @SerializedName("comments")
    var comments: String = ""
}
