/*
 * Binds an eight-slot layout with no variables and no included layouts. The constructor maps the
 * views once, passes the seven identified views to the superclass as typed fields, clears the root
 * tag and schedules a first rebind. dirtyFlags, guarded by synchronizing on this, only records
 * whether a pass is pending. executeBindings just clears it, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.krishe.rentalpartner.R;

public class ShareBusinessCardBinding extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 7 map to view ids and slot 0 is the root container, so adding a view here
        // also means raising the size of 8 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.custom_toolbar, 1);
        viewsWithIds.put(R.id.btn_edit, 2);
        viewsWithIds.put(R.id.business_card_root, 3);
        viewsWithIds.put(R.id.businessCardView, 4);
        viewsWithIds.put(R.id.ll_bottom_btns, 5);
        viewsWithIds.put(R.id.btn_download, 6);
        viewsWithIds.put(R.id.btn_whatsapp_share, 7);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ShareBusinessCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ShareBusinessCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (MaterialButton) bindings[2]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (MaterialToolbar) bindings[1]
                , (LinearLayout) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id without storing it, so setting a variable never fails even though the
     * layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, so hasPendingBindings reports true from here until
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
