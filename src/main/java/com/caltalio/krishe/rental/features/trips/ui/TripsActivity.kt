package com.caltalio.krishe.rental.features.trips.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback2.TripsFeedbackDialog
import app.feedback2.TripsFeedbackListener
import app.dialogs.PatchTagDialog
import app.area.AreaAdapter
import app.question.dialog.ReplayQuestionInputDialog
import app.rental.tagfarm.TagFarmBottomSheet
import app.remote2.AppConstants
import app.settings2.AreaConverter
import app.syvenia.dialog.DeleteConfirmDialog
import app.syvenia.dialog.EventEducationDialog
import app.syvenia.dialog.ModifyConfirmDialog
import app.syvenia.dialog.RequestSubmittedDialog
import app.syvenia.dialog.SplitConfirmDialog
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.DBModels.PatchOrderDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed.DayRouteDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed.PointsOnMap
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.caltalio.krishe.rental.features.trips.ui.models.ReplayEvents
import com.caltalio.krishe.rental.models.MarkerInformation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.krishe.rentalpartner.R
import databinding.DialogPatchOtpBinding
import geometry.AreaCalculator
import kotlinx.coroutines.launch
import listeners.TicketDialogListener
import logging.Logger
import me.toptas.fancyshowcase.FancyShowCaseView
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale

/**
 * The day trip map of one tractor ("simha_tractor_id"): the day's worked patches and commute
 * routes, the day's summary, and the patch actions (tag, split, modify, delete, the farmer's OTP), replay events, compute
 * requests and tickets, all driven by TripsPresenter.
 */
class TripsActivity : TripsActivityBase(), TripsView, OnMapReadyCallback, TripsFeedbackListener {

    lateinit var presenter: TripsPresenter<TripsView, TripsInteractor>

    private var googleMap: GoogleMap? = null
    private var tractorId = -1
    private var tractor: RentalTractor? = null
    private var selectedCalendar: Calendar = Calendar.getInstance()
    private var tagInfo: TagUnTagTripsInfo? = null
    private var isFromUpdates = false
    private var isAreaMeasure = false
    private var feedbackShown = false
    private val screenName = "screen-trips"

    private lateinit var dateText: TextView
    private lateinit var statusText: TextView
    private lateinit var areaText: TextView
    private lateinit var distanceText: TextView
    private lateinit var durationText: TextView
    private lateinit var fuelText: TextView
    private lateinit var titleText: TextView
    private lateinit var markerInfoLayout: View
    private lateinit var markerAreaText: TextView
    private lateinit var markerDurationText: TextView
    private lateinit var markerTagText: TextView
    private lateinit var splitButton: Button
    private lateinit var splitDoneButton: Button
    private lateinit var modifyButton: Button
    private lateinit var modifyDoneButton: Button
    private lateinit var progressBar: ProgressBar

    // Split state, read and reset by handleSplitResult
    lateinit var splitAdapter: AreaAdapter
    lateinit var splitPolygon: SplitPolygon
    var splitInfo: View? = null
    var selectedLatLng: LatLng? = null
    var currentLatLng: LatLng? = null
    val drawnPoints = ArrayList<LatLng?>()
    var selectedMarker: Marker? = null
    var selectedPolygon: Polygon? = null
    val eventMarkers = ArrayList<Marker>()
    private val selectionPoints = LinkedList<LatLng?>()
    // The patch being split: the split clears the selected marker before it is confirmed.
    private var splitPatchId: Int? = null

    // Modify state: the patch's polygon and a draggable handle (a marker tagged with its circle) per corner.
    private var modifyPatchId: Int? = null
    private var modifyPolygon: Polygon? = null
    private val modifyHandles = ArrayList<Marker>()

    /**
     * The dialog the screen shows at the moment (confirmations, replay), closed by dismissDialog.
     */
    private var shownDialog: DialogFragment? = null
    var replayAdapter: DialogFragment? = null
    var fancyShowCaseView: FancyShowCaseView? = null

    private val patchPolygons = ArrayList<Polygon>()
    private val routePolylines = ArrayList<Polyline>()
    private val markers = ArrayList<Marker>()
    private var boundsBuilder: LatLngBounds.Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trips)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        tripActionSavedMessage = getString(R.string.trips_action_saved)
        tripActionRequestedMessage = getString(R.string.trips_action_requested)
        routeName = getString(R.string.trips_default_route_name)

        tractorId = intent.getIntExtra("simha_tractor_id", -1)
        isFromUpdates = intent.getBooleanExtra("intent_is_from_updates", false)
        isAreaMeasure = intent.getBooleanExtra("intent_area_measure", false)
        @Suppress("DEPRECATION")
        tagInfo = intent.getParcelableExtra("intent_tag_info")
        // Coming from a farm list, the screen closes after an action instead of reloading.
        isFinishEnabled = tagInfo != null && !isFromUpdates
        tractor = UtilityFunctions.findTractorByDevicePk(tractorId, applicationContext)
        tagInfo?.let { info ->
            // The farm lists pass the day as "dd-MMM-yyyy" (AllPatchTaggingResponse toModel).
            TimeUtils2.parseDate(info.date, "dd-MMM-yyyy")?.let { selectedCalendar.time = it }
        }

        initViews()
        presenter.attachView(this)
        presenter.deviceId = tractorId

        showSelectedDate()

        val mapFragment = supportFragmentManager.findFragmentById(R.id.trips_map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun initViews() {
        dateText = findViewById(R.id.tv_trips_date)
        statusText = findViewById(R.id.tv_trips_status)
        areaText = findViewById(R.id.tv_trips_area)
        distanceText = findViewById(R.id.tv_trips_distance)
        durationText = findViewById(R.id.tv_trips_duration)
        fuelText = findViewById(R.id.tv_trips_fuel)
        titleText = findViewById(R.id.tv_trips_title)
        markerInfoLayout = findViewById(R.id.layout_marker_info)
        markerAreaText = findViewById(R.id.tv_marker_area)
        markerDurationText = findViewById(R.id.tv_marker_duration)
        markerTagText = findViewById(R.id.tv_marker_tag)
        splitButton = findViewById(R.id.btn_split_patch)
        splitDoneButton = findViewById(R.id.btn_split_done)
        modifyButton = findViewById(R.id.btn_modify_patch)
        modifyDoneButton = findViewById(R.id.btn_modify_done)
        progressBar = findViewById(R.id.pb_trips)
        splitInfo = findViewById(R.id.tv_split_info)

        splitAdapter = AreaAdapter()
        val splitList = findViewById<RecyclerView>(R.id.rv_split_areas)
        splitList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        splitList.adapter = splitAdapter

        findViewById<View>(R.id.btn_prev_day).setOnClickListener { changeDay(-1) }
        findViewById<View>(R.id.btn_next_day).setOnClickListener { changeDay(1) }
        findViewById<View>(R.id.btn_delete_patch).setOnClickListener { confirmDelete() }
        findViewById<View>(R.id.btn_tag_patch).setOnClickListener { tagSelectedPatch() }
        findViewById<View>(R.id.btn_replay).setOnClickListener { openReplayQuestion() }
        findViewById<View>(R.id.btn_request_compute).setOnClickListener { presenter.checkDayAvailability() }
        splitButton.setOnClickListener { startSplit() }
        splitDoneButton.setOnClickListener { confirmSplit() }
        modifyButton.setOnClickListener { startModify() }
        modifyDoneButton.setOnClickListener { confirmModify() }
        markerInfoLayout.gone()
        splitInfo?.gone()
        splitDoneButton.gone()
        modifyDoneButton.gone()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        // Marker art can be made only once the map is there.
        splitPolygon = SplitPolygon(
            BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_location_marker_filled),
            PreferenceManager.getDefaultSharedPreferences(this)
        )
        presenter.attachMapListeners(googleMap)
        googleMap.setOnMapClickListener { latLng -> onMapTapped(latLng) }
        googleMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {}
            override fun onMarkerDrag(marker: Marker) = moveCorner(marker)
            override fun onMarkerDragEnd(marker: Marker) = moveCorner(marker)
        })
        loadSelectedDay()
    }

    /**
     * Draws what is stored for the day, then asks the server for the day when connected.
     */
    private fun loadSelectedDay() {
        clearDay()
        presenter.onDateSelected(getSelectedDate())
        presenter.loadMapDataFromLocalDb(getSelectedDate(), true)
        if (UtilityFunctions.isNetworkConnected(applicationContext)) {
            val fbKey = tractor?.simha_tractor?.fb_key
            if (fbKey != null) {
                presenter.loadTripsForKey(UtilityFunctions.decryptSecureValue(fbKey, applicationContext), screenName)
            } else {
                presenter.makeDaySummaryCall(tractorId, selectedCalendar, screenName)
            }
        } else {
            showMessage3(getString(R.string.no_internet_saved_info_status), false, 0)
        }
    }

    private fun changeDay(offset: Int) {
        val next = selectedCalendar.clone() as Calendar
        next.add(Calendar.DATE, offset)
        // No trips lie in the future.
        if (next.after(Calendar.getInstance())) {
            return
        }
        selectedCalendar = next
        showSelectedDate()
        presenter.cancelPendingCalls()
        loadSelectedDay()
    }

    private fun showSelectedDate() {
        dateText.text = TimeUtils2.formatCalendarWithSuffix(selectedCalendar, tractorId)!!
            .split("\\s+".toRegex()).toTypedArray()[0]
    }

    private fun onMapTapped(latLng: LatLng) {
        if (selectedPolygon != null && splitInfo?.visibility == View.VISIBLE) {
            // Two taps on the selected patch give the split line.
            selectionPoints.add(latLng)
            presenter.drawSelectionPolygon(selectionPoints, googleMap)
            if (selectionPoints.size == 2) {
                currentLatLng = latLng
                val polygon = selectedPolygon!!
                val map = googleMap ?: return
                val a = selectionPoints[0]!!
                val b = selectionPoints[1]!!
                lifecycleScope.launch {
                    handleSplitResult(splitPolygon.split(polygon, map, a, b))
                }
                selectionPoints.clear()
            }
        } else {
            markerInfoLayout.gone()
        }
    }

    // region patch actions
    private fun selectedInfo(): MarkerInformation? = selectedMarker?.tag as? MarkerInformation

    private fun tagSelectedPatch() {
        val marker = selectedMarker ?: return
        val info = selectedInfo() ?: return
        PatchTagDialog(this, object : PatchTagDialog.OnTagSelectedListener {
            override fun onTagSelected(tag: String) {
                presenter.saveMarkerTag(marker, info, tag)
            }
        }).show()
    }

    private fun confirmDelete() {
        val info = selectedInfo() ?: return
        deleteMode = true
        // The day is reloaded once the server has answered: a reload sent alongside could fetch the day with the farm.
        val dialog = DeleteConfirmDialog({ dismissDialog() }, {
            presenter.deletePatch(info.id) { handlePatchComplete(deleteAction) }
        })
        showDialog(dialog, "delete_patch")
    }

    private fun startSplit() {
        val info = selectedInfo() ?: return
        selectedPolygon = patchPolygons.firstOrNull { polygon ->
            polygon.tag == info.id
        }
        if (selectedPolygon == null) {
            return
        }
        splitPatchId = info.id
        selectionPoints.clear()
        splitInfo?.visible()
        splitDoneButton.visible()
    }

    private fun confirmSplit() {
        val patchId = splitPatchId ?: return
        val dialog = SplitConfirmDialog({ dismissDialog() }, {
            presenter.splitPatch(patchId, splitPolygon.getPolygons()) { handlePatchComplete(labelAction) }
        })
        showDialog(dialog, "split_patch")
    }

    /**
     * Modify: each corner of the selected patch gets a handle; a tapped handle becomes draggable
     * (TripsPresenter.selectMarker) and dragging it moves the corner.
     */
    private fun startModify() {
        val info = selectedInfo() ?: return
        val map = googleMap ?: return
        val polygon = patchPolygons.firstOrNull { it.tag == info.id } ?: return
        modifyHandles.forEach { (it.tag as? Circle)?.remove(); it.remove() }
        modifyHandles.clear()
        modifyPatchId = info.id
        modifyPolygon = polygon
        // The ring's last point repeats the first.
        for (corner in polygon.points.dropLast(1)) {
            val circle = map.addCircle(CircleOptions().center(corner).radius(3.0).strokeColor(Color.WHITE))
            map.addMarker(
                MarkerOptions().position(corner)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_location_marker_filled))
            )?.let {
                it.tag = circle
                modifyHandles.add(it)
            }
        }
        modifyDoneButton.visible()
    }

    private fun moveCorner(marker: Marker) {
        val polygon = modifyPolygon ?: return
        val index = modifyHandles.indexOf(marker)
        if (index < 0) return
        (marker.tag as? Circle)?.center = marker.position
        val points = ArrayList(polygon.points)
        points[index] = marker.position
        if (index == 0) points[points.size - 1] = marker.position
        polygon.points = points
    }

    private fun confirmModify() {
        val patchId = modifyPatchId ?: return
        val points = modifyPolygon?.points ?: return
        val unit = PreferenceManager.getDefaultSharedPreferences(this).getString(areaUnitKey, "Acres")
        val area = String.format(
            Locale.ENGLISH, "%.2f %s", AreaConverter.convertToStandard(this, AreaCalculator.computeArea(points) * AppConstants.acresPerSquareMeter), unit
        )
        val dialog = ModifyConfirmDialog(area, { dismissDialog() }, {
            presenter.updatePatchPoints(patchId, points) { handlePatchComplete(labelAction) }
        })
        showDialog(dialog, "modify_patch")
    }

    private fun openReplayQuestion() {
        ReplayQuestionInputDialog(this, 0, object : TicketDialogListener {
            override fun onConfirm(dialog: DialogInterface?, details: TicketDetails?) {
                dialog?.dismiss()
                details?.let { presenter.submitTicket(tractorId, it) }
            }

            override fun onCancel(dialog: DialogInterface?) {
                dialog?.dismiss()
            }
        }).show()
    }

    private fun showDialog(dialog: DialogFragment, tag: String) {
        dismissDialog()
        shownDialog = dialog
        dialog.show(supportFragmentManager, tag)
    }

    fun dismissDialog() {
        deleteMode = false
        shownDialog?.dismissAllowingStateLoss()
        shownDialog = null
    }

    /**
     * Reloads the day after a patch was changed.
     */
    fun refreshTripState() {
        resetSelection()
        if (::splitPolygon.isInitialized) {
            splitPolygon.clearPolygons()
            splitPolygon = SplitPolygon(
                BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_location_marker_filled),
                PreferenceManager.getDefaultSharedPreferences(this)
            )
        }
        splitAdapter.submitList(emptyList())
        splitInfo?.gone()
        splitDoneButton.gone()
        splitPatchId = null
        modifyHandles.forEach { it.remove() }
        modifyHandles.clear()
        modifyPatchId = null
        modifyPolygon = null
        modifyDoneButton.gone()
        loadSelectedDay()
    }

    /**
     * Clears the cut being drawn (its points and overlays); the split halves stay until the split
     * is confirmed.
     */
    fun resetSelection() {
        if (!::splitPolygon.isInitialized) return
        selectionPoints.clear()
        presenter.clearMapOverlays(selectionPoints, eventMarkers, googleMap)
        eventMarkers.clear()
        selectedPolygon = null
    }

    fun showFancyShowCase(showCaseView: FancyShowCaseView?) {
        showCaseView?.show()
    }
    // endregion

    // region TripsView
    override fun getContext(): Context = this

    override fun getSelectedDate(): String {
        val date = TimeUtils2.formatCalendarWithSuffix(selectedCalendar, tractorId)!!
            .split("\\s+".toRegex()).toTypedArray()[0]
        return "$date $tractorId"
    }

    override fun getSelectedCalendar(): Calendar = selectedCalendar

    override fun setSplitEnabled(enabled: Boolean) {
        splitButton.isEnabled = enabled && isSyveNiaActive()
    }

    override fun showLoading() {
        progressBar.visible()
    }

    override fun hideLoading() {
        progressBar.gone()
    }

    override fun hideRoute() {
        for (polyline in routePolylines) {
            polyline.remove()
        }
        routePolylines.clear()
    }

    /**
     * Carries the remote switch "enable_area_selection": split, modify and delete are offered only
     * while it is on.
     */
    override fun setLoading(loading: Boolean) {
        syveNiaActive = loading
        splitButton.isEnabled = loading
        modifyButton.isEnabled = loading
    }

    override fun showMessage3(message: String, isFetching: Boolean, requestCount: Int) {
        statusText.text = message
        statusText.visible()
        // The flag is inverted: true means the routes are still being fetched.
        presenter.allRoutesFetched = !isFetching
        if (isFetching) progressBar.visible() else progressBar.gone()
    }

    override fun showTitle(title: String) {
        titleText.text = title
        Toast.makeText(this, title, Toast.LENGTH_LONG).show()
    }

    override fun showSummary(summary: DaySummary, doEstimation: Boolean) {
        presenter.loadMapDataFromLocalDb(summary.dateId!!, doEstimation)
    }

    override fun showNoRoutes() {
        statusText.text = getString(R.string.no_trip_data)
        statusText.visible()
    }

    override fun drawPolygon(path: ArrayList<LatLng>, commuteId: Int) {
        val map = googleMap ?: return
        val polyline = map.addPolyline(
            PolylineOptions().addAll(path)
                .width(UtilityFunctions.dpToPx(4f, applicationContext).toFloat())
                .color(resources.getColor(R.color.color_md_red_a700))
        )
        routePolylines.add(polyline)
        includeInBounds(path)
    }

    override fun hideTripDetails() {
        markerInfoLayout.gone()
    }

    override fun showPolygons() {
        for (polygon in patchPolygons) {
            polygon.remove()
        }
        patchPolygons.clear()
        hideRoute()
    }

    override fun showCurrentRoute() {
        for (polyline in routePolylines) {
            polyline.isVisible = true
        }
    }

    override fun clearRoute() {
        selectionPoints.clear()
    }

    override fun showDayLimit(messageId: Int, isFetching: Boolean, requestCount: Int) {
        showMessage3(getString(messageId), isFetching, requestCount)
    }

    override fun showMarkerInfo(markerInfo: MarkerInformation) {
        markerInfoLayout.visible()
        val unit = PreferenceManager.getDefaultSharedPreferences(this).getString(areaUnitKey, "Acres")
        markerAreaText.text = String.format(
            Locale.ENGLISH, "%.2f %s",
            AreaConverter.convertToStandard(this, markerInfo.area * AppConstants.acresPerSquareMeter), unit
        )
        markerDurationText.text = UtilityFunctions.formatDuration(markerInfo.duration, this)
        markerTagText.text = markerInfo.tag ?: ""
    }

    override fun removeMarker(marker: Marker) {
        marker.remove()
        markers.remove(marker)
    }

    override fun hideDatePicker() {
        val dialog = RequestSubmittedDialog(
            getString(R.string.trips_action_requested), "", { dismissDialog() }
        )
        showDialog(dialog, "request_submitted")
    }

    override fun showRouteDetails(orders: DayRouteDetails) {
        plotPatches(orders.patches)
        plotCommutes(orders.commutes)
    }

    private fun plotPatches(pointsOnMap: PointsOnMap?) {
        val map = googleMap ?: return
        pointsOnMap ?: return
        val ids = pointsOnMap.id ?: return
        for (i in ids.indices) {
            val lats = pointsOnMap.lat?.getOrNull(i)?.coordinate ?: continue
            val lons = pointsOnMap.lon?.getOrNull(i)?.coordinate ?: continue
            val points = ArrayList<LatLng>()
            for (j in lats.indices) {
                if (j >= lons.size) break
                points.add(LatLng(lats[j]!!, lons[j]!!))
            }
            if (points.isEmpty()) continue
            points.add(points[0])
            val polygon = map.addPolygon(
                PolygonOptions().addAll(points).zIndex(12f)
                    .fillColor(Color.parseColor("#662196f3"))
                    .strokeColor(Color.parseColor("#1565c0"))
            )
            polygon.tag = ids[i]
            patchPolygons.add(polygon)
            includeInBounds(points)
        }
    }

    private fun plotCommutes(pointsOnMap: PointsOnMap?) {
        val map = googleMap ?: return
        pointsOnMap ?: return
        val ids = pointsOnMap.id ?: return
        for (i in ids.indices) {
            val lats = pointsOnMap.lat?.getOrNull(i)?.coordinate ?: continue
            val lons = pointsOnMap.lon?.getOrNull(i)?.coordinate ?: continue
            val points = ArrayList<LatLng>()
            for (j in lats.indices) {
                if (j >= lons.size) break
                points.add(LatLng(lats[j]!!, lons[j]!!))
            }
            routePolylines.add(map.addPolyline(PolylineOptions().addAll(points).color(Color.YELLOW)))
        }
    }

    private fun includeInBounds(points: List<LatLng>) {
        if (points.isEmpty()) return
        val builder = boundsBuilder ?: LatLngBounds.Builder().also { boundsBuilder = it }
        points.forEach { builder.include(it) }
        try {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
        } catch (e: IllegalStateException) {
            Logger.error(e, "Adjust zoom %s no points in the builder", e.message)
        }
    }

    override fun drawRoute(pointsH: List<LatLng>) {
        val map = googleMap ?: return
        routePolylines.add(map.addPolyline(PolylineOptions().addAll(pointsH).color(Color.WHITE)))
    }

    /**
     * Clears the selection drawn on the map (the split line); the day's patches stay.
     */
    override fun clearMap() {
        presenter.clearMapOverlays(selectionPoints, emptyList(), googleMap)
    }

    private fun clearDay() {
        googleMap?.clear()
        patchPolygons.clear()
        routePolylines.clear()
        markers.clear()
        boundsBuilder = null
    }

    override fun showCampaignChannels(campaignChannels: List<BaseCampaignChannel>) {
        Logger.debug("Campaign channels on trips %s", campaignChannels.size)
    }

    override fun focusMarker(marker: Marker) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
    }

    override fun selectMarker(marker: Marker) {
        val map = googleMap ?: return
        // The presenter takes the tapped marker off the map; the selected patch gets a marker of its own.
        val selected = if (markers.contains(marker)) marker else map.addMarker(
            MarkerOptions().position(marker.position)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_location_marker_filled))
        )?.also {
            it.tag = marker.tag
            markers.add(it)
        } ?: return
        selectedMarker = selected
        focusMarker(selected)
        presenter.onMarkerInfoClicked(selected)
        // With patch tagging on (home's campaign info), the selected patch opens the farm-tagging sheet.
        val info = selectedInfo()
        if (AppConstants.actionPopupsEnabled && info != null && !supportFragmentManager.isStateSaved) {
            TagFarmBottomSheet.newInstance(info, tractorId, selectedCalendar).show(supportFragmentManager, "tag_farm")
        }
    }

    override fun showPatchOrder(patchOrder: PatchOrderDetails) {
        markerTagText.text = patchOrder.toString()
    }

    override fun showSplitDialog() {
        splitInfo?.gone()
    }

    /**
     * A patch whose order waits for the farmer's OTP ("otp_popup"): the presenter took its marker
     * off the map, so the patch gets a marker again and the OTP is asked for.
     */
    override fun updateMarkerInfo(info: MarkerInformation) {
        val map = googleMap ?: return
        val marker = map.addMarker(
            MarkerOptions().position(LatLng(info.centroidLat, info.centroidLon))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_default))
        ) ?: return
        marker.tag = info
        markers.add(marker)
        val binding = DialogPatchOtpBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(binding.root).create()
        binding.btnSubmitOtp.setOnClickListener {
            presenter.submitPatchOtp(info.id.toString(), binding.etPatchOtp.text.toString(), dialog, marker, info)
        }
        dialog.show()
    }

    override fun updateMarker(marker: Marker, info: MarkerInformation) {
        marker.tag = info
        if (marker == selectedMarker) {
            showMarkerInfo(info)
        }
    }

    override fun resetMap() {
        markerInfoLayout.gone()
        selectedMarker = null
    }

    override fun moveCamera(centroid: LatLng, animate: Boolean) {
        if (animate) {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLng(centroid))
        } else {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLng(centroid))
        }
    }

    override fun addMarker2(center: LatLng, markerInformation: MarkerInformation) {
        val map = googleMap ?: return
        val marker = map.addMarker(
            MarkerOptions().position(center)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_default))
        ) ?: return
        marker.tag = markerInformation
        markers.add(marker)
        includeInBounds(listOf(center))
        // Opened from a farm list: the farm it names is selected at once.
        if (tagInfo?.patchId == markerInformation.id) {
            selectMarker(marker)
        }
    }

    /**
     * Before a day is drawn again from the store: the panel closes and the drawn day is cleared.
     */
    override fun hideMarkerInfo() {
        markerInfoLayout.gone()
        clearDay()
    }

    override fun drawPath(path: LinkedList<LatLng?>) {
        val map = googleMap ?: return
        routePolylines.add(map.addPolyline(PolylineOptions().addAll(path.filterNotNull()).color(Color.CYAN)))
    }

    override fun showSplitLimit() {
        Toast.makeText(this, getString(R.string.split_limit, splitPolygon.maxSplits), Toast.LENGTH_LONG).show()
    }

    override fun hideSplitButton() {
        splitButton.gone()
    }

    override fun showSplitButton() {
        splitButton.visible()
    }

    override fun clearRoutePolylines() {
        for (polyline in routePolylines) {
            polyline.remove()
        }
        routePolylines.clear()
    }

    override fun showToast(dateStr: String) {
        areaText.text = "--.--"
        distanceText.text = "--.--"
        durationText.text = "--:--"
        presenter.makeDaySummaryCall(tractorId, selectedCalendar, screenName)
    }

    override fun showEmptyState() {
        val events = replayEvents
        if (events.isNotEmpty()) {
            val dialog = EventEducationDialog { dismissDialog() }
            replayAdapter = dialog
            showDialog(dialog, "replay_events")
            val map = googleMap ?: return
            for (event in events) {
                map.addMarker(MarkerOptions().position(LatLng(event.latitude, event.longitude)).title(event.eventTitle))
                    ?.let { eventMarkers.add(it) }
            }
        }
    }

    override fun showRouteName(name: String) {
        titleText.text = name
    }

    override fun showDaySummary(summary: DaySummary) {
        val unit = PreferenceManager.getDefaultSharedPreferences(this).getString(areaUnitKey, "Acres")
        areaText.text = String.format(
            Locale.ENGLISH, "%.2f %s", AreaConverter.convertToStandard(this, summary.area * AppConstants.acresPerSquareMeter), unit
        )
        distanceText.text = String.format(
            Locale.ENGLISH, "%.2f %s", summary.distance / 1000.0, getString(R.string.kms)
        )
        val haulingTime = summary.haulage_time + summary.idling_time
        durationText.text = UtilityFunctions.formatDuration(
            (if (haulingTime < 0) 0 else haulingTime) + summary.job_time, this
        )
        fuelText.text = String.format(Locale.ENGLISH, "%.0f", summary.total_fuel_lit)
        showTripsFeedback()
    }

    /**
     * Called after a tag request with the tag saved, or "" when it failed.
     */
    override fun showErrorMessage(patchTag: String) {
        if (patchTag.isEmpty()) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }
    // endregion

    // region trips feedback
    /**
     * The rating of a day's trip is asked once per screen, after a day's summary is shown.
     */
    private fun showTripsFeedback() {
        if (feedbackShown || supportFragmentManager.isStateSaved) {
            return
        }
        feedbackShown = true
        TripsFeedbackDialog().show(supportFragmentManager, "trips_feedback")
    }

    override fun onDialogShown() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onDialogDismissed() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun getWindowManager3(): WindowManager? = windowManager
    // endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        presenter.detachListeners()
        presenter.cancelPendingCalls()
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        const val deleteAction = "delete"
        const val labelAction = "label"
        const val areaUnitKey = "key_unit_of_area"

        /**
         * Set when the screen was opened for one farm from a list: after an action it closes.
         */
        @JvmStatic
        var isFinishEnabled = false

        @JvmStatic
        var tripActionSavedMessage = ""

        @JvmStatic
        var tripActionRequestedMessage = ""

        @JvmStatic
        val replayEvents = ArrayList<ReplayEvents.ReplayEventInfo>()

        private var routeName = ""
        private var playing = false
        private var syveNiaActive = false
        private var deleteMode = false

        @JvmStatic
        fun defaultRouteName(): String = routeName

        /**
         * Area selection (split, modify, delete, replay) is on for the day.
         */
        @JvmStatic
        fun isSyveNiaActive(): Boolean = syveNiaActive

        /**
         * The server is still processing the day's farms.
         */
        @JvmStatic
        fun setPlaying(isPlaying: Boolean) {
            playing = isPlaying
        }

        @JvmStatic
        fun isPlaying(): Boolean = playing

        @JvmStatic
        fun isInDeleteMode(): Boolean = deleteMode

        /**
         * Measuring a farm's area is offered while area selection is on.
         */
        @JvmStatic
        val measuringEnabled: Boolean
            get() = syveNiaActive

        /**
         * The server processes the user's farms ("farm_processing").
         */
        @JvmStatic
        val isFarmProcessingEnabled: Boolean
            get() = playing

        /**
         * Tagging is offered while the day's farms are not being processed.
         */
        @JvmStatic
        fun isTaggingEnabled(): Boolean = !playing
    }
}
