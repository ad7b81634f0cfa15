/*
 * Lets the user enter a 9-character passcode, either typed into nine single-character fields or
 * read from a scanned QR code, and sends it to the server to be verified or, in device-replacement
 * mode, to replace a device. The intent extras read in onCreate set the mode flags. These flags
 * decide which extra options appear, where a verified passcode leads and where cancelling goes.
 * Each server call keeps its Disposable in a field, set in onStart and disposed when the call
 * finishes. The verification handle also stops a second submit and is cancelled in onPause.
 * onCreate must bind the views and build otpFields before setupListeners runs, because the
 * listeners index into that array.
 */
package com.caltalio.krishe.rental.activities.newscreens

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.edit
import com.caltalio.krishe.rental.Utilities.ScanActivity
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.activities.newscreens.AccountingDashboard.AccDashboardActivity
import com.caltalio.krishe.rental.customviews.OTPEditText
import com.caltalio.krishe.rental.features.add_tractor.ui.AddTractorActivity
import com.caltalio.krishe.rental.features.home.ui.HomeActivity
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.caltalio.krishe.rental.features.login.ui.activities.LoginSignupActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.krishe.rentalpartner.R
import app.mvp.BaseActivity2
import app.remote2.ApiService
import app.remote2.AppConstants as Constants
import app.remote2.UiUtils
import app.remote2.UserPreferences
import app.dialogs.RationaleDialog
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.google.zxing.integration.android.IntentIntegrator
import com.androidnetworking.error.ANError
import api.ApiObserver
import org.json.JSONException
import org.json.JSONObject
import java.util.Objects

class PasscodeVerificationActivity : BaseActivity2() {
    /**
     * Set from the "isFromRegistration" extra. When true, the demo and skip options are hidden, a
     * verified passcode always leads to AddTractorActivity, and cancelling goes back.
     */
    private var isFromRegistration = false

    /**
     * Set from the "forceAdd" extra. It has the same effects as isFromRegistration and is also
     * passed on as the "force_add" extra.
     */
    private var forceAdd = false

    /**
     * Read only when no "forceAdd" extra is present, because onCreate uses an else-if chain.
     */
    private var onlyAccounting = false

    /**
     * Read only when neither a "forceAdd" nor an "onlyAccounting" extra is present. Together with
     * a deviceId other than -1, it sends the passcode to the device-replacement call instead of
     * plain verification.
     */
    private var replaceDevice = false

    /**
     * Taken from the "phoneNumber" extra and used only to build the demo login request. It stays
     * null when the extra is absent.
     */
    private var phoneNumber: String? = null

    /**
     * Handle of the device-replacement call, stored in onStart and disposed in onComplete or
     * onError.
     */
    private var replaceDisposable: Disposable? = null

    private var loginDisposable: Disposable? = null


    /**
     * Besides its own callbacks, submitPasscode checks this handle to refuse a new submit while it
     * is not yet disposed. onPause and cancelPasscodeVerify dispose it.
     */
    private var verifyDisposable: Disposable? = null

    /**
     * Stays 0 unless the replaceDevice extra is read. In that case it becomes -1 when there is no
     * "device_id" extra, which makes submitPasscode fall back to plain verification.
     */
    private var deviceId = 0

    /**
     * The "message" string of the latest server response, shown as a toast when its status is
     * false.
     */
    private var message = ""


    /**
     * Each field holds one character. otpFields orders them digit1 to digit9 as indices 0 to 8.
     */
    private lateinit var digit1: OTPEditText
    private lateinit var digit2: OTPEditText
    private lateinit var digit3: OTPEditText
    private lateinit var digit4: OTPEditText
    private lateinit var digit5: OTPEditText
    private lateinit var digit6: OTPEditText
    private lateinit var digit7: OTPEditText
    private lateinit var digit8: OTPEditText
    private lateinit var digit9: OTPEditText

    // Group so listeners and verification can iterate over all 9 OTP fields.
    internal lateinit var otpFields: Array<OTPEditText>

    /**
     * Anchor view for the no-internet and code-not-scanned snackbars.
     */
    private lateinit var mainContainer: LinearLayout

    private lateinit var scanButton: Button

    private lateinit var verifyButton: ImageButton

    private lateinit var userPrefs: UserPreferences

    /**
     * Passed as the "startService" extra when the demo login opens HomeActivity.
     */
    private val startService = true

    /**
     * Current loading snackbar. showLoading replaces it and hideLoading dismisses it.
     */
    private var snackbar: Snackbar? = null

    private lateinit var tryDemoAccountView: TextView

    private lateinit var noPasscodeView: TextView

    private lateinit var skipInstallationView: TextView

    /**
     * Default shared preferences, where the demo-user flag and the support number are stored.
     */
    private lateinit var defaultPrefs: SharedPreferences

    /**
     * Written by the onResponse of both the replacement call and the verification call, and read
     * in their onComplete.
     */
    private var success = false

    /**
     * Filled from data.make only on a successful verification, then forwarded as the "make" extra.
     */
    private var make = ""

    private var model = ""

    /**
     * The last submitted passcode, forwarded as the "passcode" extra after a successful
     * verification.
     */
    private var passcode = ""

    /**
     * Set from the "status" of the demo login response. onComplete checks this field, not the
     * stored preference, before navigating.
     */
    var isDemoUser = false

    private var dob: String? = null

    @JvmField var userId = 0  // a field: android-all's Context has a hidden getUserId() that a getter would clash with

    /**
     * Parsed from data.tractors during the demo login. It remains null until a demo response with
     * status true arrives.
     */
    private var tractors: Array<RentalTractor>? = null

    private var userName: String? = null

    /**
     * Read from data.phone and, within this class, only logged.
     */
    private var phone: Long = 0

    /**
     * Must run after setContentView. Any lateinit view touched before this throws
     * UninitializedPropertyAccessException.
     */
    private fun bindViews() {
        digit1 = findViewById(R.id.digit_1)
        digit2 = findViewById(R.id.digit_2)
        digit3 = findViewById(R.id.digit_3)
        digit4 = findViewById(R.id.digit_4)
        digit5 = findViewById(R.id.digit_5)
        digit6 = findViewById(R.id.digit_6)
        digit7 = findViewById(R.id.digit_7)
        digit8 = findViewById(R.id.digit_8)
        digit9 = findViewById(R.id.digit_9)
        mainContainer = findViewById(R.id.passcode_verification_main_container)
        tryDemoAccountView = findViewById(R.id.try_demo_account)
        noPasscodeView = findViewById(R.id.tv_no_passcode)
        skipInstallationView = findViewById(R.id.tv_skip_installation)
        scanButton = findViewById(R.id.btn_scan_qr_code)
        IntentIntegrator(this)
        verifyButton = findViewById(R.id.img_btn_verify_passcode)
    }

    /**
     * Used only by the verification call's onError. An ANError shows the network_error text
     * followed by the response body; any other error shows a generic text with its localized
     * message.
     */
    private fun showError(error: Throwable) {
        when (error) {
            is ANError -> Toast.makeText(
                applicationContext,
                getString(R.string.network_error) + error.errorBody,
                Toast.LENGTH_SHORT
            ).show()
            else -> Toast.makeText(
                applicationContext,
                "Some server error occurred - " + error.localizedMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Posts a login request built from the fixed demo code and phoneNumber. onResponse keeps the
     * profile fields in this activity's fields; onComplete persists them and opens HomeActivity.
     */
    private fun verifyDemoUser() {
        // A one-element array, so the observer can write the number in onResponse and read it in
        // onComplete. A value of 0 means no number was received, and saving is skipped.
        val supportNumber = longArrayOf(0)
        val demoCode = "6145"
        val jsonObject = UtilityFunctions.buildLoginRequest(demoCode, phoneNumber, true)
        ApiService.sendAuthVerify(object : ApiObserver {

            override fun onStart(disposable: Disposable) {
                loginDisposable = disposable
                showLoading(getString(R.string.logging_in_progress))
            }

            override fun onResponse(t: Any) {
                val jsonObject = t as JSONObject
                Timber.d("%s is the object from backend", jsonObject)
                val parser = Gson()
                try {
                    // The response status also serves as the demo-user flag, so the profile fields
                    // are read only when it is true.
                    isDemoUser = jsonObject.getBoolean("status")
                    message = jsonObject.getString("message")
                    val dataObj = jsonObject.getJSONObject("data")
                    val jsonArray = dataObj.optJSONArray("tractors")
                    if (isDemoUser) {
                        // The flag is stored before any parsing, so it stays set even if
                        // getInt("id") below throws.
                        defaultPrefs.edit { putBoolean("com.caltalio.traclytics.DEMO_USER", true) }
                        tractors = parser.fromJson(
                            jsonArray.toString(), Array<RentalTractor>::class.java
                        )
                        Timber.d(
                            " List size for tractors %s",
                            tractors?.size
                        )
                        dob = dataObj.optString("dob")
                        Timber.d("Dob recieved is %s", dob)
                        // getInt throws JSONException when "id" is missing. The catch then leaves
                        // phone, name and support number unread.
                        userId = dataObj.getInt("id")
                        Timber.d("USER ID recieved is %s", userId)
                        phone = dataObj.optLong("phone")
                        Timber.d("Phone number %s", phone)
                        userName =
                            dataObj.optString("name")
                        Timber.d("User name recieved is %s", userName)
                        supportNumber[0] =
                            dataObj.optLong("support_no")
                    }
                } catch (e: JSONException) {
                    Timber.e(e, "JSON Exception message %s", e.message)
                    e.printStackTrace()
                }
            }

            /**
             * On complete, if the tractors array list is not empty and if the demo user is logging in,
             * takes the demo user to the assign tractor (Home Activity for the user)
             */
            override fun onComplete() {
                // The local isDemoUser read from preferences below is only logged; the branch uses
                // the field.
                hideLoading()
                loginDisposable!!.dispose()
                val isDemoUser =
                    defaultPrefs.getBoolean("com.caltalio.traclytics.DEMO_USER", false)
                Timber.d("Boolean value for demo user Passcode %s", isDemoUser.toString())
                // Navigation happens only when parsed tractors are non-empty and the response
                // status was true. Otherwise nothing is launched and the screen stays.
                if (tractors != null && tractors!!.isNotEmpty() && this@PasscodeVerificationActivity.isDemoUser) {
                    LoginActivity.saveUserIndex(userPrefs)
                    val tractorList = tractors!!
                    // When encryptTractors returns false, "use_encryption" is stored as false. The
                    // same list is serialized in either case.
                    if (UtilityFunctions.encryptTractors(
                            tractorList,
                            applicationContext
                        )
                    ) {
                        tractors = tractorList
                    } else {
                        Timber.e("Encryption Failed")
                        userPrefs.putBoolean("use_encryption", false)
                    }
                    // serializeNulls writes null fields as explicit JSON nulls in the stored
                    // "tractor_arr" string.
                    val tractorsJson =
                        GsonBuilder().serializeNulls().create().toJson(tractors)
                    userPrefs.putString("tractor_arr", tractorsJson)
                    userPrefs.putInt("curr_usr_id", userId)
                    // optString returns "" rather than null for a missing name, so the !! holds
                    // once onResponse has run this branch.
                    userPrefs.putString("user_name", userName!!)
                    // Reformats the date, for example "1990-04-05" becomes "April 05, 1990" in an
                    // English locale.
                    userPrefs.putString(
                        "bod_user",
                        TimeUtils2.convertDateFormat(
                            dob, "yyyy-MM-dd", "MMMM dd, yyyy"
                        )
                    )

                    if (supportNumber[0] != 0L) {
                        val prefs =
                            PreferenceManager.getDefaultSharedPreferences(
                                applicationContext
                            )
                        val number = supportNumber[0].toString()
                        prefs.edit { putString("support_number", number) }
                    }
                    // The Constants lookups below use !! and index 0. They throw unless
                    // selectedTractorList and both maps hold entries by this point.
                    LoginActivity.saveTractorData(userPrefs)
                    // The token arrives asynchronously. For each selected tractor, it is then
                    // registered once with that tractor's mapped value.
                    FirebaseMessaging.getInstance().token
                        .addOnSuccessListener { token ->
                            for (i in Constants.selectedTractorList!!) {
                                Timber.d(
                                    "Sending registration token to server %s",
                                    token
                                )
                                UtilityFunctions.sendRegistrationToken(
                                    token, Constants.mapTractorIdToTractorName!![i]!!, applicationContext
                                )
                            }
                        }
                    Timber.d(
                        "User Id stored in Shared prefs %s  and first tractor %s",
                        userPrefs.getInt(
                            "curr_usr_id", -1
                        ), Constants.tractorInfoMap!![Constants.selectedTractorList!![0]]
                    )
                    // The selected tractor becomes the mapped value of the first selected entry.
                    Constants.selectedTractorId =
                        Constants.mapTractorIdToTractorName!![Constants.selectedTractorList!![0]]!!
                    userPrefs.getInt("curr_usr_id", -1)
                    UtilityFunctions.onUserLoggedIn(applicationContext)
                    Objects.toString(Constants.mapTractorIdToTractorName!![Constants.selectedTractorList!![0]])
                    // currentUserId is set just before launch so HomeActivity starts with the demo
                    // user's id.
                    val intent = Intent(
                        applicationContext, HomeActivity::class.java
                    )
                    intent.putExtra("startService", startService)
                    Constants.currentUserId = userId
                    UtilityFunctions.launchActivity(intent, applicationContext)
                }
                // Logged on every completion, including the one that navigated.
                Timber.d("TAKE USER to ADD A TRACTOR - nO condition mAtched")
            }

            // A failed demo login only hides loading and shows an error snackbar, and the user
            // stays on this screen.
            override fun onError(e: Throwable) {
                hideLoading()
                loginDisposable!!.dispose()
                UtilityFunctions.showErrorSnackbar(
                    e,
                    findViewById(android.R.id.content)
                )
            }
        }, jsonObject, this)
    }

    /**
     * Locks orientation and uses ScanActivity as the camera screen. The result arrives in
     * scanLauncher.
     */
    private fun launchScanner() {
        val scanOptions = ScanOptions()
        scanOptions.addExtra(
            "PROMPT_MESSAGE", "Place QR Code in the rectangle"
        )
        scanOptions.setOrientationLocked(true)
        scanOptions.setCaptureActivity(ScanActivity::class.java)
        scanLauncher.launch(scanOptions)
    }

    /**
     * The request carries the passcode and device_id. A true status sets user mode (true, 2) and
     * opens ReplaceSuccessActivity; a false status shows the server message.
     */
    private fun submitDeviceReplacement(jsonObject: JSONObject) {
        ApiService.postReplaceDevice(object : ApiObserver {

            override fun onStart(disposable: Disposable) {
                showLoading("Verifying Passcode...")
                replaceDisposable = disposable
            }

            override fun onResponse(t: Any) {
                val jsonObject = t as JSONObject
                try {
                    success = jsonObject.getBoolean("status")
                    message = jsonObject.getString("message")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // The handle is disposed before the success check, and the loading snackbar is hidden
            // after the branch.
            override fun onComplete() {
                replaceDisposable!!.dispose()
                if (success) {
                    SettingsActivity.setUserMode(
                        userPrefs, applicationContext, true, 2
                    )
                    val intent = Intent(
                        this@PasscodeVerificationActivity, ReplaceSuccessActivity::class.java
                    )
                    UtilityFunctions.launchActivity(intent, applicationContext)
                } else {
                    Toast.makeText(applicationContext, message, Toast.LENGTH_LONG)
                        .show()
                }
                hideLoading()
            }


            override fun onError(e: Throwable) {
                hideLoading()
                replaceDisposable!!.dispose()
                UtilityFunctions.showErrorSnackbar(
                    e,
                    findViewById(android.R.id.content)
                )
            }
        }, jsonObject, getActivityContext())
    }

    /**
     * The request carries only the passcode. The response decides between the next screen and a
     * toast with the server's message.
     */
    private fun verifyPasscodeOnServer(jsonObject: JSONObject) {
        ApiService.verifyPasscode(object : ApiObserver {


            override fun onStart(disposable: Disposable) {
                showLoading("Verifying Passcode...")
                verifyDisposable = disposable
            }

            override fun onResponse(t: Any) {
                val jsonObject = t as JSONObject
                try {
                    success = jsonObject.getBoolean("status")
                    message = jsonObject.getString("message")
                    // getJSONObject throws when "data" is missing. success then stays true while
                    // make and model keep their earlier values, "" on first use.
                    if (success) {
                        make =
                            jsonObject.getJSONObject("data").getString("make")
                        model =
                            jsonObject.getJSONObject("data").getString("model")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }


            override fun onComplete() {
                hideLoading()
                verifyDisposable!!.dispose()
                if (success) {
                    Timber.d("Passcode VERIFIED OK. Response from server %s", message)
                    Toast.makeText(
                        applicationContext, getString(R.string.passcode_ok), Toast.LENGTH_SHORT
                    ).show()
                    var intent: Intent?
                    val sharedPreferences = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS",
                        MODE_PRIVATE)
                    // Stored tractors and none of the three flags lead to RentalHomeActivity;
                    // anything else leads to AddTractorActivity. For example, forceAdd true with
                    // stored tractors still leads to AddTractorActivity.
                    if (sharedPreferences.getString(
                            "tractor_arr", ""
                        ) != "" && !forceAdd && !onlyAccounting && !isFromRegistration
                    ) {
                        intent = Intent(
                            this@PasscodeVerificationActivity, RentalHomeActivity::class.java
                        )
                        Timber.i("Tractors were present and passcode verified")
                    } else {
                        intent =
                            Intent(this@PasscodeVerificationActivity, AddTractorActivity::class.java)
                        Timber.i("NO tractors and passcode verified")
                    }
                    val krishe_bundle = Bundle()
                    krishe_bundle.putString(
                        "index_user", Constants.pendingMessage
                    )
                    krishe_bundle.putString("krishe_kit_make", make)
                    krishe_bundle.putString("krishe_kit_model", model)
                    // The next screen receives the mode flags and the kit details through these
                    // extras.
                    intent.putExtra("isFromRegistration", isFromRegistration)
                    intent.putExtra("passcode", passcode)
                    intent.putExtra("force_add", forceAdd)
                    intent.putExtra("make", make)
                    intent.putExtra("model", model)
                    UtilityFunctions.launchActivity(intent, applicationContext)
                } else {
                    Toast.makeText(
                        applicationContext, message, Toast.LENGTH_LONG
                    ).show()
                }
            }


            // Unlike the other two calls, errors here go through showError as a toast rather than
            // a snackbar.
            override fun onError(e: Throwable) {
                hideLoading()
                verifyDisposable!!.dispose()
                showError(e)
            }
        }, jsonObject, getActivityContext())
    }


    /**
     * Requires otpFields to be built already. Each field gets a PasscodeTextWatcher for focus
     * movement and a key listener for delete and overflow typing.
     */
    private fun setupListeners() {
        for ((index, digit) in otpFields.withIndex()) {
            digit.addTextChangedListener(PasscodeTextWatcher(digit, index, this))

            // Only ACTION_DOWN is handled. Returning false lets the default handling type or
            // delete the character as usual.
            digit.setOnKeyListener { _: View, keyCode: Int, event: KeyEvent ->
                if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
                when (keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        // On DEL: if current field is empty, move focus to previous digit and clear it.
                        if (index > 0 && otpFields[index].text.toString().isEmpty()) {
                            otpFields[index - 1].setText("")
                            otpFields[index - 1].requestFocus()
                            // Consuming the key stops the same DEL from also acting on the newly
                            // focused field.
                            return@setOnKeyListener true
                        }
                    }
                    else -> {
                        // On a digit key while this field is already filled, put the digit into the next field.
                        if (index < 8 && keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                            // KEYCODE_0 has the value 7, so subtracting 7 maps KEYCODE_0 to
                            // KEYCODE_9 onto "0" to "9"; KEYCODE_5 (12), for example, gives "5".
                            // Setting the next field's text fires its watcher, which then moves
                            // focus one field further.
                            if (digit.text.toString().length == 1) {
                                otpFields[index + 1].requestFocus()
                                otpFields[index + 1].setText((keyCode - 7).toString())
                                return@setOnKeyListener true
                            }
                        }
                    }
                }
                false
            }
        }

        // Marks accounting-only mode, stores the pending user and registers the messaging token
        // with tractor id 0. It opens AccDashboardActivity without waiting for the token.
        skipInstallationView.setOnClickListener {
            val intent =
                Intent(applicationContext, AccDashboardActivity::class.java)
            Timber.d(
                "Current user is %s", Constants.pendingMessage
            )
            userPrefs.putBoolean("IS_ONLY_ACCOUNTING", true)
            userPrefs.putString(
                "index_user", Constants.pendingMessage
            )
            userPrefs.putBoolean(
                "ACCOUNTING_ENABLED_BYDEFAULT", true
            )
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token ->
                    Timber.d(
                        "Sending registration token to server %s", token
                    )
                    UtilityFunctions.sendRegistrationToken(
                        token, 0, applicationContext
                    )
                }
            UtilityFunctions.launchActivity(intent, applicationContext)
        }

        // The demo, no-passcode and skip options appear only when none of the four mode flags is
        // set. Any set flag hides all three views.
        if (!forceAdd && !replaceDevice && !onlyAccounting && !isFromRegistration) {
            tryDemoAccountView.setOnClickListener {
                // The user mode is set to (true, 0) before the demo login starts.
                SettingsActivity.setUserMode(userPrefs, applicationContext, true, 0)
                verifyDemoUser()
            }
        } else {
            tryDemoAccountView.visibility = View.GONE
            noPasscodeView.visibility = View.GONE
            skipInstallationView.visibility = View.GONE
        }
        scanButton.setOnClickListener { launchScanner() }
        verifyButton.setOnClickListener { submitEnteredPasscode() }
    }

    /**
     * Any existing snackbar is hidden first, so only one loading snackbar shows at a time.
     */
    private fun showLoading(message: String) {
        hideLoading()
        snackbar =
            UiUtils.createLoadingSnackbar(findViewById(android.R.id.content), this, message)
        snackbar!!.show()
    }

    /**
     * Only dismisses the snackbar. The reference is kept, and dismissing happens only while it is
     * shown.
     */
    private fun hideLoading() {
        if (snackbar != null) {
            if (snackbar!!.isShown) {
                snackbar!!.dismiss()
            }
        }
    }

    /**
     * Cancels a pending verification and then leaves the screen by a route that depends on the
     * mode flags.
     */
    fun cancelPasscodeVerify(view: View?) {
        if (verifyDisposable != null) {
            // isDisposed reports whether the call is already disposed, so a finished call is not disposed
            // twice.
            if (!verifyDisposable!!.isDisposed) {
                verifyDisposable!!.dispose()
            }
        }
        val sharedPreferences = getSharedPreferences(
            "com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE
        )
        // With no flags set, an empty stored tractor list leads to LoginSignupActivity and a
        // non-empty one to SettingsActivity. With any flag set, it goes back.
        val s = sharedPreferences.getString("tractor_arr", "")
        if (!onlyAccounting && !isFromRegistration && !forceAdd) {
            if (s == "") {
                val i = Intent(
                    this@PasscodeVerificationActivity, LoginSignupActivity::class.java
                )
                UtilityFunctions.launchActivity(i, applicationContext)
                Timber.i("NO tractors and did not verify passcode ")
            } else {
                val intent = Intent(
                    this@PasscodeVerificationActivity, SettingsActivity::class.java
                )
                UtilityFunctions.launchActivity(intent, applicationContext)
                Timber.i("Tractors were present and did not verify passcode")
            }
        } else {
            onBackPressed()
        }
        Timber.d("List of Tractors %s", Constants.selectedTractorList)
        Timber.d(
            "Selected User %s", Constants.pendingMessage
        )
        Timber.d("Selected RentalTractor %s", Constants.selectedTractorId)
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as registerForActivityResult requires.
     */
    private val scanLauncher = registerForActivityResult(
        ScanContract()
    ) { result: ScanIntentResult ->

        if (result.contents == null) {
            // Null contents means the scan ended without a code. Only a missing camera permission
            // shows the rationale dialog; any other cancel is silent.
            val originalIntent = result.originalIntent
            if (originalIntent != null && originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                val dialog =
                    RationaleDialog(
                        this, getString(R.string.permission_denied)
                    )
                dialog.show()
            }
        } else {
            // A scanned code goes to the passcode check in onActivityResult, which reads the
            // scanner's answer under the scanner's own request code.
            onActivityResult(IntentIntegrator.REQUEST_CODE, RESULT_OK, result.originalIntent)
        }
    }

    /**
     * Verifies the passcode entered by the user. And takes them to the next.
     */
    fun submitPasscode(validPasscode: String) {
        // Stored before the network check, so it is kept even when there is no connection.
        this.passcode = validPasscode
        // If there is an internet connection, make network call to check passcode
        if (UtilityFunctions.isNetworkAvailable(applicationContext)) {

            val jsonObject = JSONObject()
            try {
                jsonObject.put(
                    "passcode", validPasscode
                )
                // A verification handle that is not yet disposed means a call is still running, so
                // this submit is dropped with a toast.
                if (verifyDisposable != null) {
                    if (!verifyDisposable!!.isDisposed) {
                        Toast.makeText(
                            this,
                            R.string.network_call_in_progress_wait,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                // The replacement path needs both the flag and a real device id; a deviceId of -1
                // falls through to plain verification.
                if (replaceDevice && deviceId != -1) {
                    jsonObject.put("device_id", deviceId)
                    submitDeviceReplacement(jsonObject)
                } else {
                    verifyPasscodeOnServer(jsonObject)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else {
            UiUtils.showSnackbar(
                mainContainer, getString(R.string.no_internet_snackbar), true
            )
        }
    }


    /**
     * Joins the nine fields into one string and submits it only when its length is 9.
     */
    private fun submitEnteredPasscode() {
        val sb = StringBuilder()
        // Build the full 9-character passcode from the OTP input boxes.
        if (digit1.text.toString().isNotEmpty()) {
            // When the first field is empty nothing is appended. The result is then "", which
            // fails the length check.
            otpFields.forEach { sb.append(it.text.toString()) }
        }
        // trim drops any characters up to the space character at both ends. For example, nine
        // filled fields "123456789" submit as they are.
        val passcode = sb.toString().trim { it <= ' ' }
        if (passcode.length == 9) {
            submitPasscode(passcode)
        } else {
            Toast.makeText(applicationContext, getString(R.string.invalid_passcode), Toast.LENGTH_SHORT)
                .show()
        }

    }

    /**
     * On returning from the scanner:
     * - Gets the scanned data
     * - Keeps the part before the first "-" in the data
     * - Verify passcode
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseActivityResult returns null for other request codes, so only scanner results go
        // further.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

        if (result != null) {
            if (result.contents == null) {
                UiUtils.showSnackbar(
                    mainContainer,
                    getString(R.string.message_code_not_scanned),
                    false
                )
            } else {
                val scannedData = result.contents
                // Keeps the text before the first "-". For example, "123456789-A1" gives
                // "123456789", and a code without "-" is kept whole.
                val split = scannedData.split("-")
                val passcode = split[0]
                Timber.d("Passcode read from scanned data")
                if (passcode.length == 9) {
                    submitPasscode(passcode)
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.invalid_passcode),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Order matters: layout first, then views, preferences and flags, then otpFields, then the
     * listeners that depend on all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passcode_verification)
        bindViews()
        userPrefs = UserPreferences.getInstance(this)
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        if (intent != null) {
            if (intent.hasExtra("phoneNumber")) {
                phoneNumber = intent.getStringExtra("phoneNumber")
            }

            // Only the first extra present among forceAdd, onlyAccounting and replaceDevice is
            // read, so at most one of those flags is set.
            if (intent.hasExtra("forceAdd")) {
                forceAdd = intent.getBooleanExtra("forceAdd", false)
            } else if (intent.hasExtra("onlyAccounting")) {
                onlyAccounting = intent.getBooleanExtra("onlyAccounting", false)
            } else if (intent.hasExtra("replaceDevice")) {
                replaceDevice = intent.getBooleanExtra("replaceDevice", false)
                deviceId = intent.getIntExtra("device_id", -1)
            }

            if (intent.hasExtra("isFromRegistration")) {
                isFromRegistration = intent.getBooleanExtra("isFromRegistration", false)
            }
        }
        // Build the iterable list of OTP fields for use in listeners and verification.
        otpFields = arrayOf(digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9)
        // Runs after the flags are read, because they decide which optional views stay visible and
        // get click handlers.
        setupListeners()

        UtilityFunctions.setStatusBarColor(
            this,
            R.color.color_md_grey_300
        )
    }

    /**
     * Disposes a pending verification when the screen pauses. The demo and replacement call
     * handles are not touched here.
     */
    override fun onPause() {
        if (verifyDisposable != null) {
            if (!verifyDisposable!!.isDisposed) {
                verifyDisposable!!.dispose()
            }
        }
        super.onPause()

    }
}
