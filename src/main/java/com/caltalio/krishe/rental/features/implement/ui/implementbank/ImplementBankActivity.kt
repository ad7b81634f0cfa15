/*
 * Shows one dealer's implements from DealerViewModel. The status LiveData drives a progress dialog
 * or an error message. The company LiveData appends rows to dealerImplements, which DealerAdapter
 * shares by reference, and fills the header from the first row. Taps on the phone icon or the
 * number report the click, log an analytics event and open the dialer with dealerPhoneNumber,
 * which showDealers stores.
 */
package com.caltalio.krishe.rental.features.implement.ui.implementbank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.dealer.DealerAdapter
import app.dealer.DealerViewModel
import app.databinding.OrderDetailBinding
import app.remote2.ApiService
import app.remote2.AnalyticsLogger
import app.remote2.PhoneUtils
import app.remote2.UiUtils
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.models.RentalDealerImplement
import com.krishe.rentalpartner.R
import java.util.Locale
import api.ApiObserver

@Suppress("PrivatePropertyName")
class ImplementBankActivity : BaseActivity() {

    private lateinit var viewModel: DealerViewModel
    private lateinit var binding: OrderDetailBinding
    private lateinit var adapter: DealerAdapter
    private val dealerImplements: MutableList<RentalDealerImplement> = mutableListOf()
    /**
     * Only one dialog is tracked at a time, so showLoading dismisses any previous one before it
     * creates a new one.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * This is set only when the first row has a non-empty phone number.
     */
    private var dealerPhoneNumber: String? = null

    private fun observeViewModel() {
        viewModel.status.observe(this) { handleStatus(it) }
        viewModel.company.observe(this, this::showDealers)
    }

    private fun handleStatus(status: String?) {
        // Statuses are matched by substring, with "init" matched case-sensitively. For example,
        // "Loading implements" opens the dialog. "Success" only hides it. "Network error" hides
        // it, shows the text and hides the container.
        if (status != null && !status.contains("init")) {
            if (status.lowercase(Locale.getDefault()).contains("loading")) {
                showLoading(status)
            } else {
                hideLoading()
                if (!status.lowercase(Locale.getDefault()).contains("success")) {
                    binding.dateText.text = status
                    binding.container.visibility = View.GONE
                }
            }
        }
    }

    private fun showDealers(list: List<RentalDealerImplement>?) {
        if (list.isNullOrEmpty()) {
            binding.dateText.setText(R.string.no_implements_found)
            binding.container.visibility = View.GONE
            return
        }
        // Rows are appended to the list the adapter already holds, then the adapter is notified
        // and rebound to the layout.
        dealerImplements.addAll(list)
        adapter.notifyDataSetChanged()
        binding.detail = adapter
        // The title, phone and location in the header come only from the first row.
        val implement = list[0]
        binding.titleText.text = implement.dealerName

        binding.container.visibility = View.VISIBLE
        if (implement.dealerPhoneNumber?.isNotEmpty() == true) {
            binding.subtitleText.text = implement.dealerPhoneNumber
            dealerPhoneNumber = implement.dealerPhoneNumber
            binding.image.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.GONE
            binding.image.visibility = View.GONE
        }
        // This replaces the listener set in onCreate. After data arrives, a tap on the subtitle
        // dials through PhoneUtils without the click report or the analytics event.
        binding.subtitleText.setOnClickListener {
            onDealerPhoneClicked(implement, it)
        }
        if (implement.dealerLocation?.isNotEmpty() == true) {
            binding.statusText.text = implement.dealerLocation
        } else {
            // With no location, both amountText and statusText are hidden.
            binding.amountText.visibility = View.GONE
            binding.statusText.visibility = View.GONE
        }
    }

    private fun onDealerPhoneClicked(rentalDealerImplement: RentalDealerImplement, v: View) {
        PhoneUtils.dial(this, rentalDealerImplement.dealerPhoneNumber!!)
    }

    private fun callDealerFromBank(view: View?) {
        // The observer relies entirely on the interface's default callbacks
        ApiService.checkImplementBankClick(object : ApiObserver {}, this)
        AnalyticsLogger.logEventWithUserId(this, "app_implbankcall")
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$dealerPhoneNumber")))
    }

    private fun callDealerFromPhone(view: View?) {
        ApiService.checkImplementBankClick(object : ApiObserver {}, this)
        AnalyticsLogger.logEventWithUserId(this, "app_implbankcall")
        startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$dealerPhoneNumber")))
    }

    override fun showLoading(message: String) {
        // The current dialog is dismissed first so a new message replaces it rather than stacking
        // a second dialog.
        hideLoading()
        loadingDialog = UiUtils.createProgressDialog(message, this)
        loadingDialog!!.show()
    }

    override fun hideLoading() {
        // The reference is kept after dismissal, and dismiss is called only while the dialog is
        // showing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.implement_bank)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_implement_bank)
        viewModel = ViewModelProvider(this).get(DealerViewModel::class.java)
        adapter = DealerAdapter(dealerImplements)
        // Nested scrolling is turned off so the list scrolls with its enclosing layout rather than
        // on its own.
        binding.list.isNestedScrollingEnabled = false
        binding.detail = adapter
        binding.image.setOnClickListener {
            callDealerFromBank(it)
        }
        binding.subtitleText.setOnClickListener {
            callDealerFromPhone(it)
        }
        AnalyticsLogger.logEventWithUserId(this, "app_implbankopen")
        // The observers are registered last, after the adapter and click listeners exist, so
        // status and company updates have views and an adapter to write into.
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
