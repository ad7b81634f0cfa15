/*
 * Falls back from a Firebase Realtime Database read to an HTTP backend call when Firebase has not
 * answered in time. The callbacks in this package set a Ref.BooleanRef to true on any answer. When
 * this function gets that same instance, it calls the backend only if the flag is still false
 * after the delay. The database path decides which parsed list reaches the listener, and the HTTP
 * work runs on an IO coroutine after a connectivity check.
 */
package com.caltalio.krishe.rental.features.realtime.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.util.Log
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.caltalio.android.sdk.cointech.network.ExecuteApiCall
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.google.firebase.database.DatabaseReference
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import com.google.gson.Gson
/**
 * Waits for the configured delay and, if the Firebase callbacks have not delivered
 * data by then, loads the campaigns for this database path from the backend instead.
 */
public suspend fun DatabaseReference.fetchFirebaseData(loaded: Ref.BooleanRef, listener: DataListener<BaseCampaignChannel>?) {
  // Suspends for CointechSdk.delayValue so a Firebase callback sharing this flag has time to
  // answer first.
  delay(CointechSdk.delayValue)
  // The flag is read once, after the delay, so an answer that arrives later does not stop a
  // backend call already started.
  if (!loaded.element) {
    // The match ignores case on the whole path string, so "/Users/LIVE_TABS" also matches; a path
    // containing both names runs both branches and makes two requests.
    if (this.path.toString().contains("live_tabs", true)) {
      ExecuteApiCall.Companion

      // The user ID is appended straight onto the base URL, with no separator added here.
      var url = NetworkURL.firebaseBESyncUrl
      url += CointechSdk.userID

      Log.d("Fetch", "API Calling$url")
      // When the check reports no connection, nothing is fetched and the listener is never called.
      NetworkUtils.isInternetAvailable { isConnected ->
          if (isConnected) {
              CoroutineScope(Dispatchers.IO).launch {
                  // Each branch fills only one listener slot; here the listener sits in the
                  // live_tabs slot, so only the live_tabs list is reported to it.
                  val catsChannels: DataListener<BaseCampaignChannel>? = null
                  val liveTabs = listener
                  try {
                      val dataResponse = ApiManager.getApiInterface()?.getCampaignsData(url)
                      val responseBody = dataResponse?.body()
                      val isSuccessful = dataResponse?.isSuccessful // true for a 2xx status code

                      // If the API interface or the response is null, isSuccessful is null and the
                      // !! throws, which the catch below turns into an onError call.
                      if (isSuccessful!! && responseBody != null) {
                          val responseJson = JSONObject(responseBody)
                          // A body without a "data" object throws JSONException here, which also
                          // ends in onError.
                          val jsonObject = responseJson.getJSONObject("data")
                          if (!jsonObject.isNull("live_campaigns")) {
                              val jsonArray = jsonObject.getJSONObject("live_campaigns")
                              val channelsList = ArrayList<BaseCampaignChannel>()
                              val keys = jsonArray.keys()
                              // Each value under the key is itself a campaign object; it is read
                              // back as a JSON string and mapped with Gson, and the keys are
                              // dropped. For example, {"a":{…},"b":{…}} gives a two-element list.
                              key@ while (keys.hasNext()) {
                                  val key = keys.next() as String
                                  val campaign = jsonArray.getString(key)
                                  channelsList.add(Gson().fromJson(campaign, BaseCampaignChannel::class.java))
                              }
                              // A null or missing live_campaigns entry skips this block with no
                              // callback at all.
                              catsChannels?.let { it.onSuccess(channelsList) }
                          }
                          if (!jsonObject.isNull("live_tabs")) {
                              val jsonArray = jsonObject.getJSONObject("live_tabs")
                              val channelsList = ArrayList<BaseCampaignChannel>()
                              val keys = jsonArray.keys()
                              key@ while (keys.hasNext()) {
                                  val key = keys.next() as String
                                  val campaign = jsonArray.getString(key)
                                  channelsList.add(Gson().fromJson(campaign, BaseCampaignChannel::class.java))
                              }
                              liveTabs?.let { it.onSuccess(channelsList) }
                          }
                      } else {
                          // For example, a 404 sends "Request failed: 404", and a 2xx reply with a
                          // null body sends that 2xx code in the same text.
                          val message = "Request failed: ${dataResponse?.code()}"
                          catsChannels?.onError(message)
                          liveTabs?.onError(message)
                      }
                  } catch (e: Exception) {
                      e.printStackTrace()
                      catsChannels?.onError(e.message.toString())
                      liveTabs?.onError(e.message.toString())
                  }
              }
          }
      }
    }
    // Same flow as the live_tabs branch, but the listener goes into the live_campaigns slot.
    if (this.path.toString().contains("live_campaigns", true)) {
      ExecuteApiCall.Companion
      var url = NetworkURL.firebaseBESyncUrl
      url += CointechSdk.userID

      Log.d("Fetch", "API Calling$url")
      NetworkUtils.isInternetAvailable { isConnected ->
          if (isConnected) {
              CoroutineScope(Dispatchers.IO).launch {
                  val catsChannels = listener
                  val liveTabs: DataListener<BaseCampaignChannel>? = null
                  try {
                      val dataResponse = ApiManager.getApiInterface()?.getCampaignsData(url)
                      val responseBody = dataResponse?.body()
                      val isSuccessful = dataResponse?.isSuccessful // true for a 2xx status code

                      // A failing status or empty body reports an error to the listener.
                      if (isSuccessful!! && responseBody != null) {
                          val responseJson = JSONObject(responseBody)
                          val jsonObject = responseJson.getJSONObject("data")
                          if (!jsonObject.isNull("live_campaigns")) {
                              val jsonArray = jsonObject.getJSONObject("live_campaigns")
                              val channelsList = ArrayList<BaseCampaignChannel>()
                              val keys = jsonArray.keys()
                              key@ while (keys.hasNext()) {
                                  val key = keys.next() as String
                                  val campaign = jsonArray.getString(key)
                                  channelsList.add(Gson().fromJson(campaign, BaseCampaignChannel::class.java))
                              }
                              catsChannels?.let { it.onSuccess(channelsList) }
                          }
                          if (!jsonObject.isNull("live_tabs")) {
                              val jsonArray = jsonObject.getJSONObject("live_tabs")
                              val channelsList = ArrayList<BaseCampaignChannel>()
                              val keys = jsonArray.keys()
                              key@ while (keys.hasNext()) {
                                  val key = keys.next() as String
                                  val campaign = jsonArray.getString(key)
                                  channelsList.add(Gson().fromJson(campaign, BaseCampaignChannel::class.java))
                              }
                              liveTabs?.let { it.onSuccess(channelsList) }
                          }
                      } else {
                          val message = "Request failed: ${dataResponse?.code()}"
                          catsChannels?.onError(message)
                          liveTabs?.onError(message)
                      }
                  } catch (e: Exception) {
                      e.printStackTrace()
                      catsChannels?.onError(e.message.toString())
                      liveTabs?.onError(e.message.toString())
                  }
              }
          }
      }
    }
  }
}
