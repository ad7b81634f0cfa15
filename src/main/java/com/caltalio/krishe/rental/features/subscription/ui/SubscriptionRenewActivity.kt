/*
 * Shows one tractor's subscription details and lets the user renew it with a 12-character coupon
 * or open a plans dialog. onCreate reads the tractor name from the launching intent, binds the
 * views, and calls loadTractor, which resolves the name to a device id and tractor record and
 * fills the fields that later calls depend on. loadTractor also builds the coupon watcher, which
 * onResume attaches and onPause removes. A renew tap validates the coupon, builds a JSON payload
 * and calls ApiService.addSubscription. The observer shows a loading snackbar, collects the
 * response in onNext, and in onComplete either rewrites the cached tractor list and opens the
 * success screen or opens the failure screen with the server message.
 */
package com.caltalio.krishe.rental.features.subscription.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import io.reactivex.rxjava3.disposables.Disposable

import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.krishe.rentalpartner.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Objects

import app.correction.RechargeDialogFragment

import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.UserPreferences

import org.json.JSONException
import org.json.JSONObject

import app.ui.BindingAdapters

import api.ApiObserver

import json.JsonParser

import errors.ApiException

class SubscriptionRenewActivity : SubscriptionRenewHiltActivity() {
    /**
     * Read from the TRACTOR_NAME extra; it is the key for the device-id lookup and is passed on to
     * the success screen and the plans dialog.
     */
    private var tractorName: String? = ""

    private var tractorNameView: AppCompatTextView? = null
    private var tractorModelView: AppCompatTextView? = null
    private var renewButton: AppCompatButton? = null
    private var contactSupportButton: AppCompatButton? = null
    private var viewAllPlansButton: AppCompatButton? = null
    private var helpButton: MaterialButton? = null

    private var couponCodeInput: TextInputEditText? = null
    private var tractorImageView: ImageView? = null

    /**
     * -1 means no device id was resolved; validateCoupon and buildSubscriptionPayload both refuse
     * to proceed on this value.
     */
    private var tractorDeviceId: Int = -1
    private var tractorMake: String? = null
    private var tractorModel: String? = null
    private var tractorImageUrl: String? = null
    private var tractorId: Long? = null
    private var renewDialog: RechargeDialogFragment? = null
    /**
     * Due date text in "yyyy-MM-dd" form, taken from the tractor record; isSubscriptionExpired
     * parses it and openRenewDialog passes it on, and it stays null when no tractor was found.
     */
    private var subscriptionDueDate: String? = null
    private var subscriptionFlag: Int = 0
    /**
     * Created in loadTractor so it exists before onResume adds it to the coupon field; onPause
     * removes it, so repeated resumes do not stack duplicate watchers.
     */
    private var couponWatcher: TextWatcher? = null
    /**
     * Holds the running renewal request so onPause, onError and onComplete can dispose it.
     */
    private var disposable: Disposable? = null
    private var loadingSnackbar: Snackbar? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_renew)
        val toolbar = findViewById<MaterialToolbar>(R.id.custom_toolbar)
        toolbar.setNavigationOnClickListener { v: View? ->
            onBackClick(v)
        }
        setupActionBar()
        if (null != intent) {
            tractorName = intent.getStringExtra(TRACTOR_NAME)
            tractorImageUrl = intent.getStringExtra(IMAGE_URL)
        }
        // A missing extra gives null, which is not equal to "", so views are still bound and
        // loading is tried; only an explicit empty name shows the error toast and closes the screen.
        if (tractorName != "") {
            bindViews()
            loadTractor(tractorName)
        } else {
            Toast.makeText(
                this,
                getString(R.string.err_unable_to_fetch_tractors),
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the click handlers are set again and the expiry check is
        // evaluated afresh each time.
        bindListeners()
    }

    override fun onPause() {
        super.onPause()
        couponCodeInput!!.removeTextChangedListener(couponWatcher)
        // Disposing an in-flight renewal on pause means none of its callbacks run afterwards, so
        // the loading snackbar is hidden and the renew button re-enabled here instead.
        if (null != disposable && !disposable!!.isDisposed) {
            hideLoading()
            renewButton!!.isEnabled = true
            disposable!!.dispose()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupActionBar() {
        if (null != getSupportActionBar()) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Bind views to member fields
     * so that they can be accessed easily
     */
    private fun bindViews() {
        tractorNameView = findViewById(R.id.tractor_name)
        tractorModelView = findViewById(R.id.tractor_model)
        renewButton = findViewById(R.id.btn_renew_subscription)
        couponCodeInput = findViewById(R.id.et_coupon_code)
        tractorImageView = findViewById(R.id.tractor_image)
        contactSupportButton = findViewById(R.id.btn_contact_support)
        helpButton = findViewById(R.id.btn_help)
        viewAllPlansButton = findViewById(R.id.btn_view_all_plans)
    }

    /**
     * Attach event handlers to the needed views
     */
    private fun bindListeners() {
        couponCodeInput!!.addTextChangedListener(couponWatcher)
        contactSupportButton!!.setOnClickListener { v: View? -> callSupport(v) }
        helpButton!!.setOnClickListener { v: View? ->
            callSubscriptionSupport(
                v
            )
        }
        renewButton!!.setOnClickListener { v: View? ->
            renewSubscription(
                v
            )
        }
        // The plans button is hidden once the subscription counts as expired; the click listener
        // below is still attached to it.
        if (isSubscriptionExpired) {
            viewAllPlansButton?.gone()
        }
        viewAllPlansButton?.setOnClickListener { v: View? ->
            openRenewDialog(
                v
            )
        }
    }

    /**
     * True only when the due date plus three months lies before now; a due date on day D of some
     * month counts as expired from day D three months later. A null or unparsable date gives
     * false.
     */
    val isSubscriptionExpired: Boolean
        get() {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            // no due date known, so it cannot be expired
            if (subscriptionDueDate == null) {
                return false
            }
            var currentDate: Date? = null
            try {
                currentDate = Calendar.getInstance().time
                val dueDate = dateFormat.parse(
                    subscriptionDueDate
                )
                val calendar = Calendar.getInstance()
                calendar.time = dueDate
                calendar.add(Calendar.MONTH, 3)
                return calendar.time.before(currentDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return false
        }

    /**
     * Load tractor information for
     * the given tractor name
     */
    private fun loadTractor(tractorName: String?) {

        // get the device id mapped to the tractor name
        if (null != AppConstants.pendingSyncCounts) {
            // If the name is absent or the record lookup returns null, every tractor field keeps
            // its default, so a renew tap reports the tractor as not found and the plans dialog
            // refuses to open.
            if (AppConstants.pendingSyncCounts!!.containsKey(tractorName)) {
                // The map value is cast with as Int, so a value of any other type throws
                // ClassCastException here.
                val deviceId =
                    AppConstants.pendingSyncCounts!![tractorName] as Int

                // load tractor using the device id
                val tractor = UtilityFunctions.findTractorByDevicePk(deviceId, this)
                if (null != tractor) {
                    tractorNameView!!.text = tractorName
                    // Shows make and model in parentheses; for example, make "A" and model "B"
                    // give "(A B)".
                    tractorModelView!!.text = "(" + tractor.make + " " + tractor.model + ")"
                    tractorDeviceId = deviceId
                    tractorModel = tractor.model
                    tractorMake = tractor.make
                    // tractorId may stay null here; openRenewDialog then shows the tractor-not-found
                    // message instead of the plans dialog.
                    tractorId = tractor.simha_tractor?.id?.toLong()
                    subscriptionDueDate = tractor.simha_tractor?.subscription_due_date
                    // A missing tractor record or flag leaves 0; the value is passed unchanged to
                    // RechargeDialogFragment.
                    subscriptionFlag = tractor.simha_tractor?.subscriptionFlag ?: 0
                    BindingAdapters.bindTractorImage(
                        tractorImageView!!,
                        tractor.make,
                        tractor.make,
                        tractor.simha_tractor?.tractor_img_url
                    )
                }
            }
        }
        // Built whether or not the tractor was found, so onResume and onPause always have a
        // watcher to add and remove.
        couponWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the field's full, untrimmed text rather than s, and hides the keyboard
                // when it reaches exactly 12 characters; validateCoupon, by contrast, counts
                // trimmed characters.
                val length = Objects.requireNonNull(couponCodeInput!!.text).toString().length
                if (length == 12) {
                    UiUtils.hideKeyboard(couponCodeInput!!)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
    }

    /**
     * Opens the dialer without placing the call, using the number stored under "support_number" in
     * default shared preferences and a built-in fallback when that key is unset.
     */
    private fun callSupport(view: View?) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.setData(
            Uri.parse(
                "tel:" + PreferenceManager.getDefaultSharedPreferences(
                    this
                )
                    .getString("support_number", "5550100199")
            )
        )
        startActivity(intent)
    }

    /**
     * Same as callSupport but reads the "subscription_support_number" preference key.
     */
    private fun callSubscriptionSupport(view: View?) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.setData(
            Uri.parse(
                "tel:" + PreferenceManager.getDefaultSharedPreferences(
                    this
                )
                    .getString("subscription_support_number", "5550100199")
            )
        )
        startActivity(intent)
    }

    /**
     * Returns null only when no device id was resolved; otherwise it returns an object with
     * device_id and the raw coupon text. A JSONException is printed and the partly filled object
     * is still returned.
     */
    private fun buildSubscriptionPayload(): JSONObject? {
        var payload: JSONObject? = null
        if (tractorDeviceId != -1) {
            payload = JSONObject()
            try {
                payload.put("device_id", tractorDeviceId)
                payload.put("coupon", Objects.requireNonNull(couponCodeInput!!.text).toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return payload
        }
        return payload
    }

    /**
     * Call the API and renew subscription details
     *
     * @param view View object for the primary click event fired
     */
    private fun renewSubscription(view: View?) {
        // Lets the anonymous observer use the activity as its context and start the result screens
        // from it.
        val activityReference = this
        if (validateCoupon()) {
            // validateCoupon has already rejected a device id of -1, so this is non-null whenever
            // it is reached.
            val subscriberPayload = buildSubscriptionPayload()
            if (null != subscriberPayload) {
                ApiService.addSubscription(object : ApiObserver {
                    // Single-element arrays let onNext store the response for onComplete to read.
                    // The local subscriptionDueDate shadows the activity's field, so a renewal
                    // does not update that field.
                    var status = booleanArrayOf(false)
                    var message = arrayOf("")
                    var subscriptionDueDate = arrayOf("")

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                        showLoading(getString(R.string.subscription_renew_call_in_progress))
                        // The button is disabled while the request runs so repeated taps cannot
                        // send duplicate renewals; onError, onComplete and onPause re-enable it.
                        renewButton!!.isEnabled = false
                    }

                    // Expects a JSONObject with "status" and "message", plus
                    // data.subscription_due_date when status is true. If a key is missing, the
                    // exception is printed and the values not yet read keep their defaults, so a
                    // missing "status" leads to the failure screen.
                    override fun onNext(result: Any) {
                        val jsonObject = result as JSONObject
                        try {
                            status[0] = jsonObject.getBoolean("status")
                            message[0] = jsonObject.getString("message")
                            if (status[0]) {
                                subscriptionDueDate[0] =
                                    jsonObject.getJSONObject("data")
                                        .getString("subscription_due_date")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // Disposes the request, re-enables the button, hides the snackbar and shows a
                    // toast; no result screen is opened.
                    override fun onError(error: Throwable) {
                        disposable!!.dispose()
                        renewButton!!.isEnabled = true
                        hideLoading()
                        showErrorMessage(error)
                    }

                    // status[0] chooses between the success and failure screens; this activity is
                    // not finished in either case, so it stays in the back stack.
                    override fun onComplete() {
                        var intent: Intent?
                        disposable!!.dispose()
                        hideLoading()
                        renewButton!!.isEnabled = true
                        if (status[0]) {
                            // update tractor array for the current subscription
                            val userPreferences =
                                UserPreferences.getInstance(
                                    activityReference
                                )
                            // Writes the new due date and flag 1 into the cached tractor list
                            // before the success screen opens.
                            updateTractorArray(userPreferences, subscriptionDueDate)

                            // open the success screen
                            intent =
                                Intent(
                                    activityReference,
                                    SubscriptionSuccessActivity::class.java
                                )
                            // These extra keys equal the ones SubscriptionSuccessActivity reads.
                            intent.putExtra(
                                SUBSCRIPTION_DUE_DATE,
                                subscriptionDueDate[0]
                            )
                            intent.putExtra(
                                TRACTOR_NAME,
                                tractorName
                            )
                            activityReference.startActivity(intent)
                        } else {
                            intent =
                                Intent(
                                    activityReference,
                                    SubscriptionFailureActivity::class.java
                                )
                            // message[0] is "" when the response had no readable message.
                            intent.putExtra(SERVER_FAILURE_MESSAGE, message[0])
                            activityReference.startActivity(intent)
                        }
                    }
                }, subscriberPayload, activityReference)
            }
        }
    }

    /**
     * An ApiException shows the network_error text with its code appended; any other error shows
     * its localized message after a fixed prefix.
     */
    private fun showErrorMessage(error: Throwable) {
        var errorMessage = ""
        if (error is ApiException) {
            errorMessage = getString(R.string.network_error) + error.code
            Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_SHORT).show()
        } else {
            errorMessage = "Some server error occurred - " + error.localizedMessage
            Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Validate coupon details
     */
    private fun validateCoupon(): Boolean {
        // Valid only when the trimmed text is exactly 12 characters; for example, "ABCD1234EFGH "
        // passes, while "ABCD1234" puts an error on the input field instead of showing a toast.
        return if (!TextUtils.isEmpty(couponCodeInput!!.text)
            && TextUtils.getTrimmedLength(couponCodeInput!!.text) == 12
        ) {

            //It is a valid coupon. Ensure that all the other required details are available
            if (tractorDeviceId == -1) {
                Toast.makeText(
                    this@SubscriptionRenewActivity,
                    getString(R.string.tractor_not_found_error),
                    Toast.LENGTH_LONG
                ).show()
                false
            } else {
                true
            }
        } else {
            couponCodeInput!!.error = getString(R.string.invalid_coupon_code)
            false
        }
    }

    /**
     * Requires the tractorId set by loadTractor. The dialog is created on the first tap and reused
     * afterwards, so later taps show it with the values captured at creation.
     */
    private fun openRenewDialog(view: View?) {
        if (null == tractorId) {
            Toast.makeText(this, getString(R.string.tractor_not_found_error), Toast.LENGTH_LONG).show()
            return
        }
        if (null == renewDialog) {
            renewDialog = RechargeDialogFragment.newInstance(
                    subscriptionDueDate,
                    subscriptionFlag,
                    tractorDeviceId.toLong(),
                    tractorModel,
                    tractorMake,
                    tractorName,
                    tractorId!!,
                    tractorImageUrl
                )
        }
        renewDialog?.show(
            supportFragmentManager,
            RechargeDialogFragment::class.java.name
        )
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    fun showLoading(message: String?) {
        // Dismisses any earlier snackbar first, so at most one progress snackbar is tracked.
        hideLoading()
        loadingSnackbar = UiUtils.makeProgressSnackbar(
            findViewById(android.R.id.content),
            this,
            message
        )
        loadingSnackbar!!.show()
    }

    fun hideLoading() {
        // Does nothing when no snackbar was created or when it is already gone.
        if (null != loadingSnackbar && loadingSnackbar!!.isShownOrQueued) {
            loadingSnackbar!!.dismiss()
        }
    }

    /**
     * Update tractor array in the shared preferences
     * for the current tractor
     *
     * @param userPreferences UserPreferences instance
     */
    private fun updateTractorArray(
        userPreferences: UserPreferences,
        subscriptionDueDate: Array<String>
    ) {
        // load the saved tractor array
        val jsonParser =
            JsonParser()
        // Reads the "tractor_arr" JSON array, gives the first entry whose simha_tractor.device_pk
        // equals tractorDeviceId flag 1 and the new due date, and saves the whole array back; when
        // no entry matches, nothing is written.
        val tractorsString =
            userPreferences.getString("tractor_arr", "")
        val tractors = jsonParser.fromJson(
            tractorsString, Array<RentalTractor>::class.java
        ) as Array<RentalTractor>
        val tractorsArray = ArrayList(
            listOf(*tractors)
        )

        // Iterate each tractor and update the record with the current tractor details
        for (aTractor in tractorsArray) {
            // Entries without simha_tractor are skipped, and the loop stops after the first match.
            if (aTractor.simha_tractor != null && aTractor.simha_tractor!!.device_pk == tractorDeviceId) {
                aTractor.simha_tractor?.subscriptionFlag = 1
                aTractor.simha_tractor?.subscription_due_date = subscriptionDueDate[0]

                // convert the array into string and update the data
                val modifiedArray = jsonParser.toJson(
                    tractorsArray.toTypedArray()
                )
                userPreferences.putString("tractor_arr", modifiedArray)
                break
            }
        }
        // Called whether or not a matching entry was found.
        LoginActivity.saveTractorData(userPreferences)
    }

    companion object {
        /**
         * TRACTOR_NAME and SUBSCRIPTION_DUE_DATE hold the same values as
         * SubscriptionSuccessActivity's own constants; SERVER_FAILURE_MESSAGE is the key used for
         * SubscriptionFailureActivity.
         */
        private const val TRACTOR_NAME = "tractor_name"
        private const val IMAGE_URL = "tractor_image_url"
        private const val SUBSCRIPTION_DUE_DATE = "subscription_due_date"
        private const val SERVER_FAILURE_MESSAGE = "server_failure_message"
    }
}
