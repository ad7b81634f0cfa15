/*
 * Shows OrderItem records as RecyclerView rows through data binding, and picks each row's status
 * label from the order's cancelled, completed and paid flags and the adapter's showStartDate mode.
 * Each view holder wires the call, share and action-icon buttons. Dialling and sharing start
 * activities through the Context captured in onCreateViewHolder. The setters replace adapter state
 * and redraw every row with notifyDataSetChanged. Action-icon visibility follows the
 * AppConstants.firstLaunch flag rather than any per-item data.
 */
package com.caltalio.krishe.rental.features.order.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderItemBinding
import app.remote2.AppConstants
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.caltalio.krishe.rental.features.notifications.ui.NotificationCenterAdapter
import com.caltalio.krishe.rental.models.OrderItem
import com.krishe.rentalpartner.R
import java.text.ParseException
import java.util.Locale
import listeners.OnOrderItemClickListener

class OrderItemAdapter(
    private var orderItems: List<OrderItem>,
    private val itemClickListener: OnOrderItemClickListener
) : RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder>() {
    /**
     * Taken from the parent in onCreateViewHolder and used with !! while binding and in click
     * handlers, so it is null until the first holder has been created.
     */
    private var context: Context? = null
    private var tractorImplements: List<TractorImplement>? = null
    /**
     * When true, rows that are neither cancelled nor completed show their formatted start date
     * instead of a hidden "Upcoming" label.
     */
    private var showStartDate = false
    fun setTractorImplements(tractorImplements: List<TractorImplement>?) {
        this.tractorImplements = tractorImplements
        notifyDataSetChanged()
    }

    fun setShowStartDate(showStartDate: Boolean) {
        this.showStartDate = showStartDate
        // Every row is rebound because the flag can change the label of any open order.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderItemViewHolder {
        context = parent.context
        val binding = DataBindingUtil.inflate<OrderItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_order_layout, parent, false
        )
        return OrderItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: OrderItemViewHolder,
        position: Int
    ) {
        val orderItem = orderItems[position]
        holder.bind(orderItem)
        // Both branches set visibility, because a recycled holder otherwise keeps the state of the
        // last row bound to it.
        if (AppConstants.firstLaunch) {
            holder.binding.actionIcon.visibility = View.VISIBLE
        } else {
            holder.binding.actionIcon.visibility = View.GONE
        }
        // Cancelled takes precedence, so an order that is both cancelled and completed shows
        // "Canceled". Completed orders then split on isPaid into green "Received" or red
        // "Pending".
        if (orderItem.isCancelled) {
            holder.binding.statusLabel.visibility = View.VISIBLE
            holder.binding.statusLabel.text = "Canceled"
            holder.binding.statusLabel.setTextColor(context!!.resources.getColor(R.color.orange_md))
            holder.binding.statusLabel.background =
                context!!.resources.getDrawable(R.drawable.lable_background_upcoming)
        } else if (orderItem.isCompleted) {
            holder.binding.statusLabel.visibility = View.VISIBLE
            if (orderItem.isPaid) {
                holder.binding.statusLabel.setTextColor(context!!.resources.getColor(R.color.greenBg))
                holder.binding.statusLabel.text = "Received"
                holder.binding.statusLabel.background =
                    context!!.resources.getDrawable(R.drawable.lable_background_green)
            } else {
                holder.binding.statusLabel.setTextColor(context!!.resources.getColor(R.color.redBg))
                holder.binding.statusLabel.text = "Pending"
                holder.binding.statusLabel.background =
                    context!!.resources.getDrawable(R.drawable.label_background)
            }
        } else {
            // With showStartDate set, the visible label holds the start date as formatted by
            // NotificationCenterAdapter.formatDate. Otherwise it reads "Upcoming" but is
            // INVISIBLE, which keeps its layout space, unlike GONE.
            if (showStartDate) {
                holder.binding.statusLabel.text = NotificationCenterAdapter.formatDate(orderItem.startDate)
                holder.binding.statusLabel.background = context!!.resources.getDrawable(R.drawable.lable_background_date)
                holder.binding.statusLabel.visibility = View.VISIBLE
                holder.binding.statusLabel.setTextColor(context!!.resources.getColor(R.color.color_md_grey_600))
            } else {
                holder.binding.statusLabel.visibility = View.INVISIBLE
                holder.binding.statusLabel.setTextColor(context!!.resources.getColor(R.color.color_md_grey_600))
                holder.binding.statusLabel.text = "Upcoming"
                holder.binding.statusLabel.background =
                    context!!.resources.getDrawable(R.drawable.lable_background_upcoming)
            }
        }
    }

    override fun getItemCount(): Int {
        return orderItems.size
    }

    /**
     * Inner so that click handlers can reach the adapter's context and itemClickListener.
     */
    inner class OrderItemViewHolder(binding: OrderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: OrderItemBinding = binding
            private set

        /**
         * If checkDate throws ParseException on a badly formatted startDate, the date flag falls
         * back to false and the row still binds.
         */
        fun bind(item: OrderItem) {
            binding.item = item
            try {
                binding.setDateFlag(TimeUtils2.checkDate(item.startDate))
            } catch (e: ParseException) {
                e.printStackTrace()
                binding.setDateFlag(false)
            }
            // Dialling happens only if the number matches the platform phone pattern; a null
            // number is not dialled.
            binding.callButton.setOnClickListener { view ->
                val phone = item.phoneNumber
                if (phone != null && Patterns.PHONE.matcher(phone).matches()) dialPhone(phone)
            }
            // Handed to the layout so its own binding expressions can dispatch clicks.
            binding.listener = itemClickListener
            binding.shareButton.setOnClickListener { view -> shareOrderDetails(item) }
            binding.actionIcon.setOnClickListener { view -> itemClickListener.onImageClicked(item) }
            // Applies the pending bindings now, so a recycled row shows the new item before it is
            // laid out.
            binding.executePendingBindings()
        }

        /**
         * ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user.
         */
        private fun dialPhone(phone: String?) {
            Intent(Intent.ACTION_DIAL).also {
                it.data = Uri.parse("tel:" + phone)
                context!!.startActivity(it)
            }
        }

        /**
         * For an id of 42 the subject reads "Rental order details #42". Null body fields appear as
         * "null" because %s formats null that way. The chooser lets the user pick the target app
         * each time.
         */
        private fun shareOrderDetails(model: OrderItem) {
            val subject = String.format(
                Locale.getDefault(),
                "Rental order details #%d",
                model.id
            )
            val body = String.format(
                Locale.getDefault(),
                "Customer Name: %s\nCustomer Phone: %s\nJob Date: %s\nArea: %s\nAmount: %s",
                model.farmerName,
                model.phoneNumber,
                model.startDate,
                model.area,
                model.billAmount
            )
            Intent(Intent.ACTION_SEND).let {
                it.type = "text/plain"
                it.putExtra(Intent.EXTRA_SUBJECT, subject)
                it.putExtra(Intent.EXTRA_TEXT, body)
                context!!.startActivity(Intent.createChooser(it, context!!.getString(R.string.share)))
            }
        }
    }
}
