/*
 * Lets the user pick a service station on a map and returns that station's name and id as the
 * activity result. onCreate parses the station JSON array and the user's location from the intent,
 * then requests the map asynchronously. onMapReady sets up the info window and its click handler
 * and registers for the load callback. onMapLoaded then places a user marker and one marker per
 * station, growing a shared bounds builder and fitting the camera to it. Tapping a station's info
 * window returns RESULT_OK; back or up returns RESULT_CANCELED.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.servicing.ui.ServiceStationInfoWindowAdapter
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.krishe.rentalpartner.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import logging.Logger

class LocateServiceStation : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {

    /* BEGIN Member Objects */

    private var map: GoogleMap? = null
    /**
     * Stays null when extras are missing or the JSON fails to parse. In that case no markers are
     * drawn at all.
     */
    private var stations: JSONArray? = null
    /**
     * Must be present whenever the stations array is non-empty, because addStationMarkers
     * dereferences it without a check.
     */
    private var currentLocation: LatLng? = null
    /**
     * Collects the user location and every station that parses, so the camera can frame them all.
     */
    private var boundsBuilder: LatLngBounds.Builder? = null

    /* END Member Objects */

    /* BEGIN AppCompatActivity LifeCycle methods */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_locate_service_station)

        setupActionBar()
        // Each failure path only shows a toast. The map is still initialised, but it will show no
        // markers.
        if (intent.extras != null) {
            val stationArray = intent.getStringExtra("stationArray")
            currentLocation = intent.getParcelableExtra("currentLocation")

            try {
                stations = JSONArray(stationArray)
                if (stations!!.length() == 0) {
                    Toast.makeText(this, R.string.service_stations_not_found, Toast.LENGTH_SHORT).show()
                }
            } catch (e: JSONException) {
                Toast.makeText(this, R.string.service_stations_not_found, Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }

        } else {
            Toast.makeText(this, R.string.service_stations_not_found, Toast.LENGTH_SHORT).show()
        }

        // Created before initMap so the builder exists by the time the map callbacks run.
        boundsBuilder = LatLngBounds.Builder()
        initMap()
    }

    /* END AppCompatActivity LifeCycle methods */

    /* BEGIN GoogleMap callback methods */

    /**
     * This method is called after the map is loaded on the UI
     *
     */
    override fun onMapLoaded() {
        // Markers and the camera move wait for the map to load. Moving to bounds without explicit
        // dimensions needs the map view to be laid out.
        if (stations != null) {
            if (stations!!.length() > 0) {
                addStationMarkers(stations!!)
            }
        }
    }

    /**
     * This method is called when the map is properly setup
     *
     * @param googleMap the instance of the map returned
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        map!!.mapType = GoogleMap.MAP_TYPE_NORMAL

        // Registering here keeps the order: the map is ready, then loaded, then markers are added.
        map!!.setOnMapLoadedCallback(this)

        val adapter = ServiceStationInfoWindowAdapter(this)
        map!!.setInfoWindowAdapter(adapter)

        map!!.setOnInfoWindowClickListener(object : GoogleMap.OnInfoWindowClickListener {
            override fun onInfoWindowClick(marker: Marker) {
                // The user marker has no tag, so tapping its info window does nothing. Only
                // station markers carry their JSON object.
                if (marker.tag != null) {
                    val jsonObject = marker.tag as JSONObject
                    val data = Intent()
                    try {

                        // If either key is missing, the catch below returns RESULT_CANCELED
                        // instead.
                        data.putExtra("result", jsonObject.getString("ServiceStationName"))
                        data.putExtra("id", jsonObject.getInt("ServiceStationId"))
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        setResult(Activity.RESULT_CANCELED, data)
                        finish()
                    }

                }
            }
        })


    }

    /* END GoogleMap callback methods */

    /* BEGIN AppCompatActivity callback methods */

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // Falls through to super even after finishing for the home item.
        return super.onOptionsItemSelected(item)
    }

    /* END AppCompatActivity callback methods */

    /* BEGIN setup methods */

    private fun setupActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun initMap() {
        val mapFrag = supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        // Keeps the map fragment instance across configuration changes.
        mapFrag.retainInstance = true
        mapFrag.getMapAsync(this)

    }

    /* END setup methods */


    /* BEGIN helper methods */

    private fun addStationMarkers(stations: JSONArray) {
        val redMarkerDrawable = ContextCompat.getDrawable(this, R.drawable.ic_marker_servicing_onsite)
        val blueMarkerDrawable = ContextCompat.getDrawable(this, R.drawable.ic_marker_user_onsite)

        Logger.log("LOCATION Lat %s Lng %s", currentLocation!!.latitude, currentLocation!!.longitude)

        map!!.addMarker(MarkerOptions().position(currentLocation!!).title(getString(R.string.user_location_onsite))
                .icon(UtilityFunctions.toBitmapDescriptor(blueMarkerDrawable!!)))

        // The user location is added first, so the bounds are never empty when built. The camera
        // also always includes the user.
        boundsBuilder!!.include(currentLocation!!)

        for (i in 0 until stations.length()) {
            try {
                val temp = stations.getJSONObject(i)
                // Coordinates come as strings; a non numeric value throws NumberFormatException,
                // which is caught below so that station is skipped.
                val lat = temp.getString("Latitude").toDouble()
                val lng = temp.getString("Longitude").toDouble()

                val location = LatLng(lat, lng)
                boundsBuilder!!.include(location)

                val tempMarker = map!!.addMarker(MarkerOptions().position(location)
                        .icon(UtilityFunctions.toBitmapDescriptor(redMarkerDrawable!!)))
                // The whole station object is stored on the marker so the info window click can
                // read its name and id.
                tempMarker!!.tag = temp

            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // The camera is refit after each station inside the loop. With three stations it moves
            // three times, and the last move covers the user and all three.
            moveCameraToBounds(map, boundsBuilder)
        }
    }

    private fun moveCameraToBounds(map: GoogleMap?, builder: LatLngBounds.Builder?) {
        if (map != null) {
            val bounds = builder!!.build()
            // The padding is applied in pixels around the fitted bounds.
            val padding = 100
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)

            map.moveCamera(cu)

        }
    }
    /* END helper methods */
}
