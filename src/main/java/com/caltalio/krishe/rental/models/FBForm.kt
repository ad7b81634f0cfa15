/*
 * Holds nullable links, display flags and an onboarding flag, mapped to JSON by Gson, and prints
 * itself as that same JSON through toString.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class FBForm {
    @SerializedName("click_url")
    var clickUrl: String? = null

    @SerializedName("icon_url")
    var iconUrl: String? = null
    /**
     * Fields without SerializedName, such as these, use their own Kotlin names as JSON keys.
     */
    var icon: Boolean? = null
    var bn_image: String? = null
    var bn_show: Boolean? = null
    var bn_click_url: String? = null
    var force: Boolean? = null

    @SerializedName("upi_url")
    var upiUrl: String? = null

    @SerializedName("burdwan")
    var isBurdwanOnboarded: Boolean? = null

    constructor() {}
    /**
     * Leaves the bn_ fields null; only the six listed values are set.
     */
    constructor(clickUrl: String?, iconUrl: String?, icon: Boolean?, force: Boolean?, upiUrl: String?, isBurdwanOnboarded: Boolean?) {
        this.clickUrl = clickUrl
        this.iconUrl = iconUrl
        this.icon = icon
        this.force = force
        this.upiUrl = upiUrl
        this.isBurdwanOnboarded = isBurdwanOnboarded
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }


}
