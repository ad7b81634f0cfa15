/*
 * Waits for a delay, then checks whether a Firebase load callback has set the shared loaded flag.
 * If it has not, the same data is fetched from the backend sync endpoint for the current user. The
 * reference path decides which listener slot the data goes to, so the listener receives only the
 * section that matches the node it watched.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import android.util.Log
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.google.firebase.database.DatabaseReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun fetchFirebaseDataCoroutine(
    loaded: Ref.BooleanRef,
    database: DatabaseReference,
    listener: DataListener<BaseCampaignChannel>?
) {
    // delay is in milliseconds. loaded must be the same Ref given to the load callback, or the
    // fallback always runs.
    delay(CointechSdk.delayValue)
    // Falls back to the backend sync API when Firebase has not answered in time
    if (!loaded.element) {
        // The leading slash is removed and case is ignored, so "/Live_Tabs" matches.
        if (database.path
                .toString()
                .removePrefix("/")
                .equals("live_tabs", true)
        ) {
            val url = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
            Log.d("Fetch", "API Calling$url")
            NetworkUtils.isInternetAvailable { result ->
                when (result) {
                    // When offline nothing is reported, so the listener receives no callback.
                    true -> {
                        // A fresh scope is not cancelled along with the caller, so the request can
                        // finish after this function returns.
                        CoroutineScope(Dispatchers.IO).launch {
                            fetchCampaignsDataCoroutine(url, null, listener)
                        }
                    }

                    else -> {
                    }
                }
            }
        }
        if (database.path
                .toString()
                .removePrefix("/")
                .equals("live_campaigns", true)
        ) {
            val url = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
            Log.d("Fetch", "API Calling$url")
            NetworkUtils.isInternetAvailable { result ->
                when (result) {
                    true -> {
                        CoroutineScope(Dispatchers.IO).launch {
                            fetchTabCampaignsDataCoroutine(url, listener, null)
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
