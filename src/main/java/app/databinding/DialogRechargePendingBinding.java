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

/**
 * Binding for the pending recharge dialog. iconCancel, voucherLayout, resultLayout and
 * responseCodeText are passed in but not stored, so callers cannot reach those views here.
 */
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
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  /**
   * iconCancel arrives as AppCompatImageView while iconImage is a plain ImageView; keep the
   * parameter types in sync with the layout.
   */
  protected DialogRechargePendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, LinearLayout body, AppCompatButton cancelButton,
      AppCompatButton confirmButton, AppCompatImageView iconCancel, ImageView iconImage,
      RelativeLayout amountLayout, LinearLayout detailsContainer, RelativeLayout voucherLayout,
      LinearLayout footer, LinearLayout actionContainer, RecyclerView historyList,
      LinearLayout resultLayout, TextView responseCodeText, TextView titleText,
      TextView subtitleText, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.body = body;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.amountLayout = amountLayout;
    this.detailsContainer = detailsContainer;
    this.footer = footer;
    this.actionContainer = actionContainer;
    this.historyList = historyList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
  }

  @NonNull
  public static DialogRechargePendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRechargePendingBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout params until it is placed in the
    // dialog.
    return ViewDataBinding.<DialogRechargePendingBinding>inflateInternal(inflater, R.layout.dialog_recharge_pending, null, false, component);
  }
}
