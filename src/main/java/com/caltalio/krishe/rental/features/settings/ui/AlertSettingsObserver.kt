/*
 * Receives the alert-settings API response, copies its status, message and data object into
 * single-element arrays shared with the caller, and on completion stores the data in the local
 * Realm database. onNext must fill the holders before onComplete reads them. onComplete acts only
 * when the status is true: it creates a new AlertSettings record keyed by tractorId or updates the
 * existing one inside a transaction, then applies the stored record to the activity. onError does
 * nothing, and JSON failures are only logged.
 */
package com.caltalio.krishe.rental.features.settings.ui

import io.reactivex.rxjava3.disposables.Disposable
import com.caltalio.krishe.rental.DBModels.AlertSettings
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject
import api.ApiObserver
import timber.log.Timber

class AlertSettingsObserver(
    private val statusHolder: BooleanArray,
    private val messageHolder: Array<String?>,
    private val dataHolder: Array<JSONObject?>,
    private val activity: SettingsActivity?, private val tractorId: Int
) : ApiObserver {
    override fun onSubscribe(disposable: Disposable) {}

    override fun onNext(o: Any) {
        val response = o as JSONObject
        Timber.d("JSON ALERT SETTINGS oBject recieved is %s", response)
        try {
            // If "status" is missing, the message and data assignments are skipped too, so all
            // three holders keep their earlier values.
            statusHolder[0] = response.getBoolean("status")
            messageHolder[0] = response.getString("message")
            dataHolder[0] = response.getJSONObject("data")
        } catch (je: JSONException) {
            je.printStackTrace()
        }
    }

    override fun onError(e: Throwable) {}
    override fun onComplete() {
        Timber.d(" Completed Alert Settings fetch")
        // If onNext never ran or failed to parse, the value the caller left in statusHolder
        // decides whether anything is stored.
        if (statusHolder[0]) {
            Realm.getDefaultInstance().use { _realm ->
                val alertSettings = SettingsActivity.findAlertSettingsFor(activity, tractorId)
                if (alertSettings == null) {
                    _realm.executeTransaction { realm -> createAlertSettings(tractorId, activity!!, dataHolder, realm) }
                } else {
                    _realm.executeTransaction { realm -> updateAlertSettings(activity!!, alertSettings, dataHolder, realm) }
                }
                // The record is looked up again after the transaction, so a record created just
                // now is the one applied.
                SettingsActivity.applyAlertSettings(activity, SettingsActivity.findAlertSettingsFor(activity, tractorId))
            }
        }
    }

    companion object {
        private fun createAlertSettings(
            tractorId: Int, activity: SettingsActivity,
            dataHolder: Array<JSONObject?>, realm: Realm
        ) {
            // The second argument is the primary key value, so the record is tied to this
            // tractorId.
            val alertSettings = realm.createObject(
                AlertSettings::class.java, tractorId
            )
            try {
                // If parsing throws, the new record is still saved with whatever fields were set
                // before the failure.
                SettingsActivity.parseAlertSettings(activity, alertSettings, dataHolder[0])
            } catch (je: JSONException) {
                Timber.d(
                    "JSON Exception parsing error data object is %s", dataHolder[0]
                )
                je.printStackTrace()
            }
            realm.insertOrUpdate(alertSettings)
        }

        private fun updateAlertSettings(
            activity: SettingsActivity,
            alertSettings: AlertSettings?, dataHolder: Array<JSONObject?>, realm: Realm
        ) {
            try {
                SettingsActivity.parseAlertSettings(activity, alertSettings, dataHolder[0])
            } catch (je: JSONException) {
                Timber.d(
                    "JSON Exception parsing error data object is %s", dataHolder[0]
                )
                je.printStackTrace()
            }
            // alertSettings is non-null here, because the caller takes this branch only when the
            // lookup found a record.
            realm.insertOrUpdate(alertSettings!!)
        }
    }
}
