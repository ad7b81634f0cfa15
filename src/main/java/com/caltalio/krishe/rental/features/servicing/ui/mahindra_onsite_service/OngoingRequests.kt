/*
 * Shows a user's ongoing on-site service requests in a pull-to-refresh list that is filled from a
 * remote API. onActivityCreated takes the host activity as the action handler and then wires up
 * the refresh control and the RecyclerView. onResume and each pull-to-refresh build the same
 * request parameters from the stored user id and post them. The private RequestCallback collects
 * the response fields in onNext and applies them in onComplete. It turns each JSON entry into a
 * ServiceRequest for the adapter and shows an empty-list message when there are none. Callbacks
 * touch the views only while the fragment is still attached.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.remote2.ApiService
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import api.ApiObserver
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.models.ServiceRequest
import com.krishe.rentalpartner.R
import errors.ApiException
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.rxjava3.disposables.Disposable

class OngoingRequests : Fragment() {
    /**
     * Holds the host activity cast in onActivityCreated and is cleared in onDestroyView.
     * setupRecyclerView dereferences it with !!, so the cast must come first.
     */
    private var actions: ActiveRequests.ServiceRequestActions? = null
    /**
     * This list is handed to the adapter when the adapter is created, and later updates go through
     * the adapter's clearRequests and addRequest.
     */
    private val serviceRequests: ArrayList<ServiceRequest> = ArrayList()
    private var adapter: OnsiteServiceRequestAdapter? = null
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private var unbinder: Unbinder? = null

    @JvmField
    @BindView(R.id.swipe_refresh_layout)
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    @JvmField
    @BindView(R.id.no_ongoing_req_msg)
    var noOngoingReqMsg: TextView? = null

    @JvmField
    @BindView(R.id.recycler_view_ongoing_reqs)
    var recyclerViewOngoingReqs: RecyclerView? = null

    /**
     * New holders are created for every call, so overlapping fetches never share result slots.
     */
    private fun fetchRequests(requestParams: JSONObject, context: Context) {
        // Single-element holders filled by the callback's onNext and read in onComplete
        val statusCode = arrayOfNulls<String>(1)
        val statusMsg = arrayOfNulls<String>(1)
        val requests = arrayOfNulls<JSONArray>(1)
        // The callback keeps a reference to this fragment so it can check attachment and update
        // views when the response arrives.
        ApiService.postServiceRequests(RequestCallback(statusCode, statusMsg, requests, this, context), requestParams, context)
    }

    /**
     * Every key is required: a missing key or one that can't be converted makes getInt or
     * getString throw JSONException. The caller catches that per entry.
     */
    @Throws(JSONException::class)
    private fun toServiceRequest(srJson: JSONObject): ServiceRequest {
        val serviceRequest = ServiceRequest()
        serviceRequest.serviceId = srJson.getInt("ServiceId")
        serviceRequest.serviceNumber = srJson.getString("ServiceNo")
        serviceRequest.customerName = srJson.getString("CustomerName")
        serviceRequest.customerMobileNo = srJson.getString("CustomerMobileNo")
        serviceRequest.tractorSrNo = srJson.getString("TractorSrNo")
        serviceRequest.serviceStationId = srJson.getInt("ServiceStationId")
        serviceRequest.serviceStationName = srJson.getString("ServiceStationName")
        serviceRequest.branch = srJson.getString("Branch")
        serviceRequest.serviceStationAddress = srJson.getString("ServiceStationAddress")
        serviceRequest.serviceStationLatitude = srJson.getString("ServiceStationLatitude")
        serviceRequest.serviceStationLongitude = srJson.getString("ServiceStationLongitude")
        serviceRequest.dealerCode = srJson.getString("DealerCode")
        serviceRequest.location = srJson.getString("Location")
        serviceRequest.reqLatitude = srJson.getString("ReqLatitude")
        serviceRequest.reqLongitude = srJson.getString("ReqLongitude")
        serviceRequest.serviceDate = srJson.getString("ServiceDate")
        serviceRequest.serviceTime = srJson.getString("ServiceTime")
        serviceRequest.description = srJson.getString("Description")
        serviceRequest.serviceType = srJson.getString("ServiceType")
        serviceRequest.createdBy = srJson.getInt("CreatedBy")
        serviceRequest.isAssignedToMech = srJson.getString("IsAssignToMech")
        serviceRequest.mechName = srJson.getString("MechName")
        serviceRequest.mechMobileNo = srJson.getString("MechMobileNo")
        serviceRequest.expectedDate = srJson.getString("ExpectedDate")
        serviceRequest.expectedTime = srJson.getString("ExpectedTime")
        serviceRequest.estimatedTime = srJson.getString("EstimatedTime")
        serviceRequest.estimatedDistance = srJson.getString("EstimatedDistance")
        serviceRequest.fLAmobileNo = srJson.getString("FLAMobileNo")
        serviceRequest.status = srJson.getString("Status")
        serviceRequest.avg = srJson.getString("Avg")
        return serviceRequest
    }

    /**
     * Returns null when no user id is stored (-1 is the default) and shows a toast in that case,
     * so callers only need to skip the fetch. The status is sent as one comma-separated string.
     * Paging is fixed to the first 20 items starting at index 0.
     */
    private fun buildRequestParams(status: String, activity: Activity): JSONObject? {
        val requestParams = JSONObject()
        val userSharedPref = activity.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        val userId = userSharedPref.getInt("mm_userid", -1)
        if (userId == -1) {
            Toast.makeText(activity.applicationContext, R.string.error_mm_userid_negative, Toast.LENGTH_SHORT).show()
            return null
        }
        try {
            requestParams.put("UserId", userId)
            requestParams.put("Status", status)
            requestParams.put("ItemIndex", 0)
            requestParams.put("PageSize", 20)
            requestParams.put("AppFlag", "CSTA")
        } catch (je: JSONException) {
            je.printStackTrace()
        }
        return requestParams
    }

    /**
     * Refresh stays disabled until setupRecyclerView has created the adapter and turns it back on.
     * This keeps a pull from reaching onComplete while adapter is still null.
     */
    private fun initSwipeRefresh(activity: Activity) {
        swipeRefreshLayout!!.isEnabled = false
        swipeRefreshLayout!!.setOnRefreshListener { refreshRequests(activity, this@OngoingRequests) }
    }

    /**
     * Requires actions to be set already, because the adapter is built with actions!!.
     */
    private fun setupRecyclerView(activity: Activity) {
        recyclerViewOngoingReqs!!.layoutManager = LinearLayoutManager(activity)
        adapter = OnsiteServiceRequestAdapter(serviceRequests, actions!!)
        recyclerViewOngoingReqs!!.adapter = adapter
        swipeRefreshLayout!!.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_ongoing_requests, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        return rootView
    }

    /**
     * Runs after onCreateView, so the ButterKnife-bound views exist here. Any host that does not
     * implement ServiceRequestActions fails immediately with a ClassCastException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        if (activity != null) {
            try {
                actions = activity as ActiveRequests.ServiceRequestActions
            } catch (cce: ClassCastException) {
                throw ClassCastException("$activity must implement ActiveRequests.FabModifier and ActiveRequests.ServiceRequestActions")
            }
            initSwipeRefresh(activity)
            setupRecyclerView(activity)
        }
    }

    /**
     * Removes the refresh listener, whose lambda captures this fragment and the activity, before
     * unbinding the views. Callbacks that arrive later see a null view and leave the UI alone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        actions = null
        swipeRefreshLayout!!.setOnRefreshListener(null)
        unbinder!!.unbind()
    }

    /**
     * Fetches again every time the fragment resumes. The spinner is shown by hand here because no
     * pull gesture started this load.
     */
    override fun onResume() {
        super.onResume()
        val activity: Activity? = getActivity()
        if (activity != null) {
            if (UtilityFunctions.isNetworkConnected(activity)) {
                val requestParams = buildRequestParams("A,O,JS,RC,C", activity)
                if (requestParams != null) {
                    swipeRefreshLayout!!.isRefreshing = true
                    fetchRequests(requestParams, activity.applicationContext)
                    return
                }
                // buildRequestParams has already shown the missing-user toast, so nothing more is
                // done.
                return
            }
            Toast.makeText(activity, R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * A nested class rather than an inner one, so it reaches the fragment only through the
     * explicit requests reference.
     */
    private class RequestCallback internal constructor(private val statusCodes: Array<String?>, private val statusMessages: Array<String?>, private val resultArrays: Array<JSONArray?>, private val requests: OngoingRequests, private val context: Context) : ApiObserver {
        override fun onSubscribe(disposable: Disposable) {}
        /**
         * If a key is missing, the fields read before it stay set. For example, a response with
         * StatusCode and StatusMsg but no ResultObject leaves resultArrays[0] null.
         */
        override fun onNext(o: Any) {
            val responseJson = o as JSONObject
            try {
                statusCodes[0] = responseJson.getString("StatusCode")
                statusMessages[0] = responseJson.getString("StatusMsg")
                resultArrays[0] = responseJson.getJSONArray("ResultObject")
            } catch (je: JSONException) {
                je.printStackTrace()
            }
        }

        /**
         * When the fragment is detached or its view is gone, the response is dropped without
         * changing any UI.
         */
        override fun onComplete() {
            if (requests.activity != null && requests.isAdded && requests.view != null) {
                // The status code is compared as the string "200". Any other code shows the
                // server's StatusMsg as a toast and leaves the current list unchanged.
                if (statusCodes[0] == "200") {
                    requests.adapter!!.clearRequests()
                    // A response with status 200 but no "ResultObject" leaves resultArrays[0]
                    // null, which is shown as an empty list.
                    if (resultArrays[0] == null || resultArrays[0]!!.length() < 1) requests.noOngoingReqMsg!!.visibility = View.VISIBLE else requests.noOngoingReqMsg!!.visibility = View.GONE
                    // Each entry is parsed on its own, and an entry that throws is logged and
                    // skipped. For example, with 3 entries where the second lacks "Avg", two
                    // requests get added. The empty message is decided from the raw array length,
                    // before parsing.
                    var i = 0
                    val len = resultArrays[0]?.length() ?: 0
                    while (i < len) {
                        try {
                            requests.adapter!!.addRequest(requests.toServiceRequest(resultArrays[0]!!.getJSONObject(i)))
                        } catch (je: JSONException) {
                            je.printStackTrace()
                        }
                        ++i
                    }
                } else {
                    Toast.makeText(context, statusMessages[0], Toast.LENGTH_SHORT).show()
                }
                // The spinner is stopped on both the success path and the non-200 path.
                requests.swipeRefreshLayout!!.isRefreshing = false
            }
        }

        /**
         * An ApiException appends its status code to the network error text. Any other error
         * appends its localized message to the general error text.
         */
        override fun onError(e: Throwable) {
            if (requests.activity != null && requests.isAdded) {
                requests.swipeRefreshLayout!!.isRefreshing = false
                if (e is ApiException) Toast.makeText(context, requests.getString(R.string.network_error) + e.statusCode(), Toast.LENGTH_SHORT).show() else Toast.makeText(context, requests.getString(R.string.general_error_message) + e.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * A pull gesture has already shown the spinner, so only the no-network path has to clear
         * it. If the user id is missing, buildRequestParams shows a toast but the spinner is not
         * reset here.
         */
        private fun refreshRequests(activity: Activity, requests: OngoingRequests) {
            if (UtilityFunctions.isNetworkConnected(activity)) {
                val requestParams = requests.buildRequestParams("A,O,JS,RC,C", activity)
                if (requestParams != null) requests.fetchRequests(requestParams, activity.applicationContext)
            } else {
                Toast.makeText(activity, R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()
                requests.swipeRefreshLayout!!.isRefreshing = false
            }
        }
    }
}
