package com.caltalio.krishe.rental.features.rental_home.ui

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.work.WorkManager

import app.question.dialog.FuelQuestionDialog
import app.question.dialog.HelpConfirmationDialog
import app.question.dialog.HelpDialog
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.CropsAdapter
import com.caltalio.android.sdk.cointech.helper.CropChannelClickListener
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.Utilities.TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.businessCards.BusinessCardViewModel
import com.caltalio.krishe.rental.features.home.ui.HomeActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.caltalio.krishe.rental.features.realtime.ui.RealtimeActivity
import com.caltalio.krishe.rental.features.trips.ui.models.EventTypes
import com.caltalio.krishe.rental.features.web_view.ui.WebViewActivity
import com.caltalio.krishe.rental.models.FBForm
import com.caltalio.krishe.rental.models.Questions
import com.firebase.jobdispatcher.e_2
import com.google.firebase.database.b_2
import com.krishe.rentalpartner.R

import app.databinding.ActivityHomeBinding
import app.cards.BusinessCardFragment
import common.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.UserPreferences
import app.correction.CorrectionDialogFragment
import app.correction.RechargeDialogFragment
import app.dialogs.OrderDetailsDialog
import app.dialogs.YoutubeDialog2
import location.LocationProvider
import listeners.CampaignClickListener
import listeners.QuestionClickListener
import listeners.TicketDialogListener
import logging.Logger

import java.util.ArrayList
import java.util.Locale

class RentalHomeActivity: RentalHomeActivityBase(), YoutubeDialog2.PlayerListener,
    OrderDetailsDialog.OrderActionListener, RechargeDialogFragment.Callbacks {

    private lateinit var binding: ActivityHomeBinding
    lateinit var workManager: WorkManager
    private lateinit var viewModel: RentalHomeViewModel
    /**
     * Bound to the main looper so posted refresh work can touch views.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var selectedTractorId : Int? = null
    private var selectedTractorIndex = 0
    private lateinit var tractorList: List<RentalTractor>
    private var tractorCount = 0
    private var tractorRefreshJob: Runnable? = null
    private var isRefreshing = false
    private var isDataReceived = false

    private val businessCardViewModel: BusinessCardViewModel by viewModels()
    private val cacheKey: String = "screen-home"

    private var isNetworkConnected: Boolean = false
    private var hasDeviceLink: Boolean = false

    private var isLoading: Boolean = false
    private var loadingDialog: AlertDialog? = null
    private var isBindingReady = false

    private var iconEnabled: Boolean = false

    private var alertDialog: AlertDialog? = null
    private var deviceStatusMessage: String? = null

    private var disconnectedStatusColor: Int? = null

    private var menu: Menu? = null

    private var selectedTractor: RentalTractor? = null

    private var lastFuelLevel = 0.0

    private var rechargeDialogFragment: RechargeDialogFragment? = null
    private var businessCardFragment: BusinessCardFragment? = null
    private var correctionDialogFragment: CorrectionDialogFragment? = null
    private var locationProvider: LocationProvider? = null

    private lateinit var homeCampaign: BaseCampaignChannel
    private var campaignForm: FBForm? = null
    private var campaignListener: DataListener<BaseCampaignChannel>? = null
    private var coinListener: DataListener<BaseCampaignChannel>? = null
    private var dbReference: b_2? = null
    private var campaignChannels: List<BaseCampaignChannel> = ArrayList()
    private var screenName = "home_screen"
    private val allChannels: MutableList<BaseCampaignChannel> = ArrayList()

    private val campaignChannels2: MutableList<BaseCampaignChannel> = ArrayList()
    private val campaignChannels3: MutableList<BaseCampaignChannel> = ArrayList()
    private val coinChannels: MutableList<BaseCampaignChannel> = ArrayList()

    //crop
    private var cropsAdapter: CropsAdapter? = null
    private val cropClickListener = object : CropChannelClickListener {
        override fun onCoinChannelClick(channel: BaseCampaignChannel) {
            showCampaignChannel(this@RentalHomeActivity, channel)
        }
    }

    companion object {
        private var sTicketDialogCache: e_2? = null
        private var preferences: UserPreferences? = null
        private var sPendingRequestCount = 0
        private var notificationListener: HomeActivity.NotificationListener? = null
        private var dismissCount = 0
        private val TAG = "RentalHomeActivity"

        private var eventTypeData: MutableList<EventTypes.Data> = ArrayList()
        private val CAMERA_REQUEST_CODE = 1
        /**
         * Interval for the periodic tractor refresh, in milliseconds.
         */
        private val REFRESH_INTERVAL_MS = 60000L // 60 seconds
    }

    private val campaignClickListener = CampaignClickListener { channel ->
        onCampaignChannelClick(this, channel)
    }

    private val ticketListener: TicketDialogListener = object : TicketDialogListener {
        override fun onSubmit(dialog: DialogInterface?, details: TicketDetails?) {
            // Requires a selected tractor with simha_tractor set; otherwise the !! throws before
            // the dialog is dismissed.
            viewModel.raiseTicket(selectedTractor!!.simha_tractor!!.device_pk, details)
            dialog!!.dismiss()
        }

        override fun onCancel(dialog: DialogInterface?) {
            dialog!!.dismiss()
        }
    }

    // Expands or collapses the no-internet description and rotates the toggle arrow.
    private fun toggleNoInternetDescription(v: View) {
        if (binding.noInternetLayout.tvNoInternetDesc.visibility == View.VISIBLE) {
            binding.noInternetLayout.tvNoInternetDesc.visibility = View.GONE
            UiUtils.setExpanded(binding.noInternetLayout.tvNoInternetDesc, false)
            v.rotation = 0f
        } else {
            binding.noInternetLayout.tvNoInternetDesc.visibility = View.VISIBLE
            UiUtils.setExpanded(binding.noInternetLayout.tvNoInternetDesc, true)
            v.rotation = 180f
        }
    }

    private fun openCampaignForm() {
        AnalyticsLogger.logEvent(applicationContext, "campaign_coin")
        val intent = Intent(this, WebViewActivity::class.java)
        // Requires campaignForm to be set before this is called. The result comes back under
        // request code 99.
        intent.putExtra("WebViewActivity.open_url", campaignForm!!.clickUrl)
        startActivityForResult(intent, 99)
    }

    private fun showTanzaniaLayout(){
        // This literal is fixed, so the check is decided by the string alone and never by the
        // running build. When it matches, the made-in-Tanzania footer replaces the made-in-India
        // one.
        if("com.krishe.rentalpartner".contains("tanzania")) this@RentalHomeActivity.apply {
            binding.layoutMadeInIndia.root.gone()
            binding.layoutMadeInTanzania.root.visible()
        }
    }

    private fun openCoinWallet() {
        AnalyticsLogger.logEvent(applicationContext, "campaign_coin")
        openWalletRewards()
    }

    private fun addCropsToAdapter() {
        // Throws if cropsAdapter has not been created while channels exist. An empty list is
        // skipped so the adapter is left unchanged.
        if (allChannels.isNotEmpty()) cropsAdapter!!.addList(allChannels)
    }

    // Dismisses the dialog and moves the pager to the next page, wrapping to the first one.
    private fun dismissAndShowNextPage(dialogFragment: RechargeDialogFragment) {
        dialogFragment.dismiss()
        val nextItem = binding.viewPager.currentItem + 1
        val count = binding.viewPager.adapter?.count
        // Throws NullPointerException when the pager has no adapter, because count is
        // force-unwrapped. With 3 pages and the current item 2, nextItem is 3, which is not below
        // 3, so the pager wraps back to page 0.
        if (nextItem < count!!) {
            binding.viewPager.setCurrentItem(nextItem, true)
        } else {
            binding.viewPager.setCurrentItem(0, true)
        }
    }

    private fun showFuelLevel(fuelLevel: Double) {
        // The raw level is truncated to Int and passed with the tractor's fuel mask and range
        // parameters. Every one of these must be non-null or this call throws.
        val fl = RealtimeActivity.getFuelToDisplay(
            fuelLevel.toInt(),
            selectedTractor!!.simha_tractor!!.app_mask_flags!!.fuel,
            selectedTractor!!.simha_tractor!!.fuel_range_params!!.start_fuel.toInt(),
            selectedTractor!!.simha_tractor!!.fuel_range_params!!.end_fuel.toInt(),
            selectedTractor!!.simha_tractor!!.fuel_range_params!!.fuel_accuracy.toInt()
        )
        val textColor = colorForFuelLevel(fuelLevel)
        Logger.log("Text color for fuel is %s", textColor)
        // The fuel string is HTML markup, so it needs an HTML-aware setter to render the bold
        // colored value.
        val fuelString =
            "<b><font color=$textColor>$fl </font></b> ${getString(R.string.litres)}"
        Logger.log("Fuel to display %s", fuelString)

    }

    private fun showEngineStatusDialog() {
        // Without a connection no dialog is opened and only a toast is shown, so no ticket can be
        // started offline.
        if(isNetworkConnected) {
            // The question set depends on the fuel mask flag: 0 selects the engine status
            // questions and any other value selects the engine issue questions.
            val questions: List<Questions> =
                if (selectedTractor!!.simha_tractor!!.app_mask_flags!!.fuel == 0) AppConstants.engineStatusQuestions else AppConstants.engineIssueQuestions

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
                        // Only option 301 goes to the confirmation dialog with an engine_status
                        // ticket dated today as yyyy-MM-dd. Every other value opens the fuel
                        // question dialog instead.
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
                                    override fun onSubmit(ticketDialog: DialogInterface?, details: TicketDetails?) {
                                        viewModel.raiseTicket(selectedTractor!!.simha_tractor!!.device_pk, details)
                                        ticketDialog!!.dismiss()
                                    }

                                    override fun onCancel(ticketDialog: DialogInterface?) {
                                        ticketDialog!!.dismiss()
                                    }
                                }
                            )
                            dialog.show()
                            // These flags are cleared after show() so the dialog window can take
                            // focus and bring up the soft keyboard for text input.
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

    private fun showDaySummary(summary: DaySummary) {
        // Distance arrives in metres and is shown in km with two decimals. Locale.ENGLISH keeps
        // the decimal separator a dot whatever the device language is.
        val distanceKm = String.format(Locale.ENGLISH, "%.2f", summary.distance / 1000)
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        // Square metres are turned into acres and then multiplied by the stored unit factor, which
        // defaults to 1 (acres). For example, 4046.86 m² times about 0.000247 gives 1.00 acre
        // before the factor is applied.
        val areaSize = String.format(Locale.ENGLISH, "%.2f", summary.area * AppConstants.acresPerSquareMeter * sharedPref.getFloat("key_area_conversion_factor", 1f))
        binding.engineAndDeviceLayout.tvArea.text = areaSize
        // The unit label and the conversion factor come from separate preference keys, so they
        // must be kept in step. Known unit names get a localized label, and any other stored
        // value, including the default "Acres", is shown as it is stored.
        if(sharedPref.getString("key_unit_of_area","Acres")=="Bigha"){
            binding.engineAndDeviceLayout.tvAreaUnit.text = getString(R.string.bigha_area)
        }
        else if(sharedPref.getString("key_unit_of_area","Acres")=="Guntha"){
            binding.engineAndDeviceLayout.tvAreaUnit.text = getString(R.string.guntha_area)
        }
        else if(sharedPref.getString("key_unit_of_area","Acres")=="Hectare"){
            binding.engineAndDeviceLayout.tvAreaUnit.text = getString(R.string.hectare_area)
        }
        else if(sharedPref.getString("key_unit_of_area","Acres")=="Biswa"){
            binding.engineAndDeviceLayout.tvAreaUnit.text = getString(R.string.biswa_area)
        }
        else if(sharedPref.getString("key_unit_of_area","Acres")=="Kathha"){
            binding.engineAndDeviceLayout.tvAreaUnit.text = getString(R.string.kathha_area)
        }
        else if(sharedPref.getString("key_unit_of_area","Acres")=="Kila"){
            binding.engineAndDeviceLayout.tvAreaUnit.text = getString(R.string.kila_area)
        }
        else if(sharedPref.getString("key_unit_of_area","Acres")=="Rai"){
            binding.engineAndDeviceLayout.tvAreaUnit.text = getString(R.string.rai_area)
        }
        else{
            binding.engineAndDeviceLayout.tvAreaUnit.text = sharedPref.getString("key_unit_of_area","Acres")
        }
        // A negative sum from haulage plus idling is clamped to zero before job time is added. For
        // example, haulage 1200 s plus idling 600 s plus job 1800 s gives 3600 s, which is passed
        // as one hour to the HH:MM formatter.
        var workTimeSec: Long = summary.haulage_time + summary.idling_time
        if (workTimeSec < 0) workTimeSec = 0

        var jobTimeSec: Long = summary.job_time

        val sum_jobTimeSec = workTimeSec + jobTimeSec
        val timeHHMMString = UtilityFunctions.formatSecondsToHHMM(sum_jobTimeSec, this, false)
        binding.engineAndDeviceLayout.tvWorkTime.text = timeHHMMString

        binding.engineAndDeviceLayout.tvWorkTimeUnit.setText(getString(R.string.hhmm))
        binding.engineAndDeviceLayout.tvDistance.text = distanceKm
    }

    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The package: URI opens this app's own details page in system settings. NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep that page out of the back stack and out of recents.
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    private fun showDisconnectedState() {
        // These flags are set before the views so later checks see the device as unlinked and the
        // binding as ready.
        hasDeviceLink = false
        isBindingReady = true
        viewModel.isInitialLoad.value = false
        applyColorRes(R.color.redBg)
        binding.setIsConnected(false)
        binding.engineAndDeviceLayout.apply {
            tractorStatusIcon.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@RentalHomeActivity,
                    R.color.color_tractor_disconnected_dark
                )
            )
            // A stored status message takes priority over this text; the out-of-range text is used
            // only when it is null.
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

}
