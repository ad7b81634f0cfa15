/*
 * Shows a list of service requests in a RecyclerView, using one of two card layouts depending on
 * each request's status code. getItemViewType sorts statuses into completed or active, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then fills that
 * holder's views from the request at the same position. Every tap on a card, button or rating area
 * is forwarded to the ServiceRequestActions callback, together with the request that was bound at
 * the time. The adapter and its caller share one ArrayList. addRequest and clearRequests change
 * that list and then send RecyclerView the matching insert or remove notification, so changes
 * should go through them.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.caltalio.krishe.rental.models.ServiceRequest
import com.krishe.rentalpartner.R
import app.remote2.AppConstants

/**
 * The list passed in is stored as is, not copied. A change the caller makes to it directly is not
 * announced to RecyclerView unless the caller sends its own notify call.
 */
class OnsiteServiceRequestAdapter(
    serviceRequests: ArrayList<ServiceRequest>,
    private val serviceRequestActions: ActiveRequests.ServiceRequestActions
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Begins as the constructor's non-null list, and no code here sets it back to null. This is
     * what makes the !! accesses throughout the adapter hold.
     */
    private var serviceRequests: ArrayList<ServiceRequest>? = serviceRequests
    /**
     * View-type ids returned by getItemViewType. onCreateViewHolder treats any value other than
     * completedViewType as an active card.
     */
    private val serviceViewType = 2
    private val completedViewType = 1

    /**
     * Statuses C, CF, FR, R and S, compared without regard to case, use the completed card, and
     * any other status uses the active card. For example, "cf" gives 1 and "A" gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        val serviceRequest = serviceRequests!![position]
        return if (serviceRequest.status.equals("C", true)|| serviceRequest.status.equals("CF", true)
                ||serviceRequest.status.equals("FR", true)
                ||serviceRequest.status.equals("R", true)
                ||serviceRequest.status.equals("S", true)
        )
            completedViewType
        else serviceViewType
    }

    /**
     * The id is just the position, so it moves when earlier items are inserted or removed. It does
     * not identify a particular request.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Reads the shared list on every call, so the count changes as soon as the list does.
     */
    override fun getItemCount(): Int {
        return serviceRequests!!.size
    }

    /**
     * Appends the request and announces an insert at the new last index. For example, a list of 3
     * becomes 4 and position 3 is notified. The elvis branch runs only if the list is null,
     * because add returns a non-null Boolean.
     */
    fun addRequest(serviceRequest: ServiceRequest) {
        serviceRequests?.let {
            serviceRequests!!.add(serviceRequest)
        }?:let{
            serviceRequests = ArrayList()
            serviceRequests!!.add(serviceRequest)
        }
        notifyItemInserted(serviceRequests!!.size-1)
    }

    /**
     * The size is captured before clear() because clear() sets it to 0. Clearing 5 items notifies
     * removal of positions 0 to 4, and an empty list notifies a range of 0.
     */
    fun clearRequests(){
        val list = serviceRequests!!.size
        serviceRequests!!.clear()
        notifyItemRangeRemoved(0, list)
    }

    /**
     * holder.itemViewType is the type getItemViewType gave when the holder was created, so each
     * branch's cast matches the class onCreateViewHolder built for it. Holders are reused, so
     * every branch must set every view it may have changed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType) {
            completedViewType -> {
                val currentRequest = serviceRequests!![position]
                val completedServiceRequestViewHolder = holder as OnsiteCompletedServiceRequestViewHolder
                completedServiceRequestViewHolder.requestId!!.text = currentRequest.serviceNumber
                completedServiceRequestViewHolder.requestSerialnumber!!.text = currentRequest.tractorSrNo
                completedServiceRequestViewHolder.requestCustomerName!!.text = currentRequest.customerName
                // The label lookup may yield null, which leaves the text blank. The marker lookup
                // is forced with !!, so it throws if it has no entry for this status.
                completedServiceRequestViewHolder.serviceType!!.text = AppConstants.statusLabels[currentRequest.status]
                completedServiceRequestViewHolder.requestTypeBackground!!.setBackgroundResource(AppConstants.statusMarkers[currentRequest.status]!!)
                var serviceDate: String?
                var expDate: String?
                serviceDate = if (currentRequest.serviceDate != null) {
                    if (currentRequest.serviceDate!!.length >= 10) {
                        val dateTimeLibrary = currentRequest.serviceDate!!.substring(0, 10)
                        dateTimeLibrary + " at " + currentRequest.serviceTime
                    } else "Null" + " at " + currentRequest.serviceTime
                } else "Null" + " at " + currentRequest.serviceTime
                completedServiceRequestViewHolder.requestDate!!.text = serviceDate
                // Builds the expected date with the same rule as the service date, using
                // expectedDate and expectedTime.
                expDate = if (currentRequest.expectedDate != null) {
                    if (currentRequest.expectedDate!!.length >= 10) {
                        val dateTimeLibrary = currentRequest.expectedDate!!.substring(0, 10)
                        dateTimeLibrary + " at " + currentRequest.expectedTime
                    } else "Null" + " at " + currentRequest.expectedTime
                } else "Null" + " at " + currentRequest.expectedTime
                completedServiceRequestViewHolder.requestExpDate!!.text = expDate
                completedServiceRequestViewHolder.requestServiceStation!!.text = currentRequest.serviceStationName
                completedServiceRequestViewHolder.requestMechanicName!!.text = currentRequest.mechName
                completedServiceRequestViewHolder.requestMechanicPhoneNumber!!.text = currentRequest.fLAmobileNo
                // The lambda captures this bind's request. Rebinding a recycled holder replaces
                // the listener, so a tap always reports the request the card currently shows.
                completedServiceRequestViewHolder.serviceCard!!
                    .setOnClickListener { view ->
                       onCompletedCardClick(
                            this,
                            currentRequest, view)
                }
                // Matches the exact-case status strings and sets the rating area for each. C shows
                // an empty rating with a tap to rate, CF shows the average with a tap to view it,
                // and FR, S and R hide the rating area.
                when (currentRequest.status) {
                    "C" -> {
                        // Resets to 0 because a recycled holder may still show a CF row's average.
                        completedServiceRequestViewHolder.ratingBar!!.rating = 0f
                        completedServiceRequestViewHolder.rateServiceLabel!!.text = "Rate Service"
                        completedServiceRequestViewHolder.ratingContainer!!.visibility = View.VISIBLE
                        completedServiceRequestViewHolder.divider!!.visibility = View.VISIBLE
                        completedServiceRequestViewHolder.ratingContainer!!
                            .setOnClickListener { view ->
                                onRateServiceClick(
                                    this,
                                    currentRequest, view)
                            }
                    }
                    "FR", "S", "R" -> {
                        // Any listener left from an earlier bind stays attached, but a GONE
                        // container cannot be tapped.
                        completedServiceRequestViewHolder.ratingContainer!!.visibility = View.GONE
                        completedServiceRequestViewHolder.divider!!.visibility = View.GONE
                    }
                    "CF" -> {
                        // The value "null", whether sent as text or an actual null, skips the
                        // update. Otherwise toFloat parses a value such as "3.5" to 3.5f and
                        // throws NumberFormatException on non-numeric text.
                        val avgRating = currentRequest.avg
                        if (avgRating != null) {
                            if (avgRating != "null") completedServiceRequestViewHolder.ratingBar!!
                                .rating = avgRating.toFloat()
                        }
                        completedServiceRequestViewHolder.ratingContainer!!
                            .setOnClickListener { view ->
                                onViewRatingClick(
                                    this,
                                    currentRequest, view)
                            }
                        completedServiceRequestViewHolder.ratingContainer!!.visibility = View.VISIBLE
                        completedServiceRequestViewHolder.divider!!.visibility = View.VISIBLE
                        completedServiceRequestViewHolder.rateServiceLabel!!.text = "Your Rating"
                    }
                }
            }
            // Active requests get four tap targets, each wired to its own handler below.
            serviceViewType -> {
                val currentRequest = serviceRequests!![position]
                val serviceRequestViewHolder = holder as OnsiteServiceViewHolder
                serviceRequestViewHolder.requestId!!.text = currentRequest.serviceNumber
                serviceRequestViewHolder.requestSerialnumber!!.text = currentRequest.tractorSrNo
                serviceRequestViewHolder.requestCustomerName!!.text = currentRequest.customerName
                serviceRequestViewHolder.serviceType!!.text = AppConstants.statusLabels[currentRequest.status]
                serviceRequestViewHolder.requestTypeBackground!!.setBackgroundResource(AppConstants.statusMarkers[currentRequest.status]!!)
                val serviceDate: String?
                serviceDate = if (currentRequest.serviceDate != null) {
                    if (currentRequest.serviceDate!!.length >= 10) {
                        val dateTimeLibrary = currentRequest.serviceDate!!.substring(0, 10)
                        dateTimeLibrary + " at " + currentRequest.serviceTime
                    } else "Null" + " at " + currentRequest.serviceTime
                } else "Null" + " at " + currentRequest.serviceTime
                serviceRequestViewHolder.requestDate!!.text = serviceDate
                serviceRequestViewHolder.requestServiceStation!!.text = currentRequest.serviceStationName
                serviceRequestViewHolder.callMecahnicButton!!
                    .setOnClickListener { view ->
                        onCallMechanicClick(
                            this,
                            currentRequest, view)
                    }
                serviceRequestViewHolder.cancelRequestButton!!
                    .setOnClickListener { view ->
                        onCancelRequestClick(
                            this,
                            currentRequest, view)
                    }
                serviceRequestViewHolder.rescheduleRequestButton!!
                    .setOnClickListener { view ->
                        onRescheduleClick(
                            this,
                            currentRequest, view)
                    }
                serviceRequestViewHolder.serviceCard!!
                    .setOnClickListener { view ->
                        onServiceCardClick(
                            this,
                            currentRequest, view)
                    }
                // Statuses A, AS, O, RC and JS, matched in exact case, hide the reschedule button
                // and its divider. Every other status shows them.
                if (currentRequest.status == "A" || currentRequest.status == "AS" || currentRequest.status == "O"
                    || currentRequest.status=="RC" || currentRequest.status=="JS"){
                    serviceRequestViewHolder.rescheduleDivider!!.visibility = View.GONE
                    serviceRequestViewHolder.rescheduleRequestButton!!.visibility = View.GONE
                } else {
                    // Recycled holders may still have the reschedule option hidden
                    serviceRequestViewHolder.rescheduleDivider!!.visibility = View.VISIBLE
                    serviceRequestViewHolder.rescheduleRequestButton!!.visibility = View.VISIBLE
                }
                // Only the exact string "True" counts as assigned. Both branches set every
                // mechanic and expected-date view because the holder may come from a row in the
                // other state.
                if (currentRequest.isAssignedToMech == "True"){
                    serviceRequestViewHolder.mechanicNameLabel!!.visibility = View.VISIBLE
                    serviceRequestViewHolder.mechanicName!!.visibility = View.VISIBLE
                    serviceRequestViewHolder.mechanicName!!.text = currentRequest.mechName
                    serviceRequestViewHolder.mechMobileNumberLabel!!.visibility = View.VISIBLE
                    serviceRequestViewHolder.mechMobileNumber!!.visibility = View.VISIBLE
                    serviceRequestViewHolder.mechMobileNumber!!.text = currentRequest.mechMobileNo
                    serviceRequestViewHolder.expDateLabel!!.visibility = View.VISIBLE
                    serviceRequestViewHolder.expDate!!.visibility = View.VISIBLE
                    val expDate: String
                    expDate = if (currentRequest.expectedDate != null) {
                        if (currentRequest.expectedDate!!.length >= 10) {
                            val dateTimeLibrary = currentRequest.expectedDate!!.substring(0, 10)
                            dateTimeLibrary + " at " + currentRequest.expectedTime
                        } else "Null" + " at " + currentRequest.expectedTime
                    } else "Null" + " at " + currentRequest.expectedTime
                    serviceRequestViewHolder.expDate!!.text = expDate
                } else {
                    serviceRequestViewHolder.mechanicNameLabel!!.visibility = View.GONE
                    serviceRequestViewHolder.mechanicName!!.visibility = View.GONE
                    serviceRequestViewHolder.mechMobileNumberLabel!!.visibility = View.GONE
                    serviceRequestViewHolder.mechMobileNumber!!.visibility = View.GONE
                    serviceRequestViewHolder.expDateLabel!!.visibility = View.GONE
                    serviceRequestViewHolder.expDate!!.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself. Passing parent
     * still lets the layout's params be resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == completedViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.onsite_complete_service_card, parent, false)
            viewHolder = OnsiteCompletedServiceRequestViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.onsite_service_card, parent, false)
            viewHolder = OnsiteServiceViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Each handler takes the adapter explicitly and forwards a single callback on its
     * serviceRequestActions.
     */
    private fun onCompletedCardClick(
        adapter: OnsiteServiceRequestAdapter,
        completedRequest: ServiceRequest,
        view: View,
    ){
        // A tap on a completed card and a tap on an active card both forward the whole request to
        // onRequestUpdated.
        adapter.serviceRequestActions.onRequestUpdated(completedRequest)
    }

    private fun onViewRatingClick(
        adapter: OnsiteServiceRequestAdapter,
        completedRequest: ServiceRequest,
        view: View,
    ){

        // Passes true as the third argument. onRateServiceClick passes false, and that is the only
        // difference between the two taps.
        adapter.serviceRequestActions.onStatusUpdated(completedRequest.serviceNumber, completedRequest.createdBy, true)
    }

    private fun onRateServiceClick(
        adapter: OnsiteServiceRequestAdapter,
        completedRequest: ServiceRequest,
        view: View,
    ){
        adapter.serviceRequestActions.onStatusUpdated(completedRequest.serviceNumber, completedRequest.createdBy, false)
    }

    private fun onServiceCardClick(
        adapter: OnsiteServiceRequestAdapter,
        currentRequest: ServiceRequest,
        view: View
    ) {
        adapter.serviceRequestActions.onRequestUpdated(currentRequest)
    }

    private fun onRescheduleClick(
        adapter: OnsiteServiceRequestAdapter,
        currentRequest: ServiceRequest,
        view: View
    ) {
        // The reschedule tap forwards the whole request to onRequestSelected.
        adapter.serviceRequestActions.onRequestSelected(currentRequest)
    }

    private fun onCancelRequestClick(
        adapter: OnsiteServiceRequestAdapter,
        currentRequest: ServiceRequest,
        view: View
    ) {
        // The cancel tap forwards only the service number, and the !! throws if it is null.
        adapter.serviceRequestActions.onMessageShown(currentRequest.serviceNumber!!)
    }

    private fun onCallMechanicClick(
        adapter: OnsiteServiceRequestAdapter,
        currentRequest: ServiceRequest,
        view: View
    ) {
        // The call-mechanic tap forwards fLAmobileNo, although this card itself displays
        // mechMobileNo.
        adapter.serviceRequestActions.onRequestFailed(currentRequest.fLAmobileNo)
    }

    class OnsiteCompletedServiceRequestViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.request_id)
        @JvmField
        var requestId: TextView? = null

        @BindView(R.id.request_serial_number)
        @JvmField
        var requestSerialnumber: TextView? = null

        @BindView(R.id.request_customer_name)
        @JvmField
        var requestCustomerName: TextView? = null

        @BindView(R.id.request_service_station)
        @JvmField
        var requestServiceStation: TextView? = null

        @BindView(R.id.request_date)
        @JvmField
        var requestDate: TextView? = null

        @BindView(R.id.service_type)
        @JvmField
        var serviceType: TextView? = null

        @BindView(R.id.service_card)
        @JvmField
        var serviceCard: CardView? = null

        @BindView(R.id.request_type_background)
        @JvmField
        var requestTypeBackground: FrameLayout? = null
        @BindView(R.id.request_mechanic_name)
        @JvmField
        var requestMechanicName: TextView? = null
        @BindView(R.id.request_mobile_number)
        @JvmField
        var requestMechanicPhoneNumber: TextView? = null
        @BindView(R.id.request_exp_date)
        @JvmField
        var requestExpDate: TextView? = null
        @BindView(R.id.rating_bar)
        @JvmField
        var ratingBar: RatingBar? = null
        @BindView(R.id.rate_service_label)
        @JvmField
        var rateServiceLabel: TextView? = null
        @BindView(R.id.rating_container)
        @JvmField
        var ratingContainer: LinearLayout? = null
        /**
         * The only field here whose binding is optional, since it is found with findViewById and
         * may stay null.
         */
        @BindView(R.id.divider)
        @JvmField
        var divider: View? = null

        /**
         * Binding runs in the constructor, so all the fields are set before onBindViewHolder first
         * reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holder for the active-request card, with the mechanic rows, expected-date rows and three
     * action buttons that onBindViewHolder shows or hides.
     */
    class OnsiteServiceViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.request_id)
        @JvmField
        var requestId: TextView? = null

        @BindView(R.id.request_serial_number)
        @JvmField
        var requestSerialnumber: TextView? = null

        @BindView(R.id.request_customer_name)
        @JvmField
        var requestCustomerName: TextView? = null

        @BindView(R.id.request_service_station)
        @JvmField
        var requestServiceStation: TextView? = null

        @BindView(R.id.request_date)
        @JvmField
        var requestDate: TextView? = null

        @BindView(R.id.mechanic_name_label)
        @JvmField
        var mechanicNameLabel: TextView? = null

        @BindView(R.id.request_mechanic_name)
        @JvmField
        var mechanicName: TextView? = null

        @BindView(R.id.mobile_number_label)
        @JvmField
        var mechMobileNumberLabel: TextView? = null

        @BindView(R.id.request_mobile_number)
        @JvmField
        var mechMobileNumber: TextView? = null
        @BindView(R.id.exp_date_label)
        @JvmField
        var expDateLabel: TextView? = null
        @BindView(R.id.request_exp_date)
        @JvmField
        var expDate: TextView? = null

        @BindView(R.id.service_type)
        @JvmField
        var serviceType: TextView? = null

        @BindView(R.id.reschedule_request)
        @JvmField
        var rescheduleRequestButton: RelativeLayout? = null

        @BindView(R.id.cancel_request)
        @JvmField
        var cancelRequestButton: RelativeLayout? = null

        @BindView(R.id.call_mechanic)
        @JvmField
        var callMecahnicButton: RelativeLayout? = null

        @BindView(R.id.service_card)
        @JvmField
        var serviceCard: CardView? = null

        @BindView(R.id.request_type_background)
        @JvmField
        var requestTypeBackground: FrameLayout? = null

        /**
         * Bound with findViewById, so unlike the other fields it stays null if the layout lacks
         * it. onBindViewHolder uses !! on it.
         */
        @BindView(R.id.reschedule_divider)
        @JvmField
        var rescheduleDivider: View? = null

        /**
         * Binding runs in the constructor, so all the fields are set before onBindViewHolder first
         * reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

}
