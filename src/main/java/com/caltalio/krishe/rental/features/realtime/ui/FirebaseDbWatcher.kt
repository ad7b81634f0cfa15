/*
 * Waits a configured delay, then, unless the shared cancel flag was set meanwhile, refetches
 * campaign data over HTTP when the watched database path names live tabs or live campaigns. The
 * path decides which listener slot the one given listener fills. fetchCampaignsData then parses
 * the response into lists for the non-null slot. The network check and the request run
 * asynchronously, so fetchFirebaseDb returns before any listener is called.
 */
package com.caltalio.krishe.rental.features.realtime.ui

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

suspend fun fetchFirebaseDb(
    isCancelled: Ref.BooleanRef,
    database: DatabaseReference,
    listener: DataListener<BaseCampaignChannel>?
) {

    // The caller can set isCancelled during this delay; the flag is read only once afterwards, so
    // a later cancel does not stop a fetch already launched.
    delay(CointechSdk.delayValue)
    if (!isCancelled.element) {

        // A tab path reports only to the tab listener, a campaign path only to the campaign listener.
        if (database.path.toString().contains(
                "live_tabs",
                true
            )
        ) {
            val url: String = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
            android.util.Log.d("Fetch", "API Calling$url")
            NetworkUtils.isInternetAvailable {
                if (it) {
                    // The fetch is a suspend call, so it is launched on the IO dispatcher from
                    // inside the connectivity callback; when offline nothing is launched and the
                    // listener is never called.
                    CoroutineScope(Dispatchers.IO).launch {
                        fetchCampaignsData(url, null, listener)
                    }
                }

            }
        }

        // Both matches are case-insensitive and independent, so a path containing both names
        // fetches twice, once per slot.
        if (database.path.toString().contains(
                "live_campaigns",
                true
            )
        ) {
            val url: String = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
            android.util.Log.d("Fetch", "API Calling$url")
            NetworkUtils.isInternetAvailable {
                if (it) {
                    CoroutineScope(Dispatchers.IO).launch {
                        fetchCampaignsData(url, listener, null)
                    }
                }

            }
        }

    }
}

/**
 * Issues one request and reads the data object for live_campaigns and live_tabs maps, turning each
 * value into a BaseCampaignChannel. A list is reported only when its key is present and non-null,
 * and only to a non-null listener, so a missing section gives no callback.
 */
private suspend fun fetchCampaignsData(
    url: String,
    campaignListener: DataListener<BaseCampaignChannel>?, tabListener: DataListener<BaseCampaignChannel>?
) {

    try {
        val component = ApiManager.getApiInterface()?.getCampaignsData(url)
        // A null body or an unsuccessful response reports an error to whichever listener is set.
        val bodies = component?.body()
        if (component?.isSuccessful!! && bodies != null) {
                val mCampList: MutableList<BaseCampaignChannel> = ArrayList()
                val mTabList: MutableList<BaseCampaignChannel> = ArrayList()
                val doc = JSONObject(bodies).getJSONObject("data")
                if (!doc.isNull("live_campaigns")) {
                    val jsonObject = doc.getJSONObject("live_campaigns")
                    val iterator: Iterator<String> = jsonObject.keys()

                    while (iterator.hasNext()) {
                        val key: String = iterator.next()
                        // getString yields each nested value as JSON text for Gson; malformed text
                        // throws and reaches the catch.
                        val value: String = jsonObject.getString(key)
                        val mCampData: BaseCampaignChannel =
                            Gson().fromJson(value, BaseCampaignChannel::class.java)
                        mCampList.add(mCampData)
                    }
                    campaignListener?.onSuccess(mCampList)
                }
                if (!doc.isNull("live_tabs")) {
                    val jsonObject = doc.getJSONObject("live_tabs")
                    val tabIterator: Iterator<String> = jsonObject.keys()
                    while (tabIterator.hasNext()) {
                        val key: String = tabIterator.next()
                        val value: String = jsonObject.getString(key)
                        val mTabData: BaseCampaignChannel =
                            Gson().fromJson(value, BaseCampaignChannel::class.java)
                        mTabList.add(mTabData)
                    }
                    tabListener?.onSuccess(mTabList)
                }
            } else {
                // For example, a 500 response gives "Request failed: 500".
                val message = "Request failed: ${component?.code()}"
                campaignListener?.onError(message)
                tabListener?.onError(message)
            }
        } catch(executionException: Exception) {
            executionException.printStackTrace()
            // Any exception reports its message, including a null component failing the !! check;
            // a null message becomes the text "null".
            campaignListener?.onError(
                executionException.message.toString()
            )
            tabListener?.onError(
                executionException.message.toString()
            )

        }
    }
