/*
 * Declares the binding contract for the add-implement dialog layout. It exposes the layout's save
 * button, close button, name and text inputs, three spinners and a switch as public final fields.
 * It also holds four bindable variables: the dialog fragment, two nullable Boolean flags and the
 * view model. Callers get an instance through inflate, which goes through inflateWithComponent to
 * the data-binding inflater for R.layout.dialog_add_implement. The concrete binding in this
 * document supplies the setters, which store a variable, mark it dirty and request a rebind. The
 * getters return whatever was last stored, or null before any setter runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

import ui.implement.ImplementDialogFragment;
import ui.implement.TractorImplementViewModel;

public abstract class DialogAddImplementBinding extends ViewDataBinding {

	@NonNull
	public final Button saveButton;
	@NonNull
	public final EditText nameInput;

	@NonNull
	public final ImageButton closeButton;
	@NonNull
	public final AppCompatSpinner typeSpinner;
	@NonNull
	public final AppCompatSpinner unitSpinner;
	@NonNull
	public final AppCompatSpinner brandSpinner; @NonNull
	public final SwitchCompat enabledSwitch;
	@NonNull
	public final TextInputEditText priceInput;
	@NonNull
	public final TextInputEditText noteInput;
	@NonNull
	public final TextInputEditText phoneInput;
	/**
	 * Read by the concrete binding only when its close button is clicked, to dismiss the dialog.
	 */
	@Bindable
	protected ImplementDialogFragment item;
	@Bindable
	protected Boolean enabled;

	/**
	 * Drives only the visibility of enabledSwitch and, together with enabled, the visibility of
	 * the second close button.
	 */
	@Bindable
	protected Boolean active;


	/**
	 * Source of the loading LiveData that the concrete binding observes, and the target of
	 * showLoading on click.
	 */
	@Bindable
	protected TractorImplementViewModel category;

	/**
	 * The widgets arrive in the order the concrete binding reads them from its mapped view array.
	 * Only ten are kept as fields; the image views, the three TextInputLayout containers and the
	 * label TextViews are not stored. titleImage becomes nameInput and statusSwitch becomes
	 * enabledSwitch.
	 */
	protected DialogAddImplementBinding(Object component, View view, int id,
		Button saveButton, EditText titleImage,
		ImageButton closeButton,
		ImageView selectIcon,
		ImageView emptyIcon,
		ImageView removeIcon,
		AppCompatSpinner typeSpinner, AppCompatSpinner unitSpinner,
		AppCompatSpinner brandSpinner, SwitchCompat statusSwitch,
		TextInputEditText priceInput, TextInputEditText noteInput,
		TextInputEditText phoneInput, TextInputLayout priceContainer, TextInputLayout noteContainer,
		TextInputLayout phoneContainer,
		TextView typeLabel, TextView unitLabel, TextView brandLabel,
		TextView titleLabel,
		TextView iconLabel, TextView statusLabel, TextView phoneLabel) {

		// The int passed here is the count of observable slots the binding tracks; the concrete
		// binding passes 1 for its single loading LiveData.
		super (component, view, id);
		this.saveButton = saveButton;
		this.nameInput = titleImage;
		this.closeButton = closeButton;
		this.typeSpinner = typeSpinner;
		this.unitSpinner = unitSpinner;
		this.brandSpinner = brandSpinner;
		this.enabledSwitch = statusSwitch;
		this.priceInput = priceInput;
		this.noteInput = noteInput;
		this.phoneInput = phoneInput;
	}

	@NonNull
	public static DialogAddImplementBinding inflate(@NonNull LayoutInflater v, @Nullable ViewGroup vg,
		boolean hasView) {
		// Uses the application-wide default DataBindingComponent, which is null unless one was
		// registered through DataBindingUtil.
		return inflateWithComponent (v, vg, hasView, DataBindingUtil.getDefaultComponent ());
	}

	@Deprecated
	@NonNull
	public static DialogAddImplementBinding inflateWithComponent(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup container, boolean hasContainer, @Nullable Object component) {
		// The boolean goes through as the attach-to-parent flag, so with true the inflated root is
		// added to container. The cast assumes the layout resource is bound to this class.
		return (DialogAddImplementBinding)ViewDataBinding.inflateInternal (inflater,
			R.layout.dialog_add_implement, container, hasContainer, component);
	}

	public abstract void setItem(@Nullable ImplementDialogFragment item);

	public abstract void setEnabled(@Nullable Boolean enabled);

	public abstract void setActive(@Nullable Boolean active);

	public abstract void setCategory(@Nullable TractorImplementViewModel category);

    /**
     * Each getter returns the value last given to its setter, and null before any call.
     */
    @Nullable
    public ImplementDialogFragment getItem() {
        return item;
    }

    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }

    @Nullable
    public Boolean getActive() {
        return active;
    }

    @Nullable
    public TractorImplementViewModel getCategory() {
        return category;
    }
}
