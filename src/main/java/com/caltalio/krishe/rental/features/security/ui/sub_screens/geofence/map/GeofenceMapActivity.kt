/*
 * Shows the geofence alerts passed in the launching intent as a horizontally snapping card strip
 * over a Google map. onCreate reads the intent into GeofenceMapViewModel and selectedPosition
 * first, then builds the list and smooth-scrolls it to the selected card. When the base class
 * hands over the map, the selected alert's circle and marker are drawn. Each time a swipe settles,
 * the camera moves to the first visible card's location, zoomed according to that card's radius.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.map

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GeofenceMapFragmentBindingBase
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.GeofenceRadiusZoom
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.krishe.rentalpartner.R

class GeofenceMapActivity: GeofenceMapActivityBase(), GeofenceRadiusZoom {

    private val viewModel: GeofenceMapViewModel by viewModels()
    private lateinit var binding: GeofenceMapFragmentBindingBase
    /**
     * Shares the map and the drawn circle between methods. Its googleMap must be set in setupMap
     * before drawGeofence reads it.
     */
    private val mapController = GeofenceMapController()
    /**
     * Index into viewModel.alerts, taken from the "position" extra; it defaults to 0.
     */
    private var selectedPosition = 0

    private lateinit var adapter: GeofenceMapAdapter
    private fun readIntentData() {
        if (intent.hasExtra("data")) {
            viewModel.initAlerts(intent.getParcelableArrayListExtra<SecurityAlerts>("data")!!)
            selectedPosition = intent.getIntExtra("position", 0)
        } else {
            Toast.makeText(this, getString(R.string.no_data_found), Toast.LENGTH_LONG).show()
            finish()
        }
        selectedPosition = intent.getIntExtra("position", 0)

    }

    private lateinit var smoothScroller: LinearSmoothScroller
    private fun initViews() {
        adapter = GeofenceMapAdapter()
        binding.recyclerView.adapter = adapter

        adapter.submitList(viewModel.alerts)
        // Snapping lets exactly one card settle in view, so the first visible position in the
        // scroll listener is the card the user stopped on.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

        // With SNAP_TO_START the target card's start lines up with the list's start, so it becomes
        // the first visible item.
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getHorizontalSnapPreference() = SNAP_TO_START
        }
        smoothScroller.targetPosition = selectedPosition
        // The ?. skips the scroll when no layout manager is set.
        binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)

        // This button does not leave the screen; it calls zoomToBounds.
        binding.backButton.setOnClickListener {
            zoomToBounds()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acting only on idle moves the camera once per settled swipe, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val position = layoutManager.findFirstVisibleItemPosition()
                    val current = adapter.currentList[position]
                    // A card without a radius shows an error toast and leaves the camera where it
                    // is.
                    current.radius?.let {
                        updateMarkerLocation(current.latitude, current.longitude, GeofenceRadiusZoom.zoomLevelForRadius(it))
                    } ?: Toast.makeText(this@GeofenceMapActivity, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun getMapFragmentId() = R.id.map

    /**
     * Starts the map at the selected alert's own latitude and longitude, so the alerts list must
     * be non-empty.
     */
    override fun getInitialPosition(): LatLng {
        val position = selectedPosition
        val latitude = viewModel.alerts[position].latitude
        val longitude = viewModel.alerts[position].longitude
        return LatLng(latitude, longitude)
    }

    override fun setupMap(googleMap: GoogleMap) {
        super.setupMap(googleMap)
        // Stored before drawGeofence, which reads mapController.googleMap.
        mapController.googleMap = googleMap
        drawGeofence(viewModel.alerts[selectedPosition])
    }

    /**
     * Draws the geofence from centerLatitude/centerLongitude, not from the alert's own position. A
     * circle, marker and zoom are produced only when both centre coordinates and the radius are
     * present; otherwise an invalid-data toast is shown.
     */
    private fun drawGeofence(alerts: SecurityAlerts) {
        var drawn = false
        val location = alerts.centerLatitude?.let { centerLat ->
            alerts.centerLongitude?.let { centerLng -> LatLng(centerLat, centerLng) }
        }


        val radiusDouble = alerts.radius
        if(location!=null && radiusDouble!=null){
            // The radius is multiplied by 1000 because CircleOptions takes metres, so a stored
            // radius of 2 draws a 2000 m circle.
            mapController.circleOptions = CircleOptions()
                .center(location)
                .radius(radiusDouble * 1000.toDouble())
                .fillColor(ContextCompat.getColor(this, R.color.map_circle))
                .strokeColor(ContextCompat.getColor(this, R.color.map_circle_border))
                .strokeWidth(4f)

            // Keeps the Circle handle in the controller.
            mapController.circle = mapController.googleMap.addCircle(mapController.circleOptions)
            mapController.googleMap.addMarker(
                MarkerOptions().position(location).icon(mapController.markerIcon)
            )
                // The zoom level is derived from the same radius, so a larger fence zooms out
                // further.
                mapController.googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        location,
                        GeofenceRadiusZoom.zoomLevelForRadius(radiusDouble.toDouble())
                    )
                )

                drawn = true
                }

                if (!drawn) {
                    Toast.makeText(this, getString(R.string.invalid_data), Toast.LENGTH_LONG).show()
                }
            }


    /**
     * readIntentData must run before initViews, because initViews submits viewModel.alerts and
     * scrolls to selectedPosition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_geofence_map)
        readIntentData()
        initViews()
        title = getString(R.string.geofence_alerts)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Treats the action bar's up arrow as a back press.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Plain holder for map objects. Its googleMap, circleOptions and circle are lateinit and throw
     * if read before they are assigned.
     */
    class GeofenceMapController {
        val markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_location_marker_filled)
        lateinit var googleMap: GoogleMap
        lateinit var circleOptions: CircleOptions
        lateinit var circle: Circle
    }

}
