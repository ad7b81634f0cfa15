/*
 * Lets the user create or edit a circular geofence for one tractor on a Google map, then saves it
 * through AddGeofenceViewModel. The circle's center follows the camera target: each time the
 * camera settles, the map is cleared and the circle is redrawn there. Searching a place or panning
 * therefore moves the geofence, and the slider sets its radius in kilometres. Map, center and
 * radius live in the shared MapState, and setupMap must store the map before slider or place
 * callbacks touch it. Saving posts the details, and the observed save state either finishes with
 * RESULT_OK or restores the save button.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.invisible
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails
import com.caltalio.krishe.rental.features.security.ui.LocationMapActivity.MapLocationListener
import com.caltalio.krishe.rental.features.security.ui.LocationMapActivity.MapLogoPosition
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.slider.Slider
import com.krishe.rentalpartner.R
import app.remote2.AnalyticsLogger
import config.ApiKeys
import app.databinding.FormSliderBinding
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.GeofenceRadiusZoom
import resource.Resource

class AddGeofenceActivity : AddGeofenceActivityBase(),
    PlaceSelectionListener, GeofenceRadiusZoom {

    private lateinit var binding: FormSliderBinding
    /**
     * True when the activity is launched with a "data" extra; it switches between prefilling an
     * existing geofence and starting fresh.
     */
    private var isAreaEditing = false

    private var geofenceDetails = GeofenceDetails()

    private val viewModel: AddGeofenceViewModel by viewModels()

    private var tractorId: String? = null

    private val mapState = MapState()

    /**
     * Redraws at the stored center and zooms to fit the new radius. For example, a value of 2.5
     * shows 2.5 in the title and draws a 2500 m circle. Both steps read lateinit map state, so
     * they depend on setupMap and a first center having been set.
     */
    fun onSliderChanged(slider: Slider, value: Float, fromUser: Boolean) {
        binding.titleText.text = getString(R.string.value_km, value.toString())
        mapState.radiusKm = value.toDouble()
        drawCircle(mapState.centerLatLong)
        mapState.googleMap.animateCamera(CameraUpdateFactory.zoomTo(GeofenceRadiusZoom.zoomLevelForRadius(mapState.radiusKm)))
    }

    /**
     * Only moves the camera, at zoom 14. The circle follows once the camera goes idle and
     * onCameraIdle redraws it at the new target, and a place without coordinates only updates the
     * text.
     */
    override fun onPlaceSelected(place: Place) {
        binding.inputEdit.setText(getString(R.string.formatted_place_data,place.name))
        place.latLng?.let {
            mapState.googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    com.google.android.gms.maps.model.LatLng(
                        it.latitude,
                        it.longitude
                    ), mapState.zoomLevel
                )
            )
        }
    }

    override fun onError(status: Status) {
        Toast.makeText(this, "Place selection failed: ${status.statusMessage}", Toast.LENGTH_SHORT)
            .show()
    }

    private fun onZoomToUserLocationClick(view: View) {
        zoomToUserLocation(GeofenceRadiusZoom.zoomLevelForRadius(mapState.radiusKm))
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The analytics event fires only when creating. Radius is the slider value in kilometres, and
     * the center is the last drawn one narrowed to Float. The button stays hidden until
     * handleSaveState reports success or error.
     */
    private fun onSaveClick(view: View) {
        if (!isAreaEditing) {
            AnalyticsLogger.logEventWithUserId(this, "geofence_set_firsttime")
        }
        binding.btnSave.invisible()
        binding.progressSave.visible()
        geofenceDetails.radius = binding.slider.value
        geofenceDetails.name = binding.inputEdit.text.toString()
        geofenceDetails.isLive = true
        geofenceDetails.lat = mapState.centerLatLong.latitude.toFloat()
        geofenceDetails.lng = mapState.centerLatLong.longitude.toFloat()

        if (tractorId != null)
            viewModel.saveGeofence(geofenceDetails, tractorId!!)
        else
            Toast.makeText(this, getString(R.string.invalid_data), Toast.LENGTH_SHORT).show()
    }

    /**
     * Clearing first keeps a single circle on the map, but it also removes any other overlays. The
     * radius is converted from kilometres to the metres CircleOptions expects, so 1.0 km gives
     * 1000 m.
     */
    private fun drawCircle(lng: LatLng) {
        mapState.centerLatLong = lng
        mapState.googleMap.clear()
        mapState.circleOptions = CircleOptions()
            .center(mapState.centerLatLong)
            .radius(mapState.radiusKm * 1000)
            .fillColor(ContextCompat.getColor(this, R.color.map_circle))
            .strokeColor(ContextCompat.getColor(this, R.color.map_circle_border))
            .strokeWidth(4f)
        mapState.storeCircle(
            mapState.googleMap.addCircle(mapState.circleOptions)
        )
    }

    /**
     * Runs after each pan, zoom or animation ends, which makes the visible map center the geofence
     * center.
     */
    private fun onCameraIdle() {
        val cameraPosition = mapState.googleMap.cameraPosition
        val position = cameraPosition.target
        drawCircle(position)
    }

    override fun getInitialPosition(): Void? {
        return null
    }

    override fun getMapFragmentId(): Int {
        return R.id.map
    }

    /**
     * Edit mode copies the saved radius, name and center into the views and MapState before the
     * map exists, so setupMap can fly to them. Create mode shows 1 to match the default radius of
     * 1.0. The slider listener is attached only after the slider value is set, so prefilling does
     * not trigger a redraw before the map is available.
     */
    private fun initView() {
        title = getString(R.string.geofence_alerts)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        setupPlacesAutocomplete()
        if (isAreaEditing) {
            mapState.radiusKm = geofenceDetails.radius.toDouble()
            binding.titleText.text = getString(R.string.value_km, "${geofenceDetails.radius}")
            binding.slider.value = geofenceDetails.radius
            binding.inputEdit.setText(geofenceDetails.name.toString())
            mapState.centerLatLong =
                LatLng(geofenceDetails.lat.toDouble(), geofenceDetails.lng.toDouble())
        } else {
            binding.titleText.text = getString(R.string.value_km, "1")
        }
        binding.slider.addOnChangeListener { slider, value, fromUser ->
            onSliderChanged(slider, value, fromUser)
        }
        binding.addButton.setOnClickListener {
            onZoomToUserLocationClick(it)
        }
        binding.cancelButton.setOnClickListener {
            onBackClick(it)
        }
        binding.btnSave.setOnClickListener {
            onSaveClick(it)
        }
    }

    private fun observeSaveState() {
        with(viewModel) {
            saveState.observe(this@AddGeofenceActivity) {
                handleSaveState(it)
            }
        }
    }

    /**
     * Loading and any other status are ignored, leaving the progress indicator shown. On success
     * the "geofence_added" flag is stored, and the isAPIcallTriggered extra is returned with
     * RESULT_OK before the screen closes.
     */
    private fun handleSaveState(resource: Resource<GeofenceDetails>) {
        when (resource.status) {
            Resource.ResourceStatus.SUCCESS -> {
                binding.progressSave.gone()
                binding.btnSave.visible()
                UtilityFunctions.setSurviveLogout("geofence_added", this)
                setResult(Activity.RESULT_OK,Intent().putExtra("isAPIcallTriggered", true))
                Toast.makeText(this, getString(R.string.data_updated), Toast.LENGTH_SHORT).show()
                finish()
            }

            Resource.ResourceStatus.ERROR -> {
                binding.progressSave.gone()
                binding.btnSave.visible()
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                    .show()
            }

            else -> {}
        }
    }

    /**
     * Places is initialised only if it is not already. Results are limited to India ("IN") and
     * request the fields in MapState, of which LAT_LNG feeds the camera move in onPlaceSelected; a
     * missing fragment is skipped.
     */
    private fun setupPlacesAutocomplete() {
        if (!com.google.android.libraries.places.api.Places.isInitialized()) {
            Places.initialize(applicationContext, ApiKeys.PLACES_API_KEY)
        }

        val autocompleteFragment =
            supportFragmentManager.findFragmentById(R.id.place_fragment) as AutocompleteSupportFragment?

        autocompleteFragment?.apply {
            setOnPlaceSelectedListener(this@AddGeofenceActivity)
            setHint("Search")
            setPlaceFields(mapState.placeFields)
            setCountry("IN")
        }
    }

    /**
     * Edit mode flies straight to the saved center at a zoom fitted to its radius. Create mode
     * waits for the first location fix and flies there at zoom 14. It then removes the listener so
     * that later fixes do not pull the camera away from where the user has panned.
     */
    override fun setupMap(googleMap: GoogleMap) {
        super.setupMap(googleMap)
        mapState.googleMap = googleMap
        setGoogleLogo(MapLogoPosition.BOTTOM_LEFT)
        mapState.googleMap.setOnCameraIdleListener { onCameraIdle() }
        if (isAreaEditing) {
            mapState.googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    mapState.centerLatLong,
                    GeofenceRadiusZoom.zoomLevelForRadius(mapState.radiusKm)
                )
            )
        } else {
            setUserLocationListener(object : MapLocationListener {
                override fun onLocationChanged(location: Location) {
                    mapState.googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            com.google.android.gms.maps.model.LatLng(
                                location.latitude,
                                location.longitude
                            ), mapState.zoomLevel
                        )
                    )
                    clearUserLocationListener()
                }

                override fun onStatusChanged(s: String, i: Int, bundle : Bundle) {}
                override fun onProviderEnabled(s: String) {}
                override fun onProviderDisabled(s: String) {}
            })
        }
    }

    /**
     * binding must exist, and isAreaEditing and geofenceDetails must be set, before initView reads
     * them; tractorId is read later, on save.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_geofence)

        isAreaEditing = intent.hasExtra("data")

        // In create mode a new GeofenceDetails (geoId 0) is filled in on save.
        if (isAreaEditing) {
            geofenceDetails = intent.getParcelableExtra<Parcelable>("data")!! as GeofenceDetails
        }

        tractorId = intent.getStringExtra("tractor_id")

        initView()
        observeSaveState()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
