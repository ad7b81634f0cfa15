/*
 * Runs the accounting screen: it lists people channels, lets the user add a contact or open a chat
 * with one, opens the fuel and servicing expense dialogs, and shows promotional campaign content.
 * People data, badges, totals and request states come from AccountingViewModel LiveData and are
 * pushed into the binding and PeopleChannelAdapter. Campaign data comes from two Firebase nodes,
 * live_campaigns and live_tabs, keyed by AppConstants.selectedIndex. If Firebase stays silent for
 * CointechSdk.delayValue milliseconds, the same DataListener is fed from an HTTP endpoint instead.
 * onCreate must set binding and viewModel before initView and observeViewModel, and onDestroy
 * detaches every Firebase listener recorded in firebaseSyncs.
 */
package com.caltalio.krishe.rental.features.accountingnew.ui.accountingmain.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.activities.ActivitySyncManager
import app.databinding.AccountingMainBinding
import app.dialogs.AddDieselExpenseDialog
import app.dialogs.ServicingExpenseDialog
import app.dialogs.YoutubeDialogFragment
import app.helpers.RequestIdGenerator
import app.helpers.UiHelper
import app.helpers.UserPreferences
import app.notifications.CampaignRefs
import app.people.model.PeopleChannel
import app.remote.RequestState
import app.remote2.AppConstants
import app.remote2.ScrollingTilesUtils
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.CropsAdapter
import com.caltalio.android.sdk.cointech.helper.CropChannelClickListener
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.caltalio.android.sdk.cointech.utils.addValueListener
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.accountingnew.data.models.PeopleSummary
import com.caltalio.krishe.rental.features.accountingnew.ui.accountingchat.ui.AccountingChatActivity
import com.caltalio.krishe.rental.features.select_contact.ui.SelectContactActivity
import com.caltalio.krishe.rental.models.ContactInfo
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.krishe.rentalpartner.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import org.json.JSONObject
import accounting.AccountingViewModel
import accounting.PeopleChannelAdapter
import logging.Logger
import json.JsonParser

/**
 * Also implements the YouTube dialog's player callbacks, so the share video dialog reports player
 * readiness and close requests back to this activity.
 */
class AccountingMainActivity : BaseActivity(), YoutubeDialogFragment.PlayerListener {
    private lateinit var viewModel: AccountingViewModel
    private var contactInfo: ContactInfo? = null
    /**
     * Replaced in onCreate by the "simha_tractor_id" extra, or -1 when the extra is absent, and
     * forwarded unchanged to every chat opened from the list.
     */
    private var tractorId = 0


    /**
     * Holds the id extracted from the share status data. It stays null until a SUCCESSFUL share
     * state arrives and keeps its last value when the share layout is later hidden.
     */
    private var shareLink: String? = null
    private lateinit var binding: AccountingMainBinding
    private lateinit var adapter: PeopleChannelAdapter
    /**
     * Created in setupCropsAdapter; addCampaignsToAdapter dereferences it with !!, so campaign
     * updates must not be delivered before initView has run.
     */
    private var cropsAdapter: CropsAdapter? = null


    private var campaignListener: DataListener<BaseCampaignChannel>? = null
    private var liveTabsListener: DataListener<BaseCampaignChannel>? = null
    /**
     * Working copy of the displayed people list. It is replaced when the ViewModel delivers a
     * non-empty list and appended to when a contact is picked or the placeholder is added.
     */
    private var peopleChannels: ArrayList<PeopleChannel> = ArrayList()
    /**
     * Coin channels for the "accounting" screen from the latest campaign update; cleared and
     * refilled on every update.
     */
    private val campaignChannels: ArrayList<BaseCampaignChannel> = ArrayList()
    /**
     * Every reference and listener attached by startFirebaseSync, kept so onDestroy can remove
     * each of them.
     */
    private val firebaseSyncs: ArrayList<Pair<DatabaseReference, ValueEventListener>> = ArrayList()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Both the add-contact button and the placeholder row
     * launch through it.
     */
    private val contactLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),ActivityResultCallback { result ->
        onContactPicked(result)
    })

    /**
     * Only a lost connection triggers work here: a new ActivitySyncManager is created and started
     * each time connectivity drops, while reconnection goes no further than the base class.
     */
    override fun networkStateChanged(isConnected: Boolean) {
        super.networkStateChanged(isConnected)
        if (!isConnected){
            Logger.log("syncToServer worker Added")
           val  syncManager = ActivitySyncManager(this)

            syncManager.startSync()
        }
    }

    /**
     * The row whose channelId equals the current user's id is the placeholder built in
     * updatePeopleList, so tapping it opens the contact picker. Any other row opens a chat
     * carrying the channel and tractorId.
     */
    private val peopleChannelClick: (PeopleChannel) -> Unit = {
        if (it.channelId == UserPreferences.getCurrentUser()) {

            contactLauncher.launch(Intent(this, SelectContactActivity::class.java))

        } else {
            val intent = Intent(this@AccountingMainActivity, AccountingChatActivity::class.java)
            intent.putExtra("intent_people_channel", it)
            intent.putExtra("simha_tractor_id", tractorId)

            startActivity(intent)

        }
    }
    /**
     * Campaign tile taps are handed to the SDK's campaign-type handler, with this activity passed
     * in both activity positions and a deep link listener built from it.
     */
    private val cropClickListener: CropChannelClickListener = object : CropChannelClickListener {
        override fun onCoinChannelClick(channel: BaseCampaignChannel) {
            cointechSdkHandleCampaignType(
                this@AccountingMainActivity,
                this@AccountingMainActivity,
                channel,
                AppConstants.createDeepLinkListener(this@AccountingMainActivity)
            )
        }
    }

    /**
     * The view argument is unused; the dialog is tagged with its own class name in the fragment
     * manager.
     */
    private fun showPickerDialog(view: View) {
        val customDialog = ServicingExpenseDialog.newInstance()
        customDialog.show(this.supportFragmentManager, customDialog.javaClass.simpleName)
    }

    private fun onNavigateBackClick(view: View) {
        onBackPressed()
    }


    private fun onContactPicked(result: ActivityResult) {
        // RESULT_CONTACT_PICKED is the result code this screen expects from SelectContactActivity
        // for a picked contact. Any other code, including a cancel, is ignored.
        if (result!!.resultCode == SelectContactActivity.RESULT_CONTACT_PICKED) {
            val data = result!!.data
            if (data !== null) {
                contactInfo = data.getSerializableExtra("contact_details") as ContactInfo
                Logger.log("contactInfo " + contactInfo!!.name)
                // The local id is generated here, while the ViewModel receives only the name and
                // number.
                val personId = RequestIdGenerator.createUniqueId(this)
                // Appended locally so the new row appears at once, without waiting for a new
                // peopleChannelList value.
                peopleChannels.add(
                    PeopleChannel(channelId = personId, personName = ((contactInfo)!!.name), personNumber = ((contactInfo)!!.mobileNo))
                )
                viewModel.addContact(contactInfo!!.name,contactInfo!!.mobileNo)
                // A fresh copy is submitted after each addition, so the list view always receives a
                // new instance to compare against the previous submission.
                adapter.submitList(ArrayList(peopleChannels))

            }
        }
    }


    private fun setupCropsAdapter() {
        cropsAdapter = CropsAdapter(this, cropClickListener)
        binding.rvCampaigns.adapter = cropsAdapter
    }

    /**
     * All observers use the activity as lifecycle owner, so their callbacks run only while it is
     * active. Each of the nine LiveData sources maps to one handler.
     */
    private fun observeViewModel() {
        viewModel.shareStatus.observe(this) { updateShareVisibility(it) }
        viewModel.firstBadge.observe(this) { updateFirstBadge(it) }
        viewModel.secondBadge.observe(this) { updateSecondBadge(it) }
        viewModel.statusToast.observe(this) { showStatusToast(it) }
        viewModel.listStatus.observe(this) { handleListStatus(it) }
        viewModel.fuelCostStatus.observe(this) { handleFuelCostStatus(it) }
        viewModel.servicingCostStatus.observe(this) { handleServicingCostStatus(it) }
        viewModel.peopleChannelList.observe(this) { updatePeopleList(it) }
        viewModel.peopleSummary.observe(this) { updatePeopleSummary(it) }


    }

    /**
     * PROGRESS shows the loading message, SUCCESSFUL hides it, and a failure hides it and toasts
     * the state's label. A null or any other state leaves the screen unchanged.
     */
    private fun handleListStatus(state: RequestState?) {
        when (state) {
            RequestState.SUCCESSFUL -> hideLoading()
            RequestState.PROGRESS -> showLoading(getString(R.string.updating_list))
            RequestState.UNSUCCESSFUL, RequestState.ERROR -> {
                hideLoading()
                Toast.makeText(this, state.label, Toast.LENGTH_SHORT).show()
            }

            else -> {}
        }
    }

    /**
     * Unlike the list status, no loading indicator is shown; success and progress are only logged,
     * and just the two failure states reach the user as a toast.
     */
    private fun handleFuelCostStatus(state: RequestState?) {
        when (state) {
            RequestState.SUCCESSFUL -> Logger.log("APINET fuel cost updated")
            RequestState.PROGRESS -> Logger.log("APINET call fuelApiStatus")
            RequestState.UNSUCCESSFUL, RequestState.ERROR -> Toast.makeText(
                this,
                state.label,
                Toast.LENGTH_SHORT
            ).show()

            else -> {}
        }
    }

    private fun handleServicingCostStatus(state: RequestState?) {
        when (state) {
            RequestState.SUCCESSFUL -> Logger.log("APINET service cost updated")
            RequestState.PROGRESS -> Logger.log("APINET call servicingApiStatus")
            RequestState.UNSUCCESSFUL, RequestState.ERROR -> Toast.makeText(
                this,
                state.label,
                Toast.LENGTH_SHORT
            ).show()

            else -> {}
        }
    }

    /**
     * Null and empty lists are treated alike: a placeholder row keyed by the current user's id is
     * added, which peopleChannelClick recognises and turns into the contact picker.
     */
    private fun updatePeopleList(list: List<PeopleChannel>?) {
        if (list.isNullOrEmpty()) {
            // Placeholder entry that opens the contact picker when tapped
            peopleChannels.add(
                PeopleChannel(
                    channelId = UserPreferences.getCurrentUser(),
                    personName = getString(R.string.click_me_to_add_people),
                    personNumber = getString(R.string.click_me_to_add_people)
                )
            )
            adapter.submitList(peopleChannels)
        } else {
            // A copy is kept, so later picked contacts are appended to the ViewModel's list
            // without modifying the delivered instance.
            peopleChannels = ArrayList(list)
            adapter.submitList(list)
            list.size
        }
    }

    /**
     * The totals container is made visible only when UiHelper.hasTotals passes. Otherwise its
     * visibility is left as it was, not hidden.
     */
    private fun updatePeopleSummary(summary: PeopleSummary) {
        if (UiHelper.hasTotals(summary)) {
            binding.totalPeopleContainer.visibility = View.VISIBLE
            UiHelper.bindTotal(
                summary,
                binding.tvTotal,
                binding.tvNetIncomeMessage,
                binding.ivTotalIcon,
                binding.tvExpense,
                binding.tvSell
            )
        }
    }

    /**
     * Only SUCCESSFUL shows the share button, and shareLink is extracted from the string form of
     * state.data. Null and every other state hide it.
     */
    private fun updateShareVisibility(state: RequestState?) {
        when (state) {
            RequestState.SUCCESSFUL -> {
                binding.shareLayout.visibility = View.VISIBLE
                shareLink = UtilityFunctions.extractYoutubeId(state.data.toString())
            }
            else -> binding.shareLayout.visibility = View.GONE
        }
    }

    /**
     * A null count is shown as 0 on the fuel container; updateSecondBadge does the same for
     * servicing.
     */
    private fun updateFirstBadge(count: Int?) {
        binding.fuelTotalContainer.setBadgeCount(count ?: 0)
    }

    private fun updateSecondBadge(count: Int?) {
        binding.servicingTotalContainer.setBadgeCount(count ?: 0)
    }

    /**
     * Each of the four listed states is toasted, including SUCCESSFUL and PROGRESS; only null or
     * other states are silent.
     */
    private fun showStatusToast(state: RequestState?) {
        when (state) {
            RequestState.SUCCESSFUL, RequestState.PROGRESS, RequestState.UNSUCCESSFUL, RequestState.ERROR ->
                Toast.makeText(this, state.label, Toast.LENGTH_SHORT).show()

            else -> {}
        }
    }


    /**
     * An empty update adds nothing to the crops adapter, so whatever it already holds stays.
     */
    private fun addCampaignsToAdapter() {
        if(campaignChannels.isNotEmpty()) {
            cropsAdapter!!.addList(campaignChannels)
        }
    }
    /**
     * Runs before observeViewModel, so the lateinit adapter exists when the first
     * peopleChannelList value arrives. setupCropsAdapter runs before setupCampaignListeners, so
     * cropsAdapter is ready for campaign callbacks.
     */
    private fun initView() {
        adapter = PeopleChannelAdapter(peopleChannelClick)
        binding.recyclerplaypeople.adapter = adapter

        binding.AddContactContainer.setOnClickListener(::onAddContactClick)
        binding.shareLayout.setOnClickListener(::onShareClick)
        // The fuel badge container opens the diesel expense dialog, and the servicing container
        // opens the servicing expense dialog.
        binding.fuelTotalContainer.root.setOnClickListener(::showSecondaryDialog)
        binding.servicingTotalContainer.root.setOnClickListener { showPickerDialog(it) }
        setupCropsAdapter()

        // show live campaigns
        setupCampaignListeners()
    }

    /**
     * A non-empty list is passed to the SDK's floating dialog on binding.floatingView; this method
     * itself only ever hides that view, on an empty list.
     */
    private fun setFloatingCampaign(channelList: List<BaseCampaignChannel>) {
        if (channelList.isNotEmpty()) {
            CointechSdk.fabDialog(this, binding.floatingView, channelList, AppConstants.createDeepLinkListener(this))
        }else{
            binding.floatingView.visibility = View.GONE
        }


    }
    /**
     * An empty list hides both the in-app layout and its card; otherwise both views and the list
     * go to the SDK.
     */
    private fun setInAppDialog(channelList: List<BaseCampaignChannel>) {
        if (channelList.isNullOrEmpty()){
            binding.layoutInAppDialog.visibility = View.GONE
            binding.cardInAppDialog.visibility = View.GONE
        }else{
            CointechSdk.inAppDialog(this, binding.layoutInAppDialog, binding.cardInAppDialog, channelList, AppConstants.createDeepLinkListener(this))
        }


    }

    private fun setupCampaignListeners() {
        CampaignRefs.getLiveCampaignsRef()
        CampaignRefs.getLiveTabsRef()
        Logger.log("addCampaignListener: called ")

        // Handles live_campaigns data: coin channels feed the crops adapter, scrolling channels
        // feed the banner, and accounting-screen channels feed the video tiles.
        campaignListener = object : DataListener<BaseCampaignChannel> {
            override fun onError(error: String) {
                Logger.log("campaignValueEventListener onCancelled: %s", error)
                Logger.error(error)
            }

            override fun onSuccess(channels: List<BaseCampaignChannel>) {
                Logger.log("campaignValueEventListener onDataChange: $channels")

                // Cleared first so each Firebase or API delivery replaces the previous set instead
                // of accumulating duplicates.
                campaignChannels.clear()
                campaignChannels.addAll(BaseCampaignChannel.getCoinChannel("accounting", channels))

                val scrollingChannels = BaseCampaignChannel.getScrollingChannel("accounting", channels)

                ScrollingTilesUtils.addScrollingBanner(
                    binding,
               scrollingChannels,
                    this@AccountingMainActivity,
                    this@AccountingMainActivity
                )

                addCampaignsToAdapter()

                // Every channel with screen "accounting" is passed, with no filter here on
                // campaignType or visibility.
                val videosList = ArrayList<BaseCampaignChannel>()
                for (ch in channels) {
                    if (ch.screen == "accounting") {
                        videosList.add(ch)
                    }
                }
                CointechSdk.showVideoTiles(
                    this@AccountingMainActivity,
                    binding.layoutVideoTile,
                    videosList
                )
            }
        }

        // Handles live_tabs data, choosing which visible accounting channels drive the floating
        // button and the in-app dialog.
        liveTabsListener = object : DataListener<BaseCampaignChannel> {
            override fun onError(error: String) {
                Log.d("Accounting", "liveCampValueEventListener onCancelled: $error")
                Logger.error(error)
            }

            override fun onSuccess(channels: List<BaseCampaignChannel>) {
                Logger.log("liveCampValueEventListener onDataChange: $channels")

                // visible must be exactly true, so null counts as hidden. For example, A (visible,
                // fab_dialog), B (visible, in_app_dialog) and C (visible null, fab_dialog) give a
                // floating list [A] and an in-app list [B]; other campaign types are dropped.
                val liveFloatingList = ArrayList<BaseCampaignChannel>()
                for (ch in channels) {
                    if (ch.visible == true && ch.screen == "accounting") {
                        if (ch.campaignType == "fab_dialog"){
                            liveFloatingList.add(ch)
                        }
                    }
                }
                setFloatingCampaign(liveFloatingList)


                val liveInAppList = ArrayList<BaseCampaignChannel>()
                for (ch in channels) {
                    if (ch.visible == true && ch.screen == "accounting") {
                        if (ch.campaignType == "in_app_dialog"){
                            liveInAppList.add(ch)
                        }
                    }
                }
                setInAppDialog(liveInAppList)

            }
        }

        // Both queries are scoped by AppConstants.selectedIndex. The !! below throws if
        // CointechSdk.baseDb returns null.
        val campaignQuery = CointechSdk.baseDb
            ?.child("live_campaigns")
            ?.child(AppConstants.selectedIndex.toString())

        // Attaches the campaign listener; the same listener may later also be fed by the HTTP
        // fallback.
        startFirebaseSync(campaignQuery!!, campaignListener!!)

        val tabsQuery = CointechSdk.baseDb
            ?.child("live_tabs")
            ?.child(AppConstants.selectedIndex.toString())

        startFirebaseSync(tabsQuery!!, liveTabsListener!!)
    }


    /**
     * Each snapshot with a non-null value becomes a list of its children deserialized as
     * BaseCampaignChannel, skipping children that deserialize to null. An empty snapshot goes to
     * onError, which receives the string "null" when there is also no error.
     */
    private fun startFirebaseSync(dbRef:DatabaseReference, listener: DataListener<BaseCampaignChannel>){
        // Captured by both the Firebase callback and the fallback coroutine; it is set on any
        // callback, error or not.
        var dataReceived = false
        val valueListener = dbRef.addValueListener { snapshot, error ->
            dataReceived = true
            if (snapshot?.value != null) {
                val channels = ArrayList<BaseCampaignChannel>()
                for (child in snapshot.children) {
                    val channel = child.getValue(BaseCampaignChannel::class.java)
                    if (channel != null) {
                        channels.add(channel)
                    }
                }
                listener.onSuccess(channels)
            } else {
                listener.onError(error?.message.toString())
            }
        }
        // The pair is recorded right after attaching, so onDestroy can detach it even if no data
        // ever arrives.
        firebaseSyncs.add(dbRef to valueListener)

        // Firebase is given CointechSdk.delayValue milliseconds to answer first. If the value
        // listener has not fired by then, dataReceived is still false and the campaigns are
        // fetched over HTTP instead. The flag is only written by the listener callback, so a late
        // Firebase answer can still arrive after the API fallback has run.
        CoroutineScope(Dispatchers.Main).launch {
            delay(CointechSdk.delayValue)

            // Firebase delivered nothing within the delay, so fall back to the API
            if (!dataReceived) {
                // The reference path picks the listener slot. A live_tabs path passes listener as
                // tabsListener and a live_campaigns path as campaignsListener, so the shared URL's
                // response delivers only the matching section.
                if (dbRef.path.toString().contains("live_tabs", ignoreCase = true)) {
                    val apiUrl =
                        NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                    Log.d("Fetch", "API Calling$apiUrl")
                    // If there is no connection at this point, there is no retry, and the listener
                    // gets nothing from the fallback.
                    NetworkUtils.isInternetAvailable { isConnected ->
                        if (isConnected) {
                        // The network call runs on the IO dispatcher; fetchCampaignsData switches
                        // back to Main for callbacks.
                        CoroutineScope(Dispatchers.IO).launch {
                        fetchCampaignsData(apiUrl, null, listener) }
                        }
                    }
                }
                if (dbRef.path.toString().contains("live_campaigns", ignoreCase = true)) {
                    val apiUrl =
                        NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                    Log.d("Fetch", "API Calling$apiUrl")
                    NetworkUtils.isInternetAvailable { isConnected ->
                        if (isConnected) {
                            CoroutineScope(Dispatchers.IO).launch {
                            fetchCampaignsData(apiUrl,
                                listener, null) }
                        }
                    }
                }
            }
        }
    }
    /**
     * One of the two listeners is always null at each call site, which selects which section of
     * the response is delivered. Any exception is reported to whichever listener is present.
     * Callbacks are delivered on the main thread.
     */
    private suspend fun fetchCampaignsData(apiUrl: String, campaignsListener: DataListener<BaseCampaignChannel>?, tabsListener: DataListener<BaseCampaignChannel>?) {
        try {
            // If getApiInterface returns null, response and isSuccessful are null and the !! below
            // throws. The catch block then reports that as an error to the listener.
            val response = ApiManager.getApiInterface()?.getCampaignsData(apiUrl)
            val apiResponse = response?.body()
            val isSuccessful = response?.isSuccessful
            if (isSuccessful!!  && apiResponse != null) {
                val campaigns = ArrayList<BaseCampaignChannel>()
                val tabs = ArrayList<BaseCampaignChannel>()
                // The body is treated as a JSON string whose sections sit under the top-level
                // "data" object; a missing "data" throws and is reported through the catch.
                val jsonObject = JSONObject(apiResponse)
                val mainObject = jsonObject.getJSONObject("data") // Get inner "data" object
                // isNull is true both for an absent key and for a JSON null, and in either case no
                // callback is made for that section.
                if (!mainObject.isNull("live_campaigns")) {
                    val CampaignObject = mainObject.getJSONObject("live_campaigns")

                    // The keys themselves are discarded; each value is taken in string form and
                    // parsed into one BaseCampaignChannel, in the iteration order of the
                    // JSONObject.
                    CampaignObject.keys().forEach {
                        val item = CampaignObject.getString(it)
                        val jsonConverter = JsonParser()
                        val baseCampaignItem = jsonConverter.fromJson(item, BaseCampaignChannel::class.java)
                        campaigns.add(baseCampaignItem)
                    }
                    // onSuccess runs on Main even when campaignsListener is null, in which case
                    // nothing happens.
                    withContext(Dispatchers.Main) { campaignsListener?.onSuccess(campaigns) }
                }
                if (!mainObject.isNull("live_tabs")) {
                    val tabObject = mainObject.getJSONObject("live_tabs")

                    tabObject.keys().forEach {
                        val item = tabObject.getString(it)
                        val jsonConverter = JsonParser()
                        val baseCampaignItem = jsonConverter.fromJson(item, BaseCampaignChannel::class.java)
                        tabs.add(baseCampaignItem)
                    }
                    withContext(Dispatchers.Main) { tabsListener?.onSuccess(tabs) }

                }


            } else {
                // For example, an unsuccessful HTTP 404 response produces "Request failed: 404"
                // for whichever listener is present.
                val message = "Request failed: ${response?.code()}"
                withContext(Dispatchers.Main) {
                    campaignsListener?.onError(message)
                    tabsListener?.onError(message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                campaignsListener?.onError(e.message.toString())
                tabsListener?.onError(e.message.toString())
            }
        }
    }

    /**
     * Playback starts at 0 seconds of the requested video.
     */
    override fun onPlayerReady(player: YouTubePlayer, videoId: String?) {
        // videoId!! throws if the dialog supplies no id.
        player.loadVideo(videoId!!, 0.0F)
    }

    /**
     * Clicks on the player view are ignored.
     */
    override fun onVideoClick(uiPlayerView: YouTubePlayerView) {
    }

    /**
     * Closing is handled by simply dismissing the dialog that asked to close.
     */
    override fun onCloseRequested(dialog: YoutubeDialogFragment) {
        dialog.dismiss()
    }

    /**
     * The order matters: binding and viewModel must exist before initView and observeViewModel use
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_accounting_main)

        Log.e("TAG","FCM aCCOUNTINGMAIN on create called")

        viewModel = ViewModelProvider(this)[AccountingViewModel::class.java]
        binding.appbarAccounting.setNavigationOnClickListener(::onNavigateBackClick)

        // -1 here overrides the field's initial 0 whenever the extra is missing.
        this.tractorId = this.intent.getIntExtra("simha_tractor_id", -1)
        initView()
        observeViewModel()
    }

    override fun onDestroy() {
        // Listeners are removed before super.onDestroy, so later Firebase changes no longer reach
        // this activity's callbacks.
        for ((dbRef, valueListener) in firebaseSyncs) dbRef.removeEventListener(valueListener)
        super.onDestroy()
    }

    /**
     * Opens the same picker as the placeholder row, and the result arrives in onContactPicked.
     */
    private fun onAddContactClick(view: View) {
        contactLauncher.launch(Intent(this,SelectContactActivity::class.java))

    }

    /**
     * shareLink is passed as it stands and may still be null if no SUCCESSFUL share state has
     * arrived.
     */
    private fun onShareClick(it: View?) {
        UtilityFunctions.showYoutubeDialog(this, shareLink)
    }


    /**
     * The view argument is unused; the diesel expense dialog is tagged with its own class name.
     */
    private fun showSecondaryDialog(view: View) {
        val customDialog = AddDieselExpenseDialog.newInstance()
        customDialog.show(this.supportFragmentManager, customDialog.javaClass.simpleName)
    }

}
