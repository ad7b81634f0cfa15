/*
 * Holds direct references to the views of the dialog_add_dealer_compat_implement layout plus four
 * bindable variables (fragment, enabled flag, view model and handler) for binding expressions. The
 * static inflate methods are the entry points: the three-argument form passes the default binding
 * component to the four-argument form, which inflates the layout and returns the concrete binding.
 * The setters are abstract, so the concrete subclass decides how a newly set variable marks itself
 * dirty and triggers a rebind. The getters return whatever the protected fields hold, which is
 * null until something assigns them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

import app.implement.ImplementDialogFragment;
import app.implement.ImplementViewModel;

/**
 * Binds the add-mFragment dialog layout and exposes the input, radio, switch and button views it
 * needs to read or drive.
 */
public abstract class AddDealerDialogBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView dealerNameInput;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwitchCompat statusSwitch;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView tvAvailability;

  /**
   * Read back by getFragment; being protected, it can be read directly by the subclass's binding
   * code.
   */
  @Bindable
  protected ImplementDialogFragment mFragment;

  /**
   * A boxed Boolean, so it can be null as well as true or false; any code that unboxes it directly
   * throws a NullPointerException when it is null.
   */
  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected ImplementViewModel mViewModel;

      @NonNull
    public final ImageView ivImplement;

    @NonNull
    public final ImageView ivRate;

    @NonNull
    public final LinearLayout llContainerAvailability;

    @NonNull
    public final TextInputLayout tilPriceAcre;

    @NonNull
    public final TextInputLayout tilPriceDay;

    @NonNull
    public final TextInputLayout tilPriceHour;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvImplement;

    @NonNull
    public final TextView tvImplementType;

    @NonNull
    public final TextView tvRate;
    /**
     * Typed as a plain View, so any view can be bound as the handler; like the other variables it
     * has an abstract setter and a concrete getter.
     */
    @Bindable
    protected android.view.View mHandler;


    /**
     * Called by the concrete subclass with views it has already found in the inflated layout. Each
     * argument is stored unchanged in the final field of the same name, so passing views in the
     * wrong order silently changes which view each field points to.
     */
    protected AddDealerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView dealerNameInput, Button saveButton, ImageButton closeButton,
      ImageView ivImplement, ImageView ivRate, LinearLayout llContainerAvailability, RadioButton radioOne,
      RadioButton radioTwo, RadioGroup radioGroup, SwitchCompat statusSwitch,
      TextInputEditText nameInput, TextInputEditText phoneInput, TextInputEditText emailInput,
      TextInputLayout tilPriceAcre, TextInputLayout tilPriceDay,
      TextInputLayout tilPriceHour, TextView titleText, TextView tvAvailability, TextView tvImplement,
      TextView tvImplementType, TextView tvRate) {
    // The base constructor must run first; it records the binding component, the root view and the
    // number of observed fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
        this.ivImplement = ivImplement;
        this.ivRate = ivRate;
        this.llContainerAvailability = llContainerAvailability;
        this.tilPriceAcre = tilPriceAcre;
        this.tilPriceDay = tilPriceDay;
        this.tilPriceHour = tilPriceHour;
        this.titleText = titleText;
        this.tvImplement = tvImplement;
        this.tvImplementType = tvImplementType;
        this.tvRate = tvRate;
    this.dealerNameInput = dealerNameInput;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioGroup = radioGroup;
    // The status switch field is wired to the view passed as statusSwitch, so that argument
    // must be the switch the dialog toggles.
    this.statusSwitch = statusSwitch;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.tvAvailability = tvAvailability;
  }

  /**
   * Null is accepted for each variable, so generated expressions must handle an unset mFragment,
   * mEnabled flag or mFragment type.
   */
  public abstract void setFragment(@Nullable ImplementDialogFragment mFragment);

  public abstract void setEnabled(@Nullable Boolean mEnabled);

  public abstract void setViewModel(@Nullable ImplementViewModel mViewModel);

  /**
   * Uses the process-wide default component from DataBindingUtil, so callers that never set a
   * custom component get the standard binding adapters.
   */
  @NonNull
  public static AddDealerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDealerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with a null
    // root, the layout params of the layout's top element have no parent to be resolved against.
    return ViewDataBinding.<AddDealerDialogBinding>inflateInternal(inflater, R.layout.dialog_add_dealer_compat_implement, root, attachToRoot, component);
  }

    public abstract void setHandler(@Nullable android.view.View mHandler);

    /**
     * Returns the stored handler directly, with no lookup; null until a value is assigned.
     */
    @Nullable
    public android.view.View getHandler() {
        return mHandler;
    }

    @Nullable
    public ImplementDialogFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    @Nullable
    public ImplementViewModel getViewModel() {
        return mViewModel;
    }
}
