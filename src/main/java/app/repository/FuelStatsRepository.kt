/*
 * Stores and reads weekly fuel statistics for each device in a Realm that the caller supplies.
 * saveStats looks up the existing WeeklyFuelStats row first. Inside one transaction, updateStats
 * then either creates a row keyed by the device id or overwrites the existing one, copying five
 * numeric totals from the JSON and rebuilding the notification list from the refuel, theft and
 * lowfuel arrays through the companion parser. Reads go through getStats, hasStats and
 * getNotifications, and close releases the Realm.
 */
package app.repository

import timber.log.Timber
import com.caltalio.krishe.rental.DBModels.FuelNotifications
import com.caltalio.krishe.rental.DBModels.WeeklyFuelStats
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FuelStatsRepository(private val realm:Realm?) {
    fun getNotifications(deviceId:Int):ArrayList<FuelNotifications>{
        // Callers must check hasStats first, because the !! throws NullPointerException when the
        // device has no stored row or its notification list is null.
        val weeklyFuelStats = getStats(deviceId)!!
        // The sorted Realm results are copied into a plain ArrayList in descending order of the
        // timestamp field, which holds the strings taken from the JSON arrays.
        return ArrayList(weeklyFuelStats.fuelNotifications!!.sort("timestamp", Sort.DESCENDING))
    }

    //gets the weekly fuel stats for the device
    fun getStats(deviceId:Int):WeeklyFuelStats? {
        return realm!!.where(WeeklyFuelStats::class.java).equalTo("device_fk_id", deviceId).findFirst()
    }

    //checks to see if fuel stats were computed already for this device
    fun hasStats(deviceId:Int):Boolean {
        val weeklyFuelStats =
            realm!!.where(WeeklyFuelStats::class.java).equalTo("device_fk_id", deviceId).findFirst()
        return weeklyFuelStats != null
    }

    //saves fuel stats weekly
    fun saveStats(
       deviceId:Int, jsonObject:JSONObject
    ) {
        // This lookup runs before the transaction opens. Its result, which may be null, decides in
        // updateStats whether a new row is created or the existing one is overwritten.
        val weeklyFuelStats = getStats(deviceId)
        // A JSONException from updateStats cancels the transaction and is already logged there,
        // so the stored stats stay as they were.
        try {
            realm!!.executeTransaction { realm ->
                updateStats(
                    weeklyFuelStats,
                    deviceId,
                    jsonObject, realm
                )
            }
        } catch (e: JSONException) {
        }
    }


    //method for writing weekly fuel stats to the data base
    private fun updateStats(weeklyFuelStats:WeeklyFuelStats?, deviceId:Int, jsonObject:JSONObject, realm: Realm) {
        // Any missing or mistyped key throws JSONException, which is logged here and rethrown so
        // the transaction is cancelled and assignments already made are discarded.
        try {
            if (weeklyFuelStats == null) {
                // createObject uses deviceId as the primary key value, and this branch runs only
                // when getStats found no row for that device.
                val newFuelStats : WeeklyFuelStats =
                    realm.createObject(WeeklyFuelStats::class.java, deviceId)

                // set the basic variables
                newFuelStats.acres = jsonObject.getDouble("area")
                newFuelStats.kms = jsonObject.getDouble("distance")
                newFuelStats.total_fuel = jsonObject.getDouble("total_fuel")
                newFuelStats.job_fuel = jsonObject.getDouble("patch_fuel")
                newFuelStats.transport_fuel = jsonObject.getDouble("commute_fuel")
                // loop the fuel notifications array
                var notifications : RealmList<FuelNotifications> = RealmList<FuelNotifications>()
                // The three arrays are appended to one list in refuel, theft, lowfuel order. For
                // example, one refuel and two lowfuel timestamps give three entries with the
                // categories refuel, lowfuel, lowfuel.
                var refuel_array : JSONArray = jsonObject.getJSONArray("refuel")
                notifications =
                    parseNotifications(refuel_array, "refuel", notifications, realm)
                var theft_array : JSONArray = jsonObject.getJSONArray("theft")
                notifications =
                    parseNotifications(theft_array, "theft", notifications, realm)
                var lowfuel_array : JSONArray = jsonObject.getJSONArray("lowfuel")
                notifications =
                    parseNotifications(lowfuel_array, "lowfuel", notifications, realm)


                // append the notifications to the model and the notifications to the database
                newFuelStats.fuelNotifications = notifications
                realm.insert(newFuelStats)
            } else {
                // The same five totals as in the create branch are overwritten in place. The
                // object is managed, so these assignments are valid only inside this transaction.
                weeklyFuelStats.acres = jsonObject.getDouble("area")
                weeklyFuelStats.kms = jsonObject.getDouble("distance")
                weeklyFuelStats.total_fuel = jsonObject.getDouble("total_fuel")
                weeklyFuelStats.job_fuel = jsonObject.getDouble("patch_fuel")
                weeklyFuelStats.transport_fuel = jsonObject.getDouble("commute_fuel")
                // A fresh list replaces the old one as a whole, so this row's list does not keep
                // notifications from earlier saves.
                var notifications : RealmList<FuelNotifications> = RealmList<FuelNotifications>()
                var refuel_array : JSONArray = jsonObject.getJSONArray("refuel")
                notifications =
                    parseNotifications(refuel_array, "refuel", notifications, realm)
                var theft_array : JSONArray = jsonObject.getJSONArray("theft")
                notifications =
                    parseNotifications(theft_array, "theft", notifications, realm)
                var lowfuel_array : JSONArray = jsonObject.getJSONArray("lowfuel")
                notifications =
                    parseNotifications(lowfuel_array, "lowfuel", notifications, realm)


                // append the notifications to the model and the notifications to the database
                weeklyFuelStats.fuelNotifications = notifications
                realm.insertOrUpdate(weeklyFuelStats)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Timber.e(e, " JSON Exception while parsing fuel stats")
            throw e
        }
    }

    /**
     * Closes the Realm unless it is null or already closed; objects read through getStats are no
     * longer usable afterwards.
     */
    fun close() {
        if (realm != null && !realm.isClosed) {
            realm.close()
        }
    }

    companion object FuelStatsParser {
        /**
         * Turns each string in the array into a FuelNotifications tagged with the category, copies
         * it into Realm and appends it to the list passed in, which is then returned. An empty
         * array leaves the list unchanged.
         */
        private fun parseNotifications(arr_notifications: JSONArray, category:String, notifications : RealmList<FuelNotifications>, realm: Realm):RealmList<FuelNotifications> {
            for (k in 0 until arr_notifications.length()) {
                val timestamp = arr_notifications.getString(k)
                Timber.d("Timestamp from fuel history %s", timestamp)

                val fuelNotifications : FuelNotifications = buildNotification(category, timestamp)

                if (fuelNotifications != null) {
                    Timber.d("Added Fuel notiifcation to list")
                    // copyToRealm stores a managed copy, so it must run inside the transaction
                    // opened by saveStats.
                    notifications.add(realm.copyToRealm(fuelNotifications))
                } else {
                    Timber.d(" Fuel notififcation is null")
                }
            }
            return notifications
        }

        private fun buildNotification(category: String, timestamp: String): FuelNotifications {
            var fuelNotifications = FuelNotifications()
            fuelNotifications.category = category
            fuelNotifications.timestamp = timestamp
            fuelNotifications.notificationText = notificationTextFor(category)
            return fuelNotifications
        }

        private fun notificationTextFor(category: String): String {
            // Only the three categories parsed above are mapped; any other category gets empty
            // text.
            return when (category) {
                "refuel" -> "REFUEL"
                "theft" -> "THEFT"
                "lowfuel" -> "LOWFUEL"
                else -> ""
            }
        }
    }
}
