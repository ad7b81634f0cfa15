/*
 * Shows referral history rows in a RecyclerView: each row gets a date, a name, a phone number, a
 * background and status text chosen by status, and a remind button. The whole list is swapped at
 * once, by updateList or by updateListWithTopThree, and each of these redraws every row.
 * onCreateViewHolder inflates the row binding. onBindViewHolder passes the item and its position
 * to the holder's bind, which fills the fields, calls handleStatusView and wires the button to the
 * listener.
 */
package com.caltalio.android.sdk.cointech.features.referral.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.RecyclerviewReferHistoryItemSdkBinding
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel
import com.caltalio.android.sdk.cointech.utils.addImage
import com.caltalio.android.sdk.cointech.features.referral.utils.TimeAndDateUtils

/**
 * The listener is read each time remind is clicked, so setting a new listener affects rows that
 * are already bound.
 */
class ReferralHistoryAdapter constructor(
    var listener: ReferralHistoryClickListener
) : RecyclerView.Adapter<ReferralHistoryAdapter.ReferHistoryViewHolder>() {

    /**
     * The list is replaced rather than changed in place. After updateList it is the caller's own
     * list, so later changes made by the caller show up here only at the next notify or bind.
     */
    var referralHistoryList = arrayListOf<ReferralHistoryModel>()
    override fun getItemCount() = referralHistoryList.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(arrayList: ArrayList<ReferralHistoryModel>) {
        referralHistoryList = arrayList
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateListWithTopThree(arrayList: ArrayList<ReferralHistoryModel>) {
        // Only indices 0 to 2 are kept. With 5 items the first three are kept, with 2 items both
        // are kept, and with no items the list is empty.
        val list = arrayListOf<ReferralHistoryModel>()
        for ((i, l) in arrayList.withIndex()) {
            if (i > 2)
                break
            list.add(l)
        }
        referralHistoryList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ReferHistoryViewHolder, position: Int) {
        val item = referralHistoryList[position]
        holder.bind(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferHistoryViewHolder {
        return ReferHistoryViewHolder(
            RecyclerviewReferHistoryItemSdkBinding.inflate(LayoutInflater.from(parent.context))
        )
    }


    /**
     * The holder is inner so that bind can reach the adapter's listener.
     */
    inner class ReferHistoryViewHolder constructor(var binding: RecyclerviewReferHistoryItemSdkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("UseCompatLoadingForDrawables")
        private fun handleStatusView(model: ReferralHistoryModel) {
            val ctx = binding.root.context
            binding.btnRemind.visibility = View.VISIBLE
            // Any status other than these three leaves the background and the status text as the
            // holder last showed them.
            when (model.status) {
                "PENDING" -> {
                    binding.rootBg.background = ResourcesCompat.getDrawable(
                        ctx.resources,
                        R.drawable.bg_round_rect_blue50,
                        ctx.theme
                    )
                    binding.tvStatus.text = model.statusMessage

                    // The check runs on the statusMessage just set. addImage is called only when
                    // that text contains the token, and it is given a drawable that is margin_20
                    // wide and high.
                    if (binding.tvStatus.text.toString().contains("%icon_clock")) {
                        binding.tvStatus.addImage(
                            "%icon_clock",
                            R.drawable.ic_timer_blue,
                            ctx.resources.getDimensionPixelOffset(R.dimen.margin_20),
                            ctx.resources.getDimensionPixelOffset(R.dimen.margin_20)
                        )

                    }
                }

                "FAILED" -> {
                    binding.rootBg.background = ResourcesCompat.getDrawable(
                        ctx.resources,
                        R.drawable.bg_round_rect_red50,
                        ctx.theme
                    )
                    binding.tvStatus.text = model.statusMessage
                    if (binding.tvStatus.text.toString().contains("%icon_cancel")) {
                        binding.tvStatus.addImage(
                            "%icon_cancel",
                            R.drawable.ic_cancel,
                            ctx.resources.getDimensionPixelOffset(R.dimen.margin_20),
                            ctx.resources.getDimensionPixelOffset(R.dimen.margin_20)
                        )
                    }
                }

                "SUCCESS" -> {
                    binding.rootBg.background = ResourcesCompat.getDrawable(
                        ctx.resources,
                        R.drawable.bg_round_rect_green50,
                        ctx.theme
                    )
                    binding.tvStatus.text = model.statusMessage
                    // The first match wins. If the text has both tokens, only %icon_krishe_coin
                    // goes to addImage. Both branches use the same ic_e_coin drawable.
                    when {
                        binding.tvStatus.text.toString().contains("%icon_krishe_coin") -> {
                            binding.tvStatus.addImage(
                                "%icon_krishe_coin",
                                R.drawable.ic_e_coin,
                                ctx.resources.getDimensionPixelOffset(R.dimen.margin_20),
                                ctx.resources.getDimensionPixelOffset(R.dimen.margin_20)
                            )

                        }
                        binding.tvStatus.text.toString().contains("%icon_rupee") -> {
                            binding.tvStatus.addImage(
                                "%icon_rupee",
                                R.drawable.ic_e_coin,
                                ctx.resources.getDimensionPixelOffset(R.dimen.margin_20),
                                ctx.resources.getDimensionPixelOffset(R.dimen.margin_20)
                            )

                        }
                    }
                    // The remind button is hidden only for SUCCESS; it is made visible before the
                    // status is matched, so a recycled holder does not keep its last visibility.
                    binding.btnRemind.visibility = View.GONE
                }

            }
        }


        fun bind(position: Int, referralHistoryModel: ReferralHistoryModel) {
            // The date is parsed from referralDate's string form. If convertToDate returns null,
            // tvDate and tvMonth keep the text from the row this holder showed before.
            TimeAndDateUtils.convertToDate(referralHistoryModel.referralDate.toString())?.let {
                binding.tvDate.text = TimeAndDateUtils.getDateMonth(it)
                binding.tvMonth.text = TimeAndDateUtils.getDayMonth(it)
            }
            binding.tvReferralName.text = referralHistoryModel.personName
            binding.tvReferralNumber.text = referralHistoryModel.personPhone
            handleStatusView(referralHistoryModel)

            // A new listener is set on every bind. It captures the position given at bind time,
            // and that value is what onRemindClicked receives.
            binding.btnRemind.setOnClickListener {
                listener.onRemindClicked(position, referralHistoryModel)
            }
        }
    }

    interface ReferralHistoryClickListener {
        /**
         * The default body does nothing, so an implementer can leave the remind click unhandled.
         */
        fun onRemindClicked(position: Int, referralHistoryModel: ReferralHistoryModel) {}

    }
}
