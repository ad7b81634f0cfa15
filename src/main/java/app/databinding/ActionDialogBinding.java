package app.databinding;

import com.krishe.rentalpartner.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Three text views kept in order; optionOne and optionThree take differently named arguments.
 */
public abstract class ActionDialogBinding extends ViewDataBinding {
  protected ActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAshuncation, TextView optionTwo, TextView tvChemicals) {
    super(_bindingComponent, _root, _localFieldCount);
    // optionOne is the tvAshuncation argument and optionThree is tvChemicals.
    this.optionOne = tvAshuncation;
    this.optionTwo = optionTwo;
    this.optionThree = tvChemicals;
  }

  @NonNull
  public final TextView optionOne;

  @NonNull
  public final TextView optionTwo;

  @NonNull
  public final TextView optionThree;

    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActionDialogBinding>inflateInternal(inflater, R.layout.dialog_confirm_edit_business_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActionDialogBinding>inflateInternal(inflater, R.layout.dialog_confirm_edit_business_card, null, false, component);
    }
}
