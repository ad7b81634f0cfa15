/*
 * Binds the implement form dialog's views to a fragment, an add-mode flag and a view model. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits under the instance lock and updates only the views whose inputs changed. The
 * view model's isLoading LiveData is observed through field slot 0, so a change in it marks bit
 * 0x1 and triggers another pass. Clicks on the close and save buttons arrive in
 * _internalCallbackOnClick by callback id: 1 dismisses the fragment and 2 calls showLoading on the
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

import com.caltalio.krishe.rental.generated.callback.OnClickListener;
import dealer.implement.ui.ImplementFormDialog;
import dealer.implement.ui.ImplementViewModel;

/**
 * Binding for the add/edit implement form; dirty bits: 0x1 isLoading LiveData, 0x2 fragment, 0x4
 * isAddMode, 0x10 viewModel, 0x20 full rebind; higher bits only record which branch a value
 * took.
 */
public class AddImplementBinding extends ImplementFormBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The values are indices into the bindings array from mapBindings, so each view is
        // captured at a known slot (11 to 20) for the superclass constructor; these views take no
        // expressions.
        sViewsWithIds.put(R.id.tv_add_implement_title, 11);
        sViewsWithIds.put(R.id.tv_implement, 12);
        sViewsWithIds.put(R.id.switch_availability, 13);
        sViewsWithIds.put(R.id.iv_implement, 14);
        sViewsWithIds.put(R.id.tv_implement_type, 15);
        sViewsWithIds.put(R.id.tv_rate, 16);
        sViewsWithIds.put(R.id.iv_rate, 17);
        sViewsWithIds.put(R.id.til_price_day, 18);
        sViewsWithIds.put(R.id.til_price_hour, 19);
        sViewsWithIds.put(R.id.til_price_acre, 20);
    }

    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final ImageButton saveButton;
    @Nullable
    private final View.OnClickListener mSaveListener;
    @Nullable
    private final View.OnClickListener mDismissListener;
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll narrows the flags
     * to the full-rebind bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public AddImplementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 21 slots, 0 to 20: slot 0 is the root ScrollView, slots 1 to 10 are the
        // views that take bound values, and the rest come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AddImplementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable field slot, which executeBindings uses at index 0 for the
        // isLoading LiveData.
        super(bindingComponent, root, 1,
                (AutoCompleteTextView) bindings[3],
                (Button) bindings[10],
                (ImageButton) bindings[1],
                (ImageView) bindings[14],
                (ImageView) bindings[17],
                (RadioButton) bindings[9],
                (RadioButton) bindings[8],
                (RadioGroup) bindings[7],
                (SwitchCompat) bindings[13],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[20],
                (TextInputLayout) bindings[18],
                (TextInputLayout) bindings[19],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[15],
                (TextView) bindings[16]);
        // Once mapBindings has located each view by its layout tag, the tag is cleared from that
        // view.
        this.typeInput.setTag(null);
        this.submitButton.setTag(null);
        this.closeButton.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.saveButton = (ImageButton) bindings[2];
        this.saveButton.setTag(null);
        this.dayInput.setTag(null);
        this.hourInput.setTag(null);
        this.acreInput.setTag(null);
        this.dealerCategory.setTag(null);
        this.krishECategory.setTag(null);
        this.availabilitySwitch.setTag(null);
        setRootTag(root);
        // listeners
        mSaveListener = new OnClickListener(this, 2);
        // Ids 1 and 2 are the callbackId values that _internalCallbackOnClick switches on; the
        // listeners are attached only during a full rebind.
        mDismissListener = new OnClickListener(this, 1);
        // The first pass runs with only 0x20 set, which lies inside every mask in executeBindings
        // (0x35, 0x24, 0x20), so every bound view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment instead of OR is enough, because 0x20 already selects every update
            // that the other bits would.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, even the fragment bit 0x2 alone, which makes
            // executeBindings touch no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows this layout has no such variable; id 53
        // is accepted but setView stores nothing.
        if (9 == variableId) {
            setFragment((ImplementFormDialog) variable);
        } else if (12 == variableId) {
            setIsAddMode((Boolean) variable);
        } else if (53 == variableId) {
            setView((View) variable);
        } else if (54 == variableId) {
            setViewModel((ImplementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable View View) {
        // not used, ignore
    }

    @Override
    public void setFragment(@Nullable ImplementFormDialog Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // setters called in a row share one pass.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setIsAddMode(@Nullable Boolean IsAddMode) {
        this.isAddMode = IsAddMode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ImplementViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The unchecked cast holds because slot 0 is registered only with the view model's
                // isLoading LiveData.
                return onLiveDataChange((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChange(MutableLiveData<Boolean> LiveData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true makes the base class schedule a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAddMode = this.isAddMode;
        ImplementViewModel viewModel = this.viewModel;
        java.lang.String submitButtonAddUpdate = null;
        LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean availabilitySafeUnbox = false;
        boolean viewModelIsLoadingBoolean = false;

        // 0x35 covers isLoading, isAddMode, viewModel and full rebind, so any of them
        // recomputes enabled state and submit visibility; a fragment change alone (0x2) touches no
        // view.
        if ((dirtyFlags & 0x35L) != 0) {

            // read isAddMode.booleanValue()
            availabilitySafeUnbox = ViewDataBinding.safeUnbox(isAddMode);
            if ((dirtyFlags & 0x24L) != 0) {
                if (availabilitySafeUnbox) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x35L) != 0) {
                if (availabilitySafeUnbox) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // With a null view model viewModelIsLoading stays null, so the registration below
            // drops any earlier LiveData and loading reads as false.
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            // Registering on every pass moves the observation to the new view model's LiveData
            // whenever the view model is replaced.
            updateLiveDataRegistration(0, viewModelIsLoading);

            // Label only depends on isAddMode, so a loading change does not reload the string;
            // true gives the add text, false or null the update text.
            if ((dirtyFlags & 0x24L) != 0) {
                // read isAddMode.booleanValue() ? R.string.add : R.string.update
                submitButtonAddUpdate = submitButton.getResources().getString(availabilitySafeUnbox ? R.string.add : R.string.update);
            }

            // read ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
            viewModelIsLoadingBoolean = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            if ((dirtyFlags & 0x35L) != 0) {
                if (viewModelIsLoadingBoolean) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        boolean controlsEnabled = false;
        int submitButtonVisibility = 0;
        // Both flags reduce to isAddMode OR isLoading. For example, edit mode with loading false
        // gives disabled inputs and a GONE submit button; edit mode with loading true enables
        // both; add mode always enables them, and a null flag unboxes to false.
        if ((dirtyFlags & 0x35L) != 0) {
            // read isAddMode.booleanValue() ? true : viewModel.isLoading.getValue()
            boolean showSubmitButton = ((availabilitySafeUnbox) ? (true) : (viewModelIsLoadingBoolean));
            // read viewModel.isLoading.getValue() ? true : isAddMode.booleanValue()
            controlsEnabled = ((viewModelIsLoadingBoolean) ? (true) : (availabilitySafeUnbox));
            if (showSubmitButton) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            submitButtonVisibility = ((showSubmitButton) ? (View.VISIBLE) : (View.GONE));
        }

        // The two category radio buttons and the availability switch follow the same enabled flag
        // as the text inputs.
        if ((dirtyFlags & 0x35L) != 0) {
            this.typeInput.setEnabled(controlsEnabled);
            this.submitButton.setVisibility(submitButtonVisibility);
            this.dayInput.setEnabled(controlsEnabled);
            this.hourInput.setEnabled(controlsEnabled);
            this.acreInput.setEnabled(controlsEnabled);
            this.dealerCategory.setEnabled(controlsEnabled);
            this.krishECategory.setEnabled(controlsEnabled);
            this.availabilitySwitch.setEnabled(controlsEnabled);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The adapter compares the new text with the current text and skips the set when they
            // are equal.
            TextViewBindingAdapter.setText(this.submitButton, submitButtonAddUpdate);
        }
        // The click listeners and the save button's visibility never change, so they are set only
        // on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.closeButton.setOnClickListener(mDismissListener);
            this.saveButton.setOnClickListener(mSaveListener);
            this.saveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both OnClickListener instances created in the constructor call this method with their id and
     * the clicked view.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg) {

        switch (callbackId) {
            case 1: {
                // dismiss listener
                DialogFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;

                // The fragment is read into a local first, so the null check and the dismiss call
                // use the same reference.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.dismiss();
                }
                break;
            }
            case 2: {
                // save listener
                ImplementViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A null view model makes the save click do nothing.
                    viewModel.showLoading();
                }
                break;
            }
            default: {
            }
        }
    }
}
