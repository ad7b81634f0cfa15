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

/**
 * Holds the views of one layout as final fields. A subclass maps the views and passes each one to
 * this constructor.
 */
public abstract class AddGivenBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoCompleteInput;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected AddGivenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autoCompleteInput, MaterialButton primaryButton,
      MaterialButton secondaryButton, EditText firstEditText, EditText secondEditText,
      ImageView iconImage, LinearLayout contentLayout, LinearLayout root, TextView titleText,
      TextView subtitleText, TextView paise, TextView moneySymbol) {
    // The base class has to be built before any field is assigned. Each view field is final, so it
    // is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteInput = autoCompleteInput;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
