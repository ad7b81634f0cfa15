/*
 * Submits a user's claim on an offer and publishes the result as LiveData. submitClaim launches in
 * viewModelScope and passes three lambdas to apiCall. The first builds a JSON body holding user_id
 * and offer_id, posts it through OfferDetailsRepository, and publishes either the response body or
 * a "Try Again" failure. The other two publish a failure OfferClaimResponse carrying either the
 * no-connection string or the Throwable's text. Observers read each outcome from apiResponse.
 */
package com.caltalio.android.sdk.cointech.features.wallet.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.wallet.data.OfferClaimResponse
import com.caltalio.android.sdk.cointech.features.wallet.network.OfferDetailsRepository
import com.caltalio.android.sdk.cointech.utils.apiCall
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import org.json.JSONObject

class OfferDetailsViewModel(var applicationContext: Application) :
    AndroidViewModel(applicationContext) {
    private val _apiResponse = MutableLiveData<OfferClaimResponse>()
    /**
     * Read-only view of the same MutableLiveData instance, so observers see every value posted to
     * _apiResponse.
     */
    var apiResponse: LiveData<OfferClaimResponse> = _apiResponse

    fun submitClaim(userId: Int, offerId: Int) {
        viewModelScope.launch {
            apiCall({
                val jsonObject = JSONObject()
                jsonObject.put("user_id", userId)
                jsonObject.put("offer_id", offerId)
                // Serializes the org.json object and reparses it with Gson to get the JsonObject
                // the repository takes; for userId 5 and offerId 12 this yields an object with
                // "user_id": 5 and "offer_id": 12.
                val requestBody = JsonParser().parse(jsonObject.toString()) as JsonObject
                val body = OfferDetailsRepository().postOfferClaim(requestBody)
                // A null Response and a Response with a null body both take the "Try Again"
                // branch, so observers always get a non-null value.
                if (body?.body() != null) _apiResponse.postValue(body?.body())
                else _apiResponse.postValue(
                    OfferClaimResponse(
                        null,
                        "Try Again",
                        false
                    )
                )
            },
                {
                    _apiResponse.postValue(
                        OfferClaimResponse(
                            null,
                            applicationContext.getString(R.string.no_internet_connection),
                            false
                        )
                    )
                },
                {
                    // Logs the trace, then hands the Throwable's toString to the UI as the failure
                    // message.
                    it.printStackTrace()
                    _apiResponse.postValue(
                        OfferClaimResponse(
                            null,
                            it.toString(),
                            false
                        )
                    )
                })
        }
    }
}
