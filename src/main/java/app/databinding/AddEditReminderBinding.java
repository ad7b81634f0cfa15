package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Form binding for adding or editing a reminder. Eight views are kept; the input column, farmer
 * label and task help text are accepted but not stored.
 */
public abstract class AddEditReminderBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView farmerInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * Parameter order must match the subclass call that casts mapped views into it.
   */
  protected AddEditReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView farmerInput, TextView titleText, MaterialButton cancelButton,
      MaterialButton saveButton, EditText noteInput, LinearLayout inputColumn, TextView labelText,
      TextView hintText, TextView farmerLabelText, TextView footerText, TextView taskHelpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.farmerInput = farmerInput;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.noteInput = noteInput;
    this.labelText = labelText;
    this.hintText = hintText;
    this.footerText = footerText;
  }
}
