/*
 * Abstract binding that keeps a form field's label, value text and input field for direct access.
 * The TextInputLayout passed to the constructor is not stored, so it cannot be reached through
 * this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormFieldBinding extends ViewDataBinding {

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextInputEditText inputField;

  protected FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout inputLayout, TextView labelText, TextView valueText,
      TextInputEditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.inputField = inputField;
  }
}
