/*
 * Inflates the business_card_type_three layout with no parent and exposes its content layout plus
 * a nested PlaceholderBinding for the header.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class BusinessCardTypeThreeBinding extends ViewDataBinding {
  @NonNull
  public final PlaceholderBinding header;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Keeps header and contentLayout; the two text views are dropped.
   */
  protected BusinessCardTypeThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaceholderBinding header, RelativeLayout contentLayout, TextView tvBoolTypeFalse,
      TextView tvBoolTypeTrue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.contentLayout = contentLayout;
  }

  /**
   * The one-argument form chains to inflateWithComponent with the default component.
   */
  @NonNull
  public static BusinessCardTypeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCardTypeThreeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view gets no layout params from a container, so whoever
    // uses the binding must attach getRoot() itself.
    return ViewDataBinding.<BusinessCardTypeThreeBinding>inflateInternal(inflater, R.layout.business_card_type_three, null, false, component);
  }
}
