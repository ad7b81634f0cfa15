/*
 * Shows one service request taken from the launching intent: its fields fill the text views, the
 * customer and the service station are marked on a Google map, and a dashed line joins them. The
 * map is set up in steps: onCreate calls initMap, the map then arrives in onMapReady, which places
 * the markers and the camera, and onMapLoaded later draws the route and refits it whenever the map
 * view is resized. The details card can be dragged up and down. onTouch, animateExpand and
 * animateCollapse share the touch fields, collapsedY and expanded, and each finished animation
 * resizes the map fragment. The more-details button posts the service number, and a reply with
 * status "200" opens ServiceChargeActivity with the parsed charges.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import io.reactivex.rxjava3.disposables.Disposable

import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.models.OnsiteServiceCharge
import com.caltalio.krishe.rental.models.ServiceRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R

import app.servicing.ui.OnsiteLocationInfoWindowAdapter
import app.remote2.ApiService
import app.remote2.UiUtils

import api.ApiObserver

import org.json.JSONException
import org.json.JSONObject

import errors.ApiException

/**
 * Acts as its own map-ready, map-loaded and card touch listener; initMap, onMapReady and onCreate
 * register it in those roles.
 */
class ServiceDetails : AppCompatActivity(),
        OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, View.OnTouchListener {

    @BindView(R.id.textview_job_done_distance)
    lateinit var estimatedDistance: TextView
    @BindView(R.id.textview_job_done_time)
    lateinit var estimatedTime: TextView
    @BindView(R.id.textview_work_type)
    lateinit var typeOfService: TextView
    @BindView(R.id.textview_work_desc)
    lateinit var requestDescription: TextView
    @BindView(R.id.textview_requested_date)
    lateinit var requestedDate: TextView
    @BindView(R.id.textview_requested_time)
    lateinit var requestedtTime: TextView
    @BindView(R.id.textview_customer_id)
    lateinit var requestId: TextView
    @BindView(R.id.textview_contact_no)
    lateinit var contactNumber: TextView
    @BindView(R.id.textview_expected_date)
    lateinit var expectedDate: TextView
    @BindView(R.id.textview_expected_time)
    lateinit var expectedTime: TextView
    @BindView(R.id.textview_mech_name)
    lateinit var mechName: TextView
    @BindView(R.id.textview_mech_number)
    lateinit var mechNumber: TextView
    @BindView(R.id.textview_veh_id)
    lateinit var tractorSerialNumber: TextView
    @BindView(R.id.frame_container)
    lateinit var container: FrameLayout
    @BindView(R.id.linearlayout_service_details)
    lateinit var serviceDetailsCard: LinearLayout
    @BindView(R.id.imageview_arrow)
    lateinit var imageViewArrow: ImageView
    @BindView(R.id.textview_cust_name)
    lateinit var customerName: TextView

    /**
     * These labels are made visible only when the request is assigned to a mechanic, together with
     * the values they label.
     */
    @BindView(R.id.textview_expected_time_label)
    lateinit var expectedTimeLabel: TextView
    @BindView(R.id.textview_expected_date_label)
    lateinit var expectedDateLabel: TextView
    @BindView(R.id.textview_mech_number_label)
    lateinit var mechNumberLabel: TextView
    @BindView(R.id.textview_mech_name_label)
    lateinit var mechNameLabel: TextView

    /**
     * Made visible only for assigned requests whose status is "C" or "CF"; a tap fetches the
     * service charges.
     */
    @BindView(R.id.button_more_details)
    lateinit var moreDetails: TextView

    /**
     * Holds the card's y at its first touch, not the bottom-aligned position. It serves as the
     * expanded destination and as the drag limit: while moving, the card follows the finger only
     * to positions above it (smaller y).
     */
    private var collapsedY: Float = 0f

    /**
     * Raw screen y values from ACTION_DOWN and ACTION_UP; their difference decides whether the
     * card expands or collapses.
     */
    private var touchDownY: Float = 0.toFloat()
    private var touchUpY: Float = 0.toFloat()

    /**
     * Set true in onCreate so that the first onTouch records collapsedY once.
     */
    private var firstTouch: Boolean = false

    /**
     * Used to detect a tap: a press lasting 500 ms or less also calls performClick.
     */
    private var touchDownTime: Long = 0
    private var touchUpTime: Long = 0

    /**
     * Null until onMapReady runs; onMapLoaded and drawRoute depend on it being set.
     */
    private var googleMap: GoogleMap? = null
    private var serviceRequest: ServiceRequest? = null

    private var mapFragment: SupportMapFragment? = null

    /**
     * Assigned only by drawRoute; the layout listener in onMapLoaded refits the camera only when
     * it is non-null.
     */
    private var boundsBuilder: LatLngBounds.Builder? = null

    /**
     * Set in onMapReady only when a request exists, and read in onMapLoaded to decide whether to
     * draw the route.
     */
    private var customerLatLng: LatLng? = null
    private var stationLatLng: LatLng? = null

    /**
     * The card y minus the finger's raw y at ACTION_DOWN keeps the grab point under the finger.
     * Example: card y 800 and finger 850 give -50, so moving the finger to 700 places the card at
     * 650.
     */
    private var touchOffsetY: Float = 0f

    private var loadingSnackbar: Snackbar? = null

    /**
     * Starts true and changes only when an animation ends with the map view present, or through
     * setExpanded.
     */
    private var expanded = true

    /**
     * Finishes directly without calling the superclass.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * setContentView must come before ButterKnife.bind and initMap, because both look up views or
     * fragments in the layout. The map callbacks arrive later, after the intent has been read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_details)

        ButterKnife.bind(this)

        setupActionBar()
        val intent = intent
        if (intent != null) {
            // A value under "service_request" that is not a ServiceRequest makes the cast throw.
            // With no extra, serviceRequest stays null and the detail views are left unfilled.
            val serviceRequestIntent = intent.getSerializableExtra("service_request")
            if (serviceRequestIntent != null) {
                serviceRequest = serviceRequestIntent as ServiceRequest
            }
        }

        initMap()

        if (serviceRequest != null) {
            populateDetails()
        }

        firstTouch = true
        serviceDetailsCard.setOnTouchListener(this)

        // Checks connectivity first; when offline, the tap only shows a toast and sends nothing.
        moreDetails.setOnClickListener { _ ->
            if (UtilityFunctions.isNetworkConnected(applicationContext)) {
                fetchServiceCharges(serviceRequest!!.serviceNumber)
            } else {
                Toast.makeText(applicationContext, R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Runs after onMapReady registered it. It re-enables the gestures onMapReady turned off and
     * draws the route only when both points were set, which happens only when a request was
     * present.
     */
    override fun onMapLoaded() {
        if (googleMap != null) {
            googleMap!!.uiSettings.setAllGesturesEnabled(true)
            if (customerLatLng != null && stationLatLng != null) {
                drawRoute(customerLatLng!!, stationLatLng!!)
            }

            if (mapFragment != null && mapFragment!!.view != null) {
                // Refit the route whenever the map is resized
                mapFragment!!.view!!.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                    val height = bottom - top
                    // Each layout change refits both points with padding of 12% of the new map
                    // height. For example, a 1000 px map gets 120 px. This uses
                    // boundsBuilder, which is set only by drawRoute; without a route nothing is refit.
                    boundsBuilder?.let { googleMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(it.build(), (.12 * height).toInt())) }
                }
            }
        }
    }

    /**
     * Gestures stay off until the map has loaded.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        this.googleMap!!.setOnMapLoadedCallback(this)
        this.googleMap!!.uiSettings.setAllGesturesEnabled(false)

        val onsiteLocationInfoWindowAdapter = OnsiteLocationInfoWindowAdapter(this)
        this.googleMap!!.setInfoWindowAdapter(onsiteLocationInfoWindowAdapter)

        if (serviceRequest != null) {
            var reqLat = 18.5971
            var reqLon = 73.7314656

            var stationLatitude = 18.5971
            var stationLongitude = 73.7314656

            // If any of the four values is null (!! throws) or not a number (valueOf throws), the
            // catch replaces all four, including any that already parsed.
            try {
                reqLat = java.lang.Double.valueOf(serviceRequest!!.reqLatitude!!)
                reqLon = java.lang.Double.valueOf(serviceRequest!!.reqLongitude!!)

                stationLatitude = java.lang.Double.valueOf(serviceRequest!!.serviceStationLatitude!!)
                stationLongitude = java.lang.Double.valueOf(serviceRequest!!.serviceStationLongitude!!)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(applicationContext, R.string.error_onsite_unable_to_mark_location, Toast.LENGTH_SHORT).show()
                // Fall back to a default location for both markers
                reqLat = 20.7506402
                reqLon = 73.7314656
                stationLatitude = reqLat
                stationLongitude = 73.7314656
            }

            val custLoc = LatLng(reqLat, reqLon)
            val stationLatLng = LatLng(stationLatitude, stationLongitude)

            this.customerLatLng = custLoc
            this.stationLatLng = stationLatLng

            val stationMarkerDrawable = ContextCompat.getDrawable(this,
                    R.drawable.ic_marker_servicing_onsite)
            val customerMarkerDrawable = ContextCompat.getDrawable(this,
                    R.drawable.ic_marker_user_onsite)

            // Empty objects stay as the tags if building the JSON fails, so each marker still gets
            // a non-null tag.
            var custMarkerJson = JSONObject()
            var stationJson = JSONObject()
            try {
                custMarkerJson = buildCustomerJson(serviceRequest!!)
                stationJson = buildStationJson(serviceRequest!!)
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            // Each marker's tag carries the name/address JSON built for it, next to the info
            // window adapter set above.
            val custMarker = this.googleMap!!.addMarker(MarkerOptions().position(custLoc)
                    .icon(UtilityFunctions.toBitmapDescriptor(customerMarkerDrawable!!)))
            custMarker!!.tag = custMarkerJson

            val stationMarker = this.googleMap!!.addMarker(MarkerOptions().position(stationLatLng)
                    .icon(UtilityFunctions.toBitmapDescriptor(stationMarkerDrawable!!)))
            stationMarker!!.tag = stationJson

            // Centres on the customer at zoom 10; once the map loads, drawRoute animates to fit
            // both points.
            this.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(reqLat, reqLon), 10f))
        } else {
            // Without a request there are no markers and the LatLng fields stay null, so
            // onMapLoaded draws no route.
            this.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(20.7506402, 73.7314656), 4f))
        }

    }

    /**
     * The up arrow finishes the activity, and the item is still passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The cast throws if R.id.map is missing or is not a SupportMapFragment; getMapAsync later
     * delivers the map to onMapReady.
     */
    private fun initMap() {
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment!!.getMapAsync(this)
    }

    /**
     * Consumes down, move and up by returning true, so the card keeps receiving the gesture; any
     * other action returns false.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (firstTouch) {
            firstTouch = false
            collapsedY = view.y
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = System.currentTimeMillis()
                touchDownY = event.rawY

                touchOffsetY = view.y - event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves instantly (duration 0) and only while the new y stays above the recorded
                // collapsedY.
                if (event.rawY + touchOffsetY < collapsedY)
                    view.animate()
                            .y(event.rawY + touchOffsetY)
                            .setDuration(0)
                            .start()
            }

            MotionEvent.ACTION_UP -> {
                touchUpTime = System.currentTimeMillis()
                touchUpY = event.rawY

                // A quick press counts as a click whatever the distance, and the card still snaps
                // below.
                if (touchUpTime - touchDownTime <= 500) {
                    view.performClick()
                }

                val mapLayout = container
                // This local shadows the field: it is the bottom-aligned y, with the card's bottom
                // flush with the container.
                val collapsedY = (mapLayout.height - view.height).toFloat()
                val expandedY = this.collapsedY

                val deltaY: Float

                // A positive deltaY means the finger moved down. Examples: 250 expands; -250
                // collapses; 100 collapses when not expanded but re-expands when expanded. 200, 0
                // and -100 all keep the current state, because they match neither threshold.
                deltaY = touchUpY - touchDownY
                if (deltaY > 200) {
                    animateExpand(view, expandedY, 500)
                } else if (deltaY < 0 && Math.abs(deltaY) > 200 || deltaY > 0 && deltaY < 200 && !this.expanded) {
                    animateCollapse(view, collapsedY, 500)
                } else if (this.expanded) {
                    animateExpand(view, expandedY, 500)
                } else
                    animateCollapse(view, collapsedY, 500)
            }

            else -> return false
        }

        return true
    }

    /**
     * Captures the state before animating, so only a real change from collapsed resizes the map.
     * On the end it sets the up arrow, grows the map view to the container height and marks the
     * card expanded. The new height fires the layout listener from onMapLoaded, which refits the
     * route.
     */
    private fun animateExpand(view: View, destinationY: Float, duration: Long) {
        val wasCollapsed = !this.expanded
        view.animate()
                .y(destinationY)
                .setDuration(duration)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        imageViewArrow.setImageResource(R.drawable.ic_arrow_up_black_26dp)
                        if(wasCollapsed) {
                            val mapFrag = mapFragment!!
                            val v = mapFrag.view
                            if (v != null) {
                                val params = v.layoutParams
                                params.height = container.height
                                v.layoutParams = params
                                expanded = true
                            }
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }
                }).start()
    }

    /**
     * Mirror of animateExpand. After the card was expanded, the map view shrinks to the container
     * height minus the card height minus 20 px. Example: a 1600 px container and a 500 px card
     * give 1080 px. The flag is then cleared.
     */
    private fun animateCollapse(view: View, destinationY: Float, duration: Long) {
        val wasExpanded = this.expanded
        view.animate()
                .y(destinationY)
                .setDuration(duration)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        imageViewArrow.setImageResource(R.drawable.ic_arrow_down_black_26dp)
                        if (wasExpanded) {
                            val mapFrag = mapFragment!!
                            val v = mapFrag.view
                            if (v != null) {
                                val params = v.layoutParams
                                params.height = container.height - (view.height + 20)
                                v.layoutParams = params
                                expanded = false
                            }
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }
                }).start()
    }

    /**
     * Called only from onMapLoaded. It draws a straight geodesic line of 30 px dashes with 20 px
     * gaps at 5 px width. It then stores the bounds of both points, so later resizes can refit
     * them, and fits the camera with 120 px padding.
     */
    private fun drawRoute(custLoc: LatLng, stationLatLng: LatLng) {
        val GAP_LENGTH = 20F

        val DASH_LENGTH = 30F

        val DOT: PatternItem = Dash(DASH_LENGTH)
        val GAP: PatternItem = Gap(GAP_LENGTH)

        val PATTERN = listOf<PatternItem>(DOT, GAP)

        val polylineOptions = PolylineOptions()
                .add(custLoc)
                .add(stationLatLng)
                .pattern(PATTERN)
                .width(5F)
                .color(resources.getColor(R.color.color_notif_security)).geodesic(true)

        googleMap!!.addPolyline(polylineOptions)

        boundsBuilder = LatLngBounds.Builder()
        boundsBuilder!!.include(custLoc).include(stationLatLng)
        googleMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder!!.build(), 120))
    }

    /**
     * The up arrow shown here is handled in onOptionsItemSelected.
     */
    private fun setupActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Caller must ensure serviceRequest is non-null; onCreate checks it before calling.
     */
    private fun populateDetails() {
        val request = serviceRequest
        requestId.text = request!!.serviceNumber
        tractorSerialNumber.text = request.tractorSrNo
        contactNumber.text = request.customerMobileNo
        requestedtTime.text = request.serviceTime
        estimatedDistance.text = request.estimatedDistance
        estimatedTime.text = request.estimatedTime

        typeOfService.text = request.serviceType
        requestDescription.text = request.description
        customerName.text = request.customerName

        // Values of 10 or more characters are cut to their first 10, so a 19-character value shows
        // only its first 10; shorter or null values are passed through unchanged.
        if (request.serviceDate != null && request.serviceDate!!.length >= 10) {
            requestedDate.text = request.serviceDate!!.substring(0, 10)
        } else {
            requestedDate.text = request.serviceDate
        }

        // Only the exact, case-sensitive string "True" reveals the mechanic and expected-time
        // fields; any other value leaves them as the layout defines.
        if ("True" == request.isAssignedToMech) {
            mechNameLabel.visibility = View.VISIBLE
            mechNumberLabel.visibility = View.VISIBLE
            expectedDateLabel.visibility = View.VISIBLE
            expectedTimeLabel.visibility = View.VISIBLE

            mechName.visibility = View.VISIBLE
            mechName.text = request.mechName

            mechNumber.visibility = View.VISIBLE
            mechNumber.text = request.mechMobileNo

            expectedTime.visibility = View.VISIBLE
            expectedTime.text = request.expectedTime

            expectedDate.visibility = View.VISIBLE
            if (request.expectedDate != null && request.expectedDate!!.length >= 10) {
                expectedDate.text = request.expectedDate!!.substring(0, 10)
            } else {
                expectedDate.text = request.expectedDate
            }

            val status = request.status
            if (status == "C" || status == "CF") {
                moreDetails.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the same "name" and "address" keys as buildCustomerJson. On Android, putting a null
     * value leaves the key absent.
     */
    @Throws(JSONException::class)
    private fun buildStationJson(request: ServiceRequest): JSONObject {
        val stationJson = JSONObject()
        stationJson.put("name", request.serviceStationName)
        stationJson.put("address", request.serviceStationAddress)
        return stationJson
    }

    @Throws(JSONException::class)
    private fun buildCustomerJson(request: ServiceRequest): JSONObject {
        val custJson = JSONObject()
        custJson.put("name", request.customerName)
        custJson.put("address", request.location)
        return custJson
    }

    /**
     * Sends the service number, shows a progress snackbar and, when the call completes, either
     * opens the charge screen or shows the server message. The one-element arrays let onNext hand
     * status, message and data to onComplete from inside the anonymous observer.
     */
    private fun fetchServiceCharges(serviceNo: String?) {
        val requestObject = JSONObject()
        try {
            requestObject.put("ServiceNo", serviceNo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val status = arrayOfNulls<String>(1)
        val message = arrayOfNulls<String>(1)
        val data = arrayOfNulls<JSONObject>(1)

        val apiObserver = object : ApiObserver {
            override fun onSubscribe(d: Disposable) {
                showLoading("Fetching Service Charges...")
            }

            // A null ResultObject is rewritten to status "False" with a fixed message, so
            // onComplete shows that message. If StatusCode is missing, the exception is caught and
            // status stays null, which also leads to the toast branch.
            override fun onNext(o: Any) {
                val jsonObject = o as JSONObject
                try {
                    status[0] = jsonObject.getString("StatusCode")
                    message[0] = jsonObject.getString("StatusMsg")
                    if(jsonObject.isNull("ResultObject")) {
                        data[0] = null
                        status[0] = "False"
                        message[0] = "Invalid Service Request Number"
                    } else {
                        data[0] = jsonObject.getJSONObject("ResultObject")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            // Only status "200" opens the charge screen; every other status, including null, shows
            // message[0] as a toast.
            override fun onComplete() {
                hideLoading()
                when (status[0]) {
                    "200" -> {
                        val serviceCharges = parseServiceCharge(data[0]!!)
                        val intent = Intent(this@ServiceDetails, ServiceChargeActivity::class.java)
                        intent.putExtra("service_charges", serviceCharges)
                        startActivity(intent)
                    }
                    else -> Toast.makeText(applicationContext, message[0], Toast.LENGTH_SHORT).show()
                }
            }

            // showErrorToast also dismisses the progress snackbar.
            override fun onError(e: Throwable) {
                showErrorToast(e)
            }
        }

        ApiService.postJobDoneDetails(apiObserver, requestObject, applicationContext)
    }

    /**
     * Hides any current snackbar first, so only one progress snackbar is visible at a time.
     */
    private fun showLoading(message: String) {
        hideLoading()
        loadingSnackbar = UiUtils.makeProgressSnackbar(findViewById(android.R.id.content), applicationContext, message)
        loadingSnackbar!!.show()
    }

    /**
     * Does nothing when no snackbar exists or it is not showing.
     */
    private fun hideLoading() {
        if (loadingSnackbar != null && loadingSnackbar!!.isShown) {
            loadingSnackbar!!.dismiss()
        }
    }

    /**
     * An ApiException appends its code to the network error text; any other error appends its
     * localized message.
     */
    private fun showErrorToast(error: Throwable) {
        hideLoading()
        if (error is ApiException) {
            Toast.makeText(applicationContext,
                    getString(R.string.network_error) + error.code(),
                    Toast.LENGTH_SHORT)
                    .show()
        } else {
            Toast.makeText(applicationContext,
                    getString(R.string.general_error_message) + error.localizedMessage,
                    Toast.LENGTH_SHORT)
                    .show()
        }
    }

    /**
     * Fills the fields in order; a missing or null key throws at that point, and the fields after
     * it keep their defaults. The partly filled object is returned anyway, never null.
     */
    private fun parseServiceCharge(jsonObject: JSONObject): OnsiteServiceCharge {
        val serviceCharge = OnsiteServiceCharge()
        try {
            serviceCharge.serviceNo = jsonObject.getString("ServiceNo")
            serviceCharge.serviceCharges = jsonObject.getString("ServiceCharges")
            serviceCharge.spareCharges = jsonObject.getString("SparesCharges")
            serviceCharge.oilCharges = jsonObject.getString("OilCharges")
            serviceCharge.labourCharges = jsonObject.getString("LabourCharges")
            serviceCharge.total = jsonObject.getString("Total")
            serviceCharge.actualRecieved = jsonObject.getString("ActualReceived")
            serviceCharge.balance = jsonObject.getString("Balance")
            serviceCharge.partDetail = jsonObject.getString("PartDetail")
            serviceCharge.jobDoneDistance = jsonObject.getString("JobDoneDistance")
            serviceCharge.mechRemark = jsonObject.getString("MechRemark")
            serviceCharge.reqCloseDate = jsonObject.getString("ReqCloseDate")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return serviceCharge
    }

    /**
     * Changes only the flag: it neither moves the card nor resizes the map, so the next animation
     * decides whether to resize based on this value.
     */
    fun setExpanded(value: Boolean) {
        expanded = value
    }
}
