package com.caltalio.krishe.rental.features.trips.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import android.util.Log

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.NetworkUtils

import com.google.firebase.database.a
import com.google.firebase.database.b_2

import com.google.gson.Gson

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import app.mvp.BasePresenter

import observer.ApiObserver

class TripsPresenter : BasePresenter<TripsView>(), TripsView {

    /**
     * Observer for the first trip action. onNext stores the response and its status in shared
     * refs, and onComplete reads them, so onComplete assumes onNext ran first.
     */
    class TripActionCallbackFirst(var response: Ref.ObjectRef<JSONObject>, var status: Ref.BooleanRef, var presenter: TripsPresenter) : ApiObserver {

        override fun onNext(value: Any?) {
            // The value must be a JSONObject with a boolean "status". Anything else throws here.
            response.element = value as JSONObject
            status.element = value.getBoolean("status")

        }

        override fun onComplete() {
            if (!status.element!!) {
                if (presenter.view != null) {
                    var msg: String? = null
                    // On failure, prefer data.translated_user_message and fall back to the
                    // top-level "message". Both "data" and "message" must exist, or this throws.
                    msg = response.element!!.getJSONObject("data").optString("translated_user_message", null)?: response.element!!.getString("message")
                    presenter.view!!.showRouteName(msg)
                }
            }
            else {
                if(presenter.view!=null) {
                    // On success, a fixed message is shown instead of anything from the response.
                    presenter.view!!.showRouteName(TripsActivity.tripActionMessageFirst)
                }
            }
        }

        /**
         * Errors go to showMessage, while results go to showRouteName.
         */
        override fun onError(e: Throwable) {
            if (presenter.view != null) {
                presenter.view!!.showMessage(e.message.toString())
            }
            e.printStackTrace()
        }

    }

    /**
     * Same flow as TripActionCallbackFirst, except that success shows tripActionMessageSecond.
     */
    class TripActionCallbackSecond(var response: Ref.ObjectRef<JSONObject>, var status: Ref.BooleanRef, var presenter: TripsPresenter) : ApiObserver {

        override fun onNext(value: Any?) {
            response.element = value as JSONObject
            status.element = value.getBoolean("status")
        }

        override fun onComplete() {
            if (!status.element!!) {
                if (presenter.view != null) {
                    var msg: String? = null
                    // Same fallback as the first callback: translated message first, then the
                    // top-level message.
                    msg = response.element!!.getJSONObject("data").optString("translated_user_message", null)?: response.element!!.getString("message")
                    presenter.view!!.showRouteName(msg)
                }
            } else {
                if(presenter.view!=null) {
                    presenter.view!!.showRouteName(TripsActivity.tripActionMessageSecond)
                }
            }
        }

        override fun onError(e: Throwable) {
            if (presenter.view != null) {
                presenter.view!!.showMessage(e.message.toString())
            }
            e.printStackTrace()
        }

    }

    /**
     * Nothing is shown when no view is attached.
     */
    fun showToast(value: String) {
        if (view != null)
            view!!.showMessage(value)

    }

    // After the SDK delay, loads campaign data from the backend unless the flag has already been set
    suspend fun syncFirebaseData(
        baseInitCallback: Ref.BooleanRef? = null,
        reference: b_2,
        firebaseDeliveryListener: DataListener?
    ) {
        // The wait gives the snapshot callback a chance to set the flag before the fallback fetch
        // is decided.
        delay(CointechSdk.delayValue)
        // baseInitCallback is set to true by CampaignSnapshotCallback as soon as a snapshot or
        // error arrives, so the backend fetch below runs only if no callback came during the
        // delay. The parameter defaults to null, but callers must pass a non-null flag.
        if (!baseInitCallback!!.element) {
            //Check Path is liveTabs or not
            if (reference.c().toString().contains("live_tabs", true)) {
                val ADURL = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch","API Calling" + ADURL)
                NetworkUtils.isInternetAvailable {
                    if (it) {
                        // The request runs on an IO coroutine of its own, so this function returns
                        // without waiting for the response.
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val responseData = ApiManager.getApiInterface()?.getCampaignsData(ADURL)
                                var body: String? = responseData?.body() as String?
                                if (responseData?.isSuccessful()!! && body != null) {
                                    val baseBannerList = ArrayList<BaseCampaignChannel>()
                                    val campaignBannerList = ArrayList<BaseCampaignChannel>()
                                    val json = JSONObject(body)
                                    val data = json.getJSONObject("data")
                                    // Parsed here, but only the tab list is delivered on this path
                                    if (!data.isNull("live_campaigns")) {
                                        val live_campaigns = data.getJSONObject("live_campaigns")
                                        val items = live_campaigns.keys()
                                        while (items.hasNext()) {
                                            val key: String = items.next()
                                            // getString returns the nested object's JSON text,
                                            // which Gson then maps to a BaseCampaignChannel.
                                            val value = live_campaigns.getString(key)
                                            val campaignItem = Gson().fromJson(value, BaseCampaignChannel::class.java)
                                            baseBannerList.add(campaignItem)
                                        }
                                    }

                                    if (!data.isNull("live_tabs")) {
                                        val live_tabs = data.getJSONObject("live_tabs")
                                        val tabs = live_tabs.keys()
                                        while (tabs.hasNext()) {
                                            val key: String = tabs.next()
                                            val value = live_tabs.getString(key)
                                            val campaignItem = Gson().fromJson(value, BaseCampaignChannel::class.java)
                                            campaignBannerList.add(campaignItem)
                                        }
                                        // Tabs are delivered only when "live_tabs" is present and
                                        // non-null. If it is absent, the listener is never called.
                                        if (firebaseDeliveryListener != null) {
                                            firebaseDeliveryListener.onSuccess(campaignBannerList)
                                        }
                                    }

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (firebaseDeliveryListener != null) {
                                    firebaseDeliveryListener.onError(e.message.toString())
                                }
                            }
                        }
                    }
                }
            }

            //Check Path is liveCampaigns or not
            if (reference.c().toString().contains("live_campaigns", true)) {
                val ADURL = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch","API Calling" + ADURL)
                NetworkUtils.isInternetAvailable {
                    if (it) {
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val responseData = ApiManager.getApiInterface()?.getCampaignsData(ADURL)
                                var body: String? = responseData?.body() as String?
                                if (responseData?.isSuccessful()!! && body != null) {
                                    val baseBannerList = ArrayList<BaseCampaignChannel>()
                                    val campaignBannerList =ArrayList<BaseCampaignChannel>()
                                    val json = JSONObject(body)
                                    val data = json.getJSONObject("data")
                                    if (!data.isNull("live_campaigns")) {
                                        val live_campaigns = data.getJSONObject("live_campaigns")
                                        val items = live_campaigns.keys()
                                        while (items.hasNext()) {
                                            val key: String = items.next()
                                            val value = live_campaigns.getString(key)
                                            val campaignItem = Gson().fromJson(value, BaseCampaignChannel::class.java)
                                            baseBannerList.add(campaignItem)
                                        }
                                        // Campaigns are delivered only when "live_campaigns" is
                                        // present and non-null. An empty object delivers an empty
                                        // list.
                                        if (firebaseDeliveryListener != null) {
                                            firebaseDeliveryListener.onSuccess(baseBannerList)
                                        }
                                    }

                                    // Parsed here, but only the campaign list is delivered on this path
                                    if (!data.isNull("live_tabs")) {
                                        val live_tabs = data.getJSONObject("live_tabs")
                                        val tabs = live_tabs.keys()
                                        while (tabs.hasNext()) {
                                            val key: String = tabs.next()
                                            val value = live_tabs.getString(key)
                                            val campaignItem = Gson().fromJson(value, BaseCampaignChannel::class.java)
                                            campaignBannerList.add(campaignItem)
                                        }
                                    }

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (firebaseDeliveryListener != null) {
                                    firebaseDeliveryListener.onError(e.message.toString())
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Snapshot listener for campaign data. It marks the shared flag and forwards the mapped
     * children or the error to the listener.
     */
    class CampaignSnapshotCallback(var baseInitCallback: Ref.BooleanRef, var firebaseDeliveryListener: DataListener?
    ) : Function2<a?, pd.a?, Unit> {

        override fun invoke(snapshot: a?, error: pd.a?) {
            // The flag is set even when the callback carries an error, so any delayed backend
            // fetch pending on this flag will be skipped.
            baseInitCallback!!.element = true

            // A null snapshot takes the error path. Children that map to null are skipped rather
            // than added.
            if (snapshot?.g() != null) {
                val items: ArrayList<BaseCampaignChannel> = ArrayList<BaseCampaignChannel>()
                for (itemSnapShot in snapshot.d()) {
                    val item = itemSnapShot.h(BaseCampaignChannel::class.java)
                    if (item != null) {
                        items.add(item)
                    }
                }
                if (firebaseDeliveryListener != null) {
                    firebaseDeliveryListener!!.onSuccess(items)
                }
            } else {
                if (firebaseDeliveryListener != null) {
                    // When error is also null, the listener receives the literal string "null".
                    firebaseDeliveryListener!!.onError(error?.g().toString())
                }
            }
        }
    }
}
