/*
 * Drives the trips map screen. It loads a day's summary, route details and replay events through
 * ApiService, saves them through the interactor and shows them on TripsView. It also sends patch
 * edits, tags, OTPs and tickets. loadTripsForKey attaches Firebase listeners, and a changed
 * computation id leads to makeDaySummaryCall. A successful summary leads to fetchRouteDetails,
 * then to fetchReplayEvents when replay is active. allRoutesFetched is cleared when a fetch starts
 * and set on every terminal path; marker clicks wait for it. detachListeners and
 * cancelPendingCalls remove the listeners and in-flight calls.
 */
package com.caltalio.krishe.rental.features.trips.ui

import errors.ApiException

import io.reactivex.rxjava3.disposables.Disposable

import timber.log.Timber

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import app.auth.UserPrefs
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.utils.addValueListener
import com.caltalio.krishe.rental.DBModels.PatchOrderDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Coordinate
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.CommuteSummary
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.PatchSummary
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.realtime.data.vo.TicketDetails
import com.caltalio.krishe.rental.features.trips.ui.models.ReplayEvents
import com.caltalio.krishe.rental.models.MarkerInformation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.krishe.rentalpartner.BuildConfig
import com.krishe.rentalpartner.R
import io.realm.RealmList
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import android.util.Log
import com.caltalio.android.sdk.cointech.network.ApiManager
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.google.gson.Gson
import app.mvp.BasePresenter
import app.notifications.CampaignRefs
import api.ApiObserver
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.UiUtils

class TripsPresenter<V : TripsView, I : TripsInteractor>(mvpInteractor: I) : BasePresenter<V, I>(mvpInteractor) {


    /**
     * Cleared at the start of makeDaySummaryCall and fetchReplayEvents, and set on each of their
     * completion and error paths. Marker clicks are ignored while it is false, and map taps pass
     * it to moveCamera as the animate flag.
     */
    var allRoutesFetched = false
    /**
     * Set in onSubscribe of the summary and detail calls, so cancelPendingCalls can dispose them.
     */
    private var summaryDisposable: Disposable? = null
    private var detailDisposable: Disposable? = null

    /**
     * While true, selectMarker ignores patch markers. Markers tagged with a Circle are still made
     * draggable.
     */
    var markerClickBlocked: Boolean = false

    /**
     * Set in loadTripsForKey and read by detachListeners.
     */
    private var computationRef: DatabaseReference? = null
    private var computationListener: ValueEventListener? = null

    /**
     * Sent with patch, summary, route and ticket requests and folded into the date ids. Stays 0
     * until set from outside.
     */
    var deviceId: Int = 0

    /**
     * Carries the status of the createIssue response from onNext to onComplete.
     */
    private var issueRegistered = false

    /**
     * Today's id with the device suffix, set by loadTripsForKey. The computation listener acts
     * only while it equals the view's selected date.
     */
    private var dateId: String = ""
    /**
     * Selection polygons added by drawSelectionPolygon. Both drawSelectionPolygon and
     * clearMapOverlays remove them from the map.
     */
    private var polygons: MutableList<Polygon>? = ArrayList()

    private var campaignListener: DataListener<BaseCampaignChannel>? = null
    private var remoteFeaturesRef: DatabaseReference? = null
    private var remoteFeaturesListener: ValueEventListener? = null
    private var requestInFlight = false

    /**
     * The cast throws if the tag is of another type. selectMarker calls this only after checking
     * for MarkerInformation.
     */
    private fun isUntagged(marker: Marker): Boolean {
        val info = marker.tag as MarkerInformation?
        return info == null || info.tag == ""
    }

    /**
     * Shows a long toast near the top, 40 dp down, with a white background and grey text. A null
     * context or a toast with no view makes a !! throw. The exception is then recorded in
     * Crashlytics and nothing is shown.
     */
    fun showToast(message: String?, context: Context?) {
        try {
            val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
            toast.setGravity(
                Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0,
                UiUtils.dpToPixels(40, context!!).toInt()
            )
            toast.view!!.background.setColorFilter(
                context.resources.getColor(R.color.color_md_white_1000), PorterDuff.Mode.SRC_IN
            )
            val messageView = toast.view!!
                .findViewById<TextView>(android.R.id.message)
            messageView.setTextColor(context.resources.getColor(R.color.color_md_grey_700))
            toast.show()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun observeCampaignChannels() {
        CampaignRefs.getLiveTabsRef()

        // Keeps only visible channels for the trip screen and hands them to the view.
        val campaignListener = object : DataListener<BaseCampaignChannel> {
            override fun onError(message: String) {
                Timber.e(message)
            }

            override fun onSuccess(snapshot: List<BaseCampaignChannel>) {
                val filteredChannels = filterTripChannels(snapshot)
                view?.showCampaignChannels(filteredChannels)
            }
        }

        this.campaignListener = campaignListener

        val selectedIndexStr = AppConstants.selectedIndex.toString()


        // Reads live_tabs/<selectedIndex> under the SDK's base database. A null baseDb throws
        // here. Children that do not map to BaseCampaignChannel are skipped.
        val liveTabsRef = CointechSdk.baseDb?.child("live_tabs")?.child(selectedIndexStr)!!
        var channelsReceived = false
        liveTabsRef.addValueListener { snapshot, _ ->
            channelsReceived = true
            campaignListener.onSuccess(
                snapshot!!.children.mapNotNull { it.getValue(BaseCampaignChannel::class.java) }
            )
        }
        // Reports a failure when the live tabs could not be read before the listener delivered them
        CoroutineScope(Dispatchers.IO).launch {
            // The flag is checked once, right after launch, with no wait. If nothing has arrived
            // by then, a one-off get() is issued. Its failure goes to onError and its success
            // result is not used.
            if (!channelsReceived) {
                liveTabsRef.get().addOnFailureListener { error ->
                    campaignListener.onError(error.message.toString())
                }
            }
        }
    }

    private fun attachRemoteFeaturesListener() {
        val db = FirebaseDatabase.getInstance(BuildConfig.FIREBASE_LIVE_CAMPAIGNS)
        remoteFeaturesRef = db.reference.child("remote_features")

        remoteFeaturesListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Each change marks AppConstants as initialized, even when the snapshot holds no
                // value.
                AppConstants.markInitialized()
                if (remoteFeaturesRef != null && snapshot.value != null) {
                    val result =
                        snapshot.child(AppConstants.selectedIndex.toString())
                            .child("enable_area_selection").value

                    // toString().toBoolean() is true only for the text true, in any case. A
                    // missing field becomes the text null and so gives false.
                    view?.setLoading(
                        result.toString().toBoolean()
                    )
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Timber.e("Firebase Database error occured. %s", error.message)
            }
        }

        remoteFeaturesRef!!.addValueEventListener(remoteFeaturesListener!!)
    }


    private fun buildCommutePath(commuteSummary: CommuteSummary?): ArrayList<LatLng> {
        // Builds up to six points in the fixed order start, p20, p40, p60, p80, end, skipping
        // absent ones. A null summary gives an empty path. Each coordinate list is read as index 0
        // latitude and index 1 longitude. A null element or a list shorter than two throws.
        val path = ArrayList<LatLng>()
        commuteSummary?.let {

            val start = extractCoordinate(it.start)
            if (start != null) {
                path.add(toLatLng(start[0]!!, start[1]!!))
            }

            val p20 = extractCoordinate(it.p20)
            if (p20 != null) {
                path.add(toLatLng(p20[0]!!, p20[1]!!))
            }
            val p40 = extractCoordinate(it.p40)
            if (p40 != null) {
                path.add(toLatLng(p40[0]!!, p40[1]!!))
            }
            val p60 = extractCoordinate(it.p60)
            if (p60 != null) {
                path.add(toLatLng(p60[0]!!, p60[1]!!))
            }
            val p80 = extractCoordinate(it.p80)
            if (p80 != null) {
                path.add(toLatLng(p80[0]!!, p80[1]!!))
            }

            val end = extractCoordinate(it.end)
            if (end != null) {
                path.add(toLatLng(end[0]!!, end[1]!!))
            }
        }

        return path
    }

    private fun buildPatchTagJson(patchId: Int, tag: String?): JSONObject {
        val request = JSONObject()
        try {
            // org.json removes a key that is put with a null value, so a null tag leaves tag out
            // of the request.
            request.put("patch_id", patchId)
            request.put("tag", tag)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return request
    }

    private fun buildMarkerInformation(patchSummary: PatchSummary?): MarkerInformation {
        val info = patchSummary?.let {


            // Copies the summary field by field and parses plotOrderDetails from its JSON string
            // with Gson. A null summary yields an empty MarkerInformation.
            MarkerInformation().apply {
                area = it.area
                duration = it.duration
                fuel = it.fuel
                id = it.id
                radius = it.radius
                tag = it.patch_tag
                order_ids = it.order_ids
                colors = it.colors
                actions = it.actions
                tagAvailable = it.tagAvailable
                farmProcessing = it.farmProcessing
                markerName = it.markerName
                markerUrl = it.markerUrl
                patchStartTs = it.patchStartTs
                patchEndTs = it.patchEndTs
                centroidLat = it.centroid_lat
                centroidLon = it.centroid_lon
                plotOrderDetails =
                    Gson().fromJson(it.plotOrderDetails, PatchOrderDetails::class.java)

            }
        } ?: MarkerInformation()

        return info
    }

    private fun extractCoordinate(coordinate: Coordinate?): RealmList<Double>? {
        return coordinate?.coordinate
    }

    private fun fetchReplayEvents(
        deviceId: Int,
        date: Calendar,
        requestCount: Int
    ) {
        // allRoutesFetched returns to true on every exit: at once when replay is inactive,
        // otherwise in the API callbacks.
        allRoutesFetched = false

        if (!TripsActivity.Companion.isSyveNiaActive()) {
            view!!.showDayLimit(R.string.all_routed_fetched, false, AppConstants.activeRequestCount)
            allRoutesFetched = true
            return
        }

        val request = JSONObject()
        try {
            request.put("device_id", deviceId)
            request.put("date", TimeUtils2.formatCalendarDate(date))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        view!!.showDayLimit(R.string.downloading_events_data, true, 0)

        // onNext keeps the parsed events and onComplete acts on them. The shared
        // TripsActivity.replayEvents list is replaced only when the stream ends with status true.
        // A false status leaves the list and the status bar unchanged.
        ApiService.getReplayEvents(request, view!!.getContext(), object : ApiObserver {
            private var replayEvents: ReplayEvents? = null

            override fun onNext(o: Any) {
                try {
                    replayEvents = o as ReplayEvents
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                try {
                    if (replayEvents != null) {
                        if (replayEvents!!.status) {
                            TripsActivity.replayEvents.clear()
                            TripsActivity.replayEvents.addAll(replayEvents!!.data)
                            view!!.showEmptyState()
                            view!!.showDayLimit(
                                R.string.all_events_data_downloaded,
                                false,
                                requestCount
                            )
                        }
                    }
                    allRoutesFetched = true
                } catch (e: Exception) {
                    view!!.showDayLimit(R.string.network_error_maps_status_bar, false, 0)
                    allRoutesFetched = true
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                // Errors show the network status, toast the error message and still mark fetching
                // as done.
                view!!.showDayLimit(R.string.network_error_maps_status_bar, false, 0)
                showToast(e.message, view!!.getContext())
                allRoutesFetched = true
            }
        })
    }

    private fun filterTripChannels(channels: List<BaseCampaignChannel>): List<BaseCampaignChannel> {
        val filteredChannels: MutableList<BaseCampaignChannel> = ArrayList()
        for (channel in channels) {
            // The screen check short-circuits, so visible is unwrapped only for trip channels; a
            // null visible on one of them throws.
            if (channel.screen == "trip" && channel.visible!!) {
                filteredChannels.add(channel)
            }
        }
        return filteredChannels
    }

    private fun toLatLng(latitude: Double, longitude: Double): LatLng {
        return LatLng(latitude, longitude)
    }

    /**
     * ApiException errors show the network message, and all others show the general one. Loading is hidden
     * in both cases.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is ApiException) {
            view!!.onError(R.string.network_error)
            Timber.e("%s error body", throwable.message)
        } else {
            view!!.onError(R.string.general_error_message)
        }
        view!!.hideLoading()
        Timber.e(throwable, "OnError occurred. Message %s ", throwable.message)
    }


    private fun loadMapMarkers(dateId: String) {
        Timber.d("Undestand flow Loading markers and commutes dateId =$dateId")
        // Each patch becomes a marker at its centroid, and each commute becomes a path drawn under
        // its id. Null patches or commutes lists throw.
        val daySummary = interactor.getDaySummary(dateId)
        if (daySummary != null) {
            for (marker in daySummary.patches!!) {
                Timber.d("Adding marker on Screen for patch summary %s", marker)
                view!!.addMarker2(
                    toLatLng(marker.centroid_lat, marker.centroid_lon),
                    buildMarkerInformation(marker)
                )
            }
            Timber.d("Plotting Commutes")
            val commutes = daySummary.commutes!!
            for (commute in commutes) {
                val path = buildCommutePath(commute)
                view!!.drawPolygon(path, commute.id)
            }
        } else {
            Timber.d("DAY SUMMARY IS NULL %s", dateId)
            view?.hideRoute()
        }
    }

    private fun loadRouteDetails(dateId: String) {
        val routeDetails = interactor.getDayRouteDetails(dateId)
        // Route polylines are cleared only when stored details exist. With none stored, whatever
        // is drawn stays.
        if (routeDetails != null) {
            view!!.clearRoutePolylines()
            view!!.showRouteDetails(routeDetails)
        }
    }

    /** [onDone] runs on the main thread once the server has answered the change (or it failed). */
    fun updatePatchPoints(patchId: Int, modifiedPatch: List<LatLng>, onDone: () -> Unit) {
        val jsonArray = JSONArray()
        val status = Ref.BooleanRef()

        val response = Ref.ObjectRef<JSONObject>()
        response.element = JSONObject()

        // The body wraps one ring in an array, [[[lat, lon], ...]], the same shape polygonsToJson
        // gives for a single polygon. The callback fills status and response.
        ApiService.modifyPatch(
            TripActionRequestedCallback(response, status, this, onDone),
            patchId,
            deviceId,
            jsonArray.put(latLngsToJson(modifiedPatch)),
            view?.getContext()
        )
    }

    fun attachMapListeners(googleMap: GoogleMap) {
        // Returning true consumes the click, so the map's default marker handling never runs.
        // Clicks before allRoutesFetched is set are dropped.
        googleMap.setOnMarkerClickListener { marker ->
            if (allRoutesFetched) {
                selectMarker(marker)
            }
            true
        }
        // A map tap clears the selection and re-enables splitting. It then moves the camera,
        // animating only once all routes are fetched.
        googleMap.setOnMapClickListener { latLng ->
            view!!.clearMap()
            view!!.showSplitDialog()
            view!!.clearRoute()
            view!!.resetMap()
            view!!.setSplitEnabled(true)
            view!!.moveCamera(latLng, allRoutesFetched)
        }
    }

    fun selectMarker(marker: Marker?) {
        // A patch marker clears the map first. After 250 ms it is focused and removed, and then a
        // popup is chosen. With actionPopupsEnabled, otp_popup updates the marker info and
        // info_popup selects the marker. Other actions select only untagged markers that are not
        // in farm processing; without actionPopupsEnabled only that last rule applies. The action
        // comparisons ignore case, and a null actions matches neither.
        if (marker != null && marker.tag != null && !markerClickBlocked && marker.tag is MarkerInformation) {
            val info = marker.tag as MarkerInformation?
            view!!.clearMap()
            view!!.showSplitDialog()
            view!!.clearRoute()
            view!!.resetMap()

            // Handler() binds to the calling thread's looper, so selectMarker must be called on a
            // thread that has one, such as the main thread.
            Handler().postDelayed(Runnable {
                if (info != null) {
                    view!!.showNoRoutes()
                    view!!.focusMarker(marker)
                    view!!.removeMarker(marker)

                    if (AppConstants.actionPopupsEnabled) {
                        if (info.actions.equals("otp_popup", true)) {
                            view!!.updateMarkerInfo(info)
                        } else if (info.actions.equals("info_popup", true)) {
                            view!!.selectMarker(marker)
                        } else if (isUntagged(marker) && !info.farmProcessing) {
                            view!!.selectMarker(marker)
                        }
                    } else if (isUntagged(marker) && !info.farmProcessing) {
                        view!!.selectMarker(marker)
                    }
                }
            }, 250)
        } else if (marker != null && marker.tag != null && marker.tag is Circle) {
            marker.isDraggable = true
        }
    }

    fun submitPatchOtp(
        patchId: String?,
        otp: String?,
        dialogInterface: DialogInterface,
        selectedPatchMarker: Marker,
        markerInformation: MarkerInformation
    ) {
        // A null patchId or otp is left out of the request, because org.json drops null values.
        val request = JSONObject()
        try {
            request.put("patch_id", patchId)
            request.put("otp", otp)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiService.addOtp(
            request,
            view!!.getContext(),
            PatchOtpObserver(dialogInterface, this, selectedPatchMarker, markerInformation)
        )
    }

    fun checkDayAvailability() {
        var status = false
        var jsonObject = JSONObject()

        // The request id is the selected calendar day as yyyy-MM-dd, formatted with the English
        // locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val id = dateFormat.format(view!!.getSelectedCalendar().time)

        ApiService.requestOnDemandCompute(object : ApiObserver {
            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                view?.showSplitLimit()
            }

            override fun onNext(o: Any) {
                jsonObject = o as JSONObject
                status = jsonObject.getBoolean("status")
            }

            override fun onComplete() {
                // A true status hides the date picker; otherwise the server's message is shown.
                // Loading is hidden either way.
                if (status) {
                    view?.hideDatePicker()
                } else {
                    view?.showMessage(jsonObject.getString("message"))
                }
                view?.hideLoading()
            }

            override fun onError(e: Throwable) {
                view?.showMessage(e.message.toString())
                view?.hideLoading()
                e.printStackTrace()
            }
        }, deviceId, view?.getContext(), id)
    }

    /** [onDone] runs on the main thread once the server has answered the split (or it failed). */
    fun splitPatch(patchId: Int, splitPolygonList: List<Polygon>, onDone: () -> Unit) {
        val status = Ref.BooleanRef()

        val response = Ref.ObjectRef<JSONObject>()
        response.element = JSONObject()

        // Each polygon becomes one ring in the body, so two pieces give [[[lat, lon], ...], [[lat,
        // lon], ...]]. TripActionRequestedCallback shows tripActionRequestedMessage on success.
        ApiService.splitPatch(
            TripActionRequestedCallback(response, status, this, onDone),
            patchId,
            deviceId,
            polygonsToJson(splitPolygonList),
            view?.getContext()
        )
    }

    fun loadTripsForKey(decryptedKey: String, screenName: String) {
        Timber.d("decryptedKey received")
        // dateId is built from today's calendar, so the listener below acts only while the
        // selected date is today.
        this.dateId =
            TimeUtils2.formatCalendarWithSuffix(Calendar.getInstance(), deviceId)!!
        view?.showDayLimit(R.string.trip_data_downloaded_message, true, 0)
        val db = FirebaseDatabase.getInstance(BuildConfig.FIREBASE_DB)
        computationRef = db.getReference("computation/$decryptedKey")
        observeCampaignChannels()
        attachRemoteFeaturesListener()

        // Listens to computation/<key>. For a non-null value with a stored summary, the value is
        // compared with the summary's computationId. A new id refetches the summary. An unchanged
        // id fetches replay events if replay is active and none are loaded; otherwise it marks
        // fetching done. A null value refetches the summary when dateId matches the selection or
        // is empty.
        computationListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                Timber.d("in valueEventListener: %s", dataSnapshot.value)
                AppConstants.markInitialized()
                if (computationRef != null && dataSnapshot.value != null) {
                    Timber.d(
                        "undestand flow attachFirebaseListener getMvpView().getDateId() %s",
                        view!!.getSelectedDate()
                    )
                    val summary: DaySummary? =
                        interactor.getDaySummary(view!!.getSelectedDate())
                    if (summary != null && dateId == view!!.getSelectedDate()) {
                        // The value is expected to arrive as a Long, which is how the Realtime
                        // Database returns whole numbers. toInt keeps the low 32 bits.
                        val newId =
                            java.lang.Long.valueOf((dataSnapshot.value) as Long).toInt()
                        Timber.d(
                            "computation id, old: %s and new: %s",
                            summary.computationId,
                            newId
                        )
                        if (newId != summary.computationId) {
                            makeDaySummaryCall(
                                deviceId,
                                Calendar.getInstance(), screenName
                            )
                            return
                        } else if (TripsActivity.Companion.isSyveNiaActive() && TripsActivity.replayEvents.isEmpty()) {
                            fetchReplayEvents(
                                deviceId,
                                Calendar.getInstance(),
                                AppConstants.activeRequestCount
                            )
                            return
                        }
                        allRoutesFetched = true
                        view!!.showDayLimit(
                            R.string.all_routed_fetched,
                            false,
                            AppConstants.activeRequestCount
                        )
                        return
                    } else {
                        Timber.d("undestand flow else part")
                        // When no summary is stored, no trip data is shown, but only for the
                        // current day.
                        if (dateId == view!!.getSelectedDate()) {
                            allRoutesFetched = true
                            view?.showDayLimit(
                                R.string.no_trip_data,
                                false,
                                AppConstants.activeRequestCount
                            )
                        }
                    }
                } else {
                    Timber.e("Firebase database reference not found")
                    if (dateId == view!!.getSelectedDate() || dateId == "") {
                        makeDaySummaryCall(deviceId, Calendar.getInstance(), screenName)
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Timber.e("Firebase Database error occured. %s", databaseError.message)
                view?.showDayLimit(
                    R.string.oops_download_failed,
                    false,
                    AppConstants.activeRequestCount
                )
            }
        }

        // The listener stays attached until detachListeners removes it.
        computationRef!!.addValueEventListener(computationListener!!)
    }

    fun latLngsToJson(points: List<LatLng>): JSONArray {
        // Each point becomes a two-element array [lat, lon], and an empty list gives []. Example:
        // (12.5, 77.5) becomes [[12.5,77.5]].
        val data = JSONArray()
        for (latLng in points) {
            val pair = JSONArray()
            pair.put(latLng.latitude)
            pair.put(latLng.longitude)
            data.put(pair)
        }

        return data
    }


    fun polygonsToJson(polygons: List<Polygon>): JSONArray {
        val data = JSONArray()
        for (polygon in polygons) {
            val ring = latLngsToJson(polygon.points)
            data.put(ring)
        }

        return data
    }

    fun clearMapOverlays(latLngs: LinkedList<LatLng?>, mapCircles: List<Marker>, map: GoogleMap?) {
        // Removes the given markers and every selection polygon from the map. The polygons list
        // keeps its entries.
        for (circle in mapCircles) {
            circle.remove()
        }
        polygons?.forEach { polygon ->
            polygon.remove()
        }
    }

    /** [onDone] runs on the main thread once the server has answered the delete (or it failed). */
    fun deletePatch(patchId: Int, onDone: () -> Unit) {
        Timber.e("deleteThePatch() called with: patchId = [$patchId]")
        // TripActionSavedCallback shows tripActionSavedMessage on success, while split and modify
        // show tripActionRequestedMessage.
        val status = Ref.BooleanRef()

        val result = Ref.ObjectRef<JSONObject>()
        result.element = JSONObject()

        ApiService.deletePatch(
            TripActionSavedCallback(result, status, this, onDone),
            patchId,
            deviceId,
            view?.getContext()
        )
    }

    fun detachListeners() {
        // Each ref is unwrapped only when its listener is set. loadTripsForKey and
        // attachRemoteFeaturesListener assign each ref before its listener.
        if (computationListener != null) {
            computationRef!!.removeEventListener(computationListener!!)
        }
        if (remoteFeaturesListener != null) {
            remoteFeaturesRef!!.removeEventListener(remoteFeaturesListener!!)
        }
    }

    fun cancelPendingCalls() {
        // Disposes each stored call only if it is still active. The fields keep their references.
        if (summaryDisposable != null) {
            if (!summaryDisposable!!.isDisposed) {
                summaryDisposable!!.dispose()
                Timber.d("Summary call disposed")
            }
        }
        if (detailDisposable != null) {
            if (!detailDisposable!!.isDisposed) {
                detailDisposable!!.dispose()
                Timber.d("Detail Call disposed")
            }
        }
    }

    fun drawSelectionPolygon(
        latLngs: LinkedList<LatLng?>,
        googleMap: GoogleMap?
    ) {
        // Earlier selection polygons are removed first, so only the newest selection stays on the
        // map.
        polygons?.forEach { polygon ->
            polygon.remove()
        }
        if (!latLngs.isEmpty()) {
            // Null points are dropped, and latLngs is rewritten in place without them, so the
            // caller's list changes: [A, null, B] becomes [A, B]. The polygon is geodesic,
            // green-stroked and translucent. googleMap is unwrapped only when there are points.
            val points = latLngs.filterNotNull()
            val immutablePoints = points.toList()
            val polygonOptions = PolygonOptions()
                .addAll(immutablePoints)
                .strokeColor(Color.GREEN)
                .strokeWidth(4f)
                .fillColor(Color.argb(70, 50, 150, 50))
                .geodesic(true)

            val polygon = googleMap!!.addPolygon(polygonOptions)
            this.polygons?.add(polygon)

            latLngs.clear()
            latLngs.addAll(immutablePoints)
            view!!.drawPath(latLngs)
            view!!.drawRoute(immutablePoints)

        }
    }

    val deviceLocation: LatLng?
        get() = interactor.getCurrentLocation()

    fun onDateSelected(dateId: String) {
        val summary = interactor.getDaySummary(dateId)
        if (summary != null) {
            view!!.showDaySummary(summary)
        } else {
            // With no summary, only the text before the first whitespace is shown. For an id built
            // as date, space, device id, that is the date.
            view!!.showToast(Regex("\\s+").split(dateId, 0).toTypedArray()[0])
        }
    }

    fun loadDataOnDateChange(date: String, deviceId: Int) {
        Timber.d("undestand flow loadDataOnDateChange %s", date)
        // The local lookup key is the date and the device id joined by one space.
        val summary = interactor.getDaySummary("$date $deviceId")
        if (summary != null) {
            view!!.showDaySummary(summary)
            view!!.showSummary(summary, true)
        } else {
            view!!.showToast(date)
            view!!.clearRoutePolylines()
            view!!.hideMarkerInfo()
            view!!.showPolygons()
        }
    }

    fun loadMapDataFromLocalDb(dateId: String, loadRoute: Boolean) {
        Timber.d("undestand flow loadMapDataFromLocalDb %s", dateId)
        loadMapMarkers(dateId)
        // Markers and commutes are always loaded, route details only when asked.
        if (loadRoute) {
            loadRouteDetails(dateId)
        }
    }

    fun onMarkerInfoClicked(marker: Marker) {
        if (marker.tag != null) {
            // A non-null tag must be a MarkerInformation, or the cast throws.
            val info = marker.tag as MarkerInformation?
            view!!.showMarkerInfo(info!!)
        }
    }


    fun submitTicket(deviceId: Int, ticketDetails: TicketDetails) {
        val data = JSONObject()
        try {
            // The ticket is serialized through Gson().q and nested whole under "details".
            val details = JSONObject(Gson().toJson(ticketDetails))
            data.put("source", "KSK App")
            data.put("device_id", deviceId)
            data.put("issue", ticketDetails.questionCodeBackend)
            data.put("details", details)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // onNext records the status. onComplete shows a registered or a failure title, and errors
        // show their message as the title.
        ApiService.createIssue(data, view!!.getContext(), object : ApiObserver {
            override fun onNext(o: Any) {
                val response = o as JSONObject
                try {
                    issueRegistered = response.getBoolean("status")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                if (issueRegistered) {
                    view!!.showTitle(view!!.getContext().getString(R.string.issue_registered))
                } else {
                    view!!.showTitle(view!!.getContext().getString(R.string.unable_to_register_issue))
                }
            }

            override fun onError(e: Throwable) {
                view!!.showTitle(e.message!!)
            }
        })
    }

    fun fetchRouteDetails(
        deviceId: Int,
        date: Calendar?,
        detailsFlag: Int,
        requestCount: Int
    ) {

        // Single-element arrays carry values from onNext to onComplete inside the anonymous
        // observer.
        val status = booleanArrayOf(false)
        val message = arrayOf("")
        val data = arrayOfNulls<JSONObject>(1)

        val dateId =
            TimeUtils2.formatCalendarWithSuffix(date!!, deviceId)!!


        val routeDetails =
            interactor.getDayRouteDetails(dateId)
        // The stored route's computation id is sent with the request, or 0 when no route is
        // stored.
        val computationId = routeDetails?.computationId ?: 0
        if (view != null) {
            ApiService.getDayDetails(object : ApiObserver {


                override fun onSubscribe(disposable: Disposable) {
                    detailDisposable = disposable
                }

                override fun onNext(o: Any) {
                    val jsonObject = o as JSONObject
                    try {
                        status[0] = jsonObject.getBoolean("status")
                        message[0] = jsonObject.getString("message")
                        Timber.d("status: %s", status[0])
                        // Only a successful payload goes through decompressData; a failed one is
                        // kept as received. A JSON error here is passed to this observer's own
                        // onError.
                        data[0] =
                            if (status[0]) UtilityFunctions.decompressData(
                                jsonObject.getJSONObject("data")
                            ) else jsonObject.getJSONObject("data")
                        Timber.d("final data\n%s", data[0])
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        onError(e)
                    }
                }

                override fun onComplete() {
                    if (view != null) {
                        if (status[0]) {
                            // On success the route is saved with deviceId as the filter argument,
                            // and the details flag is stored for the selected date. The route is
                            // then redrawn from local storage before replay events are fetched or
                            // the final status is shown.
                            interactor.saveDayRoute(date, data[0], deviceId)
                            interactor.setDayStatus(view!!.getSelectedDate(), detailsFlag)
                            view!!.showPolygons()
                            loadRouteDetails(view!!.getSelectedDate())

                            if (TripsActivity.isSyveNiaActive()) {
                                fetchReplayEvents(deviceId, date, AppConstants.activeRequestCount)
                            } else {
                                allRoutesFetched = true
                                view!!.showDayLimit(R.string.all_routed_fetched, false, 0)
                            }
                        } else {
                            if (TripsActivity.isSyveNiaActive()) {
                                fetchReplayEvents(deviceId, date, AppConstants.activeRequestCount)
                            } else {
                                allRoutesFetched = true
                                // Without replay, the message No changes to sync, in any case,
                                // counts as up to date. Any other failure shows the download
                                // error.
                                if (message[0].equals(
                                        "No changes to sync",
                                        true
                                    )
                                ) {
                                    view!!.showDayLimit(R.string.all_routed_fetched, false, requestCount)
                                } else {
                                    view!!.showDayLimit(R.string.oops_download_failed, false, 0)
                                }
                            }
                        }
                    }
                    requestInFlight = false
                }

                override fun onError(e: Throwable) {
                    requestInFlight = false
                    allRoutesFetched = true
                    if (view != null) {
                        view!!.showDayLimit(R.string.network_error_maps_status_bar, false, 0)
                        handleError(e)
                    }
                }
            }, deviceId, date, computationId, view!!._getApplicationContext()!!, detailsFlag)
        } else {
            Timber.i("MVP VIEW IS NULL")
        }
    }

    fun makeDaySummaryCall(deviceId: Int, date: Calendar, screenName: String) {
        // The cached summary supplies the computation id sent to the server and the details flag
        // compared later. With no cached summary both are 0.
        allRoutesFetched = false
        val status = booleanArrayOf(false)
        val message = arrayOf("")
        val detailsFlag = intArrayOf(0)
        val data = arrayOfNulls<JSONObject>(1)

        Timber.d("undestand flow makeDaySummaryCall date.get year  %s", date[Calendar.YEAR])
        val dateId =
            TimeUtils2.formatCalendarWithSuffix(date, deviceId)!!
        val daySummary = interactor.getDaySummary(dateId)
        val computationId: Int
        if (daySummary == null) {
            computationId = 0
        } else {
            computationId = daySummary.computationId
            detailsFlag[0] = daySummary.details_flag
        }
        val cachedDetailsFlag = detailsFlag[0]
        // Playing is reset before the call; farm_processing in the response can set it again.
        TripsActivity.Companion.setPlaying(false)
        if (view != null) {
            ApiService.getDaySummary(
                object : ApiObserver {


                    override fun onSubscribe(disposable: Disposable) {
                        summaryDisposable = disposable
                        // activeRequestCount restarts at 0 for each summary call and is later set
                        // from timer_delay.
                        AppConstants.activeRequestCount = 0
                        view!!.showDayLimit(R.string.trip_data_downloaded_message, true, 0)
                    }

                    override fun onNext(o: Any) {
                        val jsonObject = o as JSONObject
                        try {
                            status[0] = jsonObject.getBoolean("status")
                            message[0] = jsonObject.getString("message")
                            data[0] = jsonObject.getJSONObject("data")
                            if (status[0]) {
                                // details_flag is read only from a successful response.
                                detailsFlag[0] = data[0]!!.getInt("details_flag")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            onError(e)
                        }
                    }

                    override fun onComplete() {
                        try {
                            val startObj = data[0]
                            // optDouble gives NaN for a missing field. When data is null, the !!
                            // throws after both coordinates have been set to null. The catch then
                            // skips the rest of this block, including showCurrentRoute.
                            // geofenceRadius becomes the minimum piece area that SplitPolygon
                            // checks.
                            AppConstants.currentLatitude =
                                startObj?.optDouble("device_latest_latitude")
                            AppConstants.currentLongitude =
                                startObj?.optDouble("device_latest_longitude")
                            AppConstants.geofenceRadius =
                                startObj?.optDouble("inapp_area_correction_min_patch_area")!!

                            if (startObj.has("farm_processing")) {
                                TripsActivity.Companion.setPlaying(startObj.getBoolean("farm_processing"))
                            }
                            view!!.showCurrentRoute()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // On success the summary is saved and then read back for the selected
                        // date, which can differ from date.
                        if (status[0]) {
                            interactor.saveDaySummary(date, data[0])
                            if (view != null) {
                                val summary =
                                    interactor.getDaySummary(view!!.getSelectedDate())
                                if (summary != null) {
                                    // The flag cached before this call is compared with the flag
                                    // from this response. When they differ, the cached route for the day is
                                    // dropped, so fetchRouteDetails reloads it instead of reusing
                                    // stale details.
                                    val areDetailsStale: Boolean =
                                        cachedDetailsFlag != detailsFlag[0]
                                    view!!.showDaySummary(summary)
                                    view!!.hideMarkerInfo()
                                    // doEstimation is true when the response has no
                                    // computation_id.
                                    view!!.showSummary(summary, !data[0]!!.has("computation_id"))
                                    if (areDetailsStale) {
                                        Timber.d("DATE ID %s ", view!!.getSelectedDate())
                                        interactor.deleteDayRoute(view!!.getSelectedDate())
                                    }

                                    try {
                                        if (data[0]!!.has("timer_delay")) {
                                            AppConstants.activeRequestCount =
                                                data[0]!!.getInt("timer_delay")
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }


                                    // The details_flag from this response goes with the route
                                    // request.
                                    fetchRouteDetails(
                                        deviceId,
                                        date,
                                        detailsFlag[0],
                                        AppConstants.activeRequestCount
                                    )
                                } else {
                                    // With no stored summary for the selected date, the map is
                                    // cleared. Then either replay events are fetched or no trip
                                    // data is shown.
                                    requestInFlight = false
                                    Timber.e("Day Summary is NULL")
                                    view!!.clearRoutePolylines()
                                    view!!.hideMarkerInfo()
                                    view!!.showPolygons()
                                    if (TripsActivity.Companion.isSyveNiaActive()) {
                                        fetchReplayEvents(
                                            deviceId,
                                            date,
                                            AppConstants.activeRequestCount
                                        )
                                    } else {
                                        allRoutesFetched = true
                                        view!!.showDayLimit(
                                            R.string.no_trip_data,
                                            false,
                                            AppConstants.activeRequestCount
                                        )
                                    }
                                }
                            }
                        } else if (view != null) {
                            requestInFlight = false
                            try {
                                // A failed response still updates activeRequestCount from
                                // timer_delay when present.
                                if (data[0] != null) {
                                    if (data[0]!!.has("timer_delay")) {
                                        AppConstants.activeRequestCount = data[0]!!.getInt("timer_delay")
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (TripsActivity.Companion.isSyveNiaActive()) {
                                fetchReplayEvents(deviceId, date, AppConstants.activeRequestCount)
                            } else {
                                allRoutesFetched = true
                                // This match is exact and case-sensitive, unlike No changes to
                                // sync in fetchRouteDetails. Any other message is shown as
                                // received.
                                if (message[0] == "No data found") {
                                    view!!.showDayLimit(
                                        R.string.no_trip_data,
                                        false,
                                        AppConstants.activeRequestCount
                                    )
                                } else {
                                    view!!.showMessage3(message[0], false, AppConstants.activeRequestCount)
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        requestInFlight = false
                        allRoutesFetched = true
                        if (view != null) {
                            view!!.showDayLimit(R.string.network_error_maps_status_bar, false, 0)
                            handleError(e)
                        }
                    }
                }, deviceId, date, computationId, view!!._getApplicationContext()!!,
                false, screenName
            )
        } else {
            Timber.i("MVP VIEW IS NULL")
        }
    }

    fun saveMarkerTag(
        marker: Marker?,
        markerInformation: MarkerInformation,
        patchTag: String
    ) {
        // Without a network connection nothing is sent, and a no internet message is shown.
        if (UtilityFunctions.isNetworkConnected(view!!._getApplicationContext()!!)) {
            val tagObj = buildPatchTagJson(markerInformation.id, patchTag)
            val status = booleanArrayOf(false)
            val message = arrayOf<String?>(null)
            ApiService.patchTagStorage(object : ApiObserver {
                override fun onSubscribe(disposable: Disposable) {
                    view!!.hideSplitButton()
                }

                override fun onNext(o: Any) {
                    val jsonObject = o as JSONObject
                    try {
                        status[0] = jsonObject.getBoolean("status")
                        message[0] = jsonObject.getString("message")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {
                    if (view != null) {
                        view!!.hideTripDetails()

                        // A server success is also saved to the local order status. If that local
                        // save fails, a toast asks to retry and the marker is left unchanged.
                        // Otherwise the marker gets the new tag. showErrorMessage receives the tag
                        // either way.
                        if (status[0]) {
                            if (!interactor.updateOrderStatus(view!!.getSelectedDate(), markerInformation.id, patchTag)) {
                                Toast.makeText(
                                    view!!.getContext(),
                                    "Unable to save, Please try again",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                markerInformation.tag = patchTag
                                view!!.updateMarker(marker!!, markerInformation)
                            }
                            view!!.showErrorMessage(patchTag)
                        } else {
                            // A refused tag shows the server's message and clears the error text.
                            showToast(message[0], view!!.getContext())
                            view!!.showErrorMessage("")
                        }

                        UserPrefs.isRentalFeatureEnabledForId(deviceId, view!!.getContext(), 1)
                    }
                }

                override fun onError(e: Throwable) {
                    if (view != null) {
                        view!!.hideTripDetails()
                        view!!.showMessage(if (e is ApiException) R.string.network_error else R.string.general_error_message)
                    }
                }
            }, tagObj, view!!.getContext())
        } else {
            view!!.showMessage(R.string.no_internet_snackbar)
        }
    }


    /**
     * Used by deletePatch. onNext fills the caller's response and status refs, and onComplete
     * reads them. onDone runs after the message, only while a view is attached.
     */
    class TripActionSavedCallback(var response: Ref.ObjectRef<JSONObject>, var status: Ref.BooleanRef, var presenter: TripsPresenter<*, *>, var onDone: () -> Unit) : ApiObserver {

        override fun onNext(value: Any?) {
            response.element = value as JSONObject
            status.element = value.getBoolean("status")

        }

        override fun onComplete() {
            if (!status.element!!) {
                if (presenter.view != null) {
                    var msg: String? = null
                    // translated_user_message inside data is used first. When it is missing,
                    // optString returns null and the top-level message is used instead.
                    msg = response.element!!.getJSONObject("data").optString("translated_user_message", null)?: response.element!!.getString("message")
                    presenter.view!!.showRouteName(msg)
                }
            }
            else {
                if(presenter.view!=null) {
                    presenter.view!!.showRouteName(TripsActivity.tripActionSavedMessage)
                }
            }
            if (presenter.view != null) onDone()
        }

        /**
         * Errors show the throwable's message and call onDone only while a view is attached. The
         * stack trace is printed either way.
         */
        override fun onError(e: Throwable) {
            if (presenter.view != null) {
                presenter.view!!.showMessage(e.message.toString())
                onDone()
            }
            e.printStackTrace()
        }

    }

    /**
     * Same flow as TripActionSavedCallback, except that success shows tripActionRequestedMessage.
     */
    class TripActionRequestedCallback(var response: Ref.ObjectRef<JSONObject>, var status: Ref.BooleanRef, var presenter: TripsPresenter<*, *>, var onDone: () -> Unit) : ApiObserver {

        override fun onNext(value: Any?) {
            response.element = value as JSONObject
            status.element = value.getBoolean("status")
        }

        override fun onComplete() {
            if (!status.element!!) {
                if (presenter.view != null) {
                    var msg: String? = null
                    // Same fallback as TripActionSavedCallback: translated message first, then the
                    // top-level message.
                    msg = response.element!!.getJSONObject("data").optString("translated_user_message", null)?: response.element!!.getString("message")
                    presenter.view!!.showRouteName(msg)
                }
            } else {
                if(presenter.view!=null) {
                    presenter.view!!.showRouteName(TripsActivity.tripActionRequestedMessage)
                }
            }
            if (presenter.view != null) onDone()
        }

        override fun onError(e: Throwable) {
            if (presenter.view != null) {
                presenter.view!!.showMessage(e.message.toString())
                onDone()
            }
            e.printStackTrace()
        }

    }

    /**
     * Despite the name, this shows the text through the view's showMessage, and does nothing
     * without a view.
     */
    fun showToast(value: String) {
        if (view != null)
            view!!.showMessage(value)

    }

    // After the SDK delay, loads campaign data from the backend unless the flag has already been set
    suspend fun syncFirebaseData(
        baseInitCallback: Ref.BooleanRef? = null,
        reference: DatabaseReference,
        firebaseDeliveryListener: DataListener<BaseCampaignChannel>?
    ) {
        // Waits the SDK delay first. If CampaignSnapshotCallback has set the flag by then, the
        // backend is not called. baseInitCallback is unwrapped, so it must be given.
        delay(CointechSdk.delayValue)
        if (!baseInitCallback!!.element) {
            //Check Path is liveTabs or not
            if (reference.path.toString().contains("live_tabs", true)) {
                val ADURL = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch","API Calling" + ADURL)
                NetworkUtils.isInternetAvailable {
                    if (it) {
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val responseData = ApiManager.getApiInterface()?.getCampaignsData(ADURL)
                                var body: String? = responseData?.body()
                                // If getApiInterface returns null, the !! throws and the catch
                                // reports the error through onError.
                                if (responseData?.isSuccessful()!! && body != null) {
                                    val baseBannerList = ArrayList<BaseCampaignChannel>()
                                    val campaignBannerList = ArrayList<BaseCampaignChannel>()
                                    val json = JSONObject(body)
                                    val data = json.getJSONObject("data")
                                    // Parsed here, but only the tab list is delivered on this path
                                    if (!data.isNull("live_campaigns")) {
                                        val live_campaigns = data.getJSONObject("live_campaigns")
                                        val items = live_campaigns.keys()
                                        while (items.hasNext()) {
                                            val key: String = items.next()
                                            val value = live_campaigns.getString(key)
                                            val campaignItem = Gson().fromJson(value, BaseCampaignChannel::class.java)
                                            baseBannerList.add(campaignItem)
                                        }
                                    }

                                    if (!data.isNull("live_tabs")) {
                                        val live_tabs = data.getJSONObject("live_tabs")
                                        val tabs = live_tabs.keys()
                                        while (tabs.hasNext()) {
                                            val key: String = tabs.next()
                                            val value = live_tabs.getString(key)
                                            val campaignItem = Gson().fromJson(value, BaseCampaignChannel::class.java)
                                            campaignBannerList.add(campaignItem)
                                        }
                                        if (firebaseDeliveryListener != null) {
                                            firebaseDeliveryListener.onSuccess(campaignBannerList)
                                        }
                                    }

                                } else {
                                    firebaseDeliveryListener?.onError("Request failed: ${responseData?.code()}")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (firebaseDeliveryListener != null) {
                                    firebaseDeliveryListener.onError(e.message.toString())
                                }
                            }
                        }
                    }
                }
            }

            //Check Path is liveCampaigns or not
            if (reference.path.toString().contains("live_campaigns", true)) {
                val ADURL = NetworkURL.firebaseBESyncUrl + CointechSdk.userID
                Log.d("Fetch","API Calling" + ADURL)
                NetworkUtils.isInternetAvailable {
                    if (it) {
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val responseData = ApiManager.getApiInterface()?.getCampaignsData(ADURL)
                                var body: String? = responseData?.body()
                                if (responseData?.isSuccessful()!! && body != null) {
                                    val baseBannerList = ArrayList<BaseCampaignChannel>()
                                    val campaignBannerList =ArrayList<BaseCampaignChannel>()
                                    val json = JSONObject(body)
                                    val data = json.getJSONObject("data")
                                    if (!data.isNull("live_campaigns")) {
                                        val live_campaigns = data.getJSONObject("live_campaigns")
                                        val items = live_campaigns.keys()
                                        while (items.hasNext()) {
                                            val key: String = items.next()
                                            val value = live_campaigns.getString(key)
                                            val campaignItem = Gson().fromJson(value, BaseCampaignChannel::class.java)
                                            baseBannerList.add(campaignItem)
                                        }
                                        if (firebaseDeliveryListener != null) {
                                            firebaseDeliveryListener.onSuccess(baseBannerList)
                                        }
                                    }

                                    // Parsed here, but only the campaign list is delivered on this path
                                    if (!data.isNull("live_tabs")) {
                                        val live_tabs = data.getJSONObject("live_tabs")
                                        val tabs = live_tabs.keys()
                                        while (tabs.hasNext()) {
                                            val key: String = tabs.next()
                                            val value = live_tabs.getString(key)
                                            val campaignItem = Gson().fromJson(value, BaseCampaignChannel::class.java)
                                            campaignBannerList.add(campaignItem)
                                        }
                                    }

                                } else {
                                    firebaseDeliveryListener?.onError("Request failed: ${responseData?.code()}")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (firebaseDeliveryListener != null) {
                                    firebaseDeliveryListener.onError(e.message.toString())
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Passed as a snapshot callback. It sets the flag first, which tells syncFirebaseData to skip
     * the backend after its delay.
     */
    class CampaignSnapshotCallback(var baseInitCallback: Ref.BooleanRef, var firebaseDeliveryListener: DataListener<BaseCampaignChannel>?
    ) : Function2<DataSnapshot?, DatabaseError?, Unit> {

        override fun invoke(snapshot: DataSnapshot?, error: DatabaseError?) {
            baseInitCallback!!.element = true

            if (snapshot?.value != null) {
                val items: ArrayList<BaseCampaignChannel> = ArrayList<BaseCampaignChannel>()
                for (itemSnapShot in snapshot.children) {
                    // Children that do not map to BaseCampaignChannel are skipped.
                    val item = itemSnapShot.getValue(BaseCampaignChannel::class.java)
                    if (item != null) {
                        items.add(item)
                    }
                }
                if (firebaseDeliveryListener != null) {
                    firebaseDeliveryListener!!.onSuccess(items)
                }
            } else {
                if (firebaseDeliveryListener != null) {
                    // A null value reports the error's message, or the text null when there is no
                    // error.
                    firebaseDeliveryListener!!.onError(error?.message.toString())
                }
            }
        }
    }
}
