package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dao.CustomerDao.CustomerDisplay
import com.krishe.rentalpartner.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Customer list of the accounts dashboard. Unless the user is in accounting-only mode, the first
 * row holds the diesel and servicing expense tiles with their totals. A tap on a customer opens it,
 * a long press asks to delete it.
 */
class CustomerAdapter(
    private val context: Context,
    customers: ArrayList<CustomerDisplay>?,
    private val listener: Listener,
    private val onlyAccounting: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onCustomerClick(customer: CustomerDisplay)
        fun onAddDieselExpenseClick()
        fun onAddServicingExpenseClick()
        fun onCustomerDelete(customer: CustomerDisplay)
    }

    private val customers: ArrayList<CustomerDisplay> = customers ?: ArrayList()
    private var receivableCount = 0
    private var totalCount = 0

    private val hasTiles: Boolean
        get() = !onlyAccounting

    fun setCustomers(list: ArrayList<CustomerDisplay>) {
        customers.clear()
        customers.addAll(list)
        notifyDataSetChanged()
    }

    /** Servicing expense total shown on the servicing tile. */
    fun setReceivableCount(count: Int) {
        receivableCount = count
        if (hasTiles) notifyItemChanged(0)
    }

    /** Diesel expense total shown on the diesel tile. */
    fun setTotalCount(count: Int) {
        totalCount = count
        if (hasTiles) notifyItemChanged(0)
    }

    override fun getItemViewType(position: Int): Int =
        if (hasTiles && position == 0) VIEW_TYPE_TILES else VIEW_TYPE_CUSTOMER

    override fun getItemCount(): Int = customers.size + if (hasTiles) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_TILES) {
            TilesViewHolder(inflater.inflate(R.layout.item_acc_expense_tiles, parent, false))
        } else {
            CustomerViewHolder(inflater.inflate(R.layout.item_acc_customer, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TilesViewHolder) {
            holder.dieselTotal.text = context.getString(R.string.item_default_amount, format(totalCount.toLong()))
            holder.servicingTotal.text = context.getString(R.string.item_default_amount, format(receivableCount.toLong()))
            holder.dieselTile.setOnClickListener { listener.onAddDieselExpenseClick() }
            holder.servicingTile.setOnClickListener { listener.onAddServicingExpenseClick() }
        } else if (holder is CustomerViewHolder) {
            val customer = customers[position - if (hasTiles) 1 else 0]
            holder.name.text = customer.name
            holder.mobile.text = customer.mobile
            holder.amount.text = if (customer.totalAmountDue > 0)
                context.getString(R.string.item_default_amount, format(customer.totalAmountDue))
            else context.getString(R.string.dash)
            val dueToday = customer.amountDueToday - customer.amountPaidSoFar
            holder.dueToday.text = context.getString(R.string.item_due_today_text, format(if (dueToday < 0) 0 else dueToday))
            holder.itemView.setOnClickListener { listener.onCustomerClick(customer) }
            holder.itemView.setOnLongClickListener {
                listener.onCustomerDelete(customer)
                true
            }
        }
    }

    private fun format(amount: Long): String = NumberFormat.getNumberInstance(Locale.ENGLISH).format(amount)

    class TilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dieselTile: View = itemView.findViewById(R.id.tile_diesel_expense)
        val servicingTile: View = itemView.findViewById(R.id.tile_servicing_expense)
        val dieselTotal: TextView = itemView.findViewById(R.id.tv_diesel_expense_total)
        val servicingTotal: TextView = itemView.findViewById(R.id.tv_servicing_expense_total)
    }

    class CustomerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_item_customer_name)
        val mobile: TextView = itemView.findViewById(R.id.tv_item_customer_mobile)
        val amount: TextView = itemView.findViewById(R.id.tv_item_customer_amount)
        val dueToday: TextView = itemView.findViewById(R.id.tv_item_customer_due_today)
    }

    companion object {
        private const val VIEW_TYPE_TILES = 0
        private const val VIEW_TYPE_CUSTOMER = 1
    }
}
