/*
 * Collects a user's name and birthday plus a tractor's year, engine hours, purchase date, optional
 * service date, chassis and referral code, validates them and posts them to the backend through
 * ApiService.linkTractor. onCreate reads the passcode, make and model from the launching intent,
 * binds the views, wires the input listeners, pre-fills name and birthday from UserPreferences and
 * builds three date pickers. Those pickers report back through onDateSet. Submitting runs
 * validateInputs, then buildTractorRequest, which nests the user and tractor JSON, then
 * sendTractorRequest, whose observer stores the response in activity fields in onNext and acts on
 * them in onComplete. On success the returned tractor is merged into the stored tractor_arr list,
 * selection keys are written and a cleared task is started at RentalHomeActivity; cancelling
 * routes by registration origin and by whether tractors are stored.
 */
package com.caltalio.krishe.rental.features.add_tractor.ui

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText

import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.caltalio.krishe.rental.features.login.ui.activities.LoginSignupActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity
import com.caltalio.krishe.rental.models.Tractor
import com.krishe.rentalpartner.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Objects

import app.remote2.AnalyticsLogger
import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.UserPreferences

import org.json.JSONException
import org.json.JSONObject

import api.ApiObserver

import logging.Logger

import json.JsonParser

/**
 * The activity is itself the OnDateSetListener, so all three pickers report to the same onDateSet,
 * which tells them apart by the tag set on each DatePicker.
 */
class AddTractorActivity : AddTractorActivityBase(),
    DatePickerDialog.OnDateSetListener {

    private val REQUIRED_TRACTOR_KEYS: MutableList<String> = ArrayList()
    private val REQUIRED_USER_KEYS: MutableList<String> = ArrayList()
    /**
     * All three picker dialogs are created in setupDatePickers. The listeners added in
     * setupInputListeners only read them when they fire, so they are set by the time a user taps a
     * date field.
     */
    private lateinit var birthdayPickerDialog: DatePickerDialog
    private lateinit var purchasePickerDialog: DatePickerDialog
    private lateinit var servicePickerDialog: DatePickerDialog
    /**
     * Read from curr_usr_id in onCreate; -1 means no stored user and makes buildUserJson return
     * null.
     */
    private var userId = 0
    /**
     * success, message and data are written by the observer's onNext and read later by onComplete
     * and onError, so their values outlive a single callback. success starts false, so a response
     * without a readable status ends on the failure path.
     */
    private var success: Boolean = false
    private var message: String? = null
    private var data: JSONObject? = null
    private lateinit var engineHoursEditText: AppCompatEditText
    private lateinit var birthdayEditText: AppCompatEditText
    private lateinit var purchaseDateEditText: AppCompatEditText
    private lateinit var serviceDateEditText: AppCompatEditText
    private lateinit var referralEditText: AppCompatEditText
    private lateinit var nameEditText: AppCompatEditText
    private lateinit var chassisEditText: AppCompatEditText
    private lateinit var yearEditText: AppCompatEditText
    /**
     * Parsed from the response data in onNext and handed to saveTractorLocally on success.
     */
    private var tractor: Tractor? = null
    /**
     * make and model come from intent extras and are only displayed, by fillUserDetails.
     */
    private var make: String? = null
    private var model: String? = null
    private lateinit var makeTextView: TextView
    private lateinit var modelTextView: TextView
    /**
     * Set from the isFromRegistration extra; when true, cancelling simply goes back instead of
     * starting a cleared task.
     */
    private var fromRegistration = false
    /**
     * Must arrive as a non-empty intent extra; it is sent as the passcode field of the request.
     */
    private var passcode: String? = null
    /**
     * Passed to ApiService.linkTractor together with each request.
     */
    private lateinit var effectsFrame: FrameLayout
    /**
     * Kept as a field so onDestroy can remove the same watcher instance that was added.
     */
    private lateinit var referralTextWatcher: TextWatcher

    private var prefs: UserPreferences? = null
    /**
     * Assembles the top-level request. When buildUserJson returns null, neither user nor tractor
     * is added and a toast is shown, yet the remaining keys are still filled and the object is
     * returned. A JSONException is only printed, so the caller receives whatever was put before
     * the failure.
     */
    private fun buildTractorRequest(): JSONObject {
        val requestJson = JSONObject()
        try {
            requestJson.put("passcode", passcode)
            val userJson = buildUserJson()
            if (userJson != null) {
                requestJson.put("user", userJson)
                val tractorJson = buildTractorJson()
                requestJson.put("tractor", tractorJson)
            } else {
                Toast.makeText(applicationContext, R.string.unable_to_add_tractor, Toast.LENGTH_LONG).show()
            }
            if (referralEditText.text != null && referralEditText.text != null) {
                requestJson.put("referral", referralEditText.text.toString())
            } else {
                requestJson.put("referral", "")
            }
            // phone, rental_id and rental_user_id are copied from AppConstants.pendingMessage,
            // defaultSpanCount and selectedIndex; validateInputs has already refused -1 for the
            // last two.
            requestJson.put("phone", AppConstants.pendingMessage)
            requestJson.put("rental_id", AppConstants.defaultSpanCount)
            requestJson.put("rental_user_id", AppConstants.selectedIndex)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestJson
    }

    /**
     * Builds the birthday, purchase and service pickers, each opened on today and capped at today.
     * One cloned calendar supplies every lower bound. Only its year changes between dialogs, so
     * each minimum keeps today's month and day. The tag set on each DatePicker is what onDateSet
     * switches on.
     */
    private fun setupDatePickers() {
        val today = Calendar.getInstance()
        // From Lollipop on, the spinner style is applied; older versions use the constructor
        // without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            birthdayPickerDialog = DatePickerDialog(
                this@AddTractorActivity,
                R.style.DatePickerSpinnerStyle, this@AddTractorActivity,
                today[Calendar.YEAR],
                today[Calendar.MONTH],
                today[Calendar.DAY_OF_MONTH]
            )
        } else {
            birthdayPickerDialog = DatePickerDialog(
                this@AddTractorActivity,
                this,
                today[Calendar.YEAR],
                today[Calendar.MONTH],
                today[Calendar.DAY_OF_MONTH]
            )
        }
        // Cloned so that changing the year here leaves today intact for the maxDate calls.
        val mCalendar = today.clone() as Calendar
        // The birthday range runs from today's day and month in 1920 up to today.
        mCalendar[Calendar.YEAR] = 1920
        birthdayPickerDialog.datePicker.tag = "birthday"
        birthdayPickerDialog.setTitle(getString(R.string.input_birthday_dialog_title))
        birthdayPickerDialog.datePicker.minDate = mCalendar.time.time
        birthdayPickerDialog.datePicker.maxDate = today.time.time
        // Dismissing the birthday dialog also hides the keyboard that focusing the birthday field
        // could raise.
        birthdayPickerDialog.setOnDismissListener { dialogInterface: DialogInterface ->
            UiUtils.hideKeyboard(birthdayEditText)
            dialogInterface.dismiss()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            purchasePickerDialog = DatePickerDialog(
                this@AddTractorActivity,
                R.style.DatePickerSpinnerStyle, this,
                today[Calendar.YEAR],
                today[Calendar.MONTH],
                today[Calendar.DAY_OF_MONTH]
            )
        } else {
            purchasePickerDialog = DatePickerDialog(
                this,
                this,
                today[Calendar.YEAR],
                today[Calendar.MONTH],
                today[Calendar.DAY_OF_MONTH]
            )
        }
        // Purchase dates may go back to today's day and month in 1980.
        mCalendar[Calendar.YEAR] = 1980
        purchasePickerDialog.datePicker.tag = "purchase"
        purchasePickerDialog.setTitle(getString(R.string.input_purchase_date_dialog_title))
        purchasePickerDialog.datePicker.minDate = mCalendar.time.time
        purchasePickerDialog.datePicker.maxDate = today.time.time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            servicePickerDialog = DatePickerDialog(
                this@AddTractorActivity,
                R.style.DatePickerSpinnerStyle,
                this,
                today[Calendar.YEAR],
                today[Calendar.MONTH],
                today[Calendar.DAY_OF_MONTH]
            )
        } else {
            servicePickerDialog = DatePickerDialog(
                this@AddTractorActivity,
                this,
                today[Calendar.YEAR],
                today[Calendar.MONTH],
                today[Calendar.DAY_OF_MONTH]
            )
        }
        // Service dates are limited to the last five years: with a current year of Y, the earliest
        // choice is today's day and month in Y - 5.
        mCalendar[Calendar.YEAR] = today[Calendar.YEAR] - 5
        servicePickerDialog.datePicker.tag = "service"
        servicePickerDialog.setTitle(getString(R.string.input_service_date_dialog_title))
        servicePickerDialog.datePicker.minDate = mCalendar.time.time
        servicePickerDialog.datePicker.maxDate = today.time.time
    }

    /**
     * Sends the request and handles the reply in an anonymous ApiObserver. onNext only copies
     * status, message and data into fields and converts data into a Tractor with JsonParser.
     * onComplete then decides success or failure from those fields, so it depends on onNext having
     * run first. A missing key raises a JSONException, which is printed and leaves any fields
     * already set in place.
     */
    private fun sendTractorRequest(tractorRequest: JSONObject) {
        Logger.log("JSON Object Sent TO backend is %s", tractorRequest)
        val apiObserver: ApiObserver = object : ApiObserver {
            override fun onNext(o: Any) {
                val response = o as JSONObject
                Logger.log("Response JSON from Server %s ", response)
                try {
                    success = response.getBoolean("status")
                    message = response.getString("message")
                    data = response.getJSONObject("data")
                    val jsonParser = JsonParser()
                    tractor = jsonParser.fromJson(
                        data.toString(),
                        Tractor::class.java
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                // On success the tractor and the user prefs are saved before the home screen
                // starts in a cleared task, so the new screen reads the updated preferences.
                if (success) {
                    saveTractorLocally(tractor)
                    val intent = Intent(
                        this@AddTractorActivity,
                        RentalHomeActivity::class.java
                    )
                    saveUserPrefs()
                    AnalyticsLogger
                        .logEventWithBundle(
                            this@AddTractorActivity,
                            Bundle(),
                            "traclytics_add_tractor_success"
                        )
                    UtilityFunctions.startClearedTask(intent, this@AddTractorActivity.applicationContext)
                } else {
                    Toast.makeText(this@AddTractorActivity.applicationContext, message, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // Shows whatever message the latest onNext stored.
            override fun onError(e: Throwable) {
                Toast.makeText(this@AddTractorActivity.applicationContext, message, Toast.LENGTH_SHORT).show()
            }
        }
        ApiService.linkTractor(apiObserver, tractorRequest, effectsFrame)
    }

    /**
     * Stores the name and the birthday exactly as displayed, which fillUserDetails writes back
     * into the same fields the next time the screen opens.
     */
    private fun saveUserPrefs() {
        prefs!!.putString("user_name", nameEditText.text.toString())
        prefs!!.putString("bod_user", birthdayEditText.text.toString())
    }

    /**
     * Wires the date fields so their pickers open on tap. Birthday and purchase also open on focus
     * and close when focus leaves, while the service field reacts only to clicks. The keyboard is
     * hidden before each picker opens.
     */
    private fun setupInputListeners() {
        birthdayEditText.setOnClickListener { view: View ->
            UiUtils.hideKeyboard(view)
            birthdayPickerDialog.show()
        }
        birthdayEditText.onFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (hasFocus) {
                UiUtils.hideKeyboard(view)
                birthdayPickerDialog.show()
            } else if (!hasFocus) {
                if (birthdayPickerDialog.isShowing) {
                    birthdayPickerDialog.dismiss()
                }
            }
        }
        purchaseDateEditText.setOnClickListener { view ->
            UiUtils.hideKeyboard(view)
            // A second tap while the purchase picker is already open shows a toast instead of
            // reopening it.
            if (!purchasePickerDialog.isShowing) {
                purchasePickerDialog.show()
            } else {
                Toast.makeText(this@AddTractorActivity, R.string.unable_to_chnage_purchase_date, Toast.LENGTH_SHORT)
                    .show()
            }
        }
        purchaseDateEditText.onFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (hasFocus) {
                UiUtils.hideKeyboard(view)
                if (!purchasePickerDialog.isShowing) {
                    purchasePickerDialog.show()
                }
            } else {
                if (purchasePickerDialog.isShowing) {
                    purchasePickerDialog.dismiss()
                }
            }
        }
        serviceDateEditText.setOnClickListener { view: View ->
            UiUtils.hideKeyboard(view)
            servicePickerDialog.show()
        }
        // Keep the chassis number input on a single line
        chassisEditText.setRawInputType(chassisEditText.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE.inv())
        referralTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Hides the keyboard only when the referral text is exactly six characters long;
                // typing a seventh does not trigger it again.
                if (Objects.requireNonNull(referralEditText.text).toString().length == 6) {
                    UiUtils.hideKeyboard(referralEditText)
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        }
        referralEditText.addTextChangedListener(referralTextWatcher)
    }

    /**
     * Merges the server's tractor into the locally stored tractor_arr list. The stored JSON is
     * parsed into RentalTractor entries, with an empty array used when parsing yields null. The
     * first entry whose id equals AppConstants.defaultSpanCount receives the new tractor as
     * simha_tractor. The whole list is then written back, unchanged when no id matches.
     */
    private fun saveTractorLocally(newTractor: Tractor?) {
        val jsonParser = JsonParser()
        var rentalTractors: Array<RentalTractor>? = jsonParser.fromJsonArray(
            prefs!!.getString("tractor_arr", ""),
            Array<RentalTractor>::class.java
        )
        if (rentalTractors == null) {
            Logger.log("User Tractors Were null")
            rentalTractors = arrayOf()
        }
        val userTractorsList: MutableList<RentalTractor> = mutableListOf(*rentalTractors)
        for (tractor in userTractorsList) {
            if (tractor.id == AppConstants.defaultSpanCount) {
                tractor.simha_tractor = newTractor
                val rentalTractorArray =
                    arrayOf(tractor)
                // encryptTractorKeys is given a one-element array holding the matched entry; a
                // false result is logged and ends the search.
                val res = UtilityFunctions.encryptTractorKeys(rentalTractorArray, applicationContext)
                val encryptedTractor: RentalTractor?
                encryptedTractor = if (res) {
                    rentalTractorArray[0]
                } else {
                    Logger.logError("Encryption Failed")
                    break
                }
                break
            }
        }
        // The list is serialised after the loop, so the in-place change to the matched entry is
        // what gets stored.
        val listJson = jsonParser.toJson(userTractorsList)
        prefs!!.putString("tractor_arr", listJson)
        Logger.log("Added Tractor FK ID %s", AppConstants.defaultSpanCount)
        Logger.log("Selected User - %s", AppConstants.pendingMessage)
        // These selection keys are written after the tractor list so that LoginActivity.saveTractorData
        // receives the updated preferences.
        prefs!!.putString("index_user", AppConstants.pendingMessage)
        prefs!!.putInt("selected_tractor", AppConstants.defaultSpanCount)
        prefs!!.putBoolean("IS_ONLY_ACCOUNTING", false)
        LoginActivity.saveTractorData(prefs)
        if (newTractor!!.name != null) {
            AppConstants.cachedCounts!![newTractor.name!!].toString()
        }
    }

    /**
     * Converts the picker display form (full month name, two-digit day, four-digit year) into
     * yyyy-MM-dd, the form validateInputs compares.
     */
    private fun convertDate(dateStr: String): String {
        return TimeUtils2.convertDateFormat(dateStr, "MMMM dd, yyyy", "yyyy-MM-dd")
    }

    /**
     * Builds the tractor part of the request. The year is parsed to an Int, relying on
     * validateInputs having already accepted it with isValidYear. Engine hours are sent as text,
     * and both dates are converted to yyyy-MM-dd. A JSONException makes the method return null.
     */
    private fun buildTractorJson(): JSONObject? {
        val tractorJson = JSONObject()
        try {
            tractorJson.put("year", Objects.requireNonNull(yearEditText.text).toString().toInt())
            tractorJson.put("engine_hours", Objects.requireNonNull(engineHoursEditText.text).toString())
            tractorJson.put(
                "purchase_date",
                TimeUtils2.convertDateFormat(purchaseDateEditText.text.toString(), "MMMM dd, yyyy", "yyyy-MM-dd")
            )
            // The service date is optional: it is sent only when the field holds more than one
            // character, otherwise the key is left out entirely.
            if (serviceDateEditText.text.toString().length > 1) {
                tractorJson.put(
                    "onboard_last_service_date",
                    TimeUtils2.convertDateFormat(serviceDateEditText.text.toString(), "MMMM dd, yyyy", "yyyy-MM-dd")
                )
            }
            // The chassis is trimmed of spaces and control characters, and one character or less
            // is sent as JSON null rather than omitted; for example, " A " trims to "A" and
            // becomes null.
            if (chassisEditText.text.toString().trim { it <= ' ' }.length > 1) {
                tractorJson.put("chassis", chassisEditText.text.toString().trim { it <= ' ' })
            } else {
                tractorJson.put("chassis", JSONObject.NULL)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
        return tractorJson
    }

    /**
     * Returns null when no user id was stored (-1), which makes buildTractorRequest skip both user
     * and tractor. Otherwise it sends the name and the birthday converted to yyyy-MM-dd.
     */
    private fun buildUserJson(): JSONObject? {
        val userJson = JSONObject()
        try {
            if (userId != -1) {
                userJson.put("name", nameEditText.text.toString())
                userJson.put(
                    "dob",
                    TimeUtils2.convertDateFormat(birthdayEditText.text.toString(), "MMMM dd, yyyy", "yyyy-MM-dd")
                )
            } else {
                return null
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
        return userJson
    }

    /**
     * Pre-fills name and birthday only when their keys exist in UserPreferences, then shows make
     * and model from the intent; it needs bindViews to have run first.
     */
    private fun fillUserDetails() {
        Logger.log("inside Fill Details")
        val savedUserName = prefs!!.hasKey("user_name")
        if (savedUserName) {
            Logger.log("User name found %s ", prefs!!.getString("user_name", ""))
            nameEditText.setText(prefs!!.getString("user_name", ""))
        } else {
            Logger.log("SharedPReferences do not contain user name")
        }
        if (prefs!!.hasKey("bod_user")) {
            Logger.log("User birthday found %s", prefs!!.getString("bod_user", ""))
            birthdayEditText.setText(prefs!!.getString("bod_user", ""))
        } else {
            Logger.log("SharedPreferences do not contain user Birthday")
        }
        makeTextView.text = make
        modelTextView.text = model
    }

    /**
     * Must run before any method that touches the lateinit views, since reading one before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    private fun bindViews() {
        birthdayEditText = findViewById(R.id.add_tractor_bod_user)
        nameEditText = findViewById(R.id.add_tractor_user_name)
        makeTextView = findViewById(R.id.add_tractor_make)
        modelTextView = findViewById(R.id.add_tractor_model)
        chassisEditText = findViewById(R.id.add_tractor_chassis)
        yearEditText = findViewById(R.id.add_tractor_year)
        purchaseDateEditText = findViewById(R.id.add_tractor_purchase_date)
        engineHoursEditText = findViewById(R.id.add_tractor_engine_hours)
        serviceDateEditText = findViewById(R.id.add_tractor_service_date)
        referralEditText = findViewById(R.id.add_tractor_referral)
        effectsFrame = findViewById(R.id.effects_frame)
        val linearLayout = findViewById<LinearLayout>(R.id.add_tractor_main_container)
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, marking that field with
     * an error or showing a toast, so only one problem is reported per tap. The name must be 1 to
     * 30 characters, and birthday, engine hours and purchase date must be non-empty. The year must
     * pass isValidYear, and -1 is refused in AppConstants.selectedIndex or defaultSpanCount.
     */
    fun validateInputs(): Boolean {
        if (nameEditText.text.toString() == "") {
            UiUtils.showEditError(nameEditText, getString(R.string.validation_empty_name))
            return false
        } else if (nameEditText.text.toString().length > 30) {
            UiUtils.showEditError(nameEditText, getString(R.string.user_name_too_long))
            return false
        }
        if (birthdayEditText.text.toString() == "") {
            UiUtils.showEditError(birthdayEditText, getString(R.string.validation_empty_birthday))
            return false
        }
        if (engineHoursEditText.text.toString() == "") {
            UiUtils.showEditError(engineHoursEditText, getString(R.string.engine_hours_empty_warning))
            return false
        }
        if (!TimeUtils2.isValidYear(yearEditText.text.toString())) {
            Logger.log("Year sent %s", yearEditText.text.toString())
            UiUtils.showEditError(
                yearEditText, getString(R.string.validation_wrong_year) + Calendar.getInstance()
                    .get(Calendar.YEAR)
            )
            return false
        }
        if (purchaseDateEditText.text.toString() == "") {
            UiUtils.showEditError(purchaseDateEditText, getString(R.string.validation_empty_purchase_date))
            return false
        }
        // Both dates are converted to zero-padded yyyy-MM-dd strings, whose string order matches
        // date order. compareTo below zero therefore means the service date lies before the
        // purchase date, which is rejected; equal dates pass.
        if (serviceDateEditText.text.toString() != "") {
            val serviceDateStr = convertDate(serviceDateEditText.text.toString())
            val purchaseDateStr = convertDate(purchaseDateEditText.text.toString())
            if (serviceDateStr.compareTo(purchaseDateStr) < 0) {
                UiUtils.showEditError(serviceDateEditText, getString(R.string.validation_invalid_service_date))
                return false
            }
        }
        if (AppConstants.selectedIndex == -1) {
            Toast.makeText(applicationContext, R.string.empty_user_id, Toast.LENGTH_LONG).show()
            return false
        }
        if (AppConstants.defaultSpanCount == -1) {
            Toast.makeText(applicationContext, R.string.empty_tractor_id, Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    /**
     * Entry point for submitting: nothing is sent unless validateInputs passes. The View argument
     * is not used.
     */
    fun addTractorAndLogin(view: View?) {
        if (validateInputs()) {
            val tractorRequest = buildTractorRequest()
            submitTractor(tractorRequest)
        }
    }

    private fun submitTractor(tractorRequest: JSONObject) {
        sendTractorRequest(tractorRequest)
    }

    /**
     * Chooses where cancelling leads: back when the screen came from registration. Otherwise it
     * opens LoginSignupActivity when the USER_DETAILS preferences hold no tractor_arr string, else
     * SettingsActivity, both started as cleared tasks.
     */
    fun cancelAddTractor(view: View?) {
        val savedPrefs = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        val tractor = savedPrefs.getString("tractor_arr", "")
        if (fromRegistration) {
            onBackPressed()
        } else if (tractor == "") {
            val intent = Intent(
                this@AddTractorActivity,
                LoginSignupActivity::class.java
            )
            UtilityFunctions.startClearedTask(intent, applicationContext)
        } else {
            val intent = Intent(
                this@AddTractorActivity,
                SettingsActivity::class.java
            )
            UtilityFunctions.startClearedTask(intent, applicationContext)
        }
    }

    /**
     * The setup order matters: prefs must exist before userId is read, and bindViews must come
     * before setupInputListeners and fillUserDetails, which use the bound views. setupDatePickers
     * can run after the listeners because they read the dialogs only when invoked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_tractor)
        val intent = intent
        prefs = UserPreferences.getInstance(this@AddTractorActivity)
        userId = prefs!!.getInt("curr_usr_id", -1)
        Logger.logFormatted(
            "User ID recieved from the shared preferences is %s",
            userId
        )
        // A missing or empty passcode extra shows a toast and calls onBackPressed, but the method
        // carries on, so the views below are still bound and set up.
        if (getIntent().hasExtra("passcode")) {
            if (getIntent().getStringExtra("passcode")!!.length > 0) {
                passcode = getIntent().getStringExtra("passcode")
            } else {
                Toast.makeText(this, "Passcode should not be empty", Toast.LENGTH_LONG).show()
                onBackPressed()
            }
        } else {
            Toast.makeText(this, "Passcode should not be empty", Toast.LENGTH_LONG).show()
            onBackPressed()
        }
        // fromRegistration stays false unless the extra is present.
        if (intent != null && intent.hasExtra("isFromRegistration")) {
            fromRegistration = intent.getBooleanExtra("isFromRegistration", false)
        }
        make = intent.getStringExtra("make")
        model = intent.getStringExtra("model")
        Logger.logFormatted(
            "User make  model received from passcode is %s %s", make, model
        )
        val actionBar = getSupportActionBar()
        actionBar?.hide()
        bindViews()
        setupInputListeners()
        fillUserDetails()
        setupDatePickers()
        UtilityFunctions.setStatusBarColor(this, R.color.color_md_grey_300)
    }

    /**
     * Receives the choice from all three pickers. The month is zero-based, so year Y, month 0, day
     * 5 is formatted in English as "January 05, Y", the form convertDate and saveUserPrefs expect.
     * Any tag other than birthday or purchase falls through to the service field.
     */
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        Logger.log("Date set Year %s month %s date %s", year, month, day)
        val mCalendar = Calendar.getInstance()
        mCalendar[Calendar.YEAR] = year
        mCalendar[Calendar.MONTH] = month
        mCalendar[Calendar.DAY_OF_MONTH] = day
        val myFormat = "MMMM dd, yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.ENGLISH)
        val formattedDateString = sdf.format(mCalendar.time)
        if (datePicker.tag == "birthday") {
            birthdayEditText.setText(formattedDateString)
        } else if (datePicker.tag == "purchase") {
            purchaseDateEditText.setText(formattedDateString)
        } else {
            serviceDateEditText.setText(formattedDateString)
        }
    }

    /**
     * Removes the watcher stored by setupInputListeners, so that method must have run before the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        referralEditText.removeTextChangedListener(referralTextWatcher)
    }

    /**
     * Logs the opened event on every resume, not only when the activity is first created.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logEventWithBundle(
            this@AddTractorActivity, Bundle(),
            "opened_add_tractor_activity"
        )
    }
}
