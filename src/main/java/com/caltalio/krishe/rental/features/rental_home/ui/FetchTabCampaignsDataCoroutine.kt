/*
 * Calls the backend sync endpoint and parses the response's "data" object into a live_campaigns
 * list and a live_tabs list, sending each to its own listener. The body matches
 * fetchCampaignsDataCoroutine. fetchFirebaseDataCoroutine uses this one for the live_campaigns
 * path and passes its listener in the campaigns slot. Exceptions and unsuccessful responses reach
 * both non-null listeners as errors.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import org.json.JSONObject
import com.google.gson.Gson
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel

suspend fun fetchTabCampaignsDataCoroutine(
    url: String,
    campaignsListener: DataListener<BaseCampaignChannel>?,
    tabsListener: DataListener<BaseCampaignChannel>?
) {
    try {
        val response =
            ApiManager.apiInterface?.getCampaignsData(url = url)
        val body = response?.body()
        // A null response throws here and is reported through the catch; a failed status or
        // missing body reports an error to both listeners.
        if (response?.isSuccessful!! && body != null) {
            // Throws JSONException if the body is not JSON or lacks "data", and the catch reports
            // it.
            val jsonObject =
                JSONObject(body).getJSONObject("data")
            // isNull is true both for an absent key and for an explicit JSON null, and in either
            // case campaignsListener gets no callback.
            if (!jsonObject.isNull("live_campaigns")) {
                val jsonObjectCampaigns =
                    jsonObject.getJSONObject("live_campaigns")
                val keysCampaign = jsonObjectCampaigns.keys()

                val campaigns = ArrayList<BaseCampaignChannel>()
                while (keysCampaign.hasNext()) {
                    // getString returns each nested object's JSON text, which Gson then maps. A
                    // value Gson cannot map throws into the catch.
                    val singleData = jsonObjectCampaigns.getString(keysCampaign.next())
                    val ch =
                        Gson().fromJson(singleData, BaseCampaignChannel::class.java)
                    campaigns.add(ch)
                }
                campaignsListener?.onSuccess(campaigns)

            }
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
            // response is non-null here, because a null one already threw at the !! check, so
            // code() gives the HTTP status, for example "Request failed: 500".
            val message = "Request failed: ${response?.code()}"
            campaignsListener?.onError(message)
            tabsListener?.onError(message)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        campaignsListener?.onError(e.message.toString())
        tabsListener?.onError(e.message.toString())
    }
}
