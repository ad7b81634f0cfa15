/*
 * Holds typed references to the views of an address form so callers can reach them without
 * lookups, while a subclass supplies the binding logic, including setSelectedPosition. The
 * constructor stores nine of the views it receives and assigns them by position, not by matching
 * names, so a field's name may not describe the view it holds.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddressFormBinding extends ViewDataBinding {

  @NonNull
  public final AutoCompleteTextView cityInput;

  @NonNull
  public final AutoCompleteTextView stateInput;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout stateLayout;

  protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView cityTextView, AutoCompleteTextView locationTextView,
      CardView filterLocationContainer, TextInputEditText addressLineTwo, Guideline verticalWeight,
      TextInputEditText addressLineOne, TextInputEditText product,
      TextInputEditText secondSubtitle, TextInputEditText firstSubtitle,
      TextInputLayout zipCodeLayout, TextInputLayout pinLayout, TextInputLayout cityLayout,
      TextInputLayout stateLayout, TextInputLayout addressLineOneLayout,
      TextInputLayout addressLineTwoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityInput = cityTextView;
    this.stateInput = locationTextView;
    this.cardContainer = filterLocationContainer;
    // Field and parameter names differ here: nameInput takes addressLineTwo, phoneInput takes
    // addressLineOne, emailInput takes product and addressInput takes secondSubtitle.
    this.nameInput = addressLineTwo;
    this.phoneInput = addressLineOne;
    this.emailInput = product;
    this.addressInput = secondSubtitle;
    // cityLayout and stateLayout come from zipCodeLayout and pinLayout. The parameters that share
    // their names are not stored, and neither are the guideline, firstSubtitle or the two
    // address-line layouts.
    this.cityLayout = zipCodeLayout;
    this.stateLayout = pinLayout;
  }

  /**
   * Implemented by the concrete subclass, and a null position is allowed by the annotation.
   */
  public abstract void setSelectedPosition(@Nullable Integer selectedPosition);
}
