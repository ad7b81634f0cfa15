/*
 * Gives typed access to a profile editing form. It covers personal inputs for name, profession and
 * up to three phone numbers, business name and location inputs, a services RecyclerView, clickable
 * layouts for adding services, farmer contact and fetching location, and a save button.
 * ProfileFormBindingImpl supplies the views: it resolves them from the inflated tree and passes
 * them to the protected constructor in that constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileFormBinding extends ViewDataBinding {
  /**
   * A LinearLayout rather than a Button, so the click listener goes on the layout itself. The same
   * holds for btnFarmerContact and fetchLocationLayout.
   */
  @NonNull
  public final LinearLayout btnAddServices;

  @NonNull
  public final LinearLayout btnFarmerContact;

  @NonNull
  public final LinearLayout fetchLocationLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputEditText businessNameInput;

  /**
   * A multi-value autocomplete field: its text can hold several tokens, separated by whatever
   * tokenizer a caller installs with setTokenizer.
   */
  @NonNull
  public final AppCompatMultiAutoCompleteTextView locationInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText etPhoneExtraOne;

  @NonNull
  public final TextInputEditText etPhoneExtraTwo;

  @NonNull
  public final AutoCompleteTextView professionInput;

  @NonNull
  public final RecyclerView servicesList;

  /**
   * The wrapping layouts of the two extra phone inputs are exposed as well, so their visibility or
   * error state can be changed alongside the matching input.
   */
  @NonNull
  public final TextInputLayout tilePhoneExtraOne;

  @NonNull
  public final TextInputLayout tilePhoneExtraTwo;

  @NonNull
  public final RelativeLayout topView;

  /**
   * The parameter order is the contract with ProfileFormBindingImpl, which passes casts from its
   * bindings array in exactly this sequence. Inserting or reordering a parameter means updating
   * that call as well.
   */
  protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAddServices, LinearLayout btnFarmerContact,
      LinearLayout fetchLocationLayout, Button saveButton, TextInputEditText businessNameInput,
      AppCompatMultiAutoCompleteTextView locationInput, TextInputEditText nameInput,
      TextInputEditText phoneInput, TextInputEditText etPhoneExtraOne,
      TextInputEditText etPhoneExtraTwo, AutoCompleteTextView professionInput,
      LinearLayout enterBusinessDetailsLayout, LinearLayout enterServiceLayout,
      LinearLayout personalDetailsLayout, RecyclerView servicesList, CardView stickyBottomView,
      TextInputLayout businessNameLayout, TextInputLayout nameLayout,
      TextInputLayout locationLayout, TextInputLayout phoneLayout, TextInputLayout tilePhoneExtraOne,
      TextInputLayout tilePhoneExtraTwo, TextInputLayout preLayout,
      NestedScrollView topScrollView, RelativeLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddServices = btnAddServices;
    this.btnFarmerContact = btnFarmerContact;
    this.fetchLocationLayout = fetchLocationLayout;
    this.saveButton = saveButton;
    this.businessNameInput = businessNameInput;
    this.locationInput = locationInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.etPhoneExtraOne = etPhoneExtraOne;
    this.etPhoneExtraTwo = etPhoneExtraTwo;
    this.professionInput = professionInput;
    this.servicesList = servicesList;
    this.tilePhoneExtraOne = tilePhoneExtraOne;
    this.tilePhoneExtraTwo = tilePhoneExtraTwo;
    this.topView = topView;
  }
}
