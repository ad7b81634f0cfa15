/*
 * Binds the onsite-service registration form to fields of RegisterOnsiteService: three
 * TextInputEditText inputs for name, number and serial number, plus a register button. The
 * constructor is annotated to run on the UI thread and takes the inflated layout as source. unbind
 * undoes the binding by nulling the four fields and may be called only once.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.krishe.rentalpartner.R;

public final class RegisterOnsiteService_ViewBinding implements Unbinder {
  private RegisterOnsiteService target;

  @UiThread
  public RegisterOnsiteService_ViewBinding(RegisterOnsiteService target, View source) {
    this.target = target;

    // The inputs are cast to TextInputEditText, so a plain EditText under these ids would fail the
    // type check.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.input_name_onsite_reg, "field 'editTextName'", TextInputEditText.class);
    target.editTextNumber = Utils.findRequiredViewAsType(source, R.id.input_number_onsite_reg, "field 'editTextNumber'", TextInputEditText.class);
    target.editTextSerialNumber = Utils.findRequiredViewAsType(source, R.id.input_serial_number_onsite_reg, "field 'editTextSerialNumber'", TextInputEditText.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.register_button, "field 'registerButton'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterOnsiteService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.editTextNumber = null;
    target.editTextSerialNumber = null;
    target.registerButton = null;
  }
}
