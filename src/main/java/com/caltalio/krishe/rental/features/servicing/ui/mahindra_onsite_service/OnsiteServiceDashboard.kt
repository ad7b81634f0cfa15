/*
 * Shows a three-tab pager of service requests (active, accepted, completed) and answers callbacks
 * from the ActiveRequests list. These callbacks route to booking, details, feedback or dialer
 * screens, and show or hide the floating action button on scroll and tab change. Cancelling a
 * request takes two network steps: the reason list is fetched once and cached in reasons, and a
 * dialog lets the user pick one. confirmCancellation then stores that reason and posts a rejection
 * built from the remembered request number. Each call keeps its own Disposable, so a second call
 * is refused while one is still live. A progress Snackbar covers each call, and a successful
 * cancel asks the current tab's fragment to refetch.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import io.reactivex.rxjava3.disposables.Disposable

import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.models.ServiceRequest
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.krishe.rentalpartner.R

import app.remote2.AnalyticsLogger
import app.remote2.ApiService
import app.remote2.UiUtils
import app.servicing.ui.RequestsPagerAdapter
import api.ApiObserver
import errors.ApiException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OnsiteServiceDashboard : AppCompatActivity(),
        ActiveRequests.FabModifier,
        ActiveRequests.ServiceRequestActions {

 /**
  * Called by the active-request list while it scrolls; the button is hidden here and brought back
  * only by onListIdle or by selecting the first tab.
  */
 override fun onListScrolled() {
  floatingActionButton.hide()
 }

 override fun onListIdle() {
  floatingActionButton.show()
 }

 /**
  * The request goes to BookService under "service_request", the same key that onRequestUpdated
  * uses for ServiceDetails.
  */
 override fun onRequestSelected(serviceRequest: ServiceRequest) {
  val book = Intent(this, BookService::class.java)
  book.putExtra("service_request", serviceRequest)
  startActivity(book)
 }

 /**
  * Feedback opens only when isRated is false; when true, nothing happens.
  */
 override fun onStatusUpdated(serviceNumber: String?, createdBy: Int, isRated: Boolean) {
  if (!isRated) {
   val completed = Intent(this, ServiceFeedback::class.java)
   completed.putExtra("service_number", serviceNumber)
   completed.putExtra("created_by", createdBy)
   startActivity(completed)
  }
 }

 override fun onRequestFailed(phone: String?) {
  // Both null and the literal text "null" in any letter case count as no number, so either one
  // falls through to the toast. ACTION_DIAL only opens the dialer with the number filled in; it
  // does not place the call.
  if (phone != null && !phone.equals("null", true)) {
   val toFla = Intent(Intent.ACTION_DIAL)
   toFla.data = Uri.parse("tel:$phone")
   startActivity(toFla)
  } else {
   Toast.makeText(applicationContext, R.string.error_fla_number_not_present, Toast.LENGTH_SHORT).show()
  }
 }

 override fun onRequestUpdated(serviceRequest: ServiceRequest?) {
  val updated = Intent(this, ServiceDetails::class.java)
  updated.putExtra("service_request", serviceRequest)
  startActivity(updated)
 }

 /**
  * Entry point of the cancel flow: requestNumber is remembered by loadCancelReasons and later used
  * as the ServiceNo of the rejection.
  */
 override fun onMessageShown(requestNumber: String) {
  if (UtilityFunctions.isNetworkConnected(this)) {
   loadCancelReasons(requestNumber)
  } else {
   Toast.makeText(applicationContext, R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()
  }
 }

    /**
     * Finishes directly without calling super, so back always closes this screen.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Starts BookService with no extras, unlike onRequestSelected, so the booking screen opens
     * without a chosen request.
     */
    fun onBookServiceClicked(v : View){
        startActivity(Intent(this,BookService::class.java))
    }

    /**
     * The bound views are lateinit and filled by ButterKnife.bind in onCreate; reading them before
     * that throws.
     */
    @BindView(R.id.floating_action_button_mos_dashboard)
    lateinit var floatingActionButton : FloatingActionButton

    @BindView(R.id.toolbar)
    lateinit var toolbar : Toolbar

    @BindView(R.id.view_pager_onsite_service_dashboard)
    lateinit var viewPager : ViewPager

    @BindView(R.id.tabs_onsite_service_dashboard)
    lateinit var serviceTabs : TabLayout

    /**
     * Only onPageSelected acts: the button shows on position 0 (the active tab) and hides on every
     * other page.
     */
    private val pageChangeListener : ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            if(position == 0){
                floatingActionButton.show()
            }else{
                floatingActionButton.hide()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mahindra_onsite_service)
        ButterKnife.bind(this)
        setupToolbar()
        // Titles are added in tab order, so position 0 is the active tab that pageChangeListener
        // and reloadActiveRequests rely on.
        val tabs = arrayListOf<String>()
        tabs.add(getString(R.string.active_request_tab_heading))
        tabs.add(getString(R.string.accepted_requests_tab_heading))
        tabs.add(getString(R.string.completed_request_tab_heading))
        val adapter = RequestsPagerAdapter(supportFragmentManager,tabs)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(pageChangeListener)
        serviceTabs.setupWithViewPager(viewPager)
    }

    /**
     * Up finishes the activity, yet the result of super is still returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar(){
       setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.mahindra_service_dashboard_title)
        }
    }

 /**
  * The two disposables guard against overlapping reason and cancel calls. cancelReason and
  * serviceRequestNumber carry the user's choices from the dialog to buildCancelRequest.
  */
 private var requestDisposable: Disposable? = null
 private var cancelDisposable: Disposable? = null
 private var cancelReason: String = ""
 private var serviceRequestNumber: String = ""
 private var reasonDialog: AlertDialog? = null

 private var loadingSnackbar: Snackbar? = null

 /**
  * With reasons empty and no live fetch, it subscribes to getReasonList; a "200" reply fills
  * reasons and opens the dialog. Any later call finds reasons non-empty and opens the dialog
  * straight away without a network call.
  */
 private fun loadCancelReasons(requestNumber: String) {
  serviceRequestNumber = requestNumber
  if (reasons.size == 0) {
   if (requestDisposable == null || requestDisposable!!.isDisposed()) {
    // These locals are filled by onNext and read in onComplete; if a key is missing they stay
    // null.
    var resultObject: JSONArray? = null
    var statusCode: String? = null
    var statusMessage: String? = null
    val observer = object : ApiObserver {
     override fun onSubscribe(d: Disposable) {
      showLoading("Please Wait...")
      this@OnsiteServiceDashboard.requestDisposable = d
     }

     override fun onNext(obj: Any) {
      try {
       // The keys are read in order, so a missing ResultObject throws before StatusCode and
       // StatusMsg are read, leaving both null.
       val resultPayload = obj as JSONObject
       resultObject = resultPayload.getJSONArray("ResultObject")
       statusCode = resultPayload.getString("StatusCode")
       statusMessage = resultPayload.getString("StatusMsg")
      } catch (e: JSONException) {
       e.printStackTrace()
      }

     }

     override fun onError(e: Throwable) {
      hideLoading()
      showError(e)
      if (this@OnsiteServiceDashboard.requestDisposable != null && !this@OnsiteServiceDashboard.requestDisposable!!.isDisposed()) {
       this@OnsiteServiceDashboard.requestDisposable!!.dispose()
      }
     }

     override fun onComplete() {
      hideLoading()
      // StatusCode is compared as the string "200". Entries without a "Reason" key are skipped by
      // the catch, so three entries with one bad yield two reasons.
      if (statusCode == "200") {
       for (i in 0 until resultObject!!.length()) {
        try {
         val nxt = resultObject!!.getJSONObject(i)
         reasons.add(nxt.getString("Reason"))
        } catch (e: JSONException) {
         e.printStackTrace()
        }

       }
       showReasonDialog()
       if (this@OnsiteServiceDashboard.requestDisposable != null && !this@OnsiteServiceDashboard.requestDisposable!!.isDisposed()) {
        this@OnsiteServiceDashboard.requestDisposable!!.dispose()
       }
      } else {
       // On any other status the server's StatusMsg is shown, reasons stay empty, and the next
       // call tries the fetch again.
       Toast.makeText(applicationContext, statusMessage, Toast.LENGTH_SHORT).show()
      }
     }
    }
    ApiService.getReasonList(observer, applicationContext)
   } else {
    if (reasons.size > 0) {
     showReasonDialog()
    } else {
     Toast.makeText(applicationContext, R.string.network_call_in_progress_wait, Toast.LENGTH_SHORT).show()
    }
   }
  } else {
   showReasonDialog()
  }
 }

 /**
  * The dialog is built once and cached, so its items are the reasons present at that moment.
  * Picking an item passes its text to confirmCancellation.
  */
 private fun showReasonDialog() {
  if (reasonDialog == null) {
   val builder = AlertDialog.Builder(this)
   builder.setTitle(R.string.list_of_reasons_dialog_title)
   val vals = Array<CharSequence>(reasons.size) { reasons[it] }
   builder.setItems(vals) { di: DialogInterface, i: Int ->
    confirmCancellation(vals[i].toString())
    di.dismiss()
   }
   builder.setCancelable(true)
   reasonDialog = builder.create()
   reasonDialog!!.show()
  } else {
   reasonDialog!!.show()
  }
 }

 private fun showError(e: Throwable) {
  hideLoading()
  // An ApiException shows network_error with its status code appended; any other error shows
  // general_error_message followed by localizedMessage, and a null message is appended as "null".
  if (e is ApiException) {
   Toast.makeText(applicationContext, getString(R.string.network_error) + e.statusCode().toString(), Toast.LENGTH_SHORT).show()
  } else {
   Toast.makeText(applicationContext, getString(R.string.general_error_message) + e.localizedMessage, Toast.LENGTH_SHORT).show()
  }
 }

 /**
  * A live cancelDisposable blocks a second rejection until the first ends in onError or
  * onComplete.
  */
 private fun cancelService(serviceNumber: String) {
  if (cancelDisposable == null || cancelDisposable!!.isDisposed()) {
   var statusMessage: String? = null
   val observer = object : ApiObserver {

    override fun onSubscribe(d: Disposable) {
     showLoading(getString(R.string.onsite_cancelling_request))
     this@OnsiteServiceDashboard.cancelDisposable = d
    }

    override fun onNext(obj: Any) {
     val responseObject = obj as JSONObject
     try {
      statusMessage = responseObject.getString("StatusMsg")
     } catch (e: JSONException) {
      e.printStackTrace()
     }


    }

    override fun onError(e: Throwable) {
     showError(e)
     hideLoading()
     if (cancelDisposable != null && !cancelDisposable!!.isDisposed()) {
      cancelDisposable!!.dispose()
     }
    }

    // On success it shows the server message, logs "rejected_onsite_request" with an empty bundle,
    // and refetches the current tab.
    override fun onComplete() {
     hideLoading()
     Toast.makeText(applicationContext, statusMessage, Toast.LENGTH_SHORT).show()
     AnalyticsLogger.logEventWithBundle(this@OnsiteServiceDashboard, Bundle(), "rejected_onsite_request")
     reloadActiveRequests()
     if (cancelDisposable != null && !cancelDisposable!!.isDisposed()) {
      cancelDisposable!!.dispose()
     }
    }

   }
   val request = buildCancelRequest(serviceNumber)
   ApiService.rejectServiceRequest(
           observer,
           request,
           applicationContext
   )
  } else {
   Toast.makeText(applicationContext, R.string.network_call_in_progress_wait, Toast.LENGTH_SHORT).show()
  }
 }

 /**
  * The user id comes from shared preferences and is -1 when missing. Status "R" and CancelBy
  * "Cust" are fixed, so only ServiceNo, ReqCancelBy and ReqCancelReason vary between requests.
  */
 private fun buildCancelRequest(requestNumber: String): JSONObject {
  val req = JSONObject()
  val sp = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
  val userId = sp.getInt("mm_userid", -1)
  try {
   req.put("ServiceNo", requestNumber)
   req.put("ReqCancelBy", userId)
   req.put("ReqCancelReason", cancelReason)
   req.put("Status", "R")
   req.put("CancelBy", "Cust")
  } catch (e: JSONException) {
   e.printStackTrace()
  }
  return req
 }

 /**
  * cancelReason must be set before cancelService, because buildCancelRequest reads the field
  * rather than taking a parameter.
  */
 fun confirmCancellation(reason: String) {
  cancelReason = reason
  if (UtilityFunctions.isNetworkConnected(this)) {
   cancelService(serviceRequestNumber)
  } else {
   Toast.makeText(applicationContext, R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()
  }
 }

 /**
  * Does nothing when no snackbar was created or it is no longer shown.
  */
 private fun hideLoading() {
  if (loadingSnackbar != null) {
   if (loadingSnackbar?.isShown == true) {
    loadingSnackbar?.dismiss()
   }
  }
 }

 /**
  * Any earlier snackbar is dismissed first, so the field always points at the only visible
  * progress bar.
  */
 private fun showLoading(msg: String) {
  hideLoading()
  val root = findViewById<View>(android.R.id.content)
  loadingSnackbar = UiUtils.makeProgressSnackbar(root, this, msg)
  loadingSnackbar?.show()
 }

 private fun reloadActiveRequests() {
  val fManager = supportFragmentManager
  // The pager adapter tags its fragments as "android:switcher:<pager id>:<position>"
  val activeTab = fManager.findFragmentByTag("android:switcher:" + viewPager.id + ":" + viewPager.currentItem) as ActiveRequests
  // The fetch runs only while the fragment is attached. The status list "A,AS,JS,O,RC,RE,RS" is
  // handed to the fragment's buildRequestBody.
  val act = activeTab.activity
  if (act != null) {
   activeTab.fetchRequests(activeTab.buildRequestBody("A,AS,JS,O,RC,RE,RS", act), act)
  }
 }

 /**
  * Cache of cancel reasons, filled only by a successful fetch and never cleared here, so it lasts
  * for the life of the activity.
  */
 private val reasons = ArrayList<String>()

}
