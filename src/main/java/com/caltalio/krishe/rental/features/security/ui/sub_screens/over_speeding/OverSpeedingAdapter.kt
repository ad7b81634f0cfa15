/*
 * Displays over-speeding alerts in a RecyclerView, reading every row from an AsyncListDiffer whose
 * list the activity replaces through differ.submitList. Each row shows the speed, the time
 * formatted in 12-hour form and a fixed tractor image. Tapping a row passes that row's model to
 * the click listener given by the activity.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOverSpeedingBinding
import app.remote2.ImageLoader
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.krishe.rentalpartner.R
import alerts.OverSpeedingModel

class OverSpeedingAdapter(private val clickListener: (OverSpeedingModel) -> Unit) :
    RecyclerView.Adapter<OverSpeedingAdapter.OverSpeedingViewHolder>() {

    private val diffCallback = object : DiffUtil.ItemCallback<OverSpeedingModel>() {
        override fun areItemsTheSame(
            oldItem: OverSpeedingModel,
            newItem: OverSpeedingModel
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: OverSpeedingModel,
            newItem: OverSpeedingModel
        ): Boolean {
            return false
        }
    }

    /**
     * Public so the activity can submit lists directly; its diff results are dispatched to this
     * adapter, and currentList is what binding and counting read.
     */
    val differ = AsyncListDiffer(this, diffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverSpeedingViewHolder {
        val binding = ItemOverSpeedingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OverSpeedingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OverSpeedingViewHolder, position: Int) {
        // position indexes the same currentList that getItemCount measures, so it stays in range.
        val item = differ.currentList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class OverSpeedingViewHolder(private val binding: ItemOverSpeedingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OverSpeedingModel) {
            binding.speed = item.speed
            binding.time = TimeUtils2.formatTime12(item.time)
            ImageLoader.loadResource(binding.iv, R.drawable.tractor_with_map)
            // The listener is set again on each bind so a recycled view reports the item now bound
            // to it, not an earlier one.
            binding.root.setOnClickListener { onItemClicked(item, it) }
        }

        private fun onItemClicked(item: OverSpeedingModel, view: View) {
            clickListener(item)
        }

    }
}
