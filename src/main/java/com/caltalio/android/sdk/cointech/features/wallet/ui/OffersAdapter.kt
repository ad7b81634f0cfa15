/*
 * Lists available offers in a RecyclerView and passes taps to the click lambda supplied by the
 * caller. submitList diffs the held list against the new one by offer_id, swaps the contents and
 * dispatches the changes. Each row hands the offer to the layout's binding variable, loads its
 * image and labels the button with the coins it needs.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.databinding.ItemBestOffersSdkBinding
import com.caltalio.android.sdk.cointech.features.wallet.data.Offer
import com.caltalio.android.sdk.cointech.utils.loadImage

class OffersAdapter(private val offerItemClickListener: (Offer) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-owned list that the diff callback reads, so it is changed only inside submitList,
     * after the diff is calculated.
     */
    private var offersList: MutableList<Offer> = mutableListOf()

    override fun getItemCount(): Int = offersList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only ever creates OffersViewHolder.
        val offerItem = offersList[position]

        (holder as OffersViewHolder).bind(offerItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBestOffersSdkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return OffersViewHolder(binding)
    }

    fun submitList(list: List<Offer>) {
        val diffCallback: DiffUtil.Callback =
            OfferDiffCallback(offersList, list)
        // This has to run before clear(), because OfferDiffCallback holds offersList itself as the
        // old list; clearing first would report every row as new.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)
        offersList.clear()
        offersList.addAll(list)
        diffResult.dispatchUpdatesTo(this)

    }

    inner class OffersViewHolder(val binding: ItemBestOffersSdkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Offer) {
            // Gives the item to the layout's offerItem data-binding variable for any expressions
            // there.
            binding.offerItem = item

            binding.ivClaim.loadImage(item.asset_url)

            // For example, a coins_required of 50 gives the label "Use 50".
            binding.btnRewardCta.text = "Use ${item.coins_required}"

            // The listener is set again on every bind, so a recycled row always reports the item
            // it now shows.
            binding.containerMain.setOnClickListener {
                offerItemClickListener.invoke(item)
            }
        }
    }

    class OfferDiffCallback(
        private val oldList: List<Offer>,
        private val newList: List<Offer>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Matching offer_id means the same row, so edits to other fields become change events
            // rather than a remove and an insert.
            return oldList[oldItemPosition].offer_id == newList[newItemPosition].offer_id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
