/*
 * Realm record of one device's route data for a date, with three point sets plus status and
 * timestamp lists. cascadeDelete removes the commutes and patches point sets before removing the
 * record itself.
 */
package com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed

import io.realm.RealmList
import io.realm.RealmObject

import java.util.Date

open class DayRouteDetails : RealmObject() {
    var completeRawTrips: PointsOnMap? = null
    var patches: PointsOnMap? = null
    var commutes: PointsOnMap? = null

    var status: RealmList<Int>? = null
    var timeStamp: RealmList<Long>? = null

    var dateId: String? = null
    var computationId: Int = 0

    var device_fk_id:Int = 0

    var date: Date? = null

    fun cascadeDelete() {
        commutes?.cascadeDelete()
        patches?.cascadeDelete()
        // This runs last because the children are reached through this object's fields, and a
        // deleted Realm object's fields can no longer be read.
        deleteFromRealm()
    }
}
