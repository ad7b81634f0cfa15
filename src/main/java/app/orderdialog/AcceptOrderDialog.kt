/*
 * Shows an order in a dialog that cannot be cancelled by tapping outside it. The user picks one of
 * the locally saved tractors and, when AppConfig.firstLaunch is set, enters a reName and phone,
 * then submits the order through AcceptOrderViewModel. Arguments written by newInstance are read
 * in onViewCreated, which fills the tractor dropdown, wires the accept button and phone field, and
 * subscribes to the view model's LiveData. The order status string drives a progress dialog. A
 * status starting with "successfully" removes the originating notification, closes this dialog and
 * opens OrderSuccessDialog with the chosen tractor; any other non-progress status is shown as a
 * toast.
 */
package app.orderdialog

import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.order.dialog.OrderSuccessDialog
import app.databinding.AcceptOrderBinding
import app.orderdialog.AcceptOrderViewModel.ProgressStatus
import app.remote2.AppConstants as AppConfig
import app.remote2.UiUtils
import app.remote2.UserPreferences
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.models.OrderItem
import com.krishe.rentalpartner.R
import com.google.gson.Gson
import timber.log.Timber

class AcceptOrderDialog : DialogFragment() {

    private var binding: AcceptOrderBinding? = null
    private var viewModel: AcceptOrderViewModel? = null
    private var progressDialog: AlertDialog? = null
    /**
     * The order being accepted; this dialog fills in its tid, and also its assignedReName and
     * assignedRePhone when AppConfig.firstLaunch is set, before submission.
     */
    private var orderItem: OrderItem? = null
    /**
     * Key of the notification this order came from; passed to removeNotification after a
     * successful submit.
     */
    private var notificationPk: String? = null
    private var tractors: Array<RentalTractor>? = null
    /**
     * Tractor currently chosen in the dropdown; it stays null when no tractors are saved, and it
     * is handed to OrderSuccessDialog.
     */
    private var selectedTractor: RentalTractor? = null

    /** Loads the saved tractors from user preferences. */
    private fun loadTractors() {
        val res = UserPreferences.getInstance(context)
            .getString("tractor_arr", "")
        val parser = Gson()
        // Tractors are stored as a JSON array string under "tractor_arr". An empty string leaves
        // tractors null, so the dropdown stays empty and no tractor is preselected.
        if (res != "") tractors =
            parser.fromJson(res, Array<RentalTractor>::class.java)
    }

    /** Dismisses the loading progress dialog. */
    fun dismissProgressDialog() {
        // Does nothing when no progress dialog exists or it is already hidden.
        progressDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /** Shows a blocking dialog while an order is submitted. */
    fun showProgressDialog(message: String?) {
        // Closing any current progress dialog first keeps at most one on screen when several
        // statuses arrive in a row.
        dismissProgressDialog()
        progressDialog = UiUtils.createProgressDialog(message, requireContext())
        progressDialog!!.show()
    }

    /**
     * Its back press calls dismiss directly, so the back key still closes the dialog even though
     * onCreateView marks the fragment non-cancelable.
     */
    class BackDismissDialog(activity: FragmentActivity, theme : Int) : Dialog(activity, theme) {

        override fun onBackPressed() {
            this.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the fragment's theme so the DialogFragment style applies to this custom dialog.
        return BackDismissDialog(requireActivity(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature must be requested before content is set, which is why it happens here,
        // before the binding is inflated. Outside taps and cancel are disabled, so the dialog
        // closes through back, success or an explicit dismiss.
        if (dialog!!.window != null) {
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE);
            dialog!!.setCanceledOnTouchOutside(false);
            this.isCancelable = false;
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        binding = AcceptOrderBinding.inflate(inflater, container, false)
        binding!!.apply {
            lifecycleOwner = this@AcceptOrderDialog
            setFragment(this@AcceptOrderDialog)
            // On a fresh instance orderItem is still null here because the arguments are read only
            // in onViewCreated, where it is bound again.
            setOrderItem(this@AcceptOrderDialog.orderItem)
        }
        // Scoped to this fragment, so the same view model is returned across configuration changes
        // and cleared when the fragment is finally destroyed.
        viewModel = ViewModelProvider(this).get(AcceptOrderViewModel::class.java)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Width becomes 95% of the display, e.g. a 1080 px wide display gives a 1026 px dialog.
        // This replaces the MATCH_PARENT layout set in onCreateView.
        val window = dialog!!.window ?: return
        val width = Point()
        val display = window.windowManager.defaultDisplay
        display.getSize(width)
        window.setLayout(
            (width.x * .95).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // These keys must match the ones written by newInstance.
            orderItem = it.getSerializable("order_item") as OrderItem?
            notificationPk = it.getString("notification_pk")
        }
        binding!!.setOrderItem(orderItem)
        loadTractors()

        /** ------------------------- Dropdown selection for tractors */

        val tractorAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item
        )
        val tractorNames = tractors
        if (tractorNames != null) {
            for (t in tractorNames) tractorAdapter.add(t.name)
            binding!!.apply {
                // Passes AppConfig.firstLaunch to the layout's showReFields variable; the same
                // flag makes the accept handler require a phone.
                setShowReFields(AppConfig.firstLaunch)
                setViewModel(this@AcceptOrderDialog.viewModel)
                spTractorName.setAdapter(tractorAdapter)
                // The first tractor is preselected and its id copied to orderItem.tid, so an order
                // submitted without touching the dropdown uses it.
                spTractorName.setText(tractorNames[0].name, false)
                selectedTractor = tractorNames[0]
                this@AcceptOrderDialog.orderItem!!.tid = tractorNames[0].id.toLong()
                // The position indexes tractorNames directly because the adapter was filled in the
                // same order; selectedTractor and tid are kept in step.
                spTractorName.onItemClickListener =
                    AdapterView.OnItemClickListener { _, _, position, _ ->
                        selectedTractor = tractorNames[position]
                        this@AcceptOrderDialog.orderItem!!.tid = tractorNames[position].id.toLong()
                    }
            }
        }

        /** ------------------------- Accept Order Button Click Handler */

        binding!!.btnAccept.setOnClickListener {
            Timber.i("[INCOMING ORDER]: Tractor selected & accepted")
            // When AppConfig.firstLaunch is set, a trimmed phone shorter than 10 characters blocks
            // submission with a toast; otherwise the reName and phone are copied onto the order.
            // Length counts all characters, so "98765 4321" passes.
            if (AppConfig.firstLaunch) {
                val phone = binding!!.etPhone.text?.toString()?.trim { it <= ' ' } ?: ""
                if (phone.length < 10) {
                    Toast.makeText(
                        context,
                        getString(R.string.invalid_phone_number),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return@setOnClickListener
                }
                orderItem!!.assignedReName =
                    binding!!.etReName.text?.toString() ?: ""
                orderItem!!.assignedRePhone = phone
            }
            viewModel!!.submitOrder(orderItem)

        }
        // The status is matched by prefix: INIT does nothing, SUBMITTING shows a progress dialog
        // with the status as its message, and anything else closes it. The view model's
        // "successfully added you order" counts as success, while server messages and "some error
        // occurred" are shown as toasts.
        viewModel!!.getOrderStatus()
            .observe(requireActivity()) { status: String ->
                if (status.startsWith(ProgressStatus.INIT)) {
                    // yet to begin, no action required
                } else if (status.startsWith(ProgressStatus.SUBMITTING)) {
                    showProgressDialog(status)
                } else {
                    // some other message, dismiss the progress dialog
                    dismissProgressDialog()
                    if (status.startsWith(ProgressStatus.SUCCESSFULLY)) {
                        Toast.makeText(context, "Order Accepted", Toast.LENGTH_SHORT).show()
                        viewModel!!.removeNotification(notificationPk)
                        dismiss()
                        showConfirmation()
                    } else Toast.makeText(
                        context,
                        status,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

        /** Handle Phone number verification */

        binding!!.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Every edit clears the previous check result, which the observer below turns into
                // phoneVerified = false, before any new check starts.
                viewModel!!.resetState()
                if (editable.length >= 10) {
                    // only numbers with at least 10 digits are checked
                    val phoneText = editable.toString()
                    // Separators are stripped before counting. For example, "98765-43210" has 11
                    // characters and 10 digits and is checked, while "98765-4321" has 10
                    // characters but only 9 digits and is not.
                    val digits = Regex("[^0-9]").replace(phoneText, "")
                    val len = digits.length
                    if (len >= 10)
                        viewModel!!.verifyPhone(UtilityFunctions.normalizePhoneNumber(digits))
                }
            }
        })

        // Only a result starting with "yes" marks the phone verified; "no", error messages and
        // "init" all set it to false.
        viewModel!!.getCheckResultData().observe(this) { result: String ->
            viewModel!!.phoneVerified.value = result.startsWith("yes")
        }
        viewModel!!.getReNameData().observe(this) { reName: String? ->
            Timber.i("reName = %s", reName)
            // An empty reName, sent on reset and on failures, leaves whatever the user typed in
            // place.
            if (reName != null && reName.isNotEmpty()) binding!!.etReName.setText(reName)
        }
    }

    /**
     * selectedTractor is null here when no tractors were saved.
     */
    private fun showConfirmation() {
        val dialog =
            OrderSuccessDialog(context, selectedTractor)
        dialog.show()
    }

    companion object {

        /**
         * Packs the order and notification key into arguments so they survive fragment recreation;
         * OrderItem has to be Serializable for putSerializable.
         */
        fun newInstance(orderItem: OrderItem?, notificationPk: String?): AcceptOrderDialog {
            val dialog = AcceptOrderDialog()
            val bundle = Bundle()
            bundle.putSerializable("order_item", orderItem)
            bundle.putString("notification_pk", notificationPk)
            dialog.arguments = bundle
            return dialog
        }
    }

}
