/*
 * A Realm-persisted record holding an integer id and up to six nullable Coordinate links: start,
 * end, and p20 through p80.
 */
package com.caltalio.krishe.rental.DBModels.Patches_V3.Summary

import com.caltalio.krishe.rental.DBModels.Patches_V3.Coordinate
import io.realm.RealmObject

@Suppress("PropertyName")
open class CommuteSummary : RealmObject() {

    var id:Int = 0
    var  start: Coordinate?= null
    var end: Coordinate?= null
    var  p20: Coordinate?= null
    var  p40: Coordinate?= null
    var  p60: Coordinate?= null
    var  p80: Coordinate?= null

}
