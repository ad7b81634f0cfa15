/*
 * Lets the user create a new rental order or edit one passed in, then returns it to the caller as
 * an activity result. onCreate reads the incoming OrderItem, whose presence turns on edit mode,
 * and loads implements from the view model and tractors from stored JSON. Only then does it call
 * setupViews, which fills or creates orderItem before setupDropdowns reads it. Three mode buttons
 * pick tractor, implement or both, and saveOrder zeroes the id of whichever dropdown layout is
 * hidden. Date, duration and reminder pickers write shared fields that saveOrder turns into the
 * item's start date, duration in seconds, reminder and time before finishWithResult.
 */
package com.caltalio.krishe.rental.features.order.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.EditFormBinding
import app.permission.ContactsPermissionHelper
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.UserPreferences
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.models.OrderItem
import com.krishe.rentalpartner.R
import logging.Logger
import json.JsonParser
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the listener for the order-date picker opened by showDatePicker; the reminder picker
 * uses its own lambda, so onDateSet only ever sets the order date.
 */
class AddOrderActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {

    private var viewModel: TractorImplementListViewModel? = null
    private lateinit var binding: EditFormBinding
    /**
     * The order being built or edited; null until onCreate reads the extra or setupViews creates a
     * fresh one, and later methods dereference it with !!, so nothing may use it before
     * setupViews.
     */
    private var orderItem: OrderItem? = null
    private var editMode = false

    private var selectedMode = 0 // 0: Tractor selected only, 1: Implement selected only, 2: Both

    /**
     * Starts empty so setupDropdowns can iterate even when no tractor JSON is stored; loadTractors
     * replaces it.
     */
    private var tractors: Array<RentalTractor>? = emptyArray()
    private var implementList: List<TractorImplement>? = null
    /**
     * Null until a reminder time is picked; saveOrder writes remindAt only when it is set, so an
     * edited order otherwise keeps its stored reminder.
     */
    private var remindCalendar: Calendar? = null


    /**
     * Upper bound for the reminder date picker, set by onDateSet or, in edit mode, parsed from
     * startDate; reminders can't be picked while it is null.
     */
    private var orderDate: Date? = null
    /**
     * Duration parts from the picker or the edited order; saveOrder converts them to seconds, so a
     * new order with no pick saves 0.
     */
    private var durationHours = 0
    private var durationMinutes = 0
    /**
     * Set only when an implement is clicked in implement-only mode (selectedMode 1).
     */
    private var selectedImplementIndex = 0
    private var implementChosen = false
    /**
     * Time-of-day joined to the picked date in saveOrder; stays midnight for new orders, and for
     * orders with a systemOrderId it is replaced by the time part of the stored time.
     */
    private var orderTime = "00:00:00"

    /**
     * Builds both dropdowns and gives orderItem default ids; needs orderItem and both lists set,
     * which is why setupViews calls it last.
     */
    private fun setupDropdowns() {


        val tractorAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item)
        // Adapter positions match tractors indexes one-to-one because every tractor is added in
        // order, which the click handler below relies on.
        for (tractor in tractors!!) {
            tractorAdapter.add(tractor.name)
        }
        binding.countryInput.setAdapter(tractorAdapter)

        // Default to the first tractor when none is set
        binding.countryInput.setSelection(0)
        // A tid of 0 means no tractor is chosen, so an edited order keeps its own tid. Defaulting
        // it while the tractor layout is hidden is harmless, since saveOrder zeroes tid in that
        // case.
        if (tractorAdapter.count > 0 && orderItem!!.tid == 0L) {
            binding.countryInput.setText(tractorAdapter.getItem(0), false)
            orderItem!!.tid = tractors!![0].id.toLong()
        }

        binding.countryInput.setOnItemClickListener { parent, view, position, id ->
            val selectedId = if (position < tractors!!.size) tractors!![position].id.toLong() else 0L
            orderItem!!.tid = selectedId
        }

        val implementAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item)
        // The adapter skips unavailable implements, so its positions index the available ones.
        if (implementList != null && implementList!!.size != 0) {
            // The label switches on showTutorial between name and model joined by ": " or the name
            // alone; trim with it <= ' ' also strips control characters below space.
            if (AppConstants.showTutorial) {
                for (implement in implementList!!) {
                    if (implement.isAvailable) {
                        implementAdapter.add(implement.name!!.trim { it <= ' ' } + ": " + implement.model!!.trim { it <= ' ' })
                    }
                }
            } else {
                for (implement in implementList!!) {
                    if (implement.isAvailable) {
                        implementAdapter.add(implement.name!!.trim { it <= ' ' })
                    }
                }
            }

            binding.stateInput.setAdapter(implementAdapter)

            // An implementId of 0 means none is set yet. The default takes the first available
            // implement, the one the adapter shows first.
            if (implementAdapter.count > 0 && orderItem!!.implementId == 0L) {
                binding.stateInput.setSelection(0)
                orderItem!!.implementId = implementList!!.first { it.isAvailable }.id
                binding.stateInput.setText(implementAdapter.getItem(0), false)
            }

            binding.stateInput.setOnItemClickListener { parent, view, position, id ->
                val availableImplements = implementList!!.filter { it.isAvailable }
                val implementId = if (position < availableImplements.size) availableImplements[position].id else 0L
                orderItem!!.implementId = implementId
                if (selectedMode == 1) {
                    selectedImplementIndex = position
                    implementChosen = true
                }
            }
        } else {
            // With no implements the adapter is never attached and implementId stays as it was.
            binding.nameLayout.hint = "No Implements added yet"
        }
    }


    /**
     * Wires every button and picker, then either fills the form from the edited order or creates a
     * blank OrderItem. The mode button click must come before the bill amount is written, because
     * updateModeButtons clears cityInput.
     */
    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        binding.phoneLayout.setEndIconOnClickListener { view: View -> pickContact(view) }

        binding.typeInput.setOnClickListener { view: View -> showDatePicker(view) }
        binding.categoryInput.setOnClickListener { view: View -> showDurationPicker(view) }

        binding.resetButton.setOnClickListener { view: View -> saveOrder(view) }
        binding.titleText.setOnClickListener { view: View -> cancelOrder(view) }
        binding.subtitleText.setOnClickListener { view: View -> onReminderClick(view) }

        binding.photoImage.setOnClickListener { view: View -> onReminderLabelClick(view) }


        binding.cancelButton.setOnClickListener { view: View -> selectTractorMode(view) }
        binding.backButton.setOnClickListener { view: View -> selectImplementMode(view) }
        binding.nextButton.setOnClickListener { view: View -> selectBothMode(view) }

        // No-op TextWatcher attached to the area input
        binding.addressInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // no-op
            }

            override fun afterTextChanged(s: Editable) {
                // no-op
            }
        })

        if (editMode) {
            // This local shadows the orderTime field and holds the start date in millis, giving
            // orderDate so reminders can be set without re-picking the date.
            val orderTime = TimeUtils2.parseToMillis(orderItem!!.startDate, "yyyy-MM-dd", false)
            orderDate = Date(orderTime)
            for (tractor in tractors!!) {
                if (tractor.id.toLong() == orderItem!!.tid) {
                    binding.countryInput.setText(tractor.name)
                    break
                }
            }
            for (implement in implementList!!) {
                if (implement.id == orderItem!!.implementId) {
                    binding.stateInput.setText(implement.name)
                    break
                }
            }
            // The mode is inferred from which names were found: both, tractor only, else implement
            // only; the other two mode buttons are disabled so an edited order can't switch mode.
            if (!TextUtils.isEmpty(binding.countryInput.text) && !TextUtils.isEmpty(binding.stateInput.text)) {
                binding.nextButton.performClick()
                binding.backButton.isEnabled = false
                binding.cancelButton.isEnabled = false
            } else if (!TextUtils.isEmpty(binding.countryInput.text)) {
                binding.cancelButton.performClick()
                binding.backButton.isEnabled = false
                binding.nextButton.isEnabled = false
            } else {
                binding.backButton.performClick()
                binding.cancelButton.isEnabled = false
                binding.nextButton.isEnabled = false
            }

            if (!TextUtils.isEmpty(orderItem!!.remindAt)) {
                // Shows only the date part of the stored reminder.
                binding.subtitleText.text = (TimeUtils2.convertUtcPattern(orderItem!!.remindAt!!, AppConstants.dateTimeFormat, "yyyy-MM-dd"))
            } else {
                binding.subtitleText.text = (getString(R.string.add_reminder))
            }

            binding.nameInput.setText(orderItem!!.farmerName)
            binding.cityInput.setText(orderItem!!.billAmount.toString())
            if (!TextUtils.isEmpty(orderItem!!.area)) {
                binding.addressInput.setText(orderItem!!.area!!.trim { it <= ' ' })
            } else {
                // The dash counts as non-empty text, so it passes the duration-or-area check in
                // saveOrder and is saved as the area if left unchanged.
                binding.addressInput.setText("-")
            }
            // timePeriod is in seconds. Example: 9000 gives 150 minutes, so durationHours 2 and
            // durationMinutes 30, shown as 02:30.
            if (orderItem!!.timePeriod != 0) {
                val tm = orderItem!!.timePeriod / 60
                durationHours = tm / 60
                durationMinutes = tm % 60
                binding.categoryInput.setText(String.format(Locale.getDefault(), "%02d:%02d", durationHours, durationMinutes))
            } else {
                binding.categoryInput.setText("-")
            }
            binding.phoneInput.setText(orderItem!!.phoneNumber)
            binding.typeInput.setText(orderItem!!.startDate)
            binding.resetButton.text = (getString(R.string.save_changes))
            binding.emailInput.setText(orderItem!!.village)
            binding.zipInput.setText(orderItem!!.distanceFromVillage)
            // When showTutorial is on, an order with a systemOrderId keeps its farmer name and
            // phone fixed.
            if (AppConstants.showTutorial && orderItem!!.systemOrderId != null && !orderItem!!.systemOrderId!!.isEmpty()) {
                // Disable name and contact inputs
                binding.nameInput.isEnabled = false
                binding.phoneInput.isEnabled = false
            }
        } else {
            // A new order starts with empty strings and area "0"; area stays "0" if the area field
            // is empty on save.
            orderItem = OrderItem()
            orderItem!!.farmerName = ""
            orderItem!!.area = "0"
            orderItem!!.startDate = ""
            orderItem!!.village = ""
            binding.resetButton.text = (getString(R.string.add_order))
            // Starts a new order in tractor-only mode.
            binding.cancelButton.performClick()
            binding.cityInput.isEnabled = true
        }

        setupDropdowns()
    }

    /**
     * Without permission it only requests it; onRequestPermissionsResult handles only denial, so
     * after a grant the user must tap the icon again.
     */
    private fun pickContact(view: View) {
        if (ContactsPermissionHelper.hasContactsPermission(this)) {
            val contactPickerIntent = Intent(Intent.ACTION_PICK)
            // Restricting the type to phone entries makes the returned URI point at a phone row,
            // which onActivityResult queries for number and name.
            contactPickerIntent.setDataAndType(ContactsContract.Contacts.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
            startActivityForResult(contactPickerIntent, REQUEST_PICK_CONTACT)
        } else {
            ContactsPermissionHelper.requestContactsPermission(this, REQUEST_CONTACTS_PERMISSION)
        }
    }

    /**
     * Opens at today and blocks past days; the activity itself receives the pick in onDateSet.
     */
    private fun showDatePicker(view: View) {

        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        // Create a DatePickerDialog with the current date
        val datePickerDialog = DatePickerDialog(
            this,
            this, year, month, day
        )

        // Set the minimum date to now
        datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        // Show the DatePickerDialog
        datePickerDialog.show()

    }

    /**
     * A time picker serves as the duration picker, in 24-hour form starting at 02:00, so durations
     * run from 00:00 to 23:59.
     */
    private fun showDurationPicker(view: View) {

        val timePicker = TimePickerDialog(this, { _, hourOfDay, minute ->
            durationHours = hourOfDay
            durationMinutes = minute
            val duration = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute)
            binding.categoryInput.setText(duration)
        }, 2, 0, true)

        timePicker.setTitle("Select duration")
        timePicker.show()

    }


    /**
     * Validates name, date, duration-or-area, bill amount, minimum bill and phone in that order,
     * stopping with a toast at the first failure; only then does it copy the form into orderItem
     * and return it.
     */
    private fun saveOrder(view: View) {
        val name = binding.nameInput.text.toString()
        val area = binding.addressInput.text.toString()
        val date = binding.typeInput.text.toString()
        val timePeriod = binding.categoryInput.text.toString()
        val billAmount = binding.cityInput.text.toString()
        val village = binding.emailInput.text.toString()
        val distanceFromVillage = binding.zipInput.text.toString()

        // Check if any of the input fields are empty
        if (name.isEmpty()) {
            Toast.makeText(this, getString(R.string.order_toast_name_required), Toast.LENGTH_SHORT).show()
            return
        }

        if (date.isEmpty()) {
            Toast.makeText(this, getString(R.string.order_toast_date_required), Toast.LENGTH_SHORT).show()
            return
        }

        // Fails only when both are empty; either one is enough.
        if (timePeriod.isEmpty() && area.isEmpty()) {
            Toast.makeText(this, getString(R.string.order_toast_duration_area_required), Toast.LENGTH_SHORT).show()
            return
        }

        if (billAmount.isEmpty()) {
            Toast.makeText(this, getString(R.string.order_toast_bill_amount_required), Toast.LENGTH_SHORT).show()
            return
        }
        // The minimum bill of 100 applies only when showTutorial is on.
        if (AppConstants.showTutorial && billAmount.toInt() < 100) {
            Toast.makeText(this, getString(R.string.order_toast_min_bill_required), Toast.LENGTH_SHORT).show()
            return
        }
        val phoneNumber = binding.phoneInput.text.toString()
        // Numbers shorter than 10 characters are rejected; spaces or a prefix count toward the
        // length.
        if (phoneNumber.isEmpty() || phoneNumber.length < 10) {
            Toast.makeText(this, getString(R.string.order_toast_phone_required), Toast.LENGTH_SHORT).show()
            return
        }

        // If all input fields are filled, proceed with saving the order
        if (binding.countryLayout.visibility == View.GONE) {
            orderItem!!.tid = 0L
        }
        if (binding.nameLayout.visibility == View.GONE) {
            orderItem!!.implementId = 0L
        }
        if (remindCalendar != null) {
            orderItem!!.remindAt = (TimeUtils2.formatMillis(remindCalendar!!.timeInMillis, AppConstants.dateTimeFormat, true))
        }

        // Stored in seconds; 2 h 30 min gives (2*60+30)*60 = 9000.
        orderItem!!.timePeriod = (durationHours * 60 + durationMinutes) * 60
        orderItem!!.billAmount = billAmount.toInt()
        orderItem!!.farmerName = name
        orderItem!!.startDate = date
        if (area.isNotEmpty()) {
            orderItem!!.area = area
        }
        if (distanceFromVillage.isNotEmpty()) {
            orderItem!!.distanceFromVillage = distanceFromVillage
        }
        if (village.isNotEmpty()) {
            orderItem!!.village = village
        }

        orderItem!!.phoneNumber = phoneNumber
        // Orders with a systemOrderId keep the time-of-day of their stored time and swap only the
        // date, without toUtcDateTime. Example: "<old date> 14:30:00" becomes "<new date>
        // 14:30:00".
        if (orderItem!!.systemOrderId != null && !orderItem!!.systemOrderId!!.isEmpty()) {
            val orderTime = orderItem!!.time
            val time = orderTime!!.split(" ").toTypedArray()
            this.orderTime = time[1]
            orderItem!!.time = ("$date ${this.orderTime}")
            AnalyticsLogger.logEventWithUserId(this, "app_addordercreate")
            finishWithResult()
            return
        }
        // Other orders get the picked date at the orderTime field, midnight by default, converted
        // by toUtcDateTime in dateTimeFormat.
        orderItem!!.time = (TimeUtils2.toUtcDateTime("$date $orderTime", AppConstants.dateTimeFormat))
        AnalyticsLogger.logEventWithUserId(this, "app_addordercreate")


        finishWithResult()
    }

    /**
     * Logs the cancel event and leaves without setting a result here.
     */
    private fun cancelOrder(view: View) {
        AnalyticsLogger.logEventWithUserId(this, "app_addordercancel")

        onBackPressed()
    }

    private fun onReminderClick(view: View) {
        showReminderDatePicker()
    }

    private fun onReminderLabelClick(view: View) {
        showReminderDatePicker()
    }

    /**
     * Mode buttons only toggle the two dropdown layouts; the id clearing happens in saveOrder.
     */
    private fun selectTractorMode(view: View) {


        binding.countryLayout.visibility = View.VISIBLE
        binding.nameLayout.visibility = View.GONE
        // Update button borders
        updateModeButtons(0)
    }

    private fun selectImplementMode(view: View) {


        binding.countryLayout.visibility = View.GONE
        binding.nameLayout.visibility = View.VISIBLE
        // Update button borders
        updateModeButtons(1)
    }

    private fun selectBothMode(view: View) {

        binding.countryLayout.visibility = View.VISIBLE
        binding.nameLayout.visibility = View.VISIBLE
        // Update button borders
        updateModeButtons(2)
    }

    /**
     * The date range runs from now to orderDate, so a reminder can't fall after the order date.
     */
    fun showReminderDatePicker() {
        if (orderDate == null) {
            // Show message to select order date first
            Toast.makeText(this, "Please select the order date first", Toast.LENGTH_SHORT).show()
            return
        }

        // Each opening starts from the current time in a new calendar, which becomes
        // remindCalendar only once a time is picked, so abandoning the pickers keeps the reminder.
        val currentDate = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            { picker, year, month, dayOfMonth ->
                onReminderDateSelected(
                    currentDate,
                    picker,
                    year,
                    month,
                    dayOfMonth
                )
            },
            currentDate[Calendar.YEAR], currentDate[Calendar.MONTH], currentDate[Calendar.DAY_OF_MONTH]
        )

        datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        // Set the maximum date as the order date
        datePickerDialog.datePicker.maxDate = orderDate!!.time

        datePickerDialog.show()
    }

    /**
     * currentDate[year, month] = day calls Calendar.set(year, month, day), keeping the time fields
     * from when the picker opened. The time picker starts at that time in 12-hour form, and only
     * its callback makes this calendar remindCalendar.
     */
    private fun onReminderDateSelected(
        currentDate: Calendar,
        picker: DatePicker,
        year: Int,
        month: Int,
        day: Int
    ) {
        currentDate[year, month] = day

        TimePickerDialog(
            this,
            { _picker: TimePicker, hour: Int, minute: Int -> remindCalendar = currentDate; onReminderTimeSelected(_picker, hour, minute) },
            currentDate[Calendar.HOUR_OF_DAY], currentDate[Calendar.MINUTE],
            false
        ).show()

    }

    @SuppressLint("SetTextI18n")
    private fun onReminderTimeSelected(picker: TimePicker, hour: Int, minute: Int) {
        // Seconds and milliseconds still come from the moment the reminder picker was opened.
        remindCalendar!![Calendar.HOUR_OF_DAY] = hour
        remindCalendar!![Calendar.MINUTE] = minute

        Logger.log("The chosen one: %s ", remindCalendar!!.time)
        // Shown in shortDateFormat, while saveOrder stores it in dateTimeFormat.
        val chosenDateTime = TimeUtils2.formatMillis(remindCalendar!!.timeInMillis, AppConstants.shortDateFormat, false)
        binding.subtitleText.text = (chosenDateTime)
    }

    /**
     * Runs before setupViews, which replaces the button text with save_changes or add_order, so
     * only the title set here stays.
     */
    private fun initToolbar() {
        if (editMode) {
            title = getString(R.string.edit_order)
            binding.resetButton.text = getString(R.string.save_changes)
        } else {
            title = getString(R.string.add_new_order)
            binding.resetButton.text = getString(R.string.submit)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }


    /**
     * Sends back the item and editMode under the keys exposed by the companion getters; the caller
     * tells add from edit by that flag.
     */
    private fun finishWithResult() {
        Logger.log("ORDERS: %s", orderItem!!.implementId)
        val returnIntent = Intent()
        returnIntent.putExtra(EXTRA_ORDER_ITEM, orderItem)
        returnIntent.putExtra(EXTRA_EDIT_MODE, editMode)
        setResult(RESULT_OK, returnIntent)
        finish()
    }


    /**
     * Reads the tractor list stored as JSON under tractor_arr.
     */
    private fun loadTractors() {
        val prefs = UserPreferences.getInstance(this)
        val jsonString = prefs.getString("tractor_arr", "")
        val parser = JsonParser()
        // With no stored tractor JSON, tractors stays empty and the tractor list offers none.
        if (jsonString != "") {
            tractors = parser.fromJson(jsonString, Array<RentalTractor>::class.java)
        }

    }

    /**
     * Records the mode and highlights its button. Paddings are read from cancelButton before the
     * backgrounds change and applied to all three, since setting a background resource can replace
     * a view's padding with the drawable's.
     */
    @SuppressLint("ResourceAsColor")
    private fun updateModeButtons(i: Int) {
        selectedMode = i
        val cancelButtonPaddingLeft = binding.cancelButton.paddingLeft
        val cancelButtonPaddingRight = binding.cancelButton.paddingRight
        val cancelButtonPaddingTop = binding.cancelButton.paddingTop
        val cancelButtonPaddingBottom = binding.cancelButton.paddingBottom

        // Set background for each button

        binding.cancelButton.setBackgroundResource(
            if (i == 0) R.drawable.rounded_rectangle else R.drawable.rounded_rectangle_transparent
        )
        binding.backButton.setBackgroundResource(
            if (i == 1) R.drawable.rounded_rectangle else R.drawable.rounded_rectangle_transparent
        )
        binding.nextButton.setBackgroundResource(
            if (i == 2) R.drawable.rounded_rectangle else R.drawable.rounded_rectangle_transparent
        )

        // Restore padding
        binding.cancelButton.setPadding(
            cancelButtonPaddingLeft,
            cancelButtonPaddingTop,
            cancelButtonPaddingRight,
            cancelButtonPaddingBottom
        )
        binding.backButton.setPadding(
            cancelButtonPaddingLeft,
            cancelButtonPaddingTop,
            cancelButtonPaddingRight,
            cancelButtonPaddingBottom
        )
        binding.nextButton.setPadding(
            cancelButtonPaddingLeft,
            cancelButtonPaddingTop,
            cancelButtonPaddingRight,
            cancelButtonPaddingBottom
        )
        // True for all three callers, so any mode change clears and enables the bill field;
        // setupViews relies on this happening before it fills the bill.
        if (selectedMode == 0 || selectedMode == 1 || selectedMode == 2) {
            binding.cityInput.setText("")
            binding.cityInput.isEnabled = true
        }
    }


    /**
     * Call order matters: editMode, implementList and tractors must be set before setupViews,
     * which fills the form and builds the dropdowns from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_order)
        binding.setLifecycleOwner(this)
        // Passes only the starting mode 0 to the layout; later mode changes go through
        // updateModeButtons.
        binding.setPosition(selectedMode)
        viewModel = ViewModelProvider(this).get(TractorImplementListViewModel::class.java)
        // The incoming order is read under "order_item", a different key from EXTRA_ORDER_ITEM
        // used for the result.
        orderItem = intent.getSerializableExtra("order_item") as OrderItem?
        editMode = orderItem != null
        implementList = viewModel?.getTractorImplements()

        initToolbar()
        Logger.log("[ORDERS]: edit mode: %s", editMode)

        loadTractors()
        setupViews()

    }

    /**
     * The calendar keeps the current time-of-day, so orderDate, and with it the reminder picker's
     * maximum, includes it, while the field shows only yyyy-MM-dd.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val selectedCalendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        orderDate = selectedCalendar.time
        val selectedDate = TimeUtils2.formatMillis(selectedCalendar.timeInMillis, "yyyy-MM-dd", false)
        binding.typeInput.setText(selectedDate)
    }

    /**
     * The toolbar up arrow acts like back; super still runs and supplies the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful contact pick is handled; other results are ignored.
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == RESULT_OK) {
            val contactUri = data!!.data
            if (contactUri != null) {
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(contactUri, arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                    ), null, null, null)

                    if (cursor != null && cursor.moveToFirst()) {
                        // Column 0 is NUMBER because it comes first in the projection; the name is
                        // looked up by column name.
                        val phoneNumber = cursor.getString(0)
                        binding.phoneInput.setText(phoneNumber)

                        val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                        binding.nameInput.setText(name)
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading a column throws.
                    cursor?.close()
                }
            }
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CONTACTS_PERMISSION) {
            // An empty result array counts as denied and shows the rationale dialog; a grant does
            // nothing further.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ContactsPermissionHelper.showRationaleDialog(this, false)
            }
        }
    }

    /**
     * The result keys stay private behind the getters; the request codes are checked in
     * onActivityResult and onRequestPermissionsResult respectively.
     */
    companion object {
        private val EXTRA_ORDER_ITEM = "com.caltalio.krishe.rental.features.order.ui.AddOrderActivity.EXTRA_ORDER_ITEM"
        private val EXTRA_EDIT_MODE = "com.caltalio.krishe.rental.features.order.ui.AddOrderActivity.EXTRA_EDIT_MODE"
        private const val REQUEST_PICK_CONTACT = 101
        private const val REQUEST_CONTACTS_PERMISSION = 1

        fun getOrderItemKey(): String = EXTRA_ORDER_ITEM

        fun getEditModeKey(): String = EXTRA_EDIT_MODE
    }
}
