/*
 * Exposes one text view and a bindable amount string whose setter is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AmountBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @Bindable
  protected String amount;

  /**
   * Of the five views passed in, only amountText is kept.
   */
  protected AmountBinding(Object _bindingComponent, View _root, int _localFieldCount, View divide,
      ImageView imgTap, ImageView ivIndicator, TextView amountText, TextView tvSubscriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
  }

  public abstract void setAmount(@Nullable String amount);

    /**
     * Returns the field as last written, which is null until a subclass setter has run.
     */
    @Nullable
    public String getAmount() {
        return amount;
    }
}
