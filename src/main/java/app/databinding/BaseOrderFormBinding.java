/*
 * Declares the view fields and the bindable order view model for bindings of an order form with
 * address, contact, payment and profile inputs. The constructor takes many views in a fixed
 * parameter order. It keeps a subset as public fields and drops the rest, such as the guideline,
 * the preview image and several input layouts and labels. The view model lives in the protected
 * order field, which subclasses fill through setOrder and getOrder reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rental.dealer.ImplementBookingViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseOrderFormBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView cityInput;

  @NonNull
  public final AutoCompleteTextView stateInput;

  @NonNull
  public final AutoCompleteTextView countryInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final AutoCompleteTextView zipInput;

  @NonNull
  public final AutoCompleteTextView typeInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final AutoCompleteTextView paymentInput;

  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final AutoCompleteTextView genderInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final SwitchCompat enabledSwitch;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final AutoCompleteTextView countryCodeInput;

  @NonNull
  public final TextInputEditText extraInput;

  /**
   * Only the city, state and address input layouts are kept; the constructor drops the other
   * TextInputLayout arguments.
   */
  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  /**
   * The country, note and extra label arguments are not kept; only the labels declared here are.
   */
  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView footerLabel;

  @Bindable
  protected ImplementBookingViewModel order;

  protected BaseOrderFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView cityInput, AutoCompleteTextView stateInput,
      AutoCompleteTextView countryInput, TextInputEditText addressInput,
      AutoCompleteTextView zipInput, AutoCompleteTextView typeInput,
      TextInputEditText phoneInput, AutoCompleteTextView paymentInput,
      TextInputEditText noteInput, AutoCompleteTextView genderInput, Button submitButton,
      View orderLayout, View profileLayout, TextInputEditText nameInput, TextView fileLabel,
      Guideline guideline, ImageView previewImage, ImageView photoImage, ProgressBar loadingBar,
      ProgressBar saveProgress, TextView switchLabel, SwitchCompat enabledSwitch,
      TextInputEditText emailInput, AutoCompleteTextView countryCodeInput,
      TextInputEditText extraInput, TextInputLayout countryLayout, TextInputLayout zipLayout,
      TextInputLayout cityLayout, TextInputLayout typeLayout, TextInputLayout stateLayout,
      TextInputLayout phoneLayout, TextInputLayout paymentLayout, TextInputLayout addressLayout,
      TextInputLayout noteLayout, TextInputLayout genderLayout, TextInputLayout emailLayout,
      TextView cityLabel, TextView stateLabel, TextView countryLabel, TextView addressLabel,
      TextView titleLabel, TextView subtitleLabel, TextView errorLabel, TextView hintLabel,
      TextView noteLabel, TextView footerLabel, TextView extraLabel) {
    // Only the three base values reach ViewDataBinding; the assignments below store the kept
    // views, and any argument without a matching assignment is discarded.
    super(_bindingComponent, _root, _localFieldCount);
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.countryInput = countryInput;
    this.addressInput = addressInput;
    this.zipInput = zipInput;
    this.typeInput = typeInput;
    this.phoneInput = phoneInput;
    this.paymentInput = paymentInput;
    this.noteInput = noteInput;
    this.genderInput = genderInput;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.photoImage = photoImage;
    this.loadingBar = loadingBar;
    this.saveProgress = saveProgress;
    this.enabledSwitch = enabledSwitch;
    this.emailInput = emailInput;
    this.countryCodeInput = countryCodeInput;
    this.extraInput = extraInput;
    this.cityLayout = cityLayout;
    this.stateLayout = stateLayout;
    this.addressLayout = addressLayout;
    this.cityLabel = cityLabel;
    this.stateLabel = stateLabel;
    this.addressLabel = addressLabel;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.errorLabel = errorLabel;
    this.hintLabel = hintLabel;
    this.footerLabel = footerLabel;
  }

  /**
   * Subclasses decide how a new order is stored and rebound; this base only exposes the stored
   * value.
   */
  public abstract void setOrder(@Nullable ImplementBookingViewModel order);

    @Nullable
    public ImplementBookingViewModel getOrder() {
        return order;
    }
}
