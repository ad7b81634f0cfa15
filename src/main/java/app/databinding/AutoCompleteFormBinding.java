/*
 * Abstract binding for a form made of an auto-complete input, a submit button and a title; it
 * declares no bindable variables and no inflate methods, so a concrete subclass must create it.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AutoCompleteFormBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoCompleteInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * Stores autoCompleteInput, submitButton and titleText under the same names; the base
   * constructor must run first with the component, the root and the observed-field count.
   */
  protected AutoCompleteFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autoCompleteInput, Button submitButton, TextView titleText,
      ConstraintLayout mainLayout, Guideline guide, TextInputLayout layoutAutoCompleteContent,
      ImageView toolbarIcon, ImageView toolbarCardviewIcon, TextView tvTop, TextView title,
      TextView tvAutocompleteHint, TextView inputCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteInput = autoCompleteInput;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }
}
