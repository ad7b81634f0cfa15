/*
 * Room entity and Gson model for one activity in a people channel, holding message, transaction
 * and reminder parts embedded into the same row. reminderTimestamp is computed from the reminder,
 * and only when activityType equals the reminder type. equals and hashCode use the same set of
 * fields, including the derived timestamp, and both leave out patchId.
 */
package app.people.model

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.helpers.DateFormatter

import com.caltalio.krishe.rental.features.accountingnew.data.models.ActivityType
import com.caltalio.krishe.rental.features.accountingnew.data.models.MessageActivity
import com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity
class PeopleActivity : Serializable {
    @Expose
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @NonNull
    @PrimaryKey
    lateinit var activityId: String

    @SerializedName("patch_id")
    @Expose
    var patchId: Int? = null

    @Expose
    @SerializedName("activity_type")
    var activityType: String? = null

    @SerializedName("activity_ts")
    @Expose
    var activityTs: String? = null

    @Expose
    @Embedded
    var messageActivity: MessageActivity? = null

    var note: String? = null

    @Expose
    @SerializedName("deleted")
    var isDeleted = false

    @SerializedName("is_synced")
    var isSynced = false

    @Expose
    @SerializedName("channel_id")
    var channelId = ""

    @Expose
    @SerializedName("source")
    var source: String = "app"

    @SerializedName("activity_details")
    @Expose
    @Embedded
    var transaction = Transaction()

    @SerializedName("activity_details")
    @Expose
    @Embedded
    var reminder = Reminder()

    /**
     * A reminder activity gets the value of DateFormatter.parseUtcMillis on reminder.remindTs.
     * Every other type, including a null activityType, gives 0.
     */
    val reminderTimestamp: Long
        get() {
            return if (activityType == ActivityType.REMINDER.type) {
                DateFormatter.parseUtcMillis(reminder.remindTs)
            } else {
                0L
            }
        }

    // Derived from the reminder; the value passed in is not stored.
    fun setReminderTimestamp(reminderTimestamp: Long) {}

    /**
     * Two activities that differ only in patchId compare equal. The javaClass check means an
     * instance of a subclass never equals a plain PeopleActivity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PeopleActivity

        if (activityId != other.activityId) return false
        if (channelId != other.channelId) return false
        if (source != other.source) return false
        if (activityType != other.activityType) return false
        if (activityTs != other.activityTs) return false
        if (messageActivity != other.messageActivity) return false
        if (note != other.note) return false
        if (transaction != other.transaction) return false
        if (isDeleted != other.isDeleted) return false
        if (isSynced != other.isSynced) return false
        if (reminderTimestamp != other.reminderTimestamp) return false
        if (reminder != other.reminder) return false

        return true
    }

    /**
     * Combines the fields that equals checks, in the same order, by multiplying by 31 at each step
     * and counting null fields as 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = activityId.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (activityType?.hashCode() ?: 0)
        result = 31 * result + (activityTs?.hashCode() ?: 0)
        result = 31 * result + (messageActivity?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + transaction.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + isSynced.hashCode()
        result = 31 * result + reminderTimestamp.hashCode() // Include reminderTimestamp
        result = 31 * result + reminder.hashCode()
        return result
    }

}
