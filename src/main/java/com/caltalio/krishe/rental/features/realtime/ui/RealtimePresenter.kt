/*
 * Drives the realtime tracking screen by attaching Firebase Realtime Database listeners under a
 * tractor's decrypted key. It passes device snapshots to the view and copies lat and lon values
 * into AppConstants. It also sends backend requests for device data, issue tickets and a session
 * check. Local saves go through the interactor, and a BroadcastReceiver reports connectivity
 * changes to the view. Listeners are kept in fields so stopListening can detach them, and most
 * callbacks dereference view with !!, so they expect a view to be attached.
 */
package com.caltalio.krishe.rental.features.realtime.ui

import timber.log.Timber

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.rxjava3.disposables.Disposable
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.krishe.rentalpartner.R
import app.auth.UserPrefs
import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.UserPreferences
import org.json.JSONException
import org.json.JSONObject
import app.mvp.BasePresenter
import api.ApiObserver

class RealtimePresenter<V : RealtimeMvpView, I : RealtimeInteractor>
constructor(mvpInteractor: I) :  BasePresenter<V, I>(mvpInteractor), RealtimeMvpPresenter<V, I> {
    /**
     * Set by startRealtimeTracking and read by stopListening, which skips any reference and
     * listener pair that is still null.
     */
    private var deviceReference: DatabaseReference? = null
    private var latLngReference: DatabaseReference? = null
    private var deviceListener: ValueEventListener? = null
    private var latLngListener: ValueEventListener? = null
    private var networkReceiver: BroadcastReceiver? = null
    /**
     * Written in submitTicket's onNext from the response status flag, then read in its onComplete
     * to choose which message to show.
     */
    private var issueRegistered: Boolean = false

    /**
     * This method ensures user is authorized. If not then take to login activity
     *
     * @param context : Context
     */
    private fun ensureLoggedIn(context: Context?) {
        // When recentCampaignIds is null, LoginActivity.start is called with the UserPreferences
        // instance for the given context; otherwise nothing happens.
        if (AppConstants.recentCampaignIds == null) {
            LoginActivity.start(UserPreferences.getInstance(context))
        }
    }

    /**
     * Stores the realtime lat lon and accuracy to sharedpreference
     *
     * @param tractorId
     * @param latitude
     * @param longitude
     * @param speed
     * @param lastConnTime
     */
    override fun saveLocation(tractorId: Int, latitude: Double, longitude: Double, speed: Double, lastConnTime: String) {
        // The fourth argument, named speed here, goes into the interactor's accuracy position, so
        // it lands after longitude in the stored string.
        interactor!!.storeLocation(tractorId, latitude, longitude, speed, lastConnTime)
    }

    /**
     * This method will create the broadcastreceiver to handle network changes
     */
    override fun createNetworkReceiver() {
        // Only builds the receiver, which gets nothing until registerNetworkReceiver passes it to
        // a Context, so this must be called first.
        networkReceiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {
                // Each broadcast re-checks connectivity: with no connection the
                // no_internet_snackbar message is shown, otherwise the view's onInternetAvailable
                // runs.
                if (!UtilityFunctions.isNetworkConnected(context)) {
                    view!!.showMessage(R.string.no_internet_snackbar)
                } else {
                    view!!.onInternetAvailable()
                }
            }
        }
    }

    /**
     * This method will start tracking the RentalTractor data from firebase
     *
     * @param tractor : RentalTractor
     */
    override fun startRealtimeTracking(tractor: RentalTractor) {
        val database: FirebaseDatabase
        database = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com/")
        // fb_key is decrypted with the activity context and both database paths below use the
        // result; a null simha_tractor or fb_key throws before any listener is attached.
        val fbKey = UtilityFunctions.decryptSecureValue(tractor.simha_tractor!!.fb_key!!, view!!.getActivityContext())
        deviceReference = database.getReference("devices/$fbKey")

        deviceListener = object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                Timber.e("Firebase Database error occured. %s", databaseError.message)
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Runs on every update, before the checks below, so AppConstants is marked
                // initialized even when the snapshot holds no value.
                AppConstants.markInitialized()
                // A missing node gives a snapshot whose value is null; that case is only logged
                // and the view is not updated.
                if (deviceReference != null && dataSnapshot.value != null) {
                    view!!.showLiveData(dataSnapshot)

                } else {
                    Timber.e("Firebase database reference not found")
                }
            }
        }
        // The listener fires once with the current value and then on each change until
        // stopListening removes it.
        deviceReference!!.addValueEventListener(deviceListener!!)

        // The coordinate listener is attached inside its own try, so an exception here is printed
        // and the device listener added above stays in place.
        try {
            latLngReference = database.getReference("references/$fbKey")
            latLngListener = LatLngListener()
            latLngReference!!.addValueEventListener(latLngListener!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This method will register the bradcastreceiver
     *
     * @param context : Context
     */
    override fun registerNetworkReceiver(context: Context) {
        // Both wifi state and general connectivity broadcasts are accepted, so one network change
        // can reach onReceive more than once.
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.wifi.STATE_CHANGE")
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        context.registerReceiver(networkReceiver, intentFilter)
    }

    /**
     * This method will unregister the broadcastreceiver
     * @param context : Context
     */
    override fun unregisterNetworkReceiver(context: Context) {
        // Has to follow a registerNetworkReceiver call on the same context, because Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        context.unregisterReceiver(networkReceiver)
    }

    /**
     * Stores fuel to the shared pref
     *
     * @param tractorId
     * @param fuel
     */
    override fun saveFuel(tractorId: Int, fuel: Double) {
        interactor!!.storeFuel(tractorId, fuel)
    }

    /**
     * This method will send web request to fetch data for tractorID
     *
     * @param tractorID : Int
     */
    override fun fetchDeviceData(tractorID: Int) {
        Timber.e("syncFirebaseDataFromBackend() called with: deviceId = [$tractorID]")
        try {
            // The application context is captured now, so the later persistence step does not
            // depend on the view still being attached.
            val context = view!!.getApplicationContext()!!
            val observer = object : ApiObserver {
                override fun onSubscribe(disposable: Disposable) {

                }

                override fun onNext(o: Any) {
                    val response = o as JSONObject
                    try {
                        // Only a true status is handled; a false status leads to no update, and a
                        // missing key or malformed payload raises a JSONException that is only
                        // printed.
                        if (response.getBoolean("status")) {
                            val data = response.getJSONObject("data")
                            val comprStr = data.getString("compr_str")
                            val deviceData = UtilityFunctions.decodeRealtimePayload(comprStr, 25, 20190101000000L)
                            // The feedback is persisted even when the view has been detached since
                            // the request was sent.
                            UserPrefs.setRealtimeFeedback(context, tractorID, deviceData)
                            if (view != null) {
                                view!!.showDeviceData(deviceData)
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            }
            // The request runs through ApiService with this observer, and only its onNext has any
            // effect.
            ApiService.syncDeviceTracking(observer, tractorID, context)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends TicketDetails to backend
     *
     * @param tractorID
     * @param ticketDetails
     */
    override fun submitTicket(tractorID: Int, ticketDetails: TicketDetails) {
        val ticketObject = JSONObject()
        var detailsObject: JSONObject? = null
        try {
            val gson = Gson()
            val ticketJson = gson.toJson(ticketDetails)
            // The whole TicketDetails, serialized by Gson, is nested under details, and
            // questionCodeBackend is also copied to the top-level issue field.
            detailsObject = JSONObject(ticketJson)
            ticketObject.put("source", "KSK App")
            ticketObject.put("device_id", tractorID)
            ticketObject.put("issue", ticketDetails.questionCodeBackend)
            ticketObject.put("details", detailsObject)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Result messages come from string resources resolved with the activity context, while
        // onError shows the throwable's message directly, which may be null.
        ApiService.createIssue(ticketObject, view!!.getActivityContext(), object : ApiObserver {
            override fun onNext(o: Any) {
                val jsonObject = o as JSONObject
                try {
                    issueRegistered = jsonObject.getBoolean("status")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onComplete() {
                // Relies on onNext having run before completion to set issueRegistered from the
                // response.
                if (issueRegistered) {
                    view!!.showMessage2(view!!.getActivityContext().getString(R.string.issue_registered))
                } else {
                    view!!.showMessage2(view!!.getActivityContext().getString(R.string.unable_to_register_issue))
                }
            }

            override fun onError(e: Throwable) {
                view!!.showMessage2(e.message)
            }
        })
    }

    /**
     *
     * This function will call the backend with an observer that ignores the response
     * @param context : Context
     */
    override fun refreshSession(context: Context?) {
        val silentResponseObserver = SilentResponseObserver()
        // context is nullable in the signature but is dereferenced with !!, so a null context
        // throws here.
        ApiService.checkInternetRealtime(silentResponseObserver,context!!)
    }

    /**
     * This function will show the latest saved location on map
     */
    override fun showLatestLocation() {
        ensureLoggedIn(view!!.getApplicationContext())

        // Both helpers use the application context, and the first two entries of the returned
        // coordinates are parsed as latitude and longitude; fewer entries or non-numeric text
        // throws.
        UtilityFunctions.saveSelectedTractor(view!!.getApplicationContext()!!)

        val coordinatesList = UtilityFunctions.getSavedCoordinates(view!!.getTractorId(), view!!.getApplicationContext()!!)

        // The position is stored on RealtimeActivity first and then read back for the marker, so
        // the activity's last location and the shown marker match.
        RealtimeActivity.setLastLatLng(LatLng(coordinatesList[0].toDouble(), coordinatesList[1].toDouble()))
        view!!.showMarker(MarkerOptions().position(RealtimeActivity.currentLastLatLng()!!).icon(RealtimeActivity.currentMarkerIcon()))
    }

    /**
     * This function will stop the listening for database changes
     */
    override fun stopListening() {
        // These null checks let stopListening be called before startRealtimeTracking, or after a
        // start that left a pair unset.
        if (deviceReference != null && deviceListener != null) {
            deviceReference!!.removeEventListener(deviceListener!!)
        }
        if (latLngReference != null && latLngListener != null) {
            latLngReference!!.removeEventListener(latLngListener!!)
        }
    }


    /**
     * Fires on each change of the references node and scans its children, acting only on the lat
     * and lon keys.
     */
    private class LatLngListener : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            AppConstants.markInitialized()
            Timber.d("onDataChange: valueEventListenerLatLng $dataSnapshot")
            for (data in dataSnapshot.children) {
                if (data.key == "lat")
                    // The value is cast to a nullable Double and then forced with !!, so a lat or
                    // lon child holding null throws.
                    AppConstants.setMinLatitude((data.value as Double?)!!)
                if (data.key == "lon")
                    AppConstants.setMinLongitude((data.value as Double?)!!)
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {

        }
    }

    /**
     * Used by refreshSession; every callback leaves no effect, so the response is received and
     * then dropped.
     */
    private class SilentResponseObserver : ApiObserver {
        override fun onSubscribe(disposable: Disposable) {

        }

        override fun onNext(any: Any) {
            val response = any as JSONObject
        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

}
