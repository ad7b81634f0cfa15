package com.caltalio.krishe.rental.features.rental_home.ui

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkManager

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.krishe.rental.Utilities.TimeUtils2
import com.caltalio.krishe.rental.features.home.ui.HomeActivity
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.trips.ui.models.EventTypes
import com.caltalio.krishe.rental.models.FBForm
import com.firebase.jobdispatcher.e_2
import com.krishe.rentalpartner.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import app.databinding.ActivityHomeBinding

import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.UserPreferences
import app.dialogs.OrderDetailsDialog
import app.dialogs.YoutubeDialog2
import app.correction.AnimatedDialogFragment
import app.correction.RechargeDialogFragment
import logging.Logger
import location.LocationProvider

class RentalHomeActivity : RentalHomeActivityBase(), OrderDetailsDialog.OrderActionListener, RechargeDialogFragment.Callbacks, YoutubeDialog2.PlayerListener {

    private lateinit var viewModel: RentalViewModel
    private lateinit var binding: ActivityHomeBinding
    lateinit var workManager: WorkManager
    private var loadingDialog: AlertDialog? = null
    private var selectedTractor: RentalTractor? = null
    private var iconEnabled: Boolean = false
    private var campaignForm: FBForm? = null
    private var dbReference: com.google.firebase.database.b_2? = null
    private var locationProvider: LocationProvider? = null
    private var screenName: String = "home_screen"
    private var activeDialog: RechargeDialogFragment? = null
    private val campaignChannels2: MutableList<BaseCampaignChannel> = mutableListOf()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Maps a fuel reading to a hex colour string. The first matching branch wins, so the bands
     * must stay in ascending order.
     */
    private fun colorForFuelLevel(value: Double): String {
        return when {
            value < 10 -> "#BF2025"    // Red
            (value / 55 * 100) <= 25 -> "#FCAB52" // Orange
            (value / 55 * 100) <= 50 -> "#F9A825" // Yellow
            (value / 55 * 100) <= 75 -> "#827717" // Olive
            else                  -> "#33691E"    // Dark green
        }
    }

    companion object {
        private var jobDispatcher: e_2? = null
        private var eventTypeList: List<EventTypes.Data>? = null
        private var notificationListener: HomeActivity.NotificationListener? = null
        private var userPrefs: UserPreferences? = null
        private var selectedTractorId: Int = 0

        fun saveUserPrefs(prefs: UserPreferences?) {
            // Throws if prefs is null. A dealer_id of -1 is the "absent" sentinel and sends
            // control to the index_user branches.
            val dealerId = prefs!!.getInt("dealer_id", -1)
            if (dealerId != -1) {
                AppConstants.notificationShown = true
                AppConstants.currentStep = prefs.getInt("dealer_id", -1)
                Logger.verbose("[SPLASH]: Dealer ID: %d", AppConstants.currentStep)
            } else {
                // The accounting-only branch must be checked before the plain index_user branch,
                // because both need index_user to be set. Only the plain branch goes on to
                // LoginActivity.saveUserPrefs. When index_user is null, nothing is assigned.
                if (prefs.getString("index_user", null) != null && prefs.getBoolean("IS_ONLY_ACCOUNTING", false)) {
                    AppConstants.firstLaunch = prefs.getBoolean("is_hub", false)
                    AppConstants.showTutorial = prefs.getBoolean("is_krishe_dealer", false)
                    AppConstants.defaultSpanCount = prefs.getInt("selected_tractor", -1)
                    // The "!!" cannot fail here, since the enclosing check has already confirmed
                    // index_user is non-null.
                    AppConstants.pendingMessage = prefs.getString("index_user", "")!!
                    AppConstants.selectedIndex = prefs.getInt("curr_usr_id", -1)
                } else if (prefs.getString("index_user", null) != null) {
                    AppConstants.firstLaunch = prefs.getBoolean("is_hub", false)
                    AppConstants.showTutorial = prefs.getBoolean("is_krishe_dealer", false)
                    AppConstants.pendingMessage = prefs.getString("index_user", "")!!
                    AppConstants.defaultSpanCount = prefs.getInt("selected_tractor", -1)
                    AppConstants.selectedIndex = prefs.getInt("curr_usr_id", -1)
                    LoginActivity.saveUserPrefs(prefs)
                }
            }
        }

        fun logTimeUtils(text: String?) {
            jobDispatcher
        }

        fun notificationListener(): HomeActivity.NotificationListener? {
            return notificationListener
        }

        fun eventTypes(): List<EventTypes.Data>? {
            return eventTypeList
        }

        fun userPrefs(): UserPreferences? {
            return userPrefs
        }

        fun selectedTractorId(): Int {
            return selectedTractorId
        }
    }

    private val TAG: String = "RentalHomeActivity"

    private var plAreaValue: Double = 0.0

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        Logger.debug("FbForm menu %s", iconEnabled)
        // The form and wallet items are only made visible here; this method never hides them
        // again.
        if (iconEnabled) {
            val formStayMenu = menu.findItem(R.id.action_form)
            // The action view is force-unwrapped, so the action_form item must declare an action
            // view in the menu layout.
            val formActionView = formStayMenu.actionView!!
            formStayMenu.isVisible = true
            formActionView.setOnClickListener { onFormMenuClicked(this, it) }

        }
        if (AppConstants.locationEnabled) {
            val walletStayMenu = menu.findItem(R.id.action_wallet)
            val walletActionView = walletStayMenu.actionView!!
            walletStayMenu.isVisible = true
            walletStayMenu.actionView!!.findViewById<TextView>(R.id.btn_wallet).apply {
                text = AppConstants.pendingCount.toString()
            }
            walletActionView.setOnClickListener { onWalletMenuClicked(this, it) }

        }
        // Returning true keeps the menu displayed.
        return true
    }

    override fun onResume() {
        super.onResume()
        selectedTractor?.simha_tractor?.let { tractor ->
            viewModel.detachFirebaseListener()
            viewModel.startListening(tractor, TAG)
        }

        // The last-shown date is cleared on every resume, before the notification indicator is
        // refreshed.
        AppConstants.lastShownDate = null
        showNotificationIndicator()
        viewModel.fetchPulsingOrders()
        viewModel.checkAppVersion()
        syncLogsIfDue(false)

        startFormMenuListener()

        updateSubscriptionBanner()

        CointechSdk.inAppUpdateOnResume()
    }

    override fun onCloseRequested(dialog: YoutubeDialog2?) {
        dialog!!.dismiss()
    }

    override fun onVideoClick(youTubePlayerView: YouTubePlayerView?) {
    }

    fun resetState() {
    }

    private fun applyColorRes(@ColorRes colorRes: Int) {
    }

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

    override fun showLoading(message: String) {
        // Any previous progress dialog is hidden first, so that only one loading dialog is
        // referenced at a time and the earlier one is not lost while still showing.
        hideLoading()
        loadingDialog = UiUtils.createProgressDialog(message, this)
        loadingDialog!!.show()
    }

    /**
     * Dismisses the given dialog on click, whichever view was tapped.
     */
    class DismissOnClickListener(private val alertDialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            alertDialog.dismiss()
        }
    }

    override fun updateSubscriptionBanner() {
        // The banner is reset first so that a tractor with no subscription data, or with flag 0,
        // never keeps the text left over from an earlier call. This method runs on every onResume.
        binding.tvSubscriptionExpiry.text = ""
        binding.subscriptionBanner.visibility = View.GONE

        // With no selected tractor, or no simha_tractor, the banner stays hidden.
        if (selectedTractor?.simha_tractor == null) return
        val tractor = selectedTractor!!.simha_tractor
        if (tractor!!.subscriptionFlag == 0) return

        Logger.debug("Subscription due date %s and flag is %s", tractor.subscription_due_date, tractor.subscriptionFlag)
        // The expiry text is filled in for every flag other than 0, before the flag decides
        // whether a dialog is shown.
        val days = TimeUtils2.getDaysFromToday(tractor.subscription_due_date)
        binding.tvSubscriptionExpiry.text = String.format(getString(R.string.smart_kit_expires), days)
        binding.subscriptionBanner.visibility = View.VISIBLE
        binding.btnSubscription.setOnClickListener { onSubscriptionClicked(this, it) }

        // Flag 0 has already returned above. Flag 1 keeps the banner shown and opens no dialog.
        // Flags 3 and 4 open the recharge dialog. Any other flag above 1 keeps the banner. Values
        // below 0 fall to the else branch, which hides the banner again.
        if (tractor.subscriptionFlag != 1) {
            if (tractor.subscriptionFlag > 1) {
                // Only flags 3 and 4 open the recharge dialog; other higher flags keep the banner as is
                if (tractor.subscriptionFlag != 3 && tractor.subscriptionFlag != 4) {
                    return
                }

                // Don't open a second dialog while the previous one is still showing
                if (activeDialog != null && activeDialog?.dialog?.isShowing == true && !activeDialog?.isRemoving!!) return

                activeDialog = RechargeDialogFragment.newInstance(
                    tractor.subscription_due_date, tractor.subscriptionFlag, tractor.device_pk, tractor.model, tractor.make, tractor.name, tractor.id, tractor.tractor_img_url
                )
                // The tag is the fragment's simple class name, so each recharge dialog added is
                // tagged the same way.
                activeDialog!!.show(supportFragmentManager, activeDialog!!::class.java.simpleName)
            } else {
                binding.tvSubscriptionExpiry.text = ""
                binding.subscriptionBanner.visibility = View.GONE
            }
        }
    }

    override fun onRechargeSuccess() {
        val dialog = AnimatedDialogFragment()
        dialog.show(supportFragmentManager, AnimatedDialogFragment::class.java.name)
    }

    fun startLoggingIfRequested() {
        // The logging work is scheduled by default; only an explicit false extra skips it.
        val startLogging = intent.getBooleanExtra("startService", true)
        if (startLogging) {
            Logger.info("Will start Logging Service")
            // The application context is passed rather than the activity, so the scheduled work
            // does not hold onto this activity.
            scheduleLoggingWork(applicationContext)
        } else {
            Logger.info("Will not start Logging Service")
        }
    }


}
