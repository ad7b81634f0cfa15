/*
 * Room data access for the PeopleActivity table, which holds a channel's messages, reminders and
 * transactions in one table told apart by activityType. LiveData reads re-emit whenever the table
 * changes, while the sync lookups return plain lists and block the caller. Deletion is soft:
 * markActivityDeleted sets isDeleted, and the display queries keep only isDeleted=0.
 * markActivityDeleted, updateActivity and updateReminder clear isSynced, which makes the row
 * eligible for the unsynced queries until setActivitySynced or markChannelSynced sets the flag
 * again.
 */
package app.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.people.model.PeopleActivity
import app.people.model.PeopleReminder
import com.caltalio.krishe.rental.features.accountingnew.data.models.PeopleSummary

@Dao
interface ActivityDao {
    @Query(
        "SELECT * FROM PeopleActivity WHERE channelId = :channelId " +
				" AND isDeleted = 0 ORDER BY id ASC"
    )
    /**
     * Soft-deleted rows are left out, and the list comes back ordered by id.
     */
    fun getChannelActivities(channelId: String): LiveData<List<PeopleActivity>>

    /**
     * On a key conflict the stored row is replaced by the incoming object, including its isSynced
     * and isDeleted values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(activities: List<PeopleActivity>)

    @Query(
        "SELECT * FROM PeopleActivity WHERE channelId=:channelId AND activityType='reminder' " +
				"AND isDeleted=0 AND reminderTsMillis>=:currentUtcMillis ORDER BY remindTs ASC"
    )
    /**
     * currentUtcMillis is fixed when the call is made, so a past-due reminder leaves this LiveData
     * only after the table changes and the query runs again.
     */
    fun getUpcomingReminders(
        channelId: String,
        currentUtcMillis: Long
    ): LiveData<List<PeopleReminder>>


    @Query("""SELECT SUM(CASE WHEN type='income' THEN p.amount ELSE '0' END) AS income , 
                    SUM(CASE WHEN type='expense'  THEN p.amount ELSE '0' END) AS expense, 
                    p.type as type,p.transactionDate as date  FROM peopleactivity p WHERE activityType='transaction' AND isDeleted = 0 """)
    /**
     * Adds up non-deleted transactions across all channels into one row; other types add nothing.
     * For example, income 100, expense 40 and income 50 give income 150 and expense 40.
     */
    fun getAllSummary(): LiveData<PeopleSummary>

    @Query("""SELECT SUM(CASE WHEN type='income' THEN p.amount ELSE '0' END) AS income ,
                    SUM(CASE WHEN type='expense'  THEN p.amount ELSE '0' END) AS expense,
                    p.type as type,p.transactionDate as date  FROM peopleactivity p WHERE activityType='transaction' 
                    AND isDeleted = 0 AND channelId=:channelId """)
    /**
     * Gives the same totals, limited to one channel.
     */
    fun getChannelSummary(channelId: String): LiveData<PeopleSummary>

    @Query("UPDATE PeopleActivity SET isSynced=:isSynced WHERE id=:id")
    suspend fun setActivitySynced(id: String, isSynced: Boolean)

    @Query("UPDATE PeopleActivity SET isSynced=0, isDeleted=1 WHERE id=:activityId")
    suspend fun markActivityDeleted(activityId: String)

    @Query("UPDATE PeopleActivity SET isSynced=0, amount=:amount, comments=:comments, " +
            "imageUrl=:imageUrl, transactionDate=:transactionDate, transactionTs=:transactionTs, " +
            "type=:type,loadUrl=:loadUrl, workType=:workType WHERE id=:activityId")
    /**
     * Overwrites every editable transaction field and clears isSynced; channelId and isDeleted
     * stay as they are.
     */
    suspend fun updateActivity(
        activityId: String, amount: Int, comments: String, imageUrl: String,
        transactionDate: String, transactionTs: String, type: String,
        loadUrl: String, workType:String)

    @Query("UPDATE PeopleActivity SET isSynced=0, reminderComments=:comments, remindTs=:remindTs, " +
            "reminderTsMillis=:reminderTsMillis WHERE id=:activityId")
    /**
     * The caller must keep remindTs and reminderTsMillis in step, because getUpcomingReminders
     * filters on the millis value.
     */
    suspend fun updateReminder(activityId: String,
                                   comments: String, remindTs: String, reminderTsMillis: Long)

    @Query( "SELECT * FROM PeopleActivity WHERE (channelId=:channelId AND isSynced=0) " +
            "AND (source='app' OR activityType='message')" )
    /**
     * Blocking call. Soft-deleted rows are included, since isDeleted is not filtered here.
     */
    fun getUnsyncedMessages(channelId: String) : List<PeopleActivity>

    /**
     * Sets the flag on every row of the channel, not only on the rows returned by
     * getUnsyncedMessages.
     */
    @Query("UPDATE PeopleActivity SET isSynced=:isSynced WHERE channelId=:channelId")
    suspend fun markChannelSynced(channelId: String, isSynced: Boolean)

    /**
     * Unlike the other updates, this one leaves isSynced unchanged.
     */
    @Query("UPDATE PeopleActivity SET imageUrl=:imageUrl WHERE id=:activityId")
    suspend fun updateImageUrl(activityId: String, imageUrl: String)

    /**
     * GROUP BY makes each channel with at least one unsynced app-sourced row appear once.
     */
    @Query("SELECT channelId FROM PeopleActivity WHERE isSynced=0 AND source='app' GROUP BY channelId")
    fun getUnsyncedChannelIds() : List<String>
}
