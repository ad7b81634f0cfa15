/*
 * Shows the accounting dashboard: a customer list with sort options, the receivable total (for
 * today or a picked date), the total effective amount, and entry points to add customers and
 * expenses. Setup waits for contacts permission; after that, init() fetches the DAOs and
 * preferences and registers LiveData observers whose emissions drive the text views and the
 * CustomerAdapter. All state sits in activity fields: the current customer LiveData (swapped when
 * the sort changes), the picked date that later receivable emissions reuse, and the onlyAccounting
 * flag that decides the toolbar, the menu and the adapter's mode. Deleting a customer writes local
 * changes and then starts a sync.
 */
package com.caltalio.krishe.rental.activities.newscreens.AccountingDashboard

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.airbnb.lottie.LottieAnimationView
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.activities.newscreens.AccountingCustomer.AccCustomerActivity
import com.caltalio.krishe.rental.activities.newscreens.PasscodeVerificationActivity
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.krishe.rentalpartner.R

import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

import app.sync.SyncManager

import app.dao.CustomerDao
import app.dao.CustomerDao.CustomerDisplay
import app.dao.FuelExpenseDao
import app.dao.ServicingExpenseDao
import app.dao.TransactionDao

import app.dialogs.AddCustomerDialog
import app.dialogs.AddDieselExpenseDialog
import app.dialogs.ServicingExpenseDialog

import app.permission.ContactsPermissionHelper
import app.remote2.AnalyticsLogger
import app.remote2.UiUtils
import app.remote2.UserPreferences

import app.ui.CustomerAdapter

import logging.Logger

/**
 * Activity whose views are bound by ButterKnife in onCreate; DAO, adapter and preference fields
 * stay unset until init() runs after a contacts permission grant.
 */
class AccDashboardActivity : BaseActivity() {

    /* ---------- Views ---------- */
    @BindView(R.id.rv_customers) lateinit var rvCustomers: RecyclerView
    /**
     * Holds the receivable line; it is written by the ledger observer and, after a date is picked,
     * by the date picker callback.
     */
    @BindView(R.id.tv_receivable_by_date) lateinit var tvReceivable: TextView
    @BindView(R.id.tv_dashboard_amount) lateinit var tvAmount: TextView
    @BindView(R.id.tv_dashboard_by_date) lateinit var tvByDate: TextView
    @BindView(R.id.fb_add) lateinit var floatingActionButton: FloatingActionButton
    @BindView(R.id.chip_sort) lateinit var chipSort: Chip
    @BindView(R.id.no_internet_layout) lateinit var noInternetLayout : ConstraintLayout
    @BindView(R.id.tv_no_internet_desc) lateinit var noInternetDes :TextView
    @BindView(R.id.lottie_down_arrow) lateinit var lottieAnimationView: LottieAnimationView

    /* ---------- DAOs ---------- */
    private lateinit var customerDao: CustomerDao
    private lateinit var ledgerDao: TransactionDao
    /**
     * Despite its name, this holds the servicing expense DAO; its observed total cost is passed to
     * the adapter as the receivable count.
     */
    private lateinit var receivableCountDao: ServicingExpenseDao
    /**
     * Holds the fuel expense DAO; its observed total cost is passed to the adapter as the total
     * count.
     */
    private lateinit var totalCountDao: FuelExpenseDao

    /* ---------- Adapter ---------- */
    private lateinit var customerAdapter: CustomerAdapter

    /* ---------- LiveData ---------- */
    private var customersLiveData: LiveData<List<CustomerDisplay>>? = null

    /* ---------- Dialogs ---------- */
    private var addCustomerDialog: AddCustomerDialog? = null

    /* ---------- Prefs ---------- */
    private var prefs: UserPreferences? = null
    /**
     * Read from the "IS_ONLY_ACCOUNTING" preference in init(); it controls the home-up button,
     * whether the options menu is inflated, and the adapter's mode.
     */
    private var onlyAccounting: Boolean = false

    /* ---------- Guards ---------- */
    private var firstResume = true

    /* ---------- Picked date ---------- */
    private var pickedDateMillis: Long? = null


    /* ================= Lifecycle ================= */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_acc_dashboard)
        ButterKnife.bind(this)

        // The screen is only set up once contacts permission is granted: by the answer to
        // request code 1, or on a later resume when it was granted in the system settings.
        ContactsPermissionHelper.requestContactsPermission(this, 1)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1 && grantResults.size > 0 &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // Everything is set up here instead of in onCreate, so the DAOs, prefs and observers
            // exist only after a grant; init() returns early when it already ran.
            init()
        }
    }

    override fun onResume() {
        super.onResume()

        // The first resume comes right after onCreate's permission request, so it is skipped;
        // later resumes check the permission and sync.
        if (firstResume) {
            firstResume = false
            return
        }

        /* Sync only if contacts permission exists */
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Reaching this point requires READ_CONTACTS; without it, the rationale dialog is
            // shown instead of syncing. A grant made in the system settings sets the screen up
            // here.
            init()
            // init() comes first because the sync here may update data that the observers
            // registered by init() display.
            SyncManager.getInstance(this).sync(false, true)
        } else {
            ContactsPermissionHelper.showRationaleDialog(this, true)
        }
    }

    /**
     * Callback from BaseActivity; it only toggles the no-internet banner and never reloads data.
     */
    override fun networkStateChanged(isConnected: Boolean) {
        if (isConnected) {
            noInternetLayout.visibility = View.GONE
        } else {
            noInternetLayout.visibility = View.VISIBLE
        }
    }

    /* ---------- Init & Bind ---------- */

    private fun init() {
        // customerDao serves as the marker that setup already ran; without this check, each resume
        // would register a second set of LiveData observers and click listeners.
        if (::customerDao.isInitialized) return

        customerDao =
            AppDatabase.getDatabase(applicationContext).customerDao()
        ledgerDao =
            AppDatabase.getDatabase(applicationContext).transactionDao()
        receivableCountDao =
            AppDatabase.getDatabase(applicationContext).servicingExpenseDao()
        totalCountDao =
            AppDatabase.getDatabase(applicationContext).fuelExpenseDao()

        prefs = UserPreferences.getInstance(this)
        // Read before initToolbar() and setupAdapter(), because both use onlyAccounting.
        onlyAccounting = prefs!!.getBoolean("IS_ONLY_ACCOUNTING", false)

        initToolbar()
        // setupAdapter() must run before anything calls customerAdapter, since it is where the
        // lateinit adapter is created.
        setupAdapter()
        observeLedger()
        bindListeners()

        // The flag is only set to true here; nothing else on this path depends on its previous
        // value.
        if (!prefs!!.getBoolean("IS_ACCOUNTING_VIDEO_LINK_SHOWN", false)) {

            prefs!!.putBoolean("IS_ACCOUNTING_VIDEO_LINK_SHOWN", true)
        }

        // The arrow toggles the no-internet description: when expanding, it shows the text and
        // turns 180 degrees; when collapsing, it hides the text and turns back to 0.
        lottieAnimationView.setOnClickListener {
            if (noInternetDes.visibility==View.VISIBLE) {
                noInternetDes.visibility = View.GONE
                UiUtils.fadeSlideView(noInternetDes, false)
                lottieAnimationView.rotation = 0f
            } else {
                noInternetDes.visibility = View.VISIBLE
                UiUtils.fadeSlideView(noInternetDes, true)
                lottieAnimationView.rotation = 180f
            }

        }
    }

    /* ---------- Toolbar ---------- */

    private fun initToolbar() {
        val title = getString(R.string.accounting_small)
        setTitle(title)

        // In accounting-only mode, the up arrow is not shown, because the dashboard acts as the
        // top screen.
        if (supportActionBar != null && !onlyAccounting) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    /* ---------- Listeners ---------- */

    private fun bindListeners() {

        floatingActionButton.setOnClickListener {
            AnalyticsLogger.logEventWithUserId(
                this,
                "app_addnewcustomer"
            )
            // A new dialog is created on each tap, and the field keeps only the newest one; the
            // fragment tag is the dialog class's simple name.
            addCustomerDialog = AddCustomerDialog.newInstance()
            addCustomerDialog!!.show(
                supportFragmentManager,
                addCustomerDialog!!::class.java.simpleName
            )
        }

        tvByDate.setOnClickListener { showDatePicker() }
        chipSort.setOnClickListener { showSortMenu() }
    }

    /* ---------- Ledger ---------- */

    private fun observeLedger() {

        // When a date has been picked, each emission is only a signal to recompute the total for
        // that date, and the emitted value is discarded; pickedDateMillis is never cleared here,
        // so this lasts until the activity is recreated.
        ledgerDao.observeTotalDueToday()
            .observe(this) { todayTotal ->
                val total = pickedDateMillis?.let { ledgerDao.computeTotalDueToday(it) } ?: todayTotal
                // A null total counts as 0 and negative totals show as 0; for example, -250 shows
                // as 0, and 1234567 is formatted as "1,234,567" with English grouping.
                val safe = if ((total ?: 0L) < 0) 0L else total ?: 0L

                val text =
                    NumberFormat.getNumberInstance(Locale.ENGLISH)
                        .format(safe)

                tvReceivable.text =
                    getString(R.string.dashboard_receivable, text)

                // Show the receivable amount in red
                val redText =
                    NumberFormat.getNumberInstance(Locale.ENGLISH)
                        .format(safe)
                val receivable = getString(R.string.dashboard_receivable, redText)
                val spannable = SpannableString(receivable)
                // The span runs from one character before the formatted number to the end of the
                // string, so it colours the number only when the resource string ends with it; for
                // "1,500" (5 characters), the last 6 characters turn red.
                spannable.setSpan(
                    ForegroundColorSpan(Color.RED),
                    receivable.length - redText.length - 1,
                    receivable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvReceivable.text = spannable
            }

        // Independent of the picked date: this always shows the overall effective amount, clamped
        // to 0 in the same way as the receivable.
        ledgerDao.observeTotalEffectiveAmount()
            .observe(this) { total ->
                val safe = if ((total ?: 0L) < 0) 0L else total ?: 0L

                val text =
                    NumberFormat.getNumberInstance(Locale.ENGLISH)
                        .format(safe)

                tvAmount.text =
                    getString(R.string.dashboard_default_amount, text)
            }

        // Default label; showDatePicker replaces it with the chosen date.
        tvByDate.text = getString(R.string.dashboard_default_by_date)
    }

    /* ---------- Adapter ---------- */

    private fun setupAdapter() {

        rvCustomers.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                getActivityContext()
            )

        // The adapter starts with a null list and receives rows only once the customer LiveData
        // emits; onlyAccounting is passed through so the adapter can vary its rows.
        customerAdapter = CustomerAdapter(
            this,
            null,
            object : CustomerAdapter.Listener {

                override fun onCustomerClick(customer: CustomerDisplay) {
                    val intent = Intent(
                        this@AccDashboardActivity.getActivityContext(),
                        AccCustomerActivity::class.java
                    )
                    // The whole CustomerDisplay goes to AccCustomerActivity under the "customer"
                    // key.
                    intent.putExtra("customer", customer)

                    // Scene transitions need API 21 (LOLLIPOP) or higher; older devices get a
                    // plain start.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val options =
                            ActivityOptions.makeSceneTransitionAnimation(
                                this@AccDashboardActivity.getActivityContext() as Activity
                            )
                        startActivity(intent, options.toBundle())
                    } else {
                        startActivity(intent)
                    }
                }

                override fun onAddDieselExpenseClick() {
                    val dialog = AddDieselExpenseDialog.newInstance()
                    dialog.show(
                        supportFragmentManager,
                        dialog.javaClass.simpleName
                    )
                }

                override fun onAddServicingExpenseClick() {
                    val dialog = ServicingExpenseDialog.newInstance()
                    dialog.show(
                        supportFragmentManager,
                        dialog.javaClass.simpleName
                    )
                }

                override fun onCustomerDelete(customer: CustomerDisplay) {
                    confirmDeleteCustomer(customer)
                }
            },
            onlyAccounting
        )

        receivableCountDao.observeTotalCost()
            .observe(this) {
                // A null total from the DAO counts as 0 before it reaches the adapter.
                customerAdapter.setReceivableCount(it ?: 0)
            }

        totalCountDao.observeTotalCost()
            .observe(this) {
                customerAdapter.setTotalCount(it ?: 0)
            }

        // The initial order is balance descending, the same query as sort option 6.
        observeCustomers(customerDao.observeDisplaysByBalanceDesc())
        rvCustomers.adapter = customerAdapter
    }

    private fun observeCustomers(
        liveData: LiveData<List<CustomerDisplay>>
    ) {
        // Detaches this activity from the previous query's LiveData, so only one ordering feeds
        // the adapter; otherwise an older ordering could overwrite the list whenever its data
        // changed.
        if (customersLiveData != null &&
            customersLiveData!!.hasObservers()
        ) {
            customersLiveData!!.removeObservers(this)
        }

        customersLiveData = liveData
        // The observer is tied to this activity's lifecycle, so it only delivers while the screen
        // is started.
        customersLiveData!!.observe(this) { list ->
            Logger.debug("Customer list %s ", list)
            updateCustomerList(list)
        }
    }

    fun updateCustomerList(list: List<CustomerDisplay>?) {
        // Null and empty lists both clear the adapter; RecyclerView visibility is left unchanged
        // in this branch.
        if (list == null || list.isEmpty()) {
            customerAdapter.setCustomers(ArrayList())
            return
        }
        rvCustomers.visibility = View.VISIBLE
        // The cast succeeds only when the DAO hands over a java.util.ArrayList at runtime; any
        // other List type throws ClassCastException here.
        customerAdapter.setCustomers(list as ArrayList<CustomerDisplay>)
    }

    /* ---------- Menu ---------- */

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated only in accounting-only mode, so logout, add tractor, the help
        // videos and support calls are reachable only there.
        if (onlyAccounting) {
            menuInflater.inflate(R.menu.menu_accounting, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else if (item.itemId == R.id.accounting_logout) {
            // Requires prefs, which init() sets; the !! throws if the menu is used before
            // permission setup has run.
            SettingsActivity.finishLogout(
                prefs!!,
                applicationContext,
                true,
                1
            )
        }else if (item.itemId==R.id.known_more_about_simha) {
           UtilityFunctions.openUrlInBrowser(this, "https://www.youtube.com/watch?v=KsY9d71ewwM")
        }else if (item.itemId==R.id.add_tractor){
            showAddTractorDialog()
        } else if (item.itemId==R.id.how_to_use_accounting){
            UtilityFunctions.openUrlInBrowser(this, "https://www.youtube.com/watch?v=DzDJmGiwFJw")
        }else if (item.itemId == R.id.call_support || item.itemId == R.id.call_support_extra) {
            val callIntent = Intent(Intent.ACTION_DIAL)
            val shp = PreferenceManager.getDefaultSharedPreferences(this)
            val supportNumber = shp.getString("support_number", "5550100123")
            callIntent.data = Uri.parse("tel:$supportNumber")
            startActivity(callIntent)
        }
        // Every item, handled or not, is reported as consumed.
        return true
    }

    private fun showAddTractorDialog(){
        val builder = AlertDialog.Builder(this)
        val view = View.inflate(this, R.layout.dialog_confirm_add_tractor, null)
        builder.setView(view)

        val btnOk = view.findViewById<Button>(R.id.btn_continue_add)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)

        val alertDialog: AlertDialog = builder.create()
        // Confirming starts passcode verification with "onlyAccounting" set to true; this listener
        // does not dismiss the dialog.
        btnOk.setOnClickListener { button: View? ->
            val intent = Intent(this, PasscodeVerificationActivity::class.java)
            intent.putExtra("onlyAccounting",true)
            startActivity(intent)

        }

        btnCancel.setOnClickListener { view ->
            alertDialog.dismiss()
        }
        alertDialog.show()
    }


    /* ---------- Delete ---------- */

    private fun confirmDeleteCustomer(customer: CustomerDisplay) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Delete Customer Record")
        builder.setMessage(
            "Deleting this Customer will update your transaction details, Do you want to delete? "
        )

        // Changes are written only when the network is up: the customer is flagged deleted, that
        // mobile's ledger rows are marked deleted with the current time, editTime is stamped, and
        // then a sync is started. Offline, only a toast is shown and nothing changes.
        builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->

            if (UtilityFunctions.isNetworkConnected(this@AccDashboardActivity)) {
                customer.isDeleted = true
                // Ledger rows are matched by the customer's mobile number, not by an id, so every
                // row with that number is marked.
                ledgerDao.markDeletedByMobile(
                    customer.mobile,
                    System.currentTimeMillis()
                )
                customer.editTime = System.currentTimeMillis()
                customerDao.updateCustomer(customer)

                SyncManager.getInstance(this@AccDashboardActivity)
                    .sync(true, false)

                dialog.dismiss()

            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.no_internet_snackbar),
                    Toast.LENGTH_SHORT
                ).show()
                dialog.dismiss()
            }
        }

        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }

        builder.create().show()
    }

    /* ---------- Sort ---------- */

    private fun showSortMenu() {
        // Item ids 1 to 6 also serve as display order; each id maps to one customer query in the
        // listener below.
        val popup = PopupMenu(getActivityContext(), chipSort)

        popup.menu.add(0, 1, 1, getString(R.string.menu_sort_amt_asc))
        popup.menu.add(0, 2, 2, getString(R.string.menu_sort_amt_desc))
        popup.menu.add(0, 3, 3, getString(R.string.menu_sort_name_asc))
        popup.menu.add(0, 4, 4, getString(R.string.menu_sort_name_desc))
        popup.menu.add(0, 5, 5, getString(R.string.menu_sort_due_today_asc))
        popup.menu.add(0, 6, 6, getString(R.string.menu_sort_due_today_desc))

        // The popup is shown before its listener is attached; this works because a click can only
        // arrive after this method returns.
        popup.show()

        popup.setOnMenuItemClickListener(
            PopupMenu.OnMenuItemClickListener { item ->

                when (item.itemId) {

                    // Every choice replaces the observed LiveData through observeCustomers, so the
                    // choice lasts until another is made; ids 5 and 6 map to the balance queries.
                    1 -> observeCustomers(customerDao.observeDisplaysByAmountAsc())

                    2 -> observeCustomers(customerDao.observeDisplaysByAmountDesc())

                    3 -> observeCustomers(customerDao.observeDisplaysByNameAsc())

                    4 -> observeCustomers(customerDao.observeDisplaysByNameDesc())

                    5 -> observeCustomers(customerDao.observeDisplaysByBalanceAsc())

                    6 -> observeCustomers(customerDao.observeDisplaysByBalanceDesc())
                }
                // Returning false reports the click as not consumed by this listener.
                false
            }
        )
    }

    /* ---------- Date Picker ---------- */

    private fun showDatePicker() {

        // The picker opens on the current date.
        val calendar = Calendar.getInstance()

        val dialog = DatePickerDialog(
            getActivityContext(),
            DatePickerDialog.OnDateSetListener {
                    _, year, month, day ->

                val cal = Calendar.getInstance()
                // The query gets 23:55:00 on the picked day; the month is zero-based, and the
                // millisecond field keeps the value from when the calendar was created.
                cal.set(year, month, day, 23, 55, 0)

                // This is a direct DAO call made on the thread running the date-set callback, not
                // a LiveData observer. The picked time is kept so that later observeTotalDueToday
                // emissions recompute the total for the same date.
                pickedDateMillis = cal.timeInMillis
                val total =
                    ledgerDao.computeTotalDueToday(cal.timeInMillis)
                // Negative totals show as 0, like in the ledger observer; this result comes
                // straight from the DAO without a null check.
                val safe = if (total < 0) 0L else total

                tvReceivable.text =
                    getString(
                        R.string.dashboard_receivable,
                        NumberFormat.getNumberInstance(Locale.ENGLISH)
                            .format(safe)
                    )

                // No zero padding is used, and the month is shifted to one-based; for example, day
                // 5 with month index 2 gives "5/3/" followed by the year.
                val date =
                    String.format(
                        Locale.ENGLISH,
                        "%d/%d/%d",
                        day,
                        month + 1,
                        year
                    )

                tvByDate.text =
                    getString(R.string.dashboard_by_date, date)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        dialog.show()
    }
}
