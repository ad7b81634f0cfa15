/*
 * Binding for one row of a rate-card editing list: it exposes the service icon, the name and the
 * rate views, and it inflates the row layout without a parent.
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

public abstract class EditRateCardItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivServiceImg;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rateText;

  protected EditRateCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatImageView ivChevron, TextView name, TextView rate) {
    super(_bindingComponent, _root, _localFieldCount);
    // The exposed icon is ivIcon; ivChevron is passed in but not kept.
    this.ivServiceImg = ivIcon;
    // The field names differ from the parameter names: nameText holds the view passed as name, and
    // rateText holds the one passed as rate.
    this.nameText = name;
    this.rateText = rate;
  }

  @NonNull
  public static EditRateCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, so callers need no component of their own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditRateCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned row is detached, and the caller
    // decides where it is added.
    return ViewDataBinding.<EditRateCardItemBinding>inflateInternal(inflater, R.layout.recyclerview_item_edit_rate_card, null, false, component);
  }
}
