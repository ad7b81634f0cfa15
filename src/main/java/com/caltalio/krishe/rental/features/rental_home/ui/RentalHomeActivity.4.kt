package com.caltalio.krishe.rental.features.rental_home.ui

import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.work.WorkManager
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.CropsAdapter
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.accountingnew.ui.accountingmain.ui.AccountingMainActivity
import com.caltalio.krishe.rental.features.home.ui.HomeActivity
import com.caltalio.krishe.rental.features.notifications.ui.NotificationActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.realtime.ui.RealtimeActivity
import com.caltalio.krishe.rental.features.security.ui.SecurityActivity
import com.caltalio.krishe.rental.features.sharetrip.ui.ShareTripActivity
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity
import com.caltalio.krishe.rental.features.trips.ui.models.EventTypes
import com.caltalio.krishe.rental.features.web_view.ui.WebViewActivity
import com.caltalio.krishe.rental.models.FBForm
import com.firebase.jobdispatcher.e_2
import databinding.ActivityRentalHomeBinding
import common.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.UserPreferences
import app.dialogs.OrderDetailsDialog
import app.dialogs.YoutubeDialog2
import app.correction.RechargeDialogFragment
import location.LocationProvider
import tickets.TicketDialogListener

class RentalHomeActivity : RentalHomeActivityBase(), OrderDetailsDialog.OrderActionListener, YoutubeDialog2.PlayerListener, RechargeDialogFragment.Callbacks {

    companion object {
        val TAG = RentalHomeActivity::class.java.simpleName !!
        var preferences: UserPreferences? = null
        var eventTypeData : List<EventTypes.Data> ?= null
        var securityScreenOpenCount = 0
        var dispatcher: e_2 ?=null
        var dismissCount = 0
        private var refreshCallback: HomeActivity.NotificationListener ?= null
    }

    private lateinit var cacheKey: String
    private lateinit var dialogListener: TractorInfo
    private lateinit var accountingState: TicketDialogListener
    private lateinit var tractorPagerAdapter: AnalyticsTracker
    lateinit var workManager: WorkManager

    private lateinit var binding: ActivityRentalHomeBinding
    private lateinit var viewModel: RentalHomeViewModel
    private val businessCardViewModel: BusinessCardViewModel by viewModels()

    // Selected tractor
    private var selectedTractor: RentalTractor? = null

    // State
    private var campaignForm: FBForm? = null

    private var activeDialog: RechargeDialogFragment? = null
    private var activeListener: LocationProvider? = null
    private var currentPage = 0
    private var deviceStatusMessage: String? = null
    private var disconnectedStatusColor: Int? = null
    private var areaValue = 0.0
    private var screenName: String? = "home_screen"
    private var cropsAdapter: CropsAdapter? = null
    private var tractorList: List<RentalTractor>? = null

    private val allChannels: MutableList<BaseCampaignChannel> = mutableListOf()
    private val bottomTabChannels: MutableList<BaseCampaignChannel> = mutableListOf()
    private val fabDialogChannels: MutableList<BaseCampaignChannel> = mutableListOf()
    private val coinChannels: MutableList<BaseCampaignChannel> = mutableListOf()

    private fun onExpensesClick(view: View) {
        startActivity(Intent(this, AccountingMainActivity::class.java))
        AnalyticsLogger.logEvent(this, "app_expensesclick")
    }

    /** Opens the screen named in the "Intent_screen" extra, given as "screen||tractorId". */
    private fun handleIntent(intent: Intent?) {
        Log.e(TAG, "FCM RentalHome handleIntent called" + intent!!.data)
        if (intent.hasExtra("Intent_screen")) {
            screenName = intent.getStringExtra("Intent_screen")
            Log.e(TAG, "FCM RentalHome handleIntent called--$screenName")
            // The extra is expected as "screen||tractorId"; split yields the screen name first and
            // the tractor id second. An extra without "||" gives a one-element list, so get(1)
            // throws IndexOutOfBoundsException.
            val actionParts: List<String>? = screenName?.split("||")
            screenName = "${actionParts?.get(0)}"
            val intentTractor = actionParts?.get(1)
            // The sender writes the literal text "null" when there is no tractor, so that string,
            // not a Kotlin null, is what skips navigation. A null extra makes actionParts null,
            // intentTractor null, and the branches still run.
            if (intentTractor != "null") {
                Log.e(TAG, "FCM RentalHome intentScreen--$screenName$intentTractor")
                // Trips, tracking and wallet are opened 800 ms later on the main looper, while the
                // accounts screen starts at once. Each Handler() here binds to the looper of the
                // calling thread.
                when (screenName) {
                    "trips_screen" -> Handler().postDelayed({ openTripsFromIntent(intentTractor) }, 800)
                    "tracking_screen" -> Handler().postDelayed({ openTrackingFromIntent(intentTractor) }, 800)
                    "accounts_screen" -> {
                        Log.e(TAG, "FCM RentalHome INTENT_OPENACCOUNT--")
                        // This local shadows the incoming intent parameter; the new Intent targets
                        // accounting and carries the tractor id as "simha_tractor_id".
                        val intent = Intent(this, AccountingMainActivity::class.java)
                        intentTractor?.let { intent.putExtra("simha_tractor_id", it) }
                        startActivity(intent)
                    }
                    "wallet_screen" -> Handler().postDelayed({ openWalletFromIntent() }, 800)
                }
            }
        } else {
            Log.e(TAG, "FCM Intent not have extras")
        }
        // The recharge success dialog is checked whether or not "Intent_screen" was present, and
        // it runs after any navigation above has been started or scheduled.
        if (intent.getBooleanExtra("should_show_success_dialog", false)) {
            onRechargeSuccess()
        }
    }

    private fun onImplementBankClick(view: View) {
        startActivity(Intent(this, UtilityFunctions.getImplementBankActivity()))
        AnalyticsLogger.logEvent(this, "app_implbankclick")
    }

    private fun openTripsFromIntent(intentTractor: String?) {
        // Integer.parseInt throws NumberFormatException on a non-numeric id or on null, and it
        // runs inside the delayed callback, not when the intent is handled.
        this.startActivityWithTractorId(TripsActivity::class.java, Integer.parseInt(intentTractor))
        Log.e(TAG, "FCM RentalHome INTENT_OPENTRIPS--")
    }

    private fun onExpensesCardClick(view: View) {
        startActivity(Intent(this, AccountingMainActivity::class.java))
        AnalyticsLogger.logEvent(this, "app_expensesclick")
    }

    private fun openTrackingFromIntent(intentTractor: String?) {
        this.startActivityWithTractorId(RealtimeActivity::class.java, Integer.parseInt(intentTractor))
        Log.e(TAG, "FCM RentalHome INTENT_OPENTRACKING--")
    }

    private fun onNotificationsClick(view: View) {
        startActivity(Intent(this, NotificationActivity::class.java))
    }

    private fun openWalletFromIntent() {
        Log.e(TAG, "FCM RentalHome INTENT_OPENWALLET--")
        this.openWalletRewards()
    }

    private fun onShareTripClick(view: View) {
        val intent = Intent(this, ShareTripActivity::class.java)
        intent.putExtra("simha_tractor_id", selectedTractor!!.simha_tractor!!.device_pk)
        intent.putExtra("intent_last_work_done_at", dialogListener.getLastWorkDoneAt())
        intent.putExtra("intent_customer_support_phone", dialogListener.getCustomerSupportPhone())
        startActivity(intent)
    }

    /**
     * Only channels with screen "home" and visible true are sorted into the three lists by
     * campaignType; others and unknown types are dropped. A null channel or a null visible flag
     * throws.
     */
    private fun filterCampaignChannels(channelList: List<BaseCampaignChannel?>) {
        // The lists are cleared first so that repeated campaign loads replace the earlier split
        // instead of appending duplicates.
        bottomTabChannels.clear()
        fabDialogChannels.clear()
        coinChannels.clear()
        channelList.forEach { channel ->
            when {
                channel!!.screen == "home" && channel.visible!! -> {
                    when (channel.campaignType) {
                        "bottom_tab" -> bottomTabChannels.add(channel)
                        "fab_dialog" -> fabDialogChannels.add(channel)
                        "in_app_dialog" -> coinChannels.add(channel)
                    }
                }
            }
        }
    }

    // Shows the previous tractor, wrapping around to the last one
    private fun onPreviousTractorClick(view: View) {
        var currentItem = binding.tractorViewPager.currentItem
        // Going back from page 0 jumps to count, so the step below lands on the last page: with 4
        // tractors, 0 becomes 3.
        if (currentItem == 0) {
            currentItem = tractorPagerAdapter.count
        }
        binding.tractorViewPager.setCurrentItem(currentItem - 1, true)
    }

    // Shows the next tractor, wrapping around to the first one
    private fun onNextTractorClick(view: View) {
        val currentItem = binding.tractorViewPager.currentItem
        // With 4 tractors, page 3 wraps to 0 and any other page moves up by one.
        val nextItem = if (currentItem == tractorPagerAdapter.count - 1) 0 else currentItem + 1
        binding.tractorViewPager.setCurrentItem(nextItem, true)
    }

    private fun onRefreshClick(view: View) {
        refreshData()
    }

    private fun openUpiWebView() {
        val intent = Intent(this, WebViewActivity::class.java).also {
            it.putExtra("WebViewActivity.open_url", campaignForm!!.upiUrl)
        }
        // Request code 99 marks the result coming back from the UPI web view. campaignForm must
        // already be loaded, or the !! throws.
        this.startActivityForResult(intent, 99)
    }

    private fun setupFloatingView() {
        if (fabDialogChannels.isNotEmpty()) {
            // The floating view is only shown when at least one fab_dialog channel exists;
            // otherwise it is hidden.
            CointechSdk.fabDialog(this, binding.floatingView, fabDialogChannels, AppConstants.createDeepLinkListener(this))
        } else {
            binding.floatingView.visibility = View.GONE
        }
    }

    /**
     * Both the layout and the card are hidden together when there are no in_app_dialog channels,
     * and the SDK gets the whole list.
     */
    private fun setupInAppDialog() {
        if (coinChannels.isEmpty()) {
            binding.layoutInAppDialog.visibility = View.GONE
            binding.cardInAppDialog.visibility = View.GONE
        } else {
            val coinCampaign = coinChannels[0]
            CointechSdk.inAppDialog(this, binding.layoutInAppDialog, binding.cardInAppDialog, coinChannels, AppConstants.createDeepLinkListener(this))
        }
    }

    private fun refreshSelectedTractor() {
        val simhaTractor = selectedTractor?.simha_tractor
        if (simhaTractor != null) {
            // Details are only fetched when a tractor with a simha_tractor is selected; otherwise
            // nothing happens.
            viewModel.fetchTractorDetails(simhaTractor.device_pk)
        }
    }

    private fun onActionLabelClick(view: View) {
        // Tapping the label forwards to the action button, so both share one click handler.
        binding.btnAction.performClick()
    }

    private fun setupObservers() {
        // Tractor list for the ViewPager
        tractorList = viewModel.loadSavedTractors()
        tractorPagerAdapter = AnalyticsTracker(this, tractorList!!)
        binding.tractorViewPager.adapter = tractorPagerAdapter
        // The tab layout follows the pager, and its tabs are created from the adapter that is set
        // just above.
        binding.tractorTabLayout.setupWithViewPager(binding.tractorViewPager)

        // --- ViewModel LiveData → UI --------------------------------------

        // Selected tractor
        viewModel.selectedTractorLiveData.observe(this) { t -> onSelectedTractorChanged(t) }

        viewModel.messageLiveData.observe(this) { msg -> onIssueRegistered(msg) }

        viewModel.loadingLiveData.observe(this) { loading -> onLoadingChanged(loading) }

        viewModel.networkLiveData.observe(this) { refreshing -> onRefreshingChanged(refreshing) }

        viewModel.deviceDataLiveData.observe(this) { json -> onJsonReceived(json) }

        viewModel.daySummaryLiveData.observe(this) { s -> onDaySummaryChanged(s) }

        viewModel.fuelExpenses.observe(this) { exp -> onRentalListChanged(exp) }
        viewModel.servicingExpenses.observe(this) { exp -> onAlertListChanged(exp) }
        viewModel.expenseLiveData.observe(this) { exp -> onFuelExpenseLoaded(exp) }

        viewModel.pendingOrdersLiveData.observe(this) { count -> updateNewOrdersBadge(count) }

        viewModel.campaignInfoLiveData.observe(this) { channels ->
            onCampaignInfoLoaded(channels)
        }

        businessCardViewModel.statusLiveData.observe(this) {
            onTipStateChanged(it)
        }
        viewModel.correctionUpdatesLive.observe(this) { state -> onCorrectionStateChanged(state) }
    }

    private fun onSecurityClick(view: View) {
        // The count lives in the companion object, so it is shared across instances and persisted
        // on each tap. preferences must be set before this click, or the !! throws.
        securityScreenOpenCount++
        preferences!!.putInt("security_screen_open_count", securityScreenOpenCount)
        binding.ivSecurityDot.gone()
        AnalyticsLogger.logEvent(this, "security_btn_click")
        startActivity(Intent(this, SecurityActivity::class.java))
    }

}
