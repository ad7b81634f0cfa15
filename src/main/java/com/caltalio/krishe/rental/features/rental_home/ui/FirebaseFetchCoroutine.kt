/*
 * Waits a set delay, then, unless the flag in hashMap is set, asks a backend sync endpoint for the
 * current user's campaign data and passes parsed BaseCampaignChannel lists to campaignListener.
 * The Firebase reference path decides which part of the reply is delivered. A path containing
 * live_tabs gets the live_tabs entries, and one containing live_campaigns gets the live_campaigns
 * entries. Each request is sent only when NetworkUtils reports a connection. It runs in a new IO
 * coroutine that the caller does not wait for, so results and errors come back only through the
 * listener's onSuccess and onError.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import android.util.Log
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * hashMap is read once, after the delay, so setting it later cannot stop a request already under
 * way; with a null campaignListener the request is still sent but nothing is reported.
 */
suspend fun FirebaseFetchCoroutine(
    hashMap: Ref.BooleanRef,
    dbRef: DatabaseReference,
    campaignListener: DataListener<BaseCampaignChannel>?
) {
    // Suspends the caller for CointechSdk.delayValue before the flag is read, without blocking its
    // thread.
    delay(CointechSdk.delayValue)
    if (!hashMap.element) { // The backend sync only runs while the flag is not set
        // Both path checks below ignore case; a path containing both names runs both blocks and
        // sends two requests, and a path containing neither does nothing.
        val dbRefString = dbRef.path.toString()

        if (dbRefString.contains(
                "live_tabs",
                true
            )
        ) { // Checks if the database path is live_tabs
            // Both blocks call the same URL, the sync URL with the user ID appended; they differ
            // only in which listener slot holds campaignListener.
            val url: String = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
            Log.d("Fetch", "API Calling$url")
            // Only the live tabs result is delivered, to campaignListener
            val liveCampaignsListener: DataListener<BaseCampaignChannel>? = null
            val liveTabsListener: DataListener<BaseCampaignChannel>? = campaignListener

            // When no connection is reported, nothing is sent and the listener is never called,
            // not even onError.
            NetworkUtils.isInternetAvailable { isNetworkAvailable ->
                if (isNetworkAvailable) {
                    // The scope is created per request and not tied to the caller, so the request
                    // outlives the caller's coroutine and cannot be cancelled through it;
                    // callbacks run on an IO worker thread, so a listener that touches views must
                    // switch to the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val response =
                                ApiManager.apiInterface?.getCampaignsData(url)
                            val responseBody: String? = response?.body()
                            // A null response throws here and is caught below, so the listener
                            // gets onError; a failed status or an empty body reports an error too.
                            if (response?.isSuccessful!! && responseBody != null) {
                                val campaigntab: ArrayList<BaseCampaignChannel> =
                                    arrayListOf()
                                val liveCampaigns: ArrayList<BaseCampaignChannel> =
                                    arrayListOf()
                                // The reply must contain a data object; if it is missing or the
                                // body is not JSON, the exception goes to the catch and becomes
                                // onError. For example, data with a live_tabs object holding keys
                                // t1 and t2 yields a two-item list.
                                val jsonObject = JSONObject(responseBody).getJSONObject("data")
                                // isNull is also true for a missing key, so an absent section is
                                // skipped silently and its listener gets neither onSuccess nor
                                // onError.
                                if (!jsonObject.isNull("live_campaigns")) { // Checks data having live_campaigns in json
                                    // In this block the live_campaigns list has no receiver but is
                                    // still parsed first, so a malformed entry here sends onError
                                    // to the live tabs listener before any tab is read.
                                    val jsonObjectLive =
                                        jsonObject.getJSONObject("live_campaigns")
                                    val keysLive = jsonObjectLive.keys()
                                    while (keysLive.hasNext()) {
                                        val currentDynamicKey = keysLive.next()
                                        // getString returns the nested object as JSON text for
                                        // Gson to map; an entry Gson cannot map throws, and the
                                        // whole request ends in onError with no partial list.
                                        val currentDynamicValue =
                                            jsonObjectLive.getString(currentDynamicKey)
                                        val campaign =
                                            Gson().fromJson(
                                                currentDynamicValue,
                                                BaseCampaignChannel::class.java
                                            )
                                        liveCampaigns.add(campaign)
                                    }
                                    liveCampaignsListener?.onSuccess(liveCampaigns)
                                }
                                if (!jsonObject.isNull("live_tabs")) { // checks data having live tabs in json
                                    val jsonObjectLive =
                                        jsonObject.getJSONObject("live_tabs") // stores live tabs value in jsonObjectLive

                                    val keysLive =
                                        jsonObjectLive.keys() //keysLive consists of the keys in jsonObjectLive
                                    while (keysLive.hasNext()) { //Loop to iterate the keys
                                        val currentDynamicKey =
                                            keysLive.next() //Assigning the next key in the iteration into currentDynamicKey
                                        val currentDynamicValue = jsonObjectLive.getString(
                                            currentDynamicKey
                                        ) //Assigning the string value of currentDynamicKey in jsonObjectLive into currentDynamicValue
                                        val liveTabs =
                                            Gson().fromJson(
                                                currentDynamicValue, // Parsing currentDynamicValue into BaseCampaignChannel
                                                BaseCampaignChannel::class.java
                                            )

                                        campaigntab.add(liveTabs)
                                    }
                                    // Called once, after every key has been parsed; an empty
                                    // live_tabs object delivers an empty list.
                                    liveTabsListener?.onSuccess(campaigntab)

                                }
                            } else {
                                // Reached on a non-2xx status, e.g. Request failed: 500, or on a
                                // successful reply with no body, whose message then carries the
                                // success code.
                                val message = "Request failed: ${response?.code()}"
                                liveCampaignsListener?.onError(message)
                                liveTabsListener?.onError(message)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            // e.message can be null, and toString then makes it the text null, so
                            // onError may receive that string.
                            liveCampaignsListener?.onError(e.message.toString())
                            liveTabsListener?.onError(e.message.toString())
                        }
                    }
                }
            }

        }
        // Same steps as the block above with the listener slots swapped, so only the
        // live_campaigns part reaches campaignListener.
        if (dbRefString.contains(
                "live_campaigns",
                true
            )
        ) { // Checks if the database path is live_campaigns
            val url: String = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
            Log.d("Fetch", "API Calling$url")
            // Only the live campaigns result is delivered, to campaignListener
            val liveCampaignsListener: DataListener<BaseCampaignChannel>? = campaignListener
            val liveTabsListener: DataListener<BaseCampaignChannel>? = null

            NetworkUtils.isInternetAvailable { isNetworkAvailable ->
                if (isNetworkAvailable) {
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val response =
                                ApiManager.apiInterface?.getCampaignsData(url)
                            val responseBody: String? = response?.body()
                            if (response?.isSuccessful!! && responseBody != null) {
                                val campaigntab: ArrayList<BaseCampaignChannel> =
                                    arrayListOf()
                                val liveCampaigns: ArrayList<BaseCampaignChannel> =
                                    arrayListOf()
                                val jsonObject = JSONObject(responseBody).getJSONObject("data")
                                if (!jsonObject.isNull("live_campaigns")) { // Checks data having live_campaigns in json
                                    val jsonObjectLive =
                                        jsonObject.getJSONObject("live_campaigns")
                                    val keysLive = jsonObjectLive.keys()
                                    while (keysLive.hasNext()) {
                                        val currentDynamicKey = keysLive.next()
                                        val currentDynamicValue =
                                            jsonObjectLive.getString(currentDynamicKey)
                                        val campaign =
                                            Gson().fromJson(
                                                currentDynamicValue,
                                                BaseCampaignChannel::class.java
                                            )
                                        liveCampaigns.add(campaign)
                                    }
                                    liveCampaignsListener?.onSuccess(liveCampaigns)
                                }
                                if (!jsonObject.isNull("live_tabs")) { // checks data having live tabs in json
                                    // The live_tabs list has no receiver here, yet a malformed tab
                                    // entry still throws and turns this request into onError.
                                    val jsonObjectLive =
                                        jsonObject.getJSONObject("live_tabs") // stores live tabs value in jsonObjectLive

                                    val keysLive =
                                        jsonObjectLive.keys() //keysLive consists of the keys in jsonObjectLive
                                    while (keysLive.hasNext()) { //Loop to iterate the keys
                                        val currentDynamicKey =
                                            keysLive.next() //Assigning the next key in the iteration into currentDynamicKey
                                        val currentDynamicValue = jsonObjectLive.getString(
                                            currentDynamicKey
                                        ) //Assigning the string value of currentDynamicKey in jsonObjectLive into currentDynamicValue
                                        val liveTabs =
                                            Gson().fromJson(
                                                currentDynamicValue, // Parsing currentDynamicValue into BaseCampaignChannel
                                                BaseCampaignChannel::class.java
                                            )

                                        campaigntab.add(liveTabs)
                                    }
                                    liveTabsListener?.onSuccess(campaigntab)

                                }
                            } else {
                                val message = "Request failed: ${response?.code()}"
                                liveCampaignsListener?.onError(message)
                                liveTabsListener?.onError(message)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            liveCampaignsListener?.onError(e.message.toString())
                            liveTabsListener?.onError(e.message.toString())
                        }
                    }
                }
            }

        }
    }
}
