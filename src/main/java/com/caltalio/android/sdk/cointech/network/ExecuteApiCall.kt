/*
 * Sends the SDK's network requests on new IO-dispatcher coroutines, and only after NetworkUtils
 * reports that the device is online. One function fetches campaign data, turns the
 * "live_campaigns" and "live_tabs" maps inside "data" into lists of a reified type, and passes the
 * results or errors to optional listeners. The other two functions post events built from a
 * BaseCampaignChannel and CointechSdk.userID, sending CointechSdk.headerPair with the request.
 * These values are read when the call runs, and each call starts its own CoroutineScope, so
 * nothing cancels or waits for the request.
 */
package com.caltalio.android.sdk.cointech.network

import android.content.Context
import android.util.Log
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.data.vo.CampaignImpression
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.caltalio.android.sdk.cointech.utils.apiCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import timber.log.Timber

class ExecuteApiCall {
    companion object {
        /**
         * The function must be inline and reified so that T::class.java can give Gson a concrete
         * class. It returns before the request finishes, and when the device is offline neither
         * listener is called.
         */
        suspend inline fun <reified T> getCampaignsDataFromBE(
            url: String,
            liveCampaignsListener: DataListener<T>?,
            liveTabsListener: DataListener<T>?
        ) {
            Log.d("Fetch", "API Calling$url")
            NetworkUtils.isInternetAvailable { isAvailable: Boolean ->
                if (isAvailable) {
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val response =
                                ApiManager.apiInterface?.getCampaignsData(url)
                            val mainResponse = response?.body()
                            // If apiInterface is null, response is null and the !! throws, so the
                            // catch below sends onError to both listeners.
                            if (response!!.isSuccessful && mainResponse != null) {
                                val campaigns: MutableList<T> = ArrayList()
                                val tabs: MutableList<T> = ArrayList()
                                // The body is parsed as JSON text, and a missing "data" object
                                // throws a JSONException, which also ends up in onError.
                                val data = JSONObject(mainResponse).getJSONObject("data")
                                // isNull is true both for a missing key and for a JSON null. For
                                // example, {"data":{"live_tabs":{…}}} notifies only the tabs
                                // listener.
                                if (!data.isNull("live_campaigns")) {
                                    val liveCampaigns = data.getJSONObject("live_campaigns")
                                    // The map keys are dropped, and each value is deserialized on
                                    // its own. List order follows the JSONObject's key iteration,
                                    // and campaigns and tabs share the one type T.
                                    val keys = liveCampaigns.keys()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        val value = liveCampaigns.getString(key)
                                        val parser = Gson()
                                        val campaignObj = parser.fromJson(value, T::class.java)
                                        campaigns.add(campaignObj)
                                    }
                                    // Listeners are called on the IO dispatcher thread, not the
                                    // main thread.
                                    liveCampaignsListener?.onSuccess(campaigns)
                                }
                                if (!data.isNull("live_tabs")) {
                                    val liveTabs = data.getJSONObject("live_tabs")
                                    val keys = liveTabs.keys()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        val value = liveTabs.getString(key)
                                        val parser = Gson()
                                        val tab = parser.fromJson(value, T::class.java)
                                        tabs.add(tab)
                                    }
                                    liveTabsListener?.onSuccess(tabs)
                                }
                            } else {
                                // This covers both a non-2xx status and a null body. For example,
                                // a 404 gives "Request failed with code 404" to both listeners.
                                val message = "Request failed with code " + response.code()
                                liveCampaignsListener?.onError(message)
                                liveTabsListener?.onError(message)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Concatenating with "" turns a null message into the text "null".
                            liveCampaignsListener?.onError("" + e.message)
                            liveTabsListener?.onError("" + e.message)
                        }
                    }
                }
            }
        }

        fun handShakeCampaign(context: Context, coinChannel: BaseCampaignChannel) {
            NetworkUtils.isInternetAvailable { isAvailable: Boolean ->
                if (isAvailable) {
                    // Only fields marked with Gson's @Expose are serialized from the channel.
                    val gsonInstance = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                    val campaignData = JSONObject()
                    try {
                        campaignData.put("event_type", "click")
                        campaignData.put("user_id", CointechSdk.userID)
                        // A case-insensitive "krishefield" match in the package name picks both
                        // the metadata key here and the endpoint below, so the two always stay
                        // paired.
                        if (context.packageName.contains("krishefield", true))
                            campaignData.put(
                                "event_metadata",
                                JSONObject(gsonInstance.toJson(coinChannel))
                            )
                        else
                            campaignData.put(
                                "campaign_metadata",
                                JSONObject(gsonInstance.toJson(coinChannel))
                            )
                        Timber.d("handShakeCampaign  $campaignData")
                        Timber.d("valuePair  ${CointechSdk.headerPair?.keys}")
                        // Converts the org.json payload into a Gson JsonObject for the API
                        // interface.
                        val requestBody =
                            JsonParser().parse(campaignData.toString()) as JsonObject
                        val url =
                            NetworkURL.BASE_URL + if (context.packageName.contains(
                                    "krishefield",
                                    true
                                )
                            ) "/logs/events/handshake/" else "/logs/events/campaign/"
                        CoroutineScope(Dispatchers.IO).launch {
                            // The two trailing lambdas passed to apiCall only log, so nothing is
                            // reported back to the caller.
                            apiCall({
                                ApiManager.apiInterface?.handShakeCampaign(
                                    url,
                                    requestBody,
                                    CointechSdk.headerPair
                                )
                            }, { Timber.i("no internet") }, { Timber.e(it) })
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown while building the payload are only printed, and no
                        // request is launched.
                        e.printStackTrace()
                    }
                }
            }
        }

        fun sendCampaignImpressions(campaign: BaseCampaignChannel) {
            NetworkUtils.isInternetAvailable { isAvailable: Boolean ->
                if (isAvailable) {
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val url =
                                NetworkURL.BASE_URL + "/logs/events/campaign_impression/"
                            // With no apiInterface, the coroutine ends quietly and sends nothing.
                            val apiInterface = ApiManager.apiInterface
                                ?: return@launch
                            val campaignImpression = CampaignImpression()
                            campaignImpression.userId = CointechSdk.userID
                            campaignImpression.campaignMetadata = campaign
                            // Unlike the handshake, the payload object is passed directly, and the
                            // call's result is not inspected.
                            apiInterface.sendCampaignImpressions(
                                url,
                                campaignImpression,
                                CointechSdk.headerPair
                            )
                        } catch (e: Exception) {
                            // Failures are printed only, and the caller gets no callback.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
