/*
 * One call-to-action of a campaign, read from Firebase or Gson using the same snake_case keys.
 * String fields default to empty and metaData to null when the source omits them.
 */
package com.caltalio.krishe.rental.models

import com.google.firebase.database.PropertyName

import com.google.gson.annotations.SerializedName

class Cta {
    @PropertyName("text")
    @SerializedName("text")
    var text : String = ""

    @PropertyName("click_url")
    @SerializedName("click_url")
    var clickUrl : String = ""

    @PropertyName("type")
    @SerializedName("type")
    var type : String = ""

    @PropertyName("view_type")
    @SerializedName("view_type")
    var viewType : String = ""

    @PropertyName("analytics_event")
    @SerializedName("analytics_event")
    var analyticsEvent : String = ""

    /**
     * Null unless the source includes a dl_metadata object.
     */
    @PropertyName("dl_metadata")
    @SerializedName("dl_metadata")
    var metaData: DlMetaData? = null
}
