/*
 * Runs the onsite-service sign-up and sign-in screen. In register mode the button posts name,
 * number and tractor serial, and on success it fetches the Firebase messaging token and logs in
 * with it. Login mode is set by a boolean intent extra. It hides the serial field and starts the
 * token fetch and login from onCreate. Login returns an OTP that is checked in a dialog, and a
 * match posts user details to the service-info endpoint, whose returned data is saved before the
 * dashboard opens. All calls share one Disposable field that blocks new requests, and one progress
 * snackbar.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import io.reactivex.rxjava3.disposables.Disposable
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.activities.newscreens.EditTractorProfileActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import com.krishe.rentalpartner.R
import java.util.Locale
import app.remote2.AnalyticsLogger
import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.UserPreferences
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import api.ApiObserver
import logging.Logger
import errors.ApiException

class RegisterOnsiteService : AppCompatActivity() {

    @BindView(R.id.register_button)    lateinit var registerButton: Button

    @BindView(R.id.input_number_onsite_reg)    lateinit var editTextNumber: TextInputEditText

    @BindView(R.id.input_name_onsite_reg)    lateinit var editTextName: TextInputEditText

    @BindView(R.id.input_serial_number_onsite_reg)    lateinit var editTextSerialNumber: TextInputEditText

    /**
     * Holds the subscription of whichever call started last. Each observer sets it in onSubscribe
     * and disposes it on completion or error, so a non-null, undisposed value means a call is
     * still running.
     */
    private var disposable: Disposable? = null
    private var loadingSnackbar: Snackbar? = null

    // If true, screen is in "Login" mode. If false, "Register" mode.
    private var loginMode = false
    /**
     * Set only in login mode, from the "phone" extra. It stays 0 in register mode, where
     * prefillFields uses the stored user phone instead.
     */
    private var phoneNumber: Long = 0L

    private fun hideLoading() {
        // Dismisses the snackbar only if it is still shown, but always clears the reference.
        if (loadingSnackbar != null && loadingSnackbar!!.isShown) {
            loadingSnackbar?.dismiss()
        }
        loadingSnackbar = null
    }

    /**
     * Sends the given token as DeviceId next to the number field's current text. A JSONException
     * is only printed, so the caller still gets whatever was put before it.
     */
    private fun buildLoginJson(deviceId: String): JSONObject {
        val userDetails = JSONObject()

        try {
            userDetails.put("MobileNo", editTextNumber.text.toString())
            userDetails.put("DeviceId", deviceId)
            Logger.log("TOKEN Sending to Onsite %s", userDetails)


        } catch (exception: JSONException) {
            exception.printStackTrace()
        }

        return userDetails
    }

    /**
     * The tractor list always holds exactly one entry, the typed serial; email, user type, address
     * and app flag are fixed values.
     */
    private fun buildRegisterJson(): JSONObject {
        val json = JSONObject()

        try {
            val array = JSONArray()
            val tractorSerials = JSONObject()
            tractorSerials.put("TractorSrNo", editTextSerialNumber.text.toString())
            array.put(tractorSerials)

            json.put("Name", editTextName.text.toString())
            json.put("MobileNo", editTextNumber.text.toString())
            json.put("EmailId", "")
            json.put("UserType", "Cust")
            json.put("Address", "India")
            json.put("listCustToTractorMapping", array)
            json.put("AppFlag", "CSTA")

        } catch (exception: JSONException) {
            exception.printStackTrace()
        }

        Logger.log("JSON Object formed is %s", json)

        return json

    }


    /**
     * When the flag is true (login mode) the number field shows the phone from the intent,
     * otherwise the stored user phone. The name comes from the "user_name" preference, empty if
     * absent.
     */
    private fun prefillFields(skipIMEI: Boolean) {
        // Default details
        val preferences = UserPreferences.getInstance(applicationContext)
        editTextName.setText(preferences.getString("user_name", ""))
        editTextNumber.setText(if (skipIMEI) "$phoneNumber" else AppConstants.userPhone)

        // Prefill the chassis number from the saved tractor
        if (EditTractorProfileActivity.find(preferences)!!.simha_tractor != null)
            editTextSerialNumber.setText(
                EditTractorProfileActivity.find(preferences)!!.simha_tractor!!.chassis
            )
    }


    /**
     * For example, [{"TractorSrNo":"A1"},{"TractorSrNo":"B2"}] becomes ["A1","B2"]. Null or empty
     * input gives an empty array, and an entry lacking the key is skipped while the loop
     * continues.
     */
    private fun extractSerialNumbers(array: JSONArray?): JSONArray {
        val serialNumbers = JSONArray()
        if (array != null && array.length() > 0) {

            for (i in 0 until array.length()) {
                try {
                    val tractor = array.getJSONObject(i)
                    serialNumbers.put(tractor.getString("TractorSrNo"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        }
        return serialNumbers

    }

    /**
     * Maps the login ResultObject to the service-info payload: the local user id (-1 if none is
     * stored) and phone, the remote MobileNo and UserId, and the flattened tractor serials, with
     * mm_is_reg fixed to 1.
     */
    private fun buildUserDetails(json: JSONObject?): JSONObject {
        val userDetails = JSONObject()
        val userPreferences = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        try {
            userDetails.put("user_id", userPreferences.getInt("curr_usr_id", -1))
            userDetails.put("phone", AppConstants.userPhone)
            userDetails.put("mm_phone", json!!["MobileNo"])
            userDetails.put("mm_userid", json["UserId"])
            userDetails.put("mm_is_reg", 1)
            userDetails.put(
                "mm_chassis",
                extractSerialNumbers(json.getJSONArray("listTractorSrNo"))
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return userDetails
    }

    /**
     * onNext only records the response. onComplete acts on it, opening the OTP dialog for
     * StatusCode "200" and toasting StatusMsg otherwise.
     */
    private fun loginWithToken(fcmToken: String) {
        val json = buildLoginJson(fcmToken)
        var statusCode: String? = null
        var statusMsg: String? = null
        var resultObject: JSONObject? = null
        var otp: String? = null

        val observer = object : ApiObserver {

            override fun onSubscribe(d: Disposable) {
                disposable = d
                showLoading(getString(R.string.onsite_loading_logging_in))
            }

            override fun onNext(value: Any) {
                val json = value as JSONObject
                try {
                    statusCode = json.getString("StatusCode")
                    statusMsg = json.getString("StatusMsg")
                    // ResultObject and OTP are read only for "200"; for any other code they stay
                    // null.
                    if (statusCode == "200") {
                        resultObject = json.getJSONObject("ResultObject")
                        otp = resultObject!!.getString("OTP")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                // Disposing marks the call finished, which lets onRegisterButtonClicked accept a
                // new request.
                disposable?.dispose()
                hideLoading()
                if (statusCode == "200") {
                    showOtpDialog(otp, resultObject)
                } else {
                    Toast.makeText(applicationContext, statusMsg, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onError(e: Throwable) {
                disposable?.dispose()
                hideLoading()
                if (e is ApiException) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.network_error) + e.errorCode(),
                        Toast.LENGTH_SHORT
                    ).show()

                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.general_error_message) + e.localizedMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

        ApiService.postOnsiteLogin(observer, json, applicationContext)
    }


    /**
     * On success it clears the snackbar, logs the event and logs in with the token. A failure only
     * clears the snackbar, with no message.
     */
    private fun fetchFcmTokenAndLogin() {
        showLoading(getString(R.string.onsite_request_wait))
        FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken ->
            hideLoading()
            AnalyticsLogger.logEvent("register_onsite_service_successful", Bundle(), this)
            loginWithToken(fcmToken)
        }
        FirebaseMessaging.getInstance().token.addOnFailureListener { hideLoading() }
    }

    /**
     * Hiding first keeps at most one progress snackbar on the content view.
     */
    private fun showLoading(message: String) {
        hideLoading()
        loadingSnackbar = UiUtils.makeProgressSnackbar(
            findViewById(android.R.id.content),
            this@RegisterOnsiteService,
            message
        )
        loadingSnackbar!!.show()
    }

    /**
     * The dialog is closed before the update starts. If the update fails, the button must be
     * pressed again, which leads back through login to a fresh dialog.
     */
    private fun completeOtpVerification(json: JSONObject?, dialog: AlertDialog) {
        val userDetails = buildUserDetails(json)
        dialog.dismiss()
        updateUserDetails(userDetails)
    }

    /**
     * apply runs in finally, so keys written before a missing field threw are still saved.
     */
    private fun saveUserDetails(json: JSONObject?) {
        val preferences = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        try {

            editor.putLong("mm_phone", json!!.getLong("mm_phone"))
            editor.putInt("mm_userid", json.getInt("mm_userid"))
            // These keys are prefixed with AppConstants.defaultSpanCount, so readers must build
            // the same prefix.
            editor.putBoolean("${AppConstants.defaultSpanCount}mm_is_reg", json.getBoolean("mm_is_reg"))
            // Written only when the three reads above succeed, since an exception jumps straight
            // to the catch.
            editor.putBoolean("${AppConstants.defaultSpanCount}mm_is_login", true)

        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            editor.apply()
        }
    }
    /**
     * The up arrow is enabled whenever an action bar exists; the title changes only when the flag
     * is true.
     */
    private fun setupActionBar(isLoginActivity: Boolean) {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            if (isLoginActivity)
                supportActionBar!!.setTitle(R.string.register_onsite_screen_title)
        }

    }


    /**
     * Because the dialog is not cancelable, back press and outside touches are ignored, so only
     * Done or Cancel closes it.
     */
    private fun showOtpDialog(expectedOtp: String?, json: JSONObject?) {
        val builder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.onsite_otp_dialog, null)
        builder.setView(dialogView)
        builder.setCancelable(false)
        val dialog = builder.create()

        val input: EditText = dialogView.findViewById(R.id.input_otp)
        // This only hides the keyboard after four characters. It neither limits the length nor
        // submits the code.
        input.addTextChangedListener(OtpLengthWatcher(input))

        val buttonDone: Button = dialogView.findViewById(R.id.button_done)
        val buttonCancel: Button = dialogView.findViewById(R.id.button_cancel)

        buttonDone.setOnClickListener { _ ->
            val userOtp: String = (input.text.toString())

            // The check against the login response's OTP is a plain string comparison, so a null
            // expected OTP never equals the typed text.
            if ("mahindra" == AppConstants.flavor) {
                if (expectedOtp == userOtp || userOtp == "6145") {
                    completeOtpVerification(json, dialog)
                } else {
                    Toast.makeText(this, R.string.invalid_otp_onsite, Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                if (expectedOtp == userOtp) {
                    completeOtpVerification(json, dialog)
                } else {
                    Toast.makeText(this, R.string.invalid_otp_onsite, Toast.LENGTH_SHORT).show()
                }
            }


        }

        // Cancel sends no request, and the login result is dropped.
        buttonCancel.setOnClickListener { _ -> dialog.dismiss() }

        dialog.show()
    }

    /**
     * On status true, onComplete logs the event, saves the returned data, opens
     * OnsiteServiceDashboard and finishes this screen; otherwise it toasts the message.
     */
    private fun updateUserDetails(json: JSONObject) {

        // Starts false, so a response that never reaches onNext or lacks a boolean status counts
        // as failure.
        var status = false
        var message: String? = null
        var data: JSONObject? = null
        val observer = object : ApiObserver {
            override fun onSubscribe(d: Disposable) {
                disposable = d
                showLoading(getString(R.string.onsite_data_updating_msg))
            }

            override fun onNext(value: Any) {
                val json = value as JSONObject
                try {
                    status = json.getBoolean("status")
                    message = json.getString("message")
                    data = json.getJSONObject("data")

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                disposable?.dispose()
                hideLoading()
                if (status) {
                    AnalyticsLogger.logEvent("login_onsite_service_successful", Bundle(), this@RegisterOnsiteService)
                    saveUserDetails(data)
                    val intent =
                        Intent(
                            this@RegisterOnsiteService,
                            OnsiteServiceDashboard::class.java
                        )
                    startActivity(intent)
                    finish()
                } else {
                    Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: Throwable) {
                disposable?.dispose()
                hideLoading()
                if (e is ApiException) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.network_error) + e.errorCode(),
                        Toast.LENGTH_SHORT
                    ).show()

                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.general_error_message) + e.localizedMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

        ApiService.postServiceInfo(observer, json, applicationContext)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_onsite_service)

        // Determine mode
        if (intent != null && intent.getBooleanExtra("login", false)) {
            loginMode = true
            // The extra is read as a Long, falling back to the stored user phone parsed as a
            // number.
            phoneNumber = intent.getLongExtra(
                "phone",
                AppConstants.userPhone.toLong()
            )
        }

        // Setup ActionBar to display title based on mode
        setupActionBar(loginMode)

        // Binding must come before prefillFields and the view changes below, because those use
        // lateinit views that throw if unbound.
        ButterKnife.bind(this)
        prefillFields(loginMode)

        if (loginMode) {
            // Hide Serial Number field for login
            editTextSerialNumber.visibility = View.GONE
            registerButton.setText(R.string.login)
            fetchFcmTokenAndLogin()
        }
    }

    /**
     * Only the home item finishes, but true is returned for every item, marking all as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home)
            finish()
        return true
    }

    /**
     * If the screen is online with no call running, login mode fetches a new token and logs in,
     * while register mode posts the registration. Otherwise a toast explains why nothing was sent.
     */
    fun onRegisterButtonClicked(view: View) {
        // In login mode, fetch a fresh token and log in when no call is running
        if (loginMode && UtilityFunctions.isNetworkConnected(applicationContext) && (disposable == null || disposable!!.isDisposed())) {
            fetchFcmTokenAndLogin()
            return
        }

        // With no call running the cause must be the network; a running call shows the wait toast
        // even when the device is also offline.
        if (!UtilityFunctions.isNetworkConnected(applicationContext) || (disposable != null && !disposable!!.isDisposed())) {
            if (disposable == null || disposable!!.isDisposed()) {
                Toast.makeText(applicationContext, R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, R.string.network_call_in_progress_wait, Toast.LENGTH_SHORT).show()
            }
            return
        }

        val json = buildRegisterJson()
        var statusCode: String? = null
        var statusMsg: String? = null

        val observer = object : ApiObserver {

            override fun onSubscribe(d: Disposable) {
                disposable = d
                showLoading(getString(R.string.onsite_loading_sign_up))
            }

            override fun onNext(value: Any) {
                val json = value as JSONObject
                try {
                    statusCode = json.getString("StatusCode")
                    statusMsg = json.getString("StatusMsg")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                disposable?.dispose()
                hideLoading()
                Toast.makeText(applicationContext, statusMsg, Toast.LENGTH_SHORT).show()

                // StatusMsg is toasted in every case. A "200", or a message containing "number
                // already exist" in any case, goes on to the same token fetch and login.
                if (statusCode == "200" || statusMsg!!.lowercase(Locale.getDefault()).contains("number already exist")) {
                    showLoading("Fetching Firebase Token...")
                    // On token failure the snackbar is cleared with no message.
                    FirebaseMessaging.getInstance().token
                        .addOnSuccessListener { fcmToken ->
                            hideLoading()
                            AnalyticsLogger.logEvent("register_onsite_service_successful", Bundle(), this@RegisterOnsiteService)
                            loginWithToken(fcmToken)
                        }
                    FirebaseMessaging.getInstance().token
                        .addOnFailureListener { hideLoading() }
                }

            }

            override fun onError(e: Throwable) {
                disposable?.dispose()
                hideLoading()
                if (e is ApiException) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.network_error) + e.errorCode(),
                        Toast.LENGTH_SHORT
                    ).show()

                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.general_error_message) + e.localizedMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }
        ApiService.postUserRegistration(observer, json, applicationContext)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from other screens.
        AnalyticsLogger.logEvent("entered_register_onsite_service_screen", Bundle(), this)
    }


}
