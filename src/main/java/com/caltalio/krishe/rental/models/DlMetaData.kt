/*
 * Carries three strings mapped to the same snake_case keys for both Gson and Firebase, each
 * defaulting to an empty string rather than null.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName
import com.google.firebase.database.PropertyName

class DlMetaData {
    @SerializedName("action_key")
    @PropertyName("action_key")
    var actionKey: String = ""

    @SerializedName("crop")
    @PropertyName("crop")
    var crop: String = ""

    @SerializedName("type")
    @PropertyName("type")
    var type: String = ""
}
