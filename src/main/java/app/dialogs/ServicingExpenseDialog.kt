/*
 * Collects a servicing expense for a tractor (tractor, cost, description and date) in a wide
 * dialog and saves it to the local database. The tractor field offers names from
 * Constants.tractorNames through a dropdown, and the date field is filled by a date picker that
 * calls back into onDateSet. Submit runs validateInputs before building a ServicingExpense. On a
 * valid submit, the row is inserted through the DAO fetched in onCreateView, analytics events are
 * logged and the SyncManager is flagged to sync. Outside touches can't cancel the dialog, but its
 * close button and back press both dismiss it.
 */
package app.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.sync.SyncManager
import app.dao.ServicingExpenseDao
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants as Constants
import app.servicing.entity.ServicingExpense
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.krishe.rentalpartner.R
import java.util.Calendar

class ServicingExpenseDialog: DialogFragment(), DatePickerDialog.OnDateSetListener {
    companion object ServicingExpenseFactory{
        fun newInstance(): ServicingExpenseDialog{
            return ServicingExpenseDialog()
        }
    }

    private lateinit var dismissButton: ImageButton
    private lateinit var btnSubmit: Button
    private lateinit var acTractorSelector: AutoCompleteTextView
    private lateinit var etServicingCost: EditText
    private lateinit var etServicingDescription: EditText
    private lateinit var etServiceExpenseDate: EditText

    /**
     * Set in onCreateView; submit can only run after the view exists, so it is filled by then.
     */
    private var expenseDao: ServicingExpenseDao? = null

    private fun onDismissClicked(clickedView: View){
        dismiss()
    }

    private fun onSubmitClicked(clickedView: View){
        if (validateInputs()){
            val expense = ServicingExpense()
            // Both id and editTime come from the clock at the moment of submit.
            expense.id = System.currentTimeMillis()
            // The chosen tractor name is mapped back to its id. The field is filled only from the
            // dropdown of tractorNames or from the stored default tractor, so the lookup expects a
            // match.
            expense.deviceId = Constants.tractorIdsByName!![acTractorSelector.text.toString()]!!
            // validateInputs has already checked digits only and a value of at least 1 that fits
            // in an Int, so this parse succeeds.
            expense.cost = etServicingCost.text.toString().toInt()
            expense.description = etServicingDescription.text.toString()
            expense.editTime = System.currentTimeMillis()
            expense.expenseDate = etServiceExpenseDate.text.toString()

            expenseDao!!.insertServicingExpense(expense)
            AnalyticsLogger.logEventWithUserId(requireActivity(), "app_servicingsubmit")
            // Setting isSyncRequested only marks that a sync is wanted; when and how it runs is up
            // to SyncManager.
            val synchronizationManager = SyncManager.getInstance(requireContext())!!
            synchronizationManager.isSyncRequested = true

            dismiss()
        }
    }

    private fun onDateFieldClicked(clickedView: View){
        // The picked date returns through onDateSet, which writes it into the date field.
        val newFragment = DatePickerFragment(false, this)
        newFragment.show(parentFragmentManager, DatePickerFragment::class.java.simpleName)
    }

    private fun onTractorFocusChanged(clickedView: View, hasFocus: Boolean){
        if (hasFocus)
            acTractorSelector.showDropDown()
    }

    private fun onTractorClicked(clickedView: View) {
        acTractorSelector.showDropDown()
    }

    private fun onTractorItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long){
        acTractorSelector.error = null
        saveTractorName(adapterView!!.getItemAtPosition(position).toString())
    }

    /**
     * Checks the cost only when the keyboard's Done action fires, setting an error for an empty or
     * non-digit value. Returning false lets the system still handle the action, such as closing
     * the keyboard.
     */
    private fun onCostEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean{
        if (actionId == EditorInfo.IME_ACTION_DONE){
            if (etServicingCost.text.isNotEmpty()){
                if (!TextUtils.isDigitsOnly(etServicingCost.text.toString()))
                    etServicingCost.error = getString(R.string.kindly_enter_a_numerical_value)
            }
            else
                etServicingCost.error = getString(R.string.kindly_enter_a_numerical_value)
        }
        return false
    }

    // Back press closes the dialog even though it is not cancelable
    private class BackDismissDialog(activity: FragmentActivity, theme: Int): Dialog(activity, theme){
        override fun onBackPressed() {
            dismiss()
        }
    }

    /**
     * Records the picked tractor name as an analytics event parameter under the key "value";
     * nothing is stored locally.
     */
    private fun saveTractorName(value: String?){
        val bundle = Bundle()
        bundle.putString("value", value)

        AnalyticsLogger.logEventWithBundle(requireActivity(),bundle,"app_servicingtractorname")
    }

    /**
     * Checks the fields top to bottom and stops at the first failure, putting the error on that
     * field only. For example, a cost of 0 passes the digit check, but toIntOrNull gives 0, which
     * is below 1, so the cost error is shown. A digit string too long for an Int also gives null,
     * falls back to 0 and fails the same way.
     */
    private fun validateInputs(): Boolean{
        if (!TextUtils.isEmpty(acTractorSelector.text.toString())){
            if (!TextUtils.isEmpty(etServicingCost.text.toString())){
                if (TextUtils.isDigitsOnly(etServicingCost.text.toString())){
                    if ((etServicingCost.text.toString().toIntOrNull() ?: 0) >= 1){
                        if (!TextUtils.isEmpty(etServicingDescription.text.toString())){
                            if (!TextUtils.isEmpty(etServiceExpenseDate.text.toString())){
                                return true
                            } else
                                etServiceExpenseDate.error = getString(R.string.toast_valid_date)
                        } else
                            etServicingDescription.error = getString(R.string.toast_valid_svc_desc)
                    } else
                        etServicingCost.error = getString(R.string.toast_valid_svc_cost)
                } else
                    etServicingCost.error = getString(R.string.kindly_enter_a_numerical_value)
            } else
                etServicingCost.error = getString(R.string.toast_valid_svc_cost)
        } else
            acTractorSelector.error = getString(R.string.toast_select_tractor)

        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A custom Dialog subclass is returned so that back press can still dismiss, even though
        // isCancelable is set to false later.
        return BackDismissDialog(requireActivity(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val applicationContext = requireActivity().applicationContext
        expenseDao = AppDatabase.getDatabase(applicationContext).servicingExpenseDao()

        if (dialog!!.window != null) {
            // requestFeature has to run before any content is added to the window, which is why it
            // comes ahead of the inflate below.
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCanceledOnTouchOutside(false)
            // Turning off cancelling blocks outside touches and the default back behaviour;
            // BackDismissDialog restores back-to-close.
            isCancelable = false
            dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        return inflater.inflate(R.layout.dialog_add_servicing_expense, container, false)
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // DatePicker months are zero-based like Calendar.MONTH, so month is passed unchanged;
        // month 0 ends up as 01 in the yyyy-MM-dd text.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val date = TimeUtils2.formatMillis(calendar.timeInMillis, "yyyy-MM-dd", false)
        etServiceExpenseDate.setText(date)
    }



    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        if (window == null)
            return
        val size = Point()
        val display = window.windowManager.defaultDisplay
        display.getSize(size)
        // Each time the dialog resumes, the window is set to 95% of the display width, e.g. a 1080
        // px display gives 1026 px. This replaces the MATCH_PARENT width set in onCreateView.
        val width = (size.x * 0.95).toInt()
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dismissButton = view.findViewById(R.id.ib_close) as ImageButton
        btnSubmit = view.findViewById(R.id.btn_submit) as Button
        etServicingDescription = view.findViewById(R.id.et_servicing_description) as EditText
        etServicingCost = view.findViewById(R.id.et_servicing_cost) as EditText
        acTractorSelector = view.findViewById(R.id.et_tractor_name) as AutoCompleteTextView
        etServiceExpenseDate = view.findViewById(R.id.et_service_expense_date) as EditText

        AnalyticsLogger.logEventWithUserId(requireActivity(), "app_servicingexpense")

        dismissButton.setOnClickListener(this::onDismissClicked)
        btnSubmit.setOnClickListener(this::onSubmitClicked)
        etServiceExpenseDate.setOnClickListener(this::onDateFieldClicked)
        // With exactly one tractor name, the field is prefilled with the default tractor and its
        // name is logged, so the user needn't pick it.
        if (Constants.tractorNames!!.size == 1){
            val tractor = UtilityFunctions.findStoredTractorById(Constants.defaultTractorId, requireContext())
            if (tractor != null){
                acTractorSelector.setText(tractor.name)
                saveTractorName(tractor.name!!)
            }
        }

        acTractorSelector.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, Constants.tractorNames!!))
        // TYPE_NULL stops typing into the field, so the value comes from the dropdown, which both
        // focus and click open.
        acTractorSelector.inputType = InputType.TYPE_NULL
        acTractorSelector.onFocusChangeListener = View.OnFocusChangeListener(this::onTractorFocusChanged)
        acTractorSelector.setOnClickListener(this::onTractorClicked)
        acTractorSelector.onItemClickListener = AdapterView.OnItemClickListener(this::onTractorItemSelected)
        etServicingCost.setOnEditorActionListener(this::onCostEditorAction)
    }
}
