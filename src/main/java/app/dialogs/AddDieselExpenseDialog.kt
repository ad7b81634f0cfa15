/*
 * Shows a full-width dialog that the usual cancel gestures cannot close, where the user picks a
 * tractor, enters a diesel quantity, a cost and a date, and saves one ExpenseRecord to the local
 * database. onCreateView opens the DAO and sets up the window, and onViewCreated binds the views
 * and wires the listeners. onSubmitClick runs validateInputs before it builds and inserts the
 * record, flags SyncManager for a sync and dismisses. The date field is filled only by onDateSet,
 * which DatePickerFragment calls back because this class is its listener. Analytics events are
 * logged when the dialog opens, when a tractor is chosen or preset, and when a submit succeeds.
 */
package app.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.krishe.rentalpartner.R
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants as Constants
import app.dao.FuelExpenseDao
import app.servicing.entity.ExpenseRecord
import app.sync.SyncManager
import java.util.Calendar

class AddDieselExpenseDialog :
    DialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {

        /**
         * Takes no arguments, so the dialog's state comes only from its views and from Constants.
         */
        fun newInstance(): AddDieselExpenseDialog {
            return AddDieselExpenseDialog()
        }
    }

    private lateinit var dismissButton: ImageButton
    private lateinit var btnSubmit: Button
    private lateinit var acTractorSelector: AutoCompleteTextView
    private lateinit var etDieselQuantity: EditText
    private lateinit var etDieselCost: EditText
    private lateinit var etExpenseDate: EditText
    /**
     * Nullable because it is set in onCreateView and not at construction; onSubmitClick relies on
     * it being set by then.
     */
    private var expenseDao: FuelExpenseDao? = null

    /**
     * Back press calls dismiss directly; without this override the isCancelable = false set in
     * onCreateView would make back do nothing.
     */
    class BackDismissDialog(activity: FragmentActivity, theme: Int) : Dialog(activity, theme) {
        override fun onBackPressed() {
            dismiss()
        }
    }

    @Suppress("kotlin:S6516", "kotlin:S1860", "kotlin:S3776", "kotlin:S107")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fragment's own theme, so any style set on the DialogFragment applies to this
        // dialog.
        return BackDismissDialog(requireActivity(), theme)
    }

    @Suppress("kotlin:S3776")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        expenseDao =
            AppDatabase.getDatabase(requireActivity().applicationContext).fuelExpenseDao()
        // The window exists here because onCreateDialog has already run; requestFeature must come
        // before the content is added, so it cannot move to onResume.
        dialog!!.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCanceledOnTouchOutside(false)
            // Together with setCanceledOnTouchOutside(false), neither an outside touch nor the
            // normal cancel path closes the dialog; only the close button, back press through
            // BackDismissDialog and a successful submit do.
            isCancelable = false
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Keeps the keyboard hidden when the dialog opens, and pans the window instead of
            // resizing it when the keyboard appears.
            it.setSoftInputMode(
                LayoutParams.SOFT_INPUT_STATE_HIDDEN or LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }
        return inflater.inflate(R.layout.dialog_add_diesel_expense, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dismissButton = view.findViewById(R.id.ib_close)
        btnSubmit = view.findViewById(R.id.btn_submit)
        etDieselQuantity = view.findViewById(R.id.et_diesel_quantity)
        etDieselCost = view.findViewById(R.id.et_diesel_cost)
        etExpenseDate = view.findViewById(R.id.et_expense_date)
        acTractorSelector = view.findViewById(R.id.et_tractor_name)

        AnalyticsLogger.logEventWithUserId(requireActivity(), "app_dieselexpense")

        dismissButton.setOnClickListener { onCloseClick(it) }
        btnSubmit.setOnClickListener { onSubmitClick(it) }

        etExpenseDate.setOnClickListener { onExpenseDateClick(it) }

        // When recentCampaignIds holds exactly one entry, the tractor found by the id in
        // Constants.defaultSpanCount is preset in the selector and logged as selected, so the
        // selector starts filled.
        val campaignIds = Constants.recentCampaignIds
        if (campaignIds != null && campaignIds.size == 1) {
            val storedTractor =
                Constants.defaultSpanCount?.let {
                    UtilityFunctions.findStoredTractorById(
                        it,
                        requireContext()
                    )
                }
            if (storedTractor != null) {
                acTractorSelector.setText(storedTractor.name)
                trackTractorSelected(storedTractor.name!!)
            }
        }

        // Unlike the null check above, this line requires recentCampaignIds to be non-null; its
        // entries become the dropdown's choices.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, Constants.recentCampaignIds!!)
        acTractorSelector.setAdapter(adapter)
        // TYPE_NULL keeps the soft keyboard away, so a tractor is chosen only from the
        // dropdown.
        acTractorSelector.inputType = InputType.TYPE_NULL

        // Focus and click both open the dropdown, so the choices show on the first tap even though
        // the keyboard is suppressed.
        acTractorSelector.setOnFocusChangeListener { view, hasFocus -> onTractorFocusChange(view, hasFocus)}
        acTractorSelector.setOnClickListener { onTractorClick(it) }

        acTractorSelector.setOnItemClickListener { parent, view, position, id ->
            onTractorItemSelected(
                parent,
                view,
                position,
                id
            )
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Nothing is saved unless validateInputs passes, and that check has already parsed both number
     * fields the same way (one as Float, one as Int), so toFloat and toInt here cannot throw. The
     * selected text is looked up in Constants.cachedCounts to get the deviceId, and a name missing
     * from that map throws at the !!. The id and editTime both come from the current clock.
     */
    private fun onSubmitClick(view: View) {
        if (validateInputs()) {
            val expense = ExpenseRecord()
            expense.id = System.currentTimeMillis()
            expense.deviceId = Constants.cachedCounts!![acTractorSelector.text.toString()]!!
            expense.cost = etDieselQuantity.text.toString().toFloat()
            expense.quantity = etDieselCost.text.toString().toInt()
            expense.editTime = System.currentTimeMillis()
            expense.expenseDate = etExpenseDate.text.toString()
            // The insert comes before the sync flag, so a sync is requested only after the record
            // is stored.
            expenseDao!!.insertFuelExpense(expense)
            AnalyticsLogger.logEventWithUserId(requireActivity(), "app_dieselsubmit")
            SyncManager.getInstance(requireContext()).isSyncRequested = true
            dismiss()
        }
    }

    private fun onExpenseDateClick(view: View) {
        // This dialog is passed as the listener so that onDateSet receives the picked date.
        val datePickerFragment = DatePickerFragment(false, this)
        datePickerFragment.show(parentFragmentManager, DatePickerFragment::class.java.simpleName)
    }

    private fun onTractorFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            acTractorSelector.showDropDown()
        }
    }

    private fun onTractorClick(view: View) {
        acTractorSelector.showDropDown()
    }

    @Suppress("kotlin:S1172", "kotlin:S4144")
    private fun onTractorItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Clears any tractor error left by an earlier failed submit.
        acTractorSelector.error = null
        trackTractorSelected(parent.getItemAtPosition(position).toString())
    }

    private fun trackTractorSelected(name: String) {
        val mBundle = Bundle()
        mBundle.putString("value", name)
        AnalyticsLogger.logEventWithBundle(
            requireActivity(), mBundle,
            "app_dieseltractorname"
        )
    }

    /**
     * Checks the fields in this order: tractor, quantity, cost, date. It stops at the first
     * failure and sets an error only on that field. Quantity must parse as a Float of at least
     * 0.1, so "0.05" fails and "0.1" passes. Cost must parse as an Int of at least 1, so "12.5"
     * fails the parse and gets the same error as an empty field.
     */
    private fun validateInputs(): Boolean {
        if (TextUtils.isEmpty(acTractorSelector.text.toString())) {
            acTractorSelector.error = getString(R.string.toast_select_tractor)
            return false
        }

        if (TextUtils.isEmpty(etDieselQuantity.text.toString())) {
            etDieselQuantity.error = getString(R.string.toast_valid_diesel_qty)
            return false
        }
        try {
            val quantity = etDieselQuantity.text.toString().toFloat()
            if (quantity < 0.1) {
                etDieselQuantity.error = getString(R.string.toast_valid_diesel_qty)
                return false
            }
        } catch (ex: NumberFormatException) {
            etDieselQuantity.error = getString(R.string.toast_valid_diesel_qty)
            return false
        }

        if (TextUtils.isEmpty(etDieselCost.text.toString())) {
            etDieselCost.error = getString(R.string.toast_valid_diesel_cost)
            return false
        }
        try {
            if (etDieselCost.text.toString().toInt() < 1) {
                etDieselCost.error = getString(R.string.toast_valid_diesel_cost)
                return false
            }
        } catch (ex: NumberFormatException) {
            etDieselCost.error = getString(R.string.toast_valid_diesel_cost)
            return false
        }

        // Only onDateSet fills this field, so an empty value means no date was picked.
        if (TextUtils.isEmpty(etExpenseDate.text.toString())) {
            etExpenseDate.error = getString(R.string.toast_valid_date)
            return false
        }

        return true
    }

    /**
     * Runs on every resume and replaces the MATCH_PARENT width set in onCreateView with 95% of the
     * display width; for example, a 1080 px display gives 1026 px.
     */
    override fun onResume() {
        super.onResume()
        dialog!!.window?.let {
            val size = Point()
            val display = it.windowManager.defaultDisplay
            display.getSize(size)
            val width = (size.x * 0.95).toInt()
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
    }

    /**
     * month is zero-based as Calendar expects, so it is stored unchanged; month 0 comes out as 01
     * in the yyyy-MM-dd string. The time of day stays at the current time, but only the date part
     * is formatted.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val dateString = TimeUtils2.formatMillis(
            calendar.timeInMillis,
            "yyyy-MM-dd", false
        )
        etExpenseDate.setText(dateString)
    }
}
