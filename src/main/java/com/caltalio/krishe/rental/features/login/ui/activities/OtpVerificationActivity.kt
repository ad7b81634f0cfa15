/*
 * Verifies a four-digit login OTP, then prepares the account before opening the next screen.
 * onCreate reads the phone number and optional new-customer details from the intent, wires the
 * digit fields and starts the resend countdown. verifyOtp and resendOtp send requests through
 * LoginViewModel, whose LiveData results come back to onVerifyOtpState and onResendOtpState. A
 * successful verification goes through handleResponse into completeLogin, which stores the login
 * in preferences and chooses user setup, tractor onboarding or dealer setup. The setup paths chain
 * Rx requests that save to the database on an io thread and navigate when the last one succeeds;
 * every subscription goes into disposables, which onDestroy clears.
 */
package com.caltalio.krishe.rental.features.login.ui.activities

import dagger.hilt.android.AndroidEntryPoint
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import com.caltalio.android.sdk.cointech.CointechSdk
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.customviews.OTPEditText
import com.caltalio.krishe.rental.features.dealer.data.remote.responses.DealerImplementResponse
import com.caltalio.krishe.rental.features.dealer.data.remote.responses.DealerOrderListResponse
import com.caltalio.krishe.rental.features.dealer.ui.DealerDashboardActivity
import com.caltalio.krishe.rental.features.implement.data.remote.responses.UserAllImplementResponse
import com.caltalio.krishe.rental.features.location.ui.LocationMarkerActivityV2
import com.caltalio.krishe.rental.features.login.ui.LoginViewModel
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import com.caltalio.krishe.rental.models.OrderResponseModel
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.krishe.rentalpartner.R
import app.login.LoginResponse
import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.UserPreferences
import app.dealer.dao.DealerDao
import app.implement.dao.TractorImplementDao
import app.dao.OrderItemDao
import resource.Resource
import resource.Resource.ResourceStatus
import app.auth.UserPrefs
import app.sync.SyncManager
import app.verify.VerifyOtpRequest

/**
 * OTP verification screen for new login
 * after user enters phone number in Login screen
 */
@AndroidEntryPoint
class OtpVerificationActivity : OtpVerificationActivityHiltBase() {

    /**
     * Created in onCreate before the observers are registered; it carries both the verify and
     * resend requests and exposes their results.
     */
    lateinit var viewModel: LoginViewModel

    /**
     * Anchor for the no-internet and resend-error snackbars; assigned in onCreate, and those calls
     * use it through !!.
     */
    private var loadingDialogContainer: LinearLayout? = null

    // loading indicator shown while an OTP request is running
    private var loadingSnackbar: Snackbar? = null

    private lateinit var phoneTextView: TextView

    private lateinit var digit1: OTPEditText

    private lateinit var digit2: OTPEditText

    private lateinit var digit3: OTPEditText

    private lateinit var digit4: OTPEditText

    /**
     * Digit fields in entry order, index 0 to 3; OtpDigitTextWatcher and the key listeners move
     * focus by indexing into it, so it must be filled before any listener runs.
     */
    internal lateinit var digits: Array<OTPEditText>

    private var phoneNumber: String? = null

    /**
     * Countdown label written by ResendCountDownTimer; internal so that class can reach it.
     */
    internal var timerView: TextView? = null

    /**
     * Kept disabled while a countdown runs; ResendCountDownTimer.onFinish re-enables it.
     */
    internal lateinit var resendOtpView: TextView

    /**
     * verifyOtp proceeds only when this is null or disposed, and onBackPressed disposes it while
     * it is still active.
     */
    private var disposable: Disposable? = null

    /**
     * Latest countdown from startResendTimer; onDestroy cancels it so ticks do not write to the
     * views of a destroyed screen.
     */
    private var resendTimer: CountDownTimer? = null

    /**
     * Number from the login response, stored for dealers; phoneNumber holds the string taken from
     * the intent.
     */
    private var phone: Long = 0

    /**
     * Set from the intent for new customers and sent with the OTP request, then replaced by the
     * name in a successful login response.
     */
    private var name: String? = null

    /**
     * Same life as name; onCreate turns the slashes in the intent value into dashes.
     */
    private var dob: String? = null

    private var isNewCustomer = false

    /**
     * This flag and the ones below are copied from the login response in handleResponse and decide
     * which completeLogin branch runs.
     */
    private var isLoginSuccess = false

    private var isDealer = false

    private var isHub = false

    private var isKrisheDealer: Boolean = false

    /**
     * JWT from the response; each successful completeLogin branch saves it as the auth token.
     */
    private var token: String? = null

    private var failureMessage: String? = null

    /**
     * Set only for a successful non-dealer login. Null and empty lead to different completeLogin
     * branches, and null matches none of them.
     */
    private var tractors: Array<RentalTractor>? = null

    /**
     * Holds the customer id, or the dealer id for dealers, where it also becomes
     * AppConstants.currentStep for the dealer API calls.
     */
    private var userId = 0

    /**
     * Copied to AppConstants.lastPosition and saved under selected_user_simha_id when a customer
     * with tractors logs in.
     */
    private var simhaId = 0

    /**
     * Assigned in onCreate; the many !! uses assume that has already run.
     */
    private var userPrefs: UserPreferences? = null

    /**
     * Holds every setup request chain; cleared in onDestroy, not in onStop.
     */
    private val disposables = CompositeDisposable()

    // initial resend otp delay
    private var resendDelayMillis: Long = DEFAULT_RESEND_DELAY

    // number of resend otp attempts
    private var resendAttempts = 1

    /**
     * Blocking dialog for account setup, separate from loadingSnackbar, which covers only the OTP
     * requests. The error handlers and the final success handlers dismiss it through !!, so it
     * must be created first.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * Read from the intent, true by default, and passed unchanged to RentalHomeActivity.
     */
    private var startService = true

    /**
     * Joins the four fields only when the first is non-empty, so an empty first field yields an
     * empty code. Fields 1, 2, empty, 4 give "124", which verifyOtp rejects by length.
     */
    private val otpCode: String
        get() {
            val sb = StringBuilder()
            if (digit1.text.toString().isNotEmpty()) {
                sb.append(digit1.text.toString())
                    .append(digit2.text.toString())
                    .append(digit3.text.toString())
                    .append(digit4.text.toString())
            }
            return sb.toString()
        }

    /**
     * Registers the FCM token once for each entry of AppConstants.selectedTractorList, under the
     * name mapped from that entry, then saves the token. Both globals must be set and each entry
     * must be in the map, or !! throws inside the Firebase success listener.
     */
    private fun onFcmTokenReceivedDealer(instanceIdResult: String) {
        AppConstants.selectedTractorList!!.forEach {
            Timber.d("Sending registration token to server")
            UtilityFunctions.registerFcmToken(
                instanceIdResult.toString(),
                AppConstants.mapTractorIdToTractorName!![it]!!,
                applicationContext
            )
        }
        UserPrefs.saveFcmToken(this, instanceIdResult)
    }

    /**
     * Same registration and saving as the dealer variant, used for customers with tractors.
     */
    private fun onFcmTokenReceived(instanceIdResult: String) {
        AppConstants.selectedTractorList!!.forEach {
            Timber.d("Sending registration token to server")
            UtilityFunctions.registerFcmToken(
                instanceIdResult.toString(),
                AppConstants.mapTractorIdToTractorName!![it]!!,
                applicationContext
            )
        }
        UserPrefs.saveFcmToken(this, instanceIdResult)
    }

    /**
     * The index passed with each field must match its position in digits, because the watcher and
     * key listener move focus by index plus or minus one.
     */
    private fun setupOtpDigits() {
        setupDigitInput(digit1, 0)
        setupDigitInput(digit2, 1)
        setupDigitInput(digit3, 2)
        setupDigitInput(digit4, 3)
    }

    private fun setupDigitInput(input: OTPEditText, index: Int) {
        input.addTextChangedListener(OtpDigitTextWatcher(input, index, this))
        // Only key-down events are handled; key-up returns false so the event gets the default
        // handling.
        input.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@OnKeyListener false
            // Backspace key logic
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Backspace in an empty field clears and focuses the previous field, so one press
                // removes the digit before it; returning true consumes the event.
                if (index > 0 && digits[index].text.toString().isEmpty()) {
                    digits[index - 1].setText("")
                    digits[index - 1].requestFocus()
                    return@OnKeyListener true
                }
                // Input Numeric Values
            } else if (index < 3 && keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                // A digit typed into a filled field other than the last goes into the next field:
                // focus moves first, then setText fires that field's watcher, which moves focus
                // again. Typing 7 into a filled second field puts 7 in the third and focuses the
                // fourth.
                if (input.text.toString().length == 1) {
                    digits[index + 1].requestFocus()
                    digits[index + 1].setText(
                        (keyCode - KeyEvent.KEYCODE_0).toString()
                    )
                    return@OnKeyListener true
                }
            }
            // Any other key is left to the default handling.
            false
        })
    }

    /**
     * Shows the setup dialog and loads the dealer's data
     */
    private fun setupDealerAccount() {
        // Created before fetchDealerImplements because the handlers of both dealer requests
        // dismiss it through !!.
        loadingDialog = UiUtils.createLoadingDialog("Setting up your account...", this)
        loadingDialog!!.show()
        fetchDealerImplements()
    }

    /**
     * Dealer setup chain: implements are saved first, and orders are fetched only after a
     * successful implements response. The loading dialog is dismissed on the orders result or
     * on an implements request error.
     */
    private fun fetchDealerImplements() {
        // The same dao is passed along so the orders step, started from saveDealerImplements,
        // writes to this database.
        val dao = AppDatabase.Companion.getDatabase(this).dealerDao()
        val dealerState = MutableLiveData<String>()
        dealerState.value = "Loading your data..."

        // doOnNext sits upstream of observeOn, so it runs on the io thread from subscribeOn.
        // Saving and the start of the orders request therefore happen off the main thread, and
        // only the subscribe callbacks run on the main thread.
        disposables.add(
            ApiService.getDealerImplements(application, AppConstants.currentStep)
                .doOnNext { dealerImplementResponse ->
                    saveDealerImplements(dao, dealerState, dealerImplementResponse)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { dealerImplementResponse ->
                        onDealerImplementResponse(
                            dealerImplementResponse
                        )
                    },
                    { error -> onDealerImplementError(dealerState, error) }
                ))
    }

    /**
     * Dismisses the loading dialog and tells the user the data could not be loaded.
     */
    private fun onDealerImplementError(
        dealerState: MutableLiveData<String>,
        error: Throwable
    ) {
        loadingDialog!!.dismiss()
        Timber.d("error data: %s", error.message)
        // Set directly because error callbacks run on the main thread after observeOn.
        dealerState.value = "Failed to get your data!!"
        Toast.makeText(this, "Failed to get your data!!", Toast.LENGTH_SHORT).show()
    }

    private fun saveDealerImplements(
        dao: DealerDao,
        dealerState: MutableLiveData<String>,
        dealerImplementResponse: DealerImplementResponse
    ) {
        // On success the orders request starts here, on the io thread, before
        // onDealerImplementResponse runs; a null or empty list skips the insert but still leads to
        // the orders step.
        if (dealerImplementResponse.isSuccessful) {
            val dealerImplements = dealerImplementResponse.dealerImplementList
            if (dealerImplements != null && dealerImplements.size > 0) {
                dao.insertImplements(dealerImplements)
            }
            fetchDealerOrders(dao)
        } else {
            // postValue because this runs on the io thread, where setting value would throw.
            dealerState.postValue(dealerImplementResponse.message)
        }
    }

    private fun onDealerImplementResponse(dealerImplementResponse: DealerImplementResponse) {
        // Success needs nothing here because saveDealerImplements already started the orders step;
        // a failed response only shows its message and leaves the loading dialog open.
        if (!dealerImplementResponse.isSuccessful) {
            Toast.makeText(this, dealerImplementResponse.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun fetchDealerOrders(dao: DealerDao) {
        // New LiveData local to this chain; it shares no messages with the implements step.
        val dealerState = MutableLiveData<String>()
        disposables.add(
            ApiService.getDealerOrders(application, AppConstants.currentStep)
                .doOnNext { dealerOrderResponse -> saveDealerOrders(dao, dealerState, dealerOrderResponse) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { dealerOrderResponse ->
                        onDealerOrdersLoaded(
                            dealerOrderResponse
                        )
                    },
                    { error ->
                        onDealerOrdersError(
                            dealerState,
                            error
                        )
                    }
                ))
    }

    private fun onDealerOrdersError(
        dealerState: MutableLiveData<String>,
        error: Throwable
    ) {
        loadingDialog!!.dismiss()
        Timber.d("error data: %s", error.message)
        dealerState.value = "Failed to get your data!!"
    }

    private fun saveDealerOrders(
        dao: DealerDao,
        dealerState: MutableLiveData<String>,
        dealerOrderResponse: DealerOrderListResponse
    ) {
        // Orders are inserted only for a successful response with a non-empty list; a failed
        // response posts its message from the io thread.
        if (dealerOrderResponse.isSuccessful) {
            val dealerOrders = dealerOrderResponse.dealerOrderItemList
            if (dealerOrders != null && dealerOrders.size > 0) {
                dao.insertOrderItems(dealerOrders)
            }
        } else {
            dealerState.postValue(dealerOrderResponse.message)
        }
    }

    private fun onDealerOrdersLoaded(dealerOrderResponse: DealerOrderListResponse) {
        // Navigation needs a successful orders response; on failure only a toast is shown and the
        // dialog stays open.
        if (!dealerOrderResponse.isSuccessful) {
            Toast.makeText(this, dealerOrderResponse.message, Toast.LENGTH_SHORT).show()
        } else {
            loadingDialog!!.dismiss()
            val rentalIntent = Intent(applicationContext, DealerDashboardActivity::class.java)
            UtilityFunctions.startClearedTask(rentalIntent, applicationContext)
            Timber.e("[VERIFY]: Dealer logged in. Please redirect to dealer dashboard")
        }
    }

    private fun setupUserAccount() {
        loadingDialog = UiUtils.createLoadingDialog("Setting up your account...", this)
        loadingDialog!!.show()
        // Resets, then restarts, the SyncManager sync before the data requests begin.
        val smsSyncManager = SyncManager.getInstance(this)
        smsSyncManager.resetSync()
        smsSyncManager.startSync()
        fetchUserImplements()
    }

    private fun fetchUserImplements() {
        val tractorDao = AppDatabase.Companion.getDatabase(application).tractorImplementDao()
        // Same threading as the dealer chain, with inserts in doOnNext on io. Here, though, orders
        // are requested from onImplementsLoaded on the main thread after the response arrives.
        disposables.add(
            ApiService.getUserImplements(this).doOnNext { userAllImplementResponse ->
                saveTractorImplements(tractorDao, userAllImplementResponse)
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { userAllImplementResponse ->
                        onImplementsLoaded(
                            userAllImplementResponse
                        )
                    },
                    { error -> onImplementsError(error) }
                ))
    }

    private fun saveTractorImplements(
        dao: TractorImplementDao,
        userAllImplementResponse: UserAllImplementResponse
    ) {
        if (userAllImplementResponse.isSuccessful) {
            // Insert user implements
            val tractorImplements = userAllImplementResponse.tractorImplementList
            // A successful response with a null list makes !! throw inside doOnNext, and Rx routes
            // that to onImplementsError; an empty list just skips the insert.
            if (tractorImplements!!.size > 0) {
                dao.insertAll(userAllImplementResponse.tractorImplementList!!)
            }
        }
    }

    private fun onImplementsError(error: Throwable) {
        // The error itself is dropped; only the dialog dismissal and a fixed toast follow.
        loadingDialog!!.dismiss()
        Toast.makeText(this, "Failed to fetch user implements", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Orders are fetched only after implements succeed. On failure the dialog is dismissed and a
     * toast is shown.
     */
    private fun onImplementsLoaded(userAllImplementResponse: UserAllImplementResponse) {
        if (userAllImplementResponse.isSuccessful) {
            // Fetch User Orders
            fetchUserOrders()
        } else {
            loadingDialog!!.dismiss()
            Toast.makeText(this, userAllImplementResponse.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun fetchUserOrders() {
        val dao = AppDatabase.Companion.getDatabase(this).orderItemDao()

        // get order last sync time and fetch
        val lastSyncTime = userPrefs!!.getLong("orders_last_sync", 0L)
        val ordersState = MutableLiveData<String>()
        ordersState.value = "Loading your data..."

        disposables.add(
            ApiService.getOrders(application, lastSyncTime)
                .doOnNext { orderResponseModel -> saveOrders(dao, ordersState, orderResponseModel) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { orderResponseModel ->
                        onOrdersLoaded(
                            orderResponseModel
                        )
                    },
                    { error ->
                        onOrdersError(
                            ordersState,
                            error
                        )
                    }
                ))
    }

    private fun saveOrders(
        dao: OrderItemDao,
        ordersState: MutableLiveData<String>,
        orderResponseModel: OrderResponseModel
    ) {
        if (orderResponseModel.isStatus) {
            val orderItems = orderResponseModel.orderItems
            if (orderItems != null && orderItems.size > 0) {
                for (orderItem in orderItems) {
                    // pack runs on every item before the deleted check; deleted items are skipped
                    // rather than inserted, and nothing here removes them from the table.
                    orderItem.pack()
                    if (!orderItem.isDeleted) {
                        dao.insertOrderItem(orderItem)
                    }
                }
            }
        } else {
            ordersState.postValue(orderResponseModel.message)
        }
    }

    private fun onOrdersLoaded(orderResponseModel: OrderResponseModel) {
        if (!orderResponseModel.isStatus) {
            loadingDialog!!.dismiss()
            Toast.makeText(this, orderResponseModel.message, Toast.LENGTH_SHORT).show()
        } else {
            loadingDialog!!.dismiss()
            // The sync time is the device time when the response arrives; the next two keys are
            // reset to fixed starting values before the home screen opens.
            userPrefs!!.putLong("orders_last_sync", System.currentTimeMillis())
            userPrefs!!.putInt("start_view_count", 1)
            userPrefs!!.putString("preference_campaign_counter_map", "{}")
            val rentalIntent = Intent(applicationContext, RentalHomeActivity::class.java)
            rentalIntent.putExtra("startService", startService)
            UtilityFunctions.startClearedTask(rentalIntent, applicationContext)
        }
    }

    private fun onOrdersError(ordersState: MutableLiveData<String>, error: Throwable) {
        loadingDialog!!.dismiss()
        Timber.d("error data: %s", error.message)
        ordersState.value = "Failed to get your data!"
        Toast.makeText(this, "Failed to fetch user orders", Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        // Disposes the pending request only when it exists and is not yet disposed.
        if (disposable != null && !disposable!!.isDisposed) disposable!!.dispose()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The timer is cancelled and all setup chains are disposed, so their callbacks do not
        // touch this screen or its dialog after it is gone.
        super.onDestroy()
        if (resendTimer != null) {
            resendTimer!!.cancel()
        }
        disposables.clear()
    }

    fun onEditNumberPressed(v: View) {
        // Acts exactly like the back button, including disposing a pending request.
        onBackPressed()
    }

    /**
     * Pending chains keep running while the screen is stopped; they are cleared in onDestroy.
     */
    override fun onStop() {
        super.onStop()
    }

    fun verifyOtp(v: View) {
        // Three outcomes: with a connection and no active request the code is checked and sent;
        // without a connection a snackbar is shown; with a connection but an active request the
        // user is asked to wait.
        if (UtilityFunctions.isNetworkConnected(applicationContext) && (disposable == null || disposable!!.isDisposed)) {

            val otp = otpCode

            // verifier OTP from input views
            if (otp.length == 4) {
                // phoneNumber.toString() fills both of the first two fields and yields the text
                // "null" if the intent had no number; name and dob are null unless this is a new
                // customer.
                val requestModel = VerifyOtpRequest(
                    phoneNumber.toString(), phoneNumber.toString(), otp,
                    name, dob
                )
                submitOtp(requestModel)
            } else {
                Toast.makeText(applicationContext, R.string.otp_length_four, Toast.LENGTH_SHORT)
                    .show()
            }
        } else if (!UtilityFunctions.isNetworkConnected(applicationContext)) {
            UiUtils.showSnackbar(
                loadingDialogContainer!!,
                getString(R.string.no_internet_snackbar),
                true
            )
        } else {
            Toast.makeText(
                applicationContext, R.string.network_call_in_progress_wait,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun submitOtp(requestModel: VerifyOtpRequest) {
        // The result comes back through verifyOtpResult to onVerifyOtpState.
        viewModel.verifyOtp(requestModel)
    }

    private fun handleResponse(
        loginResponse: LoginResponse?,
        isLoggedIn: Boolean,
        message: String
    ) {
        // Copies the response fields into this activity's state before completeLogin reads them;
        // which fields are taken depends on the dealer flag.
        Timber.d(
            "%s is the object from backend", loginResponse
        )
        // Stays 0 unless a logged-in branch sets it, and completeLogin treats 0 as no support
        // number.
        var supportNumber: Long = 0
        // Any exception here, including a null response, is logged, loading is hidden and a
        // message is shown to the user.
        try {
            isLoginSuccess = isLoggedIn
            failureMessage = message
            isDealer = loginResponse!!.isDealer
            isHub = loginResponse.isHub
            isKrisheDealer = loginResponse.isKrisheDealer
            token = loginResponse.jwtToken
            if (isLoggedIn && !isDealer) {
                tractors = loginResponse.tractors
                Timber.d(" List size for tractors %s", tractors?.size)
                dob = loginResponse.dob
                Timber.d("Dob recieved is %s", dob)
                userId = loginResponse.id
                Timber.d("USER ID recieved is %s", userId)
                simhaId = loginResponse.simhaId
                Timber.d("USER SIMHA ID recieved is %s", simhaId)
                phone = loginResponse.phone
                Timber.d("Phone number %s", phone)
                name = loginResponse.name
                Timber.d("User name recieved is %s", name)
                supportNumber = loginResponse.supportNo
            } else if (isLoggedIn && isDealer) {
                userId = loginResponse.id
                Timber.d("Dealer ID received is %s", userId)
                phone = loginResponse.phone
                Timber.d("Phone number %s", phone)
                name = loginResponse.name
                Timber.d("User name recieved is %s", name)
                supportNumber = loginResponse.supportNo
            }

            // completeLogin runs inside the try, so exceptions from its storage, global lookups
            // and setup calls also end in the catch below.
            completeLogin(supportNumber, loginResponse.subscriptionSupportNo)
        } catch (e: Exception) {
            Timber.e(e, "JSON Exception message %s", e.message)
            e.printStackTrace()
            // Both loading indicators are cleared because the failure may happen before or after
            // the setup dialog was shown.
            hideLoading()
            loadingDialog?.dismiss()
            Toast.makeText(applicationContext, "Some Error Occurred", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Branches are tested in order: a successful customer login with tractors sets up the user
     * account; with an empty tractor list it goes to onboarding; a successful dealer login sets up
     * the dealer account; a failed login shows its message. A successful customer login with null
     * tractors matches none of these and only logs.
     */
    private fun completeLogin(supportNumber: Long, subscriptionSupportNumber: Long?) {
        hideLoading()
        val bundle = Bundle()
        bundle.putBoolean("is_dealer", isDealer)
        bundle.putBoolean("is_hub", isHub)
        bundle.putInt("curr_usr_id", userId)

        if (tractors != null && !tractors!!.isEmpty() && isLoginSuccess && !isDealer) {
            LoginActivity.saveUserIndex(userPrefs)
            // Encrypt task
            val tractorList = tractors!!
            // A failed encryption is recorded by setting use_encryption to false; the tractors are
            // saved either way.
            val status = UtilityFunctions.encryptTractorKeys(tractorList, applicationContext)
            if (status) { // encryption success
                tractors = tractorList
            } else {
                Timber.e("Encryption Failed")
                userPrefs!!.putBoolean("use_encryption", false)
            }
            // serializeNulls writes null fields into the tractor_arr JSON as explicit nulls
            // instead of leaving them out.
            val gson = GsonBuilder().serializeNulls().create()
            val tractorArrStr = gson.toJson(tractors)
            userPrefs!!.putString("tractor_arr", tractorArrStr)

            userPrefs!!.putInt("curr_usr_id", userId)
            // The rewards library keys its wallet and campaign calls by the logged-in user.
            CointechSdk.userID = userId.toString()
            userPrefs!!.putString("user_name", if (name != null) name!! else "")
            userPrefs!!.putBoolean("is_dealer", false)
            userPrefs!!.putBoolean("is_hub", isHub)
            userPrefs!!.putBoolean("is_krishe_dealer", isKrisheDealer)
            userPrefs!!.putString(
                "bod_user",
                TimeUtils2.convertDateFormat(dob, "yyyy-MM-dd", "MMMM dd, yyyy")
            )
            UserPrefs.saveAuthToken(this, token)
            UserPrefs.saveLoginTime(this, System.currentTimeMillis())
            // supportNumber is boxed and compared by value, so the key is written only when it is
            // not 0; a 0 leaves any previously saved support_number as it is.
            if (!java.lang.Long.valueOf(0L).equals(supportNumber)) {
                val currentSupportNumberString = supportNumber.toString() + ""
                val prefs =
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)
                val editor = prefs.edit()
                editor.putString("support_number", currentSupportNumberString)
                editor.apply()
            }

            // A null subscription number leaves the stored one untouched.
            if (subscriptionSupportNumber != null) {
                val currentMothlySubscriptionSupportNumber = subscriptionSupportNumber.toString()
                val prefs =
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)

                val editor = prefs.edit()
                editor.putString(
                    "subscription_support_number",
                    currentMothlySubscriptionSupportNumber
                )
                editor.apply()
            }
            LoginActivity.saveTractorData(userPrefs)


            // The token arrives asynchronously, so registration happens after setupUserAccount
            // below has started; only success has a listener, so failures are not reported here.
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { instanceIdResult ->
                    onFcmTokenReceived(
                        instanceIdResult
                    )
                }
            Timber.d(
                "User Id stored in Shared prefs %s",
                userPrefs!!.getInt("curr_usr_id", -1)
            )
            // Takes the first entry of AppConstants.selectedTractorList; the list must be
            // non-empty and that entry mapped, or !! throws into the catch in handleResponse.
            AppConstants.selectedTractorId =
                AppConstants.mapTractorIdToTractorName!![AppConstants.selectedTractorList!![0]]!!
            UtilityFunctions.saveSelectedTractor(applicationContext)
            // The login's ids and the two response flags are copied into AppConstants globals;
            // simhaId is also saved to preferences.
            AppConstants.selectedIndex = userId
            AppConstants.lastPosition = simhaId
            UserPreferences.getInstance(this).putInt("selected_user_simha_id", AppConstants.lastPosition)
            AppConstants.showTutorial = isHub
            AppConstants.firstLaunch = isKrisheDealer

            // This branch does not navigate itself; the home screen opens at the end of the orders
            // step started here.
            setupUserAccount()
            Timber.d("TAKE USER to ADD A TRACTOR - nO condition mAtched")
            return

        } else if (tractors != null && tractors!!.isEmpty() && isLoginSuccess && !isDealer) {
            // Empty tractor list: the login data is saved without the encryption, FCM or
            // selected-tractor steps, and the user is sent to LocationMarkerActivityV2 in
            // onboarding mode with the phone number.
            Timber.d("TAKE USER to ADD A TRACTOR")
            userPrefs!!.putInt("curr_usr_id", userId)
            userPrefs!!.putBoolean("is_dealer", false)
            userPrefs!!.putBoolean("is_hub", isHub)
            userPrefs!!.putBoolean("is_krishe_dealer", isKrisheDealer)
            bundle.putBoolean("new_user", true)
            UserPrefs.saveAuthToken(this, token)
            UserPrefs.saveLoginTime(this, System.currentTimeMillis())
            if (!java.lang.Long.valueOf(0L).equals(supportNumber)) {
                val currentSupportNumberString = supportNumber.toString() + ""
                val prefs =
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)
                val editor = prefs.edit()
                editor.putString("support_number", currentSupportNumberString)
                editor.apply()
            }

            if (subscriptionSupportNumber != null) {
                val currentMothlySubscriptionSupportNumber = subscriptionSupportNumber.toString()
                val prefs =
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)

                val editor = prefs.edit()
                editor.putString(
                    "subscription_support_number",
                    currentMothlySubscriptionSupportNumber
                )
                editor.apply()
            }
            val addTractorIntent =
                Intent(applicationContext, LocationMarkerActivityV2::class.java)
            addTractorIntent.putExtra("phoneNumber", phoneNumber)
            addTractorIntent.putExtra("onboarding", true)
            AppConstants.selectedIndex = userId
            AppConstants.showTutorial = isHub
            AppConstants.firstLaunch = isKrisheDealer
            UtilityFunctions.startClearedTask(addTractorIntent, applicationContext)
            Timber.d("TAKE USER to ADD A TRACTOR - nO condition mAtched")
            return

        } else if (isLoginSuccess && isDealer) {
            // Here supportNumber is compared as a primitive. When it is non-zero both support keys
            // are written in one edit, and the next block rewrites the subscription key whenever a
            // subscription number exists.
            if (supportNumber != 0L) {
                val currentSupportNumberString = supportNumber.toString() + ""
                val prefs =
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)

                val editor = prefs.edit()
                editor.putString("support_number", currentSupportNumberString)
                editor.putString(
                    "subscription_support_number",
                    subscriptionSupportNumber.toString()
                )
                editor.apply()
            }
            if (subscriptionSupportNumber != null) {

                val currentSupportNumberString = subscriptionSupportNumber.toString()
                val prefs =
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)

                val editor = prefs.edit()
                editor.putString(
                    "subscription_support_number",
                    currentSupportNumberString
                )
                editor.apply()

            }
            // Dealer details go under dealer_ keys instead of the customer keys used in the other
            // branches.
            userPrefs!!.putInt("dealer_id", userId)
            userPrefs!!.putString("dealer_name", if (name != null) name!! else "")
            userPrefs!!.putLong("dealer_phone", phone)
            userPrefs!!.putBoolean("is_dealer", true)
            userPrefs!!.putBoolean("is_hub", isHub)
            userPrefs!!.putBoolean("is_krishe_dealer", isKrisheDealer)
            UserPrefs.saveAuthToken(this, token)
            UserPrefs.saveLoginTime(this, System.currentTimeMillis())
            AppConstants.isDealerLoggedIn = true
            // currentStep carries the dealer id into getDealerImplements and getDealerOrders.
            AppConstants.currentStep = userId
            AppConstants.showTutorial = isHub
            AppConstants.firstLaunch = isKrisheDealer

            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { instanceIdResult ->
                    onFcmTokenReceivedDealer(instanceIdResult)
                }
            // FCM registration and dealer setup both start here; the dashboard opens when the
            // orders step succeeds.
            setupDealerAccount()
        } else if (!isLoginSuccess) {
            // OTP verification failed, show failureMessage to the user
            Timber.d("OTP FAILED")
            // failureMessage is the message handed to handleResponse.
            Toast.makeText(applicationContext, failureMessage, Toast.LENGTH_LONG).show()
        }
        // Reached after the dealer and failure branches and when no branch matched; the first two
        // branches return before this.
        Timber.d(
            "TAKE USER to ADD A TRACTOR - nO condition mAtched"
        )

    }

    /**
     * OTP verification response observer
     */
    private fun onVerifyOtpState(state: Resource<*>) {
        // LOADING shows the snackbar, ERROR replaces it with the state message or a generic one,
        // and SUCCESS passes the cast data to handleResponse with isLoggedIn true.
        when (state.status) {
            ResourceStatus.LOADING ->
                showLoading(getString(R.string.verifying_otp_progress))
            ResourceStatus.ERROR -> {
                Timber.d("OTP FAILED")
                hideLoading()
                if (state.message != null && state.message!!.isNotEmpty()) {
                    UiUtils.showSnackbar(
                        findViewById<View>(android.R.id.content),
                        state.message,
                        false
                    )
                } else {
                    UiUtils.showSnackbar(
                        findViewById<View>(android.R.id.content),
                        "Some Error Occurred",
                        false
                    )
                }
            }
            ResourceStatus.SUCCESS ->
                handleResponse(
                    state.data as LoginResponse?,
                    true,
                    state.message.toString()
                )
            else -> {
            }
        }
    }

    /**
     * millisInFuture is read before the delay doubles, so each countdown uses the previous delay.
     * With resendAttempts starting at 1: onCreate runs 60 s (attempts 2, delay 120 s), the first
     * successful resend 120 s (attempts 3, delay 240 s), and each later one 240 s, because
     * attempts then exceed RESEND_DELAY_MAX.
     */
    fun startResendTimer(millisInFuture: Long) {
        // increase power of delay
        if (++resendAttempts <= RESEND_DELAY_MAX) {
            resendDelayMillis *= 2
        }
        // Without a connection no countdown starts, so no onFinish comes to re-enable resend.
        if (UtilityFunctions.isNetworkConnected(applicationContext)) {
            resendTimer = ResendCountDownTimer(millisInFuture, this).start()
        }
    }

    fun resendOtp(v: View) {
        if (UtilityFunctions.isNetworkConnected(applicationContext)) {
            // Uses the phone number from the intent; the result arrives through onResendOtpState.
            requestOtp(phoneNumber)
        } else {
            Toast.makeText(applicationContext, getString(R.string.no_internet_snackbar), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * OTP resend status observer
     */
    private fun onResendOtpState(state: Resource<*>) {
        when (state.status) {
            ResourceStatus.LOADING ->
                showLoading(getString(R.string.resending_otp_progress))
            ResourceStatus.ERROR -> {
                hideLoading()
                // Resend stays disabled until the next countdown finishes.
                resendOtpView.isEnabled = false
                UiUtils.showSnackbar(
                    loadingDialogContainer!!,
                    "Some Error Occurred", true
                )
                // Removing one attempt and halving the delay before startResendTimer adds one back
                // and doubles keeps the backoff unchanged, while the retry countdown runs for half
                // the delay. At delay 120 s the retry waits 60 s and the delay is 120 s again. If
                // the increment takes attempts past RESEND_DELAY_MAX there is no doubling, so the
                // delay stays halved.
                resendAttempts--
                resendOtpView.text = getString(R.string.resend_otp_retry)
                resendDelayMillis /= 2
                startResendTimer(resendDelayMillis)
            }
            ResourceStatus.SUCCESS -> {
                hideLoading()
                resendOtpView.isEnabled = false
                Toast.makeText(
                    applicationContext, getString(R.string.otp_resent_successfully), Toast.LENGTH_LONG
                ).show()
                resendOtpView.text = getString(R.string.resend_otp_retry)
                // The countdown uses the current delay, and startResendTimer grows the delay for
                // the next resend.
                startResendTimer(resendDelayMillis)
            }
            else -> {
            }
        }
    }

    /**
     * requests OTP from server
     * @param phone phone number string
     */
    fun requestOtp(phone: String?)
    {
        // The second argument checks a fixed literal for "debug"; the literal does not contain it,
        // so false is always passed.
        viewModel.resendOtp(phone, "com.krishe.rentalpartner".contains("debug"))
    }

    /**
     * initializes the viewModel observers
     */
    fun initObserver() {
        // The observers are bound to this activity's lifecycle, so results arrive only while it is
        // at least started and stop after it is destroyed.
        viewModel.resendOtpResult.observe(this) { this.onResendOtpState(it) }
        viewModel.verifyOtpResult.observe(this) { this.onVerifyOtpState(it) }
    }

    /**
     * shows loading indicator as a snackbar
     * @param message message to show, eg. Verifying OTP
     */
    private fun showLoading(message: String) {
        // Any current snackbar is dismissed first so only one loading message is visible.
        hideLoading()
        loadingSnackbar = UiUtils.createLoadingSnackbar(findViewById<View>(android.R.id.content), this, message)
        loadingSnackbar!!.show()
    }

    /**
     * hides loading indicator/distroys snackbar
     */
    private fun hideLoading() {
        // Dismisses the snackbar only if it is showing; the reference is kept until showLoading
        // replaces it.
        if (loadingSnackbar != null) {
            if (loadingSnackbar!!.isShown) {
                loadingSnackbar!!.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before the layout is set; LiveData delivers nothing until the
        // activity is started, after onCreate returns.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        this.initObserver()
        title = ""
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayUseLogoEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_krish_e_actionbar_logo))
        }
        setContentView(R.layout.otp_verification_screen)
        val extras = intent

        // Extras read here: startService, phoneNumber, new_customer and, for new customers, name
        // and dob.
        this.startService = extras.getBooleanExtra("startService", true)
        digit1 = findViewById(R.id.digit_1)
        digit2 = findViewById(R.id.digit_2)
        digit3 = findViewById(R.id.digit_3)
        digit4 = findViewById(R.id.digit_4)
        phoneTextView = findViewById(R.id.tv_phone_number)
        digits = arrayOf(digit1, digit2, digit3, digit4)
        loadingDialogContainer = findViewById(R.id.otp_verification_main_container)
        phoneNumber = intent.getStringExtra("phoneNumber")
        phoneTextView.text = phoneNumber
        isNewCustomer = intent.getBooleanExtra("new_customer", false)
        if (isNewCustomer) {
            name = intent.getStringExtra("name")
            // dob is required for new customers, and a missing extra makes !! throw during
            // onCreate; slashes become dashes, so 12/05/1990 becomes 12-05-1990.
            val dob = intent.getStringExtra("dob")!!
            this.dob = dob.replace("/", "-")
        }
        userPrefs = UserPreferences.getInstance(this)
        // Runs after digits is filled, because the listeners index into it.
        setupOtpDigits()

        timerView = findViewById(R.id.timer)
        resendOtpView = findViewById(R.id.resend_otp)
        val notReceiveOtpView = findViewById<TextView>(R.id.not_receive_otp)
        // Resend starts disabled, and the first countdown uses the default delay of 60 s.
        resendOtpView.isEnabled = false
        startResendTimer(resendDelayMillis)
    }

    companion object {

        /**
         * In milliseconds; the length of the first countdown.
         */
        private const val DEFAULT_RESEND_DELAY = 60000L
        /**
         * Highest resendAttempts value at which startResendTimer still doubles the delay.
         */
        private const val RESEND_DELAY_MAX = 3
    }

}
