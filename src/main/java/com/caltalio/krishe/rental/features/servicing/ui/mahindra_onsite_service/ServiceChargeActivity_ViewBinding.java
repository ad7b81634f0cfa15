/*
 * Binds the nine TextViews of the service-charge screen to fields of ServiceChargeActivity: job
 * details; service, oil, spares, labour and total charges; amount received; balance; and remark.
 * The class only stores view references; no amount is read or computed here. unbind clears the
 * same nine fields after checking that it has not run before.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.krishe.rentalpartner.R;

public final class ServiceChargeActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; null means the bindings were cleared and unbind must not run
   * again.
   */
  private ServiceChargeActivity target;

  @UiThread
  public ServiceChargeActivity_ViewBinding(ServiceChargeActivity target, View source) {
    this.target = target;

    // The lookups are not in screen order: spares and labour charges are bound last, after the
    // remark. This matters only for which fields are already set if an earlier lookup throws.
    target.textViewJobDetails = Utils.findRequiredViewAsType(source, R.id.job_details, "field 'textViewJobDetails'", TextView.class);
    target.textViewServiceCharges = Utils.findRequiredViewAsType(source, R.id.service_charges, "field 'textViewServiceCharges'", TextView.class);
    target.textViewOilCharges = Utils.findRequiredViewAsType(source, R.id.oil_charges, "field 'textViewOilCharges'", TextView.class);
    target.textViewTotalCharges = Utils.findRequiredViewAsType(source, R.id.total_charges, "field 'textViewTotalCharges'", TextView.class);
    target.textViewActualAmountRecieved = Utils.findRequiredViewAsType(source, R.id.actual_amount_recieved, "field 'textViewActualAmountRecieved'", TextView.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'textViewBalance'", TextView.class);
    target.textViewRemark = Utils.findRequiredViewAsType(source, R.id.mechanic_remark, "field 'textViewRemark'", TextView.class);
    target.textViewSparesCharges = Utils.findRequiredViewAsType(source, R.id.spares_charges, "field 'textViewSparesCharges'", TextView.class);
    target.textViewLabourCharges = Utils.findRequiredViewAsType(source, R.id.labour_charges, "field 'textViewLabourCharges'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewJobDetails = null;
    target.textViewServiceCharges = null;
    target.textViewOilCharges = null;
    target.textViewTotalCharges = null;
    target.textViewActualAmountRecieved = null;
    target.textViewBalance = null;
    target.textViewRemark = null;
    target.textViewSparesCharges = null;
    target.textViewLabourCharges = null;
  }
}
