/*
 * Holds one campaign entry, which can be read from Firebase Realtime Database (PropertyName,
 * getValue) or from Gson (SerializedName) using the same snake_case keys. Every field has a
 * default, so a missing key yields an empty, zero or null value. The visible getter combines the
 * stored flag with a per-campaign view counter from the user's preferences, so a campaign shows
 * only inside its view window. getCampaignList builds one Campaign for each child of a snapshot,
 * in snapshot order.
 */
package com.caltalio.krishe.rental.models

import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import com.google.firebase.database.DataSnapshot

import com.google.firebase.database.PropertyName

import com.google.gson.annotations.SerializedName

import app.remote2.AppConstants

class Campaign {

    @PropertyName("campaign_id")
    @SerializedName("campaign_id")
    var campaignId: String = ""

    @PropertyName("screen")
    @SerializedName("screen")
    var screen: String = ""

    @PropertyName("type")
    @SerializedName("type")
    var type: String = ""

    @PropertyName("title")
    @SerializedName("title")
    var title: String = ""

    @PropertyName("sub_title")
    @SerializedName("sub_title")
    var subTitle: String = ""

    @PropertyName("image_url")
    @SerializedName("image_url")
    var imageUrl: String = ""

    @PropertyName("click_url")
    @SerializedName("click_url")
    var clickUrl: String = ""

    @PropertyName("cta")
    @SerializedName("cta")
    var cta : List<Cta> ?= null

    @PropertyName("campaign_type")
    @SerializedName("campaign_type")
    var campaignType: String = ""

    @PropertyName("visible")
    @SerializedName("visible")
    var visible: Boolean = false
        get() {
            // Example: with start 2 and end 5, a counter of 1 or 6 hides the campaign and a
            // counter of 3 shows it. If either bound is 0 the window is ignored. Both the
            // preferences and the counter must be non-null, or the !! throws.
            if (field){
                val counter = AppConstants.getCampaignCounter(
                    campaignId, RentalHomeActivity.getUserPreferences()!!
                )!!
                if (startViewCount != 0 && endViewCount != 0
                    && (counter < startViewCount || counter > endViewCount)
                    ) return false
            }

            return field
        }

    /**
     * Lower bound of the inclusive view window; 0 switches the window off.
     */
    @PropertyName("start_view_count")
    @SerializedName("start_view_count")
    var startViewCount: Int = 0

    /**
     * Upper bound of the inclusive view window; 0 switches the window off.
     */
    @PropertyName("end_view_count")
    @SerializedName("end_view_count")
    var endViewCount: Int = 0

    @PropertyName("delay")
    @SerializedName("delay")
    var delay: Int = 1

    companion object {
        @JvmStatic
        fun getCampaignList(dataSnapshot: DataSnapshot) : List<Campaign> {
            val campaignList = mutableListOf<Campaign>()
            for (dt in dataSnapshot.children) {
                // Throws if a child cannot be turned into a Campaign and comes back null.
                val campaign = dt.getValue(Campaign::class.java)!!
                campaignList.add(campaign)
            }
            return campaignList
        }
    }
}
