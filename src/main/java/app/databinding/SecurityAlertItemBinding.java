/*
 * Binds one row of an alert notification list: a ShapeableImageView avatar and title, subtitle and
 * time texts inside a RelativeLayout container. The static inflate methods build a detached row
 * from the item_recyclerview_secuirty_alert_notifications layout through
 * ViewDataBinding.inflateInternal. inflateInternal constructs the concrete binding and supplies
 * the views to the protected constructor, which stores each in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.krishe.rentalpartner.R;

public abstract class SecurityAlertItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout container;

  protected SecurityAlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, LinearLayout avatar, RelativeLayout container,
      TextView titleText, TextView subtitleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @NonNull
  public static SecurityAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default DataBindingComponent, which is null unless
    // one was registered through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SecurityAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns an unattached row, which the caller must add
    // to a container.
    return ViewDataBinding.<SecurityAlertItemBinding>inflateInternal(inflater, R.layout.item_recyclerview_secuirty_alert_notifications, null, false, component);
  }
}
