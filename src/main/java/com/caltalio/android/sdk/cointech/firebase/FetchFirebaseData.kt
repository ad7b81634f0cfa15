/*
 * Loads the children of a Firebase location as typed records for a listener, and asks the backend
 * instead when Firebase stays silent past the SDK delay.
 */
package com.caltalio.android.sdk.cointech.firebase

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.ExecuteApiCall
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.addValueListener
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * T is reified so the inline body can pass T::class.java to the snapshot conversion.
 */
inline fun <reified T> getFirebaseDb(database: DatabaseReference, listener: DataListener<T>? = null) {

    // The Firebase callback sets this flag, and the delayed coroutine reads it to decide whether
    // to ask the backend.
    var isDataReceived = false
    database.addValueListener { snapshot, error ->
        isDataReceived = true
        if (snapshot != null && snapshot.value != null) {
            val companies = ArrayList<T>()
            // Children that convert to null are skipped, so three children with one unconvertible
            // child yield a two-item list.
            for (snap in snapshot.children) {
                val c = snap.getValue(
                    T::class.java
                )
                if (c != null) {
                    companies.add(c as T)
                }
            }
            listener?.onSuccess(companies)
        } else {
            // A missing snapshot or value lands here; with no error object the message becomes the
            // string "null".
            listener?.onError(error?.message.toString())
        }
    }

    // Falls back to the backend when Firebase has not answered within the configured delay
    CoroutineScope(Dispatchers.Main).launch {
        delay(CointechSdk.delayValue)
        if (!isDataReceived) {
            // Matching ignores case, and the path decides which listener slot of the backend call
            // gets the results.
            if (database.path.toString().contains("live_tabs", true)) {
                val url =  NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                ExecuteApiCall.getCampaignsDataFromBE<T>(
                    url,
                    liveCampaignsListener = null,
                    liveTabsListener = listener
                )
            }
            if (database.path.toString().contains("live_campaigns", true)) {
                val url =  NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                ExecuteApiCall.getCampaignsDataFromBE<T>(
                    url,
                    liveCampaignsListener = listener,
                    liveTabsListener = null
                )
            }
        }
    }
}
