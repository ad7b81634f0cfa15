/*
 * Holds direct references to the views of an add form, so screen code can read and change them
 * without looking up ids. The form has a location field with suggestions, name and phone inputs,
 * save and cancel buttons, an icon, and error and hint texts. A concrete subclass finds these
 * views in the inflated layout and hands them to the protected constructor. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding and keeps the
 * views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityAddTakenBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView locationInput;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  protected ActivityAddTakenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView locationInput, MaterialButton saveButton, MaterialButton cancelButton,
      EditText nameInput, EditText phoneInput, ImageView iconImage, LinearLayout formLayout,
      LinearLayout bottomButtonsLayout, TextView errorText, TextView hintText, TextView locationError,
      TextView phoneError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationInput = locationInput;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.iconImage = iconImage;
    this.formLayout = formLayout;
    this.errorText = errorText;
    this.hintText = hintText;
  }
}
