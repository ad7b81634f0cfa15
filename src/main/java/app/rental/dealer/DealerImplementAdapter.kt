/*
 * Binds a fixed list of implements to dealer list rows and handles two kinds of taps. Each row
 * shows the implement's name, category and per-acre price next to a placeholder image. A book
 * icon, usable only when showActions is true, opens the booking screen with the implement passed
 * as an extra. A tap on the whole row is forwarded to the optional listener with the row's
 * position. The context captured when a holder is created is the one that bind and the booking
 * intent use.
 */
package app.rental.dealer

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DealerItemBinding
import listeners.ImplementClickListener
import com.caltalio.krishe.rental.features.dealer.ui.newui.AddImplBookingActivityV2
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.krishe.rentalpartner.R
import com.squareup.picasso.Picasso

class DealerImplementAdapter(
    private val implementList: List<TractorImplement>,
    private val showActions: Boolean,
    private val listener: ImplementClickListener?
) : RecyclerView.Adapter<DealerImplementAdapter.ImplementViewHolder?>() {

    /**
     * Set from the parent in onCreateViewHolder; RecyclerView creates a holder before it binds
     * one, so bind and onBookClick find it initialized.
     */
    private lateinit var context: Context

    override fun onBindViewHolder(holder: ImplementViewHolder, position: Int) {
        val dealerImplement = implementList[position]
        holder.bind(dealerImplement, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImplementViewHolder {
        context = parent.context
        val binding = DealerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImplementViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return implementList.size
    }

    inner class ImplementViewHolder(private val binding: DealerItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * When showActions is false the book icon is made INVISIBLE rather than GONE, so it keeps
         * its space in the row layout.
         */
        fun bind(implement: TractorImplement, position: Int) {
            // Fill data
            binding.addressText.text = implement.name
            binding.nameText.text = implement.category
            // For a pricePerAcre of 500 the text reads "₹ 500/" followed by the localized acre
            // string.
            binding.phoneText.text = String.format(
                "₹ %s/%s",
                implement.pricePerAcre,
                context.getString(R.string.acre)
            )

            // Show the placeholder image
            Picasso.get().load(null as String?)
                .placeholder(R.drawable.ic_cultivate)
                .into(binding.photoImage)

            // Book visibility
            binding.logoImage.visibility = if (showActions) View.VISIBLE else View.INVISIBLE

            // On book click
            binding.logoImage.setOnClickListener { v: View? ->
                onBookClick(implement, v!!)
            }

            // On item click
            if (listener != null) {
                // The position passed on is the one captured at bind time, together with the
                // tapped view; with no listener the row gets no click handler at all.
                binding.rootLayout.setOnClickListener { v: View? ->
                    onEditClick(position, v!!)
                }
            }
        }

        //DealerImplement Booking Activity
        private fun onBookClick(dealerImplement: TractorImplement, v: View) {
            val bookIntent = Intent(context, AddImplBookingActivityV2::class.java)
            // The implement travels under the "dealer_implement" key, so TractorImplement must be
            // a type that one of putExtra's overloads accepts, such as Parcelable or Serializable.
            bookIntent.putExtra("dealer_implement", dealerImplement)
            context.startActivity(bookIntent)
        }

        private fun onEditClick(position: Int, v: View) {
            listener?.onItemClick(v, position)
        }
    }
}
