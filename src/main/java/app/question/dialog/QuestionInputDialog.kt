/*
 * Collects a work entry for a ticket question and reports it to an optional listener as a
 * TicketDetails. The question code given at construction decides in onCreate which container the
 * form is anchored below and which field hints apply. For code 103, three tabs switch between
 * distance, area and total-time inputs through selectMode, which also records the mode. Picker
 * callbacks store their results in fields such as startTime, endTime, isoDate and
 * selectedUnitIndex, and onSubmitClicked reads these fields together with the text fields to build
 * the result. Every handler uses binding, so onCreate must inflate it before any listener is
 * attached.
 */
package app.question.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.AddWorkDialogBindingBase
import app.remote2.isNumeric
import listeners.TicketDialogListener
import com.caltalio.krishe.rental.Utilities.DateUtils
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.google.android.material.textfield.TextInputEditText
import com.krishe.rentalpartner.R
import java.util.Calendar
import java.util.Locale

class QuestionInputDialog(
   context: Context, private val questionCode:Int,private val  listener: TicketDialogListener?,
) : AlertDialog(context, android.R.style.Theme_Material_Light_Dialog_Alert) {

    /**
     * Inflated in onCreate; because it is lateinit, any handler that reaches it before then
     * throws.
     */
    private lateinit var binding: AddWorkDialogBindingBase
    /**
     * Written by the start-time picker alongside startTime; only the startTime string is
     * submitted, not these numbers.
     */
    private var startHour = 0
    private var startMinute = 0
    private var startTime: String?=null
    private var endTime: String?=null
    /**
     * Set by both the hours picker and the end-time picker, holding whichever ran last;
     * onSubmitClicked reads the hours from the text field instead.
     */
    private var pickedHour = 0
    private var pickedMinute = 0
    /**
     * Position of the last item clicked in the unit dropdown. It stays 0 while the preset first
     * entry is untouched, and a value of 2 makes submit attach the stored conversion factor.
     */
    private var selectedUnitIndex=0
    private var selectedMode: Int = 0 // 1 = Distance, 2 = Area, 3 = Total Time
    /**
     * Date in yyyy-MM-dd form that is sent with the result. onCreate seeds it with today, and a
     * picked date replaces it, while the field shows the dd/MMM/yyyy form.
     */
    private var isoDate: String? =null
    /**
     * formatTime both writes the time into the start field and returns the compact value kept in
     * startTime.
     */
    private fun onStartTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        startHour = hour
        startMinute = minute
        startTime = formatTime(hour, minute,binding.etStartTime)
    }

    private fun bindHoursPicker() {
        binding.etHours.setOnClickListener { v -> onHoursFieldClick(v) }
    }
    @SuppressLint("DefaultLocale")
    private fun onHoursFieldClick(v: View?) {
        TimePickerDialog(
            context,
            android.R.style.Widget_Material_TimePicker,
            { view, hour, minute -> onHoursPicked(view,hour,minute) },2, 0, true
        ).show()
    }

    @SuppressLint("DefaultLocale")
    private fun onHoursPicked(view: TimePicker?, h: Int, m: Int) {
        pickedHour = h
        pickedMinute = m

        binding.etHours.setText(String.format(Locale.getDefault(), "%02d:%02d", pickedHour, pickedMinute)+" hrs")
    }

    private fun bindUnitSpinner() {
        // Uses item clicks, so only a choice made from the dropdown updates selectedUnitIndex; the
        // text preset in setupUnitSpinner does not.
        binding.spinnerUnit.setOnItemClickListener { parent, view, position, id ->
            onUnitSelected(parent, view, position, id)
        }
    }

    private fun onUnitSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        selectedUnitIndex = position


    }


    private fun bindDateField() {

        binding.etDate.setOnClickListener { v -> onDateFieldClick(v) }
    }

    /**
     * Opens on today's date and caps the maximum at the current moment, so future dates cannot be
     * chosen.
     */
    private fun onDateFieldClick(v: View?) {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(context, { view, year, month, dayOfMonth -> onDatePicked( view, year,month,dayOfMonth) }, year, month, dayOfMonth)
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }

    private fun onDatePicked(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {


        // Starts from the current calendar so that only year, month and day change; the display
        // string and isoDate are both derived from the same millisecond value.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val act = DateUtils.formatMillis(calendar.timeInMillis,"dd/MMM/yyyy",false)
        val date=DateUtils.formatMillis(calendar.timeInMillis,"yyyy-MM-dd",false)
        isoDate = date

        binding.etDate.setText(act)


    }
    private fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    private fun onCancelClicked(v: View?) {
        dismiss()

    }



    private fun onSubmitClicked(v: View?) {



        // The empty-date check reads the displayed text, which onCreate pre-fills, while the value
        // actually sent is isoDate.
        val date = binding.etDate.text.toString()
        val unittString = binding.spinnerUnit.text.toString()
        var hoursString = binding.etHours.text.toString()
        val areaString = binding.etArea.text.toString()

        // Turns "02:30 hrs" into "02:30": the suffix is removed, then characters at or below a
        // space are trimmed from both ends.
        hoursString = hoursString.replace(("hrs"), "", false)
        hoursString = hoursString.trim { it <= ' ' }
        if (date.isEmpty()) {
            showMessage("Please enter date")

        }else {
            val ticketDetails = TicketDetails()
            ticketDetails.questionCode =questionCode

            // Only question 103 sets questionCodeBackend, taken from the active tab; for any other
            // code it keeps whatever value TicketDetails starts with.
            if (questionCode==103){
                when (selectedMode) {
                    1 -> ticketDetails.questionCodeBackend = "distance"
                    2 -> ticketDetails.questionCodeBackend = "area"
                    3 -> ticketDetails.questionCodeBackend = "total_time"
                }
            }else {
                ticketDetails.questionCode =questionCode
            }
            // Unit index 2 adds the stored area conversion factor as a string; if none was saved,
            // the default 0 gives "0.0".
            if (selectedUnitIndex==2){
                val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                val ratio = prefs.getFloat("key_area_conversion_factor",0F)
                ticketDetails.conversionRatio = ratio.toString()
            }

            ticketDetails.startTime = startTime
            ticketDetails.endTime = endTime
            ticketDetails.hour= hoursString
            ticketDetails.date = isoDate
            ticketDetails.area = areaString
            ticketDetails.areaUnit = unittString
            // The single area text field feeds both area and distance, so both properties carry
            // the same value.
            ticketDetails.distance = areaString

            // The numeric check applies only to the area and distance modes, compared ignoring
            // case. A value below 0.1, such as 0.05, stops submission with a toast, and nothing
            // reaches the listener.
            if (ticketDetails.questionCodeBackend.equals("area",true) || ticketDetails.questionCodeBackend.equals("distance",true)){
                if (areaString.isEmpty() || !areaString.isNumeric() ||  areaString.toDouble()<0.1  ){
                    Toast.makeText(context, context.getString(R.string.enter_area), Toast.LENGTH_SHORT).show()
                    return
                }
            }

            // The dialog is not dismissed on success; the listener receives the dialog and decides
            // when to close it.
            if (listener != null) {
                listener.onConfirm(this, ticketDetails)
            }


        }
    }


    private fun onDistanceTabClicked(v: View?) {
        selectMode(1)  // Distance mode

    }

    private fun onAreaTabClicked(v: View?) {
        selectMode(2)  // Area mode
    }

    private fun onTotalTimeTabClicked(v: View?) {
        selectMode(3)  // Total Time mode

    }

    /**
     * Fills the dropdown from area_unit_options and shows its first entry with filtering off, so
     * the list does not pop open and selectedUnitIndex keeps its initial 0.
     */
    private fun setupUnitSpinner() {
        val spinnerListString:ArrayAdapter<String> =  ArrayAdapter<String>(context,
            android.R.layout.simple_spinner_dropdown_item
        )
        binding.spinnerUnit.setAdapter(spinnerListString)
        val array = context.resources.getStringArray(R.array.area_unit_options)
        spinnerListString.addAll(*array)
        binding.spinnerUnit.setText(spinnerListString.getItem(0),false)

    }

    private fun bindEndTimeField() {
        binding.etEndTime.setOnClickListener { v -> onEndTimeFieldClicked(v) }
    }

    /**
     * Uses the same 24-hour picker preset to 2:00 as the hours field and routes the result to
     * onEndTimePicked.
     */
    private fun onEndTimeFieldClicked(v: View?) {
        TimePickerDialog(
            context,
            android.R.style.Widget_Material_TimePicker,
            { view, hour, minute -> onEndTimePicked(view,hour,minute) },2, 0, true
        ).show()
    }
    @SuppressLint("DefaultLocale")
    private fun onEndTimePicked(view: TimePicker?, hour: Int, minute: Int) {
        pickedHour = hour
        pickedMinute = minute

        endTime = formatTime(hour, minute,binding.etEndTime)

    }


    /**
     * The tab matching mode gets the filled background and white text, and the other two get the
     * selector background and black text. Then only the fields that mode uses are shown: the area
     * field for distance, area plus unit for area, and hours for total time. Any value other than
     * 1, 2 or 3 only restyles all tabs as unselected and leaves visibility unchanged.
     */
    private fun selectMode(mode: Int) {
        selectedMode = mode

        // Update background and text color dynamically
        binding.tabDistance.setBackgroundResource(
            if (mode == 1) R.drawable.question_dailog_input_filled else R.drawable.question_dialog_selector
        )
        binding.tabDistance.setTextColor(
            ContextCompat.getColor(context, if (mode == 1) R.color.white else R.color.black)
        )

        binding.tabArea.setBackgroundResource(
            if (mode == 2) R.drawable.question_dailog_input_filled else R.drawable.question_dialog_selector
        )
        binding.tabArea.setTextColor(
            ContextCompat.getColor(context, if (mode == 2) R.color.white else R.color.black)
        )

        binding.tabTotalTime.setBackgroundResource(
            if (mode == 3) R.drawable.question_dailog_input_filled else R.drawable.question_dialog_selector
        )
        binding.tabTotalTime.setTextColor(
            ContextCompat.getColor(context, if (mode == 3) R.color.white else R.color.black)
        )

        // Hide or show relevant fields
        when (mode) {
            1 -> { // Distance
                binding.etArea.requestFocus()
                binding.layoutArea.setHint(R.string.work_distance)
                binding.layoutArea.visibility = View.VISIBLE
                binding.layoutHours.visibility = View.GONE
                binding.layoutUnit.visibility = View.GONE

            }
            2 -> { // Area
                binding.layoutArea.setHint(R.string.work_area)
                binding.layoutArea.visibility = View.VISIBLE
                binding.layoutHours.visibility = View.GONE
                binding.layoutUnit.visibility = View.VISIBLE
            }
            3 -> { // Total Time
                binding.layoutArea.visibility = View.GONE
                binding.layoutHours.setHint(R.string.right_hour)
                binding.layoutHours.visibility = View.VISIBLE
                binding.layoutUnit.visibility = View.GONE
            }

        }
    }

    private fun bindStartTimeField() {
        binding.etStartTime.setOnClickListener { v -> onStartTimeFieldClicked(v) }
    }

    /**
     * Unlike the other time fields, this picker uses the dialog's default theme; it still starts
     * at 2:00 in 24-hour mode.
     */
    private fun onStartTimeFieldClicked(v: View?) {
        TimePickerDialog(
            context,
            { view, hour, minute -> onStartTimeSet(view,hour,minute) },2, 0, true
        ).show()
    }
    @SuppressLint("DefaultLocale")
    fun formatTime(hour: Int, minute: Int, editText: TextInputEditText):String {
        var h= hour.toString()
        var m= minute.toString()

        h = if (h.length==1) {
            "0$h"
        } else {
            h
        }
        m = if (m.length==1) {
            "0$m"
        } else {
            m
        }



        editText.setText("$h : $m")
        return "$h:$m"
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dailog_question_input, null, false)
        // Cloned from the freshly inflated root, so the connect calls below only add anchors for
        // codes 101 and 103. Codes 104 and 105 only set the area hint and focus, and any other
        // code keeps the layout's own constraints.
        val constraintSet =  ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Question codes: 101 start/end time, 103 distance/area/total time tabs, 104 distance, 105 area
        if (questionCode== 101){
            constraintSet.connect(
                R.id.container,
                ConstraintSet.TOP,
                R.id.ll_time_container,
                ConstraintSet.BOTTOM
            )
        }else if (questionCode== 103){
                // Code 103 opens on the distance tab, so selectedMode is 1 unless the user
                // switches tabs.
                selectMode(1)
                constraintSet.connect(
                    R.id.container,
                    ConstraintSet.TOP,
                    R.id.ll_para_container,
                    ConstraintSet.BOTTOM
                )
        }else if (questionCode== 104){

            binding.etArea.requestFocus()
            binding.layoutArea.setHint(R.string.work_distance)
        }else if (questionCode== 105){
            binding.layoutArea.setHint(R.string.work_area)
            binding.etArea.requestFocus()
        }
        // Applied before setContentView, so the adjusted constraints are in place when the view is
        // first shown.
        constraintSet.applyTo(binding.rootLayout)
        // Hands the question code to the layout's binding variable.
        binding.questionCode = questionCode
        setContentView(binding.root)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setCancelable(true)

        // Runs only after binding exists; the adapter and its first entry are set before the unit
        // click listener is attached.
        setupUnitSpinner()
        bindStartTimeField()
        bindEndTimeField()
        bindDateField()
        bindHoursPicker()
        bindUnitSpinner()

        // Pre-fills today in both forms, so submitting without picking a date still sends a value.
        binding.etDate.setText(DateUtils.getTodayFormatted("dd/MMM/yyyy"))
        isoDate = DateUtils.getTodayFormatted("yyyy-MM-dd")
        binding.btnCancel.setOnClickListener {v-> onCancelClicked(v) }
        binding.spinnerUnit.setDropDownBackgroundResource(R.color.white)
        binding.btnSubmit.setOnClickListener { v->onSubmitClicked(v) }

        // Setup toggle tab click listeners
        binding.tabDistance.setOnClickListener {v-> onDistanceTabClicked(v) }
        binding.tabArea.setOnClickListener { v->onAreaTabClicked(v) }
        binding.tabTotalTime.setOnClickListener {v-> onTotalTimeTabClicked(v) }



    }


}
