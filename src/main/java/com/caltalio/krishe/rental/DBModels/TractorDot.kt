/*
 * Per-device Realm record of the dates that have patches and of the last API call.
 */
package com.caltalio.krishe.rental.DBModels

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TractorDot : RealmObject() {

    /**
     * As the primary key, this allows at most one record per device id.
     */
    @PrimaryKey
    var device_fk_id: Int = 0

    var datesWithPatches: RealmList<String>? = null

    var lastApiCall: String? = null

    var isApiCallFor60Days = false
}
