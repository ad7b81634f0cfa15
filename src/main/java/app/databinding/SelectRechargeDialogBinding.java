/*
 * Binding for the recharge selection dialog: it exposes a close icon, a recharge image, the
 * options list and a title text, and inflates the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.krishe.rentalpartner.R;

public abstract class SelectRechargeDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ImageView rechargeIcon;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView titleText;

  protected SelectRechargeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, RelativeLayout headerLayout, AppCompatImageView icCross,
      ImageView btnRecharge, RecyclerView optionsList, TextView tvProceed) {
    // The base constructor runs before any field is set. rechargeIcon holds the view passed as
    // btnRecharge and titleText the one passed as tvProceed, so the field names, not the parameter
    // names, tell callers how to reach them.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = icCross;
    this.rechargeIcon = btnRecharge;
    // optionsList keeps the list passed under the same name; its adapter and layout manager are
    // left to the caller.
    this.optionsList = optionsList;
    this.titleText = tvProceed;
  }

  @NonNull
  public static SelectRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with a null parent and attachToRoot false, so the dialog code attaches
    // the root itself.
    return ViewDataBinding.<SelectRechargeDialogBinding>inflateInternal(inflater, R.layout.dialog_select_recharge, null, false, component);
  }
}
