package app.remote

import app.helpers.UserPreferences
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import com.androidnetworking.common.Priority
import com.androidnetworking.common.RequestBuilder
import com.rx3androidnetworking.Rx3ANRequest
import com.rx3androidnetworking.Rx3AndroidNetworking
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.remote2.AppConstants
import org.json.JSONArray
import org.json.JSONObject
import api.ApiObserver

/**
 * Every request carries the same device headers and is delivered on the main thread to the
 * caller's observer.
 */
object ChannelApi {
    private fun addDeviceHeaders(request: RequestBuilder, context: Context): RequestBuilder {
        // Headers are read fresh on each call, so a language change applies to the next request.
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        request.addHeaders("app-version", "3.0.7")
        request.addHeaders("package-name", context.packageName)
        // The device id can be null on some devices, and the header is still added.
        request.addHeaders("phone-uid", Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID))
        // The user id header comes from AppConstants.selectedIndex, not from UserPreferences as
        // updateApp uses.
        request.addHeaders("user-id", "" + AppConstants.selectedIndex)
        // Falls back to "en" when no language has been saved.
        request.addHeaders("lan", pref.getString("key_language_name", "en"))
        request.addHeaders("model", Build.MODEL)
        request.addHeaders("brand", Build.BRAND)
        request.addHeaders("manufacturer", Build.MANUFACTURER)
        request.addHeaders("android-version", Build.VERSION.RELEASE)
        request.addHeaders("cointech_sdk_version", "1.10.9")
        return request
    }

    /**
     * GET requests take a caller-chosen priority, while every POST here is fixed at MEDIUM.
     */
    private fun sendGetRequest(context: Context, url: String, description: String, rxEvents: ApiObserver, priority: Priority) {
        val getRequest: Rx3ANRequest.GetRequestBuilder = Rx3AndroidNetworking.get(url)
                .setTag(description)
                .setPriority(priority)
        addDeviceHeaders(getRequest, context)
        subscribeGet(getRequest, url, rxEvents)
    }

    private fun subscribeGet(request: Rx3ANRequest.GetRequestBuilder, url: String, rxEvents: ApiObserver) {
        // Network work runs on the io scheduler and results are observed on the main thread, so
        // the observer may touch views.
        request.build()
                .getJSONObjectObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoggingJsonGetObserver(url, rxEvents))
    }

    /**
     * Send data as a post request to the provided Urls
     *
     * @param context     The Android Application  Context
     * @param url         The url to send the data to
     * @param description The description associated with the data
     * @param jsonArray   The data that must be sent
     */
    private fun sendPostArray(context: Context, url: String, description: String, jsonArray: JSONArray, rxEvents: ApiObserver) {
        // The body is a JSON array, unlike sendPostJson, and the headers are added after the body
        // is set.
        val request: Rx3ANRequest.PostRequestBuilder = Rx3AndroidNetworking.post(url)
                .addJSONArrayBody(jsonArray)
                .setTag(description).setPriority(Priority.MEDIUM)
        addDeviceHeaders(request, context)
        subscribePost(request, url, rxEvents)
    }

    /**
     * Send data as a post request to the provided Urls
     *
     * @param context     The Android Application  Context
     * @param url         The url to send the data to
     * @param description The description associated with the data
     * @param jsonObject  The data that must be sent
     */
    private fun sendPostJson(context: Context, url: String, description: String, jsonObject: JSONObject, rxEvents: ApiObserver) {
        val request: Rx3ANRequest.PostRequestBuilder = Rx3AndroidNetworking.post(url)
                .addJSONObjectBody(jsonObject)
                .setTag(description)
                .setPriority(Priority.MEDIUM)
        addDeviceHeaders(request, context)
        subscribePost(request, url, rxEvents)
    }

    /**
     * Same threading as subscribeGet, and both expect a JSON object response even when an array
     * was posted.
     */
    private fun subscribePost(request: Rx3ANRequest.PostRequestBuilder, url: String, rxEvents: ApiObserver) {
        request.build()
                .getJSONObjectObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoggingJsonPostObserver(url, rxEvents))
    }


    /**
     * @param jsonArray The activities to add
     * @param context   Context
     */
    fun addActivity(jsonArray: JSONArray, context: Context, rxEvents: ApiObserver) {
        val addUrl = "https://app-backend.example/channels/activity/add/"
        sendPostArray(context, addUrl, "add activity", jsonArray, rxEvents)
    }

    /**
     * @param jsonObject The channel to add
     * @param context    Context
     */
    fun addChannel(jsonObject: JSONObject, context: Context, rxEvents: ApiObserver) {
        val addChannelUrl = "https://app-backend.example/channels/add/"
        sendPostJson(context, addChannelUrl, "add channel", jsonObject, rxEvents)
    }

    /**
     * @param jsonObject The activity to delete
     * @param context    Context
     */
    fun deleteActivity(jsonObject: JSONObject, context: Context, rxEvents: ApiObserver) {
        val deleteActivityUrl = "https://app-backend.example/channels/activity/delete/"
        sendPostJson(context, deleteActivityUrl, "delete activity", jsonObject, rxEvents)
    }

    /**
     * @param jsonObject The edited activity
     * @param context    Context
     */
    fun editActivity(jsonObject: JSONObject, context: Context, rxEvents: ApiObserver) {
        val addUrl = "https://app-backend.example/channels/activity/edit/"
        sendPostJson(context, addUrl, "edit activity", jsonObject, rxEvents)
    }


    /**
     * @param jsonObject The request body for the activity list
     * @param context    Context
     */
    fun getActivityList(jsonObject: JSONObject, context: Context, rxEvents: ApiObserver) {
        val addUrl = "https://app-backend.example/channels/activity/list/"
        sendPostJson(context, addUrl, "get activity list", jsonObject, rxEvents)
    }

    /**
     * @param userId       The user whose fuel expenses are requested
     * @param lastSyncTime The time of the last sync
     */
    fun getFuelExpenses(userId: String, lastSyncTime: String, context: Context, rxEvents: ApiObserver) {
        // The user id and sync time go straight into the path without encoding, so values with
        // slashes or spaces change the path.
        val addUrl = String.format("https://app-backend.example/accounting/expenses/diesel/" +
                        "%1\$s/%2\$s/", userId,
                lastSyncTime)
        sendGetRequest(context, addUrl, "get fuel expense", rxEvents, Priority.HIGH)
    }

    /**
     * @param userId       The user whose servicing expenses are requested
     * @param lastSyncTime The time of the last sync
     */
    fun getServicingExpenses(userId: String, lastSyncTime: String, context: Context, rxEvents: ApiObserver) {
        val addUrl = String.format("https://app-backend.example/accounting/expenses/servicing/" +
                        "%1\$s/%2\$s/", userId,
                lastSyncTime)
        sendGetRequest(context, addUrl, "get servicing expense", rxEvents, Priority.HIGH)
    }

    fun getReminders(channelId: String, context: Context, rxEvents: ApiObserver) {
        // The channel id is placed into the path as given.
        val getRemindersUrl = String.format("https://app-backend.example//channels/" +
                        "%1\$s/reminders/", channelId)
        sendGetRequest(context, getRemindersUrl, "get reminders", rxEvents, Priority.HIGH)
    }

    /**
     * Posts the current user id to the sync endpoint
     *
     * @param context Application Context
     */
    fun updateApp(context: Context, rxEvents: ApiObserver) {
        val jsonObject: JSONObject = JSONObject()
        // The user id is read from UserPreferences at call time.
        jsonObject.put("user_id", UserPreferences.getDefaultValue())
        sendPostJson(context, "https://app-backend.example/channels/sync/", "update app", jsonObject, rxEvents)
    }

    /**
     * @param jsonObject The offline data to send
     * @param context    Context
     */
    fun updateServer(jsonObject: JSONObject, context: Context, rxEvents: ApiObserver) {

        sendPostJson(context, "https://app-backend.example/channels/offline_sync/", "update server", jsonObject, rxEvents)
    }
}
