/*
 * Runs the screen where a dealer books an implement for a farmer, either as a new order or by
 * editing an existing one, with a running price estimate. onCreate goes into edit mode when an
 * "order_item" extra is present. Otherwise it takes the implement from the "dealer_implement"
 * extra and starts on the acre pricing index. bindObservers then wires every listener and either
 * fills the form from the order or makes a blank OrderItem. The fields orderDate, endDate, hours,
 * minutes and implement are shared by the pickers and text watchers, and each change is fed into
 * updatePriceDisplay. onSaveClick validates the form, copies it into orderItem and hands it to the
 * view model, whose messageData statuses drive the loading dialog and when the screen closes.
 */
package com.caltalio.krishe.rental.features.dealer.ui.newui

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
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.databinding.ActivityAddImplBookingV2Binding
import app.permission.ContactsPermissionHelper
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.rental.dealer.ImplementBookingViewModel

import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.caltalio.krishe.rental.features.order.ui.OrdersActivity
import com.caltalio.krishe.rental.models.OrderItem
import com.krishe.rentalpartner.R

import logging.Logger

import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The activity itself is the listener only for the order-date dialog opened in onStartDateClick.
 * The end-date and reminder dialogs use their own lambdas.
 */
class AddImplBookingActivityV2 : BaseActivity(), DatePickerDialog.OnDateSetListener {

    private lateinit var binding: ActivityAddImplBookingV2Binding
    private lateinit var viewModel: ImplementBookingViewModel
    /**
     * Stays null until onCreate reads the extra or bindObservers creates a blank one. Every later
     * use dereferences it with !!, so onCreate and bindObservers must have run first.
     */
    private var orderItem: OrderItem? = null
    /**
     * Set once in onCreate. While true, price recalculation never overwrites the bill field, and
     * the order-date picker has no lower bound.
     */
    private var isEditMode = false
    /**
     * Whole hours from the total-hours field. onSaveClick turns hours and minutes into seconds for
     * timePeriod.
     */
    private var hours = 0
    private var minutes = 0
    /**
     * Assigned only when a reminder time is picked. While it is null, onSaveClick leaves
     * orderItem.remindAt as it was.
     */
    private var remindCal: Calendar? = null
    private var implement: TractorImplement? = null
    private var loadingDialog: AlertDialog? = null
    /**
     * The chosen start day, carrying the time of day at which it was picked. It is the lower bound
     * of the end-date picker, the upper bound of the reminder picker and the start of the day
     * count.
     */
    private var orderDate: Date? = null
    private var endDate: Date? = null

    /**
     * Does something only in edit mode. It finds the implement whose id matches the order, shows
     * it, selects it in the view model and recomputes the price. With an empty list or no match,
     * implement stays null and updatePriceDisplay returns early.
     */
    private fun onImplementsLoaded(dealerImplements: List<TractorImplement>) {
        if (dealerImplements.isNotEmpty()) {
            for (implement in dealerImplements) {
                if (isEditMode && (implement.id == orderItem!!.implementId)) {
                    binding.actImplement.setText(implement.name, false)
                    showImplementId(implement)
                    this.implement = implement
                    viewModel.selectImplement(this.implement)
                    updatePriceDisplay()
                    break
                }
            }
        }
    }

    /**
     * The value passed in is ignored, because updatePriceDisplay reads pricingType.value itself.
     */
    private fun onPricingTypeChanged(priceType: Int?) {
        updatePriceDisplay()
    }

    private fun onReminderClick(v: View) {
        showReminderDatePicker()
    }

    private fun onReminderIconClick(v: View) {
        showReminderDatePicker()
    }

    /**
     * Statuses are matched by substring, in this order. "successfully updated" must be tested
     * before "success", since it also contains "success". The other way round, an edit would
     * finish without the ORDER_UPDATE result. Null and "init" do nothing, and any text that
     * matches none of the cases is shown as a toast after the dialog closes.
     */
    private fun onBookingStateChanged(status: String?) {
        if (status != null) {
            if (status.contains("init")) {
                return
            } else if (status.contains("submit")) {
                showLoading(status)
            } else if (status.contains("successfully updated")) {
                hideLoading()
                setResult(RESULT_OK, Intent().putExtra("ORDER_UPDATE", true))
                finish()
            } else if (status.contains("success")) {
                hideLoading()
                finish()
            } else {
                hideLoading()
                Toast.makeText(this, status, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The saved order passed in is not used. Any save result closes the dialog and brings up the
     * orders list.
     */
    private fun onOrderSaved(orderItem: OrderItem?) {
        hideLoading()
        openOrders()
    }

    /**
     * Prices become visible only when the lookup result contains "yes". For example, "yes" shows
     * them and "no" hides them.
     */
    private fun onConfirmChanged(isConfirmed: String?) {
        viewModel.priceVisible.value = isConfirmed!!.contains("yes")
    }

    /**
     * Only a non-empty name replaces the RE name field, so a null or empty result keeps whatever
     * was typed.
     */
    private fun onNameChanged(reName: String?) {
        Logger.log("reName = %s", reName)
        if (reName != null && reName.isNotEmpty()) {
            binding.actReName.setText(reName)
        }
    }

    /**
     * Request code 101 is how onActivityResult knows to fill the farmer name and phone. Without
     * permission, this only asks for it with request code 1, and the user has to tap again after
     * granting.
     */
    private fun onPickFarmerContact(v: View) {
        if (ContactsPermissionHelper.hasContactsPermission(this)) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(
                ContactsContract.Contacts.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            )
            startActivityForResult(intent, 101)
        } else {
            ContactsPermissionHelper.requestContactsPermission(this, 1)
        }
    }

    /**
     * Same flow as the farmer pick, but request code 213 sends the result to the RE name and phone
     * fields.
     */
    private fun onPickReContact(v: View) {
        if (ContactsPermissionHelper.hasContactsPermission(this)) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(
                ContactsContract.Contacts.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            )
            startActivityForResult(intent, 213)
        } else {
            ContactsPermissionHelper.requestContactsPermission(this, 1)
        }
    }

    /**
     * Opens on today's date. New orders cannot pick a day before the current moment. The chosen
     * date arrives in onDateSet because the activity is the listener.
     */
    private fun onStartDateClick(container: View) {
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        val d = DatePickerDialog(this, this, year, month, day)
        if (!isEditMode) {
            d.datePicker.minDate = System.currentTimeMillis()
        }
        d.show()
    }

    /**
     * An end date can only be picked after an order date. The picker opens on that date and cannot
     * go before it, so end is never before start, though the same day is allowed.
     */
    private fun onEndDateClick(container: View) {
        if (orderDate == null) {
            Toast.makeText(this, "Please select the order date first", Toast.LENGTH_SHORT).show()
            return
        }
        val calendar = Calendar.getInstance()
        calendar.setTime(orderDate)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val d = DatePickerDialog(this, { view: DatePicker, year: Int, month: Int, day: Int ->
            this.onEndDateSet(
                view,
                year,
                month,
                day
            )
        }, year, month, day)
        val dp = d.datePicker
        dp.minDate = orderDate!!.time
        d.show()
    }

    /**
     * Like onDateSet, this keeps the current time of day in endDate and shows only yyyy-MM-dd. The
     * price is then recomputed for the new day span.
     */
    private fun onEndDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        endDate = calendar.time
        val finalEndDate = TimeUtils2.formatMillis(calendar.timeInMillis, "yyyy-MM-dd", false)
        binding.tetEndDate.setText(finalEndDate)
        updatePriceDisplay()
    }

    /**
     * The label text is saved verbatim as the order category. Edit mode maps a stored category
     * back to the switch by comparing it with these same two strings.
     */
    private fun onCategoryChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.tvCategory.setText(getString(R.string.order_category_krish_e))
        } else {
            binding.tvCategory.setText(getString(R.string.order_category_self))
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast. Checks up to
     * the farmer phone run before orderItem is touched. A failing RE check returns after fields
     * are already copied, and the next attempt overwrites them.
     */
    private fun onSaveClick(v: View) {
        // An empty farmer name is stored as "NA".
        var farmerName = binding.actName.getText().toString()
        if (farmerName.isEmpty()) {
            farmerName = "NA"
        }
        val areaText: String = binding.tetArea.getText().toString()
        val startDate: String = binding.actStartDate.getText().toString()
        val timePeriod: String = binding.tetTotalHours.getText().toString()
        val billAmount: String = binding.etBill.getText().toString()
        val endDate: String = binding.tetEndDate.getText().toString()
        val systemOrderId: String = binding.actOrderId.getText().toString()
        val category: String = binding.tvCategory.getText().toString()

        if (startDate.isEmpty()) {
            Toast.makeText(this, "Please enter the order date", Toast.LENGTH_SHORT).show()
            return
        } else {
            if (areaText.isEmpty()) {
                Toast.makeText(this, "Please enter area", Toast.LENGTH_SHORT).show()
                return
            }
            // At least one of area or duration must be usable. The order is rejected when the area
            // is under 0.1 and there are no hours. Area text that is no number, such as ".", counts
            // as no area.
            if ((timePeriod.isEmpty() || hours == 0) && (areaText.toFloatOrNull() ?: 0f) < 0.1) {
                Toast.makeText(this, "Please enter either valid area or duration", Toast.LENGTH_SHORT).show()
                return
            }
            // Pricing index 1 (per hour) needs the hours text and index 0 (per day) needs an end
            // date. Index 2 (per acre) is covered by the area checks above.
            if (viewModel.pricingType.value == 1 && timePeriod.isEmpty()) {
                Toast.makeText(this, "Please enter the number of hours", Toast.LENGTH_SHORT).show()
                return
            }
            if (viewModel.pricingType.value == 0 && endDate.isEmpty()) {
                Toast.makeText(this, "Please enter the end date", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // The bill must parse as an Int. For example, "1500" passes, while "15.5", "" and "-" are
        // rejected. After this check, the later toInt call cannot fail.
        if (billAmount.isEmpty() || billAmount == "-") {
            Toast.makeText(this, "Please enter a valid bill amount", Toast.LENGTH_SHORT).show()
            return
        } else {
            try {
                billAmount.toInt()
            } catch (e: NumberFormatException) {
                Toast.makeText(this, "Please enter a valid bill amount", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // The farmer phone may be empty or "NA", and both are stored as "NA". Anything else needs
        // at least 10 characters, counting spaces and symbols. For example, "98765" is rejected.
        var fcPhone = binding.actPhone.getText().toString()
        if (fcPhone.isNotEmpty() && fcPhone.length < 10 && fcPhone != "NA") {
            Toast.makeText(this, "Selected contact phone number is incorrect", Toast.LENGTH_SHORT).show()
            return
        }
        if (fcPhone.isEmpty()) {
            fcPhone = "NA"
        }
        orderItem!!.phoneNumber = fcPhone
        // Only a reminder picked on this screen is written. Otherwise an edited order keeps its
        // earlier remindAt.
        if (remindCal != null) {
            orderItem!!.remindAt =
                TimeUtils2.formatMillis(
                    remindCal!!.timeInMillis,
                    AppConstants.dateTimeFormat,
                    true
                )
        }
        // Empty end date, order id or category fields never clear values that orderItem already
        // holds.
        if (!endDate.isEmpty()) {
            orderItem!!.endDate = endDate
        }
        if (!systemOrderId.isEmpty()) {
            orderItem!!.systemOrderId = systemOrderId
        }
        if (!category.isEmpty()) {
            orderItem!!.category = category
        }
        // In edit mode implement is set only if onImplementsLoaded found a match. Otherwise the
        // stored implementId stays.
        if (implement != null) {
            val implement = implement
            orderItem!!.implementId = implement!!.id
        }
        // Time period is stored in seconds
        orderItem!!.timePeriod = (hours * 60 + minutes) * 60
        // Safe to convert here, because the validation above already parsed billAmount.
        orderItem!!.billAmount = billAmount.toInt()
        orderItem!!.farmerName = farmerName
        orderItem!!.area = areaText

        val reName: String
        val rePhone: String = binding.actRePhone.getText().toString()
        // An RE is required. The phone needs at least 10 characters, and when it has them the RE
        // name must not be empty. A shorter or empty phone always fails.
        if (rePhone.isNotEmpty() && rePhone.length >= 10) {
            reName = binding.actReName.getText().toString()
            if (reName.isEmpty()) {
                Toast.makeText(this, "Please enter name of RE", Toast.LENGTH_SHORT).show()
                return
            }
        } else {
            Toast.makeText(this, "Selected contact Rental Phone number is incorrect", Toast.LENGTH_SHORT).show()
            return
        }
        orderItem!!.assignedRePhone = rePhone
        orderItem!!.assignedReName = reName
        orderItem!!.startDate = startDate
        // Stored as the view model's unit value. bindObservers turns it back into an index with
        // unitToIndex when editing.
        orderItem!!.pricingType = viewModel.getPricingUnit()

        // Appends a midnight time so the date-only text can be converted with the date-time
        // format. For example, "2024-05-03" becomes "2024-05-03 00:00:00" before conversion.
        val orderDate = "$startDate 00:00:00"
        val dateTime = TimeUtils2.toUtcDateTime(orderDate, AppConstants.dateTimeFormat)
        orderItem!!.time = dateTime
        saveOrder()
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    /**
     * Sets year, month and day on the calendar but keeps its time of day. The time picker then
     * opens on that time in 12-hour mode. The calendar becomes remindCal only when a time is
     * confirmed.
     */
    private fun onReminderDateSet(calendar: Calendar, view: DatePicker, year: Int, month: Int, day: Int) {
        calendar[year, month] = day
        val timePickerDialog = TimePickerDialog(this, { v: TimePicker?, hour: Int, minute: Int ->
            remindCal = calendar
            this.onReminderTimeSet(
                v,
                hour,
                minute
            )
        }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], false)
        timePickerDialog.show()
    }

    /**
     * Stores the hour and minute on remindCal, though the field shows only the date part.
     */
    private fun onReminderTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        remindCal!![Calendar.HOUR_OF_DAY] = hour
        remindCal!![Calendar.MINUTE] = minute
        Logger.log("The chosen one: %s ", remindCal!!.time)
        val reminderDateStr = TimeUtils2.formatMillis(remindCal!!.timeInMillis, "yyyy-MM-dd", false)
        binding.tvReminder.setText(reminderDateStr)
    }

    /**
     * Recomputes the rate label, day count and suggested bill for the pricing index. There is no
     * effect without an implement, or when the index is null or outside 0 to 2. The bill is
     * written only for new orders, so an edited bill is never replaced.
     */
    private fun updatePriceDisplay() {
        val impl = implement ?: return
        val price: String
        val count: String
        when (viewModel.pricingType.value) {
            0 -> {
                val start = orderDate
                val end = endDate
                val ppd = impl.pricePerDay
                val days: Long
                // For example, a 3-day span at pricePerDay 500 shows "03" days and a bill of
                // "1500". The day count itself comes from getDaysBetween.
                if (start != null && end != null && ppd != null) {
                    days = TimeUtils2.getDaysBetween(start, end)
                    binding.tvTotalDays.setText(String.format(Locale.ENGLISH, "%02d", days))
                    if (!isEditMode) {
                        price = String.format(Locale.ENGLISH, "%d", days * ppd)
                        binding.etBill.setText(price)
                    }
                } else if (start != null && end != null) {
                    days = TimeUtils2.getDaysBetween(start, end)
                    binding.tvTotalDays.setText(String.format(Locale.ENGLISH, "%02d", days))
                    if (!isEditMode) {
                        binding.etBill.setText("")
                    }
                } else {
                    if (!isEditMode) {
                        binding.etBill.setText("")
                    }
                    binding.tvTotalDays.setText(getString(R.string.dash))
                }
                if (impl.pricePerDay != null) {
                    binding.tvRate.setText(String.format(Locale.ENGLISH, "₹%d / day", impl.pricePerDay))
                } else {
                    binding.tvRate.setText(getString(R.string.dash))
                }
            }

            // The hourly bill uses whole hours only. For example, 4 hours at 250 per hour gives
            // "1000".
            1 -> {
                val pph = impl.pricePerHour
                if (pph != null) {
                    price = String.format(Locale.ENGLISH, "%d", pph * hours)
                    if (!isEditMode) {
                        binding.etBill.setText(price)
                    }
                } else if (!isEditMode) {
                    binding.etBill.setText("")
                }
                if (pph != null) {
                    binding.tvRate.setText(String.format(Locale.ENGLISH, "₹%d / hour", pph))
                } else {
                    binding.tvRate.setText(getString(R.string.dash))
                }
            }

            // The area is parsed as a float and the product is truncated to an Int. For example,
            // 2.5 acres at 1200 gives 3000, and 1.25 at 999 gives 1248. A lone "." is excluded
            // because it would not parse.
            2 -> {
                val areaOfLand: String = binding.tetArea.getText().toString()
                val ppa = impl.pricePerAcre
                var areaPrice = 0
                if (!areaOfLand.isEmpty() && areaOfLand != "." && ppa != null) {
                    if (!isEditMode) {
                        areaPrice = (areaOfLand.toFloat() * ppa).toInt()
                        count = String.format(Locale.ENGLISH, "%d", areaPrice)
                        binding.etBill.setText(count)
                    }
                } else if (!isEditMode) {
                    binding.etBill.setText("")
                }
                if (ppa != null) {
                    binding.tvRate.setText(String.format(Locale.ENGLISH, "₹%d / acre", ppa))
                } else {
                    binding.tvRate.setText(getString(R.string.dash))
                }
            }
        }
    }

    /**
     * The label shows only when globalIid is non-null and non-empty. Otherwise it is removed from
     * the layout.
     */
    private fun showImplementId(implement: TractorImplement) {
        if (implement.globalIid != null && !implement.globalIid!!.isEmpty()) {
            binding.tvIid.visibility = View.VISIBLE
            val implementId = String.format("Implement ID: %s", implement.globalIid)
            binding.tvIid.text = implementId
        } else {
            binding.tvIid.visibility = View.GONE
        }
    }

    private fun initToolbar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.order))
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Creates or updates depending on the mode. The outcome comes back through the messageData and
     * orderItemData observers rather than a return value.
     */
    private fun saveOrder() {
        Logger.log("ORDERS: %s", orderItem!!.implementId)
        if (!isEditMode) {
            viewModel.submitOrder(orderItem)
        } else {
            viewModel.updateOrder(orderItem)
        }
    }

    /**
     * With CLEAR_TOP, if the orders screen is already in the task, the activities above it are
     * removed and that instance is brought forward.
     */
    private fun openOrders() {
        val intent = Intent(this, OrdersActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Must run after onCreate has set isEditMode and orderItem, because it fills the form from
     * orderItem or creates the blank one that onSaveClick needs. Calling setText here also fires
     * the text watchers registered just above.
     */
    private fun bindObservers() {
        viewModel.implementList.observe(this, Observer { dealerImplements: List<TractorImplement> ->
            this.onImplementsLoaded(
                dealerImplements
            )
        })
        viewModel.pricingType.observe(this, Observer { priceType: Int? -> this.onPricingTypeChanged(priceType) })
        binding.tilPhone.setEndIconOnClickListener { v: View ->
            this.onPickFarmerContact(
                v
            )
        }
        binding.tilRePhone.setEndIconOnClickListener { v: View -> this.onPickReContact(v) }
        binding.actStartDate.setOnClickListener { v: View -> this.onStartDateClick(v) }
        binding.tetEndDate.setOnClickListener { v: View -> this.onEndDateClick(v) }
        binding.tetTotalHours.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Only non-empty text updates hours, and each update resets minutes to 0 before
                // repricing.
                if (editable.length > 0) {
                    hours = editable.toString().toInt()
                    minutes = 0
                    updatePriceDisplay()
                }
            }
        })
        binding.tetArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            // By onTextChanged the field already holds the new text, so updatePriceDisplay sees
            // the current area.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                updatePriceDisplay()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
        binding.actRePhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Every edit resets the lookup status. A lookup runs only when at least 10 digits
            // remain after removing other characters. For example, "98765-43210" becomes
            // "9876543210" before normalizing.
            override fun afterTextChanged(s: Editable) {
                viewModel.resetStatus()
                if (s.length >= 10) {
                    var enteredPhone = s.toString()
                    val pattern = Regex("[^0-9]")
                    enteredPhone = pattern.replace(enteredPhone, "")
                    if (enteredPhone.length >= 10) {
                        val reFormattedPhone = UtilityFunctions.normalizePhoneNumber(enteredPhone)
                        viewModel.lookupUser(reFormattedPhone)
                    }
                }
            }
        })
        binding.switchOrderSource.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            this.onCategoryChecked(
                buttonView,
                isChecked
            )
        }
        binding.btnSubmitOrder.setOnClickListener { v: View -> this.onSaveClick(v) }
        binding.tvCancel.setOnClickListener { v: View -> this.onBackClick(v) }
        binding.tvReminder.setOnClickListener { v: View -> this.onReminderClick(v) }
        binding.ivReminder.setOnClickListener { v: View -> this.onReminderIconClick(v) }
        // In edit mode the stored order fills the form. The pricing type is set first so later
        // repricing uses the order's unit.
        if (isEditMode) {
            viewModel.setPricingType(viewModel.unitToIndex(orderItem!!.pricingType))
            if (orderItem!!.remindAt != null) {
                binding.tvReminder.setText(
                    TimeUtils2.convertUtcPattern(
                        orderItem!!.remindAt!!, AppConstants.dateTimeFormat,
                        "yyyy-MM-dd"
                    )
                )
            }
            binding.actName.setText(orderItem!!.farmerName)
            binding.actPhone.setText(orderItem!!.phoneNumber)
            binding.etBill.setText(java.lang.String.valueOf(orderItem!!.billAmount))
            binding.tetArea.setText(orderItem!!.area)

            // timePeriod is in seconds. For example, 9000 seconds is 150 minutes, which gives
            // hours 2 and minutes 30.
            val totalMinutes = orderItem!!.timePeriod / 60
            hours = totalMinutes / 60
            minutes = totalMinutes % 60
            binding.tetTotalHours.setText(String.format(Locale.getDefault(), "%d", hours))

            binding.actStartDate.setText(orderItem!!.startDate)
            binding.tetEndDate.setText(orderItem!!.endDate)
            binding.btnSubmitOrder.setText(getString(R.string.save_changes))
            // The implement cannot be changed while editing.
            binding.actImplement.setEnabled(false)

            // Only the two known labels move the switch. Any other stored category leaves the
            // switch and label at their layout defaults.
            val category = orderItem!!.category
            if (category != null) {
                if (category == getString(R.string.order_category_krish_e)) {
                    binding.switchOrderSource.setChecked(true)
                    binding.tvCategory.setText(getString(R.string.order_category_krish_e))
                }
                if (category == getString(R.string.order_category_self)) {
                    binding.switchOrderSource.setChecked(false)
                    binding.tvCategory.setText(getString(R.string.order_category_self))
                }
            }

            // orderDate and endDate are rebuilt from the stored yyyy-MM-dd strings. That lets the
            // end-date and reminder pickers and the day count work without picking again.
            val orderTime = TimeUtils2.parseToMillis(orderItem!!.startDate, "yyyy-MM-dd", false)
            orderDate = Date(orderTime)

            if (orderItem!!.endDate != null) {
                val endTime = TimeUtils2.parseToMillis(orderItem!!.endDate, "yyyy-MM-dd", false)
                endDate = Date(endTime)
            }
            if (orderItem!!.systemOrderId != null) {
                binding.actOrderId.setText(orderItem!!.systemOrderId)
            }
        } else {
            // New orders start with empty name and start date and an area of "0", which the form
            // validation fills in later.
            orderItem = OrderItem()
            orderItem!!.farmerName = ""
            orderItem!!.area = "0"
            orderItem!!.startDate = ""
            binding.btnSubmitOrder.setText(getString(R.string.add_order))
        }
        // Status and save observers are registered only after the form is filled.
        viewModel.messageData.observe(this, Observer { status: String? ->
            this.onBookingStateChanged(
                status
            )
        })
        viewModel.orderItemData.observe(this, Observer { orderItem: OrderItem? ->
            this.onOrderSaved(
                orderItem
            )
        })
        viewModel.userCheckResultData.observe(this, Observer { result: String? -> this.onConfirmChanged(result) })
        viewModel.userNameData.observe(this, Observer { name: String? -> this.onNameChanged(name) })
        // Shows the rate once for the initial pricing type before any field changes.
        updatePriceDisplay()
        // Setting the RE phone fires its watcher, so a stored number with 10 or more digits starts
        // a user lookup straight away.
        binding.actReName.setText(orderItem!!.assignedReName)
        binding.actRePhone.setText(orderItem!!.assignedRePhone)
    }

    /**
     * The reminder must fall between now and the order date. Without an order date, this only
     * shows a toast.
     */
    fun showReminderDatePicker() {
        if (orderDate == null) {
            Toast.makeText(this, "Please select the order date first", Toast.LENGTH_SHORT).show()
            return
        }

        // A new calendar is made on each opening and becomes remindCal only once a time is
        // picked, so cancelling keeps the reminder as it was.
        val oc = Calendar.getInstance()
        val year = oc[Calendar.YEAR]
        val month = oc[Calendar.MONTH]
        val day = oc[Calendar.DAY_OF_MONTH]

        val dp = DatePickerDialog(this, { v: DatePicker, selectedYear: Int, selectedMonth: Int, dayOfMonth: Int ->
            this.onReminderDateSet(
                oc, v, selectedYear, selectedMonth,
                dayOfMonth
            )
        }, year, month, day)
        val datePicker = dp.datePicker
        datePicker.minDate = System.currentTimeMillis()
        // If orderDate's time is earlier than now on the same day, the maximum falls before the
        // minimum.
        datePicker.maxDate = orderDate!!.time

        dp.show()
    }

    /**
     * Safe to call when no dialog was ever created or one is already closed.
     */
    override fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Handles only the two contact-pick codes with RESULT_OK. Column 0 is NUMBER because it is
     * first in the projection, and the name is found by column index. An empty cursor changes
     * nothing, and the cursor is closed in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 101 || requestCode == 213) {
            if (resultCode == RESULT_OK) {
                val contactInfo = intent!!.data
                if (contactInfo != null) {
                    var cursor: Cursor? = null
                    try {
                        cursor = this.contentResolver.query(
                            contactInfo,
                            arrayOf(
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                            ),
                            null,
                            null, null
                        )
                        if (cursor == null) {
                            return
                        }
                        if (cursor.moveToFirst()) {
                            val contactNumber = cursor.getString(0)
                            val indexName = cursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                            )
                            val displayName = cursor.getString(indexName)

                            if (requestCode == 101) {
                                binding.actPhone.setText(contactNumber)
                                binding.actName.setText(displayName)
                            } else {
                                // Filling the RE phone this way also fires its text watcher and so
                                // starts the user lookup.
                                binding.actRePhone.setText(contactNumber)
                                binding.actReName.setText(displayName)
                            }
                        }
                    } finally {
                        cursor?.close()
                    }
                }
            }
        }
    }

    /**
     * Order matters here: binding, toolbar, view model, edit-mode detection, the selection reset,
     * implement setup for new orders, and finally bindObservers, which depends on all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_implement_booking_compat_v2)
        binding.setLifecycleOwner(this)

        initToolbar()
        viewModel = ViewModelProvider(this).get(ImplementBookingViewModel::class.java)
        binding.setViewModel(viewModel)

        // Ready the edit content
        orderItem = intent.getSerializableExtra("order_item") as OrderItem?
        if (orderItem != null) {
            isEditMode = true
        }
        // Clears any implement the view model still holds. In edit mode onImplementsLoaded selects
        // the matching one again.
        viewModel.selectImplement(null)

        // A new order needs the "dealer_implement" extra, because implement is dereferenced with
        // !! right away. Pricing then starts on the index for "acre".
        if (!isEditMode) {
            // Get the implement from the intent
            implement = intent.getSerializableExtra("dealer_implement") as TractorImplement?
            binding.actImplement.setText(implement!!.name)
            showImplementId(implement!!)
            viewModel.selectImplement(implement)
            viewModel.setPricingType(viewModel.unitToIndex("acre"))
            Logger.log("[IMPLEMENT BOOKING]: edit mode: %s", implement!!.name)
        }
        Logger.log("[IMPLEMENT BOOKING]: edit mode: %s", isEditMode)

        bindObservers()
    }

    /**
     * Order-date callback from onStartDateClick. The date keeps the current time of day, is shown
     * as yyyy-MM-dd, and the price is recomputed.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        orderDate = calendar.time
        val finalDate = TimeUtils2.formatMillis(calendar.timeInMillis, "yyyy-MM-dd", false)
        binding.actStartDate.setText(finalDate)
        updatePriceDisplay()
    }

    /**
     * The toolbar home button acts as back, but the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Request code 1 comes from both contact pickers. A denial or empty result shows the rationale
     * dialog with false.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1) {
            if (grantResults.size <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ContactsPermissionHelper.showRationaleDialog(this, false)
            }
        }
    }

    /**
     * Any open dialog is closed first, so at most one loading dialog from this method is shown at
     * a time.
     */
    override fun showLoading(message: String) {
        hideLoading()
        loadingDialog = UiUtils.createProgressDialog(message, this)
        loadingDialog!!.show()
    }

    companion object {
    }
}
