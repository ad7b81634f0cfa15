/*
 * Shows a security dashboard for the user's tractors. It has a pager of tractors that pass the
 * feature check, summary cards for overspeeding, curfew, geofence and device tampering, and a
 * paged list of alerts for the tractor on screen. onCreate sets things up in a fixed order:
 * setupTractors builds the pager, the date picker and AlertsAdapter, initListeners and
 * observeChanges hook up the view and LiveData callbacks, and then the first summary and the first
 * alert page are requested. Picking a page sends the tractor to RentalViewModel; that updates
 * selectedTractor and rebinds the cached DailyTractorSummary for the tractor's device. Date picks
 * and scrolling to the bottom send new alert requests to SecurityViewModel through refreshAlerts
 * and alertsOffset. A one-time walkthrough chains three showcase overlays, and the help dialogs
 * lead to a support ticket that is submitted through RentalViewModel.
 */
package com.caltalio.krishe.rental.features.security.ui

import me.toptas.fancyshowcase.listener.DismissListener

import me.toptas.fancyshowcase.listener.OnViewInflateListener

import me.toptas.fancyshowcase.FocusShape

import timber.log.Timber

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.caltalio.android.sdk.cointech.features.referral.utils.load
import com.caltalio.android.sdk.cointech.utils.dpToPx
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.setMargin
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import com.caltalio.krishe.rental.features.rental_home.ui.RentalViewModel
import com.caltalio.krishe.rental.features.rental_home.ui.TractorPagerAdapter
import com.caltalio.krishe.rental.features.security.data.local.entities.AlertType
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.features.security.data.local.entities.toCurfewAlertModel
import com.caltalio.krishe.rental.features.security.data.local.entities.toMapDTO
import com.caltalio.krishe.rental.features.security.data.local.entities.toOverSpeedingModel
import com.caltalio.krishe.rental.features.security.data.remote.response.DailyTractorSummary
import com.caltalio.krishe.rental.features.security.data.remote.response.toDTO
import com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew.CurfewAlertsActivity
import com.caltalio.krishe.rental.features.security.ui.sub_screens.device_tampered.DeviceTamperedActivity
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsActivity
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.map.GeofenceMapActivity
import com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.OverSpeedingActivity
import com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.map.OverSpeedingMapActivity
import com.krishe.rentalpartner.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import app.security.AlertsAdapter
import app.alertdialogs.CurfewAlertDialog
import app.alertdialogs.SecurityQuestionDialog
import app.auth.UserPrefs
import resource.Resource
import databinding.ActivitySecurityBinding
import app.dialogs.YoutubeDialogFragment
import app.remote2.AlertFormatter
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.UserPreferences
import app.remote2.fromHtmlCompat
import listeners.QuestionClickListener
import listeners.TicketDialogListener
import app.question.dialog.HelpConfirmationDialog
import app.question.dialog.HelpDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import me.toptas.fancyshowcase.FancyShowCaseView

/**
 * The activity is itself the listener for the date picker, the YouTube dialog, AlertsAdapter and
 * CurfewAlertDialog. Each of those calls back into the override methods further down.
 */
class SecurityActivity : SecurityActivityBase(), DatePickerDialog.OnDateSetListener, YoutubeDialogFragment.PlayerListener,
    AlertsAdapter.AlertActionListener, CurfewAlertDialog.CurfewAlertListener {

    /**
     * Lazy delegate. The view model is created on the first read of value, which happens in
     * getRentalViewModel, and lives in this activity's scope.
     */
    private val viewModelDelegate = viewModels<RentalViewModel>()
    /**
     * Set by setupTractors and by handleTractorChange. getSecurityDeviceId reads device_pk from
     * it, so any code that needs a device id assumes this holds a tractor with a non-null
     * simha_tractor.
     */
    private var selectedTractor: RentalTractor? = null
    /**
     * Stays null until the first successful summary load. While it is null, changing tractors does
     * not rebind the summary cards.
     */
    private var dailyTractorSummaries: List<DailyTractorSummary>? = null
    /**
     * Holds either "all" or a yyyy-MM-dd string built in onDateSet. It is passed unchanged to
     * requestAlerts.
     */
    private var dateFilter = "all"
    /**
     * Used both as the limit of each alert request and as the step added to alertsOffset for every
     * further page.
     */
    private val pageSize = 20L

    /**
     * The menu item for the walkthrough video is shown only when this string is non-empty. It is
     * filled in handleSummaryState.
     */
    private var walkthroughVideoUrl = ""
    /**
     * Registered as a field initializer because AndroidX only accepts registerForActivityResult
     * before the activity reaches STARTED. The overspeeding, geofence and curfew screens are
     * launched through it.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data!!
            // The summary is fetched again only when the sub-screen returns RESULT_OK and sets
            // isAPIcallTriggered. When the extra is absent it counts as false.
            if (data.getBooleanExtra("isAPIcallTriggered", false)) {
                viewModel.fetchAlertSummary(AppConstants.selectedUserSimhaId)
            }
        }
    }
    /**
     * First stage of the ticket flow. After SecurityQuestionDialog confirms the details, this
     * opens HelpConfirmationDialog, hands it ticketSubmitListener, and closes the first dialog.
     */
    private val ticketDialogListener = object : TicketDialogListener {
        override fun onConfirm(dialog: DialogInterface?, ticketDetails: TicketDetails?) {

            val confirmationDialog = HelpConfirmationDialog(
                this@SecurityActivity,
                ticketDetails!!,
                ticketSubmitListener
            )
            // The confirmation dialog is shown before the question dialog is dismissed, so one of
            // the two is always on screen.
            confirmationDialog.show()
            dialog!!.dismiss()
        }

        // Cancelling the question dialog leaves everything here as it is.
        override fun onCancel(dialog: DialogInterface?) {
        }
    }

    /**
     * Second stage of the ticket flow. It submits the ticket for the selected tractor's device.
     * The outcome comes back as a message on RentalViewModel's LiveData, which handleToastMessage
     * turns into a toast.
     */
    private val ticketSubmitListener = object : TicketDialogListener {
        override fun onConfirm(dialog: DialogInterface?, ticketDetails: TicketDetails?) {
            // getSecurityDeviceId returns a Long, while submitTicket takes an Int, hence the
            // narrowing toInt.
            getRentalViewModel().submitTicket(getSecurityDeviceId().toInt(), ticketDetails!!)
            dialog!!.dismiss()
        }

        override fun onCancel(dialog: DialogInterface?) {
            dialog!!.dismiss()
        }
    }
    /**
     * Both lateinit fields are assigned at the top of onCreate, before any other method here can
     * read them.
     */
    private lateinit var binding: ActivitySecurityBinding
    private lateinit var viewModel: SecurityViewModel
    private var isNetworkConnected = false
    /**
     * Filtered list of tractors. ViewPager positions index straight into it, and the count label
     * shows its size.
     */
    private var tractorList: ArrayList<RentalTractor>? = null
    /**
     * Created in setupTractors and set to today's date. The date filter label opens it.
     */
    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * Summary for the tractor on screen. The click handlers for the device-tampered, overspeeding
     * and curfew cards read it, and fall back to defaults when it is null.
     */
    private var selectedSummary: DailyTractorSummary? = null

    private lateinit var tractorPagerAdapter: TractorPagerAdapter
    private var alertFragment: CurfewAlertDialog? = null
    /**
     * Holds only the most recent page delivered by getAlerts, not the whole list. When a page
     * comes back empty, onScrollChanged stops asking for more.
     */
    private var securityAlerts: List<SecurityAlerts>? = null
    private var alertsAdapter: AlertsAdapter? = null
    /**
     * 0 means the next delivered page replaces the adapter's list. Any other value means it is
     * merged into the list.
     */
    private var alertsOffset = 0L


    private fun getRentalViewModel(): RentalViewModel {
        return viewModelDelegate.value
    }

    /**
     * Throws if no tractor is selected or the tractor has no simha_tractor. Every caller therefore
     * relies on setupTractors having picked a tractor first.
     */
    fun getSecurityDeviceId(): Long {
        return selectedTractor?.simha_tractor!!.device_pk.toLong()
    }

    /**
     * Moves the pager one page in either direction and wraps at both ends. With 3 tractors,
     * direction -1 on item 0 goes to item 2, and +1 on item 2 goes to item 0. setCurrentItem then
     * fires onPageSelected, which selects the tractor and reloads its alerts.
     */
    private fun switchTractor(direction: Int) {
        val currentItem = binding.viewPager.currentItem
        val nextItem = if (direction < 0) {
            if (currentItem == 0) tractorPagerAdapter.count - 1 else currentItem - 1
        } else {
            if (currentItem == tractorPagerAdapter.count - 1) 0 else currentItem + 1
        }
        binding.viewPager.setCurrentItem(nextItem, true)
    }

    /**
     * Toggles the no-internet explanation between collapsed and expanded. The arrow is turned 180
     * degrees while the text is shown and back to 0 when it is hidden.
     */
    private fun updateNoInternetLayout() {

        if (binding.noInternetLayout.tvNoInternetDesc.visibility == View.VISIBLE) {
            binding.noInternetLayout.tvNoInternetDesc.visibility = View.GONE
            UiUtils.fadeSlideView(binding.noInternetLayout.tvNoInternetDesc, false)
            binding.noInternetLayout.ivArrow.rotation = 0f
        } else {
            binding.noInternetLayout.tvNoInternetDesc.visibility = View.VISIBLE
            UiUtils.fadeSlideView(binding.noInternetLayout.tvNoInternetDesc, true)
            binding.noInternetLayout.ivArrow.rotation = 180f
        }
    }

    /**
     * Handles the state of the daily summary request. SUCCESS caches all summaries, re-selects the
     * tractor so its cards get bound, may start the walkthrough, and refreshes the video menu
     * item. ERROR hides the spinner and shows the message, leaving the summary area hidden by
     * LOADING. LOADING hides the summary and shows the spinner.
     */
    private fun handleSummaryState(state: Resource<*>) {
        when (state.status) {
            Resource.ResourceStatus.SUCCESS -> {
                dailyTractorSummaries = state.data as List<DailyTractorSummary>?
                getRentalViewModel().selectTractor(selectedTractor)
                binding.llSummary.visible()
                binding.pbProgressDailySummary.gone()
                // The walkthrough starts only while the onboarding_security flag reads as cleared.
                // Each ending of the walkthrough calls setSurviveLogout on that flag, so it does
                // not come back.
                if (UtilityFunctions.isSurviveLogoutCleared("onboarding_security", this)) {
                    val showcaseView = buildShowcase("show_over_speeding")
                    showcaseView?.show()
                }
                // The summary is matched to the current tractor by device id, the same key
                // handleTractorChange and onPageSelected use.
                selectedSummary = dailyTractorSummaries?.find { it.deviceId == getSecurityDeviceId() }
                walkthroughVideoUrl = selectedSummary?.walkthroughVideoUrl.toString()
                // Makes the system call onPrepareOptionsMenu again, so the video item reflects the
                // new walkthroughVideoUrl.
                invalidateOptionsMenu()
                showTooltip()
            }

            Resource.ResourceStatus.ERROR -> {
                binding.pbProgressDailySummary.gone()
                Toast.makeText(this, state.message.toString(), Toast.LENGTH_SHORT).show()
            }

            Resource.ResourceStatus.LOADING -> {
                binding.llSummary.gone()
                binding.pbProgressDailySummary.visible()
            }

            else -> {}
        }
    }

    /**
     * Observer for RentalViewModel's selected tractor. It records the tractor and rebinds the
     * cards from the cached summaries. It does nothing further until those summaries have loaded,
     * and a device with no matching summary leaves the cards as they were.
     */
    private fun handleTractorChange(tractor: RentalTractor?) {
        selectedTractor = tractor
        val deviceId = tractor!!.simha_tractor?.device_pk
        Timber.d(deviceId.toString())
        if (dailyTractorSummaries != null) {
            selectedSummary = dailyTractorSummaries?.find { it.deviceId == deviceId?.toLong() }
            selectedSummary?.let { bindDailySummary(it) }
        }
    }

    /**
     * Drives the main spinner for alert loading. The selected-request observer also makes the
     * spinner visible just before each fetch, and a SUCCESS or ERROR here hides it again.
     */
    private fun handleProgressState(state: Resource<*>) {
        when (state.status) {
            Resource.ResourceStatus.SUCCESS -> binding.pbProgress.gone()
            Resource.ResourceStatus.ERROR -> {
                binding.pbProgress.gone()
                Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
            }

            Resource.ResourceStatus.LOADING -> binding.pbProgress.visible()
            else -> {}
        }
    }

    private fun initToolbar() {
        binding.tvToolbarTitle.text = getString(R.string.tractor_security)
        setSupportActionBar(binding.toolbar)
        // The toolbar's navigation icon acts like the system back button.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * The localized text gets the unseen count formatted into it, and the result is rendered as
     * HTML so any markup in the string resource takes effect.
     */
    private fun showUnseenCount(unseen: Int?) {
        binding.tvUnseenAlerts.text = fromHtmlCompat(
            String.format(
                getString(R.string.you_have_d_unseen_alerts),
                unseen
            )
        )
    }

    /**
     * Stores a flag saying the video was opened. onPrepareOptionsMenu reads that flag to keep the
     * animation paused on later visits. The YouTube id is taken from walkthroughVideoUrl.
     */
    private fun openYoutube(youtubeView: LottieAnimationView) {
        youtubeView.pauseAnimation()
        RentalHomeActivity.getUserPreferences()?.putBoolean("security_youtube_clicked", true)
        UtilityFunctions.showYoutubeDialog(this, UtilityFunctions.extractYoutubeId(walkthroughVideoUrl))
    }

    /**
     * Works only while online, judged by the last networkStateChanged call. Null questions are
     * dropped before the dialog gets the list. Only option 401 of question 300 moves on to the
     * support dialog; any other choice leaves the help dialog open.
     */
    private fun showQuestionnaireDialog() {
        if (isNetworkConnected) {
            val questions = AppConstants.securityHelpQuestions.filterNotNull().toMutableList()
            HelpDialog(this, questions, 300, object : QuestionClickListener {
                override fun onOptionSelected(dialog: DialogInterface?, questionId: Int, option: Int) {
                    if (questionId == 300 && option == 401) {
                        showSupportDialog()
                        dialog!!.dismiss()
                    }
                }
            }).show()
        } else {
            Toast.makeText(
                this,
                R.string.no_internet_connection_in_your_phone,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Shows the issue list. Whatever option is picked is passed to SecurityQuestionDialog, which
     * starts the two-stage ticket flow through ticketDialogListener.
     */
    private fun showSupportDialog() {
        if (isNetworkConnected) {
            val questions = AppConstants.securityIssueQuestions.filterNotNull().toMutableList()
            HelpDialog(this, questions, 300, object : QuestionClickListener {
                override fun onOptionSelected(dialog: DialogInterface?, questionId: Int, option: Int) {
                    val ticketDialog = SecurityQuestionDialog(
                        this@SecurityActivity,
                        option,
                        ticketDialogListener
                    )
                    ticketDialog.show()
                    // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM after show lets the
                    // dialog window take focus, so its input fields can bring up the soft
                    // keyboard.
                    ticketDialog.window!!.clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    )
                    dialog!!.dismiss()
                }
            }).show()
        } else {
            Toast.makeText(
                this,
                R.string.no_internet_connection_in_your_phone,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * All observers are tied to this activity's lifecycle, so they stop delivering once it is
     * destroyed. Callers must run setupTractors first, because the alert observer writes into
     * alertsAdapter.
     */
    private fun observeChanges() {
        getRentalViewModel().getMessageLiveData().observe(this) { message -> handleToastMessage(message!!) }
        viewModel.daySummaryLiveData.observe(this) { state -> handleSummaryState(state) }
        getRentalViewModel().getSelectedTractorLiveData().observe(
            this
        ) { tractor ->
            handleTractorChange(tractor)
        }
        viewModel.getLoadingLiveData().observe(this) { state -> handleProgressState(state) }
        // A page fetched at offset 0 replaces the list, for example after a tractor change, a new
        // date or a reconnect. A later page is appended through mergeAlerts.
        viewModel.getAlerts().observe(this) { alerts ->
            securityAlerts = alerts
            if (alertsOffset == 0L) {
                alertsAdapter?.replaceAlerts(alerts)
            } else {
                alertsAdapter?.mergeAlerts(alerts)
            }
        }
        // refreshAlerts hands its parameters to requestAlerts, and the request comes back through
        // this LiveData. Here it becomes the actual fetch, with the spinner shown until the
        // loading state arrives.
        viewModel.getSelectedRequest().observe(this) { request ->
            binding.pbProgress.visible()
            viewModel.fetchSecurityAlerts(
                request.deviceId, request.day,
                request.offset, request.limit!!
            )
        }
        viewModel.getUnseenCount().observe(this) { unseen -> showUnseenCount(unseen) }
    }

    /**
     * Builds one step of the three-step walkthrough: overspeeding, then curfew, then geofence.
     * Each step's dismiss listener builds and shows the next step unless skip was pressed.
     * Skipping, or finishing the last step, sets the onboarding flag and tries the tooltip. An
     * unknown type gives null.
     */
    private fun buildShowcase(type: String): FancyShowCaseView? {
        when (type) {
            "show_over_speeding" -> {
                // Set only by the skip button. The dismiss listener reads it to tell skipping
                // apart from moving to the next step.
                var isCloseClicked = false
                // Declared before it is assigned so the click lambdas below can refer to the
                // showcase this same expression builds. Those lambdas only run after build has
                // returned and the variable holds it.
                var overSpeedingShowcase: FancyShowCaseView? = null
                overSpeedingShowcase = FancyShowCaseView.Builder(this)
                    .focusOn(binding.cardViewOverspeeding)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(
                        R.layout.education_speed_fancyview,
                        object : OnViewInflateListener {
                            override fun onViewInflated(view: View) {
                                val message = view.findViewById<TextView>(R.id.explanation_text)
                                val nextButton = view.findViewById<Button>(R.id.btn_next)
                                val skipButton = view.findViewById<TextView>(R.id.tv_close)

                                // Gets the card's on-screen position. The top margin is
                                // location[1] minus dpToPx of two thirds of the card's height,
                                // passed through pxToDp. For a card at y 600 with height 300,
                                // dpToPx(200) is taken away from 600 before that conversion, which
                                // puts the text box above the card.
                                val location = IntArray(2)
                                binding.cardViewOverspeeding.getLocationOnScreen(location)

                                val llParent = view.findViewById<LinearLayout>(
                                    R.id.ll_parent
                                )
                                llParent.setMargin(
                                    0f,
                                    UtilityFunctions.pxToDp(
                                        (location[1] - this@SecurityActivity.dpToPx(
                                            binding.cardViewOverspeeding.height / 1.5f
                                        )).toFloat(), this@SecurityActivity
                                    )
                                        .toFloat(),
                                    60f,
                                    0f
                                )
                                // The next button, a tap on the overlay, and the skip button all
                                // close the showcase. Only skip sets isCloseClicked, so the other
                                // two lead on to the curfew step.
                                nextButton.setOnClickListener {
                                    closeShowcaseView(overSpeedingShowcase)
                                }
                                view.setOnClickListener {
                                    closeShowcaseView(overSpeedingShowcase)
                                }
                                skipButton.setOnClickListener {
                                    isCloseClicked = true
                                    closeShowcaseView(overSpeedingShowcase)
                                }
                                message.text = getString(R.string.education_overspeeding)
                            }
                        }
                    )
                    .dismissListener(object : DismissListener {
                        override fun onDismiss(id: String?) {
                            // Skipping ends the walkthrough, otherwise the curfew card is shown next
                            if (isCloseClicked) {
                                // Marks the walkthrough as done so handleSummaryState does not
                                // start it again. The tooltip check that follows can then pass its
                                // first condition.
                                UtilityFunctions.setSurviveLogout("onboarding_security", this@SecurityActivity)
                                showTooltip()
                            } else {
                                buildShowcase("show_curfew_alerts")?.show()
                            }
                        }

                        override fun onSkipped(id: String?) {}
                    })
                    .closeOnTouch(true)
                    .build()



                return overSpeedingShowcase
            }

            "show_curfew_alerts" -> {
                // Same pattern as the overspeeding step, but the text box is pushed from the other
                // side and aligned to the end, so it sits beside the curfew card.
                var isCloseClicked = false
                var curfewShowcase: FancyShowCaseView? = null
                curfewShowcase = FancyShowCaseView.Builder(this)
                    .focusOn(binding.cardViewCurfewAlerts)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(
                        R.layout.education_speed_fancyview,
                        object : OnViewInflateListener {
                            override fun onViewInflated(view: View) {
                                val message = view.findViewById<TextView>(R.id.explanation_text)
                                val nextButton = view.findViewById<Button>(R.id.btn_next)
                                val skipButton = view.findViewById<TextView>(R.id.tv_close)
                                val llParent = view.findViewById<LinearLayout>(
                                    R.id.ll_parent
                                )

                                view.setOnClickListener {
                                    closeShowcaseView(curfewShowcase)
                                }
                                val location = IntArray(2)
                                binding.cardViewCurfewAlerts.getLocationOnScreen(location)
                                llParent.setMargin(
                                    60f,
                                    UtilityFunctions.pxToDp(
                                        (location[1] - this@SecurityActivity.dpToPx(
                                            binding.cardViewCurfewAlerts.height / 1.5f
                                        )).toFloat(), this@SecurityActivity
                                    )
                                        .toFloat(),
                                    0f,
                                    0f
                                )
                                // Places the explanation text at the end and centred vertically,
                                // opposite the side used in the overspeeding step.
                                llParent.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                                nextButton.setOnClickListener {
                                    closeShowcaseView(curfewShowcase)
                                }
                                skipButton.setOnClickListener {
                                    isCloseClicked = true
                                    closeShowcaseView(curfewShowcase)
                                }

                                message.text = getString(R.string.education_curfew)
                            }
                        }
                    )
                    .dismissListener(object : DismissListener {
                        override fun onDismiss(id: String?) {
                            // Skipping ends the walkthrough, otherwise the geofence card is shown next
                            if (isCloseClicked) {
                                UtilityFunctions.setSurviveLogout("onboarding_security", this@SecurityActivity)
                                showTooltip()
                            } else {
                                buildShowcase("show_geofence")?.show()
                            }
                        }

                        override fun onSkipped(id: String?) {}
                    })
                    .closeOnTouch(true)
                    .build()



                return curfewShowcase
            }

            "show_geofence" -> {
                // Final step. There is no skip flag here, because every way out ends the
                // walkthrough.
                var geofenceShowcase: FancyShowCaseView? = null
                geofenceShowcase = FancyShowCaseView.Builder(this)
                    .focusOn(binding.cardViewGeofence)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(
                        R.layout.education_speed_fancyview,
                        object : OnViewInflateListener {
                            override fun onViewInflated(view: View) {
                                val message = view.findViewById<TextView>(R.id.explanation_text)
                                val nextButton = view.findViewById<Button>(R.id.btn_next)
                                val skipButton = view.findViewById<TextView>(R.id.tv_close)
                                view.setOnClickListener {
                                    closeShowcaseView(geofenceShowcase)
                                }
                                // The skip button is hidden on the last step. Tapping the overlay
                                // or pressing finish are the only ways out.
                                skipButton.gone()
                                val llParent = view.findViewById<LinearLayout>(
                                    R.id.ll_parent
                                )
                                val location = IntArray(2)
                                binding.cardViewGeofence.getLocationOnScreen(location)
                                llParent.setMargin(
                                    30f,
                                    UtilityFunctions.pxToDp(
                                        (location[1] - this@SecurityActivity.dpToPx(
                                            binding.cardViewGeofence.height / 1.5f
                                        )).toFloat(), this@SecurityActivity
                                    )
                                        .toFloat(),
                                    30f,
                                    0f
                                )
                                llParent.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                                // Finish closes the overlay and sets the flag. The dismiss
                                // listener then sets it again and shows the tooltip, so tapping
                                // the overlay instead reaches the same end state.
                                nextButton.setOnClickListener {
                                    closeShowcaseView(geofenceShowcase)
                                    UtilityFunctions.setSurviveLogout("onboarding_security", this@SecurityActivity)
                                }

                                message.text = getString(R.string.education_geofence)
                                nextButton.text = getString(R.string.finish)
                            }
                        }
                    )
                    .dismissListener(object : DismissListener {
                        override fun onDismiss(id: String?) {
                            UtilityFunctions.setSurviveLogout("onboarding_security", this@SecurityActivity)
                            showTooltip()
                        }

                        override fun onSkipped(id: String?) {}
                    })
                    .closeOnTouch(true)
                    .build()


                return geofenceShowcase
            }


        }
        // Reached only for a type that none of the branches handle. The callers use ?.show(), so
        // nothing is displayed in that case.
        return null
    }

    /**
     * Hides only a showcase that is still attached. A second tap on one that has already been
     * removed does nothing, which avoids repeating the dismiss chain.
     */
    private fun closeShowcaseView(showcase: FancyShowCaseView?) {
        if (showcase != null && showcase.isAttachedToWindow) {
            showcase.hide()
        }
    }

    /**
     * Registers this activity as the dialog's listener, so onConfirmed gets the user's
     * confirmation. The class name is the fragment tag. Used both for alert clicks and for the
     * pendingAlert consumed in onCreate.
     */
    private fun showCurfewAlertFragment(it: SecurityAlerts) {
        alertFragment = CurfewAlertDialog.newInstance(it.toCurfewAlertModel())
        alertFragment?.listener = this
        alertFragment?.show(supportFragmentManager, CurfewAlertDialog::class.java.name)
    }

    /**
     * The tooltip is built on every call but shown only when all three conditions below hold. It
     * is tied to this lifecycle and closes itself after 15 seconds.
     */
    private fun showTooltip() {
        val balloon = Balloon.Builder(this)
            .setArrowSize(10)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowPosition(0.5f)
            .setWidth(Int.MIN_VALUE)
            .setHeight(130)
            .setMargin(20)
            .setTextSize(15f)
            .setCornerRadius(4f)
            .setAlpha(0.9f)
            .setText(getString(R.string.tooltip_security_home))
            .setTextColor(ContextCompat.getColor(this, R.color.white))
            .setTextIsHtml(true)
            .setIconDrawable(ContextCompat.getDrawable(this, R.drawable.edu_tooltip_farmers))
            .setIconWidth(60)
            .setIconHeight(35)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(this)
            .setAutoDismissDuration(15000L)
            .build()
        // Shown only after the walkthrough has finished, while geofence_added still reads as
        // cleared, and when the screen's open count is between 6 and 15 inclusive. With counts of
        // 5, 6, 15 and 16, only 6 and 15 show it.
        if (!UtilityFunctions.isSurviveLogoutCleared("onboarding_security", this)) {
            if (UtilityFunctions.isSurviveLogoutCleared("geofence_added", this)) {
                val dayCount = RentalHomeActivity.securityScreenOpenCount
                if (dayCount in 6..15) {
                    balloon.showAlignBottom(binding.cardViewGeofence)
                }

            }
        }
    }

    /**
     * The map screen receives a list with just this alert, opened at index 0.
     */
    private fun openGeofenceMap(securityAlerts: SecurityAlerts) {
        val alertsList = arrayListOf(securityAlerts)
        val intent = Intent(this, GeofenceMapActivity::class.java)
        intent.putParcelableArrayListExtra("data", alertsList)
        intent.putExtra("position", 0)
        startActivity(intent)
    }

    /**
     * The model is built for position 0, and list_index carries the model's id rather than the
     * position. The map screen is handed a list with only this one alert.
     */
    private fun openOverSpeedingMap(securityAlerts: SecurityAlerts) {
        val position = 0

        val overSpeedingModel = securityAlerts.toOverSpeedingModel(position)
        val intent = Intent(this, OverSpeedingMapActivity::class.java)
        intent.putExtra("over_speed_list", arrayListOf(overSpeedingModel))
        intent.putExtra("list_index", overSpeedingModel.id)
        startActivity(intent)
    }

    /**
     * Logs the click, then opens the screen that matches the alert type. An alertId that matches
     * none of the four types does nothing beyond the log event.
     */
    override fun onAlertClicked(position: Int, data: SecurityAlerts) {
        AnalyticsLogger.logEvent(this, "allalerts_clicked")
        when (data.alertId) {
            AlertType.TYPE_CURFEW -> showCurfewAlertFragment(data)
            AlertType.TYPE_OVERSPEEDING -> openOverSpeedingMap(data)
            AlertType.TYPE_GEOFENCE -> openGeofenceMap(data)
            AlertType.TYPE_DEVICE_UNPLUGGED -> {
                val intent = Intent(this, DeviceTamperedActivity::class.java)
                intent.putExtra("data", data.toMapDTO())
                startActivity(intent)
            }
        }
    }

    /**
     * A reset first marks the loaded alerts as seen, then starts again at offset 0 so the next
     * page replaces the list. Without a reset, the offset moves forward one page. Two scroll loads
     * after a reset give offsets 20 and 40, and the next reset returns to 0.
     */
    fun refreshAlerts(reset: Boolean) {
        if (reset) {
            markAlertsSeen()
            alertsOffset = 0L
        } else {
            alertsOffset += pageSize
        }
        viewModel.requestAlerts(getSecurityDeviceId(), dateFilter, alertsOffset, pageSize)
    }

    /**
     * Must run after setupTractors, because the page listener reads tractorList and switchTractor
     * reads tractorPagerAdapter, both built there.
     */
    fun initListeners() {
        binding.ivPrevious.setOnClickListener { switchTractor(-1) }
        binding.ivNext.setOnClickListener { switchTractor(1) }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Does the same rebind as handleTractorChange, and also updates the 1-based count
            // label (position 1 of 3 shows "2/3") and reloads alerts from offset 0 for the new
            // device.
            override fun onPageSelected(position: Int) {
                binding.tvTractorCount.text = "${position + 1}/${tractorList?.size}"
                binding.tvTractorModel.text = tractorList!![position].tractorMakeModel
                getRentalViewModel().selectTractor(tractorList!![position])
                val deviceId = tractorList!![position].simha_tractor?.device_pk
                Timber.d(deviceId.toString())
                if (dailyTractorSummaries != null) {
                    selectedSummary =
                        dailyTractorSummaries?.find { it.deviceId == deviceId?.toLong() }
                    selectedSummary?.let { bindDailySummary(it) }
                }
                refreshAlerts(true)
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        binding.tvDateFilter.setOnClickListener { onDateFilterClick() }
        binding.deviceTampered.root.setOnClickListener { onDeviceTamperedClick() }
        binding.cardViewOverspeeding.setOnClickListener { onOverSpeedingClick() }
        binding.cardViewGeofence.setOnClickListener { onGeofenceClick() }
        binding.cardViewCurfewAlerts.setOnClickListener { onCurfewClick() }
        // Fires on every scroll of the outer ScrollView. onScrollChanged decides whether the
        // bottom has been reached.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener { this.onScrollChanged() }
        binding.noInternetLayout.ivArrow.setOnClickListener { this.toggleNoInternetLayout() }
        binding.ivHelp.setOnClickListener { showQuestionnaireDialog() }
    }

    override fun onAlertItemSelected(position: Int, data: SecurityAlerts) {
        data.alertId
    }

    private fun onDateFilterClick() {
        datePickerDialog.show()
    }

    /**
     * Does nothing when there is no summary or it has no tampered part, which matches
     * bindDailySummary keeping the card hidden in that case. Both analytics events are logged
     * before the screen opens.
     */
    private fun onDeviceTamperedClick() {
        val alertSummary = selectedSummary?.deviceTamperedSummary
        if (alertSummary != null) {
            AnalyticsLogger.logEvent(this, "unplugged_viewonmap_click")
            AnalyticsLogger.logEvent(this, "device_unplugged_btn_click")
            val intent = Intent(this, DeviceTamperedActivity::class.java)
            intent.putExtra("data", alertSummary.toDTO())
            startActivity(intent)
        }
    }

    /**
     * Without a summary, the alert counts as enabled. Top speed and threshold come from the values
     * bindDailySummary stored in SecurityViewModel. The launch goes through activityLauncher so a
     * result from the screen can refresh the summary.
     */
    private fun onOverSpeedingClick() {
        val isEnabled = selectedSummary?.overSpeedSummary?.isEnabled ?: true
        AnalyticsLogger.logEvent(this, "overspeeding_alert_btn_click")
        val intent = Intent(this, OverSpeedingActivity::class.java)
        intent.putExtra("device_id", getSecurityDeviceId())
        intent.putExtra("top_speed", viewModel.getTopSpeed())
        intent.putExtra("threshold_speed", viewModel.getSpeedThreshold())
        intent.putExtra("is_enabled", isEnabled)
        activityLauncher.launch(intent)
    }

    /**
     * The tractor id and device id are sent as strings here, while the overspeeding and curfew
     * screens get the device id as a Long.
     */
    private fun onGeofenceClick() {
        AnalyticsLogger.logEvent(this, "geofence_alert_btn_click")
        val intent = Intent(this, GeofenceAlertsActivity::class.java)
        intent.putExtra("tractor_id", selectedTractor?.simha_tractor!!.id.toString())
        intent.putExtra("device_id", getSecurityDeviceId().toString())
        activityLauncher.launch(intent)
    }

    /**
     * Without a summary, the curfew counts as enabled with a 21:00 to 04:00 window, formatted by
     * formatTimeOfDay. Otherwise the window and the enabled flag come from nightCurfewSummary.
     */
    private fun onCurfewClick() {
        AnalyticsLogger.logEvent(this, "curfew_alert_btn_click")
        val intent = Intent(this, CurfewAlertsActivity::class.java)
        val isEnabled = selectedSummary?.nightCurfewSummary?.isEnabled ?: true
        val curfewStartTime = if (selectedSummary == null) {
            TimeUtils2.formatTimeOfDay(21, 0)
        } else {
            selectedSummary!!.nightCurfewSummary.curfewStartTime
        }
        val curfewEndTime = if (selectedSummary == null) {
            TimeUtils2.formatTimeOfDay(4, 0)
        } else {
            selectedSummary!!.nightCurfewSummary.curfewEndTime
        }
        intent.putExtra("is_enabled", isEnabled)
        intent.putExtra("devcie_id", getSecurityDeviceId())
        intent.putExtra("curfew_start_time", curfewStartTime)
        intent.putExtra("curfew_end_time", curfewEndTime)
        activityLauncher.launch(intent)
    }

    // Loads the next page of alerts once the list is scrolled to the bottom
    private fun onScrollChanged() {
        val scrollContainer = binding.scrollView

        val view =
            scrollContainer.getChildAt(scrollContainer.childCount - 1)

        // Distance between the bottom of the last child and the bottom of the visible area. With a
        // child bottom of 2400, a view height of 1600 and scrollY of 800, diff is 0 and the next
        // page loads. A positive value means content is still below.
        val diff = view.bottom - (scrollContainer.height + scrollContainer
            .scrollY)

        if (diff == 0) {
            // Only a non-empty last page allows another load, so an empty page stops paging until
            // the next reset.
            if (!securityAlerts.isNullOrEmpty()) {
                refreshAlerts(false)
            }
        }

        Timber.d(binding.scrollView.childCount.toString())
    }

    private fun toggleNoInternetLayout() {
        updateNoInternetLayout()
    }

    /**
     * Called from the date picker's neutral button. It restores the "all" filter and label and
     * reloads alerts from the first page.
     */
    private fun onClearDateFilter() {
        dateFilter = "all"
        binding.tvDateFilter.text = getString(R.string.all)
        refreshAlerts(true)
    }

    /**
     * Messages from RentalViewModel. Empty strings are ignored, "successful" and "unsuccessful"
     * become localized ticket results, and any other text is shown unchanged.
     */
    private fun handleToastMessage(message: String) {
        if (message.isNotEmpty()) {
            if (message == "successful") {
                Toast.makeText(this@SecurityActivity, getString(R.string.issue_registered), Toast.LENGTH_SHORT).show()
            } else if (message == "unsuccessful") {
                Toast.makeText(
                    this@SecurityActivity,
                    getString(R.string.unable_to_register_issue),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                Toast.makeText(this@SecurityActivity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Must run before initListeners, observeChanges and refreshAlerts, because it creates the
     * pager adapter, the date picker and alertsAdapter that those use.
     */
    fun setupTractors() {
        // Keeps only saved tractors that have a simha_tractor and pass isRentalFeatureEnabledForId
        // with 32 for their device_pk. The result is collected into a fresh ArrayList.
        tractorList = getRentalViewModel().loadSavedTractors()?.filterTo(ArrayList<RentalTractor>()) {
            it.simha_tractor != null && UserPrefs.isRentalFeatureEnabledForId(it.simha_tractor!!.device_pk, this, 32)
        } as ArrayList<RentalTractor>
        // The first selection is looked up in the filtered tractor list, falling back to its first
        // entry, and the pager opens on that tractor's page.
        val tractor = tractorList?.find { t -> t.id == AppConstants.selectedTractorId } ?: tractorList?.firstOrNull()
            ?: getRentalViewModel().loadSavedTractors()?.find { t -> t.id == AppConstants.selectedTractorId }
        // The third lookup can find a tractor that is not in the filtered list. indexOf then gives
        // -1, which coerceAtLeast turns into page 0. If all three lookups come up empty, tractor!!
        // below throws.
        val startIndex = tractorList!!.indexOf(tractor).coerceAtLeast(0)
        binding.tvTractorCount.text = "${startIndex + 1}/${tractorList?.size}"
        binding.tvTractorModel.text = tractor!!.tractorMakeModel
        selectedTractor = tractor
        // Selecting here triggers handleTractorChange once observers are attached. It does not
        // rebind yet, because the summaries have not loaded.
        getRentalViewModel().selectTractor(tractor)
        tractorPagerAdapter = TractorPagerAdapter(this, tractorList!!)
        binding.viewPager.adapter = tractorPagerAdapter
        binding.viewPager.currentItem = startIndex
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The picker opens on today. Calendar.MONTH is zero-based, which is what DatePickerDialog
        // expects.
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        datePickerDialog = DatePickerDialog(this, this, year, month, day)
        datePickerDialog.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            getString(R.string.all_clear)
        ) { _, _ -> onClearDateFilter() }
        // The adapter gets this activity as its AlertActionListener, so onAlertClicked receives
        // list taps.
        alertsAdapter = AlertsAdapter(this)
        binding.rvAlerts.adapter = alertsAdapter
    }

    /**
     * Called when CurfewAlertDialog is confirmed. A simulated click on the curfew card runs
     * onCurfewClick, which opens the curfew settings screen.
     */
    override fun onConfirmed() {
        binding.cardViewCurfewAlerts.performClick()
    }

    /**
     * Called by the superclass on connectivity changes. Reconnecting hides the banner and
     * refetches the summary and the first alert page. Losing the connection shows the banner and
     * hides the summary, and it also blocks the help dialogs through isNetworkConnected.
     */
    override fun networkStateChanged(isConnected: Boolean) {
        isNetworkConnected = isConnected
        Timber.e("networkStateChanged() called with: isConnected = [$isConnected]")
        if (isConnected) {
            binding.noInternetLayout.root.visibility = View.GONE
            viewModel.fetchAlertSummary(AppConstants.selectedUserSimhaId)
            refreshAlerts(true)
        } else {
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.llSummary.gone()
        }
    }

    /**
     * Order matters. The binding must exist before setupTractors, and alertsAdapter must exist
     * before refreshAlerts, because a reset calls markAlertsSeen, which reads the adapter's
     * alerts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_security)
        viewModel = ViewModelProvider(this).get(SecurityViewModel::class.java)
        // The selected user id is reloaded from preferences on every create, defaulting to -1. The
        // summary fetches here and in networkStateChanged read it from AppConstants.
        AppConstants.selectedUserSimhaId = UserPreferences.getInstance(this).getInt(
            "selected_user_simha_id", -1
        )
        setupTractors()
        initListeners()
        observeChanges()
        initToolbar()
        viewModel.fetchAlertSummary(AppConstants.selectedUserSimhaId)
        refreshAlerts(true)
        // A curfew alert queued through setAlertToOpen opens once the screen exists. It is then
        // cleared so a later create does not show it again.
        if (pendingAlert != null) {
            showCurfewAlertFragment(pendingAlert!!)
            pendingAlert = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val mMenuInflater = menuInflater
        mMenuInflater.inflate(R.menu.menu_security_screen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Uses midnight of the picked day. The label uses the "dd MMM" pattern, and the filter sent to
     * the server uses "yyyy-MM-dd". Locale.ENGLISH keeps month names and digits the same whatever
     * the device language. A new date reloads alerts from the first page.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        val date = calendar.time
        val simpleDateFormat = SimpleDateFormat("dd MMM", Locale.ENGLISH)
        val formattedDate = simpleDateFormat.format(date)
        binding.tvDateFilter.text = formattedDate
        val fullSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        dateFilter = fullSimpleDateFormat.format(date)
        refreshAlerts(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item does the same as the system back button, and the event is still passed on
        // to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Leaving the screen marks every loaded alert as seen, the same as a reset does.
     */
    override fun onPause() {
        markAlertsSeen()
        super.onPause()
    }


    override fun onPlayerReady(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer, videoId: String?) {
        if (youTubePlayer != null) {
            // Playback starts at 0 seconds. The video id is the one passed to showYoutubeDialog in
            // openYoutube.
            youTubePlayer.loadVideo(videoId!!, 0f)
        }
    }

    /**
     * The video item is visible only when a walkthrough URL is known. The Lottie animation keeps
     * playing only while the screen has been opened 10 times or fewer and the video has never been
     * clicked. A count of 8 with no click animates, while a count of 11 is always paused.
     * Returning true keeps the menu displayed.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.action_youtube)
        val menuActionView = item.actionView!!
        if (walkthroughVideoUrl.isNotEmpty()) {
            item.isVisible = true
            val youtubeAnimationView = item.actionView!!.findViewById<LottieAnimationView>(R.id.lottie_animation_youtube)
            if (RentalHomeActivity.securityScreenOpenCount <= 10) {
                if (RentalHomeActivity.getUserPreferences()?.getBoolean("security_youtube_clicked", false) == true) {
                    youtubeAnimationView.pauseAnimation()
                }
            } else {
                youtubeAnimationView.pauseAnimation()
            }
            menuActionView.setOnClickListener {
                openYoutube(youtubeAnimationView)
            }
        } else {
            item.isVisible = false
        }
        return true
    }

    override fun onCloseRequested(dialog: YoutubeDialogFragment) {
        dialog?.dismiss()
    }

    /**
     * Sets isSeen on every alert the adapter holds and persists each one through updateAlert.
     * Called before a reset and on pause.
     */
    fun markAlertsSeen() {
        val alerts = alertsAdapter?.alerts
        for (alert in alerts!!) {
            alert.isSeen = true
            viewModel.updateAlert(alert)
        }
    }

    /**
     * Fills all summary cards for one tractor. The device-tampered card is hidden first and shown
     * again only when that summary exists. Each alert card has three states: enabled with alerts,
     * disabled, and enabled without alerts.
     */
    fun bindDailySummary(summary: DailyTractorSummary) {
        if (summary.getAlertsCounts() > 0) {
            binding.tvAlertsStatus.text = String.format(getString(R.string.no_of_alerts), summary.getAlertsCounts())
        } else {
            binding.tvAlertsStatus.text = getString(R.string.your_tractor_is_safe)
        }
        binding.ivHealthIcon.load(summary.healthIconUrl)
        val deviceTamperedRoot = binding.deviceTampered.root
        deviceTamperedRoot.gone()
        val alertSummary = summary.deviceTamperedSummary
        if (alertSummary != null) {
            binding.deviceTampered.root.visible()
            binding.deviceTampered.ivUnsafeIcon.gone()
            binding.deviceTampered.countBg.gone()
            binding.deviceTampered.ivIcon.load(alertSummary.iconImage)
            if (alertSummary.title.isNotEmpty()) {
                binding.deviceTampered.tvTitle.text = alertSummary.title
            }
            if (alertSummary.description.isNotEmpty()) {
                binding.deviceTampered.tvDescription.text = alertSummary.description
            }

            // The formatted time of the tampered event has the localized "today" string appended.
            binding.deviceTampered.tvTimeStamp.text =
                AlertFormatter.formatDayAndTime(alertSummary.timeStamp) + getString(R.string.today)
        }
        val redColor = resources.getColor(R.color.red_dark)
        val orangeColor = resources.getColor(R.color.alert_border_active)
        val orangeLightColor = resources.getColor(R.color.alert_bg_active)
        val blackColor = resources.getColor(R.color.black)
        val greyColor = resources.getColor(R.color.alert_border_inactive)
        val greyLightColor = resources.getColor(R.color.alert_bg_inactive)

        // Card heights go back to WRAP_CONTENT so the layout pass below measures their natural
        // heights, not a stretch left over from an earlier bind.
        val overSpeedingCard: View = binding.cardViewOverspeeding
        if (overSpeedingCard.layoutParams != null) {
            val layoutParams = overSpeedingCard.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        val curfewCard: View = binding.cardViewCurfewAlerts
        if (curfewCard.layoutParams != null) {
            val layoutParams = curfewCard.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }


        val speedingSummary = summary.overSpeedSummary
        binding.ivIconOverspeeding.load(speedingSummary.iconImage)
        // The threshold is stored so onOverSpeedingClick can pass it to the overspeeding screen.
        viewModel.setSpeedThreshold(speedingSummary.speedThreshold)
        // Enabled with at least one alert gives the highlighted card showing count, title and
        // speed. Otherwise the card is grey. The unsafe icon shows only when the alert is
        // disabled, and the speed is stored only in the enabled, no-alert case.
        if (speedingSummary.isEnabled && speedingSummary.alertCount > 0) {
            binding.tvTitleOverspeeding.setTextColor(redColor)
            binding.cardViewOverspeeding.strokeColor = orangeColor
            binding.cardViewOverspeeding.setCardBackgroundColor(orangeLightColor)
            binding.ivUnsafeIconOverspeeding.gone()
            binding.bgCountOverspeeding.visible()
            binding.tvDescriptionOverspeeding1.visible()
            binding.tvSpeedUnit.visible()
            binding.tvCountOverspeeding.text = speedingSummary.alertCount.toString()
            binding.tvTitleOverspeeding.text = speedingSummary.title
            binding.tvDescriptionOverspeeding1.text = speedingSummary.speed.toString()
            binding.tvDescriptionOverspeeding.text = speedingSummary.description
        } else {
            binding.tvTitleOverspeeding.setTextColor(blackColor)
            binding.cardViewOverspeeding.strokeColor = greyColor
            binding.cardViewOverspeeding.setCardBackgroundColor(greyLightColor)
            if (!speedingSummary.isEnabled) {
                binding.ivUnsafeIconOverspeeding.visible()
                binding.bgCountOverspeeding.gone()
                binding.tvDescriptionOverspeeding1.gone()
                binding.tvSpeedUnit.gone()
                binding.tvTitleOverspeeding.text = speedingSummary.title
                binding.tvDescriptionOverspeeding.text = speedingSummary.description
            } else {
                binding.ivUnsafeIconOverspeeding.gone()
                binding.bgCountOverspeeding.gone()
                binding.tvDescriptionOverspeeding1.gone()
                binding.tvSpeedUnit.gone()
                binding.tvTitleOverspeeding.text = speedingSummary.title
                binding.tvDescriptionOverspeeding.text = speedingSummary.description
                viewModel.setSpeed(speedingSummary.speed)
            }
        }

        val curfewSummary = summary.nightCurfewSummary
        binding.ivIconCurfewAlerts.load(curfewSummary?.iconImage)
        // The curfew and geofence summaries must be non-null here. The split timestamp must have
        // at least three parts, because indices 1 and 2 fill the value and its unit.
        val curfewParts = AlertFormatter.splitDateTime(curfewSummary!!.timeStamp)
        // Same three states as overspeeding. Here the highlighted card shows the split timestamp
        // instead of a speed.
        if (curfewSummary.isEnabled && curfewSummary.alertCount > 0) {
            binding.tvTitleCurfewAlerts.setTextColor(redColor)
            binding.cardViewCurfewAlerts.strokeColor = orangeColor
            binding.cardViewCurfewAlerts.setCardBackgroundColor(orangeLightColor)
            binding.ivUnsafeIconCurfewAlerts.gone()
            binding.bgCountCurfewAlerts.visible()
            binding.tvDescriptionCurfewAlerts1.visible()
            binding.tvTimeUnitCurfew.visible()
            binding.tvCountCurfewAlerts.text = curfewSummary.alertCount.toString()
            binding.tvTitleCurfewAlerts.text = curfewSummary.title
            binding.tvDescriptionCurfewAlerts1.text = String.format("%s", curfewParts[1])
            binding.tvTimeUnitCurfew.text = String.format("%s", curfewParts[2])
            binding.tvDescriptionCurfewAlerts.text = curfewSummary.description
        } else {
            binding.tvTitleCurfewAlerts.setTextColor(blackColor)
            binding.cardViewCurfewAlerts.strokeColor = greyColor
            binding.cardViewCurfewAlerts.setCardBackgroundColor(greyLightColor)
            binding.bgCountCurfewAlerts.gone()
            binding.tvDescriptionCurfewAlerts1.gone()
            binding.tvTimeUnitCurfew.gone()
            if (!curfewSummary.isEnabled) {
                binding.ivUnsafeIconCurfewAlerts.visible()
            } else {
                binding.ivUnsafeIconCurfewAlerts.gone()
            }
            binding.tvTitleCurfewAlerts.text = curfewSummary.title
            binding.tvDescriptionCurfewAlerts.text = curfewSummary.description
        }

        val geofenceSummary = summary.geofenceSummary
        binding.ivIconGeofence.load(geofenceSummary?.iconImage)
        val geofenceParts = AlertFormatter.splitDateTime(geofenceSummary!!.timeStamp)
        // The geofence card follows the same rules as the curfew card, using its own split
        // timestamp.
        if (geofenceSummary.isEnabled && geofenceSummary.alertCount > 0) {
            binding.tvTitleGeofence.setTextColor(redColor)
            binding.cardViewGeofence.strokeColor = orangeColor
            binding.cardViewGeofence.setCardBackgroundColor(orangeLightColor)
            binding.ivUnsafeIconGeofence.gone()
            binding.bgCountGeofence.visible()
            binding.tvDescriptionGeofence1.visible()
            binding.tvTimeUnitGeofence.visible()
            binding.tvCountGeofence.text = geofenceSummary.alertCount.toString()
            binding.tvTitleGeofence.text = geofenceSummary.title
            binding.tvDescriptionGeofence1.text = String.format("%s", geofenceParts[1])
            binding.tvTimeUnitGeofence.text = String.format("%s", geofenceParts[2])
            binding.tvDescriptionGeofence.text = geofenceSummary.description
        } else {
            binding.tvTitleGeofence.setTextColor(blackColor)
            binding.cardViewGeofence.strokeColor = greyColor
            binding.cardViewGeofence.setCardBackgroundColor(greyLightColor)
            binding.bgCountGeofence.gone()
            binding.tvDescriptionGeofence1.gone()
            binding.tvTimeUnitGeofence.gone()
            if (!geofenceSummary.isEnabled) {
                binding.ivUnsafeIconGeofence.visible()
            } else {
                binding.ivUnsafeIconGeofence.gone()
            }

            binding.tvTitleGeofence.text = geofenceSummary.title
            binding.tvDescriptionGeofence.text = geofenceSummary.description
        }
        // Once laid out, the shorter of the overspeeding and curfew cards stretches to the taller one
        val observer = binding.layoutAlertCards.viewTreeObserver
        // Removes itself on the first callback, so the heights are evened out once per bind, after
        // measuring.
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val leftHeight = binding.cardViewOverspeeding.measuredHeight
                val middleHeight = binding.cardViewCurfewAlerts.measuredHeight
                binding.layoutAlertCards.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val middleParams = binding.cardViewCurfewAlerts.layoutParams
                val leftParams = binding.cardViewOverspeeding.layoutParams
                // With an overspeeding card of 300 and a curfew card of 250, curfew becomes
                // MATCH_PARENT and overspeeding stays WRAP_CONTENT. Equal heights leave both as
                // WRAP_CONTENT.
                if (leftHeight > middleHeight) {
                    leftParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.cardViewOverspeeding.layoutParams = leftParams
                    middleParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.cardViewCurfewAlerts.layoutParams = middleParams
                } else if (leftHeight < middleHeight) {
                    middleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.cardViewCurfewAlerts.layoutParams = middleParams
                    leftParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.cardViewOverspeeding.layoutParams = leftParams
                } else {
                    middleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.cardViewCurfewAlerts.layoutParams = middleParams
                    leftParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.cardViewOverspeeding.layoutParams = leftParams
                }
            }
        })
    }

    override fun onVideoClick(view: YouTubePlayerView) {}

    companion object {

        /**
         * Static, so it outlives instances of this activity. setAlertToOpen stores an alert, and
         * the next onCreate shows it and clears it.
         */
        private var pendingAlert: SecurityAlerts? = null

        fun setAlertToOpen(alerts: SecurityAlerts?) {
            pendingAlert = alerts
        }
    }
}
