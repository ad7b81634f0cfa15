/*
 * Binds the service-booking form of BookService to its fields: nine text inputs (date, time,
 * station, customer, contact, address, service type, serial number and description), a toolbar and
 * a description text. The constructor fills the fields in the order written, so if one lookup
 * throws, the fields before it are already set on the target. unbind clears all eleven fields and
 * marks the binding spent by nulling target.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.krishe.rentalpartner.R;

public final class BookService_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; null after unbind.
   */
  private BookService target;
  @UiThread
  public BookService_ViewBinding(BookService target, View source) {

    this.target = target;

    // Each lookup searches only below source, so these ids must exist in the layout inflated for
    // this screen; the quoted text names the field in the error a missing or mistyped view
    // produces.
    target.editTextServiceDate = Utils.findRequiredViewAsType(source, R.id.input_select_date, "field 'editTextServiceDate'", EditText.class);
    target.editTextServiceTime = Utils.findRequiredViewAsType(source, R.id.input_select_time, "field 'editTextServiceTime'", EditText.class);
    target.editTextServiceStation = Utils.findRequiredViewAsType(source, R.id.input_service_station, "field 'editTextServiceStation'", EditText.class);
    target.editTextCustomerName = Utils.findRequiredViewAsType(source, R.id.input_customer_name, "field 'editTextCustomerName'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_contact_number, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextInputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'editTextInputAddress'", EditText.class);
    target.editTextTypeOfService = Utils.findRequiredViewAsType(source, R.id.input_service_type, "field 'editTextTypeOfService'", EditText.class);
    target.editTextInputSerialNumber = Utils.findRequiredViewAsType(source, R.id.input_serial_number, "field 'editTextInputSerialNumber'", EditText.class);
    target.editTextRequestDescription = Utils.findRequiredViewAsType(source, R.id.input_request_desc, "field 'editTextRequestDescription'", EditText.class);
    // The toolbar is cast to the androidx Toolbar, so the layout must use that class rather than
    // the platform Toolbar for the cast to succeed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.formDescription = Utils.findRequiredViewAsType(source, R.id.form_description, "field 'formDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    BookService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextServiceDate = null;
    target.editTextServiceTime = null;
    target.editTextServiceStation = null;
    target.editTextCustomerName = null;
    target.editTextPhoneNumber = null;
    target.editTextInputAddress = null;
    target.editTextTypeOfService = null;
    target.editTextInputSerialNumber = null;
    target.editTextRequestDescription = null;
    target.toolbar = null;
    target.formDescription = null;
  }
}
