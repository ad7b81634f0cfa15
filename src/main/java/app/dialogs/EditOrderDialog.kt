/*
 * Shows a bottom-sheet form that creates or edits an order item and hands the filled item back to
 * the host activity. onAttach stores the host as the submit listener. onCreateView decides between
 * a new order and an edit from whether an "order_item" argument exists. onViewCreated then loads
 * tractors from shared preferences and either fills the views from the existing item or builds a
 * blank item with dropdown adapters. The date, time and contact pickers write into bound views,
 * and the save handler reads those views back, validates them, copies them into the same
 * orderItem, dismisses the sheet and calls submit.
 */
package app.dialogs

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast

import app.databinding.OrderEditDialogBinding
import json.JsonParser
import app.remote2.AppConstants

import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.models.OrderItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.krishe.rentalpartner.R

import java.util.Calendar
import java.util.Locale

class EditOrderDialog : BottomSheetDialogFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Set in onCreateView and dereferenced with !! in every later handler, so each handler assumes
     * the view has been created.
     */
    private var binding: OrderEditDialogBinding? = null
    private var submitListener: OrderSubmitListener? = null
    /**
     * Written in onCreateView before onViewCreated reads it; onSaveClicked reads it again to
     * decide whether bill amount and phone number are validated and stored.
     */
    private var isNewOrder = false
    /**
     * Holds either the deserialized argument or a fresh OrderItem; save mutates this same object
     * and passes it to submit.
     */
    private var orderItem: OrderItem? = null
    /**
     * Stays null until loadTractors parses a non-empty string; unit dropdown positions map one to
     * one onto this array's indexes.
     */
    private var tractors: Array<RentalTractor>? = null
    private var implements: List<TractorImplement>? = null


    /**
     * Reads "tractor_arr" from a private preferences file and parses it as an array of
     * RentalTractor; a missing key falls back to "" and skips parsing.
     */
    private fun loadTractors() {
        val sharedPreferences = requireContext().getSharedPreferences(
            "com.caltalio.traclytics.USER_DETAILS",
            Context.MODE_PRIVATE
        )
        val tractorJson = sharedPreferences.getString("tractor_arr", "")
        val parser = JsonParser()
        if (tractorJson != "") {
            tractors = parser.fromJson(tractorJson, Array<RentalTractor>::class.java)
        }
    }

    /**
     * Stretches the dialog window to match its parent in both dimensions; when the window is null
     * the size is left alone.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (dialog!!.window != null) {
            val pop = dialog!!.window!!
            pop.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Receives the contact picker result started by pickContact with the same request code 101;
     * other codes and non-OK results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val contactUri: Uri? = data!!.data
            if (contactUri != null) {
                val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME)
                val cursor: Cursor? = requireActivity().contentResolver.query(contactUri, projection, null, null, null)
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        // Index 0 is the phone number because NUMBER comes first in the
                        // projection; the display name is looked up by column name instead.
                        val phoneNumber = cursor.getString(0)

                        binding!!.nameDropdown.setText(phoneNumber as CharSequence?)
                        val displayNameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                        val displayName = cursor.getString(displayNameIndex)
                        binding!!.implementDropdown.setText(displayName)
                    }
                } finally {
                    // Closing in finally releases the cursor even if reading a column throws.
                    cursor?.close()
                }
            }
        }
    }

    /**
     * The host context must implement OrderSubmitListener; any other host makes attaching fail
     * with a ClassCastException carrying a descriptive message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            submitListener = context as OrderSubmitListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement delete and submit click listeners")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderEditDialogBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = this
        // The fragment itself serves as the layout's viewModel, and lifecycleOwner lets bound
        // values refresh while the view is alive.
        binding!!.viewModel = this
        // Fields are editable only for new orders; a dialog opened without an order item is a
        // new order.
        isNewOrder = arguments?.getSerializable("order_item") == null
        binding!!.isEditable = isNewOrder
        return binding!!.root
    }

    /**
     * Starts from the current time and overwrites year, zero-based month and day, then writes the
     * result as yyyy-MM-dd into durationDropdown, so picker month 0 appears as 01.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val selectedDate = TimeUtils2.formatMillis(calendar.timeInMillis, "yyyy-MM-dd", false)
        binding!!.durationDropdown.setText(selectedDate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forces the sheet to the expanded state each time it is shown, so the form opens at full
        // height rather than at the sheet's collapsed height.
        dialog!!.setOnShowListener { dialogInterface: DialogInterface ->
            expandBottomSheet(
                dialogInterface
            )
        }


        val bundle = arguments
        if (bundle != null) {
            // The nullable cast makes a missing key yield null rather than throwing.
            orderItem = bundle.getSerializable("order_item") as OrderItem?
        }
        // Tractors must be loaded before either branch; if the saved JSON was empty, tractors
        // stays null and is treated as an empty list.
        loadTractors()

        if (!isNewOrder) {

            // Compares each tractor id, widened to Long, with tid; the first match names the unit,
            // and with no match the field stays blank.
            for (i in tractors.orEmpty()) {
                if (i.id.toLong() == orderItem!!.tid) {
                    binding!!.unitDropdown.setText(i.name)
                    break
                }
            }
            // implements is never assigned in this class; when it is null no implement name is
            // shown.
            for (i in implements.orEmpty()) {
                if (i.id == orderItem!!.implementId) {
                    binding!!.areaDropdown.setText(i.name)
                    break
                }
            }

            // The views are crossed over by name: bill amount goes to timeInput, village to
            // billInput and area to dateInput. onSaveClicked reads the same views back, so both
            // places must change together.
            binding!!.timeInput.setText(orderItem!!.billAmount.toString())
            binding!!.billInput.setText(orderItem!!.village)
            binding!!.dateInput.setText(orderItem!!.area)
            // timePeriod is stored in seconds
            val timeInMinutes = orderItem!!.timePeriod.div(60)
            val hours = timeInMinutes / 60
            val minutes = timeInMinutes % 60

            // Minutes go into extraInput and hours into notesInput, the same views onSaveClicked
            // reads them from.
            binding!!.extraInput.setText(minutes.toString())
            binding!!.notesInput.setText(hours.toString())
        } else {
            // A new item starts with empty strings and area "0", so the binding gets non-null
            // values before any input.
            orderItem = OrderItem()
            orderItem!!.farmerName = ""
            orderItem!!.area = "0"
            orderItem!!.startDate = ""
            orderItem!!.village = ""

            val unitAdapter =
                ArrayAdapter<String>(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item
                )
            // Items are added in array order, which onItemSelected relies on when it indexes
            // tractors by position.
            for (unit in tractors.orEmpty()) {
                unitAdapter.add(unit.name)
            }
            binding!!.unitDropdown.setAdapter(unitAdapter)

            // The first tractor is preselected and its id written directly, since the listener may
            // not fire for the initial selection; with no tractors the id is left unset.
            binding!!.unitDropdown.setSelection(0)
            tractors?.firstOrNull()?.let { orderItem!!.tid = it.id.toLong() }
            binding!!.unitDropdown.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapter: AdapterView<*>?,
                        v: View,
                        position: Int,
                        lng: Long
                    ) {
                        // tractors is non-null here whenever the adapter has entries, since they
                        // all came from it.
                        orderItem!!.tid = tractors!![position].id.toLong()
                    }

                    override fun onNothingSelected(adapter: AdapterView<*>?) {}
                }

            val areaAdapter =
                ArrayAdapter<String>(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item
                )
            // With implements present, the first id is written as the default in the same way as
            // for tractors; with none, only a hint is shown and implementId is left as the new
            // item had it.
            if (implements != null && implements!!.isNotEmpty()) {
                for (unit in implements!!) {
                    areaAdapter.add(unit.name)
                }
                orderItem!!.implementId = implements!![0].id
                binding!!.areaDropdown.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            adapter: AdapterView<*>?,
                            v: View,
                            position: Int,
                            lng: Long
                        ) {
                            orderItem!!.implementId = implements!![position].id
                        }

                        override fun onNothingSelected(adapter: AdapterView<*>?) {}
                    }
                binding!!.areaDropdown.setAdapter(areaAdapter)

                binding!!.areaDropdown.setSelection(0)
            } else {
                binding!!.extraLayout.setHint("No Implements added yet")
            }
        }

        // Bound after both branches so the layout sees the final orderItem, including any default
        // tid or implementId.
        binding!!.setOrderItem(orderItem)

        // Each helper receives this explicitly because the helpers live in the companion object.
        binding!!.reminderIcon.setOnClickListener { pickContact(this, it) }
        binding!!.durationDropdown.setOnClickListener { showPickerDialog(this, it) }
        binding!!.phoneDropdown.setOnClickListener { showTimePicker(this, it) }
        binding!!.reminderButton.setOnClickListener { onSaveClicked(this, it) }
    }

    /**
     * Restricting the type to phone entries makes the returned URI carry a NUMBER column, which
     * onActivityResult then queries.
     */
    private fun pickContact(dialog: EditOrderDialog, view: View) {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        dialog.startActivityForResult(intent, 101)
    }

    /**
     * The host implements this; the flag tells it whether the item is a new one or the edited
     * argument.
     */
    interface OrderSubmitListener {
        fun submit(newOrderItem: OrderItem?, isNewOrder: Boolean)
    }

    companion object {

        /**
         * Shows a DatePickerFragment built with true and this dialog on the parent fragment
         * manager, tagged with the fragment's simple class name.
         */
        private fun showPickerDialog(dialog: EditOrderDialog, v: View) {
            val newFragment = DatePickerFragment(true, dialog)
            newFragment.show(
                dialog.parentFragmentManager, DatePickerFragment::class.java.simpleName
            )
        }

        /**
         * Opens in 24-hour mode, preset to the current hour and minute; the chosen time is handed
         * to onTimeSet.
         */
        private fun showTimePicker(dialog: EditOrderDialog, v: View) {
            val c = Calendar.getInstance()
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)

            val timePicker = TimePickerDialog(dialog.context, { picker, hourOfDay, minuteOfHour ->
                onTimeSet(dialog, picker, hourOfDay, minuteOfHour)
            }, hour, minute,true)
            timePicker.setTitle("Select start time")
            timePicker.show()
        }

        private fun onTimeSet(dialog: EditOrderDialog, view: TimePicker?, hour: Int, minute: Int) {
            val timeEditText = dialog.binding!!.phoneDropdown
            // Pads to two digits in the default locale, so 9 and 5 become "09:05".
            val time = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
            timeEditText.setText(time as CharSequence?)
        }

        private fun onSaveClicked(dialog: EditOrderDialog, view: View) {
            // The sheet is dismissed only after validation passes, so a failed check leaves it
            // open with the toast.
            val farmerName=dialog.binding!!.implementDropdown.text.toString()
            val area=dialog.binding!!.dateInput.text.toString()
            val startDate=dialog.binding!!.durationDropdown.text.toString()
            val startTime=dialog.binding!!.phoneDropdown.text.toString()
            val village=dialog.binding!!.billInput.text.toString()
            val hours=dialog.binding!!.notesInput.text.toString()
            val minutes=dialog.binding!!.extraInput.text.toString()

            // Only emptiness is rejected; text made of spaces counts as filled.
            if(farmerName.isNullOrEmpty()||area.isNullOrEmpty()||startDate.isNullOrEmpty()||hours.isNullOrEmpty()||minutes.isNullOrEmpty()
                ||startTime.isNullOrEmpty()||village.isNullOrEmpty()
            ){
                Toast.makeText(dialog.context,"All fields are required!!",Toast.LENGTH_SHORT).show()
                return
            }
            // New orders also need a bill amount and a phone number of at least 10 characters, so
            // a 9-character number is refused.
            if (dialog.isNewOrder) {
                val billAmount=dialog.binding!!.timeInput.text.toString()
                val phoneNumber=dialog.binding!!.nameDropdown.text.toString()
                if(billAmount.isNullOrEmpty()||phoneNumber.isNullOrEmpty()||phoneNumber.length<10){
                    Toast.makeText(dialog.context,"Please fill all the information correctly!!",Toast.LENGTH_SHORT).show()
                    return
                }
                dialog.orderItem!!.billAmount=billAmount.toInt()
                dialog.orderItem!!.phoneNumber=phoneNumber
            }

            // time period in seconds
            dialog.orderItem!!.timePeriod=(hours.toInt()*60+minutes.toInt())*60
            dialog.orderItem!!.farmerName=farmerName
            dialog.orderItem!!.area=area
            dialog.orderItem!!.startDate=startDate
            // Joins the yyyy-MM-dd date, the HH:mm time and ":00" into one string, which
            // toUtcDateTime parses with AppConstants.dateTimeFormat.
            dialog.orderItem!!.time = TimeUtils2.toUtcDateTime(
                startDate + " " + startTime+":00",AppConstants.dateTimeFormat
            )
            dialog.orderItem!!.village=village

            // The sheet closes before the listener runs, and the listener receives the same
            // orderItem object that was mutated above.
            dialog.dismiss()

            dialog.submitListener!!.submit(dialog.orderItem!!, dialog.isNewOrder)
        }

        /**
         * Finds the library's sheet container by its design_bottom_sheet id and expands its
         * behavior; the interface passed in must be a BottomSheetDialog.
         */
        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            val bottomSheetInternal = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(
                bottomSheetInternal!!
            )
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
