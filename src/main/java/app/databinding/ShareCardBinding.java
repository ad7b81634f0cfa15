/*
 * Holds the views of a layout whose root is a NestedScrollView, with no bound values or variables.
 * The public constructor maps the tree into 10 slots, and the private one passes slots 1 to 9 to
 * the base class, keeps slot 0 as the root and calls invalidateAll. The only state is a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.krishe.rentalpartner.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class ShareCardBinding extends BottomSheetBusinessCardNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids take slots 1 to 9, so slot 0 stays free for the root view.
        sViewsWithIds.put(R.id.topLL, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_gallery, 3);
        sViewsWithIds.put(R.id.rv_business_editable_card, 4);
        sViewsWithIds.put(R.id.llIndicator, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.ll_bottom_btns, 7);
        sViewsWithIds.put(R.id.btn_download, 8);
        sViewsWithIds.put(R.id.btn_whatsapp_share, 9);
    }

    /**
     * Starts as all ones; invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView rootView;

    public ShareCardBinding(
            @Nullable DataBindingComponent component,
            @NonNull View root
    ) {
        // 10 slots: the root at 0 and the nine id views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private ShareCardBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        super(
                component,
                root,
                0,
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[9],
                (ScrollingPagerIndicator) bindings[6],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[4],
                (RelativeLayout) bindings[1],
                (AppCompatTextView) bindings[3],
                (TextView) bindings[2]
        );
        // The root is cast to NestedScrollView; a layout with another root type would fail here
        // with a ClassCastException.
        rootView = (NestedScrollView) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int propertyId) {
        // The 0 passed to super declares no observed fields, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since nothing in the layout is bound.
            mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks a pending pass for hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
