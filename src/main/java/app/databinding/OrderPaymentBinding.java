/*
 * Defines the binding for an order-payment dialog, inflated from dialog_order_payment. It exposes
 * payment method and status pickers, a total text and a close image, plus two bindable Integers,
 * paymentMode and billAmount. Both setters are abstract, so the subclass decides how a change
 * reaches the views. The getters return the stored fields, which stay null until set. The
 * constructor takes closeButton last, even though that field is declared first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class OrderPaymentBinding extends ViewDataBinding {
  /**
   * A boxed Integer rather than an int, so it reads null until a subclass stores a value.
   */
  @Bindable
  protected Integer paymentMode;

  @Bindable
  protected Integer billAmount;
    @NonNull
    public final android.widget.ImageView closeButton;


  @NonNull
  public final AutoCompleteTextView paymentMethodInput;

  @NonNull
  public final AutoCompleteTextView paymentStatusInput;

  @NonNull
  public final TextView totalText;

  protected OrderPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView paymentMethodInput, AutoCompleteTextView paymentStatusInput,
      TextView totalText, android.widget.ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    this.paymentMethodInput = paymentMethodInput;
    this.paymentStatusInput = paymentStatusInput;
    this.totalText = totalText;
  }

  public abstract void setPaymentMode(@Nullable Integer paymentMode);

  public abstract void setBillAmount(@Nullable Integer billAmount);

  @NonNull
  public static OrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the three-argument form; only the component passed differs.
    return ViewDataBinding.<OrderPaymentBinding>inflateInternal(inflater, R.layout.dialog_order_payment, root, attachToRoot, component);
  }

    @Nullable
    public Integer getPaymentMode() {
        return paymentMode;
    }

    @Nullable
    public Integer getBillAmount() {
        return billAmount;
    }
}
