/*
 * Wraps a nullable Realm list of doubles so that coordinate lists can be nested inside other
 * lists.
 */
package com.caltalio.krishe.rental.DBModels.Patches_V3

import io.realm.RealmList
import io.realm.RealmObject

open class Coordinate: RealmObject(){
    var coordinate: RealmList<Double>? = null
}
