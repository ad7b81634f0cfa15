package com.caltalio.android.sdk.cointech.features.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.databinding.ItemScrollingItemSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.utils.loadBanner

/**
 * Banners of a scrolling strip; a tap hands the campaign to [onItemClick].
 */
class ScrollingItemAdapter(private val onItemClick: (BaseCampaignChannel) -> Unit) :
    ListAdapter<BaseCampaignChannel, ScrollingItemAdapter.ScrollingItemViewHolder>(DIFF) {

    inner class ScrollingItemViewHolder(val binding: ItemScrollingItemSdkBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrollingItemViewHolder =
        ScrollingItemViewHolder(ItemScrollingItemSdkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ScrollingItemViewHolder, position: Int) {
        val item = getItem(position)
        item.imageUrl?.let { holder.binding.ivBanner.loadBanner(it, campaignChannel = item) }
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<BaseCampaignChannel>() {
            override fun areItemsTheSame(oldItem: BaseCampaignChannel, newItem: BaseCampaignChannel) =
                oldItem.campaignId == newItem.campaignId
            override fun areContentsTheSame(oldItem: BaseCampaignChannel, newItem: BaseCampaignChannel) =
                oldItem.imageUrl == newItem.imageUrl && oldItem.title == newItem.title
        }
    }
}
