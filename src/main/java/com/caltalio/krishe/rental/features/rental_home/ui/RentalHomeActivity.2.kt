package com.caltalio.krishe.rental.features.rental_home.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.correction.RechargeDialogFragment
import app.databinding.ActivityHomeBinding
import app.dialogs.OrderDetailsDialog
import app.dialogs.YoutubeDialog2
import app.helpers.NetworkUtils2
import app.location.LocationProvider
import app.notifications.CampaignRefs
import app.remote2.AppConstants
import app.remote2.ScrollingTilesUtils
import app.remote2.UserPreferences
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.utils.addValueListener
import com.caltalio.krishe.rental.Services.SessionTimeWorker
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.models.FBForm
import com.caltalio.krishe.rental.models.Tractor
import com.google.firebase.database.DatabaseReference
import com.krishe.rentalpartner.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class RentalHomeActivity : RentalHomeActivityBase(), OrderDetailsDialog.OrderActionListener,
    YoutubeDialog2.PlayerListener,
    RechargeDialogFragment.Callbacks {

    private lateinit var binding: ActivityHomeBinding
    lateinit var workManager: WorkManager
    private var hasDeviceLink = false
    private var campaignForm: FBForm? = null
    private lateinit var viewModel: RentalHomeViewModel
    private var isBindingReady = false
    private lateinit var tractorPagerAdapter: TractorPagerAdapter
    private val campaignChannels2: MutableList<BaseCampaignChannel> = ArrayList()
    private var dbReference: DatabaseReference? = null
    private var activeListener: LocationProvider? = null
    private var screenName: String = "home_screen"
    private var cameraPermissionAsked = false
    private var alertDialog: AlertDialog? = null

    private var gaugeInitCount = 0
    private var campaignListener: DataListener<BaseCampaignChannel>? = null
    private var coinListener: DataListener<BaseCampaignChannel>? = null

    /**
     * Marks the tractor as linked and clears isBindingReady before the off colours and text are
     * applied; setEngineOnUi mirrors this with the on colours.
     */
    private fun setEngineOffUi() {
        hasDeviceLink = true
        isBindingReady = false

        binding.layoutTractorStatus.tvEngineStatusDetail.text = ""
        binding.setHasDeviceLink(true)
        binding.setIsEngineOn(false)

        binding.layoutTractorStatus.setIsEngineOn(false)

        applyColorRes(R.color.purple_off_status)

        binding.layoutTractorStatus.viewEngineStatusIndicator.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_tractor_off_dark))
        binding.layoutTractorStatus.tvEngineStatus.text = getString(R.string.engine_off)
        binding.layoutTractorStatus.tvEngineStatus.setTextColor(ContextCompat.getColor(this, R.color.color_tractor_off_dark))

        binding.layoutTractorStatus.tvEngineStatus.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_tractor_off_light))

        binding.layoutTractorStatus.viewEngineStatusBorder.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_tractor_off_dark))
    }

    private fun checkAppVersionUpdate() {
        val preferences = UserPreferences.getInstance(this)
        val oldVersionCode = preferences.getString("old_version_code", null)

        // A missing or blank stored code counts as never checked, so the update check runs
        // whenever the device is online.
        if (oldVersionCode.isNullOrBlank()) {
            if (NetworkUtils2.isOnline(applicationContext)) {
                viewModel.checkForAppUpdate(this)
            }
        } else {
            // version code of this build
            val currentVersionCode = 108
            // oldVersionCode must parse as an integer, or toInt throws NumberFormatException. An
            // update check runs only when this build's code is higher, e.g. stored "107" against
            // 108.
            if (currentVersionCode > oldVersionCode.toInt()) {
                if (NetworkUtils2.isOnline(applicationContext)) {
                    viewModel.checkForAppUpdate(this)
                }
            } else {
                sm.a.a("Do nothing")
            }
        }
    }

    /**
     * Keep these two functions in step: each sets the same views, and whichever runs last decides
     * what is shown.
     */
    private fun setEngineOnUi() {
        hasDeviceLink = true
        isBindingReady = false

        binding.setIsEngineOn(true)
        binding.layoutTractorStatus.setIsEngineOn(true)
        binding.setHasDeviceLink(true)

        applyColorRes(R.color.green_on_status)
        binding.layoutTractorStatus.viewEngineStatusIndicator.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_tractor_on_dark))

        binding.layoutTractorStatus.tvEngineStatus.text = getString(R.string.engine_on)
        binding.layoutTractorStatus.tvEngineStatus.setTextColor(ContextCompat.getColor(this, R.color.color_tractor_on_dark))

        binding.layoutTractorStatus.tvEngineStatus.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_tractor_on_light))

        binding.layoutTractorStatus.viewEngineStatusBorder.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_tractor_on_dark))
    }


    private fun assignFuelLevel(fuelInLitres: Double, maxFuel: Int, tractor: Tractor?) {
        // feature bit 16: the tractor shows its fuel on a gauge
        val a = (tractor!!.feature_enables and 16) == 16
        sm.a.c("[FIREBASE]: Assign fuel level: %f, %d, %s", fuelInLitres, maxFuel, a)
        Log.d(TAG, "assignFuelLevel: fuelInLitres $fuelInLitres" +
                "maxFuel $maxFuel" +
                " a $a")
        if ((tractor.feature_enables and 16) == 16) {
            updateFuelGauge(fuelInLitres, maxFuel)
            Log.d(TAG, "assignFuelLevel: if")
        } else {
            Log.d(TAG, "assignFuelLevel: else")
            assignFuelLevelImage(fuelInLitres, maxFuel)
            showFuelLevel(fuelInLitres)
        }
    }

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

        // REPLACE with one fixed unique name means each call drops any pending session worker, so
        // the 90-day delay starts over on every call.
        WorkManager.getInstance(this)
            .enqueueUniqueWork(
                "session_worker", // Unique work name
                ExistingWorkPolicy.REPLACE, // Replace any existing pending job
                request
            )
    }


    private fun updateFuelLevel(fuelLevel: Double, tractor: Tractor?) {
        // 500.0 is handled apart from real readings: it uses a fixed max of 55 instead of
        // fuel_range_params and is not saved through saveFuel.
        if (fuelLevel == 500.0) {
            assignFuelLevel(fuelLevel, 55, tractor)
        } else {
            // Both the tractor and its fuel_range_params must be non-null here, or this throws;
            // end_fuel is truncated to a whole number by toInt.
            val fuelRangeParams = tractor!!.fuel_range_params
            assignFuelLevel(fuelLevel, fuelRangeParams!!.end_fuel.toInt(), tractor)
            viewModel.saveFuel(tractor.device_pk, fuelLevel)
        }
    }

    private fun assignFuelLevelImage(fuelInLitres: Double, maxFuel: Int) {
        sm.a.c("assignFuelLevelImage called")
    }

    private fun removeTractorListener() {
        // activeListener is cleared even when nothing was attached, so a second call does nothing.
        // A listener set without dbReference would throw here.
        if (activeListener != null) {
            dbReference!!.removeEventListener(activeListener!!)
        }
        activeListener = null
    }

    private fun setupUpiScanner() {
        // The scanner is offered only when a campaign form with a UPI URL exists; otherwise any
        // earlier click listener is removed so a stale form cannot be opened.
        if (campaignForm != null && campaignForm!!.upiUrl != null) {
            tractorPagerAdapter.setUpiClickListener { openUpiScanner() }
            return
        }
        tractorPagerAdapter.clearUpiClickListener()
    }

    private fun updateFuelGauge(fuelInLitres: Double, maxFuel: Int) {
        sm.a.c("[FIREBASE]: Fuel level with gauge: %f, %d", fuelInLitres, maxFuel)
        // Ratio of current fuel to the tractor's end_fuel, e.g. 22.5 L of a 50 L range gives 0.45,
        // which the next check then snaps to 0.5.
        var fuelRatio = (fuelInLitres / maxFuel).toFloat()
        // Readings of 500.0 or more never move the gauge; 500.0 is the value updateFuelLevel sends
        // without a tractor range (maxFuel 55), so that case leaves the gauge as it was.
        if (fuelInLitres < 500.0) {
            if (fuelRatio >= 0.45f && fuelRatio <= 0.5f) {
                fuelRatio = 0.5f
            } else if (fuelRatio >= 0.9f) {
                fuelRatio = 0.9f
            } else if (fuelRatio <= 0.15f && fuelRatio > 0.5f) {
                fuelRatio = 0.1f
            }
            // the first reading animates the gauge, later ones set it directly
            if (gaugeInitCount == 0) {
                animateFuelLevel(0.0f, fuelRatio, false)
                gaugeInitCount++
            } else {
                binding.layoutTractorStatus.fuelGauge.setFuelLevel(fuelRatio)
            }
        }
    }

    private fun openUpiScanner() {
        if (campaignForm != null && campaignForm!!.upiUrl != null) {
            // Any dialog still showing is closed before the camera or permission flow starts, so
            // two dialogs never stack.
            if (alertDialog != null && alertDialog!!.isShowing) {
                alertDialog!!.dismiss()
            }
            // Runtime camera permission applies only above API 22; older devices open the camera
            // at once.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (packageManager.checkPermission("android.permission.CAMERA", packageName) == PackageManager.PERMISSION_GRANTED) {
                    cameraPermissionAsked = false
                    openCamera()
                    return
                }
                // The second tap after a request that was not granted shows the explanation dialog
                // instead of asking again, and resets the flag so the next tap asks once more.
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
        // The returned references are unused here; the listeners below attach to paths built from
        // CointechSdk.baseDb.
        CampaignRefs.getLiveCampaignsRef()
        CampaignRefs.getLiveTabsRef()

        sm.a.a("addCampaignListener: called ")

        campaignListener = object : DataListener<BaseCampaignChannel> {
            override fun onError(message: String) {
                sm.a.a("campaignValueEventListener onCancelled: %s", message)
                sm.a.c(message)
            }

            override fun onSuccess(snapshot: List<BaseCampaignChannel>) {
                sm.a.a("campaignValueEventListener onDataChange: $snapshot")

                setCampaignChannelList(this@RentalHomeActivity, snapshot)
                // Cleared before refilling so each update replaces the coin channels rather than
                // adding duplicates.
                campaignChannels2.clear()
                campaignChannels2.addAll(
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

                populateCropsList(this@RentalHomeActivity)
                updateNetworkStatus(this@RentalHomeActivity, false)

                // Only channels for the "home" screen go to the video tiles.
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
                sm.a.c(message)
            }

            override fun onSuccess(snapshot: List<BaseCampaignChannel>) {
                sm.a.a("liveCampValueEventListener onDataChange: $snapshot")
                setCampaignChannels(this@RentalHomeActivity, snapshot)
                updateChannelsFromList(this@RentalHomeActivity, snapshot)
                refreshForms(this@RentalHomeActivity)
                refreshHomeData(this@RentalHomeActivity)
                refreshFormHandler(this@RentalHomeActivity)
            }
        }

        // Throws if baseDb is null. Both paths are keyed by AppConstants.userId, so each user
        // listens only to their own campaigns and tabs.
        val campaignRef = CointechSdk.baseDb?.child("live_campaigns")?.child(AppConstants.userId.toString())!!
        campaignRef.addValueListener(campaignListener!!)
        val coinRef = CointechSdk.baseDb?.child("live_tabs")?.child(AppConstants.userId.toString())!!
        coinRef.addValueListener(coinListener!!)
    }


    private fun startActivityWithTractorId(targetClass: Class<*>, id: Int) {
        val intent = Intent(this, targetClass).apply {
            // The target activity reads the tractor id under this exact extra key.
            putExtra("simha_tractor_id", id)
        }
        UtilityFunctions.startActivityWithTransition(intent, this, false)
    }

    // ========================================================================
    // UI State Updates
    // ========================================================================

    private fun resetDashboardValues() {
        // Locale.ENGLISH keeps a dot as the decimal mark, e.g. "0.00", whatever the device
        // language.
        binding.layoutTractorStatus.tvDistanceValue.text =
            String.format(Locale.ENGLISH, "%.2f", 0f)
        binding.layoutTractorStatus.tvDurationValue.text = UtilityFunctions.formatDuration(0L, this, false)
        binding.layoutTractorStatus.tvDurationUnit.text = getString(R.string.hhmm)
        binding.layoutTractorStatus.tvAreaValue.text = String.format(Locale.ENGLISH, "%.2f", 0f)

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val unitOfArea =
            sharedPreferences.getString("key_unit_of_area", "Acres")

        when {
            unitOfArea == "Bigha" -> binding.layoutTractorStatus.tvAreaUnit.text = getString(R.string.bigha_area)
            unitOfArea == "Guntha" -> binding.layoutTractorStatus.tvAreaUnit.text = getString(R.string.guntha_area)
            unitOfArea == "Hectare" -> binding.layoutTractorStatus.tvAreaUnit.text = getString(R.string.hectare_area)
            unitOfArea == "Biswa" -> binding.layoutTractorStatus.tvAreaUnit.text = getString(R.string.biswa_area)
            unitOfArea == "Kathha" -> binding.layoutTractorStatus.tvAreaUnit.text = getString(R.string.kathha_area)
            unitOfArea == "Kila" -> binding.layoutTractorStatus.tvAreaUnit.text = getString(R.string.kila_area)
            unitOfArea == "Rai" -> binding.layoutTractorStatus.tvAreaUnit.text = getString(R.string.rai_area)
            else -> binding.layoutTractorStatus.tvAreaUnit.text = unitOfArea
        }
    }
}
