/*
 * Gives typed access to the root layout, the logo and photo images, and the name, phone and
 * address texts of one dealer implement item, and inflates that item's layout. Unlike the
 * parentless inflaters in the other bindings, inflate here takes a parent and an attach flag and
 * passes both through to inflation.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class DealerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  protected DealerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View actions, Guideline middlePoint, ImageView logoImage,
      ImageView photoImage, TextView nameText, TextView phoneText, TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.photoImage = photoImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
  }

  /**
   * Forwards to inflateWithComponent with DataBindingUtil's default component; root and
   * attachToRoot pass through unchanged.
   */
  @NonNull
  public static DealerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DealerItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root during inflation. A RecyclerView item
    // needs false, because the RecyclerView attaches item views itself and adding a view that
    // already has a parent throws IllegalStateException.
    return ViewDataBinding.<DealerItemBinding>inflateInternal(inflater, R.layout.item_dealer_implement, root, attachToRoot, component);
  }
}
