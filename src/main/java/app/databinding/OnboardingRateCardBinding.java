/*
 * Exposes the confirm Button and back ImageButton of the onboarding rate card screen and inflates
 * that layout. Both inflate paths reach inflateInternal with no parent and attach false, so the
 * caller attaches getRoot() itself, for example through setContentView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.customviews.TextWriter;
import com.krishe.rentalpartner.R;

public abstract class OnboardingRateCardBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton backButton;

  protected OnboardingRateCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextWriter writer, ImageView imageView, ImageButton backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.backButton = backButton;
  }

  /**
   * Entry point that supplies DataBindingUtil's default component.
   */
  @NonNull
  public static OnboardingRateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingRateCardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Takes an explicit binding component; inflate reaches here with the default one. The layout
    // resource id fixes which XML this binding type is built from.
    return ViewDataBinding.<OnboardingRateCardBinding>inflateInternal(inflater, R.layout.onboarding_rate_card, null, false, component);
  }
}
