/*
 * Lets the user pick a point on a satellite map and returns its coordinates and address to the
 * calling activity. The marker starts at fixed default coordinates, then follows GPS fixes
 * delivered while the activity is started, until a map tap sets markerPicked and fixes stop moving
 * it. Every new position goes to LocationViewModel, whose address LiveData is echoed into the
 * input field and kept for the result. onMapReady must run before any fix or confirm, since both
 * use the marker with !!.
 */
package com.caltalio.krishe.rental.features.location.ui

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FormFieldBinding
import app.remote2.UiUtils
import viewmodels.LocationViewModel
import com.caltalio.krishe.rental.base.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.krishe.rentalpartner.R

class LocationMarkerActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var binding: FormFieldBinding
    private lateinit var viewModel: LocationViewModel

    private var locationManager: LocationManager? = null
    private var googleMap: GoogleMap? = null
    private var marker: Marker? = null
    private var address: String? = null
    private var locationListener: LocationListener? = null
    private var progressDialog: AlertDialog? = null
    /**
     * Set once the user taps the map; GPS fixes then no longer move the marker.
     */
    private var markerPicked = false
    /**
     * Starting point used by onMapReady before any fix; each GPS fix overwrites both values, even
     * after the user has picked a point.
     */
    private var longitude = 72.877426
    private var latitude = 19.07609

    private fun observeChanges() {
        viewModel.address.observe(this) { s ->
            address = s
            binding.inputField.setText(address)
        }
    }

    /**
     * Sends the marker position rather than the stored latitude and longitude, so a tapped point
     * wins over later GPS fixes; address is still null if the view model has not published one
     * yet.
     */
    private fun returnSelectedLocation() {
        val returnIntent = Intent()
        returnIntent.putExtra("address", address)
        returnIntent.putExtra("latitude", marker!!.position.latitude)
        returnIntent.putExtra("longitude", marker!!.position.longitude)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    @Suppress("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_marker)
        // Scoped to this activity through ViewModelProvider, so observeChanges can subscribe
        // before the map is ready.
        viewModel = ViewModelProvider(this)[LocationViewModel::class.java]
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
                .getMapAsync(this)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        observeChanges()
        // Tapping valueText confirms and returns the result; tapping labelText leaves as the back
        // button does.
        binding.valueText.setOnClickListener { returnSelectedLocation() }
        binding.labelText.setOnClickListener { onBackPressed() }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap!!.uiSettings.isZoomControlsEnabled = true
        googleMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
        val currentLocation = LatLng(latitude, longitude)
        // Passes the starting point to the view model as well, so it holds a position from the
        // start, as it does after every later move.
        viewModel.setLocation(currentLocation)
        marker = googleMap!!.addMarker(MarkerOptions().position(currentLocation))
        googleMap!!.moveCamera(
                CameraUpdateFactory
                        .newLatLngZoom(currentLocation, 18f)
        )
        googleMap!!.setOnMapClickListener {
            markerPicked = true
            moveMarkerTo(it)
        }
    }

    /**
     * Keeps marker, view model and camera in step; newLatLng only recentres, so the camera keeps
     * its current zoom.
     */
    private fun moveMarkerTo(lng: LatLng) {
        marker!!.position = lng
        viewModel.setLocation(lng)
        googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(lng))
    }

    @Suppress("MissingPermission")
    override fun onStart() {
        super.onStart()
        // With GPS off, no listener is registered. OK opens the location settings, and since
        // onStart runs again when the user comes back, the check repeats then.
        if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder(this)
                    .setMessage("Please turn on your GPS")
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.ok)) { _, _ ->
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                    .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                        onBackPressed()
                    }
                    .show()
            return
        }
        progressDialog = UiUtils.createProgressDialog("Fetching your location...", this)
        progressDialog!!.show()
        locationListener = object : LocationListener {
            // Each fix moves the marker until the user taps a point on the map.
            override fun onLocationChanged(location: Location) {
                latitude = location.latitude
                longitude = location.longitude
                if (!markerPicked) moveMarkerTo(LatLng(latitude, longitude))
                progressDialog?.dismiss()
            }
        }
        // A minimum time and distance of zero ask for every fix the provider produces.
        locationManager!!.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 0L, 0f, locationListener!!)
    }

    override fun onStop() {
        super.onStop()
        // Stops GPS updates while the activity is not visible; the null check covers the GPS-off
        // path in onStart, where no listener is created.
        locationListener?.let { locationManager!!.removeUpdates(it) }
        // onStart shows a new one while it waits again for a fix.
        progressDialog?.dismiss()
    }
}
