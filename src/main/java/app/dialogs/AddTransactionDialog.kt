/*
 * Shows a form dialog for recording money against a customer, either as an amount still to be
 * received, stored with flag SALE and a due date, or as an amount received, stored with flag
 * CREDIT and a negated effective amount. The arguments from newInstance decide between a new entry
 * and a read-only view of an existing one, which Edit unlocks and Delete removes after
 * confirmation. The two tab buttons switch the form, and the due date row's visibility is the mode
 * flag that isInputValid and onSubmitClicked read. Results leave only through the host's
 * TransactionListener, after which the dialog dismisses itself.
 */
package app.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import app.dao.CustomerDao.CustomerDisplay
import app.remote2.AnalyticsLogger
import com.caltalio.krishe.rental.DBModels.Customer
import com.caltalio.krishe.rental.DBModels.Transaction
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.models.OrderItem
import com.krishe.rentalpartner.R
import logging.Logger
import json.JsonParser

import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * State lives in fields that onViewCreated fills in a fixed order. Views come first, then tractors
 * and the default dates, and last the values from the arguments, which override those defaults in
 * edit mode.
 */
class AddTransactionDialog : DialogFragment() {

    /**
     * Receives each result of the dialog. The transaction and customer passed are the same objects
     * the dialog changed in place, except for the fresh CREDIT entry that replaces an edited
     * received entry.
     */
    interface TransactionListener {
        fun onTransactionUpdated(transaction: Transaction?, customer: Customer?)
        fun onTransactionCreated(transaction: Transaction?, customer: Customer?)
        /**
         * deleteCompletely is true for a confirmed Delete and false when the entry is being
         * replaced by a new one during a submit.
         */
        fun onTransactionDeleted(transaction: Transaction?, customer: Customer?, deleteCompletely: Boolean)
    }

    /**
     * Dismisses on Back even though onCreateView makes the dialog not cancelable, which would
     * otherwise leave the default Back handling doing nothing.
     */
    class CloseOnBackDialog internal constructor(activity: FragmentActivity, theme: Int) :
        Dialog(activity, theme) {
        override fun onBackPressed() {
            dismiss()
        }
    }

    /**
     * The entry being shown or built. It is set only when onViewCreated reads the arguments, and
     * every submit path dereferences it.
     */
    private var transaction: Transaction? = null
    /**
     * Receives amountSign and amount on a to-be-received submit and is passed to every listener
     * call.
     */
    private var customer: CustomerDisplay? = null
    /**
     * Both date fields hold epoch millis set to 23:55:00.000 local time on the chosen day, so
     * comparing them compares calendar days.
     */
    private var dueDateMillis: Long = 0
    private var transactionDateMillis: Long = 0
    private var listener: TransactionListener? = null
    /**
     * True when a transaction argument was given. It picks update over create on submit and goes
     * with the tab buttons being disabled.
     */
    private var editMode = false
    /**
     * Parsed from shared preferences. Its order matches the tractor spinner entries, so spinner
     * positions index into it. It stays null when nothing is stored.
     */
    private var tractors: Array<RentalTractor>? = null

    private lateinit var tvTitle: TextView

    private lateinit var ivTitle: ImageView

    private lateinit var dismissButton: ImageButton

    private lateinit var vectorDismissButton: ImageButton

    private lateinit var btnSubmit: Button

    /**
     * Tapping this tab hides the due date row, which makes submit take the CREDIT paths.
     */
    private lateinit var viewBtnReceived: LinearLayout

    private lateinit var ivBtnReceived: ImageView

    private lateinit var tvBtnReceived: TextView

    /**
     * Tapping this tab shows the due date row, which makes submit record a SALE.
     */
    private lateinit var viewBtnToBeReceived: LinearLayout

    private lateinit var ivBtnToBeReceived: ImageView

    private lateinit var tvBtnToBeReceived: TextView

    private lateinit var tvAmount: TextView

    private lateinit var ivAmount: ImageView

    private lateinit var etAmount: EditText

    private lateinit var tvMessage: TextView

    private lateinit var ivMessage: ImageView

    private lateinit var etMessage: EditText

    private lateinit var tvDueDate: TextView

    private lateinit var ivDueDate: ImageView

    /**
     * Its visibility, rather than a separate flag, tells validation and submit which tab is
     * active.
     */
    private lateinit var etDueDate: EditText

    private lateinit var tvTransactionDate: TextView

    private lateinit var ivTransactionDate: ImageView

    private lateinit var etTransactionDate: EditText

    /**
     * Holds the Edit and Delete buttons. It is shown only while an existing entry is read-only, in
     * place of btnSubmit.
     */
    private lateinit var lvEditDeleteTransaction: LinearLayout

    private lateinit var btnEdit: Button

    private lateinit var btnDelete: Button

    private lateinit var btnDialogTitle: Button

    /**
     * Shown together with btnDialogTitle in the collapsed state before a tab is picked; the title
     * bar replaces both once the form shows.
     */
    private lateinit var layoutVector: ConstraintLayout

    private lateinit var layoutTitleBar: ConstraintLayout

    private lateinit var tvTractor: TextView

    private lateinit var tvImplement: TextView

    private lateinit var ivTractor: ImageView

    private lateinit var ivImplement: ImageView

    private lateinit var tractorSpinner: AppCompatSpinner

    private lateinit var implementSpinner: AppCompatSpinner


    /**
     * With true, it unlocks the four text fields and swaps Edit/Delete for Submit, leaving the tab
     * buttons and spinners as they are. With false, it refills amount, due date, transaction date
     * and work type from transaction and locks them. That path needs transaction set and
     * transactionDateMillis already resolved.
     */
    private fun setFieldsEditable(editable: Boolean) {
        if (editable) {
            etAmount.isEnabled = true
            etMessage.isEnabled = true
            etDueDate.isEnabled = true
            etTransactionDate.isEnabled = true

            lvEditDeleteTransaction.visibility = View.GONE
            btnSubmit.visibility = View.VISIBLE
        } else {
            etAmount.setText(transaction!!.amount.toString())
            val calendar = Calendar.getInstance()
            // The due date comes from the transaction itself, while the transaction date comes
            // from the field, which onViewCreated set to userTransactionDateTime or, when that is
            // zero, to the due date.
            calendar.timeInMillis = transaction!!.dueDateTime
            // Dates show as day/month/year without zero padding. Calendar months are zero-based,
            // hence the + 1, so day 9 of March shows as 9/3 followed by the year.
            etDueDate.setText(
                String.format(
                    Locale.getDefault(),
                    "%d/%d/%d",
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.YEAR)
                )
            )
            calendar.timeInMillis = transactionDateMillis
            etTransactionDate.setText(
                String.format(
                    Locale.getDefault(),
                    "%d/%d/%d",
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.YEAR)
                )
            )
            etMessage.setText(transaction!!.workType)

            etAmount.isEnabled = false
            etMessage.isEnabled = false
            etDueDate.isEnabled = false
            etTransactionDate.isEnabled = false

            btnSubmit.visibility = View.GONE
            lvEditDeleteTransaction.visibility = View.VISIBLE
        }
    }

    /**
     * Fills both date fields with today, clears their error marks and sets both millis to today at
     * 23:55. The pickers use the same time of day, so a due date on the transaction's own day
     * passes the due-before-transaction check.
     */
    private fun initDefaultDates() {
        val calendar = Calendar.getInstance()
        etDueDate.setText(
            String.format(
                Locale.getDefault(),
                "%d/%d/%d",
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)
            )
        )
        etDueDate.error = null
        etTransactionDate.setText(
            String.format(
                Locale.getDefault(),
                "%d/%d/%d",
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)
            )
        )
        etTransactionDate.error = null
        // Seconds and milliseconds are zeroed so that two values for the same day are exactly
        // equal.
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 55
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        dueDateMillis = calendar.timeInMillis
        transactionDateMillis = calendar.timeInMillis
    }

    /**
     * Only unlocks the fields. The entry keeps its tab because the tab buttons stay disabled in
     * edit mode.
     */
    private fun onEditClicked(view: View?) {
        setFieldsEditable(true)
    }

    /**
     * Deletion waits for the confirmation dialog; nothing is reported here.
     */
    private fun onDeleteClicked(view: View?) {
        showDeleteConfirmation()
    }

    /**
     * Opens on today's date whatever the field shows, and allows six months back up to now. The
     * calendar is moved back only after its fields were passed to the dialog, so the initial
     * selection is still today.
     */
    private fun showTransactionDatePicker(view: View?) {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            { v: DatePicker, year: Int, month: Int, day: Int ->
                onTransactionDatePicked(v, year, month, day)
            },
            calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )
        calendar.add(Calendar.MONTH, -6)
        dialog.datePicker.minDate = calendar.timeInMillis
        // The current time is the upper limit, so future transaction dates cannot be picked.
        dialog.datePicker.maxDate = Date().time
        dialog.show()
    }

    /**
     * month arrives zero-based from DatePickerDialog. The text adds 1, while Calendar.set takes it
     * unchanged.
     */
    private fun onTransactionDatePicked(v: DatePicker?, year: Int, month: Int, day: Int) {
        etTransactionDate.setText(
            String.format(
                Locale.getDefault(),
                "%d/%d/%d",
                day,
                month + 1,
                year
            )
        )
        etTransactionDate.error = null
        val calendar = Calendar.getInstance()
        // Sets year, month, day, 23:55 and second 0 in one call. Milliseconds are zeroed on the
        // next line because getInstance keeps the current ones.
        calendar[year, month, day, 23, 55] = 0
        calendar[Calendar.MILLISECOND] = 0
        transactionDateMillis = calendar.timeInMillis
    }

    /**
     * Both close buttons only dismiss; nothing is reported to the listener.
     */
    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun onVectorCloseClicked(view: View?) {
        dismiss()
    }

    /**
     * Does nothing while isInputValid fails, which also marks the offending field. Otherwise it
     * copies the form into transaction and picks one of four outcomes from due date visibility,
     * editMode and effectiveAmount: create or update a SALE, replace an edited received entry with
     * a new CREDIT, update an entry whose effective amount is zero, or create a new CREDIT.
     */
    private fun onSubmitClicked(view: View?) {
        if (isInputValid) {
            var calendar = Calendar.getInstance()
            // _month is the current month's short English name, such as Mar. It is taken at submit
            // time, not from the chosen transaction date.
            transaction!!._month =
                calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)
            // Parsed as Float and then truncated toward zero, so 500.75 is stored as 500.
            // Validation already rejected empty text and values below 1.
            transaction!!.amount = etAmount.text.toString().toFloat().toLong()
            transaction!!.workType = etMessage.text.toString()
            transaction!!.userTransactionDateTime = transactionDateMillis
            // Assumes the spinner positions match the tractors array order, which holds because
            // the adapter was filled from that array in order. Without tractors the id stays as is.
            tractors.orEmpty().getOrNull(tractorSpinner.selectedItemPosition)?.let { transaction!!.tractorId = it.id.toLong() }
            // The implement spinner's selected item must be a String for this cast.
            transaction!!.implement = implementSpinner.selectedItem as String
            if (etDueDate.visibility == View.VISIBLE) {
                // Due date shown: the amount is still to be received and is recorded as a sale
                transaction!!.flag = "SALE"
                // A sale counts positively: effectiveAmount equals amount, and the customer gets
                // sign PLUS with the same amount, e.g. PLUS and 500 for an entered 500.
                transaction!!.effectiveAmount = transaction!!.amount
                transaction!!.dueDateTime = dueDateMillis
                customer!!.amountSign = "PLUS"
                customer!!.amount = transaction!!.amount
                // An update keeps the original transactionDateTime; only a new entry stamps the
                // current time.
                if (editMode) {
                    listener!!.onTransactionUpdated(transaction, customer)
                } else {
                    transaction!!.transactionDateTime = System.currentTimeMillis()
                    listener!!.onTransactionCreated(transaction, customer)
                }
            } else {
                // Editing an entry with a non-zero effective amount: delete it and record a new credit entry
                if (editMode && transaction!!.effectiveAmount != 0L) {
                    // The replacement copies _id, mobile, implement, tractorId, orderId and the
                    // original transactionDateTime from the edited entry.
                    calendar = Calendar.getInstance()
                    val newTransaction = Transaction()
                    newTransaction._month =
                        calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)
                    newTransaction.amount = etAmount.text.toString().toFloat().toLong()
                    newTransaction.workType = etMessage.text.toString()
                    newTransaction.userTransactionDateTime = transactionDateMillis
                    newTransaction.transactionDateTime = transaction!!.transactionDateTime
                    newTransaction.flag = "CREDIT"
                    // transaction!!.amount already holds the newly entered value set above, so an
                    // edit to 300 gives effectiveAmount -300.
                    newTransaction.effectiveAmount = -1 * transaction!!.amount
                    newTransaction.mobile = transaction!!.mobile
                    newTransaction._id = transaction!!._id
                    newTransaction.implement = transaction!!.implement
                    newTransaction.tractorId = transaction!!.tractorId
                    newTransaction.orderId = transaction!!.orderId
                    // Delete is reported before create, with deleteCompletely false, so the
                    // listener sees the old entry go before the replacement arrives.
                    listener!!.onTransactionDeleted(transaction, customer, false)
                    listener!!.onTransactionCreated(newTransaction, customer)
                } else {
                    // An edited entry whose effective amount is zero is updated in place without
                    // touching its flag or effectiveAmount.
                    if (editMode
                        && transaction!!.effectiveAmount == 0L
                    ) {
                        listener!!.onTransactionUpdated(transaction, customer)
                    } else {
                        // Reached only for new received entries. They count negatively, so an
                        // entered 500 gives effectiveAmount -500, and the current time becomes the
                        // creation time.
                        transaction!!.flag = "CREDIT"
                        transaction!!.effectiveAmount = -1 * transaction!!.amount
                        transaction!!.transactionDateTime = System.currentTimeMillis()
                        listener!!.onTransactionCreated(transaction, customer)
                    }
                }
            }
            // Logged once per successful submit, whichever outcome was taken.
            AnalyticsLogger.logEventWithUserId(requireActivity(), "app_addtransaction")

            // Dismissal comes only after the listener calls and only on valid input; invalid input
            // keeps the dialog open.
            dismiss()
        }
    }

    private fun onReceivedClicked(view: View?) {
        showReceivedTab()
    }

    private fun onToBeReceivedClicked(view: View?) {
        showToBeReceivedTab()
    }

    /**
     * Uses the same six-month lower limit as the transaction date picker but no upper limit, so
     * due dates may lie in the future.
     */
    private fun showDueDatePicker(view: View?) {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            { v: DatePicker, year: Int, month: Int, day: Int ->
                onDueDatePicked(v, year, month, day)
            },
            calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )
        calendar.add(Calendar.MONTH, -6)
        dialog.datePicker.minDate = calendar.timeInMillis
        dialog.show()
    }

    /**
     * Mirrors onTransactionDatePicked for the due date. The 23:55 time makes a due date on the
     * transaction's day equal to it, which validation accepts.
     */
    private fun onDueDatePicked(v: DatePicker?, year: Int, month: Int, day: Int) {
        etDueDate.setText(
            String.format(
                Locale.getDefault(),
                "%d/%d/%d",
                day,
                month + 1,
                year
            )
        )
        etDueDate.error = null
        val calendar = Calendar.getInstance()
        calendar[year, month, day, 23, 55] = 0
        calendar[Calendar.MILLISECOND] = 0
        dueDateMillis = calendar.timeInMillis
    }

    /**
     * Each set*Visibility helper shows or hides a row's label, icon and input together, so a row
     * never appears half shown.
     */
    private fun setAmountVisibility(visibility: Int) {
        tvAmount.visibility = visibility
        ivAmount.visibility = visibility
        etAmount.visibility = visibility
    }

    private fun setDueDateVisibility(visibility: Int) {
        tvDueDate.visibility = visibility
        ivDueDate.visibility = visibility
        etDueDate.visibility = visibility
    }

    private fun setImplementVisibility(visibility: Int) {
        implementSpinner.visibility = visibility
        tvImplement.visibility = visibility
        ivImplement.visibility = visibility
    }

    private fun setMessageVisibility(visibility: Int) {
        tvMessage.visibility = visibility
        ivMessage.visibility = visibility
        etMessage.visibility = visibility
    }

    private fun setTractorVisibility(visibility: Int) {
        tractorSpinner.visibility = visibility
        tvTractor.visibility = visibility
        ivTractor.visibility = visibility
    }

    private fun setTransactionDateVisibility(visibility: Int) {
        etTransactionDate.visibility = visibility
        tvTransactionDate.visibility = visibility
        ivTransactionDate.visibility = visibility
    }


    /**
     * Reads the tractor list as a JSON array string from a private preferences file. A missing
     * value falls back to the empty string, which leaves tractors unchanged.
     */
    private fun loadTractors() {
        val sharedPreferences = requireContext().getSharedPreferences(
            "com.caltalio.traclytics.USER_DETAILS",
            Context.MODE_PRIVATE
        )
        val tractorsJson = sharedPreferences.getString("tractor_arr", "")
        val jsonParser = JsonParser()
        if (tractorsJson != "") {
            tractors = jsonParser.fromJson(tractorsJson, Array<RentalTractor>::class.java)
        }
    }

    /**
     * Highlights the received button in white on a filled background and dims the other to the
     * accent colour on a transparent one. It then shows the form with the due date row hidden,
     * which selects the CREDIT paths on submit.
     */
    private fun showReceivedTab() {
        tvBtnReceived.setTextColor(resources.getColor(R.color.white))
        ivBtnReceived.setColorFilter(resources.getColor(R.color.white))
        ivBtnReceived.setImageResource(R.drawable.ic_envelope_down)
        viewBtnReceived.background =
            resources.getDrawable(R.drawable.rounded_back_rect_filled)
        tvBtnToBeReceived.setTextColor(resources.getColor(R.color.accounting_accent))
        ivBtnToBeReceived.setColorFilter(resources.getColor(R.color.accounting_accent))
        ivBtnToBeReceived.setImageResource(R.drawable.ic_envelope_up)
        viewBtnToBeReceived.background =
            resources.getDrawable(R.drawable.rounded_back_rect_transparent)
        updateViewMode(true, View.GONE)
    }

    /**
     * Applies the opposite highlight and shows the due date row, which selects the SALE path and
     * turns on the due date checks.
     */
    private fun showToBeReceivedTab() {
        tvBtnToBeReceived.setTextColor(resources.getColor(R.color.white))
        ivBtnToBeReceived.setColorFilter(resources.getColor(R.color.white))
        ivBtnToBeReceived.setImageResource(R.drawable.ic_envelope_up)
        viewBtnToBeReceived.background =
            resources.getDrawable(R.drawable.rounded_back_rect_filled)
        tvBtnReceived.setTextColor(resources.getColor(R.color.accounting_accent))
        ivBtnReceived.setColorFilter(resources.getColor(R.color.accounting_accent))
        ivBtnReceived.setImageResource(R.drawable.ic_envelope_down)
        viewBtnReceived.background =
            resources.getDrawable(R.drawable.rounded_back_rect_transparent)
        updateViewMode(true, View.VISIBLE)
    }

    /**
     * The checks run in order and stop at the first failure, marking only that field: empty
     * amount, then amount below 1 or not a number, then, only with the due date row shown, empty
     * due date and due date before transaction date. For example, amount 0.5 fails the second
     * check, and amount 20 with a due date one day before the transaction date fails the last.
     */
    private val isInputValid: Boolean
        get() {
            // Logs the whole transaction as JSON each time validation runs.
            Logger.log("transaction details %s", JsonParser().toJson(transaction))
            if (TextUtils.isEmpty(etAmount.text.toString())) {
                etAmount.error = "Please enter a valid amount"
                return false
            }
            // Input that does not parse as a number counts as below 1 and is rejected here.
            if ((etAmount.text.toString().toFloatOrNull() ?: 0f) < 1) {
                etAmount.error = "Please enter a valid amount"
                return false
            }
            // This parse check only catches input that already passed the check above.
            try {
                etAmount.text.toString().toFloat()
            } catch (e: NumberFormatException) {
                etAmount.error = "Please enter a valid amount"
                return false
            }
            Logger.log("Due Date is %s , %s ", dueDateMillis, transactionDateMillis)
            if (etDueDate.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(etDueDate.text.toString())) {
                    // The field is made focusable so that requestFocus can move focus to it and
                    // its error shows.
                    etDueDate.isFocusable = true
                    etDueDate.isFocusableInTouchMode = true
                    etDueDate.error = "Please select a due date"
                    etDueDate.requestFocus()
                    return false
                }
                // Both values sit at 23:55 of their day, so equal days pass and only an earlier
                // calendar day fails.
                if (dueDateMillis < transactionDateMillis) {
                    etDueDate.isFocusable = true
                    etDueDate.isFocusableInTouchMode = true
                    etDueDate.error = "Due Date cannot be prior to Transaction Date"
                    etDueDate.requestFocus()
                    return false
                }
            }
            return true
        }

    /**
     * With showTitleBar false, only the vector header and the title button remain, and every form
     * row plus Submit is hidden; this is the state before any tab is picked. With true, the title
     * bar and all rows show, and only the due date row follows dueDateVisibility.
     */
    private fun updateViewMode(showTitleBar: Boolean, dueDateVisibility: Int) {
        if (!showTitleBar) {
            layoutVector.visibility = View.VISIBLE
            btnDialogTitle.visibility = View.VISIBLE
            layoutTitleBar.visibility = View.GONE
            tvTitle.visibility = View.GONE
            ivTitle.visibility = View.GONE
            setAmountVisibility(View.GONE)
            setMessageVisibility(View.GONE)
            setDueDateVisibility(View.GONE)
            setTransactionDateVisibility(View.GONE)
            setTractorVisibility(View.GONE)
            setImplementVisibility(View.GONE)
            btnSubmit.visibility = View.GONE
        } else {
            layoutVector.visibility = View.GONE
            btnDialogTitle.visibility = View.GONE
            layoutTitleBar.visibility = View.VISIBLE
            tvTitle.visibility = View.VISIBLE
            ivTitle.visibility = View.VISIBLE
            setAmountVisibility(View.VISIBLE)
            setMessageVisibility(View.VISIBLE)
            setDueDateVisibility(dueDateVisibility)
            setTransactionDateVisibility(View.VISIBLE)
            setTractorVisibility(View.VISIBLE)
            setImplementVisibility(View.VISIBLE)
            btnSubmit.visibility = View.VISIBLE
        }
    }

    /**
     * OK reports a full delete. Cancel closes this dialog as well, not just the alert.
     */
    private fun showDeleteConfirmation() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Delete Transaction")
        builder.setMessage("Deleting this transaction will update your transaction details, Do you want to delete? ")
        builder.setPositiveButton(getString(R.string.ok)) { dialogInterface: DialogInterface, whichButton: Int ->
            onDeleteConfirmed(
                dialogInterface,
                whichButton
            )
        }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { dialogInterface: DialogInterface, whichButton: Int ->
                dismissOnCancel(
                    dialogInterface,
                    whichButton
                )
            }
        builder.create().show()
    }


    /**
     * deleteCompletely true tells a user delete apart from the replacement done in
     * onSubmitClicked.
     */
    private fun onDeleteConfirmed(dialogInterface: DialogInterface, i: Int) {
        listener!!.onTransactionDeleted(transaction, customer, true)
        dismiss()
    }

    private fun dismissOnCancel(dialogInterface: DialogInterface, i: Int) {
        dismiss()
    }

    /**
     * The host activity must implement TransactionListener. If it does not, the cast failure is
     * only printed, listener stays null, and the later listener!! calls throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as TransactionListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the Back-dismissing dialog with the fragment's theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CloseOnBackDialog(requireActivity(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // requestFeature has to run before the content view is set, which DialogFragment does
        // after onCreateView returns.
        val dialog = dialog
        if (dialog!!.window != null) {
            val window = dialog.window
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            // Neither outside taps nor cancel close the dialog; only the close buttons, Back and
            // finished actions do.
            dialog.setCanceledOnTouchOutside(false)
            isCancelable = false
            window.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // The keyboard starts hidden, and the window pans rather than resizes when the
            // keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        return inflater.inflate(R.layout.dialog_add_transaction, container, false)
    }

    /**
     * Clearing listener drops the reference to the activity once the fragment leaves it.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Re-applies the full display width, centred, on each resume. The multiplication by 1.0 leaves
     * the width unchanged.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        val window = dialog!!.window ?: return
        val size = Point()
        val display = window.windowManager.defaultDisplay
        display.getSize(size)
        val width = (size.x * 1.0).toInt()
        window.setLayout(width, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    /**
     * The wiring order matters. Views are bound first, tractors load before the spinner adapter,
     * and the form starts collapsed with today's dates. The arguments come last, so edit mode can
     * override the dates, tab and tractor selection.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vectorDismissButton = view.findViewById(R.id.ib_vector_close)
        dismissButton = view.findViewById(R.id.ib_close)
        btnSubmit = view.findViewById(R.id.btn_submit)
        btnDialogTitle = view.findViewById(R.id.btn_dialog_title)

        layoutVector = view.findViewById(R.id.layout_add_txn_vector)
        layoutTitleBar = view.findViewById(R.id.layout_add_txn_titlebar)
        tvTitle = view.findViewById(R.id.tv_title)
        ivTitle = view.findViewById(R.id.iv_title)

        viewBtnReceived = view.findViewById(R.id.view_btn_received)
        ivBtnReceived = view.findViewById(R.id.iv_received)
        tvBtnReceived = view.findViewById(R.id.tv_received)
        viewBtnToBeReceived = view.findViewById(R.id.view_btn_to_receive)
        ivBtnToBeReceived = view.findViewById(R.id.iv_to_be_received)
        tvBtnToBeReceived = view.findViewById(R.id.tv_to_be_received)

        tvAmount = view.findViewById(R.id.tv_amount)
        ivAmount = view.findViewById(R.id.iv_amount)
        etAmount = view.findViewById(R.id.et_amount)

        tvMessage = view.findViewById(R.id.tv_message)
        ivMessage = view.findViewById(R.id.iv_message)
        etMessage = view.findViewById(R.id.et_message)

        tvDueDate = view.findViewById(R.id.tv_due_date)
        ivDueDate = view.findViewById(R.id.iv_due_date)
        etDueDate = view.findViewById(R.id.et_due_date)

        tvTransactionDate = view.findViewById(R.id.tv_transaction_date)
        ivTransactionDate = view.findViewById(R.id.iv_transaction_date)
        etTransactionDate = view.findViewById(R.id.et_transaction_date)

        lvEditDeleteTransaction = view.findViewById(R.id.lv_edit_delete)
        btnDelete = view.findViewById(R.id.btn_delete)
        btnEdit = view.findViewById(R.id.btn_edit)

        tvTractor = view.findViewById(R.id.tv_tractor)
        tvImplement = view.findViewById(R.id.tv_implement)
        ivTractor = view.findViewById(R.id.iv_tractor)
        ivImplement = view.findViewById(R.id.iv_implement)
        tractorSpinner = view.findViewById(R.id.spinner_tractor)
        implementSpinner = view.findViewById(R.id.spinner_implement)
        // The tractor list must be loaded before the adapter loop below. An empty preference
        // string leaves it null, and the loop then adds nothing.
        loadTractors()
        val adapter =
            ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item)
        // Entries are added in tractors order, which onSubmitClicked and the lookups below rely on
        // to map spinner positions back to tractors.
        for (rentalTractor in tractors.orEmpty()) {
            adapter.add(rentalTractor.name)
        }
        tractorSpinner.adapter = adapter
        tractorSpinner.setSelection(0)
        implementSpinner.setSelection(0)
        btnEdit.setOnClickListener { this.onEditClicked(it) }
        btnDelete.setOnClickListener { this.onDeleteClicked(it) }
        // The form starts collapsed, with no tab chosen and no fields shown, until a tab is tapped
        // or edit mode picks one.
        updateViewMode(false, View.GONE)
        // Default dates are set here and, in edit mode, replaced further down.
        initDefaultDates()
        dismissButton.setOnClickListener { v: View -> onCloseClicked(v) }
        vectorDismissButton.setOnClickListener { v: View -> onVectorCloseClicked(v) }
        btnSubmit.setOnClickListener { v: View -> onSubmitClicked(v) }
        viewBtnReceived.setOnClickListener { v: View -> onReceivedClicked(v) }
        viewBtnToBeReceived.setOnClickListener { v: View -> onToBeReceivedClicked(v) }

        etDueDate.setOnClickListener { v: View -> showDueDatePicker(v) }
        etTransactionDate.setOnClickListener { v: View -> showTransactionDatePicker(v) }

        val arguments = arguments
        if (arguments != null) {
            customer = arguments.getSerializable("customer") as CustomerDisplay?
            if (arguments.getSerializable("transaction") != null) {
                // A transaction argument switches to edit mode. Its flag picks the tab, and
                // anything other than SALE (ignoring case) is shown as received.
                editMode = true
                transaction = arguments.getSerializable("transaction") as Transaction?
                if (transaction != null) {
                    if (transaction!!.flag.equals("SALE", true)) {
                        showToBeReceivedTab()
                    } else {
                        showReceivedTab()
                    }
                } else {
                    showReceivedTab()
                }
                // dueDateMillis comes from the stored entry, and transactionDateMillis falls back
                // to it when userTransactionDateTime is 0.
                dueDateMillis = transaction!!.dueDateTime
                transactionDateMillis = if (transaction!!.userTransactionDateTime == 0L) {
                    dueDateMillis
                } else {
                    transaction!!.userTransactionDateTime
                }
                // Selects the spinner entry whose tractor id matches; with no match, the earlier
                // selection stays.
                val tractorIndex = tractors.orEmpty().indexOfFirst { it.id.toLong() == transaction!!.tractorId }
                if (tractorIndex >= 0) tractorSpinner.setSelection(tractorIndex)
                // The tabs are locked, so an existing entry cannot switch between SALE and CREDIT
                // in this dialog.
                viewBtnToBeReceived.isEnabled = false
                viewBtnReceived.isEnabled = false
                // Must follow the date assignments above, because it formats transactionDateMillis
                // into the field.
                setFieldsEditable(false)
            } else {
                // A new entry starts empty; its flag and amounts are filled on submit.
                transaction = Transaction()
                // A new transaction inherits the customer's mobile when the "customer" argument
                // is present.
                customer?.let { transaction!!.mobile = it.mobile }
            }

            // An order item ties the entry to that order's id and locks both spinners. The tractor
            // is set to the one whose id equals the item's tid when such a tractor exists.
            if (arguments.getSerializable("order_item") != null) {
                val oi = arguments.getSerializable("order_item") as OrderItem
                transaction!!.orderId = oi.id
                val implementArr =
                    requireActivity().resources.getStringArray(R.array.implement)

                implementSpinner.setSelection(0)
                for (i in tractors.orEmpty().indices) {
                    if (tractors!![i].id.toLong() == oi.tid) {
                        tractorSpinner.setSelection(i)
                        break
                    }
                }
                tractorSpinner.setEnabled(false)
                implementSpinner.setEnabled(false)
                return
            }
        }
    }

    companion object {
        /**
         * Packs the three values as serializable arguments. A null transaction means a new entry,
         * and a null item means no order link.
         */
        fun newInstance(customer: Customer?, transaction: Transaction?, item: OrderItem?): AddTransactionDialog {
            val dialog = AddTransactionDialog()
            val bundle = Bundle()
            bundle.putSerializable("customer", customer)
            bundle.putSerializable("transaction", transaction)
            bundle.putSerializable("order_item", item)
            dialog.arguments = bundle
            return dialog
        }
    }
}
