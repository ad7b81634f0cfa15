/*
 * Binding for the event seek-bar indicator layout, exposing a left icon, a shapeable avatar image
 * and a right icon. Both inflate methods create the view with no parent and do not attach it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.krishe.rentalpartner.R;

public abstract class SeekbarIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView rightIcon;

  /**
   * leftIcon is the view passed as fillIcon, avatarImage the one passed as ivFill, and rightIcon
   * the one passed as emptyIcon, so callers use the field names rather than the parameter names.
   */
  protected SeekbarIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView fillIcon, ShapeableImageView ivFill, AppCompatImageView emptyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = fillIcon;
    this.avatarImage = ivFill;
    this.rightIcon = emptyIcon;
  }

  @NonNull
  public static SeekbarIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeekbarIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller places the returned view itself.
    return ViewDataBinding.<SeekbarIndicatorBinding>inflateInternal(inflater, R.layout.layout_event_seekbar_indicator, null, false, component);
  }
}
