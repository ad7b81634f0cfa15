/*
 * Lists reward-history transactions in a RecyclerView as two-line text rows, with no click
 * handling. submitList copies each new list into rewardsHistoryList and diffs it against the
 * previous rows. Rows are matched by txnRef and compared with equals, so only changed rows are
 * redrawn.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.databinding.ItemRewardsHistorySdkBinding
import com.caltalio.android.sdk.cointech.features.wallet.data.RewardHistoryResponse

class RewardsHistoryAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows currently shown. getItemCount and onBindViewHolder read them, and only submitList
     * replaces them.
     */
    private val rewardsHistoryList = mutableListOf<RewardHistoryResponse.Data.TransactionData>()

    inner class RewardsHistoryViewHolder(val binding: ItemRewardsHistorySdkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: RewardHistoryResponse.Data.TransactionData) {
            with(binding) {
                // The transaction type goes on the first line and the source on the second. A null
                // or empty source leaves the second line blank, so a txnType of A with no source
                // shows A followed by an empty line.
                tvTaggingBy.text = "${item.txnType}\n${if (item.source.isNullOrEmpty()) "" else item.source}"
                // Amount goes over status, each in its string form.
                tvRewardAmount.text = "${item.amount}\n${item.status}"
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemRewardsHistorySdkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RewardsHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only RewardsHistoryViewHolder.
        val item = rewardsHistoryList[position]

        (holder as RewardsHistoryViewHolder).bind(item)
    }

    override fun getItemCount(): Int = rewardsHistoryList.size

    fun submitList(list: List<RewardHistoryResponse.Data.TransactionData>) {
        // The diff is calculated before clearing, because the callback reads rewardsHistoryList
        // itself as the old list. The updates are dispatched only after the new rows are in place.
        val result = DiffUtil.calculateDiff(RewardsHistoryDiffCallback(rewardsHistoryList, list))
        rewardsHistoryList.clear()
        rewardsHistoryList.addAll(list)
        result.dispatchUpdatesTo(this)
    }

    class RewardsHistoryDiffCallback(
        private val oldList: List<RewardHistoryResponse.Data.TransactionData>,
        private val newList: List<RewardHistoryResponse.Data.TransactionData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are identified by txnRef, so a row with the same txnRef but changed fields is
            // rebound in place rather than removed and re-inserted.
            return oldList[oldItemPosition].txnRef == newList[newItemPosition].txnRef
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
