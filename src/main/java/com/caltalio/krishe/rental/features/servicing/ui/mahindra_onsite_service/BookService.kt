/*
 * Lets a customer book a new onsite service request or reschedule an existing one, then sends it
 * to the server. onCreate binds the views, builds the pickers and click listeners, and chooses a
 * mode. If the launch intent carries a ServiceRequest, the form is prefilled for rescheduling.
 * Otherwise the user's name and phone come from shared preferences, and the last known location is
 * reverse-geocoded through FetchAddressIntentService and AddressResultReceiver. Fields are filled
 * from pickers, Places autocomplete, a serial-number fetch and a station lookup that returns
 * through onActivityResult. Each network call uses an ApiObserver that records the status in
 * onNext and acts on it in onComplete, while the companion flag resumed and two disposables decide
 * whether a callback may touch the UI or a new call may start.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service

import api.ApiObserver

import errors.ApiException

import timber.log.Timber

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import io.reactivex.rxjava3.disposables.Disposable

import config.ApiKeys
import app.remote2.AnalyticsLogger
import app.remote2.ApiService
import app.remote2.UiUtils

import com.caltalio.krishe.rental.Services.FetchAddressIntentService
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.models.ServiceRequest
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject


/**
 * The activity is its own listener for both picker dialogs, so the chosen date and time arrive in
 * onDateSet and onTimeSet.
 */
class BookService : AppCompatActivity(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    /**
     * ButterKnife.bind in onCreate fills these lateinit views, so no setup step that reads a view
     * may run before that call.
     */
    @BindView(R.id.input_customer_name)    lateinit var editTextCustomerName: EditText
    @BindView(R.id.input_address)    lateinit var editTextInputAddress: EditText
    @BindView(R.id.input_serial_number)    lateinit var editTextInputSerialNumber: EditText
    @BindView(R.id.input_contact_number)    lateinit var editTextPhoneNumber: EditText
    @BindView(R.id.input_request_desc)    lateinit var editTextRequestDescription: EditText
    @BindView(R.id.input_select_date)    lateinit var editTextServiceDate: EditText
    @BindView(R.id.input_service_station)    lateinit var editTextServiceStation: EditText
    @BindView(R.id.input_select_time)    lateinit var editTextServiceTime: EditText
    @BindView(R.id.input_service_type)    lateinit var editTextTypeOfService: EditText
    @BindView(R.id.form_description)    lateinit var formDescription: TextView

    /**
     * The three dialogs are built once in setupDialogs and reused on every tap; the click
     * listeners still check for null before showing them.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var timePickerDialog: TimePickerDialog? = null
    private var typeOfServiceDialog: AlertDialog? = null
    /**
     * Start values for the time picker, seeded in setupDialogs and overwritten in onTimeSet;
     * nothing else reads them.
     */
    private var selectedHour = 0
    private var selectedMinute = 0
    /**
     * Set in onSubscribe of the station and serial-number calls, so the click listeners can tell a
     * call is still running and onPause can cancel it.
     */
    private var stationDisposable: Disposable? = null
    private var serialDisposable: Disposable? = null
    /**
     * Filled when the typed address is forward-geocoded for the station lookup; the booking JSON
     * uses it for the user's current coordinates and as the fallback request point.
     */
    private var currentLatLng: LatLng? = null
    /**
     * The server form of the chosen date (yyyy-MM-dd), kept apart from the display text in
     * editTextServiceDate, which uses the pattern MMMM dd, yyyy.
     */
    private var serviceDate: String? = null
    /**
     * At most one progress snackbar exists at a time, because showLoading always hides the
     * previous one first.
     */
    private var loadingSnackbar: Snackbar? = null

    @BindView(R.id.toolbar)    lateinit var toolbar: Toolbar

    /**
     * Stays 0 until LocateServiceStation returns a station id, and is sent as
     * AssignToServiceStationId.
     */
    private var serviceStationId = 0
    private var isReschedule = false
    /**
     * Set either from a Places autocomplete pick or from the coordinates of the request being
     * rescheduled; when present, the booking JSON prefers it over currentLatLng.
     */
    private var requestLatLng: LatLng? = null
    private var serviceRequest: ServiceRequest? = null
    /**
     * Rebuilt by handleErrorResponse on each failure and read right after by the submit observers
     * as their analytics payload.
     */
    private var errorBundle: Bundle? = null
    /**
     * The fields asked of the Places autocomplete screen: LAT_LNG feeds requestLatLng and ADDRESS
     * fills the address field.
     */
    private val placeFields = listOf(
            Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG
    )
    /**
     * Cache of serial numbers from the last successful fetch; while it is empty, a tap on the
     * serial field goes to the network instead of opening the list.
     */
    private var serialNumbers: ArrayList<String>? = ArrayList()

    /**
     * Holds the message for the first field that failed in validateForm, which
     * onSubmitRequestClicked then shows.
     */
    private var validationMessage = ""

    /**
     * The street text from reverse geocoding, sent as UserCurAddress when booking.
     */
    private var currentAddress: String? = ""

    /**
     * The permission check is done by hand: if neither fine nor coarse location is granted, it
     * only shows a toast and returns, without asking for permission. Otherwise it reads the last
     * known location and starts reverse geocoding, with the answer coming back through
     * AddressResultReceiver.
     */
    @SuppressLint("MissingPermission")
    private fun requestCurrentLocation() {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, getString(R.string.no_location_permission_manually_enable), Toast.LENGTH_LONG).show()
            return
        }
        // lastLocation is null when the device has no cached fix, and in that case, as when no
        // Geocoder backend is present, only a message is shown.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
            if (location != null && Geocoder.isPresent()) {
                // Handler() binds to the looper of the calling thread; Task success listeners run
                // on the main thread by default, so the receiver's results arrive on the main
                // thread.
                val addressReceiver = AddressResultReceiver(Handler(), this@BookService)
                startAddressService(location, addressReceiver)
            } else {
                showMessage("Geocoder Unavailable")
            }
        }
    }

    /**
     * Only used in new-booking mode; it prefills name and phone from the same preferences file the
     * JSON builders read, then starts the location lookup.
     */
    private fun loadUserDetails() {
        val userDetails = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        val customerName = userDetails.getString("user_name", "")
        // The phone is stored as a Long, with -1 meaning no number saved.
        val phoneNumber = userDetails.getLong("mm_phone", -1)
        editTextCustomerName.setText(customerName)
        if (phoneNumber != -1L)
            editTextPhoneNumber.setText(phoneNumber.toString())
        else {
            // With no stored number, the field is made focusable so the user can type one in.
            editTextPhoneNumber.isFocusable = true
        }
        requestCurrentLocation()
    }

    /**
     * Prefills the form in reschedule mode. The stored date, in yyyy-MM-dd form, is reformatted
     * for display while the raw string is kept in serviceDate. If parsing fails, both are cleared
     * so validateForm will ask for a date. The request's own coordinates become requestLatLng, so
     * the original point is kept unless a new place is picked.
     */
    private fun populateRequestFields(serviceRequest: ServiceRequest) {
        val prettyFormatter = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)
        val inputFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        try {
            val requestServiceDate = inputFormatter.parse(serviceRequest.serviceDate)
            serviceDate = serviceRequest.serviceDate
            editTextServiceDate.setText(prettyFormatter.format(requestServiceDate))
        } catch (e: ParseException) {
            e.printStackTrace()
            serviceDate = ""
            editTextServiceDate.setText("")
        }
        val tractorLatitude = serviceRequest.reqLatitude!!.toDouble()
        val tractorLongitude = serviceRequest.reqLongitude!!.toDouble()
        requestLatLng = LatLng(tractorLatitude, tractorLongitude)
        editTextInputAddress.setText(serviceRequest.location)
        editTextServiceTime.setText(serviceRequest.serviceTime)
        editTextCustomerName.setText(serviceRequest.customerName)
        editTextPhoneNumber.setText(serviceRequest.customerMobileNo)
        editTextTypeOfService.setText(serviceRequest.serviceType)
        editTextInputSerialNumber.setText(serviceRequest.tractorSrNo)
        editTextRequestDescription.setText(serviceRequest.description)
    }

    /**
     * Builds the body for a new booking from the form fields and shared state. The user id comes
     * from shared preferences, where -1 means none is stored; the exception thrown for that case
     * is caught by the generic handler below, so the object comes back with no keys.
     * ServiceStationId is sent as a fixed 0 while the chosen station goes in
     * AssignToServiceStationId, and ServiceDate carries the yyyy-MM-dd string.
     */
    private fun buildBookingJson(): JSONObject {
        val jsonRequest = JSONObject()
        val userDetails = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        val userId = userDetails.getInt("mm_userid", -1)
        try {
            if (userId != -1) {
                jsonRequest.put("AssignToMechUserId", 0)
                jsonRequest.put("AssignToServiceStationId", serviceStationId)
                jsonRequest.put("CreatedBy", userId)
                jsonRequest.put("CustUserId", userId)
                jsonRequest.put("Description", editTextRequestDescription.text.toString())
                jsonRequest.put("Location", editTextInputAddress.text.toString())
                // A place chosen through autocomplete wins over the point geocoded from the typed
                // address when the station was looked up.
                if (requestLatLng != null) {
                    jsonRequest.put("ReqLatitude", requestLatLng!!.latitude)
                    jsonRequest.put("ReqLongitude", requestLatLng!!.longitude)
                } else {
                    jsonRequest.put("ReqLatitude", currentLatLng!!.latitude)
                    jsonRequest.put("ReqLongitude", currentLatLng!!.longitude)
                }
                jsonRequest.put("TractorSrNo", editTextInputSerialNumber.text.toString())
                jsonRequest.put("ReqLogBy", "Cust")
                jsonRequest.put("ServiceDate", serviceDate)
                jsonRequest.put("ServiceStationId", 0)
                jsonRequest.put("ServiceTime", editTextServiceTime.text.toString())
                jsonRequest.put("ServiceType", editTextTypeOfService.text.toString())
                jsonRequest.put("CheckUserId", userId)
                // The user's current position is always taken from currentLatLng, whatever point
                // the request itself uses.
                jsonRequest.put("UserCurLatitude", currentLatLng!!.latitude)
                jsonRequest.put("UserCurLongitude", currentLatLng!!.longitude)
                jsonRequest.put("UserCurAddress", currentAddress)
                jsonRequest.put("AppFlag", "CSTA")
            } else {
                throw Exception("UserId Not stored in SharedPreferences and on Booking Screen.")
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonRequest
    }

    /**
     * Builds the body for rescheduling. Unlike the booking body, it keeps CreatedBy and the
     * coordinates of the original request, adds ServiceNo to name the request being changed, and
     * has no user-current location fields. The user id is read twice from preferences and sent
     * even when it is -1.
     */
    private fun buildRescheduleJson(serviceRequest: ServiceRequest): JSONObject {
        val jsonRequest = JSONObject()
        val loginPrefs = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        try {
            jsonRequest.put("AssignToMechUserId", 0)
            jsonRequest.put("AssignToServiceStationId", serviceStationId)
            jsonRequest.put("CreatedBy", serviceRequest.createdBy)
            jsonRequest.put("CustUserId", loginPrefs.getInt("mm_userid", -1))
            jsonRequest.put("Description", editTextRequestDescription.text.toString())
            jsonRequest.put("Location", editTextInputAddress.text.toString())
            jsonRequest.put("ReqLatitude", serviceRequest.reqLatitude!!.toDouble())
            jsonRequest.put("ReqLogBy", "Cust")
            jsonRequest.put("ReqLongitude", serviceRequest.reqLongitude!!.toDouble())
            jsonRequest.put("ServiceDate", serviceDate)
            jsonRequest.put("ServiceNo", serviceRequest.serviceNumber)
            jsonRequest.put("ServiceStationId", 0)
            jsonRequest.put("ServiceTime", editTextServiceTime.text.toString())
            jsonRequest.put("ServiceType", editTextTypeOfService.text.toString())
            jsonRequest.put("TractorSrNo", editTextInputSerialNumber.text.toString())
            jsonRequest.put("checkUserId", loginPrefs.getInt("mm_userid", -1))
            jsonRequest.put("AppFlag", "CSTA")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonRequest
    }

    /**
     * Produces a body of the form {"UserId": id}. The id is put before the -1 check, and the
     * exception raised for -1 is ignored, so the request still goes out carrying -1.
     */
    private fun buildUserIdJson(): JSONObject {
        val jsonRequest = JSONObject()
        val userDetails = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        val userId = userDetails.getInt("mm_userid", -1)
        try {
            jsonRequest.put("UserId", userId)
            if (userId == -1) {
                throw Exception("UserId Not stored in SharedPreferences and on Booking Screen.")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (ignored: Exception) {
        }
        return jsonRequest
    }

    /**
     * Takes the TractorSrNo string from each element of the array, in order. An element that is
     * not an object or lacks the key is skipped. A null or empty array gives an empty list.
     * Example: [{"TractorSrNo":"A1"},{"Other":1}] gives ["A1"].
     */
    private fun parseSerialNumbers(serialNumbersRaw: JSONArray?): ArrayList<String> {
        val serialNumbers = ArrayList<String>()
        if (serialNumbersRaw != null && serialNumbersRaw.length() > 0) {
            val length = serialNumbersRaw.length()
            for (i in 0 until length) {
                try {
                    val serialNumberObject = serialNumbersRaw.getJSONObject(i)
                    val serialNumber = serialNumberObject.getString("TractorSrNo")
                    serialNumbers.add(serialNumber)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return serialNumbers
    }

    /**
     * Shared failure path for every call. It hides the progress snackbar, then puts either an
     * error_code (for ApiException) or an error_msg into a fresh errorBundle, which the submit
     * observers log right after.
     */
    private fun handleErrorResponse(e: Throwable) {
        hideLoading()
        errorBundle = Bundle()
        if (e is ApiException) {
            errorBundle!!.putInt("error_code", e.code)
            // The numeric code is appended straight after the network_error string in the toast.
            Toast.makeText(applicationContext, getString(R.string.network_error) + e.code, Toast.LENGTH_SHORT).show()
        } else {
            errorBundle!!.putString("error_msg", e.message)
            Toast.makeText(applicationContext, "Some server error occurred - " + e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Places must be initialized before the autocomplete intent is built on an address tap; the
     * check keeps a second visit from initializing it again.
     */
    private fun initPlaces() {
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, ApiKeys.PLACES_API_KEY)
        }
    }

    /**
     * Asks the server for the user's serial numbers. The observer records the response in onNext
     * and acts in onComplete: on status "200" it caches the list and opens the picker, otherwise
     * it shows the server message. When the screen is not resumed, results and errors are dropped
     * without touching the UI.
     */
    private fun fetchSerialNumbers() {
        val userIdJson = buildUserIdJson()
        // One-element arrays act as mutable holders that the anonymous observer fills in onNext
        // and reads in onComplete.
        val statusCode = arrayOfNulls<String>(1)
        val statusMessage = arrayOfNulls<String>(1)
        val resultObject = arrayOfNulls<JSONArray>(1)
        val serialNumbersObserver = object : ApiObserver {
            override fun onSubscribe(d: Disposable) {
                showLoading(getString(R.string.onsite_fetching_serial_numbers))
                serialDisposable = d
            }

            override fun onNext(o: Any) {
                val response = o as JSONObject
                try {
                    statusCode[0] = response.getString("StatusCode")
                    statusMessage[0] = response.getString("StatusMsg")
                    resultObject[0] = response.getJSONArray("ResultObject")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                // Disposing marks the call as finished, which is what the isDisposed checks in the
                // click listeners look for before starting the next call.
                serialDisposable!!.dispose()
                if (resumed)
                    handleErrorResponse(e)
            }

            override fun onComplete() {
                serialDisposable!!.dispose()
                hideLoading()
                if (resumed) {
                    if (statusCode[0] == "200") {
                        // Caching the list lets later taps open the dialog without going back to
                        // the server.
                        serialNumbers = parseSerialNumbers(resultObject[0])
                        showSerialNumberDialog(serialNumbers)
                    } else {
                        Toast.makeText(applicationContext, statusMessage[0], Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        ApiService.postTractorSerialNumbers(serialNumbersObserver, userIdJson, applicationContext)
    }

    /**
     * Sends a new booking. The JSON is built once before the call and logged in onSubscribe. On
     * completion, status "200" logs success and closes the screen, and the server message is
     * toasted either way. This call keeps no disposable, so onPause does not cancel it and its
     * callbacks do not check resumed.
     */
    private fun submitBooking() {
        val serviceRequest = buildBookingJson()
        val statusMessage = arrayOfNulls<String>(1)
        val statusCode = arrayOfNulls<String>(1)
        val bookingObserver = object : ApiObserver {
            override fun onSubscribe(d: Disposable) {
                showLoading(getString(R.string.onsite_booking_service))
                try {
                    // toString(2) pretty-prints with an indent of two and declares JSONException,
                    // hence the catch.
                    Timber.d("Sending JSON Object %s", serviceRequest.toString(2))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                hideLoading()
                handleErrorResponse(e)
                // handleErrorResponse has just assigned errorBundle, so it is not null here.
                AnalyticsLogger.logEventWithBundle(this@BookService, errorBundle!!, "booking_failure")
            }

            override fun onNext(response: Any) {
                val jsonObject = response as JSONObject
                try {
                    statusMessage[0] = jsonObject.getString("StatusMsg")
                    statusCode[0] = jsonObject.getString("StatusCode")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onComplete() {
                hideLoading()
                if (statusCode[0] == "200") {
                    AnalyticsLogger.logEventWithBundle(this@BookService, Bundle(), "booking_success")
                    // The toast below uses applicationContext, so it still shows after finish()
                    // closes the activity.
                    finish()
                }
                Toast.makeText(applicationContext, statusMessage[0], Toast.LENGTH_SHORT).show()
            }
        }
        ApiService.addServiceRequest(bookingObserver, serviceRequest, applicationContext)
    }

    /**
     * Posts the geocoded Latitude and Longitude, as strings, to find nearby stations. When onNext
     * saw status "200", onComplete opens LocateServiceStation with the station array and the
     * current point; the chosen station comes back in onActivityResult under stationRequestCode.
     * Any other status shows its StatusMsg.
     */
    private fun fetchNearbyStations(locationJson: JSONObject) {
        val success = booleanArrayOf(false)
        val statusMessage = arrayOfNulls<String>(1)
        val resultObject = arrayOfNulls<JSONArray>(1)
        Timber.d("JSON OBJECT for fetch nearby stations %s", locationJson)
        val stationApiObserver = object : ApiObserver {
            override fun onSubscribe(d: Disposable) {
                stationDisposable = d
                showLoading(getString(R.string.onsite_fetching_service_station))
            }

            override fun onError(e: Throwable) {
                stationDisposable!!.dispose()
                if (resumed)
                    handleErrorResponse(e)
            }

            override fun onNext(o: Any) {
                val response = o as JSONObject
                try {
                    val code = response.getString("StatusCode")
                    if (code == "200") {
                        success[0] = true
                        resultObject[0] = response.getJSONArray("ResultObject")
                    } else {
                        success[0] = false
                        statusMessage[0] = response.getString("StatusMsg")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onComplete() {
                stationDisposable!!.dispose()
                hideLoading()
                if (resumed) {
                    if (success[0]) {
                        val locateServiceStationIntent = Intent(this@BookService, LocateServiceStation::class.java)
                        // The JSONArray travels as its string form because intent extras cannot
                        // hold a JSONArray; LatLng is Parcelable and goes in as is.
                        locateServiceStationIntent.putExtra("stationArray", resultObject[0].toString())
                        locateServiceStationIntent.putExtra("currentLocation", currentLatLng)
                        startActivityForResult(locateServiceStationIntent, stationRequestCode)
                    } else {
                        Toast.makeText(applicationContext, statusMessage[0], Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        ApiService.postStationNearLatLong(stationApiObserver, locationJson, applicationContext)
    }

    /**
     * Same flow as submitBooking, but with the reschedule body and the named RescheduleCallback
     * observer.
     */
    private fun submitReschedule(serviceRequest: ServiceRequest) {
        val jsonRequest = buildRescheduleJson(serviceRequest)
        val statusMessage = arrayOfNulls<String>(1)
        val statusCode = arrayOfNulls<String>(1)
        val apiObserver = RescheduleCallback(jsonRequest, this@BookService, statusMessage, statusCode)
        ApiService.rescheduleService(apiObserver, jsonRequest, applicationContext)
    }

    /**
     * The date picker allows only today through 14 days ahead: minDate is taken from the calendar
     * first, then the same calendar is moved 14 days and used for maxDate. Adding days keeps the
     * time of day, so the time picker opens at the current hour and minute. The service-type list
     * sets the chosen label into its field.
     */
    private fun setupDialogs() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val date = calendar.get(Calendar.DATE)
        datePickerDialog = DatePickerDialog(this, this, year, month, date)
        datePickerDialog!!.datePicker.minDate = calendar.time.time
        calendar.add(Calendar.DAY_OF_MONTH, 14)
        datePickerDialog!!.datePicker.maxDate = calendar.time.time
        selectedHour = calendar[Calendar.HOUR_OF_DAY]
        selectedMinute = calendar[Calendar.MINUTE]
        // false selects a 12-hour picker with AM/PM.
        timePickerDialog = TimePickerDialog(this, this, selectedHour, selectedMinute, false)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.select_type_of_service_dialog)
        val serviceTypes = arrayOf("Scheduled Service", "Unscheduled Service", "Post Warranty")
        // Each index 0 to 2 sets the label at that same position, so the field always holds one of
        // the three strings listed.
        builder.setItems(serviceTypes) { dialog, item ->
            when (item) {
                0 -> editTextTypeOfService.setText(serviceTypes[0])
                1 -> editTextTypeOfService.setText(serviceTypes[1])
                2 -> editTextTypeOfService.setText(serviceTypes[2])
            }
            dialog.dismiss()
        }
        builder.setCancelable(true)
        typeOfServiceDialog = builder.create()
    }

    /**
     * The up arrow enabled here is handled in onOptionsItemSelected; onCreate later replaces the
     * title in reschedule mode.
     */
    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(R.string.book_onsite_service_activity_label)
        }
    }

    /**
     * Most fields are filled through pickers or lookups rather than typing, and each handler hides
     * the keyboard first.
     */
    private fun setupClickListeners() {
        editTextServiceDate.setOnClickListener {
            UiUtils.hideKeyboard(it)
            if (datePickerDialog != null) {
                datePickerDialog!!.show()
            } else {
                Toast.makeText(this@BookService, R.string.unable_to_chnage_service_date, Toast.LENGTH_SHORT).show()
            }
        }
        editTextServiceTime.setOnClickListener {
            UiUtils.hideKeyboard(it)
            // A date must be chosen first because onTimeSet parses the displayed date to decide
            // whether the one-hour rule applies.
            if (editTextServiceDate.text.toString() != "") {
                if (timePickerDialog != null) {
                    timePickerDialog!!.show()
                } else {
                    Toast.makeText(this@BookService, R.string.unable_to_change_time, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(applicationContext, R.string.onsite_instruction_select_date_first, Toast.LENGTH_SHORT).show()
            }
        }
        // Forward-geocodes the typed address, using only the first match, into currentLatLng, then
        // asks for nearby stations if the network is up and no other call is running. No match
        // shows location_not_found, and an IOException from the geocoder shows
        // coordinates_not_found.
        editTextServiceStation.setOnClickListener {
            UiUtils.hideKeyboard(it)
            if (editTextInputAddress.text.toString() != "") {
                val coder = Geocoder(this@BookService)
                val address: List<Address>?

                try {
                    address = coder.getFromLocationName(editTextInputAddress.text.toString(), 1)
                    if (address != null && address.isNotEmpty()) {
                        val location = address[0]
                        val locationJson = JSONObject()
                        currentLatLng = LatLng(location.latitude, location.longitude)
                        try {
                            locationJson.put("Latitude", currentLatLng!!.latitude.toString())
                            locationJson.put("Longitude", currentLatLng!!.longitude.toString())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        if (UtilityFunctions.isNetworkConnected(this@BookService)) {
                            // Both disposables are checked, so at most one of the station and
                            // serial-number calls runs at a time.
                            if (stationDisposable != null && !stationDisposable!!.isDisposed) {
                                Toast.makeText(applicationContext, R.string.network_call_in_progress_wait, Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                            if (serialDisposable == null || serialDisposable!!.isDisposed) {
                                fetchNearbyStations(locationJson)
                            } else {
                                Toast.makeText(applicationContext, R.string.network_call_in_progress_wait, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            val message = getString(R.string.no_internet_snackbar)
                            UiUtils.showMessage(findViewById(android.R.id.content), message, false)
                        }

                    } else
                        Toast.makeText(this@BookService, R.string.error_onsite_location_not_found, Toast.LENGTH_SHORT).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, R.string.error_onsite_coordinates_not_found, Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(applicationContext, R.string.onsite_instruction_input_address_first, Toast.LENGTH_SHORT).show()
            }
        }
        editTextTypeOfService.setOnClickListener {
            UiUtils.hideKeyboard(it)
            if (typeOfServiceDialog != null) {
                typeOfServiceDialog!!.show()
            }
        }
        editTextInputSerialNumber.setOnClickListener {
            UiUtils.hideKeyboard(it)
            // The server is asked only while the cache is empty; once it holds numbers, taps open
            // the cached list.
            if (serialNumbers == null || serialNumbers!!.size == 0) {
                val message = getString(R.string.no_internet_snackbar)
                if (UtilityFunctions.isNetworkConnected(applicationContext)) {
                    if (stationDisposable != null && !stationDisposable!!.isDisposed) {
                        Toast.makeText(applicationContext, R.string.network_call_in_progress_wait, Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (serialDisposable == null || serialDisposable!!.isDisposed) {
                        fetchSerialNumbers()
                        return@setOnClickListener
                    } else {
                        Toast.makeText(applicationContext, R.string.network_call_in_progress_wait, Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                } else {
                    showMessage(message)
                }
            } else
                showSerialNumberDialog(serialNumbers)
        }
        // Opens full-screen Places autocomplete limited to India and to geocode results; the pick
        // returns through onActivityResult under autocompleteRequestCode.
        editTextInputAddress.setOnClickListener {
            UiUtils.hideKeyboard(it)
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields)
                    .setCountry("IN")
                    .setTypeFilter(TypeFilter.GEOCODE)
                    .build(this@BookService)
            startActivityForResult(intent, autocompleteRequestCode)
        }
    }

    /**
     * Expects a non-null list; the tapped entry is copied into the serial-number field.
     */
    private fun showSerialNumberDialog(serialNumbers: ArrayList<String>?) {
        val builder = AlertDialog.Builder(this@BookService)
        builder.setTitle(R.string.onsite_dialog_choose_serial_number_to_service)
        val finalSerialNumbers = serialNumbers!!.toTypedArray()
        builder.setItems(finalSerialNumbers) { dialog, item ->
            editTextInputSerialNumber.setText(finalSerialNumbers[item])
            dialog.dismiss()
        }
        builder.setCancelable(true)
        builder.show()
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so the user sees one
     * message at a time. The address needs at least 3 characters, the phone must pass
     * isValidPhoneNumber, and the literal text null in any case is rejected for date and time.
     */
    private fun validateForm(): Boolean {
        if (editTextInputSerialNumber.text.toString().isEmpty()) {
            validationMessage = getString(R.string.onsite_validation_serial_number)
            return false
        } else if (editTextCustomerName.text.toString().isEmpty()) {
            validationMessage = getString(R.string.onsite_validation_customer_name)
            return false
        } else if (!UtilityFunctions.isValidPhoneNumber(editTextPhoneNumber.text.toString())) {
            validationMessage = getString(R.string.invalid_phone_number)
            return false
        } else if (editTextInputAddress.text.toString().length < 3) {
            validationMessage = getString(R.string.onsite_validation_address)
            return false
        } else if (editTextServiceStation.text.toString().isEmpty()) {
            validationMessage = getString(R.string.onsite_validation_service_station)
            return false
        } else if (editTextRequestDescription.text.toString().isEmpty()) {
            validationMessage = getString(R.string.onsite_validation_request_desc)
            return false
        } else if (editTextTypeOfService.text.toString().isEmpty()) {
            validationMessage = getString(R.string.onsite_validation_type_of_service)
            return false
        } else if (editTextServiceDate.text.toString().isEmpty()) {
            validationMessage = getString(R.string.onsite_validation_service_date)
            return false
        } else if (editTextServiceDate.text.toString().equals("null", ignoreCase = true)) {
            validationMessage = getString(R.string.onsite_validation_invalid_date)
            return false
        } else if (editTextServiceTime.text.toString().isEmpty()) {
            validationMessage = getString(R.string.onsite_validation_service_time)
            return false
        } else if (editTextServiceTime.text.toString().equals("null", ignoreCase = true)) {
            validationMessage = getString(R.string.onsite_validation_invalid_time)
            return false
        }
        return true
    }

    /**
     * Dismisses the snackbar only if it is on screen but always clears the reference, so it does
     * nothing harmful when nothing is showing.
     */
    private fun hideLoading() {
        if (loadingSnackbar != null) {
            if (loadingSnackbar!!.isShown) {
                loadingSnackbar!!.dismiss()
            }
        }
        loadingSnackbar = null
    }

    /**
     * Calling hideLoading first replaces any running progress message rather than stacking a
     * second one.
     */
    private fun showLoading(message: String) {
        hideLoading()
        loadingSnackbar = UiUtils.makeProgressSnackbar(findViewById(android.R.id.content), applicationContext, message)
        loadingSnackbar!!.show()
    }

    private fun showMessage(message: String) {
        val contentView = findViewById<View>(android.R.id.content)
        UiUtils.showMessage(contentView, message, false)
    }

    /**
     * City and area are only logged; the street string goes both into currentAddress, for the
     * booking body, and into the address field.
     */
    private fun onAddressReceived(bundle: Bundle) {
        Timber.d("Address - %s, %s, %s", bundle.getString("LOCATION_DATA_CITY"), bundle.getString("LOCATION_DATA_AREA"), bundle.getString("LOCATION_DATA_STREET"))
        currentAddress = bundle.getString("LOCATION_DATA_STREET")
        editTextInputAddress.setText(bundle.getString("LOCATION_DATA_STREET"))
    }

    /**
     * Holds the activity through a weak reference, so a pending geocode result does not keep a
     * finished screen alive.
     */
    class AddressResultReceiver(handler: Handler, bookService: BookService) : ResultReceiver(handler) {
        private val serviceRef: WeakReference<BookService>

        init {
            serviceRef = WeakReference(bookService)
        }

        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            // Once the activity has been collected, the result is dropped.
            if (serviceRef.get() == null) {
                return
            }
            // SUCCESS_RESULT means an address was found. Any other code shows the "no address"
            // message.
            if (resultCode == FetchAddressIntentService.SUCCESS_RESULT) {
                serviceRef.get()!!.onAddressReceived(resultData)
            } else {
                serviceRef.get()!!.showMessage(serviceRef.get()!!.getString(R.string.no_address_found))
            }
        }
    }

    /**
     * Hands the location and the receiver to FetchAddressIntentService under the extra names
     * RECEIVER and LOCATION_DATA_EXTRA.
     */
    protected fun startAddressService(mLocation: Location, addressResultReceiver: AddressResultReceiver) {
        val intent = Intent(this, FetchAddressIntentService::class.java)
        intent.putExtra("RECEIVER", addressResultReceiver)
        intent.putExtra("LOCATION_DATA_EXTRA", mLocation)
        startService(intent)
    }

    /**
     * Routes results by request code. A station pick returns its display name in result and its id
     * in id, with 0 when absent. A place pick sets requestLatLng and the address text. An
     * autocomplete error toasts the status message, and a cancel shows a hint.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == stationRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val result = data!!.getStringExtra("result")
                serviceStationId = data.getIntExtra("id", 0)
                editTextServiceStation.setText(result)
            } else {
                Toast.makeText(applicationContext, R.string.onsite_no_service_station_selected, Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == autocompleteRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val place = Autocomplete.getPlaceFromIntent(data!!)
                requestLatLng = place.latLng
                editTextInputAddress.setText(place.address)
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                val status = Autocomplete.getStatusFromIntent(data!!)
                if (status.status == Status.RESULT_SUCCESS) {
                }
                Toast.makeText(applicationContext, status.statusMessage, Toast.LENGTH_SHORT).show()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(applicationContext, R.string.onsite_no_address_selected, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Binding must come before the setup calls because they all touch bound views. A
     * ServiceRequest in the service_request extra switches to reschedule mode and prefills the
     * form; without one, user details and the current location are loaded instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_service)
        ButterKnife.bind(this)
        setupToolbar()
        setupDialogs()
        setupClickListeners()
        initPlaces()
        if (intent != null) {
            val request = intent.getSerializableExtra("service_request") as ServiceRequest?
            if (request != null) {
                isReschedule = true
                serviceRequest = request
                if (supportActionBar != null) {
                    // The reschedule analytics event is only logged when an action bar exists.
                    AnalyticsLogger.logEventWithBundle(this, Bundle(), "opened_reschedule_section")
                    supportActionBar!!.setTitle(R.string.service_reschedule_title)
                }
                formDescription.setText(R.string.reschedule_form_update)
                populateRequestFields(request)
            } else {
                isReschedule = false
                loadUserDetails()
                AnalyticsLogger.logEventWithBundle(this, Bundle(), "opened_booking_section")
            }
        } else {
            isReschedule = false
            loadUserDetails()
        }
    }

    /**
     * DatePicker months are zero-based, as are Calendar months, so the values go in unchanged.
     * Example: month 0 and day 9 show as January 09 with the picked year, and serviceDate becomes
     * the year followed by -01-09.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        cal[Calendar.DAY_OF_MONTH] = dayOfMonth
        val prettyDate = cal.time
        val prettyDateFormatter = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val stringPrettyDate = prettyDateFormatter.format(prettyDate)
        serviceDate = inputDateFormat.format(prettyDate)
        editTextServiceDate.setText(stringPrettyDate)
    }

    /**
     * The toolbar up arrow closes the screen just like back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clearing resumed makes the station and serial-number callbacks that arrive later skip UI
     * work, and their pending calls are disposed here; booking and reschedule calls are not
     * tracked.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        if (stationDisposable != null && !stationDisposable!!.isDisposed) {
            stationDisposable!!.dispose()
        }
        if (serialDisposable != null && !serialDisposable!!.isDisposed) {
            serialDisposable!!.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Takes a View so it can act as a click handler. It validates first, then checks the network,
     * then reschedules when a request was passed in and otherwise books.
     */
    fun onSubmitRequestClicked(view: View) {
        if (validateForm()) {
            if (UtilityFunctions.isNetworkConnected(applicationContext)) {
                if (isReschedule && serviceRequest != null) {
                    submitReschedule(serviceRequest!!)
                } else {
                    submitBooking()
                }
            } else {
                val message = getString(R.string.no_internet_snackbar)
                showMessage(message)
            }
        } else {
            Toast.makeText(applicationContext, validationMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reads the date back from the displayed text. When its month and day match today's (the year
     * is not compared), the time must be more than 60 minutes ahead. Example: at 10:15 the current
     * value is 615 minutes; 11:15 gives 675, a diff of 60, and is rejected, while 11:16 gives 61
     * and is accepted.
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        selectedMinute = minute
        selectedHour = hourOfDay
        val inputPatternDate = "MMMM dd, yyyy"
        val inputDateFormat = SimpleDateFormat(inputPatternDate, Locale.ENGLISH)
        val now = Calendar.getInstance()
        val serviceDateCal = now.clone() as Calendar
        try {
            val serviceDate = inputDateFormat.parse(editTextServiceDate.text.toString())
            serviceDateCal.time = serviceDate
            // A service today must be booked more than an hour ahead
            if (serviceDateCal[Calendar.MONTH] == now[Calendar.MONTH] && serviceDateCal[Calendar.DAY_OF_MONTH] == now[Calendar.DAY_OF_MONTH]) {
                val currMinutes = hourOfDay * 60 + minute
                val nowMinutes = now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE]
                val diff = currMinutes - nowMinutes
                if (diff > 60) {
                    // The field holds whatever formatTime12h returns, and that text is sent as
                    // ServiceTime.
                    editTextServiceTime.setText(TimeUtils2.formatTime12h(hourOfDay, minute))
                } else {
                    Toast.makeText(applicationContext, R.string.onsite_instruction_time_validation, Toast.LENGTH_SHORT).show()
                }
            } else {
                editTextServiceTime.setText(TimeUtils2.formatTime12h(hourOfDay, minute))
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            Toast.makeText(applicationContext, R.string.error_onsite_cannot_select_time, Toast.LENGTH_SHORT).show()
        }

    }

    companion object {
        // True while the screen is in the foreground; network callbacks skip UI work otherwise
        private var resumed = false
        /**
         * Request codes that let onActivityResult tell a station pick from a place pick.
         */
        private const val stationRequestCode = 1
        private const val autocompleteRequestCode = 2
    }


    /**
     * Observer for the reschedule call, with the same flow as the booking observer. The status
     * arrays come from submitReschedule, and it holds the activity directly to drive the snackbar,
     * toasts, analytics and finish().
     */
    class RescheduleCallback(private val json: JSONObject, private val service: BookService, private val statusMsg: Array<String?>, private val statusCode: Array<String?>) : ApiObserver {
        /**
         * The JSON is logged and the snackbar shown in both branches, so a failure while
         * pretty-printing still shows the loading message.
         */
        override fun onSubscribe(d: Disposable) = try {
            Timber.d("Sending JSON Object %s", json.toString(2))
            service.showLoading(service.getString(R.string.onsite_rescheduling_service))
        } catch (e: JSONException) {
            e.printStackTrace()
            service.showLoading(service.getString(R.string.onsite_rescheduling_service))
        }

        override fun onError(e: Throwable) {
            service.hideLoading()
            service.handleErrorResponse(e)
            // handleErrorResponse has just filled errorBundle, which becomes the payload of the
            // failure event.
            AnalyticsLogger.logEventWithBundle(service, service.errorBundle!!, "reschedule_failure")
        }

        override fun onNext(response: Any) {
            val jsonObject = response as JSONObject
            try {
                statusMsg[0] = jsonObject.getString("StatusMsg")
                statusCode[0] = jsonObject.getString("StatusCode")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        override fun onComplete() {
            service.hideLoading()
            // Only status "200" closes the screen; any other status leaves the form open with the
            // server message shown.
            if (statusCode[0] == "200") {
                AnalyticsLogger.logEventWithBundle(service, Bundle(), "reschedule_success")
                service.finish()
            }
            Toast.makeText(service.applicationContext, statusMsg[0], Toast.LENGTH_SHORT).show()
        }
    }
}
