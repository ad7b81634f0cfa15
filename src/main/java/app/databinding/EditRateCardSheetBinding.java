/*
 * Binds the bottom sheet layout used to edit a rate card: container, title and rate label, an
 * embedded amount-entry binding, an icon, two radio buttons, hint and error texts, and a save
 * button. inflate forwards to inflateWithComponent with the default component, and that method
 * inflates the layout with no parent. Attaching the root, for example as a dialog's content view,
 * is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class EditRateCardSheetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView rateLabel;

  /**
   * This is a nested binding rather than a View, so the amount field's own views are reached
   * through etAmount's fields.
   */
  @NonNull
  public final AmountEditBinding etAmount;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatRadioButton percentRadio;

  @NonNull
  public final AppCompatRadioButton fixedRadio;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  protected EditRateCardSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLayout, TextView titleText, Button saveButton, TextView rateLabel,
      AmountEditBinding etAmount, AppCompatImageView ivIcon, LinearLayout bottomLayout,
      AppCompatRadioButton percentRadio, AppCompatRadioButton fixedRadio, TextView hintText,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.rateLabel = rateLabel;
    this.etAmount = etAmount;
    this.ivIcon = ivIcon;
    this.percentRadio = percentRadio;
    this.fixedRadio = fixedRadio;
    this.hintText = hintText;
    this.errorText = errorText;
  }

  /**
   * Uses DataBindingUtil's default component; callers that need a different one use
   * inflateWithComponent.
   */
  @NonNull
  public static EditRateCardSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditRateCardSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the root stays unattached until the caller installs
    // getRoot(). Adding it to a second parent later would throw IllegalStateException.
    return ViewDataBinding.<EditRateCardSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_edit_rate_card, null, false, component);
  }
}
