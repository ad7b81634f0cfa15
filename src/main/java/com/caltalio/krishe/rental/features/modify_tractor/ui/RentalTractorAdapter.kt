/*
 * Shows the activity's tractor list as rows of row_switch_tractor_panel. Each row shows the
 * tractor's name and a make-model label, and a tap reports the row's position to the
 * ImplementClickListener. The list is shared by reference with the activity, which changes it and
 * calls notifyDataSetChanged.
 */
package com.caltalio.krishe.rental.features.modify_tractor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.krishe.rentalpartner.R
import listeners.ImplementClickListener
import app.databinding.TractorBinding

class RentalTractorAdapter(
    private val tractors: MutableList<RentalTractor>,
    private val clickListener: ImplementClickListener
) : RecyclerView.Adapter<RentalTractorAdapter.TractorViewHolder>() {

    override fun onBindViewHolder(holder: TractorViewHolder, position: Int) {
        val tractor = tractors[position]
        holder.bind(tractor,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TractorViewHolder {
        val binding: TractorBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_switch_tractor_panel,
            parent,
            false
        )
        return TractorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return tractors.size
    }

    inner class TractorViewHolder(private val binding: TractorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RentalTractor,position: Int) {
            binding.tractor = item
            // Runs the layout's bindings immediately, so the setText calls below come after them
            // and their text is what stays on screen.
            binding.executePendingBindings()
            binding.statusText.setText(item.name)

            // Format the manufacturer and model
            val makeAndModel = String.format("%s-%s", item.make, item.model)
            binding.nameText.setText(makeAndModel)
            // The position is fixed at bind time. The activity's notifyDataSetChanged rebinds
            // every row, which keeps it current.
            binding.itemLayout.setOnClickListener { view ->
                clickListener.onItemClick(
                    view,
                    position
                )
            }
        }


    }
}
