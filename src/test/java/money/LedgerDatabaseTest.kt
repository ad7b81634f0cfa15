package money

import android.app.Application
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.people.model.PeopleActivity
import app.people.model.PeopleChannel
import com.caltalio.krishe.rental.features.accountingnew.data.local.AccountingDatabase
import com.caltalio.krishe.rental.features.accountingnew.data.models.ActivityType
import com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The people ledger's Room database (AccountingDatabase_Impl, PeopleChannelDao_Impl, ActivityDao_Impl):
 * entries, totals, reminders, edits and soft deletes as the ledger screens store them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LedgerDatabaseTest {
    private lateinit var db: AccountingDatabase

    @Before
    fun setUp() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread(): Boolean = true
        })
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AccountingDatabase::class.java)
            .allowMainThreadQueries()
            .setQueryExecutor { it.run() }
            .setTransactionExecutor { it.run() }
            .build()
    }

    @After
    fun tearDown() {
        db.close()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun <T> LiveData<T>.current(): T? {
        var value: T? = null
        val observer = androidx.lifecycle.Observer<T> { value = it }
        observeForever(observer)
        removeObserver(observer)
        return value
    }

    private fun transaction(id: String, channelId: String, type: String, amount: Int): PeopleActivity {
        val activity = PeopleActivity()
        activity.activityId = id
        activity.channelId = channelId
        activity.activityType = ActivityType.TRANSACTION.type
        activity.activityTs = "2024-03-05 10:00:00"
        activity.transaction = Transaction().apply {
            this.type = type
            this.amount = amount
            transactionDate = "2024-03-05"
            transactionTs = "2024-03-05 10:00:00"
            comments = "tractor work"
        }
        return activity
    }

    @Test
    fun entriesTotalsRemindersEditsAndDeletes() = runBlocking {
        val channels = db.ledgerDao()
        val activities = db.accountingDao()
        channels.insert(listOf(PeopleChannel("c1", "Ramesh", "9876543210", lastModified = 1L)))
        // The same number again keeps one row and takes the newer name.
        channels.insert(listOf(PeopleChannel("c2", "Ramesh Kumar", "9876543210", lastModified = 2L)))
        assertEquals("c1", channels.getChannelIdByNumber("9876543210"))

        val reminder = PeopleActivity().apply {
            activityId = "r1"
            channelId = "c1"
            activityType = ActivityType.REMINDER.type
            activityTs = "2024-03-05 10:00:00"
            this.reminder = Reminder().apply { remindTs = "2099-01-01 10:00:00"; comments = "collect" }
        }
        activities.insert(listOf(transaction("t1", "c1", "income", 500), transaction("t2", "c1", "expense", 200), reminder))

        val summary = channels.getChannelSummaries().current()!!.single()
        assertEquals("Ramesh Kumar", summary.personName)
        assertEquals(500, summary.totalIncome)
        assertEquals(200, summary.totalExpense)
        assertEquals(1, summary.reminderCount)

        val totals = activities.getChannelSummary("c1").current()!!
        assertEquals("500", totals.income)
        assertEquals("200", totals.expense)

        val upcoming = activities.getUpcomingReminders("c1", System.currentTimeMillis()).current()!!
        assertEquals(1, upcoming.size)
        assertEquals("collect", upcoming[0].reminder.comments)
        assertEquals("r1", upcoming[0].activityId)

        // An edit of an entry changes its amount and marks it unsynced.
        activities.setActivitySynced("t1", true)
        activities.updateActivity("t1", 700, "paid", "prod/u/x.jpg", "2024-03-06", "2024-03-06 09:00:00", "income", "/local/x.jpg", "others")
        val edited = activities.getUnsyncedMessages("c1").first { it.activityId == "t1" }
        assertEquals(700, edited.transaction.amount)
        assertEquals("/local/x.jpg", edited.transaction.loadUrl)
        assertEquals("others", edited.transaction.workType)
        assertFalse(edited.isSynced)

        // A delete is soft: the row leaves the timeline and waits for the next sync.
        activities.markActivityDeleted("t2")
        val timeline = activities.getChannelActivities("c1").current()!!
        assertTrue(timeline.none { it.activityId == "t2" })
        assertEquals("700", activities.getChannelSummary("c1").current()!!.income)
        assertEquals(listOf("c1"), activities.getUnsyncedChannelIds())

        activities.markChannelSynced("c1", true)
        assertTrue(activities.getUnsyncedMessages("c1").isEmpty())
    }
}
