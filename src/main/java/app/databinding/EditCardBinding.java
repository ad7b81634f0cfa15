/*
 * Finds a card layout's root, a container and an image view, and passes the latter two to the base
 * class while keeping the root privately. With no variables, one dirty bit tracks pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without changing any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public class EditCardBinding extends BusinessCardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    static {
       
        includes  = null;
        viewIds  = new SparseIntArray();
        // The container takes slot 1 and the image view slot 2. The root is slot 0, so the array
        // holds three.
        viewIds.put(R.id.rootCardView, 1);
        viewIds.put(R.id.iv_edit, 2);
    }


    public EditCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private EditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        // The root is kept here, not in the base class, so only this object holds it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, although the layout stores no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables or fields to tell apart.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
        
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole bind step, since no view takes a bound value.
            dirtyFlags = 0;
        }
    }

}
