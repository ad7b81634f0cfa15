package com.caltalio.krishe.rental.DBModels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A notification the user deleted, kept by its backend id so a later sync doesn't bring it back.
 * Realm model classes must be open so Realm can subclass them.
 */
open class DeletedNotifs : RealmObject() {

    @PrimaryKey
    var id: String? = null

    var time_stamp: String = ""

    /** When the record was made; the splash drops records older than 10 days by it. */
    var date: Date? = Date()
}
