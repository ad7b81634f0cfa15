/*
 * Holds the inputs, layouts and form group of a dialog for editing a tractor, along with two
 * bindable variables: an editable flag and the dialog object itself. inflate forwards the parent
 * and attach choice to inflateWith, which inflates the dialog layout with the given component. A
 * subclass implements both setters, and the getters return the stored values.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.tractor.dialog.TractorEditDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

public abstract class DialogModifyTractorBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView typeDropdown;

  @NonNull
  public final AutoCompleteTextView modelDropdown;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Group formGroup;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputEditText yearInput;

  @NonNull
  public final TextInputEditText priceInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputLayout yearLayout;

  @NonNull
  public final TextInputLayout priceLayout;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final TextInputLayout extraLayout;

  /**
   * A primitive boolean, so it reads false until setEditable stores another value; it is never
   * null.
   */
  @Bindable
  protected boolean editable;

  /**
   * Holds the dialog instance so the layout can reach it; null until setTractor is called.
   */
  @Bindable
  protected TractorEditDialog tractor;

  /**
   * bottomGuideline and requestOtpButton are received only to keep the positional order and are
   * not stored. Two views are kept under other names, so the parameter order matters.
   */
  protected DialogModifyTractorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView typeDropdown, AutoCompleteTextView seatDropdown, Button saveButton,
      Group formGroup, Guideline bottomGuideline, TextInputEditText nameInput,
      TextInputEditText codeInput, TextInputEditText yearInput, TextInputEditText priceInput,
      TextInputLayout nameLayout, TextInputLayout codeLayout, TextInputLayout yearLayout,
      TextInputLayout priceLayout, TextInputLayout descriptionLayout, TextInputLayout valuationLayout,
      TextView requestOtpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeDropdown = typeDropdown;
    // The second dropdown arrives as seatDropdown but is exposed as modelDropdown.
    this.modelDropdown = seatDropdown;
    this.saveButton = saveButton;
    this.formGroup = formGroup;
    this.nameInput = nameInput;
    this.codeInput = codeInput;
    this.yearInput = yearInput;
    this.priceInput = priceInput;
    this.nameLayout = nameLayout;
    this.codeLayout = codeLayout;
    this.yearLayout = yearLayout;
    this.priceLayout = priceLayout;
    this.descriptionLayout = descriptionLayout;
    // The layout passed as valuationLayout is exposed as extraLayout.
    this.extraLayout = valuationLayout;
  }

  /**
   * Unlike the bottom sheet bindings, this accepts a parent, so layout params come from root when
   * it is given. With attachToRoot true, the inflated view is also added to it.
   */
  @NonNull
  public static DialogModifyTractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogModifyTractorBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, along with the dialog layout id.
    return ViewDataBinding.<DialogModifyTractorBinding>inflateInternal(inflater, R.layout.dialog_modify_tractor, root, attachToRoot, component);
  }

  /**
   * Both setters are abstract; only setTractor accepts null.
   */
  public abstract void setTractor(@Nullable TractorEditDialog tractor);

  public abstract void setEditable(boolean editable);

    @Nullable
    public TractorEditDialog getTractor() {
        return tractor;
    }

    @Nullable
    public boolean getEditable() {
        return editable;
    }
}
