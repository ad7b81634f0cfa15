/*
 * Shows a refreshable list of active onsite service requests for the user stored in shared
 * preferences. On each resume and on each swipe-to-refresh, buildRequestBody makes a JSON body and
 * fetchRequests posts it through ApiService. RequestsCallback then stores the response fields in
 * onNext and applies them in onComplete: it clears the adapter, adds each parsed request, toggles
 * the empty-list message and stops the refresh spinner. The host activity must implement
 * FabModifier and ServiceRequestActions, which onActivityCreated checks. The scroll listener
 * forwards list scrolling and idling to FabModifier.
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
import io.reactivex.rxjava3.disposables.Disposable
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.models.ServiceRequest
import com.krishe.rentalpartner.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import api.ApiObserver
import errors.ApiException

class ActiveRequests : Fragment() {
    @JvmField
    @BindView(R.id.no_active_req_msg)    var noActiveReqMsg: TextView? = null

    @JvmField
    @BindView(R.id.active_requests)    var recyclerViewActiveReqs: RecyclerView? = null

    @JvmField
    @BindView(R.id.swipe_refresh_layout)    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Readable from outside but set only here. It is assigned from the host in onActivityCreated
     * and cleared in onDestroyView, where the scroll listener that calls it with !! is also
     * removed.
     */
    var fabModifier: FabModifier? = null
        private set
    private var serviceRequestActions: ServiceRequestActions? = null
    private var adapter: OnsiteServiceRequestAdapter? = null
    private var unbinder: Unbinder? = null
    /**
     * Given to the adapter once, in setupRecyclerView. The callback changes the shown rows only
     * through the adapter's clearRequests and addRequest.
     */
    private val serviceRequests = ArrayList<ServiceRequest>()

    /**
     * Each getInt or getString throws JSONException when its key is absent, so one missing field
     * rejects the whole entry. The loop in onComplete catches that, logs it and skips only that
     * entry.
     */
    private fun parseServiceRequest(serviceObject: JSONObject): ServiceRequest {
        val serviceRequest = ServiceRequest()

        serviceRequest.serviceId = serviceObject.getInt("ServiceId")
        serviceRequest.serviceNumber = serviceObject.getString("ServiceNo")
        serviceRequest.customerName = serviceObject.getString("CustomerName")
        serviceRequest.customerMobileNo = serviceObject.getString("CustomerMobileNo")
        serviceRequest.tractorSrNo = serviceObject.getString("TractorSrNo")
        serviceRequest.serviceStationId = serviceObject.getInt("ServiceStationId")
        serviceRequest.serviceStationName = serviceObject.getString("ServiceStationName")
        serviceRequest.branch = serviceObject.getString("Branch")
        serviceRequest.serviceStationAddress = serviceObject.getString("ServiceStationAddress")
        serviceRequest.serviceStationLatitude = serviceObject.getString("ServiceStationLatitude")
        serviceRequest.serviceStationLongitude = serviceObject.getString("ServiceStationLongitude")
        serviceRequest.dealerCode = serviceObject.getString("DealerCode")
        serviceRequest.location = serviceObject.getString("Location")
        serviceRequest.reqLatitude = serviceObject.getString("ReqLatitude")
        serviceRequest.reqLongitude = serviceObject.getString("ReqLongitude")
        serviceRequest.serviceDate = serviceObject.getString("ServiceDate")
        serviceRequest.serviceTime = serviceObject.getString("ServiceTime")
        serviceRequest.description = serviceObject.getString("Description")
        serviceRequest.serviceType = serviceObject.getString("ServiceType")
        serviceRequest.createdBy = serviceObject.getInt("CreatedBy")
        serviceRequest.isAssignedToMech = serviceObject.getString("IsAssignToMech")
        serviceRequest.mechName = serviceObject.getString("MechName")
        serviceRequest.mechMobileNo = serviceObject.getString("MechMobileNo")
        serviceRequest.expectedDate = serviceObject.getString("ExpectedDate")
        serviceRequest.expectedTime = serviceObject.getString("ExpectedTime")
        serviceRequest.estimatedTime = serviceObject.getString("EstimatedTime")
        serviceRequest.estimatedDistance = serviceObject.getString("EstimatedDistance")
        serviceRequest.fLAmobileNo = serviceObject.getString("FLAMobileNo")
        serviceRequest.status = serviceObject.getString("Status")
        serviceRequest.avg = serviceObject.getString("Avg")

        return serviceRequest
    }

    /**
     * Refresh starts disabled and is enabled in setupRecyclerView once the adapter exists. This
     * matters because onComplete dereferences adapter with !!. Without network, the listener shows
     * a toast and stops the spinner that the swipe started.
     */
    private fun setupRefresh(hostContext: Activity) {
        swipeRefreshLayout?.setEnabled(false)
        swipeRefreshLayout?.setOnRefreshListener({
            if (UtilityFunctions.isNetworkConnected(hostContext)) {
                val requestBody = buildRequestBody(
                    "AS,RE,RS",
                    hostContext
                )
                if (requestBody != null) fetchRequests(requestBody, hostContext)
            } else {
                Toast.makeText(
                    hostContext, R.string.no_internet_snackbar,
                    Toast.LENGTH_SHORT
                ).show()

                swipeRefreshLayout!!.setRefreshing(false)
            }
        })
    }

    /**
     * The adapter needs serviceRequestActions, so this must run after onActivityCreated has cast
     * the host.
     */
    private fun setupRecyclerView(context: Activity) {
        recyclerViewActiveReqs!!.setLayoutManager(LinearLayoutManager(context))
        recyclerViewActiveReqs!!.addOnScrollListener(scrollListener)
        adapter =
            OnsiteServiceRequestAdapter(serviceRequests, serviceRequestActions!!)
        recyclerViewActiveReqs!!.setAdapter(adapter)
        swipeRefreshLayout!!.setEnabled(true)
    }

    /**
     * Each of the three single-element arrays is a mutable box that onNext fills and onComplete
     * reads on the same callback instance. requestBody must be non-null, and the fragment must be
     * attached for requireContext. Every caller checks the first; onResume and refresh run only
     * while attached.
     */
    fun fetchRequests(requestBody: JSONObject?, hostContext: Context?) {
        val statusCode: Array<String?> = arrayOfNulls(1)
        val statusMsg: Array<String?> = arrayOfNulls(1)
        val resultObject: Array<JSONArray?> = arrayOfNulls(1)
        val callback =
            RequestsCallback(statusCode, statusMsg, resultObject, this, hostContext)
        ApiService.postServiceRequests(callback, requestBody!!, requireContext())
    }

    /**
     * getInt returns the -1 default when mm_userid was never stored. In that case the user sees a
     * toast and null is returned, and every caller then skips the request. Otherwise the body
     * always carries ItemIndex 0, PageSize 20 and AppFlag CSTA together with the given Status
     * string.
     */
    fun buildRequestBody(
        serviceStatus: String,
        activity: Activity
    ): JSONObject? {
        val requestBody = JSONObject()
        val preferences = activity.getSharedPreferences(
            "com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE
        )
        val userId = preferences.getInt("mm_userid", -1)

        if (userId == -1) {
            Toast.makeText(
                activity, R.string.error_mm_userid_negative,
                Toast.LENGTH_SHORT
            ).show()
            return null
        }

        try {
            requestBody.put("UserId", userId)
            requestBody.put("Status", serviceStatus)
            requestBody.put("ItemIndex", 0)
            requestBody.put("PageSize", 20)
            requestBody.put("AppFlag", "CSTA")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestBody
    }

    /**
     * The host must implement both interfaces. A host missing either one makes the cast throw, and
     * the exception is rethrown with a message naming both. Setup runs only when an activity is
     * present, and the casts come first because setupRecyclerView uses serviceRequestActions.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val hostContext = activity
        if (hostContext != null) {
            try {
                fabModifier = hostContext as FabModifier?
                serviceRequestActions = hostContext as ServiceRequestActions?
            } catch (e: ClassCastException) {
                throw ClassCastException(hostContext.toString() + " must implement ActiveRequests.FabModifier" + " and ActiveRequests.ServiceRequestActions")
            }

            setupRefresh(hostContext)
            setupRecyclerView(hostContext)
        }
    }

    /**
     * The unbinder is kept so onDestroyView can release the bound views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_active_requests, container, false)
        unbinder = ButterKnife.bind(this, view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerViewActiveReqs!!.removeOnScrollListener(scrollListener)
        swipeRefreshLayout!!.setOnRefreshListener(null)
        adapter = null
        serviceRequestActions = null
        fabModifier = null
        unbinder!!.unbind()
    }

    /**
     * Requests are fetched again on every resume. The spinner is turned on by hand because a
     * programmatic fetch, unlike a swipe, does not show it.
     */
    override fun onResume() {
        super.onResume()

        val hostContext = activity
        if (hostContext != null) {
            if (UtilityFunctions.isNetworkConnected(hostContext)) {
                val requestBody = buildRequestBody(
                    "AS,RE,RS",
                    hostContext
                )
                if (requestBody != null) {
                    swipeRefreshLayout!!.setRefreshing(true)
                    fetchRequests(requestBody, hostContext)
                }
            } else {
                Toast.makeText(
                    hostContext, R.string.no_internet_snackbar,
                    Toast.LENGTH_SHORT
                ).show()

                swipeRefreshLayout!!.setRefreshing(false)
            }
        }
    }

    /**
     * An idle state triggers onListIdle, and any vertical movement triggers onListScrolled. A
     * purely horizontal scroll with dy of 0 triggers neither.
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fabModifier!!.onListIdle()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 || dy < 0) {
                    fabModifier!!.onListScrolled()
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        }

    /**
     * Lets the host react to list motion through onListIdle and onListScrolled.
     */
    interface FabModifier {
        fun onListIdle()

        fun onListScrolled()
    }

    /**
     * The host's actions on a request; setupRecyclerView hands this to the adapter.
     */
    interface ServiceRequestActions {
        fun onRequestSelected(serviceRequest: ServiceRequest)

        fun onRequestFailed(phone: String?)

        fun onStatusUpdated(serviceNumber: String?, createdBy: Int, isRated: Boolean)

        fun onRequestUpdated(serviceRequest: ServiceRequest?)

        fun onMessageShown(requestNumber: String)
    }

    /**
     * Holds the fragment strongly for the life of the request, which is why onComplete and onError
     * first check activity, isAdded and view.
     */
    class RequestsCallback internal constructor(
        private val statusCode: Array<String?>, private val statusMsg: Array<String?>,
        private val resultObject: Array<JSONArray?>,
        private val requests: ActiveRequests,
        private val context: Context?
    ) : ApiObserver {
        /**
         * The keys are read in order, so a JSONException stops the later boxes from being filled.
         * For example, a response with StatusCode but no ResultObject leaves resultObject[0] null,
         * and onComplete takes its else branch.
         */
        override fun onNext(response: Any) {
            val responseObject = response as JSONObject
            try {
                statusCode[0] = responseObject.getString("StatusCode")
                statusMsg[0] = responseObject.getString("StatusMsg")
                resultObject[0] = responseObject.getJSONArray("ResultObject")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        override fun onComplete() {
            // The callback outlives the view, so results arriving after the fragment is detached
            // or its view is destroyed are dropped instead of touching null views.
            if (requests.activity != null && requests.isAdded && requests.view != null) {
                if ((statusCode[0] == "200") && resultObject[0] != null) {
                    requests.adapter!!.clearRequests()
                    // Empty ResultObject shows the placeholder message. A missing ResultObject
                    // is handled by the else branch instead.
                    if (resultObject[0]!!.length() < 1) {
                        requests.noActiveReqMsg!!.visibility = View.VISIBLE
                    } else {
                        requests.noActiveReqMsg!!.visibility = View.GONE
                    }

                    // Rows are added in response order. An entry that fails to parse is logged and
                    // left out, while the loop goes on with the rest.
                    for (i in 0..<resultObject[0]!!.length()) {
                        try {
                            val serviceObject = resultObject[0]!!.getJSONObject(i)
                            requests.adapter!!.addRequest(
                                requests.parseServiceRequest(
                                    serviceObject
                                )
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Any status other than the string "200", or a missing ResultObject, shows
                    // the server's StatusMsg and leaves the current list untouched.
                    Toast.makeText(context, statusMsg[0], Toast.LENGTH_SHORT).show()
                }
                // Runs after both the success and the failure branch, so the spinner always stops
                // once a completed response reaches a live view.
                requests.swipeRefreshLayout!!.isRefreshing = false
            }
        }

        /**
         * The view checks match onComplete. An ApiException shows the network_error text with its
         * code appended directly; any other error appends its localized message to
         * general_error_message.
         */
        override fun onError(e: Throwable) {
            if (requests.activity != null && requests.isAdded && requests.view != null) {
                requests.swipeRefreshLayout!!.isRefreshing = false
                if (e is ApiException) {
                    Toast.makeText(
                        context,
                        requests.getString(R.string.network_error) + e.code(),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    Toast.makeText(
                        context,
                        requests.getString(R.string.general_error_message) + e.localizedMessage,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        /**
         * The disposable is not stored, so nothing here cancels a running request. The view checks
         * in onComplete and onError handle results that arrive late.
         */
        override fun onSubscribe(disposable: Disposable) {
        }
    }
}
