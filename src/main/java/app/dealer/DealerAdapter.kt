/*
 * Binds a fixed list of RentalDealerImplement items into RecyclerView rows, each showing the
 * implement type, a random tractor image and an orange call button. The adapter stores the
 * parent's Context in onCreateViewHolder. The inner view holder reads that shared field in bind
 * and when the call button is tapped, so binding relies on a holder having been created first.
 * Tapping the button logs the click through ApiService and AnalyticsLogger, then opens the dialer
 * with the dealer's number filled in.
 */
package app.dealer

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DealerItemBinding
import api.ApiObserver
import app.remote2.AnalyticsLogger
import app.remote2.ApiService
import app.remote2.AppConstants
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.models.RentalDealerImplement
import com.krishe.rentalpartner.R

class DealerAdapter(private val dealerImplementList: List<RentalDealerImplement>) : RecyclerView.Adapter<DealerAdapter.DealerViewHolder>() {
    private var context: Context? = null
    override fun onBindViewHolder(holder: DealerViewHolder, position: Int) {
        holder.bind(dealerImplementList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealerViewHolder {
        context = parent.context
        return DealerViewHolder(DealerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return dealerImplementList.size
    }

    inner class DealerViewHolder(private val binding: DealerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun onCallClick(rentalDealerImplement: RentalDealerImplement, view: View) {
            // A null dealerPhoneNumber throws NullPointerException when the button is tapped, not
            // when the row is bound.
            dialPhone(context!!, rentalDealerImplement.dealerPhoneNumber!!)
        }

        private fun dialPhone(context: Context, phoneNumber: String) {
            ApiService.checkImplementBankClick(object : ApiObserver {}, context)
            AnalyticsLogger.logContextEvent(context, "app_implbankcall")
            // ACTION_DIAL only opens the dialer with the number prefilled, so no CALL_PHONE
            // permission is needed.
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        }

        fun bind(rentalDealerImplement: RentalDealerImplement) {
            binding.addressText.setText(rentalDealerImplement.implementType)
            binding.phoneText.setVisibility(View.GONE)
            // The drawable is looked up in AppConstants.layerIcons by
            // UtilityFunctions.randomTractorIndex, and the !! throws if that entry is null.
            binding.photoImage.setImageDrawable(context!!.resources.getDrawable(AppConstants.layerIcons[UtilityFunctions.randomTractorIndex]!!))
            binding.logoImage.setBackground(ContextCompat.getDrawable(context!!, R.drawable.ic_call_circle_slim))
            binding.logoImage.setBackgroundTintList(ColorStateList.valueOf(context!!.resources.getColor(R.color.quantum_orange700)))
            // The lambda captures this row's item, so a recycled holder gets a fresh listener on
            // every bind.
            binding.logoImage.setOnClickListener { view: View -> onCallClick(rentalDealerImplement, view) }
        }
    }
}
