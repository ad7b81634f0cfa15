/*
 * Abstract binding base for a service list row with an image and a title and subtitle text view.
 * Both inflate methods build the recyclerview_item_service_list layout without a parent. The
 * one-argument form supplies the default component before delegating to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class ServiceListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivServiceImg;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected ServiceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivServiceImg, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivServiceImg = ivServiceImg;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static ServiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component; the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false returns a detached view. The layout_ attributes
    // on the layout's root element are not applied until a parent such as a RecyclerView gives it
    // layout params.
    return ViewDataBinding.<ServiceListItemBinding>inflateInternal(inflater, R.layout.recyclerview_item_service_list, null, false, component);
  }
}
