/*
 * Lets the user pick a location on a satellite map, sends it to the server and, once the server
 * accepts it, saves it locally. Coordinates start from the saved user prefs. They are then
 * replaced by the first device location fix, a place chosen in the autocomplete search, a map tap,
 * or the camera target after the user drags the map. Location updates start only when
 * checkSettings succeeds in onStart, or when the settings dialog returns RESULT_OK, and they stop
 * in onStop. Submitting posts the coordinates with the user id, and a response whose status is
 * true saves them and closes the screen.
 */
package com.caltalio.krishe.rental.features.location.ui

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FormFieldBinding
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.krishe.rentalpartner.R
import app.remote2.AnalyticsLogger
import app.remote2.ApiService
import app.remote2.LocationHelper
import app.remote2.UiUtils
import app.remote2.UserPreferences
import logging.Logger
import api.ApiObserver
import org.json.JSONException
import org.json.JSONObject
import app.auth.UserPrefs
import io.reactivex.rxjava3.disposables.Disposable
import viewmodels.LocationViewModel

class LocationMarkerActivityV2 : BaseActivity(), OnMapReadyCallback {
    private lateinit var binding: FormFieldBinding

    private lateinit var viewModel: LocationViewModel
    private var loadingDialog: AlertDialog? = null

    private var locationHelper: LocationHelper? = null

    private var map: GoogleMap? = null
    private var address: String? = null

    private var disposable: Disposable? = null

    /**
     * Set by the first location fix, after which later fixes are ignored; the camera-idle listener
     * also does nothing until it is true, so a drag before the first fix is not read back.
     */
    private var locationInitialized = false
    /**
     * Raised only for gesture-started camera moves, so the idle that follows a programmatic
     * moveCamera does not re-read the target and loop back into moveMapTo.
     */
    private var userMovingCamera = false
    /**
     * Written in onNext and read in onComplete to decide between saving and reporting an error.
     */
    private var submitted = false

    /**
     * Passed to checkSettings and compared in onActivityResult to recognise the location settings
     * result.
     */
    private val requestCode = 452
    /**
     * Fallback coordinates that onCreate immediately replaces with the values stored in UserPrefs.
     */
    private var latitude = 19.07609
    private var longitude = 72.877426

    // Closes the "fetching location" dialog if it is still open after the timeout
    private val dismissTask = Runnable {
        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.title_mark_location)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_marker)
        viewModel = ViewModelProvider(this).get(
            LocationViewModel::class.java
        )
        latitude = UserPrefs.getUserLatitude(this)
        longitude = UserPrefs.getUserLongitude(this)
        val mapFragment = (supportFragmentManager.findFragmentById(R.id.map)
                as SupportMapFragment?)!!
        mapFragment.getMapAsync(this)

        val autocompleteFragment =
            supportFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment?

        // Specify the types of place data to return.
        autocompleteFragment!!.setPlaceFields(
            listOf(
                Place.Field.ID, Place.Field.NAME, Place.Field.NAME, Place.Field.LAT_LNG,
                Place.Field.ADDRESS
            )
        )

        // Set up a PlaceSelectionListener to handle the response.

        autocompleteFragment.setCountry("IN")
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                Logger.info("onPlaceSelected: %s", place.toString())
                latitude = place.latLng!!.latitude
                longitude = place.latLng!!.longitude
                address = place.address
                binding.inputField.setText(address)
                // Moves the camera without calling viewModel.setLocation. Because this move is not
                // a gesture, the idle listener does not overwrite the chosen place's coordinates.
                map!!.moveCamera(CameraUpdateFactory.newLatLng(place.latLng))
            }

            override fun onError(status: Status) {
                Logger.error("An error occurred: %s", status)
            }
        })
        val onboarding = intent.getBooleanExtra("onboarding", false)
        locationHelper = LocationHelper(this, object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // An empty batch changes nothing, so a later non-empty batch can still set the
                // initial position.
                if (locationResult.locations.size == 0) return
                if (!locationInitialized) {
                    // Only the last entry of the batch is used.
                    val lastLocation: Location = locationResult.locations[locationResult.locations.size - 1]
                    latitude = lastLocation.latitude
                    longitude = lastLocation.longitude
                    moveMapTo(LatLng(latitude, longitude))
                    locationInitialized = true
                    Logger.debug("New location: %f, %f", latitude, longitude)
                }
            }
        }
        )
        observeChanges()
        // valueText acts as the submit button; the onboarding flag from the intent decides where
        // saveAndFinish goes next.
        binding.valueText.setOnClickListener { submitLocation(onboarding) }
        binding.labelText.setOnClickListener { onBackPressed() }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map!!.uiSettings.isZoomControlsEnabled = true
        map!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
        setupMap()
    }

    private fun setupMap() {
        val location = LatLng(latitude, longitude)
        viewModel.setLocation(location)
        // Zoom 18 is applied only here, because later moves use newLatLng and keep whatever zoom
        // the user has.
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18f))
        map!!.setOnMapClickListener { latLng ->
            latitude = latLng.latitude
            longitude = latLng.longitude
            moveMapTo(latLng)
        }
        map!!.setOnCameraMoveStartedListener { reason: Int ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                userMovingCamera = true
            }
        }
        map!!.setOnCameraIdleListener {
            // Example: the user drags the map, a gesture reason raises the flag, and on idle the
            // target, say (19.08, 72.88), becomes latitude and longitude. Clearing the flag first
            // means the camera move inside moveMapTo cannot trigger this branch again.
            if (locationInitialized && userMovingCamera) {
                userMovingCamera = false
                val latLng = map!!.cameraPosition.target
                Logger.debug("onCameraIdle: zoom: %f, %f", latLng.latitude, latLng.longitude)
                longitude = latLng.longitude
                latitude = latLng.latitude
                moveMapTo(latLng)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are left to the superclass.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                fetchLocation()
            } else {
                // If the user declines the location settings change, the screen is closed instead
                // of waiting for a fix.
                onBackPressed()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The settings response itself is ignored; success only triggers fetchLocation. Otherwise
        // the result comes back through onActivityResult.
        locationHelper!!.checkSettings(this, requestCode) { locationSettingsResponse: LocationSettingsResponse? -> fetchLocation() }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with startUpdates in fetchLocation, so updates run only while the activity is
        // started.
        locationHelper!!.stopUpdates()
    }

    override fun onDestroy() {
        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
        super.onDestroy()
    }

    private fun fetchLocation() {
        // The dialog is closed after 5000 ms whether or not a fix arrived, because the location
        // callback never dismisses it itself.
        Handler().postDelayed(dismissTask, 5000)
        loadingDialog = UiUtils.createProgressDialog("Fetching your location...", this)
        loadingDialog!!.show()
        locationHelper!!.startUpdates()
    }

    private fun saveAndFinish(isOnboarding: Boolean) {
        UserPrefs.setUserLatitude(this, latitude)
        UserPrefs.setUserLongitude(this, longitude)
        // Marks that a location has been captured, alongside the coordinates just stored.
        UserPrefs.setLocationCaptured(this, true)
        // finish only schedules the close, so the analytics and navigation below still run in this
        // call.
        finish()
        val bundle = Bundle()
        bundle.putDouble("userLatitude", latitude)
        bundle.putDouble("userLongitude", longitude)
        bundle.putBoolean("onboarding", isOnboarding)
        // Onboarding users go on to the tractor screen through startClearedTask; otherwise only
        // the analytics event is logged and the activity closes.
        if (isOnboarding) {
            AnalyticsLogger.logEventWithBundle(this, bundle, "app_onboarding_locationcaptured")
            val intent = Intent(applicationContext, AddRentalTractorActivity::class.java)
            UtilityFunctions.startClearedTask(intent, applicationContext)
        } else {
            AnalyticsLogger.logEventWithBundle(this, bundle, "app_locationcaptured")
        }
    }

    private fun submitLocation(isOnboarding: Boolean) {
        val body = JSONObject()
        var jsonSuccess: Boolean
        try {
            body.put("latitude", latitude)
            body.put("longitude", longitude)
            // The user id falls back to -1 when no curr_usr_id is stored.
            body.put("rental_user_id", UserPreferences.get(this).getInt("curr_usr_id", -1))
            jsonSuccess = true
        } catch (e: JSONException) {
            e.printStackTrace()
            jsonSuccess = false
        }
        // If building the body failed, no request is sent and the button stays enabled.
        if (jsonSuccess) {
            ApiService.postStoreLocation(object : ApiObserver {
                override fun onSubscribe(disposable: Disposable) {
                    // Keeps the subscription in the activity's disposable field.
                    this@LocationMarkerActivityV2.disposable = disposable
                    // Disables submit while the request runs so it cannot be sent twice; only
                    // onError enables it again, because success closes the screen.
                    binding.valueText.setEnabled(false)
                    showLoading(getString(R.string.submiting_location))
                }

                override fun onNext(o: Any) {
                    try {
                        // submitted becomes true only when the response has "status" set to true.
                        // In any other case onComplete reports an error.
                        submitted = (o as JSONObject).getBoolean("status")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {
                    // Both the false-status case and a missing or unreadable status end here as an
                    // error, keeping the user on the screen.
                    if (submitted) saveAndFinish(isOnboarding)
                    else onError(IllegalStateException("Location was not stored"))
                }

                override fun onError(e: Throwable) {
                    // Re-enabled so the user can retry after any failure, including a status-false
                    // response routed here from onComplete.
                    binding.valueText.setEnabled(true)
                    UtilityFunctions.handleRequestError(
                        e,
                        findViewById(android.R.id.content)
                    )
                }
            }, body, this)
        }
    }

    private fun moveMapTo(latLng: LatLng) {
        // The view model is updated before the camera moves, so the observed address follows every
        // programmatic or gesture-driven location change.
        viewModel.setLocation(latLng)
        map!!.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    private fun observeChanges() {
        // Every setLocation call ends up here and replaces both the address and the input field
        // text.
        viewModel.address.observe(this) { address: String? ->
            this.address = address
            binding.inputField.setText(this.address)
        }
    }

    companion object
}
