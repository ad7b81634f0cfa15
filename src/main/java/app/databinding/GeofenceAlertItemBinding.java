/*
 * Binding for one geofence alert row that exposes its icon, title and description views. Inflate
 * can either attach the row to a given parent or use that parent only to resolve layout params.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class GeofenceAlertItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * The public names come from the passed views: iconImage is ivIcon, titleText is label, and
   * descriptionText is desc.
   */
  protected GeofenceAlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout graphLayout, AppCompatImageView ivIcon, TextView label, AppCompatTextView desc,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = ivIcon;
    this.titleText = label;
    this.descriptionText = desc;
  }

  @NonNull
  public static GeofenceAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GeofenceAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root; when it is false and root is non-null,
    // root only supplies layout params; and when root is null, the row is fully detached.
    return ViewDataBinding.<GeofenceAlertItemBinding>inflateInternal(inflater, R.layout.item_geofence_alerts, root, attachToRoot, component);
  }
}
