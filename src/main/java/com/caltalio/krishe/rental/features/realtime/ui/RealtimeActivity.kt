/*
 * Shows one rental tractor's live position and engine state on a map, and surrounds it with an
 * onboarding tour, help-ticket dialogs and campaign slots. The presenter pushes each live update
 * into showLiveData, which decompresses it and passes the JSON to showDeviceData. showDeviceData
 * updates the status and speed views, saves location and fuel through the presenter and, once
 * followMarker is set, moves the marker through updateMarker. The map is set up in three steps:
 * initMap requests it, onMapReady places the camera from stored location data, and onMapLoaded
 * zooms in, re-enables gestures and turns on marker following. Lifecycle callbacks come in pairs:
 * location updates run from onStart to onStop, realtime tracking and the network receiver from
 * onResume to onPause, and campaign listeners from onCreate to onDestroy.
 */
package com.caltalio.krishe.rental.features.realtime.ui

import com.bumptech.glide.load.engine.DiskCacheStrategy

import timber.log.Timber

import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.util.Log
import android.util.Property
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.lottie.LottieAnimationView
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.CropsAdapter
import com.caltalio.android.sdk.cointech.helper.CropChannelClickListener
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils
import com.caltalio.krishe.rental.customviews.TextWriter
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.krishe.rentalpartner.R
import databinding.RealtimeBinding
import app.feedback.RealtimeFeedbackDialog
import app.feedback.RealtimeFeedbackListener
import app.question.dialog.HelpConfirmationDialog
import app.question.dialog.HelpDialog
import app.question.dialog.TrackingQuestionInputDialog
import app.remote2.AnalyticsLogger
import app.remote2.UiUtils
import app.remote2.ScrollingTilesUtils
import app.remote2.LatLngInterpolator
import app.remote2.AppConstants as Constants
import common.capitalizeWords
import app.notifications.CampaignRefs
import listeners.TicketDialogListener
import listeners.QuestionClickListener
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.DismissListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ValueEventListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition

/**
 * The presenter, the map fragment and RealtimeFeedbackDialog all call back into this one instance,
 * because it implements the view contract, both map callbacks and the feedback listener.
 */
class RealtimeActivity :
        RealtimeActivityBase(),
        RealtimeMvpView,
        OnMapReadyCallback,
        GoogleMap.OnMapLoadedCallback,
        RealtimeFeedbackListener {

    /**
     * This must be assigned before onCreate runs, because onCreate calls attachView on it at once,
     * and reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var realtimePresenter: RealtimeMvpPresenter<RealtimeMvpView, RealtimeInteractor>

    /**
     * Stays null until onMapReady delivers the map. showLiveData drops updates while it is null,
     * and setFloatingLocation dereferences it without a check.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Set by showRealtimeFeedback the first time the feedback dialog actually opens, so later live
     * updates on this activity instance never open it again.
     */
    private var feedbackShown = false
    /**
     * Wall-clock time of the last touch on touchController. updateMarker leaves the camera alone
     * for 5000 ms after it.
     */
    private var lastTouchTime: Long = 0
    /**
     * Created by the first updateMarker call from markerOptions. That call only adds the marker
     * and returns; later calls rotate and move it.
     */
    private var marker: Marker? = null
    private var markerOptions: MarkerOptions? = null //For storing marker options
    /**
     * Because the counter stops after reaching 1, only the first zero-coordinate update per
     * activity instance prints its stack trace.
     */
    private var zeroLocationWarnings = 0 //track how many repetitions of 0,0 location warning
    /**
     * Holds whichever tour step is current. The button listeners built in setupTextOnboarding
     * capture it, so it must point at a step before that step is shown.
     */
    private var fancyView: FancyShowCaseView? = null //Onboarding Fancy Views
    /**
     * Acts as the tour's direction flag. The next button sets it true and the previous button sets
     * it false before hiding a step, and each step's dismiss listener reads it to choose the
     * following or the preceding step.
     */
    private var onboardingTrackingDone = false
    /**
     * Stays false until the zoom in onMapLoaded finishes or is cancelled. Until then
     * showDeviceData leaves the marker in place and updateMarker never animates.
     */
    private var followMarker = false
    /**
     * Set by skipClickListener so that the dismiss listeners stop chaining to another step;
     * building the intro step resets it to false.
     */
    private var skipOnboarding = false
    /**
     * Recreated as a linear interpolator on every onResume and passed to animateMarker, which
     * dereferences it with !!.
     */
    private var latLngInterpolator: LatLngInterpolator? = null

    @BindView(R.id.no_internet_banner) lateinit var noInternetBanner: LinearLayout
    @BindView(R.id.back_to_prev) lateinit var backToPrev: LinearLayout
    @BindView(R.id.help_icon) lateinit var helpIcon: LinearLayout

    /**
     * Its touch listener only records lastTouchTime and returns false, so the gesture still
     * reaches the views underneath.
     */
    @BindView(R.id.touch_controller) lateinit var touchController: FrameLayout

    @BindView(R.id.realtime_chip_help) lateinit var chipHelp: Chip

    @BindView(R.id.no_internet_lyt) lateinit var noInternetlayout: ConstraintLayout
    @BindView(R.id.speed_asset_lyt) lateinit var textKmphInSpeed: TextView

    @BindView(R.id.object_status_color) lateinit var statusColor: RelativeLayout
    @BindView(R.id.animation_status_loading)
    lateinit var animStatusLoading: LottieAnimationView
    @BindView(R.id.animation_speed_loading) lateinit var animSpeedLoading: LottieAnimationView
    @BindView(R.id.speed) lateinit var speedTextView: TextView
    @BindView(R.id.speed_empty) lateinit var emptySpeedTextView: TextView
    @BindView(R.id.tractor_status) lateinit var tractorStatus: TextView

    @BindView(R.id.tractor_status_icon) lateinit var tractorStatusIcon: ImageView
    @BindView(R.id.dimmer_layout) lateinit var dimmerLayout: FrameLayout

    @BindView(R.id.tv_no_internet_description)
    lateinit var tvNoInternetDescription: TextView

    @BindView(R.id.last_seen_layout) lateinit var lastSeenLayout: RelativeLayout

    @BindView(R.id.text_last_seen) lateinit var textLastSeen: TextView

    @BindView(R.id.view_lottie_down_arrow)
    lateinit var lottieAnimationDownArrow: LottieAnimationView
    @BindView(R.id.fab_user_location) lateinit var fabUserLocation: FloatingActionButton
    @BindView(R.id.progress_bar_user_location)
    lateinit var pbLoadUserLocation: ProgressBar
    /**
     * Built in onLocationUpdated on each onStart and removed from locationManager in onStop.
     */
    private var locationListener: LocationListener? = null
    private var locationManager: LocationManager? = null
    /**
     * The most recent phone location from either provider. setFloatingLocation and updateMarker
     * frame the camera around it and the tractor.
     */
    var lastLocation: Location? = null
    /**
     * Created on first use in setFloatingLocation and never reset. Each include adds to the points
     * already in it, so the built bounds only grow.
     */
    private var latLngBoundsBuilder: LatLngBounds.Builder? = null
    /**
     * Toggled by the user-location button. When true, the camera frames both the phone and the
     * tractor; when false, it centres on the tractor.
     */
    private var isMyLocationEnabled = false

    @BindView(R.id.ib_sync) lateinit var ibSync: ImageButton

    /**
     * These views are looked up by id in onCreate, not bound by ButterKnife. setFloatingCampaign
     * and setInAppDialog use them with !!.
     */
    private var inAppDialogLayout: RelativeLayout? = null
    private var inAppDialogCard: ConstraintLayout? = null
    private var floatingView: RelativeLayout? = null
    /**
     * The DataListener objects receive parsed channel lists. The ValueEventListener handles
     * returned by the SDK are kept so that onDestroy can detach them from the same database paths.
     */
    private var campaignListener: DataListener<BaseCampaignChannel>? = null
    private var liveTabsListener: DataListener<BaseCampaignChannel>? = null
    private var campaignValueListener: ValueEventListener? = null
    private var liveTabsValueListener: ValueEventListener? = null
    /**
     * Coin channels for the tracking screen. The list is cleared and refilled on every campaign
     * update, then pushed to cropsAdapter by setCampaignsFromSync.
     */
    private val campaignChannels: MutableList<BaseCampaignChannel> = mutableListOf()
    private var cropsAdapter: CropsAdapter? = null

    private lateinit var binding: RealtimeBinding

    /**
     * Updated by networkStateChanged. onDemoHelpClicked checks it before opening the help dialog.
     */
    private var isNetworkAvailable = false
    /**
     * Read from the intent extra in onCreate, and -1 when the extra is missing. Every presenter
     * call and stored-location lookup is keyed on it.
     */
    private var tractorId = 0;
    /**
     * Null when the lookup in onCreate finds nothing. In that case the marker uses the default red
     * icon and onResume starts no realtime tracking.
     */
    private var rentalTractor: RentalTractor? = null;

    fun setTractorId(id: Int) {
        tractorId = id
    }

    override fun getTractorId(): Int {
        return tractorId
    }

    override fun getWindowManager2(): WindowManager {
        return windowManager
    }

    /**
     * Renders one decoded update. It parses the realtime object and picks one of three display
     * states from the status bit and the age of the timestamp. It then saves location and fuel,
     * refreshes markerOptions and, once following is on, moves the marker. Missing required keys
     * (latitude, longitude, orientation, and either time_stamp or sts) throw JSONException before
     * any status view changes.
     */
    override fun showDeviceData(decompressedJSON: JSONObject) {
        // Re-enables the sync button that the ib_sync click handler disabled and stops its spin.
        // This happens on every rendered update, whether it came from a manual sync or from live
        // data.
        ibSync.isEnabled = true;
        ibSync.clearAnimation()

        try {
            val realtime = decompressedJSON.getJSONObject("realtime")
            Timber.e("Decompressed json %s", realtime)
            // -1.0 marks a missing fuel reading, and the saveFuel call below is skipped for it.
            val fuelLevel =
                    if (realtime.has("fuel_level_dashboard"))
                            realtime.getDouble("fuel_level_dashboard")
                    else -1.0
            // Prefers time_stamp and falls back to sts. getString throws JSONException if neither
            // key is present.
            val timeStamp =
                    if (realtime.has("time_stamp")) realtime.getString("time_stamp")
                    else realtime.getString("sts")
            // Age of the reading, comparing the parsed device timestamp with the parsed current
            // one. The branches below compare it against 600000 and 7200000.
            val timeDifference =
                    TimeUtils.getTimeDifference(
                            UtilityFunctions.parseTimestamp(timeStamp),
                            UtilityFunctions.parseTimestamp(UtilityFunctions.currentTimestamp()),
                            this
                    )
            val lat = realtime.getDouble("latitude")
            val lng = realtime.getDouble("longitude")
            val direction = realtime.getInt("orientation").toDouble()
            // JSONObject can hold the number as a Double or an Int. Any other type, such as a Long
            // or a string, becomes -1.0, the same as a missing key. Since -1 and 1 equals 1, a
            // missing status takes the engine-on branch below.
            val status =
                    if (realtime.has("status")) {
                        when (val statusObject = realtime["status"]) {
                            is Double -> {
                                statusObject
                            }
                            is Int -> {
                                statusObject.toDouble()
                            }
                            else -> -1.0
                        }
                    } else -1.0
            // Uses the same conversion as status, but a missing or non-numeric speed becomes 0.0.
            val speed =
                    if (realtime.has("speed")) {
                        when (val speedObject = realtime["speed"]) {
                            is Double -> {
                                speedObject
                            }
                            is Int -> {
                                speedObject.toDouble()
                            }
                            else -> 0.0
                        }
                    } else 0.0

            /**
             * Filters for Status Displays Details - Engine ON/OFF and Last Connection Time
             */
            if ((status.toInt() and 1) == 1) {
                // Takes this branch when the low bit is set, e.g. status 3, since 3 and 1 is 1. A
                // difference above 600000, such as 700000, shows dashes for both status and speed;
                // a fresher reading shows ON in green together with the speed.
                if (timeDifference > 600000) {
                    tractorStatus.text = "- -"
                    tractorStatus.visibility = View.VISIBLE
                    animStatusLoading.visibility = View.GONE
                    tractorStatusIcon.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))
                    speedTextView.text = "- -"
                    speedTextView.visibility = View.VISIBLE
                    textKmphInSpeed.visibility = View.VISIBLE
                    emptySpeedTextView.visibility = View.INVISIBLE
                    animSpeedLoading.visibility = View.GONE
                } else {
                    tractorStatus.text = getString(R.string.tractor_on_status_short)
                    tractorStatus.visibility = View.VISIBLE
                    animStatusLoading.visibility = View.GONE
                    statusColor.setBackgroundColor(resources.getColor(R.color.green_on_status))
                    tractorStatusIcon.backgroundTintList =
                            ColorStateList.valueOf(
                                    ContextCompat.getColor(this, R.color.green_on_status)
                            )
                    // Locale.ENGLISH keeps the decimal separator a dot, and two decimals are
                    // always printed, e.g. 7.5 becomes 7.50.
                    speedTextView.text = String.format(Locale.ENGLISH, "%.2f", speed)
                    speedTextView.visibility = View.VISIBLE
                    textKmphInSpeed.visibility = View.VISIBLE
                    emptySpeedTextView.visibility = View.INVISIBLE
                    animSpeedLoading.visibility = View.GONE
                }
            } else if (timeDifference <= 7200000) {
                // Low bit clear, e.g. status 2 (2 and 1 is 0). Any difference up to 7200000 shows
                // OFF in red with speed 0.00, so a difference of 700000 lands here even though the
                // same age shows dashes in the ON branch.
                tractorStatus.text = getString(R.string.off)
                tractorStatus.visibility = View.VISIBLE
                tractorStatusIcon.backgroundTintList =
                        ColorStateList.valueOf(
                                ContextCompat.getColor(this, R.color.red_disconnected_status)
                        )
                animStatusLoading.visibility = View.GONE
                statusColor.setBackgroundColor(resources.getColor(R.color.red_disconnected_status))
                speedTextView.text = String.format(Locale.ENGLISH, "%.2f", 0.0)
                speedTextView.visibility = View.VISIBLE
                textKmphInSpeed.visibility = View.VISIBLE
                emptySpeedTextView.visibility = View.INVISIBLE
                animSpeedLoading.visibility = View.GONE
            } else {
                // Low bit clear and a difference above 7200000: shows the same dashes as the stale
                // ON case.
                tractorStatus.text = "- -"
                tractorStatus.visibility = View.VISIBLE
                animStatusLoading.visibility = View.GONE
                tractorStatusIcon.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))
                speedTextView.text = "- -"
                speedTextView.visibility = View.VISIBLE
                textKmphInSpeed.visibility = View.VISIBLE
                emptySpeedTextView.visibility = View.INVISIBLE
                animSpeedLoading.visibility = View.GONE
            }

            // The location is saved on every parsed update, whatever the display branch; fuel is
            // saved only when its key was present.
            realtimePresenter.saveLocation(getTractorId(), lat, lng, direction, timeStamp)
            if (fuelLevel != -1.0) {
                realtimePresenter.saveFuel(getTractorId(), fuelLevel)
            }
            // Only stores the options through showMarker; updateMarker adds or moves the actual
            // marker. The icon comes from the shared companion field.
            showMarker(MarkerOptions().position(LatLng(lat, lng)).icon(markerIcon))

            // A 0.0 in either coordinate, not only in both, triggers the check. It only prints a
            // stack trace, at most once per instance, and the update carries on.
            if (lat == 0.0 || lng == 0.0) {
                if (zeroLocationWarnings < 1) {
                    zeroLocationWarnings++
                    Exception(
                                    "Latitude or Logitude 0 " +
                                            "in updateViewWithFirebaseData in RealtimeActivity, Using compression"
                            )
                            .printStackTrace()
                }
            }

            // Until onMapLoaded finishes its zoom, updates only refresh markerOptions and the
            // marker stays where it is.
            if (followMarker) {
                updateMarker(LatLng(lat, lng), direction, true)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            // NullPointerExceptions from the !! uses further down, for example inside
            // updateMarker, also end here and drop the rest of the update.
            e.printStackTrace()
        }
    }

    override fun showMessage2(error: String?) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Adds the stored coin channels to the adapter only when there are any. cropsAdapter must
     * already exist; the campaign listener ensures this by calling initCropsAdapter first.
     */
    private fun setCampaignsFromSync() {
        if (campaignChannels.isNotEmpty()) {
            cropsAdapter!!.addList(campaignChannels)
        }
    }

    /**
     * Next-button handler. A tap while the text is still typing completes it; the next tap marks
     * forward direction and hides the step, which lets its dismiss listener pick the following
     * step.
     */
    private fun showOnboardingTextIntro(
            textWriter: TextWriter,
            fancyShowCaseView: FancyShowCaseView
    ): View.OnClickListener {
        return View.OnClickListener {
            if (textWriter.isFinished()) {
                onboardingTrackingDone = true
                fancyShowCaseView.hide()
            } else {
                textWriter.showFullText()
            }
        }
    }

    /**
     * Previous-button handler, the mirror of showOnboardingTextIntro. It marks backward direction
     * before hiding, so the dismiss listener returns to the earlier step.
     */
    private fun showOnboardingNext(
            textWriter: TextWriter,
            fancyShowCaseView: FancyShowCaseView
    ): View.OnClickListener {
        return View.OnClickListener {
            if (textWriter.isFinished()) {
                onboardingTrackingDone = false
                fancyShowCaseView.hide()
            } else {
                textWriter.showFullText()
            }
        }
    }

    /**
     * Builds the showcase for one tour step, stores it in fancyView and returns it; every caller
     * then calls show on the result. An unknown id builds nothing and returns whatever fancyView
     * already held. Going forward, the steps run intro, tracking section, bottom bar, status bar,
     * back arrow, and each step's dismiss listener builds and shows the next or previous one.
     */
    private fun buildFancyView(id: String): FancyShowCaseView? {
        when (id) {
            "fancy_realtime_intro" -> {
                // Starting from the intro clears an earlier skip, so the dismiss chain works
                // again.
                skipOnboarding = false
                fancyView =
                        FancyShowCaseView.Builder(this)
                                .customView(
                                        R.layout.onboarding_realtime_intro,
                                        object : OnViewInflateListener {
                                            // The intro types its text with a character delay of
                                            // 60 and wires only the next button to the forward
                                            // handler. A tap anywhere else on the step goes to
                                            // UtilityFunctions.textWriterClickListener.
                                            override fun onViewInflated(view: View) {
                                                val textWriter: TextWriter =
                                                        view.findViewById(R.id.explanation_text)
                                                val next_button: Button =
                                                        view.findViewById(R.id.next_button_onboarding)
                                                textWriter.setCharacterDelay(60)
                                                textWriter.startTyping(
                                                        getString(R.string.realtime_intro_onboarding)
                                                )
                                                next_button.setOnClickListener(
                                                        showOnboardingTextIntro(
                                                                textWriter,
                                                                fancyView!!
                                                        )
                                                )
                                                view.setOnClickListener(
                                                        UtilityFunctions.textWriterClickListener(textWriter)
                                                )
                                            }
                                        }
                                )
                                .dismissListener(
                                        object : DismissListener {
                                            // Dismissing and skipping the intro both lead to the
                                            // tracking section and set forward direction.
                                            override fun onDismiss(showCaseId: String?) {
                                                fancyView =
                                                        buildFancyView(
                                                                "fancy_realtime_tracking_section"
                                                        )
                                                fancyView!!.show()
                                                onboardingTrackingDone = true
                                            }

                                            override fun onSkipped(showCaseId: String?) {
                                                fancyView =
                                                        buildFancyView(
                                                                "fancy_realtime_tracking_section"
                                                        )
                                                fancyView!!.show()
                                                onboardingTrackingDone = true
                                            }
                                        }
                                )
                                .closeOnTouch(false)
                                .showOnce("fancy_realtime_intro")
                                .build()
            }
            "fancy_realtime_tracking_section" -> {
                fancyView =
                        FancyShowCaseView.Builder(this)
                                .focusOn(findViewById<View>(R.id.map_frag_layout))
                                .focusShape(FocusShape.CIRCLE) //Highlight map
                                .focusCircleRadiusFactor(0.75)
                                .customView(
                                        R.layout.onboarding_realtime_tracking_section,
                                        object : OnViewInflateListener {
                                            // This step hides its previous button, so only next or
                                            // skip can end it.
                                            override fun onViewInflated(view: View) {
                                                setupTextOnboarding(
                                                        view,
                                                        R.string.realtime_tracking_section_onboarding
                                                )
                                                val prev_button: Button =
                                                        view.findViewById(R.id.prev_button_onboarding)
                                                prev_button.visibility = View.GONE
                                                val skip: ImageButton =
                                                        view.findViewById(R.id.skip)
                                                skip.setOnClickListener(skipClickListener)
                                            }
                                        }
                                )
                                .dismissListener(
                                        object : DismissListener {
                                            // Forward leads to the bottom bar and backward to the
                                            // intro, and the flag is then reset to forward for the
                                            // new step. After a skip, skipOnboarding is true and
                                            // no step follows.
                                            override fun onDismiss(showCaseId: String?) {
                                                if (!skipOnboarding) {
                                                    fancyView =
                                                            if (onboardingTrackingDone) {
                                                                buildFancyView(
                                                                        "fancy_realtime_bottom_bar"
                                                                )
                                                            } else {
                                                                buildFancyView(
                                                                        "fancy_realtime_intro"
                                                                )
                                                            }
                                                    fancyView!!.show()
                                                    onboardingTrackingDone = true
                                                }
                                            }

                                            override fun onSkipped(showCaseId: String?) {}
                                        }
                                )
                                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                                .focusBorderColor(ContextCompat.getColor(this, R.color.colorAccent))
                                .focusBorderSize(5)
                                .closeOnTouch(false)
                                .build()
            }

            "fancy_realtime_status_bar" -> {
                fancyView =
                        FancyShowCaseView.Builder(this)
                                .focusOn(findViewById(R.id.pto_and_status))
                                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                                .customView(
                                        R.layout.onboarding_realtime_status_bar,
                                        object : OnViewInflateListener {
                                            override fun onViewInflated(view: View) {
                                                setupTextOnboarding(
                                                        view,
                                                        R.string.realtime_onboarding_status_bar
                                                )
                                                val skip: ImageButton =
                                                        view.findViewById(R.id.skip)
                                                skip.setOnClickListener(skipClickListener)
                                            }
                                        }
                                )
                                .dismissListener(
                                        object : DismissListener {
                                            // Forward leads to the back-arrow step and backward to
                                            // the bottom bar. Unlike the tracking step, the flag
                                            // is left as it is.
                                            override fun onDismiss(showCaseId: String?) {
                                                if (!skipOnboarding) {
                                                    fancyView =
                                                            if (onboardingTrackingDone) {
                                                                buildFancyView(
                                                                        "fancy_realtime_back_arrow"
                                                                )
                                                            } else {
                                                                buildFancyView(
                                                                        "fancy_realtime_bottom_bar"
                                                                )
                                                            }
                                                    fancyView!!.show()
                                                }
                                            }

                                            override fun onSkipped(showCaseId: String?) {}
                                        }
                                )
                                .closeOnTouch(false)
                                .focusBorderColor(ContextCompat.getColor(this, R.color.colorAccent))
                                .focusBorderSize(5)
                                .build()
            }

            "fancy_realtime_bottom_bar" -> {
                fancyView =
                        FancyShowCaseView.Builder(this)
                                .focusOn(findViewById<View>(R.id.realtime_bottom_bar))
                                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                                .customView(
                                        R.layout.onboarding_realtime_bottom_bar,
                                        object : OnViewInflateListener {
                                            override fun onViewInflated(view: View) {
                                                setupTextOnboarding(
                                                        view,
                                                        R.string.realtime_bottom_bar_onboarding
                                                )
                                                val skip: ImageButton =
                                                        view.findViewById(R.id.skip)
                                                skip.setOnClickListener(skipClickListener)
                                            }
                                        }
                                )
                                .dismissListener(
                                        object : DismissListener {
                                            // Forward leads to the status bar step and backward to
                                            // the tracking section.
                                            override fun onDismiss(showCaseId: String?) {
                                                if (!skipOnboarding) {
                                                    fancyView =
                                                            if (onboardingTrackingDone) {
                                                                buildFancyView(
                                                                        "fancy_realtime_status_bar"
                                                                )
                                                            } else {
                                                                buildFancyView(
                                                                        "fancy_realtime_tracking_section"
                                                                )
                                                            }
                                                    fancyView!!.show()
                                                }
                                            }

                                            override fun onSkipped(showCaseId: String?) {}
                                        }
                                )
                                .disableFocusAnimation()
                                .focusBorderColor(ContextCompat.getColor(this, R.color.colorAccent))
                                .focusBorderSize(5)
                                .closeOnTouch(false)
                                .build()
            }
            "fancy_realtime_back_arrow" -> {
                // Last step of the tour. It reuses the status bar layout, hides skip and relabels
                // next as done.
                fancyView =
                        FancyShowCaseView.Builder(this)
                                .focusOn(backToPrev)
                                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                                .focusCircleRadiusFactor(0.75)
                                .focusBorderColor(ContextCompat.getColor(this, R.color.colorAccent))
                                .focusBorderSize(3)
                                .customView(
                                        R.layout.onboarding_realtime_status_bar,
                                        object : OnViewInflateListener {
                                            override fun onViewInflated(view: View) {
                                                setupTextOnboarding(
                                                        view,
                                                        R.string.realtime_onboarding_back_btn
                                                )
                                                val next: Button =
                                                        view.findViewById(R.id.next_button_onboarding)
                                                val skip: ImageButton =
                                                        view.findViewById(R.id.skip)
                                                skip.visibility = View.GONE
                                                next.text = getString(R.string.done)
                                            }
                                        }
                                )
                                .dismissListener(
                                        object : DismissListener {
                                            // Every dismissal of the last step records the tour as
                                            // shown. Only a dismissal through the previous button
                                            // reopens the status bar step.
                                            override fun onDismiss(showCaseId: String?) {
                                                UtilityFunctions.markOnboardingShown(
                                                        "onboarding_realtime",
                                                        applicationContext
                                                )
                                                if (!onboardingTrackingDone) {
                                                    fancyView =
                                                            buildFancyView(
                                                                    "fancy_realtime_status_bar"
                                                            )
                                                    fancyView!!.show()
                                                }
                                            }

                                            override fun onSkipped(showCaseId: String?) {}
                                        }
                                )
                                .build()
            }
        }
        return fancyView
    }

    /**
     * Types the description into the step's text view and wires both buttons to the direction
     * handlers. It reads fancyView with !!, so this works only because buildFancyView stores the
     * step before show inflates this view.
     */
    private fun setupTextOnboarding(view: View, description: Int) {
        val textWriter: TextWriter = view.findViewById(R.id.explanation_text)
        val next_button: Button = view.findViewById(R.id.next_button_onboarding)
        val prev_button: Button = view.findViewById(R.id.prev_button_onboarding)

        textWriter.text = getString(description)
        textWriter.setCharacterDelay(60)
        textWriter.startTyping(getString(description))
        view.setOnClickListener(UtilityFunctions.textWriterClickListener(textWriter))
        prev_button.setOnClickListener(showOnboardingNext(textWriter, fancyView!!))
        next_button.setOnClickListener(showOnboardingTextIntro(textWriter, fancyView!!))
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when no
     * such resource exists, and the method then returns 0.
     */
    private fun statusBarHeight(): Int {
        var result = 0
        val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * The first height written, scene root minus bottom bar, is replaced below. That is because
     * dimmerLayout.layoutParams returns the same LayoutParams object that params.height later
     * writes to.
     */
    private fun sizeDimmer() {
        getString(R.string.something_wrong_ques)
        getString(R.string.request_callback)
        dimmerLayout.layoutParams.height =
                findViewById<View>(R.id.scene_root).height -
                        findViewById<View>(R.id.realtime_bottom_bar).height

        //get device ratio
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val height = metrics.heightPixels

        //remove the status bar height and a fixed share of the screen height
        val remainingHeight = height - statusBarHeight() - (height * 0.11494253).toInt()

        // For example, with a 1920 px screen and a 72 px status bar, 1920 × 0.11494253 ≈ 220.69
        // truncates to 220, so the height becomes 1920 − 72 − 220 = 1628.
        val params: ViewGroup.LayoutParams = dimmerLayout.layoutParams
        params.height = remainingHeight
    }

    /**
     * Switches the no-internet description between shown and hidden, and rotates the arrow to
     * match: 180 when open, 0 when closed.
     */
    private fun toggleNoInternetDescription(view: View?) {
        if (tvNoInternetDescription.visibility == View.VISIBLE) {
            tvNoInternetDescription.visibility = View.GONE
            UiUtils.setExpanded(tvNoInternetDescription, false)
            lottieAnimationDownArrow.rotation = 0f
        } else {
            tvNoInternetDescription.visibility = View.VISIBLE
            UiUtils.setExpanded(tvNoInternetDescription, true)
            lottieAnimationDownArrow.rotation = 180f
        }
    }

    /**
     * First stage of the help ticket. Confirming the question input opens a confirmation dialog
     * wired to ticketSubmitListener, then closes the input dialog. Both details and dialog must be
     * non-null.
     */
    private val ticketListener: TicketDialogListener =
            object : TicketDialogListener {
                override fun onConfirm(dialog: DialogInterface?, details: TicketDetails?) {
                    HelpConfirmationDialog(
                                    this@RealtimeActivity,
                                    details!!,
                                    ticketSubmitListener
                            )
                            .show()
                    dialog!!.dismiss()
                }

                override fun onCancel(dialog: DialogInterface?) {}
            }

    /**
     * Final stage of the help ticket. Confirming submits the ticket for this tractor through the
     * presenter; cancelling only closes the dialog.
     */
    private val ticketSubmitListener: TicketDialogListener =
            object : TicketDialogListener {
                override fun onConfirm(dialog: DialogInterface?, details: TicketDetails?) {
                    realtimePresenter.submitTicket(getTractorId(), details!!)
                    dialog!!.dismiss()
                }

                override fun onCancel(dialog: DialogInterface?) {
                    dialog!!.dismiss()
                }
            }

    /**
     * Ends the tour from any step. Setting skipOnboarding first keeps the dismiss listeners from
     * opening another step; then the tour is recorded as shown and fancyView is cleared, so a
     * second tap does nothing.
     */
    var skipClickListener: View.OnClickListener =
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (fancyView != null) {
                        skipOnboarding = true
                        if (fancyView!!.isAttachedToWindow) {
                            fancyView!!.hide()
                        }
                        UtilityFunctions.markOnboardingShown("onboarding_realtime", applicationContext)
                        fancyView = null
                    }
                }
            }
        private set

    /**
     * Hands a tapped coin channel to the campaign SDK's handler, along with a deep-link listener
     * built for this activity.
     */
    private val cropChannelClickListener: CropChannelClickListener =
            object : CropChannelClickListener {
                override fun onCoinChannelClick(channel: BaseCampaignChannel) {
                    cointechSdkHandleCampaignType(
                            this@RealtimeActivity,
                            this@RealtimeActivity,
                            channel,
                            Constants.createDeepLinkListener(this@RealtimeActivity)
                    )
                }
            }

    /**
     * Creates a fresh adapter and attaches it to rvCrops. The campaign listener calls this on
     * every update, so each update starts from an empty adapter.
     */
    private fun initCropsAdapter() {
        cropsAdapter = CropsAdapter(this, cropChannelClickListener)
        binding.rvCrops.adapter = cropsAdapter
    }

    /**
     * A non-empty list is passed to the SDK to fill floatingView; an empty list hides it.
     */
    private fun setFloatingCampaign(channelList: List<BaseCampaignChannel>) {
        if (channelList.isNotEmpty()) {
            CointechSdk.fabDialog(this, floatingView!!, channelList, Constants.createDeepLinkListener(this))
        } else {
            floatingView?.visibility = View.GONE
        }
    }

    /**
     * An empty list hides both the dialog layout and its card; otherwise the SDK fills them with
     * the channels.
     */
    private fun setInAppDialog(channelList: List<BaseCampaignChannel>) {
        if (channelList.isEmpty()) {
            inAppDialogLayout?.visibility = View.GONE
            inAppDialogCard?.visibility = View.GONE
        } else {
            CointechSdk.inAppDialog(
                    this,
                    inAppDialogLayout!!,
                    inAppDialogCard!!,
                    channelList,
                    Constants.createDeepLinkListener(this)
            )
        }
    }

    override fun onInternetAvailable() {}

    /**
     * Wires the screen's buttons. onCreate calls it once, after ButterKnife has bound the views.
     */
    private fun setupTouchHandlers() {
        backToPrev.setOnClickListener(
                View.OnClickListener { v: View? -> onBackPressed() }
        )
        touchController.setOnTouchListener(
                View.OnTouchListener { v: View?, event: MotionEvent? ->
                    lastTouchTime = System.currentTimeMillis()
                    false
                })
        helpIcon.setOnClickListener(
                View.OnClickListener { v: View? -> onHelpClicked() }
        )
        chipHelp.setOnClickListener(
                View.OnClickListener { v: View? -> onDemoHelpClicked() }
        )
        fabUserLocation.setOnClickListener(
                View.OnClickListener { v: View? -> onUserLocationClicked() }
        )
    }

    /**
     * The help icon logs the click and restarts the tour from its intro step.
     */
    private fun onHelpClicked() {
        AnalyticsLogger.logOnboardingClick(this)
        fancyView =
                buildFancyView(
                        "fancy_realtime_intro"
                )
        fancyView!!.show()
    }

    /**
     * Toggles user-location mode. Turning it on shows the progress bar until setFloatingLocation
     * gets a phone position; if lastLocation is still null, the next onLocationChanged completes
     * the step. Turning it off restores the accent colours and recentres on the tractor.
     */
    private fun onUserLocationClicked() {
        isMyLocationEnabled = !isMyLocationEnabled
        if (isMyLocationEnabled) {
            pbLoadUserLocation.visibility = View.VISIBLE
            fabUserLocation.show()
        } else {
            fabUserLocation.backgroundTintList = resources.getColorStateList(R.color.colorAccent)
            ImageViewCompat.setImageTintList(
                    fabUserLocation,
                    resources.getColorStateList(R.color.white)
            )
        }
        setFloatingLocation(lastLocation)
    }

    /**
     * Demo users, flagged in the default shared preferences, get a snackbar instead of help.
     * Everyone else gets the help dialog, but only while the network is reported available.
     */
    private fun onDemoHelpClicked() {

        val isDemo =
                PreferenceManager.getDefaultSharedPreferences(applicationContext)
                        .getBoolean("com.caltalio.traclytics.DEMO_USER", false)
        if (isDemo) {
            UiUtils.showSnackbar(
                    findViewById<View>(android.R.id.content), getString(R.string.demo_feature_missing), false
            )
        } else {
            if (isNetworkAvailable) {
                // Any option chosen opens the question input dialog with ticketListener. Null
                // questions are filtered out of the list before it is shown.
                HelpDialog(
                                this,
                                Constants.handoverQuestions.filterNotNull().toMutableList(),
                                200,
                                object : QuestionClickListener {
                                    override fun onOptionSelected(
                                            dialog: DialogInterface?,
                                            questionIndex: Int,
                                            optionSelected: Int
                                    ) {
                                        TrackingQuestionInputDialog(
                                                        this@RealtimeActivity,
                                                        ticketListener
                                                )
                                                .show()
                                        dialog!!.dismiss()
                                    }
                                }
                        )
                        .show()
            } else {
                showMessage(R.string.no_internet_connection_in_your_phone)
            }
        }
    }

    /**
     * Registers one listener with both the GPS and network providers, using zero minimum time and
     * distance, so every fix from either provider updates lastLocation. Without location
     * permission, requestLocationUpdates throws SecurityException, which is printed and leaves no
     * updates running.
     */
    private fun onLocationUpdated() {
        locationListener =
                object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        lastLocation = location
                        if (isMyLocationEnabled) setFloatingLocation(lastLocation)
                    }

                    override fun onStatusChanged(s: String, i: Int, bundle: Bundle) {}
                    override fun onProviderEnabled(s: String) {}
                    override fun onProviderDisabled(s: String) {}
                }

        // getSystemService can return null, in which case nothing is registered.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManager != null) {
            try {
                locationManager!!.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        0,
                        0f,
                        locationListener!!
                )
                locationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        0,
                        0f,
                        locationListener!!
                )
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * With user-location mode on and a phone position known, frames phone and tractor with 100 px
     * padding, then hides the progress bar, recolours the button white with an accent icon and
     * hides it. With the mode off, recentres on the tractor at zoom 17. With the mode on but no
     * location, nothing happens. Both branches need googleMap and lastLatLng.
     */
    private fun setFloatingLocation(location: Location?) {
        if (isMyLocationEnabled && location != null) {
            googleMap!!.isMyLocationEnabled = true
            val currentLatLng = LatLng(location.latitude, location.longitude)
            if (latLngBoundsBuilder == null) {
                latLngBoundsBuilder = LatLngBounds.Builder()
            }
            // The builder keeps every point included earlier, here and in updateMarker, so the
            // framed area covers all past points and not only the current pair.
            latLngBoundsBuilder!!.include(currentLatLng)
            latLngBoundsBuilder!!.include(lastLatLng!!)
            googleMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                            latLngBoundsBuilder!!.build(),
                            100
                    )
            )
            pbLoadUserLocation.visibility = View.GONE
            fabUserLocation.backgroundTintList = resources.getColorStateList(R.color.white)
            ImageViewCompat.setImageTintList(
                    fabUserLocation,
                    resources.getColorStateList(R.color.colorAccent)
            )
            fabUserLocation.hide()
        } else if (!isMyLocationEnabled) {
            googleMap!!.isMyLocationEnabled = false
            val cameraPosition =
                    CameraPosition.Builder()
                            .target(lastLatLng!!) // Sets the center of the map to the tractor
                            .zoom(17f) // Sets the zoom
                            .build() // Creates a CameraPosition from the builder
            googleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    /**
     * The rating of the live tracking is asked once per screen, after live data has been shown.
     */
    private fun showRealtimeFeedback() {
        // isStateSaved is true after onSaveInstanceState, and showing a DialogFragment then throws
        // IllegalStateException. Returning here leaves feedbackShown false, so a later update can
        // try again.
        if (feedbackShown || supportFragmentManager.isStateSaved) {
            return
        }
        feedbackShown = true
        RealtimeFeedbackDialog().show(supportFragmentManager, "realtime_feedback")
    }

    /**
     * The feedback dialog's shown and dismissed callbacks show and hide the dimmer overlay.
     */
    override fun onDialogDismissed() {
        dimmerLayout.visibility = View.GONE
    }

    override fun onDialogShown() {
        dimmerLayout.visibility = View.VISIBLE
    }

    /**
     * Order matters here. The layout must be set before ButterKnife binds views, the presenter
     * attached before any other presenter call, and the tractor id set before the icon lookup, map
     * setup and presenter calls that use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil.setContentView sets the layout and also returns the binding used for
        // rvCrops, the video tile, the scrolling banner and the two titles.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_realtime)
        Log.e("TAG", "FCM RealtimeActivity called ONCREATE")
        ButterKnife.bind(this)
        realtimePresenter.attachView(this)
        setTractorId(intent.getIntExtra("simha_tractor_id", -1))
        rentalTractor = UtilityFunctions.getRentalTractor(getTractorId(), applicationContext)
        // With a non-empty icon URL, Glide loads the image as a bitmap into MarkerIconTarget,
        // caching it with DiskCacheStrategy.ALL. Exceptions thrown while setting up the request
        // are printed.
        if (rentalTractor?.simha_tractor?.tractor_icon_url != null && rentalTractor?.simha_tractor?.tractor_icon_url?.isNotEmpty()!!) {
            try {
                val glideBuilder = Glide.with(this).asBitmap()
                glideBuilder.load(rentalTractor?.simha_tractor?.tractor_icon_url).diskCacheStrategy(DiskCacheStrategy.ALL).into(MarkerIconTarget())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Without a URL, the icon comes from the make lookup, defaulting to the red tractor. A
            // tractor with a null make keeps the default.
            var icon = R.drawable.ic_tractor_red
            // The make is lower-cased with the default locale before the lookup, e.g. a make of
            // XYZ is looked up as xyz.
            if (rentalTractor?.make != null) {
                if (Constants.tractorIconMap.containsKey(rentalTractor!!.make!!.lowercase(Locale.getDefault()))) {
                    icon = Constants.tractorIconMap[rentalTractor!!.make!!.lowercase(Locale.getDefault())]!!
                }
            }
            val bitmapDescriptor: BitmapDescriptor
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(icon)
            setMarkerIcon(bitmapDescriptor)
        }

        // These can be null if the ids are missing, and the campaign callbacks later dereference
        // two of them with !!.
        inAppDialogLayout = findViewById(R.id.layout_in_app_dialog)
        inAppDialogCard = findViewById(R.id.card_in_app_dialog)
        floatingView = findViewById(R.id.floating_view)
        // Starts the asynchronous map load; onMapReady and onMapLoaded run later.
        initMap()
        sizeDimmer()
        setupTouchHandlers()
        // The receiver is created here but only registered in onResume and unregistered in
        // onPause.
        realtimePresenter.createNetworkReceiver()
        realtimePresenter.showLatestLocation()
        // The tour opens by itself only while shouldShowOnboarding allows it. Finishing the last
        // step or tapping skip records it as shown.
        if (UtilityFunctions.shouldShowOnboarding("onboarding_realtime", applicationContext)) {
            fancyView =
                    buildFancyView(
                            "fancy_realtime_intro"
                    )
            fancyView!!.show()
        }
        realtimePresenter.refreshSession(this)

        // A manual sync spins the button and disables it until showDeviceData re-enables it, so
        // repeated taps can't queue more fetches.
        ibSync.setOnClickListener {
            ibSync.animation = UiUtils.syncAnimation()
            ibSync.isEnabled = false
            realtimePresenter.fetchDeviceData(getTractorId())
        }

        lottieAnimationDownArrow.setOnClickListener { view ->
            toggleNoInternetDescription(view)
        }
        // The campaign listeners start here and are removed only in onDestroy, so they stay active
        // while the screen is paused or stopped.
        addCampaignListener()
    }

    /**
     * Shows or hides both no-internet views together and records the state for the help flow.
     */
    override fun networkStateChanged(isConnected: Boolean) {
        isNetworkAvailable = isConnected
        if (isConnected) {
            noInternetBanner.visibility = View.GONE
            noInternetlayout.visibility = View.GONE
        } else {
            noInternetlayout.visibility = View.VISIBLE
            noInternetBanner.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Location updates are registered on each onStart and removed in onStop, so they run only
        // while the screen is visible.
        onLocationUpdated()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logEvent("opened_realtime_tracking", Bundle(), this)
        // A fresh interpolator on each resume; animateMarker uses it for every animated move.
        latLngInterpolator = LatLngInterpolator.LinearInterpolator()
        // Tracking starts only if rentalTractor was found in onCreate.
        // Subscriptions are undone in onPause.
        rentalTractor?.let { realtimePresenter.startRealtimeTracking(it) }
        // Pairs with unregisterNetworkReceiver in onPause, so network state changes arrive only
        // while the screen is in the foreground.
        realtimePresenter.registerNetworkReceiver(this)
    }

    /**
     * Builds the two SDK listeners, registers them under the current user id and sets the speed
     * and status titles. The campaign listener fills the crops list, the scrolling banner and the
     * video tiles; the live-tabs listener fills the floating dialog and the in-app dialog.
     */
    private fun addCampaignListener() {
        CampaignRefs.getLiveCampaignsRef()
        CampaignRefs.getLiveTabsRef()
        Timber.d("addCampaignListener: called ")
        campaignListener =
                object : DataListener<BaseCampaignChannel> {
                    override fun onSuccess(snapshot: List<BaseCampaignChannel>) {
                        // Creates a new adapter and clears the stored channels before refilling
                        // them, so each update replaces the previous channels instead of adding to
                        // them.
                        initCropsAdapter()
                        Timber.d("campaignValueEventListener onDataChange: $snapshot")
                        campaignChannels.clear()
                        campaignChannels.addAll(
                                BaseCampaignChannel.getCoinChannel(
                                        "tracking",
                                        snapshot
                                )
                        )
                        // Scrolling banner channels are picked from the same snapshot for the
                        // tracking screen and passed to ScrollingTilesUtils with the binding.
                        val scrollingChannelList =
                                BaseCampaignChannel.getScrollingChannel(
                                        "tracking",
                                        snapshot
                                )

                        ScrollingTilesUtils.addScrollingBanner(
                                binding,
                                scrollingChannelList,
                                this@RealtimeActivity,
                                this@RealtimeActivity
                        )
                        setCampaignsFromSync()
                        // Video tiles get every channel of the tracking screen, without the coin
                        // or scrolling filters.
                        CointechSdk.showVideoTiles(
                                this@RealtimeActivity,
                                binding.layoutVideoTile,
                                snapshot.filter { it.screen == "tracking" }
                        )
                    }

                    override fun onError(reason: String) {
                        Timber.d("campaignValueEventListener onCancelled: %s", reason)
                        Timber.e(reason)
                    }
                }
        liveTabsListener =
                object : DataListener<BaseCampaignChannel> {
                    override fun onSuccess(snapshot: List<BaseCampaignChannel>) {
                        Timber.d("liveCampValueEventListener onDataChange: $snapshot")

                        // Comparing with == true also excludes channels whose visible flag is
                        // null.
                        val floatingDialogChannelList =
                                snapshot.filter {
                                    it.visible == true &&
                                            it.screen == "tracking" &&
                                            it.campaignType == "fab_dialog"
                                }
                        setFloatingCampaign(floatingDialogChannelList)

                        val inAppDialogList =
                                snapshot.filter {
                                    it.visible == true &&
                                            it.screen == "tracking" &&
                                            it.campaignType == "in_app_dialog"
                                }
                        setInAppDialog(inAppDialogList)
                    }

                    override fun onError(string: String) {
                        Log.d("Accounting", "liveCampValueEventListener onCancelled: $string")
                        Timber.e(string)
                    }
                }

        // Listens on "live_campaigns/<id>" of the campaign database
        campaignValueListener = CointechSdk.addLiveCampaignListener(campaignListener!!, Constants.userId.toString())

        // Listens on "live_tabs/<id>" of the campaign database
        liveTabsValueListener = CointechSdk.addLiveTabsListener(liveTabsListener!!, Constants.userId.toString())

        binding.tvSpeedTitle.text = getString(R.string.speed).lowercase(Locale.getDefault()).capitalizeWords()
        binding.tvStatusTitle.text = getString(R.string.status).lowercase(Locale.getDefault()).capitalizeWords()
    }

    /**
     * Stops realtime tracking and the network receiver started in onResume.
     */
    override fun onPause() {
        super.onPause()
        realtimePresenter.unregisterNetworkReceiver(this)
        realtimePresenter.stopListening()
    }

    override fun onStop() {
        super.onStop()
        // Removes the listener registered with both providers in onStart.
        locationManager!!.removeUpdates(locationListener!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The campaign listeners added in onCreate stop with the screen.
        campaignValueListener?.let { CointechSdk.baseDb?.child("live_campaigns")?.child(Constants.userId.toString())?.removeEventListener(it) }
        // Each listener is removed from the same live_campaigns or live_tabs path, under the same
        // user id, that it was attached to. If the SDK's database reference is null, nothing is
        // removed.
        liveTabsValueListener?.let { CointechSdk.baseDb?.child("live_tabs")?.child(Constants.userId.toString())?.removeEventListener(it) }
    }

    /**
     * Finds the map fragment, applies the shared setup, keeps the fragment across configuration
     * changes through retainInstance and requests the map, which arrives in onMapReady. A missing
     * fragment throws at the !!.
     */
    fun initMap() {
        val fragment =
                supportFragmentManager.findFragmentById(R.id.map_realtime)
                        as SupportMapFragment?
        UtilityFunctions.setupMapFragment(fragment!!)
        fragment.retainInstance = true
        fragment.getMapAsync(this)
    }

    /**
     * Switches to a hybrid map, reads the stored latest position at indices 0 and 1 into the
     * shared lastLatLng, and moves the camera without animation. Gestures stay off until the zoom
     * in onMapLoaded ends.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Timber.d("OnMapReady Called")
        this.googleMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID

        // Move camera when map first loaded
        val latestLocData = UtilityFunctions.getLatestLocationData(getTractorId(), applicationContext)
        val lat = latestLocData[0].toDouble()
        val lng = latestLocData[1].toDouble()
        lastLatLng = LatLng(lat, lng)

        // The fixed position at zoom 4 is used only when both coordinates are within 1e-6 of zero,
        // e.g. 0.0000005 and 0.0. Any other pair, including one with a single zero coordinate, is
        // shown at zoom 14.
        if (Math.abs(lastLatLng!!.latitude) < 1e-6) {
            if (Math.abs(lastLatLng!!.longitude) < 1e-6) {
                googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                        20.5937,
                                        78.9629
                                ),
                                4f
                        )
                )
            } else {
                googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                        lastLatLng!!.latitude,
                                        lastLatLng!!.longitude
                                ),
                                14f
                        )
                )
            }
        } else {
            googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                    lastLatLng!!.latitude,
                                    lastLatLng!!.longitude
                            ),
                            14f
                    )
            )
        }

        googleMap.uiSettings.setAllGesturesEnabled(false)
        googleMap.setOnMapLoadedCallback(this)
    }

    /**
     * Runs once the map tiles have loaded. It re-reads the stored position, with direction at
     * index 2, places the marker without animation and zooms to 17 over 1600 ms. Finishing and
     * cancelling the zoom both enable gestures and turn on following, so an interrupted zoom never
     * leaves the map locked.
     */
    override fun onMapLoaded() {
        Timber.d("On Map Loaded called")
        val latestLocData =
                UtilityFunctions.getLatestLocationData(getTractorId(), applicationContext)
        val lat = latestLocData[0].toDouble()
        val lng = latestLocData[1].toDouble()
        lastLatLng = LatLng(lat, lng)
        Timber.d(
                "Checking last location lat %s last location lon %s ",
                lastLatLng!!.latitude,
                lastLatLng!!.longitude
        )
        val direction = latestLocData[2].toDouble()
        // If no marker exists yet, this call only adds it from markerOptions and returns before
        // any camera work.
        updateMarker(lastLatLng, direction, false)
        if (lastLatLng != null) {
            googleMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(lastLatLng!!, 17f),
                    1600,
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            googleMap!!.uiSettings.setAllGesturesEnabled(true)
                            followMarker = true
                        }

                        override fun onCancel() {
                            Timber.d("Cancelled AnimateCamera - ")
                            googleMap!!.uiSettings.setAllGesturesEnabled(true)
                            followMarker = true
                        }
                    }
            )
        } else {
            followMarker = true
            googleMap!!.uiSettings.setAllGesturesEnabled(true)
        }
        fabUserLocation.hide()
    }


    /**
     * Moves the tractor marker to the given position and keeps the camera on it
     *
     * @param location
     * @param bearing
     * @param shouldAnimate
     */
    fun updateMarker(location: LatLng?, bearing: Double, shouldAnimate: Boolean) {
        // The first call that finds a map only adds the marker from markerOptions and returns,
        // ignoring location and bearing. Later calls rotate the marker, move it and update the
        // camera. showMarker must have stored options before that first call.
        if (marker == null && googleMap != null) {
            marker = googleMap!!.addMarker(markerOptions!!)
            return
        }
        if (googleMap != null) {
            marker!!.setAnchor(0.5f, 0.5f)
            marker!!.isFlat = true

            // The rotation always ends as bearing + 90, whatever it was before. For example,
            // bearing 30 and rotation 100 give bearingAdd 20, so the new rotation is 120. Because
            // the marker is flat and centre-anchored, it turns in place with the map.
            val bearingAdd = bearing - marker!!.rotation + 90.0f
            marker!!.rotation = (marker!!.rotation + bearingAdd).toFloat()
            // Animated moves take 3000 ms in animateMarker and happen only after following starts;
            // otherwise the marker jumps straight to the new position.
            if (shouldAnimate && followMarker) {
                animateMarker(marker, LatLng(location!!.latitude, location.longitude), latLngInterpolator)
                Timber.d("ANIMATING Marker POSITION")
            } else {
                Timber.d("Updating Marker POSITION")
                marker!!.position = LatLng(location!!.latitude, location.longitude)
            }
            // The shared lastLatLng follows the tractor, and setFloatingLocation and the bounds
            // below rely on it.
            lastLatLng = LatLng(location.latitude, location.longitude)

            //Don't update camera position if user has touched the map very recently
            if ((System.currentTimeMillis() - lastTouchTime) < 5000) return

            // Reached only 5000 ms or more after the last touch; a touch at time T blocks an
            // update at T+3000 but not one at T+6000. In user-location mode the camera jumps to
            // bounds covering phone and tractor with 100 px padding; otherwise it animates to
            // centre the tractor.
            if (isMyLocationEnabled && lastLocation != null) {
                latLngBoundsBuilder!!.include(
                        LatLng(
                                lastLocation!!.latitude,
                                lastLocation!!.longitude
                        )
                )
                latLngBoundsBuilder!!.include(lastLatLng!!)
                googleMap!!.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                                latLngBoundsBuilder!!.build(),
                                100
                        )
                )
            } else {
                val cameraPosition =
                        CameraPosition.Builder()
                                .target(lastLatLng!!) // Sets the center of the map to the tractor
                                .zoom(googleMap!!.cameraPosition.zoom) // Keeps the current zoom
                                .build() // Creates a CameraPosition from the builder
                googleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
        } else {
            Timber.e("Google Map is null")
        }
    }

    /**
     * Only records the options; updateMarker creates the marker from them on its first call.
     */
    override fun showMarker(markerOptions: MarkerOptions) {
        this.markerOptions = markerOptions
    }

    /**
     * Ignores updates until the map is ready. Otherwise it reads the snapshot value as a
     * compressed string, decompresses it with fixed arguments, renders it and offers the feedback
     * dialog. A null snapshot or value throws NullPointerException, which is sent to Crashlytics
     * instead of crashing the screen.
     */
    override fun showLiveData(dataSnapshot: DataSnapshot?) {
        if (googleMap != null) {
            Timber.e("[CALLBACK]: Using compression")
            try {
                val compressedData = dataSnapshot!!.value as String?
                val decompressedData =
                        UtilityFunctions.decompressData(compressedData!!, 25, 20190101000000L)
                showDeviceData(decompressedData)
                // Called after every rendered update, but the feedbackShown flag limits the dialog
                // to one opening per instance.
                showRealtimeFeedback()
            } catch (e: NullPointerException) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.recordException(e)
            }
        } else {
            Timber.e("[CALLBACK]: Google map is null")
        }
    }

    override fun showMessage(resId: Int) {}

    /**
     * Companion fields are static, so every RealtimeActivity instance shares one marker icon and
     * one last tractor position, and both keep their values after an activity is destroyed.
     */
    companion object {
        private var markerIcon: BitmapDescriptor? = null
        private var lastLatLng: LatLng? = null
        /**
         * A Long is turned into a string and parsed back, e.g. 5L becomes 5.0. Double and Float
         * come back as doubles. Anything else, including Int and null, gives 0.0.
         */
        fun parseAnyToDouble(value: Any?): Double {
            return if (value is Long) {
                ("" + value).toDouble()
            } else if (value is Double) {
                value
            } else if (value is Float) {
                value.toDouble()
            } else 0.0
        }

        /**
         * Turns value into a range label when tractorHours is 1; any other tractorHours gives "-".
         */
        fun formatRange(
                value: Int,
                tractorHours: Int,
                rangeStart: Int,
                tractorHoursLimit: Int,
                rangeFactor: Int
        ): String {
            // A value below rangeStart gives "< rangeStart" and one at or above the limit gives ">
            // limit". A non-positive rangeFactor returns the plain value, which also avoids taking
            // a remainder by zero.
            if (tractorHours == 1) {
                if (value < rangeStart) {
                    return "< $rangeStart"
                }
                if (value >= tractorHoursLimit) {
                    return "> $tractorHoursLimit"
                }
                if (rangeFactor <= 0) {
                    return value.toString()
                }
                // rangeEnd holds the lower bound of the bucket, counted from rangeStart. For
                // example, value 37, rangeStart 10 and factor 5 give (37 − 10) % 5 = 2, so 35 and
                // the label "35 - 40"; value 100 with limit 100 gives "> 100" instead.
                val rangeEnd = value - (value - rangeStart) % rangeFactor
                Timber.d("Range Start %s Range end %s", rangeEnd, rangeEnd + rangeFactor)
                return rangeEnd.toString() + " - " + (rangeEnd + rangeFactor)
            }
            return "-"
        }

        /**
         * Animates the marker's position property from its current value to finalPosition over
         * 3000 ms. Property.of finds Marker's getPosition and setPosition by name, and the
         * evaluator asks the interpolator for each intermediate point. A null interpolator or a
         * null end value throws inside the evaluator.
         */
        private fun animateMarker(marker: Marker?, finalPosition: LatLng?, latLngInterpolator: LatLngInterpolator?) {

            val typeEvaluator: TypeEvaluator<LatLng> =
                    TypeEvaluator { fraction, startValue, endValue -> latLngInterpolator!!.interpolate(fraction, startValue!!, endValue!!) }
            val property =
                    Property.of(
                            Marker::class.java,
                            LatLng::class.java,
                            "position"
                    )
            val animator =
                    ObjectAnimator.ofObject(marker, property, typeEvaluator, finalPosition)
            animator.duration = 3000
            animator.start()
        }

        /**
         * These accessors read and write the shared companion fields. Changing the icon through
         * setMarkerIcon affects the marker options built by every later showDeviceData call on any
         * instance.
         */
        fun currentLastLatLng(): LatLng? {
            return lastLatLng
        }

        fun setLastLatLng(latLng: LatLng?) {
            lastLatLng = latLng
        }

        fun currentMarkerIcon(): BitmapDescriptor? {
            return markerIcon
        }

        fun setMarkerIcon(bitmapDescriptor: BitmapDescriptor?) {
            markerIcon = bitmapDescriptor
        }
    }

}
