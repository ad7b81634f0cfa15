/*
 * Binds the add-implement dialog by turning the enabled, active and category inputs into button
 * text, visibility and the enabled state of the inputs. It also routes two close-style buttons to
 * click handlers. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under a lock and touches only the widgets whose inputs changed.
 * The view model's loading LiveData is watched through local slot 0, so a change there sets bit
 * 0x1 and re-runs every part that depends on loading. Clicks arrive through
 * _internalCallbackOnClick with the listener id and read item or category at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.krishe.rentalpartner.R;
import com.krishe.rentalpartner.R;

import com.caltalio.krishe.rental.generated.callback.OnClickListener;
import ui.implement.ImplementDialogFragment;
import ui.implement.TractorImplementViewModel;

public class DialogAddImplementBindingImpl extends DialogAddImplementBinding   implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. Each id maps to its slot in the array built
     * by mapBindings; slots 0 to 11 are already taken by the root and the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_add_implement_title, 12);
        sViewsWithIds.put(R.id.tv_tractor, 13);
        sViewsWithIds.put(R.id.iv_tractor, 14);
        sViewsWithIds.put(R.id.tv_implement, 15);
        sViewsWithIds.put(R.id.tv_type, 16);
        sViewsWithIds.put(R.id.iv_implement, 17);
        sViewsWithIds.put(R.id.tv_implement_models, 18);
        sViewsWithIds.put(R.id.tv_implement_name, 19);
        sViewsWithIds.put(R.id.tv_rate, 20);
        sViewsWithIds.put(R.id.iv_rate, 21);
        sViewsWithIds.put(R.id.til_price_day, 22);
        sViewsWithIds.put(R.id.til_price_hour, 23);
        sViewsWithIds.put(R.id.til_price_acre, 24);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ImageButton btnClose;

    /**
     * Listener id 2, attached to btnClose; its click calls showLoading on the current category.
     */
    @Nullable
    private final View.OnClickListener actionListener;

    /**
     * Listener id 1, attached to closeButton; its click dismisses the current item.
     */
    @Nullable
    private final View.OnClickListener dismissListener;
    /**
     * Caller-set bits: 0x1 loading value changed, 0x2 active, 0x8 item, 0x10 enabled, 0x20
     * category, 0x40 full refresh. The starting -1 is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public DialogAddImplementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots in total: the root, eleven bound views and the thirteen id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Reached only for slot 0. fieldId 0 marks bit 0x1 and returns true so a rebind follows. Any
     * other fieldId returns false and leaves the views as they are.
     */
    private boolean onLiveDataChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean item_4 = false;
        switch(sourceId) {
            // A null item makes the click do nothing, including a click before setItem is called.
            case 1: {
                // localize variables for thread safety
                ImplementDialogFragment item_1 = this.item;
                // item != null
                item_4 = (item_1) != (null);
                if (item_4) {
                    item_1.dismiss();

                }
                break;
            }
            // As with id 1, a click before setCategory is ignored.
            case 2: {
                // localize variables for thread safety
                // category
                TractorImplementViewModel category_1 = this.category;
                // category != null
                item_4 = (category_1) != (null);
                if (item_4) {
                    // category.showLoading()
                    category_1.showLoading();
                }
                break;
            }
        }
    }
    public void setView(@Nullable View view) {
    }
    @Override
    public void setItem(@Nullable ImplementDialogFragment item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x8 is in none of the masks tested by executeBindings, so a new item changes no
            // view; it is read only when closeButton is clicked.
            mDirtyFlags |= 0x8L;
        }
        // 9 is the same id that setVariable routes to setItem.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x73, 0x71, 0x52 and 0x50. The save text, save visibility,
            // input enabled state and btnClose visibility are all recomputed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so that a setter running during this pass sets its bit
        // again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read active
        java.lang.Boolean active = this.active;
        // read enabled
        java.lang.Boolean enabled = this.enabled;
        // read category
        TractorImplementViewModel category = this.category;
        // Defaults for skipped sections. A value left at its default is never written, because
        // each write below is guarded by the same mask as its computation.
        boolean activeUnboxed = false;
        int enabledSwitchVisibility = 0;
        boolean enabledUnboxed = false;
        java.lang.String saveButtonText = null;
        boolean loadingUnboxed = false;
        boolean inputsEnabled = false;
        int saveButtonVisibility = 0;
        int btnCloseVisibility = 0;
        // read (mDirtyFlags & 0x42L) != 0
        long mDirtyFlags66Mask = dirtyFlags & 0x42L;
        // Runs when active changed or on a full refresh. safeUnbox turns a null active into false,
        // so null hides enabledSwitch.
        if (mDirtyFlags66Mask != 0) {
            // read ViewDataBinding.safeUnbox(active)
            activeUnboxed = ViewDataBinding.safeUnbox(active);
            if ((mDirtyFlags66Mask) != 0) {
                if ((activeUnboxed)) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // read ViewDataBinding.safeUnbox(active) ? View.VISIBLE : View.GONE
            enabledSwitchVisibility = ((activeUnboxed) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x73 covers enabled itself plus loading, category and active. Their expressions
        // combine with enabled, so the unboxed value is needed whenever any of them changes.
        if ((dirtyFlags & 0x73L) != 0) {
            // read ViewDataBinding.safeUnbox(enabled)
            enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x71L) != 0) {
                if ((enabledUnboxed)) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if ((enabledUnboxed)) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if ((enabledUnboxed)) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // A null enabled unboxes to false, so the button shows the update string.
            if ((dirtyFlags & 0x50L) != 0) {
                // read enabled ? @string/add : @string/update
                saveButtonText = this.saveButton.getResources().getString((enabledUnboxed) ? (R.string.add) : (R.string.update));
            }
        }
        // read (mDirtyFlags & 0x71L) != 0
        long mDirtyFlags113Mask = dirtyFlags & 0x71L;
        // Runs when category, its loading value, enabled or everything changed.
        if ((mDirtyFlags113Mask) != 0) {
            // read category.loading
            LiveData<java.lang.Boolean> categoryLoading = ((category != null) ? (category.getLoading()) : (null));
            // A null category gives a null LiveData, and updateLiveDataRegistration then drops any
            // observer left on slot 0. A non-null LiveData is observed once a lifecycle owner is
            // set on the binding, and its changes return through onFieldChange.
            updateLiveDataRegistration(0, categoryLoading);
            // read ViewDataBinding.safeUnbox(category.loading.getValue())
            loadingUnboxed = ViewDataBinding.safeUnbox((categoryLoading != null) ? (categoryLoading.getValue()) : (null));
            if ((mDirtyFlags113Mask) != 0) {
                if ((loadingUnboxed)) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // Both values are the same OR in either order. For example, enabled false and loading true
        // gives true, so the save button stays visible and the inputs stay editable while loading.
        if ((dirtyFlags & 0x71L) != 0) {
            // read enabled || category.loading.getValue()
            boolean enabledOrLoading = ((enabledUnboxed) ? (true) : (loadingUnboxed));
            // read category.loading.getValue() || enabled
            inputsEnabled = ((loadingUnboxed) ? (true) : (enabledUnboxed));
            if ((dirtyFlags & 0x71L) != 0) {
                if ((enabledOrLoading)) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read enabled || category.loading.getValue() ? View.VISIBLE : View.GONE
            saveButtonVisibility = ((enabledOrLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // Bit 0x20000 was set above only when enabled is false under mask 0x52, and then active
        // decides btnClose. Example: setEnabled(false) alone gives dirtyFlags 0x10, which skips
        // the 0x42 block and sets 0x20000, so this block fills activeUnboxed even though active
        // did not change.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read ViewDataBinding.safeUnbox(active)
            activeUnboxed = ViewDataBinding.safeUnbox(active);
            if ((dirtyFlags & 0x42L) != 0) {
                if ((activeUnboxed)) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // read (mDirtyFlags & 0x52L) != 0
        long mDirtyFlags82Mask = dirtyFlags & 0x52L;
        // btnClose is shown only when both enabled and active are false, with null counting as
        // false.
        if ((mDirtyFlags82Mask) != 0) {
            // read enabled || active
            boolean enabledOrActive = ((enabledUnboxed) ? (true) : (activeUnboxed));
            if ((mDirtyFlags82Mask) != 0) {
                if ((enabledOrActive)) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // read enabled || active ? View.GONE : View.VISIBLE
            btnCloseVisibility = ((enabledOrActive) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.saveButton, saveButtonText);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            // api target 1
            this.saveButton.setVisibility(saveButtonVisibility);
            // All seven inputs share one flag, so they turn on and off together.
            this.nameInput.setEnabled(inputsEnabled);
            this.typeSpinner.setEnabled(inputsEnabled);
            this.unitSpinner.setEnabled(inputsEnabled);
            this.brandSpinner.setEnabled(inputsEnabled);
            this.priceInput.setEnabled(inputsEnabled);
            this.noteInput.setEnabled(inputsEnabled);
            this.phoneInput.setEnabled(inputsEnabled);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers through
        // invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1
            this.closeButton.setOnClickListener(dismissListener);
            this.btnClose.setOnClickListener(actionListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1
            this.btnClose.setVisibility(btnCloseVisibility);
        }
        // Visibility of enabledSwitch follows active alone.
        if ((dirtyFlags & 0x42L) != 0) {
            // api target 1
            this.enabledSwitch.setVisibility(enabledSwitchVisibility);
        }
    }
    @Override
    public void setActive(@Nullable Boolean active) {
        this.active = active;
        synchronized(this) {
            // Bit 0x2 lies in masks 0x42, 0x73 and 0x52, which refresh enabledSwitch and btnClose
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable TractorImplementViewModel category) {
        this.category = category;
        synchronized(this) {
            // Bit 0x20 lies only in 0x73 and 0x71. The LiveData registration moves to the new
            // category, and the save button and input states are recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter or LiveData change and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x40 lies in each input mask (0x42, 0x73, 0x71, 0x52,
                // 0x50 and 0x40), so no other bit is needed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id not listed returns false. A value of the wrong type fails its cast with a
        // ClassCastException.
        if (17 == variableId) {
            setActive((java.lang.Boolean) variable);
        }
        else if (53 == variableId) {
            setView((android.view.View) variable);
        }
        else if (9 == variableId) {
            setItem((ImplementDialogFragment) variable);
        }
        else if (12 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (54 == variableId) {
            setCategory((TractorImplementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    private DialogAddImplementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, matching the single LiveData in slot 0. Each
        // array index must match the slot given to that view in the layout and in sViewsWithIds,
        // or its cast fails.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to locate the bound views; setRootTag then stores
        // this binding on the root.
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnClose = (android.widget.ImageButton) bindings[2];
        this.btnClose.setTag(null);
        this.typeSpinner.setTag(null);
        this.unitSpinner.setTag(null);
        this.brandSpinner.setTag(null);
        this.enabledSwitch.setTag(null);
        this.priceInput.setTag(null);
        this.noteInput.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // listeners
        this.actionListener = new OnClickListener(this, 2);
        this.dismissListener = new OnClickListener(this, 1);
        // Called last so that the first binding pass finds both listeners already built.
        invalidateAll();
    }
}
