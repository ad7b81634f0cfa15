/*
 * Shows claimed offers in a RecyclerView that has a single view holder type. submitList diffs the
 * held list against the incoming one, refills the held list, then dispatches the diff so only
 * changed rows are rebound. Each row shows the offer image, the formatted claim date, and a status
 * label whose text and background colours are parsed from colour strings on the item.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ItemClaimedOffersSdkBinding
import com.caltalio.android.sdk.cointech.features.wallet.data.ClaimedOffer
import com.caltalio.android.sdk.cointech.utils.TimeUtils
import com.caltalio.android.sdk.cointech.utils.loadImage

class ClaimedOffersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list; submitList refills it in place, and the caller's list is never kept.
     */
    private var claimedOfferList: MutableList<ClaimedOffer> = mutableListOf()

    override fun getItemCount(): Int = claimedOfferList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and only ever creates
        // ClaimedOffersViewHolder.
        val offerItem = claimedOfferList[position]

        (holder as ClaimedOffersViewHolder).bind(offerItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemClaimedOffersSdkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ClaimedOffersViewHolder(binding)
    }

    fun submitList(list: List<ClaimedOffer>) {
        // The diff has to be calculated before the clear below, because the callback's old list is
        // claimedOfferList itself; clearing first would diff an empty list against the new one.
        val diffCallback: DiffUtil.Callback =
            ClaimedOffersDiffCallback(claimedOfferList, list)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)
        claimedOfferList.clear()
        claimedOfferList.addAll(list)
        // Dispatching after the swap means the adapter already reports the new size when
        // RecyclerView applies the updates.
        diffResult.dispatchUpdatesTo(this)

    }

    inner class ClaimedOffersViewHolder(val binding: ItemClaimedOffersSdkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ClaimedOffer) {

            binding.ivClaimed.loadImage(item.asset_url)

            // claim_date is parsed as yyyy-MM-dd HH:mm:ss and shown as d MMM yy, after the
            // claimed_on string and a space.
            binding.tvClaimedOn.text = itemView.context.getString(R.string.claimed_on) + " " +
                    TimeUtils.changeDatePatternWithTz(
                        item.claim_date, "yyyy-MM-dd HH:mm:ss", false, "d MMM yy", false
                    )

            binding.tvStatusTitle.text = item.status_text
            // text_color and bg_color must be strings Color.parseColor accepts, such as #RRGGBB;
            // otherwise it throws IllegalArgumentException during binding.
            binding.tvStatusTitle.setTextColor(Color.parseColor(item.text_color))

            binding.llStatus.setBackgroundColor(Color.parseColor(item.bg_color))
            binding.ivStatusIcon.loadImage(item.icon_url)
        }
    }

    class ClaimedOffersDiffCallback(
        private val oldList: List<ClaimedOffer>,
        private val newList: List<ClaimedOffer>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is offer_id, so a claimed offer whose other fields change is updated in
            // place rather than removed and reinserted.
            return oldList[oldItemPosition].offer_id == newList[newItemPosition].offer_id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Compares with the items' equals; a false result makes DiffUtil rebind that row.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
