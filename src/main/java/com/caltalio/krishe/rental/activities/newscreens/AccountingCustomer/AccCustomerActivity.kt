/*
 * Shows one customer's accounting screen: profile details, amounts due, a transaction list and a
 * six-month bar chart. It also records transaction changes made in the add/edit dialog. onCreate
 * binds the views, gets both DAOs and wires the click listeners. populateCustomer then reads the
 * customer from the intent and subscribes to live transaction and customer data, and
 * loadMonthlyGraph subscribes to monthly totals. customerDisplay and reminderText are shared
 * state: the customer observer refreshes both, and the WhatsApp and SMS buttons read them at click
 * time. Create and update callbacks write to the DAOs on a background thread and then request a
 * sync; delete runs on the calling thread.
 */
package com.caltalio.krishe.rental.activities.newscreens.AccountingCustomer

import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.dao.CustomerDao
import app.dao.TransactionDao
import app.dialogs.AddTransactionDialog
import logging.Logger
import app.helpers.WhatsAppShareHelper
import listeners.TransactionActionListener
import app.ui.TransactionListAdapter
import json.JsonParser
import app.sync.SyncManager
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.DBModels.Customer
import com.caltalio.krishe.rental.DBModels.Transaction
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.models.OrderItem
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.krishe.rentalpartner.R
import java.io.IOException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors

class AccCustomerActivity : BaseActivity(), AddTransactionDialog.TransactionListener,
        TransactionActionListener {

    /**
     * Set from the "customer" intent extra and then replaced by each emission of the customer
     * observer. When the extra is missing it stays null, and populateCustomer and loadMonthlyGraph
     * do nothing further.
     */
    private var customerDisplay: CustomerDao.CustomerDisplay? = null
    private var transactionDialog: AddTransactionDialog? = null

    @BindView(R.id.iv_profile)
    lateinit var ivProfile: ImageView
    @BindView(R.id.tv_customer_name)
    lateinit var tvCustomerName: TextView
    @BindView(R.id.tv_customer_phone)
    lateinit var tvCustomerPhone: TextView
    @BindView(R.id.tv_customer_due_today)
    lateinit var tvCustomerDueToday: TextView
    @BindView(R.id.tv_customer_amount)
    lateinit var tvCustomerAmount: TextView
    @BindView(R.id.fb_add)
    lateinit var fb_add: FloatingActionButton
    @BindView(R.id.tv_crops_grown)
    lateinit var tvCropsGrown: TextView
    @BindView(R.id.tv_field_area)
    lateinit var tvFieldArea: TextView
    @BindView(R.id.iv_remind_whatsapp)
    lateinit var ivWhatsapp: ImageView
    @BindView(R.id.iv_remind_sms)
    lateinit var ivSms: ImageView

    @BindView(R.id.rv_transaction)
    lateinit var rvTransactions: RecyclerView
    @BindView(R.id.bar_chart)
    lateinit var barChart: BarChart
    @BindView(R.id.graph_card_view)
    lateinit var graphCardView: CardView

    private lateinit var transactionDao: TransactionDao
    private lateinit var customerDao: CustomerDao

    /**
     * Message sent by the WhatsApp and SMS buttons. It holds today's due and the total due, is
     * filled in populateCustomer and refreshed by the customer observer, and stays empty if no
     * customer was loaded.
     */
    private var reminderText = ""

    private fun initToolbar() {
        val title = getString(R.string.label_user_transactions)
        title?.let { setTitle(it) }

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    private fun populateCustomer(intent: Intent) {
        customerDisplay = intent.getSerializableExtra("customer") as CustomerDao.CustomerDisplay?
        Logger.debug("Customer data %s", JsonParser().toJson(customerDisplay))
        if (customerDisplay == null) {
            return
        }
        tvCustomerName.text = customerDisplay!!.name
        tvCustomerPhone.text = customerDisplay!!.mobile

        // The stored unit is an index into area_unit_options when it is all digits, so "2" picks
        // the third option. Empty or non-numeric values fall back to the first option.
        var areaUnit = resources.getStringArray(R.array.area_unit_options).get(0)
        if (!TextUtils.isEmpty(customerDisplay!!.areaUnits) && TextUtils.isDigitsOnly(customerDisplay!!.areaUnits)) {
            areaUnit = resources.getStringArray(R.array.area_unit_options).get(Integer.parseInt(customerDisplay!!.areaUnits!!))
        }
        // Area is shown with one decimal in the English locale followed by the unit name, so 2.5
        // gives "2.5" and 3 gives "3.0".
        val fieldArea = getString(R.string.cust_farm_area_placeholder,
                String.format(Locale.ENGLISH, "%.1f", customerDisplay!!.farmArea),
                areaUnit)
        tvFieldArea.text = fieldArea
        tvFieldArea.isSelected = true
        if (customerDisplay!!.crops != null && customerDisplay!!.crops != "") {
            tvCropsGrown.text = customerDisplay!!.crops
        } else {
            tvCropsGrown.text = resources.getString(R.string.dash)
        }
        tvCropsGrown.isSelected = true

        // Only positive totals are formatted with grouping, so 12500 shows as 12,500 inside the
        // amount string; zero or negative totals show a dash.
        if (customerDisplay!!.totalAmountDue > 0) {
            tvCustomerAmount.text = getString(R.string.item_default_amount,
                    NumberFormat.getNumberInstance(Locale.ENGLISH).format(customerDisplay!!.totalAmountDue))
        } else {
            tvCustomerAmount.text = resources.getString(R.string.dash)
        }

        // Today's outstanding figure is what is due today minus what has been paid so far. 500 due
        // and 200 paid gives 300 in the primary colour. 500 due and 600 paid gives -100, which is
        // shown as 0 in the subtitle colour, and the reminder then mentions 0 alongside the total
        // due.
        val amountDueToday = customerDisplay!!.amountDueToday - customerDisplay!!.amountPaidSoFar
        if (amountDueToday <= 0) {
            tvCustomerDueToday.text = getString(R.string.item_due_today_text,
                    NumberFormat.getNumberInstance(Locale.ENGLISH).format(0))
            tvCustomerDueToday.setTextColor(resources.getColor(R.color.accounting_sub_title_text))
            reminderText = getString(R.string.reminder_text, NumberFormat.getNumberInstance(Locale.ENGLISH).format(0),
                    NumberFormat.getNumberInstance(Locale.ENGLISH).format(customerDisplay!!.totalAmountDue)
            )
        } else {
            tvCustomerDueToday.text = getString(R.string.item_due_today_text,
                    NumberFormat.getNumberInstance(Locale.ENGLISH).format(amountDueToday))
            tvCustomerDueToday.setTextColor(resources.getColor(R.color.colorPrimary))
            reminderText = getString(R.string.reminder_text, NumberFormat.getNumberInstance(Locale.ENGLISH).format(amountDueToday),
                    NumberFormat.getNumberInstance(Locale.ENGLISH).format(customerDisplay!!.totalAmountDue)
            )
        }
        // Looks up the device contacts by mobile number on this thread and shows the photo of the
        // first match.
        loadProfileImage(findContactIds(customerDisplay!!))


        // Each emission of the transaction query replaces the adapter with a new one holding the
        // full list. The layout manager was already set in setupListeners.
        transactionDao.observeByPhoneNumber(customerDisplay!!.mobile).observe(this, Observer {
            rvTransactions.adapter = TransactionListAdapter(this, it as ArrayList<Transaction>)
        })

        // Keeps the amounts and reminderText current after transactions change the customer row.
        // It repeats the due logic above but leaves the name, phone, area and crops as first
        // shown.
        customerDao.observeDisplayByMobile(customerDisplay!!.mobile).observe(this, Observer {
            customerDisplay = it
            if (customerDisplay!!.totalAmountDue > 0) {
                tvCustomerAmount.text = getString(R.string.item_default_amount,
                        NumberFormat.getNumberInstance(Locale.ENGLISH).format(customerDisplay!!.totalAmountDue))
            } else {
                tvCustomerAmount.text = resources.getString(R.string.dash)
            }

            val amountDueToday = customerDisplay!!.amountDueToday - customerDisplay!!.amountPaidSoFar
            if (amountDueToday <= 0) {
                tvCustomerDueToday.text = getString(R.string.item_due_today_text,
                        NumberFormat.getNumberInstance(Locale.ENGLISH).format(0))
                tvCustomerDueToday.setTextColor(resources.getColor(R.color.accounting_sub_title_text))
                reminderText = getString(R.string.reminder_text, NumberFormat.getNumberInstance(Locale.ENGLISH).format(0),
                        NumberFormat.getNumberInstance(Locale.ENGLISH).format(customerDisplay!!.totalAmountDue)
                )
            } else {
                tvCustomerDueToday.text = getString(R.string.item_due_today_text,
                        NumberFormat.getNumberInstance(Locale.ENGLISH).format(amountDueToday))
                tvCustomerDueToday.setTextColor(resources.getColor(R.color.colorPrimary))
                reminderText = getString(R.string.reminder_text, NumberFormat.getNumberInstance(Locale.ENGLISH).format(amountDueToday),
                        NumberFormat.getNumberInstance(Locale.ENGLISH).format(customerDisplay!!.totalAmountDue)
                )
            }
        })

        // When the screen is opened from an order, the add-transaction dialog opens at once, with
        // the "order" extra passed to it.
        val fromOrderScreen = this.intent.getBooleanExtra("from_order_screen", false)
        if (fromOrderScreen) {
            val orderItem = this.intent.getSerializableExtra("order") as OrderItem?
            showAddTransactionDialog(customerDisplay, null, orderItem)
        }
    }

    private fun loadMonthlyGraph() {
        // The card starts hidden and only becomes visible once drawGraph receives a non-empty
        // list; with no customer it stays hidden.
        graphCardView.visibility = View.GONE
        // Requests monthly credit totals for this mobile and redraws the chart on every emission.
        customerDisplay?.let { customer ->
            transactionDao
                    .observeMonthlyCredits(customer.mobile, 6)
                    .observe(this, Observer { monthlyAmounts ->
                        runOnUiThread {
                            drawGraph(monthlyAmounts)
                        }
                    })
        }
    }

    private fun drawGraph(list: List<TransactionDao.MonthlyTotal>?) {
        Logger.info("Data size: %s", list?.size)
        if (list.isNullOrEmpty()) {
            Logger.info("Hiding Graph Card View!")
            graphCardView.visibility = View.GONE
            return
        }

        graphCardView.visibility = View.VISIBLE
        val barEntries = ArrayList<BarEntry>()
        val monthLabels = ArrayList<String>()

        val calendar = Calendar.getInstance()
        // Starting six months back and adding one month before each pass makes index 0 five months
        // ago and index 5 the current month.
        calendar.add(Calendar.MONTH, -6)
        val monthNameFormatter = SimpleDateFormat("MMM", Locale.getDefault())
        val currentYearFormatter = SimpleDateFormat("yyyy-MM", Locale.ENGLISH)
        // Bars are added only from the first month that has a non-zero amount
        var hasData = false
        for (month in 0..5) {
            calendar.add(Calendar.MONTH, 1)
            var amount = 0L
            for (item in list) {
                // Matches on the "yyyy-MM" key, so each MonthlyTotal.monthYear must use that form;
                // months with no match count as 0.
                if(item.monthYear == currentYearFormatter.format(calendar.time)) {
                    amount = item.amount
                    break
                }
            }
            if(amount != 0L) {
                hasData = true
            }
            if (hasData) {
                barEntries.add(BarEntry(month.toFloat(), amount.toFloat()))
            }
            // Labels are added for all six months even when a bar is skipped, so each bar's x
            // value still indexes its own label. With amounts only in months 3 and 5, bars exist
            // at 3, 4 (zero) and 5, and labels 0 to 5 all exist.
            monthLabels.add(monthNameFormatter.format(calendar.time))
        }
        val barDataSet = BarDataSet(barEntries, "BarDataSet")
        barDataSet.setColor(resources.getColor(R.color.accounting_accent))
        barDataSet.setValueTextSize(10f)
        barDataSet.setValueFormatter(AmountAxisFormatter())

        val barData = BarData(barDataSet)
        barData.setBarWidth(0.5f)

        val xAxis = barChart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        // Granularity 1 keeps the axis labels on whole month indexes, which MonthLabelFormatter
        // turns into month names.
        xAxis.setGranularity(1f)
        xAxis.setValueFormatter(MonthLabelFormatter(monthLabels))

        val yAxis = barChart.axisLeft
        yAxis.setDrawGridLines(false)
        yAxis.setDrawAxisLine(false)
        yAxis.setDrawLabels(false)
        // The Y axis starts at zero and draws no labels, so amounts appear only as bar values.
        yAxis.setAxisMinimum(0f)

        barChart.axisRight.setEnabled(false)
        barChart.legend.setEnabled(false)
        barChart.setDrawGridBackground(false)
        barChart.setTouchEnabled(false)
        barChart.description.setEnabled(false)
        barChart.animateY(2000)
        // The data is set before fitting the bars and invalidating, so the redraw uses the new
        // bars.
        barChart.setData(barData)

        barChart.setFitBars(true)
        barChart.invalidate()
    }

    private fun setupListeners() {
        // The layout manager must be in place before the transaction observer sets an adapter.
        val linearLayoutManager = LinearLayoutManager(getActivityContext())
        rvTransactions.layoutManager = linearLayoutManager

        fb_add.setOnClickListener {
            showAddTransactionDialog(customerDisplay, null, null)
        }

        // Both reminder buttons read customerDisplay and reminderText at click time, so they use
        // the latest values written by the customer observer.
        ivWhatsapp.setOnClickListener {
            WhatsAppShareHelper.openWhatsAppChat(this, customerDisplay!!.mobile, reminderText)
        }

        ivSms.setOnClickListener {
            UtilityFunctions.sendSms(reminderText, customerDisplay!!.mobile, this)
        }
    }

    private fun showAddTransactionDialog(customer: CustomerDao.CustomerDisplay?,
                                         transaction: Transaction?, item: OrderItem?) {
        // The same path serves new transactions (transaction null), edits from
        // onTransactionClicked, and order-based entries (item set).
        transactionDialog = AddTransactionDialog.newInstance(customer, transaction, item)
        transactionDialog!!.show(supportFragmentManager, transactionDialog!!.javaClass.simpleName)
    }

    private fun findContactIds(customer: Customer): ArrayList<String> {
        val contact_ids = ArrayList<String>()
        val cr = contentResolver
        // The mobile is passed as the LIKE pattern with no wildcards, so only numbers stored as
        // that same string match. A number saved with spaces or a country prefix is not found.
        val contactCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?",
                arrayOf<String>(customer.mobile),
                null)
        // One id is collected per matching phone row, so a contact with the number saved twice
        // appears twice; the order is whatever the provider returns.
        while (contactCur!!.moveToNext()) {
            val contact_id = contactCur.getString(
                    contactCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
            contact_ids.add(contact_id)
        }
        contactCur.close()
        return contact_ids
    }

    private fun loadProfileImage(contact_ids: ArrayList<String>) {
        // When no contact matches, or below when the contact has no photo, a grey-tinted default
        // icon is shown.
        if (contact_ids.size < 1) {
            ivProfile.setImageResource(R.drawable.ic_account_circle_30dp)
            ivProfile.setColorFilter(resources.getColor(R.color.quantum_grey300))
        } else {
            val contact_id = contact_ids[0]
            // An IOException is only printed, leaving whatever image the view already had.
            try {
                val inputStream = ContactsContract.Contacts
                        .openContactPhotoInputStream(contentResolver,
                                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                                        java.lang.Long.valueOf(contact_id)))

                if (inputStream != null) {
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    ivProfile.setImageBitmap(bitmap)
                    inputStream.close()
                } else {
                    ivProfile.setImageResource(R.drawable.ic_account_circle_30dp)
                    ivProfile.setColorFilter(resources.getColor(R.color.quantum_grey300))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    override fun onTransactionUpdated(transaction: Transaction?, customer: Customer?) {
        // Runs off the main thread on a one-task executor; shutdown lets the queued task finish
        // and then ends the thread. The edit time is stamped before saving, so both the update and
        // the following sync carry it.
        val executor = Executors.newSingleThreadScheduledExecutor()
        executor.execute {
            transaction!!.editTime = System.currentTimeMillis()
            transactionDao.updateTransaction(transaction)
            SyncManager.getInstance(this).syncData(true, false)
        }
        executor.shutdown()
    }

    override fun onTransactionClicked(transaction: Transaction?) {
        showAddTransactionDialog(customerDisplay, transaction, null)
    }

    override fun onTransactionCreated(transaction: Transaction?, customer: Customer?) {
        // Runs on a background executor like onTransactionUpdated. The customer's running total is
        // adjusted from the stored row before the transaction is inserted.
        val executor = Executors.newSingleThreadScheduledExecutor()
        executor.execute {
            val customerData = customerDao.getDisplayByMobile(transaction!!.mobile!!)
            if (customerData != null) {
                // A credit lowers the total due and is capped at it: due 1000 with credit 1500
                // gives -500, so effectiveAmount becomes -1000 and the total is set to 0. A sale
                // adds, so due 1000 with sale 300 gives 1300. Any other flag leaves the amount as
                // passed in, but the customer is still saved.
                if (transaction.flag.equals("CREDIT", true)) {
                    customer!!.amount = customerData.totalAmountDue - transaction.amount
                    if (customer.amount < 0L) {
                        transaction.effectiveAmount = -1 * customerData.totalAmountDue
                        customer.amount = 0
                    }
                } else if (transaction.flag.equals("SALE", true)) {
                    customer!!.amount = customerData.totalAmountDue + transaction.amount
                }
                customer!!.amountSign = "PLUS"
                customer.editTime = System.currentTimeMillis()
                customerDao.updateCustomer(customer)
            }
            transaction.editTime = System.currentTimeMillis()
            transactionDao.insertTransaction(transaction)
            SyncManager.getInstance(this).syncData(true, false)
        }
        executor.shutdown()
    }

    override fun onTransactionDeleted(transaction: Transaction?, customer: Customer?,
                                      markAsDeleted: Boolean) {
        // A soft delete passes the current time with the transaction's date-time and mobile to the
        // DAO's mark-deleted query, then syncs. A hard delete removes the row and makes no sync
        // call.
        if (markAsDeleted) {
            val now = System.currentTimeMillis()
            val dateTime = transaction!!.transactionDateTime
            transactionDao.markDeletedByDateTimeAndMobile(now, dateTime, transaction.mobile!!)
            SyncManager.getInstance(this).syncData(true, false)
        } else {
            transactionDao.deleteTransaction(transaction!!)
        }
    }

    /**
     * Order matters here: the DAOs must exist before populateCustomer subscribes to them, and
     * loadMonthlyGraph needs customerDisplay, which populateCustomer sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_acc_customer_transactions)
        ButterKnife.bind(this)

        customerDao = AppDatabase.getDatabase(applicationContext).customerDao()
        transactionDao = AppDatabase.getDatabase(applicationContext).transactionDao()

        setupListeners()
        initToolbar()
        populateCustomer(intent)
        loadMonthlyGraph()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes back to the previous screen, and the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
    }
}
