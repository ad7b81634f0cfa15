/*
 * Room entity and Gson model for a person's channel. It is keyed by personNumber rather than
 * channelId, so a second channel stored for the same phone number conflicts with the first.
 */
package app.people.model

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity
data class PeopleChannel(
    @SerializedName("channel_id")
    @Expose
    var channelId: String,

    @Expose
    @SerializedName("person_name")
    var personName: String,

    @Expose
    @PrimaryKey
    @NonNull
    @SerializedName("person_phone")
    var personNumber: String ,

    @SerializedName("notification_count")
    var notificationCount: String? = "0",

    @SerializedName("is_synced")
    var isSynced: Boolean = false,

    @SerializedName("total_income")
    var totalIncome: Int = 0,

    @SerializedName("total_expense")
    var totalExpense: Int = 0,

    var reminderCount: Int = 0,

    @Expose
    @SerializedName("last_modified")
    var lastModified: Long? = 0

) : Serializable
