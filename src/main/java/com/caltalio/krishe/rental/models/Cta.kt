package com.caltalio.krishe.rental.models

import database.DbProperty

import json.JsonName

/**
 * Call-to-action entry of a campaign, mapped from database and JSON keys in snake_case.
 */
class Cta {
    @DbProperty("text")
    @JsonName("text")
    var text : String = ""

    @DbProperty("click_url")
    @JsonName("click_url")
    var clickUrl : String = ""

    @DbProperty("type")
    @JsonName("type")
    var type : String = ""

    @DbProperty("view_type")
    @JsonName("view_type")
    var viewType : String = ""

    @DbProperty("analytics_event")
    @JsonName("analytics_event")
    var analyticsEvent : String = ""

    /**
     * Optional metadata object read from the "dl_metadata" key.
     */
    @DbProperty("dl_metadata")
    @JsonName("dl_metadata")
    var metaData: DlMetaData? = null
}
