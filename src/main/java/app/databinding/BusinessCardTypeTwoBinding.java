/*
 * Abstract binding for the business_card_type_two layout that keeps the included placeholder
 * binding and the container. Its static factories inflate the layout through the data binding
 * library.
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

public abstract class BusinessCardTypeTwoBinding extends ViewDataBinding {

  @NonNull
  public final PlaceholderBinding cardInfo;

  @NonNull
  public final RelativeLayout container;

  protected BusinessCardTypeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaceholderBinding cardInfo, RelativeLayout container, TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The two text views passed in are not stored.
    this.cardInfo = cardInfo;
    this.container = container;
  }

  @NonNull
  public static BusinessCardTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the library's default binding component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCardTypeTwoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and any
    // layout params in the layout file are not applied until the caller adds it to a parent.
    return ViewDataBinding.<BusinessCardTypeTwoBinding>inflateInternal(inflater, R.layout.business_card_type_two, null, false, component);
  }

}
