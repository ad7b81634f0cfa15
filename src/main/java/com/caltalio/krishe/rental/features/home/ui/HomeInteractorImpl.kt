/*
 * Implements HomeInteractor by forwarding tractor dot, trip and day summary calls to
 * DaySummaryRepository, and by writing per-tractor readings into the preference file named by
 * R.string.preference_file_key. Each preference key is the tractor id, a space and a suffix, and
 * every write uses apply, so it reaches disk asynchronously. The last sync time goes to a separate
 * preference file, which HomePresenter reads back to throttle summary fetches. clearAll closes
 * both repositories, so it belongs at the end of the screen's use of them.
 */
package com.caltalio.krishe.rental.features.home.ui

import android.content.Context
import android.content.SharedPreferences
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.DBModels.TractorDot
import com.krishe.rentalpartner.R
import io.realm.RealmList
import java.util.Calendar
import app.mvp.MvpInteractorImpl
import org.json.JSONObject
import app.repository.DaySummaryRepository
import app.repository.RealmCloser
import app.repository.RealmHolder

class HomeInteractorImpl(private val tripsRepository: DaySummaryRepository, private val geofenceRepository: RealmCloser, locationRepository: RealmHolder, private val context: Context) : MvpInteractorImpl(), HomeInteractor {

    override fun getTractorDot(tractorId: Int): TractorDot? {
        return tripsRepository.getTractorDot(tractorId)
    }

    override fun removeTrip(tractorId: Int) {
        // HomePresenter.fetchPatchDates calls this right before getTractorDot, whose result it
        // dereferences with !!, so a row must exist once this returns.
        tripsRepository.ensureTractorDot(tractorId)
    }

    override fun saveSpeed(tractorId: Int, speed: Double) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()

        // For tractor 7 the key is "7 speed". The Double is narrowed to Float, so 12.3456789 is
        // stored as about 12.345679.
        val key = "$tractorId speed"
        editor.putFloat(key, speed.toFloat())
        editor.apply()
    }

    override fun saveStatus(tractorId: Int, status: String?) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()

        val key = "$tractorId status"
        // A null status passed to putString removes the key instead of storing a value.
        editor.putString(key, status)
        editor.apply()
    }

    override fun syncTrip(tractorId: Int, lastApiCall: String?, apiCallFor60Days: Boolean, datesWithPatches: RealmList<String>?) {
        tripsRepository.setTractorDot(tractorId, lastApiCall, apiCallFor60Days, datesWithPatches)
    }

    override fun clearAll() {
        tripsRepository.close()
        geofenceRepository.close()
    }

    override fun saveFuel(tractorId: Int, fuel: Double) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()

        val key = "$tractorId fuel"
        editor.putFloat(key, fuel.toFloat())
        editor.apply()
    }

    override fun saveDaySummary(calendar: Calendar?, json: JSONObject?, tractorId: Int) {
        // Both arguments must be non-null; the !! throws NullPointerException before the
        // repository is reached.
        tripsRepository.updateDayRoutes(calendar!!, json!!, tractorId)
    }

    override fun saveLastSyncTime() {
        // Uses a separate file from preference_file_key. HomePresenter.getMillisSinceLastSync
        // reads "last_sync_day_info" from this same file, so both names must stay in step.
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putLong("last_sync_day_info", System.currentTimeMillis())
        editor.apply()
    }

    override fun saveLastSeen(tractorId: Int, lastSeen: String?) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()

        // As with status, a null lastSeen removes the key.
        val key = "$tractorId lastseen"
        editor.putString(key, lastSeen)
        editor.apply()
    }

    override fun getDaySummary(dateId: String?): DaySummary? {
        return tripsRepository.getDaySummary(dateId)
    }
}
