/*
 * Binds geofence alert rows for a RecyclerView. Each SecurityAlerts item shows its description, a
 * 12-hour time parsed from its ISO timestamp, and a fixed tractor icon. A tap hands the row's
 * adapter position to the onClick lambda given at construction. Lists arrive through
 * ListAdapter.submitList, and DiffUtil compares the old and new lists off the main thread.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GeofenceAlertItemBinding
import app.remote2.ImageLoader
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.krishe.rentalpartner.R

class GeofenceAlertsAdapter(private val onClick: (Int) -> Unit) : ListAdapter<SecurityAlerts, GeofenceAlertsAdapter.GeofenceAlertViewHolder>(
    GeofenceAlertDiffCallback()) {

    class GeofenceAlertDiffCallback : DiffUtil.ItemCallback<SecurityAlerts>() {
        /**
         * Items match only when they are the same object. A new list of equal but freshly built
         * alerts is therefore diffed as all removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: SecurityAlerts, newItem: SecurityAlerts): Boolean = oldItem === newItem
        override fun areContentsTheSame(oldItem: SecurityAlerts, newItem: SecurityAlerts): Boolean = oldItem == newItem
    }

    inner class GeofenceAlertViewHolder(val binding: GeofenceAlertItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
               // Passes the position rather than the alert, so the receiver must index the same
               // list that was submitted here.
               onClick.invoke(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeofenceAlertViewHolder {
        return GeofenceAlertViewHolder(GeofenceAlertItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: GeofenceAlertViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.descriptionText.text = item.description
        // For example, a timestamp that falls at 14:05 in the device's zone is shown as 02:05 PM.
        holder.binding.titleText.text = TimeUtils2.formatTimeInDeviceZone(TimeUtils2.parseIsoDate(item.timeStamp).time, "hh:mm a")

        // Every row gets the same bundled drawable, whatever the alert.
        ImageLoader.loadResource(holder.binding.iconImage, R.drawable.tractor_with_map)
    }

    override fun getItemCount() = currentList.size
}
