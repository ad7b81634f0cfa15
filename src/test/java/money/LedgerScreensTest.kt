package money

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.AddGivenBinding
import app.activities.ActivitySyncManager
import app.databinding.ContactFormBinding2
import app.databinding.ToolbarListBinding
import app.databinding.TransactionFormBinding
import app.people.model.PeopleReminder
import com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder
import com.caltalio.krishe.rental.features.accountingnew.data.models.ReminderHomeIntent
import com.caltalio.krishe.rental.features.accountingnew.ui.allreminder.AllRemindersActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.editactivity.EditPeopleActivity
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction
import kotlinx.coroutines.runBlocking
import app.people.model.PeopleActivity
import app.people.model.PeopleChannel
import com.caltalio.krishe.rental.features.accountingnew.data.local.AccountingDatabase
import com.caltalio.krishe.rental.features.accountingnew.ui.accountingchat.ui.AccountingChatActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.addeditreminder.AddEditReminderActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.addgiven.AddGivenActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.addtaken.AddTakenActivity
import com.krishe.rentalpartner.R
import app.helpers.UserPreferences
import app.remote2.AppConstants
import appserver.AppServer
import com.androidnetworking.AndroidNetworking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The people ledger from the screens that lead to each job: the person's ledger opens "money given" and "money taken",
 * and each form stores its entry in Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LedgerScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: AppServer

    /** The ledger's REST client (ChannelApi on Fast Android Networking) is pointed at the stand-in server. */
    @Before
    fun startServer() {
        server = AppServer.start()
        val base = server.baseUrl.toHttpUrl()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }.build()
        AndroidNetworking.initialize(app, client)
        AppConstants.selectedIndex = 7
        // What MyApplication.onCreate does for the ledger's user lookups.
        UserPreferences.init(app)
    }

    @After
    fun stopServer() = server.stop()

    /** Idles the main looper until the condition holds, at most 10 s. */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun serverHasEntry(channelId: String): Boolean = synchronized(server.state) {
        server.state.ledger("7").activities.values.any { it.optString("channel_id") == channelId }
    }

    private fun <T : ViewDataBinding> bindingOf(activity: Activity): T =
        DataBindingUtil.findBinding<T>((activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!

    /** One stored ledger row (the columns the forms fill). */
    private data class Row(val activityType: String?, val amount: Int, val type: String, val comments: String, val reminderComments: String)

    /** Waits (main looper idled) until the ledger database holds an entry of the channel; read off the main thread, as Room requires. */
    private fun awaitEntry(channelId: String): Row {
        val db = AccountingDatabase.getDatabase(app)
        var found: Row? = null
        waitUntil {
            val reader = Thread {
                db.query("SELECT activityType, amount, type, comments, reminderComments FROM PeopleActivity WHERE channelId = ?", arrayOf<Any>(channelId)).use { c ->
                    if (c.moveToFirst()) found = Row(c.getString(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4))
                }
            }
            reader.start()
            reader.join()
            found != null
        }
        return found ?: throw AssertionError("no entry stored for $channelId")
    }

    @Test
    fun ledgerOpensGivenAndTakenForms() {
        val channel = PeopleChannel("ch-1", "Ramesh", "9876543210")
        val intent = Intent(app, AccountingChatActivity::class.java)
            .putExtra("intent_people_channel", channel)
            .putExtra("simha_tractor_id", 7)
        val chat = Robolectric.buildActivity(AccountingChatActivity::class.java, intent).setup().get()

        chat.findViewById<View>(R.id.btn_give).performClick()
        val given = shadowOf(chat).nextStartedActivity
        assertEquals(AddGivenActivity::class.java.name, given.component!!.className)
        assertEquals("ch-1", given.getStringExtra("intent_channel_id"))

        chat.findViewById<View>(R.id.btn_receive).performClick()
        val taken = shadowOf(chat).nextStartedActivity
        assertEquals(AddTakenActivity::class.java.name, taken.component!!.className)

        chat.findViewById<View>(R.id.iv_add_reminder).performClick()
        assertNotNull(shadowOf(chat).nextStartedActivity)
    }

    @Test
    fun moneyGivenIsStoredInRoom() {
        val intent = Intent(app, AddGivenActivity::class.java).putExtra("intent_channel_id", "ch-given")
        val activity = Robolectric.buildActivity(AddGivenActivity::class.java, intent).setup().get()
        val binding = bindingOf<AddGivenBinding>(activity)
        binding.actAmount.setText("250")
        binding.actRemark.setText("diesel")
        binding.btnAddEntry.performClick()

        val entry = awaitEntry("ch-given")
        assertEquals(250, entry.amount)
        assertEquals("expense", entry.type)
        assertEquals("diesel", entry.comments)
        assertTrue(waitUntil { serverHasEntry("ch-given") })
    }

    @Test
    fun moneyTakenIsStoredInRoom() {
        val intent = Intent(app, AddTakenActivity::class.java).putExtra("intent_channel_id", "ch-taken")
        val activity = Robolectric.buildActivity(AddTakenActivity::class.java, intent).setup().get()
        val binding = bindingOf<ContactFormBinding2>(activity)
        binding.phoneInput.setText("400")
        binding.nameInput.setText("ploughing")
        binding.saveButton.performClick()

        val entry = awaitEntry("ch-taken")
        assertEquals(400, entry.amount)
        assertEquals("income", entry.type)
        assertTrue(waitUntil { serverHasEntry("ch-taken") })
    }

    @Test
    fun reminderIsStoredInRoom() {
        val intent = Intent(app, AddEditReminderActivity::class.java)
            .putExtra("intent_channel_id", "ch-rem")
            .putExtra("intent_channel_type", "people")
        val activity = Robolectric.buildActivity(AddEditReminderActivity::class.java, intent).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.et_comments).setText("collect 500")
        activity.findViewById<View>(R.id.btn_add_reminder).performClick()

        val entry = awaitEntry("ch-rem")
        assertEquals("reminder", entry.activityType)
        assertEquals("collect 500", entry.reminderComments)
    }

    @Test
    fun offlineEntriesAreSyncedToTheServer() {
        val dao = AccountingDatabase.getDatabase(app).accountingDao()
        val activity = PeopleActivity()
        activity.activityId = "off-1"
        activity.channelId = "ch-off"
        activity.activityType = "transaction"
        activity.activityTs = "2024-03-05 10:00:00"
        activity.transaction = Transaction().apply { type = "income"; amount = 900; transactionDate = "2024-03-05" }
        val writer = Thread { runBlocking { dao.insert(listOf(activity)) } }
        writer.start()
        writer.join()

        // What offlineSynWorker runs on its worker thread.
        val sync = Thread { ActivitySyncManager(app).syncToServer() }
        sync.start()
        sync.join()

        assertTrue(waitUntil { serverHasEntry("ch-off") })
        assertTrue(waitUntil {
            var pending: List<PeopleActivity> = listOf(activity)
            val reader = Thread { pending = dao.getUnsyncedMessages("ch-off") }
            reader.start()
            reader.join()
            pending.isEmpty()
        })
    }

    private fun store(activity: PeopleActivity) {
        val writer = Thread { runBlocking { AccountingDatabase.getDatabase(app).accountingDao().insert(listOf(activity)) } }
        writer.start()
        writer.join()
    }

    @Test
    fun editingAnEntryUpdatesRoom() {
        val entry = PeopleActivity()
        entry.activityId = "edit-1"
        entry.channelId = "ch-edit"
        entry.activityType = "transaction"
        entry.activityTs = "2024-03-05 10:00:00"
        entry.transaction = Transaction().apply { type = "expense"; amount = 100; transactionDate = "2024-03-05"; workType = "others" }
        store(entry)

        val intent = Intent(app, EditPeopleActivity::class.java)
            .putExtra("transaction", entry)
            .putExtra("intent_channel_id", "ch-edit")
        val activity = Robolectric.buildActivity(EditPeopleActivity::class.java, intent).setup().get()
        bindingOf<TransactionFormBinding>(activity).firstEdit.setText("999")
        activity.findViewById<View>(R.id.btn_save).performClick()

        assertTrue(waitUntil { awaitEntry("ch-edit").amount == 999 })
    }

    @Test
    fun allRemindersListsTheUpcomingOnes() {
        val reminder = PeopleActivity()
        reminder.activityId = "rem-1"
        reminder.channelId = "ch-list"
        reminder.activityType = "reminder"
        reminder.activityTs = "2024-03-05 10:00:00"
        reminder.reminder = Reminder().apply { remindTs = "2099-01-01 10:00:00"; comments = "collect" }
        store(reminder)

        val home = ReminderHomeIntent().apply {
            channelId = "ch-list"; channelType = "people"; name = "Ramesh"; title = "Ramesh"; subTitle = "9876543210"; farmName = ""
        }
        val intent = Intent(app, AllRemindersActivity::class.java)
            .putExtra("intent_channel_id", "ch-list")
            .putExtra("intent_reminder_home", home)
        val activity = Robolectric.buildActivity(AllRemindersActivity::class.java, intent).setup().get()
        val list = bindingOf<ToolbarListBinding>(activity).itemList
        assertTrue(waitUntil { (list.adapter?.itemCount ?: 0) == 1 })
    }
}
