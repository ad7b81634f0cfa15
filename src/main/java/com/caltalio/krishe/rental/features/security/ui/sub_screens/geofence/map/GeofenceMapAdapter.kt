/*
 * Binds the horizontally paged alert cards on the geofence map screen. Each card shows the alert's
 * description, its ISO timestamp as 12-hour device-zone time, and an icon loaded from the alert's
 * alertIconUrl. There is no click handling; the hosting activity works out the current card from
 * the layout manager's first visible position.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GeofenceMapItemBinding
import app.remote2.ImageLoader
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts

class GeofenceMapAdapter : ListAdapter<SecurityAlerts, GeofenceMapAdapter.GeofenceMapViewHolder>(GeofenceMapDiffCallback()) {

    class GeofenceMapDiffCallback : DiffUtil.ItemCallback<SecurityAlerts>() {
        /**
         * Identity comparison: a resubmitted list of equal but new objects is diffed as entirely
         * replaced.
         */
        override fun areItemsTheSame(oldItem: SecurityAlerts, newItem: SecurityAlerts): Boolean = oldItem === newItem
        override fun areContentsTheSame(oldItem: SecurityAlerts, newItem: SecurityAlerts): Boolean = oldItem == newItem
    }

    inner class GeofenceMapViewHolder(val binding: GeofenceMapItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeofenceMapViewHolder {
        return GeofenceMapViewHolder(GeofenceMapItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: GeofenceMapViewHolder, position: Int) {
       with(getItem(position)) {
           holder.binding.subtitleView.text = description
           holder.binding.titleView.text = TimeUtils2.formatTimeInDeviceZone(TimeUtils2.parseIsoDate(timeStamp).time, "hh:mm a")
            // Unlike the alerts list, each card loads its own icon from a URL rather than a
            // bundled drawable.
            ImageLoader.loadUrl(holder.binding.imageView, this.alertIconUrl)
        }
    }

    override fun getItemCount() = currentList.size
}
