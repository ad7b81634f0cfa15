package com.caltalio.krishe.rental.DBModels

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm model classes must be open so Realm can subclass them.
 */
open class TractorDot : RealmObject() {

    var device_fk_id: Int = 0

    var datesWithPatches: RealmList<String>? = null

    var lastApiCall: String? = null

    var isApiCallFor60Days = false
}
