package com.caltalio.krishe.rental.DBModels

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One servicing record per tractor, keyed on tractorId; saving again for the same tractor replaces
 * the record.
 */
open class ServicingInfo: RealmObject() {

    var deviceFkId: Int = 0
    @PrimaryKey var tractorId: Int = 0
    var hoursToService: Int = 0
    var serviceCycle: Int = 0
    var dateOfLastService: String? = null
    var isServicingDue : Boolean = false
    /**
     * Nullable, so an unset list differs from an empty one.
     */
    var servicingDates: RealmList<String>? = null
}
