/*
 * Re-authenticates a user in a dialog that cannot be cancelled, in two steps: phone first, then a
 * one-time code. Next sends the phone through ApiService.postLogin. A true status swaps the phone
 * view for the code view and starts a 30-second resend countdown. Login sends the 4-digit code
 * through sendAuthVerify. A successful reply with tractors stores them in UserPreferences, reports
 * success to LoginActivity and dismisses the dialog. Logout unregisters the FCM token once per
 * recent campaign id, and ReloginObserver finishes the logout; request subscriptions and the timer
 * are shared state released in onDestroyView.
 */
package app.correction

import com.google.gson.Gson

import errors.ApiException

import timber.log.Timber

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import api.ApiObserver
import app.remote2.ApiService
import app.remote2.AppConstants as AppConfig
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.UserPreferences

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.home.ui.HomeActivity
import com.caltalio.krishe.rental.features.home.ui.HomeView
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity
import com.krishe.rentalpartner.R

import org.json.JSONException
import org.json.JSONObject

import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The host context must implement HomeView, because onAttach casts it. Build instances with
 * newInstance so the phone argument is present.
 */
class ReloginDialog : DialogFragment() {

 private lateinit var progressBar: ProgressBar
 private lateinit var logoutButton: AppCompatButton
 private lateinit var loginButton: AppCompatButton
 private lateinit var loginView: LinearLayout
 private lateinit var nextButton: AppCompatButton
 private lateinit var resendButton: AppCompatButton
 private lateinit var otpLayout: LinearLayout
 private lateinit var otpEditText: AppCompatEditText
 private lateinit var timerDisplay: RelativeLayout
 private lateinit var timerText: AppCompatTextView
 /**
  * Read from the arguments in onCreate; it stays null when the fragment has no arguments.
  */
 private var phone: String? = null
 private lateinit var textWatcher: TextWatcher
 /**
  * Created lazily on the first countdown and reused for every resend until onDestroyView cancels
  * it and sets it to null.
  */
 private var countDownTimer: CountDownTimer? = null
 /**
  * Filled only by a verify reply whose status is true; the stored preference is built from this
  * field.
  */
 private var tractors: Array<RentalTractor>? = null
 /**
  * Context for the toasts; set in onActivityCreated and set to null in onDestroyView.
  */
 private var hostActivity: FragmentActivity? = null
 /**
  * Collects every request subscription, so that onDestroyView can drop pending callbacks before
  * the views are gone.
  */
 private val disposables = CompositeDisposable()


 private var host: HomeView? = null


 /**
  * Locks or unlocks the phone-step buttons while a first send is in flight.
  */
 private fun setNextAndLogoutEnabled(enable: Boolean) {
  logoutButton.isEnabled = enable
  nextButton.isEnabled = enable
 }

 /**
  * Locks or unlocks the code-step buttons while a resend or a verify is in flight.
  */
 private fun setLoginAndResendEnabled(enable: Boolean) {
  resendButton.isEnabled = enable
  loginButton.isEnabled = enable
 }

 private fun startResendCountdown() {
  resendButton.visibility = View.GONE
  timerDisplay.visibility = View.VISIBLE

  // Only the first call builds the timer; later calls restart the same instance from 30 seconds.
  if (countDownTimer == null) {
   countDownTimer = object : CountDownTimer(30000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
     val template = getString(R.string.dash_with_timer_holder)
     val secondsLeft = millisUntilFinished / 1000
     // Pads to two digits. A tick at 9500 ms gives 9, then "09", then "00:09"; the first tick at
     // 30000 ms gives "00:30".
     val formattedSeconds = if (secondsLeft >= 10) secondsLeft.toString() else "0$secondsLeft"
     val string = String.format(template, "00:$formattedSeconds")
     timerText.text = string

    }

    override fun onFinish() {
     resendButton.visibility = View.VISIBLE
     timerDisplay.visibility = View.GONE

    }
   }

  }
  countDownTimer?.start()

 }

 private fun buildPhoneRequest(): JSONObject {
  val jsonobj: JSONObject = JSONObject()
  try {
   // The debug flag is true only for the "mahindra" flavor.
   if (AppConfig.flavor == "mahindra") {
    jsonobj.put("debug", true)
   } else {
    jsonobj.put("debug", false)
   }
   jsonobj.put("phone", phone)
  } catch (e: JSONException) {
   e.printStackTrace()
  }
  return jsonobj
 }

 private fun buildOtpRequest(): JSONObject? {
  val json = otpEditText.text
  // Accepts exactly four characters. "123" returns null, and onLoginClick then shows the
  // otp_length_four toast.
  if (json != null && otpEditText.text.toString().length == 4) {
   val jsonobj = JSONObject()
   try {
    jsonobj.put("otp", otpEditText.text.toString())
    jsonobj.put("phone", phone)

    return jsonobj
   } catch (e: JSONException) {
    e.printStackTrace()
   }
  }
  return null
 }

 private fun showError(e: Throwable) {
  // An ApiException shows network_error; any other throwable shows the general message.
  if (e is ApiException) {
   Toast.makeText(hostActivity, R.string.network_error, Toast.LENGTH_SHORT).show()
  } else {
   Toast.makeText(hostActivity, R.string.general_error_message, Toast.LENGTH_SHORT).show()
  }
 }

 private fun hideProgressBar() {
  // INVISIBLE keeps the bar's layout space, so the dialog does not jump when the bar toggles.
  progressBar.visibility = View.INVISIBLE

 }

 private fun showProgressBar() {
  progressBar.visibility = View.VISIBLE

 }

 /**
  * send is true for a resend from the code step and false for the first Next; it decides which
  * button pair is locked and unlocked. With no network, only a toast is shown and no request is
  * made.
  */
 private fun sendOtpRequest(json: JSONObject, context: Context, send: Boolean) {

  if (UtilityFunctions.isNetworkConnected(context)) {
   // Single-slot arrays carry what onNext parsed over to onComplete. resp starts false, so a
   // missing status field counts as a failure.
   val resp = BooleanArray(1)
   val message: Array<String?> = arrayOfNulls(1)
   ApiService.postLogin(object : ApiObserver {
    override fun onSubscribe(d: Disposable) {
     disposables.add(d)
     showProgressBar()

     if (send) {
      setLoginAndResendEnabled(false)
     } else {
      setNextAndLogoutEnabled(false)
     }
    }

    override fun onNext(response: Any) {
     val jsonobj = response as JSONObject
     try {
      resp[0] = jsonobj.getBoolean("status")
      message[0] = jsonobj.getString("message")
     } catch (e: JSONException) {
      e.printStackTrace()
     }
    }

    override fun onComplete() {
     hideProgressBar()
     if (send) {
      setLoginAndResendEnabled(true)
     } else {
      setNextAndLogoutEnabled(true)
     }
     // A false status shows the server message. A true status shows the code view and restarts the
     // countdown, on resend as well.
     if (!resp[0]) {
      Toast.makeText(hostActivity, message[0], Toast.LENGTH_LONG).show()
     } else {
      loginView.visibility = View.GONE
      otpLayout.visibility = View.VISIBLE
      startResendCountdown()
     }
    }

    override fun onError(e: Throwable) {
     hideProgressBar()
     if (send) {
      setLoginAndResendEnabled(true)
     } else {
      setNextAndLogoutEnabled(true)
     }

     showError(e)
    }
   }, json, context)
  } else Toast.makeText(hostActivity, R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()

 }

 /**
  * Verifies the code. Buttons and the progress bar are restored in both onComplete and onError.
  */
 private fun verifyOtp(json: JSONObject, context: Context) {
  val msg: Array<String?> = arrayOfNulls(1)
  val resp: Array<Boolean?> = arrayOfNulls(1)

  ApiService.sendAuthVerify(object : ApiObserver {
   override fun onSubscribe(d: Disposable) {
    disposables.add(d)
    showProgressBar()
    setLoginAndResendEnabled(false)
   }

   override fun onNext(response: Any) {
    val jsonobj = response as JSONObject
    try {
     msg[0] = jsonobj.getString("message")
     resp[0] = jsonobj.getBoolean("status")
     // The tractor array is parsed only when status is true; a missing "data" or "tractors" key
     // ends in the JSONException catch.
     if (resp[0] == true) {
      val jsonObject = jsonobj.getJSONObject("data")
      val arr = jsonObject.getJSONArray("tractors")

      tractors = Gson().fromJson(arr.toString(), Array<RentalTractor>::class.java)
     }
    } catch (e: JSONException) {
     e.printStackTrace()
    }
   }

   override fun onComplete() {
    hideProgressBar()
    setLoginAndResendEnabled(true)

    // Success needs a non-empty tractor array, a true status and an attached host; any other case
    // falls through to the toast with the server message.
    if (tractors != null) {
     if (tractors!!.isNotEmpty() && resp[0] == true && host != null) {
      val preferences = UserPreferences.getInstance(requireContext())
      val activityContext = context
      val tractorArray = tractors!!

      // If key encryption reports failure, "use_encryption" is set to false and the tractors are
      // stored as they are.
      val encrypt = UtilityFunctions.encryptTractorKeys(tractorArray, activityContext)

      if (encrypt) {
       tractors = tractorArray
      } else {
       Timber.e("RELOGIN Encryption Failed")
       //tractor array will be unencrypted If Encryption Fails
       preferences.putBoolean("use_encryption", false)

      }
      // serializeNulls keeps fields with null values in the stored JSON.
      val json = GsonBuilder().serializeNulls().create().toJson(tractors)
      preferences.putString("tractor_arr", json)
      LoginActivity.onLoginSuccess(preferences)
      host?.hideLoading2()
      dismiss()
      // Returning here skips the failure toast below.
      return
     }
    }
    Toast.makeText(context, msg[0], Toast.LENGTH_SHORT).show()
   }

   override fun onError(e: Throwable) {
    hideProgressBar()
    setLoginAndResendEnabled(true)
    showError(e)

   }
  }, json, context)

 }

 //Next button : First verify phone
 private fun onNextClick(view: View) {
  // Uses the activity as context for the network check and the request.
  val activity = requireActivity()
  sendOtpRequest(buildPhoneRequest(), activity, false)
 }

 private fun onLogoutClick(view: View) {
  val activity = requireActivity()
  logout(activity)
 }

 //Login Button : Next Verify OTP
 private fun onLoginClick(view: View) {
  val json = buildOtpRequest()
  if (json != null) {
   val activity = requireActivity()
   verifyOtp(json, activity)
  } else {
   Toast.makeText(context, R.string.otp_length_four, Toast.LENGTH_SHORT).show()
  }

 }

 private fun onResendClick(view: View?) {
  val activity = requireActivity()
  sendOtpRequest(buildPhoneRequest(), activity, true)

 }

 /**
  * Reads the FCM token, which defaults to an empty string, then sends one unregister call per
  * recent campaign id together with that id's pending sync count.
  */
 private fun logout(context: Context) {
  val pref = UserPreferences.getInstance(requireContext())

  val status = booleanArrayOf(true)
  if (UtilityFunctions.isNetworkConnected(context)) {
   val token = requireContext().getSharedPreferences("COM_CARNOT_FCM_TOKEN", Context.MODE_PRIVATE)
    .getString("token", "")
   // The unregister calls run on the io scheduler, and their boolean results are delivered on the
   // main thread to ReloginObserver.
   Observable.fromIterable(AppConstants.recentCampaignIds!!)
    .flatMap { s: String ->
     Observable.just(SettingsActivity.unregisterFcmToken(token, AppConstants.pending_sync_counts!![s]!!, requireContext()))
    }
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(ReloginObserver(status, this, pref))

  } else Toast.makeText(context, R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()

 }

 override fun onActivityCreated(savedInstanceState: Bundle?) {
  super.onActivityCreated(savedInstanceState)

  // The views are already bound, because onViewCreated runs before onActivityCreated.
  hostActivity = activity
  nextButton.setOnClickListener { view: View -> this.onNextClick(view) }
  logoutButton.setOnClickListener { view: View -> this.onLogoutClick(view) }
  textWatcher = object : TextWatcher {
   override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
   }

   override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    // Hides the keyboard as soon as the code reaches four characters.
    if (otpEditText.text != null && otpEditText.text.toString().length == 4) {
     UiUtils.hideKeyboard(otpEditText)
    }
   }

   override fun afterTextChanged(s: Editable) {
   }
  }

  loginButton.setOnClickListener { view: View -> onLoginClick(view) }
  resendButton.setOnClickListener { view: View -> onResendClick(view) }

 }

 override fun onAttach(context: Context) {
  super.onAttach(context)
  // Throws ClassCastException if the host does not implement HomeView.
  host = context as HomeView
 }

 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)
  if (arguments != null) {
   phone = requireArguments().getString("phone")
  }
 }

 override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
  // Removes the title bar and makes the window transparent. Outside taps and the back key no
  // longer close the dialog.
  if (dialog!!.window != null) {
   dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
   dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
   dialog!!.setCanceledOnTouchOutside(false)
   isCancelable = false
  }

  return inflater.inflate(R.layout.relogin_dialog, container, false)
 }

 override fun onDestroyView() {
  super.onDestroyView()

  hostActivity = null
  // clear disposes in-flight requests, so their callbacks never touch views after destruction.
  disposables.clear()
  if (countDownTimer != null) {
   countDownTimer!!.cancel()
   countDownTimer = null
  }

 }

 override fun onDetach() {
  super.onDetach()
  host = null

 }

 override fun onPause() {
  super.onPause()
  // The watcher is attached only while the fragment is resumed; onResume adds it back.
  otpEditText.removeTextChangedListener(textWatcher)

 }

 override fun onResume() {
  super.onResume()
  otpEditText.addTextChangedListener(textWatcher)

 }

 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  super.onViewCreated(view, savedInstanceState)
  otpLayout = view.findViewById(R.id.otp_view)

  otpEditText = view.findViewById(R.id.otp_relogin_edittext)

  loginButton = view.findViewById(R.id.login_button)

  resendButton = view.findViewById(R.id.resend_otp_button)

  timerDisplay = view.findViewById(R.id.timer_display)

  timerText = view.findViewById(R.id.timer_text)

  loginView = view.findViewById(R.id.login_view)

  nextButton = view.findViewById(R.id.next_button)

  val phoneWrapper = view.findViewById<AppCompatEditText>(R.id.login_phone_number)

  logoutButton = view.findViewById(R.id.logout_button)
  // Pre-fills the phone field with the number passed in the arguments.
  phoneWrapper.setText(phone)
  progressBar = view.findViewById(R.id.progress_bar)

 }

 /**
  * Starts with status true and flips it to false if any unregister call emits false. onComplete
  * passes that result to finishLogout, then invokes HomeActivity.dismissCallback with the dialog
  * if one is set. onError only shows a toast, so the logout is not finished.
  */
 class ReloginObserver(
  var status: BooleanArray, var dialog: ReloginDialog, var pref: UserPreferences
 ) : Observer<Boolean> {
  override fun onSubscribe(d: Disposable) {
   dialog.showProgressBar()
   status[0] = true

  }

  override fun onNext(o: Boolean) {
   if (!o) {
    status[0] = false
   }

  }

  override fun onComplete() {
   SettingsActivity.finishLogout(pref, dialog.requireContext(), status[0], 1)
   dialog.hideProgressBar()
   if (HomeActivity.dismissCallback != null) {
    HomeActivity.dismissCallback!!.invoke(dialog)
   }

  }

  override fun onError(e: Throwable) {
   dialog.hideProgressBar()
   val context = dialog.requireContext()
   Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_LONG).show()

  }
 }

 companion object {
  /**
   * Stores the phone under "phone", which onCreate reads back; a null phone is stored as null.
   */
  fun newInstance(ph: String?): ReloginDialog {
   val args = Bundle()
   args.putString("phone", ph)

   val fragment = ReloginDialog()
   fragment.arguments = args
   return fragment
  }
 }
}
