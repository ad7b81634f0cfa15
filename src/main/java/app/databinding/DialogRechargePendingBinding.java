/*
 * Gives typed access to the header, body, buttons, plan list and texts of a pending recharge
 * dialog, and inflates its layout without a parent. The constructor keeps thirteen of the views it
 * receives. inflate supplies the library's default component to inflateWith, which performs the
 * inflation.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.krishe.rentalpartner.R;

public abstract class DialogRechargePendingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ImageView ivTractor;

  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final LinearLayout llAvailablePlanText;

  @NonNull
  public final LinearLayout llDisabledDevice;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final RecyclerView rcPlans;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvWarningNote;

  @NonNull
  public final TextView amountText;

  /**
   * iconCancel arrives as AppCompatImageView while ivTractor is a plain ImageView; keep the
   * parameter types in sync with the layout.
   */
  protected DialogRechargePendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, LinearLayout body, AppCompatButton cancelButton,
      AppCompatButton confirmButton, AppCompatImageView iconCancel, ImageView ivTractor,
      RelativeLayout amountLayout, LinearLayout llAvailablePlanText, RelativeLayout voucherLayout,
      LinearLayout llDisabledDevice, LinearLayout actionContainer, RecyclerView rcPlans,
      LinearLayout resultLayout, TextView responseCodeText, TextView titleText,
      TextView tvWarningNote, TextView amountText) {
    // iconCancel, voucherLayout, resultLayout and responseCodeText are received but not stored, so
    // only the thirteen fields declared above can be reached from code.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.body = body;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.ivTractor = ivTractor;
    this.amountLayout = amountLayout;
    this.llAvailablePlanText = llAvailablePlanText;
    this.llDisabledDevice = llDisabledDevice;
    this.actionContainer = actionContainer;
    // The plans RecyclerView is stored as is; its adapter and layout manager must be set by the
    // caller.
    this.rcPlans = rcPlans;
    this.titleText = titleText;
    this.tvWarningNote = tvWarningNote;
    this.amountText = amountText;
  }

  /**
   * The dialog is always inflated detached; the caller must set the returned root as the dialog's
   * content.
   */
  @NonNull
  public static DialogRechargePendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRechargePendingBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied to the root.
    return ViewDataBinding.<DialogRechargePendingBinding>inflateInternal(inflater, R.layout.dialog_recharge_pending, null, false, component);
  }
}
