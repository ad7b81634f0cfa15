/*
 * Shows a tractor's work for its last work day on a hybrid Google map, fills a footer with the
 * day's area, distance and duration, and lets the user capture the map and share the screen.
 * onCreate reads the intent extras, attaches the injected presenter, sets up the views and
 * requests the map; onMapReady and then onMapLoaded ask the presenter to load routes from local
 * storage and over the network. The presenter answers through the TripsView callbacks: showSummary
 * asks for map data, showRouteDetails plots commutes as polylines and patches as polygons, and
 * showDaySummary fills the footer. One shared LatLngBounds builder collects every plotted point,
 * so each camera fit frames everything drawn so far until hideMarkerInfo resets it. Tapping the
 * content captures a map snapshot, writes it to the cache and shares the root view after a short
 * delay.
 */
package com.caltalio.krishe.rental.features.sharetrip.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import app.helpers.WhatsAppShareHelper
import app.databinding.ProfileBinding
import app.auth.UserPrefs
import app.remote2.AlertFormatter
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.ImageLoader
import app.remote2.UserPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.invisible
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.DBModels.PatchOrderDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed.DayRouteDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed.PointsOnMap
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.trips.ui.TripsInteractor
import com.caltalio.krishe.rental.features.trips.ui.TripsPresenter
import com.caltalio.krishe.rental.features.trips.ui.TripsView
import com.caltalio.krishe.rental.models.MarkerInformation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds.Builder
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.krishe.rentalpartner.R
import dagger.hilt.android.AndroidEntryPoint
import io.realm.RealmList
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import javax.inject.Inject
import logging.Logger

@AndroidEntryPoint
class ShareTripActivity : ShareTripHiltActivity(), TripsView, OnMapReadyCallback, OnMapLoadedCallback,
    OnCameraMoveStartedListener {


    /**
     * Assigned by setContentView in onCreate; as a lateinit, any access before that throws.
     */
    private lateinit var binding: ProfileBinding
    /**
     * Null until onMapReady delivers the map; drawing helpers either check it or assert it with
     * !!, so they must only run once the map exists.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Becomes true only in onMapLoaded, after the tiles have rendered; hideMarkerInfo clears the
     * map only once this is set.
     */
    private var mapLoaded = false
    /**
     * Looked up from tractorId in loadIntentData; onMapLoaded and setupTractorMarker dereference
     * it, so the lookup has to succeed.
     */
    private var tractor: RentalTractor? = null
    private lateinit var sharedPreferences: UserPreferences
    /**
     * Read from the intent with -1 when the extra is missing; it is appended to the date to form
     * the key that the presenter loads data by.
     */
    private var tractorId : Int = 0
    /**
     * Day-month-year text from the intent, or the literal "null" when absent; getLastWorkCalendar
     * parses it, and setupViews shows it reformatted.
     */
    private var lastWorkDoneAt = ""
    private var supportPhone : String? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Rebuilt from scratch by collectRawTrips each time route details arrive.
     */
    private var routeLatLngs: MutableList<LatLng>? = null
    /**
     * Marker most recently added by addMarker2; each branch there replaces it and re-tags the new
     * marker.
     */
    private var selectedMarker: Marker? = null

    @Inject
    lateinit var presenter: TripsPresenter<TripsView, TripsInteractor>
    /**
     * Created lazily by whichever plotting method runs first, then shared, so its bounds grow
     * across drawPolygon, addMarker2 and plotPoints until hideMarkerInfo replaces it.
     */
    private var boundsBuilder: Builder? = null
    private var showOnboarding = false
    /**
     * Date part of the selected-date key; the empty string means it has not been computed yet, and
     * getSelectedDate fills it on first use.
     */
    private var currentDate = ""
    /**
     * Passed to the presenter with day-summary and trip requests.
     */
    private val screenName = "screen-share-trip"

    init {
        Calendar.getInstance()
    }


    /**
     * Polylines added by drawPolygon; clearRoutePolylines removes them from the map.
     */
    private val routePolylines = ArrayList<Polyline>()
    /**
     * Replaced with a fresh list by plotPoints for commutes; showPolygons removes its members from
     * the map.
     */
    private var commutePolylines = ArrayList<Polyline>()
    private var patchPolygons = ArrayList<Polygon>()
    /**
     * Maps each patch job id to its drawn polygon; plotPoints rebuilds it together with
     * patchPolygons.
     */
    private var polygonsById: HashMap<Int, Polygon> =  HashMap()

    /**
     * Pixel padding kept around the framed bounds on each call to fitCameraBounds.
     */
    private var zoomPadding = 100

    private var fuelCheckMode = 1

    /**
     * Parses lastWorkDoneAt as dd-MMM-yyyy with English month names. Because a ParsePosition is
     * used, bad input such as "null" yields a null date instead of an exception, and the calendar
     * then keeps the current moment.
     */
    private fun getLastWorkCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)

        val date: Date? = sdf.parse(lastWorkDoneAt, java.text.ParsePosition(0))
        date?.let {
            calendar.time = date
        }

        return calendar
    }

    /**
     * Draws a marker whose resource icon comes from getMarkerIcon and tags it with the information
     * so later code can read it back from the marker. It asserts the map is non-null; addMarker2
     * checks this before calling.
     */
    private fun addDefaultMarker(selectedPoint: LatLng, information : MarkerInformation){
        Logger.debug("Undestand default marker on Screen")
        selectedMarker = googleMap!!.addMarker(MarkerOptions().position(selectedPoint)
            .icon(BitmapDescriptorFactory.fromResource(getMarkerIcon(information.colors))))
        selectedMarker!!.tag = information
    }

    /**
     * Renders the default marker drawable into a new ARGB bitmap of its intrinsic size, then draws
     * that bitmap over itself through a paint whose LightingColorFilter multiplies the channels by
     * the parsed color. A null or unparsable color throws inside parseColor, which is caught and
     * logged, and the marker stays untinted.
     */
    private fun createMarkerBitmap(color : String?): Bitmap {

        val context = this.activityContext
        var mutableColoredDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_marker_default)!!

        // Below Lollipop the drawable is wrapped and mutated, so changes to it do not reach the
        // shared drawable state that other users of the resource see.
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.LOLLIPOP){
            mutableColoredDrawable = DrawableCompat.wrap(mutableColoredDrawable).mutate()
        }



        val resultBitmap = Bitmap.createBitmap(
            mutableColoredDrawable.intrinsicWidth,
            mutableColoredDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val paint = Paint()
        try {
            paint.colorFilter = LightingColorFilter(Color.parseColor(color), 1)
        }catch (e: Exception){
            e.printStackTrace()
        }
        val mutableBitmap = resultBitmap

        val canvas = Canvas(mutableBitmap)
        // A drawable's bounds start empty, so without this it would draw nothing onto the canvas.
        mutableColoredDrawable.setBounds(0, 0, canvas.width, canvas.height)
        mutableColoredDrawable.draw(canvas)
        canvas.drawBitmap(mutableBitmap, 0F, 0F, paint)


        return resultBitmap
    }

    /**
     * Picks a drawable by exact, case-sensitive match on the label. For example "Ploughing" gives
     * the plough icon, while "ploughing", null or any unknown label falls through to the default
     * marker.
     */
    private fun getMarkerIcon(colors: String?): Int{
        when(colors){
            "coin" ->{
                return R.drawable.coin2x
            }
            "coin plus pointer" ->{
                return R.drawable.ic_tractor
            }
            "Ploughing" ->{
               return R.drawable.ic_marker_plough
            }
            "Cultivation" ->{
                return R.drawable.ic_marker_cultivator
            }
            "Rotavation" ->{
                return R.drawable.ic_marker_rotavator
            }
            "Others" ->{
               return R.drawable.ic_marker_others
            }
        }
        return R.drawable.ic_marker_default
    }

    /**
     * A null calendar means now. The formatter output, or "" if it returns null, is cut at the
     * first run of whitespace, so a formatted value "A B" keeps only "A" as currentDate.
     */
    private fun setDateFromCalendar(calendar: Calendar?) {
        val effectiveCalendar = calendar ?: Calendar.getInstance()
        currentDate = TimeUtils2.formatCalendarWithSuffix(effectiveCalendar, tractorId) ?: ""
        Logger.debug("undestand flow Set year %s month %s day %s", effectiveCalendar[Calendar.YEAR], effectiveCalendar[Calendar.MONTH], effectiveCalendar[Calendar.DAY_OF_MONTH])
        currentDate = currentDate.split("\\s+".toRegex()).toTypedArray()[0]
        Logger.debug("undestand flow initDateValue currDate %s", currentDate)
    }

    /**
     * The layout must contain a SupportMapFragment with id map_fragment, or the !! calls throw.
     * retainInstance keeps the fragment across configuration changes, and getMapAsync later calls
     * onMapReady on this activity.
     */
    private fun initMap() {
        Logger.debug("Init maps called")
        mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        UtilityFunctions.moveGoogleWatermark(mapFragment!!)
        mapFragment!!.retainInstance = true
        mapFragment!!.getMapAsync(this)
    }

    /**
     * Latitude and longitude arrive as parallel lists of coordinate lists and are flattened into
     * routeLatLngs. The outer loop stops at the shorter list, and each inner loop at the shorter
     * coordinate list. For example, three lat segments against two lon segments use only two, and
     * five lats against four lons give four points. Null lat segments are skipped, and a null
     * allTrips leaves the list empty.
     */
    private fun collectRawTrips(allTrips: PointsOnMap?, timeStamp: RealmList<Long>?, status: RealmList<Int>?) {
        routeLatLngs = ArrayList()
        timeStamp?.let { Logger.debug(" Size is time %s", it.size) }
        status?.let { Logger.debug(" Size is status %s", it.size) }
        if (allTrips != null) {
            val lat = allTrips.lat!!
            val lon = allTrips.lon!!
            for (i in lat.indices) {

                if (i >= lon.size) {
                    break
                }
                val currentLats = lat[i] ?: continue
                val currentLons = lon[i]
                if (currentLats.coordinate != null) {
                    for (j in currentLats.coordinate!!.indices) {
                        if (j >= currentLons!!.coordinate!!.size) {
                            break
                        }
                        val latLng = LatLng(currentLats.coordinate!![j]!!, currentLons.coordinate!![j]!!)
                        routeLatLngs!!.add(latLng)
                    }
                }
            }
        }
    }


    /**
     * Resolves the message resource and forwards it; in this class the only effect is the
     * presenter flag set in showMessage3.
     */
    override fun showDayLimit(messageId: Int, isFetching: Boolean, requestCount: Int) {
        val message = getString(messageId)
        showMessage3(message, isFetching, requestCount)

    }

    override fun hideTripDetails() {
        Logger.debug("Not yet implemented")
    }

    override fun showLoading() {
        Logger.debug("Not yet implemented")
    }

    override fun hideRoute() {
        Logger.debug("Not yet implemented")
    }

    override fun showRouteName(name: String) {
        Logger.debug("Not yet implemented")
    }

    override fun showSplitLimit() {
        Logger.debug("Not yet implemented")
    }

    override fun showErrorMessage(patchTag: String) {
        Logger.debug("Not yet implemented")
    }

    override fun showMarkerInfo(markerInformation: MarkerInformation) {
        Logger.debug("Not yet implemented")
    }

    /**
     * GoogleMap.clear removes every marker, polyline and polygon. The bounds builder is replaced
     * as well, so the next camera fit ignores points that are no longer drawn.
     */
    override fun hideMarkerInfo() {
        if (mapLoaded && googleMap != null) {
            googleMap!!.clear()
            boundsBuilder = Builder()
        }
    }

    override fun resetMap() {
        Logger.debug("Not yet implemented")
    }

    override fun showCampaignChannels(list: List<BaseCampaignChannel>) {

        for (channel in list) {
            when (channel.campaignType) {
                "patch" -> {}
                "trip" -> {}
                else -> {}
            }
        }
    }

    override fun focusMarker(marker: Marker) {
        Logger.debug("Not yet implemented")
    }

    override fun showPatchOrder(patchOrder: PatchOrderDetails) {
        Logger.debug("Not yet implemented")
    }

    override fun removeMarker(marker: Marker) {
        Logger.debug("Not yet implemented")
    }

    override fun setSplitEnabled(enabled: Boolean) {
        Logger.debug("Not yet implemented")
    }

    override fun clearRoute() {
        Logger.debug("Not yet implemented")
    }

    /**
     * Removes each route polyline from the map; the list itself keeps its entries.
     */
    override fun clearRoutePolylines() {
        if (routePolylines.isNotEmpty()) {
            for (pl in routePolylines) {
                pl.remove()
            }
        }
    }

    override fun hideSplitButton() {
    }

    override fun showSplitButton() {
    }

    /**
     * The date argument is parsed, but the footer is only reset to placeholders here; the real
     * values arrive when the presenter answers the request below through showDaySummary.
     */
    override fun showToast(dateStr: String) {
        val calendar = TimeUtils2.parseDateToCalendar(dateStr)
        val date = calendar[Calendar.DATE]
        val monthRes = calendar[Calendar.MONTH]

        UtilityFunctions.getOrdinalSuffix(date)
        TimeUtils2.getMonthName(monthRes, true)

        binding.footerSection.distanceText.text = "--.--"
        binding.footerSection.areaText.text = "--.--"
        binding.footerSection.durationText.text = "--:--"

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Bigha")){
            getString(R.string.bigha_area)?.uppercase(Locale.getDefault())
        }else if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Guntha")){
            getString(R.string.guntha_area)?.uppercase(Locale.getDefault())
        }else if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Hectare")){
            getString(R.string.hectare_area)?.uppercase(Locale.getDefault())
        }else if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Biswa")){
            getString(R.string.biswa_area)?.uppercase(Locale.getDefault())
        }else if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Kathha")){
            getString(R.string.kathha_area)?.uppercase(Locale.getDefault())
        }else if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Kila")){
            getString(R.string.kila_area)?.uppercase(Locale.getDefault())
        }else if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Rai")){
            getString(R.string.rai_area)?.uppercase(Locale.getDefault())
        }else{
            sharedPreferences.getString("key_unit_of_area", "Acres")?.uppercase(Locale.getDefault())
        }

        // The day requested is the last-work calendar from the intent, through
        // getSelectedCalendar.
        presenter.makeDaySummaryCall(tractorId, getSelectedCalendar(), screenName)

    }

    override fun setLoading(loading: Boolean) {}

    /**
     * The selected day always comes from the intent's last-work date; there is no picker behind
     * it.
     */
    override fun getSelectedCalendar(): Calendar {
        Logger.debug("Not yet implemented")
        return getLastWorkCalendar()
    }

    override fun showSplitDialog() {
        Logger.debug("Not yet implemented")
    }

    /**
     * Footer values are derived from the summary. Distance is in metres divided by 1000 and
     * printed with two decimals, so 12345 becomes "12.35". Area is multiplied by
     * AppConstants.acresPerSquareMeter and by the stored key_area_conversion_factor, which
     * defaults to 1, and is also printed with two decimals.
     */
    override fun showDaySummary(daySummary: DaySummary) {

        val area = daySummary.area
        val distance = daySummary.distance / 1000.0
        val formattedDistance = String.format(Locale.ENGLISH, "%.2f", distance)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val convertedArea = area * AppConstants.acresPerSquareMeter * sharedPreferences.getFloat(
            "key_area_conversion_factor",
            1f
        )
        val formattedArea = String.format(
            Locale.ENGLISH,
            "%.2f",
            convertedArea
        )

        // Units with a localized string are shown in that string's uppercase form. Any other
        // stored value is uppercased as it is, so the default "Acres" shows as "ACRES".
        var unit: String?
       if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Bigha")){
           unit = getString(R.string.bigha_area)?.uppercase(Locale.getDefault())
       }else if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Guntha")){
           unit = getString(R.string.guntha_area)?.uppercase(Locale.getDefault())
       }else if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Hectare")){
           unit = getString(R.string.hectare_area)?.uppercase(Locale.getDefault())
       }else if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Biswa")){
           unit = getString(R.string.biswa_area)?.uppercase(Locale.getDefault())
       }else if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Kathha")){
           unit = getString(R.string.kathha_area)?.uppercase(Locale.getDefault())
       }else if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Kila")){
           unit = getString(R.string.kila_area)?.uppercase(Locale.getDefault())
       }else if(sharedPreferences.getString("key_unit_of_area", "Acres").equals("Rai")){
           unit = getString(R.string.rai_area)?.uppercase(Locale.getDefault())
       }else{
           unit = sharedPreferences.getString("key_unit_of_area", "Acres")?.uppercase(Locale.getDefault())
       }
        val convertedFuel = daySummary.total_fuel_lit
        val formattedFuel = String.format(Locale.ENGLISH, "%.0f", convertedFuel)
       // A negative haulage-plus-idling sum is clamped to zero before job time is added. For
       // example, haulage 100 and idling -150 give -50, which becomes 0, so the total equals
       // job_time.
       val hauling_time = daySummary.haulage_time + daySummary.idling_time

        val totalTime = (if (hauling_time < 0) 0 else hauling_time) + daySummary.job_time
        binding.footerSection.durationText.text =
            UtilityFunctions.formatDuration(totalTime, this)
        // The view named distanceText receives the area with its unit, and areaText receives the
        // distance in kilometres.
        binding.footerSection.distanceText.text = String.format("%1\$s $unit", formattedArea)
        binding.footerSection.areaText.text = String.format("%1\$s ${resources.getString(R.string.kms)}",formattedDistance)
        val text: String
        if (fuelCheckMode == 1) {
            if (daySummary.total_fuel_lit < daySummary.min_fuel) {
                text = "< " + daySummary.min_fuel
            } else if (daySummary.total_fuel_lit > daySummary.max_fuel) {
                text = "> " + daySummary.max_fuel
            }
        }

    }

    override fun updateMarkerInfo(markerInformation: MarkerInformation) {
        Logger.debug("Not yet implemented")
    }

    override fun showCurrentRoute() {
    }

    override fun getContext(): Context {
        Logger.debug("Not yet implemented")
        return this
    }

    /**
     * Draws the points as a dotted-dashed polyline, not as a filled polygon, and refits the camera
     * to every point collected so far. createPolyline returns null when the map is missing, so the
     * !! here throws unless the map is ready.
     */
    override fun drawPolygon(latLngs: ArrayList<LatLng>, commuteId: Int) {
        if (boundsBuilder == null) {
            boundsBuilder = Builder()
        }
        for (latLng in latLngs) {
            boundsBuilder!!.include(latLng)
        }
        routePolylines.add(createPolyline(latLngs, true)!!)
        fitCameraBounds(googleMap, boundsBuilder!!, zoomPadding)
    }

    /**
     * A default resource marker is always placed first. A non-null tagAvailable replaces it with
     * one whose icon ImageLoader fetches from markerUrl, which must then be non-null. Otherwise,
     * when burdwanOnboarded is set, it is replaced by a bitmap tinted from the colors label.
     * Either way the point joins the shared bounds and the camera is refitted.
     */
    override fun addMarker2(latLng: LatLng, information: MarkerInformation) {
        if (googleMap != null) {
            addDefaultMarker(latLng, information)

            if (information.tagAvailable != null) {
                selectedMarker!!.remove()
                selectedMarker = googleMap!!.addMarker(MarkerOptions().position(latLng))
                ImageLoader.loadMarkerIcon(this, selectedMarker!!, information.markerUrl!!)
                selectedMarker!!.tag = information
            } else if (AppConstants.burdwanOnboarded) {
                selectedMarker!!.remove()
                selectedMarker = googleMap!!.addMarker(
                    MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(information.colors)))
                )
                selectedMarker!!.tag = information
            }
            if (showOnboarding) {
                Logger.debug(
                    "Undestand flow Onboarding marker %s Information area - %s",
                    selectedMarker!!.tag,
                    information.area * AppConstants.acresPerSquareMeter
                )
            }
            if (boundsBuilder == null) {
                boundsBuilder = Builder()
            }
            boundsBuilder!!.include(latLng)
            fitCameraBounds(googleMap, boundsBuilder!!, zoomPadding)
        } else {
            Logger.warn("Undestand flow GOOGLE MAP IS NULL")
        }
    }


    /**
     * Removes the patch polygons and commute polylines from the map rather than showing them. The
     * lists keep their entries until plotPoints replaces them.
     */
    override fun showPolygons() {
        Logger.debug("Clearing Plotted Data")

        for (polygon in patchPolygons) {
            polygon.remove()
            Logger.trace("Removing Polygon")
        }
        for (pl in commutePolylines) {
            pl.remove()
            Logger.trace("Removing Polyline")
        }
    }

    override fun drawPath(path: LinkedList<LatLng?>) {
    }

    override fun drawRoute(pointsH: List<LatLng>) {
    }

    /**
     * LatLngBounds.Builder.build throws IllegalStateException when no point was included, and
     * moveCamera with bounds can throw the same type before the map view has a size. Both are
     * caught and logged, and the camera stays where it was.
     */
    fun fitCameraBounds(map: GoogleMap?, builder: Builder, padding: Int) {
        if (map != null) {
            try {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
            } catch (e: IllegalStateException) {
                Logger.error(e, "Adjust zoom %s no points in the builder", e.message)
                e.printStackTrace()
            }
        } else {
            Logger.error("Map null no bounds set")
        }
    }

    override fun showMessage3(message: String, isFetching: Boolean, requestCount: Int) {
        // The flag is inverted: isFetching true means the routes are not all fetched.
        presenter.allRoutesFetched = !isFetching
    }

    override fun hideDatePicker() {
        Logger.debug("Not yet implemented")
    }

    override fun showTitle(message: String) {
        Logger.debug("Not yet implemented")
    }

    override fun clearMap() {
        Logger.debug("Not yet implemented")
    }

    override fun selectMarker(marker: Marker) {
        Logger.debug("Not yet implemented")
    }

    override fun updateMarker(marker: Marker, markerInformation: MarkerInformation) {
        Logger.debug("Not yet implemented")
    }

    /**
     * The summary's dateId must be non-null; the presenter then loads that day's map data from
     * local storage.
     */
    override fun showSummary(daySummary: DaySummary, doEstimation: Boolean) {
        Logger.debug("undestand flow daySummary.getDateId() %s", daySummary.dateId)
        presenter.loadMapDataFromLocalDb(daySummary.dateId!!, doEstimation)
    }

    override fun showEmptyState() {
        Logger.debug("Not yet implemented")
    }

    override fun showNoRoutes() {
        Logger.debug("Not yet implemented")
    }

    /**
     * Undoes the view switch made by the content-layout click once sharing has been started.
     */
    private fun showPreShareState() {
        binding.groupAfterShare.gone()
        binding.groupShare.visible()
        binding.btnLater.visible()
    }

    /**
     * The key is the date part, a space, then the tractor id; for example a date part "D" with
     * tractorId 7 gives "D 7". The date part is computed from the last-work calendar on first use.
     */
    override fun getSelectedDate(): String {
        if (currentDate == "") {
            setDateFromCalendar(getLastWorkCalendar())
        }
        return "$currentDate $tractorId"
    }

    /**
     * Commutes are plotted before patches; each call resets only its own collection, and both add
     * to the shared bounds. Raw trip points are then flattened into routeLatLngs.
     */
    override fun showRouteDetails(dayRouteDetails: DayRouteDetails) {
        Logger.debug("PLOTTING COMPLETE ROUTE")
        val commutes = dayRouteDetails.commutes
        val patches = dayRouteDetails.patches

        plotPoints(commutes, true)
        plotPoints(patches, false)

        collectRawTrips(
            dayRouteDetails.completeRawTrips,
            dayRouteDetails.timeStamp,
            dayRouteDetails.status
        )
    }


    override fun moveCamera(centroid: LatLng, animate: Boolean) {
    }

    /**
     * Only user gestures reach the reset calls; the camera moves made by fitCameraBounds report a
     * developer reason and leave the plotted data alone. Gestures stay disabled until onMapLoaded.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == OnCameraMoveStartedListener.REASON_GESTURE) {
            setSplitEnabled(false)
            clearMap()
            resetMap()
        }
    }

    /**
     * The order matters. The binding must exist before setupViews, the presenter must be attached
     * before loadIntentData sets its deviceId, and preferences must be loaded before setupViews
     * reads the user name. Intent data must be read before the marker and views use it, and the
     * map is requested last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_trip)

        AnalyticsLogger.logContextEvent(this.activityContext, "whatsapp_story_screen_view")

        presenter.attachView(this)

        sharedPreferences = UserPreferences.get(this)

        AppConstants.burdwanOnboarded = UserPrefs.isBurdwanOnboarded(this)

        loadIntentData()
        setupTractorMarker()
        setupViews()
        initMap()

        // Notifies the presenter with a key built the same way as getSelectedDate, from the
        // current field values.
        presenter.onDateSelected("$currentDate $tractorId")
        
    }

    private fun loadIntentData() {
        // The id extra defaults to -1 when absent. A missing date extra (a kit with no recorded
        // work) becomes the string "null". The support phone is the String that home puts.
        tractorId = intent.getIntExtra("simha_tractor_id", -1)
        lastWorkDoneAt = intent.getStringExtra("intent_last_work_done_at") ?: "null"
        supportPhone = intent.getStringExtra("intent_customer_support_phone")
        // The lookup result is dereferenced with !! in the next log call, so tractorId must match
        // a stored tractor.
        tractor = UtilityFunctions.findTractorByDevicePk(tractorId, applicationContext)

        Logger.debug("simhaDeviceId: %s, tractorId: %s", tractorId, tractor!!.id)

        // The presenter keeps the same id for its own requests.
        presenter.deviceId = tractorId
    }

    /**
     * A non-empty remote icon URL is loaded as a bitmap with Glide, caching the original data on
     * disk, and handed to setTractorIcon when ready. Without a URL, a brand marker is chosen by
     * the lowercased make, with the red tractor icon as fallback. A tractor with a null make
     * throws here.
     */
    private fun setupTractorMarker() {
        val defaultIcon: BitmapDescriptor?
        val iconUrl = tractor?.simha_tractor?.tractor_icon_url
        if (iconUrl != null && iconUrl.isNotEmpty() == true) {
            try {
                Glide.with(this).asBitmap()
                    .load(tractor?.simha_tractor?.tractor_icon_url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            setTractorIcon(BitmapDescriptorFactory.fromBitmap(resource))
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (tractor != null) {
                defaultIcon = if (AppConstants.brandMarkers.containsKey(
                        tractor!!.make!!.lowercase(
                            Locale.getDefault()
                        )
                    )
                ) {
                    BitmapDescriptorFactory.fromResource(
                        AppConstants.brandMarkers[tractor!!.make!!.lowercase(
                            Locale.getDefault()
                        )]!!
                    )
                } else {
                    BitmapDescriptorFactory.fromResource(R.drawable.ic_tractor_red)
                }
            } else {
                defaultIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_tractor_red)
            }
        }
    }

    fun setTractorIcon(defaultIcon: BitmapDescriptor?) {
    }

    /**
     * Later closes the screen. Tapping the content hides the share group and the Later button,
     * shows the after-share group, logs the event and starts the snapshot.
     */
    private fun setupViews() {
        binding.btnLater.setOnClickListener {
            finish()
        }

        binding.contentLayout.setOnClickListener {
            binding.groupAfterShare.visible()
            binding.groupShare.gone()
            binding.btnLater.invisible()
            AnalyticsLogger.logContextEvent(this.activityContext, "whatsapp_story_share")
            captureMapSnapshot()
        }

        // The intent date is reformatted from day-month-abbreviation-year to a day, full month and
        // year layout.
        binding.priceText.text = AlertFormatter.reformatDate(lastWorkDoneAt, "dd-MMM-yyyy", "dd MMMM yyyy")
        var userName = sharedPreferences.getString("user_name", "---")
        // A missing name and the stored text "null" are both shown as empty.
        if(userName == null || userName == "null"){
            userName = ""
        }
        binding.subtitleText.text = userName
        binding.statusText.text = supportPhone.toString()
    }

    /**
     * Gestures stay off until onMapLoaded, so the user cannot move the camera while data is
     * loading. Both map callbacks are registered on this activity before the presenter attaches
     * its own listeners and loads data for the last work date.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        Logger.debug("OnMap Ready called")
        this.googleMap!!.setMapType(GoogleMap.MAP_TYPE_HYBRID)
        this.googleMap!!.uiSettings.setAllGesturesEnabled(false)
        this.googleMap!!.setOnMapLoadedCallback(this)
        this.googleMap!!.setOnCameraMoveStartedListener(this)

        onPause()

        presenter.attachMapListeners(this.googleMap!!)
        presenter.loadDataOnDateChange(lastWorkDoneAt, tractorId)

        onResume()
        onPostResume()
        onNewIntent(intent)
    }

    /**
     * With the onboarding flag cleared or showOnboarding set, the map is wiped and a fixed key is
     * loaded instead of the selected date. Otherwise local data for the selected key loads first,
     * then trips are fetched with the decrypted fb_key when online. Offline, showMessage3 with
     * false marks all routes as fetched. The tap listener is attached only after this.
     */
    override fun onMapLoaded() {
        googleMap!!.uiSettings.setAllGesturesEnabled(true)
        mapLoaded = true
        Logger.debug("onMapLoaded is true")
        if (UtilityFunctions.isSurviveLogoutCleared("onboarding_maps", applicationContext) || showOnboarding) {
            googleMap!!.clear()
            presenter.loadMapDataFromLocalDb("2018-08-12 201", true)
        } else {
            Logger.debug("undestand flow getDateId = %s", getSelectedDate())
            presenter.loadMapDataFromLocalDb(getSelectedDate(), true)
            if (UtilityFunctions.isNetworkConnected(applicationContext)) {
                presenter.loadTripsForKey(
                    UtilityFunctions.decryptSecureValue(
                        tractor!!.simha_tractor!!.fb_key!!, applicationContext
                    ), screenName
                )
            } else {
                showMessage3(getString(R.string.no_internet_saved_info_status), false, 0)
            }
        }


        googleMap!!.setOnMapClickListener { latLng: LatLng? -> onMapTapped(latLng) }
    }

    private fun onMapTapped(latLng: LatLng?) {
    }

    /**
     * Width is 5 dp converted to pixels, in the red accent color. A true flag on a non-empty list
     * applies a dot, gap, dash, gap pattern. A null list throws through the !!, and a missing map
     * returns null.
     */
    private fun createPolyline(points: ArrayList<LatLng>?, abc: Boolean): Polyline? {
        if (googleMap != null) {
            val options = PolylineOptions().addAll(points!!)
            val polyline = googleMap!!.addPolyline(
                options.width(UtilityFunctions.dpToPx(5f, this.applicationContext).toFloat())
                    .color(resources.getColor(R.color.color_md_red_a700))
            )
            if (abc && points.size > 0) {
                polyline.pattern = listOf(Dot(), Gap(20f), Dash(30f), Gap(20f))
            }
            return polyline
        }
        return null
    }



    /**
     * zIndex 12 draws patches above items left at the default zIndex of 0. The outline is 3 dp
     * wide, dashed by DashGapPattern, with rounded joints.
     */
    private fun createPolygon(points: ArrayList<LatLng>): Polygon? {

        if (googleMap != null) {
            val option = PolygonOptions().addAll(points).zIndex(12f)

            val polygon = googleMap!!.addPolygon(
                option.strokeWidth(
                    UtilityFunctions.dpToPx(
                        3f,
                        applicationContext
                    ).toFloat()
                ).strokePattern(DashGapPattern()).strokeJointType(JointType.ROUND)
                    .fillColor("#2196f3".toColorInt())
                    .strokeColor("#1565c0".toColorInt())
            )
            return polygon
        }
        return null
    }

    // Dashed stroke used for patch outlines
    class DashGapPattern : ArrayList<PatternItem>() {
        /**
         * Pattern lengths are in pixels: a 40-pixel dash followed by a 15-pixel gap, repeated
         * along the stroke.
         */
        init {
            add(Dash(40f))
            add(Gap(15f))
        }
    }


    /**
     * Ids, lat lists and lon lists are read in parallel by index, so both coordinate lists need at
     * least as many entries as there are ids, and each lon list must be as long as its lat list.
     * Null lat entries are skipped. For commutes each entry becomes a polyline; for patches each
     * entry becomes a polygon stored under its job id.
     */
    private fun plotPoints(pointsOnMap: PointsOnMap?, commute: Boolean) {

        if (commute) {
            commutePolylines = ArrayList()
        } else {
            polygonsById = HashMap()

            patchPolygons = ArrayList()

        }

        if (boundsBuilder == null) {
            boundsBuilder = Builder()
        }


        val latListDao = pointsOnMap!!.lat!!
        val jobIds = pointsOnMap.id!!
        val lonListDao = pointsOnMap.lon!!
        for (i in jobIds.indices) {
            val points: ArrayList<LatLng> = ArrayList()

            val currentLats = latListDao[i]
            val currentLons = lonListDao[i]

            if (currentLats != null) {
                if (currentLats.coordinate != null) {
                    for (j in currentLats.coordinate!!.indices) {
                        val latLng = LatLng(currentLats.coordinate!![j]!!, currentLons!!.coordinate!![j]!!)


                        points.add(latLng)
                        boundsBuilder!!.include(latLng)
                    }
                    if (commute) {
                        val pl = createPolyline(points, false)
                        commutePolylines.add(pl!!)
                    } else {
                        // Close the ring before drawing the patch
                        points.add(points[0])
                        val pg = createPolygon(points)
                        patchPolygons.add(pg!!)
                        polygonsById[jobIds[i]] = pg

                    }
                }
                // The camera is refitted after every entry, so it widens step by step to include
                // all points collected so far.
                fitCameraBounds(googleMap, boundsBuilder!!, zoomPadding)
            }
        }

    }


    /**
     * The snapshot arrives asynchronously. It is shown in iconView so the shared screen includes
     * the map image, and it is written as map.png in the external cache, where PNG ignores the
     * quality value. The share runs 150 ms later on the main looper, followed by
     * showPreShareState. A null bitmap throws inside the try and shows a toast. With no map, no
     * callback runs and the after-share views stay visible.
     */
    fun captureMapSnapshot() {
        val callback : SnapshotReadyCallback = object : SnapshotReadyCallback {
            private var snapshot: Bitmap? = null

            override fun onSnapshotReady(bitmap: Bitmap?) {
                snapshot = bitmap
                val imageView = binding.iconView
                imageView.setImageBitmap(snapshot)
                try {
                    val f = File(externalCacheDir, "map.png")
                    val fos = FileOutputStream(f)
                    snapshot!!.compress(Bitmap.CompressFormat.PNG, 90, fos)
                    android.os.Handler(Looper.getMainLooper()).postDelayed({
                        WhatsAppShareHelper.shareScreenshot(this@ShareTripActivity, binding.root, "")
                        showPreShareState()
                    }, 150)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@ShareTripActivity,
                        "Try again later",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        googleMap?.snapshot(callback)
    }
}
