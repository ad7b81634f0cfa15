/*
 * Realm record of one user's latitude and longitude sample, keyed on time.
 */
package com.caltalio.krishe.rental.DBModels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LocationTrackerModel: RealmObject() {
    @PrimaryKey var time: Long = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var userId: Int = 0

}
