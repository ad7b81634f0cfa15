/*
 * Shows one dealer order in a bottom sheet: its bound details, its duration as hours and minutes,
 * and its implement name. Buttons let the user call the customer, submit, delete or add an
 * implement booking. Actions that change the order are not handled here but are passed to the host
 * activity through OrderActionListener, which onAttach requires the host to implement. The order
 * and implement list come in through the constructor and are kept across recreation through the
 * saved state. Most actions dismiss the sheet before notifying the host.
 */
package app.dealer.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DealerOrderSheetBinding
import app.databinding.OrderDeleteDialogBinding
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem
import com.caltalio.krishe.rental.features.dealer.ui.AddImplBookingActivityV2
import com.caltalio.krishe.rental.features.order.ui.OrdersActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

/**
 * Because every constructor parameter has a default, a no-argument constructor also exists, so the
 * system can recreate the fragment. The real values then come back in onCreate from the saved
 * bundle.
 */
class DealerOrderSheet(private var orderItem: DealerOrderItem = DealerOrderItem(), private var implementList: List<DealerImplement> = emptyList()) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, and every later use asserts it is non-null, so views may only be
     * touched after that point.
     */
    private var binding: DealerOrderSheetBinding? = null
    private var listener: OrderActionListener? = null

    // A sheet the system rebuilds (rotation, process restore) takes its order back from the saved state.
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { orderItem = it.getSerializable("order_item") as DealerOrderItem; implementList = it.getSerializable("implement_list") as List<DealerImplement> }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("order_item", orderItem)
        // Copied into an ArrayList because the Bundle needs a Serializable value and the List type
        // does not promise one. onCreate casts it back.
        outState.putSerializable("implement_list", ArrayList(implementList))
    }

    interface OrderActionListener {
        fun onDeleteRequested(order: DealerOrderItem)
        fun onSubmitRequested(order: DealerOrderItem)
        fun onDeleteConfirmed(order: DealerOrderItem)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Clears the window background so the layout's own background shows, and stretches the
        // sheet to full width with its height fitted to the content.
        dialog!!.apply {
            if (window != null) {
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that lacks the listener fails as soon as the sheet is attached, not later on the
        // first button tap.
        try {
            listener = context as OrderActionListener
        } catch (castException: ClassCastException) {
            /** The activity does not implement the listener.  */
            throw ClassCastException("$context must implement delete and submit click listeners")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val lateBinding = DealerOrderSheetBinding.inflate(inflater, container, false)
        binding = lateBinding
        // A lifecycle owner lets observable data bound in the layout refresh while the sheet is
        // alive.
        binding!!.lifecycleOwner = this
        binding!!.orderItem = orderItem
        return lateBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            addImplButton.setOnClickListener(this@DealerOrderSheet::onAddImplClick)
            deleteButton.setOnClickListener(this@DealerOrderSheet::onDeleteButtonClick)
            removeButton.setOnClickListener(this@DealerOrderSheet::onRemoveButtonClick)
            closeButton.setOnClickListener(this@DealerOrderSheet::onCloseClick)

            // Duration is treated as seconds: 5400 becomes 90 minutes, which is 1 hour and 30
            // minutes, shown as "01 hrs 30 mins".
            val durationMinutes = this@DealerOrderSheet.orderItem.duration/60
            val hours = durationMinutes / 60
            val mins = durationMinutes % 60
            durationText.text = String.format(Locale.getDefault(), "%02d hrs %02d mins", hours, mins)
            // Shows the type of the first implement whose id matches the order's implementId. With
            // no match, the text keeps whatever the layout set.
            for (implement in implementList)
                if (implement.id.toLong() == this@DealerOrderSheet.orderItem.implementId) {
                    implementText.text = String.format("%s", implement.implementType)
                    break
                }
            deleteItemButton.setOnClickListener(this@DealerOrderSheet::onDeleteItemClick)
            callButton.setOnClickListener(this@DealerOrderSheet::onCallClick)
            submitButton.setOnClickListener(this@DealerOrderSheet::onSubmitClick)
            TimeUtils2.formatMillis(System.currentTimeMillis(),"yyyy-MM-dd", false)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
    /**
     * Unlike the delete and remove buttons, this asks for no confirmation and hands the order
     * straight to the host.
     */
    private fun onDeleteItemClick(view: View) {
        dismiss()
        listener!!.onDeleteRequested(orderItem)
    }

    private fun onCallClick(view: View) {
        val phoneIntent = Intent(Intent.ACTION_DIAL)
        phoneIntent.data = Uri.parse("tel:" + orderItem.userPhone)
        requireContext().startActivity(phoneIntent)
    }

    private fun onSubmitClick(view: View) {
        dismiss()
        listener!!.onSubmitRequested(orderItem)
    }


    private fun openAddImplBooking() {
        dismiss()
        val intent = Intent(context, AddImplBookingActivityV2::class.java)
        intent.putExtra("order_item", orderItem)
        // Started from the activity rather than the fragment, so the result for
        // addOrderRequestCode goes to the host activity, which outlives this dismissed sheet.
        requireActivity().startActivityForResult(intent, OrdersActivity.addOrderRequestCode)
    }

    private fun showConfirmDialog() {
        val dialogBinding = OrderDeleteDialogBinding.inflate(layoutInflater, null, false)
        val dialog = AlertDialog.Builder(requireContext())
                .setView(dialogBinding.root)
                .create()
        // Tapping the title only closes the dialog and leaves the sheet and the order as they
        // were.
        dialogBinding.titleText.setOnClickListener { view: View -> onDialogCancelClick(dialog, view) }
        dialogBinding.confirmText.setOnClickListener { view: View -> onDialogConfirmClick(dialog, view) }
        dialog.show()
    }

    private fun onDialogCancelClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Closes both the sheet and the dialog before telling the host, so no UI from this sheet is
     * left showing while the host acts on the order.
     */
    private fun onDialogConfirmClick(dialog: AlertDialog, view: View) {
        dismiss()
        dialog.dismiss()
        listener!!.onDeleteConfirmed(orderItem)
    }

    private fun onAddImplClick(view: View) {
        openAddImplBooking()
    }

    private fun onDeleteButtonClick(view: View) {
        showConfirmDialog()
    }

    /**
     * Behaves the same as the delete button, since both go through the same confirmation dialog.
     */
    private fun onRemoveButtonClick(view: View) {
        showConfirmDialog()
    }

}
