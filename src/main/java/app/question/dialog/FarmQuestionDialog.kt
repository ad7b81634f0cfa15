/*
 * Collects either a worked area or a patch time for the supplied date and passes the answer to the
 * listener as a TicketDetails. onCreate inflates the layout, starts in area mode, fills the unit
 * dropdown and wires the buttons. setInputMode switches which input is visible and restyles the
 * two toggle buttons, while inputMode and selectedUnit carry the current choice into
 * onSubmitClicked. The hours field is filled only through a time picker. Submit validates the
 * active input before building the ticket, and it does not dismiss the dialog; the dialog itself
 * is handed to onConfirm.
 */
package app.question.dialog

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TimePicker
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.DialogFarmQuestionBinding
import app.remote2.isNumeric
import listeners.TicketDialogListener
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.krishe.rentalpartner.R
import java.util.Locale

/**
 * date is copied unchanged into every submitted ticket. listener may be null, in which case submit
 * still validates but delivers nothing.
 */
class FarmQuestionDialog(
    context: Context,
    private val date: String,
    private val listener: TicketDialogListener?
) : AlertDialog(context, android.R.style.Theme_Material_Light_Dialog_Alert) {

    /**
     * Assigned only in onCreate and read by every other method, so none of them may run before
     * onCreate.
     */
    private lateinit var dialogFarmQuestionBinding: DialogFarmQuestionBinding

    /**
     * Position picked in the unit dropdown, starting at the first entry; only position 2 changes
     * the submitted ticket.
     */
    private var selectedUnit = 0
    // 1 = area input, 2 = hours input
    private var inputMode = 1

    private fun onHoursClicked(view: View) {
        setInputMode(2)
    }

    private fun onSubmitClicked(view: View) {
        var area = dialogFarmQuestionBinding.areaInput.text.toString()
        // The picker writes text such as "02:30 hrs", and removing the suffix and trimming leaves
        // "02:30". Hours are checked only for emptiness, not for format.
        val patchTime = dialogFarmQuestionBinding.hoursInput.text.toString().replace("hrs", "")
        var hours = patchTime.trim().toString()
        val ticketDetails = TicketDetails()
        if (inputMode == 1) {
            ticketDetails.questionCodeBackend = "area"
        } else {
            ticketDetails.questionCodeBackend = "patch_time"
        }
        // Each failed check returns early without calling the listener, and the ticket built above
        // is simply discarded.
        if (inputMode == 1 && area.isEmpty()) {
            Toast.makeText(context, "Please enter area", Toast.LENGTH_SHORT).show()
            return
        }
        if (inputMode == 2 && hours.isEmpty()) {
            Toast.makeText(context, "Please enter hour", Toast.LENGTH_SHORT).show()
            return
        }
        // Runs after the emptiness check, so a blank area gets the "enter area" message first. For
        // example, "0" and "-1" fail here, while "2.5" passes.
        if (inputMode == 1 && (!isNumeric(area) || area.toDouble() <= 0)) {
            Toast.makeText(context, "Please enter valid area", Toast.LENGTH_SHORT).show()
            return
        }
        // The third unit option attaches the stored conversion factor as text; if nothing was
        // stored, the default yields "0.0". Other units leave conversionRatio unset.
        if (selectedUnit == 2) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val areaConversionFactor = sharedPreferences.getFloat("key_area_conversion_factor", 0.0f)
            ticketDetails.conversionRatio = areaConversionFactor.toString()
        }
        ticketDetails.date = date
        // Area is copied whenever the field has text, even in hours mode, so a value typed earlier
        // in area mode travels with a patch-time ticket.
        if (area.isNotEmpty()) {
            ticketDetails.area = area
        }
        ticketDetails.hour = hours

        // The dialog stays open after this call; it is passed along with the ticket.
        listener?.onConfirm(this, ticketDetails)
    }

    private fun setupUnitSpinner() {
        val adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item)
        dialogFarmQuestionBinding.unitSpinner.setAdapter(adapter)
        adapter.addAll(*context.resources.getStringArray(R.array.area_unit_options))
        // Passing false shows the first unit without filtering the dropdown list down to it, which
        // matches selectedUnit's starting value of 0.
        dialogFarmQuestionBinding.unitSpinner.setText(adapter.getItem(0), false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogFarmQuestionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dailog_farm_question,
            null,
            false
        )
        // Requests that the soft keyboard be shown when the window gains focus.
        window!!.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setContentView(dialogFarmQuestionBinding.root)
        setCancelable(true)

        // Must follow inflation because setInputMode styles bound views, and starting in mode 1
        // matches inputMode's initial value.
        setInputMode(1)
        setupUnitSpinner()
        setupUnitListener()

        dialogFarmQuestionBinding.apply {
            hoursButton.setOnClickListener { onHoursClicked(it) }
            areaButton.setOnClickListener { onAreaClicked(it) }
        }

        dialogFarmQuestionBinding.unitSpinner.setDropDownBackgroundResource(R.color.white)
        dialogFarmQuestionBinding.cancelButton.setOnClickListener { onCancelClicked(it) }
        setupTimeButton()
        dialogFarmQuestionBinding.btnSubmit.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onAreaClicked(view: View) {
        setInputMode(1)
    }

    /**
     * Mode 1 shows the area field and mode 2 the hours field. The active toggle gets white text on
     * the filled background and the other gets black text on the selector. Any other value hides
     * both fields.
     */
    private fun setInputMode(mode: Int) {
        inputMode = mode
        dialogFarmQuestionBinding.areaLayout.visibility = if (mode == 1) View.VISIBLE else View.GONE
        dialogFarmQuestionBinding.hoursLayout.visibility = if (mode == 2) View.VISIBLE else View.GONE
        dialogFarmQuestionBinding.areaButton.setTextColor(
            ContextCompat.getColor(context, if (mode == 1) R.color.white else R.color.black)
        )
        dialogFarmQuestionBinding.hoursButton.setTextColor(
            ContextCompat.getColor(context, if (mode == 2) R.color.white else R.color.black)
        )
        dialogFarmQuestionBinding.areaButton.setBackgroundResource(
            if (mode == 1) R.drawable.question_dailog_input_filled else R.drawable.question_dialog_selector
        )
        dialogFarmQuestionBinding.hoursButton.setBackgroundResource(
            if (mode == 2) R.drawable.question_dailog_input_filled else R.drawable.question_dialog_selector
        )
    }

    private fun setupUnitListener() {
        dialogFarmQuestionBinding.unitSpinner
            .onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                onUnitSelected(parent, view, position, id)
            }
    }

    private fun onUnitSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedUnit = position
    }

    private fun setupTimeButton() {
        // The hours field is filled by tapping it, which opens a picker instead of taking typed
        // text.
        dialogFarmQuestionBinding.hoursInput.setOnClickListener { onTimeButtonClicked(it) }
    }

    private fun onTimeButtonClicked(view: View) {
        // Opens at 02:00 in 24-hour mode, and the field text changes only when a time is
        // confirmed.
        val timePickerDialog = TimePickerDialog(
            context,
            android.R.style.Widget_Material_TimePicker,
            { timePicker, hour, minute -> onTimeSet(timePicker, hour, minute) },
            2,
            0,
            true
        )
        timePickerDialog.show()
    }

    private fun onTimeSet(timePicker: TimePicker, hour: Int, minute: Int) {
        // Pads both parts to two digits, so 2 hours and 5 minutes become "02:05 hrs".
        val time = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
        dialogFarmQuestionBinding.hoursInput.setText("%s hrs".format(time))
    }
}
