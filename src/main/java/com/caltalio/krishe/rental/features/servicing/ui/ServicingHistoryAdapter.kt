/*
 * Binds a list of strings to rows in one of two modes chosen at construction. With showDates set,
 * each item is taken as a yyyy-MM-dd date, reformatted to day, full month name and year, and shown
 * in a history row layout. Otherwise the text is shown unchanged in an info row layout.
 */
package com.caltalio.krishe.rental.features.servicing.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.krishe.rental.Utilities.DateUtils
import com.krishe.rentalpartner.R

class ServicingHistoryAdapter(private val items: ArrayList<String>, private val showDates: Boolean) : RecyclerView.Adapter<ServicingHistoryAdapter.HistoryViewHolder>() {

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        if (showDates) {
            // Items that do not match yyyy-MM-dd depend on how DateUtils.convertDateFormat handles
            // them.
            val dateHour = DateUtils.convertDateFormat(items[position], "yyyy-MM-dd", "dd MMMM, yyyy")
            holder.label.text=dateHour

        } else {
            holder.label.setText(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // Both layouts must contain a TextView with id text, because HistoryViewHolder looks it up
        // there.
        val layout = if (showDates) R.layout.row_single_servicing_history else R.layout.servicing_info_single_info
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return HistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var label: TextView = itemView.findViewById(R.id.text)
            private set
    }
}
