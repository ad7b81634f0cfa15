package com.caltalio.krishe.rental.features.rental_home.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.work.WorkManager
import app.databinding.ActivityRentalHomeBinding
import app.features.RentalFeatureUtil
import app.location.LocationProvider
import app.logging.Logger
import app.question.dialog.TicketResolvedDialog
import app.remote2.AppConstants
import app.remote2.UserPreferences
import app.tickets.TicketDialogListener
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.Utilities.TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.all_trips.ui.AllTripsActivity
import com.caltalio.krishe.rental.features.home.data.remote.responses.CorrectionDetails
import com.caltalio.krishe.rental.features.home.data.remote.responses.CorrectionUpdates
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.realtime.ui.RealtimeActivity
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity
import com.caltalio.krishe.rental.models.OrderItem
import com.krishe.rentalpartner.R
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class RentalHomeActivity
    :
    RentalHomeActivityBase(),
    app.dialogs.OrderDetailsDialog.OrderActionListener,
    app.dialogs.YoutubeDialog2.PlayerListener,
    app.correction.RechargeDialogFragment.Callbacks {

    private lateinit var binding: ActivityRentalHomeBinding
    private lateinit var viewModel: RentalHomeViewModel

    private var menu: Menu? = null
    private var state = 0
    private var isActive = false
    private var isReady = false

    lateinit var workManager: WorkManager

    private var loadingDialog: AlertDialog? = null
    private var selectedTractor: RentalTractor? = null
    private var locationProvider: LocationProvider? = null

    private lateinit var accountingState: TicketDialogListener
    private val handler = Handler(Looper.getMainLooper())
    private var pendingRunnable: Runnable? = null

    private var screenName = "home_screen"

    // When from equals to nothing is started, so the gauge keeps whatever level it already shows.
    // With loop true the gauge animates once from from to to over 1000 ms. With loop false it
    // sweeps 0 to 1 and back over 1500 ms per leg (repeatCount 1 with REVERSE), a single
    // out-and-back sweep, and the end listener then sets the gauge to to.
    protected fun animateFuelLevel(from: Float, to: Float, loop: Boolean) {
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
            // The listener runs after the sweep, so the final level and the progress bar are set
            // only once the animation ends or is cancelled.
            animator.addListener(FuelAnimationEndListener(loop, this, to))
            animator.start()
        }
    }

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

    fun updateWithRealtimeData(json: JSONObject?) {

        // Without a Simha tractor on the selected item nothing is updated, not even the offline
        // image, so the previous UI stays on screen.
        val tractor = selectedTractor?.simha_tractor ?: return
        Logger.info(
            "[FIREBASE] Loading live data: %s, %d, %d",
            json,
            tractor.device_pk,
            tractor.app_mask_flags!!.fuel,
        )


        Log.d(TAG, "updateWithRealtimeData: getDevice_pk " + tractor.device_pk + "\n" +
                " getFuel " + tractor.app_mask_flags!!.fuel + "\n" +
                " JSONObject " + json)

        binding.layoutEngineAndDevice.offlineImage.visibility = View.GONE


        binding.layoutEngineAndDevice.fuelGauge.visibility = View.VISIBLE
        binding.layoutEngineAndDevice.fuelProgress.visibility = View.VISIBLE
        binding.layoutEngineAndDevice.tvFuelLevel.visibility = View.VISIBLE

        // A fuel flag of 0 hides the gauge, progress and text set visible just above and swaps in
        // the not-supported background. The order matters: the VISIBLE calls must come first so
        // this check has the last word.
        if (tractor.app_mask_flags!!.fuel==0){

            binding.layoutEngineAndDevice.fuelGaugeLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_fuel_gauge_not_supported)
            binding.layoutEngineAndDevice.fuelGauge.visibility = View.INVISIBLE
            binding.layoutEngineAndDevice.fuelProgress.visibility = View.INVISIBLE
            binding.layoutEngineAndDevice.tvFuelLevel.visibility =View.INVISIBLE
        }

        if (json != null) {
            if (json.has("realtime")) {
                try {
                    val data = json.getJSONObject("realtime")

                    if (menu != null) {
                        menu!!.findItem(R.id.action_refresh).isEnabled = true
                    }

                    // When the payload has no fuel_level_dashboard key, 500.0 is passed to
                    // updateFuelLevel.
                    val fuelLevel =
                        if (data.has("fuel_level_dashboard")) data.getDouble("fuel_level_dashboard")
                        else 500.0

                    updateFuelLevel(fuelLevel, selectedTractor!!.simha_tractor)

                    // time_stamp is preferred over sts. If neither key exists, getString throws
                    // JSONException, and the catch below skips the rest of the update, including
                    // the engine state and the isInitialLoad reset.
                    val ts = if (data.has("time_stamp")) data.getString("time_stamp")
                    else data.getString("sts")

                    val diff = TimeUtils2.getTimeDifference(
                        UtilityFunctions.parseDateTime(ts),
                        UtilityFunctions.parseDateTime(UtilityFunctions.getCurrentUtcTimestamp()),
                        this
                    )

                    // Status stays -1.0 when the key is missing or holds neither a Double nor an
                    // Int. -1 has its lowest bit set, so (-1 and 0x1) == 1 and a missing status is
                    // treated as engine ON.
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
                        // Speed is saved only when the key exists. A value of another JSON type is
                        // saved as 0.0.
                        viewModel.saveSpeed(selectedTractor!!.simha_tractor!!.device_pk, speed)
                    }

                    // Only bit 0 of status decides ON or OFF. For example, status 3.0 gives 3 and
                    // 1 = 1, which is ON, while 2.0 gives 0, which is OFF. Fractional parts are
                    // dropped by toInt.
                    if ((status.toInt() and 0x1) == 1) {
                        Logger.info("CASE: Tractor ON")
                        Log.d(TAG, "updateWithRealtimeData: CASE: Tractor ON")

                        // Data is stale after 10 minutes (600000 ms) while the engine reports ON,
                        // but after 2 hours (7200000 ms) while it reports OFF. In both cases,
                        // older data shows the disconnected state instead.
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

                    // This is reached only after a realtime block is parsed without a
                    // JSONException.
                    viewModel.isInitialLoad.value = false

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onSubmitOrder(item: OrderItem, notificationPk: String) {
        Logger.info("[INCOMING ORDER]: Accepted")
        val fragment: DialogFragment =
            app.orderdialog.AcceptOrderDialog.newInstance(item, notificationPk)
        val tag: String = fragment.javaClass.simpleName
        fragment.show(supportFragmentManager, tag)
    }

    // Requests the correction updates since the last check and stores the current time as the new check time
    fun fetchCorrectionUpdates() {
        // The selected user Simha id is -1 when no value is stored.
        AppConstants.lastPosition = UserPreferences.getInstance(this).getInt("selected_user_simha_id", -1)
        // On the first run the fixed 2000 default timestamp is used, so the request covers all
        // updates since then.
        var timestamp =
            preferences?.getString(
                "last_checked_correction_timestamp",
                "2000-01-01T12:15:47.470Z",
            )
        // The new timestamp is written after the request is issued, not after it succeeds, so a
        // failed load still moves the check time forward.
        viewModel.loadCorrectionUpdates(AppConstants.lastPosition, timestamp.toString())
        //now add the current time as a timestamp in prefs
        val sdf =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH) // Note the single quotes around 'T' and 'Z'
        // Formatting in GMT makes the literal 'Z' suffix true, for example 2024-05-01T06:30:00Z.
        sdf.timeZone = TimeZone.getTimeZone("gmt")
        val nowAsISO = sdf.format(Date())
        preferences?.putString("last_checked_correction_timestamp", nowAsISO)
    }

    fun handleIntentNotification() {
        initPreferences(preferences)

        // -1 means no tractor has been chosen yet. In that case the value is looked up for the
        // first recent campaign id, and this throws if either list or map is null, the list is
        // empty, or the key is missing.
        if (AppConstants.defaultSpanCount == -1) {
            Logger.info("Selected Tractor -1")

            // Default position: 0
            AppConstants.defaultSpanCount = AppConstants.cachedCounts!![AppConstants.recentCampaignIds!![0]]!!
        }
        Logger.debug("Selected tractor is %s ", AppConstants.defaultSpanCount)

        //now get notification
        //e.g : action -> new notification
        if (intent != null && intent.hasExtra("ACTION")) {
            // Only ACTION NOTIFICATION is handled. CATEGORY 5 is an order, 8 is a resolved ticket,
            // 9 is a correction, and anything else shows the generic popup.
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
                        val patchId = intent.getStringExtra("PATCH_ID")
                        val correctionAction = intent.getStringExtra("CORRECTION_ACTION")
                        // A missing CORRECTION_ACCEPTED extra counts as rejected, since rejected
                        // is always the inverse of accepted.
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
                        // This builds a one-entry map of device id to (patch id to details), the
                        // shape CorrectionUpdates expects. A missing PATCH_ID becomes the key
                        // "null".
                        val tractorUpdatesMap = hashMapOf(
                            simhaTractorId.toString() to patchDetailsMap
                        )
                        val correctionUpdates = CorrectionUpdates(tractorUpdatesMap)
                        // → Navigate to AllTripsActivity

                        val intent = Intent(this@RentalHomeActivity, AllTripsActivity::class.java)
                        // Put tractor ID extra (using simhaTractorId)
                        intent.putExtra("simha_tractor_id", simhaTractorId)
                        // The tractor is looked up by device pk. A missing DEVICE_ID becomes 0,
                        // and a tractor that is not found throws at tractor!!.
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

    fun showBusinessCard() {
        getBusinessCardViewModel().showCard(AppConstants.selectedIndex)
    }

    fun openRealtimeIfReady() {
        // selectedTractor and its Simha tractor are assumed non-null whenever hasSimhaTractor is
        // true. Otherwise this throws.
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

    fun updateAccountingTip() {

        // Without a Simha tractor the device pk is -1 when the feature flag is checked.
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
            binding.acountingTip.root.setOnClickListener { onAccountingTipClicked(it) }

            binding.btnSecurity.setOnClickListener { onSecurityClicked(it) }

            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            // The security dot is hidden after more than 15 tip dismissals, or while any
            // settlement request is overdue.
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
                    // In loop mode a target of 0 leaves the gauge at its current animated level.
                    // Any other target is written explicitly.
                    if (newLevel == 0.0f) {
                        activity.binding.layoutEngineAndDevice.fuelGauge.fuelLevel
                    } else {
                        activity.binding.layoutEngineAndDevice.fuelGauge.fuelLevel = newLevel;
                    }
                }
                (activity.binding.layoutEngineAndDevice.fuelGauge.parent  as? View)?.invalidate();
                // The progress bar mirrors the gauge level truncated to an Int.
                activity.binding.layoutEngineAndDevice.fuelProgress.progress = activity.binding.layoutEngineAndDevice.fuelGauge.fuelLevel.toInt();
            }
        }

        /**
         * A cancel jumps straight to the target level in both modes.
         */
        override fun onAnimationCancel(animation: Animator) {
            activity.binding.layoutEngineAndDevice.fuelGauge.fuelLevel =  newLevel;
            (activity.binding.layoutEngineAndDevice.fuelGauge.parent  as? View)?.invalidate();
            activity.binding.layoutEngineAndDevice.fuelProgress.progress =  activity.binding.layoutEngineAndDevice.fuelGauge.fuelLevel.toInt();
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }
}
