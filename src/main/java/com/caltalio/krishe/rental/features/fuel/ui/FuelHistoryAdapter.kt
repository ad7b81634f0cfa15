/*
 * RecyclerView adapter that binds each FuelNotifications to a row_fuel_history row. Each row shows
 * its text, a date and a time, both formatted by NotificationCenterAdapter after DateUtils offsets
 * the timestamp, and an icon chosen by category. The list is passed in at construction and not
 * changed here. FuelActivity builds a new adapter for each history it shows.
 */
package com.caltalio.krishe.rental.features.fuel.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.krishe.rental.DBModels.FuelNotifications
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.features.notifications.ui.NotificationCenterAdapter
import com.krishe.rentalpartner.R

class FuelHistoryAdapter(private val fuelNotifications: ArrayList<FuelNotifications>) :
    RecyclerView.Adapter<FuelHistoryAdapter.FuelHistoryViewHolder>() {
    /**
     * Only "refuel", "low" and "theft" have their own icons; any other category falls back to the
     * low-fuel icon.
     */
    private fun getFuelIconRes(notificationCategory: String): Int {
        return when (notificationCategory) {
            "refuel" -> R.drawable.ic_fuel_filled
            "low" -> R.drawable.ic_low_fuel
            "theft" -> R.drawable.ic_theft_alert
            else -> R.drawable.ic_low_fuel
        }
    }

    override fun onBindViewHolder(holder: FuelHistoryAdapter.FuelHistoryViewHolder, position: Int) {
        val fuelNotification = fuelNotifications!![position]
        holder.notificationView!!.text = fuelNotification.notificationText
        // The same offset timestamp is computed twice: once for the date text and once for the
        // time text.
        holder.dateView!!.text =
            NotificationCenterAdapter.formatDate(
                TimeUtils2.addOffsetToDateTime(
                    fuelNotification.timestamp
                )
            )
        holder.timeView!!.text =
            NotificationCenterAdapter.formatTime(
                TimeUtils2.addOffsetToDateTime(
                    fuelNotification.timestamp
                )
            )
        holder.categoryIcon!!.setImageResource(getFuelIconRes(fuelNotification.category))
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, i: Int
    ): FuelHistoryAdapter.FuelHistoryViewHolder {
        return FuelHistoryViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.row_fuel_history, viewGroup, false)
        )
    }

    /**
     * Views are looked up once per holder, so onBindViewHolder does no findViewById calls.
     */
    inner class FuelHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notificationView: TextView = itemView.findViewById(R.id.notification_text)
        val timeView: TextView = itemView.findViewById(R.id.notification_time)
        val dateView: TextView = itemView.findViewById(R.id.notification_date)
        val categoryIcon: ImageView = itemView.findViewById(R.id.fuel_category)

    }

    override fun getItemCount(): Int {
        return fuelNotifications!!.size
    }

    /**
     * The id equals the position, so it names a slot in the list rather than a particular
     * notification.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
