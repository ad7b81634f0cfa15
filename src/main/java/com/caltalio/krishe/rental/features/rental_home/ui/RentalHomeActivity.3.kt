package com.caltalio.krishe.rental.features.rental_home.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import databinding.ActivityRentalHomeBinding
import app.correction.RechargeDialogFragment
import app.dialogs.OrderDetailsDialog
import dialogs.StatusDialog
import app.dialogs.YoutubeDialog2
import app.remote2.AlertFormatter
import utils.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.LocaleHelper
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.CropsAdapter
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.setMargin
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.Services.LoggingService
import com.caltalio.krishe.rental.activities.newscreens.PasscodeVerificationActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.accountingmain.ui.AccountingMainActivity
import com.caltalio.krishe.rental.features.businessCards.BusinessCardViewModel
import com.caltalio.krishe.rental.features.order.ui.OrdersActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.realtime.ui.RealtimeActivity
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity
import com.caltalio.krishe.rental.models.CampaignInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.krishe.rentalpartner.R
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import location.LocationProvider
import campaign.CampaignClickListener

class RentalHomeActivity : RentalHomeActivityBase(), OrderDetailsDialog.OrderActionListener, YoutubeDialog2.PlayerListener, RechargeDialogFragment.Callbacks {
    private var cameraPermissionAsked = false
    private var menu: Menu? = null

    private var tractorList: List<RentalTractor>? = null
    private var isRefreshing = false

    private var cropsAdapter: CropsAdapter? = null


    private var deviceStatusMessage: String? = null
    private var disconnectedStatusColor: Int? = null
    private var isBindingReady = false

    private var screenName = "home_screen"

    private var pendingRunnable: Runnable? = null

    private lateinit var binding: ActivityRentalHomeBinding
    private lateinit var viewModel: RentalViewModel

    private var loadingDialog: AlertDialog? = null
    private var isLoading = false

    private var selectedTractor: RentalTractor? = null
    private var selectedTractorId: Int? = null

    private var isNetworkConnected: Boolean = false
    private var hasDeviceLink: Boolean = false
    private var iconEnabled: Boolean = false

    private var activeListener: LocationProvider? = null
    private var homeCampaign: BaseCampaignChannel? = null
    private val allChannels = mutableListOf<BaseCampaignChannel>()
    private val campaignChannels2 = mutableListOf<BaseCampaignChannel>()

    private val handler = Handler(Looper.getMainLooper())

    private lateinit var dialogListener: TractorInfo
    private lateinit var cropClickListener: CropClickListener
    private lateinit var campaignClickListener: CampaignClickListener

    private val businessCardViewModel by viewModels<BusinessCardViewModel>()

    private fun updateWhatsAppButton(index: Int) {
        // get throws on an index outside the list; a null list returns early.
        val tractor: RentalTractor? = this.tractorList?.get(index)
        if (tractor == null) return
        val tractorId = tractor.id
        val model: CampaignInfo? = viewModel.getCampaignInfo()

        if (model == null) return


        val lastWorkDoneAt = model.data.lastWorkDoneAt
        // The support phone is stored before the visibility checks, so it updates even when the
        // button stays hidden.
        dialogListener.setSupportPhone(model.data.customerSupportPhone)
        AppConstants.setCustomerSupportPhone(model.data.customerSupportPhone)

        // Last work times are keyed by the tractor id as a string; the WhatsApp button is shown
        // only for a tractor with a recorded time and only when hasSimhaTractor is true.
        if (lastWorkDoneAt != null && lastWorkDoneAt.containsKey(tractorId.toString())) {
            if (viewModel.hasSimhaTractor.value == true) {
                binding.ivWhatsapp.visible()
                // The stored time, such as "2023-04-05 10:20:30", is reformatted to "05-Apr-2023"
                // before it is passed on.
                dialogListener.setLastWorkDate((AlertFormatter.formatDate(
                    lastWorkDoneAt
                        .getValue(tractorId.toString()) as String?,
                    "yyyy-MM-dd hh:mm:ss",
                    "dd-MMM-yyyy"
                )))
                // The result of this call is discarded, so it has no effect on the listener.
                AlertFormatter.formatDate(dialogListener.getLastWorkDate(), "dd-MMM-yyyy", "dd MMMM")
                dialogListener.setTractorId(tractorId.toString())
            } else {
                binding.ivWhatsapp.gone()
            }
        } else {
            binding.ivWhatsapp.gone()
        }
    }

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

    private fun updateCampaignVisibility() {

        val hasCampaigns = campaignChannels2.isNotEmpty()

        if (hasCampaigns) {
            // The bottom margin of 60 makes room for the campaign strip; without campaigns it
            // drops back to 5.
            binding.svHomeContainer.setMargin(0f, 0f, 0f, 60f)
            binding.campaignView.visibility = View.VISIBLE
            binding.campaignView.setCampaignList(
                campaignChannels2
            )
            binding.campaignView.setCampaignClickListener(campaignClickListener)
        } else {
            binding.campaignView.visibility = View.GONE
            binding.svHomeContainer.setMargin(0f, 0f, 0f, 5f)
        }
    }

    private fun setupCropsList() {
        cropsAdapter = CropsAdapter(this, cropClickListener)
        binding.rvCrops.adapter = cropsAdapter
    }

    private fun setNotificationAlertIcon(activity: RentalHomeActivity) {
        // The menu must already be created; a null menu throws here.
        activity.menu!!.findItem(R.id.action_notifications)
            .setIcon(
                ContextCompat.getDrawable(
                    activity.applicationContext,
                    R.drawable.ic_notifications_alert_white
                )
            )
    }

    private fun setNotificationHomeIcon(activity: RentalHomeActivity) {
        activity.menu!!.findItem(R.id.action_notifications)
            .setIcon(
                ContextCompat.getDrawable(
                    activity.applicationContext,
                    R.drawable.ic_notification_home_new
                )
            )
    }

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

            // A null tractorOn is not false, so it falls through to the tractor-on dialog.
            if (binding.tractorOn == false) { //device off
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

        binding.nearbyServicesButton.setOnClickListener { v: View? -> onNearbyServicesClick() }

        binding.shareButton.setOnClickListener { v: View? -> onShareClick() }

        binding.deviceStatus.statusActionButton.setOnClickListener { view: View? ->
            stopAnimation()
            showGetFarmerId()
        }
    }

    private fun fetchRemoteConfig() {
        FirebaseRemoteConfig.getInstance().j()
            .addOnSuccessListener { success: Boolean? ->
                val statusColorString: String
                val statusTextJsonString: String
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                statusColorString = firebaseRemoteConfig.getString("disconnected_status_color")
                statusTextJsonString = firebaseRemoteConfig.getString("disconnected_status_text")
                var selectedText: String = getString(R.string.device_out_of_range)
                // These defaults stay in use when the JSON is invalid, has no entry for the saved
                // language or holds a non-string value.
                var selectedColorResId: Int = resources.getColor(R.color.redBg)

                try {
                    val jsonObject: JSONObject = JSONObject(statusTextJsonString)
                    val languageCode= LocaleHelper.getSavedLanguage(this)
                    // The text JSON is keyed by language code, for example {"en": "..."}; only a
                    // string value replaces the default.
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
                    // An empty string means the key is not set; parseColor throws
                    // IllegalArgumentException on malformed input, so the red default is kept.
                    if (!statusColorString.isEmpty()) {
                        selectedColorResId = Color.parseColor(statusColorString)
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

                deviceStatusMessage = selectedText
                disconnectedStatusColor = selectedColorResId

                // The remote values may arrive before the views are bound; they are kept in fields
                // so they can be applied once binding is ready.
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
        // Counts are keyed by the tractor id as a string, so no badge is shown when the map is
        // empty or no tractor is selected.
        if (viewModel.getUnreadCounts().isNotEmpty() && selectedTractorId != null) {
            val count = viewModel.getUnreadCounts()[selectedTractorId.toString()]
            // An explicit zero hides both views and skips the animation; a missing count still
            // starts the glow before the later branch hides it.
            if (count != null && count == 0) {
                binding.notificationBadge.visibility = View.GONE
                binding.cvGlow.visibility = View.GONE
                return
            }
            binding.cvGlow.visibility = View.VISIBLE
            // The glow fades from 0.5 to 0.1 alpha over 800 ms, then back to 0.5 over another 800
            // ms, so one full pulse takes 1.6 s.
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
            binding.notificationBadge.visibility = View.VISIBLE
            if (count != null) {
                // Counts above 9 are shown as "9+" so the text fits the badge; for example 12
                // shows "9+" and 7 shows "7".
                if (count > 9) {
                    binding.tvNotificationCount.text = "9+"
                } else {
                    binding.tvNotificationCount.text = count.toString()
                }
            } else {
                binding.notificationBadge.visibility = View.GONE
                binding.cvGlow.visibility = View.GONE
            }
        } else {
            binding.notificationBadge.visibility = View.GONE
            binding.cvGlow.visibility = View.GONE
        }
    }

    private fun handleCampaignClick(channel: BaseCampaignChannel?) {
        // The channel must not be null; only "media_dialog", in any case, is handled locally and
        // every other type goes to the SDK handler.
        if (channel!!.type.equals("media_dialog", ignoreCase = true)) {
            showCampaignIfVisible(true)
        } else {
            cointechSdkHandleCampaignType(this, this, channel, AppConstants.getUserId(this))
        }
    }

    private fun updateHomeCampaign(allCampaignChannels: List<BaseCampaignChannel?>) {
        // allChannels is cleared but never refilled here; homeCampaign keeps its old value when no
        // campaign matches.
        allChannels.clear()


        // Keep the last home campaign of type media_dialog_with_button
        for (campaign in allCampaignChannels) {
            // Entries must not be null. Only campaigns for the "home" screen are considered, and a
            // later match overwrites an earlier one.
            if (campaign!!.screen != "home") continue
            if (campaign.campaignType.equals("media_dialog_with_button", ignoreCase = true)) {
                homeCampaign = campaign
            }
        }
    }
}
