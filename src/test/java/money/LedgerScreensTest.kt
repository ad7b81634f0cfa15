package money

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.AddGivenBinding
import app.databinding.ActivityAddTakenBinding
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
import com.caltalio.krishe.rental.features.accountingnew.ui.accountingmain.ui.AccountingMainActivity
import com.caltalio.krishe.rental.features.select_contact.ui.SelectContactActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.addeditreminder.AddEditReminderActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.addgiven.AddGivenActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.addtaken.AddTakenActivity
import com.krishe.rentalpartner.R
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import com.caltalio.krishe.rental.features.accountingnew.ui.addphoto.SelectImageActivity
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import app.helpers.ActivityJsonMapper
import android.content.DialogInterface
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity
import org.robolectric.shadows.ShadowDialog
import app.remote2.AppConstants
import app.auth.UserPrefs
import app.servicing.entity.ExpenseRecord
import appserver.AppServer
import support.AppTest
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

/**
 * The people ledger from the screens that lead to each job: the person's ledger opens "money given" and "money taken",
 * and each form stores its entry in Room.
 */
@RunWith(RobolectricTestRunner::class)
class LedgerScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: AppServer

    /** The app's clients reach the stand-in server through the app's one setting (AppConstants.BASE_URL). */
    @Before
    fun startServer() {
        server = AppTest.startServer()
        AppConstants.selectedIndex = 7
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

    /** Ledger home (from home's accounting button): add a person through the contact picker; stored in Room and on the server. */
    @Test
    fun ledgerHomeAddsAPersonPickedInTheContactScreen() {
        val home = Intent(app, AccountingMainActivity::class.java).putExtra("simha_tractor_id", 7)
        val main = Robolectric.buildActivity(AccountingMainActivity::class.java, home).setup().get()
        main.findViewById<View>(R.id.AddContactContainer).performClick()
        val toPicker = shadowOf(main).nextStartedActivityForResult
        assertEquals(SelectContactActivity::class.java.name, toPicker.intent.component!!.className)

        val picker = Robolectric.buildActivity(SelectContactActivity::class.java, toPicker.intent).setup().get()
        picker.findViewById<View>(R.id.btn_new_farmer).performClick()
        picker.findViewById<android.widget.EditText>(R.id.et_name).setText("Lakshman")
        picker.findViewById<android.widget.EditText>(R.id.et_phone).setText("98765")
        picker.findViewById<View>(R.id.btn_farmer_contact).performClick()
        assertTrue(!picker.isFinishing)
        picker.findViewById<android.widget.EditText>(R.id.et_phone).setText("9876501234")
        picker.findViewById<View>(R.id.btn_farmer_contact).performClick()
        assertTrue(picker.isFinishing)
        assertEquals(88, shadowOf(picker).resultCode)

        shadowOf(main).receiveResult(toPicker.intent, 88, shadowOf(picker).resultIntent)
        assertTrue(waitUntil { synchronized(server.state) {
            server.state.ledger("7").channels.values.any { it.toString().contains("Lakshman") } } })
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcv)
        assertTrue(waitUntil { (0 until (list.adapter?.itemCount ?: 0)).any { i ->
            (list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList[i].let { (it as PeopleChannel).personName == "Lakshman" } } })
    }

    /** The rows of a list (laid out first) whose name_text / title_text reads `text`. */
    private fun rowShowing(list: androidx.recyclerview.widget.RecyclerView, viewId: Int, text: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<android.widget.TextView>(viewId)?.text?.toString() == text }
    }

    private fun textOf(row: View, viewId: Int) = row.findViewById<android.widget.TextView>(viewId).text.toString()

    /** Ledger home: each person's row (from the server's ledger) shows the name, the number and the totals received and given. */
    @Test
    fun ledgerHomeRowsShowEachPersonsNameNumberAndTotals() {
        synchronized(server.state) {
            val ledger = server.state.ledger("7")
            ledger.channels["ch-row"] = org.json.JSONObject().put("channel_id", "ch-row").put("channel_type", "people")
                .put("person_name", "Mahesh").put("person_phone", "9876500001")
            for ((id, type, amount) in listOf(Triple("row-in", "income", 500), Triple("row-out", "expense", 200))) {
                ledger.activities[id] = ActivityJsonMapper.toJson(PeopleActivity().apply {
                    activityId = id; channelId = "ch-row"; activityType = "transaction"; activityTs = "2024-03-05 10:00:00"
                    transaction = Transaction().apply { this.type = type; this.amount = amount; transactionDate = "2024-03-05"; workType = "others" }
                })
            }
        }
        val main = Robolectric.buildActivity(AccountingMainActivity::class.java,
            Intent(app, AccountingMainActivity::class.java).putExtra("simha_tractor_id", 7)).setup().get()
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcv)
        assertTrue(waitUntil { rowShowing(list, R.id.name_text, "Mahesh")?.let { textOf(it, R.id.email_text) } == "Given ₹200" })
        val row = rowShowing(list, R.id.name_text, "Mahesh")!!
        assertEquals("9876500001", textOf(row, R.id.phone_text))
        assertEquals("Received ₹500", textOf(row, R.id.job_text))
    }

    /** A person's ledger: a reminder's row in the timeline shows its text and when it is due. */
    @Test
    fun timelineShowsEachRemindersTextAndTime() {
        store(PeopleActivity().apply {
            activityId = "tl-rem"; channelId = "ch-1"; activityType = "reminder"; activityTs = "2024-03-05 10:00:00"
            reminder = Reminder().apply { remindTs = "2099-01-01 10:00:00"; comments = "collect 500" }
        })
        val chat = openChat()
        val list = chat.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_activity)
        assertTrue(waitUntil { rowShowing(list, R.id.title_text, "collect 500") != null })
        val due = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse("2099-01-01 10:00:00")
        assertEquals(java.text.SimpleDateFormat("dd MMM yyyy, hh.mm aaa", java.util.Locale.ENGLISH).format(due),
            textOf(rowShowing(list, R.id.title_text, "collect 500")!!, R.id.date_text))
    }

    private fun openChat(): AccountingChatActivity {
        val channel = PeopleChannel("ch-1", "Ramesh", "9876543210")
        val intent = Intent(app, AccountingChatActivity::class.java)
            .putExtra("intent_people_channel", channel)
            .putExtra("simha_tractor_id", 7)
        return Robolectric.buildActivity(AccountingChatActivity::class.java, intent).setup().get()
    }

    @Test
    fun ledgerOpensGivenAndTakenForms() {
        val chat = openChat()

        chat.findViewById<View>(R.id.btn_give).performClick()
        val given = shadowOf(chat).nextStartedActivity
        assertEquals(AddGivenActivity::class.java.name, given.component!!.className)
        assertEquals("ch-1", given.getStringExtra("intent_channel_id"))

        chat.findViewById<View>(R.id.btn_receive).performClick()
        val taken = shadowOf(chat).nextStartedActivity
        assertEquals(AddTakenActivity::class.java.name, taken.component!!.className)

        // The reminder icon is shown with its image, of some size once laid out, then tapped.
        val reminder = chat.findViewById<android.widget.ImageView>(R.id.iv_add_reminder)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reminder.drawable != null && reminder.isShown && reminder.width > 0 && reminder.height > 0)
        // The person's avatar is drawn at a small size, not the generated bitmap's.
        val avatar = bindingOf<databinding.AccountingChatBinding>(chat).avatar
        assertTrue(avatar.height in 1 until chat.window.decorView.height / 4)
        reminder.performClick()
        assertNotNull(shadowOf(chat).nextStartedActivity)
    }

    /** The person's ledger: the call button dials the person, the WhatsApp button shares the ledger's screenshot. */
    @Test
    fun chatCallsThePersonAndSharesTheLedgerOnWhatsApp() {
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.whatsapp"; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.whatsapp" } })
        val chat = openChat()
        chat.findViewById<View>(R.id.iv_call_btn).performClick()
        val dial = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9876543210", dial.dataString)

        chat.findViewById<View>(R.id.iv_whatsapp_btn).performClick()
        val share = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.whatsapp", share.`package`)
        val shot = share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(app.packageName + ".provider", shot.authority)
        assertTrue(java.io.File(app.externalCacheDir, "rental_screenshots").listFiles()!!.single().length() > 0)
    }

    /** The phone's pictures (MediaStore) as the photo picker reads them: one photo. */
    class OnePhotoProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media._ID)).apply { addRow(arrayOf<Any>(path, 1)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        companion object { var path = "" }
    }

    /** Money given with a photo picked in the photo picker: stored, the photo uploaded to the blob store, the entry sent with its url. */
    @Test
    fun moneyGivenWithAPhotoUploadsThePhotoAndSendsItsUrl() {
        com.microsoft.azure.storage.blob.CloudBlob.httpClient = NetworkUtils.createHttpClient(app, false)
        OnePhotoProvider.path = java.io.File(app.filesDir, "receipt.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.absolutePath
        Robolectric.buildContentProvider(OnePhotoProvider::class.java).create(MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(app, AddGivenActivity::class.java).putExtra("intent_channel_id", "ch-photo")
        val given = Robolectric.buildActivity(AddGivenActivity::class.java, intent).setup().get()
        val binding = bindingOf<AddGivenBinding>(given)
        binding.llAddPhoto.performClick()
        val toPicker = shadowOf(given).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectImageActivity::class.java, toPicker.intent).setup().get()
        val gallery = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_gallery)
        assertTrue(waitUntil { gallery.adapter?.itemCount == 1 })
        gallery.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        gallery.layout(0, 0, 1080, 1920)
        gallery.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(given).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        binding.actAmount.setText("300")
        binding.btnAddEntry.performClick()
        assertEquals(300, awaitEntry("ch-photo").amount)
        assertTrue(waitUntil { synchronized(server.state) { server.state.blobs["/prod/7/receipt.jpg"]?.size == 3 } })
        assertTrue(waitUntil { synchronized(server.state) { server.state.ledger("7").activities.values.any {
            it.optString("channel_id") == "ch-photo" && it.getJSONObject("activity_details").optString("image_url") == "prod/7/receipt.jpg" } } })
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
        val binding = bindingOf<ActivityAddTakenBinding>(activity)
        binding.phoneInput.setText("400")
        binding.nameInput.setText("ploughing")
        binding.saveButton.performClick()

        val entry = awaitEntry("ch-taken")
        assertEquals(400, entry.amount)
        assertEquals("income", entry.type)
        assertTrue(waitUntil { serverHasEntry("ch-taken") })
    }

    /** Amounts that are not whole rupees: the ledger forms flag the field instead of closing the app. */
    @Test
    fun ledgerFormsFlagAnAmountThatIsNotAWholeNumber() {
        val taken = Robolectric.buildActivity(AddTakenActivity::class.java,
            Intent(app, AddTakenActivity::class.java).putExtra("intent_channel_id", "ch-taken-dec")).setup().get()
        val takenForm = bindingOf<ActivityAddTakenBinding>(taken)
        takenForm.phoneInput.setText("12.5")
        takenForm.saveButton.performClick()
        assertEquals(app.getString(R.string.enter_amount), takenForm.phoneInput.error?.toString())

        val given = Robolectric.buildActivity(AddGivenActivity::class.java,
            Intent(app, AddGivenActivity::class.java).putExtra("intent_channel_id", "ch-given-dec")).setup().get()
        val givenForm = bindingOf<AddGivenBinding>(given)
        givenForm.actAmount.setText("12.5")
        givenForm.btnAddEntry.performClick()
        assertEquals(app.getString(R.string.enter_amount), givenForm.actAmount.error?.toString())

        // The edit screen flags it as it is typed, and saves once it is a whole number again.
        val entry = PeopleActivity().apply {
            activityId = "edit-dec"; channelId = "ch-edit-dec"; activityType = "transaction"; activityTs = "2024-03-05 10:00:00"
            transaction = Transaction().apply { type = "expense"; amount = 100; transactionDate = "2024-03-05"; workType = "others" }
        }
        store(entry)
        val edit = Robolectric.buildActivity(EditPeopleActivity::class.java,
            Intent(app, EditPeopleActivity::class.java).putExtra("transaction", entry).putExtra("intent_channel_id", "ch-edit-dec")).setup().get()
        val amount = bindingOf<TransactionFormBinding>(edit).firstEdit
        amount.setText("12.5")
        assertEquals(app.getString(R.string.enter_amount), amount.error?.toString())
        amount.setText("125")
        edit.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(waitUntil { awaitEntry("ch-edit-dec").amount == 125 })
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

        // The ledger home loses the network: it leaves the sync to WorkManager, which runs offlineSynWorker once the
        // network (and battery) constraints are met.
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(app,
            androidx.work.Configuration.Builder().setExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()).build())
        Robolectric.buildActivity(AccountingMainActivity::class.java,
            Intent(app, AccountingMainActivity::class.java).putExtra("simha_tractor_id", 7)).setup()
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(connectivity).setActiveNetworkInfo(online)
        val work = androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("worker_sync_single").get().single()
        androidx.work.testing.WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)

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

    /** The edit screen's delete, confirmed in its dialog: the entry is marked deleted in Room and on the server. */
    @Test
    fun deletingAnEntryMarksItDeletedInRoomAndOnTheServer() {
        val entry = PeopleActivity().apply {
            activityId = "del-1"; channelId = "ch-del"; activityType = "transaction"; activityTs = "2024-03-05 10:00:00"; source = "app"
            transaction = Transaction().apply { type = "expense"; amount = 100; transactionDate = "2024-03-05"; workType = "others" }
        }
        store(entry)
        synchronized(server.state) { server.state.ledger("7").activities["del-1"] = ActivityJsonMapper.toJson(entry) }

        val intent = Intent(app, EditPeopleActivity::class.java).putExtra("transaction", entry).putExtra("intent_channel_id", "ch-del")
        val activity = Robolectric.buildActivity(EditPeopleActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.tv_delete_transaction).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<View>(R.id.negative_button).performClick()

        assertTrue(waitUntil { synchronized(server.state) { server.state.ledger("7").activities["del-1"]!!.optBoolean("deleted") } })
        val db = AccountingDatabase.getDatabase(app)
        assertTrue(waitUntil {
            var deleted = false
            val reader = Thread { db.query("SELECT isDeleted FROM PeopleActivity WHERE id = ?", arrayOf<Any>("del-1")).use { deleted = it.moveToFirst() && it.getInt(0) == 1 } }
            reader.start()
            reader.join()
            deleted
        })
    }

    /** Settings: clearing the accounting data empties the ledger's tables. */
    @Test
    fun clearingTheAccountingDataInSettingsEmptiesTheLedger() {
        store(PeopleActivity().apply {
            activityId = "clr-1"; channelId = "ch-clear"; activityType = "reminder"; activityTs = "2024-03-05 10:00:00"
            reminder = Reminder().apply { remindTs = "2099-01-01 10:00:00"; comments = "collect" }
        })
        awaitEntry("ch-clear")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.btn_clear_accounting).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val db = AccountingDatabase.getDatabase(app)
        assertTrue(waitUntil {
            var rows = -1
            val reader = Thread { db.query("SELECT COUNT(*) FROM PeopleActivity", null).use { it.moveToFirst(); rows = it.getInt(0) } }
            reader.start()
            reader.join()
            rows == 0
        })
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

    /** West of UTC the edit screen shows the entry's own day; a day picked in it is shown (and kept) as that day. */
    @Test
    fun theEditScreenShowsTheEntrysOwnDayInAnyTimeZone() {
        val zone = java.util.TimeZone.getDefault()
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
            val entry = PeopleActivity().apply {
                activityId = "edit-day"; channelId = "ch-edit-day"; activityType = "transaction"; activityTs = "2024-03-05 10:00:00"
                transaction = Transaction().apply { type = "expense"; amount = 100; transactionDate = "2024-03-05"; workType = "others" }
            }
            store(entry)
            val edit = Robolectric.buildActivity(EditPeopleActivity::class.java,
                Intent(app, EditPeopleActivity::class.java).putExtra("transaction", entry).putExtra("intent_channel_id", "ch-edit-day")).setup().get()
            val date = bindingOf<TransactionFormBinding>(edit).autoCompleteField
            assertEquals("05 Mar, 2024", date.text.toString())
            // A zone whose day is not UTC's day right now (12 hours either side), then today is picked.
            val utcHour = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY)
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(if (utcHour < 12) "Etc/GMT+12" else "Etc/GMT-12"))
            date.performClick()
            (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(java.util.Date()), date.text.toString())
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // The row the list draws for it: the reminder's text and day.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("collect", textOf(row, R.id.title))
        val due = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse("2099-01-01 10:00:00")
        assertEquals(java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(due), textOf(row, R.id.date_text))
    }

    /**
     * The ledger home pulls the diesel and servicing expenses changed since its last pull (the time in the path as
     * yyyy/MM/dd/HH/mm/ss) into Room; an expense changed before that time is not sent again.
     */
    @Test
    fun ledgerHomePullsTheExpensesChangedSinceTheLastPull() {
        val now = System.currentTimeMillis()
        val utc = java.text.SimpleDateFormat(AppConstants.dateTimeFormat, java.util.Locale.ENGLISH).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        fun diesel(rupees: Int, litres: Int, edited: Long) = org.json.JSONObject().put("tractor_fk_id", 3).put("diesel_cost", rupees)
            .put("diesel_quantity", litres).put("expense_date", "2026-12-14").put("transaction_time", utc.format(edited)).put("is_deleted", false)
        synchronized(server.state) {
            server.state.table("expenses/diesel", "7").add(diesel(900, 10, now - 7_200_000))
            server.state.table("expenses/diesel", "7").add(diesel(2100, 23, now - 60_000))
            server.state.table("expenses/servicing", "7").add(org.json.JSONObject().put("tractor_fk_id", 3).put("servicing_cost", 2500)
                .put("servicing_desc", "oil change").put("servicing_date", "2026-12-14").put("transaction_time", utc.format(now - 60_000)).put("is_deleted", false))
        }
        UserPrefs.setFuelExpensePullSyncTime(app, now - 3_600_000)
        UserPrefs.setServiceExpensePullSyncTime(app, now - 3_600_000)

        Robolectric.buildActivity(AccountingMainActivity::class.java,
            Intent(app, AccountingMainActivity::class.java).putExtra("simha_tractor_id", 7)).setup()
        val db = com.caltalio.krishe.rental.AppDatabase.getDatabase(app)
        var fuel = listOf<ExpenseRecord>()
        var servicing = 0
        assertTrue(waitUntil {
            val reader = Thread { fuel = db.fuelExpenseDao().findModifiedSince(0); servicing = db.servicingExpenseDao().findModifiedSince(0).size }
            reader.start()
            reader.join()
            fuel.isNotEmpty() && servicing == 1
        })
        assertEquals(listOf(2100), fuel.map { it.quantity })
    }

    /** Ledger home, once closed: a later change to the campaigns it showed no longer reaches its views. */
    @Test
    fun ledgerHomeStopsFollowingCampaignsOnceClosed() {
        val screen = Robolectric.buildActivity(AccountingMainActivity::class.java,
            Intent(app, AccountingMainActivity::class.java).putExtra("simha_tractor_id", 7)).setup()
        val floating = screen.get().findViewById<View>(R.id.floating_view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, floating.visibility)
        screen.pause().stop().destroy()
        com.caltalio.android.sdk.cointech.CointechSdk.baseDb!!.child("live_tabs").child("7").child("t1")
            .setValue(mapOf("screen" to "home", "visible" to true, "campaign_type" to "fab_dialog"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, floating.visibility)
    }
}
