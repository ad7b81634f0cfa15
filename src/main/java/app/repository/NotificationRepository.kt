package app.repository

import app.remote2.AppConstants
import com.caltalio.krishe.rental.DBModels.DeletedNotifs
import com.caltalio.krishe.rental.DBModels.NotificationCenter
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

/**
 * Realm queries and writes for NotificationCenter and DeletedNotifs records.
 */
class NotificationRepository(notificationsRealm: Realm) {

    private val realm: Realm = notificationsRealm

    /** Results of the most recent [queryByDeviceAndCategory] or [queryByCategory] call. */
    private var results: RealmResults<NotificationCenter>? = null

    // ── Queries ───────────────────────────────────────────────────────────────

    /** Count notifications for a specific tractor and category. */
    fun countByDeviceAndCategory(tractorId: Int, category: String?): Int {
        // A one-element array lets the transaction lambda hand the count back to this method's
        // frame.
        val count = IntArray(1)
        realm.executeTransaction { r ->
            count[0] = r.where(NotificationCenter::class.java)
                .equalTo("tractorDeviceId", tractorId)
                .equalTo("category", category)
                .findAll().size
        }
        return count[0]
    }

    /** Count all notifications for a category, regardless of tractor. */
    fun countByCategory(category: String?): Int {
        val count = IntArray(1)
        realm.executeTransaction { r ->
            count[0] = r.where(NotificationCenter::class.java)
                .equalTo("category", category)
                .findAll().size
        }
        return count[0]
    }

    /**
     * Deletes every notification of the given category and returns the result of that delete.
     */
    fun hasCategory(category: String?): Boolean {
        // The matching set is queried outside the transaction, and only the removal runs inside
        // one, because Realm permits writes only within a transaction.
        val matches = realm.where(NotificationCenter::class.java).equalTo("category", category).findAll()
        val result = BooleanArray(1)
        realm.executeTransaction { result[0] = matches.deleteAllFromRealm() }
        return result[0]
    }

    /**
     * Writes a DeletedNotifs record for every notification of [category] that has none yet,
     * then deletes those notifications. Returns the result of that delete.
     */
    fun markCategoryDeleted(category: String?): Boolean {
        // Each notification gets its own transaction for its DeletedNotifs record. The final
        // removal runs in a separate transaction, so a failure partway leaves earlier records
        // written.
        val existing = realm.where(NotificationCenter::class.java)
            .equalTo("category", category)
            .findAll()
        for (notif in existing) {
            // A DeletedNotifs record is written only when none exists for this backendId yet, so
            // repeated calls never create a second record for the same id.
            if (realm.where(DeletedNotifs::class.java)
                    .equalTo("id", notif.backendId)
                    .findFirst() == null) {
                realm.executeTransaction {
                    val del = realm.createObject(DeletedNotifs::class.java, notif.backendId)
                    // A notification whose timeStamp is null throws here and stops the loop before
                    // anything is removed.
                    del.time_stamp = notif.timeStamp!!
                    realm.insert(del)
                }
            }
        }
        val result = BooleanArray(1)
        realm.executeTransaction { result[0] = existing.deleteAllFromRealm() }
        return result[0]
    }

    // ── Mutations ─────────────────────────────────────────────────────────────

    /**
     * Parse and persist a notification JSON object to Realm.
     * Skips if the notification was previously deleted (DeletedNotifs record exists).
     * Returns an already stored matching notification when the lookup finds one.
     * Returns the saved object, or null if it was skipped.
     */
    fun saveFromJson(json: JSONObject): NotificationCenter? {
        val out = arrayOfNulls<NotificationCenter>(1)
        realm.executeTransaction { r ->
            try {
                // A notification whose id already has a DeletedNotifs record is skipped, and null
                // is returned, so a server resend cannot bring back a notification the user
                // removed.
                val deleted = r.where(DeletedNotifs::class.java)
                    .equalTo("id", json.getString("id"))
                    .findFirst()

                if (deleted == null) {
                    // The offset-adjusted time is computed once. The duplicate lookup compares
                    // against it, and it is also the value that gets stored, so both see the same
                    // string.
                    val offsetAdjTime: String =
                        TimeUtils2.addOffsetToDateTime(json.getString("time_stamp"))!!

                    // A stored row counts as a match when the backendId equals the incoming id, or
                    // when the timeStamp, mapped category and title all match. The matched row is
                    // returned unchanged.
                    val exist = r.where(NotificationCenter::class.java)
                        .equalTo("backendId", json.getString("id"))
                        .or()
                        .equalTo("timeStamp", offsetAdjTime)
                        .equalTo("category", "${AppConstants.alertCategories.get(json.getString("category"))}")
                        .equalTo("title", json.getString("title"))
                        .findFirst()

                    if (exist == null) {
                        out[0] = r.createObject(NotificationCenter::class.java, json.getString("id"))
                        // The raw category is mapped through alertCategories and stored as a
                        // string. An unmapped key gives "null". The checks for "4" and "5" below
                        // compare against this mapped value.
                        out[0]?.category = "${AppConstants.alertCategories.get(json.getString("category"))}"
                        out[0]?.notifLat = json.getDouble("latitude")
                        out[0]?.notifLon = json.getDouble("longitude")
                        out[0]?.timeStamp = offsetAdjTime
                        out[0]?.notiHash = json.getString("hash")
                        out[0]?.tractorDeviceId = json.getInt("device_id")
                        out[0]?.title = json.getString("title")
                        out[0]?.message = json.getString("message")
                        out[0]?.timeInMilis = TimeUtils2.parseDateTimeMillis(offsetAdjTime)
                        // The media fields are read only when msg_type is present. If vid_link or
                        // img_link is missing, a JSONException ends the parse here.
                        if (out[0]?.category == "4" && json.has("msg_type")) {
                            out[0]?.messageType = json.getString("msg_type")
                            out[0]?.videoLink = json.getString("vid_link")
                            out[0]?.imageLink = json.getString("img_link")
                        }
                        if (out[0]?.category == "5" && json.has("order_data")) {
                            out[0]?.orderData = json.getString("order_data")
                        }
                    } else {
                        out[0] = exist
                    }
                }
            } catch (e: JSONException) {
                // A JSONException is caught inside the transaction. A partly filled new object is
                // removed before the transaction commits, and null is returned.
                e.printStackTrace()
                out[0]?.deleteFromRealm()
                out[0] = null
            }
        }
        return out[0]
    }

    /**
     * Hard-delete a single notification by object. Also writes a DeletedNotifs record
     * when none exists for it yet.
     */
    fun deleteNotif(notification: NotificationCenter?) {
        realm.executeTransaction { r ->
            Logger.log("Deleting %s", notification)
            // The DeletedNotifs record is written before the object is removed, because its id and
            // timeStamp can no longer be read once the object is gone.
            val del = r.where(DeletedNotifs::class.java).equalTo("id", notification!!.backendId).findFirst()
            if (del == null) {
                val deletedNotif = r.createObject(DeletedNotifs::class.java, notification.backendId)
                deletedNotif.time_stamp = notification.timeStamp!!
            }
            notification.deleteFromRealm()
        }
    }

    /**
     * Delete a notification by its backend ID. Silently does nothing if not found.
     * Also writes a DeletedNotifs record when none exists for it yet.
     */
    fun deleteNotifById(backendId: String?) {
        realm.executeTransaction { r ->
            val notification = r.where(NotificationCenter::class.java)
                .equalTo("backendId", backendId)
                .findFirst()
            if (notification != null) {
                Logger.log("Deleting %s", notification)
                val del = r.where(DeletedNotifs::class.java).equalTo("id", notification.backendId).findFirst()
                if (del == null) {
                    val deletedNotif = r.createObject(DeletedNotifs::class.java, notification.backendId)
                    deletedNotif.time_stamp = notification.timeStamp!!
                }
                notification.deleteFromRealm()
            }
        }
    }

    /**
     * Delete the DeletedNotifs records selected by comparing their date with [before].
     */
    fun deleteDeletedNotifsBefore(before: Date?) {
        realm.executeTransaction { r ->
            val delete = r.where(DeletedNotifs::class.java).lessThan("date", before).findAll()
            if (delete != null && delete.size > 0) {
                delete.deleteAllFromRealm()
            }
        }
    }

    // ── Query (returns live results) ──────────────────────────────────────────

    /**
     * Query notifications by category and tractor device, sorted newest-first.
     */
    fun queryByDeviceAndCategory(tractorId: Int, category: String?): RealmResults<NotificationCenter>? {
        // The shared results field is overwritten on every query. A caller still holding an
        // earlier result keeps its own reference, but this field points only at the latest query.
        realm.executeTransaction { r ->
            results = r.where(NotificationCenter::class.java)
                .equalTo("tractorDeviceId", tractorId)
                .equalTo("category", category)
                .sort("timeStamp", Sort.DESCENDING)
                .findAll()
        }
        return results
    }

    /**
     * Query notifications by category only (no device filter), sorted newest-first.
     */
    fun queryByCategory(category: String?): RealmResults<NotificationCenter>? {
        realm.executeTransaction { r ->
            results = r.where(NotificationCenter::class.java)
                .equalTo("category", category)
                .sort("timeStamp", Sort.DESCENDING)
                .findAll()
        }
        return results
    }
}
