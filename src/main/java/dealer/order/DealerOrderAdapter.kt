/*
 * Binds a list of dealer orders into RecyclerView rows inflated through data binding and wires
 * each row's controls to actions. One button marks the order completed through the listener, the
 * other opens the dialer, tapping the row asks the listener to show the implement picker, and
 * tapping the image shares the order as text. The status label's text, colour, background and
 * visibility come from the order's cancelled, completed and paid flags, plus one adapter-wide
 * showDate flag that affects only orders in none of those states. The adapter keeps the caller's
 * list rather than a copy, so the caller must call a notify method after editing it.
 */
package dealer.order

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DealerOrderItemBinding
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem
import com.caltalio.krishe.rental.features.notifications.ui.NotificationCenterAdapter
import com.krishe.rentalpartner.R
import java.util.Locale
import listeners.DealerOrderListener

class DealerOrderAdapter(
    private val context: Context,
    itemNames: MutableList<DealerOrderItem>,
    private val clickListener: DealerOrderListener
) : RecyclerView.Adapter<DealerOrderAdapter.OrderViewHolder>() {
    /**
     * The same list object the caller passed in, not a copy.
     */
    private val items: MutableList<DealerOrderItem>
    /**
     * Applies to every row that is neither cancelled nor completed; the default false shows those
     * rows' label as invisible.
     */
    private var showDate = false

    init {
        this.items = itemNames
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(items.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // The inflated binding is cast to DealerOrderItemBinding, so the layout must generate that
        // binding class or row creation throws ClassCastException.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding?>(
                LayoutInflater.from(context),
                R.layout.item_dealer_orders_layout,
                parent,
                false
            ) as DealerOrderItemBinding
        return OrderViewHolder(binding)
    }

    fun setShowDate(showDate: Boolean) {
        this.showDate = showDate
        // Every row is rebound because the flag can change the label of any upcoming order.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class OrderViewHolder(private val binding: DealerOrderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(dealerOrderItem: DealerOrderItem) {
            binding.setItem(dealerOrderItem)
            // Listeners are set again on each bind because holders are recycled; each lambda
            // captures the item of this bind, so taps act on the row currently shown.
            binding.btnPrevious.setOnClickListener { view: View? ->
                clickListener.markItemCompleted(
                    dealerOrderItem
                )
            }
            // userPhone must be non-null when this button is tapped, since the !! throws
            // NullPointerException otherwise.
            binding.btnNext.setOnClickListener { view: View? ->
                this.dialPhone(
                    dealerOrderItem.userPhone!!
                )
            }
            binding.orderLayout.setOnClickListener { view: View? ->
                clickListener.showImplementPicker(
                    dealerOrderItem
                )
            }
            // tvDate shows the bill amount with the rupee sign, for example billAmount 1500 gives
            // "₹ 1500".
            binding.tvDate.setText(String.format("\u20b9 %s", dealerOrderItem.billAmount))
            binding.ivImage.setOnClickListener { view: View? ->
                this.shareOrder(
                    dealerOrderItem
                )
            }
            // Cancelled outranks every other state: an order that is both cancelled and completed
            // shows "canceled", and paid is checked only for completed orders.
            if (dealerOrderItem.isCancelled) {
                binding.tvStatus.setVisibility(View.VISIBLE)
                binding.tvStatus.setText(context.getString(R.string.canceled))
                binding.tvStatus.setTextColor(context.getResources().getColor(R.color.orange_md))
                binding.tvStatus.setBackground(
                    context.getResources().getDrawable(R.drawable.lable_background_upcoming)
                )
            } else {
                if (dealerOrderItem.isCompleted) {
                    binding.tvStatus.setVisibility(View.VISIBLE)
                    if (dealerOrderItem.isPaid) {
                        binding.tvStatus.setTextColor(
                            context.getResources().getColor(R.color.greenBg)
                        )
                        binding.tvStatus.setText(context.getString(R.string.received))
                        binding.tvStatus.setBackground(
                            context.getResources().getDrawable(R.drawable.lable_background_green)
                        )
                    } else {
                        binding.tvStatus.setTextColor(
                            context.getResources().getColor(R.color.redBg)
                        )
                        binding.tvStatus.setText(context.getString(R.string.pending))
                        binding.tvStatus.setBackground(
                            context.getResources().getDrawable(R.drawable.label_background)
                        )
                    }
                } else {
                    // Every branch sets text, colour, background and visibility, so a recycled
                    // holder never keeps a previous row's label.
                    if (showDate) {
                        binding.tvStatus.setText(
                            NotificationCenterAdapter.formatDate(dealerOrderItem.startDate)
                        )
                        binding.tvStatus.setBackground(
                            context.getResources().getDrawable(R.drawable.lable_background_date)
                        )
                        binding.tvStatus.setVisibility(View.VISIBLE)
                        binding.tvStatus.setTextColor(
                            context.getResources().getColor(R.color.color_md_grey_600)
                        )
                    } else {
                        // INVISIBLE keeps the label's space in the layout, so rows do not change
                        // shape when showDate is toggled.
                        binding.tvStatus.setVisibility(View.INVISIBLE)
                        binding.tvStatus.setTextColor(
                            context.getResources().getColor(R.color.color_md_grey_600)
                        )
                        binding.tvStatus.setText(context.getString(R.string.upcoming))
                        binding.tvStatus.setBackground(
                            context.getResources().getDrawable(R.drawable.lable_background_upcoming)
                        )
                    }
                }
            }
        }

        /**
         * ACTION_DIAL opens the dialer with the number filled in and does not place the call
         * itself.
         */
        private fun dialPhone(phone: String) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.setData(Uri.parse("tel:" + phone))
            context.startActivity(intent)
        }

        /**
         * The subject formats the id with %d, for example id 42 gives "Rental order details #42";
         * the body prints startTimestamp as it is, not formatted like startDate, and the chooser
         * lets the user pick the target app each time.
         */
        private fun shareOrder(item: DealerOrderItem) {
            val shareSubject: String = String.format(Locale.getDefault(), "Rental order details #%d", item.id)
            val shareBody: String = String.format(
                Locale.getDefault(), "Customer Name: %s\nCustomer Phone: %s\nJob Date: %s",
                item.userName, item.userPhone, item.startTimestamp
            )
            val sharingIntent: Intent = Intent(Intent.ACTION_SEND)
            sharingIntent.setType("text/plain")
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share)))
        }
    }
}
