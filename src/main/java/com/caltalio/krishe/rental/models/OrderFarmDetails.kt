/*
 * Serializable farm record filled by Gson from snake_case keys such as farm_name; every field is
 * nullable and stays null when its key is missing from the JSON.
 */
package com.caltalio.krishe.rental.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class OrderFarmDetails : Serializable {
    @SerializedName("farm_name")
    var farmName: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("village")
    var village: String? = null

    @SerializedName("taluka")
    var taluka: String? = null

    @SerializedName("district")
    var district: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("nearest_village")
    var nearestVillage: String? = null

    /**
     * Held as a Float, unlike the Double latitude and longitude below, so it keeps less precision.
     */
    @SerializedName("distance_from_nearest_village")
    var distanceFromNearestVillage: Float? = null

    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null

    /**
     * Also a Float, with no unit field stored alongside it in this class.
     */
    @SerializedName("area")
    var area: Float? = null

    @SerializedName("crops")
    var crops: List<String>? = null

}
