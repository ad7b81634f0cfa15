package com.caltalio.krishe.rental.models

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel

import json.JsonName

/**
 * JSON body sent with a campaign event; every field is optional and may be null.
 */
class CampaignHandShakeRequest {
    @JsonName("campaign_metadata")
    var campaign: BaseCampaignChannel? = null

    @JsonName("event_type")
    var eventType: String? = null

    @JsonName("user_id")
    var userid: String? = null
}
