/*
 * A Realm-persisted summary of one day's work for a device, tying lists of PatchSummary and
 * CommuteSummary records to that day's fuel, time, area and distance figures.
 */
package com.caltalio.krishe.rental.DBModels.Patches_V3.Summary

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

@Suppress("PropertyName")
open class DaySummary: RealmObject() {
    var dateId: String? = null
    var date: Date? = null
    var device_fk_id: Int=0
    var computationId: Int=0
    var patches:RealmList<PatchSummary>? = null
    var commutes:RealmList<CommuteSummary>? = null
    var max_fuel: Double = 0.0
    var min_fuel: Double = 0.0
    var total_fuel_lit: Double = 0.0
    var total_fuel: Double = 0.0
    var job_time: Long = 0
    var idling_time: Long = 0
    var area: Double=0.0
    var haulage_time: Long = 0
    var distance: Double = 0.0
    var details_flag: Int = 0
    var highLightMarker: String? = null
    var highLightMarkerName: String? = null

    // Removes the linked patches and commutes before deleting this summary itself.
    fun cascadeDelete(){
        // This must run inside a Realm write transaction, because deleteAllFromRealm removes the
        // linked objects from the Realm itself; a null list is skipped through the safe call.
        patches?.deleteAllFromRealm()
        commutes?.deleteAllFromRealm()
        deleteFromRealm()
    }

}
