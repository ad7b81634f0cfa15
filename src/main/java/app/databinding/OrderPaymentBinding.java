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

/**
 * Binding for the order payment dialog; both bindable Integers may be null until set, and the
 * setters live in the concrete subclass.
 */
public abstract class OrderPaymentBinding extends ViewDataBinding {
  @Bindable
  protected Integer selectedPayment;

  @Bindable
  protected Integer paymentAmount;

  @NonNull
  public final AutoCompleteTextView paymentMethodInput;

  @NonNull
  public final AutoCompleteTextView paymentStatusInput;

  @NonNull
  public final TextView totalText;

  protected OrderPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView paymentMethodInput, AutoCompleteTextView paymentStatusInput,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentMethodInput = paymentMethodInput;
    this.paymentStatusInput = paymentStatusInput;
    this.totalText = totalText;
  }

  public abstract void setSelectedPayment(@Nullable Integer selectedPayment);

  public abstract void setPaymentAmount(@Nullable Integer paymentAmount);

  /**
   * Delegates with the default binding component, so adapters registered on it apply to this
   * layout.
   */
  @NonNull
  public static OrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates dialog_order_payment; the view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  @Deprecated
  public static OrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderPaymentBinding>inflateInternal(inflater, R.layout.dialog_order_payment, root, attachToRoot, component);
  }

    @Nullable
    public Integer getSelectedPayment() {
        return selectedPayment;
    }

    @Nullable
    public Integer getPaymentAmount() {
        return paymentAmount;
    }
}
