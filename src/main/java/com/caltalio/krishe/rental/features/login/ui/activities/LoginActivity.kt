/*
 * Runs the phone-number login screen. onStart checks the stored "index_user": if it is present,
 * session values are copied into AppConstants, cached tractors are loaded and HomeActivity is
 * started; otherwise the phone field is watched. A login tap checks the network and the number,
 * stores the number in AppConstants.pendingMessage and asks the view model for an OTP. The
 * loginResult observer shows a progress snackbar, toasts errors, and on success opens
 * OtpVerificationActivity. pendingMessage is shared by the spinner callback, the login tap, the
 * success branch and saveUserIndex.
 */
package com.caltalio.krishe.rental.features.login.ui.activities

import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.home.ui.HomeActivity
import com.caltalio.krishe.rental.features.login.ui.LoginViewModel
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.krishe.rentalpartner.BuildConfig
import com.krishe.rentalpartner.R
import dagger.hilt.android.AndroidEntryPoint
import app.login.LoginResponse
import app.remote2.AppConstants
import app.remote2.PresenceManager
import app.remote2.UiUtils
import app.remote2.UserPreferences
import resource.Resource

@AndroidEntryPoint
class LoginActivity : LoginActivityHiltBase(), AdapterView.OnItemSelectedListener {
    private var prefs: UserPreferences? = null
    private var phoneInput: TextInputEditText? = null
    private var mainLayout: LinearLayout? = null
    private var snackbar: Snackbar? = null
    private var disposable: Disposable? = null
    private var phoneWatcher: TextWatcher? = null
    lateinit var viewModel: LoginViewModel
    /**
     * Read from the launching intent in onCreate, true if absent, and forwarded unchanged to the
     * OTP screen.
     */
    private var startService: Boolean = true


    /**
     * Overwrites the same global that later supplies the OTP screen's phone number. The cast
     * throws ClassCastException if the adapter item is not a String.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        AppConstants.pendingMessage = parent.getItemAtPosition(position) as String
        Timber.d("New User is %s", AppConstants.pendingMessage)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
        AppConstants.pendingMessage = ""
    }

    /**
     * On success the phone number comes from pendingMessage at the moment the result arrives, not
     * from the response. Statuses other than the three shown are ignored.
     */
    private fun handleLoginState(resource: Resource<LoginResponse?>) {
        when (resource.status) {
            Resource.ResourceStatus.LOADING -> {
                showLoading(getString(R.string.logging_in_progress))
            }

            Resource.ResourceStatus.ERROR -> {
                hideLoading()
                Toast.makeText(applicationContext, resource.message, Toast.LENGTH_SHORT).show()
            }

            Resource.ResourceStatus.SUCCESS -> {
                val phoneOtpIntent = Intent(this, OtpVerificationActivity::class.java)
                phoneOtpIntent.putExtra("phoneNumber", AppConstants.pendingMessage)
                phoneOtpIntent.putExtra("startService", startService)
                startActivity(phoneOtpIntent)
            }

            else -> {
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is registered with this activity as lifecycle owner, so results are only
        // handled while it is active.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        initObserver()


        title = ""
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayUseLogoEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_krish_e_actionbar_logo))
        }
        setContentView(R.layout.activity_login_new)
        prefs = UserPreferences.getInstance(this)
        phoneInput = findViewById(R.id.login_phone_num)
        mainLayout = findViewById(R.id.new_login_main_layout)
        startService = intent.getBooleanExtra("startService", true)
        if (PresenceManager.isStarted) PresenceManager.flush()
    }

    override fun onPause() {
        super.onPause()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        addPhoneWatcher()
    }

    /**
     * Each call builds a new watcher and keeps only the latest one in phoneWatcher, which is the
     * one onStop removes.
     */
    private fun addPhoneWatcher() {
        phoneWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the field rather than s. For example, typing the tenth digit hides the
                // keyboard, while an eleventh character leaves the length at 11 and nothing
                // happens.
                if (phoneInput!!.text.toString().length == 10) UiUtils.hideKeyboard(phoneInput!!)
            }

            override fun afterTextChanged(s: Editable) {}
        }
        phoneInput!!.addTextChangedListener((phoneWatcher)!!)
    }

    fun loginPhoneNumber(v: View?) {
        val phoneNumber = phoneInput!!.text.toString()
        // The network check runs first, so with no connection even an invalid number shows the
        // snackbar, not the toast.
        if (!UtilityFunctions.isNetworkConnected(applicationContext)) {
            UiUtils.showMessage(mainLayout!!, getString(R.string.no_internet_snackbar), true)
            return
        }
        // Accepts exactly 10 characters or the literal "100". For example, "98765" is rejected and
        // "100" is accepted. Characters are not checked to be digits.
        if ((phoneNumber == "" || phoneNumber.length != 10) && phoneNumber != "100") {
            Toast.makeText(this, "Invalid Phone Number", Toast.LENGTH_SHORT).show()
        } else {
            // Set before the in-progress check, so a second tap that is turned away still replaces
            // the stored number.
            AppConstants.pendingMessage = phoneNumber
            if (disposable != null && !disposable!!.isDisposed) {
                Toast.makeText(this, R.string.network_call_in_progress_wait, Toast.LENGTH_SHORT).show()
                return
            }
            startLogin(phoneNumber)
        }
    }

    private fun startLogin(phoneNumber: String) {
        // the flag is true for debug application ids
        viewModel.requestOtp(phoneNumber, BuildConfig.APPLICATION_ID.contains("debug"))
    }

    fun moveToRegisterScreen(view: View?) {
        val intent = Intent(this, SignupActivity::class.java)
        UtilityFunctions.startClearedTask(intent, applicationContext)
    }

    /**
     * Logged-in state depends only on "index_user" being non-null, and saveUserIndex writes that
     * key from pendingMessage.
     */
    private fun isUserLoggedIn(): Boolean {
        Timber.i("LOGGED IN USER %s", prefs!!.getString("index_user", null))
        return prefs!!.getString("index_user", null) != null
    }

    override fun onStart() {
        super.onStart()
        if (isUserLoggedIn()) {
            Timber.i("User logged in")
            // Missing ints default to -1. For example, with no "selected_tractor" stored,
            // defaultSpanCount becomes -1.
            AppConstants.pendingMessage = prefs!!.getString("index_user", "")!!
            AppConstants.defaultSpanCount = prefs!!.getInt("selected_tractor", -1)
            AppConstants.selectedIndex = prefs!!.getInt("curr_usr_id", -1)
            val defaultCampaign = prefs!!.getString("selected_tractor_name", "-")
            // Must run before the lookup below, because it fills cachedCounts; if "tractor_arr" is
            // empty, the previous globals stay as they were.
            saveTractorData(prefs)
            // Gives "null" if the tractor cache was never filled (empty "tractor_arr") or if the
            // selected tractor name is not a key, as with the "-" default. The result is
            // never used.
            val count = (AppConstants.cachedCounts?.get(defaultCampaign!!)).toString()
            val intent = Intent(this, HomeActivity::class.java)
            UtilityFunctions.startClearedTask(intent, applicationContext)
        } else {
            Timber.d("Usr not logged in")
            addPhoneWatcher()
        }
    }

    override fun onStop() {
        super.onStop()
        if (phoneWatcher != null) {
            phoneInput!!.removeTextChangedListener(phoneWatcher)
        }
    }

    /**
     * Any earlier snackbar is dismissed first, so only the newest progress snackbar is shown and
     * referenced.
     */
    private fun showLoading(message: String) {
        hideLoading()
        snackbar = UiUtils.makeProgressSnackbar(
                findViewById(android.R.id.content), this, message)
        snackbar!!.show()
    }

    /**
     * Only dismisses the snackbar; the reference is kept, and showLoading replaces it next time.
     */
    private fun hideLoading() {
        if (snackbar != null && snackbar!!.isShown) {
            snackbar!!.dismiss()
        }
    }

    fun initObserver() {
        viewModel.loginResult.observe(this) {
            handleLoginState(it)
        }
    }

    companion object {
        /**
         * Writes the marker that isUserLoggedIn and onStart test. The !! throws
         * NullPointerException when prefs is null.
         */
        fun saveUserIndex(prefs: UserPreferences?) {
            prefs!!.putString("index_user", AppConstants.pendingMessage)
        }

        /**
         * Parses "tractor_arr" as an array of RentalTractor and replaces three globals. Example: A
         * (simha device_pk 7, id 1) and B (no simha_tractor, id 2) give pendingSyncCounts {A=7},
         * cachedCounts {A=1, B=2} and recentCampaignIds [A, B]. With duplicate names, the later
         * entry wins in the maps, but the list keeps both. A null name throws
         * NullPointerException, and malformed JSON makes Gson throw.
         */
        fun saveTractorData(prefs: UserPreferences?) {
            val gson = Gson()
            val tractorArr = prefs!!.getString("tractor_arr", "")
            if (tractorArr != "") {
                val tractors = gson.fromJson(tractorArr, Array<RentalTractor>::class.java)
                val tractorMap = HashMap<String?, Int?>()
                val simhaTractorMap = HashMap<String?, Int?>()
                val tractorIds = HashMap<String?, Int?>()
                val campaignList = ArrayList<String>()
                for (t in tractors) {
                    if (t.simha_tractor != null) {
                        tractorMap[t.name!!] = t.simha_tractor!!.device_pk
                    }
                    tractorIds[t.name!!] = t.id
                    campaignList.add(t.name!!)
                }
                AppConstants.pendingSyncCounts = tractorMap
                AppConstants.cachedCounts = tractorIds
                AppConstants.recentCampaignIds = campaignList
            }
        }

        /**
         * Other screens call the same load of the stored tractors under these names.
         */
        fun updateSessionState(prefs: UserPreferences?) = saveTractorData(prefs)

        fun onLoginSuccess(prefs: UserPreferences?) = saveTractorData(prefs)

        fun saveUserPrefs(prefs: UserPreferences?) = saveTractorData(prefs)

        fun start(prefs: UserPreferences?) = saveTractorData(prefs)

        fun fromSignup(prefs: UserPreferences?) = saveTractorData(prefs)
    }
}
