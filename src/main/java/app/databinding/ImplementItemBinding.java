/*
 * Binds the item_implement_layout row to a RentalTractor and exposes the row layout and five text
 * views. The tractor sits in a bindable field whose setter a subclass supplies. The inflate pair
 * chains so that the plain form uses the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor;
import com.krishe.rentalpartner.R;

/**
 * Keeps the itemLayout layout and five text views; both icons are passed in but not stored.
 */
public abstract class ImplementItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView plateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView locationText;

  /**
   * Null until setTractor runs; getTractor returns it unchanged.
   */
  @Bindable
  protected RentalTractor tractor;

  protected ImplementItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ImageView icon1, ImageView icon2, TextView nameText, TextView plateText,
      TextView statusText, TextView dateText, TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.plateText = plateText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.locationText = locationText;
  }

  /**
   * Here itemLayout is the parent ViewGroup for the new row, not the itemLayout field.
   */
  @NonNull
  public static ImplementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup itemLayout, boolean attachToRoot) {
    return inflateWithComponent(inflater, itemLayout, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImplementItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup itemLayout, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to that parent; otherwise the parent only
    // supplies layout params.
    return ViewDataBinding.<ImplementItemBinding>inflateInternal(inflater, R.layout.item_implement_layout, itemLayout, attachToRoot, component);
  }

  /**
   * Implemented by a concrete subclass, which decides how the tractor reaches the views.
   */
  public abstract void setTractor(@Nullable RentalTractor tractor);

    @Nullable
    public RentalTractor getTractor() {
        return tractor;
    }
}
