/*
 * Holds typed references to the title, time and message TextViews of one curfew alert row, and
 * inflates that row's layout. Both static inflate methods end in ViewDataBinding.inflateInternal,
 * so the returned binding's root is created without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class CurfewAlertItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView alertTime;

  @NonNull
  public final TextView alertMessage;

  protected CurfewAlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertTitle, TextView alertTime, TextView alertMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertTitle = alertTitle;
    this.alertTime = alertTime;
    this.alertMessage = alertMessage;
  }

  /**
   * Takes whatever default component DataBindingUtil currently holds and forwards it to
   * inflateWithComponent.
   */
  @NonNull
  public static CurfewAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurfewAlertItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<CurfewAlertItemBinding>inflateInternal(inflater, R.layout.item_recyclerview_curfew_alerts, null, false, component);
  }
}
