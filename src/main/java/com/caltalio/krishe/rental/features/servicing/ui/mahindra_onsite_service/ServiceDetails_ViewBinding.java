/*
 * Binds the service-details screen of ServiceDetails: a details card, a frame container, an
 * indicator arrow image and nineteen TextViews for request, customer, timing, mechanic and
 * more-details text. Several values have a separate label view (expected date, expected time,
 * mechanic name and mechanic number), so both the value and its label are fields on the target.
 * Each of the twenty-two fields is set in the constructor and cleared in unbind.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.krishe.rentalpartner.R;

public final class ServiceDetails_ViewBinding implements Unbinder {
  /**
   * The only state of the binding; it holds the ServiceDetails from construction until the first
   * unbind.
   */
  private ServiceDetails target;

  @UiThread
  public ServiceDetails_ViewBinding(ServiceDetails target, View source) {
    this.target = target;

    // The card is bound as a LinearLayout and the container as a FrameLayout; the casts fail with
    // IllegalStateException if the layout declares other view classes under these ids.
    target.serviceDetailsCard = Utils.findRequiredViewAsType(source, R.id.service_details_card, "field 'serviceDetailsCard'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.imageViewArrow = Utils.findRequiredViewAsType(source, R.id.indicator_arrow, "field 'imageViewArrow'", ImageView.class);
    target.requestId = Utils.findRequiredViewAsType(source, R.id.details_request_id, "field 'requestId'", TextView.class);
    target.tractorSerialNumber = Utils.findRequiredViewAsType(source, R.id.details_tractor_serial, "field 'tractorSerialNumber'", TextView.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.details_contact, "field 'contactNumber'", TextView.class);
    // The field name requestedtTime is matched by the quoted description, which appears in the
    // error if details_requested_time is missing.
    target.requestedtTime = Utils.findRequiredViewAsType(source, R.id.details_requested_time, "field 'requestedtTime'", TextView.class);
    target.estimatedDistance = Utils.findRequiredViewAsType(source, R.id.details_estimated_distance, "field 'estimatedDistance'", TextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.details_customer_name, "field 'customerName'", TextView.class);
    target.requestedDate = Utils.findRequiredViewAsType(source, R.id.details_requested_date, "field 'requestedDate'", TextView.class);
    target.estimatedTime = Utils.findRequiredViewAsType(source, R.id.details_estimated_time, "field 'estimatedTime'", TextView.class);
    target.typeOfService = Utils.findRequiredViewAsType(source, R.id.details_type_of_service, "field 'typeOfService'", TextView.class);
    target.requestDescription = Utils.findRequiredViewAsType(source, R.id.details_request_description, "field 'requestDescription'", TextView.class);
    target.expectedDate = Utils.findRequiredViewAsType(source, R.id.details_expected_date, "field 'expectedDate'", TextView.class);
    // Label views are looked up as required views just like their values, so each label id must be
    // present in the layout.
    target.expectedDateLabel = Utils.findRequiredViewAsType(source, R.id.details_expected_date_label, "field 'expectedDateLabel'", TextView.class);
    target.expectedTime = Utils.findRequiredViewAsType(source, R.id.details_expected_time, "field 'expectedTime'", TextView.class);
    target.expectedTimeLabel = Utils.findRequiredViewAsType(source, R.id.details_expected_time_label, "field 'expectedTimeLabel'", TextView.class);
    target.mechName = Utils.findRequiredViewAsType(source, R.id.details_mech_name, "field 'mechName'", TextView.class);
    target.mechNameLabel = Utils.findRequiredViewAsType(source, R.id.details_mech_name_label, "field 'mechNameLabel'", TextView.class);
    target.mechNumber = Utils.findRequiredViewAsType(source, R.id.details_mech_number, "field 'mechNumber'", TextView.class);
    // The mechanic number label uses mech_contact_label, the one id here without the details_
    // prefix; renaming it in the layout needs the same change here.
    target.mechNumberLabel = Utils.findRequiredViewAsType(source, R.id.mech_contact_label, "field 'mechNumberLabel'", TextView.class);
    target.moreDetails = Utils.findRequiredViewAsType(source, R.id.more_details, "field 'moreDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceDetails target = this.target;
    // A second unbind finds target null and throws, since the line below clears it before the
    // fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two fields set in the constructor are cleared, so the target keeps no view
    // references once unbound.
    target.serviceDetailsCard = null;
    target.container = null;
    target.imageViewArrow = null;
    target.requestId = null;
    target.tractorSerialNumber = null;
    target.contactNumber = null;
    target.requestedtTime = null;
    target.estimatedDistance = null;
    target.customerName = null;
    target.requestedDate = null;
    target.estimatedTime = null;
    target.typeOfService = null;
    target.requestDescription = null;
    target.expectedDate = null;
    target.expectedDateLabel = null;
    target.expectedTime = null;
    target.expectedTimeLabel = null;
    target.mechName = null;
    target.mechNameLabel = null;
    target.mechNumber = null;
    target.mechNumberLabel = null;
    target.moreDetails = null;
  }
}
