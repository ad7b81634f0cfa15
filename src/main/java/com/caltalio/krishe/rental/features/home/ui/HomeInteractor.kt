/*
 * Declares the storage operations HomePresenter needs. These cover Realm-backed tractor dot and
 * day summary records reached through the repository, and per-tractor readings kept in shared
 * preferences.
 */
package com.caltalio.krishe.rental.features.home.ui

import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.DBModels.TractorDot
import io.realm.RealmList
import java.util.Calendar
import app.mvp.MvpModel
import org.json.JSONObject

interface HomeInteractor : MvpModel {
    fun getTractorDot(tractorId: Int): TractorDot?

    fun removeTrip(tractorId: Int)

    fun saveSpeed(tractorId: Int, speed: Double)

    fun saveStatus(tractorId: Int, status: String?)

    /**
     * The implementation passes the flag as the apicall_for_60_days argument of setTractorDot.
     */
    fun syncTrip(tractorId: Int, lastApiCall: String?, apiCallFor60Days: Boolean, datesWithPatches: RealmList<String>?)

    fun clearAll()

    fun saveFuel(tractorId: Int, fuel: Double)

    /**
     * The implementation requires both calendar and daySummary to be non-null despite the nullable
     * types.
     */
    fun saveDaySummary(calendar: Calendar?, daySummary: JSONObject?, tractorId: Int)

    fun saveLastSyncTime()

    fun saveLastSeen(tractorId: Int, lastSeen: String?)

    fun getDaySummary(dateId: String?): DaySummary?
}
