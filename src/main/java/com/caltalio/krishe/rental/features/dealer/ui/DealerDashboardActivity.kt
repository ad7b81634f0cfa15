package com.caltalio.krishe.rental.features.dealer.ui

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityDealerDashboardBinding
import app.remote2.AppConstants
import app.remote2.UiUtils
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem
import com.krishe.rentalpartner.R
import dealer.order.DealerOrderAdapter
import dealer.order.DealerOrderViewModel
import listeners.DealerOrderListener
import java.util.Calendar
import java.util.Locale

/**
 * The dealer's home, reached after a dealer's login (splash, OTP screen, deep links) and after a
 * booking is saved: the bookings of one day (today and later until a date is picked), and the
 * ways into the dealer's parts — add a booking, all bookings, the dealer's implements.
 */
class DealerDashboardActivity : BaseActivity(), DealerOrderListener {

    private lateinit var binding: ActivityDealerDashboardBinding
    private lateinit var viewModel: DealerOrderViewModel
    private lateinit var adapter: DealerOrderAdapter
    private var loadingDialog: AlertDialog? = null
    private val orders: MutableList<DealerOrderItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.title_home))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dealer_dashboard)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(DealerOrderViewModel::class.java)
        adapter = DealerOrderAdapter(this, orders, this)
        binding.setModel(adapter)

        // The booking saved by AddImplBookingActivityV2 comes back here under "dealer_order".
        val savedOrder = intent.getSerializableExtra("dealer_order") as DealerOrderItem?
        if (savedOrder != null) {
            Toast.makeText(this, getString(R.string.message_request_success), Toast.LENGTH_SHORT).show()
        }

        viewModel.filteredOrders.observe(this) { list -> onOrdersChanged(list) }
        viewModel.getMessage().observe(this) { msg -> onStatusChanged(msg) }
        viewModel.resetDateFilter(null)
        binding.searchInput.setText(getString(R.string.today))

        binding.searchInput.setOnClickListener { pickDate() }
        // A booking starts from the implement to book (AddImplBookingActivityV2 needs it).
        findViewById<View>(R.id.add_booking_dealer_btn).setOnClickListener {
            startActivity(Intent(this, DealerImplementActivity::class.java))
        }
        findViewById<View>(R.id.iv_truck).setOnClickListener {
            startActivity(Intent(this, DealerImplementListActivity::class.java))
        }
        binding.emptyText.setOnClickListener { openAllOrders() }
        binding.clearIcon.setOnClickListener { openAllOrders() }
    }

    private fun onOrdersChanged(list: List<DealerOrderItem?>?) {
        orders.clear()
        list?.filterNotNull()?.let { orders.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    private fun onStatusChanged(msg: String) {
        val text = msg.lowercase(Locale.getDefault())
        if (text.contains("init")) return
        if (text.contains("submitting") || text.contains("cancelling") || text.contains("deleting")) {
            showLoading(msg)
            return
        }
        hideLoading()
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    private fun pickDate() {
        val today = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            // DatePickerDialog's month is 0-based; the bookings store yyyy-MM-dd.
            val date = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day)
            if (date == TimeUtils2.getTodayFormatted("yyyy-MM-dd")) {
                binding.searchInput.setText(getString(R.string.today))
            } else {
                binding.searchInput.setText(
                    String.format(Locale.getDefault(), "%d %s %d", day, TimeUtils2.getMonthName(month + 1, false), year)
                )
            }
            viewModel.setSelectedDate(date)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun openAllOrders() {
        startActivity(Intent(this, DealerOrdersActivity::class.java))
    }

    // A booking row opens the booking form in edit mode.
    override fun showImplementPicker(item: DealerOrderItem?) {
        val intent = Intent(this, AddImplBookingActivityV2::class.java)
        intent.putExtra("order_item", item)
        startActivity(intent)
    }

    override fun markItemCompleted(item: DealerOrderItem?) {
        item!!.isCompleted = true
        item.completedAt =
            TimeUtils2.formatMillis(System.currentTimeMillis(), AppConstants.dateTimeFormat, true)
        viewModel.completeOrder(item)
    }

    override fun showLoading(message: String) {
        hideLoading()
        loadingDialog = UiUtils.createProgressDialog(message, this)
        loadingDialog!!.show()
    }

    override fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
    }
}
