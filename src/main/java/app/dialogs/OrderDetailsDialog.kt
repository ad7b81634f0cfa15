/*
 * Shows one order's details in a bottom sheet and hands the user's submit or delete choice back to
 * the host activity through OrderActionListener. The order and notificationPk come from the
 * constructor, or from the saved Bundle when the system recreates the sheet, and
 * onSaveInstanceState writes them back. onAttach requires the host context to implement the
 * listener. onCreateView inflates the data binding and gives it the order, and onViewCreated fills
 * in the price, duration, implement, village and date and wires the three buttons. Submit and
 * delete both dismiss the sheet first and then pass the current order to the listener.
 */
package app.dialogs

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
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.models.OrderItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.krishe.rentalpartner.R
import app.remote2.AppConstants as Constants
import app.databinding.DialogOrderItemBinding
import java.util.Locale

class OrderDetailsDialog(orderItem: OrderItem = OrderItem(), private var notificationPk: String = "") :
    BottomSheetDialogFragment() {
    private var orderItem: OrderItem = orderItem.extend()
    private var binding: DialogOrderItemBinding? = null

    // A sheet the system rebuilds (rotation, process restore) takes its order back from the saved state.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onSaveInstanceState always writes both keys, so the !! relies on the key being present
        // whenever a state Bundle exists.
        savedInstanceState?.let { orderItem = it.getSerializable("order_item") as OrderItem; notificationPk = it.getString("notification_pk")!! }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("order_item", orderItem)
        outState.putString("notification_pk", notificationPk)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the window background so that the sheet's own layout sets its look, and stretches
        // the sheet to full width.
        dialog!!.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    @Suppress("kotlin:S3776")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.let { b ->
                if (Constants.showTutorial) {
                    b.deleteButton.visibility = View.GONE
                    if (orderItem.systemOrderId != null && orderItem.systemOrderId!!.isNotEmpty() && orderItem.orderServiceDetails != null) {
                        b.priceText.visibility = View.VISIBLE
                        b.priceLabel.visibility = View.VISIBLE

                        var dialogText = ""
                        // a "w_" rate card includes the operator, a "wo_" one excludes it
                        orderItem.orderServiceDetails?.rateCard?.let {
                            if (it.startsWith("w_")) {
                                dialogText = """
                            
                            ${getString(R.string.including_operator)}
                            """.trimIndent()
                            } else if (it.startsWith("wo_")) {
                                dialogText = """
                            
                            ${getString(R.string.excluding_operator)}
                            """.trimIndent()
                            }
                        }

                        // For a price of 500 and a unit of hr this gives "₹ 500/hr" followed by a
                        // new line with the operator text. dialogText starts with a newline
                        // because trimIndent keeps the blank second line of the raw string, and it
                        // stays empty when the rate card has neither prefix.
                        b.priceText.text = String.format(
                            "₹ %s/%s%s",
                            orderItem.orderServiceDetails!!.price,
                            orderItem.orderServiceDetails!!.priceUnit,
                            dialogText
                        )
                    }
                }

                // timePeriod is in seconds
                val timeValue = orderItem.timePeriod
                // Splits the seconds into whole hours and leftover minutes and drops the remaining
                // seconds; for example, 5430 s gives 90 minutes, which shows as "01 hrs 30 mins".
                val hours = (timeValue / 60) / 60
                val minutes = (timeValue / 60) % 60
                b.durationText.text = String.format(Locale.getDefault(), "%02d hrs %02d mins", hours, minutes)
                // The order's own implement wins, and the service category is only a fallback; if
                // both are null, the text is left as the binding set it.
                var implement = orderItem.implement
                if (implement == null && orderItem.orderServiceDetails != null) implement =
                    orderItem.orderServiceDetails!!.category
                if (implement != null) b.implementText.text = implement
                if (orderItem.orderFarmerDetails != null) b.villageText.text =
                    orderItem.orderFarmerDetails!!.village
                // Orders with a systemOrderId have their time reformatted from
                // Constants.dateTimeFormat to displayDateFormat; other orders show startDate as
                // stored.
                if (orderItem.systemOrderId != null) {
                    b.dateText.text =
                        TimeUtils2.reformatDateMillis(
                            orderItem.time,
                            Constants.dateTimeFormat,
                            false,
                            Constants.displayDateFormat,
                            false
                        )
                } else {
                    b.dateText.text = orderItem.startDate
                }

                b.callButton.setOnClickListener { onCallClick(it) }
                b.submitButton.setOnClickListener { onSubmitClick(it) }
                b.deleteButton.setOnClickListener { onDeleteClick(it) }

        }
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)
        // Fails at attach time if the host cannot receive submit and delete, which is what the !!
        // in the click handlers relies on.
        listener =
            try {
                context as OrderActionListener
            } catch (e: ClassCastException) {
                throw ClassCastException("$context must implement delete and submit click listeners")
            }
    }

    @Suppress("kotlin:S3776")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogOrderItemBinding.inflate(inflater, container, false)
        // The binding gets this fragment as its handler and the current order, including an order
        // restored in onCreate, which runs before this method.
        with(binding) {
            this?.lifecycleOwner = this@OrderDetailsDialog
            this?.handler = this@OrderDetailsDialog
            this?.orderItem = this@OrderDetailsDialog.orderItem
        }
        return binding?.root
    }

    private fun onCallClick(view: View) {
        // A null phone number is not dialled. Numbers that do not match the phone pattern are
        // ignored silently.
        val phoneNumber: String = orderItem.phoneNumber ?: return
        // ACTION_DIAL opens the dialler with the number filled in but does not place the call.
        if (Patterns.PHONE.matcher(phoneNumber).matches()) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + orderItem.phoneNumber)
            requireContext().startActivity(intent)
        }
    }

    private var listener: OrderActionListener? = null

    interface OrderActionListener {
        fun onSubmitOrder(orderItem: OrderItem, notificationPk: String)
        fun onDeleteOrder(orderItem: OrderItem, notificationPk: String)
    }

    /**
     * dismiss runs before the callback, so the listener acts while the sheet is closing and
     * receives the order as this sheet holds it.
     */
    private fun onSubmitClick(v: View) {
        dismiss()
        listener!!.onSubmitOrder(orderItem, notificationPk)
    }

    /**
     * Same order as submit: the sheet is dismissed first, and then the host gets the order and
     * notificationPk to delete.
     */
    private fun onDeleteClick(v: View) {
        dismiss()
        listener!!.onDeleteOrder(orderItem, notificationPk)
    }
}
