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

public abstract class BusinessCardBindingBase extends ViewDataBinding {

  @NonNull
  public final PlaceholderBinding cardType;

  @NonNull
  public final RelativeLayout cardRoot;

  protected BusinessCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      PlaceholderBinding imageBusinessType, RelativeLayout cardRoot, TextView textView10,
      TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardType = imageBusinessType;
    // this. is required because the parameter shares the field's name.
    this.cardRoot = cardRoot;
  }

  @NonNull
  public static BusinessCardBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; otherwise the same as the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static BusinessCardBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the cardRoot's layout attributes do not become layout params and the
    // view is returned detached.
    return ViewDataBinding.<BusinessCardBindingBase>inflateInternal(inflater, R.layout.business_card_type_four,
        null, false, component);
  }
}
