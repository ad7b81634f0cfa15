/*
 * Connects the completed-request card's views to the matching fields of
 * OnsiteCompletedServiceRequestViewHolder, and lets those fields be released later. The
 * constructor looks up each view by id in the inflated card and assigns it to the holder. Every
 * lookup except the divider goes through ButterKnife's required-view check. unbind() clears the
 * holder's fields and this object's own reference to it. A second unbind() therefore throws. The
 * constructor is marked @UiThread, so it should run on the main thread, where the adapter creates
 * its holders.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.cardview.widget.CardView
import butterknife.Unbinder
import com.krishe.rentalpartner.R
import butterknife.internal.Utils
// Named after the holder's binary class name so ButterKnife can find it at runtime
class `OnsiteServiceRequestAdapter$OnsiteCompletedServiceRequestViewHolder_ViewBinding` @UiThread constructor(
    target: OnsiteServiceRequestAdapter.OnsiteCompletedServiceRequestViewHolder,
    source: View
) : Unbinder {
    /**
     * Nullable so that unbind() can record that it has already run: null means the bindings are
     * cleared.
     */
    private var target: OnsiteServiceRequestAdapter.OnsiteCompletedServiceRequestViewHolder? = target

    init {
        // findRequiredViewAsType finds the view by id under source and casts it to the given
        // class. If the view is missing or has another type, it throws, and the quoted field
        // description appears in the error message.
        target.requestId = Utils.findRequiredViewAsType(source, R.id.request_id, "field 'requestId'", TextView::class.java)
        target.requestSerialnumber = Utils.findRequiredViewAsType(source, R.id.request_serial_number, "field 'requestSerialnumber'", TextView::class.java)
        target.requestCustomerName = Utils.findRequiredViewAsType(source, R.id.request_customer_name, "field 'requestCustomerName'", TextView::class.java)
        target.requestServiceStation = Utils.findRequiredViewAsType(source, R.id.request_service_station, "field 'requestServiceStation'", TextView::class.java)
        target.requestDate = Utils.findRequiredViewAsType(source, R.id.request_date, "field 'requestDate'", TextView::class.java)
        target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView::class.java)
        target.serviceCard = Utils.findRequiredViewAsType(source, R.id.service_card, "field 'serviceCard'", CardView::class.java)
        target.requestTypeBackground = Utils.findRequiredViewAsType(source, R.id.request_type_background, "field 'requestTypeBackground'", FrameLayout::class.java)
        target.requestMechanicName = Utils.findRequiredViewAsType(source, R.id.request_mechanic_name, "field 'requestMechanicName'", TextView::class.java)
        target.requestMechanicPhoneNumber = Utils.findRequiredViewAsType(source, R.id.request_mobile_number, "field 'requestMechanicPhoneNumber'", TextView::class.java)
        target.requestExpDate = Utils.findRequiredViewAsType(source, R.id.request_exp_date, "field 'requestExpDate'", TextView::class.java)
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar::class.java)
        target.rateServiceLabel = Utils.findRequiredViewAsType(source, R.id.rate_service_label, "field 'rateServiceLabel'", TextView::class.java)
        target.ratingContainer = Utils.findRequiredViewAsType(source, R.id.rating_container, "field 'ratingContainer'", LinearLayout::class.java)
        // Plain findViewById, so a layout without R.id.divider leaves divider null here instead of
        // failing. The adapter uses divider!! for completed rows, so the layout must still contain
        // it.
        target.divider = source.findViewById(R.id.divider)
    }

    override fun unbind() {
        // A copy is taken into a local first so the field can be cleared before the holder's views
        // are nulled. Calling unbind() a second time finds null and throws IllegalStateException.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // Every view reference bound in the constructor is nulled, including the optional divider.
        // After this the adapter's !! accesses on the holder would throw NullPointerException, so
        // the holder must not be bound again.
        target.requestId = null
        target.requestSerialnumber = null
        target.requestCustomerName = null
        target.requestServiceStation = null
        target.requestDate = null
        target.serviceType = null
        target.serviceCard = null
        target.requestTypeBackground = null
        target.requestMechanicName = null
        target.requestMechanicPhoneNumber = null
        target.requestExpDate = null
        target.ratingBar = null
        target.rateServiceLabel = null
        target.ratingContainer = null
        target.divider = null
    }

}
