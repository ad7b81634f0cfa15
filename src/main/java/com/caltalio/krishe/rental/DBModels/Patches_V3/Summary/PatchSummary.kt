/*
 * A Realm-persisted record for one patch, holding string timestamps, area, fuel, duration,
 * centroid position, tag and order data, colors and marker details.
 */
package com.caltalio.krishe.rental.DBModels.Patches_V3.Summary

import io.realm.RealmObject

@Suppress("PropertyName")
open class PatchSummary : RealmObject() {

    var id:Int = 0
    var  patchStartTs: String? = null
    var patchEndTs: String? = null
    var actions: String? = null
    var  area: Double = 0.0
    var fuel: Double = 0.0
    var duration: Long = 0
    var centroid_lat: Double = 0.0
    var  centroid_lon: Double = 0.0
    var patch_tag: String? = null
    var order_ids: String? = null
    var farmProcessing:Boolean = false
    var colors: String? = null

    var markerUrl: String? = null
    var markerName: String? = null
    var radius: Double = 0.0
    var tagAvailable:Boolean? = null
    var plotOrderDetails: String? = null

    /**
     * Runs on every construction, so order_ids and markerUrl start as empty strings, while the
     * other nullable String fields stay null until set.
     */
    init {
        order_ids=""
        markerUrl=""
    }

}
