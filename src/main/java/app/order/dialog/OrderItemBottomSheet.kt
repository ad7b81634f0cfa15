/*
 * Shows one order's details in a bottom sheet and sends its actions back to the host activity
 * through OrderActionListener, which onAttach requires. The order and the implement list come from
 * the constructor or, after the system rebuilds the sheet, from saved state. onCreateView binds
 * them, and onViewCreated fills the derived texts and wires the buttons. Edit dismisses the sheet
 * and starts an editing screen for a result. Cancel asks for confirmation before reporting a
 * deletion. Complete and submit dismiss before reporting. The completion, call and submit rows
 * appear only when AppConstants.firstLaunch is set, and the price only when
 * AppConstants.showTutorial is set.
 */
package app.order.dialog

import com.google.gson.Gson

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogOrderItemBinding
import app.databinding.OrderDeleteDialogBinding
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.SecurityChecks
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import java.text.SimpleDateFormat
import com.caltalio.krishe.rental.features.dealer.ui.newui.AddImplBookingActivityV2
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.caltalio.krishe.rental.features.order.ui.AddOrderActivity
import com.caltalio.krishe.rental.features.order.ui.OrdersActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.models.OrderItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.krishe.rentalpartner.R
import java.text.ParseException
import java.util.Locale
import timber.log.Timber

class OrderItemBottomSheet(private var orderItem: OrderItem = OrderItem(),
                           private var implementList: List<TractorImplement> = emptyList()) : BottomSheetDialogFragment() {
    interface OrderActionListener {
        fun onOrderDeleted(orderItem: OrderItem?)
        fun onOrderSubmitted(orderItem: OrderItem?)
        fun onOrderCompleted(orderItem: OrderItem?)
    }

    private var listener: OrderActionListener? = null

    // A sheet the system rebuilds (rotation, process restore) takes its order back from the saved state.
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { orderItem = it.getSerializable("order_item") as OrderItem; implementList = it.getSerializable("implement_list") as List<TractorImplement> }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("order_item", orderItem)
        // The list is copied into an ArrayList, a Serializable type that putSerializable accepts
        // and that onCreate casts back to a List.
        outState.putSerializable("implement_list", ArrayList(implementList))
    }

    private fun dialPhoneNumber(context: Context, phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.setData(Uri.parse("tel:$phoneNumber"))
        context.startActivity(intent)
    }

    private fun startEditActivity() {
        // The sheet is closed before the editor starts, and the editor is started through
        // requireActivity, so the result is delivered to the host activity rather than to this
        // fragment.
        dismiss()
        AnalyticsLogger.logEventWithUserId(requireActivity(), "app_orderdetailsedit")

        // With firstLaunch set, the booking screen opens, otherwise the older order screen; either
        // opens for a result under the orders request code, so the host saves the edited order.
        if (AppConstants.firstLaunch) {
            val editIntent =
                Intent(context, AddImplBookingActivityV2::class.java)
            editIntent.putExtra("order_item", orderItem)
            requireActivity().startActivityForResult(editIntent,
                OrdersActivity.addOrderRequestCode
            )
        } else {
            val editIntent = Intent(context, AddOrderActivity::class.java)
            editIntent.putExtra("order_item", orderItem)
            requireActivity().startActivityForResult(editIntent, OrdersActivity.addOrderRequestCode)
        }
    }

    private fun showDeleteConfirmation() {
        Timber.i("Dialog for delete confirmation!")
        AnalyticsLogger.logEventWithUserId(requireActivity(), "app_orderdetailscancel")
        // Builds a separate AlertDialog over the sheet. Tapping the title text closes only that
        // dialog, while tapping the confirm text closes both and then reports the deletion.
        val binding = OrderDeleteDialogBinding.inflate(layoutInflater, null, false)
        val deleteDialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        binding.titleText.setOnClickListener { v: View? ->
            deleteDialog.dismiss()
        }
        binding.confirmText.setOnClickListener { v: View? ->
            dismiss()
            deleteDialog.dismiss()
            listener!!.onOrderDeleted(orderItem)
        }
        deleteDialog.show()
    }

    private var binding: DialogOrderItemBinding? = null
    /**
     * Looks for the first implement whose id equals the order's implementId and formats it as
     * "name (model)", e.g. name Rotavator and model RX give "Rotavator (RX)". With no match it
     * falls back to orderItem.implement, then to the service details' category, and may be null,
     * which leaves the implement row hidden.
     */
    private val implementLabel: String?
        get() {
            for (implement in implementList) {
                if (implement.id == orderItem.implementId) {
                    return String.format("%s (%s)", implement.name, implement.model)
                }
            }

            var implement = orderItem.implement
            val details = orderItem.orderServiceDetails
            if (implement == null && details != null) implement = details.category
            return implement
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        if (window != null) {
            // A transparent window background lets the layout's own background shape show; the
            // width fills the screen while the height wraps the content.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OrderActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement delete and submit click listeners")
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              parent: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DialogOrderItemBinding.inflate(inflater, parent, false)
        binding!!.lifecycleOwner = this
        binding!!.setFragment(this)
        binding!!.setOrderItem(orderItem)
        binding!!.setShowTutorial(AppConstants.showTutorial)
        try {
            // The parsed start date is shown in dd MMM yyyy with English month names. On a
            // ParseException the stack trace is printed and startDate stays unset in the binding.
            binding!!.setStartDate(SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(TimeUtils2.parseStartDate(orderItem.startDate)))
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("[ORDERITEM]: %s", SecurityChecks.toJson(orderItem))
        // The price shows only when showTutorial is set, systemOrderId is non-empty and service
        // details exist; otherwise priceText and priceLabel keep their layout visibility.
        if (AppConstants.showTutorial && orderItem.systemOrderId != null && !orderItem.systemOrderId!!.isEmpty() && orderItem.orderServiceDetails != null) {
            val details = orderItem.orderServiceDetails!!
            binding!!.priceText.visibility = View.VISIBLE
            binding!!.priceLabel.visibility = View.VISIBLE
            // the rate card prefix tells whether the price includes the operator
            val rateCardStatus = if (details.rateCard == null) ""
            else if (details.rateCard!!.startsWith("w_",
                    false
                )
            ) ("\n                        \n                        " + getString(
                    R.string.including_operator) + "\n                        ").trimIndent()
            else if (details.rateCard!!.startsWith("wo_", false)
            ) ("\n                        \n                        " + getString(
                    R.string.excluding_operator) + "\n                        ").trimIndent()
            else ""
            // Example: price 500 and priceUnit hr with a rate card starting with "w_" give "₹
            // 500/hr" followed by the including-operator text on the next line. trimIndent drops
            // the blank first and last lines and the indentation. A missing rate card, or one with
            // neither prefix, adds nothing.
            binding!!.priceText.text = String.format("₹ %s/%s%s", details.price, details.priceUnit,
                rateCardStatus)
        }
        binding!!.editButton.setOnClickListener { v: View? -> startEditActivity() }
        binding!!.editIcon.setOnClickListener { v: View? -> startEditActivity() }
        binding!!.cancelButton.setOnClickListener { v: View? -> showDeleteConfirmation() }
        binding!!.cancelIcon.setOnClickListener { v: View? -> showDeleteConfirmation() }
        // timePeriod is treated as seconds: 5400 gives 1 hour and 30 minutes, shown as "01 hrs 30
        // mins", while zero shows "-".
        if (orderItem.timePeriod != 0) {
            val hour = orderItem.timePeriod / 60 / 60
            val mins = orderItem.timePeriod / 60 % 60
            binding!!.durationText.text = String.format(Locale.getDefault(), "%02d hrs %02d mins",
                hour, mins)
        } else binding!!.durationText.text = "-"
        // Orders with a systemOrderId show time, converted from AppConstants.dateTimeFormat to
        // displayDateFormat; orders without one show the raw startDate string.
        if (orderItem.systemOrderId != null) {
            binding!!.startDateText.text =
                TimeUtils2.reformatDateMillis(orderItem.time, AppConstants.dateTimeFormat, false,
                    AppConstants.displayDateFormat, false)
        } else {
            binding!!.startDateText.text = orderItem.startDate
        }
        val implLabel: String? = implementLabel
        if (implLabel != null) {
            binding!!.implementRow.visibility = View.VISIBLE
            binding!!.implementLabel.visibility = View.VISIBLE
            binding!!.implementLabel.text = implLabel
        }

        // find tractor name
        val userPreferences = requireContext()
            .getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        // The tractors are a JSON array of RentalTractor kept in the user-details preferences. The
        // empty default skips the lookup, and if several tractors match tid, the last match's text
        // stays.
        val tractorArrStr = userPreferences.getString("tractor_arr", "")
        val gson = Gson()
        if (tractorArrStr != "") {
            val tractorList = gson.fromJson(tractorArrStr,
                Array<RentalTractor>::class.java)
            for (tractor in tractorList) {
                if (tractor.id.toLong() == orderItem.tid) {
                    binding!!.tractorRow.visibility = View.VISIBLE
                    binding!!.tractorNameText.visibility = View.VISIBLE
                    binding!!.tractorNameText.text = String.format("%s (%s)", tractor.name,
                        tractor.model)
                }
            }
        }

        if (AppConstants.firstLaunch) {
            binding!!.completeRow.visibility = View.VISIBLE
            binding!!.callRepButton.visibility = View.VISIBLE
            binding!!.callCustomerRow.visibility = View.VISIBLE
            binding!!.submitRow.visibility = View.VISIBLE
        }
        // Completion and submission dismiss the sheet before calling the listener, in the same
        // order as a confirmed deletion.
        binding!!.completeButton.setOnClickListener { v: View? ->
            dismiss()
            listener!!.onOrderCompleted(orderItem)
        }
        // The customer number is dialled only when it is present and matches Patterns.PHONE;
        // otherwise the tap does nothing.
        binding!!.callCustomerButton.setOnClickListener { v: View? ->
            orderItem.phoneNumber?.let { phone ->
                if (Patterns.PHONE.matcher(phone).matches()) dialPhoneNumber(requireContext(), phone)
            }
        }
        binding!!.submitButton.setOnClickListener { v: View? ->
            dismiss()
            listener!!.onOrderSubmitted(orderItem)
        }
        binding!!.callRepButton.setOnClickListener { v: View? ->
            orderItem.assignedRePhone?.let { phone ->
                dialPhoneNumber(requireContext(), phone)
            }
        }
    }
}
