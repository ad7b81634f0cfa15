package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

import app.implement.ImplementDialogFragment;
import app.implement.ImplementViewModel;

/**
 * Binds the add-dealer dialog layout and exposes the input, radio, switch and button views it
 * needs to read or drive.
 */
public abstract class AddDealerDialogBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView dealerNameInput;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwitchCompat statusSwitch;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView titleText;

  /**
   * The three bindable variables are only declared here; the concrete subclass decides how setting
   * each one updates the views.
   */
  @Bindable
  protected ImplementDialogFragment dealer;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected ImplementViewModel dealerType;

  protected AddDealerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView dealerNameInput, Button saveButton, ImageButton closeButton,
      ImageView startIcon, ImageView leftIcon, LinearLayout contentLayout, RadioButton radioOne,
      RadioButton radioTwo, RadioGroup radioGroup, SwitchCompat switchBackground,
      TextInputEditText nameInput, TextInputEditText phoneInput, TextInputEditText emailInput,
      TextInputLayout nameInputLayout, TextInputLayout phoneInputLayout,
      TextInputLayout emailInputLayout, TextView label, TextView titleText, TextView captionText,
      TextView dealerNameInputLayout, TextView autoCompleteHint) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only a subset of the constructor's views are kept; icons, input layouts, labels and the
    // content layout are dropped.
    this.dealerNameInput = dealerNameInput;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioGroup = radioGroup;
    // The status switch field is wired to the view passed as switchBackground, so that argument
    // must be the switch the dialog toggles.
    this.statusSwitch = switchBackground;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.titleText = titleText;
  }

  /**
   * Null is accepted for each variable, so generated expressions must handle an unset dealer,
   * enabled flag or dealer type.
   */
  public abstract void setDealer(@Nullable ImplementDialogFragment dealer);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setDealerType(@Nullable ImplementViewModel dealerType);

  @NonNull
  public static AddDealerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDealerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false still lets the parent supply layout params without
    // adding the view to it.
    return ViewDataBinding.<AddDealerDialogBinding>inflateInternal(inflater, R.layout.dialog_add_dealer_compat_implement, root, attachToRoot, component);
  }
}
