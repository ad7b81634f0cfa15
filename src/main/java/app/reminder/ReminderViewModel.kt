/*
 * Holds the reminder date and time the user picks in a Calendar and turns a save or delete into
 * calls on ReminderRepository, passing on that repository's LiveData for results. In add mode,
 * saveReminder builds a new reminder activity from the calendar. Edit and delete use
 * reminderActivity, so loadReminderActivity must run first, or the lateinit access throws. Each
 * save or delete also updates the channel's last-modified value in the people store.
 */
package app.reminder

import accounting.people.db.PeopleDbRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.helpers.DateFormatter
import app.helpers.PermissionHelper
import app.people.model.PeopleActivity
import app.people.model.PeopleReminder
import com.caltalio.krishe.rental.features.accountingnew.data.models.ActivityType
import com.caltalio.krishe.rental.features.accountingnew.data.models.ApiResponse
import com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder
import java.util.Calendar

class ReminderViewModel(
    application: Application,
    private val channelId: String,
    private val isEditMode: Boolean,
    isScheduledPosting: Boolean
) : AndroidViewModel(application) {
    /**
     * Set only by loadReminderActivity.
     */
    private lateinit var reminderActivity: PeopleReminder
    private val activityRepository: PeopleDbRepository =
        PeopleDbRepository(application, viewModelScope)
    /**
     * Set by the caller and forwarded unchanged to every repository call.
     */
    var channelType:String=""
    /**
     * Set only by loadReminderActivity when not in edit mode; it otherwise keeps the creation time
     * of this model.
     */
    val initialCalendar: Calendar = Calendar.getInstance()
    /**
     * The day, month, year, hour and minute properties below edit this calendar, and saves read
     * its time from it.
     */
    val calendar: Calendar = Calendar.getInstance()
    private val repository: ReminderRepository = ReminderRepository(
        application,
        this.viewModelScope
    )
    fun getReminderLiveData(): MutableLiveData<ApiResponse> {
        return repository.getReminderLiveData()
    }

    fun setSendNotification(sendNotification: Boolean) {

    }

    fun saveReminder(description: String) {
        if (!this.isEditMode) {
            repository.addReminder(
                buildReminderActivity(description), channelType, getApplication<Application>()
            )
        } else {
            // The picked time is written in the same "yyyy-MM-dd HH:mm:ss" pattern that the
            // repository and loadReminderActivity parse.
            reminderActivity.reminder.remindTs =
                DateFormatter.formatMillis(calendar.timeInMillis, "yyyy-MM-dd HH:mm:ss", true)
            reminderActivity.reminder.comments = description
            repository.updateReminder(reminderActivity.activityId,reminderActivity.reminder,  channelType)
        }

        // Runs as soon as the repository call returns and does not wait for its network result.
        activityRepository.updateLastModified(channelId)

    }

    /**
     * Builds a new REMINDER activity whose id is derived from the channel id, with the activity
     * time set to now and the remind time taken from the calendar.
     */
    private fun buildReminderActivity(comment: String): PeopleActivity {
        var activity = PeopleActivity()
        var reminder = Reminder()
        reminder.remindTs =
            DateFormatter.formatMillis(calendar.timeInMillis, "yyyy-MM-dd HH:mm:ss", true)
        reminder.comments = comment
        activity.activityType = ActivityType.REMINDER.type
        activity.activityTs =
            DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss", true)
        activity.activityId =
            PermissionHelper.timestampedChannelId(channelId)
        activity.channelId = channelId
        activity.reminder = reminder
        return activity

    }

    /**
     * Each setter changes one calendar field. A lenient Calendar rolls overflow into the next
     * field, so day 32 of a 31-day month becomes the 1st of the next month.
     */
    var dayOfMonth: Int
        get() = calendar.get(Calendar.DAY_OF_MONTH)
        set(day) {
            calendar[Calendar.DAY_OF_MONTH] = day
        }

    var hourOfDay: Int
        get() = calendar.get(Calendar.HOUR_OF_DAY)
        set(hour) {
            calendar[Calendar.HOUR_OF_DAY] = hour
        }
    var minute: Int
        get() = calendar.get(Calendar.MINUTE)
        set(minute) {
            calendar[Calendar.MINUTE] = minute
        }
    /**
     * Zero-based, as in Calendar: 0 is January and 11 is December.
     */
    var month: Int
        get() = calendar.get(Calendar.MONTH)
        set(month) {
            calendar[Calendar.MONTH] = month
        }
    var year: Int
        get() = calendar.get(Calendar.YEAR)
        set(year) {
            calendar[Calendar.YEAR] = year
        }

    /**
     * Needs loadReminderActivity to have run first; the last-modified update does not wait for the
     * delete.
     */
    fun deleteSelectedReminder() {
        repository.deleteReminder(reminderActivity.activityId, channelType)
        activityRepository.updateLastModified(channelId)
    }

    fun loadReminderActivity(reminderActivity: PeopleReminder) {
        this.reminderActivity = reminderActivity
        // The stored time is reformatted to the same pattern and then parsed to milliseconds for
        // the calendar.
        var time = DateFormatter.parseDateToMillis(
            DateFormatter.reformatDate(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss",
                reminderActivity.reminder.remindTs
            ), "yyyy-MM-dd HH:mm:ss"
        )
        calendar.timeInMillis = time
        if (!isEditMode)
            initialCalendar.timeInMillis = time
    }

}
