/*
 * Groups four alert-kind codes as Long compile-time constants.
 */
package com.caltalio.krishe.rental.features.security.data.local.entities

object AlertType {
    const val TYPE_DEVICE_UNPLUGGED = 1L
    const val TYPE_OVERSPEEDING = 2L
    const val TYPE_GEOFENCE = 3L
    const val TYPE_CURFEW = 4L
}
