/*
 * Abstract data-binding base for a payment-entry layout, holding a bindable nullable Integer
 * amount and public references to the layout's views. A concrete subclass supplies the views
 * through the constructor and implements setAmount. Other code reads the views through the final
 * fields and reads the last amount through getAmount.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddAmountBinding extends ViewDataBinding {
  /**
   * The concrete binding calls this with views it has already found in the inflated layout. Nine
   * of them are kept as final fields, some under names that differ from their parameters:
   * rootLayout holds the constraintLayout argument.
   */
  protected AddAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnConfirm, ConstraintLayout constraintLayout, ConstraintLayout errorLayout,
      TextInputEditText etAmount, TextInputEditText etStartTime, TextInputEditText inputDate,
      RadioGroup paymentMode, TextInputLayout tilAmount, TextInputLayout tilRemark,
      TextInputLayout tilDate, ImageView ivIcon, LinearLayout paymentProofLayout,
      LinearLayout rootLayout, LinearLayout titleLayout, RadioButton rbCash, RadioButton rbCheque,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rootLayout = constraintLayout;
    this.etAmount = etAmount;
    this.etStartTime = etStartTime;
    // etEndTime is filled from the inputDate argument.
    this.etEndTime = inputDate;
    this.ivIcon = ivIcon;
    this.rbCash = rbCash;
    this.rbCheque = rbCheque;
    this.tvTitle = tvTitle;
  }

  /**
   * Bindable backing field for the amount variable. It stays null until a subclass's setAmount
   * stores a value.
   */
  @Bindable
  protected Integer amount;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etStartTime;

  @NonNull
  public final TextInputEditText etEndTime;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final RadioButton rbCheque;

  @NonNull
  public final TextView tvTitle;

  public abstract void setAmount(@Nullable Integer amount);

    /**
     * Returns the boxed field as it is, so a null amount reaches the caller as null rather than
     * being unboxed.
     */
    @Nullable
    public Integer getAmount() {
        return amount;
    }
}
