/*
 * A background job that reads the fused location provider's last known location and stores it as a
 * LocationTrackerModel row in the default Realm. onRunJob only starts the request, and
 * saveLocation runs later from the success listener.
 */
package app.sync

import android.location.Location
import com.caltalio.krishe.rental.DBModels.LocationTrackerModel
import com.evernote.android.job.Job
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import io.realm.Realm

class LocationSyncJob : Job() {

    companion object {
        private fun saveLocation(location: Location?) {
            // A null location stores nothing.
            if (location != null) {
                val m: LocationTrackerModel =   LocationTrackerModel()
                m.latitude = (location.latitude)
                m.longitude = (location.longitude)
                // The stored time is the moment of saving, not the time the fix carries.
                m.time = (System.currentTimeMillis())
                Realm.getDefaultInstance().executeTransaction { realm -> saveLocationModel(m, realm) }
            }
        }

        private fun saveLocationModel(m: LocationTrackerModel, realm: Realm) {
            realm.insert(m)
        }
    }

    protected override fun onRunJob(params: Job.Params): Job.Result {
        val mFusedLocationClient: FusedLocationProviderClient
        mFusedLocationClient =
            LocationServices.getFusedLocationProviderClient(context)
        mFusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                saveLocation(location)
            }
        // Returns success at once, before the listener has run, so the job counts as done whether
        // or not a row is saved.
        return Job.Result.SUCCESS
    }
}
