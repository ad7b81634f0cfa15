package app.repository

import timber.log.Timber
import com.caltalio.krishe.rental.DBModels.PatchOrderDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed.DayRouteDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.PatchSummary
import com.caltalio.krishe.rental.DBModels.TractorDot
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.google.android.gms.maps.model.LatLng
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.exceptions.RealmException
import org.json.JSONObject
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date

class DaySummaryRepository(private val realm: Realm?) {
    /**
     * An empty companion object.
     */
    companion object DaySummaryDefaults
    //adds the orderDetails to the patch summary
    private fun writePatchDetails(
        dateId: String?, patchId: Int,
        patchOrderDetails: PatchOrderDetails?,
        success: BooleanArray,
        realm: Realm
    ) {
        try {
            // Only the first summary matching dateId is changed; if none exists nothing is written
            // and success stays true.
            val daySummary = realm.where(DaySummary::class.java).equalTo("dateId", dateId).findFirst()
            if (daySummary != null) {
                // Throws NullPointerException if the summary has no patch list, and that is not
                // caught as a RealmException.
                for (ps in daySummary.patches!!) {
                    if (ps.id == patchId) {
                        // A null patchOrderDetails clears actions and colors on the matching
                        // patch.
                        ps.actions = if (patchOrderDetails == null) null else patchOrderDetails.action
                        ps.colors = if (patchOrderDetails == null) null else patchOrderDetails.color
                        ps.plotOrderDetails = Gson().toJson(patchOrderDetails)
                        break
                    }
                }
                realm.insertOrUpdate(daySummary)
            }
        } catch (exception: RealmException) {
            // The caller's array carries the failure out of the transaction lambda, which cannot
            // return a value.
            success[0] = false
            exception.printStackTrace()
        }
    }

    //saves the patch tag to the realm instance
    private fun writePatchTag(dateId: String?, patchId: Int, tag: String?, success: BooleanArray, realm: Realm) {
        try {
            val daySummary = realm.where(DaySummary::class.java).equalTo("dateId", dateId).findFirst()
            if (daySummary != null) {
                for (ps in daySummary.patches!!) {
                    if (ps.id == patchId) {
                        ps.patch_tag = tag
                        break
                    }
                }
                realm.insertOrUpdate(daySummary)
            }
        } catch (exception: RealmException) {
            success[0] = false
            exception.printStackTrace()
        }
    }

    //updates the tractor dot for the machine
    private fun writeTractorDot(
        deviceId: Int,
        lastApiCall: String?,
        apicall_for_60_days: Boolean,
        datesWithPatches: RealmList<String>?,
        realm: Realm
    ) {
        val tractorDot = realm.where(TractorDot::class.java).equalTo("device_fk_id", deviceId).findFirst()
        // Nothing is written when no dot exists yet; ensureTractorDot creates the default one.
        if (tractorDot != null) {
            tractorDot.lastApiCall = lastApiCall
            tractorDot.isApiCallFor60Days = apicall_for_60_days
            tractorDot.datesWithPatches = datesWithPatches
            realm.insertOrUpdate(tractorDot)
        }
    }
    //creates a default tractor dot for the machine
    private fun resetTractorDot(deviceId: Int, realm: Realm) {
        // Creates the row keyed by deviceId with an empty last call, no 60-day flag and no dates.
        val tractorDot = realm.createObject(TractorDot::class.java, deviceId)
        tractorDot.isApiCallFor60Days = false
        tractorDot.lastApiCall = ""
    tractorDot.datesWithPatches = null //set to null

    }

    //param: strict: IF true, delete route details strictly before that date, otherwise those on or before it
    //deletes the route details with the given date for the device
    private fun deleteRouteDetailsForDate(strict: Boolean, deviceId: Int, date: Date, realm: Realm) {
        // strict selects the rows with the s comparison on the date, otherwise the h comparison;
        // both are limited to the device.
        val routeDetails: RealmResults<DayRouteDetails> = if (strict!!) {
            realm.where(DayRouteDetails::class.java).equalTo("device_fk_id", deviceId)
                .lessThan("date", date).findAll()
        } else {
            realm.where(DayRouteDetails::class.java).equalTo("device_fk_id", deviceId)
                .lessThanOrEqualTo("date", date).findAll()
        }
        if (routeDetails != null && routeDetails.size > 0) {
            for (DayRouteDetails in routeDetails) {
                // cascadeDelete is used so the rows linked to each route detail are removed with
                // it.
                DayRouteDetails.cascadeDelete()
            }
        }
    }

    //param: strict: IF true, delete summaries strictly before that date, otherwise those on or before it
    //deletes the day summaries for the given date for the deviceId

    private fun deleteSummariesForDate(strict: Boolean, deviceId: Int, date: Date, realm: Realm) {
        val summaries: RealmResults<DaySummary> = if (strict!!) {
            realm.where(DaySummary::class.java).equalTo("device_fk_id", deviceId).lessThan("date", date)
                .findAll()
        } else {
            realm.where(DaySummary::class.java).equalTo("device_fk_id", deviceId).lessThanOrEqualTo("date", date)
                .findAll()
        }
        if (summaries != null && summaries.size > 0) {
            for (daySummary in summaries) {
                daySummary.cascadeDelete()
            }
        }
    }

    //sets the details flag on the day summary
    private fun writeDetailsFlag(dateId: String?, flag: Int, realm: Realm) {
        // Read through the repository's own realm, not the transaction's; nothing is written if
        // no summary exists for dateId.
        val daySummary = getDaySummary(dateId)
        if (daySummary != null) {
            daySummary.details_flag = flag
            realm.insertOrUpdate(daySummary)
        }
    }

    private fun applyComputationDecrement(dateId: String?, realm: Realm) {
        val routeDetails = getRouteDetails(dateId)
        if (routeDetails != null) {
            // The id simply goes down by one with no lower bound, e.g. 0 becomes -1.
            routeDetails.computationId = routeDetails.computationId - 1
            realm.insertOrUpdate(routeDetails)
        }
    }

    //helper method to set the patch tag to the day summary
    fun setPatchTag(dateId: String?, patchId: Int, tag: String?): Boolean {
        val success = booleanArrayOf(true)
        // success[0] is read only after b1 returns, so a failure set inside the transaction is
        // reported.
        realm!!.executeTransaction { realm -> writePatchTag(dateId, patchId, tag, success, realm) }
        return success[0]
    }

    //helper method to set the tractor dot for the api call for that device
    fun setTractorDot(deviceId: Int, lastApiCall: String?, apicall_for_60_days: Boolean, datesWithPatches: RealmList<String>?) {
        realm!!.executeTransaction { realm ->
            writeTractorDot(
                deviceId,
                lastApiCall,
                apicall_for_60_days,
                datesWithPatches,
                realm
            )
        }
    }

    //close the day summary repository
    fun close() {
        if (realm != null && !realm.isClosed) {
            realm.close()
        }
    }

    //makes sure that a particular device contains a default tractor dot if not present
    fun ensureTractorDot(deviceId :Int) {
        //makes sure tha the tractor dot already exists in the realm instance, if not present, initialize first
        //get the tractor dot
        val tractorDot =
            realm!!.where(TractorDot::class.java).equalTo("device_fk_id", deviceId).findFirst()

        //if tractor dot is null, add a default tractor dot
        if (tractorDot == null) {

            //make a transaction
            realm.executeTransaction { realm ->
                this.resetTractorDot(
                    deviceId,
                    realm
                )
            }
        }
    }

    //method for deleting the route details
    fun deleteRouteDetails(date: Date, deviceId:Int, strict:Boolean) {
        realm!!.executeTransaction { realm ->
            deleteRouteDetailsForDate(
                strict,
                deviceId,
                date,
                realm
            )
        }
    }

    //method for deleting the day summaries
    fun deleteSummaries(date: Date, deviceId: Int, strict:Boolean) {
        realm!!.executeTransaction { realm ->
            deleteSummariesForDate(
                strict,
                deviceId,
                date,
                realm
            )
        }
    }

    //get the day route details
    fun getRouteDetails(dateId: String?): DayRouteDetails? {
        return realm!!.where(DayRouteDetails::class.java).equalTo("dateId", dateId).findFirst()
    }

    //get the day summary
    fun getDaySummary(dateId: String?): DaySummary? {
        return realm!!.where(DaySummary::class.java).equalTo("dateId", dateId).findFirst()
    }

    //get the centroid of the first patch of a day summary if present
    fun getCentroid(): LatLng? {
        // Takes the first day summary regardless of device or date.
        val daySummary = realm!!.where(DaySummary::class.java).findFirst()
        var centroid: LatLng? = null
        // Returns null when no summary exists or it has no patches.
        if (daySummary != null && daySummary.patches != null && daySummary.patches!!.size > 0) {
            centroid = LatLng(
                daySummary.patches!![0].centroid_lat,
                daySummary.patches!![0].centroid_lon
            )
        }
        return centroid
    }

    //get the tractor dot for this device
    fun getTractorDot(deviceId: Int): TractorDot? {
        return realm!!.where(TractorDot::class.java)
            .equalTo("device_fk_id", deviceId).findFirst()
    }

    //method for decrementing the computation Id for a particular date
    fun decrementComputationId(dateId: String?) {
        realm!!.executeTransaction { realm -> applyComputationDecrement(dateId, realm) }
    }

    //method for updating day route details
    fun updateDayRoutes(date: Calendar, jsonObject: JSONObject, deviceId: Int) {
        Timber.d("UPDATING DAY ROUTE DETAILS")
        UtilityFunctions.saveDayRouteDetails(jsonObject, date, deviceId)
    }

    //update the patch tags or the day summary
    fun updatePatchTagsOrSummary(date: Calendar, jsonObject: JSONObject) {
        // A payload without computation_id is treated as a patch tag update, otherwise as a full
        // day summary.
        if (!jsonObject.has("computation_id")) {
            Timber.d("UPDATING PATCH TAGS")
            UtilityFunctions.updateDayPatches(jsonObject, date)
        } else {
            Timber.d("UPDATING DAY SUMMARY")
            UtilityFunctions.saveDaySummary(jsonObject, date)

        }
    }

    /**
     * Updates the detail flag id for a particular date id
     * @param dateId: the given date id to be updated
     * @param flag: the new detail flag
     */
    fun setDetailsFlag(dateId: String?, flag: Int) {
        realm!!.executeTransaction { realm -> writeDetailsFlag(dateId, flag, realm) }
    }

    /**
     * Sets the patch order details for a detailed patch summary
     * @param dateId :the date id for this particular summary
     * @param patchId : the patch Id with which to update the details
     * @param patchOrderDetails : the patch order details to set for that patch
     * @return true if success, false if fails
     */
    fun setPatchOrderDetails(dateId: String?, patchId: Int, patchOrderDetails: PatchOrderDetails?): Boolean {
        val success = booleanArrayOf(true)
        // Returns false only when a RealmException happened; a missing summary or patch still
        // returns true.
        realm!!.executeTransaction { realm -> writePatchDetails(dateId, patchId, patchOrderDetails, success, realm) }
        return success[0]
    }
}
