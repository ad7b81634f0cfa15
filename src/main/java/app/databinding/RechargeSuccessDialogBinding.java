/*
 * Exposes the main Lottie animation view of the recharge success dialog and inflates that dialog's
 * layout. Starting the animation is left to the caller, which takes animationView after inflate
 * and attaches getRoot() to the dialog, because inflation gives the root no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.krishe.rentalpartner.R;

public abstract class RechargeSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  protected RechargeSuccessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView,
      LottieAnimationView secondaryAnimation, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to inflateWithComponent.
   */
  @NonNull
  public static RechargeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeSuccessDialogBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attach is false, so a dialog can take the root as its content view. A
    // root that already had a parent would make that call throw IllegalStateException.
    return ViewDataBinding.<RechargeSuccessDialogBinding>inflateInternal(inflater, R.layout.dialog_recharge_successful, null, false, component);
  }
}
