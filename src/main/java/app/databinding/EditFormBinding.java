/*
 * Gives typed access to the dropdowns, text inputs, input layouts, photo, title texts and next,
 * back, cancel and reset buttons of an edit form, and carries one bindable Integer, position.
 * Callers change position through the abstract setPosition, whose behaviour the concrete subclass
 * supplies, and read it back through getPosition, which returns the protected field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditFormBinding extends ViewDataBinding {
    /**
     * Assigned from the constructor's final parameter, after extraText, so a subclass must pass it
     * there and not next to countryInput.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout countryLayout;

  @NonNull
  public final AutoCompleteTextView typeInput;

  @NonNull
  public final AutoCompleteTextView categoryInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputEditText zipInput;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final AutoCompleteTextView stateInput;

  @NonNull
  public final AutoCompleteTextView countryInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

    /**
     * Marked Bindable so data binding registers a property id for it. It is a boxed Integer and
     * stays null until assigned, so unboxing getPosition() without a null check throws
     * NullPointerException.
     */
    @Bindable
    protected Integer position;

  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView typeInput, AutoCompleteTextView categoryInput,
      TextInputEditText nameInput, TextInputEditText phoneInput, TextInputEditText emailInput,
      Button nextButton, Button backButton, Button cancelButton, Button resetButton,
      LinearLayout actionsLayout, TextInputEditText addressInput, TextInputEditText cityInput,
      TextInputEditText zipInput, Guideline glPointer, Guideline glMiddle, ImageView photoImage,
      AutoCompleteTextView stateInput, AutoCompleteTextView countryInput,
      TextInputLayout typeLayout, TextInputLayout categoryLayout, TextInputLayout idLayout,
      TextInputLayout idLayoutSE, TextInputLayout nameLayout, TextInputLayout phoneLayout,
      TextInputLayout carRegLayout, TextInputLayout carRegLayoutSE, TextInputLayout emailLayout,
      TextInputLayout extraInfoLayout, TextView titleText, TextView subtitleText, TextView extraText, com.google.android.material.textfield.TextInputLayout countryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
        this.countryLayout = countryLayout;
    this.typeInput = typeInput;
    this.categoryInput = categoryInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.nextButton = nextButton;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.resetButton = resetButton;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.photoImage = photoImage;
    this.stateInput = stateInput;
    this.countryInput = countryInput;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.emailLayout = emailLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract, so the concrete subclass decides how a new value is stored and applied to the views.
   */
  public abstract void setPosition(@Nullable Integer position);

    /**
     * Returns the protected field as it stands, which is null until something assigns it.
     */
    @Nullable
    public Integer getPosition() {
        return position;
    }
}
