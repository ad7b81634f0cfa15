/*
 * Fetches campaigns and tabs from the backend in one request and splits the "data" object into two
 * lists, one for each listener. Each section is reported only if its key is present and non-null.
 * A failed request or any thrown exception reports an error to both listeners.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import org.json.JSONObject
import com.google.gson.Gson
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel

suspend fun fetchCampaignsDataCoroutine(
    url: String,
    campaignsListener: DataListener<BaseCampaignChannel>?,
    tabsListener: DataListener<BaseCampaignChannel>?
) {
    try {
        val response =
            ApiManager.apiInterface?.getCampaignsData(url = url)
        val body = response?.body()
        // A null response throws here and lands in the catch, which reports to both listeners. A
        // failed status or empty body reports an error to both listeners.
        if (response?.isSuccessful!! && body != null) {
            // A body without a "data" object throws JSONException, which the catch handles.
            val jsonObject =
                JSONObject(body).getJSONObject("data")
            if (!jsonObject.isNull("live_campaigns")) {
                val jsonObjectCampaigns =
                    jsonObject.getJSONObject("live_campaigns")
                val keysCampaign = jsonObjectCampaigns.keys()
                val campaigns = ArrayList<BaseCampaignChannel>()
                while (keysCampaign.hasNext()) {
                    // Each value is taken as JSON text and parsed by Gson, so
                    // {"a":{...},"b":{...}} yields two items, in the order keys() returns them.
                    val singleData = jsonObjectCampaigns.getString(keysCampaign.next())
                    val ch =
                        Gson().fromJson(singleData, BaseCampaignChannel::class.java)
                    campaigns.add(ch)
                }
                campaignsListener?.onSuccess(campaigns)

            }
            // This section is handled separately from campaigns. A missing section leaves its
            // listener with no callback at all.
            if (!jsonObject.isNull("live_tabs")) {
                val jsonObjectTabs =
                    jsonObject.getJSONObject("live_tabs")
                val keysTabs = jsonObjectTabs.keys()
                val tabs = ArrayList<BaseCampaignChannel>()
                while (keysTabs.hasNext()) {
                    val singleData = jsonObjectTabs.getString(keysTabs.next())
                    val ch =
                        Gson().fromJson(singleData, BaseCampaignChannel::class.java)
                    tabs.add(ch)
                }
                tabsListener?.onSuccess(tabs)
            }
        } else {
            // For an HTTP 404 the message is "Request failed: 404".
            val message = "Request failed: ${response?.code()}"
            campaignsListener?.onError(message)
            tabsListener?.onError(message)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // A null exception message becomes the text "null".
        campaignsListener?.onError(e.message.toString())
        tabsListener?.onError(e.message.toString())
    }
}
