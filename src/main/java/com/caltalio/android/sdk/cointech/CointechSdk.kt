/*
 * Acts as the library's single entry point, and init must run first because every other method
 * reads what it stores. It stores the database reference, URLs, headers, HTTP client and
 * preferences. getFirebaseDbReference listens to a per-user database node; if nothing arrives
 * within delayValue milliseconds, it loads the same list from the backend instead. checkAppUpdate
 * compares the installed version code with a remote config record and may start an in-app update,
 * whose activity callbacks the three inAppUpdate forwarders pass on. showRewardDialog watches the
 * user's reward wallet node, feeding the LiveData fields and showing a dialog for each new game
 * id.
 */
package com.caltalio.android.sdk.cointech

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.data.vo.RewardDataFirebase
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment
import com.caltalio.android.sdk.cointech.features.ui.LayoutVideoTiles
import com.caltalio.android.sdk.cointech.features.ui.customdialog.AudioPlaybackDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.FabDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.InAppDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.ShowExitDialog
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.helper.DeepLinkingListener
import com.caltalio.android.sdk.cointech.model.AppUpdate
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.InAppUpdate
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.caltalio.android.sdk.cointech.utils.addValueListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject
import timber.log.Timber

object CointechSdk {

    /**
     * Root reference under which the live_campaigns, live_tabs and game_reward_wallet nodes are
     * read; null until init and again after resetInit.
     */
    var baseDb: DatabaseReference? = null
    /**
     * Must be set by the caller. It names the reward wallet node, is appended to the backend
     * fallback URL and is added to every analytics event.
     */
    var userID: String = ""
    var applicationName: String = ""

    /**
     * Public read-only view of delayFBSync. The public inline getFirebaseDbReference cannot
     * reference the internal field directly, so it reads this getter instead.
     */
    val delayValue: Long
        get() {
            return delayFBSync
        }

    /**
     * Milliseconds the database listener is given before the backend fallback runs; init
     * overwrites it.
     */
    internal var delayFBSync: Long = 3000

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    var isCleverTapInitialized: Boolean = false

    /**
     * Both LiveData values are posted from the reward wallet listener each time that node changes.
     */
    val isWalletAvailable = MutableLiveData(false)
    val walletBalanceSdk = MutableLiveData(0)

    /**
     * Holds a single Authorization entry chosen in init from the app's package name.
     */
    internal var gameAuthHeader = HashMap<String, Any>()

    /**
     * Assigned from init's valuePair, so reading it before init throws.
     */
    lateinit var headerPair: HashMap<String, Any>

    /** The app's HTTP client, which the library's own clients are built from (so they reach the hosts the app does). */
    var httpClient: OkHttpClient = OkHttpClient()

    /**
     * Points at the SdkPreferenceUtil object itself once init runs, after which its preferences
     * are initialised with the given context.
     */
    lateinit var sdkPreferenceUtil: SdkPreferenceUtil

    fun init(
        context: Context,
        db: String,
        baseUrl: String,
        firebaseBESyncUrl: String,
        delayFBSync: Long = 3000,
        valuePair: HashMap<String, Any>,
        appName: String,
        httpClient: OkHttpClient = OkHttpClient()
    ) {
        this.firebaseAnalytics = Firebase.analytics
        this.applicationName = appName
        // A reference left over from an earlier init is kept, so a second init with another
        // database URL has no effect unless resetInit cleared it first.
        this.baseDb = baseDb ?: FirebaseDatabase.getInstance(db).reference
        sdkPreferenceUtil = SdkPreferenceUtil
        sdkPreferenceUtil.initPreference(context)
        this.delayFBSync = delayFBSync
        NetworkURL.BASE_URL = baseUrl
        NetworkURL.FIREBASE_BE_SYNC_URL = firebaseBESyncUrl
        headerPair = valuePair
        this.httpClient = httpClient

        // Checks run in order and the first package-name substring that matches wins; a name
        // matching none gets the default bearer value.
        if (context.packageName.contains("operatorapp")) {
            gameAuthHeader["Authorization"] = "Bearer <OPERATOR_APP_TOKEN>"
        } else if (context.packageName.contains("traclytics")) {
            gameAuthHeader["Authorization"] = "Bearer <TRACLYTICS_TOKEN>"
        } else if (context.packageName.contains("kisaandiary")) {
            gameAuthHeader["Authorization"] = "Bearer <KISAAN_DIARY_TOKEN>"
        } else if (context.packageName.contains("krishefield")) {
            gameAuthHeader["Authorization"] = "Bearer <KRISHI_FIELD_TOKEN>"
        } else {
            gameAuthHeader["Authorization"] = "Bearer <DEFAULT_TOKEN>"
        }

        // Package names containing "debug" in any case use the staging reward URL; all others use
        // the production one.
        if (context.packageName.contains("debug", true)){
            NetworkURL.REWARD_Final_URL = NetworkURL.REWARD_STAGING_URL
        } else {
            NetworkURL.REWARD_Final_URL = NetworkURL.REWARD_PROD_URL
        }

    }

    /**
     * Reified so T::class.java can be passed to both the database snapshot conversion and Gson.
     * The result is the database listener, which the caller removes when done.
     */
    inline fun <reified T> getFirebaseDbReference(
        listener: DataListener<T>,
        path: String,
        userId: String
    ): ValueEventListener {

        // Throws if init has not set baseDb; the node read is <path>/<userId>.
        val baseDBReference = baseDb?.child(path)?.child(userId)!!
        // Set by the database callback and read by the delayed check, so an answer, or even an
        // error, arriving before the delay cancels the backend call.
        var isDataReceived = false
        // Loads campaigns and tabs from the backend once the internet is available
        val fetchLiveTabs: (String, DataListener<T>?, DataListener<T>?) -> Unit = { finalUrl, dataListener, tabsData ->
            NetworkUtils.isInternetAvailable { isAvailable ->
                if (isAvailable) {
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            // The HTTP call runs on the IO dispatcher while parsing and listener
                            // callbacks stay on Main.
                            val response = withContext(Dispatchers.IO) { ApiManager.getApiInterface()?.getCampaignsData(finalUrl) }
                            val data = response?.body()
                            if (response?.isSuccessful!! && data != null) {
                                data.let {
                                    val campaignsList = mutableListOf<T>()
                                    val tabsList = mutableListOf<T>()
                                    // The body is a JSON string whose "data" object may hold
                                    // "live_campaigns" and "live_tabs" objects. Each value in
                                    // those objects becomes one T. For example,
                                    // {"data":{"live_campaigns":{"a":{..},"b":{..}}}} yields a
                                    // two-item list.
                                    val json = JSONObject(data)
                                    val tabsDataObject = json.getJSONObject("data")

                                    // A section that is missing or null is skipped, and its
                                    // listener gets no callback at all.
                                    if(!tabsDataObject.isNull("live_campaigns")) {
                                        val jsonliveCampaigns = tabsDataObject.getJSONObject("live_campaigns")
                                        val keys = jsonliveCampaigns.keys()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            val newKey = jsonliveCampaigns.getString(key)
                                            campaignsList.add(Gson().fromJson(newKey, T::class.java))
                                        }
                                        dataListener?.onSuccess(campaignsList)
                                    }
                                    if(!tabsDataObject.isNull("live_tabs")) {
                                        val jsonliveTabs = tabsDataObject.getJSONObject("live_tabs")
                                        val keysTabs = jsonliveTabs.keys()
                                        while (keysTabs.hasNext()) {
                                            val key = keysTabs.next()
                                            val newKey = jsonliveTabs.getString(key)
                                            tabsList.add(Gson().fromJson(newKey, T::class.java))
                                        }
                                        tabsData?.onSuccess(tabsList)
                                    }

                                }
                            } else {
                                // A non-success status sends the same message, e.g. "Request
                                // failed: 500", to whichever listeners were passed.
                                val message = "Request failed: ${response?.code()}"
                                dataListener?.onError(message)
                                tabsData?.onError(message)
                            }
                        } catch (e: Exception){
                            // Parse or network failures reach the listeners as the exception
                            // message; a null message arrives as the text "null".
                            e.printStackTrace()
                            dataListener?.onError(e.message.toString())
                            tabsData?.onError(e.message.toString())
                        }
                    }
                }
            }
        }

        // Add listener for real-time updates; returned so the caller can remove it
        val valueListener = baseDBReference.addValueListener { dataSnapshot, databaseError ->
            isDataReceived = true
            // Children that cannot be converted to T are dropped silently. An empty node goes to
            // onError with the database error's message, which is the text "null" when there is no
            // error.
            if (dataSnapshot != null && dataSnapshot.value != null) {
                val dataList = mutableListOf<T>()
                for (data in dataSnapshot.children) {
                    data.getValue(T::class.java)?.let {
                        dataList.add(it)
                    }
                }
                listener.onSuccess(dataList)
            } else {
                listener.onError(databaseError?.message.toString())
            }
        }

        // Coroutine to check for data with a delay
        CoroutineScope(Dispatchers.Main).launch {
            // Runs once per call; later database updates do not restart this timer.
            delay(delayValue)

            if (!isDataReceived) {

                // The live_tabs case passes the listener as the tabs receiver, so only the
                // "live_tabs" part of the response reaches it.
                if (baseDBReference.path.toString()
                        .contains("live_tabs", ignoreCase = true)
                ) {
                    // The URL is built from the object's userID field, not the userId argument of
                    // this call.
                    val url = NetworkURL.firebaseBESyncUrl + userID
                    Log.d("Fetch", "API Calling$url")
                    fetchLiveTabs(url, null, listener)
                }

                // If path is "LIVE_CAMPAIGNS", call live_campaigns API
                if (baseDBReference.path.toString()
                        .contains("live_campaigns", ignoreCase = true)
                ) {
                    val url = NetworkURL.firebaseBESyncUrl + userID
                    Log.d("Fetch", "API Calling$url")
                    // The campaigns case passes the listener as the campaigns receiver, so only
                    // the "live_campaigns" part of the response reaches it.
                    fetchLiveTabs(url, listener, null)
                }
            }
        }
        return valueListener
    }

    /**
     * Campaigns of `live_campaigns/<userId>` (and below, the tabs of `live_tabs/<userId>`) for a
     * screen, with the same backend fallback as [getFirebaseDbReference].
     */
    fun addLiveCampaignListener(listener: DataListener<BaseCampaignChannel>, userId: String) =
        getFirebaseDbReference(listener, "live_campaigns", userId)

    /**
     * Same as addLiveCampaignListener but for the live_tabs node; the fallback feeds it from the
     * response's "live_tabs" section.
     */
    fun addLiveTabsListener(listener: DataListener<BaseCampaignChannel>, userId: String) =
        getFirebaseDbReference(listener, "live_tabs", userId)

    /**
     * Set only when checkAppUpdate decides an update is due; the three forwarders below do nothing
     * until then.
     */
    lateinit var inAppUpdate: InAppUpdate

    /**
     * Exceptions thrown synchronously are caught, but the body of the success listener runs later,
     * outside this try.
     */
    fun checkAppUpdate(context: Context, activity: Activity, langCode: String = "en", remoteConfig: String = "app_update") {
        try {
            val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

            // Debug packages fetch with a zero minimum interval; other packages accept cached
            // values up to 3600 seconds old.
            firebaseRemoteConfig.fetch(if (context.packageName.contains("debug", true)) 0L else 3600L).addOnSuccessListener {
                val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val appVersionCode: Int = packageInfo.versionCode

                // The named remote config entry is expected to hold JSON for AppUpdate with
                // minVersionCode, latestVersionCode and checkForUpdateCount.
                val appUpdateURL: String = FirebaseRemoteConfig.getInstance().getString(remoteConfig)
                val appUpdate: AppUpdate = Gson().fromJson(appUpdateURL, AppUpdate::class.java)

                // With installed code 40, minimum 42 and latest 45, the update is immediate. With
                // minimum 38 and latest 45, a flexible update is offered only when the counter is
                // 1 or a multiple of checkForUpdateCount, e.g. 3, 6 or 9 for a count of 3.
                val isForceUpdate: Boolean = appUpdate.minVersionCode!! > appVersionCode
                if (appUpdate.latestVersionCode!! > appVersionCode) {
                    if (isForceUpdate) {
                        inAppUpdate = InAppUpdate(activity, AppUpdateType.IMMEDIATE)
                    } else if (SdkPreferenceUtil.inAppUpdateCounter == 1 || SdkPreferenceUtil.inAppUpdateCounter % appUpdate.checkForUpdateCount == 0) {
                        inAppUpdate = InAppUpdate(activity, AppUpdateType.FLEXIBLE)
                    }
                } else {
                    // Once the app is current, the counter restarts from 0.
                    SdkPreferenceUtil.inAppUpdateCounter = 0
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    fun inAppUpdateOnDestroy() {
        if (::inAppUpdate.isInitialized) inAppUpdate.onDestroy()
    }

    fun inAppUpdateOnResume() {
        if (::inAppUpdate.isInitialized) inAppUpdate.onResume()
    }

    fun inAppUpdateOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (::inAppUpdate.isInitialized) inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Builds a FabDialog over the given layout from the campaign list; deep link taps go to the
     * optional listener.
     */
    fun fabDialog(
        context: Context,
        parentLayout: RelativeLayout,
        dialogChannelList: List<BaseCampaignChannel>,
        deepLinkingListener: DeepLinkingListener? = null
    ): FabDialog {
        return FabDialog(context, parentLayout, dialogChannelList, deepLinkingListener)
    }

    /**
     * Builds the exit dialog for the activity from the given campaigns.
     */
    fun exitDialog(
        activity: Activity,
        dialogChannelList: List<BaseCampaignChannel>
    ): ShowExitDialog {
        return ShowExitDialog(activity, dialogChannelList)
    }

    /**
     * Builds an InAppDialog that uses the given card layout inside the parent layout.
     */
    fun inAppDialog(
        context: Context,
        parentLayout: RelativeLayout,
        cardInAppDialog: ConstraintLayout,
        dialogChannelList: List<BaseCampaignChannel>,
        deepLinkingListener: DeepLinkingListener? = null
    ): InAppDialog {
        return InAppDialog(context, parentLayout, cardInAppDialog, dialogChannelList, deepLinkingListener)
    }

    /**
     * Fills the parent layout with video tiles; canLoop and removeViews are passed straight to
     * LayoutVideoTiles.
     */
    fun showVideoTiles(
    context: Context,
    parentLayout: LinearLayout,
    dialogChannelList: List<BaseCampaignChannel>,
    deepLinkingListener: DeepLinkingListener? = null,
    canLoop: Boolean = true,
    removeViews: Boolean = true
    ): LayoutVideoTiles {
        return LayoutVideoTiles(context, parentLayout, dialogChannelList, deepLinkingListener, canLoop, removeViews)
    }

    /**
     * imageUrl is an Int here and is passed unchanged to AudioPlaybackDialog.
     */
    fun audioPlaybackDialog(
        title: String,
        imageUrl: Int,
        mediaUrl: String,
        isSingleAudio: Boolean = false
    ): AudioPlaybackDialog {
        return AudioPlaybackDialog(title, imageUrl, mediaUrl, isSingleAudio)
    }

    /**
     * Each change of the wallet node updates both LiveData fields, then decides whether a reward
     * dialog is due.
     */
    private fun rewardsListener(activity: FragmentActivity, rewardDialogListener: RewardDialogFragment.RewardDialogListener?): ValueEventListener {
        return object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val rewardData = snapshot.getValue(RewardDataFirebase::class.java)
                isWalletAvailable.postValue(rewardData?.isWalletAvailable)
                walletBalanceSdk.postValue(rewardData?.walletBalance)

                rewardData?.gameId?.let {
                    // A game id of -1, or one equal to the stored rewardID, shows nothing. The id
                    // is stored only after the dialog is shown while the activity is resumed, so
                    // an id arriving in another state can still show on a later change.
                    if (SdkPreferenceUtil.rewardID != it && it != -1L) {
                        activity.lifecycleScope.launch {
                            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                                val dialog = RewardDialogFragment.getInstance(it, rewardDialogListener)
                                dialog.show(activity.supportFragmentManager, RewardDialogFragment::class.java.name)
                                SdkPreferenceUtil.rewardID = it
                            }
                        }
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                // Cancellation is only logged; the LiveData values keep their last state.
                Timber.d(databaseError.message)
            }
        }
    }

    fun showRewardDialog(activity: FragmentActivity, rewardDialogListener: RewardDialogFragment.RewardDialogListener? = null) {
        // Each call adds a new listener that is removed when its activity is destroyed, so calling
        // this repeatedly delivers every change to each listener still added.
        val rewardRef = baseDb?.child("game_reward_wallet")?.child(userID)
        val valueListener = rewardsListener(activity, rewardDialogListener)
        rewardRef?.addValueEventListener(valueListener)
        // Ties the listener's lifetime to the activity so the database does not keep calling into
        // a destroyed activity.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) rewardRef?.removeEventListener(valueListener)
            }
        })
    }

    /**
     * Mutates the caller's bundle by adding userId, and requires init, since firebaseAnalytics is
     * set there.
     */
    fun tagEvent(bundle: Bundle, event: String) {
        bundle.putString("userId", userID)
        firebaseAnalytics.logEvent(event, bundle)
    }

    // Function to reset the singleton state
    fun resetInit() {
        // Only the database reference is cleared, so the next init builds it again from its db
        // URL; other fields keep their values.
        baseDb = null
    }
}
