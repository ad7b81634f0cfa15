/*
 * Realm object holding ids and latitude and longitude lists of Coordinate wrappers. cascadeDelete
 * removes every coordinate object first, then this object.
 */
package com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed

import com.caltalio.krishe.rental.DBModels.Patches_V3.Coordinate

import io.realm.RealmList
import io.realm.RealmObject

open class PointsOnMap: RealmObject() {
    var id:RealmList<Int>? = null
    var lat: RealmList<Coordinate>? = null
    var lon: RealmList<Coordinate>? = null

    fun cascadeDelete() {
        // This deletes the referenced Coordinate objects from Realm, not just the links in the
        // list.
        lat?.deleteAllFromRealm()
        lon?.deleteAllFromRealm()
        deleteFromRealm()
    }
}
