/*
 * Stores and reads one ServicingInfo record per tractorId in the Realm passed to the constructor.
 * Every method except close dereferences that Realm with !!, so they expect it to be non-null.
 * Reads look the record up and fall back to AppConstants defaults or empty values when none
 * exists. Updates first return if the Realm is closed, then change the managed record inside a
 * transaction. Only updateServicingFromJson creates a record; the other updates do nothing until
 * one exists.
 */
package app.repository

import app.remote2.AppConstants
import com.caltalio.krishe.rental.DBModels.ServicingInfo
import io.realm.Realm
import io.realm.RealmList
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

/**
 * Repository for ServicingInfo operations.
 * Encapsulates all Realm queries related to tractor servicing data.
 */
class ServicingRepository(private val realm: Realm?) {

    /**
     * Close the Realm instance safely
     */
    fun close() {
        // Checking isClosed means a second call to close does nothing instead of closing an
        // already closed Realm.
        if (realm != null && !realm.isClosed) {
            realm.close()
        }
    }

    /**
     * Check if ServicingInfo exists for the given tractor
     */
    fun hasServicingInfo(tractorId: Int): Boolean {
        return realm!!.where(ServicingInfo::class.java).equalTo("tractorId", tractorId).findFirst() != null
    }

    /**
     * Get servicing history dates for a tractor
     */
    fun getServicingHistory(tractorId: Int): ArrayList<String> {
        val dbServicingInfo = realm!!.where(ServicingInfo::class.java).equalTo("tractorId", tractorId).findFirst()
        return if (dbServicingInfo != null) {
            // Copies the stored dates into a new ArrayList, so changes the caller makes to the
            // list do not touch the stored RealmList.
            ArrayList<String>(dbServicingInfo.servicingDates)
        } else {
            ArrayList<String>()
        }
    }

    /**
     * Get hours remaining to service
     */
    fun getHoursToService(tractorId: Int): Int {
        // With no record for the tractor, this and getServiceCycle both fall back to the same
        // AppConstants.defaultServiceHours value.
        return realm!!.where(ServicingInfo::class.java).equalTo("tractorId", tractorId).findFirst()?.hoursToService
            ?: AppConstants.defaultServiceHours
    }

    /**
     * Get service cycle hours
     */
    fun getServiceCycle(tractorId: Int): Int {
        return realm!!.where(ServicingInfo::class.java).equalTo("tractorId", tractorId).findFirst()?.serviceCycle
            ?: AppConstants.defaultServiceHours
    }

    /**
     * Check if servicing is due
     */
    fun isServicingDue(tractorId: Int): Boolean {
        // A tractor with no record is reported as not due.
        return realm!!.where(ServicingInfo::class.java).equalTo("tractorId", tractorId).findFirst()?.isServicingDue ?: false
    }

    /**
     * Update last service date
     */
    fun updateLastServiceDate(tractorId: Int, dateString: String?) {
        if (realm!!.isClosed) return
        val dbServicingInfo = realm.where(ServicingInfo::class.java).equalTo("tractorId", tractorId).findFirst()
        // A null date or one shorter than 10 characters is ignored, and the stored date stays
        // unchanged.
        if (dbServicingInfo != null && dateString != null && dateString.length >= 10) {
            // The lambda parameter shadows the outer realm but refers to the same instance running
            // the transaction.
            realm.executeTransaction { realm ->
                dbServicingInfo.dateOfLastService = dateString
                realm.insertOrUpdate(dbServicingInfo)
            }
        }
    }

    /**
     * Update servicing history from JSON array
     */
    fun updateServicingHistory(tractorId: Int, succJsnArray: JSONArray?) {
        if (realm!!.isClosed) return
        val dbServicingInfo = realm.where(ServicingInfo::class.java).equalTo("tractorId", tractorId).findFirst()
        if (dbServicingInfo != null) {
            if (succJsnArray != null) {
                val dates = RealmList<String>()
                // An entry that fails to parse is logged and skipped, so an array of three entries
                // with one bad entry stores two dates.
                for (i in 0 until succJsnArray.length()) {
                    try {
                        val jObj = succJsnArray.getJSONObject(i)
                        dates.add(jObj.getString("servicing_date"))
                    } catch (e: JSONException) {
                        Logger.logError(e, "JSON exception while filling history dates")
                        e.printStackTrace()
                    }
                }
                // The stored history is replaced, not appended to, so an empty array clears it.
                realm.executeTransaction { realm ->
                    dbServicingInfo.servicingDates = dates
                    realm.insertOrUpdate(dbServicingInfo)
                }
            } else {
                Logger.logMessage("Unable to update Servicing History JSON Array is null")
            }
        } else {
            Logger.logMessage("Servicing Info object null unbale to update the Servicing History")
        }
    }

    /**
     * Update servicing info from JSON object
     */
    fun updateServicingFromJson(tractorId: Int, succJsn: JSONObject?) {
        if (realm!!.isClosed) return

        val dbServicingInfo = realm.where(ServicingInfo::class.java).equalTo("tractorId", tractorId).findFirst()

        // When a record exists but succJsn is null, neither branch runs and nothing is written.
        if (dbServicingInfo != null && succJsn != null) {
            realm.executeTransaction { realm ->
                try {
                    dbServicingInfo.serviceCycle = succJsn.getInt("service_due_hours")
                    // Example: service_due_hours 250 and running_hours 180 give serviceCycle 250
                    // and hoursToService 70; running hours above the cycle give a negative value.
                    dbServicingInfo.hoursToService = (succJsn.getInt("service_due_hours")
                            - succJsn.getInt("running_hours"))
                    dbServicingInfo.dateOfLastService = succJsn.getString("last_servicing")
                    dbServicingInfo.deviceFkId = AppConstants.defaultSpanCount
                    dbServicingInfo.isServicingDue = succJsn.getBoolean("show_button")
                    realm.insertOrUpdate(dbServicingInfo)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
        } else if (succJsn != null) {
            realm.executeTransaction { realm ->
                val serviceInfoDeadU = realm.createObject(ServicingInfo::class.java, tractorId)
                try {
                    serviceInfoDeadU.serviceCycle = succJsn.getInt("service_due_hours")
                    serviceInfoDeadU.hoursToService = (succJsn.getInt("service_due_hours")
                            - succJsn.getInt("running_hours"))
                    serviceInfoDeadU.dateOfLastService = succJsn.getString("last_servicing")
                    serviceInfoDeadU.deviceFkId = AppConstants.defaultSpanCount
                    serviceInfoDeadU.isServicingDue = succJsn.getBoolean("show_button")
                    realm.insertOrUpdate(serviceInfoDeadU)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Update hours to service
     */
    fun updateHoursToService(tractorId: Int, hoursRemaining: Int) {
        if (realm!!.isClosed) return
        val dbServicingInfo = realm.where(ServicingInfo::class.java).equalTo("tractorId", tractorId).findFirst()
        if (dbServicingInfo != null) {
            // With no existing record the new hours value is dropped; nothing is created.
            realm.executeTransaction { realm ->
                dbServicingInfo.hoursToService = hoursRemaining
                realm.insertOrUpdate(dbServicingInfo)
            }
        }
    }
}
