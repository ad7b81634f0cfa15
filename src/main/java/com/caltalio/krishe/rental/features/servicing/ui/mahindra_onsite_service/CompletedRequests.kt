/*
 * Shows the signed-in user's finished service requests, loaded from the server each time the
 * fragment resumes and again on pull-to-refresh. onCreateView binds the views, and
 * onActivityCreated casts the host activity to the request-actions interface, wires swipe refresh
 * and builds the adapter. A request body built from shared preferences is posted with a nested
 * callback. In onNext the callback stores the status code, message and result array in one-element
 * holders. In onComplete, if the fragment still has a view, it rebuilds the adapter's rows. The
 * refresh spinner stops on completion or on error.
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
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.models.ServiceRequest
import com.krishe.rentalpartner.R
import io.reactivex.rxjava3.disposables.Disposable
import app.remote2.ApiService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import api.ApiObserver
import errors.ApiException

/**
 * A [Fragment] subclass.
 */
class CompletedRequests : Fragment() {

    /* BEGIN Member Objects */

    private var adapter: OnsiteServiceRequestAdapter? = null
    /**
     * Comes from the host activity in onActivityCreated and is passed to the adapter. It is
     * cleared in onDestroyView.
     */
    private var requestActions: ActiveRequests.ServiceRequestActions? = null
    private var unbinder: Unbinder? = null
    /**
     * Handed to the adapter once, when it is built. Rows are then added only through the adapter's
     * addRequest.
     */
    private val serviceRequests = ArrayList<ServiceRequest>()

    /* END Member Objects */

    /* BEGIN Native Views */

    @BindView(R.id.completed_requests_recycler_view)
    lateinit var completedRequestsRecyclerView: RecyclerView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.text_view_no_completed_services)
    lateinit var textViewNoCompletedServices: TextView

    /* END Native Views */

    /* BEGIN Fragment LifeCycle Methods */

    /* BEGIN Lifecycle Methods */

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activeActivity = activity
        if (activeActivity != null) {
            try {
                // If the host does not implement the interface, the cast throws, and the exception
                // is rethrown with a message naming the interfaces it needs.
                requestActions = activeActivity as ActiveRequests.ServiceRequestActions
            } catch (castException: ClassCastException) {
                throw ClassCastException("$activeActivity must implement ActiveRequests.FabModifier and " + "ActiveRequests.ServiceRequestActions.")
            }

            // Swipe setup runs first and disables the layout. setupRecyclerView re-enables it, so
            // a pull can't fire before an adapter exists.
            setupSwipeRefresh(activeActivity)
            setupRecyclerView(activeActivity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_completed_requests, container, false)
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the listener, adapter and actions here means the callback's view check is what
        // stops a late response from touching released views.
        swipeRefreshLayout.setOnRefreshListener(null)
        adapter = null
        requestActions = null
        // Assumes onCreateView ran and set the unbinder.
        unbinder!!.unbind()
    }

    override fun onResume() {
        super.onResume()
        val activeActivity = activity
        if (activeActivity != null) {
            // Runs on every resume, so returning to this screen reloads the list.
            if (UtilityFunctions.isNetworkConnected(activeActivity)) {
                // The status list must match the one in onRefreshRequested. Both paths build the
                // same request.
                val requestParams = buildRequestBody("CF,R,S,CR,FR", activeActivity)
                if (requestParams != null) {
                    // The spinner is shown before posting, and the callback turns it off in
                    // onComplete or onError.
                    swipeRefreshLayout.isRefreshing = true
                    fetchCompletedRequests(requestParams, activeActivity)
                }
            } else {
                Toast.makeText(activeActivity, R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /* END Lifecycle Methods */

    /* END Fragment LifeCycle Methods */

    /* BEGIN Private Methods */

    private fun buildRequestBody(status: String, activity: Activity): JSONObject? {
        val data = JSONObject()
        // The user id is read from this preferences file. The default of -1 stands for "no id
        // stored".
        val sp = activity.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        val mmUserId = sp.getInt("mm_userid", -1)
        // With no stored id, the method shows a toast and returns null, and both callers then skip
        // the request.
        if (mmUserId != -1) {
            try {
                data.put("UserId", mmUserId)
                data.put("Status", status)
                // Asks for one page of 20 rows starting at index 0. No later pages are requested
                // here.
                data.put("ItemIndex", 0)
                data.put("PageSize", 20)
                data.put("AppFlag", "CSTA")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else {
            Toast.makeText(activity, R.string.error_mm_userid_negative, Toast.LENGTH_SHORT).show()
            return null
        }

        return data
    }

    private fun fetchCompletedRequests(jsonObject: JSONObject, context: Context) {

        // These one-element arrays are shared holders: the callback writes them in onNext and
        // reads them in onComplete.
        val statusCode = arrayOfNulls<String>(1)
        val statusMsg = arrayOfNulls<String>(1)
        val requests = arrayOfNulls<JSONArray>(1)


        val callback = ServiceRequestCallback(statusCode, statusMsg, requests, this, context)
        // The response comes back only through the callback's methods.
        ApiService.postServiceRequests(callback, jsonObject, context)

    }

    /**
     * A nested, non-inner class, so it reaches the fragment's views and adapter through the
     * requests reference it is given.
     */
    class ServiceRequestCallback(
            private val statusCodes: Array<String?>, private val statusMessages: Array<String?>,
            private val resultArrays: Array<JSONArray?>, private val requests: CompletedRequests, private val context: Context) : ApiObserver {

        override fun onSubscribe(disposable: Disposable) {

        }

        override fun onNext(value: Any) {
            // A missing key throws at that line, so later holders stay null. For example, if
            // ResultObject is absent with StatusCode "200", onComplete shows the empty-list label.
            val response = value as JSONObject
            try {
                statusCodes[0] = response.getString("StatusCode")
                statusMessages[0] = response.getString("StatusMsg")
                resultArrays[0] = response.getJSONArray("ResultObject")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        override fun onError(e: Throwable) {
            // UI is touched only while the fragment is attached and has a view. Otherwise the
            // error is dropped without a message.
            if (requests.activity != null && requests.isAdded && requests.view != null) {
                requests.swipeRefreshLayout.isRefreshing = false
                if (e is ApiException) {
                    // An ApiException has its code appended to the network error text. Any other
                    // throwable appends its localized message.
                    Toast.makeText(context, requests.getString(R.string.network_error) + e.code(), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, requests.getString(R.string.general_error_message) + e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun onComplete() {
            if (requests.activity != null && requests.isAdded && requests.view != null) {
                // Any status other than "200" leaves the current rows unchanged, and only the
                // spinner is stopped.
                if (statusCodes[0] == "200") {
                    // The list is cleared before repopulating so a refresh replaces rather than
                    // appends; a 200 with no ResultObject array is shown as an empty list.
                    requests.adapter!!.clearRequests()

                    if (resultArrays[0] == null || resultArrays[0]!!.length() < 1) {
                        requests.textViewNoCompletedServices.visibility = View.VISIBLE
                    } else {
                        requests.textViewNoCompletedServices.visibility = View.GONE
                    }

                    // The loop runs zero times when no array arrived.
                    for (i in 0 until (resultArrays[0]?.length() ?: 0)) {
                        try {
                            val temp = resultArrays[0]!!.getJSONObject(i)
                            // A row that fails to parse throws JSONException, which is caught
                            // below. Only that row is skipped, and the rest are still added.
                            requests.adapter!!.addRequest(requests.parseServiceRequest(temp))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
                // Runs for every status code once the guard passes.
                requests.swipeRefreshLayout.isRefreshing = false
            }
        }
    }


    /**
     * Every key is required. getInt and getString throw JSONException on a missing key, which
     * aborts the whole row in the caller's catch.
     */
    private fun parseServiceRequest(jsonObject: JSONObject): ServiceRequest {
        val temp = ServiceRequest()
        temp.serviceId = jsonObject.getInt("ServiceId")
        temp.serviceNumber = jsonObject.getString("ServiceNo")
        temp.customerName = jsonObject.getString("CustomerName")
        temp.customerMobileNo = jsonObject.getString("CustomerMobileNo")
        temp.tractorSrNo = jsonObject.getString("TractorSrNo")
        temp.serviceStationId = jsonObject.getInt("ServiceStationId")
        temp.serviceStationName = jsonObject.getString("ServiceStationName")
        temp.branch = jsonObject.getString("Branch")
        temp.serviceStationAddress = jsonObject.getString("ServiceStationAddress")
        temp.serviceStationLatitude = jsonObject.getString("ServiceStationLatitude")
        temp.serviceStationLongitude = jsonObject.getString("ServiceStationLongitude")
        temp.dealerCode = jsonObject.getString("DealerCode")
        temp.location = jsonObject.getString("Location")
        temp.reqLatitude = jsonObject.getString("ReqLatitude")
        temp.reqLongitude = jsonObject.getString("ReqLongitude")
        temp.serviceDate = jsonObject.getString("ServiceDate")
        temp.serviceTime = jsonObject.getString("ServiceTime")
        temp.description = jsonObject.getString("Description")
        temp.serviceType = jsonObject.getString("ServiceType")
        temp.createdBy = jsonObject.getInt("CreatedBy")
        temp.isAssignedToMech = jsonObject.getString("IsAssignToMech")
        temp.mechName = jsonObject.getString("MechName")
        temp.mechMobileNo = jsonObject.getString("MechMobileNo")
        temp.expectedDate = jsonObject.getString("ExpectedDate")
        temp.expectedTime = jsonObject.getString("ExpectedTime")
        temp.estimatedTime = jsonObject.getString("EstimatedTime")
        temp.estimatedDistance = jsonObject.getString("EstimatedDistance")
        temp.fLAmobileNo = jsonObject.getString("FLAMobileNo")
        temp.status = jsonObject.getString("Status")
        temp.avg = jsonObject.getString("Avg")
        return temp
    }

    private fun setupSwipeRefresh(activity: Activity) {
        // Kept disabled until setupRecyclerView enables it after the adapter is attached.
        swipeRefreshLayout.isEnabled = false
        // The listener captures the activity passed in here and is removed in onDestroyView.
        swipeRefreshLayout.setOnRefreshListener { onRefreshRequested(activity, this@CompletedRequests) }
    }

    private fun setupRecyclerView(activity: Activity) {
        completedRequestsRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The non-null assertion relies on the cast in onActivityCreated having run just before.
        adapter = OnsiteServiceRequestAdapter(serviceRequests, requestActions!!)
        completedRequestsRecyclerView.adapter = adapter
        swipeRefreshLayout.isEnabled = true
    }

    /* END Private Methods */

    /* BEGIN Helper Methods */

    /**
     * Callback method on swipe refresh
     *
     * @param activity The [Activity] that is currently running
     */
    private fun onRefreshRequested(activity: Activity, requests: CompletedRequests) {
        // Unlike onResume, this does not set isRefreshing to true, since the pull gesture already
        // shows the spinner.
        if (UtilityFunctions.isNetworkConnected(activity)) {
            val requestParams = requests.buildRequestBody("CF,R,S,CR,FR", activity)
            if (requestParams != null) {
                requests.fetchCompletedRequests(requestParams, activity)
            }
        } else {
            Toast.makeText(activity, R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()
            requests.swipeRefreshLayout.isRefreshing = false
        }
    }

    /* END Helper Methods */
}
