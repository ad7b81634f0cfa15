/*
 * Shows a dealer's rental orders for one date or a date range, filters them on the device, and
 * runs completion, payment and photo upload for single orders. onCreate binds the layout to an
 * OrderItemAdapter over displayedOrders and to OrdersViewModel, and observeChanges subscribes a
 * handler to each LiveData stream. Each handler turns a Resource's LOADING, SUCCESS or ERROR state
 * into the progress dialog, a toast, a reload or the next dialog. allOrders keeps the last list
 * the view model sent, and displayedOrders is the filtered copy the adapter draws. Completing an
 * order moves through a confirmation, then a cash-or-online choice, then the reused bill dialog,
 * with paymentPending and the view model's ledgerPending ordering those steps.
 */
package com.caltalio.krishe.rental.features.order.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.caltalio.krishe.rental.Utilities.TempImageFiles
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.activities.newscreens.AccountingCustomer.AccCustomerActivity
import com.caltalio.krishe.rental.features.dealer.ui.newui.DealerImplementActivity
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import com.caltalio.krishe.rental.models.OrderItem
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ReturnMode
import com.krishe.rentalpartner.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import resource.Resource
import app.databinding.OrderCompleteBinding
import app.databinding.ActivityOrdersBinding
import app.databinding.OrderPaymentBinding
import app.dao.CustomerDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.remote2.AppConstants
import app.remote2.AnalyticsLogger
import app.remote2.UiUtils
import app.remote2.UserPreferences
import app.order.dialog.ImageViewerDialog
import app.order.dialog.OrderItemBottomSheet
import app.order.dialog.OrderSuccessDialog
import org.threeten.bp.format.DateTimeFormatter
import app.components.ImagePickerHelper
import com.esafirm.imagepicker.features.createImagePickerIntent
import listeners.OnOrderItemClickListener
import ui.CalendarHost
import app.dialogs.AddCustomerDialog
import app.dialogs.CalendarRangeDialog
import app.dialogs.EditOrderDialog
import java.io.IOException
import java.util.Locale
import app.order.dialog.OrderFilterBottomSheet
import app.order.dialog.OrderFilterBottomSheet.OrderFilterType
import timber.log.Timber

class OrdersActivity : OrdersActivityBase(), OnOrderItemClickListener, EditOrderDialog.OrderSubmitListener,
	OrderItemBottomSheet.OrderActionListener, OrderFilterBottomSheet.OrderFilterListener, CalendarHost {

	/**
	 * Holds the same displayedOrders list instance, so the adapter is updated by mutating that
	 * list and then calling notifyDataSetChanged.
	 */
	private lateinit var adapter: OrderItemAdapter
	private lateinit var binding: ActivityOrdersBinding
	private var loadingDialog: AlertDialog? = null
	/**
	 * Set from the allImplements stream; onOrderClicked hands it to the order sheet with !!, so a
	 * tap needs the implements to have arrived.
	 */
	private var tractorImplements: List<TractorImplement>? = null

	/**
	 * A yyyy-MM-dd date the screen opened on: today, or the order_start_date extra. onDateSelected
	 * compares against it to decide whether to show the "today" label.
	 */
	private var startDate: String? = null
	/**
	 * Set when an order is marked paid online. The next acknowledge success, or the next status
	 * message that matches none of the known phrases, shows billDialog once and clears the flag.
	 */
	private var paymentPending = false

	/**
	 * Built once in onCreate and reused for every order; the payment mode and bill amount are set
	 * on this binding before billDialog is shown.
	 */
	private lateinit var billBinding: OrderPaymentBinding
	private lateinit var billDialog: AlertDialog

	/**
	 * True only when the screen opened without an ACTION extra. The first non-empty list then
	 * keeps the date label as it is, tells the adapter to show start dates, and clears the flag.
	 */
	private var initialLoad = false

	/**
	 * Remembers which order the image picker was opened for, across startActivityForResult, so the
	 * upload in onActivityResult can attach the photo to it.
	 */
	private var pendingOrder: OrderItem? = null
	private val viewModel: OrdersViewModel by viewModels()
	/**
	 * Reapplied after every new list except DATE_RANGE, because applying that filter reopens the
	 * calendar dialog.
	 */
	private var currentFilter: OrderFilterType? = OrderFilterType.ALL_ORDERS

	private val displayedOrders = mutableListOf<OrderItem>()
	private val allOrders = mutableListOf<OrderItem>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Makes the whole title bold by spanning its entire length.
		val builder = SpannableStringBuilder(getString(R.string.order))
		builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		title = builder
		binding = DataBindingUtil.setContentView(this, R.layout.activity_orders)
		if (supportActionBar != null) {
			supportActionBar!!.setDisplayHomeAsUpEnabled(true)
			supportActionBar!!.setDisplayShowHomeEnabled(true)
		}
		adapter = OrderItemAdapter(displayedOrders, this)
		binding.order = adapter
		binding.lifecycleOwner = this
		binding.viewModel = viewModel
		binding.setLoading(false)
		// Shown before the observers attach, so the first list delivered to handleOrderList is
		// what hides it.
		showLoading("Loading your orders...")
		observeChanges()

		binding.let {
			it.submitButton.setOnClickListener { v -> onAddOrderClicked(v) }
			it.statusInput.setOnClickListener { v -> onTodayClicked(v) }
			it.sortInput.setOnClickListener { v -> onDateFilterClicked(v) }
		}

		// Today's date is converted from the app's slash format into yyyy-MM-dd, the format the
		// order start dates are compared in.
		startDate = TimeUtils2.convertDateFormat(TimeUtils2.getTodayDate(), AppConstants.slashDateFormat, "yyyy-MM-dd")

		if (intent.hasExtra("ACTION")) {
			// With an ACTION extra the dealer preferences are saved first, and the screen opens on
			// the order_start_date extra instead of today.
			RentalHomeActivity.saveUserPrefs(UserPreferences.getDealerInstance(this))
			startDate = intent.getStringExtra("order_start_date")
			val date = TimeUtils2.getTodayFormatted("yyyy-MM-dd")

			// The label reads the "today" string only if the extra equals today's yyyy-MM-dd;
			// otherwise it shows the raw extra.
			binding.statusInput.setText(if (startDate == date) getString(R.string.today) else startDate)
			viewModel.updateOrderDate(startDate)

			// Category "5" with a non-zero system_order_id opens that order's sheet at once (unless
			// the system restored it with a rebuilt screen); this needs the order and the
			// implements list to be already loaded, because both are dereferenced with !!.
			if(intent.getStringExtra("CATEGORY") == "5" && intent.getIntExtra("system_order_id",0) != 0
				&& supportFragmentManager.findFragmentByTag(OrderItemBottomSheet::class.java.simpleName) == null){
				val orderItem = viewModel.getOrderItem(intent.getIntExtra("system_order_id",0))
				OrderItemBottomSheet(orderItem!!.extend(), viewModel.allImplements.value!!).show(supportFragmentManager, OrderItemBottomSheet::class.java.simpleName)
			}
		} else {
			// Without the extra, the view model is reset rather than given a date, and the first
			// list is treated as the initial load.
			initialLoad = true
			viewModel.resetStatus()
		}

		binding.noInternetLayout.ivExpand.setOnClickListener { v -> onNoInternetToggled(v) }

		// The bill dialog is inflated once here; its close button only dismisses it.
		billBinding = OrderPaymentBinding.inflate(layoutInflater, null, false)
		billDialog = AlertDialog.Builder(this).setView(billBinding.root).create()
		billBinding.closeButton.setOnClickListener { v -> onBillDialogDismissed(v) }
	}
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		//respond to menu item selection
		if (item.itemId == android.R.id.home) {
			// The toolbar's up arrow behaves like the back button; super still runs afterwards.
			onBackPressed()
		}
		return super.onOptionsItemSelected(item)
	}

	override fun networkStateChanged(isOnline: Boolean) {
		// The offline banner is hidden when the device is online and shown otherwise.
		if (isOnline) binding.noInternetLayout.noInternetContainer.visibility = View.GONE
		else binding.noInternetLayout.noInternetContainer.visibility = View.VISIBLE
	}

	override fun onDatesSelected(dialogInterface: DialogInterface, dates: MutableList<CalendarDay>?) {
		// The first and last entries are taken as the ends of the range, and the label shows them
		// as dd/MM/yy joined by a dash. A null or empty selection leaves the dates and label
		// unchanged, but the dialog is still dismissed.
		if (dates != null && dates.size > 0) {
			viewModel.setSelectedDates(dates)
			val start = dates[0].date
			val end = dates[dates.size - 1].date
			val formatter = DateTimeFormatter.ofPattern("dd/MM/yy", Locale.getDefault())
			val formattedDate = String.format(Locale.getDefault(), "%s - %s", start.format(formatter), end.format(formatter))
			binding.statusInput.setText(formattedDate)
		}

		dialogInterface.dismiss()
	}


	private fun showCalendarDialog(highlightedDates: Collection<CalendarDay>){
		// The extra true argument goes to CalendarRangeDialog only when AppConstants.firstLaunch
		// is set.
		if (AppConstants.firstLaunch) CalendarRangeDialog(this, highlightedDates, true).show()
		else CalendarRangeDialog(this, highlightedDates).show()
	}

	/**
	 * Messages are classified by substring. Any message containing "init" is ignored. Messages
	 * with the progress words show the loading dialog with their own text, and every other message
	 * hides it and is toasted. "successfully updated" reloads the current selection, but only
	 * under firstLaunch, using the range first, then the single date, then a reset. This is the
	 * same priority order used by handleOrderActionResult and onActivityResult. "successfully
	 * marked" reapplies the filter and opens the payment choice.
	 */
	private fun handleMessageState(msg:String?){
		msg?.let { message ->
			if (!message.contains("init")) {
				if (message.contains("submitting") ||
					message.contains("cancelling") ||
					message.contains("deleting")
				) {
					showLoading(message)
				} else {
					hideLoading()
					if (message.contains("successfully updated")) {
						if (AppConstants.firstLaunch){
							if (viewModel.getSelectedDates() != null && viewModel.getSelectedDates()!!.isNotEmpty()) viewModel.setSelectedDates(viewModel.getSelectedDates()!!)
							else if (viewModel.getSelectedDate() != null && viewModel.getSelectedDate()!!.isNotEmpty())viewModel.updateOrderDate(viewModel.getSelectedDate()!!)
							else viewModel.resetStatus()
						}

					} else if (message.contains("successfully marked")) {
						onFilterApplied(currentFilter)
						showBillDialog(viewModel.getSelectedOrder())
					} else {
						if (paymentPending){
							paymentPending = false
							billDialog.show()
						}

					}
					Toast.makeText(this@OrdersActivity, message, Toast.LENGTH_LONG).show()
				}
			}
		}
	}
	/**
	 * Moves the list to the order's start date and then shows the success dialog for that order's
	 * tractor.
	 */
	private fun handleSelectedOrder(orderItem: OrderItem?){
		viewModel.updateOrderDate(orderItem!!.startDate)
		this@OrdersActivity.openOrderDetail(this@OrdersActivity, orderItem)
	}

	private fun handleImplementsList(result: List<TractorImplement>?){
		tractorImplements = result
		// The implements also feed the adapter, which uses them when drawing rows.
		adapter.setTractorImplements(tractorImplements!!)
	}

	private fun handleOrderList(orderItems:List<OrderItem>?){
		// Both lists are cleared first, so each emission replaces the previous one and is not
		// appended to it.
		displayedOrders.clear()
		allOrders.clear()
		if (orderItems?.isNotEmpty() == true) {
			allOrders.addAll(orderItems)
			displayedOrders.addAll(orderItems)
			viewModel.calculateTotals(orderItems)
			// rootLayout serves as the empty state here: hidden when there are orders, shown when
			// there are none.
			binding.rootLayout.visibility = View.GONE

			if (!initialLoad) {
				// The label comes from the first order's yyyy-MM-dd start date. Splitting on
				// dashes gives index 0 year, 1 month and 2 day. The label is the day, the month
				// name and the year, and toInt drops a leading zero from the day, so day part "07"
				// prints as 7.
				if (orderItems[0].startDate == TimeUtils2.getTodayFormatted("yyyy-MM-dd")) binding.statusInput.setText(getString(R.string.today))
				else {
					val dateTime = TimeUtils2.splitDateByDash(orderItems[0].startDate!!)
					val formattedDate = String.format(Locale.getDefault(), "%d %s %d", dateTime[2].toInt(),
						TimeUtils2.getMonthName(dateTime[1].toInt(), false), dateTime[0].toInt())
					binding.statusInput.setText(formattedDate)
				}
			}
			// Read before initialLoad is cleared, so start dates are shown only for the first list
			// of a default load.
			adapter.setShowStartDate(initialLoad)
			initialLoad = false
			if (currentFilter != null && currentFilter != OrderFilterType.DATE_RANGE) onFilterApplied(currentFilter)
		} else {
			// On a null or empty list, allOrders has just been cleared, so the totals are computed
			// over nothing.
			viewModel.calculateTotals(allOrders)
			binding.rootLayout.visibility = View.VISIBLE
		}

		adapter.notifyDataSetChanged()
		hideLoading()
	}

	private fun handleOrderUpdateResult(resource: Resource<OrderItem>){
		// Used for _allMyOrderListLiveData. On success the returned order becomes the selected
		// one, the filter is reapplied so the row moves if needed, and the payment choice opens,
		// as for the "successfully marked" message.
		when (resource.status) {
			Resource.ResourceStatus.SUCCESS -> {
				hideLoading()
				viewModel.setSelectedOrder(resource.data)
				onFilterApplied(currentFilter)
				showBillDialog(viewModel.getSelectedOrder())
			}

			Resource.ResourceStatus.LOADING -> {
				showLoading(resource.message.toString())
			}

			Resource.ResourceStatus.ERROR -> {
				hideLoading()
				if (resource.message != null) {
					Toast.makeText(this@OrdersActivity, resource.message.toString(), Toast.LENGTH_LONG).show()
				}
			}

			else -> {}
		}
	}

	private fun handleOrderResult(resource: Resource<OrderItem>){
		// On success the list moves to the returned order's date and the tractor success dialog is
		// shown. On error the message is also logged.
		when (resource.status) {
			Resource.ResourceStatus.SUCCESS -> {
				hideLoading()
				val orderItem = resource.data!!
				viewModel.updateOrderDate(orderItem.startDate)
				openOrderDetail(this@OrdersActivity, orderItem)
			}

			Resource.ResourceStatus.LOADING -> {
				showLoading(resource.message.toString())
			}

			Resource.ResourceStatus.ERROR -> {
				hideLoading()
				Timber.i(resource.message.toString())
				if (resource.message != null) {
					Toast.makeText(this@OrdersActivity, resource.message.toString(), Toast.LENGTH_LONG).show()
				}
			}

			else -> {}
		}
	}

	/**
	 * Handles resultProperty: the progress dialog while loading, then a toast on success or error.
	 */
	private fun handleStatusResult(resource: Resource<*>){
		when (resource.status) {
			Resource.ResourceStatus.SUCCESS -> {
				hideLoading()
				Toast.makeText(this@OrdersActivity, resource.message.toString(), Toast.LENGTH_LONG).show()
			}

			Resource.ResourceStatus.LOADING -> {
				showLoading(resource.message.toString())
			}

			Resource.ResourceStatus.ERROR -> {
				hideLoading()
				if (resource.message != null) {
					Toast.makeText(this@OrdersActivity, resource.message.toString(), Toast.LENGTH_LONG).show()
				}
			}

			else -> {}
		}
	}

	/**
	 * Like handleStatusResult, except that success also shows the bill dialog once if an online
	 * payment was waiting for this acknowledgement.
	 */
	private fun handleAcknowledgeResult(resource: Resource<*>){
		when (resource.status) {
			Resource.ResourceStatus.SUCCESS -> {
				hideLoading()
				if (paymentPending) {
					paymentPending = false
					billDialog.show()
				}
				Toast.makeText(this@OrdersActivity, resource.message.toString(), Toast.LENGTH_LONG).show()
			}

			Resource.ResourceStatus.LOADING -> {
				showLoading(resource.message.toString())
			}

			Resource.ResourceStatus.ERROR -> {
				hideLoading()
				if (resource.message != null) {
					Toast.makeText(this@OrdersActivity, resource.message.toString(), Toast.LENGTH_LONG).show()
				}
			}

			else -> {}
		}
	}

	/**
	 * On success, under firstLaunch only, the current selection is reloaded, again in the order
	 * range, then single date, then reset, before the progress dialog is hidden.
	 */
	private fun handleOrderActionResult(resource: Resource<*>){
		when (resource.status) {
			Resource.ResourceStatus.SUCCESS -> {
				if (AppConstants.firstLaunch) {
					if (viewModel.getSelectedDates() != null && viewModel.getSelectedDates()!!.isNotEmpty()) viewModel.setSelectedDates(viewModel.getSelectedDates()!!)
					else if (viewModel.getSelectedDate() != null && viewModel.getSelectedDate()!!.isNotEmpty()) viewModel.updateOrderDate(viewModel.getSelectedDate()!!)
					else viewModel.resetStatus()
				}
				hideLoading()
				Toast.makeText(this@OrdersActivity, resource.message.toString(), Toast.LENGTH_LONG).show()
			}

			Resource.ResourceStatus.LOADING -> {
				showLoading(resource.message.toString())
			}

			Resource.ResourceStatus.ERROR -> {
				hideLoading()
				if (resource.message != null) {
					Toast.makeText(this@OrdersActivity, resource.message.toString(), Toast.LENGTH_LONG).show()
				}
			}

			else -> {}
		}
	}

	/**
	 * Used for _userOrderActionStatus; it behaves exactly like handleStatusResult.
	 */
	private fun handleErrorResult(resource: Resource<*>){
		when (resource.status) {
			Resource.ResourceStatus.SUCCESS -> {
				hideLoading()
				Toast.makeText(this@OrdersActivity, resource.message.toString(), Toast.LENGTH_LONG).show()
			}

			Resource.ResourceStatus.LOADING -> {
				showLoading(resource.message.toString())
			}

			Resource.ResourceStatus.ERROR -> {
				hideLoading()
				if (resource.message != null) {
					Toast.makeText(this@OrdersActivity, resource.message.toString(), Toast.LENGTH_LONG).show()
				}
			}

			else -> {}
		}
	}

	/**
	 * Every observer is bound to this activity's lifecycle, so updates arrive only while it is
	 * started, and each stream has exactly one handler here.
	 */
	private fun observeChanges() {

		viewModel.orderItemsLiveData.observe(this) { result ->
			handleOrderList(result)
		}

		viewModel.orderResultProperty.observe(this) { resource ->
			handleOrderActionResult(resource)
		}

		viewModel.orderChangeResult.observe(this) { resource ->
			handleAcknowledgeResult(resource)
		}

		viewModel.resultProperty.observe(this) { resource ->
			handleStatusResult(resource)
		}

		viewModel._userOrderActionStatus.observe(this) { resource ->
			handleErrorResult(resource)
		}

		viewModel._orderActionStatus.observe(this) { resource ->
			handleOrderResult(resource)
		}

		viewModel._allMyOrderListLiveData.observe(this) { resource ->
			handleOrderUpdateResult(resource)
		}

		viewModel.statusMessageLiveData.observe(this) { msg ->
			handleMessageState(msg)
		}

		viewModel.orderLiveData.observe(this) { orderItem ->
			handleSelectedOrder(orderItem)
		}

		// This observer follows searchResult, which emits once an order's phone number is searched. When no customer is found it
		// opens the add-customer dialog prefilled from selectedOrder, and when one is found it
		// opens the accounting screen and clears ledgerPending, so a later emission does not
		// start that screen a second time while the next cash payment's search still does.
		val customerDisplayObserver = object : Observer<CustomerDao.CustomerDisplay?> {
			// Does nothing unless a cash payment has set ledgerPending.
			override fun onChanged(customerDisplay: CustomerDao.CustomerDisplay?) {
				Timber.d("customerDisplayObserver")
				if (!viewModel.ledgerPending) return
				if (customerDisplay == null) {
					val addCustomerDialog: AddCustomerDialog = AddCustomerDialog.newInstance()
					val bundle = Bundle()
					bundle.putString("name", viewModel.getSelectedOrder()!!.farmerName)
					bundle.putString("mobile", viewModel.getSelectedOrder()!!.phoneNumber)
					addCustomerDialog.arguments = bundle
					addCustomerDialog.show(supportFragmentManager, AddCustomerDialog::class.java.simpleName)
				}  else {
					viewModel.ledgerPending = false
					val accIntent = Intent(this@OrdersActivity, AccCustomerActivity::class.java)
					accIntent.putExtra("customer", customerDisplay)
					accIntent.putExtra("order", viewModel.getSelectedOrder())
					accIntent.putExtra("from_order_screen", true)
					startActivity(accIntent)
				}
			}
		}
		viewModel.searchResult.observe(this, customerDisplayObserver)

		observeAllImplements()
	}

	private fun observeAllImplements() {
		viewModel.allImplements.observe(this) { result ->
			handleImplementsList(result)
		}
	}

	override fun onFilterApplied(filter: OrderFilterType?) {
		// displayedOrders is rebuilt from allOrders on every call. For example, given A completed
		// and paid, B completed and unpaid, and C not completed: COMPLETED shows A and B,
		// IN_COMPLETED shows C, and PENDING shows only B.
		displayedOrders.clear()
		currentFilter = filter

		when (filter) {
			OrderFilterType.ALL_ORDERS -> {
				binding.sortInput.setText(getString(R.string.all_orders))
				displayedOrders.addAll(allOrders)
			}
			OrderFilterType.COMPLETED_ORDERS -> {
				binding.sortInput.setText(getString(R.string.completed))
				allOrders.forEach { if (it.isCompleted) displayedOrders.add(it) }
			}
			OrderFilterType.IN_COMPLETED_ORDERS -> {
				binding.sortInput.setText(getString(R.string.in_complete))
				allOrders.forEach { if (!it.isCompleted) displayedOrders.add(it) }
			}
			OrderFilterType.PENDING_ORDERS -> {
				binding.sortInput.setText(getString(R.string.pending))
				allOrders.forEach{if (it.isCompleted && !it.isPaid) displayedOrders.add(it) }
			}
			OrderFilterType.DATE_RANGE -> {
				binding.sortInput.setText(getString(R.string.date_range))
				// DATE_RANGE leaves the list empty. The available dates are converted off the main
				// thread, and the calendar is shown on the main thread; the chosen range comes
				// back through onDatesSelected.
				GlobalScope.launch (Dispatchers.IO) {
					val calendarDays = UtilityFunctions.toCalendarDays(viewModel.availableDates)
					withContext(Dispatchers.Main) { CalendarRangeDialog(this@OrdersActivity, calendarDays, true).show()}
				}
			}
			// A null filter leaves the list empty.
			null -> {}
		}

		adapter.notifyDataSetChanged()
		// The empty state follows the filtered list, not the full one.
		binding.rootLayout.visibility = if (displayedOrders.isEmpty()) View.VISIBLE else View.GONE
	}

	private fun onOnlinePaymentClicked(orderItem: OrderItem,  alertDialog: AlertDialog, v: View){
		// The order is marked paid on the device with the current time before it is sent. The bill
		// is not shown here; it waits on paymentPending until the acknowledgement arrives.
		paymentPending = true
		orderItem.isPaid = true
		orderItem.paidAt = TimeUtils2.formatMillis(System.currentTimeMillis(), AppConstants.dateTimeFormat, true)
		viewModel.markOrderPaid(orderItem)
		alertDialog.dismiss()
		billBinding.setPaymentMode(2)
	}

	/**
	 * Cash payment shows the bill at once with payment mode 1 and searches the order's customer,
	 * whose ledger then opens; online payment uses mode 2.
	 */
	private fun onCashPaymentClicked(alertDialog: AlertDialog, v: View){
		alertDialog.dismiss()
		// ledgerPending is set before phoneNumber changes, so the customer search result that
		// follows is acted on by the searchResult observer.
		viewModel.ledgerPending = true
		viewModel.phoneNumber.value = viewModel.getSelectedOrder()!!.phoneNumber
		billBinding.setPaymentMode(1)
		billDialog.show()
	}

	private fun onBillDialogDismissed(v: View){
		billDialog.dismiss()
	}

	private fun onNoInternetToggled(v: View){
		// Toggles the offline description with a fade-slide; the arrow is turned 180 degrees while
		// the description is open.
		if (binding.noInternetLayout.tvNoInternetDesc.visibility == View.VISIBLE) {
			binding.noInternetLayout.tvNoInternetDesc.visibility = View.GONE
			UiUtils.fadeSlideView(binding.noInternetLayout.tvNoInternetDesc, false)
			binding.noInternetLayout.ivExpand.rotation = 0f
		} else {
			binding.noInternetLayout.tvNoInternetDesc.visibility = View.VISIBLE
			UiUtils.fadeSlideView(binding.noInternetLayout.tvNoInternetDesc, true)
			binding.noInternetLayout.ivExpand.rotation = 180f
		}
	}

	private fun onDateFilterClicked(v: View){
		// Opens the filter sheet with the current filter; its choice comes back through
		// onFilterApplied.
		OrderFilterBottomSheet(currentFilter!!).show(supportFragmentManager, OrderFilterBottomSheet::class.java.simpleName)
	}

	private fun onTodayClicked(v: View){
		// The status field opens the calendar, with the view model's available dates converted off
		// the main thread to be highlighted.
		GlobalScope.launch (Dispatchers.IO) {
			val calendarDays = UtilityFunctions.toCalendarDays(viewModel.availableDates)
			withContext(Dispatchers.Main) { showCalendarDialog(calendarDays)}
		}
	}

	private fun onAddOrderClicked(v: View){

		AnalyticsLogger.logEventWithUserId(this, "app_ordersadd")

		// Under firstLaunch the dealer implements screen opens with no result expected. Otherwise
		// AddOrderActivity opens with addOrderRequestCode, so its result reaches submit through
		// onActivityResult.
		if (AppConstants.firstLaunch) {
			val intent = Intent(this@OrdersActivity, DealerImplementActivity::class.java)
			startActivity(intent)
		} else {
			val intent = Intent(this@OrdersActivity, AddOrderActivity::class.java)
			startActivityForResult(intent, addOrderRequestCode)
		}
	}

	override fun onOrderClicked(orderItem: OrderItem?) {
		// The sheet is tagged with its class name, the same tag onCreate checks so it does not
		// open a second sheet for a restored screen.
		OrderItemBottomSheet(orderItem!!.extend(), tractorImplements!!).show(supportFragmentManager, OrderItemBottomSheet::class.java.simpleName)
	}

	override fun onImageClicked(orderItem: OrderItem?) {
		// An order with images opens a viewer on its first image. An order without images is
		// remembered in pendingOrder, and a single photo is requested.
		if (orderItem!!.imagesList != null && orderItem.imagesList!!.isNotEmpty()) {
			val viewerDialog = ImageViewerDialog(this, orderItem.imagesList!![0])
			viewerDialog.show()
		}else{
			pendingOrder = orderItem
			startActivityForResult(createImagePickerIntent(this, createImagePickerConfig()), imagePickRequestCode)
		}
	}

	override fun showLoading(message: String) {
		// Any dialog already showing is dismissed first, so there is at most one progress dialog,
		// rebuilt with each new message.
		hideLoading()
		loadingDialog = UiUtils.createProgressDialog(message, this)
		loadingDialog!!.show()
	}

	override fun hideLoading() {
		loadingDialog?.let {
			if (it.isShowing) it.dismiss()
		}
	}

	override fun submit(item: OrderItem?, isNew: Boolean) {
		// isNew chooses between adding the order and posting changes to an existing one.
		Timber.i("[ORDER] Time-period: %s", item!!.timePeriod)
		if (isNew) viewModel.addOrder(item)
		else viewModel.postOrderChanges(item)
	}

	override fun onOrderDeleted(orderItem: OrderItem?) {
		// The cancel result comes back through the observed streams; nothing is removed from the
		// lists here.
		viewModel.cancelOrder(orderItem)
	}

	fun onCompleteClicked(orderItem: OrderItem?) {
		onOrderCompleted(orderItem)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		Timber.i("ORDERS: Activity result: %s", requestCode)
		// Three cases are handled in order: a picked image, an ORDER_UPDATE result that reloads
		// the current selection, and an add-order result. Anything else goes to super.
		if (resultCode == Activity.RESULT_OK && requestCode == imagePickRequestCode) {
			val images = ImagePickerHelper.getSelectedImages(data)
			// Only the first selected image is used.
			if (images != null && images.size >= 1) {
				val name = images[0].name
				val uri = images[0].uri
				try {
					// A name without a dot gets no extension (lastIndexOf would give -1).
					val extension = if (name.lastIndexOf(".") >= 0) name.substring(name.lastIndexOf(".")) else ""
					val inputStream = contentResolver.openInputStream(uri)
					// The picked content is copied to a temporary file with the original
					// extension, and that path is uploaded for pendingOrder. An IOException only
					// prints its stack trace.
					val tempImagePath = TempImageFiles.saveStreamToTempFile(inputStream!!, extension)
					Timber.d("uploadFileToBlobViaSAS onActivityResult: %s", tempImagePath)
					viewModel.uploadImageAndSubmit(tempImagePath, pendingOrder)
				} catch (e: IOException) {
					e.printStackTrace()
				}
			}
		} else if (resultCode == Activity.RESULT_OK && data != null &&
			data.getBooleanExtra("ORDER_UPDATE", false)) {
			if (viewModel.getSelectedDates() != null && viewModel.getSelectedDates()!!.isNotEmpty()) viewModel.setSelectedDates(viewModel.getSelectedDates()!!)
			else if (viewModel.getSelectedDate() != null && viewModel.getSelectedDate()!!.isNotEmpty()) viewModel.updateOrderDate(viewModel.getSelectedDate()!!)
			else viewModel.resetStatus()
		} else if (requestCode == addOrderRequestCode && data != null) {
			val orderItem = data.getSerializableExtra(AddOrderActivity.getOrderItemKey()) as OrderItem
			val flag = data.getBooleanExtra(AddOrderActivity.getEditModeKey(), false)
			submit(orderItem, !flag)
		} else super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onDateSelected(
		dialogInterface: DialogInterface,
		dayOfMonth: Int,
		month: Int,
		year: Int
	) {
		dialogInterface.dismiss()
		// month is used as given both in the %02d date and for the month name. For example, day 7
		// and month 3 give the date part -03-07 and a label of 7, the month name for 3, and the
		// year.
		val updateDate = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month,
			dayOfMonth)
		val statusTitle = String.format(Locale.getDefault(), "%d %s %d", dayOfMonth,
			TimeUtils2.getMonthName(month, false), year)
		val isToday = updateDate == startDate
		// "today" is shown only when the pick equals startDate and startDate is today itself.
		// After opening on another date, picking today shows the full date instead.
		if (isToday && startDate == TimeUtils2.getTodayFormatted("yyyy-MM-dd")) {
			binding.statusInput.setText(getString(R.string.today))
		}else binding.statusInput.setText(statusTitle)
		viewModel.updateOrderDate(updateDate)
	}

	private fun createImagePickerConfig(): ImagePickerConfig {
		// Configures single-image picking with a folder view and the camera offered; videos are
		// excluded and captured photos are saved.
		val config = ImagePickerConfig()
		config.isFolderMode = true
		config.isIncludeVideo = false
		config.mode = ImagePickerMode.SINGLE
		config.isShowCamera = true
		config.isSaveImage = true
		config.returnMode = ReturnMode.CAMERA_ONLY
		config.imageTitle = "Tap to select"
		config.theme = R.style.ImagePickerTheme
		return config
	}

	override fun onOrderSubmitted(item: OrderItem?) {
		// Marks the submitted order paid the same way the online choice does. It also sets the
		// bill amount, because showBillDialog is not on this path.
		paymentPending = true
		item!!.isPaid = true
		item.paidAt = TimeUtils2.formatMillis(System.currentTimeMillis(), AppConstants.dateTimeFormat, true)
		viewModel.markOrderPaid(item)
		billBinding.setPaymentMode(2)
		billBinding.setBillAmount(item.billAmount)
	}

	companion object {
		/**
		 * addOrderRequestCode is public, while the image request code stays private to this
		 * screen.
		 */
		val addOrderRequestCode = 153
		private const val imagePickRequestCode = 5
	}

	private fun showBillDialog(orderItem: OrderItem?){
		// The amount is set on the reused bill binding before the choice is shown, so whichever
		// payment path follows displays it.
		billBinding.setBillAmount(orderItem!!.billAmount)
		val dialogView = OrderCompleteBinding.inflate(layoutInflater, null, false)
		val completeConfirmationDialog = AlertDialog.Builder(this).setView(dialogView.root).create()
		// Each call builds a new choice dialog: tapping rootLayout chooses cash, and tapping
		// contentLayout chooses online for this order.
		dialogView.rootLayout.setOnClickListener { v -> onCashPaymentClicked(completeConfirmationDialog, v) }
		dialogView.contentLayout.setOnClickListener { v -> onOnlinePaymentClicked(orderItem, completeConfirmationDialog, v) }
		completeConfirmationDialog.show()
	}

	private fun openOrderDetail(context: Context, orderItem: OrderItem?) {
		// The order's tid is converted to Int and looked up among the stored rental tractors; the
		// dialog is built with whatever the lookup returns.
		val tractors: Array<RentalTractor> = UtilityFunctions.getRentalTractors(context).toList().toTypedArray()
		val tractor = UtilityFunctions.findTractorById(tractors, orderItem!!.tid.toInt())
		OrderSuccessDialog(context, tractor).show()
	}

	override fun onOrderCompleted(orderItem: OrderItem?) {
		val title = getString(R.string.confirmation)
		// The farmer's name and the start date are set in bold through HTML tags, then turned into
		// styled text for the dialog body.
		val body = getString(R.string.you_want_mark) + " <b> ${orderItem!!.farmerName}'s</b> " + getString(R.string.order_on) + " <b> ${orderItem.startDate} </b> " + getString(R.string.as_complete)
		showConfirmDialog(orderItem, title, Html.fromHtml(body))
	}

	private fun showConfirmDialog(orderItem: OrderItem, title: String, body: Spanned) {
		val builder = AlertDialog.Builder(this)
		builder.setTitle(title)
		builder.setMessage(body)
		builder.setNegativeButton(getString(R.string.cancel)) { d, w -> dismissDialog(d, w) }
		// Only the confirm button marks the order complete; cancel just closes the dialog. The
		// outcome arrives through the observed streams.
		builder.setPositiveButton(getString(R.string.confirm)) { d, w -> markOrderComplete(orderItem, d, w) }
		builder.show()
	}

	private fun dismissDialog(dialog: DialogInterface, i: Int) {
		dialog.dismiss()
	}

	private fun markOrderComplete(orderItem: OrderItem, dialog: DialogInterface, i: Int) {
		// The analytics event is logged before the request is handed to the view model.
		AnalyticsLogger.logEventWithUserId(this, "app_ordersmarkcomplete")
		viewModel.markOrderComplete(orderItem)
		dialog.dismiss()
	}
}
