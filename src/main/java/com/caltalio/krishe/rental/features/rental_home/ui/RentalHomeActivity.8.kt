package com.caltalio.krishe.rental.features.rental_home.ui

import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkManager
import common.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.LocaleHelper
import app.remote2.UiUtils
import app.remote2.UserPreferences
import databinding.ActivityRentalHomeBinding
import app.permission.NotificationPermissionHelper
import app.notifications.CleverTapHelper
import app.dialogs.OrderDetailsDialog
import app.dialogs.YoutubeDialog2
import app.correction.CorrectionDialogFragment
import app.correction.RechargeDialogFragment
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.Utilities.NetworkUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.home.data.remote.responses.CorrectionUpdates
import com.caltalio.krishe.rental.features.home.ui.HomeActivity
import com.caltalio.krishe.rental.features.notifications.ui.NotificationActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity
import com.caltalio.krishe.rental.features.trips.ui.models.EventTypes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.krishe.rentalpartner.R
import location.LocationProvider
import java.util.ArrayList
import java.util.Locale

class RentalHomeActivity : RentalHomeActivityBase(),
    OrderDetailsDialog.OrderActionListener, YoutubeDialog2.PlayerListener, RechargeDialogFragment.Callbacks {

    // region Companion Object
    companion object {
        private val TAG: String = RentalHomeActivity::class.java.simpleName
        private var preferences: UserPreferences? = null
        private var eventTypeData = listOf<EventTypes.Data>()
        private var sPendingRequestCount = 0
        private var dismissCount = -1
        private var refreshCallback: HomeActivity.NotificationListener? = null
    }
    // endregion


    // region Properties (State & Binding)
    // --- ViewModel & Binding ---
    private lateinit var viewModel: RentalViewModel
    private lateinit var binding: ActivityRentalHomeBinding
    // --- Data & State ---
    private var tractorList: MutableList<RentalTractor>? = null
    private var campaignChannels: List<BaseCampaignChannel> = ArrayList()
    private var selectedTractor: RentalTractor? = null
    private var selectedTractorId: Int? = null
    private var isNetworkConnected = false
    private var hasDeviceLink = false
    private var isLoading = false
    private var areaValue = 0.0
    private var deviceStatusMessage: String? = null
    private val allChannels = mutableListOf<BaseCampaignChannel>()
    private val coinChannels = mutableListOf<BaseCampaignChannel>()

    // --- UI & Listeners ---
    private var alertDialog: AlertDialog? = null
    private var correctionDialog: CorrectionDialogFragment? = null
    private var loadingDialog: AlertDialog? = null
    private var menu: Menu? = null
    private var screenName: String = "home_screen"
    private var activeListener: LocationProvider? = null
    // --- Handlers & Runnables ---
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var pendingRunnable: Runnable? = null
    // --- External Services ---
    lateinit var workManager: WorkManager
    // endregion

    // Shows the correction dialog when the updates contain the currently selected tractor
    fun showCorrectionUpdates(correctionUpdates: CorrectionUpdates) {
        sm.a.a(" Tractor id :   " + AppConstants.currentTractor?.simha_tractor?.device_pk)
        // The details map is keyed by device_pk as a string; with no current tractor the key
        // becomes "null" and normally matches nothing.
        if (correctionUpdates.details?.containsKey(AppConstants.currentTractor?.simha_tractor?.device_pk.toString()) == true) {
            correctionDialog = CorrectionDialogFragment.newInstance(correctionUpdates)
            // A freshly created fragment is never added, so this check always passes; the live
            // value is cleared after showing so the same updates are not shown again on the next
            // page change.
            if (correctionDialog?.isAdded == false) {
                correctionDialog?.show(supportFragmentManager, CorrectionDialogFragment::class.java.name)
                viewModel.getCorrectionUpdatesLive().value = null
            }
        }
    }

    override fun networkStateChanged(isConnected: Boolean) {
        sm.a.c("networkStateChanged() called with: isConnected = [$isConnected]")
        isNetworkConnected = isConnected
        if (isConnected) {
            binding.layoutNoInternet.root.visibility = View.GONE
            if (selectedTractor?.simha_tractor != null) {
                // The restore work runs two seconds after connectivity returns and only when a
                // tractor with a simha_tractor is selected. This Handler is not the field handler,
                // so onDestroy does not cancel it.
                Handler().postDelayed({ onNetworkRestored() }, 2000L)
            }
        } else {
            binding.layoutNoInternet.root.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the SDK so an in-app update flow can complete.
        CointechSdk.inAppUpdateOnActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back press is handed to the SDK exit dialog with the current campaign channels instead
        // of finishing directly.
        CointechSdk.exitDialog(this, campaignChannels)
    }

    fun showPermissionDialog() {
        // The styled builder is chosen on Lollipop and later.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        Log.e(TAG, "start Rental Home activity")
        NotificationPermissionHelper.showNotificationPrompt(this)
        CleverTapHelper.refreshPushToken(this)
        title = getString(R.string.title_home)
        val user_id: String = AppConstants.selectedIndex.toString()
        CointechSdk.setUserID(user_id)
        val selectedLanguage = LocaleHelper.getSavedLanguage(this)
        // The saved language is asserted non-null; a missing saved language throws before the
        // layout is set.
        CointechSdk.checkAppUpdate(this, this, selectedLanguage!!)
        preferences = UserPreferences.getInstance(this)
        // The returned value is discarded; only the preferences instance set up just above matters
        // here.
        preferences!!.getInt("start_view_count", 0)

        // The stored count is read and then written back incremented, so dismissCount holds the
        // number of earlier home screen opens, not counting this one.
        dismissCount = preferences!!.getInt("home_screen_open_count", 0)

        preferences!!.putInt("home_screen_open_count", dismissCount + 1)
        sPendingRequestCount = preferences!!.getInt("security_screen_open_count", 0)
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
        // The listener is kept in the companion object, so it outlives this activity instance
        // until it is replaced.
        refreshCallback = HomeActivity.NotificationListener {
            onDataRefreshRequested()
        }
        handleIntentNotification()
        setupCropsList()

        Log.d(TAG, "onCreate: isInternetAvailable " + NetworkUtils2.isInternetAvailable())
        setupClickListeners()
        // Inline enhancements render only when neither the tutorial nor first launch is active; in
        // that case both navigators are hidden and the title uses the implement navigator text.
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
        syncLogsIfDue(true)

        val mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                private fun updateVillage(location: Location?) {
                    if (location != null) {
                        try {
                            val lat = location.latitude
                            val long = location.longitude

                            val address = UtilityFunctions.getAddress(this@RentalHomeActivity, lat, long)
                            viewModel.sendAdminArea(address)
                            val geocoder = Geocoder(this@RentalHomeActivity, Locale.ENGLISH)

                            // Geocoder does a blocking lookup and returns at most one result here;
                            // an empty result leaves the village as an empty string rather than
                            // failing.
                            val addresses = geocoder.getFromLocation(lat, long, 1)
                            val userPreferences = UserPreferences.getInstance(this@RentalHomeActivity)
                            sm.a.a("Village fetched")
                            val village = addresses?.getOrNull(0)?.locality ?: ""
                            userPreferences.putString("user_village", village)
                            // The locality string is assigned to AppConstants.selectedLanguage as
                            // well as stored under "user_village".
                            AppConstants.selectedLanguage = village
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onConnected(bundle: Bundle?) {
                    // Only the last known location is used, which can be null on a fresh device;
                    // updateVillage ignores null.
                    LocationServices.getFusedLocationProviderClient(this@RentalHomeActivity)
                        .lastLocation
                        .addOnSuccessListener(this@RentalHomeActivity) { updateVillage(it) }
                }

                override fun onConnectionSuspended(i: Int) {}
            })
            .addOnConnectionFailedListener { this.handleConnectionResult(it) }
            .addApi(LocationServices.API)
            .build()
        // Connecting is asynchronous; the village update happens later in onConnected, not during
        // onCreate.
        mGoogleApiClient.connect()

        LocationServices.getFusedLocationProviderClient(this)


        binding.tvPageIndicator.setText("1/" +tractorList?.size)
        // Indexes element 0 with a non-null assertion; tractorList must be populated before this
        // point or onCreate throws here.
        binding.tvTractorName.setText(tractorList!![0].tractorMakeModel)

        binding.viewPagerTractors.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.tvPageIndicator.text = "${position + 1}/${tractorList?.size}"

                // The page position is used directly as an index into tractorList, so the pager
                // adapter must hold the same list in the same order.
                viewModel.selectTractor(tractorList!![position])
                setSelectedPosition( position)
                // Any page other than the first turns on refreshing, which then triggers the
                // loading, tab and banner updates below.
                if (position != 0) {
                    setRefreshing(true)
                }
                if (isRefreshing) {
                    setTabPosition(5)
                    setLoading(true)
                    updateSubscriptionBanner()
                }
                binding.tvTractorName.setText(tractorList!![position].tractorMakeModel)
                // Correction updates already fetched are rechecked against the newly selected
                // tractor on every page change.
                viewModel.getCorrectionUpdatesLive().value?.data?.let {
                    showCorrectionUpdates(
                         it
                    )
                }
                sm.a.a("")
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        attachCampaignListeners()
        binding.layoutNoInternet.toggleDescription.setOnClickListener { view -> toggleNoInternetDesc(view) }


        fetchRemoteConfig()

        binding.layoutHomeContent.contentContainer.setVisibility(View.VISIBLE)
        Log.e(TAG, "FCM RentalHomeoncreate" + getIntent())

        handleIntent(intent)
        updateSubscriptionBanner()
        // The pending message is passed to the Crashlytics instance before correction updates are
        // fetched.
        com.google.firebase.crashlytics.a.a().d(AppConstants.pendingMessage)
        fetchCorrectionUpdates()
    }

    override fun onPlayerReady(
        youTubePlayer: lh.f_2?,
        string: String?
    ) {
        // Both the player and the video string are asserted non-null; playback starts at 0
        // seconds.
        youTubePlayer!!.e(string!!, 0.0f)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_home_screen, menu)
        showNotificationIndicator()
        // The menu is stored before inflation so later calls can update the notification
        // indicator.
        resetState()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        CointechSdk.inAppUpdateOnDestroy()
        // Only pendingRunnable is removed from the main-thread handler; other posted work is left
        // alone.
        pendingRunnable?.let { handler.removeCallbacks(it) }
    }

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
                // selectedTractor is asserted non-null; tapping refresh before a tractor is chosen
                // throws.
                if (selectedTractor!!.simha_tractor != null) {
                    viewModel.refreshTractorData(
                        selectedTractor!!.simha_tractor!!.device_pk,
                        true
                    )
                    Toast.makeText(this, "loading data", Toast.LENGTH_SHORT).show()
                }
                // The refresh item is disabled whether or not a refresh was started.
                item.isEnabled = false
            }

            R.id.action_settings_screen -> {
                val sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)
                sm.a.a(
                    "Boolean value for demo user %s",
                    sharedPreferences.getBoolean("com.caltalio.traclytics.DEMO_USER", false).toString()
                )
                // Demo users get a message instead of the settings screen; the flag defaults to
                // false.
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
        viewModel.pauseUpdates()
        // Updates are paused and the tractor listener removed whenever the screen leaves the
        // foreground.
        removeTractorListener()
    }


}
