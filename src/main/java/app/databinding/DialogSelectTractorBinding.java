/*
 * Drives an order dialog's widgets from a Boolean field, three LiveData observables on the view
 * model and the hosting dialog fragment. Setters and the LiveData change callbacks only set bits
 * in the dirty mask and request a rebind. executeBindings takes the mask, re-reads only the inputs
 * whose bits are set, re-registers the LiveData it reads, and writes visibility, enabled state,
 * drawable and text to the views. The view model bit and the full-rebind bit belong to every
 * LiveData mask, so replacing the view model re-subscribes all three observables. The close view's
 * click goes through a numbered OnClickListener back into _internalCallbackOnClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caltalio.krishe.rental.generated.callback.OnClickListener;
import app.orderdialog.AcceptOrderDialog;
import app.orderdialog.AcceptOrderViewModel;

import com.caltalio.krishe.rental.models.OrderItem;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

/**
 * Binds the dialog's views to the active flag, the view model's three LiveData values and the
 * dialog fragment. It implements ClickHandler so the close view's OnClickListener can call back into
 * this object.
 */
public class DialogSelectTractorBinding extends AcceptOrderBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 through 14; slots 0 to 6 are tagged views, and the constructor
     * clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.til_tractor, 8);
        sViewsWithIds.put(R.id.spinner_tractor, 9);
        sViewsWithIds.put(R.id.act_re_name, 10);
        sViewsWithIds.put(R.id.til_re_phone, 11);
        sViewsWithIds.put(R.id.act_re_phone, 12);
        sViewsWithIds.put(R.id.btn_accept_order, 13);
        sViewsWithIds.put(R.id.guideline10, 14);
    }


    /**
     * Bit map of pending work. 0x1 is suspended, 0x2 is showBusy, 0x4 is showErrorIc, 0x8 is
     * active, 0x10 is fragment, 0x40 is viewModel and 0x80 is a full rebind. Bits from 0x100
     * up record which branch a boolean took. The constructor's invalidateAll replaces the all-ones
     * start value with 0x80.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    /**
     * One listener instance is built in the constructor and reused; the id 1 it carries comes back
     * as sourceId.
     */
    @Nullable
    private final View.OnClickListener mcallback1;

    public DialogSelectTractorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogSelectTractorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching registrations 0, 1 and 2 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 3, (AutoCompleteTextView) bindings[10], (TextInputEditText) bindings[12],
                (Button) bindings[13], (ConstraintLayout) bindings[2], (Guideline) bindings[14],
                (ProgressBar) bindings[5], (ProgressBar) bindings[4], (AutoCompleteTextView) bindings[9],
                (TextInputLayout) bindings[3], (TextInputLayout) bindings[11], (TextInputLayout) bindings[8],
                (TextView) bindings[6], (TextView) bindings[7]);
        this.container.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.loadingBar.setTag(null);
        this.inputLayout.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Must be created before invalidateAll, because the listener is attached only in the pass
        // that follows a full rebind (bit 0x80).
        mcallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * fieldId 0 is the whole-object change that a LiveData observer reports; other ids are
     * ignored. Returning true after setting bit 0x4 tells the base class a rebind is needed.
     */
    private boolean onChangeViewModelShowErrorIc(MutableLiveData<Boolean> viewModelShowErrorIc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for the LiveData in slot 1, setting bit 0x2.
     */
    private boolean onChangeViewModelShowBusy(LiveData<Boolean> viewModelShowBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for the LiveData in slot 0, setting bit 0x1.
     */
    private boolean onChangeViewModelSuspended(LiveData<Boolean> viewModelSuspended, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // Close button: dismisses the dialog
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fragment is read when the click happens. Before setFragment is called the
        // click does nothing.
        DialogFragment dialog = fragment;
        // sourceId is not checked, because mcallback1 with id 1 is the only listener this binding
        // creates.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void setFragment(@Nullable AcceptOrderDialog newval) {
        fragment = newval;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // 9 is the fragment's variable id, matching the branch in setVariable.
        notifyPropertyChanged(9);

        super.requestRebind();
    }

    @Override
    public void setShowReFields(@Nullable Boolean newval) {
        // Sets the 0x8 bit, which is the bit the container visibility test reads.
        showReFields = newval;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, after the mask has been taken, so the whole pass uses a single
        // value.
        java.lang.Boolean active = this.showReFields;
        AcceptOrderViewModel viewModel = this.viewModel;
        // 0x88 means showReFields changed (0x8) or a full rebind is pending (0x80).
        long activeFlags = dirtyFlags & 0x88L;
        int activeViewVISIBLEViewGONE;
        if (activeFlags != 0) {
            // safeUnbox turns null into false, so a null flag hides the container with GONE.
            boolean androidxDatabindingViewDataBindingSafeUnboxActive = ViewDataBinding.safeUnbox(active);
            if (activeFlags != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxActive ? 0x200L : 0x100L;
            }
            activeViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxActive ? View.VISIBLE : View.GONE;
        } else {
            // This default never reaches a view, because the container is written only under the
            // same 0x88 test.
            activeViewVISIBLEViewGONE = 0;
        }
        int accountViewModelSuspendedViewVISIBLEViewGONE = 0;
        boolean inputLayoutEnabled = false;
        int accountViewModelShowBusyViewVISIBLEViewGONE = 0;
        int accountViewModelShowBusyViewINVISIBLEViewVISIBLE = 0;
        Drawable androidRContextCompatGetDrawableErrorTextContextRIdIcCheckCircleRIdIcBaselineCancel24Red = null;
        java.lang.String androidRBoolSafeUnboxAccountViewModelShowErrorIcErrorMessageErrorMessage = null;

        // The outer test covers all three LiveData inputs. Each inner block narrows to its own bit
        // plus 0xc0, so a view model change or a full rebind re-reads all three.
        if ((dirtyFlags & 0xc7L) != 0) {
            long suspendedFlags = dirtyFlags & 0xc1L;
            if (suspendedFlags != 0) {
                LiveData<java.lang.Boolean> accountViewModelSuspended = null;
                if (viewModel != null) {
                    // reNameInProgressData is what the flags call suspended.
                    accountViewModelSuspended = viewModel.reNameInProgressData;
                }
                // Moves slot 0's observer to whatever LiveData the view model holds now, so later
                // value changes arrive in onChangeViewModelSuspended.
                updateLiveDataRegistration(0, accountViewModelSuspended);
                // With no view model, no LiveData or a null value, the result is false: loadingBar
                // is GONE and inputLayout stays enabled.
                boolean androidxDatabindingViewDataBindingSafeUnboxAccountViewModelSuspended = ViewDataBinding.safeUnbox(
                        accountViewModelSuspended != null ? accountViewModelSuspended.getValue() : null);
                if (suspendedFlags != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxAccountViewModelSuspended ? 0x80000L : 0x40000L;
                }
                accountViewModelSuspendedViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxAccountViewModelSuspended ? View.VISIBLE : View.GONE;
                // Enabled is the negation. If the value is true, loadingBar shows and the input is
                // disabled while it runs.
                inputLayoutEnabled = ViewDataBinding.safeUnbox(
                        Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxAccountViewModelSuspended));
            }
            long showBusyFlags = dirtyFlags & 0xc2L;
            if (showBusyFlags != 0) {
                LiveData<java.lang.Boolean> accountViewModelShowBusy = null;
                if (viewModel != null) {
                    // checkInProgressData is what the flags call showBusy.
                    accountViewModelShowBusy = viewModel.checkInProgressData;
                }
                updateLiveDataRegistration(1, accountViewModelShowBusy);
                boolean androidxDatabindingViewDataBindingSafeUnboxAccountViewModelShowBusy = ViewDataBinding.safeUnbox(
                        accountViewModelShowBusy != null ? accountViewModelShowBusy.getValue() : null);
                if (showBusyFlags != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxAccountViewModelShowBusy) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x8000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x4000L;
                    }
                }
                // When busy is true, progressBar is VISIBLE and errorText is INVISIBLE, so
                // errorText keeps its space. When false, progressBar is GONE and errorText is
                // VISIBLE.
                accountViewModelShowBusyViewINVISIBLEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxAccountViewModelShowBusy ? View.INVISIBLE : View.VISIBLE;
                accountViewModelShowBusyViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxAccountViewModelShowBusy ? View.VISIBLE : View.GONE;
            }
            long showErrorIcFlags = dirtyFlags & 0xc4L;
            if (showErrorIcFlags != 0) {
                LiveData<java.lang.Boolean> accountViewModelShowErrorIc = null;
                if (viewModel != null) {
                    // phoneVerified is the slot 2 observable; onFieldChange casts it to
                    // MutableLiveData.
                    accountViewModelShowErrorIc = viewModel.phoneVerified;
                }
                updateLiveDataRegistration(2, accountViewModelShowErrorIc);
                boolean androidxDatabindingViewDataBindingSafeUnboxAccountViewModelShowErrorIc = ViewDataBinding.safeUnbox(
                        accountViewModelShowErrorIc != null ? accountViewModelShowErrorIc.getValue() : null);
                if (showErrorIcFlags != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxAccountViewModelShowErrorIc) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
                    }
                }
                // The drawable is loaded through errorText's own context. True picks
                // ic_check_circle with user_has_ksk_installed; false or null picks
                // ic_baseline_cancel_24_red with no_ksk_installed.
                androidRContextCompatGetDrawableErrorTextContextRIdIcCheckCircleRIdIcBaselineCancel24Red = AppCompatResources.getDrawable(
                        this.errorText.getContext(),
                        androidxDatabindingViewDataBindingSafeUnboxAccountViewModelShowErrorIc ? R.drawable.ic_check_circle : R.drawable.ic_baseline_cancel_24_red);
                androidRBoolSafeUnboxAccountViewModelShowErrorIcErrorMessageErrorMessage = androidxDatabindingViewDataBindingSafeUnboxAccountViewModelShowErrorIc
                        ? this.errorText.getResources().getString(R.string.user_has_ksk_installed)
                        : this.errorText.getResources().getString(R.string.no_ksk_installed);
            }
        }

        if ((dirtyFlags & 0x88L) != 0) {
            this.container.setVisibility(activeViewVISIBLEViewGONE);
        }

        // The listener never changes, so it is attached only during a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView1.setOnClickListener(mcallback1);
        }
        // Both views derive from the same busy value and are written together so they stay
        // consistent.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.progressBar.setVisibility(accountViewModelShowBusyViewVISIBLEViewGONE);
            this.errorText.setVisibility(accountViewModelShowBusyViewINVISIBLEViewVISIBLE);
        }
        // Visibility and enabled state both come from the suspended value computed under the 0xc1
        // test.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.loadingBar.setVisibility(accountViewModelSuspendedViewVISIBLEViewGONE);
            this.inputLayout.setEnabled(inputLayoutEnabled);
        }
        // Icon and message are written together under the showErrorIc mask, so they always
        // describe the same verified state.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.errorText, androidRContextCompatGetDrawableErrorTextContextRIdIcCheckCircleRIdIcBaselineCancel24Red);
            TextViewBindingAdapter.setText(this.errorText, androidRBoolSafeUnboxAccountViewModelShowErrorIcErrorMessageErrorMessage);
        }
    }

    @Override
    public void setViewModel(@Nullable AcceptOrderViewModel newval) {
        // Bit 0x40 sits in all three LiveData masks, so the next pass re-registers every
        // observable against the new model. A null model unregisters them, and the views fall back
        // to their false states.
        viewModel = newval;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80, which every mask test in executeBindings includes, so one pass
            // refreshes every view and attaches the click listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateLiveDataRegistration; any unknown id reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSuspended((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelShowBusy((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelShowErrorIc((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each recognized id (23, 9, 29, 54) returns true, including 29, which goes to
        // setOrderItem. Unknown ids return false.
        if (23 == variableId) {
            setShowReFields((Boolean) variable);
        } else if (9 == variableId) {
            setFragment((AcceptOrderDialog) variable);
        } else if (29 == variableId) {
            setOrderItem((OrderItem) variable);
        } else if (54 == variableId) {
            setViewModel((AcceptOrderViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOrderItem(@Nullable OrderItem newval) {}
}
