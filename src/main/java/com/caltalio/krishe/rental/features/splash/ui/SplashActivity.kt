/*
 * Runs the launch screen. After root and signature checks and a location-permission gate, it trims
 * old local history, seeds demo records, refreshes the session token when needed, and handles any
 * notification or deep-link payload. Otherwise it opens the screen that matches the stored login
 * state. Control runs from onResume to checkLocationPermission to startBackgroundTasks, and the
 * demo-data thread hops back to the UI thread into startSplashFlow, which reaches
 * handleNotificationIntent and then launchNextScreen. The prefs field, filled in onCreate, is read
 * on both the UI and background threads, and the chosen login values are copied into shared
 * AppConstants fields for later screens.
 */
package com.caltalio.krishe.rental.features.splash.ui

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed.DayRouteDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.activities.newscreens.AccountingDashboard.AccDashboardActivity
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.dealer.ui.DealerDashboardActivity
import com.caltalio.krishe.rental.features.language.ui.LanguageSelectionActivity
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity
import com.krishe.rentalpartner.R

import app.repository.DaySummaryRepository
import app.repository.NotificationRepository

import app.databinding.SplashBinding

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

import io.realm.Realm

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Objects

import app.remote2.AnalyticsLogger
import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.SecurityChecks
import app.remote2.UserPreferences
import app.auth.UserPrefs
import app.deeplink.DeeplinkHandler
import app.deeplink.DeeplinkUtils
import app.notifications.CleverTapHelper
import logging.Logger
import api.ApiObserver

import org.json.JSONException
import org.json.JSONObject

class SplashActivity : BaseActivity() {

    /**
     * Default shared preferences, used only to detect the demo-user flag in onCreate, which clears
     * the whole store when set.
     */
    private lateinit var sharedPrefs: SharedPreferences
    /**
     * Filled in onCreate before any other method runs, since the permission, background and
     * routing steps all read it; readable from outside but assignable only here.
     */
    lateinit var prefs: UserPreferences
        private set
    /**
     * Remembers that a system permission request was already made, so the next denied check shows
     * the explanatory dialog instead of asking again.
     */
    private var rationaleShown = false
    /**
     * Holds the last permission-denied dialog so checkLocationPermission can dismiss it and
     * repeated onResume calls do not stack dialogs.
     */
    private var dialog: AlertDialog? = null
    private lateinit var binding: SplashBinding
    /**
     * Loaded in onCreate; showLogoAnimation depends on that having happened first.
     */
    private lateinit var fadeInAnimation: Animation
    /**
     * Runs the pruning on its own thread; nothing waits for it, so the splash flow may move on
     * before it finishes.
     */
    private fun startBackgroundWarmup() {
        Thread { preloadRecentData() }.start()
    }

    private fun preloadRecentData() {
        // use closes this thread's Realm instance even if a delete throws.
        Realm.getDefaultInstance().use { realm ->
            Logger.log("Thread start %s", System.currentTimeMillis())
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -60)
            val time = calendar.time

            val selectedTractor = prefs.getInt("selected_tractor", -1)
            val daySummaryRepo = DaySummaryRepository(realm)
            val notificationRepo = NotificationRepository(realm)

            // Trims stored history of the selected tractor before the computed dates
            if (selectedTractor != -1) {
                daySummaryRepo.deleteSummaries(time, selectedTractor, true)
                daySummaryRepo.deleteRouteDetails(time, selectedTractor, true)

                // The calendar already sits 60 days back, so adding 50 moves it to 10 days before
                // now: summaries older than 60 days go, but deleted notifications older than only
                // 10 days go.
                calendar.add(Calendar.DATE, 50)
                notificationRepo.deleteDeletedNotifsBefore(calendar.time)
            }

            Logger.log("Thread End %s", System.currentTimeMillis())
        }
    }


    private fun loadDataThenProceed() {
        // Both the success and error callbacks continue the same way, so a failed token refresh
        // never blocks launch.
        ApiService.refreshToken(object : ApiObserver {
            override fun onNext(`object`: Any) {
                proceedWithIntent()
            }

            override fun onError(error: Throwable) {
                proceedWithIntent()
            }
        }, this)
    }

    private fun checkLocationPermission() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }

        // Below Marshmallow the permission is granted at install, so the flow skips straight to
        // the background work.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION
            if (packageManager.checkPermission(
                    fineLocationPermission,
                    packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                rationaleShown = false
                startBackgroundTasks()
            } else {
                // A second call while still denied, for example from onResume once the system
                // request closes, shows the explanation dialog and resets the flag, so a later
                // check requests again.
                if (rationaleShown) {
                    rationaleShown = false
                    showPermissionDeniedDialog()
                } else {
                    rationaleShown = true
                    // Request code 1; after the system dialog, the next onResume reruns this
                    // check.
                    requestPermissions(arrayOf(fineLocationPermission), 1)
                }
            }
        } else {
            startBackgroundTasks()
        }
    }

    private fun showLogoAnimation() {
        binding.versionText.visibility = View.VISIBLE
        binding.versionText.startAnimation(fadeInAnimation)
    }

    /**
     * When the rationale would not be shown (the user chose not to be asked again), only the
     * settings screen can grant it; otherwise the permission is checked and requested again.
     */
    private fun onPermissionDialogPositive(dialog: DialogInterface, which: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION
            if (!shouldShowRequestPermissionRationale(fineLocationPermission)) {
                dialog.dismiss()
                openAppSettings()
            } else {
                dialog.dismiss()
                checkLocationPermission()
            }
        }
        // Also reached below Marshmallow, where the button only closes the dialog.
        dialog.dismiss()
    }

    private fun onPermissionDialogNegative(dialog: DialogInterface, which: Int) {
        // Without the permission the app does not go on, so this closes every activity in the
        // task.
        dialog.dismiss()
        finishAffinity()
    }

    /**
     * A Handler made without a Looper binds to the calling thread's looper, so this is meant to
     * run on the UI thread.
     */
    private fun proceedAfterDelay() {
        Handler().postDelayed({
            launchNextScreen()
        }, 16)
    }

    private fun launchNextScreen() {
        // Branch order sets priority: a stored dealer id wins over a user session, and the
        // accounting-only flag wins over the normal rental home. For example, dealer_id 12 with
        // index_user set opens the dealer dashboard.
        val intent = when {
            isDealerLoggedIn() -> {
                AppConstants.isDealer = true
                AppConstants.dealerId = prefs.getInt("dealer_id", -1)
                Logger.info("[SPLASH]: Dealer ID: %d", AppConstants.dealerId)
                Intent(applicationContext, DealerDashboardActivity::class.java)
            }

            hasUserSession() && prefs.getBoolean("IS_ONLY_ACCOUNTING", false) -> {
                AppConstants.isHub = prefs.getBoolean("is_hub", false)
                AppConstants.isKrisheDealer = prefs.getBoolean("is_krishe_dealer", false)
                AppConstants.indexUser = prefs.getString("index_user", "")!!
                AppConstants.currentUserId = prefs.getInt("curr_usr_id", -1)

                // This branch starts its own activity and returns from launchNextScreen, so the
                // startClearedTask call at the end never runs for it.
                Intent(this, AccDashboardActivity::class.java).also {
                    UtilityFunctions.startClearedTask(it, this)
                    return
                }
            }

            hasUserSession() -> {
                AppConstants.isHub = prefs.getBoolean("is_hub", false)
                AppConstants.isKrisheDealer = prefs.getBoolean("is_krishe_dealer", false)
                AppConstants.indexUser = prefs.getString("index_user", "")!!
                // The selected tractor id is copied into defaultSpanCount as-is.
                AppConstants.defaultSpanCount = prefs.getInt("selected_tractor", -1)
                AppConstants.currentUserId = prefs.getInt("curr_usr_id", -1)

                val selectedTractorName = prefs.getString("selected_tractor_name", "-")

                // Called before reading cachedCounts, which it may fill from prefs.
                LoginActivity.saveTractorData(prefs)
                // Gives null if the cached counts map was never filled or the name is not a key.
                val todayCount = AppConstants.cachedCounts?.get(selectedTractorName!!)
                Objects.toString(todayCount)
                Intent(this, RentalHomeActivity::class.java)
            }

            else -> {
                Intent(this, LanguageSelectionActivity::class.java)
            }
        }
        // Opens the chosen screen through startClearedTask, so the splash does not stay behind it.
        UtilityFunctions.startClearedTask(intent, this)
    }

    /**
     * Runs on the UI thread after the demo data is stored; the version text shown here is a fixed
     * string, not the versionCode read in onCreate.
     */
    private fun startSplashFlow() {
        Logger.setVersion("3.0.7")
        binding.versionText.text = String.format("v%s", "3.0.7")
        showLogoAnimation()
        // Logged-in users refresh first when flagged or when the last refresh is over an hour old
        if (hasUserSession() || isDealerLoggedIn()) {
            if (UserPrefs.isTokenRefreshPending(this) || System.currentTimeMillis() - UserPrefs.getLastTokenRefreshTime(this) > 60 * 60 * 1000) {
                loadDataThenProceed()
            } else {
                proceedWithIntent()
            }
        } else {
            proceedWithIntent()
        }
    }


    /**
     * Every path out of the splash, with or without a token refresh, passes through here.
     */
    private fun proceedWithIntent() {
        handleNotificationIntent(intent)
    }

    private fun showErrorAndExit(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        // The toast shows for three seconds before every activity in the task is closed.
        Handler().postDelayed({ exitApp() }, 3000)
    }

    private fun exitApp() {
        finishAffinity()
    }

    /**
     * A notification payload is used only with a user session. Without one, a link or security
     * extra is handled only with a session, and this activity then finishes. With both payload and
     * session, the handler runs but this activity is not finished here. Any other case goes on to
     * the normal screen choice.
     */
    private fun handleNotificationIntent(intent: Intent?) {

        Log.e("SplashActivity", "FCM Splash activity handleIntent")
        // The payload is a serialized map of string keys to string values; a missing extra gives
        // null.
        val map = intent?.getSerializableExtra("intent_notification_payload") as HashMap<String, String>?
        if (map == null || !hasUserSession()) {

            if (intent?.hasExtra("link")!! && hasUserSession()) {
                Log.e("SplashActivity", "FCM Splash activity handleIntent INTENT_link")

                DeeplinkHandler.handleFcmIntent(intent, applicationContext, null)

                finish()
            } else if (intent?.hasExtra("security")!! && hasUserSession()) {
                DeeplinkHandler.handleFcmIntent(intent, applicationContext, null)

                finish()
            } else {
                proceedAfterDelay()
            }
        } else {
            Log.e("SplashActivity", "FCM Splash activity handleIntent payloadnotnull")
            if (map.containsKey("link")) {
                Uri.parse(map["link"])
                DeeplinkHandler.handleFcmIntent(intent, applicationContext, null)
            } else if (map.containsKey("security")) {
                DeeplinkHandler.handleFcmIntent(intent, applicationContext, null)
            } else {
                proceedAfterDelay()
            }
        }
    }

    private fun initDummyDataAsync() {
        Thread {
            loadDummyData()
        }.start()
    }

    private fun loadDummyData() {
        loadDummyDataIfNeeded(applicationContext)
        runOnUiThread {
            showSplashOnUi()
        }
    }

    private fun showSplashOnUi() {
        startSplashFlow()
    }

    /**
     * Runs alongside the main flow once Firebase resolves the intent; a link with no stored login
     * is ignored.
     */
    private fun onDynamicLinkSuccess(pendingDynamicLinkData: PendingDynamicLinkData?) {
        if (pendingDynamicLinkData != null && (hasUserSession() || isDealerLoggedIn())) {
            val deepLink = pendingDynamicLinkData.link
            Log.e("SplashActivity", "getDynamicLink:Success$deepLink")
            DeeplinkUtils.startHome(this, deepLink)
        }
    }

    private fun onDynamicLinkFailure(e: Exception) {
        Log.e("SplashActivity", "getDynamicLink:onFailure")
    }

    /**
     * NEW_TASK, EXCLUDE_FROM_RECENTS and NO_HISTORY open settings in its own task and keep it out
     * of recents and the back stack; returning here runs onResume and the permission check again.
     */
    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("package:$packageName")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
        startActivity(intent)
    }

    fun initRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // fetchAndActivate completes asynchronously, so the getBoolean below reads whatever values
        // are active now: the defaults or those from an earlier activated fetch.
        firebaseRemoteConfig.fetchAndActivate()
        val uxCamEnabled = firebaseRemoteConfig.getBoolean("isUXCamEnabled")
        setUxCamEnabled(uxCamEnabled)
    }

    /**
     * Not cancelable, so the user must either grant the permission or exit. The builder is stored
     * in dialog so the next permission check can close it.
     */
    fun showPermissionDeniedDialog() {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder(this, R.style.PermissionDialogStyle)
        } else {
            AlertDialog.Builder(this)
        }
        builder.setTitle(getString(R.string.grant_permissions_splash))
            .setMessage(getString(R.string.permission_denied_snackbar))
            .setPositiveButton(R.string.grant) { dialog, which ->
                onPermissionDialogPositive(
                    dialog,
                    which
                )
            }
            .setNegativeButton(R.string.exit_app) { dialog, which ->
                onPermissionDialogNegative(
                    dialog,
                    which
                )
            }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setCancelable(false)
        dialog = builder.show()
    }

    /**
     * A stored index_user means a logged-in user, even an empty string; only an absent key counts
     * as logged out.
     */
    fun hasUserSession(): Boolean {
        return prefs.getString("index_user", null) != null
    }

    private fun setUxCamEnabled(uxCamEnabled: Boolean) {

    }

    /**
     * Any stored dealer_id other than -1 counts as a dealer login.
     */
    fun isDealerLoggedIn(): Boolean {
        return prefs.getInt("dealer_id", -1) != -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        fadeInAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
        UtilityFunctions.setStatusBarColor(this, R.color.colorPrimary)
        CleverTapHelper.pushEvent("Splash", this, null)
        // If the package lookup fails, versionCode keeps its initial value, which the demo-data
        // version check then uses.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            // longVersionCode exists only from Pie; older releases give the int versionCode,
            // widened to Long.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode
            } else {
                pInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        prefs = UserPreferences.create(this)
        val startViewCount = prefs.getInt("start_view_count", 0)
        // Counts every creation of this activity.
        prefs.putInt("start_view_count", startViewCount + 1)
        SdkPreferenceUtil.incrementCampaignCount()
        // A demo user gets the default preferences wiped and is logged out before the stored
        // values below are read, so those values reflect that logout.
        if (sharedPrefs.getBoolean("com.caltalio.traclytics.DEMO_USER", false)) {
            sharedPrefs.edit().clear().apply()
            Logger.log("onCreate: is a demo user ")
            SettingsActivity.finishLogout(prefs, applicationContext, true, 1)
        } else {
            Logger.log("onCreate: not a demo user ")
        }
        // A missing index_user becomes an empty string here, while hasUserSession still tests the
        // stored key for null.
        AppConstants.indexUser = prefs.getString("index_user", "")!!
        AppConstants.defaultSpanCount = prefs.getInt("selected_tractor", -1)
        AppConstants.currentUserId = prefs.getInt("curr_usr_id", -1)
        AppConstants.dealerId = prefs.getInt("dealer_id", -1)
        Logger.info("Starting UXCam")
        initRemoteConfig()
        // Callbacks bound to this activity are dropped once it stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { result -> onDynamicLinkSuccess(result) }
            .addOnFailureListener(this) { e -> onDynamicLinkFailure(e) }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logEventWithUserId(this, "app_launch")
        // Both checks run on every resume; either failure shows a message and exits instead of
        // reaching the permission check.
        if (SecurityChecks.isDeviceRooted) {
            showErrorAndExit("Phone is rooted")
        } else if (!SecurityChecks.isTrustedSignature(this)) {
            showErrorAndExit("APK is corrupt")
        } else {
            checkLocationPermission()
        }
    }

    /**
     * Called only once location permission is held or not required; demo-data loading leads on
     * into the splash flow.
     */
    fun startBackgroundTasks() {
        startBackgroundWarmup()
        initDummyDataAsync()
    }

    companion object {
        /**
         * Overwritten in onCreate with the installed version code and compared against the version
         * stored with the demo data.
         */
        private var versionCode: Long = 7010

        // Demo records are looked up under device id 201
        private fun hasRouteData(): Boolean {
            // Both a DaySummary and a DayRouteDetails row must exist; either missing triggers a
            // reload.
            Realm.getDefaultInstance().use { realm ->
                return (realm.where(DaySummary::class.java)
                    .equalTo("device_fk_id", 201L).findFirst()
                        != null
                        && realm
                    .where(DayRouteDetails::class.java)
                    .equalTo("device_fk_id", 201L)
                    .findFirst() != null)
            }
        }

        private val isDummyEnabled: Boolean
            get() {
                return true
            }

        private fun isDummyDataUpToDate(context: Context): Boolean {
            val sharedPreferences = context.getSharedPreferences(
                "com.caltalio.traclytics.SURVIVE_LOGOUT",
                Context.MODE_PRIVATE
            )
            // A missing key reads as 0, so the first launch is never up to date. With a
            // versionCode of 7012 and a stored 7010 it returns false and the data reloads.
            return versionCode <=
                    sharedPreferences
                        .getLong("last_dummy_data_updated_version", 0)
        }

        // Loads the bundled demo data when it is missing or was stored by an older app version
        fun loadDummyDataIfNeeded(context: Context) {
            // Runs on a worker thread from loadDummyData; the bundled data is written again
            // whenever either record type is absent or the stored version is older.
            if (!hasRouteData() || (isDummyEnabled && !isDummyDataUpToDate(context))) {
                Logger.log("Dummy Data is not loaded ")
                try {
                    val inputStream = context.resources.openRawResource(R.raw.dummy)
                    val buffer = ByteArray(inputStream.available())
                    inputStream.read(buffer)
                    inputStream.close()
                    val json = String(buffer, StandardCharsets.UTF_8)
                    val jsonObject = JSONObject(json)
                    Logger.log("JSON Object is %s", jsonObject)
                    // Day index 1 and day index 0 are each stored as a summary plus route details,
                    // each under its own AppConstants calendar, which must be set beforehand.
                    UtilityFunctions.saveDaySummary(
                        jsonObject.getJSONObject("summary_1").getJSONObject("data"),
                        AppConstants.dummyDataCalendar1!!
                    )
                    UtilityFunctions.saveDayRouteDetails(
                        jsonObject.getJSONObject("details_1").getJSONObject("data"),
                        AppConstants.dummyDataCalendar1!!,
                        201
                    )
                    UtilityFunctions.saveDaySummary(
                        jsonObject.getJSONObject("summary_0").getJSONObject("data"),
                        AppConstants.dummyDataCalendar0!!
                    )
                    UtilityFunctions.saveDayRouteDetails(
                        jsonObject.getJSONObject("details_0").getJSONObject("data"),
                        AppConstants.dummyDataCalendar0!!,
                        201
                    )
                    // The version is recorded only after all four saves succeed. A JSON or IO
                    // failure skips it, so the next launch tries again.
                    if (isDummyEnabled) {
                        val sharedPreferences =
                            context.getSharedPreferences(
                                "com.caltalio.traclytics.SURVIVE_LOGOUT",
                                Context.MODE_PRIVATE
                            )
                        val editor =
                            sharedPreferences.edit()
                        editor.putLong(
                            "last_dummy_data_updated_version",
                            versionCode
                        )
                        editor.apply()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                Logger.log("Dummy Data is loaded ")
            }
        }
    }
}
