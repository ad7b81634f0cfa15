/*
 * Binds an add/update dialog form to three inputs: a Boolean flag, a view model whose isLoading
 * LiveData is observed, and a dialog fragment. Setters and the LiveData observer OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose masks match. The flag picks the save button text and the
 * action button visibility, while "flag or loading" enables the form fields and shows the save
 * button. Two click callbacks, attached on the first full bind, dismiss the fragment or call
 * showLoading on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.implement.ImplementDialogFragment;
import app.implement.ImplementViewModel;
import com.caltalio.krishe.rental.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets both click listeners created in the constructor
 * report back here, each with its own id.
 */
public class AddDealerDialogBindingImpl extends AddDealerDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout IDs of views without binding expressions to slots 11–22 of the bindings
     * array; slots 0–10 hold the tagged views that the constructor fetches and untags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created with id 2 and attached to actionButton; id 2 selects the showLoading branch of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Created with id 1 and attached to closeButton; id 1 selects the dismiss branch of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Slots 0 and 2 are not among the views passed to the base constructor, so this class keeps
     * its own references to them.
     */
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final ImageButton actionButton;
    // runtime
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_add_implement_title, 11);
        sViewsWithIds.put(R.id.tv_implement, 12);
        sViewsWithIds.put(R.id.ll_container_availability, 13);
        sViewsWithIds.put(R.id.switch_availability, 14);
        sViewsWithIds.put(R.id.tv_availability, 15);
        sViewsWithIds.put(R.id.iv_implement, 16);
        sViewsWithIds.put(R.id.tv_implement_type, 17);
        sViewsWithIds.put(R.id.tv_rate, 18);
        sViewsWithIds.put(R.id.iv_rate, 19);
        sViewsWithIds.put(R.id.til_price_day, 20);
        sViewsWithIds.put(R.id.til_price_hour, 21);
        sViewsWithIds.put(R.id.til_price_acre, 22);
    }

    public AddDealerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the number of slots mapBindings fills, one for each index 0–22 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AddDealerDialogBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
       // The 1 reserves one observable-field slot, used by the isLoading LiveData that
       // executeBindings registers under local id 0.
       super(bindingComponent, root, 1
            , (AutoCompleteTextView) bindings[3]
            , (Button) bindings[10]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[13]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[8]
            , (RadioGroup) bindings[7]
            , (SwitchCompat) bindings[14]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[22]
            , (TextInputLayout) bindings[20]
            , (TextInputLayout) bindings[21]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            );
        // Clearing these tags removes the binding markers that mapBindings used to locate the
        // views.
        this.dealerNameInput.setTag(null);
        this.saveButton.setTag(null);
        this.closeButton.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.actionButton = (ImageButton) bindings[2];
        this.actionButton.setTag(null);
        this.radioOne.setTag(null);
        this.radioTwo.setTag(null);
        this.radioGroup.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 2);
        // Both callbacks must exist before invalidateAll, because the first bind it schedules
        // attaches them to the buttons.
        mCallback13 = new OnClickListener(this, 1);
        // invalidateAll sets 0x20, which is part of every mask tested in executeBindings, so the
        // first pass updates every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with the single
                // full-rebind bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as a pending rebind, including the 0x2 bit set by
            // setFragment.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9, 12, 53 and 54 are routed to the four setters; any other id is left unset and
        // reported by returning false.
        if (9 == variableId) {
            setFragment((ImplementDialogFragment) variable);
        } else if (12 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (53 == variableId) {
            setHandler((android.view.View) variable);
        } else if (54 == variableId) {
            setViewModel((ImplementViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading LiveData registered in executeBindings; other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(MutableLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            // Marking 0x1, which the 0x35 mask includes, makes the next pass recompute field
            // enablement and save-button visibility; returning true tells the base class that a
            // rebind is needed.
            case 0: {
                synchronized(this) {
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
        // Copying and clearing under the lock means changes that arrive during the pass set fresh
        // bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        boolean defEnabled = false;
        int enabledBoolean1Visible = 0;
        java.lang.String stringValueOfEnabledIn = null;
        int enabledBoolean1VisibleViewGONEViewVISIBLE = 0;
        boolean enabledBoolean2 = false;
        ImplementViewModel dealerType = mViewModel;
        LiveData<Boolean> dealerTypeIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDealerTypeIsLoadingGetValue = false;

        // Bits: 0x1 isLoading value, 0x2 fragment, 0x4 flag, 0x10 view model, 0x20 full rebind.
        // 0x35 covers every input of the enablement logic, and 0x24 covers every input of the
        // label and action button. 0x2 is in no mask, because the fragment is read only when the
        // close button is clicked.
        if ((dirtyFlags & 0x35L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves like false.
            defEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x24L) != 0) {
                // Bits from 0x40 upward record which branch was taken; they are set only on the
                // local copy, and no later test in this method reads them.
                if(defEnabled) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x35L) != 0) {
                if(defEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // With no view model, dealerTypeIsLoading stays null and loading counts as false.
            if (dealerType != null) {
                // read dealerType.isLoading
                dealerTypeIsLoading = dealerType.isLoading();
            }
            // Registering under local id 0 routes later changes of this LiveData to onFieldChange.
            // The call runs whenever the flag or view model changes, so a new view model's
            // LiveData takes over slot 0.
            updateLiveDataRegistration(0, dealerTypeIsLoading);

            // Example: flag true gives the label R.string.add and hides actionButton; flag false
            // or null gives R.string.update and shows it.
            if ((dirtyFlags & 0x24L) != 0) {
                // read Enabled ? @string/add : @string/update
                stringValueOfEnabledIn = this.saveButton.getResources().getString((defEnabled) ? (R.string.add) : (R.string.update));
                // read Enabled ? View.GONE : View.VISIBLE
                enabledBoolean1Visible = ((defEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // read dealerType.isLoading.getValue()
            androidxDatabindingViewDataBindingSafeUnboxDealerTypeIsLoadingGetValue = ViewDataBinding.safeUnbox(dealerTypeIsLoading != null ? dealerTypeIsLoading.getValue() : null);
            if ((dirtyFlags & 0x35L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDealerTypeIsLoadingGetValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        if ((dirtyFlags & 0x35L) != 0) {
            // Example: flag false with isLoading true still enables the fields and shows the save
            // button; with both false, every field is disabled and the save button is GONE.
            boolean enabledOrLoading = defEnabled || androidxDatabindingViewDataBindingSafeUnboxDealerTypeIsLoadingGetValue;
            if(enabledOrLoading) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // read Enabled || DealerType.isLoading.getValue() ? View.VISIBLE : View.GONE
            enabledBoolean1VisibleViewGONEViewVISIBLE = ((enabledOrLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read Enabled || DealerType.isLoading.getValue()
            enabledBoolean2 = enabledOrLoading;
        }
        // These eight view updates depend on both the flag and the loading value, so they share
        // the 0x35 mask.
        if ((dirtyFlags & 0x35L) != 0) {
            this.dealerNameInput.setEnabled(enabledBoolean2);
            this.saveButton.setVisibility(enabledBoolean1VisibleViewGONEViewVISIBLE);
            this.radioOne.setEnabled(enabledBoolean2);
            this.radioTwo.setEnabled(enabledBoolean2);
            this.radioGroup.setEnabled(enabledBoolean2);
            this.nameInput.setEnabled(enabledBoolean2);
            this.phoneInput.setEnabled(enabledBoolean2);
            this.emailInput.setEnabled(enabledBoolean2);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, stringValueOfEnabledIn);
            this.actionButton.setVisibility(enabledBoolean1Visible);
        }
        // The listeners are attached only on a full rebind (0x20), since the callback objects are
        // fixed at construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.closeButton.setOnClickListener(mCallback13);
            this.actionButton.setOnClickListener(mCallback14);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int nextIndex, @Nullable android.view.View callbackArg_0) {
        boolean callbackArg_0Nullnull = false;

        switch(nextIndex) {
            case 1: {
                // The field is read into a local first so a concurrent setFragment cannot turn it
                // null between the check and the call.
                DialogFragment dealer = mFragment;
                // Dialog != null
                callbackArg_0Nullnull = (dealer) != (null);
                if (callbackArg_0Nullnull) {
                    // dealer.dismiss()
                    dealer.dismiss();
                }
                break;
            }
            case 2: {
                ImplementViewModel dealerType = mViewModel;
                // DealerType != null
                callbackArg_0Nullnull = (dealerType) != (null);
                // A null view model makes the action click do nothing.
                if (callbackArg_0Nullnull) {
                    // dealerType.showLoading()
                    dealerType.showLoading();
                }
                break;
            }
        }
    }
    // setters
    @Override
    public void setFragment(@Nullable ImplementDialogFragment Dialog) {
        // Each setter stores the value before taking the lock, marks its own bit, and notifies
        // observers under the same id that setVariable uses. It then schedules executeBindings.
        this.mFragment = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setHandler(@Nullable android.view.View Handler) {
    }
    /**
     * Bit 0x10 falls inside the 0x35 mask, so the next pass re-reads isLoading from the new view
     * model and re-registers its LiveData.
     */
    @Override
    public void setViewModel(@Nullable ImplementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
}
