/*
 * Lists a dealer's orders for a chosen date, lets the user filter them, and drives the flow for
 * marking an order complete and recording its payment. Orders come from the view model's
 * filteredOrders into allOrders, and onFilterApplied rebuilds displayedOrders, the adapter's list,
 * from that copy. Status messages from the view model open and close the loading dialog. The final
 * messages continue the completion and payment steps through the shared selectedItem and
 * awaitingPayment fields. Implements are cached for the order sheet picker. paymentBinding and
 * paymentDialog are created in onCreate and reused by every payment step.
 */
package com.caltalio.krishe.rental.features.dealer.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.databinding.OrderCompleteBinding
import app.databinding.OrderPaymentBinding
import app.databinding.RecyclerFormBinding
import app.dealer.ui.DealerOrderSheet
import app.order.dialog.OrderFilterBottomSheet
import app.order.dialog.OrderFilterBottomSheet.OrderFilterType
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.dialogs.CalendarRangeDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem
import com.krishe.rentalpartner.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import dealer.order.DealerOrderAdapter
import dealer.order.DealerOrderViewModel
import ui.CalendarHost
import listeners.DealerOrderListener
import java.util.Locale

class DealerOrdersActivity:BaseActivity(), DealerOrderListener, DealerOrderSheet.OrderActionListener, CalendarHost, OrderFilterBottomSheet.OrderFilterListener {
    private lateinit var  viewModel: DealerOrderViewModel
    private lateinit var adapter: DealerOrderAdapter
    private var loadingDialog: AlertDialog? = null
    private lateinit var binding:RecyclerFormBinding
    private lateinit var paymentBinding:OrderPaymentBinding
    private lateinit var paymentDialog:AlertDialog
    private var selectedItem: DealerOrderItem? = null
    private var implementList: List<DealerImplement>? = null
    private lateinit var selectedDate:String
    /**
     * Starts as ALL_ORDERS, and onFilterClicked relies on it being non-null.
     */
    private var filter: OrderFilterType? = OrderFilterType.ALL_ORDERS
    /**
     * Set when a completion or payment update is pending, so that the next final status message
     * reopens paymentDialog once and then clears it.
     */
    private var awaitingPayment = false
    /**
     * True from onCreate until the first non-empty order list arrives. That first list sets the
     * date label and turns on dates in the adapter.
     */
    private var initialLoad = false


    /**
     * The adapter's backing list, always a filtered subset of allOrders.
     */
    private val displayedOrders:MutableList<DealerOrderItem> = ArrayList()
    /**
     * Unfiltered copy of the latest orders, which each filter change reads from.
     */
    private val allOrders:MutableList<DealerOrderItem> = ArrayList()

    private fun showCalendarDialog(dates: Collection<CalendarDay>) {
        CalendarRangeDialog(this, dates).show()
    }



    private fun onOrdersChanged(orders: List<DealerOrderItem?>?) {
        val list = orders?.filterNotNull()
        displayedOrders.clear()
        allOrders.clear()
        if (list != null && list.isNotEmpty()) {
            allOrders.addAll(list)
            displayedOrders.addAll(list)
            // Totals are computed over the full list, not the filtered view.
            viewModel.computeTotals(list.toMutableList())
            binding.formLayout.visibility = View.GONE
            // Reapplying the current filter rebuilds displayedOrders. It also sets formLayout
            // visibility again based on the filtered result.
            onFilterApplied(filter)
            if (initialLoad) {
                val today = TimeUtils2.getTodayFormatted("yyyy-MM-dd")
                // A first order dated today (yyyy-MM-dd) shows the "today" string. Any other date
                // is shown as day, month name and year.
                if (list[0].startDate == today) binding.autoCompleteFirst.setText(
                    getString(R.string.today)
                ) else {
                    val startDate = list[0].startDate!!
                    // Date parts are year, month, day
                    val dateParts = TimeUtils2.splitDateByDash(startDate)
                    // Converting each part with toInt drops leading zeros, so a day part of "05"
                    // is shown as 5.
                    binding.autoCompleteFirst.setText(
                        String.format(Locale.getDefault(), "%d %s %d",
                            dateParts[2].toInt(), TimeUtils2.getMonthName(
                                dateParts[1].toInt(), false), dateParts[0].toInt())
                    )
                }
            }
            // The flag is read before it is cleared, so dates are shown only for the first load.
            adapter.setShowDate(initialLoad)
            initialLoad = false
        } else {
            binding.formLayout.visibility = View.VISIBLE
        }
        adapter.notifyDataSetChanged()
        // This also closes the "Loading your orders..." dialog opened in onCreate.
        hideLoading()
    }

    // Progress messages keep the loading dialog open; final messages close it and continue the completion/payment flow
    private fun onStatusChanged(msg: String) {
        val loadingMsg = msg.lowercase(Locale.getDefault())
        // Messages containing "init" are ignored, leaving any loading dialog as it is.
        if (loadingMsg.contains("init")) return
        if (loadingMsg.contains("submitting") || loadingMsg.contains("cancelling") || loadingMsg.contains("deleting")) {
            showLoading(loadingMsg)
            return
        }
        hideLoading()
        // After a successful completion, the refilter moves the locally flagged item, and the
        // payment choice dialog opens for selectedItem.
        if (loadingMsg.contains("successfully marked")) {
            onFilterApplied(filter)
            showCompleteConfirmation(selectedItem)
        } else if (awaitingPayment) {
            awaitingPayment = false
            paymentDialog.show()
        }
        // The toast shows the lowercased message.
        Toast.makeText(this, loadingMsg, Toast.LENGTH_LONG).show()
    }

    private fun onImplementsChanged(implements: List<DealerImplement?>?) {
        // A null list stays null, and showImplementPicker requires it to be non-null.
        implementList = implements?.filterNotNull()
    }


    private fun observeChanges() {
        viewModel.filteredOrders.observe(this) { l ->
           onOrdersChanged(l)
        }

        viewModel.getMessage().observe(this) { msg ->
          onStatusChanged(msg)
            }

        viewModel.dealerImplements.observe(this) { implements ->
            onImplementsChanged(implements)
            }
    }

    private fun onAddImplementClicked(v:View) {
        val intent = Intent(this, DealerImplementActivity::class.java)
        startActivity(intent)
    }

    private fun onDateClicked(view: View) {
        showCalendarDialog(UtilityFunctions.toCalendarDays(viewModel.filterOptions))
    }


    private fun onFilterClicked(view:View) {
        OrderFilterBottomSheet(filter!!).show(supportFragmentManager, OrderFilterBottomSheet::class.java.simpleName)
    }


    private fun onPaymentDialogCancelled(view:View) {
        paymentDialog.dismiss()
    }

    override fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
    }

    override fun showLoading(message: String) {
        // Any open dialog is closed first, so only one progress dialog is referenced.
        hideLoading()
        loadingDialog = UiUtils.createProgressDialog(message, this)
        loadingDialog!!.show()
    }

    override fun showImplementPicker(item: DealerOrderItem?) {
        DealerOrderSheet (item!!,implementList!!).show(supportFragmentManager, DealerOrderSheet::class.java.simpleName)
    }

    override fun onDeleteConfirmed(item: DealerOrderItem) {
        viewModel.cancelOrder(item!!)
    }

    override fun onDeleteRequested( item: DealerOrderItem) {
        confirmCompletion(item)
    }


    /**
     * Confirming runs markCompleted for the item. Cancelling only dismisses the dialog.
     */
    private fun confirmCompletion(item: DealerOrderItem?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.confirmation))
        builder.setMessage(getString(R.string.order_mark_complete))
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) {
            dialog, id ->
            onCompletionCancelled(dialog, id)
        }
        builder.setPositiveButton(getString(R.string.confirm)
        ) {
            dialog, id ->
            markCompleted(item, dialog, id)
        }

        builder.show()
    }

    private fun markCompleted(
        item: DealerOrderItem?,
        dialog: DialogInterface,
        id: Int
    ) {
        // Remembered so onStatusChanged can show the payment confirmation for this order once the
        // success message arrives.
        selectedItem = item
        // The item is flagged and timestamped locally, in AppConstants.dateTimeFormat, before
        // being sent, so filters treat it as completed straight away.
        item!!.isCompleted = true
        item.completedAt =
            TimeUtils2.formatMillis(
                System.currentTimeMillis(),
                AppConstants.dateTimeFormat, true)
        viewModel.completeOrder(item)
        dialog.dismiss()
    }


    private fun onCompletionCancelled(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

    override fun onDateSelected(dialogInterface: DialogInterface, day: Int, month: Int, year: Int) {
        dialogInterface.dismiss()
        // Month and day are zero-padded to match the yyyy-MM-dd form of selectedDate. For example,
        // day 7 of month 3 gives year-03-07 here and "7 <month name> year" as the label.
        val date = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month, day)
        val dateText = String.format(Locale.getDefault(), "%d %s %d", day, TimeUtils2.getMonthName(month, false), year)
        // selectedDate is set only in onCreate, so "today" appears only when the picked date
        // matches it and it still equals the current date.
        val isTodaySelected = date == selectedDate
        if (isTodaySelected && selectedDate == TimeUtils2.getTodayFormatted("yyyy-MM-dd")) binding.autoCompleteFirst.setText(getString(R.string.today)
        ) else binding.autoCompleteFirst.setText(dateText)
        viewModel.setSelectedDate(date)
    }
    /**
     * Same steps as markCompleted, but with no dialog to close.
     */
    override fun markItemCompleted(item: DealerOrderItem?) {
        selectedItem = item
        item!!.isCompleted = true
        item.completedAt =
            TimeUtils2.formatMillis(
                System.currentTimeMillis(),
                AppConstants.dateTimeFormat, true)
        viewModel.completeOrder(item)
    }

    /**
     * Rebuilds displayedOrders from allOrders. "Pending" means completed but not yet paid. A null
     * filter falls into the else branch, which leaves the list empty and shows formLayout.
     */
    override fun onFilterApplied(selectedFilter: OrderFilterType?) {
        displayedOrders.clear()
        filter = selectedFilter
        when (filter) {
            OrderFilterType.ALL_ORDERS -> {
                binding.autoCompleteSecond.setText(
                    getString(R.string.all_orders)
                )
                displayedOrders.addAll(allOrders)
            }

            OrderFilterType.IN_COMPLETED_ORDERS -> {
                binding.autoCompleteSecond.setText(
                    getString(R.string.in_complete)
                )
                for (order in allOrders) {
                    if (!order.isCompleted) displayedOrders.add(order)
                }
            }

            OrderFilterType.COMPLETED_ORDERS -> {
                binding.autoCompleteSecond.setText(
                    getString(R.string.completed)
                )
                for (order in allOrders) {
                    if (order.isCompleted) displayedOrders.add(order)
                }
            }

            OrderFilterType.PENDING_ORDERS -> {
                binding.autoCompleteSecond.setText(
                    getString(R.string.pending)
                )
                for (order in allOrders) {
                    if (order.isCompleted && !order.isPaid) displayedOrders.add(order)
                }
            }

            else -> {}
        }
        adapter.notifyDataSetChanged()
        if (displayedOrders.isEmpty()) binding.formLayout.visibility = View.VISIBLE else binding.formLayout.visibility =
            View.GONE
    }

    fun updateOrder(item: DealerOrderItem?, isAdd: Boolean) {
        // isAdd chooses between creating and updating the order in the view model.
        if (isAdd) viewModel.createOrder(item!!) else viewModel.updateOrder(item!!)
    }


    private fun showCompleteConfirmation(item: DealerOrderItem?) {
        // Set before the choice dialog opens, so a later final status message will bring up
        // paymentDialog.
        awaitingPayment = true
        paymentBinding.setBillAmount(item!!.billAmount)
        // A new completion view and dialog are built on every call.
        val binding:OrderCompleteBinding = OrderCompleteBinding.inflate(layoutInflater,null,false)
        val dialog = AlertDialog.Builder(this)
            .setView(binding.getRoot()).create()

        // Tapping the root layout takes the cash path, which shows the payment dialog immediately.
        binding.rootLayout.setOnClickListener {
            v->
            onCashPaymentClicked(dialog,v)
        }

        // Tapping the content layout records the payment. The payment dialog then waits for the
        // update's status message.
        binding.contentLayout.setOnClickListener {
            v->
            onPaymentConfirmed(item,dialog,v)
        }
        dialog.show()

    }


    private fun onCashPaymentClicked(dialog:AlertDialog,v: View) {
        dialog.dismiss()
        paymentBinding.setPaymentMode(1)
        paymentDialog.show()
    }

    private fun onPaymentConfirmed(item:DealerOrderItem, dialog:AlertDialog, view:View) {
        item.isPaid = true
        item.paidAt =
            TimeUtils2.formatMillis(
                System.currentTimeMillis(),
                AppConstants.dateTimeFormat, true)

        updateOrder(item, false)
        dialog.dismiss()
        // The payment mode is set after the update is requested, before the status reply reopens
        // paymentDialog.
        paymentBinding.setPaymentMode(2)

    }

    override fun onSubmitRequested(item: DealerOrderItem) {
        // Marks the order paid, stamps the time and sends the update. The payment dialog is shown
        // when the next final status message arrives.
        awaitingPayment = true
        item!!.isPaid = true
        item.paidAt = TimeUtils2.formatMillis(System.currentTimeMillis(),
            AppConstants.dateTimeFormat, true
        )
        updateOrder(item, false)
        paymentBinding.setPaymentMode(2)
        paymentBinding.setBillAmount(item.billAmount)
    }



    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val title: CharSequence = SpannableStringBuilder(getString(R.string.order))
        (title as SpannableStringBuilder).setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setTitle(title)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dealer_orders)
        if(supportActionBar!=null){
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        viewModel = ViewModelProvider(this).get(DealerOrderViewModel::class.java)
        adapter = DealerOrderAdapter(this,displayedOrders, this)
        binding.setAdapter(adapter)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        binding.setCanSubmit(false)
        // The loading dialog opens before observing, and onOrdersChanged closes it.
        showLoading("Loading your orders...")
        observeChanges()
        initialLoad = true

            binding.submitButton.setOnClickListener {
                v->
                onAddImplementClicked(v)
            }
        binding.autoCompleteFirst.setOnClickListener {
            v->
            onDateClicked(v)
        }
        binding.autoCompleteSecond.setOnClickListener{
            v->onFilterClicked(v)
        }

        // Today's date is converted from AppConstants.slashDateFormat to yyyy-MM-dd and used as
        // the initial date filter.
        selectedDate = TimeUtils2.convertDateFormat(TimeUtils2.getTodayDate(),
            AppConstants.slashDateFormat, "yyyy-MM-dd")
        viewModel.resetDateFilter(selectedDate)

        paymentBinding = OrderPaymentBinding.inflate(layoutInflater, null, false)
        // Built once here and reused, shown by onStatusChanged and onCashPaymentClicked.
        paymentDialog = AlertDialog.Builder(this).setView(paymentBinding.getRoot()).create()
        paymentBinding.closeButton.setOnClickListener {
            v->
            onPaymentDialogCancelled(v)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Range selections from the calendar are ignored; only onDateSelected changes the date.
     */
    override fun onDatesSelected(dialogInterface: DialogInterface, dates: MutableList<CalendarDay>?) {
    }
}
