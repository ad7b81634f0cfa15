/*
 * Binds a list of DealerImplement records to RecyclerView rows that show type, category, price and
 * photo. Each row's logo opens AddImplBookingActivityV2 with the implement passed as an extra. A
 * tap on the row goes to the optional ImplementClickListener along with the row position.
 */
package dealer.order

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DealerItemBinding
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import com.caltalio.krishe.rental.features.dealer.ui.AddImplBookingActivityV2
import com.krishe.rentalpartner.R
import com.squareup.picasso.Picasso
import listeners.ImplementClickListener

class DealerImplementAdapter internal constructor(
    private val dealerImplementList: List<DealerImplement>,
    private var showActions: Boolean,
    private val listener: ImplementClickListener?
) : RecyclerView.Adapter<DealerImplementAdapter.ImplementViewHolder>() {
    /**
     * Captured from the parent in onCreateViewHolder and used later by the logo click to start the
     * booking screen.
     */
    private var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImplementViewHolder {
        context = parent.context
        val binding =
            DealerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImplementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImplementViewHolder, position: Int) {
        holder.bind(dealerImplementList[position], position)
    }

    override fun getItemCount(): Int {
        return dealerImplementList.size
    }

    inner class ImplementViewHolder(private val binding: DealerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(dealerImplement: DealerImplement, position: Int) {
            binding.addressText.text = dealerImplement.implementType
            binding.nameText.text = dealerImplement.category
            // Joins price and unit; for example, price 500 with unit "acre" shows "₹ 500/acre".
            binding.phoneText.text =
                String.format("₹ %s/%s", dealerImplement.price, dealerImplement.priceUnit)
            Picasso.get()
                .load(dealerImplement.implementImageUrl)
                .placeholder(R.drawable.ic_cultivate)
                .into(binding.photoImage)
            // INVISIBLE rather than GONE keeps the logo's space, so rows line up whether or not
            // actions are shown.
            binding.logoImage.visibility = if (showActions) View.VISIBLE else View.INVISIBLE
            binding.logoImage.setOnClickListener { view: View? ->
                val intent = Intent(context, AddImplBookingActivityV2::class.java)
                intent.putExtra("dealer_implement", dealerImplement)
                context!!.startActivity(intent)
            }
            // The listener gets the position captured at bind time, and without a listener the row
            // gets no click handler.
            if (listener != null) binding.rootLayout.setOnClickListener { v: View? ->
                listener.onItemClick(
                    v!!, position
                )
            }
        }
    }
}
