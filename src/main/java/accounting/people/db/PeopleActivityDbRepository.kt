/*
 * Wraps the accounting database's DAO for people activities, summaries and reminders. Read methods
 * return the DAO's LiveData or lists directly, on the caller's thread. Every write is launched as
 * a coroutine on Dispatchers.IO in the caller's scope and returns its Job without waiting, so a
 * caller that needs ordering must join it.
 */
package accounting.people.db

import android.content.Context
import androidx.lifecycle.LiveData
import app.data.ActivityDao
import app.helpers.DateFormatter
import app.people.model.PeopleActivity
import app.people.model.PeopleChannel
import app.people.model.PeopleReminder
import com.caltalio.krishe.rental.features.accountingnew.data.local.AccountingDatabase
import com.caltalio.krishe.rental.features.accountingnew.data.models.PeopleSummary
import com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PeopleActivityDbRepository(
    private val context: Context, private val scope: CoroutineScope
) {


    /**
     * Fetched once when the repository is built; every method below goes through this same DAO
     * instance.
     */
    private val dao: ActivityDao =
        AccountingDatabase.getDatabase(context).accountingDao()

    fun observeActivities(channelId: String): LiveData<List<PeopleActivity>> =
        dao.getChannelActivities(channelId)

    fun observeTotalSummary(): LiveData<PeopleSummary> =
        dao.getAllSummary()


    /**
     * Despite the name, this asks the DAO for unsynced channel ids and returns a plain list.
     */
    fun getChannelIds(): List<String> =
        dao.getUnsyncedChannelIds()

    /**
     * Returns reminders from getUpcomingReminders, not activities; since is passed through
     * unchanged.
     */
    fun observeActivitiesSince(channelId: String, since: Long): LiveData<List<PeopleReminder>> =
        dao.getUpcomingReminders(channelId, since)

    fun observeSummaryByChannel(channelId: String): LiveData<PeopleSummary> =
        dao.getChannelSummary(channelId)

    fun getActivities(channelId: String): List<PeopleActivity> = dao.getUnsyncedMessages(channelId)


    /**
     * The insert runs later on an IO thread, so cancelling scope before then drops it.
     */
    fun insertActivities(list: List<PeopleActivity>) = scope.launch(Dispatchers.IO) {
        dao.insert(list)
    }

    fun setDeleted(activityId: String) = scope.launch(Dispatchers.IO) {
        dao.markActivityDeleted(activityId)
    }


    fun updateByActivityId(activityId: String, transaction: Transaction) =
        scope.launch(Dispatchers.IO) {
            dao.updateActivity(
                activityId,
                transaction.amount,
                transaction.comments,
                transaction.imageUrl,
                transaction.transactionDate,
                transaction.transactionTs,
                transaction.type,
                transaction.loadUrl,
                transaction.workType
            )
        }


    fun updateImageUrl(activityId: String, imageUrl: String) = scope.launch(Dispatchers.IO) {
        dao.updateImageUrl(activityId, imageUrl)
    }

    fun updateReminder(activityId: String, reminder: Reminder) = scope.launch(Dispatchers.IO) {
        // The reminder time is stored both as remindTs itself and as the milliseconds
        // DateFormatter.parseUtcMillis derives from it.
        dao.updateReminder(activityId, reminder.comments, reminder.remindTs, DateFormatter.parseUtcMillis(reminder.remindTs))
    }


    fun updateSyncedByChannel(list: List<PeopleChannel>) =
        scope.launch(Dispatchers.IO) {
            // One DAO call per channel inside a single coroutine; an empty list does nothing.
            for (people in list) {
                dao.markChannelSynced(people.channelId, true)
            }
        }


    fun updateSyncedById(list: List<PeopleActivity>) =
        scope.launch(Dispatchers.IO) {
            // Marks each activity by its activityId, one DAO call per item.
            for (person in list) {
                dao.setActivitySynced(person.activityId, true)
            }
        }
}
