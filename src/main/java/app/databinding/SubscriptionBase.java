/*
 * Abstract binding for the dialog_recharge_payment layout that keeps a container, two images and
 * four text views. Its inflate methods create the view tree without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class SubscriptionBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView methodText;

  @NonNull
  public final TextView hintText;

  protected SubscriptionBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatImageView containerBtmLayout, AppCompatImageView logoImage,
      ImageView iconImage, LinearLayout subscriptionLayout, RelativeLayout titleLayout,
      TextView titleText, TextView amountText, TextView methodText, TextView hintText) {
    // containerBtmLayout, subscriptionLayout and titleLayout are dropped; the other view arguments
    // become public fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.amountText = amountText;
    this.methodText = methodText;
    this.hintText = hintText;
  }

  @NonNull
  public static SubscriptionBase inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the inflater is the only input.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the root gets no parent and no layout parameters
    // from one; it appears only after the caller adds it to a window or view.
    return ViewDataBinding.<SubscriptionBase>inflateInternal(inflater, R.layout.dialog_recharge_payment, null, false, component);
  }
}
