/*
 * Sets up process-wide state at launch and tracks which activity is in front. onCreate starts
 * analytics, the local database, preferences, networking, maps and places. It schedules two kinds
 * of background work: a daily location job through JobManager and a 12-hour sync through
 * WorkManager. It also copies stored preference values into AppConstants. An activity listener
 * keeps currentActivity set between resume and pause, and the companion's update dialog and store
 * link use it. The update check saves its result in the USER_DETAILS preferences, so a later call
 * within 24 hours decides from those saved values instead of the network.
 */
package com.caltalio.krishe.rental

import com.google.firebase.FirebaseApp
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import timber.log.Timber
import com.androidnetworking.AndroidNetworking
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.caltalio.krishe.rental.DBModels.Migration
import com.caltalio.krishe.rental.Services.SyncWorker
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.splash.ui.SplashActivity
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.google.android.gms.maps.MapsInitializer
import com.google.android.libraries.places.api.Places
import com.krishe.rentalpartner.R
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import auth.AuthKeys
import app.auth.UserPrefs
import app.notifications.CleverTapHelper
import app.remote2.ApiService
import app.remote2.AppConstants
import core.DeviceInfo
import app.remote2.LocaleHelper
import app.remote2.PresenceManager
import app.remote2.UserPreferences
import api.ApiObserver
import app.helpers.UserSessionStore

/**
 * The same object serves as the process lifecycle observer and the push-click listener: onCreate
 * registers it with ProcessLifecycleOwner, and getPushHandler returns it.
 */
class MyApplication : Hilt_MyApplication(), LifecycleObserver, CTPushNotificationListener {
    init {
        // Set in the initializer so getInstance is already non-null in onCreate, where
        // ActivityLifecycleCallback.register uses it before super.onCreate runs; getAppContext
        // throws if called before any instance exists.
        instance = this
    }

    /**
     * onCreate only cancels work under the first two tags; the third names the unique periodic
     * sync, so KEEP leaves an already queued one in place.
     */
    private val syncTag = "sync"
    private val accountingSyncTag = "accounting_sync"
    private val accountingSyncLowFreqTag = "accounting_sync_low_freq"

    /**
     * Assigned in loadPreferences; hasDealerId and hasIndexUser throw if called before it.
     */
    private lateinit var preferences: UserPreferences
    /**
     * Set on resume and cleared on pause, so it is non-null only while an activity is resumed; the
     * update dialog is shown only when it is non-null.
     */
    private var currentActivity: Activity? = null

    /**
     * Creates a high-importance channel under the id from getChannelId; creating a channel whose
     * id already exists adds no second channel, so running this on every launch is harmless.
     */
    private fun createNotificationChannel2() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val description = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(getChannelId(), name, importance)
            channel.description = description
            channel.enableLights(true)
            channel.lightColor = getColor(R.color.colorAccent)
            channel.setShowBadge(true)
            // Register the channel with the system
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun hasDealerId(): Boolean {
        // -1 marks a missing id, so a stored id of -1 would also read as no dealer.
        return preferences.getInt("dealer_id", -1) != -1
    }

    /**
     * Only a non-null payload opens the splash screen, which gets the payload under
     * intent_notification_payload. NEW_TASK is required because the start comes from an
     * Application context, and CLEAR_TOP removes activities above an existing splash instance.
     */
    override fun onNotificationClickedPayloadReceived(payload: HashMap<String, Any>?) {
        if (payload != null) {
            val intent = Intent(getAppContext(), SplashActivity::class.java)
            intent.putExtra("intent_notification_payload", payload)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context with the saved language before any resource is read;
        // MultiDex.install then makes the secondary dex files loadable.
        super.attachBaseContext(LocaleHelper.applyLanguage(base))
        MultiDex.install(this)
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP only after the last activity stops, and ON_START when
     * the first one starts, so presence changes once per switch between background and foreground
     * rather than once per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        PresenceManager.goOffline()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        PresenceManager.goOnline()
    }

    /**
     * Reapplies the language through LocaleHelper on every configuration change; the log shows the
     * locale of the incoming configuration, which can differ from the one applied.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.applyLanguage(this)
        Timber.d("onConfigurationChanged: %s", newConfig.locale.language)
    }

    override fun onCreate() {
        // Registered before super.onCreate so CleverTap sees the callbacks of the first activity;
        // getInstance is non-null here because the init block has already run.
        ActivityLifecycleCallback.register(getInstance())
        super.onCreate()

        // Set this flag as true every time
        UserPreferences.sessionFlag = true

        // CleverTapHelper reads its on/off flag from the preferences the rewards library keeps;
        // CointechSdk.init below opens them too, but this first event comes before it.
        SdkPreferenceUtil.initPreference(this)
        CleverTapHelper.pushEvent("ApplicationLaunch", this, null)

        // Realm.init must run before any Realm configuration or instance is used.
        Realm.init(this)

        UserPreferences.getOrCreate(this)
        app.helpers.UserPreferences.init(this)

        // The rewards library reads Firebase Analytics at init: the default FirebaseApp must exist by then
        // (FirebaseInitProvider makes it on a device; the call returns it, or makes it from the resources).
        FirebaseApp.initializeApp(this)
        // The substring keeps only the first 39 characters of the host URL, so a longer URL is
        // cut. The library's requests go through the app's client, so they follow AppConstants.BASE_URL too.
        CointechSdk.init(this, "https://app-db.example/", "https://backend-service-host-01.example/".substring(0, 39),
                "https://campaigns-api.example/dev/get_campaigns/production/ksk/", 0,
                ApiService.cache, "ksk", NetworkUtils.createHttpClient(this, false))

        // Opening a database stored at a lower schema version runs Migration to bring it to 31;
        // when a model class changes, the version must rise and Migration must handle the change,
        // or Realm refuses to open the file.
        val realmConfiguration = RealmConfiguration.Builder()
                .schemaVersion(31)
                .migration(Migration())
                .build()
        Realm.setDefaultConfiguration(realmConfiguration)
        UserPrefs.reset(this)

        // Must run before anything calls hasDealerId or hasIndexUser, because they read the
        // preferences field this assigns.
        loadPreferences()

        // The creator must be added before any job with the LocationDailyJob tag can run, since it
        // is what turns that tag into a job.
        JobManager.create(this).addJobCreator(MyJobCreator())
        // The daily capture of the phone's position runs under the tag MyJobCreator knows;
        // updateCurrent keeps one schedule across launches.
        JobRequest.Builder("LocationDailyJob")
                .setPeriodic(TimeUnit.DAYS.toMillis(1))
                .setUpdateCurrent(true)
                .build()
                .schedule()

        AndroidNetworking.initialize(applicationContext, NetworkUtils.createHttpClient(this, false))

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        createNotificationChannel2()

        registerActivityCallbacks()

        MapsInitializer.initialize(applicationContext)

        // Runs only when the manufacturer string matches exactly; a VM policy built with no
        // detections replaces any existing one, so no VM checks run on those devices.
        if ("mahindra" == DeviceInfo.manufacturer) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }

        // Guarded so a second initialize call is not made if Places is already set up in this
        // process.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, AuthKeys.placesApiKey, Locale.US)
        }

        // After this, onAppForegrounded and onAppBackgrounded receive ON_START and ON_STOP for the
        // whole process.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Cancels work queued under the two older tags on every launch, so the 12-hour request
        // below is the only sync this code leaves scheduled.
        WorkManager.getInstance(this).cancelAllWorkByTag(syncTag)
        WorkManager.getInstance(this).cancelAllWorkByTag(accountingSyncTag)

        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        // SyncWorker runs about every 12 hours, and only while a network connection is available.
        val request: PeriodicWorkRequest = PeriodicWorkRequest.Builder(SyncWorker::class.java, 12, TimeUnit.HOURS)
                .setConstraints(constraints)
                .addTag(accountingSyncLowFreqTag)
                .build()

        // Without a handler, RxJava errors that cannot be delivered, for example after disposal,
        // go to the thread's uncaught-exception handler and crash the process; this handler only
        // prints them.
        RxJavaPlugins.setErrorHandler { e -> logError(e) }

        // Unique work with KEEP: if work under this name is already queued, the new request is
        // dropped, so relaunching does not restart the 12-hour period.
        WorkManager
                .getInstance(this)
                .enqueueUniquePeriodicWork(accountingSyncLowFreqTag, ExistingPeriodicWorkPolicy.KEEP, request) // For 12 hours
        UserSessionStore.init(this)
    }

    /**
     * Only resume and pause do anything: the resumed activity becomes currentActivity and pausing
     * clears it, so there is no current activity between a pause and the next resume.
     */
    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                currentActivity = null
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }
        })
    }

    /**
     * Copies stored values into AppConstants, and the branch taken decides which extra fields are
     * set. Example: with dealer_id 5 stored, the first branch sets notificationShown and sets
     * currentStep to 5, and both index_user branches are skipped.
     */
    private fun loadPreferences() {
        preferences = UserPreferences.getOrCreate(this)
        AppConstants.pendingMessage = preferences.getString("index_user", "") ?: ""
        AppConstants.defaultSpanCount = preferences.getInt("selected_tractor", -1)
        AppConstants.selectedIndex = preferences.getInt("curr_usr_id", -1)
        AppConstants.currentStep = preferences.getInt("dealer_id", -1)
        if (hasDealerId()) {
            AppConstants.notificationShown = true
            AppConstants.currentStep = preferences.getInt("dealer_id", -1)

        } else if (hasIndexUser() && preferences.getBoolean("IS_ONLY_ACCOUNTING", false)) {
            // Reached when no dealer id is stored but index_user is, and IS_ONLY_ACCOUNTING is
            // true; unlike the next branch, it leaves defaultSpanCount as read above.
            AppConstants.showTutorial = preferences.getBoolean("is_hub", false)
            AppConstants.firstLaunch = preferences.getBoolean("is_krishe_dealer", false)
            AppConstants.pendingMessage = preferences.getString("index_user", "") ?: ""
        } else if (hasIndexUser()) {
            AppConstants.showTutorial = preferences.getBoolean("is_hub", false)
            AppConstants.firstLaunch = preferences.getBoolean("is_krishe_dealer", false)
            AppConstants.pendingMessage = preferences.getString("index_user", "") ?: ""
            AppConstants.defaultSpanCount = preferences.getInt("selected_tractor", -1)
        }
        // The rewards library keys its wallet and campaign calls by the logged-in user.
        if (hasIndexUser()) {
            // The stored id becomes text, so when no id is stored this gives "-1".
            CointechSdk.userID = preferences.getInt("curr_usr_id", -1).toString()
        }
    }

    private fun hasIndexUser(): Boolean {
        // A null default marks absence, so an empty stored string still counts as a user.
        return preferences.getString("index_user", null) != null
    }

    /**
     * Holds the static entry points, along with the instance and the update-check state, so other
     * code can reach them without a reference to the Application.
     */
    companion object UpdateHelper {
        /**
         * Holds the subscription of the latest update request; the callback disposes it when that
         * request completes or fails.
         */
        private var updateDisposable: Disposable? = null
        private var defaultChannelId = "localytics_default"
        private var instance: MyApplication? = null

        fun getInstance(): MyApplication? {
            return instance
        }

        fun getAppContext(): Context {
            // Throws if no MyApplication has been constructed yet.
            return instance!!.applicationContext
        }

        /**
         * Checks `LAST_UPDATE_CHECK` value. Makes update check request if it is over 24h,
         * otherwise shows the update dialog if a forced update is pending.
         */
        fun checkForUpdates(applicationContext: Context) {
            // 86400 seconds = 24 hours
            if (UtilityFunctions.isNetworkConnected(applicationContext) &&
                    secondsSinceLastUpdateCheck(applicationContext) > 86400L) {

                // One-element arrays let the callback write parsed values that onComplete later
                // saves; their starting values, false and "", are what get saved if the response
                // lacks the fields.
                val forceUpdate = booleanArrayOf(false)
                val assignedVersion = arrayOf("")
                val json = JSONObject()
                try {
                    json.put("user_id", getCurrentUserId(applicationContext))
                    json.put("version", "3.0.7")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Timber.d("json post %s", json.toString())
                // The result is saved only in onComplete, so after an error the 24-hour window has
                // not restarted and the next call requests again.
                ApiService.checkForceUpdate(VersionCheckCallback(forceUpdate, assignedVersion, applicationContext),
                        json, applicationContext)
            } else if (isUpdateRequired(applicationContext)) {
                // When offline or checked within 24 hours, the saved force flag and version
                // decide, and the dialog is shown only over a resumed activity.
                if (getApplicationFromContext(applicationContext)?.currentActivity != null) {
                    showUpdateDialog(getApplicationFromContext(applicationContext)?.currentActivity!!)
                }
            }
        }

        fun getApplicationFromContext(context: Context?): MyApplication? {
            // A null context gives null; otherwise the application context is cast to this class.
            return context?.applicationContext as MyApplication?
        }

        /**
         * A fixed id, the same one createNotificationChannel2 uses for its channel.
         */
        fun getChannelId(): String {
            return defaultChannelId
        }

        fun getPushHandler(): CTPushNotificationListener? {
            return getInstance()
        }

        fun getCurrentUserId(context: Context): Int {
            // Reads the same USER_DETAILS file as the update check; -1 means no user is stored,
            // and -1 is then the id sent in the request.
            val preferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
            return preferences.getInt("curr_usr_id", -1)
        }

        /**
         * Separate from UserPreferences.sessionFlag, which onCreate sets; this value changes only
         * through setSessionFlag.
         */
        private var sessionFlag = false

        fun isSessionFlagSet(): Boolean {
            return sessionFlag
        }

        fun setSessionFlag(sessionFlag: Boolean) {
            this.sessionFlag = sessionFlag
        }

        /**
         * Checks whether the server forced an update to a version newer than the installed one.
         *
         * @return true if an update is required
         */
        private fun isUpdateRequired(context: Context): Boolean {
            val preferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)

            //  For debug, it will be .debug. Removes that before comparing.
            val currentVersion = "3.0.7".replace(".debug", "")

            // The default is the installed version, so with nothing saved the comparison gives 0
            // and no update is required; an empty saved version returns false directly.
            val assignedVersion: String? = preferences.getString("NEW_APP_VERSION_FROM_SERVER", "3.0.7")
            if ("" == assignedVersion) return false
            val newVersion = assignedVersion!!.replace(".debug", "")

            // Both conditions must hold: the server's force flag and a strictly newer version.
            // Example: a saved 3.1 against 3.0.7 compares [3,1] with [3,0,7]; the second part
            // gives 1 - 0 = 1, so an update is required.
            return preferences.getBoolean("FORCE_CHECK", false) && compareVersions(newVersion, currentVersion) > 0
        }

        // Compares dot-separated version strings part by part; non-numeric parts count as 0.
        private fun compareVersions(first: String, second: String): Int {
            val firstParts = first.split(".").map { it.toIntOrNull() ?: 0 }
            val secondParts = second.split(".").map { it.toIntOrNull() ?: 0 }
            for (index in 0 until maxOf(firstParts.size, secondParts.size)) {
                val difference = firstParts.getOrElse(index) { 0 } - secondParts.getOrElse(index) { 0 }
                if (difference != 0) return difference
            }
            return 0
        }

        /**
         * Shows a non-cancelable dialog offering to update the app or to exit it.
         */
        private fun showUpdateDialog(context: Context) {
            // The builder uses the resumed activity rather than the given context, because a
            // dialog window needs an activity and cannot be shown from an Application context.
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AlertDialog.Builder(getApplicationFromContext(context)?.currentActivity!!, R.style.UpdateDialogStyle)
            } else {
                AlertDialog.Builder(getApplicationFromContext(context)?.currentActivity!!)
            }

            builder.setTitle(R.string.app_update_available)
                    .setMessage(R.string.app_update_dialog_content)
                    .setPositiveButton(R.string.update) { dialog, _ -> onUpdateClicked(context, dialog) }
                    .setNegativeButton(R.string.exit_app) { dialog, _ -> onExitClicked(context, dialog) }
                    .setIcon(R.drawable.ic_update_orange_30dp)
                    .setCancelable(false)
            val dialog = builder.create()
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.show()
        }

        private fun onUpdateClicked(context: Context, dialog: DialogInterface) {
            openStoreListing(getApplicationFromContext(context)?.currentActivity)
        }

        private fun onExitClicked(context: Context, dialog: DialogInterface) {
            dialog.dismiss()
            // finishAffinity closes the resumed activity and every activity below it in the same
            // task that shares its affinity.
            getApplicationFromContext(context)?.currentActivity!!.finishAffinity()
        }

        /**
         * Opens the app's Play Store page, falling back to the market:// link if no activity
         * handles the web link.
         */
        private fun openStoreListing(context: Context?) {
            // The store id is the package name of the given activity, which is this app's own
            // package.
            val appPackageName = context!!.packageName

            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            }
        }

        private fun secondsSinceLastUpdateCheck(context: Context): Long {
            val preferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
            // Both values are in seconds; with nothing stored, the default 0 makes the result the
            // full current epoch seconds, far above 86400, so the first connected call always
            // sends a request.
            return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - preferences.getLong("LAST_UPDATE_CHECK", 0)
        }

        /**
         * Writes all three values in one apply, so a later check reads a matching set; the new
         * LAST_UPDATE_CHECK starts a fresh 24-hour window.
         */
        private fun saveUpdateCheck(context: Context, forceUpdate: Boolean, assignedVersion: String) {
            val editor = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit()
            editor.putLong("LAST_UPDATE_CHECK", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
            editor.putBoolean("FORCE_CHECK", forceUpdate)
            editor.putString("NEW_APP_VERSION_FROM_SERVER", assignedVersion)
            editor.apply()
        }

        /**
         * One instance is made per request; onNext fills the arrays and onComplete reads them.
         */
        class VersionCheckCallback(private val forceUpdate: BooleanArray, private val assignedVersion: Array<String>,
                                   private val context: Context) : ApiObserver {

            override fun onSubscribe(d: Disposable) {
                // Stored in the companion, so a newer request replaces the reference held for an
                // older one.
                updateDisposable = d
            }

            override fun onNext(obj: Any) {
                // The cast throws if anything but a JSONObject arrives. A missing field stops
                // parsing at that field: without force_update nothing changes, and without
                // assigned_version the flag is set but the version stays "".
                val apiResponse = obj as JSONObject

                try {
                    forceUpdate[0] = apiResponse.getBoolean("force_update")
                    assignedVersion[0] = apiResponse.getString("assigned_version")
                    Timber.d("json post %s", apiResponse.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                // Saves even when parsing failed, so the defaults are stored: false and "", which
                // isUpdateRequired treats as no update.
                saveUpdateCheck(context, forceUpdate[0], assignedVersion[0])
                if (forceUpdate[0] && getApplicationFromContext(context)?.currentActivity != null) {
                    showUpdateDialog(getApplicationFromContext(context)?.currentActivity!!)
                }
                // The shared disposable is disposed only if it is not yet disposed.
                if (updateDisposable != null && !updateDisposable!!.isDisposed) updateDisposable!!.dispose()
            }

            override fun onError(e: Throwable) {
                // Nothing is saved on failure, so the next check requests again; the message
                // appears only when the resumed activity is a BaseActivity.
                if (getApplicationFromContext(context)?.currentActivity is BaseActivity) {
                    (getApplicationFromContext(context)?.currentActivity as BaseActivity).showMessage(R.string.app_update_check_failed)
                }
                if (updateDisposable != null && !updateDisposable!!.isDisposed) updateDisposable!!.dispose()
            }
        }
    }

    /**
     * Serves as RxJava's global error handler: it prints the stack trace and returns without
     * rethrowing.
     */
    private fun logError(e: Throwable) = e.printStackTrace()
}
