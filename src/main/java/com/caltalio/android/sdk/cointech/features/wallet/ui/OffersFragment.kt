/*
 * Shows the wallet's offers, pending rewards and a banner of live campaigns. onCreateView inflates
 * the layout, takes the WalletViewModel scoped to the host activity, wires two adapters, observes
 * the view model's apiResponse to fill them, then starts the campaign load. Campaigns come from a
 * Firebase value listener on live_campaigns/<userID>. If that listener has not answered after
 * CointechSdk.delayValue milliseconds, the same data is fetched from the backend sync URL, and
 * either way liveCampaignsListener keeps only the wallet campaigns. Tapping a reward opens
 * RewardDialogFragment, whose update callback reloads rewards through the view model, and the
 * observer then pushes them into the list.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.FragmentOffersSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment
import com.caltalio.android.sdk.cointech.features.wallet.data.Offer
import com.caltalio.android.sdk.cointech.features.wallet.data.Reward
import com.caltalio.android.sdk.cointech.features.wallet.ui.offerdetails.OfferDetailsActivity
import com.caltalio.android.sdk.cointech.features.wallet.viewmodels.WalletViewModel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.LocaleManager
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.caltalio.android.sdk.cointech.utils.TraclyticsTracker
import com.caltalio.android.sdk.cointech.utils.addValueListener
import com.caltalio.android.sdk.cointech.utils.openJotForm
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.properties.Delegates

class OffersFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(simhaDevicePK: Int) = OffersFragment().apply {
            arguments = Bundle()
        }
    }

    lateinit var binding: FragmentOffersSdkBinding
    private lateinit var rewardsViewModel: WalletViewModel
    /**
     * Reading this before it is assigned throws IllegalStateException, because of the notNull
     * delegate.
     */
    private var simhaDevicePK: Int by Delegates.notNull()
    private lateinit var offersAdapter: OffersAdapter
    private lateinit var pendingRewardsAdapter: PendingRewardsAdapter
    /**
     * Holds the dialog that is currently shown, so the listener callbacks below can dismiss it.
     */
    var rewardDialogFragment: RewardDialogFragment? = null
    /**
     * Kept so onDestroyView can detach the same listener instance from the database.
     */
    private var liveCampaignsValueListener: ValueEventListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOffersSdkBinding.inflate(layoutInflater)
        // Scoped to the activity, so this fragment shares the instance and its apiResponse with
        // anything else in the same activity that requests WalletViewModel.
        rewardsViewModel = ViewModelProvider(requireActivity())[WalletViewModel::class.java]

        // initView must run before setObservers, because the observer writes to the lateinit
        // adapters created there.
        initView()
        setObservers()
        getFirebaseDB()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The campaign listener added with the view stops with it.
        liveCampaignsValueListener?.let { CointechSdk.baseDb?.child("live_campaigns")?.child(CointechSdk.userID)?.removeEventListener(it) }
    }

    private fun getFirebaseDB() {
        // Bails out if the listener is null; it is set when the fragment is constructed, so it is
        // present by the time onCreateView runs.
        val tempListener = liveCampaignsListener ?: return
        val userId = CointechSdk.userID
        val ref = CointechSdk.baseDb?.child("live_campaigns")?.child(userId)!!

        // Set by the Firebase callback and read by the timeout coroutine below; it is the only
        // thing that decides whether the backend fallback runs.
        var isDataReceived = false

        // Attempt to listen to Firebase data
        liveCampaignsValueListener = ref.addValueListener { snapshot, error ->
            isDataReceived = true
            // A missing node or a cancelled read both land in onError; a null error turns into the
            // text "null" through toString.
            if (snapshot?.value != null) {
                val listOfCampaigns = snapshot.children.mapNotNull { it.getValue(BaseCampaignChannel::class.java) }
                tempListener.onSuccess(listOfCampaigns)
            } else {
                tempListener.onError(error?.message.toString())
            }
        }

        // Start a delayed coroutine to check if data is available
        CoroutineScope(Dispatchers.Main).launch {
            // Gives Firebase delayValue milliseconds to answer before the fallback is tried.
            delay(CointechSdk.delayValue)
            if (!isDataReceived) {
                // The path is live_campaigns/<userID>, so the second branch is the one that
                // matches here, and it passes the listener in the campaigns slot; both branches
                // call the same URL.
                val path = ref.path.toString()
                if (path.contains("live_tabs", true)) {
                    val url = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                    fetchCampaignLiveTabsData(url, null, tempListener)
                }
                if (path.contains("live_campaigns", true)) {
                    val url = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                    fetchCampaignLiveTabsData(url, tempListener, null)
                }
            }
        }
    }

    // Loads live campaigns and live tabs from the backend once a connection is available
    private fun fetchCampaignLiveTabsData(
        url: String,
        campaignsListener: DataListener<BaseCampaignChannel>?,
        tabsListener: DataListener<BaseCampaignChannel>?
    ) {
        Log.d("Fetch", "API Calling$url")
        // When there is no connection nothing happens and neither listener is called.
        NetworkUtils.isInternetAvailable { isConnected ->
            if (isConnected) {
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val response = ApiManager.apiInterface?.getCampaignsData(url)
                        val body = response?.body()
                        val isSuccessful = response?.isSuccessful
                        // Any non-success status, or an empty body, goes to the else branch, and
                        // both listeners get the same message.
                        if (isSuccessful!! && body != null) {
                            val campaignsList = ArrayList<BaseCampaignChannel>()
                            val tabsList = ArrayList<BaseCampaignChannel>()
                            // The body is parsed as a string. For
                            // {"data":{"live_campaigns":{"a":{..},"b":{..}}}} each value under "a"
                            // and "b" is decoded by Gson, and the keys are dropped, giving two
                            // channels in key order.
                            val data = JSONObject(body).getJSONObject("data")
                            if (!data.isNull("live_campaigns")) {
                                val liveCampaigns = data.getJSONObject("live_campaigns")
                                val keys = liveCampaigns.keys()
                                while (keys.hasNext()) {
                                    val key = keys.next() as String
                                    val campaign = Gson().fromJson(liveCampaigns.getString(key), BaseCampaignChannel::class.java)
                                    campaignsList.add(campaign)
                                }
                                // Switches to the main thread because the campaigns listener
                                // touches views through binding and requireContext.
                                withContext(Dispatchers.Main) { campaignsListener?.onSuccess(campaignsList) }
                            }
                            if (!data.isNull("live_tabs")) {
                                val tabCampaigns = data.getJSONObject("live_tabs")
                                val keys = tabCampaigns.keys()
                                while (keys.hasNext()) {
                                    val key = keys.next() as String
                                    val campaign = Gson().fromJson(tabCampaigns.getString(key), BaseCampaignChannel::class.java)
                                    tabsList.add(campaign)
                                }
                                tabsListener?.onSuccess(tabsList)
                            }
                        } else {
                            // For example a 404 response yields "Request failed: 404".
                            val message = "Request failed: ${response?.code()}"
                            campaignsListener?.onError(message)
                            tabsListener?.onError(message)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        campaignsListener?.onError(e.message.toString())
                        tabsListener?.onError(e.message.toString())
                    }
                }
            }
        }
    }

    /**
     * Shared by the Firebase path and the backend path, so both results pass through the same
     * filter.
     */
    private var liveCampaignsListener: DataListener<BaseCampaignChannel>? = object : DataListener<BaseCampaignChannel> {
        override fun onError(message: String) {
            Log.e("Firebase error occurred", message)
        }

        override fun onSuccess(campaignChannelList: List<BaseCampaignChannel>) {
            try {
                val finalCampaignChannelList = ArrayList<BaseCampaignChannel>()
                // Keeps a channel only if screen equals "wallet" and visible is exactly true. From
                // wallet/true, wallet/false and home/true, only the first is kept; a null visible
                // is dropped.
                campaignChannelList.forEach { channel ->
                    if (channel.screen == "wallet"
                        && channel.visible == true
                    ) {
                        finalCampaignChannelList.add(channel)
                    }
                }

                // When nothing survives the filter, showVideoTiles is not called and the banner
                // layout stays as it was.
                if (finalCampaignChannelList.isNotEmpty()) {
                    CointechSdk.showVideoTiles(requireContext(), binding.layoutBanner, finalCampaignChannelList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun initView() {
        arguments?.let {
        }
        // A tap on an offer goes to peopleItemClickListener, and a tap on a reward goes to
        // rewardsItemClickListener.
        offersAdapter = OffersAdapter(peopleItemClickListener)
        binding.rvBestOffers.adapter = offersAdapter

        pendingRewardsAdapter = PendingRewardsAdapter(rewardsItemClickListener)
        binding.rvAllRewards.adapter = pendingRewardsAdapter
        binding.ivSomeMore.setOnClickListener {
            // Scrolls toward the end of the pending rewards list.
            binding.rvAllRewards.smoothScrollToPosition(pendingRewardsAdapter.itemCount)
        }
        binding.ivSupportHelp.setOnClickListener {
            val language = LocaleManager.getLanguage(requireContext())

            // The language prefix is matched without regard to case, so "HI_in" takes the first
            // form, "mr" takes the second, and every other language gets the default form.
            val formUrl = when {
                language.startsWith("hi", ignoreCase = true) ->
                    "https://www.jotform.com/form/223471835908463"

                language.startsWith("mr", ignoreCase = true) ->
                    "https://www.jotform.com/build/223552446138456"

                else ->
                    "https://www.jotform.com/form/223448603762458"
            }

            // Adds the user id and the application name to the form URL as query parameters.
            openJotForm(requireContext(), "$formUrl?user_id=${CointechSdk.userID}&app_vertical=${CointechSdk.applicationName}")
        }
    }

    private fun setObservers() {
        // Bound to the view's lifecycle, so a recreated view does not leave an observer from the
        // old view in place.
        rewardsViewModel.apiResponse.observe(viewLifecycleOwner) {
            val offers = it.data?.offers
            val pendingRewardsList = it.data?.rewards
            // The offers and rewards lists are only updated together; if either is null, the whole
            // response is ignored.
            if (pendingRewardsList != null && offers != null) {
                offersAdapter.submitList(offers as MutableList<Offer>)
                pendingRewardsAdapter.submitList(pendingRewardsList as MutableList<Reward>)
                // Hides the pending rewards section when the reward list comes back empty.
                if (pendingRewardsList.isEmpty()) binding.llPendingRewards.visibility = View.GONE
            }
        }
    }

    private val peopleItemClickListener = { offerItem: Offer ->
        if (offerItem.is_enabled) {
            val bundle = Bundle()
            bundle.putInt("offerId", offerItem.offer_id)
            bundle.putInt("coinsUsed", offerItem.coins_required)
            TraclyticsTracker.logEvent("Game_Offers_Availoffer_btn", bundle)

            val intent = Intent(context, OfferDetailsActivity::class.java)
            // This putExtra call compiles only if Offer is Parcelable or Serializable; the details
            // activity reads it back under "intent_offer_item".
            intent.putExtra("intent_offer_item", offerItem)
            startActivity(intent)
        } else
            Toast.makeText(
                requireContext(),
                R.string.balance_not_sufficient,
                Toast.LENGTH_LONG
            ).show()

    }

    val rewardDialogFragmentListener = object : RewardDialogFragment.RewardDialogListener {
        // Closes the dialog, shows the activity's progress dialog and asks the view model for all
        // rewards. The new apiResponse then refills both adapters through setObservers.
        override fun onUpdate() {
            rewardDialogFragment?.dismiss()
            WalletActivity.showProgressDialog(requireContext())
            rewardsViewModel.getAllRewards(
                CointechSdk.userID.toString()
            )
        }

        // Hands the link, which may be null, to the wallet listener registered with
        // WalletActivity, if there is one.
        override fun onRewardDeepLinkingClicked(link: String?) {
            rewardDialogFragment?.dismiss()
            WalletActivity.getWalletListener()?.onRewardDeepLinkingClicked(link)
        }
    }

    /**
     * Logs the tap, builds a dialog for the reward id as a Long with rewardDialogFragmentListener,
     * and keeps it in rewardDialogFragment before showing it on the activity's fragment manager.
     */
    private val rewardsItemClickListener: (Reward) -> Unit = { rewardItem: Reward ->
        TraclyticsTracker.logEvent("Game_Offers_Rewards_Scratchme_btn(JAY)")
        rewardDialogFragment = RewardDialogFragment.getInstance(
            rewardItem.reward_id.toLong(),
            rewardDialogFragmentListener
        )
        rewardDialogFragment?.show(
            requireActivity().supportFragmentManager,
            RewardDialogFragment::class.java.name
        )
    }

}
