/*
 * Shows a dialog for entering a new customer. Name and phone come from the device contacts,
 * optional field area and unit are typed or selected, and crops are picked as removable chips. On
 * submit it validates the fields and refuses a mobile number already stored. Otherwise it inserts
 * a Customer row, starts a sync and closes. onCreateView must run before any crop pick or submit,
 * because it creates selectedCrops and customerDao. The selectedCrops list is shared between the
 * chip UI and the submit handler, which flattens it into one text value.
 */
package app.dialogs

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.sync.SyncManager
import app.dao.CustomerDao
import app.remote2.AnalyticsLogger
import app.remote2.PhoneUtils
import logging.Logger
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.DBModels.Customer
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.krishe.rentalpartner.R

class AddCustomerDialog : DialogFragment() {

    private lateinit var cropsInput: AutoCompleteTextView
    private lateinit var dismissButton: ImageButton
    private lateinit var customerNameInput: EditText
    private lateinit var customerPhoneInput: EditText
    private lateinit var fieldAreaInput: EditText
    private lateinit var areaUnitsSpinner: Spinner
    private lateinit var submitButton: Button
    private lateinit var cropsGroup: ChipGroup
    /**
     * Crop names currently shown as chips in cropsGroup. Each add and each chip removal updates
     * both, so the list always mirrors what the user sees.
     */
    private lateinit var selectedCrops: ArrayList<String>
    private lateinit var customerDao: CustomerDao

    /**
     * Opens a list of crops_list entries. The chosen entry is looked up in the same array by its
     * index, so the shown labels and the stored names are always the same strings.
     */
    private fun showCropsDialog(view: View) {
        val cropList = resources.getStringArray(R.array.crops_list)
        val builder = AlertDialog.Builder(view.context)
        builder.setTitle(view.context.getString(R.string.add_crops_grown))
            .setItems(R.array.crops_list) { dialog, which ->
                val selectedCrop = cropList[which]
                cropsInput.setText("")
                // A crop already in the list only shows a toast, so each crop appears as at most
                // one chip.
                if (selectedCrops.contains(selectedCrop)) {
                    Toast.makeText(context, "Crop already added", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "Added crop: " + selectedCrop, Toast.LENGTH_SHORT)
                        .show()
                    val chip = Chip(view.context)
                    chip.setText(selectedCrop)
                    chip.isCloseIconVisible = true
                    // The chip's own text is the key for removal, so removing the chip also drops
                    // the matching name from selectedCrops.
                    chip.setOnCloseIconClickListener { v: View ->
                        cropsGroup.removeView(v)
                        selectedCrops.remove((v as Chip).text.toString())
                    }
                    // Inserting at index 0 places the newest crop first in the group, while
                    // selectedCrops keeps the order in which crops were picked.
                    cropsGroup.addView(chip, 0)
                    selectedCrops.add(selectedCrop)

                    // Log analytics event
                    val bundle = Bundle()
                    bundle.putString("value", selectedCrop)
                    AnalyticsLogger.logEventWithBundle(requireActivity(), bundle, "app_cropsgrown")

                    dialog.dismiss()
                }
            }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { dialog, id -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Checks the name first and returns early, so at most one field shows an error at a time.
     * Field area and crops are optional here.
     */
    private fun validateInputs(): Boolean {
        if (TextUtils.isEmpty(customerNameInput.text.toString())) {
            customerNameInput.error = "Please select a customer"
            return false
        } else if (TextUtils.isEmpty(customerPhoneInput.text.toString())) {
            customerPhoneInput.error = "Please select a customer with phone number"
            return false
        }
        return true
    }

    /**
     * Handles the contact picked through request code 121, started when the name field is clicked.
     * Both the name and phone fields are filled from the same row, and their errors are cleared.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 121) {
            if (resultCode == RESULT_OK) {
                val contactData: Uri? = data?.data!!
                val projection = arrayOf(Phone.NUMBER, Phone.DISPLAY_NAME)
                val cursor: Cursor? =
                    requireActivity().contentResolver.query(
                        contactData!!,
                        projection,
                        null,
                        null,
                        null
                    )
                // Only the first row is read. If the query returns no row, both fields keep their
                // previous text.
                if (cursor != null && cursor.moveToFirst()) {
                    val phoneNumberColumnIndex = cursor.getColumnIndex(Phone.NUMBER)
                    val contactNameColumnIndex = cursor.getColumnIndex(Phone.DISPLAY_NAME)
                    val selectedNumber = cursor.getString(phoneNumberColumnIndex)
                    val custName = cursor.getString(contactNameColumnIndex)
                    customerNameInput.setText(custName)
                    customerNameInput.error = null
                    customerPhoneInput.setText(selectedNumber)
                    customerPhoneInput.error = null
                    Toast.makeText(context, "Selected number: $selectedNumber", Toast.LENGTH_SHORT)
                        .show()

                    // Log analytics event
                    val bundle = Bundle()
                    bundle.putString("value", custName)
                    AnalyticsLogger.logEventWithBundle(requireActivity(), bundle, "app_custname")
                }
                cursor!!.close()
            }
        }
    }

    companion object Factory {
        fun newInstance(): AddCustomerDialog {
            return AddCustomerDialog()
        }
    }

    internal class FullScreenDialog(context: FragmentActivity, themeResId: Int) :
        Dialog(context, themeResId) {
        /**
         * Calling dismiss directly bypasses Dialog's cancelable check, so the back button still
         * closes this dialog even though setCancelable(false) is set in onCreateView.
         */
        @Override
        override fun onBackPressed() {
            dismiss()
        }
    }

    @Override
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FullScreenDialog(requireActivity(), getTheme())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Creates the DAO and an empty crop list on every view creation, so crops picked before a
        // view is recreated are not kept.
        customerDao =
            AppDatabase.getDatabase(requireActivity().applicationContext).customerDao()
        selectedCrops = ArrayList<String>()
        val dialog = getDialog()
        val window = dialog!!.window
        if (window != null) {
            // requestFeature has to be called before the dialog's content is set, so it happens
            // here rather than after inflation.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            setCancelable(false) // Set false to disable click on back button
            // The full-width layout set here is replaced in onResume by a width taken from the
            // display size.
            window.setLayout(MATCH_PARENT, WRAP_CONTENT)
            window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN or SOFT_INPUT_STATE_HIDDEN)
        }
        return inflater.inflate(R.layout.dialog_add_customer, container, false)
    }

    override fun onResume() {
        super.onResume()
        val dialog: Dialog? = getDialog()
        val window = dialog!!.window
        if (window != null) {
            var point = Point()
            window.windowManager.defaultDisplay.getSize(point)
            // Takes 95% of the display width. For example, a display 1080 pixels wide gives (1080
            // × 0.95).toInt() = 1026.
            val width: Int = (point.x * 0.95).toInt()
            window.setLayout(width, WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cropsInput = view.findViewById(R.id.et_crops_grown)
        dismissButton = view.findViewById(R.id.ib_close)
        customerNameInput = view.findViewById(R.id.et_customer_name)
        customerPhoneInput = view.findViewById(R.id.et_customer_phone)
        fieldAreaInput = view.findViewById(R.id.et_field_area)
        submitButton = view.findViewById(R.id.btn_submit)
        cropsGroup = view.findViewById(R.id.cg_crops_grown)
        areaUnitsSpinner = view.findViewById(R.id.tv_area_units)

        // Optional "name" and "mobile" arguments prefill the two fields. newInstance passes none,
        // so by default both start empty.
        val args = getArguments()
        if (args != null) {
            val custName = args.getString("name")
            val custMob = args.getString("mobile")
            customerNameInput.setText(custName)
            customerPhoneInput.setText(custMob)
        }
        cropsInput.setOnClickListener {
            showCropsDialog(it)
        }
        dismissButton.setOnClickListener {
            dismiss()
        }

        // Pick a contact's phone number; the result arrives in onActivityResult
        customerNameInput.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setType(Phone.CONTENT_TYPE)
            startActivityForResult(intent, 121, null)
        }

        submitButton.setOnClickListener {
            if (validateInputs()){
                val custMobNum = customerPhoneInput.text.toString()
                // The lookup uses the raw text in the phone field. The same number written with
                // different spacing or a different prefix is therefore not found as a duplicate
                // here.
                val cust = customerDao.findByMobile(custMobNum)
                // A matching row marked deleted is checked first, and the user is told to sync
                // before adding it again. Any other match counts as an existing customer.
                if (cust != null && cust.isDeleted) {
                    Toast.makeText(
                        context,
                        "Cannot add this customer Please Sync previous changes and try again later",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                } else if (cust != null) {
                    Toast.makeText(
                        context,
                        "Customer already exists. Cannot add again",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                val c = Customer()
                c.amount = 0
                c.amountSign = "PLUS"
                c.mobile = customerPhoneInput.text.toString()
                c.name = customerNameInput.text.toString()
                // A blank area is stored as 0. Text that does not parse as a float stops the
                // submit with an error on the field, and nothing is inserted.
                if (TextUtils.isEmpty(fieldAreaInput.text)) {
                    c.farmArea = 0F
                } else {
                    // Text that is not a valid float is flagged on the field; a blank field
                    // falls back to 0 above.
                    val area = fieldAreaInput.text.toString().toFloatOrNull()
                    if (area == null) {
                        fieldAreaInput.error = "Please enter a valid area"
                        return@setOnClickListener
                    }
                    c.farmArea = area
                }
                // Stores the spinner's selected item id as text, not the label that is shown.
                c.areaUnits = areaUnitsSpinner.selectedItemId.toString()
                // Strip the brackets from the list's string form
                val crops = selectedCrops.toString().substring(1, selectedCrops.toString().length - 1)
                c.crops = crops
                Logger.debug("%s", selectedCrops.toString())
                // mobile was set from the phone field just above, so it is non-null here.
                c.mobileNumeric = PhoneUtils.toNumeric(c.mobile!!)
                c.editTime = System.currentTimeMillis()
                // The row is inserted before the sync is triggered, so the sync can pick up the
                // new customer.
                customerDao.insertCustomer(c)
                val syncManager: SyncManager = SyncManager.getInstance(requireContext())
                syncManager.triggerSync(true, false)
                AnalyticsLogger.logEventWithUserId(requireActivity(), "app_submitcustomer")
                Toast.makeText(context, "Customer added!", Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
    }
}
