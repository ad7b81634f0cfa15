/*
 * Connects the active-request card's views to the fields of OnsiteServiceViewHolder, and lets
 * those fields be released later. The constructor looks up each view by id and assigns it to the
 * holder. Every lookup except the reschedule divider goes through ButterKnife's required-view
 * check, which throws if a view is missing or has the wrong type. unbind() nulls every field and
 * drops this object's reference to the holder. A second unbind() throws, and the constructor is
 * meant for the main thread.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.cardview.widget.CardView
import butterknife.Unbinder
import com.krishe.rentalpartner.R
import butterknife.internal.Utils
// Named after the holder's binary class name so ButterKnife can find it at runtime
class `OnsiteServiceRequestAdapter$OnsiteServiceViewHolder_ViewBinding` @UiThread constructor(
    target: OnsiteServiceRequestAdapter.OnsiteServiceViewHolder,
    source: View
) : Unbinder {
    /**
     * Null means unbind() has already run. A later call to it checks this field and throws.
     */
    private var target: OnsiteServiceRequestAdapter.OnsiteServiceViewHolder? = target

    init {
        // Looks up each view under source by id and casts it to the given class. The quoted field
        // name appears in the exception if the view is absent or of another type.
        target.requestId = Utils.findRequiredViewAsType(source, R.id.request_id, "field 'requestId'", TextView::class.java)
        target.requestSerialnumber = Utils.findRequiredViewAsType(source, R.id.request_serial_number, "field 'requestSerialnumber'", TextView::class.java)
        target.requestCustomerName = Utils.findRequiredViewAsType(source, R.id.request_customer_name, "field 'requestCustomerName'", TextView::class.java)
        target.requestServiceStation = Utils.findRequiredViewAsType(source, R.id.request_service_station, "field 'requestServiceStation'", TextView::class.java)
        target.requestDate = Utils.findRequiredViewAsType(source, R.id.request_date, "field 'requestDate'", TextView::class.java)
        target.mechanicNameLabel = Utils.findRequiredViewAsType(source, R.id.mechanic_name_label, "field 'mechanicNameLabel'", TextView::class.java)
        // The mechanic name and mobile number reuse the same ids as the completed card's mechanic
        // fields, R.id.request_mechanic_name and R.id.request_mobile_number.
        target.mechanicName = Utils.findRequiredViewAsType(source, R.id.request_mechanic_name, "field 'mechanicName'", TextView::class.java)
        target.mechMobileNumberLabel = Utils.findRequiredViewAsType(source, R.id.mobile_number_label, "field 'mechMobileNumberLabel'", TextView::class.java)
        target.mechMobileNumber = Utils.findRequiredViewAsType(source, R.id.request_mobile_number, "field 'mechMobileNumber'", TextView::class.java)
        target.expDateLabel = Utils.findRequiredViewAsType(source, R.id.exp_date_label, "field 'expDateLabel'", TextView::class.java)
        target.expDate = Utils.findRequiredViewAsType(source, R.id.request_exp_date, "field 'expDate'", TextView::class.java)
        target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView::class.java)
        // The three action areas are bound as RelativeLayout. The cast fails at construction if
        // the layout gives them another type.
        target.rescheduleRequestButton = Utils.findRequiredViewAsType(source, R.id.reschedule_request, "field 'rescheduleRequestButton'", RelativeLayout::class.java)
        target.cancelRequestButton = Utils.findRequiredViewAsType(source, R.id.cancel_request, "field 'cancelRequestButton'", RelativeLayout::class.java)
        target.callMecahnicButton = Utils.findRequiredViewAsType(source, R.id.call_mechanic, "field 'callMecahnicButton'", RelativeLayout::class.java)
        target.serviceCard = Utils.findRequiredViewAsType(source, R.id.service_card, "field 'serviceCard'", CardView::class.java)
        target.requestTypeBackground = Utils.findRequiredViewAsType(source, R.id.request_type_background, "field 'requestTypeBackground'", FrameLayout::class.java)
        // Found without the required check, so a layout missing R.id.reschedule_divider leaves
        // this null. onBindViewHolder then throws when it calls rescheduleDivider!!.
        target.rescheduleDivider = source.findViewById(R.id.reschedule_divider)
    }

    override fun unbind() {
        // Takes a local copy, then clears the field, so the bindings count as cleared before any
        // view is released. A repeat call throws IllegalStateException.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // Nulls every field set in the constructor, so the holder stops referencing its views.
        // After this, the adapter's !! reads would throw if the holder were bound again.
        target.requestId = null
        target.requestSerialnumber = null
        target.requestCustomerName = null
        target.requestServiceStation = null
        target.requestDate = null
        target.mechanicNameLabel = null
        target.mechanicName = null
        target.mechMobileNumberLabel = null
        target.mechMobileNumber = null
        target.expDateLabel = null
        target.expDate = null
        target.serviceType = null
        target.rescheduleRequestButton = null
        target.cancelRequestButton = null
        target.callMecahnicButton = null
        target.serviceCard = null
        target.requestTypeBackground = null
        target.rescheduleDivider = null
    }

}
