/*
 * Pairs a user id with campaign metadata for Gson, while Room's @Ignore keeps both fields out of
 * any persisted table.
 */
package com.caltalio.android.sdk.cointech.features.data.vo

import androidx.room.Ignore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CampaignImpression {

    @Expose
    @SerializedName("user_id")
    @Ignore
    var userId: String? = ""

    @Expose(serialize = true, deserialize = true)
    @SerializedName("campaign_metadata")
    @Ignore
    var campaignMetadata: BaseCampaignChannel? = BaseCampaignChannel()
}
