/*
 * Drives the home screen of a tractor rental app: it shows the selected tractor's name, image,
 * status, last-seen time, fuel reading and today's work summary, and routes taps to the trips,
 * realtime, orders, accounting, notification and settings screens. HomeActivity is the view for
 * HomePresenter, which pushes data back through HomeView callbacks such as updateDaySummary,
 * showSyncResponse and onDataChange. The selected tractor's device_pk lives in
 * AppConstants.defaultSpanCount, and most refresh methods read it, so selectTractor writes it
 * before the presenter restarts listening. A FancyShowCaseView tour is chained step by step
 * through dismiss listeners and the forwardOnboarding and onboardingSkipped flags. The companion
 * object holds the shared onboardingRunning flag, the relogin dismiss callback and the hourly
 * WorkManager scheduling.
 */
package com.caltalio.krishe.rental.features.home.ui

import com.google.firebase.database.DataSnapshot

import me.toptas.fancyshowcase.FocusShape

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.caltalio.krishe.rental.features.fuel.ui.FuelActivity
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.MyApplication
import com.caltalio.krishe.rental.Services.LoggingService
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.activities.newscreens.AccountingDashboard.AccDashboardActivity
import com.caltalio.krishe.rental.customviews.CustomNeedleView
import com.caltalio.krishe.rental.customviews.TextWriter
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.caltalio.krishe.rental.features.notifications.ui.NotificationActivity
import com.caltalio.krishe.rental.features.order.ui.OrdersActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.realtime.ui.RealtimeActivity
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity
import com.caltalio.krishe.rental.features.subscription.ui.SubscriptionDetailsActivity
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.krishe.rentalpartner.R
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import me.toptas.fancyshowcase.FancyShowCaseView
import org.json.JSONException
import org.json.JSONObject
import app.auth.UserPrefs
import me.toptas.fancyshowcase.listener.DismissListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import app.correction.RechargeCallbackUtils
import app.correction.RechargeDialogFragment
import app.correction.ReloginDialog
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.PresenceManager
import app.remote2.UiUtils
import app.remote2.UserPreferences
import com.caltalio.krishe.rental.Services.SyncCallback
import logging.Logger

class HomeActivity : HomeActivityBase(), HomeView, View.OnTouchListener,
    RechargeDialogFragment.Callbacks {

    /**
     * Must be assigned before onCreate runs: onCreate calls mPresenter!!.attachView, and nearly
     * every lifecycle and data callback here dereferences it with !!.
     */
    @JvmField
    var mPresenter: HomePresenter<HomeView, HomeInteractor>? = null
    @BindView(R.id.realtime_tractor_status)
    @JvmField
    var tractorRealTimeStatus: LinearLayout? = null
    @BindView(R.id.home_bottom_tab)
    @JvmField
    var btnTrips: LinearLayout? = null
    @BindView(R.id.accounting_section)
    @JvmField
    var accountingSection: LinearLayout? = null
    @BindView(R.id.order_section)
    @JvmField
    var orderSection: LinearLayout? = null
    @BindView(R.id.map_section)
    @JvmField
    var btnMaps: LinearLayout? = null
    @BindView(R.id.fuel_level_image)
    @JvmField
    var fuelLevelImg: ImageView? = null
    @BindView(R.id.fuel_level_image_old)
    @JvmField
    var fuelLevelOldImg: ImageView? = null
    /**
     * Rotated by updateGauge once the top bar has moved: 0 degrees when the panel closes, 180
     * degrees otherwise.
     */
    @BindView(R.id.sync_ic)
    @JvmField
    var pullDownFab: FloatingActionButton? = null
    @BindView(R.id.tractor_name)
    @JvmField
    var tractorName: TextView? = null
    @BindView(R.id.progress_bar_last_seen)
    @JvmField
    var pb_lastseen: ProgressBar? = null
    @BindView(R.id.tractor_status_home)
    @JvmField
    var tractorStatus: TextView? = null
    @BindView(R.id.tractor_model)
    @JvmField
    var tractorModel: TextView? = null
    /**
     * Holds the tractor switch panel. It is hidden when fewer than two tractors are assigned, and
     * updateGauge moves it vertically. Its touches go to the presenter through onTouch.
     */
    @BindView(R.id.top_bar)
    @JvmField
    var topBar: FrameLayout? = null
    @BindView(R.id.switch_panel)
    @JvmField
    var recyclerViewSwitchPanel: RecyclerView? = null
    /**
     * Shown and hidden together with topBar by setupSwitchPanel.
     */
    @BindView(R.id.switch_panel_ph)
    @JvmField
    var placeholderView: View? = null
    @BindView(R.id.current_summary_tab)
    @JvmField
    var summaryTab: RelativeLayout? = null
    /**
     * Needle gauge, used only when rental feature 16 is enabled; otherwise the stepped icon inside
     * fuelOldContainer stands in for it.
     */
    @BindView(R.id.fragment_gauge)
    @JvmField
    var gaugeView: CustomNeedleView? = null
    @BindView(R.id.fuel_container)
    @JvmField
    var fuelContainerCard: FrameLayout? = null
    @BindView(R.id.fuel_level_container)
    @JvmField
    var fuelOldContainer: LinearLayout? = null
    @BindView(R.id.tractor_image_model)
    @JvmField
    var tractorImageModel: ImageView? = null
    @BindView(R.id.tractor_fuel_percent)
    @JvmField
    var tractorFuelPercent: TextView? = null
    @BindView(R.id.pull_bar_text)
    @JvmField
    var pullBarTextView: TextView? = null
    /**
     * When collapsed the chip has no text and no close icon. A tap first expands it to the
     * recharge-due message, and a tap on the expanded chip opens subscription details.
     */
    @BindView(R.id.chip_subscription)
    @JvmField
    var chipSubscription: Chip? = null


    /**
     * The summary views below are looked up inside summaryTab by initViews rather than bound by
     * ButterKnife, so they stay null until initViews runs from onCreate.
     */
    private var summaryProgressBar: ProgressBar? = null
    private var currentDateView: TextView? = null
    private var currentMonthView: TextView? = null
    private var currentAreaView: TextView? = null
    private var currentAreaUnitView: TextView? = null
    private var currentDistanceView: TextView? = null
    private var currentTimeView: TextView? = null
    private var lastSeenView: TextView? = null

    private var unbinder: Unbinder? = null
    private var preferences: UserPreferences? = null
    /**
     * Only used to tell the first needle update from later ones: at 0 the needle plays the sweep
     * in animateFuelGauge, and afterwards the level is set directly.
     */
    private var gaugeInitCount = 0
    private var optionsMenu: Menu? = null
    /**
     * Position the presenter reads and writes through getTractorPosition and setSelectedTractor;
     * it is separate from the device_pk kept in AppConstants.defaultSpanCount.
     */
    private var selectedTab = 0
    /**
     * Direction of the tour. Next sets it true and Prev sets it false just before hiding a step,
     * and the dismiss listeners that check it build the following or the previous step from it.
     */
    private var forwardOnboarding = true
    /**
     * Set by onboardingSkipListener so that the hide() it triggers does not chain into the next
     * step. It is reset only when the welcome step is built.
     */
    private var onboardingSkipped = false
    /**
     * The tour step most recently built. buildOnboardingStep replaces it and the step listeners
     * read it through !!, so it must be non-null while a step is on screen.
     */
    private var onboardingView: FancyShowCaseView? = null
    /**
     * Kept so that updateSubscriptionChipUI, called from onResume and refreshTractorDetails, does
     * not open a second recharge dialog while one is still showing.
     */
    var subscriptionDialog: RechargeDialogFragment? = null
    /**
     * Passed to fetchDaySummaryFromApi as the caller's screen name.
     */
    private val screenName = "screen-home-activity-deprecated"


    /**
     * Ends the tour from any step whose skip icon is wired to it. It marks the home tour as done
     * so checkOnboarding will not start it again, clears the shared running flag, replaces the
     * dummy summary with real data and drops the view. onboardingSkipped is set before hide()
     * because hide() fires the step's dismiss listener, which checks that flag. When
     * onboardingView is already null, the whole block is skipped.
     */
    private var onboardingSkipListener = View.OnClickListener {
        onboardingView?.run {
            onboardingSkipped = true

            // Only a view that is still attached is hidden; the rest of the cleanup runs either
            // way.
            if (isAttachedToWindow) {
                hide()
            }
            UtilityFunctions.setSurviveLogout("onboarding_home", applicationContext)
            onboardingRunning = false
            mPresenter!!.refreshDaySummary()
            onboardingView = null
        }
    }

    /**
     * error must be non-null. The message is shown against the activity's content root.
     */
    override fun showError(error: Throwable?) {
        UtilityFunctions.handleRequestError(
            error!!, findViewById<View>(android.R.id.content)
        )
    }

    /**
     * Slides the pull-down bar to the given y position.
     */
    override fun updateGauge(close: Boolean, topBarY: Float) {
        // The bar moves over 200 ms, and the button is rotated only when that animation ends, so
        // the arrow flips after the panel has settled.
        topBar!!.animate().y(topBarY).setDuration(200)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    pullDownFab?.rotation = if (close) 0f else 180f
                }
            }).start()
    }

    override fun getTractorPosition(): Int {
        return selectedTab
    }

    override fun showPage(visibility: Int) {
        summaryProgressBar!!.visibility = visibility
    }

    /**
     * Re-enables the map and trips buttons, which their click handlers disable to stop a second
     * launch; onResume calls this when the screen comes back.
     */
    private fun enableTabButtons() {
        btnMaps!!.isEnabled = true
        btnTrips!!.isEnabled = true
    }

    /**selected tractor*/
    override fun getSelectedTractorId(): Int {
        // The selected tractor's device_pk is held in AppConstants.defaultSpanCount, which
        // selectTractor and initNotificationCard write. findTractorByDevicePk looks up this value.
        return AppConstants.defaultSpanCount
    }

    /**
     * Only hides the last-seen progress bar; updateTractorLastSeenView calls it after setting the
     * text.
     */
    override fun refreshTractorList() {
        pb_lastseen!!.visibility = View.GONE
    }

    override fun setSelectedTractor(value: Int) {
        selectedTab = value
    }

    override fun getFuelLevel(): Float {
        return this.resources.getDimension(R.dimen.dash_switch_panel_height)
    }

    /**
     * Shows the status label derived from the realtime status flags and returns it.
     */
    private fun updateTractorStatus(statusFlag: Double, lastWrite: Long, speed: Double): String {
        // A negative flag leaves the label untouched and returns an empty string. showSyncResponse
        // and onDataChange pass a negative flag when no numeric status arrived. Callers compare
        // the result against the running, idle and -- labels, so an empty string matches none of
        // them.
        if (statusFlag >= 0) {
            // The flag is truncated to an Int, written out as 32 binary digits and split into
            // characters for the presenter to read. For example, 5.0 becomes 5 and then a
            // 32-character string ending in 101.
            val currentStatus =
                UtilityFunctions.toCharArray2(UtilityFunctions.toPadded32BitBinary("" + statusFlag.toInt()))
            var status = mPresenter!!.getStatusText(currentStatus)
            // Haulage and job both fold into the short running label, so the checks below see a
            // single running state.
            if (status == getString(R.string.on_haulage)
                || status == getString(R.string.on_job)
            ) {
                status = getString(R.string.tractor_on_status_short)
            }
            // A running status with speed 0.0 shows idle. A running status with speed and a last
            // write under 5 * 60 * 1000 = 300000 ms shows the running label. A running status with
            // an older last write shows --. A non-running status other than idle shows off.
            // Example: speed 12.0 with lastWrite 120000 gives the running label, while the same
            // speed with lastWrite 400000 gives --.
            val statusLabel =
                if (status.equals(getString(R.string.tractor_on_status_short), ignoreCase = true)) {
                    if (speed == 0.0) {
                        getString(R.string.idle)
                    } else {
                        if (lastWrite < 5 * 60 * 1000) {
                            getString(R.string.tractor_on_status_short)
                        } else {
                            "--"
                        }
                    }
                } else {
                    if (status.equals(getString(R.string.idle), ignoreCase = true)) {
                        getString(R.string.idle)
                    } else {
                        getString(R.string.off)
                    }
                }
            // Only off is drawn in red; idle, running and -- all share the green colour.
            val statusColor = if (statusLabel.equals(getString(R.string.off), ignoreCase = true)) {
                "#BF2025"
            } else {
                "#00A651"
            }

            tractorStatus!!.text = Html.fromHtml(
                "${getString(R.string.status)}- <font color=$statusColor>$statusLabel</font>"
            )
            // The label goes to the presenter as well as back to the caller. Callers use it to
            // decide whether the last-seen line stays visible.
            mPresenter!!.saveStatus(statusLabel)
            return statusLabel
        }
        return ""
    }


    /**
     * Connection failures are ignored, so when the location API cannot connect, the login
     * analytics event in onCreate is not sent.
     */
    private class ConnectionFailedListener : GoogleApiClient.OnConnectionFailedListener {
        override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    }


    /**
     * Fills a step layout that has explanation text plus Prev and Next buttons. The text types out
     * at 60 ms per character, and a tap anywhere on the step completes it. Prev or Next hide the
     * step with the matching direction once typing has finished. It reads onboardingView!!, so it
     * relies on that field already holding the step being inflated.
     */
    private fun showOnboardingStep(view: View, stringId: Int) {
        val textView = view.findViewById<TextWriter>(R.id.explanation_text)
        val btnNext = view.findViewById<Button>(R.id.next_button_onboarding)
        val btnPrev = view.findViewById<Button>(R.id.prev_button_onboarding)
        textView.setText(getString(stringId))
        textView.characterDelay = 60
        textView.startTyping(getString(stringId))
        view.setOnClickListener(createOnboardingSkipListener(textView))
        btnPrev.setOnClickListener(createOnboardingPrevListener(textView, onboardingView!!))
        btnNext.setOnClickListener(createOnboardingNextListener(textView, onboardingView!!))
    }

    /**
     * Chooses between the needle gauge, used when rental feature 16 is enabled, and the stepped
     * icon. The icon path hides both the needle and its image before updating.
     */
    private fun updateFuelGauge(fuelRemaining: Double, maxFuel: Int) {
        if (UserPrefs.isRentalFeatureEnabled(this, 16)) {
            updateFuelGaugeNeedle(fuelRemaining, maxFuel)
        } else {
            gaugeView!!.visibility = View.GONE
            fuelLevelImg!!.visibility = View.GONE
            updateFuelIconOld(fuelRemaining, maxFuel)
        }
    }

    /**
     * Picks one of six icons. A reading of 500 or more, or below 1, shows the empty icon. A
     * reading up to 10 shows the lowest bar whatever the capacity. Otherwise the share of maxFuel
     * decides. Example: 20 of 55 is about 36.4 percent and gives ic_fuel_3. 8 of 55 gives
     * ic_fuel_1 because the check against 10 comes first.
     */
    private fun updateFuelIconOld(fuelRemaining: Double, maxFuel: Int) {
        fuelOldContainer!!.visibility = View.VISIBLE
        fuelLevelImg!!.visibility = View.GONE
        // A maxFuel of 0 gives an infinite Double here rather than an exception, so readings above
        // 10 fall through to the fullest icon.
        val percentage = fuelRemaining / maxFuel * 100
        val resId = when {
            fuelRemaining >= 500 || fuelRemaining < 1 -> R.drawable.ic_fuel_0
            fuelRemaining <= 10 -> R.drawable.ic_fuel_1
            percentage <= 25 -> R.drawable.ic_fuel_2
            percentage <= 50 -> R.drawable.ic_fuel_3
            percentage <= 75 -> R.drawable.ic_fuel_4
            else -> R.drawable.ic_fuel_5
        }
        fuelLevelOldImg!!.setImageResource(resId)
    }

    /**
     * Scales the reading to a share of maxFuel and snaps it: a share from 0.45 to 0.50 is drawn as
     * exactly 0.5, and anything from 0.9 up is capped at 0.9. Example: 26 of 55 is about 0.473 and
     * is drawn as 0.5. 52 of 55 is about 0.945 and is drawn as 0.9. 11 of 55 is 0.2 and is drawn
     * as it is.
     */
    private fun updateFuelGaugeNeedle(fuelRemaining: Double, maxFuel: Int) {
        val currentLevel = (fuelRemaining / maxFuel).toFloat()
        val adjustedLevel = when {
            // A reading of 500 or more hides the needle, its image and the stepped icon, leaving
            // only the text. It returns before any needle update, and fuelOldContainer is left as
            // it was.
            fuelRemaining >= 500 -> {
                gaugeView!!.visibility = View.GONE
                fuelLevelImg!!.visibility = View.GONE
                fuelLevelOldImg!!.visibility = View.GONE
                tractorFuelPercent!!.visibility = View.VISIBLE
                return
            }
            currentLevel in 0.45f..0.50f -> 0.5f
            currentLevel >= 0.9f -> 0.9f
            currentLevel <= 0.15f && currentLevel > 0.5f -> 0.1f
            else -> currentLevel
        }

        // Showing the needle hides the stepped-icon container, so only one fuel graphic is visible
        // at a time.
        gaugeView!!.visibility = View.VISIBLE
        fuelLevelImg!!.visibility = View.VISIBLE
        fuelOldContainer!!.visibility = View.GONE

        val needleView = gaugeView
        if (needleView != null) {
            // The first update plays the sweep in animateFuelGauge, which ends by setting
            // adjustedLevel; later updates set the level directly. A first level of exactly 0
            // equals the sweep's start value, so animateFuelGauge does nothing while the counter
            // still advances.
            if (gaugeInitCount == 0) {
                animateFuelGauge(0f, adjustedLevel, false)
                gaugeInitCount++
            } else {
                needleView.fuelLevel = adjustedLevel
            }
        }
    }


    /**
     * Returns the same listener instance that the tour steps attach to their skip icons.
     */
    fun getOnboardingSkipListenerView(): View.OnClickListener {
        return onboardingSkipListener
    }

    /**
     * Builds a Next handler bound to one step's text and view, passing this activity so the
     * handler can set forwardOnboarding.
     */
    private fun createOnboardingNextListener(view: TextWriter, fancyView: FancyShowCaseView) =
        View.OnClickListener {
            onOnboardingNextClicked(view, this@HomeActivity, fancyView, it)
        }

    /**
     * A tap while the text is still typing only shows it in full. A tap after typing has finished
     * sets the forward direction and hides the step, and the step's dismiss listener then builds
     * the next one.
     */
    private fun onOnboardingNextClicked(
        view: TextWriter,
        activity: HomeActivity,
        fancyView: FancyShowCaseView,
        it: View
    ) {
        if (view.isFinished()) {
            activity.forwardOnboarding = true
            fancyView.hide()
        } else {
            view.showFullText()
        }
    }

    private fun createOnboardingPrevListener(view: TextWriter, fancyView: FancyShowCaseView) =
        View.OnClickListener {
            onOnboardingPrevClicked(view, this@HomeActivity, fancyView, it)
        }

    /**
     * Mirrors onOnboardingNextClicked but sets forwardOnboarding to false, so dismiss listeners
     * that check it go back one step.
     */
    private fun onOnboardingPrevClicked(
        view: TextWriter,
        activity: HomeActivity,
        fancyView: FancyShowCaseView,
        it: View
    ) {
        if (view.isFinished()) {
            activity.forwardOnboarding = false
            fancyView.hide()
        } else {
            view.showFullText()
        }
    }

    private fun createOnboardingSkipListener(view: TextWriter) = View.OnClickListener {
        onOnboardingSkipClicked(view, it)
    }

    /**
     * On steps that use it, tapping the background only completes the typing text. Once the text
     * is finished, the tap does nothing, so those steps advance only through their buttons or the
     * skip icon.
     */
    private fun onOnboardingSkipClicked(
        view: TextWriter,
        it: View
    ) {
        if (view.isFinished().not()) {
            view.showFullText()
        }
    }

    /**
     * Builds, but does not show, the tour step named by currentStep, stores it in onboardingView
     * and returns it; callers call show() on the result. The order is welcome, upper section,
     * tractor status, fuel status, summary tab, then bottom tab. Dismiss listeners build the next
     * step, or the previous one where forwardOnboarding is false. A name not listed here leaves
     * onboardingView as it was and returns that value, which may be null.
     */
    private fun buildOnboardingStep(currentStep: String): FancyShowCaseView? {

        when (currentStep) {
            "fancy_welcome" -> {

                // A new tour starts unskipped, so the later dismiss listeners that check
                // onboardingSkipped will chain again.
                onboardingSkipped = false
                onboardingView = FancyShowCaseView.Builder(this)
                    .customView(R.layout.onboarding_main, object : OnViewInflateListener {
                        override fun onViewInflated(view: View) {
                            val textView = view.findViewById<TextWriter>(R.id.welcome_text)
                            textView.characterDelay = 60
                            textView.startTyping(getString(R.string.tractor_welcome_onboarding))
                            // The welcome layout has no buttons: the first tap completes the text
                            // and a later tap hides the step.
                            view.setOnClickListener {
                                if (textView.isFinished().not()) {
                                    textView.showFullText()
                                } else {
                                    onboardingView!!.hide()
                                }
                            }
                        }
                    })
                    .dismissListener(object : DismissListener {
                        // The welcome view is marked showOnce, so a repeated tour may report it as
                        // skipped rather than dismissed. Both callbacks go on to the upper section
                        // with the forward direction.
                        override fun onDismiss(text: String?) {

                            buildOnboardingStep("fancy_upper_section")!!.show()
                            forwardOnboarding = true
                        }

                        override fun onSkipped(text: String?) {

                            buildOnboardingStep("fancy_upper_section")!!.show()
                            forwardOnboarding = true
                        }
                    })
                    .closeOnTouch(false)
                    .showOnce("fancy_welcome")
                    .build()
            }

            "fancy_upper_section" -> {

                // Highlights the tractor summary card. This step has a Next button and a skip icon
                // but no Prev, so the tour cannot go back to the welcome step.
                onboardingView = FancyShowCaseView.Builder(this)
                    .focusOn(findViewById(R.id.tractor_summary_card))
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(R.layout.onboarding_upper_section, object : OnViewInflateListener {
                        override fun onViewInflated(view: View) {
                            val textView = view.findViewById<TextWriter>(R.id.explanation_text)
                            val btnNext = view.findViewById<Button>(R.id.next_button_onboarding)
                            textView.characterDelay = 60
                            textView.startTyping(getString(R.string.upper_section_onboarding))
                            val nextListener = createOnboardingNextListener(textView, onboardingView!!)
                            view.setOnClickListener(
                                createOnboardingSkipListener(textView))
                            btnNext.setOnClickListener(nextListener)
                            view.findViewById<ImageButton>(R.id.skip)
                                .setOnClickListener(onboardingSkipListener)
                        }
                    })
                    .dismissListener(object : DismissListener {
                        override fun onDismiss(text: String?) {
                            // A skip has already set onboardingSkipped and ended the tour, so its
                            // hide() must not start the next step.
                            if (onboardingSkipped.not()) {
                                buildOnboardingStep("fancy_tractor_status")!!.show()
                                forwardOnboarding = true
                            }
                        }

                        override fun onSkipped(text: String?) {
                        }
                    })
                    .focusBorderColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .focusBorderSize(5)
                    .closeOnTouch(false)
                    .build()
            }

            "fancy_tractor_status" -> {
                // Uses the shared Prev/Next layout without a skip icon. Its dismiss listener does
                // not check onboardingSkipped and moves either forward to fuel status or back to
                // the upper section.
                onboardingView = FancyShowCaseView.Builder(this)
                    .focusOn(findViewById(R.id.tractor_status_info))
                    .customView(R.layout.onboarding_tractor_status, object : OnViewInflateListener {
                        override fun onViewInflated(view: View) {
                            showOnboardingStep(view, R.string.tractor_status_onboarding)
                        }
                    })
                    .dismissListener(object : DismissListener {
                        override fun onDismiss(text: String?) {
                            if (forwardOnboarding) {
                                buildOnboardingStep("fancy_fuel_status")!!.show()
                            } else {
                                buildOnboardingStep("fancy_upper_section")!!.show()
                            }
                            forwardOnboarding = true
                        }

                        override fun onSkipped(text: String?) {
                        }
                    })
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .focusCircleRadiusFactor(0.75)
                    .focusBorderColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .focusBorderSize(3)
                    .closeOnTouch(false)
                    .build()
            }

            "fancy_fuel_status" -> {
                // Highlights the fuel card. Prev returns to tractor status, and Next goes on to
                // the summary tab unless the tour was skipped.
                onboardingView = FancyShowCaseView.Builder(this)
                    .focusOn(findViewById(R.id.fuel_container))
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .focusBorderColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .focusBorderSize(3)
                    .customView(R.layout.onboarding_tractor_fuel, object : OnViewInflateListener {
                        override fun onViewInflated(view: View) {
                            showOnboardingStep(view, R.string.tractor_fuel_onboarding)
                            view.findViewById<ImageButton>(R.id.skip)
                                .setOnClickListener(onboardingSkipListener)
                        }
                    })
                    .dismissListener(object : DismissListener {
                        override fun onDismiss(text: String?) {
                            if (onboardingSkipped.not()) {
                                if (forwardOnboarding) {
                                    buildOnboardingStep("fancy_summary_tab")!!.show()
                                } else {
                                    buildOnboardingStep("fancy_tractor_status")!!.show()
                                }
                            }
                        }

                        override fun onSkipped(text: String?) {
                        }
                    })
                    .closeOnTouch(false)
                    .build()
            }

            "fancy_summary_tab" -> {
                // focusOn needs summaryTab bound. Unlike the welcome, upper section, tractor
                // status and fuel steps, this step does not call closeOnTouch(false).
                onboardingView = FancyShowCaseView.Builder(this)
                    .focusOn(summaryTab!!)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .focusBorderColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .focusBorderSize(5)
                    .customView(R.layout.onboarding_summary_tab, object : OnViewInflateListener {
                        override fun onViewInflated(view: View) {
                            showOnboardingStep(view, R.string.summary_tab_onboarding)
                            view.findViewById<ImageButton>(R.id.skip)
                                .setOnClickListener(onboardingSkipListener)
                        }
                    })
                    .dismissListener(object : DismissListener {
                        override fun onDismiss(text: String?) {
                            if (onboardingSkipped.not()) {
                                if (forwardOnboarding) {
                                    buildOnboardingStep("fancy_bottom_tab")!!.show()
                                } else {
                                    buildOnboardingStep("fancy_fuel_status")!!.show()
                                }
                            }
                        }

                        override fun onSkipped(text: String?) {
                        }
                    })
                    .build()

            }

            "fancy_bottom_tab" -> {
                // Last step of the tour: the Next button is relabelled with the done text, and the
                // focus animation is turned off.
                onboardingView = FancyShowCaseView.Builder(this)
                    .focusOn(findViewById(R.id.home_bottom_tab))
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .focusBorderColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .disableFocusAnimation()
                    .focusBorderSize(5)
                    .customView(R.layout.onboarding_bottom_tab, object : OnViewInflateListener {
                        override fun onViewInflated(view: View) {
                            showOnboardingStep(view, R.string.bottom_tab_onboarding)
                            view.findViewById<Button>(R.id.next_button_onboarding)
                                .setText(getString(R.string.done))
                        }
                    })
                    .dismissListener(object : DismissListener {
                        override fun onDismiss(text: String?) {
                            // The tour is marked done before branching, so even a Prev back to the
                            // summary tab keeps checkOnboarding from starting it on a later
                            // launch.
                            UtilityFunctions.setSurviveLogout(
                                "onboarding_home", applicationContext
                            )
                            if (!forwardOnboarding) {
                                buildOnboardingStep("fancy_summary_tab")!!.show()
                            } else {
                                // Leaving the tour clears the shared running flag and replaces the
                                // dummy summary from showDummySummary with real data.
                                onboardingRunning = false
                                mPresenter!!.refreshDaySummary()
                            }
                        }

                        override fun onSkipped(text: String?) {
                            UtilityFunctions.setSurviveLogout(
                                "onboarding_home", applicationContext
                            )
                            if (!forwardOnboarding) {
                                buildOnboardingStep("fancy_summary_tab")!!.show()
                            } else {
                                onboardingRunning = false
                                mPresenter!!.refreshDaySummary()
                            }
                        }
                    })
                    .build()
            }
        }
        return onboardingView
    }

    /**
     * Switches the notification menu icon depending on whether an unread notification exists.
     */
    override fun updateNotificationIcon() {
        // optionsMenu stays null until onCreateOptionsMenu has run, which can happen after
        // onResume has already called this method; onCreateOptionsMenu calls it again once the
        // menu exists.
        if (optionsMenu != null) {
            // The unread state is the boolean new_notification in the USER_DETAILS preferences
            // file, which defaults to false.
            val sharedPreferences =
                getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
            if (sharedPreferences.getBoolean("new_notification", false)) {
                // runOnUiThread runs the block at once on the main thread and posts it from any
                // other thread, so callers need not be on the UI thread.
                runOnUiThread {
                    // The notification entry of menu_home_screen is found by id: the menu is
                    // shared with RentalHomeActivity, whose extra items come first.
                    optionsMenu!!.findItem(R.id.action_notifications).setIcon(
                        ContextCompat.getDrawable(applicationContext, R.drawable.ic_notifications_alert_white)
                    )
                }
            } else {
                runOnUiThread {
                    optionsMenu!!.findItem(R.id.action_notifications).setIcon(
                        ContextCompat.getDrawable(applicationContext, R.drawable.ic_notification_home_new)
                    )
                }
            }
        } else {
            Logger.e("Home screen menu is null [COLOR]")

        }
    }

    /**
     * Restores the selected tractor and shows the notification popup the screen was opened for.
     */
    override fun initNotificationCard() {
        // Restores the selected tractor's device_pk from preferences, where -1 means none was
        // saved. preferences must already be loaded, which onCreate does before calling this.
        AppConstants.defaultSpanCount = preferences!!.getInt("selected_tractor", -1)
        LoginActivity.fromSignup(preferences)
        val dismissNotification: View.OnClickListener
        // With no saved tractor, the first entry of AppConstants.recentCampaignIds is looked up in
        // AppConstants.pendingSyncCounts, and the value found becomes the selection. When nothing
        // is found, defaultSpanCount stays -1.
        if (AppConstants.defaultSpanCount == -1) {
            Logger.e("Selected Tractor -1")
            val tractorIds = AppConstants.pendingSyncCounts
            if (tractorIds != null) {
                val selectedTractor = tractorIds[AppConstants.recentCampaignIds?.get(0)]
                if (selectedTractor != null) {
                    AppConstants.defaultSpanCount = selectedTractor
                }
            }
        }

        Logger.d("Selected tractor is %s ", AppConstants.defaultSpanCount)
        // The popup appears only when the launching intent carries ACTION equal to NOTIFICATION;
        // any other ACTION, or none, only logs.
        if (intent != null && intent.hasExtra("ACTION")) {
            if (intent.getStringExtra("ACTION") != "NOTIFICATION") {

                Logger.i("Notification not generated")

            } else {

                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.notification_popup)

                val category = intent.getStringExtra("CATEGORY")

                val notificationPopupColorBand =
                    dialog.findViewById<View>(
                        R.id.notification_popup_color_band
                    ) as RelativeLayout
                val notificationPopupCategory =
                    dialog.findViewById<View>(R.id.notification_popup_category) as TextView
                val notificationIcon =
                    dialog.findViewById<View>(R.id.notification_icon) as ImageView

                val dateNotificationPopup =
                    dialog.findViewById<View>(R.id.date_notification_popup) as TextView

                val timeNotificationPopup =
                    dialog.findViewById<View>(R.id.time_notification_popup) as TextView

                val otherNotificationImage =
                    dialog.findViewById<View>(R.id.iv_other_notification_image) as ImageView
                val videoPlay = dialog.findViewById<View>(R.id.iv_play_arrow) as ImageView
                val linkLayout = dialog.findViewById<View>(R.id.container_link) as FrameLayout
                // Category strings 0 to 4 choose the heading, icon and band colour. Categories 0
                // and 3 share the security icon and colour but differ in heading. A null or
                // unlisted category keeps the layout's defaults.
                if (category != null) {
                    when (category) {

                        "3" -> {
                            notificationPopupCategory.setText(R.string.notification_popup_subscription_notif_heading)
                            notificationIcon.setImageResource(R.drawable.ic_notification_security)
                            notificationPopupColorBand.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@HomeActivity,
                                    R.color.color_notif_security
                                )
                            )
                        }

                        "2" -> {
                            notificationPopupCategory.setText(R.string.notification_popup_activity_notif_heading)
                            notificationIcon.setImageResource(R.drawable.ic_notification_activity)
                            notificationPopupColorBand.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@HomeActivity,
                                    R.color.color_notif_activity
                                )
                            )
                        }

                        "1" -> {
                            notificationPopupCategory.setText(R.string.notification_popup_health_notif_heading)
                            notificationIcon.setImageResource(R.drawable.ic_notification_health)
                            notificationPopupColorBand.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@HomeActivity,
                                    R.color.color_notif_health
                                )
                            )
                        }

                        "0" -> {
                            notificationPopupCategory.setText(R.string.notification_popup_security_notif_heading)
                            notificationIcon.setImageResource(R.drawable.ic_notification_security)
                            notificationPopupColorBand.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@HomeActivity,
                                    R.color.color_notif_security
                                )
                            )
                        }

                        "4" -> {
                            notificationPopupCategory.text = getString(R.string.notification_popup_other)
                            notificationIcon.setImageResource(R.drawable.ic_notification_security)

                            // The right side of || reads MSG_TYPE without the hasExtra check. A
                            // missing extra gives null, and the nullable equals returns false for
                            // null, so no link section is shown.
                            if (intent.hasExtra("MSG_TYPE") && intent.getStringExtra("MSG_TYPE")
                                    .equals("image", ignoreCase = true)
                                || intent.getStringExtra("MSG_TYPE")
                                    .equals("video", ignoreCase = true)
                            ) {
                                linkLayout.visibility = View.VISIBLE
                                val path = intent.getStringExtra("LINK")
                                Logger.d("Image file path %s", path)
                                // decodeFile returns null when the path cannot be decoded, which
                                // leaves the preview image empty.
                                val bitmap_image = BitmapFactory.decodeFile(path)
                                otherNotificationImage.setImageBitmap(bitmap_image)
                                // Only images hide the play arrow; a video keeps it over the
                                // decoded preview.
                                if (intent.getStringExtra("MSG_TYPE")
                                        .equals("image", ignoreCase = true)
                                ) {
                                    videoPlay.visibility = View.GONE
                                }

                            }
                            notificationPopupColorBand.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@HomeActivity,
                                    R.color.color_notif_security
                                )
                            )
                        }
                    }
                }

                val notification_text =
                    dialog.findViewById<View>(R.id.notification_text) as TextView
                notification_text.setText(
                    Html.fromHtml(intent.getStringExtra("MESSAGE"))
                )
                val close_popup_button =
                    dialog.findViewById<View>(R.id.close_popup_button) as ImageButton
                // The popup is made non-cancelable below, so back presses and outside taps do not
                // close it, and this close button is its only way out.
                dismissNotification = View.OnClickListener { dialog.dismiss() }
                close_popup_button.setOnClickListener { v -> dismissNotification.onClick(v) }
                val timestamp = intent.getStringExtra("TIME")
                // The timestamp holds the time first and the date after the last space
                val spacePosition =
                    timestamp!!.lastIndexOf(' ', timestamp.length - 10)
                // The search for a space starts 10 characters before the end, so at least the last
                // 9 characters land in the time part. The text before that space is shown as the
                // date and the rest as the time. When no space lies at or before that point,
                // lastIndexOf gives -1 and substring throws.
                val date = timestamp.substring(0, spacePosition)
                val time = timestamp.substring(spacePosition + 1)
                val dateDisplay = getString(R.string.date_label) + " : " + date
                val timeDisplay = getString(R.string.time_label) + " : " + time
                dateNotificationPopup.text = dateDisplay
                timeNotificationPopup.text = timeDisplay
                dialog.setCancelable(false)
                dialog.show()
                val window = dialog.window
                // Stretches the popup to the screen width, with its height wrapping the content.
                window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        } else {
            Logger.i("Notification Not generated Outer")
        }
        Logger.d("initNotificationCardShow Selected Tractor is %s", AppConstants.defaultSpanCount)
    }

    /**
     * Sets up the screen in a fixed order. Views are bound before anything reads them, and the
     * presenter is attached. Preferences are loaded before initNotificationCard reads them, and
     * initViews runs before checkOnboarding so the tour can highlight bound views. Cached fuel and
     * status are shown at once, while the location lookup, day summary and patch dates arrive
     * later through callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        unbinder = ButterKnife.bind(this)
        // The fuel card opens the selected tractor's fuel statistics.
        fuelContainerCard?.setOnClickListener { startActivity(Intent(this, FuelActivity::class.java)) }
        // The presenter is attached before the calls below, which call into it.
        mPresenter!!.attachView(this)
        preferences = UserPreferences.getInstance(this)
        setupActionBar()
        initNotificationCard()
        startLoggingService()
        initViews()
        checkOnboarding()
        AnalyticsLogger.logUserProperties(this)
        // Set before checkReloginRequired, which may show a ReloginDialog. The callback only
        // dismisses the dialog it receives, and onDestroy clears it.
        dismissCallback = { reLoginDialogFragment -> reLoginDialogFragment.dismiss() }
        checkReloginRequired()
        setupSwitchPanel()
        // Each parameter sync reported by LoggingService refreshes the tractor header.
        LoggingService.setUpdateCallback(this, object : SyncCallback {
            override fun onParametersSynced() {
                refreshTractorDetails()
            }
        })
        // Cached fuel and status fill the header straight away, before any live data arrives.
        updateFuelPercent()
        showCachedStatus()
        // Only the device's last known location is used. Once the client connects, its admin area
        // is logged as a login event together with the stored user name and the current date. A
        // null location logs nothing.
        val client = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                override fun onConnected(bundle: Bundle?) {
                    val lastLocation =
                        LocationServices.getFusedLocationProviderClient(this@HomeActivity).lastLocation
                    lastLocation.addOnSuccessListener(
                        this@HomeActivity,
                        OnSuccessListener<Location> { location ->
                            if (location != null) {
                                val address = UtilityFunctions.getAddress(
                                    this@HomeActivity, location.latitude, location.longitude
                                )
                                AnalyticsLogger.logLogin(
                                    this@HomeActivity,
                                    preferences!!.getString("user_name", "0"),
                                    address?.adminArea,
                                    TimeUtils2.getCurrentDate()
                                )
                            }
                        })
                }

                override fun onConnectionSuspended(cause: Int) {}
            })
            .addOnConnectionFailedListener(ConnectionFailedListener())
            .addApi(LocationServices.API)
            .build()
        client.connect()
        // Requests the day summary, tagged with screenName, and the patch dates; the results reach
        // the screen through the presenter.
        mPresenter!!.fetchDaySummaryFromApi(false, screenName)
        mPresenter!!.fetchPatchDates()
        LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * Starts the home onboarding tour if it has not been completed yet.
     */
    private fun checkOnboarding() {
        val applicationContext = applicationContext
        // The tour runs while the survive-logout marker onboarding_home is cleared. Skipping or
        // finishing the tour sets the marker again through setSurviveLogout.
        if (UtilityFunctions.isSurviveLogoutCleared(
                "onboarding_home",
                applicationContext
            )
        ) {
            // onboardingRunning is shared through the companion object, and the dummy summary
            // fills the summary card while the tour highlights it.
            onboardingRunning = true
            mPresenter!!.showDummySummary()
            buildOnboardingStep("fancy_welcome")!!.show()
        }
    }

    /**
     * Looks up the summary card's child views inside summaryTab and the last-seen line, wires the
     * click handlers, and shows the accounting section only when rental feature 1 is enabled.
     */
    private fun initViews() {
        summaryProgressBar = summaryTab!!.findViewById(R.id.effects_frame_current_summary)
        currentDateView = summaryTab!!.findViewById(R.id.current_date_home)
        currentMonthView = summaryTab!!.findViewById(R.id.current_month_home)
        currentAreaView = summaryTab!!.findViewById(R.id.current_area_home)
        currentAreaUnitView = summaryTab!!.findViewById(R.id.current_area_unit)
        currentDistanceView = summaryTab!!.findViewById(R.id.current_distance_home)
        currentTimeView = summaryTab!!.findViewById(R.id.current_time_home)

        lastSeenView = findViewById(R.id.tractor_last_seen)
        setupClickListeners()
        object : NotificationListener {
            override fun onNotificationReceived() {
                updateNotificationIcon()
            }
        }

        accountingSection!!.visibility = if (UserPrefs.isRentalFeatureEnabled(this, 1)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The trips and map buttons disable themselves before launching, so a second tap cannot open
     * the screen twice; onResume re-enables them. The realtime status strip and the summary card
     * open the same realtime and trips screens without disabling anything.
     */
    private fun setupClickListeners() {
        btnTrips!!.setOnClickListener {
            btnTrips!!.isEnabled = false
            startTripsScreen()
        }
        accountingSection!!.setOnClickListener {
            UtilityFunctions.startActivityWithTransition(
                Intent(this, AccDashboardActivity::class.java), this, false)
        }
        orderSection!!.setOnClickListener {
            UtilityFunctions.startActivityWithTransition(
                Intent(this, OrdersActivity::class.java), this, false)
        }
        btnMaps!!.setOnClickListener {
            btnMaps!!.isEnabled = false
            startRealtimeScreen()
        }
        tractorRealTimeStatus!!.setOnClickListener { startRealtimeScreen() }
        summaryTab!!.setOnClickListener { startTripsScreen() }

        // Touches on the top bar go to onTouch, which hands them to the presenter's panel
        // handling.
        topBar!!.setOnTouchListener(this@HomeActivity)
    }

    /**
     * Starts presence through the presenter. checkReloginRequired calls this only for a tractor
     * with a key, and selectTractor calls it after every switch.
     */
    override fun hideLoading2() {
        mPresenter!!.initPresence()
    }

    /**
     * recentCampaignIds must be non-null here; its size decides whether the switch panel appears.
     */
    private fun setupSwitchPanel() {
        if (AppConstants.recentCampaignIds!!.size > 1) { // Show switch panel only if more than 1 tractor assigned
            topBar!!.visibility = View.VISIBLE
            placeholderView!!.visibility = View.VISIBLE
            // The panel lists the tractors vertically, and its row clicks go through
            // HomeActivityClickHandler.
            recyclerViewSwitchPanel!!.layoutManager = LinearLayoutManager(this)
            val adapter = SwitchTractorPanelAdapter(this, HomeActivityClickHandler(this))
            recyclerViewSwitchPanel!!.adapter = adapter
        } else {
            topBar!!.visibility = View.GONE
            placeholderView!!.visibility = View.GONE
        }
    }

    /**
     * Plays the check-mark animation on the tapped row. Only when the animation finishes does it
     * switch to the tractor at tractorPosition in the adapter's list, call expandPanel on the
     * presenter, and redraw the rows so the check moves.
     */
    fun animateTractorSelection(
        activity: HomeActivity,
        v: View,
        tractorPosition: Int
    ) {
        val checkedTick = v.findViewById<View>(R.id.checked_done) as LottieAnimationView
        checkedTick.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // If the adapter is gone by the time the animation ends, the selection is dropped.
                if (activity.recyclerViewSwitchPanel!!.adapter != null) {
                    val adapter = activity.recyclerViewSwitchPanel!!.adapter as SwitchTractorPanelAdapter?
                    val selectedTractor = adapter!!.tractors!![tractorPosition].simha_tractor
                    activity.selectTractor(selectedTractor!!.device_pk)
                    activity.mPresenter!!.expandPanel()
                    activity.recyclerViewSwitchPanel!!.adapter!!.notifyDataSetChanged()
                }
            }
        })
        checkedTick.playAnimation()
    }

    /**
     * For the selected tractor, a null or empty fb_key shows the relogin dialog with
     * AppConstants.pendingMessage and skips presence, while a tractor with a key starts presence.
     * When no tractor matches the selected device_pk, neither happens.
     */
    private fun checkReloginRequired() {
        val tractor = UtilityFunctions.findTractorByDevicePk(AppConstants.defaultSpanCount, this)
        if (tractor != null) {
            if (tractor.simha_tractor!!.fb_key == null || tractor.simha_tractor!!.fb_key == "") {
                Logger.d("Showing Relogin %s is for %s", tractor.simha_tractor!!.fb_key, tractor.name)
                val reLoginDialogFragment = ReloginDialog.newInstance(AppConstants.pendingMessage)
                reLoginDialogFragment.show(supportFragmentManager, "relogin")
                return
            }
        }
        if (tractor != null) {
            hideLoading2()
        }
    }


    /**
     * Collapses the chip back to an empty label without its close icon; the chip itself stays
     * visible.
     */
    private fun onSubscriptionChipClose(view: View) {
        chipSubscription!!.setText("")
        chipSubscription!!.setCloseIconVisible(false)
    }

    /**
     * A chip that shows its close icon is already expanded, so a tap opens subscription details.
     * Otherwise the tap expands the chip to the recharge-due message, with the number of days from
     * today to subscription_due_date, and shows the close icon.
     */
    private fun onSubscriptionChipClicked(tractor: RentalTractor, view: View) {
        if (chipSubscription!!.isCloseIconVisible) {
            startActivity(
                Intent(this@HomeActivity, SubscriptionDetailsActivity::class.java)
            )

        } else {
            val message = String.format(
                getString(R.string.message_recharge_due),
                TimeUtils2.getDaysFromToday(tractor.simha_tractor!!.subscription_due_date)
            )
            chipSubscription!!.setText(message)
            chipSubscription!!.setCloseIconVisible(true)
        }
    }

    private fun startRealtimeScreen() {
        UtilityFunctions.startActivityWithTransition(
            Intent(this, RealtimeActivity::class.java).putExtra("simha_tractor_id", AppConstants.defaultSpanCount), this, false)
    }


    private fun startTripsScreen() {
        UtilityFunctions.startActivityWithTransition(
            Intent(this, TripsActivity::class.java).putExtra("simha_tractor_id", AppConstants.defaultSpanCount), this, false)
    }


    /** Switches the home screen to another tractor. */
    private fun selectTractor(selectedTractorId: Int) {
        // The id is stored and persisted first, because the presenter, presence and refresh calls
        // below read it back from AppConstants.defaultSpanCount.
        AppConstants.defaultSpanCount = selectedTractorId
        UtilityFunctions.saveSelectedTractor(applicationContext)
        // The old listener is stopped before one starts for the new id, so updates for the
        // previous tractor stop arriving.
        mPresenter!!.stopListening()
        mPresenter!!.startListening(getSelectedTractorId())
        // Presence is flushed, started again through hideLoading2, and reconnected for the new
        // selection.
        PresenceManager.flush()
        hideLoading2()
        PresenceManager.reconnect()
        // The header, day summary and patch dates are then reloaded for the new tractor.
        refreshTractorDetails()
        mPresenter!!.refreshDaySummary()
        mPresenter!!.fetchDaySummaryFromApi(false, screenName)
        mPresenter!!.fetchPatchDates()
    }


    /**
     * Starts from a hidden, empty chip and shows it only for a selected tractor whose
     * subscriptionFlag is not 0. Flag 1 colours it green and flags above 1 colour it yellow. Flags
     * 3 and 4 also open a RechargeDialogFragment with the tractor's due date, flag, ids, model,
     * make, name and image. Example: flag 2 gives only a yellow chip, while flag 4 gives the
     * yellow chip plus the dialog. A negative flag shows the chip without either colour call.
     */
    override fun updateSubscriptionChipUI() {

        chipSubscription!!.setText("")
        chipSubscription!!.setVisibility(View.GONE)
        val tractor = UtilityFunctions.findTractorByDevicePk(AppConstants.defaultSpanCount, this@HomeActivity)
        tractor?.let { currentTractor ->
            if (currentTractor.simha_tractor!!.subscriptionFlag != 0) {
                Logger.d(
                    "Subscription due date %s and flag is %s",
                    currentTractor.simha_tractor!!.subscription_due_date,
                    currentTractor.simha_tractor!!.subscriptionFlag
                )
                chipSubscription!!.setVisibility(View.VISIBLE)
                chipSubscription!!.setCloseIconVisible(false)
                val onSubscriptionChipCloseClickListener: View.OnClickListener
                val onSubscriptionChipClickListener: View.OnClickListener
                onSubscriptionChipCloseClickListener = View.OnClickListener { view -> onSubscriptionChipClose(view) }
                chipSubscription!!.setOnCloseIconClickListener(onSubscriptionChipCloseClickListener)
                onSubscriptionChipClickListener =
                    View.OnClickListener { view -> onSubscriptionChipClicked(currentTractor, view) }
                chipSubscription!!.setOnClickListener(onSubscriptionChipClickListener)
                if (currentTractor.simha_tractor!!.subscriptionFlag == 1) {
                    chipSubscription!!.setChipBackgroundColorResource(R.color.color_md_green_800)
                } else if (currentTractor.simha_tractor!!.subscriptionFlag > 1) {
                    chipSubscription!!.setChipBackgroundColorResource(R.color.yellow_home_screen)
                    when (currentTractor.simha_tractor!!.subscriptionFlag) {
                        3, 4 -> {
                            // This method is called from onResume and refreshTractorDetails. While
                            // a dialog is showing and not being removed, it returns instead of
                            // stacking a second one.
                            if (subscriptionDialog != null && subscriptionDialog!!.dialog != null
                                && subscriptionDialog!!.dialog!!.isShowing && !subscriptionDialog!!.isRemoving
                            ) {
                                return
                            }
                            subscriptionDialog = RechargeDialogFragment.newInstance(
                                currentTractor.simha_tractor!!.subscription_due_date,
                                currentTractor.simha_tractor!!.subscriptionFlag,
                                currentTractor.simha_tractor!!.device_pk.toLong(),
                                currentTractor.simha_tractor!!.model, currentTractor.simha_tractor!!.make,
                                currentTractor.simha_tractor!!.name, currentTractor.simha_tractor!!.id.toLong(),
                                currentTractor.simha_tractor!!.tractor_img_url
                            )
                            subscriptionDialog!!.show(
                                supportFragmentManager,
                                subscriptionDialog!!.javaClass.simpleName
                            )
                        }
                    }
                }
            }
        }
    }

    override fun setupActionBar() {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * The launching intent can pass startService=false to skip scheduling; a missing extra counts
     * as true and schedules the work.
     */
    override fun startLoggingService() {
        if (intent.getBooleanExtra("startService", true)) {
            Logger.i("Will start Logging Service")
            scheduleLoggingWork(applicationContext)
        } else {
            Logger.i("Will not start Logging Service")
        }
    }

    /**
     * Shows the selected tractor's name, model, image, subscription chip and accounting section.
     */
    override fun refreshTractorDetails() {
        val selectedId = getSelectedTractorId()
        val tractor = UtilityFunctions.findTractorByDevicePk(selectedId, applicationContext)
        // The tractorName check also confirms that views are bound. When no tractor matches,
        // nothing on screen changes.
        if (tractor != null && tractorName != null) {
            val make = tractor.make
            val model = tractor.model
            tractorName!!.text = tractor.name
            // The model line shows make and model inside parentheses.
            tractorModel!!.text = "($make $model)"
            val imageUrl: CharSequence? = tractor.simha_tractor?.tractor_img_url
            // An empty or missing image URL falls back to a bundled drawable chosen from model and
            // make. Otherwise Glide loads the URL, and any exception thrown while setting up the
            // load is only printed.
            if (imageUrl == null || imageUrl.length == 0) {
                tractorImageModel!!.setImageResource(getTractorImageRes(tractor.model, tractor.make))
            } else {
                try {
                    Glide.with(tractorImageModel!!.context)
                        .load(tractor.simha_tractor?.tractor_img_url)
                        .into(tractorImageModel!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The subscription chip and accounting visibility are refreshed with the header, so a
            // tractor switch updates them too, and notifyTractorChanged is told about the change.
            updateSubscriptionChipUI()
            UtilityFunctions.notifyTractorChanged(this)
            accountingSection!!.visibility = if (!UserPrefs.isRentalFeatureEnabled(this, 1)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Shows the fuel level cached for the selected tractor.
     */
    override fun updateFuelPercent() {
        val fuelLevel = UtilityFunctions.getCachedFuelLevel(AppConstants.defaultSpanCount, applicationContext)
        // -1.0 marks a missing cached reading. The text shows N/A and the gauge is left untouched.
        if (fuelLevel == -1.0) {
            tractorFuelPercent!!.setText(R.string.n_a)
        } else {
            // Math.round returns a Long, which is turned back into a Double; for example, 23.6
            // shows as 24. Formatting with Locale.ENGLISH keeps the same digits whatever the
            // device language.
            val roundedFuel = Math.round(fuelLevel).toDouble()
            val formattedLevel = String.format(Locale.ENGLISH, "%.0f", roundedFuel)
            val plainText = "<b>" + formattedLevel + "</b> " + getString(R.string.litres_camel_case)
            // With a known tractor, RealtimeActivity.formatRange turns the rounded value into
            // display text using the tractor's fuel mask flag and its start, end and accuracy
            // range values. Without one, readings of 10 or more show plainly, and lower ones show
            // a red < 10.
            val currentTractor = UtilityFunctions.findTractorByDevicePk(AppConstants.defaultSpanCount, getActivityContext())
            val textColor = getFuelTextColor(roundedFuel)
            if (currentTractor != null) {
                val formattedFuel = RealtimeActivity.formatRange(
                    roundedFuel.toInt(),
                    currentTractor.simha_tractor!!.getApp_mask_flags()!!.fuel,
                    currentTractor.simha_tractor!!.getFuel_range_params().start_fuel.toInt(),
                    currentTractor.simha_tractor!!.getFuel_range_params().end_fuel.toInt(),
                    currentTractor.simha_tractor!!.getFuel_range_params().fuel_accuracy.toInt()
                )
                currentTractor.simha_tractor!!.getFuel_range_params()
                val s = "<b><font color=$textColor>$formattedFuel </font></b> " + getString(R.string.litres)
                tractorFuelPercent!!.text = Html.fromHtml(s)
            } else if (roundedFuel >= 10.0) {
                tractorFuelPercent!!.text = Html.fromHtml(plainText)
            } else {
                val s = "<b><font color=#BF2025>< 10</font></b> " + getString(R.string.litres_camel_case)
                tractorFuelPercent!!.text = Html.fromHtml(s)
            }
            // The gauge scale is the tractor's end_fuel, or 55 when no tractor or range is known.
            updateFuelGauge(
                roundedFuel,
                currentTractor?.simha_tractor?.getFuel_range_params()?.end_fuel?.toInt() ?: 55
            )
        }
    }

    /**
     * Shows the status and last seen text cached for the selected tractor.
     */
    fun showCachedStatus() {
        var status = UtilityFunctions.getCachedStatus(AppConstants.defaultSpanCount, getActivityContext())
        // A null or empty cached status shows the loading label. Otherwise haulage and job
        // collapse to the running label, and only off is drawn in red, as in updateTractorStatus.
        if (status != null && !status.equals("", ignoreCase = true)) {
            if (status.equals(getString(R.string.on_haulage), ignoreCase = true)
                || status.equals(getString(R.string.on_job), ignoreCase = true)
            ) {
                status = getString(R.string.tractor_on_status_short)
            }
            val statusColor = if (status.equals(getString(R.string.off), ignoreCase = true)) {
                "#BF2025"
            } else {
                "#00A651"
            }
            tractorStatus!!.text = Html.fromHtml(
                "${getString(R.string.status)}- <font color=$statusColor>$status</font>"
            )
        } else {
            tractorStatus!!.text = getString(R.string.label_loading)
        }
        // The cached last-seen text, or the loading label, is shown either way, and both paths
        // hide the last-seen progress bar.
        val lastSeen = UtilityFunctions.getCachedLastSeen(AppConstants.defaultSpanCount, getActivityContext())
        if (lastSeen != null && !lastSeen.equals("", ignoreCase = true)) {
            updateTractorLastSeenView(lastSeen)
        } else {
            updateTractorLastSeenView(getString(R.string.label_loading))
        }
    }

    /**
     * Makes the line visible again after showSyncResponse or onDataChange may have made it
     * invisible, then hides its progress bar.
     */
    private fun updateTractorLastSeenView(lastSeen: String) {
        Logger.d("updateTractorLastSeenView: $lastSeen")
        lastSeenView!!.visibility = View.VISIBLE
        lastSeenView!!.text = lastSeen
        refreshTractorList()
    }

    /**
     * Keeps the menu for updateNotificationIcon and applies the unread state straight away.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_home_screen, menu)
        optionsMenu = menu
        updateNotificationIcon()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Releases the presenter and the ButterKnife bindings and clears the static relogin callback.
     * For a demo user, the demo flag is reset, logout is completed through
     * SettingsActivity.finishLogout, and System.exit(0) ends the process. As a result,
     * super.onDestroy is reached only for users who are not demo users.
     */
    override fun onDestroy() {
        Logger.d("onDestroy - Home Screen")
        mPresenter!!.clearCachedData()
        mPresenter!!.onDetach()
        dismissCallback = null
        unbinder!!.unbind()
        val pref =
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
        Logger.d(
            "Boolean value for demo user %s",
            java.lang.Boolean.toString(
                pref.getBoolean(
                    "com.caltalio.traclytics.DEMO_USER",
                    false
                )
            )
        )
        if (pref.getBoolean("com.caltalio.traclytics.DEMO_USER", false)) {
            val editor = pref.edit()
            editor.putBoolean("com.caltalio.traclytics.DEMO_USER", false)
            editor.apply()
            SettingsActivity.finishLogout(
                preferences!!,
                this@HomeActivity.applicationContext,
                true,
                0
            )
            System.exit(0)
        }
        super.onDestroy()
    }


    /**
     * Whichever item is handled, the return value comes from the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.action_settings_screen -> {

                val pref =
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)
                Logger.d(
                    "Boolean value for demo user %s",
                    java.lang.Boolean.toString(
                        pref.getBoolean(
                            "com.caltalio.traclytics.DEMO_USER",
                            false
                        )
                    )
                )
                // Demo users get a message instead of the settings screen.
                if (!pref.getBoolean("com.caltalio.traclytics.DEMO_USER", false)) {
                    startActivity(
                        Intent(this, SettingsActivity::class.java)
                    )
                } else {
                    val rootView = findViewById<View>(android.R.id.content)
                    UiUtils.showMessage(
                        rootView,
                        getString(R.string.demo_feature_missing),
                        false
                    )
                }
            }

            R.id.action_onboard -> {
                // Replays the tour from the welcome step with the dummy summary, as
                // checkOnboarding does on a first launch.
                onboardingRunning = true
                mPresenter!!.showDummySummary()
                AnalyticsLogger.logOnboardingClick(this@HomeActivity)
                buildOnboardingStep("fancy_welcome")!!.show()
            }
            R.id.action_notifications -> {
                startActivity(Intent(this, NotificationActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stops the live tractor listener while the screen is hidden; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        mPresenter!!.stopListening()
        mPresenter!!.onPause()
    }

    /**
     * Restores state each time the screen returns: tab buttons, subscription chip, header,
     * notification icon, day summary and date. Live listening restarts only when a network
     * connection is present, and the app is asked to check for updates. The switch panel is
     * redrawn so it reflects the current selection.
     */
    override fun onResume() {
        super.onResume()
        enableTabButtons()
        AnalyticsLogger.logUserProperties(this@HomeActivity)
        mPresenter!!.onResume()
        Logger.d("onResume called")
        updateSubscriptionChipUI()
        if (UtilityFunctions.isNetworkConnected(getActivityContext())) {
            mPresenter!!.startListening(getSelectedTractorId())
        }
        refreshTractorDetails()
        updateNotificationIcon()
        mPresenter!!.refreshDaySummary()
        updateDateView()
        MyApplication.checkForUpdates(applicationContext)

        if (recyclerViewSwitchPanel!!.adapter != null) {
            recyclerViewSwitchPanel!!.adapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Hands every touch on the top bar to the presenter with false; onPayClicked passes true for
     * its synthetic event.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return mPresenter!!.onPanelTouch(v, event, false)
    }

    /**
     * Updating date for home screen summary
     */
    private fun updateDateView() {
        val calendar = Calendar.getInstance()
        val date = calendar[Calendar.DATE]
        val monthName = TimeUtils2.getMonthName(calendar[Calendar.MONTH], true)
        // Takes the first three characters of the month name in upper case, so a month named March
        // shows MAR.
        val month = monthName.substring(0, 3)
        currentMonthView!!.text = month.uppercase(Locale.getDefault())
        // Single-digit days get a leading zero: day 7 shows 07, and day 15 shows 15.
        if (date < 10) {
            currentDateView!!.text = "0$date"
        } else {
            currentDateView!!.text = "" + date
        }
    }

    /**
     * A null summary shows dash placeholders. The unit label follows the key_unit_of_area
     * preference: Bigha and Guntha get their own labels, and anything else, including the Acres
     * default, shows acres.
     */
    override fun updateDaySummary(summary: DaySummary?) {
        val pref = PreferenceManager.getDefaultSharedPreferences(this@HomeActivity)
        if (summary == null) {
            currentTimeView!!.text = "--:--"
            currentDistanceView!!.text = "--.--"
            currentAreaView!!.text = "--.--"
            if (pref.getString(
                    "key_unit_of_area",
                    "Acres"
                ) == "Bigha"
            ) {
                currentAreaUnitView!!.text = getString(R.string.bigha_area).uppercase(Locale.getDefault())
            } else if (pref.getString(
                    "key_unit_of_area",
                    "Acres"
                ) == "Guntha"
            ) {
                currentAreaUnitView!!.text = getString(R.string.guntha_area).uppercase(Locale.getDefault())
            } else {
                currentAreaUnitView!!.text = getString(R.string.acres).uppercase(Locale.getDefault())
            }
        } else {
            // The time shown is the sum of haulage, idling and job time, formatted by
            // formatElapsedTime.
            val time = summary.haulage_time + summary.idling_time + summary.job_time
            currentTimeView!!.text = UtilityFunctions.formatElapsedTime(time, this)
            // Distance is divided by 1000 and printed with two decimals, so 12340 becomes 12.34.
            // Locale.ENGLISH keeps the decimal separator a dot on every device.
            val distance = String.format(Locale.ENGLISH, "%.2f", summary.distance / 1000)
            // Area is multiplied by AppConstants.acresPerSquareMeter and then by the stored
            // key_area_conversion_factor, which defaults to 1.0, so the number follows the unit
            // whose label is chosen below.
            val area = String.format(
                Locale.ENGLISH, "%.2f", summary.area * AppConstants.acresPerSquareMeter *
                        pref.getFloat("key_area_conversion_factor", 1.0f).toDouble()
            )
            if (pref.getString(
                    "key_unit_of_area",
                    "Acres"
                ) == "Bigha"
            ) {
                currentAreaUnitView!!.text = getString(R.string.bigha_area).uppercase(Locale.getDefault())
            } else if (pref.getString(
                    "key_unit_of_area",
                    "Acres"
                ) == "Guntha"
            ) {
                currentAreaUnitView!!.text = getString(R.string.guntha_area).uppercase(Locale.getDefault())
            } else {
                currentAreaUnitView!!.text = getString(R.string.acres).uppercase(Locale.getDefault())
            }
            currentDistanceView!!.text = distance
            currentAreaView!!.text = area
        }
    }

    /**
     * Handles the realtime block of an API response.
     */
    override fun showSyncResponse(jsonObject: JSONObject?) {
        val tractor = UtilityFunctions.findTractorByDevicePk(AppConstants.defaultSpanCount, getActivityContext())
        // For a tractor whose fuel mask flag is 2, fuel shows only the loading text, and the
        // method returns before the response is read, so status and last seen are not updated from
        // it.
        if (tractor != null) {
            if (tractor.simha_tractor!!.getApp_mask_flags()!!.fuel == 2) {
                tractorFuelPercent!!.text = getString(R.string.label_loading)
                fuelLevelImg!!.visibility = View.GONE
                return
            }
        }
        if (jsonObject != null) {
            if (jsonObject.has("realtime")) {
                try {
                    val realtime = jsonObject.getJSONObject("realtime")
                    val currentFuelLevel: Double
                    // A missing fuel_level_dashboard becomes 500.0, which updateFuelLevel shows as
                    // a double dash.
                    currentFuelLevel = if (realtime.has("fuel_level_dashboard")) {
                        realtime.getDouble("fuel_level_dashboard")
                    } else {
                        500.0
                    }

                    updateFuelLevel(currentFuelLevel)
                    mPresenter!!.saveMeterReading(currentFuelLevel)
                    val timeStamp: String
                    // time_stamp is preferred and sts is the fallback. With neither present,
                    // getString throws a JSONException, caught below, and the rest of the block is
                    // skipped after fuel has already been updated.
                    timeStamp = if (realtime.has("time_stamp")) {
                        realtime.getString("time_stamp")
                    } else {
                        realtime.getString("sts")
                    }
                    val lastRefreshTime = UtilityFunctions.parseDateTime(timeStamp)
                    val currentTime =
                        UtilityFunctions.parseDateTime(UtilityFunctions.getCurrentUtcTimestamp())
                    var lastSeen = getString(R.string.last_seen) + " "
                    lastSeen += TimeUtils2.getTimeAgo(lastRefreshTime, currentTime, this)
                    mPresenter!!.saveNote(lastSeen)
                    var statusFlag = -1.0
                    // Only an Int or Double status is used. Anything else leaves -1.0, which makes
                    // updateTractorStatus return an empty string.
                    if (realtime.has("status")) {
                        val statusObj = realtime.get("status")
                        if (statusObj is Double || statusObj is Int) {
                            statusFlag = (statusObj as Number).toDouble()
                        }
                    }
                    // Milliseconds since the last write, which updateTractorStatus compares
                    // against five minutes.
                    val lastWrite = TimeUtils2.getTimeDifference(lastRefreshTime, currentTime, this)

                    // Status, last seen and engine hours are updated only when speed is numeric.
                    if (realtime.has("speed")) {
                        val speed = realtime.get("speed")
                        if (speed is Int || speed is Double) {
                            val speedValue = (speed as Number).toDouble()
                            val statusString = updateTractorStatus(statusFlag, lastWrite, speedValue)
                            val diff = TimeUnit.MILLISECONDS.toHours(
                                TimeUtils2.getTimeDifference(lastRefreshTime, currentTime, this)
                            )
                            // When the last write is at least an hour old and the status reads
                            // running, idle or --, the last-seen line is made invisible but keeps
                            // its space. Example: a 90-minute gap gives diff 1 and, with --, hides
                            // the line; an off status or a 30-minute gap shows it.
                            if (diff >= 1 && (statusString == getString(R.string.tractor_on_status_short) || statusString == getString(
                                    R.string.idle
                                ) || statusString == "--")
                            ) {
                                lastSeenView!!.visibility = View.INVISIBLE
                            } else {
                                updateTractorLastSeenView(lastSeen)
                            }
                            mPresenter!!.saveEngineHours(speedValue)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * After closing the recharge dialog, builds an ACTION_MOVE event at the top bar's own screen
     * position and passes it to onPanelTouch with true, driving the panel as if it had been
     * touched there.
     */
    override fun onPayClicked(dialogFragment: RechargeDialogFragment) {
        dialogFragment.dismiss()
        val loc = IntArray(2)
        topBar!!.getLocationOnScreen(loc)
        val motionEvent = MotionEvent.obtain(
            System.currentTimeMillis(), System.currentTimeMillis(),
            MotionEvent.ACTION_MOVE, loc[0].toFloat(), loc[1].toFloat(), 0
        )
        mPresenter!!.onPanelTouch(topBar!!, motionEvent, true)
    }

    /**
     * Follows the same steps as showSyncResponse but is fed from a realtime database snapshot: the
     * fuel mask check, a 500.0 default for a missing fuel reading, time_stamp or sts, then status
     * and speed. Here status and speed count only as Double values, and the meter reading is saved
     * only inside updateFuelLevel.
     */
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val tractor = UtilityFunctions.findTractorByDevicePk(AppConstants.defaultSpanCount, getActivityContext())
        if (tractor != null) {
            if (tractor.simha_tractor!!.getApp_mask_flags()!!.fuel == 2) {
                tractorFuelPercent!!.text = getString(R.string.label_loading)
                fuelLevelImg!!.visibility = View.GONE
                return
            }
        }

        if (dataSnapshot.child("realtime").hasChildren()) {
            val currentFuelLevel =
                if (dataSnapshot.child("realtime").hasChild("fuel_level_dashboard")) {
                    // parseAnyToDouble converts whatever type the child holds into a Double.
                    RealtimeActivity.parseAnyToDouble(
                        dataSnapshot.child("realtime").child("fuel_level_dashboard")
                            .value
                    )
                } else {
                    500.0
                }

            updateFuelLevel(currentFuelLevel)

            val timeStamp = if (dataSnapshot.child("realtime").hasChild("time_stamp"))
                // Either time_stamp or sts must be present as a string here, because the value is
                // cast directly to String.
                dataSnapshot.child("realtime").child("time_stamp").value as String
            else
                dataSnapshot.child("realtime").child("sts").value as String
            val lastRefreshTime = UtilityFunctions.parseDateTime(timeStamp)
            val currentTime =
                UtilityFunctions.parseDateTime(UtilityFunctions.getCurrentUtcTimestamp())
            var lastSeen = getString(R.string.last_seen) + " "
            lastSeen += TimeUtils2.getTimeAgo(lastRefreshTime, currentTime, this)
            val diff = TimeUnit.MILLISECONDS.toHours(
                TimeUtils2.getTimeDifference(lastRefreshTime, currentTime, this)
            )
            mPresenter!!.saveNote(lastSeen)

            var statusFlag = -1.0
            if (dataSnapshot.child("realtime").hasChild("status")) {
                val statusObj = dataSnapshot.child("realtime").child("status").value
                if (statusObj is Double) {
                    statusFlag = statusObj
                }
            }
            val speed: Double
            val lastWrite = TimeUtils2.getTimeDifference(lastRefreshTime, currentTime, this)
            if (dataSnapshot.child("realtime").hasChild("speed")) {
                val speedObject = dataSnapshot.child("realtime").child("speed").value
                if (speedObject is Double) {
                    speed = speedObject
                    val statusString = updateTractorStatus(statusFlag, lastWrite, speed)
                    if (diff >= 1 && (statusString == getString(R.string.tractor_on_status_short) || statusString == getString(
                            R.string.idle
                        ) || statusString == "--")
                    ) {
                        lastSeenView!!.visibility = View.INVISIBLE
                    } else {
                        updateTractorLastSeenView(lastSeen)
                    }
                    mPresenter!!.saveEngineHours(speed)
                }
            }
        }
    }

    /**
     * Returns the name of the snapshot child that belongs to the selected tractor. The stored
     * fb_key is passed through UtilityFunctions.decryptSecureValue, and the result is returned
     * only if the snapshot has a non-null child by that name. No tractor, an empty key or a
     * missing child all give an empty string.
     */
    override fun onDataChangeResolve(dataSnapshot: DataSnapshot): String {
        var result = ""
        val tractor = UtilityFunctions.findTractorByDevicePk(AppConstants.defaultSpanCount, getActivityContext())
        if (tractor != null) {
            if (tractor.simha_tractor!!.fb_key != null && tractor.simha_tractor!!.fb_key != "") {
                val decryptedKey = tractor.simha_tractor!!.fb_key!!
                val finalValue = UtilityFunctions.decryptSecureValue(
                    decryptedKey, this@HomeActivity.applicationContext
                )
                if (dataSnapshot.child(finalValue).exists() && dataSnapshot.child(finalValue).value != null) {
                    result = finalValue
                }
            }
        }
        return result
    }

    override fun onRechargeSuccess() {
        RechargeCallbackUtils.bindCallbacks(this@HomeActivity)
    }

    /**
     * Exactly 500.0 shows a double dash and calls updateFuelGauge with a scale of 55, which hides
     * the needle or shows the empty icon; this branch saves no meter reading. Other values follow
     * the text rules of updateFuelPercent without rounding and are saved through the presenter.
     */
    private fun updateFuelLevel(currentFuelLevel: Double) {
        if (currentFuelLevel == 500.0) {
            tractorFuelPercent!!.setText(R.string.double_dash)
            updateFuelGauge(currentFuelLevel, 55)
        } else {

            val currentTractor = UtilityFunctions.findTractorByDevicePk(AppConstants.defaultSpanCount, getActivityContext())

            val textColor = getFuelTextColor(currentFuelLevel)
            Logger.d("Text color for fuel is %s", textColor)
            if (currentTractor != null) {
                val formattedFuel = RealtimeActivity.formatRange(
                    currentFuelLevel.toInt(),
                    currentTractor.simha_tractor!!.getApp_mask_flags()!!.fuel,
                    currentTractor.simha_tractor!!.getFuel_range_params().start_fuel.toInt(),
                    currentTractor.simha_tractor!!.getFuel_range_params().end_fuel.toInt(),
                    currentTractor.simha_tractor!!.getFuel_range_params().fuel_accuracy.toInt()
                )
                val s = "<b><font color=$textColor>$formattedFuel </font></b> " + getString(R.string.litres)
                Logger.d("Fuel to display %s", s)
                tractorFuelPercent!!.text = Html.fromHtml(s)
            } else {
                if (currentFuelLevel >= 10) {
                    val s =
                        "<b><font color=$textColor>$currentFuelLevel </font></b> " + getString(R.string.litres)
                    tractorFuelPercent!!.text = Html.fromHtml(s)
                    Logger.d("Fuel to display %s", s)
                } else {
                    val s =
                        "<b><font color=#BF2025>< 10</font></b> " + getString(R.string.litres)
                    tractorFuelPercent!!.text = s
                }
            }
            updateFuelGauge(
                currentFuelLevel,
                currentTractor?.simha_tractor?.getFuel_range_params()?.end_fuel?.toInt() ?: 55
            )
            mPresenter!!.saveMeterReading(currentFuelLevel)
        }
    }

    /**
     * Colours against a fixed 55 rather than the tractor's capacity. Anything below 10 is red
     * whatever the percentage; above that, 25, 50 and 75 percent of 55 are the steps. Example: 12
     * is about 21.8 percent and orange, 30 is about 54.5 percent and olive, and 45 is about 81.8
     * percent and dark green.
     */
    private fun getFuelTextColor(currentFuel: Double): String {
        val percentage = (currentFuel / 55 * 100)
        val textColor = when {
            currentFuel < 10 -> "#BF2025" // Red
            percentage <= 25 -> "#FCAB52" // Orange
            percentage <= 50 -> "#F9A825" // Yellow
            percentage <= 75 -> "#827717" // Olive
            else -> "#33691E" // Dark green
        }
        return textColor
    }

    /**
     * Equal old and new values do nothing. With animate true, the needle moves from oldFuel to
     * newFuel over 1000 ms. With animate false, it sweeps from 0 to 1 over 1500 ms, reverses once
     * back to 0 for about 3000 ms in all, and then jumps to newFuel. ObjectAnimator resolves the
     * property name fuelLevel to the view's fuelLevel setter.
     */
    fun animateFuelGauge(oldFuel: Float, newFuel: Float, animate: Boolean) {
        if (oldFuel != newFuel) {
            val needleView = gaugeView
            if (needleView != null) {
                val animatorSet: ObjectAnimator
                if (animate) { // Animating with new values

                    animatorSet = ObjectAnimator.ofFloat(needleView, "fuelLevel", oldFuel, newFuel)
                    animatorSet.duration = 1000
                } else { // An animation to indicate that fuel is updated
                    animatorSet = ObjectAnimator.ofFloat(needleView, "fuelLevel", 0f, 1f)
                    animatorSet.duration = 1500
                    animatorSet.repeatCount = 1
                    animatorSet.repeatMode = ObjectAnimator.REVERSE
                }

                // Only the sweep needs this final step, because the direct animation already ends
                // on newFuel.
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (!animate) {
                            gaugeView?.fuelLevel = newFuel
                        }
                    }
                })
                animatorSet.start()
            }
        }
    }

    interface NotificationListener {
        fun onNotificationReceived()
    }

    companion object {

        private val refreshIntervalMs: Long = 60000
        /**
         * Shared across instances: true from the start of the tour until it is skipped or
         * finished.
         */
        var onboardingRunning: Boolean = false

        lateinit var workManager: WorkManager
        /**
         * Only this class can set it. onCreate stores a lambda that dismisses the given dialog,
         * and onDestroy clears it.
         */
        var dismissCallback: ((ReloginDialog) -> Unit)? = null
            private set

        /**
         * Picks a bundled tractor image for the given model and make.
         */
        fun getTractorImageRes(_model: String?, _make: String?): Int {
            // Matches by make and then by substrings of the lower-cased model, with the first
            // match winning, so the order of checks decides overlaps. A null make falls into the
            // first brand branch, and a null model in either named brand branch throws on !!.
            // Other makes are looked up in AppConstants.brandLogos by lower-cased name, and a make
            // not listed there falls back to a harvester or generic image.
            val carMake: String = _make ?: "Mahindra"
            if (carMake.equals("Mahindra", ignoreCase = true)) {
                val model = _model!!.lowercase(Locale.ENGLISH)
                if (model.contains("yuvraj")) return R.drawable.yuvraj
                if (model.contains("yuvo")) return R.drawable.yuvo
                if (model.contains("jivo")) return R.drawable.jivo
                if (model.contains("novo") || model.contains("arjun")) return R.drawable.arjun
                if (model.contains("sarpanch")) return R.drawable.sarpanch
                if (model.contains("bhoomiputra")) return R.drawable.bhoomiputra
                if (model.contains("harvester")) return R.drawable.generic_harvester
                return R.drawable.generic_tractor
            } else if (carMake.equals("Swaraj", ignoreCase = true)) {
                val model = _model!!.lowercase(Locale.ENGLISH)
                return when {
                    // Example: a model named XM 855 lower-cases to xm 855 and picks the 855 image;
                    // a model with none of these numbers gets the default image of this branch.
                    model.contains("744") -> R.drawable.swaraj_744
                    model.contains("855") -> R.drawable.swaraj_855_xm
                    model.contains("963") -> R.drawable.swaraj_963
                    model.contains("harvester") -> R.drawable.generic_harvester
                    else -> R.drawable.swaraj_843
                }
            } else {
                val valueToFind = AppConstants.brandLogos
                val valueate: String = carMake.lowercase(Locale.getDefault())
                if (valueToFind.containsKey(valueate)) {
                    return valueToFind[carMake.lowercase(Locale.getDefault())]!!
                }
                // This check is case-sensitive because the model is not lower-cased here, so a
                // model containing Harvester with a capital H gets the generic tractor image.
                if (_model!!.contains("harvester")) return R.drawable.generic_harvester
                return R.drawable.generic_tractor
            }
        }

        /**
         * Schedules the hourly logging work, keeping an already scheduled one.
         */
        private fun scheduleLoggingWork(context: Context) {
            // workManager is lateinit, so it holds a value only after this has run at least once.
            workManager = WorkManager.getInstance(context)
            val request =
                PeriodicWorkRequest.Builder(LoggingService::class.java, 1, TimeUnit.HOURS).build()
            // A fixed unique name with KEEP means later launches leave an already scheduled hourly
            // job and its timing in place instead of restarting it.
            workManager.enqueueUniquePeriodicWork("jobTag", ExistingPeriodicWorkPolicy.KEEP, request)
        }


    }


}
