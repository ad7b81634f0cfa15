/*
 * Serializable bundle of numeric measures, a centroid position, click flags and order strings,
 * with an optional PatchOrderDetails.
 */
package com.caltalio.krishe.rental.models

import com.caltalio.krishe.rental.DBModels.PatchOrderDetails
import java.io.Serializable

class MarkerInformation : Serializable {
    var area = 0.0
    var fuel = 0.0
    var duration: Long = 0
    var radius = 0.0
    /**
     * The getter turns a stored null into an empty string, so reads never return null although the
     * type is nullable; after tag = "A" then tag = null, it still reads "A".
     */
    var tag: String? = null
        get() = if (field == null) "" else field
        set(value) {
            // null keeps the current tag
            if (value != null) {
                field = value
            }
        }
    var tagAvailable: Boolean? = null
    var id = 0
    var markerUrl: String? = null
    var markerName: String? = null
    var centroidLat = 0.0
    var centroidLon = 0.0
    var isFarmViewClick = false
    var isEditClick = false
    var actions: String? = null
    var colors: String? = null
    var order_ids: String? = null
    var patchStartTs: String? = null
    var patchEndTs: String? = null
    var plotOrderDetails: PatchOrderDetails? = null
    var farmProcessing = false

    constructor() {}
    /**
     * Sets only the five numeric values; tag, flags and strings keep their defaults.
     */
    constructor(area: Double, duration: Long, id: Int, fuel: Double, radius: Double) {
        this.area = area
        this.duration = duration
        this.id = id
        this.fuel = fuel
        this.radius = radius
    }
}
