package com.caltalio.krishe.rental.features.security.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.caltalio.krishe.rental.base.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Base of the security map screens: finds the screen's map fragment once the layout is set, hands
 * the map to setupMap, and follows the phone's own position for the zoom helpers.
 */
abstract class LocationMapActivity : BaseActivity() {

    /**
     * Phone position callbacks, in the platform's LocationListener shape.
     */
    interface MapLocationListener : LocationListener

    enum class MapLogoPosition {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }

    protected var googleMap: GoogleMap? = null

    private var locationManager: LocationManager? = null
    private var userLocationListener: MapLocationListener? = null
    private var lastUserLocation: Location? = null

    private val phoneLocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            lastUserLocation = location
            userLocationListener?.onLocationChanged(location)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    /**
     * Id of the SupportMapFragment in the screen's layout.
     */
    abstract fun getMapFragmentId(): Int

    /**
     * Where the camera starts; null leaves it to the screen.
     */
    abstract fun getInitialPosition(): Any?

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The subclasses set their layout in onCreate, so the map fragment exists only now.
        var mapFragment = supportFragmentManager.findFragmentById(getMapFragmentId()) as SupportMapFragment?
        // A plain container in the layout gets its map fragment here.
        if (mapFragment == null && findViewById<View>(getMapFragmentId()) != null) {
            mapFragment = SupportMapFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(getMapFragmentId(), mapFragment).commitNow()
        }
        mapFragment?.getMapAsync { map -> setupMap(map) }
    }

    @SuppressLint("MissingPermission")
    open fun setupMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        if (hasLocationPermission()) {
            googleMap.isMyLocationEnabled = true
            startLocationUpdates()
        }
        val initialPosition = getInitialPosition()
        if (initialPosition is LatLng) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(initialPosition, DEFAULT_ZOOM))
        }
    }

    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return
        locationManager = manager
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (manager.allProviders.contains(provider)) {
                manager.getLastKnownLocation(provider)?.let { if (lastUserLocation == null) lastUserLocation = it }
                manager.requestLocationUpdates(provider, LOCATION_INTERVAL_MS, 0f, phoneLocationListener)
            }
        }
    }

    fun setUserLocationListener(listener: MapLocationListener) {
        userLocationListener = listener
        lastUserLocation?.let { listener.onLocationChanged(it) }
    }

    fun clearUserLocationListener() {
        userLocationListener = null
    }

    /**
     * Moves the camera to the phone's position; without a fix nothing moves.
     */
    fun zoomToUserLocation(zoom: Float) {
        val location = lastUserLocation ?: return
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), zoom)
        )
    }

    /**
     * Fits the screen's position and the phone's position in view; with only one of them, centres
     * on it.
     */
    fun zoomToBounds() {
        val map = googleMap ?: return
        val target = getInitialPosition() as? LatLng
        val user = lastUserLocation?.let { LatLng(it.latitude, it.longitude) }
        when {
            target != null && user != null -> {
                val bounds = LatLngBounds.Builder().include(target).include(user).build()
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, BOUNDS_PADDING))
            }
            target != null -> map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, DEFAULT_ZOOM))
            user != null -> map.animateCamera(CameraUpdateFactory.newLatLngZoom(user, DEFAULT_ZOOM))
        }
    }

    /**
     * Moves the map's logo to the given corner of the map view.
     */
    fun setGoogleLogo(position: MapLogoPosition) {
        val mapView = supportFragmentManager.findFragmentById(getMapFragmentId())?.view ?: return
        val logo = mapView.findViewWithTag<View>("GoogleWatermark") ?: return
        val params = logo.layoutParams as? RelativeLayout.LayoutParams ?: return
        listOf(
            RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM,
            RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT,
            RelativeLayout.ALIGN_PARENT_START, RelativeLayout.ALIGN_PARENT_END
        ).forEach { params.removeRule(it) }
        when (position) {
            MapLogoPosition.TOP_LEFT -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP); params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            MapLogoPosition.TOP_RIGHT -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP); params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            MapLogoPosition.BOTTOM_LEFT -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            MapLogoPosition.BOTTOM_RIGHT -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
        }
        logo.layoutParams = params
    }

    /**
     * Moves the camera to a point at the given zoom.
     */
    fun updateMarkerLocation(latitude: Double, longitude: Double, zoom: Float) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
    }

    override fun onDestroy() {
        locationManager?.removeUpdates(phoneLocationListener)
        userLocationListener = null
        super.onDestroy()
    }

    companion object {
        private const val DEFAULT_ZOOM = 15f
        private const val BOUNDS_PADDING = 150
        private const val LOCATION_INTERVAL_MS = 5000L
    }
}
