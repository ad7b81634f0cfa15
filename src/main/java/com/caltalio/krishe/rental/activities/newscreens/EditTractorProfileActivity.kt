package com.caltalio.krishe.rental.activities.newscreens

import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.mvp.BaseActivity2
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.home.ui.HomeActivity
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity
import com.caltalio.krishe.rental.models.Tractor
import com.krishe.rentalpartner.R
import app.remote2.AnalyticsLogger
import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.UserPreferences
import app.dialogs.MakeModelSelectDialog
import api.ApiObserver
import listeners.NameSelectListener
import listeners.SyncListener
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EditTractorProfileActivity : BaseActivity2(), DatePickerDialog.OnDateSetListener {
    private var modelField: AppCompatEditText? = null
    private var nameField: AppCompatEditText? = null
    private var makeField: AppCompatEditText? = null
    private var engineHoursField: AppCompatEditText? = null
    private var yearField: AppCompatEditText? = null
    private var chassisField: AppCompatEditText? = null
    private var userNameField: AppCompatEditText? = null
    private lateinit var editText_userBirthday: AppCompatEditText
    private lateinit var editText_purchaseDate: AppCompatEditText
    private lateinit var editText_serviceDate: AppCompatEditText
    private var chassisLayout: LinearLayout? = null
    private var mainContainer: LinearLayout? = null
    private var effectsFrame: FrameLayout? = null

    private var preferences: UserPreferences? = null
    /** Holds the existing tractor object fetched from local storage*/
    private var tractor: RentalTractor? = null

    /** Dialogs to visually select all the necessary details*/
    private var birthdayDialog: DatePickerDialog? = null
    private var purchaseDialog: DatePickerDialog? = null
    private var serviceDialog: DatePickerDialog? = null
    private var makesDialog: MakeModelSelectDialog? = null
    private var modelsDialog: MakeModelSelectDialog? = null

    /** The listener that will be fired when an item from the [MakeModelSelectDialog]
     * is selected. It fills [makeField] or [modelField] with the selected name*/
    private var dialogListener: NameSelectListener? = null

    /**
     * The flag indicating whether the request to update the tractor has succeeded or not,
     * taken from the "status" of the response*/
    private var requestSucceeded = false

    /** The flag indicating whether a request to fetch the makes list has
     * been successfully fulfilled or not, taken from the "status" of the response*/
    private var makesSucceeded = false

    /** The flag indicating whether a request to fetch the models list has
     * been successfully fulfilled or not, taken from the "status" of the response*/
    private var modelsSucceeded = false
    /**
     * Message to be displayed in case the makes, model or update request fails, taken from the "message" of the response
     */
    private var responseMessage = ""

    /** The list of all the supported tractor types i.e. makes*/
    private var makesList = ArrayList<String>()

    /**
     * The makes subscription object; while it is still active a further request
     * to fetch the makes is not made*/
    private var makesSubscription: Disposable? = null

    /** The list of all the available models for a specified make which has been selected.*/
    private var modelsList: ArrayList<String>? = ArrayList()

    /**
     * The models subscription object; while it is still active a further request
     * to fetch the models is not made*/
    private var modelsSubscription: Disposable? = null

    /** To check for the unique tractor name in the proper validation*/
    private var originalName: String? = null

    companion object TractorLookup {
        /** Finds the stored tractor whose id is [AppConstants.selectedTractorId]*/
        fun find(sharedPreferences: UserPreferences): RentalTractor? {
            val parser = Gson()
            val tractorArrString = sharedPreferences.getString(
                "tractor_arr",
                ""
            )
            // An empty stored string means no tractors are saved, so parsing is skipped and null
            // is returned.
            if (tractorArrString != "") {
                val tractors =
                    parser.fromJson(tractorArrString, Array<RentalTractor>::class.java)
                // Returns the first tractor whose id matches; if several match, the later ones are
                // never reached.
                for (tractor in tractors) if (tractor.id == AppConstants.selectedTractorId) return tractor
            }
            return null
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_tractor_profile)
        preferences = UserPreferences.getInstance(this)
        supportActionBar?.hide()
        bindViews()
        setupDialogs()
        setClickListeners()
        // The tractor must be looked up before fetchMakes, because fetchMakes only sends a request
        // when a tractor was found.
        tractor = TractorLookup.find(preferences!!)
        fetchMakes()
        populateFields()
        UtilityFunctions.setStatusBarColor(this, R.color.color_md_grey_300)
    }

    /** Fills in the user and tractor fetched from the local storage
     * and applies them to [userNameField], [editText_userBirthday] etc*/
    private fun populateFields() {
        userNameField!!.setText(preferences!!.getString("user_name", ""))
        editText_userBirthday.setText(preferences!!.getString("bod_user", ""))
        if (tractor != null) {
            makeField!!.setText(tractor!!.make)
            modelField!!.setText(tractor!!.model)
            nameField!!.setText(tractor!!.name)
            originalName = tractor!!.name
            // Tractors without simha_tractor hide the year, engine hours, chassis and date inputs
            // instead of filling them.
            if (tractor!!.simha_tractor != null) {
                yearField!!.setText(tractor!!.simha_tractor!!.year)
                chassisField!!.setText(tractor!!.simha_tractor!!.chassis)
                if (tractor!!.make!!.lowercase(Locale.getDefault()).contains("mahindra")) {
                    chassisLayout!!.visibility = View.VISIBLE
                }
                Timber.d("PURCHASE RETRIEVE %s \n SERVICE RETRIEVE %s", tractor!!.simha_tractor!!.purchase_date, tractor!!.simha_tractor!!.onboard_last_service_date)
                tractor!!.simha_tractor!!.purchase_date?.let {
                    // Dates shorter than 10 characters cannot hold a full "yyyy-MM-dd" value, so
                    // they are skipped and the field stays empty.
                    if (it.length >= 10) editText_purchaseDate.setText(TimeUtils2.convertDateFormat(it, "yyyy-MM-dd", "MMMM dd, yyyy"))
                }
                tractor!!.simha_tractor!!.onboard_last_service_date?.let {
                    if (it.length >= 10) {
                        // A service date that is already stored locks the field, so it is shown
                        // but cannot be edited here.
                        editText_serviceDate.isEnabled =false
                        editText_serviceDate.setText(TimeUtils2.convertDateFormat(it, "yyyy-MM-dd", "MMMM dd, yyyy"))
                    }
                }
            }else {
                yearField!!.visibility = View.GONE
                engineHoursField!!.visibility = View.GONE
                chassisField!!.visibility = View.GONE
                editText_purchaseDate.visibility = View.GONE
                editText_serviceDate.visibility = View.GONE
                findViewById<View>(R.id.tv_year_title).visibility = View.GONE
                findViewById<View>(R.id.tv_engine_hours_title).visibility = View.GONE
                findViewById<View>(R.id.tv_date_of_purchase_title).visibility = View.GONE
                findViewById<View>(R.id.tv_last_service_date_title).visibility = View.GONE
                findViewById<View>(R.id.chassis_input).visibility = View.GONE
            }
        } else Timber.w("Selected Tractor is null. Constants.selectedTractor not found in any tractor.getDevice_pk")
    }

    private fun bindViews() {
        modelField = findViewById(R.id.edit_tractor_model)
        nameField = findViewById(R.id.edit_tractor_name)
        chassisField = findViewById(R.id.edit_tractor_chassis)
        makeField = findViewById(R.id.edit_tractor_make)
        engineHoursField = findViewById(R.id.add_tractor_engine_hours)
        yearField = findViewById(R.id.edit_tractor_year)
        userNameField = findViewById(R.id.edit_tractor_user_name)
        editText_userBirthday = findViewById(R.id.edit_tractor_bod_user)
        editText_purchaseDate = findViewById(R.id.edit_tractor_purchase_date)
        editText_serviceDate = findViewById(R.id.edit_tractor_service_date)
        effectsFrame = findViewById(R.id.effects_frame)
        chassisLayout = findViewById(R.id.chassis_input)
        mainContainer = findViewById(R.id.edit_tractor_main_container)
    }

    /** Called to prepare each [DatePickerDialog] along with a proper
     * [DatePicker] to be used when fetching the birthday,
     * date of purchase and date of last service. Also initializes the listener for the
     * [MakeModelSelectDialog] of type [NameSelectListener] and initializes
     * [makesDialog] and [modelsDialog]*/
    private fun setupDialogs() {
        val calendar = Calendar.getInstance()
        // Both branches set the same ranges and tags; only the themed spinner style differs, and
        // it is used on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            birthdayDialog = DatePickerDialog(
                this,
                R.style.DatePickerSpinnerStyle,
                this,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            // Each lower bound is a copy of today with only the year changed, so it keeps today's
            // month and day; for example, on 15 June the birthday range starts at 15 June 1920.
            val minCal = calendar.clone() as Calendar
            minCal[Calendar.YEAR] = 1920
            birthdayDialog!!.datePicker.minDate = minCal.time.time
            birthdayDialog!!.datePicker.maxDate = calendar.time.time
            birthdayDialog!!.datePicker.tag = "birthday"

            purchaseDialog = DatePickerDialog(
                this,
                R.style.DatePickerSpinnerStyle,
                this,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            val purchaseMin = calendar.clone() as Calendar
            purchaseMin[Calendar.YEAR] = 1980
            purchaseDialog!!.datePicker.minDate = purchaseMin.time.time
            purchaseDialog!!.datePicker.maxDate = calendar.time.time
            purchaseDialog!!.datePicker.tag = "purchase"

            serviceDialog = DatePickerDialog(
                this,
                R.style.DatePickerSpinnerStyle,
                this,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            val serviceMin = calendar.clone() as Calendar
            // The service date is limited to the last five years up to today; for example, with
            // the current year at 2024, the earliest allowed date is the same day in 2019.
            serviceMin[Calendar.YEAR] = calendar[Calendar.YEAR] - 5
            serviceDialog!!.datePicker.minDate = serviceMin.time.time
            serviceDialog!!.datePicker.maxDate = calendar.time.time
            serviceDialog!!.datePicker.tag = "service"
        } else {
            birthdayDialog = DatePickerDialog(
                this,
                this,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            val minCal = calendar.clone() as Calendar
            minCal[Calendar.YEAR] = 1920
            birthdayDialog!!.datePicker.minDate = minCal.time.time
            birthdayDialog!!.datePicker.maxDate = calendar.time.time
            birthdayDialog!!.datePicker.tag = "birthday"

            purchaseDialog = DatePickerDialog(
                this,
                this,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            val purchaseMin = calendar.clone() as Calendar
            purchaseMin[Calendar.YEAR] = 1980
            purchaseDialog!!.datePicker.minDate = purchaseMin.time.time
            purchaseDialog!!.datePicker.maxDate = calendar.time.time
            purchaseDialog!!.datePicker.tag = "purchase"

            serviceDialog = DatePickerDialog(
                this,
                this,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            val serviceMin = calendar.clone() as Calendar
            serviceMin[Calendar.YEAR] = calendar[Calendar.YEAR] - 5
            serviceDialog!!.datePicker.minDate = serviceMin.time.time
            serviceDialog!!.datePicker.maxDate = calendar.time.time
            serviceDialog!!.datePicker.tag = "service"
        }

        dialogListener = object : NameSelectListener {
            override fun onNameSelected(name: String?, isMake: Boolean) {
                if (isMake) {
                    makeField!!.setText(name)
                    // Clearing the model makes the user pick again, since the old model may not
                    // belong to the new make.
                    modelField!!.setText("")
                    when {
                        // The comparison ignores case, so "mahindra" and "MAHINDRA" also show the
                        // chassis row; populateFields uses a lowercase contains() check instead,
                        // which also matches names that only include the word.
                        name.equals("Mahindra", true) -> {
                            chassisLayout!!.visibility = View.VISIBLE
                        }
                        else -> {
                            chassisLayout!!.visibility = View.GONE
                        }
                    }
                    effectsFrame!!.visibility = View.VISIBLE
                    Timber.d("NameUpdateListener calling fetchTractorModels")
                    fetchModels()
                } else modelField!!.setText(name)
                // Only one dialog is dismissed, with makes checked first, because only one
                // selection dialog is expected to be open at a time.
                if (makesDialog != null && makesDialog!!.isShowing) makesDialog!!.dismiss()
                else if (modelsDialog != null && modelsDialog!!.isShowing) modelsDialog!!.dismiss()
            }
        }

        makesDialog = MakeModelSelectDialog(
            this, makesList, true,
            object : SyncListener {
                override fun onSync() {
                    // A tap on sync is ignored while the previous makes request is still active;
                    // the subscription is tested through isDisposed before a new request starts.
                    if (makesSubscription != null && !makesSubscription!!.isDisposed) return
                    makesDialog!!.showProgress()
                    fetchMakes()
                }

            },
            dialogListener
        )

        modelsDialog = MakeModelSelectDialog(
            this, modelsList, false,
            object : SyncListener {
                override fun onSync() {
                    // Same guard as for makes: no second models request starts while the current
                    // subscription is still active.
                    if (modelsSubscription != null && !modelsSubscription!!.isDisposed) return
                    modelsDialog!!.showProgress()
                    fetchModels()
                }
            },
            dialogListener
        )
    }


    /**This method fires a request to fetch all the supported make names by the [ApiService.fetchTractorMakes]*/
    private fun fetchMakes() {
        // Swaps in a fresh list rather than clearing the old one, so makesDialog keeps the list it
        // was built with until onComplete hands it the new one through items.
        makesList = ArrayList()

        // The full-screen effects frame is shown only when the makes dialog is not already open;
        // inside the dialog, its own progress indicator is used instead.
        if (makesDialog == null || !makesDialog!!.isShowing) effectsFrame!!.visibility = View.VISIBLE

        // No request is made when no stored tractor matched the selected id, so the makes list
        // stays empty.
        if (tractor != null) {
            ApiService.fetchTractorMakes(object : ApiObserver {
                override fun onSubscribe(disposable: Disposable) {
                    makesSubscription = disposable
                }

                override fun onNext(response: Any) {
                    val jsonObject = response as JSONObject
                    try {
                        makesSucceeded = jsonObject.getBoolean("status")
                        responseMessage = jsonObject.getString("message")
                        val names = jsonObject.getJSONArray("data")
                        for (i in 0 until names.length()) makesList.add(names.getString(i))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {
                    effectsFrame!!.visibility = View.GONE
                    // The subscription is disposed at completion so that the sync guard in
                    // setupDialogs sees it as finished and allows a later request.
                    if (makesSubscription != null) if (!makesSubscription!!.isDisposed) makesSubscription!!.dispose()
                    // makesSucceeded and responseMessage are only written in onNext; a response
                    // with a missing key keeps the values from earlier calls.
                    if (!makesSucceeded) Toast.makeText(
                        applicationContext,
                        responseMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                    if (makesDialog != null) {
                        Timber.d("List of makes %s", makesList)
                        makesDialog!!.items = makesList
                        if (makesDialog!!.isShowing) {
                            makesDialog!!.hideProgress()
                            makesDialog!!.setupList()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (makesDialog != null && makesDialog!!.isShowing) makesDialog!!.hideProgress()
                    effectsFrame!!.visibility = View.GONE
                }
            }, mainContainer!!)
        }
    }

    /**This method fires a request to fetch all the supported model names for a particular make supported by the
     * [ApiService.fetchTractorModels]*/
    private fun fetchModels() {
        // A fresh list is made for each request; the dialog only sees it through items in
        // onComplete, or in showModelsDialog when it is not empty.
        modelsList = ArrayList()
        val make = makeField!!.text.toString()
        // A blank make means no request is made and the effects frame that onNameSelected may have
        // shown is left as it is.
        if (make == "" || make.isEmpty()) {
            UiUtils.showMessage(
                mainContainer!!,
                "Please select a Make first before selecting the model",
                false
            )
        } else ApiService.fetchTractorModels(
            object : ApiObserver {
                override fun onSubscribe(disposable: Disposable) {
                    modelsSubscription = disposable
                }

                override fun onNext(response: Any) {
                    val jsonObject = response as JSONObject
                    try {
                        modelsSucceeded = jsonObject.getBoolean("status")
                        responseMessage = jsonObject.getString("message")
                        val names = jsonObject.getJSONArray("data")
                        for (i in 0 until names.length()) modelsList!!.add(names.getString(i))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {
                    effectsFrame!!.visibility = View.GONE
                    if (modelsSubscription != null && !modelsSubscription!!.isDisposed) modelsSubscription!!.dispose()
                    if (modelsDialog != null && modelsDialog!!.isShowing) modelsDialog!!.hideProgress()
                    if (!modelsSucceeded) Toast.makeText(
                        applicationContext,
                        responseMessage,
                        Toast.LENGTH_SHORT
                    ).show()

                    if (modelsDialog != null) {
                        Timber.d("NameUpdate Model Dialog not null")
                        modelsDialog!!.items = modelsList
                        if (modelsDialog!!.isShowing) modelsDialog!!.setupList()
                    }
                }

                override fun onError(e: Throwable) {
                    effectsFrame!!.visibility = View.GONE
                    if (modelsSubscription != null && !modelsSubscription!!.isDisposed) modelsSubscription!!.dispose()
                    if (modelsDialog != null && modelsDialog!!.isShowing) modelsDialog!!.hideProgress()
                }
            },
            make,
            mainContainer!!
        )
    }

    /**Converts the date from "MMMM dd, yyyy" into the format "yyyy-MM-dd",
     * so that the service date can be compared with the purchase date as a string*/
    private fun toIsoDate(date: String): String {
        return TimeUtils2.convertDateFormat(date, "MMMM dd, yyyy", "yyyy-MM-dd")
    }

    fun validateInput(): Boolean {
        // Check User Name Input
        return if (userNameField!!.text.toString() == "") {
            UiUtils.showEditError(userNameField!!, getString(R.string.validation_empty_name))
            false
        } else if (userNameField!!.text.toString().length > 30) {
            UiUtils.showEditError(userNameField!!, getString(R.string.user_name_too_long))
            false
        }
        // Check if user's birthday has been inserted or not
        else if (editText_userBirthday.text.toString() == "") {
            UiUtils.showEditError(editText_userBirthday, getString(R.string.validation_empty_birthday))
            false
        } else if (makeField!!.text.toString() == "") {
            UiUtils.showEditError(makeField!!, getString(R.string.validation_empty_make))
            false
        } else if (engineHoursField!!.text.toString() == "") {
            UiUtils.showEditError(engineHoursField!!, getString(R.string.engine_hours_empty_warning))
            false
        } else if (modelField!!.text.toString() == "") {
            UiUtils.showEditError(modelField!!, getString(R.string.validation_empty_model))
            false
        } else if (!TimeUtils2.isValidYear(yearField!!.text.toString())) {
            Timber.d("Year sent %s", yearField!!.text.toString())
            UiUtils.showEditError(
                yearField!!,
                getString(R.string.validation_wrong_year) + Calendar.getInstance()[Calendar.YEAR]
            )
            false
        } else if (chassisLayout!!.visibility == View.VISIBLE && chassisField!!.text.toString().length > 50) {
            UiUtils.showEditError(
                chassisField!!, getString(R.string.chassis_number_too_long)
            )
            false
        } else if (nameField!!.text.toString() == "") {
            UiUtils.showEditError(nameField!!, getString(R.string.validation_empty_tractor_name))
            false
        } else if (nameField!!.text.toString().length > 20) {
            UiUtils.showEditError(nameField!!, getString(R.string.validation_name_too_long))
            false
        } else if (originalName != nameField!!.text.toString() && AppConstants.pendingSyncCounts!!.containsKey(
                nameField!!.text.toString()
            )
        ) {
            UiUtils.showEditError(nameField!!, getString(R.string.validation_same_name))
            false
        } else if (editText_purchaseDate.text.toString() == "") {
            UiUtils.showEditError(
                editText_purchaseDate, getString(R.string.validation_empty_purchase_date)
            )
            false
        } else if (editText_serviceDate.text.toString() != "" &&
            toIsoDate(
                editText_serviceDate.text.toString()
            ).compareTo(
                toIsoDate(
                    editText_purchaseDate.text.toString()
                )
            ) < 0
        ) {
            UiUtils.showEditError(
                editText_serviceDate, getString(R.string.validation_invalid_service_date)
            )
            false
        } else true
    }

    /**Creates the [JSONObject] that is passed on to [ApiService.updateTractorDetails]
     * from the values of the input fields.
     *
     * @return a [JSONObject] ready to be passed on to [ApiService.updateTractorDetails]
     * */
    private fun buildTractorJson(): JSONObject {
        val taxJson = JSONObject()
        try {
            taxJson.put("name", nameField!!.text.toString())
            taxJson.put("manufacturer", makeField!!.text.toString())
            taxJson.put("model", modelField!!.text.toString())
            taxJson.put("engine_hours", engineHoursField!!.text!!.toString())
            taxJson.put("year", yearField!!.text.toString())
            // A trimmed chassis of 0 or 1 character is sent as JSON null instead of a string.
            if (chassisField!!.text.toString().trim().length > 1) taxJson.put(
                "chassis", chassisField!!.text.toString().trim()
            )
            else taxJson.put("chassis", JSONObject.NULL)
            taxJson.put("user_name", userNameField!!.text.toString())
            taxJson.put(
                "purchase_date", TimeUtils2.convertDateFormat(
                    editText_purchaseDate.text.toString(), "MMMM dd, yyyy", "yyyy-MM-dd"
                )
            )
            taxJson.put(
                "user_dob", TimeUtils2.convertDateFormat(
                    editText_userBirthday.text.toString(), "MMMM dd, yyyy", "yyyy-MM-dd"
                )
            )
            // The service date is sent only when it holds at least 10 characters, which every
            // "MMMM dd, yyyy" date produced by onDateSet does; otherwise the key is left out of
            // the JSON.
            if (editText_serviceDate.text.toString().length >= 10) taxJson.put(
                "onboard_last_service_date", TimeUtils2.convertDateFormat(
                    editText_serviceDate.text.toString(), "MMMM dd, yyyy", "yyyy-MM-dd"
                )
            )
            return taxJson
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return taxJson
    }


    /**Writes the edited values into the selected tractor of the stored tractor list
     * and saves the new tractor name as the selected one*/
    private fun updateTractorLocally() {
        val parser = Gson()
        // Stored entries are parsed here as Tractor and matched by device_pk, whereas
        // TractorLookup parses them as RentalTractor and matches by id.
        var tractors =
            parser.fromJson(preferences!!.getString("tractor_arr", ""), Array<Tractor>::class.java)
        val tractorsCopy = tractors.toMutableList()
        for (cmpTractor in tractorsCopy) {
            if (cmpTractor.device_pk == AppConstants.selectedTractorId) {
                with(cmpTractor) {
                    chassis = chassisField!!.text.toString()
                    make = makeField!!.text.toString()
                    name = nameField!!.text.toString()
                    model = modelField!!.text.toString()
                    year = yearField!!.text.toString()
                    purchase_date = TimeUtils2.convertDateFormat(
                        editText_purchaseDate.text.toString(), "MMMM dd, yyyy", "yyyy-MM-dd"
                    )
                    // The stored service date is overwritten even when the field is empty; what
                    // convertDateFormat returns for empty input then decides the saved value.
                    onboard_last_service_date = TimeUtils2.convertDateFormat(
                        editText_serviceDate.text.toString(), "MMMM dd, yyyy", "yyyy-MM-dd"
                    )
                }
                break
            }
        }
        tractors = tractorsCopy.toTypedArray()
        preferences!!.putString("tractor_arr", parser.toJson(tractors))
        preferences!!.putString("selected_tractor_name", nameField!!.text.toString())
        // Reloads the tractor data from preferences once the rewritten list and the new selected
        // name have been stored.
        LoginActivity.saveTractorData(preferences)
    }

    /**The user name and birthday are saved in preferences*/
    private fun saveUserInfo() {
        preferences!!.putString("user_name", userNameField!!.text.toString())
        preferences!!.putString("bod_user", editText_userBirthday.text.toString())
    }

    /**Registers the click listeners of the date, make and model fields*/
    private fun setClickListeners() {
        editText_userBirthday.setOnClickListener { view: View -> showBirthdayPicker(view) }
        editText_purchaseDate.setOnClickListener { view: View -> showPurchaseDatePicker(view) }
        editText_serviceDate.setOnClickListener { view: View -> showServiceDatePicker(view) }
        makeField!!.setOnClickListener { view: View -> showMakesDialog(view) }
        modelField!!.setOnClickListener { view: View -> showModelsDialog(view) }
        // Keeps the chassis number on a single line
        chassisField!!.setRawInputType(chassisField!!.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE.inv())
    }

    /**Shows the [birthdayDialog] with its own [DatePicker] so that the
     * user's birthday can be registered in [editText_userBirthday] when selected.
     *
     * @param view The view that was clicked to launch this dialog*/
    private fun showBirthdayPicker(view: View) {
        // A second tap while the picker is already open shows the "unable to change" toast instead
        // of reopening it.
        if (birthdayDialog != null && !birthdayDialog!!.isShowing) {
            UiUtils.hideKeyboard(view)
            birthdayDialog!!.show()
        } else Toast.makeText(this, R.string.unable_to_change_dob, Toast.LENGTH_SHORT).show()
    }

    /**Shows the [purchaseDialog] with its own [DatePicker] so that the
     * purchase date of the [tractor] can be registered.
     *
     * @param view The view that was clicked to launch this dialog*/
    private fun showPurchaseDatePicker(view: View) {
        UiUtils.hideKeyboard(view)
        if (purchaseDialog != null) purchaseDialog!!.show()
        else Toast.makeText(
            this,
            R.string.unable_to_chnage_purchase_date,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**Shows the [serviceDialog] with its own [DatePicker] so that the
     * last service date can be registered.
     *
     * @param view The view that was clicked to launch this dialog*/
    private fun showServiceDatePicker(view: View) {
        UiUtils.hideKeyboard(view)
        if (serviceDialog != null) serviceDialog!!.show()
        else Toast.makeText(
            this,
            R.string.unable_to_chnage_service_date,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**Shows the [makesDialog] so that makes can be shown to user.
     *
     * @param view The view that was clicked to launch this dialog*/
    private fun showMakesDialog(view: View) {
        UiUtils.hideKeyboard(view)
        makesDialog!!.show()
    }

    /**Shows the [modelsDialog] so that models of a particular make can be shown to user.
     *
     * @param view The view that was clicked to launch this dialog*/
    private fun showModelsDialog(view: View) {
        modelsDialog!!.show()
        UiUtils.hideKeyboard(view)
        // Existing models are pushed only when there are some, so an empty new list does not
        // replace what the dialog already holds.
        if (modelsList != null && modelsList!!.size > 0) modelsDialog!!.items = modelsList
        modelsDialog!!.setupList()
    }

    fun cancelEditTractor(view: View) {
        val intent = Intent(this, SettingsActivity::class.java)
        UtilityFunctions.startClearedTask(intent, applicationContext)
    }

    fun saveEditedTractorInfo(view: View) {
        if (validateInput()) {
            val builtJson = buildTractorJson()
            // validateInput does not check that a tractor was found; a null tractor here throws on
            // the !! access.
            submitTractorUpdate(builtJson, tractor!!.id)
        }
    }

    private fun submitTractorUpdate(tractorJson: JSONObject, tractorId: Int) {
        val tractorObserver: ApiObserver = object : ApiObserver {
            override fun onNext(response: Any) {
                val jsonObject = response as JSONObject
                Timber.d("JSON object recieved from the server is %s", jsonObject)
                try {
                    requestSucceeded = jsonObject.getBoolean("status")
                    responseMessage = jsonObject.getString("message")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                // Local preferences change only after the server reports success; on failure the
                // stored data stays untouched and the server message is shown.
                if (requestSucceeded) {
                    saveUserInfo()
                    updateTractorLocally()
                    Toast.makeText(
                        applicationContext,
                        "Tractor Profile Edited Successfully !",
                        Toast.LENGTH_SHORT
                    ).show()
                    val homeIntent = Intent(this@EditTractorProfileActivity, HomeActivity::class.java)
                    AnalyticsLogger.logEventWithBundle(this@EditTractorProfileActivity, Bundle(), "edit_tractor_profile_success")
                    // Opens HomeActivity as a cleared task, so pressing back after a successful
                    // save does not return to this screen.
                    UtilityFunctions.startClearedTask(homeIntent, applicationContext)
                } else {
                    Toast.makeText(
                        this@EditTractorProfileActivity,
                        responseMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        ApiService.updateTractorDetails(tractorObserver, tractorJson, tractorId, effectsFrame!!)
    }


    override fun onDateSet(dialog: DatePicker, year: Int, month: Int, dateOfMonth: Int) {
        Timber.d("Date set Year %s month %s date %s", year, month, dateOfMonth)
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dateOfMonth
        val distantDate = calendar.time
        // Uses Locale.ENGLISH so that month names always match the "MMMM dd, yyyy" pattern that
        // toIsoDate and buildTractorJson parse back; a device-locale format could produce month
        // names that the reverse conversion cannot read.
        val oldFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)
        val stringDate = oldFormat.format(distantDate)
        // Routes the picked date by the tag set in setupDialogs; any picker whose tag is not
        // "birthday" or "purchase", including a null tag, writes into the service date field.
        when (dialog.tag) {
            "birthday" -> editText_userBirthday.setText(stringDate)
            "purchase" -> editText_purchaseDate.setText(stringDate)
            else -> {
                editText_serviceDate.setText(stringDate)
            }
        }
    }
}
