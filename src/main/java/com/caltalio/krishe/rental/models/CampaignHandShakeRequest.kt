/*
 * Gson request body that pairs a campaign's metadata with an event type and a user id, with every
 * field starting as null.
 */
package com.caltalio.krishe.rental.models

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel

import com.google.gson.annotations.SerializedName

class CampaignHandShakeRequest {
    @SerializedName("campaign_metadata")
    var campaign: BaseCampaignChannel? = null

    @SerializedName("event_type")
    var eventType: String? = null

    @SerializedName("user_id")
    var userid: String? = null
}
