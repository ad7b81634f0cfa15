package com.caltalio.krishe.rental.DBModels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Alert settings of one tractor, keyed by its id, as the settings screen last saved them or the
 * server last sent them.
 */
open class AlertSettings : RealmObject() {
    @PrimaryKey var tractorId: Int = 0
    var unplug_alert: Boolean = true
    var overspeeding_alert: Boolean = true
    var geofence_alert: Boolean = true
    var curfew_alert: Boolean = true
}
