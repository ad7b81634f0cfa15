package com.caltalio.krishe.rental.models

import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import com.google.firebase.database.DataSnapshot

import database.DbProperty

import json.JsonName

import app.remote2.AppConstants

/**
 * Campaign record read both from the database and from JSON; field names map to the snake_case
 * keys in the annotations.
 */
class Campaign {

    @DbProperty("campaign_id")
    @JsonName("campaign_id")
    var campaignId: String = ""

    @DbProperty("screen")
    @JsonName("screen")
    var screen: String = ""

    @DbProperty("type")
    @JsonName("type")
    var type: String = ""

    @DbProperty("title")
    @JsonName("title")
    var title: String = ""

    @DbProperty("sub_title")
    @JsonName("sub_title")
    var subTitle: String = ""

    @DbProperty("image_url")
    @JsonName("image_url")
    var imageUrl: String = ""

    @DbProperty("click_url")
    @JsonName("click_url")
    var clickUrl: String = ""

    @DbProperty("cta")
    @JsonName("cta")
    var cta : List<Cta> ?= null

    @DbProperty("campaign_type")
    @JsonName("campaign_type")
    var campaignType: String = ""

    @DbProperty("visible")
    @JsonName("visible")
    var visible: Boolean = false
        get() {
            if (field){
                // Needs user preferences and a stored counter to exist, or the getter throws.
                val counter = AppConstants.getCampaignCounter(
                    campaignId, RentalHomeActivity.getUserPreferences()!!
                )!!
                if (startViewCount != 0 && endViewCount != 0
                    && (counter < startViewCount || counter > endViewCount)
                    ) return false
            }

            return field
        }

    @DbProperty("start_view_count")
    @JsonName("start_view_count")
    var startViewCount: Int = 0

    @DbProperty("end_view_count")
    @JsonName("end_view_count")
    var endViewCount: Int = 0

    @DbProperty("delay")
    @JsonName("delay")
    var delay: Int = 1

    companion object {
        @JvmStatic
        fun getCampaignList(dataSnapshot: DataSnapshot) : List<Campaign> {
            val campaignList = mutableListOf<Campaign>()
            for (dt in dataSnapshot.children) {
                val campaign = dt.getValue(Campaign::class.java)!!
                campaignList.add(campaign)
            }
            return campaignList
        }
    }
}
