/*
 * Room data access for PeopleChannel rows, which are looked up by channelId or by personNumber.
 * insert works as an upsert: it tries an insert that ignores conflicts, then updates by phone
 * number any rows that were ignored, all inside one transaction. getChannelSummaries joins
 * activities to give each channel its totals and reminder count. Sync code reads unsynced channels
 * and marks them with setChannelSynced.
 */
package app.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.people.model.PeopleChannel

@Dao
interface ChannelDao {

    /**
     * The ignored inserts and the updates that follow commit or roll back together.
     */
    @Transaction
    suspend fun insert(channels: List<PeopleChannel>) {
        // The returned ids line up with channels by index. For example, [new A, existing B] gives
        // [rowId, -1], so only B is updated.
        val ids = insertChannelsReturningIds(channels)
        // Rows that already existed were ignored (-1); update their name and timestamp instead
        ids.forEachIndexed { index, id ->
            if (id == -1L) {
                // Matches on personNumber, not channelId, so every channel with that number gets
                // the new name and lastModified; its other columns keep their stored values.
                updateChannelName(
                    channels[index].personName,
                    channels[index].lastModified,
                    channels[index].personNumber
                )
            }

        }
    }

    @Insert(
        entity = PeopleChannel::class,
        onConflict = OnConflictStrategy.IGNORE
    )
    suspend fun insertChannelsReturningIds(channels: List<PeopleChannel>): List<Long>

    @Query("UPDATE peoplechannel SET personName=:personName, lastModified=:lastModified WHERE personNumber=:personNumber")
    suspend fun updateChannelName(personName: String, lastModified: Long?, personNumber: String)

    @Query("""SELECT p.channelId,p.personName,p.isSynced,p.notificationCount,p.personNumber,
                  SUM(CASE WHEN (a.type='income' AND a.isDeleted=0) THEN a.amount ELSE '0' END) AS totalIncome ,
                  SUM(CASE WHEN (a.type='expense' AND a.isDeleted=0) THEN a.amount ELSE '0' END) AS totalExpense ,
                  SUM (CASE WHEN (a.activityType='reminder' AND a.isDeleted=0) THEN  1 ELSE 0 END) AS reminderCount
                  FROM peoplechannel p LEFT JOIN peopleactivity a ON (p.channelId = a.channelId OR a.channelId IS NULL) 
                  GROUP BY p.channelId ORDER BY p.lastModified DESC""")
    /**
     * Deleted activities count as 0 in the totals, and each non-deleted reminder adds 1. The most
     * recently modified channels come first.
     */
    fun getChannelSummaries(): LiveData<List<PeopleChannel>>

    /**
     * Gives null when no channel has this number.
     */
    @Query("SELECT channelId FROM peoplechannel WHERE personNumber=:mobileNo")
    fun getChannelIdByNumber(mobileNo: String): String?

    @Query("SELECT * FROM peoplechannel WHERE isSynced=0")
    fun getUnsyncedChannels(): List<PeopleChannel>

    @Query("UPDATE peoplechannel SET isSynced=:isSynced WHERE channelId=:channelId")
    suspend fun setChannelSynced(channelId: String, isSynced:Boolean)

    /**
     * Only channels are removed here; activity rows are not touched.
     */
    @Query("DELETE FROM PeopleChannel")
    suspend fun deleteAllChannels()

    @Query("UPDATE peoplechannel SET lastModified=:lastModified where channelId=:channeldId")
    suspend fun updateLastModified(lastModified: Long, channeldId: String)

    /**
     * Re-emits all channels with this number whenever the table changes.
     */
    @Query("SELECT * FROM peoplechannel WHERE personNumber=:mobileNo")
    fun getChannelsByNumber(mobileNo: String): LiveData<List<PeopleChannel>>
}
