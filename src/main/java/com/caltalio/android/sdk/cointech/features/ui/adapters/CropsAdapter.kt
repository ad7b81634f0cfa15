package com.caltalio.android.sdk.cointech.features.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.databinding.ItemCoinChannelSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.CropChannelClickListener
import com.caltalio.android.sdk.cointech.utils.loadBanner

/**
 * Campaign channel tiles (icon and title) of a screen; a tap goes to the listener.
 */
class CropsAdapter(
    private val context: Context,
    private val listener: CropChannelClickListener
) : RecyclerView.Adapter<CropsAdapter.CropViewHolder>() {

    private val channels = ArrayList<BaseCampaignChannel>()

    inner class CropViewHolder(val binding: ItemCoinChannelSdkBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CropViewHolder =
        CropViewHolder(ItemCoinChannelSdkBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: CropViewHolder, position: Int) {
        val channel = channels[position]
        holder.binding.tvChannelTitle.text = channel.title
        holder.binding.tvChannelTitle.visibility = if (channel.titleVisibility) View.VISIBLE else View.GONE
        channel.imageUrl?.let { holder.binding.ivChannelIcon.loadBanner(it, campaignChannel = channel) }
        holder.binding.root.setOnClickListener { listener.onCoinChannelClick(channel) }
    }

    override fun getItemCount(): Int = channels.size

    @SuppressLint("NotifyDataSetChanged")
    fun addList(list: List<BaseCampaignChannel>) {
        channels.clear()
        channels.addAll(list.sortedBy { it.itemPosition })
        notifyDataSetChanged()
    }
}
