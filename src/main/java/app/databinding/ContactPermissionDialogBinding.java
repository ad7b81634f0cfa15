/*
 * Inflates the contact-permission dialog layout and exposes its confirm button and message text.
 * Both inflate methods build the view with no parent and do not attach it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class ContactPermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  /**
   * Assigns each view to the field of the same name once the base constructor has run.
   */
  protected ContactPermissionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  @NonNull
  public static ContactPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; a custom component can only be passed through the
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned binding's root is detached, so the dialog code decides where the view is shown.
    return ViewDataBinding.<ContactPermissionDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_contact_permission, null, false, component);
  }
}
