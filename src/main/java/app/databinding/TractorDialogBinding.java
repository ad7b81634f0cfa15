/*
 * Binds a dialog layout to a boolean editable flag and a TractorEditDialog. The public constructor
 * maps the tree into 18 slots, and the private one casts them, keeps the root and an action
 * TextView, creates a click callback and calls invalidateAll. setEditable and invalidateAll set
 * dirty bits, and executeBindings then switches the visibility and enabled state of the form
 * views. A click on the action text reaches _internalCallbackOnClick, which dismisses the current
 * TractorEditDialog, so the tractor reference is read only at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

import com.caltalio.krishe.rental.generated.callback.OnClickListener;
import app.tractor.dialog.TractorEditDialog;

/**
 * Implements the callback interface so the OnClickListener built in the constructor can call back
 * into _internalCallbackOnClick.
 */
public class TractorDialogBinding extends DialogModifyTractorBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids start at slot 10; slots 0 to 9 come from the layout's binding tags and are the views
        // whose state executeBindings writes.
        sViewsWithIds.put(R.id.tv_tractor_title, 10);
        sViewsWithIds.put(R.id.act_dialog_company, 11);
        sViewsWithIds.put(R.id.act_dialog_model, 12);
        sViewsWithIds.put(R.id.tet_tractor_name, 13);
        sViewsWithIds.put(R.id.tet_price_day, 14);
        sViewsWithIds.put(R.id.tet_price_hour, 15);
        sViewsWithIds.put(R.id.tet_price_acre, 16);
        sViewsWithIds.put(R.id.guideline, 17);
    }

    /**
     * Bits: 0x1 editable set, 0x2 tractor set, 0x8 full invalidation; all ones until the
     * constructor narrows it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback4;
    @NonNull
    private final TextView actionText;

    public TractorDialogBinding(
            @Nullable DataBindingComponent component,
            @NonNull View root
    ) {
        // 18 slots, indices 0 to 17.
        this(component, root, ViewDataBinding.mapBindings(component, root, 18, sIncludes, sViewsWithIds));
    }

    private TractorDialogBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        super(
                component,
                root,
                0,
                (AutoCompleteTextView) bindings[11],
                (AutoCompleteTextView) bindings[12],
                (Button) bindings[9],
                (Group) bindings[7],
                (Guideline) bindings[17],
                (TextInputEditText) bindings[16],
                (TextInputEditText) bindings[14],
                (TextInputEditText) bindings[15],
                (TextInputEditText) bindings[13],
                (TextInputLayout) bindings[1],
                (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[4],
                (TextInputLayout) bindings[5],
                (TextInputLayout) bindings[3],
                (TextView) bindings[10]
        );
        // Tags are cleared on every view that executeBindings touches, and on the root.
        saveButton.setTag(null);
        formGroup.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        actionText = (TextView) bindings[8];
        actionText.setTag(null);
        nameLayout.setTag(null);
        codeLayout.setTag(null);
        yearLayout.setTag(null);
        priceLayout.setTag(null);
        descriptionLayout.setTag(null);
        extraLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which does not read it; the
        // listener is created before invalidateAll so the first pass has something to attach.
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reachable through setVariable with id 53, but stores nothing.
     */
    public void setView(@Nullable View value) {
    }

    @Override
    public void setTractor(@Nullable TractorEditDialog value) {
        this.tractor = value;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int propertyId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editableValue = this.editable;
        int editableViewGONEViewVISIBLE = 0;
        int editableViewVISIBLEViewGONE = 0;
        boolean notEditable = false;

        // 0x9 = 0x8 | 0x1: recompute on a full invalidation or a new editable value.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (editableValue) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                }
            }
            // read editable ? View.GONE : View.VISIBLE
            editableViewGONEViewVISIBLE = editableValue ? View.GONE : View.VISIBLE;
            // read editable ? View.VISIBLE : View.GONE
            editableViewVISIBLEViewGONE = editableValue ? View.VISIBLE : View.GONE;
            // read !editable
            notEditable = !editableValue;
        }
        // Example: editable true hides saveButton and actionText, shows formGroup and disables the
        // six layouts; false does the reverse and enables them.
        if ((dirtyFlags & 0x9L) != 0) {
            this.saveButton.setVisibility(editableViewGONEViewVISIBLE);
            this.formGroup.setVisibility(editableViewVISIBLEViewGONE);
            this.actionText.setVisibility(editableViewGONEViewVISIBLE);
            this.nameLayout.setEnabled(notEditable);
            this.codeLayout.setEnabled(notEditable);
            this.yearLayout.setEnabled(notEditable);
            this.priceLayout.setEnabled(notEditable);
            this.descriptionLayout.setEnabled(notEditable);
            this.extraLayout.setEnabled(notEditable);
        }
        // Only a full invalidation attaches the listener, so it is set once and not again on each
        // editable change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionText.setOnClickListener(mCallback4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids: 11 editable, 9 tractor, 53 view; a null Boolean for id 11 throws when unboxed into
        // setEditable's boolean parameter.
        if (11 == variableId) {
            setEditable((java.lang.Boolean) variable);
        } else if (9 == variableId) {
            setTractor((TractorEditDialog) variable);
        } else if (53 == variableId) {
            setView((View) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean tractorJavaLangObjectNull = false;
        // Reads the field once into a local for the null check and the dismiss call; with no
        // tractor set, the click does nothing.
        TractorEditDialog tractor = this.tractor;
        // tractor != null
        tractorJavaLangObjectNull = (tractor) != (null);
        if (tractorJavaLangObjectNull) {

            tractor.dismiss();
        }
    }

    @Override
    public void setEditable(boolean editable) {
        // Sets 0x1, notifies property 11 and requests a rebind; only the 0x9 branch reacts, and
        // the listener is not reattached.
        this.editable = editable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x8, which falls in both masks, so visibility, enabled
            // state and the listener are all applied on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
