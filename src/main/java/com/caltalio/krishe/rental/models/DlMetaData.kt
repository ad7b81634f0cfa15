package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName
import serialization.ApiField

/**
 * Every field defaults to an empty string, so a missing key reads as "" rather than null.
 */
class DlMetaData {
    @SerializedName("action_key")
    @ApiField("action_key")
    var actionKey: String = ""

    @SerializedName("crop")
    @ApiField("crop")
    var crop: String = ""

    @SerializedName("type")
    @ApiField("type")
    var type: String = ""
}
