/*
 * Lists the user's claimed offers from the WalletViewModel shared across the activity.
 * onCreateView inflates the binding, gets the shared view model, attaches the adapter and then
 * observes apiResponse. Each response it delivers refreshes the list. A missing data block or an
 * empty claimed-offers list hides the list and shows the no-offer layout instead.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.caltalio.android.sdk.cointech.databinding.FragmentClaimedRewardsSdkBinding
import com.caltalio.android.sdk.cointech.features.wallet.data.ClaimedOffer
import com.caltalio.android.sdk.cointech.features.wallet.viewmodels.WalletViewModel

class ClaimedOffersFragment : Fragment() {

    /**
     * Assigned in onCreateView and not cleared afterwards.
     */
    lateinit var binding: FragmentClaimedRewardsSdkBinding

    private lateinit var rewardsViewModel: WalletViewModel
    private lateinit var claimedOffersAdapter: ClaimedOffersAdapter

    companion object {
        @JvmStatic
        fun newInstance() = ClaimedOffersFragment()
    }

    private fun initView() {
        claimedOffersAdapter = ClaimedOffersAdapter()

        binding.rvBestOffers.adapter = claimedOffersAdapter
    }

    private fun setObservers() {
        val res = rewardsViewModel.apiResponse

        res.observe(viewLifecycleOwner) {

            val claimedOffers = it.data?.claimed_offers
            // isNullOrEmpty covers both a null data block and an empty claimed_offers list.
            if (!claimedOffers.isNullOrEmpty()) {
                // The cast needs the parsed list to be a MutableList at runtime; submitList copies
                // the items into the adapter's own list.
                claimedOffersAdapter.submitList(it.data?.claimed_offers as MutableList<ClaimedOffer>)

                binding.rvBestOffers.visibility = View.VISIBLE
                binding.llNoOffer.visibility = View.GONE
            } else {
                binding.rvBestOffers.visibility = View.GONE
                binding.llNoOffer.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClaimedRewardsSdkBinding.inflate(layoutInflater)

        // Scoping to the activity makes fragments of the same activity share one WalletViewModel
        // instance and its apiResponse.
        rewardsViewModel = ViewModelProvider(requireActivity()).get(WalletViewModel::class.java)

        initView()

        // This must follow initView, because the observer calls claimedOffersAdapter, a lateinit
        // that only initView assigns.
        setObservers()

        return binding.root
    }
}
