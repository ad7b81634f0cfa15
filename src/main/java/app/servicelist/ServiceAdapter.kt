/*
 * Shows service items in a RecyclerView, with each row holding the service name, an image loaded
 * from its URL and a rupee rate per unit. setServiceList replaces the whole list and triggers a
 * full rebind. A tap on a row passes the item and the position it was bound at to the
 * OnServiceClickListener given at construction.
 */
package app.servicelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditRateCardItemBinding
import app.remote2.ImageLoader
import com.caltalio.krishe.rental.models.ServiceItem
import com.krishe.rentalpartner.R
import java.util.Locale

class ServiceAdapter(val clickListener: OnServiceClickListener, val unitAcres:String) : RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {
    private var serviceList: ArrayList<ServiceItem>? = ArrayList<ServiceItem>()

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        // The list starts empty and is only ever replaced with a non-null list, so the assertions
        // here and in getItemCount hold.
        val currentItem = serviceList?.get(position)!!
        holder.bind(currentItem, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        // Inflated without a parent, so the layout params on the row's root view are not applied.
        val binding = EditRateCardItemBinding.inflate(LayoutInflater.from(parent.getContext()))
        return ServiceViewHolder(binding)
    }

    fun setServiceList(serviceList: ArrayList<ServiceItem>) {
        this.serviceList = serviceList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = serviceList!!.size

    interface OnServiceClickListener {
        fun onItemClick(serviceItem: ServiceItem, position: Int)
    }


    inner class ServiceViewHolder(private val binding: EditRateCardItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(serviceItem: ServiceItem, position: Int) {
            binding.rateText.setText(serviceItem.serviceName)
            ImageLoader.loadUrl(binding.ivServiceImg, serviceItem.imageUrl)
            // The position is captured at bind time, so it can go stale if items move without a
            // rebind.
            binding.getRoot().setOnClickListener(View.OnClickListener { clickListener.onItemClick(serviceItem, position) })
            // Rows default to the unit passed at construction. Only a rateType of exactly "hour"
            // switches to the localized hour string, lowercased.
            var unit = unitAcres
            if (serviceItem.rateType == "hour") {
                val hour = binding.getRoot().context.getResources().getString(R.string.hour).lowercase(Locale.getDefault())
                unit = hour
            }
            // Produces text such as "₹500 per hour" for an hourly item, where 500 is toPerUnit's
            // result passed through toInt.
            binding.nameText.setText("\u20B9" + serviceItem.toPerUnit(binding.getRoot().context)?.toInt() + " per " + unit)
        }
    }
}
