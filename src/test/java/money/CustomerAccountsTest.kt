package money

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import app.dao.CustomerDao
import app.remote2.AppConstants
import app.sync.SyncManager
import appserver.AppServer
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
import org.junit.Before
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Customer accounts: the dashboard (set up once the contacts permission is granted) lists the stored customers; a customer's
 * screen shows the customer; the sync pushes customers to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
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

    @Test
    fun dashboardListsCustomers() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val customer = Customer()
        customer.mobile = "9876543210"
        customer.mobileNumeric = 9876543210L
        customer.name = "Suresh"
        customer.editTime = System.currentTimeMillis()
        offMain { AppDatabase.getDatabase(app).customerDao().insertCustomer(customer) }

        val controller = Robolectric.buildActivity(AccDashboardActivity::class.java).setup()
        val dashboard = controller.get()
        dashboard.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val list = dashboard.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_customers)
        // The expense tiles row plus the stored customer(s).
        assertTrue(waitUntil { (list.adapter?.itemCount ?: 0) >= 2 })

    }

    @Test
    fun customerScreenShowsTheCustomer() {
        // The dashboard opens a stored customer.
        val stored = Customer()
        stored.mobile = "9123456780"
        stored.mobileNumeric = 9123456780L
        stored.name = "Mahesh"
        stored.editTime = System.currentTimeMillis()
        offMain { AppDatabase.getDatabase(app).customerDao().insertCustomer(stored) }
        val display = CustomerDao.CustomerDisplay()
        display.mobile = "9123456780"
        display.name = "Mahesh"
        display.totalAmountDue = 1500
        val intent = Intent(app, AccCustomerActivity::class.java).putExtra("customer", display)
        val activity = Robolectric.buildActivity(AccCustomerActivity::class.java, intent).setup().get()
        assertEquals("Mahesh", activity.findViewById<TextView>(R.id.tv_customer_name).text.toString())
        assertEquals("9123456780", activity.findViewById<TextView>(R.id.tv_customer_phone).text.toString())
    }

    @Test
    fun syncPushesCustomersToTheServer() {
        val server = AppServer.start()
        try {
            AppConstants.BASE_URL = server.baseUrl
            AppConstants.selectedIndex = 7
            app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0).edit().putInt("curr_usr_id", 7).commit()
            val customer = Customer()
            customer.mobile = "9000000001"
            customer.mobileNumeric = 9000000001L
            customer.name = "Gopal"
            customer.editTime = System.currentTimeMillis()
            offMain { AppDatabase.getDatabase(app).customerDao().insertCustomer(customer) }

            SyncManager.getInstance(app).sync(true, false)
            assertTrue(waitUntil { server.state.table("customers", "7").any { it.optString("mobile").endsWith("9000000001") } })
        } finally {
            server.stop()
        }
    }
}
