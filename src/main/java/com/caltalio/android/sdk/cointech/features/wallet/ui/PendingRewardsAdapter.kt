/*
 * Shows pending rewards as clickable cards in a RecyclerView and passes the tapped Reward to the
 * callback given at construction. submitList copies each new list into the adapter's own storage
 * and diffs it against the previous rows, matching them by reward_id, so only changed rows are
 * redrawn.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.databinding.ItemPendingRewardsSdkBinding
import com.caltalio.android.sdk.cointech.features.wallet.data.Reward

class PendingRewardsAdapter(
    private val rewardItemClickListener: (reward: Reward) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows currently shown. getItemCount and onBindViewHolder read them, and only submitList
     * replaces them.
     */
    private val pendingRewardsList = mutableListOf<Reward>()

    inner class PendingRewardsViewHolder(val binding: ItemPendingRewardsSdkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: Reward) {
            with(binding) {
                tvTaggingBy.text = item.data.reward.source
                // The listener captures the item from this bind, so a recycled card reports the
                // reward it was last bound to.
                cvMain.setOnClickListener {
                    rewardItemClickListener(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemPendingRewardsSdkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PendingRewardsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PendingRewardsViewHolder.
        val item = pendingRewardsList[position]

        (holder as PendingRewardsViewHolder).bind(item)
    }

    override fun getItemCount(): Int = pendingRewardsList.size

    fun submitList(list: List<Reward>) {
        // The diff must be calculated before clearing, because the callback reads
        // pendingRewardsList itself as the old list. For example, old ids [1,2,3] and new ids
        // [2,3,4] yield one removal at position 0 and one insertion at position 2.
        val result = DiffUtil.calculateDiff(PendingRewardsDiffCallback(pendingRewardsList, list))
        pendingRewardsList.clear()
        pendingRewardsList.addAll(list)
        // Updates are dispatched after the copy, so the adapter already reports the new size when
        // RecyclerView reacts.
        result.dispatchUpdatesTo(this)
    }

    class PendingRewardsDiffCallback(
        private val oldList: List<Reward>,
        private val newList: List<Reward>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].reward_id == newList[newItemPosition].reward_id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows with the same id but unequal contents are rebound in place. Equality here comes
            // from Reward's equals.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
