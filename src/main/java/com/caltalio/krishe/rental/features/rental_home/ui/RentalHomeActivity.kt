/*
 * Drives the rental home dashboard: a pager of the user's tractors, the engine, fuel and
 * device-status card for the selected one, day totals, campaign tiles and menu actions, plus
 * routing of notification and deep-link extras to other screens. onCreate builds the binding and
 * view model first, then initViews wires the LiveData observers, so that each tractor chosen in
 * the pager goes through the view model and comes back into onSelectedTractorChanged, which
 * restarts the realtime feed whose JSON lands in updateWithRealtimeData. Two Firebase listeners on
 * live_campaigns and live_tabs refill the channel lists that the campaign view, floating view and
 * in-app dialog read. A third listener, added in onResume and removed in onPause, loads the
 * campaign form that drives the banner and the form menu action. selectedTractor, campaignForm and
 * the channel lists are shared state that most handlers read, often with non-null assertions, so
 * the order of the setup calls matters.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.auth.UserPrefs
import app.cards.BusinessCardFragment
import app.correction.AnimatedDialogFragment
import app.correction.CorrectionDialogFragment
import app.correction.RechargeDialogFragment
import app.databinding.ActivityRentalHomeBinding
import app.dialogs.OrderDetailsDialog
import app.dialogs.StatusDialog
import app.dialogs.YoutubeDialogFragment
import app.features.RentalFeatureUtil
import app.helpers.WhatsAppShareHelper
import app.notifications.CampaignRefs
import app.notifications.CleverTapHelper
import app.permission.NotificationPermissionHelper
import app.question.dialog.FuelQuestionDialog
import app.question.dialog.HelpConfirmationDialog
import app.question.dialog.HelpDialog
import app.question.dialog.TicketResolvedDialog
import app.remote2.AlertFormatter
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.LocaleHelper
import app.remote2.ScrollingTilesUtils
import app.remote2.UiUtils
import app.remote2.UserPreferences
import app.servicing.entity.ExpenseRecord
import app.servicing.entity.ServicingExpense
import campaign.CampaignDialog
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.CropsAdapter
import com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity
import com.caltalio.android.sdk.cointech.helper.CropChannelClickListener
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.caltalio.android.sdk.cointech.utils.addValueListener
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.setMargin
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.DBModels.FuelAndServicingExpense
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.Services.LoggingService
import com.caltalio.krishe.rental.Services.SessionTimeWorker
import com.caltalio.krishe.rental.Services.SyncCallback
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.activities.newscreens.PasscodeVerificationActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.accountingmain.ui.AccountingMainActivity
import com.caltalio.krishe.rental.features.all_trips.ui.AllTripsActivity
import com.caltalio.krishe.rental.features.businessCards.BusinessCardViewModel
import com.caltalio.krishe.rental.features.businessCards.GalleryBusinessCardActivity
import com.caltalio.krishe.rental.features.home.data.remote.responses.CorrectionDetails
import com.caltalio.krishe.rental.features.home.data.remote.responses.CorrectionUpdates
import com.caltalio.krishe.rental.features.home.ui.HomeActivity
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.caltalio.krishe.rental.features.notifications.ui.NotificationActivity
import com.caltalio.krishe.rental.features.order.ui.OrdersActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.caltalio.krishe.rental.features.realtime.ui.RealtimeActivity
import com.caltalio.krishe.rental.features.security.ui.SecurityActivity
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity
import com.caltalio.krishe.rental.features.sharetrip.ui.ShareTripActivity
import com.caltalio.krishe.rental.features.subscription.ui.SubscriptionDetailsActivity
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity
import com.caltalio.krishe.rental.features.trips.ui.models.EventTypes
import com.caltalio.krishe.rental.features.web_view.ui.WebViewActivity
import com.caltalio.krishe.rental.models.CampaignInfo
import com.caltalio.krishe.rental.models.FBForm
import com.caltalio.krishe.rental.models.OrderItem
import com.caltalio.krishe.rental.models.Questions
import com.caltalio.krishe.rental.models.Tractor
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.krishe.rentalpartner.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import json.JsonParser
import listeners.CampaignClickListener
import listeners.QuestionClickListener
import listeners.TicketDialogListener
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import resource.Resource
import timber.log.Timber

/**
 * Acts as the listener for the order details dialog (accept and reject), the video dialog and the
 * recharge dialog. Loading display and network changes come in as overrides of the base activity's
 * showLoading, hideLoading and networkStateChanged.
 */
class RentalHomeActivity : RentalHomeActivityBase(), OrderDetailsDialog.OrderActionListener,
    YoutubeDialogFragment.PlayerListener, RechargeDialogFragment.Callbacks {
    // ---- from RentalHomeActivity.kt


    internal lateinit var binding: ActivityRentalHomeBinding
    /**
     * Injected, but scheduleLoggingWork reassigns it from WorkManager.getInstance before
     * enqueueing, so the periodic logging job goes through that instance.
     */
    @Inject
    lateinit var workManager: WorkManager
    /**
     * Created in onCreate before initViews; every observer and click handler reads it, so any use
     * before that point throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: RentalViewModel
    /**
     * onDestroy removes pendingRunnable from this main-thread handler, so it cannot run after the
     * screen is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Null until a tractor with a device is selected. Inside the class this instance field shadows
     * the companion's field of the same name, which onSelectedTractorChanged updates alongside it.
     * updateNotificationBadge uses it as the key into the untagged counts.
     */
    private var selectedTractorId : Int? = null
    /**
     * Index of the page last selected in the pager, kept by setSelectedPosition.
     */
    private var selectedTractorIndex = 0
    /**
     * Filled by setupObservers from the view model's saved tractors. onCreate reads element 0 for
     * the title, so an empty list throws there, and page selection indexes into it by pager
     * position.
     */
    private var tractorList: List<RentalTractor>? = null
    private var tractorCount = 0
    private var tractorRefreshJob: Runnable? = null
    /**
     * Set by setRefreshing. The page listener sets it for any page but the first, and while it is
     * set each selection also updates the tab position, the loading flag and the subscription
     * banner.
     */
    private var isRefreshing = false
    private var isDataReceived = false

    private val businessCardViewModel: BusinessCardViewModel by viewModels()
    /**
     * Key passed to the view model's startListening when the selected tractor changes; onResume
     * passes TAG instead.
     */
    private val cacheKey: String = "screen-home"

    /**
     * Mirrors the last networkStateChanged value. The engine button opens the help dialog only
     * while it is true and otherwise shows a no-internet toast.
     */
    private var isNetworkConnected: Boolean = false
    /**
     * True once a realtime reading shows the engine on or off, false once the reading is stale;
     * the status card's click handler and onSelectedTractorChanged read it.
     */
    private var hasDeviceLink: Boolean = false

    private var isLoading: Boolean = false
    /**
     * The one progress dialog showLoading keeps; hideLoading dismisses it only if it is showing.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * True only while the disconnected state is on screen, so fetchRemoteConfig applies its text
     * and color to the status view only then. The engine on and off states clear it.
     */
    private var isBindingReady = false

    /**
     * Set when the campaign form has its icon flag. onPrepareOptionsMenu then reveals the form
     * action, and invalidateOptionsMenu makes it run again.
     */
    private var iconEnabled: Boolean = false

    /**
     * Holds the camera-permission dialog built by showPermissionDialog; openUpiScanner dismisses
     * it if it is still showing before trying the camera again.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Localized disconnected text from remote config. It is null until that fetch succeeds, and
     * showDisconnectedState falls back to the out-of-range string meanwhile.
     */
    private var deviceStatusMessage: String? = null

    /**
     * Despite the name, this holds a color int, either parsed from remote config or the red
     * background color, and not a resource id.
     */
    private var disconnectedStatusColor: Int? = null

    /**
     * Set in onCreateOptionsMenu and null until the menu is created, so callers either check it
     * first or assert it.
     */
    private var menu: Menu? = null

    /**
     * The tractor the view model last emitted. Many handlers assert it and its device with !!, so
     * they throw if a click comes before the first selection or for a tractor without a device.
     */
    private var selectedTractor: RentalTractor? = null

    private var lastFuelLevel = 0.0

    private var rechargeDialogFragment: RechargeDialogFragment? = null
    private var businessCardFragment: BusinessCardFragment? = null
    private var correctionDialogFragment: CorrectionDialogFragment? = null

    /**
     * The last home campaign of type media_dialog_with_button seen on live_campaigns;
     * showCampaignIfVisible opens it.
     */
    private var homeCampaign: BaseCampaignChannel? = null
    /**
     * Campaign form read from the realtime DB in startFormMenuListener, with its click URL
     * extended by user query parameters. The banner, the form menu action and the UPI page read
     * it.
     */
    private var campaignForm: FBForm? = null
    /**
     * The two data listeners built in attachCampaignListeners. The value listeners below are what
     * the helper returned when adding them, kept so onDestroy can remove them from the same paths.
     */
    private var campaignListener: DataListener<BaseCampaignChannel>? = null
    private var coinListener: DataListener<BaseCampaignChannel>? = null
    private var campaignValueListener: ValueEventListener? = null
    private var coinValueListener: ValueEventListener? = null
    /**
     * Glow animation currently looping behind the notification badge. Each updateNotificationBadge
     * call and onDestroy cancel it after removing its restart listener.
     */
    private var glowAnimator: AnimatorSet? = null
    /**
     * Location client connected in onCreate to read the last known location for the village
     * lookup.
     */
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Reference and listener for the campaign form path. startFormMenuListener sets both in
     * onResume and removeTractorListener clears the listener in onPause, so a form listener is
     * attached between those two calls.
     */
    private var dbReference: DatabaseReference? = null
    var activeListener: ValueEventListener? = null
    /**
     * The whole live_tabs list, replaced on each update; the exit dialog and openChannelOfType
     * search it.
     */
    private var campaignChannels: List<BaseCampaignChannel> = ArrayList()
    /**
     * Starts as home_screen and is overwritten by handleIntent with the screen part of the
     * Intent_screen extra.
     */
    private var screenName: String? = "home_screen"
    /**
     * All non-null channels from the latest live_campaigns snapshot; the crops adapter is fed from
     * it.
     */
    private val allChannels: MutableList<BaseCampaignChannel> = ArrayList()

    /**
     * Home coin channels from live_campaigns; updateCampaignVisibility shows the campaign view
     * only while this list is non-empty.
     */
    private val homeCoinChannels: MutableList<BaseCampaignChannel> = ArrayList()
    private val campaignChannels3: MutableList<BaseCampaignChannel> = ArrayList()
    /**
     * Visible home channels of type in_app_dialog from live_tabs; setupInAppDialog hides its views
     * when this list is empty.
     */
    private val coinChannels: MutableList<BaseCampaignChannel> = ArrayList()
    /**
     * Visible home channels of the bottom_tab and fab_dialog types from live_tabs, rebuilt by
     * filterCampaignChannels. The floating view is built from the fab_dialog ones.
     */
    private val bottomTabChannels: MutableList<BaseCampaignChannel> = mutableListOf()
    private val fabDialogChannels: MutableList<BaseCampaignChannel> = mutableListOf()

    /**
     * Created in setupObservers from tractorList; the previous and next handlers and the UPI click
     * hooks use it.
     */
    private lateinit var tractorPagerAdapter: TractorPagerAdapter
    /**
     * Remembers that the camera permission was just requested, so the next attempt after a refusal
     * shows the explanation dialog instead of asking again.
     */
    private var cameraPermissionAsked = false
    /**
     * Counts gauge readings: the first one animates the gauge and later ones set it directly.
     */
    private var gaugeInitCount = 0
    /**
     * A runnable queued on handler; onDestroy removes it if it is set.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Holds the support phone, last work date and tractor id for the share screen and the chat
     * button; updateWhatsAppButton fills it.
     */
    private val dialogListener: TractorInfo = TractorInfo()
    private lateinit var accountingState: TicketDialogListener
    /**
     * The recharge dialog last opened by updateSubscriptionBanner, checked so that a second one is
     * not stacked on top of it.
     */
    private var activeDialog: RechargeDialogFragment? = null
    /**
     * Business card dialog reused across successful loads, so the same fragment is shown again
     * rather than a new one.
     */
    private var infoDialog: BusinessCardFragment? = null
    private var correctionDialog: CorrectionDialogFragment? = null
    private var currentPage = 0
    /**
     * Holds the wallet balance from campaign info; its truncated integer goes to
     * AppConstants.pendingCount for the wallet menu label.
     */
    private var areaValue = 0.0
    private var plAreaValue: Double = 0.0
    private var isDataRequested: Boolean = false
    private var isScreenActive: Boolean = false
    private var isInitialized: Boolean = false
    private var pendingMessage: String? = null
    private var state = 0
    private var isActive = false
    private var isReady = false

    //crop
    private var cropsAdapter: CropsAdapter? = null
    /**
     * Crop tiles route their clicks through the same handler as the other campaign channels.
     */
    private val cropClickListener = object : CropChannelClickListener {
        override fun onCoinChannelClick(channel: BaseCampaignChannel) {
            handleCampaignClick(channel)
        }
    }

    /**
     * Static state shared by all instances and read by other screens through the getters. Values
     * survive the activity being recreated while the process lives.
     */
    companion object {
        /**
         * Set in onCreate. onSecurityClick, showNotificationIndicator and handleIntentNotification
         * assert or read it, so they rely on onCreate having run.
         */
        private var preferences: UserPreferences? = null
        /**
         * Loaded from preferences in onCreate, then raised and saved each time the security screen
         * is opened.
         */
        var securityScreenOpenCount = 0
        /**
         * Listener that another screen fetches through getCallback. It is set in onCreate to
         * refresh the notification icon when a notification arrives.
         */
        private var refreshCallback: HomeActivity.NotificationListener? = null
        /**
         * Holds the home screen open count read in onCreate; the stored value is this count plus
         * one.
         */
        private var dismissCount = 0
        val TAG = "RentalHomeActivity"

        /**
         * Event types exposed to other screens through eventTypes().
         */
        var eventTypeData: MutableList<EventTypes.Data> = ArrayList()
        private val CAMERA_REQUEST_CODE = 1
        /**
         * Same value as the camera request code, passed to requestPermissions for the camera.
         */
        private val CAMERA_PERMISSION_REQUEST_CODE = CAMERA_REQUEST_CODE
        private val REFRESH_INTERVAL_MS = 60000L // 60 seconds
        /**
         * Static copy of the selected tractor id, 0 until a tractor with a device is selected;
         * selectedTractorId() returns it to other screens.
         */
        private var selectedTractorId: Int = 0

        /**
         * Copies stored login values into AppConstants. A dealer id other than -1 marks the dealer
         * path and stores that id. Otherwise, when index_user is stored, the same flags, tractor
         * and user ids are copied, and only the non-accounting branch then also calls
         * LoginActivity.saveUserPrefs. A null argument throws at the first line; with no dealer id
         * and no index_user, nothing changes.
         */
        fun saveUserPrefs(prefs: UserPreferences?) {
            val dealerId = prefs!!.getInt("dealer_id", -1)
            if (dealerId != -1) {
                AppConstants.notificationShown = true
                AppConstants.currentStep = prefs.getInt("dealer_id", -1)
                Logger.verbose("[SPLASH]: Dealer ID: %d", AppConstants.currentStep)
            } else {
                if (prefs.getString("index_user", null) != null && prefs.getBoolean("IS_ONLY_ACCOUNTING", false)) {
                    AppConstants.firstLaunch = prefs.getBoolean("is_krishe_dealer", false)
                    AppConstants.showTutorial = prefs.getBoolean("is_hub", false)
                    AppConstants.defaultSpanCount = prefs.getInt("selected_tractor", -1)
                    AppConstants.pendingMessage = prefs.getString("index_user", "")!!
                    AppConstants.selectedIndex = prefs.getInt("curr_usr_id", -1)
                } else if (prefs.getString("index_user", null) != null) {
                    AppConstants.firstLaunch = prefs.getBoolean("is_krishe_dealer", false)
                    AppConstants.showTutorial = prefs.getBoolean("is_hub", false)
                    AppConstants.pendingMessage = prefs.getString("index_user", "")!!
                    AppConstants.defaultSpanCount = prefs.getInt("selected_tractor", -1)
                    AppConstants.selectedIndex = prefs.getInt("curr_usr_id", -1)
                    LoginActivity.saveUserPrefs(prefs)
                }
            }
        }

        fun getCallback(): HomeActivity.NotificationListener? {
            return refreshCallback
        }

        fun eventTypes(): List<EventTypes.Data>? {
            return eventTypeData
        }

        fun getUserPreferences(): UserPreferences? {
            return preferences
        }

        fun selectedTractorId(): Int {
            return selectedTractorId
        }
    }

    /**
     * Campaign view clicks use the same dispatch as crop tiles.
     */
    private val campaignClickListener = CampaignClickListener { channel ->
        handleCampaignClick(channel)
    }

    /**
     * Used by the engine-status confirmation dialog. Confirming files a ticket for the selected
     * tractor's device and dismisses the dialog; it throws if no tractor with a device is
     * selected.
     */
    internal val ticketListener: TicketDialogListener = object : TicketDialogListener {
        override fun onConfirm(dialog: DialogInterface?, details: TicketDetails?) {
            viewModel.submitTicket(selectedTractor!!.simha_tractor!!.device_pk, details)
            dialog!!.dismiss()
        }

        override fun onCancel(dialog: DialogInterface?) {
            dialog!!.dismiss()
        }
    }

    // Expands or collapses the no-internet description and rotates the toggle arrow.
    private fun toggleNoInternetDescription(v: View) {
        if (binding.layoutNoInternet.tvNoInternetDesc.visibility == View.VISIBLE) {
            binding.layoutNoInternet.tvNoInternetDesc.visibility = View.GONE
            UiUtils.setExpanded(binding.layoutNoInternet.tvNoInternetDesc, false)
            v.rotation = 0f
        } else {
            binding.layoutNoInternet.tvNoInternetDesc.visibility = View.VISIBLE
            UiUtils.setExpanded(binding.layoutNoInternet.tvNoInternetDesc, true)
            v.rotation = 180f
        }
    }

    /**
     * Opens the form's click URL, which startFormMenuListener has already extended with the user's
     * phone, id and name. Request code 99 comes back through onActivityResult, which hands every
     * result to the SDK. campaignForm must be set; the menu action that calls this is revealed by
     * the form listener.
     */
    private fun openCampaignForm() {
        AnalyticsLogger.logEvent(applicationContext, "campaign_coin")
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("WebViewActivity.open_url", campaignForm!!.clickUrl)
        startActivityForResult(intent, 99)
    }

    private fun showTanzaniaLayout(){
        if("com.krishe.rentalpartner".contains("tanzania")) this@RentalHomeActivity.apply {
            binding.layoutMadeInIndia.root.gone()
            binding.layoutMadeInTanzania.root.visible()
        }
    }

    /**
     * Logs the same campaign_coin event as the form action, then opens the wallet.
     */
    private fun openCoinWallet() {
        AnalyticsLogger.logEvent(applicationContext, "campaign_coin")
        openWalletRewards()
    }

    /**
     * An empty allChannels leaves the adapter's earlier items in place. cropsAdapter is created in
     * setupCropsList, which onCreate runs before attaching the listener that calls this.
     */
    private fun addCropsToAdapter() {
        if (allChannels.isNotEmpty()) cropsAdapter!!.addList(allChannels)
    }

    // Dismisses the dialog and moves the pager to the next page, wrapping to the first one.
    private fun dismissAndShowNextPage(dialogFragment: RechargeDialogFragment) {
        dialogFragment.dismiss()
        val nextItem = binding.viewPagerTractors.currentItem + 1
        // Example with three tractors: from page 1 the pager moves to 2; from page 2 the next
        // index, 3, is not below the count, so it returns to 0. A pager without an adapter throws
        // at the count assertion.
        val count = binding.viewPagerTractors.adapter?.count
        if (nextItem < count!!) {
            binding.viewPagerTractors.setCurrentItem(nextItem, true)
        } else {
            binding.viewPagerTractors.setCurrentItem(0, true)
        }
    }

    /**
     * Formats the raw reading with RealtimeActivity.formatRange, using the device's fuel mask and
     * its start, end and accuracy parameters. It then renders the value bold in the color chosen
     * by colorForFuelLevel, followed by the litres label. It is called from the non-gauge branch
     * of assignFuelLevel, and a missing mask or range throws.
     */
    private fun showFuelLevel(fuelLevel: Double) {
        val fl = RealtimeActivity.formatRange(
            fuelLevel.toInt(),
            selectedTractor!!.simha_tractor!!.getApp_mask_flags()!!.fuel,
            selectedTractor!!.simha_tractor!!.getFuel_range_params()!!.start_fuel.toInt(),
            selectedTractor!!.simha_tractor!!.getFuel_range_params()!!.end_fuel.toInt(),
            selectedTractor!!.simha_tractor!!.getFuel_range_params()!!.fuel_accuracy.toInt()
        )
        val textColor = colorForFuelLevel(fuelLevel)
        Logger.log("Text color for fuel is %s", textColor)
        // The color string is placed inside an HTML font tag, so Html.fromHtml below turns it into
        // styled text; the unit label follows outside the bold part.
        val fuelString =
            "<b><font color=$textColor>$fl </font></b> ${getString(R.string.litres)}"
        Logger.log("Fuel to display %s", fuelString)
        binding.layoutEngineAndDevice.tvFuelLevel.text = Html.fromHtml(fuelString)

    }

    /**
     * When online, this opens a help dialog whose questions depend on the device's fuel mask: a
     * mask of 0 uses the engine status questions and any other mask the engine issue questions,
     * with null entries dropped. When offline, it only shows a toast.
     */
    private fun showEngineStatusDialog() {
        if(isNetworkConnected) {
            val questions: MutableList<Questions> =
                (if (selectedTractor!!.simha_tractor!!.getApp_mask_flags()!!.fuel == 0) AppConstants.engineStatusQuestions else AppConstants.engineIssueQuestions).filterNotNull().toMutableList()

            HelpDialog(
                this,
                questions,
                300,
                object : QuestionClickListener {
                    override fun onOptionSelected(
                        dialog: DialogInterface?,
                        questionIndex: Int,
                        value: Int
                    ) {
                        // Option 301 builds an engine_status ticket dated today and asks for
                        // confirmation through ticketListener. Any other option closes the help
                        // dialog and opens the fuel question dialog, which files its own ticket on
                        // confirm.
                        if (value == 301) {
                            val ticketDetails = TicketDetails().apply {
                                questionCodeBackend = "engine_status"
                                date = TimeUtils2.getTodayFormatted("yyyy-MM-dd")
                            }

                            HelpConfirmationDialog(
                                this@RentalHomeActivity,
                                ticketDetails,
                                ticketListener
                            ).show()

                            dialog!!.dismiss()
                        } else {
                            dialog!!.dismiss()
                            val dialog = FuelQuestionDialog(
                                this@RentalHomeActivity,
                                object : TicketDialogListener {
                                    override fun onConfirm(ticketDialog: DialogInterface?, details: TicketDetails?) {
                                        viewModel.submitTicket(selectedTractor!!.simha_tractor!!.device_pk, details)
                                        ticketDialog!!.dismiss()
                                    }

                                    override fun onCancel(ticketDialog: DialogInterface?) {
                                        ticketDialog!!.dismiss()
                                    }
                                }
                            )
                            dialog.show()
                            // Clearing these two flags after show lets the dialog window take
                            // focus and bring up the soft keyboard for its input fields.
                            dialog.window!!.clearFlags(
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                            )
                        }
                    }

                }
            ).show()
        }
        else{
            Toast.makeText(this, R.string.no_internet_connection_in_your_phone, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills distance, area and work time from the day summary. Distance is divided by 1000 and
     * shown to two decimals, so 12500 becomes 12.50. Area is multiplied by the
     * acres-per-square-meter constant and by the stored conversion factor (1 when unset), and the
     * unit label follows key_unit_of_area, defaulting to Acres.
     */
    private fun showDaySummary(summary: DaySummary) {
        val distanceKm = String.format(Locale.ENGLISH, "%.2f", summary.distance / 1000)
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val areaSize = String.format(Locale.ENGLISH, "%.2f", summary.area * AppConstants.acresPerSquareMeter * sharedPref.getFloat("key_area_conversion_factor", 1f))
        binding.layoutEngineAndDevice.tvArea.text = areaSize
        // Known unit names map to localized labels; any other stored value, including the Acres
        // default, is shown exactly as stored.
        if(sharedPref.getString("key_unit_of_area","Acres")=="Bigha"){
            binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.bigha_area)
        }
        else if(sharedPref.getString("key_unit_of_area","Acres")=="Guntha"){
            binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.guntha_area)
        }
        else if(sharedPref.getString("key_unit_of_area","Acres")=="Hectare"){
            binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.hectare_area)
        }
        else if(sharedPref.getString("key_unit_of_area","Acres")=="Biswa"){
            binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.biswa_area)
        }
        else if(sharedPref.getString("key_unit_of_area","Acres")=="Kathha"){
            binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.kathha_area)
        }
        else if(sharedPref.getString("key_unit_of_area","Acres")=="Kila"){
            binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.kila_area)
        }
        else if(sharedPref.getString("key_unit_of_area","Acres")=="Rai"){
            binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.rai_area)
        }
        else{
            binding.layoutEngineAndDevice.tvAreaUnit.text = sharedPref.getString("key_unit_of_area","Acres")
        }
        // Haulage plus idling time is clamped at zero before job time is added. Haulage 3600 s,
        // idling 600 s and job 1800 s give 6000 s, which formatSecondsToHHMM turns into the
        // hours-and-minutes text.
        var workTimeSec: Long = summary.haulage_time + summary.idling_time
        if (workTimeSec < 0) workTimeSec = 0

        var jobTimeSec: Long = summary.job_time

        val sum_jobTimeSec = workTimeSec + jobTimeSec
        val timeHHMMString = UtilityFunctions.formatSecondsToHHMM(sum_jobTimeSec, this, false)
        binding.layoutEngineAndDevice.tvWorkTime.text = timeHHMMString

        binding.layoutEngineAndDevice.tvWorkTimeUnit.setText(getString(R.string.hhmm))
        binding.layoutEngineAndDevice.tvDistance.text = distanceKm
    }

    /**
     * Opens this app's system settings page so that a permanently refused permission can be
     * granted by hand. NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of the back
     * stack and the recents list.
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    /**
     * Styles the card for a stale or absent device link. hasDeviceLink goes false, isBindingReady
     * goes true so a later remote config fetch can restyle the status text, and the initial-load
     * flag clears. The text falls back to the out-of-range string until remote config has supplied
     * its own.
     */
    private fun showDisconnectedState() {
        hasDeviceLink = false
        isBindingReady = true
        viewModel.isInitialLoad.value = false
        applyColorRes(R.color.redBg)
        binding.setIsConnected(false)
        binding.layoutEngineAndDevice.apply {
            tractorStatusIcon.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@RentalHomeActivity,
                    R.color.color_tractor_disconnected_dark
                )
            )
            tvDeviceStatus.text = deviceStatusMessage ?: getString(R.string.device_out_of_range)
            tvDeviceStatus.setTextColor(
                ContextCompat.getColor(
                    this@RentalHomeActivity,
                    R.color.color_tractor_disconnected_dark
                )
            )

            tvDeviceStatus.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@RentalHomeActivity,
                    R.color.color_tractor_disconnected_light
                )
            )
            deviceStatusIndicator.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@RentalHomeActivity,
                    R.color.color_tractor_disconnected_dark
                )
            )
        }

    }
    // ---- from RentalHomeActivity.2.kt



    private fun setEngineOffUi() {
        // Marks the device as linked with the engine off. Both the outer binding and the engine
        // card get the flag, the detail text is cleared, and the indicator, label and border take
        // the off colors. isBindingReady goes false, so remote config no longer restyles the
        // status view.
        hasDeviceLink = true
        isBindingReady = false

        binding.layoutEngineAndDevice.tvEngineStatusDetail.text = ""
        binding.setHasDeviceLink(true)
        binding.setIsEngineOn(false)

        binding.layoutEngineAndDevice.setIsEngineOn(false)

        applyColorRes(R.color.purple_off_status)

        binding.layoutEngineAndDevice.viewEngineStatusIndicator.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_tractor_off_dark))
        binding.layoutEngineAndDevice.tvEngineStatus.text = getString(R.string.engine_off)
        binding.layoutEngineAndDevice.tvEngineStatus.setTextColor(ContextCompat.getColor(this, R.color.color_tractor_off_dark))

        binding.layoutEngineAndDevice.tvEngineStatus.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_tractor_off_light))

        binding.layoutEngineAndDevice.viewEngineStatusBorder.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_tractor_off_dark))
    }

    /**
     * Asks the view model for an app update when no previous version code is stored, or when the
     * stored one is below this build's code; both paths also need the device to be online. A
     * stored value that is not a number throws at toInt.
     */
    private fun checkAppVersionUpdate() {
        val preferences = UserPreferences.getInstance(this)
        val oldVersionCode = preferences.getString("old_version_code", null)

        if (oldVersionCode.isNullOrBlank()) {
            if (app.helpers.ConnectivityCheck.isOnline(applicationContext)) {
                viewModel.checkForAppUpdate(this)
            }
        } else {
            // version code of this build
            val currentVersionCode = 108
            if (currentVersionCode > oldVersionCode.toInt()) {
                if (app.helpers.ConnectivityCheck.isOnline(applicationContext)) {
                    viewModel.checkForAppUpdate(this)
                }
            } else {
                Timber.d("Do nothing")
            }
        }
    }

    /**
     * Same steps as the engine-off state, with the on flag and the on colors; the detail text is
     * left as it was.
     */
    private fun setEngineOnUi() {
        hasDeviceLink = true
        isBindingReady = false

        binding.setIsEngineOn(true)
        binding.layoutEngineAndDevice.setIsEngineOn(true)
        binding.setHasDeviceLink(true)

        applyColorRes(R.color.green_on_status)
        binding.layoutEngineAndDevice.viewEngineStatusIndicator.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_tractor_on_dark))

        binding.layoutEngineAndDevice.tvEngineStatus.text = getString(R.string.engine_on)
        binding.layoutEngineAndDevice.tvEngineStatus.setTextColor(ContextCompat.getColor(this, R.color.color_tractor_on_dark))

        binding.layoutEngineAndDevice.tvEngineStatus.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_tractor_on_light))

        binding.layoutEngineAndDevice.viewEngineStatusBorder.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_tractor_on_dark))
    }


    /**
     * The tractor must be non-null. Bit 16 of feature_enables picks the gauge: a value of 48 has
     * the bit and updates the gauge, while 32 lacks it and takes the text path through
     * assignFuelLevelImage and showFuelLevel.
     */
    private fun assignFuelLevel(fuelInLitres: Double, maxFuel: Int, tractor: Tractor?) {
        // feature bit 16: the tractor shows its fuel on a gauge
        val hasFuelGauge = (tractor!!.feature_enables and 16) == 16
        Timber.i("[FIREBASE]: Assign fuel level: %f, %d, %s", fuelInLitres, maxFuel, hasFuelGauge)
        Log.d(TAG, "assignFuelLevel: fuelInLitres $fuelInLitres" +
                "maxFuel $maxFuel" +
                " a $hasFuelGauge")
        if ((tractor.feature_enables and 16) == 16) {
            updateFuelGauge(fuelInLitres, maxFuel)
            Log.d(TAG, "assignFuelLevel: if")
        } else {
            Log.d(TAG, "assignFuelLevel: else")
            assignFuelLevelImage(fuelInLitres, maxFuel)
            showFuelLevel(fuelInLitres)
        }
    }

    /**
     * Schedules one session worker 90 days ahead that needs a network. REPLACE cancels any pending
     * worker first, so each onCreate restarts the 90-day countdown instead of adding a second
     * worker.
     */
    private fun scheduleSessionTimeWorker() {
        // 3 months
        val threeMonthsInDays = 3 * 30L // approx 30 days per month

        val request = OneTimeWorkRequestBuilder<SessionTimeWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag("session_worker")
            .setInitialDelay(threeMonthsInDays, TimeUnit.DAYS)
            .build()

        WorkManager.getInstance(this)
            .enqueueUniqueWork(
                "session_worker", // Unique work name
                ExistingWorkPolicy.REPLACE, // Replace any existing pending job
                request
            )
    }


    /**
     * 500.0 is the value updateWithRealtimeData passes when the reading has no
     * fuel_level_dashboard. It is routed with a maximum of 55 and not saved, and updateFuelGauge
     * skips readings of 500 or more, so the gauge keeps its last level. Real readings use the
     * device's end_fuel as the maximum and are saved per device.
     */
    private fun updateFuelLevel(fuelLevel: Double, tractor: Tractor?) {
        if (fuelLevel == 500.0) {
            assignFuelLevel(fuelLevel, 55, tractor)
        } else {
            val fuelRangeParams = tractor!!.getFuel_range_params()
            assignFuelLevel(fuelLevel, fuelRangeParams!!.end_fuel.toInt(), tractor)
            viewModel.saveFuel(tractor.device_pk, fuelLevel)
        }
    }

    private fun assignFuelLevelImage(fuelInLitres: Double, maxFuel: Int) {
        Timber.i("assignFuelLevelImage called")
    }

    /**
     * Detaches the campaign form listener added in onResume. dbReference is set together with
     * activeListener in startFormMenuListener, so it is non-null whenever a listener is held.
     */
    private fun removeTractorListener() {
        if (activeListener != null) {
            dbReference!!.removeEventListener(activeListener!!)
        }
        activeListener = null
    }

    private fun setupUpiScanner() {
        if (campaignForm != null && campaignForm!!.upiUrl != null) {
            tractorPagerAdapter.setUpiClickListener { openUpiScanner() }
            return
        }
        tractorPagerAdapter.clearUpiClickListener()
    }

    /**
     * Turns litres into a 0-to-1 ratio and snaps three bands: 25 of 55 litres (0.45) becomes 0.5,
     * 52 of 55 (0.95) becomes 0.9 and 7 of 55 (0.13) becomes 0.1, while 30 of 55 (0.55) stays as
     * it is. Readings of 500 or more change nothing. The progress bar gets the ratio as a
     * percentage.
     */
    private fun updateFuelGauge(fuelInLitres: Double, maxFuel: Int) {
        Timber.i("[FIREBASE]: Fuel level with gauge: %f, %d", fuelInLitres, maxFuel)
        var fuelRatio = (fuelInLitres / maxFuel).toFloat()
        if (fuelInLitres < 500.0) {
            if (fuelRatio >= 0.45f && fuelRatio <= 0.5f) {
                fuelRatio = 0.5f
            } else if (fuelRatio >= 0.9f) {
                fuelRatio = 0.9f
            } else if (fuelRatio <= 0.15f && fuelRatio >= 0.1f) {
                fuelRatio = 0.1f
            }
            // the first reading animates the gauge, later ones set it directly
            if (gaugeInitCount == 0) {
                // Passing false runs the 0-to-1 sweep, after which FuelAnimationEndListener sets
                // the gauge to fuelRatio.
                animateFuelLevel(0.0f, fuelRatio, false)
                gaugeInitCount++
            } else {
                binding.layoutEngineAndDevice.fuelGauge.fuelLevel = fuelRatio
                binding.layoutEngineAndDevice.fuelProgress.progress = (fuelRatio * 100).toInt()
            }
        }
    }

    /**
     * Without a UPI URL on the form, this only removes the adapter's UPI click hook. On API 23 and
     * later, a held permission opens the page. A fresh attempt requests the permission and sets
     * the flag; if that request is refused, the next tap shows the explanation dialog and resets
     * the flag. Older versions open the page directly.
     */
    private fun openUpiScanner() {
        if (campaignForm != null && campaignForm!!.upiUrl != null) {
            if (alertDialog != null && alertDialog!!.isShowing) {
                alertDialog!!.dismiss()
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (packageManager.checkPermission("android.permission.CAMERA", packageName) == PackageManager.PERMISSION_GRANTED) {
                    cameraPermissionAsked = false
                    openCamera()
                    return
                }
                if (cameraPermissionAsked) {
                    cameraPermissionAsked = false
                    showPermissionDialog()
                    return
                }
                cameraPermissionAsked = true
                requestPermissions(arrayOf("android.permission.CAMERA"), CAMERA_PERMISSION_REQUEST_CODE)
                return
            }
            openCamera()
            return
        }
        tractorPagerAdapter.clearUpiClickListener()
    }

    // ========================================================================
    // Campaign & Data Binding
    // ========================================================================

    private fun attachCampaignListeners() {
        // The live_campaigns listener drives the home campaign, coin tiles, scrolling banner,
        // crops and video tiles. The live_tabs listener drives the channel lists and the in-app,
        // campaign and floating views.
        CampaignRefs.getLiveCampaignsRef()
        CampaignRefs.getLiveTabsRef()

        Timber.d("addCampaignListener: called ")

        campaignListener = object : DataListener<BaseCampaignChannel> {
            override fun onError(message: String) {
                Timber.d("campaignValueEventListener onCancelled: %s", message)
                Timber.i(message)
            }

            override fun onSuccess(snapshot: List<BaseCampaignChannel>) {
                Timber.d("campaignValueEventListener onDataChange: $snapshot")

                // updateHomeCampaign refills allChannels first, so populateCropsList below sees
                // this snapshot.
                updateHomeCampaign(snapshot)
                // Cleared and refilled on each snapshot so removed campaigns drop out. The
                // campaign view that shows these is refreshed from the live_tabs and form
                // listeners (refreshHomeData, loadChannels), so a change here appears on their
                // next update.
                homeCoinChannels.clear()
                homeCoinChannels.addAll(
                    BaseCampaignChannel.getCoinChannel(
                        "home",
                        snapshot
                    )
                )

                val scrollingCampaigns = BaseCampaignChannel.getScrollingChannel(
                    "home",
                    snapshot
                )

                ScrollingTilesUtils.addScrollingBanner(
                    binding, scrollingCampaigns,
                    this@RentalHomeActivity,
                    this@RentalHomeActivity,
                    true
                )

                populateCropsList()
                // Clears the loading flag once campaign data has arrived.
                updateNetworkStatus(false)

                // All home-screen channels of the snapshot are handed to the SDK's video tile
                // view.
                val videoTiles = ArrayList(
                    snapshot.filter { it.screen == "home" }
                )

                CointechSdk.showVideoTiles(
                    this@RentalHomeActivity,
                    binding.layoutVideoTile,
                    videoTiles
                )
            }
        }

        coinListener = object : DataListener<BaseCampaignChannel> {
            override fun onError(message: String) {
                Log.d(TAG, "liveCampValueEventListener onCancelled: ${message}")
                Timber.i(message)
            }

            // Order matters here: the full list is stored for the exit dialog and channel lookups,
            // then split by type, then the in-app dialog, the campaign view and the floating view
            // are rebuilt from the new lists.
            override fun onSuccess(snapshot: List<BaseCampaignChannel>) {
                Timber.d("liveCampValueEventListener onDataChange: $snapshot")
                setCampaignChannels(snapshot)
                filterCampaignChannels(snapshot)
                refreshForms()
                refreshHomeData()
                refreshFormHandler()
            }
        }

        // Both paths are keyed by AppConstants.userId, and a null base DB makes the !! throw.
        // onDestroy removes the listeners from the same paths.
        val campaignRef = CointechSdk.baseDb?.child("live_campaigns")?.child(AppConstants.userId.toString())!!
        campaignValueListener = campaignRef.addValueListener(campaignListener!!)
        val coinRef = CointechSdk.baseDb?.child("live_tabs")?.child(AppConstants.userId.toString())!!
        coinValueListener = coinRef.addValueListener(coinListener!!)
    }


    /**
     * Every tractor screen receives the device id under simha_tractor_id and opens through the
     * shared transition helper.
     */
    private fun startActivityWithTractorId(targetClass: Class<*>, id: Int) {
        val intent = Intent(this, targetClass).apply {
            putExtra("simha_tractor_id", id)
        }
        UtilityFunctions.startActivityWithTransition(intent, this, false)
    }

    // ========================================================================
    // UI State Updates
    // ========================================================================

    private fun resetDashboardValues() {
        // Shows zeros for distance, duration and area when there is no day summary, with the same
        // unit label rules as showDaySummary.
        binding.layoutEngineAndDevice.tvDistanceValue.text =
            String.format(Locale.ENGLISH, "%.2f", 0f)
        binding.layoutEngineAndDevice.tvDurationValue.text = UtilityFunctions.formatDuration(0L, this, false)
        binding.layoutEngineAndDevice.tvDurationUnit.text = getString(R.string.hhmm)
        binding.layoutEngineAndDevice.tvAreaValue.text = String.format(Locale.ENGLISH, "%.2f", 0f)

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val unitOfArea =
            sharedPreferences.getString("key_unit_of_area", "Acres")

        when {
            unitOfArea == "Bigha" -> binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.bigha_area)
            unitOfArea == "Guntha" -> binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.guntha_area)
            unitOfArea == "Hectare" -> binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.hectare_area)
            unitOfArea == "Biswa" -> binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.biswa_area)
            unitOfArea == "Kathha" -> binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.kathha_area)
            unitOfArea == "Kila" -> binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.kila_area)
            unitOfArea == "Rai" -> binding.layoutEngineAndDevice.tvAreaUnit.text = getString(R.string.rai_area)
            else -> binding.layoutEngineAndDevice.tvAreaUnit.text = unitOfArea
        }
    }
    // ---- from RentalHomeActivity.3.kt


    private fun updateWhatsAppButton(index: Int) {
        // Reads the tractor at the pager index and the campaign info; if either is missing, the
        // button stays as it was. The support phone is stored even when the tractor has no work
        // record.
        val tractor: RentalTractor? = this.tractorList?.get(index)
        if (tractor == null) return
        val tractorId = tractor.id
        val model: CampaignInfo? = viewModel.getCampaignInfo()

        if (model == null) return


        val lastWorkDoneAt = model.data.lastWorkDoneAt
        dialogListener.setSupportPhone(model.data.customerSupportPhone)
        AppConstants.setCustomerSupportPhone(model.data.customerSupportPhone)

        // The chat button appears only when lastWorkDoneAt has an entry under this tractor's id
        // and the view model reports a device; tractor 12 needs the key "12". The date is
        // reformatted from yyyy-MM-dd hh:mm:ss to dd-MMM-yyyy for the chat.
        if (lastWorkDoneAt != null && lastWorkDoneAt.containsKey(tractorId.toString())) {
            if (viewModel.hasSimhaTractor.value == true) {
                binding.ivWhatsapp.visible()
                dialogListener.setLastWorkDate((AlertFormatter.reformatDate(
                    lastWorkDoneAt
                        .getValue(tractorId.toString()),
                    "yyyy-MM-dd hh:mm:ss",
                    "dd-MMM-yyyy"
                )))
                AlertFormatter.reformatDate(dialogListener.getLastWorkDate()!!, "dd-MMM-yyyy", "dd MMMM")
                dialogListener.setTractorId(tractorId.toString())
            } else {
                binding.ivWhatsapp.gone()
            }
        } else {
            binding.ivWhatsapp.gone()
        }
    }

    /**
     * Enqueues a 24-hour periodic logging job under one unique name with KEEP, so calls from later
     * onCreate runs leave the existing schedule and its period alone.
     */
    private fun scheduleLoggingWork(context: Context) {
        // Initialize WorkManager
        workManager = WorkManager.getInstance(context)

        // Create a periodic work request
        val locationWorkRequest =
            PeriodicWorkRequest.Builder(LoggingService::class.java, 24, TimeUnit.HOURS)
                .build()

        // Enqueue the work request
        workManager.enqueueUniquePeriodicWork(
            "jobTag",
            ExistingPeriodicWorkPolicy.KEEP,
            locationWorkRequest
        )
    }

    /**
     * Shows the campaign view for the home coin channels and leaves a bottom margin of 60 on the
     * scroll container for it; with no channels, it hides the view and uses 5.
     */
    private fun updateCampaignVisibility() {

        val hasCampaigns = homeCoinChannels.isNotEmpty()

        if (hasCampaigns) {
            binding.svHomeContainer.setMargin(0f, 0f, 0f, 60f)
            binding.campaignView.visibility = View.VISIBLE
            binding.campaignView.setCampaignList(
                homeCoinChannels
            )
            binding.campaignView.setCampaignClickListener(campaignClickListener)
        } else {
            binding.campaignView.visibility = View.GONE
            binding.svHomeContainer.setMargin(0f, 0f, 0f, 5f)
        }
    }

    private fun setupCropsList() {
        // Must run before attachCampaignListeners, whose callback asserts this adapter.
        cropsAdapter = CropsAdapter(this, cropClickListener)
        binding.rvCrops.adapter = cropsAdapter
    }

    /**
     * Switches the notifications action to the alert icon. The menu must exist;
     * showNotificationIndicator checks that before calling.
     */
    private fun setNotificationAlertIcon(activity: RentalHomeActivity) {
        activity.menu!!.findItem(R.id.action_notifications)
            .setIcon(
                ContextCompat.getDrawable(
                    activity.applicationContext,
                    R.drawable.ic_notifications_alert_white
                )
            )
    }

    /**
     * Restores the plain notifications icon, with the same menu precondition as the alert variant.
     */
    private fun setNotificationHomeIcon(activity: RentalHomeActivity) {
        activity.menu!!.findItem(R.id.action_notifications)
            .setIcon(
                ContextCompat.getDrawable(
                    activity.applicationContext,
                    R.drawable.ic_notification_home_new
                )
            )
    }

    /**
     * The accounting, tracking, trips and share buttons assert a selected tractor with a device
     * and pass its device id, so tapping them before one is selected throws.
     */
    private fun setupClickListeners() {
        /**
         * Orders button
         */
        binding.ordersButton.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    OrdersActivity::class.java
                )
            )
            AnalyticsLogger.logEventWithUserId(this, "app_ordersclick")
        }
        binding.accountingButton.setOnClickListener { view: View? ->
            startActivity(
                Intent(
                    this,
                    AccountingMainActivity::class.java
                ).putExtra(
                    "simha_tractor_id",
                    selectedTractor!!.simha_tractor!!.device_pk
                )
            )
            AnalyticsLogger.logEventWithUserId(this, "app_accounting")
        }
        binding.engineButton.setOnClickListener { view: View? -> showEngineStatusDialog() }
        binding.smartKitButton.setOnClickListener { view: View? ->
            startActivity(
                Intent(
                    this,
                    PasscodeVerificationActivity::class.java
                ).putExtra("forceAdd", true)
            )
            AnalyticsLogger.logEventWithUserId(this, "app_getsmartkitclick")
        }
        binding.trackingButton.setOnClickListener {
            startActivityWithTractorId(
                RealtimeActivity::class.java,
                selectedTractor!!.simha_tractor!!.device_pk
            )
            AnalyticsLogger.logEventWithUserId(this, "app_tracking")
        }
        binding.tripsButton.setOnClickListener {
            startActivityWithTractorId(
                TripsActivity::class.java,
                selectedTractor!!.simha_tractor!!.device_pk
            )
            AnalyticsLogger.logEventWithUserId(this, "app_trips")
        }

        // Chooses among three status dialogs: no device or no device link gives the no-internet
        // dialog, an engine flagged off gives the tractor-off dialog, and anything else gives the
        // tractor-on dialog.
        binding.deviceStatus.statusContainer.setOnClickListener { view: View? ->
            if (viewModel.hasSimhaTractor.value == false || !hasDeviceLink) {
                StatusDialog(
                    this,
                    getString(R.string.no_internet_title),
                    getString(R.string.no_internet_message),
                    R.drawable.ic_tractor_internet_disconnected
                ).show()
                return@setOnClickListener
            }

            if (binding.isEngineOn == false) { //device off
                StatusDialog(
                    this,
                    getString(R.string.tractor_off_title),
                    getString(R.string.tractor_off_message),
                    R.drawable.ic_tractor_off
                ).show()
                return@setOnClickListener
            } else {
                StatusDialog(
                    this,
                    getString(R.string.tractor_on_title),
                    getString(R.string.tractor_on_message),
                    R.drawable.ic_tractor_internet_connected
                ).show()
            }
        }

        binding.weatherButton.setOnClickListener { view: View? -> showWeatherActivity() }
        binding.mandiButton.setOnClickListener { view: View? -> showMandiActivity() }

        binding.diagnosticButton.setOnClickListener { view: View? -> showDiagnosticActivity() }

        binding.weatherAlertButton.setOnClickListener { view: View? -> clickWeatherAlertBtn() }

        binding.ivWhatsapp.setOnClickListener { view: View? -> clickSimhaWhatsApp() }

        binding.nearbyServicesButton.setOnClickListener { v: View? -> onImplementBankClick(v!!) }

        binding.shareButton.setOnClickListener { v: View? -> onShareTripClick(v!!) }

        // Stops the button's view animation before opening the farmer id channel.
        binding.deviceStatus.statusActionButton.setOnClickListener { view: View? ->
            stopAnimation()
            showGetFarmerId()
        }

        // These navigator cards are visible only when showTutorial or firstLaunch is set, as
        // onCreate decides.
        binding.clDealerImplementNavigator.setOnClickListener { startActivity(Intent(this, UtilityFunctions.getImplementActivityClass())) }
        binding.clOrderNavigator.setOnClickListener { startActivity(Intent(this, OrdersActivity::class.java)) }
    }

    /**
     * After fetch and activate, this picks the disconnected text for the saved language from a
     * JSON object keyed by language code and parses the color string. Malformed JSON, a missing
     * language or a non-string value keeps the out-of-range text. An empty or unparsable color
     * keeps the red background color. The results are stored for later disconnected states and
     * applied at once only if that state is showing.
     */
    private fun fetchRemoteConfig() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnSuccessListener { success: Boolean? ->
                val statusColorString: String
                val statusTextJsonString: String
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                statusColorString = firebaseRemoteConfig.getString("disconnected_status_color")
                statusTextJsonString = firebaseRemoteConfig.getString("disconnected_status_text")
                var selectedText: String = getString(R.string.device_out_of_range)
                // Despite the name, this is a color int, the same kind that Color.parseColor
                // returns below.
                var selectedColorResId: Int = resources.getColor(R.color.redBg)

                try {
                    val jsonObject: JSONObject = JSONObject(statusTextJsonString)
                    val languageCode= LocaleHelper.getSavedLanguage(this)
                    if (jsonObject.has(languageCode)) {
                        val value = jsonObject.get(languageCode)
                        if (value is String) {
                            selectedText = value
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                try {
                    if (!statusColorString.isEmpty()) {
                        selectedColorResId = Color.parseColor(statusColorString)
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

                deviceStatusMessage = selectedText
                disconnectedStatusColor = selectedColorResId

                if (isBindingReady) {
                    binding.deviceStatus.tvStatus.text = deviceStatusMessage
                    binding.deviceStatus.statusContainer.setBackgroundTintList(
                        ColorStateList.valueOf(
                            disconnectedStatusColor!!
                        )
                    )
                }
            }
    }

    private fun updateNotificationBadge() {
        // The glow an earlier call started stops; a badge still shown starts its own below.
        glowAnimator?.run { removeAllListeners(); cancel() }
        // Counts are looked up by the selected tractor's id as a string; with no counts or no
        // selected tractor, both views are hidden. For tractor 7 with counts {"7": 12} the badge
        // reads 9+, and with 4 it reads 4.
        if (viewModel.getUntaggedCounts().isNotEmpty() && selectedTractorId != null) {
            val count = viewModel.getUntaggedCounts()[selectedTractorId.toString()]
            // An explicit zero hides both views and skips the animation; a missing count hides
            // them in the later branch, which stops the glow again.
            if (count != null && count == 0) {
                binding.notificationBadge.visibility = View.GONE
                binding.cvGlow.visibility = View.GONE
                return
            }
            binding.cvGlow.visibility = View.VISIBLE
            // Each cycle fades the glow from 0.5 to 0.1 alpha and back, 800 ms each way. The end
            // listener restarts the set, so it loops until cancelled.
            val fadeOut = ObjectAnimator.ofFloat(binding.cvGlow, "alpha", .5f, .1f)
            fadeOut.duration = 800
            val fadeIn = ObjectAnimator.ofFloat(binding.cvGlow, "alpha", .1f, .5f)
            fadeIn.duration = 800
            val glowAnimation = AnimatorSet()
            glowAnimation.play(fadeIn).after(fadeOut)
            // Repeat the glow while the badge is shown
            glowAnimation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    glowAnimation.start()
                }
            })
            glowAnimation.start()
            glowAnimator = glowAnimation
            binding.notificationBadge.visibility = View.VISIBLE
            if (count != null) {
                if (count > 9) {
                    binding.tvNotificationCount.text = "9+"
                } else {
                    binding.tvNotificationCount.text = count.toString()
                }
            } else {
                binding.notificationBadge.visibility = View.GONE
                binding.cvGlow.visibility = View.GONE
                glowAnimation.run { removeAllListeners(); cancel() }
            }
        } else {
            binding.notificationBadge.visibility = View.GONE
            binding.cvGlow.visibility = View.GONE
        }
    }

    /**
     * media_dialog channels open the stored home campaign even when it is marked not visible.
     * Every other type goes to the SDK's handler with the deep link listener. A null channel
     * throws.
     */
    private fun handleCampaignClick(channel: BaseCampaignChannel?) {
        if (channel!!.type.equals("media_dialog", ignoreCase = true)) {
            showCampaignIfVisible(true)
        } else {
            cointechSdkHandleCampaignType(this, this, channel, AppConstants.createDeepLinkListener(this))
        }
    }

    private fun updateHomeCampaign(allCampaignChannels: List<BaseCampaignChannel?>) {
        // allChannels is refilled with the new list; homeCampaign keeps its old value when no
        // campaign matches.
        allChannels.clear()
        // Nulls are dropped for allChannels, but the loop below asserts each entry, so a null in
        // the list throws there.
        allChannels.addAll(allCampaignChannels.filterNotNull())


        // Keep the last home campaign of type media_dialog_with_button
        for (campaign in allCampaignChannels) {
            if (campaign!!.screen != "home") continue
            if (campaign.campaignType.equals("media_dialog_with_button", ignoreCase = true)) {
                homeCampaign = campaign
            }
        }
    }
    // ---- from RentalHomeActivity.4.kt



    private fun onExpensesClick(view: View) {
        startActivity(Intent(this, AccountingMainActivity::class.java))
        AnalyticsLogger.logEvent(this, "app_expensesclick")
    }

    /** Opens the screen named in the "Intent_screen" extra, given as "screen||tractorId". */
    private fun handleIntent(intent: Intent?) {
        // A null intent throws here. The screen part comes before || and the tractor part after
        // it; an extra without || throws at get(1). A tractor part that is the literal text null
        // skips navigation. Trips, tracking and wallet open after 800 ms through a new handler.
        // Accounts opens at once and attaches the id only when it parses as a number.
        Log.e(TAG, "FCM RentalHome handleIntent called" + intent!!.data)
        if (intent.hasExtra("Intent_screen")) {
            screenName = intent.getStringExtra("Intent_screen")
            Log.e(TAG, "FCM RentalHome handleIntent called--$screenName")
            val actionParts: List<String>? = screenName?.split("||")
            screenName = "${actionParts?.get(0)}"
            val intentTractor = actionParts?.get(1)
            if (intentTractor != "null") {
                Log.e(TAG, "FCM RentalHome intentScreen--$screenName$intentTractor")
                when (screenName) {
                    "trips_screen" -> Handler().postDelayed({ openTripsFromIntent(intentTractor) }, 800)
                    "tracking_screen" -> Handler().postDelayed({ openTrackingFromIntent(intentTractor) }, 800)
                    "accounts_screen" -> {
                        Log.e(TAG, "FCM RentalHome INTENT_OPENACCOUNT--")
                        val intent = Intent(this, AccountingMainActivity::class.java)
                        intentTractor?.toIntOrNull()?.let { intent.putExtra("simha_tractor_id", it) }
                        startActivity(intent)
                    }
                    "wallet_screen" -> Handler().postDelayed({ openWalletFromIntent() }, 800)
                }
            }
        } else {
            Log.e(TAG, "FCM Intent not have extras")
        }
        // Independent of the screen extra, a recharge success flag shows the success animation
        // dialog.
        if (intent.getBooleanExtra("should_show_success_dialog", false)) {
            onRechargeSuccess()
        }
    }

    private fun onImplementBankClick(view: View) {
        startActivity(Intent(this, UtilityFunctions.getImplementBankActivity()))
        AnalyticsLogger.logEvent(this, "app_implbankclick")
    }

    private fun openTripsFromIntent(intentTractor: String?) {
        // parseInt throws for a missing or non-numeric id, unlike the accounts branch.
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

    /**
     * Passes the device id plus the last work and support phone values that updateWhatsAppButton
     * last stored.
     */
    private fun onShareTripClick(view: View) {
        val intent = Intent(this, ShareTripActivity::class.java)
        intent.putExtra("simha_tractor_id", selectedTractor!!.simha_tractor!!.device_pk)
        intent.putExtra("intent_last_work_done_at", dialogListener.getLastWorkDoneAt())
        intent.putExtra("intent_customer_support_phone", dialogListener.getCustomerSupportPhone())
        startActivity(intent)
    }

    /**
     * Rebuilds the three lists from scratch. Only home channels marked visible are sorted by
     * campaign type, and types other than the three named are dropped. visible is asserted only
     * for home channels, because the screen check short-circuits first.
     */
    private fun filterCampaignChannels(channelList: List<BaseCampaignChannel?>) {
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
        // On the first of three pages, the index becomes the count, 3, so the pager moves to page
        // 2, the last one.
        var currentItem = binding.viewPagerTractors.currentItem
        if (currentItem == 0) {
            currentItem = tractorPagerAdapter.count
        }
        binding.viewPagerTractors.setCurrentItem(currentItem - 1, true)
    }

    // Shows the next tractor, wrapping around to the first one
    private fun onNextTractorClick(view: View) {
        val currentItem = binding.viewPagerTractors.currentItem
        // From page 2 of three, the next index wraps to 0; from any other page it adds one.
        val nextItem = if (currentItem == tractorPagerAdapter.count - 1) 0 else currentItem + 1
        binding.viewPagerTractors.setCurrentItem(nextItem, true)
    }

    private fun onRefreshClick(view: View) {
        refreshData()
    }

    /**
     * Opens the form's UPI URL with request code 99; its result goes to the SDK through
     * onActivityResult.
     */
    private fun openUpiWebView() {
        val intent = Intent(this, WebViewActivity::class.java).also {
            it.putExtra("WebViewActivity.open_url", campaignForm!!.upiUrl)
        }
        this.startActivityForResult(intent, 99)
    }

    /**
     * First called from initViews, before any channel has arrived, which hides the view. The
     * live_tabs listener calls it again through refreshFormHandler with fresh fab_dialog channels.
     */
    private fun setupFloatingView() {
        if (fabDialogChannels.isNotEmpty()) {
            CointechSdk.fabDialog(this, binding.floatingView, fabDialogChannels, AppConstants.createDeepLinkListener(this))
        } else {
            binding.floatingView.visibility = View.GONE
        }
    }

    /**
     * Hidden while there are no in_app_dialog channels; otherwise the SDK builds the dialog from
     * the whole list. Called from initViews and again through refreshForms on each live_tabs
     * update.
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

    /**
     * Asks the view model to resync the selected tractor's data from the backend; a selection
     * without a device does nothing. Reached from the refresh click and 2 seconds after the
     * network returns.
     */
    private fun refreshSelectedTractor() {
        val simhaTractor = selectedTractor?.simha_tractor
        if (simhaTractor != null) {
            viewModel.syncFirebaseDataFromBackend2(simhaTractor.device_pk)
        }
    }

    private fun onActionLabelClick(view: View) {
        // Forwards to the action button, which no code gives a click (it is hidden); nothing calls this.
        binding.btnAction.performClick()
    }

    /**
     * Runs from initViews. It loads the saved tractors for the pager and its tabs, then binds each
     * view model stream to its handler. Every observer is tied to this activity's lifecycle, so
     * callbacks stop once it is destroyed.
     */
    private fun setupObservers() {
        // Tractor list for the ViewPager
        tractorList = viewModel.loadSavedTractors()
        // The adapter gets the same list instance that page selection indexes into.
        tractorPagerAdapter = TractorPagerAdapter(this, tractorList!!)
        binding.viewPagerTractors.adapter = tractorPagerAdapter
        binding.tractorTabLayout.setupWithViewPager(binding.viewPagerTractors)

        // --- ViewModel LiveData → UI --------------------------------------

        // Selected tractor
        viewModel.getSelectedTractorLiveData().observe(this) { t -> onSelectedTractorChanged(t) }

        viewModel.getMessageLiveData().observe(this) { msg -> onIssueRegistered(msg) }

        viewModel.getLoadingLiveData().observe(this) { loading -> onLoadingChanged(loading) }

        viewModel.getNetworkLiveData().observe(this) { refreshing -> onRefreshingChanged(refreshing) }

        viewModel.getDeviceDataLiveData().observe(this) { json -> onJsonReceived(json) }

        viewModel.getDaySummaryLiveData().observe(this) { s -> onDaySummaryChanged(s) }

        // The fuel and servicing expense lists are passed back to the view model for its monthly
        // totals.
        viewModel.getFuelExpenses().observe(this) { exp -> onRentalListChanged(exp) }
        viewModel.getServicingExpenses().observe(this) { exp -> onAlertListChanged(exp) }
        viewModel.getExpenseLiveData().observe(this) { exp -> onFuelExpenseLoaded(exp) }

        viewModel.getPendingOrdersLiveData().observe(this) { count -> updateNewOrdersBadge(count) }

        viewModel.getCampaignInfoLiveData().observe(this) { channels ->
            onCampaignInfoLoaded(channels)
        }

        businessCardViewModel.statusLiveData.observe(this) {
            onTipStateChanged(it)
        }
        viewModel.correctionUpdatesLive.observe(this) { state -> onCorrectionStateChanged(state) }
    }

    /**
     * Raises the shared open counter and saves it, hides the security dot, then opens the security
     * screen.
     */
    private fun onSecurityClick(view: View) {
        securityScreenOpenCount++
        preferences!!.putInt("security_screen_open_count", securityScreenOpenCount)
        binding.ivSecurityDot.gone()
        AnalyticsLogger.logEvent(this, "security_btn_click")
        startActivity(Intent(this, SecurityActivity::class.java))
    }
    // ---- from RentalHomeActivity.5.kt




    private fun showCampaignIfVisible(shouldOverrideVisibility: Boolean) {
        // Opens the home campaign dialog when the campaign is marked visible or the caller
        // overrides that, and only for a selected tractor with a device. The view model is told
        // about the channel first, and the SDK counter is raised after showing. The tractor lookup
        // by device id must succeed, since its id is asserted.
        val campaign = homeCampaign ?: return
        if (campaign.visible!! || shouldOverrideVisibility) {
            if (selectedTractor!!.simha_tractor != null) {
                viewModel.sendCampaignChannel(homeCampaign)
                val devicePk = selectedTractor!!.simha_tractor!!.device_pk
                CampaignDialog(
                    this,
                    homeCampaign!!,
                    devicePk,
                    UtilityFunctions.findTractorByDevicePk(devicePk, this)!!.id
                ).show()
                SdkPreferenceUtil.incrementCampaignCount()
            }
        }
    }



    private fun onLoadingChanged(shouldShow: Boolean?) {
        // Loading is hidden once the view model reports it is no longer loading. A null value
        // throws.
        if (!shouldShow!!) hideLoading()
    }

    private fun onRefreshingChanged(shouldShow: Boolean?) {
        // The refresh action is hidden while the view model reports a refresh in progress; a null
        // value throws.
        menu?.findItem(R.id.action_refresh)?.setVisible(!shouldShow!!)
    }


    private fun onAlertListChanged(alertSummary: List<ServicingExpense?>?) {
        viewModel.computeMonthlyServicing(alertSummary)
    }

    private fun onDaySummaryChanged(daySummary: DaySummary?) {
        if (daySummary != null) showDaySummary(daySummary)
        else resetDashboardValues()
    }

    private fun onRentalListChanged(rentalList: List<ExpenseRecord>?) {
        viewModel.computeMonthlyFuel(rentalList)
    }

    /**
     * Stores the new tractor for this screen and in AppConstants and moves the pager to its page.
     * For a tractor with a device, it also refreshes the badge, the fuel layout and the realtime
     * feed. A null tractor throws at the id assertion.
     */
    private fun onSelectedTractorChanged(tractor: RentalTractor?) {
        selectedTractor = tractor
        AppConstants.selectedTractor = tractor
        AppConstants.defaultSpanCount = tractor!!.id
        // A tractor not in the list gives index -1, which the pager treats as the first page.
        // Setting the page that is already current does not fire onPageSelected again, so this
        // does not loop back through the page listener.
        tractorList?.takeIf { it.isNotEmpty() }?.let { list ->
            binding.viewPagerTractors.setCurrentItem(list.indexOf(selectedTractor))
        }

        val simha = selectedTractor?.simha_tractor
        if (simha != null) {
            binding.layoutEngineAndDevice.cardMain.visible()
            showCampaignIfVisible(false)
            selectedTractorId = tractor.id
            Companion.selectedTractorId = tractor.id
            updateNotificationBadge()

            val mask = simha.getApp_mask_flags()!!
            // A fuel mask of 0 means the device has no fuel reading, so the gauge switches to its
            // not-supported background and the numbers are hidden; a tractor that does support
            // fuel gets them back.
            if (mask.fuel == 0) {
                binding.layoutEngineAndDevice.fuelLabel.visibility = View.GONE
                binding.layoutEngineAndDevice.fuelGauge.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_fuel_gauge_not_supported)
                binding.layoutEngineAndDevice.fuelLevel.visibility = View.INVISIBLE
                binding.layoutEngineAndDevice.fuelUnit.visibility = View.INVISIBLE
                binding.layoutEngineAndDevice.fuelPercent.visibility = View.INVISIBLE
            } else {
                binding.layoutEngineAndDevice.fuelLabel.visibility = View.VISIBLE
                binding.layoutEngineAndDevice.fuelGauge.background = null
                binding.layoutEngineAndDevice.fuelLevel.visibility = View.VISIBLE
                binding.layoutEngineAndDevice.fuelUnit.visibility = View.VISIBLE
                binding.layoutEngineAndDevice.fuelPercent.visibility = View.VISIBLE
            }

            // The initial-load flag is raised only when a device link was seen before. The
            // previous feed is detached before the new device's feed starts, so the last tractor's
            // readings stop first; patch dates and history are then fetched for the new device.
            if (hasDeviceLink) viewModel.isInitialLoad.value = true
            viewModel.detachFirebaseListener()
            viewModel.startListening(simha, cacheKey)
            viewModel.fetchDatesWithPatches(simha.device_pk)
            viewModel.fetchHistory(this, simha.device_pk)
        } else {
            binding.layoutEngineAndDevice.cardMain.gone()
            viewModel.isInitialLoad.value = false
        }

        // Clears the status text and re-checks the accounting tip for the new device, whether or
        // not the tractor has one.
        binding.layoutEngineAndDevice.statusText.text = ""
        resetState()
        updateAccountingTip()
    }

    private fun onJsonReceived(json: JSONObject?) {
        updateWithRealtimeData(json)
    }

    private fun onPopupCloseClick(popupWindow: Dialog, view: View) {
        popupWindow.dismiss()
    }

    /**
     * On API 23 and later, no rationale to show means the permission was refused for good or never
     * asked, so the app settings page opens; otherwise the permission is requested again. The
     * dialog is dismissed on every path.
     */
    private fun onCameraPermissionDialogClick(dialog: DialogInterface, which: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                dialog.dismiss()
                openAppSettings()
            } else {
                dialog.dismiss()
                handleCameraAction()
            }
        }
        dialog.dismiss()
    }

    private fun onDialogDismissClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

    /**
     * successful and unsuccessful map to localized toasts, an empty message is ignored, and any
     * other text is shown as it is; a null message throws.
     */
    private fun onIssueRegistered(issueRegistered: String?) {
        when {
            issueRegistered!!.isEmpty() -> { /* ignore */
            }
            issueRegistered == "successful" -> Toast.makeText(
                this,
                getString(R.string.issue_registered),
                Toast.LENGTH_SHORT
            ).show()
            issueRegistered == "unsuccessful" -> Toast.makeText(
                this,
                getString(R.string.unable_to_register_issue),
                Toast.LENGTH_SHORT
            ).show()
            else -> Toast.makeText(this, issueRegistered, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a popup from the launching intent's extras: CATEGORY picks the heading, icon and band
     * color, MESSAGE is rendered as HTML, and TIME is split into date and time labels. The popup
     * cannot be cancelled by back or an outside touch; its close button closes it.
     */
    private fun showNotificationPopup() {
        val popupDialog = Dialog(this)
        val category: String?
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        popupDialog.setContentView(R.layout.notification_popup)
        category = intent.getStringExtra("CATEGORY")
        val colorBanner = popupDialog.findViewById<RelativeLayout>(R.id.notification_popup_color_band)
        val categoryHeading = popupDialog.findViewById<TextView>(R.id.notification_popup_category)
        val categoryIcon = popupDialog.findViewById<ImageView>(R.id.notification_icon)
        val notificationDate = popupDialog.findViewById<TextView>(R.id.date_notification_popup)
        val notificationTime =
            popupDialog.findViewById<TextView>(R.id.time_notification_popup)
        val otherImageView =
            popupDialog.findViewById<ImageView>(R.id.iv_other_notification_image)
        val playIcon = popupDialog.findViewById<ImageView>(R.id.iv_play_arrow)
        val videoLinkContainer = popupDialog.findViewById<FrameLayout>(R.id.container_link)

        // Codes 0 to 5 have fixed headings; any other category uses the TITLE extra as the
        // heading.
        when (category) {
            "0" -> {
                categoryHeading.setText(R.string.notification_popup_security_notif_heading)
                categoryIcon.setImageResource(R.drawable.ic_notification_security)
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_security))
            }
            "1" -> {
                categoryHeading.setText(R.string.notification_popup_health_notif_heading)
                categoryIcon.setImageResource(R.drawable.ic_notification_health)
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_health))
            }
            "2" -> {
                categoryHeading.setText(R.string.notification_popup_activity_notif_heading)
                categoryIcon.setImageResource(R.drawable.ic_notification_activity)
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_activity))
            }
            "3" -> {
                categoryHeading.setText(R.string.notification_popup_subscription_notif_heading)
                categoryIcon.setImageResource(R.drawable.ic_notification_security)
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_security))
            }
            "4" -> {
                categoryHeading.text = getString(R.string.notification_popup_other)
                categoryIcon.setImageResource(R.drawable.ic_notification_security)
                // && binds tighter than ||, so this holds for an image when MSG_TYPE is present,
                // or for a video. LINK is a local file path; an unreadable file gives a null
                // bitmap and an empty image. Images hide the play icon and videos keep it.
                if (intent.hasExtra("MSG_TYPE") && intent.getStringExtra("MSG_TYPE").equals("image", ignoreCase = true) ||
                    intent.getStringExtra("MSG_TYPE").equals("video", ignoreCase = true)
                ) {
                    videoLinkContainer.visibility = View.VISIBLE
                    val fileName = intent.getStringExtra("LINK")
                    Logger.debug("Image file path %s", fileName)
                    val imageFromStorage = BitmapFactory.decodeFile(fileName)
                    otherImageView.setImageBitmap(imageFromStorage)
                    if (intent.getStringExtra("MSG_TYPE").equals("image", ignoreCase = true)) playIcon.visibility = View.GONE
                }
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_security))
            }
            "5" -> {
                categoryHeading.setText(R.string.notification_popup_order_notif_heading)
                categoryIcon.setImageResource(R.drawable.ic_notification_activity)
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_activity))
            }
            else -> {
                categoryHeading.text = intent.getStringExtra("TITLE")
                categoryIcon.setImageResource(R.drawable.ic_notification_security)
                colorBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.color_notif_security))
            }
        }

        val notificationMessage =
            popupDialog.findViewById<TextView>(R.id.notification_text)
        notificationMessage.text = Html.fromHtml(intent.getStringExtra("MESSAGE"))

        val closeButton = popupDialog.findViewById<ImageButton>(R.id.close_popup_button)
        closeButton.setOnClickListener { onPopupCloseClick(popupDialog, it) }

        // TIME must be present. The split uses the first space within its last ten characters: the
        // text before it becomes the date label and the text after it the time. With no space
        // there, indexOf returns -1 and substring throws.
        val time = intent.getStringExtra("TIME")!!
        val indexOfWhiteSpace = time.indexOf(' ', time.length - 10)
        val updatedDate = time.substring(0, indexOfWhiteSpace)
        val updatedTime = time.substring(indexOfWhiteSpace + 1, time.length)
        notificationDate.text = getString(R.string.date_label) + " " + ":" + " " + updatedDate
        notificationTime.text = getString(R.string.time_label) + " " + ":" + " " + updatedTime

        popupDialog.setCancelable(false)
        popupDialog.show()
        val window = popupDialog.window
        // The width is set after show so that the popup spans the screen width.
        window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    }




    // ---- from RentalHomeActivity.6.kt



    /**
     * The dialog is shown only when both extras are present, and not again over the one the system
     * restores when the screen is rebuilt. The notification id is passed on so that a rejected
     * order can delete that notification.
     */
    private fun handleOrderNotification() {
        if (intent.hasExtra("ORDER_DATA") && intent.hasExtra("NOTIFICATION_ID")
            && supportFragmentManager.findFragmentByTag(OrderDetailsDialog::class.java.simpleName) == null) {
            val orderJson = intent.getStringExtra("ORDER_DATA")
            val notificationId = intent.getStringExtra("NOTIFICATION_ID")

            // Convert JSON back to order item
            val orderItem = JsonParser().fromJson(orderJson, OrderItem::class.java).pack()

            // Show the dialog
           OrderDetailsDialog(orderItem,notificationId!!)
                .show(supportFragmentManager, OrderDetailsDialog::class.java.simpleName)
        }
    }

    override fun onPayClicked(dialogFragment: RechargeDialogFragment) {
        // After a pay click on the recharge dialog, this moves to the next tractor page on the UI
        // thread.
        runOnUiThread { dismissAndShowNextPage(dialogFragment) }
    }

    override fun onDeleteOrder(item: OrderItem,notificationId:String) {
        Logger.info("[INCOMING ORDER]: Rejected")
        // Rejecting only removes the stored notification by its id.
        viewModel.deleteNotificationById(notificationId)
    }

    /**
     * Registers a static deep-link listener before starting the wallet. An all_farms link opens
     * all trips for the current AppConstants tractor, with both its device id and its tractor id.
     * A tractor without a device, or any other link, does nothing. The lookup by device id must
     * succeed.
     */
    private fun openWalletRewards() {
        WalletActivity.setWalletListener(object : WalletActivity.WalletRewardDeepLinking {
            override fun onRewardDeepLinkingClicked(link: String?) {
                if (link == "all_farms"){
                    AppConstants.selectedTractor?.simha_tractor?.let {
                        val intent = Intent(this@RentalHomeActivity, AllTripsActivity::class.java)
                        intent.putExtra("simha_tractor_id", AppConstants.selectedTractor?.simha_tractor?.device_pk)
                        val tractor =
                            UtilityFunctions.findTractorByDevicePk(AppConstants.selectedTractor?.simha_tractor?.device_pk!!,this@RentalHomeActivity)
                        intent.putExtra("intent_simha_tractor_id", tractor!!.id)
                        startActivity(intent)
                    }
                }
            }
        })
        startActivity(Intent(this, WalletActivity::class.java))
    }

    private fun openWebView(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("WebViewActivity.open_url", url)
        startActivity(intent)
    }

    /**
     * Syncs parameters and implements when online and either forced or more than 21600000 ms past
     * the last sync. With the last sync 5 hours ago and force false, nothing happens. The time is
     * saved when the sync starts, and the parameter callback refreshes the subscription banner.
     */
    fun syncLogsIfDue(force: Boolean) {
        val context = this.application
        if (UtilityFunctions.isNetworkConnected(context)) {
            val now = System.currentTimeMillis()
            // Sync at most every 6 hours unless forced
            if (now - UserPrefs.getParamSyncTime(application) > 21600000L || force) {
                LoggingService.syncParameters(application,
                    object : SyncCallback {
                        override fun onParametersSynced() {
                            updateSubscriptionBanner()
                        }
                    })
                LoggingService.syncImplements(application)
                UserPrefs.setParamSyncTime(application, System.currentTimeMillis())
            }
        }
    }

    /**
     * Attaches the campaign form listener at campaigns/, or at campaigns-hm/ when showTutorial is
     * set, followed by the selected user id. Called from each onResume; onPause removes it through
     * removeTractorListener.
     */
    private fun startFormMenuListener() {

        val userId = AppConstants.selectedIndex

        var path = "campaigns/"
        if (AppConstants.showTutorial) {
            path = "campaigns-hm/"
        }

        Logger.info("userId = %s", userId)
        Log.d(TAG, "startJotFormMenuListener: called")

        dbReference = FirebaseDatabase
                .getInstance("https://campaign-db.example/")
        .getReference("$path$userId")
        activeListener = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                Logger.info("FB realtime DB Error:-  %s", error.message)
                Log.d(TAG, "startJotFormMenuListener onCancelled: "+error.message)
            }

            // Each change reparses the whole node into an FBForm through JSON. A missing node
            // gives a null form, which leaves the banner as it was and only logs lead_gen.
            override fun onDataChange(snapshot: DataSnapshot) {
                val json = JsonParser().toJson(snapshot.getValue(Any::class.java))
                campaignForm = JsonParser().fromJson(json, FBForm::class.java)
                Logger.info("fbForm received: %s", campaignForm)
                Log.d(TAG, "startJotFormMenuListener onDataChange: fbform "+snapshot)

                if (campaignForm != null) {
                    if (campaignForm!!.clickUrl != null) {
                        // The click URL gets user_phone, user_id and user_name query parameters. A
                        // URISyntaxException stops at the parameter that failed and keeps those
                        // already added.
                        var clickUrl = campaignForm!!.clickUrl
                        val name = getPrefs()!!.getString("user_name","")
                        val userId: String = getPrefs()!!.getInt("curr_usr_id",-1).toString()
                        try {
                            clickUrl = NetworkUtils.appendQueryParam(clickUrl,"user_phone", AppConstants.userPhone)
                            clickUrl = NetworkUtils.appendQueryParam(clickUrl,"user_id", userId)
                            clickUrl = NetworkUtils.appendQueryParam(clickUrl,"user_name", name!!)
                        } catch (e: URISyntaxException) {
                            e.printStackTrace()
                        }
                        campaignForm!!.clickUrl = clickUrl
                    }
                    // paramsSet stays true, and so hides the banner, unless all three banner
                    // fields are present, bn_show is true and the activity is not destroyed.
                    var paramsSet = true
                    if (campaignForm!!.bn_show != null
                        && campaignForm!!.bn_image != null
                        && campaignForm!!.bn_click_url != null) {
                        if (campaignForm!!.bn_show!! && !isDestroyed) {
                            binding.bannerImage.visibility = View.VISIBLE
                            val imgUrl : String = campaignForm!!.bn_image!!
                            val lang: String = LocaleHelper.getSavedLanguage(this@RentalHomeActivity)!!
                            // The #en# placeholder in the image URL is replaced by the saved
                            // language code; Picasso shows the default banner image until the real
                            // one loads.
                            val imgUrlEn: String = imgUrl.replace("#en#", lang)
                            val imgUrlEnBaseLang : String = campaignForm!!.bn_image!!.replace("#en#","en")
                            Picasso.get().load(imgUrlEn).placeholder(
                                R.drawable.banner_default
                            ).into(binding.bannerImage)
                            binding.bannerImage.setOnClickListener {
                                openWebView(campaignForm!!.bn_click_url!!)
                            }
                            paramsSet = false
                        }
                    }
                    if (paramsSet) {
                        binding.bannerImage.visibility = View.GONE
                    }
                }
                Logger.info("modified fbForm : %s", campaignForm)
                if (campaignForm != null) {
                    if (campaignForm!!.clickUrl != null) {
                        // A changed click URL resets the force flag and is stored, so a new forced
                        // form opens once even if an older one was already forced.
                        if (campaignForm!!.clickUrl != UserPrefs.getFormLink(applicationContext)) {
                            UserPrefs.setForceLead(applicationContext,false)
                            UserPrefs.setFormLink(applicationContext,
                                campaignForm!!.clickUrl
                            )
                        }
                    }
                    // A forced form opens in the web view once per stored link, and later updates
                    // only log lead_gen. Unforced forms also log lead_gen.
                    if (campaignForm!!.force != null
                        && campaignForm!!.force!!) {
                        if (UserPrefs.isForceLead(applicationContext)) {
                            Logger.debug("Real DB ForceAlreadyshown")
                            AnalyticsLogger.logEvent(applicationContext, "lead_gen")
                        } else {
                            openWebView(campaignForm!!.clickUrl!!)
                            Logger.debug("force%s", campaignForm.toString())
                            UserPrefs.setForceLead(this@RentalHomeActivity,true)
                        }
                    } else {
                        AnalyticsLogger.logEvent(applicationContext, "lead_gen")
                    }
                    // The icon flag enables the form menu action; a later update without the flag
                    // leaves the action as it was.
                    if (campaignForm!!.icon != null
                        && campaignForm!!.icon!!) {
                        iconEnabled = true
                        invalidateOptionsMenu()
                    }
                } else {
                    Logger.debug("Real DB : false")
                    AnalyticsLogger.logEvent(applicationContext, "lead_gen")
                }
                // After each form update, the campaign view is refreshed and the onboarded flag is
                // stored, false when the form or its flag is missing.
                loadChannels()
                UserPrefs.setBurdwanOnboarded(
                    this@RentalHomeActivity,
                    (campaignForm != null
                            && campaignForm!!.isBurdwanOnboarded != null
                            && campaignForm!!.isBurdwanOnboarded!!
                            )
                )
            }
        }
        dbReference!!.addValueEventListener(activeListener!!)
    }


    private fun onFuelExpenseLoaded(fuelAndServicingExpense: FuelAndServicingExpense?) {

        Logger.info("FuelAndServicingExpense :%s", fuelAndServicingExpense.toString())

        val simhaTractor = selectedTractor
        if (simhaTractor != null) {
            if (simhaTractor.simha_tractor == null) {
                // The servicing count is read but not used
                if (fuelAndServicingExpense!!.fuelDbEntryCount == 0) {
                    fuelAndServicingExpense.servicingDbEntryCount
                }
            }
        }
    }


    fun setTabPosition(position: Int) {
        currentPage = position
    }

    /**
     * Shows the pending orders text for counts above zero; zero or null clears and hides it.
     */
    private fun updateNewOrdersBadge(newOrderCount: Int?) {
        if (newOrderCount != null && newOrderCount > 0) {
            binding.newOrdersBadge.text = getString(R.string.count_new_orders,newOrderCount)
            binding.newOrdersBadge.visibility = View.VISIBLE
        }

        else{
            binding.newOrdersBadge.text = ""
            binding.newOrdersBadge.visibility = View.GONE
        }
    }

    /**
     * Replaces the form directly; the next form listener update overwrites it.
     */
    fun setFormData(fbForm: FBForm?) {
        campaignForm = fbForm
    }

    /**
     * Copies patch tagging, wallet availability and wallet balance into AppConstants before
     * invalidateOptionsMenu, because onPrepareOptionsMenu reads the wallet fields. The balance is
     * truncated, so 123.9 shows as 123. A null value throws.
     */
    private fun onCampaignInfoLoaded(campaignInfo: CampaignInfo?) {

        AppConstants.notificationsEnabled = campaignInfo!!.data.isPatchTaggingEnabled
        AppConstants.locationEnabled = campaignInfo.data.isWalletAvailable
        areaValue =  campaignInfo.data.walletBalance
        AppConstants.pendingCount = areaValue.toInt()

        invalidateOptionsMenu()
        updateNotificationBadge()
        updateWhatsAppButton(binding.viewPagerTractors.currentItem)
    }

    private fun onSubscriptionClicked(v: View?) {
        startActivity(Intent(this, SubscriptionDetailsActivity::class.java))
    }

    fun refreshForms() {
        loadForms()
    }

    /**
     * Loading shows the progress dialog. On success, an empty list opens the gallery to create a
     * card, while a null or non-empty list shows the business card dialog unless it is already
     * added. An error only hides the loading dialog.
     */
    private fun onTipStateChanged(tipData: Resource<Any>) {
        when (tipData.status) {
            Resource.ResourceStatus.LOADING -> showLoading("Loading")
            Resource.ResourceStatus.SUCCESS -> {
                hideLoading()
                val businessCards = tipData.data as ArrayList<*>?
                if (businessCards != null && businessCards.isEmpty()) {
                    startActivity(Intent(this, GalleryBusinessCardActivity::class.java))

                } else {
                    if (infoDialog == null) {
                        infoDialog = BusinessCardFragment()
                    }
                    if (infoDialog != null && !infoDialog!!.isAdded) {
                        infoDialog?.show(
                            supportFragmentManager,
                            BusinessCardFragment::class.java.name
                        )
                    }
                }
            }
            Resource.ResourceStatus.ERROR -> hideLoading()
        }
    }

    fun refreshFormHandler() {
        loadFormHandler()
    }

    private fun onCorrectionStateChanged(response: Resource<CorrectionUpdates?>?) {

        // Only a successful response with data reaches showCorrectionUpdates, which sets the live
        // value back to null after showing, so this observer then receives null.
        if (response != null && response.status === Resource.ResourceStatus.SUCCESS) {

            val updates = response.data
            if (updates != null) {
                showCorrectionUpdates(updates)
            }
        }
    }

    fun setCampaignChannels(replacedInString:List<BaseCampaignChannel>) {
        campaignChannels = replacedInString
    }


    private fun onDataRefreshRequested() {
       showNotificationIndicator()
    }

    /**
     * Sets the flag without invalidating the menu, so the form action appears at the next menu
     * preparation.
     */
    fun setIconEnabled(available: Boolean) {
        iconEnabled = available
    }

    // ---- from RentalHomeActivity.7.kt



    internal fun animateFuelLevel(from: Float, to: Float, loop: Boolean) {
        // Equal endpoints skip the animation. With loop true, the gauge moves from one level to
        // the other in 1 s. With loop false, it sweeps 0 to 1 and back (1.5 s each way) whatever
        // from is, and the end listener then sets the target level.
        if (from != to) {
            val animator = if (loop) {
                ObjectAnimator.ofFloat(binding.layoutEngineAndDevice.fuelGauge, "fuelLevel", from, to).apply {
                    duration = 1000
                }
            } else {
                ObjectAnimator.ofFloat(binding.layoutEngineAndDevice.fuelGauge, "fuelLevel", 0f, 1f).apply {
                    duration = 1500
                    repeatCount = 1
                    repeatMode = ObjectAnimator.REVERSE
                }
            }
            animator.addListener(FuelAnimationEndListener(loop, this, to))
            animator.start()
        }
    }

    /**
     * Picks the alert icon or the plain notifications icon from the new_notification preference;
     * preferences must already be set by onCreate. Without a menu it only logs, and
     * onCreateOptionsMenu calls this again once the menu exists.
     */
    fun showNotificationIndicator() {
        //check that variable is not null bcoz null var will throw exception

        if (menu != null) {
            if (preferences!!.getBoolean("new_notification", false)) {
                runOnUiThread { setNotificationAlertIcon(this) }
            } else {
                runOnUiThread { setNotificationHomeIcon(this) }
            }
        } else Logger.info("Home screen menu is null [COLOR]")
    }

    /**
     * Does nothing without a selected tractor that has a device. It resets the fuel views, hides
     * them for a fuel mask of 0, and, when the JSON has a realtime object, updates fuel, speed and
     * the engine state. A JSONException inside that object, such as a missing timestamp, skips the
     * rest and leaves the initial-load flag as it was.
     */
    fun updateWithRealtimeData(json: JSONObject?) {

        val tractor = selectedTractor?.simha_tractor ?: return
        Logger.info(
            "[FIREBASE] Loading live data: %s, %d, %d",
            json,
            tractor.device_pk,
            tractor.getApp_mask_flags()!!.fuel,
        )


        Log.d(TAG, "updateWithRealtimeData: getDevice_pk " + tractor.device_pk + "\n" +
                " getFuel " + tractor.getApp_mask_flags()!!.fuel + "\n" +
                " JSONObject " + json)

        binding.layoutEngineAndDevice.offlineImage.visibility = View.GONE


        binding.layoutEngineAndDevice.fuelGauge.visibility = View.VISIBLE
        binding.layoutEngineAndDevice.fuelProgress.visibility = View.VISIBLE
        binding.layoutEngineAndDevice.tvFuelLevel.visibility = View.VISIBLE
        binding.layoutEngineAndDevice.fuelGaugeLayout.background = null

        if (tractor.getApp_mask_flags()!!.fuel==0){

            binding.layoutEngineAndDevice.fuelGaugeLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_fuel_gauge_not_supported)
            binding.layoutEngineAndDevice.fuelGauge.visibility = View.INVISIBLE
            binding.layoutEngineAndDevice.fuelProgress.visibility = View.INVISIBLE
            binding.layoutEngineAndDevice.tvFuelLevel.visibility =View.INVISIBLE
        }

        if (json != null) {
            if (json.has("realtime")) {
                try {
                    val data = json.getJSONObject("realtime")

                    // A realtime reading re-enables the refresh action that onOptionsItemSelected
                    // disabled.
                    if (menu != null) {
                        menu!!.findItem(R.id.action_refresh).isEnabled = true
                    }

                    val fuelLevel =
                        if (data.has("fuel_level_dashboard")) data.getDouble("fuel_level_dashboard")
                        else 500.0

                    updateFuelLevel(fuelLevel, selectedTractor!!.simha_tractor)

                    // time_stamp is used when present, otherwise sts; with neither, getString
                    // throws and the catch below ends the update.
                    val ts = if (data.has("time_stamp")) data.getString("time_stamp")
                    else data.getString("sts")

                    val diff = TimeUtils2.getTimeDifference(
                        UtilityFunctions.parseDateTime(ts),
                        UtilityFunctions.parseDateTime(UtilityFunctions.getCurrentUtcTimestamp()),
                        this
                    )

                    // status and speed accept Double or Int, and other types leave the defaults. A
                    // missing status stays -1.0, whose integer -1 has bit 0 set, so it is handled
                    // as engine on.
                    var status = -1.0
                    if (data.has("status")) {
                        val value = data.get("status")
                        when (value) {
                            is Double -> status = value
                            is Int -> status = value.toDouble()
                        }
                    }

                    var speed = 0.0
                    if (data.has("speed")) {
                        when (val value = data.get("speed")) {
                            is Double -> speed = value
                            is Int -> speed = value.toDouble()
                        }
                        viewModel.saveSpeed(selectedTractor!!.simha_tractor!!.device_pk, speed)
                    }

                    // Bit 0 of status is the engine flag: a status of 3 means on and 2 means off.
                    // An on reading older than 10 minutes, or an off reading older than 2 hours,
                    // counts as disconnected; for example, a tractor off for 90 minutes still
                    // shows engine off.
                    if ((status.toInt() and 0x1) == 1) {
                        Logger.info("CASE: Tractor ON")
                        Log.d(TAG, "updateWithRealtimeData: CASE: Tractor ON")

                        if (diff > 10 * 60 * 1000) {
                            Log.d(TAG, "updateTractorDeviceStatusDisconnected")
                            showDisconnectedState()
                        } else {

                            Log.d(TAG, "updateTractorDeviceStatusOn")
                            setEngineOnUi()
                        }
                    } else {
                        Logger.info("CASE: Tractor OFF")
                        Log.d(TAG, "updateWithRealtimeData: CASE: Tractor OFF")
                        if (diff > 2 * 60 * 60 * 1000) {
                            Log.d(TAG, "updateTractorDeviceStatusDisconnected")
                            showDisconnectedState()
                        } else {
                            Log.d(TAG, "updateTractorDeviceStatusOff")
                            setEngineOffUi()
                        }
                    }

                    // Clears the initial-load flag after any complete reading.
                    viewModel.isInitialLoad.value = false

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onSubmitOrder(item: OrderItem, notificationPk: String) {
        Logger.info("[INCOMING ORDER]: Accepted")
        // Accepting opens the accept dialog for the order and its notification, tagged with its
        // class name.
        val fragment: DialogFragment =
            app.orderdialog.AcceptOrderDialog.newInstance(item, notificationPk)
        val tag: String = fragment.javaClass.simpleName
        fragment.show(supportFragmentManager, tag)
    }

    // Requests the correction updates since the last check and stores the current time as the new check time
    fun fetchCorrectionUpdates() {
        // Reads the selected user's device id into AppConstants.lastPosition, then asks for
        // corrections since the stored timestamp, or since a fixed early default when none is
        // stored. The current time is saved right after the request is issued, not when it
        // succeeds.
        AppConstants.lastPosition = UserPreferences.getInstance(this).getInt("selected_user_simha_id", -1)
        var timestamp =
            preferences?.getString(
                "last_checked_correction_timestamp",
                "2000-01-01T12:15:47.470Z",
            )
        viewModel.fetchCorrectionUpdates(AppConstants.lastPosition.toLong(), timestamp.toString())
        //now add the current time as a timestamp in prefs
        val sdf =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH) // Note the single quotes around 'T' and 'Z'
        // 'Z' is a literal suffix in the pattern, so the formatter is set to GMT for the stored
        // text to be a UTC time.
        sdf.timeZone = TimeZone.getTimeZone("gmt")
        val nowAsISO = sdf.format(Date())
        preferences?.putString("last_checked_correction_timestamp", nowAsISO)
    }

    /**
     * Loads the stored login values and falls back to a default tractor when none is selected. It
     * then acts on a NOTIFICATION action: category 5 shows the order dialog, 8 a resolved-ticket
     * dialog, and 9 opens all trips with a correction update. Any other category shows the
     * notification popup.
     */
    fun handleIntentNotification() {
        initPreferences(preferences)

        // With no selected tractor (-1), the fallback reads cachedCounts under the first of
        // recentCampaignIds; a missing list, key or entry throws.
        if (AppConstants.defaultSpanCount == -1) {
            Logger.info("Selected Tractor -1")

            // Default position: 0
            AppConstants.defaultSpanCount = AppConstants.cachedCounts!![AppConstants.recentCampaignIds!![0]]!!
        }
        Logger.debug("Selected tractor is %s ", AppConstants.defaultSpanCount)

        //now get notification
        //e.g : action -> new notification
        if (intent != null && intent.hasExtra("ACTION")) {
            if (intent.getStringExtra("ACTION") == "NOTIFICATION") {
                when (intent.getStringExtra("CATEGORY")) {
                    "5" -> handleOrderNotification()

                    "8" -> {
                        val dialog = TicketResolvedDialog(
                            this,
                            getString(R.string.good_news),
                            intent.getStringExtra("MESSAGE")!!
                        )
                        dialog.show()
                    }

                    "9" -> {
                        // A correction notification becomes a one-entry CorrectionUpdates: device
                        // 12 and patch 5 give {"12": {"5": details}}, with rejected set to the
                        // opposite of accepted. DEVICE_ID defaults to 0, and the tractor lookup by
                        // that id must succeed.
                        val patchId = intent.getStringExtra("PATCH_ID")
                        val correctionAction = intent.getStringExtra("CORRECTION_ACTION")
                        val accepted = intent.getBooleanExtra("CORRECTION_ACCEPTED", false)
                        val rejected = !accepted
                        val simhaTractorId = intent.getIntExtra("DEVICE_ID", 0)
                        // Build CorrectionDetails
                        val details = CorrectionDetails(
                            accepted,
                            rejected,
                            "",
                            "",
                            correctionAction.toString()
                        )

                        // Build patch map
                        val patchDetailsMap = hashMapOf(patchId.toString() to details)
                        val tractorUpdatesMap = hashMapOf(
                            simhaTractorId.toString() to patchDetailsMap
                        )
                        val correctionUpdates = CorrectionUpdates(tractorUpdatesMap)
                        // → Navigate to AllTripsActivity

                        val intent = Intent(this@RentalHomeActivity, AllTripsActivity::class.java)
                        // Put tractor ID extra (using simhaTractorId)
                        intent.putExtra("simha_tractor_id", simhaTractorId)
                        val tractor = UtilityFunctions.findTractorByDevicePk(simhaTractorId, this)
                        intent.putExtra("intent_simha_tractor_id", tractor!!.id)
                        intent.putExtra("intent_correction_updates", correctionUpdates)
                        intent.putExtra("intent_is_correction_updates", true)
                        this@RentalHomeActivity.startActivity(intent)

                    }

                    else -> showNotificationPopup()
                }
            }
        }
        Logger.debug(
            "initNotificationCardShow Selected Tractor is %s",
            AppConstants.defaultSpanCount,
        )
    }

    /**
     * Loads the business cards for the selected user; the result arrives in onTipStateChanged.
     */
    fun showBusinessCard() {
        businessCardViewModel.loadBusinessCards(AppConstants.selectedIndex)
    }

    /**
     * Opens tracking for the selected tractor when the view model reports a device; the assertions
     * rely on that flag matching selectedTractor.
     */
    fun openRealtimeIfReady() {
        if (viewModel.hasSimhaTractor.value == true) {
            val tractor = selectedTractor!!.simha_tractor!!
            startActivityWithTractorId(RealtimeActivity::class.java, tractor.device_pk)
        }
    }

    override fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun openTripsIfReady() {
        if (viewModel.hasSimhaTractor.value == true) {
            val tractor = selectedTractor!!.simha_tractor!!
            startActivityWithTractorId(TripsActivity::class.java, tractor.device_pk)
        }
    }

    /**
     * With the flag on for the selected device (-1 when there is none), the security button
     * replaces the accounts button, and the accounting tip and tag appear. The security dot is
     * hidden once the tip dismiss count passes 15 or a settlement request is overdue. Without the
     * flag, the accounting layout returns.
     */
    fun updateAccountingTip() {

        val device_pk = selectedTractor?.simha_tractor?.device_pk ?: -1

        // 32 is the feature flag checked for the security/accounting mode
        if (RentalFeatureUtil.isRentalFeatureEnabledForId(device_pk, this, 32)) {
            binding.btnAccounts.gone()
            binding.btnSecurity.visible()
            binding.ivSecurityDot.visible()
            binding.acountingTip.root.visible()
            binding.acountingTip.ivTip.gone()
            binding.acountingTip.tvTip.text = getString(R.string.use_accounting_to_save_more)


            binding.layoutEngineAndDevice.iv4gTag.visible()
            binding.acountingTip.root.setOnClickListener { onExpensesCardClick(it) }

            binding.btnSecurity.setOnClickListener { onSecurityClick(it) }

            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            if (accountingTipDismissCount > 15 ||
                overdueSettlementRequests > 0
            ) {
                binding.ivSecurityDot.gone()
            }
        } else {
            binding.layoutEngineAndDevice.iv4gTag.gone()

            binding.btnAccounts.visible()
            binding.btnSecurity.gone()
            binding.ivSecurityDot.gone()
            binding.acountingTip.root.gone()
        }
    }

    /**
     * Finishes the gauge after animateFuelLevel. On end, posted to the UI thread, it sets the
     * target level; a looping move to 0 leaves the level where the animation left it. It then
     * redraws the gauge's parent and copies the level into the progress bar. A cancel sets the
     * target level at once.
     */
    private class FuelAnimationEndListener(
        private val loop: Boolean,
        private val activity: RentalHomeActivity,
        private val newLevel: Float

    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            activity.runOnUiThread {
                if (!loop) {
                    activity.binding.layoutEngineAndDevice.fuelGauge.fuelLevel =  newLevel;
                } else {
                    if (newLevel == 0.0f) {
                        activity.binding.layoutEngineAndDevice.fuelGauge.fuelLevel
                    } else {
                        activity.binding.layoutEngineAndDevice.fuelGauge.fuelLevel = newLevel;
                    }
                }
                (activity.binding.layoutEngineAndDevice.fuelGauge.parent  as? View)?.invalidate();
                // The progress bar mirrors the gauge level (0 to 1) as a percentage.
                activity.binding.layoutEngineAndDevice.fuelProgress.progress = (activity.binding.layoutEngineAndDevice.fuelGauge.fuelLevel * 100).toInt();
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            activity.binding.layoutEngineAndDevice.fuelGauge.fuelLevel =  newLevel;
            (activity.binding.layoutEngineAndDevice.fuelGauge.parent  as? View)?.invalidate();
            activity.binding.layoutEngineAndDevice.fuelProgress.progress =  (activity.binding.layoutEngineAndDevice.fuelGauge.fuelLevel * 100).toInt();
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }
    // ---- from RentalHomeActivity.8.kt

    // endregion

    // Shows the correction dialog when the updates contain the currently selected tractor
    fun showCorrectionUpdates(correctionUpdates: CorrectionUpdates) {
        Timber.d(" Tractor id :   " + AppConstants.currentTractor?.simha_tractor?.device_pk)
        // Compares the update's keys with the device id of AppConstants.currentTractor, not
        // selectedTractor. After showing, the live value is cleared so that the page listener and
        // the observer do not show the same update again.
        if (correctionUpdates.details?.containsKey(AppConstants.currentTractor?.simha_tractor?.device_pk.toString()) == true) {
            correctionDialog = CorrectionDialogFragment.newInstance(correctionUpdates)
            if (correctionDialog?.isAdded == false) {
                correctionDialog?.show(supportFragmentManager, CorrectionDialogFragment::class.java.name)
                viewModel.correctionUpdatesLive.value = null
            }
        }
    }

    /**
     * When the connection returns, the no-internet bar hides and, for a tractor with a device, a
     * resync runs 2 seconds later. Losing the connection shows the bar.
     */
    override fun networkStateChanged(isConnected: Boolean) {
        Timber.i("networkStateChanged() called with: isConnected = [$isConnected]")
        isNetworkConnected = isConnected
        if (isConnected) {
            binding.layoutNoInternet.root.visibility = View.GONE
            if (selectedTractor?.simha_tractor != null) {
                Handler().postDelayed({ onNetworkRestored() }, 2000L)
            }
        } else {
            binding.layoutNoInternet.root.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, including the web view's request code 99, is handed to the SDK's in-app
        // update handler.
        CointechSdk.inAppUpdateOnActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back does not close the screen directly; the SDK's exit dialog is shown with the
        // live_tabs channels instead.
        CointechSdk.exitDialog(this, campaignChannels)
    }

    /**
     * Explains the refused camera permission: the grant button either opens the app settings or
     * asks again, and the close button dismisses. The dialog is kept in alertDialog so that
     * openUpiScanner can dismiss it.
     */
    fun showPermissionDialog() {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder(this, R.style.PermissionDialogStyle)
        } else {
            AlertDialog.Builder(this)
        }

        builder.setTitle(getString(R.string.grant_permissions_splash))
            .setMessage(getString(R.string.permission_denied_snackbar))
            .setPositiveButton(R.string.grant) { dialog, which -> onCameraPermissionDialogClick(dialog, which) }
            .setNegativeButton(R.string.close) { dialog, which -> onDialogDismissClick(dialog, which) }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setCancelable(false)

        alertDialog = builder.show()
    }

    /**
     * Order matters here. The static preferences load before the binding, and the binding and view
     * model before initViews. initViews fills tractorList before the title and the pager listener
     * read it. handleIntentNotification needs preferences, and setupCropsList runs before
     * attachCampaignListeners because that listener writes to the crops adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        Log.e(TAG, "start Rental Home activity")
        NotificationPermissionHelper.showNotificationPrompt(this)
        CleverTapHelper.refreshPushToken(this)
        title = getString(R.string.title_home)
        val user_id: String = AppConstants.selectedIndex.toString()
        CointechSdk.userID = user_id
        val selectedLanguage = LocaleHelper.getSavedLanguage(this)
        CointechSdk.checkAppUpdate(this, this, selectedLanguage!!)
        preferences = UserPreferences.getInstance(this)
        preferences!!.getInt("start_view_count", 0)

        // The open counter is read and stored plus one on every creation, including recreation
        // after a configuration change.
        dismissCount = preferences!!.getInt("home_screen_open_count", 0)

        preferences!!.putInt("home_screen_open_count", dismissCount + 1)
        securityScreenOpenCount = preferences!!.getInt("security_screen_open_count", 0)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rental_home)
        binding.lifecycleOwner = this
        showTanzaniaLayout()

        // region ViewModel Setup
        viewModel = ViewModelProvider(this).get<RentalViewModel>(RentalViewModel::class.java)
        viewModel.startLocationService()
        viewModel.fetchEventTypes()


        binding.viewModel = viewModel
        binding.setHasDeviceLink(hasDeviceLink)

        binding.layoutHomeContent.setViewModel(viewModel)
        binding.layoutHomeContent.setHasDeviceLink(hasDeviceLink)
        // endregion

        initViews()
        checkAppVersionUpdate()
        refreshCallback = object : HomeActivity.NotificationListener {
            override fun onNotificationReceived() {
                onDataRefreshRequested()
            }
        }
        handleIntentNotification()
        setupCropsList()

        Log.d(TAG, "onCreate: isInternetAvailable " + NetworkUtils.isInternetAvailable())
        setupClickListeners()
        // When either showTutorial or firstLaunch was set by saveUserPrefs, the dealer implement
        // and order cards show with the view implements title; otherwise they are hidden.
        val renderInlineEnhancements = !(AppConstants.showTutorial || AppConstants.firstLaunch)
        if (renderInlineEnhancements) {
            binding.clDealerImplementNavigator.gone()
            binding.clOrderNavigator.gone()
            binding.tvImplementNavigatorTitle.setText(getString(R.string.implement_navigator_title))
        } else {
            binding.clDealerImplementNavigator.visible()
            binding.clOrderNavigator.visible()
            binding.tvImplementNavigatorTitle.setText(getString(R.string.view_implements))
        }
        startLoggingIfRequested()
        AnalyticsLogger.logUserProperties(this)
        scheduleSessionTimeWorker()
        // A forced sync on each creation; onResume syncs only when the interval has passed.
        syncLogsIfDue(true)

        val mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                // Sends the admin area from the address lookup, then stores the first geocoded
                // locality as the user's village (empty when there is none), both in preferences
                // and in AppConstants.selectedLanguage. Any exception, including a null address,
                // is caught and printed.
                private fun updateVillage(location: Location?) {
                    if (location != null) {
                        try {
                            val lat = location.latitude
                            val long = location.longitude

                            val address = UtilityFunctions.getAddress(this@RentalHomeActivity, lat, long)
                            viewModel.sendAdminArea(address!!)
                            val geocoder = Geocoder(this@RentalHomeActivity, Locale.ENGLISH)

                            // Geocoder does a blocking lookup (so this runs on its own thread) and
                            // returns at most one result here; an empty result leaves the village
                            // as an empty string rather than failing.
                            val addresses = geocoder.getFromLocation(lat, long, 1)
                            val userPreferences = UserPreferences.getInstance(this@RentalHomeActivity)
                            Timber.d("Village fetched")
                            val village = addresses?.getOrNull(0)?.locality ?: ""
                            userPreferences.putString("user_village", village)
                            AppConstants.selectedLanguage = village
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onConnected(bundle: Bundle?) {
                    // Only the last known location is used, which can be null on a fresh device;
                    // updateVillage ignores null. Its lookups block, so it runs off the main thread.
                    LocationServices.getFusedLocationProviderClient(this@RentalHomeActivity)
                        .lastLocation
                        .addOnSuccessListener(this@RentalHomeActivity) { Thread { updateVillage(it) }.start() }
                }

                override fun onConnectionSuspended(i: Int) {}
            })
            .addOnConnectionFailedListener { this.handleConnectionResult(it) }
            .addApi(LocationServices.API)
            .build()
        mGoogleApiClient.connect()
        googleApiClient = mGoogleApiClient

        LocationServices.getFusedLocationProviderClient(this)


        // tractorList is set by setupObservers inside initViews, and the indicator starts at page
        // 1, for example 1/3.
        binding.tvPageIndicator.setText("1/" +tractorList?.size)
        binding.tvTractorName.setText(tractorList!![0].tractorMakeModel)

        binding.viewPagerTractors.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Selecting a page sends that tractor to the view model, whose LiveData calls
            // onSelectedTractorChanged. That call moves the pager to the same page, which does not
            // fire this again. A pending correction update is offered for the new tractor.
            override fun onPageSelected(position: Int) {
                binding.tvPageIndicator.text = "${position + 1}/${tractorList?.size}"

                viewModel.selectTractor(tractorList!![position])
                setSelectedPosition( position)
                if (position != 0) {
                    setRefreshing(true)
                }
                // While the refreshing flag is set, each page selection also stores tab position
                // 5, raises the loading flag and rebuilds the subscription banner.
                if (isRefreshing) {
                    setTabPosition(5)
                    setLoading(true)
                    updateSubscriptionBanner()
                }
                binding.tvTractorName.setText(tractorList!![position].tractorMakeModel)
                viewModel.correctionUpdatesLive.value?.data?.let {
                    showCorrectionUpdates(
                         it
                    )
                }
                Timber.d("")
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The campaign listeners start after the crops adapter exists; onDestroy removes them.
        attachCampaignListeners()
        binding.layoutNoInternet.toggleDescription.setOnClickListener { view -> toggleNoInternetDescription(view) }


        fetchRemoteConfig()

        binding.layoutHomeContent.contentContainer.setVisibility(View.VISIBLE)
        Log.e(TAG, "FCM RentalHomeoncreate" + getIntent())

        // handleIntentNotification has already handled the ACTION extra; this handles the screen
        // routing and the recharge success flag of the same intent.
        handleIntent(intent)
        updateSubscriptionBanner()
        FirebaseCrashlytics.getInstance().setUserId(AppConstants.userPhone)
        fetchCorrectionUpdates()
    }

    override fun onPlayerReady(
        youTubePlayer: YouTubePlayer,
        videoId: String?
    ) {
        // Both the player and the video id are asserted non-null; playback starts at 0
        // seconds.
        youTubePlayer!!.loadVideo(videoId!!, 0.0f)
    }

    /**
     * Stores the menu so that other methods can change its items, then sets the notification icon
     * now that the menu exists.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_home_screen, menu)
        showNotificationIndicator()
        resetState()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        CointechSdk.inAppUpdateOnDestroy()
        // The campaign listeners added in onCreate stop with the screen.
        campaignValueListener?.let { CointechSdk.baseDb?.child("live_campaigns")?.child(AppConstants.userId.toString())?.removeEventListener(it) }
        coinValueListener?.let { CointechSdk.baseDb?.child("live_tabs")?.child(AppConstants.userId.toString())?.removeEventListener(it) }
        // The badge's glow stops with the screen.
        glowAnimator?.run { removeAllListeners(); cancel() }
        // The location client connected in onCreate is released with the screen.
        googleApiClient?.disconnect()
        pendingRunnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * Call dials the stored support number, with a fixed fallback number. Notifications opens its
     * screen. Refresh resyncs the selected device with the extra true argument and disables itself
     * until the next realtime reading re-enables it. Settings is refused with a message for demo
     * users.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.action_call -> {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.setData(
                    Uri.parse(
                        "tel:" +
                                PreferenceManager.getDefaultSharedPreferences(this)
                                    .getString("support_number", "5550000000")
                    )
                )
                startActivity(callIntent)
            }

            R.id.action_notifications -> {
                val intent = Intent(this, NotificationActivity::class.java)
                startActivity(intent)
                AnalyticsLogger.logEventWithUserId(this, "app_notifications")
            }

            R.id.action_refresh -> {
                // selectedTractor is asserted, so a refresh before any selection throws; the item
                // is disabled even when the tractor has no device.
                if (selectedTractor!!.simha_tractor != null) {
                    viewModel.syncFirebaseDataFromBackend2(
                        selectedTractor!!.simha_tractor!!.device_pk,
                        true
                    )
                    Toast.makeText(this, "loading data", Toast.LENGTH_SHORT).show()
                }
                item.isEnabled = false
            }

            R.id.action_settings_screen -> {
                val sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)
                Timber.d(
                    "Boolean value for demo user %s",
                    sharedPreferences.getBoolean("com.caltalio.traclytics.DEMO_USER", false).toString()
                )
                if (sharedPreferences.getBoolean("com.caltalio.traclytics.DEMO_USER", false)) {
                    UiUtils.showMessage(
                        findViewById(android.R.id.content),
                        getString(R.string.demo_feature_missing),
                        false
                    )
                } else {
                    val intent = Intent(this, SettingsActivity::class.java)
                    startActivity(intent)
                    AnalyticsLogger.logEventWithUserId(this, "app_settings")
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }



    override fun onPause() {
        super.onPause()
        viewModel.detachFirebaseListener()
        removeTractorListener()
    }
    // ---- from RentalHomeActivity.9.kt



    private fun colorForFuelLevel(value: Double): String {
        return when {
            value < 10 -> "#BF2025"    // Red
            (value / 55 * 100) <= 25 -> "#FCAB52" // Orange
            (value / 55 * 100) <= 50 -> "#F9A825" // Yellow
            (value / 55 * 100) <= 75 -> "#827717" // Olive
            else                  -> "#33691E"    // Dark green
        }
    }


    /**
     * Reveals the form action when iconEnabled is set, and the wallet action, labelled with the
     * truncated wallet balance, when AppConstants.locationEnabled holds wallet availability. Both
     * items need an action view. Returning true keeps the menu shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        Logger.debug("FbForm menu %s", iconEnabled)
        if (iconEnabled) {
            val formStayMenu = menu.findItem(R.id.action_form)
            val formActionView = formStayMenu.actionView!!
            formStayMenu.isVisible = true
            formActionView.setOnClickListener { openCampaignForm() }

        }
        if (AppConstants.locationEnabled) {
            val walletStayMenu = menu.findItem(R.id.action_wallet)
            val walletActionView = walletStayMenu.actionView!!
            walletStayMenu.isVisible = true
            walletStayMenu.actionView!!.findViewById<TextView>(R.id.btn_wallet).apply {
                text = AppConstants.pendingCount.toString()
            }
            walletActionView.setOnClickListener { openCoinWallet() }

        }
        return true
    }

    /**
     * Restarts the realtime feed for the selected device under the TAG key, reloads pulsing orders
     * and the app version, and syncs only when due. It also attaches the form listener that
     * onPause removes.
     */
    override fun onResume() {
        super.onResume()
        selectedTractor?.simha_tractor?.let { tractor ->
            viewModel.detachFirebaseListener()
            viewModel.startListening(tractor, TAG)
        }

        AppConstants.lastShownDate = null
        showNotificationIndicator()
        viewModel.fetchPulsingOrders()
        viewModel.checkAppVersion()
        syncLogsIfDue(false)

        startFormMenuListener()

        updateSubscriptionBanner()

        CointechSdk.inAppUpdateOnResume()
    }

    override fun onCloseRequested(dialog: YoutubeDialogFragment) {
        dialog!!.dismiss()
    }

    override fun onVideoClick(youTubePlayerView: YouTubePlayerView) {
    }

    fun resetState() {
    }

    private fun applyColorRes(@ColorRes colorRes: Int) {
    }

    /**
     * Shows the info layout in a dialog whose close icon dismisses it.
     */
    fun showLastSeenDialog(view: View?) {
        val layoutInflater = LayoutInflater.from(this)
        val dialogView = layoutInflater.inflate(R.layout.dialog_info, null)
        val builder = AlertDialog.Builder(this)
        val alertDialog = builder.create()
        alertDialog.setView(dialogView)
        val ivClose = dialogView.findViewById<View>(R.id.iv_close)
        ivClose.setOnClickListener(DismissOnClickListener(alertDialog))
        alertDialog.show()
    }

    /**
     * Any previous progress dialog is dismissed first, so only the newest one is tracked.
     */
    override fun showLoading(message: String) {
        hideLoading()
        loadingDialog = UiUtils.createProgressDialog(message, this)
        loadingDialog!!.show()
    }

    class DismissOnClickListener(private val alertDialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            alertDialog.dismiss()
        }
    }


    /**
     * Starts from a hidden banner. Flag 0 or no device leaves it hidden, and flag 1 shows the days
     * left. Flags 2 and 5 or more keep that banner, and flags 3 and 4 also open the recharge
     * dialog. Negative flags hide it again.
     */
    fun updateSubscriptionBanner() {
        binding.tvSubscriptionExpiry.text = ""
        binding.subscriptionBanner.visibility = View.GONE

        if (selectedTractor?.simha_tractor == null) return
        val tractor = selectedTractor!!.simha_tractor
        if (tractor!!.subscriptionFlag == 0) return

        Logger.debug("Subscription due date %s and flag is %s", tractor.subscription_due_date, tractor.subscriptionFlag)
        val days = TimeUtils2.getDaysFromToday(tractor.subscription_due_date)
        binding.tvSubscriptionExpiry.text = String.format(getString(R.string.smart_kit_expires), days)
        binding.subscriptionBanner.visibility = View.VISIBLE
        binding.btnSubscription.setOnClickListener { onSubscriptionClicked(it) }

        if (tractor.subscriptionFlag != 1) {
            if (tractor.subscriptionFlag > 1) {
                // Only flags 3 and 4 open the recharge dialog; other higher flags keep the banner as is
                if (tractor.subscriptionFlag != 3 && tractor.subscriptionFlag != 4) {
                    return
                }

                // Don't open a second dialog while the previous one is still showing
                if (activeDialog != null && activeDialog?.dialog?.isShowing == true && !activeDialog?.isRemoving!!) return

                // A new recharge dialog is built from the device's due date, flag, ids, make,
                // model, name and image each time none is showing.
                activeDialog = RechargeDialogFragment.newInstance(
                    tractor.subscription_due_date, tractor.subscriptionFlag, tractor.device_pk.toLong(), tractor.model, tractor.make, tractor.name, tractor.id.toLong(), tractor.tractor_img_url
                )
                activeDialog!!.show(supportFragmentManager, activeDialog!!::class.java.simpleName)
            } else {
                binding.tvSubscriptionExpiry.text = ""
                binding.subscriptionBanner.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the animated success dialog; handleIntent calls this when the launch intent carries
     * should_show_success_dialog.
     */
    override fun onRechargeSuccess() {
        val dialog = AnimatedDialogFragment()
        dialog.show(supportFragmentManager, AnimatedDialogFragment::class.java.name)
    }

    /**
     * Logging work is scheduled unless the launch intent sets startService to false; the extra
     * defaults to true.
     */
    fun startLoggingIfRequested() {
        val startLogging = intent.getBooleanExtra("startService", true)
        if (startLogging) {
            Logger.info("Will start Logging Service")
            scheduleLoggingWork(applicationContext)
        } else {
            Logger.info("Will not start Logging Service")
        }
    }

    // ---- members the pieces call and none of them defined

    private var accountingTipDismissCount = 0
    /**
     * This counter and the dismiss count above start at 0 and gate the security dot in
     * updateAccountingTip.
     */
    private var overdueSettlementRequests = 0

    // Runs once from onCreate, before the tractor list is read: wires the view model and the
    // campaign views.
    private fun initViews() {
        // Observers come first, since setupObservers also loads the tractor list and the pager
        // adapter. The campaign views then start hidden or empty until the listeners fill their
        // lists.
        setupObservers()
        setupFloatingView()
        setupInAppDialog()
        updateCampaignVisibility()
    }

    /**
     * Passes the static preferences to saveUserPrefs, which throws if onCreate has not set them
     * yet.
     */
    private fun initPreferences(prefs: UserPreferences?) {
        saveUserPrefs(prefs)
    }

    /**
     * A private preferences file separate from the default one and from UserPreferences; the form
     * listener reads user_name and curr_usr_id from it.
     */
    private fun getPrefs(): SharedPreferences? {
        return getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE)
    }

    private fun populateCropsList() {
        addCropsToAdapter()
    }

    /**
     * Only sets isLoading; the campaign listener passes false.
     */
    private fun updateNetworkStatus(loading: Boolean) {
        setLoading(loading)
    }

    /**
     * refreshForms lands here and rebuilds the in-app dialog from coinChannels.
     */
    private fun loadForms() {
        setupInAppDialog()
    }

    /**
     * refreshFormHandler lands here and rebuilds the floating view from fabDialogChannels.
     */
    private fun loadFormHandler() {
        setupFloatingView()
    }

    /**
     * refreshHomeData and loadChannels both rebuild the campaign view, from the live_tabs listener
     * and the form listener respectively.
     */
    private fun refreshHomeData() {
        updateCampaignVisibility()
    }

    private fun loadChannels() {
        updateCampaignVisibility()
    }

    private fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    private fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    private fun setSelectedPosition(position: Int) {
        selectedTractorIndex = position
    }

    private fun refreshData() {
        refreshSelectedTractor()
    }

    private fun onNetworkRestored() {
        refreshSelectedTractor()
    }

    private fun handleConnectionResult(result: ConnectionResult) {
        Timber.d("Location client connection failed: %s", result.errorMessage)
    }

    /**
     * Asks again for the camera permission when the system still offers a rationale.
     */
    private fun handleCameraAction() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
    }

    // The UPI page scans with the camera, so it is opened once the camera permission is held.
    private fun openCamera() {
        openUpiWebView()
    }

    private fun stopAnimation() {
        binding.deviceStatus.statusActionButton.clearAnimation()
    }

    // Weather, mandi, diagnostics and the farmer id are served as campaign channels of that type;
    // the SDK opens them.
    private fun openChannelOfType(type: String) {
        // Takes the first channel whose type matches case-insensitively; if none matches, nothing
        // happens.
        val channel = campaignChannels.firstOrNull { it.type.equals(type, ignoreCase = true) } ?: return
        handleCampaignClick(channel)
    }

    private fun showWeatherActivity() {
        openChannelOfType("weather")
    }

    private fun showMandiActivity() {
        openChannelOfType("mandi")
    }

    private fun showDiagnosticActivity() {
        openChannelOfType("diagnostic")
    }

    private fun clickWeatherAlertBtn() {
        openChannelOfType("weather_alert")
    }

    private fun showGetFarmerId() {
        openChannelOfType("farmer_id")
    }

    /**
     * Opens a chat with the stored support phone and last work date, passing empty text when
     * either is unset, and logs the click.
     */
    private fun clickSimhaWhatsApp() {
        WhatsAppShareHelper.openWhatsAppChat(this, dialogListener.getCustomerSupportPhone() ?: "", dialogListener.getLastWorkDate() ?: "")
        AnalyticsLogger.logEvent(this, "app_whatsapp")
    }
}
