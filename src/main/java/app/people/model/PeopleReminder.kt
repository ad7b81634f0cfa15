/*
 * Room entity and Gson model holding a reminder activity's id and channel. The fields of the
 * Reminder are embedded as columns of the same row.
 */
package app.people.model

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity
class PeopleReminder : Serializable {
    @Expose
    @SerializedName("activity_details")
    @Embedded
    lateinit var reminder: Reminder

    @Expose
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @NonNull
    @PrimaryKey
    var activityId: String = ""

    @Expose
    @SerializedName("channel_id")
    var channelId: String = ""

    // The setters below accept values but store nothing.
    fun setActivityType(activityType: String) {
    }

    fun setActivityTs(activityTS: String) {
    }

    fun setSynced(isSynced: Boolean) {
    }

    fun setReminderTimestamp(reminderTimestamp: Long) {}
    /**
     * The systemId parameter is ignored, like the values passed to the other setters here.
     */
    fun setSource(systemId: String) {

    }

    fun setDeleted(isDeleted: Boolean) {
    }


}
