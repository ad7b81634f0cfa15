package com.caltalio.krishe.rental.DBModels

import io.realm.RealmObject

/**
 * One fuel event of a tractor's week (category "refuel", "theft", ...), with its time stamp and
 * display text.
 */
open class FuelNotifications : RealmObject() {
    var category: String = ""
    var timestamp: String = ""
    var notificationText: String = ""
}
