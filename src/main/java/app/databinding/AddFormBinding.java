/*
 * Holds typed references to the inputs, layouts and texts of a vehicle entry form, plus one
 * bindable form variable typed as a dealer booking view model. The constructor takes many views by
 * position and keeps twenty-one of them as public fields, some under names different from their
 * parameters. A subclass implements setForm, and getForm returns the last stored value.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dealer.order.DealerBookingViewModel;

public abstract class AddFormBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView typeInput;

  @NonNull
  public final AutoCompleteTextView brandInput;

  @NonNull
  public final AutoCompleteTextView modelInput;

  @NonNull
  public final TextInputEditText priceInput;

  @NonNull
  public final AutoCompleteTextView colorInput;

  @NonNull
  public final AutoCompleteTextView yearInput;

  @NonNull
  public final TextInputEditText mileageInput;

  @NonNull
  public final AutoCompleteTextView fuelInput;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputEditText notesInput;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextInputEditText capacityInput;

  @NonNull
  public final AutoCompleteTextView categoryInput;

  @NonNull
  public final TextInputEditText weightInput;

  @NonNull
  public final TextInputLayout weightLayout;

  @NonNull
  public final TextInputLayout priceLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView footerText;

  /**
   * Null until setForm is implemented and called; getForm returns this reference directly.
   */
  @Bindable
  protected DealerBookingViewModel form;

  /**
   * The guideline, photoImage1, the capacity, load type, mileage, year, colour, fuel and notes
   * layouts, and both plain labels are accepted only to keep the positional order. None of them is
   * stored, so callers cannot reach them through this binding.
   */
  protected AddFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView typeInput, AutoCompleteTextView brandInput,
      AutoCompleteTextView modelInput, TextInputEditText priceInput, AutoCompleteTextView colorInput,
      AutoCompleteTextView yearInput, TextInputEditText mileageInput,
      AutoCompleteTextView fuelInput, Button saveButton, TextInputEditText textInputEditText,
      Guideline guideline, ImageView photoImage1, ImageView photoImage, TextInputEditText capacityInput,
      AutoCompleteTextView loadTypeInput, TextInputEditText weightInput,
      TextInputLayout capacityLayout, TextInputLayout loadTypeLayout,
      TextInputLayout weightLayout, TextInputLayout mileageLayout,
      TextInputLayout priceLayout, TextInputLayout yearLayout, TextInputLayout colorLayout,
      TextInputLayout fuelLayout, TextInputLayout notesLayout, TextView titleText, TextView subtitleText,
      TextView hintText, TextView errorText, TextView label, TextView footerText, TextView label2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeInput = typeInput;
    this.brandInput = brandInput;
    this.modelInput = modelInput;
    this.priceInput = priceInput;
    this.colorInput = colorInput;
    this.yearInput = yearInput;
    this.mileageInput = mileageInput;
    this.fuelInput = fuelInput;
    this.saveButton = saveButton;
    // The notes field arrives under the generic name textInputEditText, tenth in the list right
    // after saveButton, so moving that parameter changes which input notesInput points to.
    this.notesInput = textInputEditText;
    // Of the two image views passed, only the second one becomes photoImage.
    this.photoImage = photoImage;
    this.capacityInput = capacityInput;
    // categoryInput is filled from the parameter named loadTypeInput, while its surrounding
    // loadTypeLayout is dropped.
    this.categoryInput = loadTypeInput;
    this.weightInput = weightInput;
    this.weightLayout = weightLayout;
    this.priceLayout = priceLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.footerText = footerText;
  }

  /**
   * A subclass provides the body; null is accepted.
   */
  public abstract void setForm(@Nullable DealerBookingViewModel form);

    @Nullable
    public DealerBookingViewModel getForm() {
        return form;
    }
}
