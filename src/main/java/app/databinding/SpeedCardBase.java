/*
 * Abstract binding for a map card item that keeps an icon image and two text views. Its inflate
 * methods build it from the item_cardview_map layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class SpeedCardBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  protected SpeedCardBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView iconText, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView statusText) {
    // The icon text and status text arguments are not stored; only iconImage, titleText and
    // subtitleText become fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static SpeedCardBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedCardBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // When a container is given and attachToParent is false, the container supplies layout
    // parameters but the root is not added to it.
    return ViewDataBinding.<SpeedCardBase>inflateInternal(inflater, R.layout.item_cardview_map, container, attachToParent, component);
  }
}
