/*
 * Shows ServiceItem rows in a RecyclerView, each with a name, an image and, when a rate is set, a
 * price line. updateServiceList replaces the list and redraws every row. A tap on a row passes its
 * item and position to clickListener.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ServiceListItemBinding
import app.remote2.ImageLoader
import com.caltalio.krishe.rental.models.ServiceItem
import com.krishe.rentalpartner.R
import java.util.Locale

class ServiceAdapter(
    val clickListener: ServiceClickListener,
    val unitAcres: String
) : RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {

    /**
     * Starts empty and is only ever given non-null lists here, which getItemCount and
     * onBindViewHolder depend on.
     */
    var serviceList: ArrayList<ServiceItem>? = ArrayList()
        private set

    /**
     * Keeps the caller's list reference rather than a copy, and notifyDataSetChanged rebinds every
     * row.
     */
    fun updateServiceList(serviceList: ArrayList<ServiceItem>) {
        this.serviceList = serviceList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val item = serviceList?.get(position)!!
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val binding = ServiceListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ServiceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return serviceList!!.size
    }

    inner class ServiceViewHolder(private val binding: ServiceListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(serviceItem: ServiceItem, position: Int) {
            binding.subtitleView.text = serviceItem.serviceName
            ImageLoader.loadUrl(binding.ivServiceImg, serviceItem.imageUrl)
            binding.root.setOnClickListener {
                // Position is captured at bind time, so it refers to the row's index when it was
                // last bound.
                clickListener.onServiceClick(serviceItem, position)
            }
            val context = binding.root.context
            var unit = unitAcres
            // Hourly services show the lowercased "hour" string; all others use unitAcres.
            if (serviceItem.rateType == "hour") {
                unit = binding.root.context.resources.getString(R.string.hour).lowercase(Locale.getDefault())
            }
            if (serviceItem.rate != null) {
                binding.titleView.visibility = View.VISIBLE
                // Fractions are dropped by toInt, so a per-unit value of 1250.75 shows as "₹1250
                // per hour".
                binding.titleView.text = "₹" +
                        "${serviceItem.toPerUnit(context)?.toInt()}" + " per $unit"
            }else{
                binding.titleView.visibility = View.GONE
            }

        }
    }

    /**
     * Implemented by the screen that owns the adapter to react to a tapped service.
     */
    interface ServiceClickListener {
        fun onServiceClick(serviceItem: ServiceItem, position: Int)
    }
}
