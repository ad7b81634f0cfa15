/*
 * Screen for creating a booking for one dealer implement, or for editing an existing order. Its
 * bill amount is filled in from the implement's hourly, daily or per-acre rate. onCreate decides
 * the mode from the intent extras. bindListeners then wires the view model observers and the field
 * listeners and, in edit mode, fills the form from the order. Date, time and contact pickers keep
 * their choices in fields, and each change reruns updatePriceLabel to refresh the rate and the
 * amount. submitBooking checks the form, copies it into the order object and hands it to the view
 * model, whose status and saved-order live data drive the loading dialog, the toasts and the jump
 * to the dealer dashboard.
 */
package com.caltalio.krishe.rental.features.dealer.ui

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem
import com.krishe.rentalpartner.R
import app.databinding.AddFormBinding
import app.permission.ContactsPermissionHelper
import app.remote2.AppConstants
import app.remote2.UiUtils
import dealer.order.DealerBookingViewModel
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Implements the date-set callback itself, so the start-date dialog can pass this activity as its
 * listener; the end-date and reminder dialogs use their own lambdas instead.
 */
class AddImplBookingActivityV2 : BaseActivity(), DatePickerDialog.OnDateSetListener {
    /**
     * Start and end dates, as picked or as parsed from the order; the end-date and reminder
     * pickers refuse to open until startDate is set, and the day price needs both dates.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Duration kept apart from the field text and saved in seconds as (hours * 60 + minutes) * 60,
     * so 2 hours 30 minutes gives 9000.
     */
    private var hours = 0
    private var minutes = 0
    /**
     * Holds the reminder only after both a date and a time are picked; it stays null if the user
     * cancels, and then the order's reminder is left as it was on save.
     */
    private var remindCalendar: Calendar? = null
    /**
     * Set from the intent in new mode, or from the loaded list in edit mode; while it is null,
     * updatePriceLabel does nothing.
     */
    private var implement: DealerImplement? = null

    /**
     * The order being built or edited; in new mode bindListeners creates a fresh one, and
     * submitBooking writes the form values into it.
     */
    private var orderItem: DealerOrderItem? = null
    private var viewModel: DealerBookingViewModel? = null

    private lateinit var binding: AddFormBinding
    private var loadingDialog: AlertDialog? = null

    /**
     * True only when an order_item extra was passed; it stops the stored bill amount from being
     * overwritten and routes saving to submitOrder.
     */
    private var editMode = false

    private fun bindListeners() {
        // The loaded list is used only in edit mode, to find the implement of the order being
        // edited.
        viewModel!!.getDealerImplements().observe(this) { dealerImplements: List<DealerImplement> ->
            this.onImplementsLoaded(
                dealerImplements
            )
        }
        // Changing the pricing unit reruns the price calculation for the new unit.
        viewModel!!.getUnitIndexLiveData().observe(this) { aInt: Int? -> this.onModeChanged(aInt) }
        // The end icon of the price layout starts the contact picker.
        binding.priceLayout.setEndIconOnClickListener { view -> this.onPickContactClick(view) }
        binding.fuelInput.setOnClickListener { view -> this.onStartDateClick(view) }
        binding.categoryInput.setOnClickListener { view -> this.onEndDateClick(view) }
        // Typing hours resets minutes to zero, so minutes kept from an edited order survive only
        // until the user changes this field.
        binding.weightInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    hours = s.toString().toInt()
                    minutes = 0
                    updatePriceLabel()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Area changes reprice the form on each keystroke, which matters in per-acre mode.
        binding.capacityInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                updatePriceLabel()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
        // Save submits and the title text cancels, while the footer text and the photo image both
        // open the reminder picker.
        binding.saveButton.setOnClickListener { view -> this.submitBooking(view) }
        binding.titleText.setOnClickListener { view -> this.onCancelClick(view) }
        binding.footerText.setOnClickListener { view -> this.onRemindClick(view) }
        binding.photoImage.setOnClickListener { view -> this.onRemindIconClick(view) }

        // Edit mode restores the form from the stored order, and the implement field is disabled
        // so the order's implement cannot be changed.
        if (editMode) {
            viewModel!!.setUnitIndex(viewModel!!.unitToIndex(orderItem!!.pricingType))
            if (orderItem!!.remindAt != null) {
                binding.footerText.text = TimeUtils2.convertUtcPattern(
                    orderItem!!.remindAt!!,
                    AppConstants.dateTimeFormat, "yyyy-MM-dd"
                )
            }
            binding.modelInput.setText(orderItem!!.userName)
            binding.mileageInput.setText(orderItem!!.userPhone)
            binding.notesInput.setText(orderItem!!.billAmount.toString())
            binding.capacityInput.setText(orderItem!!.area)
            // The stored duration is in seconds: 9000 gives 150 minutes, which splits into 2 hours
            // and 30 minutes.
            val durationInMinutes = orderItem!!.duration / 60
            hours = durationInMinutes / 60
            // Only the hours go into the field; the minutes are kept after it is filled (its
            // watcher zeroes them) and are added back when the order is saved.
            binding.weightInput.setText(String.format(Locale.getDefault(), "%d", hours))
            minutes = durationInMinutes % 60
            binding.fuelInput.setText(orderItem!!.startDate)
            binding.categoryInput.setText(orderItem!!.endDate)
            binding.saveButton.text = getString(R.string.save_changes)
            binding.brandInput.isEnabled = false
            // The text dates are parsed back into Date objects, so the end-date picker, the
            // reminder picker and the day count work without picking the dates again.
            val mills = TimeUtils2.parseToMillis(
                orderItem!!.startDate,
                "yyyy-MM-dd", false
            )
            startDate = Date(mills)
            if (orderItem!!.endDate != null) {
                val endMills = TimeUtils2.parseToMillis(
                    orderItem!!.endDate,
                    "yyyy-MM-dd", false
                )
                endDate = Date(endMills)
            }
            if (orderItem!!.orderId != null) binding.priceInput.setText(orderItem!!.orderId)
        } else {
            // New mode starts from an empty order with a blank name and start date and an area of
            // 0; the rest is filled on submit.
            orderItem = DealerOrderItem()
            orderItem!!.userName = ""
            orderItem!!.area = "0"
            orderItem!!.startDate = ""
            binding.saveButton.text = getString(R.string.add_order)
        }

        // Status strings drive the loading dialog and the messages, and a saved order item opens
        // the dashboard.
        viewModel!!.getStatusLiveData().observe(this) { action: String? -> this.onStatusChanged(action) }
        viewModel!!.getOrderItemLiveData().observe(
            this
        ) { dealerOrderItem: DealerOrderItem -> this.onOrderSaved(dealerOrderItem) }

        // Computes the label once from the starting values, which in new mode shows the
        // implement's rate at once.
        updatePriceLabel()
    }

    private fun onModeChanged(index: Int?) {
        updatePriceLabel()
    }

    private fun onOrderSaved(dealerOrderItem: DealerOrderItem) {
        hideLoading()
        openDashboard(dealerOrderItem)
    }

    /**
     * Dispatches on the status prefix: init is ignored, submit shows its text in a loading dialog,
     * success closes the screen, and any other text is shown as a toast.
     */
    private fun onStatusChanged(action: String?) {
        if (action == null) {
            return
        }
        if (action.startsWith("init")) {
            // ignore
        } else if (action.startsWith("submit")) {
            showLoading(action)
        } else if (action.startsWith("success")) {
            hideLoading()
            finish()
        } else {
            hideLoading()
            Toast.makeText(this, action, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Looks for the implement whose id matches the order's implementId and stops at the first
     * match; in new mode, or when nothing matches, nothing changes.
     */
    private fun onImplementsLoaded(loadedImplements: List<DealerImplement>) {
        if (loadedImplements.size > 0) {
            for (loaded in loadedImplements) {
                if (editMode) {
                    if (loaded.id.toLong() == orderItem!!.implementId) {
                        binding.brandInput.setText(loaded.implementType, false)
                        implement = loaded
                        viewModel!!.resetLoading(implement)
                        updatePriceLabel()
                        break
                    }
                }
            }
        }
    }

    /**
     * Refreshes the rate label in errorText and, outside edit mode, the bill amount in notesInput,
     * using the current unit: 1 is per hour, 0 per day and 2 per acre. In edit mode the bill
     * amount stays as loaded, so a stored price is kept.
     */
    private fun updatePriceLabel() {
        if (implement == null) {
            return
        }

        when (viewModel!!.getUnitIndexLiveData().value) {
            1 -> {
                if (implement!!.pricePerHour != null) {
                    // The hourly price is hours times rate: 3 hours at 500 gives 1500.
                    if (!editMode) binding.notesInput.setText(
                        String.format(
                            Locale.ENGLISH,
                            "%d",
                            hours * implement!!.pricePerHour!!
                        )
                    )
                } else {
                    if (!editMode) binding.notesInput.setText("")
                }
                if (implement!!.pricePerHour != null) binding.errorText.text =
                    String.format(
                        Locale.ENGLISH,
                        "₹%d / hour",
                        implement!!.pricePerHour
                    ) else binding.errorText.text = getString(R.string.dash)
            }

            0 -> {
                // return@run leaves only this block, so the day-rate label below is still set
                // after the amount is filled in.
                run {
                    if (startDate != null && endDate != null) {
                        if (implement!!.pricePerDay != null) {
                            val days = TimeUtils2.getDaysBetween(
                                startDate!!, endDate!!
                            )
                            // The day count is shown with two digits: 5 days gives 05.
                            binding.subtitleText.text = String.format(
                                Locale.ENGLISH,
                                "%02d",
                                days
                            )
                            if (!editMode) binding.notesInput.setText(
                                String.format(
                                    Locale.ENGLISH,
                                    "%d",
                                    days * implement!!.pricePerDay!!
                                )
                            )
                            return@run
                        }
                    }
                    // Reached when the day rate or a date is missing; the day count is still shown
                    // when both dates exist, but the amount is cleared.
                    if (startDate != null && endDate != null) {
                        val days = TimeUtils2.getDaysBetween(
                            startDate!!, endDate!!
                        )
                        binding.subtitleText.text = String.format(
                            Locale.ENGLISH,
                            "%02d",
                            days
                        )
                        if (!editMode) binding.notesInput.setText("")
                    } else {
                        if (!editMode) binding.notesInput.setText("")
                        binding.subtitleText.text = getString(R.string.dash)
                    }
                }
                if (implement!!.pricePerDay != null) binding.errorText.text =
                    String.format(
                        Locale.ENGLISH,
                        "₹%d / day",
                        implement!!.pricePerDay
                    ) else binding.errorText.text = getString(R.string.dash)
            }

            2 -> {
                val acre = binding.capacityInput.text.toString()
                run {
                    // A lone dot is skipped because it cannot be parsed as a number while a
                    // decimal area is being typed.
                    if (acre.isNotEmpty() && acre != ".") {
                        if (implement!!.pricePerAcre != null) {
                            if (!editMode) {
                                val price = implement!!.pricePerAcre!!
                                // The acre amount is truncated toward zero: 2.5 acres at 401 gives
                                // 1002.5, shown as 1002.
                                binding.notesInput.setText(
                                    String.format(
                                        Locale.ENGLISH,
                                        "%d",
                                        (acre.toFloat() * price).toInt()
                                    )
                                )
                            }
                            return@run
                        }
                    }
                    if (!editMode) binding.notesInput.setText("")
                }
                if (implement!!.pricePerAcre != null) binding.errorText.text =
                    String.format(
                        Locale.ENGLISH,
                        "₹%d / acre",
                        implement!!.pricePerAcre
                    ) else binding.errorText.text = getString(R.string.dash)
            }
        }
    }

    private fun onCancelClick(view: View) {
        onBackPressed()
    }

    private fun onRemindClick(view: View) {
        pickRemindAt()
    }

    private fun onRemindIconClick(view: View) {
        pickRemindAt()
    }

    /**
     * Opens on today and reports back through onDateSet; in new mode past dates are blocked, while
     * edit mode allows any date.
     */
    private fun onStartDateClick(view: View) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(this, this, year, month, day)
        if (!editMode) datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    /**
     * The end date cannot be picked before a start date exists; the dialog opens on the start date
     * with earlier days blocked.
     */
    private fun onEndDateClick(view: View) {
        var date: Date? = null

        if (this@AddImplBookingActivityV2.startDate != null) {
            date = this@AddImplBookingActivityV2.startDate
        } else {
            Toast.makeText(this, "Please select the order date first", Toast.LENGTH_SHORT).show()
            return
        }

        val calendar = Calendar.getInstance()
        calendar.time = date!!
        val year = calendar.get(Calendar.YEAR)
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog =
            DatePickerDialog(
                this,
                { view, year, month, dayOfMonth ->
                    this.onEndDatePicked(
                        view,
                        year,
                        month,
                        dayOfMonth
                    )
                },
                year,
                month,
                day
            )
        datePickerDialog.datePicker.minDate = date.time
        datePickerDialog.show()
    }

    /**
     * Stores the picked end date and writes it as yyyy-MM-dd text, which submitBooking later reads
     * from the field rather than from endDate.
     */
    private fun onEndDatePicked(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        endDate = calendar.time
        val date = TimeUtils2.formatMillis(
            calendar.timeInMillis,
            "yyyy-MM-dd",
            false
        )

        binding.categoryInput.setText(date)
        updatePriceLabel()
    }

    /**
     * With contacts permission, a phone-contact picker opens under request code 101, handled in
     * onActivityResult. Without it, the permission is requested with code 1, handled in
     * onRequestPermissionsResult.
     */
    private fun onPickContactClick(view: View) {
        if (ContactsPermissionHelper.hasContactsPermission(this)) {
            val pickContactIntent = Intent(Intent.ACTION_PICK)
            pickContactIntent.setDataAndType(
                ContactsContract.Contacts.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            )
            startActivityForResult(pickContactIntent, 101)
        } else {
            // Request permission
            ContactsPermissionHelper.requestContactsPermission(this, 1)
        }
    }

    /**
     * Reads the form text and stops at the first failed check with a toast; only when every check
     * passes is the order filled and saved.
     */
    private fun submitBooking(view: View) {
        val userName = binding.modelInput.text.toString()
        val acre = binding.capacityInput.text.toString()
        val startDate = binding.fuelInput.text.toString()
        val hours = binding.weightInput.text.toString()
        val price = binding.notesInput.text.toString()
        val endDate = binding.categoryInput.text.toString()
        val deposit = binding.priceInput.text.toString()

        if (startDate.isEmpty()) {
            Toast.makeText(this, "Please enter the order date", Toast.LENGTH_SHORT).show()
            return
        }

        // An empty customer name is stored as NA.
        var name: String = userName
        if (name.isEmpty()) name = "NA"

        if (acre.isEmpty()) {
            Toast.makeText(this, "Please enter area", Toast.LENGTH_SHORT).show()
            return
        }

        // This rejects a booking only when there is no nonzero duration and the area is under 0.1.
        // Area text that is no number, such as ".", counts as no area.
        if ((hours.isEmpty() || this.hours == 0) && (acre.toFloatOrNull() ?: 0f) < 0.1) {
            Toast.makeText(
                this,
                "Please enter either valid area or duration",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Hourly mode needs the hours field; daily mode, checked next, needs an end date.
        if (viewModel!!.getUnitIndexLiveData().value != null && viewModel!!.getUnitIndexLiveData().value == 1 && hours.isEmpty()) {
            Toast.makeText(this, "Please enter the number of hours", Toast.LENGTH_SHORT).show()
            return
        }
        if (viewModel!!.getUnitIndexLiveData().value != null && viewModel!!.getUnitIndexLiveData().value == 0 && endDate.isEmpty()) {
            Toast.makeText(this, "Please enter the end date", Toast.LENGTH_SHORT).show()
            return
        }
        // The bill amount must parse as an Int, since it is stored with toInt below; a lone minus
        // sign is rejected before parsing.
        if (price.isEmpty() || price == "-") {
            Toast.makeText(this, "Please enter a valid bill amount", Toast.LENGTH_SHORT).show()
            return
        } else {
            try {
                price.toInt()
            } catch (ex: NumberFormatException) {
                Toast.makeText(this, "Please enter a valid bill amount", Toast.LENGTH_SHORT).show()
                return
            }
        }

        val phone = binding.mileageInput.text.toString()
        // Phone numbers shorter than 10 characters are rejected, except an empty one, which
        // becomes NA, and NA itself.
        if (phone.isNotEmpty() && phone.length < 10) {
            if (phone != "NA") {
                Toast.makeText(
                    this,
                    "Selected contact phone number is incorrect",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        val userPhone = if (phone.isEmpty()) "NA" else phone
        orderItem!!.userPhone = userPhone
        // The reminder is written only when one was picked on this screen, so otherwise an edited
        // order keeps its stored reminder.
        if (remindCalendar != null) {
            orderItem!!.remindAt = TimeUtils2.formatMillis(
                remindCalendar!!.timeInMillis,
                AppConstants.dateTimeFormat, true
            )
        }
        // An empty end date leaves any stored end date in place.
        if (endDate.isNotEmpty()) orderItem!!.endDate = endDate
        orderItem!!.orderId = deposit
        if (implement != null) orderItem!!.implementId = implement!!.id.toLong()
        orderItem!!.duration = (this.hours * 60 + minutes) * 60
        orderItem!!.billAmount = price.toInt()
        orderItem!!.userName = name
        orderItem!!.area = acre
        orderItem!!.dealerId = AppConstants.currentStep
        orderItem!!.startDate = startDate
        orderItem!!.pricingType = viewModel!!.getUnit()
        // The start timestamp is the start date at midnight.
        orderItem!!.startTimestamp = TimeUtils2.toUtcDateTime(
            "$startDate 00:00:00",
            AppConstants.dateTimeFormat
        )
        saveOrder()
    }

    /**
     * New orders go through submitBooking and edited ones through submitOrder; the results arrive
     * through the observers set in bindListeners.
     */
    private fun saveOrder() {
        Timber.i("ORDERS: %s", orderItem!!.implementId)
        if (!editMode) {
            viewModel!!.submitBooking(orderItem!!)
        } else {
            viewModel!!.submitOrder(orderItem!!)
        }
    }

    /**
     * Passes the saved order to the dashboard under dealer_order; with CLEAR_TOP, a dashboard
     * already in the task comes forward and the screens above it are removed.
     */
    private fun openDashboard(dealerOrderItem: DealerOrderItem) {
        val resultIntent = Intent(this, DealerDashboardActivity::class.java)
        resultIntent.putExtra("dealer_order", dealerOrderItem)
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(resultIntent)
    }

    /**
     * Picking a reminder takes two steps, a date dialog and then a time dialog, both working on
     * the same calendar.
     */
    fun pickRemindAt() {
        val startDate = this@AddImplBookingActivityV2.startDate

        if (startDate == null) {
            Toast.makeText(this, "Please select the order date first", Toast.LENGTH_SHORT).show()
            return
        }

        val calendar = Calendar.getInstance()
        // A new calendar is made on each opening and becomes remindCalendar only once a time is
        // picked.
        val datePickerDialog =
            DatePickerDialog(
                this,
                { view, year, month, dayOfMonth ->
                    this.onRemindDatePicked(
                        calendar,
                        view,
                        year,
                        month,
                        dayOfMonth
                    )
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )

        // The reminder must fall between now and the order date
        datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        datePickerDialog.datePicker.maxDate = startDate.time

        datePickerDialog.show()
    }

    private fun onRemindDatePicked(
        calendar: Calendar,
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // Only the year, month and day change, so the time of day stays as when the dialog was
        // opened until the time picker sets it; the time dialog opens on that time in 12-hour
        // style.
        calendar.set(year, month, dayOfMonth)
        val timePickerDialog =
            TimePickerDialog(
                this,
                { view: TimePicker?, hourOfDay: Int, minute: Int ->
                    remindCalendar = calendar
                    onRemindTimePicked(
                        view,
                        hourOfDay,
                        minute
                    )

                },
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE],
                false
            )
        timePickerDialog.show()
    }

    /**
     * Sets the hour and minute on the stored reminder; the footer shows only its date, though the
     * full time is saved on submit.
     */
    private fun onRemindTimePicked(view: TimePicker?, hourOfDay: Int, minute: Int) {
        remindCalendar?.set(Calendar.HOUR_OF_DAY, hourOfDay)
        remindCalendar?.set(Calendar.MINUTE, minute)
        Timber.i("The chosen one: %s ", remindCalendar?.time)

        val date = TimeUtils2.formatMillis(
            remindCalendar!!.timeInMillis, "yyyy-MM-dd",
            false
        )

        binding.footerText.setText(date)
    }

    /**
     * The title and Up arrow are set only when an action bar exists.
     */
    private fun initToolbar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.order)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Edit mode is decided from the order_item extra before anything else, since bindListeners
     * reads editMode and, in new mode, the implement.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_implement_booking_v2)
        binding.lifecycleOwner = this
        initToolbar()
        viewModel = ViewModelProvider(this).get(DealerBookingViewModel::class.java)
        binding.form = viewModel

        orderItem = intent.getSerializableExtra("order_item") as DealerOrderItem?
        if (orderItem != null) {
            editMode = true
        }

        if (!editMode) {
            // New mode requires a dealer_implement extra, and that implement's price unit picks
            // the starting pricing mode.
            implement = intent.getSerializableExtra("dealer_implement") as DealerImplement?
            binding.brandInput.setText(implement!!.implementType)
            viewModel!!.resetLoading(implement)
            viewModel!!.setUnitIndex(viewModel!!.unitToIndex(implement!!.priceUnit))
            Timber.i("[IMPLEMENT BOOKING]: edit mode: %s", implement!!.implementType)
        }
        Timber.i("[IMPLEMENT BOOKING]: edit mode: %s", editMode)

        bindListeners()
    }

    /**
     * The Up arrow behaves like back, and the super call still runs afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Request code 101 is the contact picker; the projection lists the number first, so column 0
     * is the phone number.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == RESULT_OK) {
            val contactUri = data!!.data
            if (contactUri != null) {
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(contactUri, arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.Contacts.DISPLAY_NAME
                    ), null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        // Get the phone number and the name
                        val number = cursor.getString(0)
                        binding.mileageInput.setText(number)

                        val contactName =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                        binding.modelInput.setText(contactName)
                    }
                } finally {
                    // The cursor is closed in finally, even if reading a column throws.
                    cursor?.close()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // An empty result array counts as denied and shows the rationale dialog.
            if (grantResults.size <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission denied
                ContactsPermissionHelper.showRationaleDialog(this, false)
            }
        }
    }

    /**
     * Any open dialog is dismissed first, so repeated submit statuses do not stack dialogs.
     */
    override fun showLoading(message: String) {
        hideLoading()
        loadingDialog = UiUtils.createProgressDialog(message, this)
        loadingDialog!!.show()
    }

    /**
     * Does nothing when no dialog is showing, so the status and save handlers can call it at any
     * time.
     */
    override fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
    }

    /**
     * Start-date callback from onStartDateClick: it stores the date and writes it as yyyy-MM-dd
     * text in fuelInput, which submitBooking checks and saves.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        startDate = calendar.time
        val date = TimeUtils2.formatMillis(
            calendar.timeInMillis,
            "yyyy-MM-dd", false
        )

        binding.fuelInput.setText(date)
        updatePriceLabel()
    }

    companion object {

    }
}
