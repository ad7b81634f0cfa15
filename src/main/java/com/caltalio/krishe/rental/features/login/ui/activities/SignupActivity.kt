/*
 * Collects a name, phone number, date of birth and privacy consent, checks them, and asks
 * LoginViewModel to register the number. The loginResult LiveData is observed from onCreate, and
 * its LOADING, ERROR and SUCCESS states control a progress snackbar and whether the consent
 * checkbox is enabled. On SUCCESS the entered values go to OtpVerificationActivity and to an
 * analytics event. The date of birth is set through onDateSet, from
 * DatePickerDialog.OnDateSetListener, which writes a yyyy-MM-dd string into the read-only-by-tap
 * field.
 */
package com.caltalio.krishe.rental.features.login.ui.activities

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.dialogs.DatePickerFragment

import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.login.ui.LoginViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.krishe.rentalpartner.R

import resource.Resource
import app.login.LoginResponse

import java.util.Calendar

import logging.Logger

/**
 * The signup activity for users to register in the application
 */

class SignupActivity : SignupActivityHiltBase(),
    DatePickerDialog.OnDateSetListener {

    /**
     * Set to true by the SUCCESS branch of onRegisterStateChanged just before
     * proceedAfterRegistration reads it to choose between opening the OTP screen and showing a
     * toast.
     */
    private var isNewCustomer = false
    /**
     * Holds the message from the latest SUCCESS result; it is shown as a toast when isNewCustomer
     * is false.
     */
    private var registrationMessage: String? = null
    lateinit var viewModel: LoginViewModel
    private lateinit var phoneNumberField: TextInputEditText
    private lateinit var nameField: TextInputEditText
    private lateinit var signupMainLayout: LinearLayout

    /**
     * Only one progress snackbar is tracked at a time, and it stays null until the first LOADING
     * state arrives.
     */
    private var loadingSnackbar : Snackbar? = null
    private lateinit var dobField: AutoCompleteTextView
    private var privacyPolicyView: TextView? = null
    private lateinit var privacyCheckBox: CheckBox

    /**
     * Dismisses the tracked snackbar only if it is visible, so calling this with no snackbar or
     * twice in a row does nothing.
     */
    private fun hideLoading(){
        loadingSnackbar?.let {
            if (it.isShown) {
                it.dismiss()
            }
        }
    }

    private fun showLoading(message: String?){
        // Dismissing the previous snackbar first stops repeated LOADING states from leaving
        // earlier snackbars on screen with no reference to them.
        hideLoading()
        val view = findViewById<View>(android.R.id.content)
        loadingSnackbar = UiUtils.makeProgressSnackbar(view,this, message)
        loadingSnackbar!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel  = ViewModelProvider(this).get(LoginViewModel::class.java)
        // The observer is attached before the views are looked up, which works because LiveData
        // delivers values only once the activity is started, after onCreate has set every lateinit
        // view.
        initObserver()

        title = ""
        supportActionBar?.run {
            setDisplayUseLogoEnabled(true)
            setDisplayShowHomeEnabled(true)
            setIcon(ContextCompat.getDrawable(this@SignupActivity, R.drawable.ic_krish_e_actionbar_logo))
        }
        // The layout must be inflated before the findViewById calls below, or they would return
        // null.
        setContentView(R.layout.activity_signup)
        nameField = findViewById(R.id.register_name)
        dobField = findViewById(R.id.register_dob)
        val tilDob: TextInputLayout = findViewById(R.id.til_dob)
        phoneNumberField =  findViewById(R.id.register_phone_num)
        signupMainLayout =  findViewById(R.id.signup_main_layout)
        privacyPolicyView =   findViewById(R.id.privacy_policy_tos)
        privacyCheckBox = findViewById(R.id.check_privacy)
        setupPhoneTextWatcher()
        setupDobClickListener()

        privacyPolicyView?.run {
            // LinkMovementMethod makes links inside the privacy policy text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

    }



    private fun setupDobClickListener() {
        dobField
            .setOnClickListener { v: View? -> showDobPicker(this, v) }
    }

    /**
     * DatePicker and Calendar both count months from zero, so month passes straight through:
     * picking 5 March 2001 gives month 2 and the text 2001-03-05. The time of day stays at the
     * current time, but only the date part is formatted.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val c = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month)
        c.set(Calendar.DAY_OF_MONTH, day)
        val date = c.timeInMillis
        val formattedDob = TimeUtils2.formatMillis(date, "yyyy-MM-dd", false)
        dobField.setText(formattedDob)
    }

    private fun setupPhoneTextWatcher() {
        phoneNumberField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This runs on every change, so the keyboard is hidden whenever the length reaches
                // exactly 10, including when a character is deleted from an 11-character entry.
                if (phoneNumberField.text.toString().length == 10) {
                    UiUtils.hideKeyboard(phoneNumberField)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Checks run in the order name, phone, date of birth, consent; the first failure shows one
     * message and returns. pendingMessage is stored before any check, so it is set even when
     * validation fails.
     */
    fun registerPhoneNumber(view: View?) {
        val phoneNumber = phoneNumberField.text.toString()
        val name = nameField.text.toString()
        val dobString = dobField.text.toString()
        AppConstants.pendingMessage = phoneNumber
        if (name.isEmpty()) {
            UiUtils.showMessage(signupMainLayout, getString(R.string.validation_empty_name), false)
            return
        } else if (!UtilityFunctions.isValidPhoneNumber(phoneNumber)) {
            UiUtils.showMessage(
                signupMainLayout,
                getString(R.string.invalid_phone_number),
                false
            )
            return
        } else if (dobString.isEmpty()) {
            UiUtils.showMessage(
                signupMainLayout,
                getString(R.string.validation_empty_birthday),
                false
            )
            return
        } else if (!privacyCheckBox.isChecked) {
            UiUtils.showMessage(signupMainLayout, getString(R.string.agree_privacy_policy_tos), false)
            return
        }


        // The network check runs only after every field passes, and the request is sent only when
        // a connection is reported.
        if (UtilityFunctions.isNetworkConnected(applicationContext)) {
            requestOtp(phoneNumber)
        } else {
            UiUtils.showMessage(
                signupMainLayout,
                getString(R.string.no_internet_snackbar),
                true
            )
        }
    }

    /**
     * Moves to the [LoginActivity] screen
     */
    fun moveToLoginScreen(view: View?) {
        val resendIntent = Intent(this, LoginActivity::class.java)
        UtilityFunctions.startClearedTask(resendIntent, applicationContext)
    }

    /**
     * The function to set up the livedata observers.
     */
    fun initObserver() {
        // The activity is the lifecycle owner, so updates stop when it is destroyed; each emission
        // goes to onRegisterStateChanged together with this activity.
        viewModel.loginResult
            .observe(
                this,
                { signupResource: Resource<LoginResponse?> ->
                    onRegisterStateChanged(
                        this@SignupActivity,
                        signupResource
                    )
                })
    }

    fun requestOtp(mobileNumber: String) {
        // the flag is true only when the application id contains "debug"
        viewModel.registerNumber(mobileNumber, "com.krishe.rentalpartner".contains("debug"))
    }

    /**
     * The function to proceed after user registration
     */
    fun proceedAfterRegistration() {
        // The fields are read again when the result arrives, so the values sent on are whatever
        // they hold at that moment. birthYear holds the full yyyy-MM-dd text.
        val phoneNumber = phoneNumberField.text.toString()
        val name = nameField.text.toString()
        val birthYear = dobField.text.toString()
        // Undoes the LOADING state: removes the progress snackbar and re-enables the consent
        // checkbox.
        hideLoading()
        privacyCheckBox.isEnabled = true
        if (isNewCustomer) {
            val formVerification = Intent(
                this,
                OtpVerificationActivity::class.java
            )
            formVerification.putExtra("phoneNumber", phoneNumber)
            formVerification.putExtra("name", name)
            formVerification.putExtra("dob", birthYear)
            formVerification.putExtra("new_customer", true)
            startActivity(formVerification)
            // The analytics bundle repeats the same four values and keys as the intent extras,
            // logged under app_registernewuser.
            val bundle = Bundle()
            bundle.putString("phoneNumber", phoneNumber)
            bundle.putString("name", name)
            bundle.putString("dob", birthYear)
            bundle.putBoolean("new_customer", true)
            AnalyticsLogger.logEventWithBundle(
                this,
                bundle,
                "app_registernewuser"
            )
        } else {
            Toast.makeText(
                applicationContext,
                registrationMessage,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {

        /**
         * The function sits in the companion, so it takes the activity as a parameter, yet it can
         * still reach the activity's private members because it is declared inside the class.
         */
        private fun onRegisterStateChanged(activity : SignupActivity, signupResource: Resource<LoginResponse?> ) {
            when(signupResource.status){
                Resource.ResourceStatus.ERROR -> {
                    activity.hideLoading()
                    activity.privacyCheckBox.isEnabled = true
                    activity.hideLoading()
                    // The server's message is shown to the user as it is and also passed to the
                    // logger.
                    UiUtils.showMessage(activity.signupMainLayout, signupResource.message, true)
                    Logger.error(
                        signupResource.message,
                        "Error occoured in making backend call. Message %s ",
                        signupResource.message
                    )
                }
                Resource.ResourceStatus.SUCCESS -> {
                    activity.isNewCustomer = true
                    activity.registrationMessage = signupResource.message
                    activity.proceedAfterRegistration()
                }
                Resource.ResourceStatus.LOADING -> {
                    val message = activity.getString(R.string.register_number_progress_msg)
                    activity.showLoading(message)
                    // The checkbox stays disabled while the request runs. The ERROR branch and
                    // proceedAfterRegistration enable it again.
                    activity.privacyCheckBox.isEnabled = false
                }
            }
        }


        private fun showDobPicker(activity: SignupActivity, view: View?) {
            // The fragment is shown with its class's simple name as the tag and is given the
            // activity, which implements the date-set listener.
            val newFragment: DialogFragment = DatePickerFragment(false, activity)
            newFragment.show(activity.supportFragmentManager, DatePickerFragment::class.java.simpleName)
        }

    }

}
