/*
 * Serializable farmer record filled by Gson from snake_case keys; all fields are nullable and stay
 * null when their key is absent.
 */
package com.caltalio.krishe.rental.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class OrderFarmerDetails : Serializable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("village")
    var village: String? = null

    @SerializedName("taluka")
    var taluka: String? = null

    @SerializedName("district")
    var district: String? = null

    @SerializedName("state")
    var state: String? = null

    /**
     * Numeric area as a Float, with its units kept separately as text in areaUnits.
     */
    @SerializedName("farm_area")
    var farmArea: Float? = null

    @SerializedName("area_units")
    var areaUnits: String? = null

    @SerializedName("key_crop_1")
    var keyCrop1: String? = null

    @SerializedName("farmer_type")
    var farmerType: String? = null

}
