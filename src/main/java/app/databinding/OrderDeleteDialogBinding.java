/*
 * Binding for the order-delete confirmation dialog that exposes its title and confirm text views.
 * Inflate can add the dialog to a parent or use the parent only for layout params.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class OrderDeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmText;

  /**
   * The titleText and confirmText arguments are stored under the same names once the base
   * constructor has run.
   */
  protected OrderDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView negativeText, TextView titleText, TextView descText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.confirmText = confirmText;
  }

  @NonNull
  public static OrderDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params; with a null
    // root, the view is fully detached.
    return ViewDataBinding.<OrderDeleteDialogBinding>inflateInternal(inflater, R.layout.dialog_order_delete, root, attachToRoot, component);
  }
}
