package money

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dao.CustomerDao
import app.remote2.AppConstants
import app.sync.SyncManager
import support.AppTest
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.DBModels.Customer
import com.caltalio.krishe.rental.activities.newscreens.AccountingCustomer.AccCustomerActivity
import com.caltalio.krishe.rental.activities.newscreens.AccountingDashboard.AccDashboardActivity
import com.krishe.rentalpartner.R
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import org.junit.Assert.assertEquals
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Customer accounts: the dashboard (set up once the contacts permission is granted) lists the stored customers; a customer's
 * screen shows the customer; the sync pushes customers to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerAccountsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The phone book of the test device: empty (the screens look customers' photos up in it). */
    class EmptyContactsProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(projection ?: arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Before
    fun phoneBook() {
        Robolectric.buildContentProvider(EmptyContactsProvider::class.java).create(ContactsContract.AUTHORITY)
    }

    /** Idles the main looper until the condition holds (background Room/HTTP work posts back to it), at most 10 s. */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun offMain(block: () -> Unit) {
        val worker = Thread(block)
        worker.start()
        worker.join()
    }

    /** The app acts for user id (as a login leaves it): the selected index and the stored user id. */
    private fun useAccount(id: Int) {
        AppConstants.selectedIndex = id
        app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0).edit().putInt("curr_usr_id", id).commit()
    }

    /** A customer stored in the ledger as the app stores one, off the main thread. */
    private fun storeCustomer(mobile: String, name: String) {
        val customer = Customer()
        customer.mobile = mobile
        customer.mobileNumeric = mobile.toLong()
        customer.name = name
        customer.editTime = System.currentTimeMillis()
        offMain { AppDatabase.getDatabase(app).customerDao().insertCustomer(customer) }
    }

    /** Reads from Room off the main thread, as Room requires. */
    private fun <T> read(block: () -> T): T {
        var result: T? = null
        offMain { result = block() }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * The dashboard (set up once the contacts permission is granted) adds a customer through its dialog (stored, listed,
     * pushed to the server); the customer's screen adds an amount to be received, which raises the balance.
     */
    @Test
    fun dashboardAddsACustomerWhoseTransactionRaisesTheBalance() {
        val server = AppTest.startServer()
        try {
            // An owner signs in through the app (the transaction form lists the owner's tractors).
            val uid = server.state.addUser("9123456789", "Ravi").id.toString()
            server.state.addTractor("9123456789", org.json.JSONObject().put("id", 3).put("make", "Sonalika").put("model", "DI 745")
                .put("name", "Blue"))
            AppTest.signIn(server, "9123456789")
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
            val dashboard = Robolectric.buildActivity(AccDashboardActivity::class.java).setup().get()
            dashboard.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))

            dashboard.findViewById<View>(R.id.fb_add).performClick()
            assertTrue(waitUntil { dashboard.supportFragmentManager.findFragmentByTag("AddCustomerDialog") != null })
            val dialog = dashboard.supportFragmentManager.findFragmentByTag("AddCustomerDialog")!!.requireView()
            dialog.findViewById<EditText>(R.id.et_customer_name).setText("Suresh")
            dialog.findViewById<EditText>(R.id.et_customer_phone).setText("9876543210")
            dialog.findViewById<View>(R.id.btn_submit).performClick()
            assertTrue(waitUntil { server.state.table("customers", uid).any { it.optString("mobile").endsWith("9876543210") } })

            val list = dashboard.findViewById<RecyclerView>(R.id.rv_customers)
            // The expense tiles row, then the customer.
            assertTrue(waitUntil { (list.adapter?.itemCount ?: 0) >= 2 })
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val toCustomer = shadowOf(dashboard).nextStartedActivity
            assertEquals(AccCustomerActivity::class.java.name, toCustomer.component!!.className)

            val customerScreen = Robolectric.buildActivity(AccCustomerActivity::class.java, toCustomer).setup().get()
            assertEquals("Suresh", customerScreen.findViewById<TextView>(R.id.tv_customer_name).text.toString())
            customerScreen.findViewById<View>(R.id.fb_add).performClick()
            assertTrue(waitUntil { customerScreen.supportFragmentManager.findFragmentByTag("AddTransactionDialog") != null })
            val txn = customerScreen.supportFragmentManager.findFragmentByTag("AddTransactionDialog")!!.requireView()
            txn.findViewById<View>(R.id.view_btn_to_receive).performClick()
            txn.findViewById<EditText>(R.id.et_amount).setText("700")
            txn.findViewById<View>(R.id.btn_submit).performClick()
            val dao = AppDatabase.getDatabase(app).customerDao()
            assertTrue(waitUntil { read { dao.getDisplayByMobile("9876543210") }?.totalAmountDue == 700L })

            // A payment of 200 received: the balance falls and the six-month chart shows it as this month's bar.
            customerScreen.findViewById<View>(R.id.fb_add).performClick()
            assertTrue(waitUntil { customerScreen.supportFragmentManager.findFragmentByTag("AddTransactionDialog")?.view != null })
            val paid = customerScreen.supportFragmentManager.findFragmentByTag("AddTransactionDialog")!!.requireView()
            paid.findViewById<View>(R.id.view_btn_received).performClick()
            paid.findViewById<EditText>(R.id.et_amount).setText("200")
            paid.findViewById<View>(R.id.btn_submit).performClick()
            assertTrue(waitUntil { read { dao.getDisplayByMobile("9876543210") }?.totalAmountDue == 500L })
            assertTrue(waitUntil { customerScreen.barChart.data?.dataSets?.single()?.values?.lastOrNull()?.let { it.x == 5f && it.y == 200f } == true })

            // The reminders: WhatsApp opens the customer's chat with the dues, SMS the message screen with the same text.
            shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
                packageName = "com.whatsapp"; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.whatsapp" } })
            customerScreen.findViewById<View>(R.id.iv_remind_whatsapp).performClick()
            val whatsApp = shadowOf(customerScreen).nextStartedActivity
            assertEquals("com.whatsapp", whatsApp.`package`)
            assertEquals("/+919876543210", whatsApp.data!!.path)
            val text = whatsApp.data!!.getQueryParameter("text")!!
            assertTrue(text, text.contains("500"))
            customerScreen.findViewById<View>(R.id.iv_remind_sms).performClick()
            val sms = shadowOf(customerScreen).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, sms.action)
            assertEquals("smsto:9876543210", sms.dataString)
            assertEquals(text, sms.getStringExtra("sms_body"))

            // The payment's row opens it in the dialog; its delete, confirmed, marks it deleted and the sync sends that.
            val rows = customerScreen.findViewById<RecyclerView>(R.id.rv_transaction)
            rows.measure(0, 0); rows.layout(0, 0, 1080, 5000)
            val received = (0 until rows.adapter!!.itemCount)
                .map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.item_tv_amount_received) }
                .single { it.visibility == View.VISIBLE }
            // The row shows the amount received.
            assertEquals("Received ₹200", received.text.toString())
            received.performClick()
            assertTrue(waitUntil { customerScreen.supportFragmentManager.findFragmentByTag("AddTransactionDialog")?.view != null })
            // SyncManager.sync starts nothing while a sync is in flight: the delete waits until the payment's has ended.
            val syncing = SyncManager::class.java.getDeclaredField("syncing").apply { isAccessible = true }
            assertTrue(waitUntil { syncing.get(SyncManager.getInstance(app)) == false })
            customerScreen.supportFragmentManager.findFragmentByTag("AddTransactionDialog")!!.requireView().findViewById<View>(R.id.btn_delete).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(waitUntil { server.state.table("transactions", uid).any { it.optLong("amount") == 200L && it.optBoolean("is_deleted") } })
        } finally {
            server.stop()
        }
    }

    /** The dashboard's expense tiles: a diesel and a servicing expense of the owner's tractor, stored and synced. */
    @Test
    fun expenseTilesStoreDieselAndServicingExpensesAndTheNextResumeSyncsThem() {
        val server = AppTest.startServer()
        try {
            val uid = server.state.addUser("9123456789", "Ravi").id.toString()
            server.state.addTractor("9123456789", org.json.JSONObject().put("id", 3).put("make", "Sonalika").put("model", "DI 745")
                .put("name", "Blue").put("simha_tractor", org.json.JSONObject().put("id", 7).put("device_pk", 41).put("name", "KT-41")))
            AppTest.signIn(server, "9123456789")
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
            val controller = Robolectric.buildActivity(AccDashboardActivity::class.java).setup()
            val dashboard = controller.get()
            dashboard.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
            val list = dashboard.findViewById<RecyclerView>(R.id.rv_customers)
            assertTrue(waitUntil { (list.adapter?.itemCount ?: 0) >= 1 })
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            val tiles = list.findViewHolderForAdapterPosition(0)!!.itemView

            tiles.findViewById<View>(R.id.tile_diesel_expense).performClick()
            assertTrue(waitUntil { dashboard.supportFragmentManager.findFragmentByTag("AddDieselExpenseDialog") != null })
            val diesel = dashboard.supportFragmentManager.findFragmentByTag("AddDieselExpenseDialog")!!.requireView()
            diesel.findViewById<EditText>(R.id.et_diesel_quantity).setText("20")
            diesel.findViewById<EditText>(R.id.et_diesel_cost).setText("1800")
            diesel.findViewById<EditText>(R.id.et_expense_date).setText("2026-12-14")
            diesel.findViewById<View>(R.id.btn_submit).performClick()

            tiles.findViewById<View>(R.id.tile_servicing_expense).performClick()
            assertTrue(waitUntil { dashboard.supportFragmentManager.findFragmentByTag("ServicingExpenseDialog") != null })
            val servicing = dashboard.supportFragmentManager.findFragmentByTag("ServicingExpenseDialog")!!.requireView()
            servicing.findViewById<EditText>(R.id.et_servicing_cost).setText("2500")
            servicing.findViewById<EditText>(R.id.et_servicing_description).setText("oil change")
            servicing.findViewById<EditText>(R.id.et_service_expense_date).setText("2026-12-14")
            servicing.findViewById<View>(R.id.btn_submit).performClick()

            val db = AppDatabase.getDatabase(app)
            assertEquals(3, read { db.fuelExpenseDao().findModifiedSince(0) }.single().deviceId)
            // The diesel tile totals the rupees paid.
            assertTrue(waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_diesel_expense_total)?.text == "₹ 1,800" })
            assertEquals(2500, read { db.servicingExpenseDao().findModifiedSince(0) }.single().cost)

            // Back on the dashboard, the sync sends both.
            controller.pause().resume()
            assertTrue(waitUntil { server.state.table("expenses/diesel", uid).isNotEmpty() && server.state.table("expenses/servicing", uid).isNotEmpty() })
        } finally {
            server.stop()
        }
    }

    /** Contacts allowed later in the system settings: back on the dashboard, it is set up and lists the customers. */
    @Test
    fun dashboardIsSetUpWhenContactsAreAllowedInTheSettings() {
        val server = AppTest.startServer()
        try {
            server.state.addUser("9123456789", "Ravi")
            AppTest.signIn(server, "9123456789")
            val controller = Robolectric.buildActivity(AccDashboardActivity::class.java).setup()
            val dashboard = controller.get()
            dashboard.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_DENIED))
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
            controller.pause().resume()
            val list = dashboard.findViewById<RecyclerView>(R.id.rv_customers)
            // The expense tiles row.
            assertTrue(waitUntil { (list.adapter?.itemCount ?: 0) >= 1 })
        } finally {
            server.stop()
        }
    }

    /** A customer's entry on a phone with no tractor list stored yet, with an amount in paise: stored in whole rupees. */
    @Test
    fun customerEntryWithoutStoredTractorsTakesAnAmountWithPaise() {
        val server = AppTest.startServer()
        try {
            useAccount(7)
            storeCustomer("9000000005", "Kiran")
            val dao = AppDatabase.getDatabase(app).customerDao()
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
            val intent = Intent(app, AccCustomerActivity::class.java).putExtra("customer", read { dao.getDisplayByMobile("9000000005") })
            val customerScreen = Robolectric.buildActivity(AccCustomerActivity::class.java, intent).setup().get()
            customerScreen.findViewById<View>(R.id.fb_add).performClick()
            assertTrue(waitUntil { customerScreen.supportFragmentManager.findFragmentByTag("AddTransactionDialog")?.view != null })
            val txn = customerScreen.supportFragmentManager.findFragmentByTag("AddTransactionDialog")!!.requireView()
            txn.findViewById<View>(R.id.view_btn_to_receive).performClick()
            txn.findViewById<EditText>(R.id.et_amount).setText("150.5")
            txn.findViewById<View>(R.id.btn_submit).performClick()
            assertTrue(waitUntil { read { dao.getDisplayByMobile("9000000005") }?.totalAmountDue == 150L })
        } finally {
            server.stop()
        }
    }

    /** The sync's pull of diesel and servicing expenses: each keeps the tractor it was spent on. */
    @Test
    fun syncPullsTheExpensesWithTheirTractor() {
        val server = AppTest.startServer()
        try {
            useAccount(7)
            val edited = java.text.SimpleDateFormat(AppConstants.dateTimeFormat, java.util.Locale.ENGLISH)
                .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(System.currentTimeMillis() - 60_000)
            synchronized(server.state) {
                server.state.table("expenses/diesel", "7").add(org.json.JSONObject().put("tractor_fk_id", 3).put("diesel_cost", 1800)
                    .put("diesel_quantity", 20).put("expense_date", "2026-12-14").put("transaction_time", edited).put("is_deleted", false)
                    .put("_received_at", System.currentTimeMillis()))
                server.state.table("expenses/servicing", "7").add(org.json.JSONObject().put("tractor_fk_id", 3).put("servicing_cost", 2500)
                    .put("servicing_desc", "oil change").put("servicing_date", "2026-12-14").put("transaction_time", edited).put("is_deleted", false)
                    .put("_received_at", System.currentTimeMillis()))
            }

            SyncManager.getInstance(app).sync(true, true)
            val db = AppDatabase.getDatabase(app)
            assertTrue(waitUntil { read { db.fuelExpenseDao().findModifiedSince(0).isNotEmpty() && db.servicingExpenseDao().findModifiedSince(0).isNotEmpty() } })
            assertEquals(3, read { db.fuelExpenseDao().findModifiedSince(0) }.single().deviceId)
            assertEquals(3, read { db.servicingExpenseDao().findModifiedSince(0) }.single().deviceId)
        } finally {
            server.stop()
        }
    }

    /** The dashboard's delete (long press, confirmed): the customer is marked deleted and the deletion reaches the server. */
    @Test
    fun dashboardDeletesACustomerAndSendsTheDeletion() {
        val server = AppTest.startServer()
        try {
            val uid = server.state.addUser("9123456789", "Ravi").id.toString()
            AppTest.signIn(server, "9123456789")
            storeCustomer("9000000003", "Hari")
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
            val dashboard = Robolectric.buildActivity(AccDashboardActivity::class.java).setup().get()
            dashboard.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
            val list = dashboard.findViewById<RecyclerView>(R.id.rv_customers)
            assertTrue(waitUntil { (list.adapter?.itemCount ?: 0) >= 2 })
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            // Only the expense tiles row is left.
            assertTrue(waitUntil { list.adapter!!.itemCount == 1 })
            assertTrue(waitUntil { server.state.table("customers", uid).any { it.optString("mobile").endsWith("9000000003") && it.optBoolean("is_deleted") } })
        } finally {
            server.stop()
        }
    }

    /** The twelve-hour SyncWorker (MyApplication's periodic work), run by WorkManager's test driver: a stored customer is pushed. */
    @Test
    fun syncWorkerPushesTheStoredCustomers() {
        val server = AppTest.startServer()
        try {
            useAccount(7)
            storeCustomer("9000000004", "Mohan")

            androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(app)
            val request = androidx.work.PeriodicWorkRequest.Builder(com.caltalio.krishe.rental.Services.SyncWorker::class.java, 12, java.util.concurrent.TimeUnit.HOURS).build()
            androidx.work.WorkManager.getInstance(app).enqueue(request).result.get()
            androidx.work.testing.WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(request.id)
            assertTrue(waitUntil { server.state.table("customers", "7").any { it.optString("mobile").endsWith("9000000004") } })
        } finally {
            server.stop()
        }
    }

    @Test
    fun syncPushesAndPullsCustomers() {
        val server = AppTest.startServer()
        try {
            useAccount(7)
            storeCustomer("9000000001", "Gopal")

            // A customer another phone of the same user added reaches this phone's Room.
            synchronized(server.state) {
                server.state.table("customers", "7").add(org.json.JSONObject().put("name", "Gita").put("mobile", 919000000002L)
                    .put("amount", 0).put("crops", "").put("area", 0).put("area_unit", "0").put("is_deleted", false)
                    .put("_received_at", System.currentTimeMillis()))
            }

            SyncManager.getInstance(app).sync(true, false)
            assertTrue(waitUntil { server.state.table("customers", "7").any { it.optString("mobile").endsWith("9000000001") } })
            val dao = AppDatabase.getDatabase(app).customerDao()
            assertTrue(waitUntil { read { dao.findByMobileNumeric(919000000002L) }?.name == "Gita" })
        } finally {
            server.stop()
        }
    }
}
