/*
 * Binds the about-offer screen by finding its views and two included sub-layouts, then keeping
 * those child bindings in step with this one. The constructor maps the view tree into a nine-slot
 * array, passes the typed slots to the base class, links the congrats dialog and wallet menu
 * bindings as contained children and requests a full bind. invalidateAll and the child change
 * callbacks set dirty bits. hasPendingBindings reads those bits and then asks each child, and
 * executeBindings clears the bits and runs each child's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.krishe.rentalpartner.R;

public class AboutOfferBinding extends AboutOfferBaseBinding  {

    /**
     * The root (slot 0) includes the congrats dialog at slot 2, and slot 1 includes the wallet
     * menu at slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout walletLayout;

    /**
     * Starts with every bit set, so pending work is reported until the first bind. Bit 0x1 marks a
     * congrats dialog change, 0x2 a wallet menu change and 0x8 a full invalidation.
     */
    private long dirtyFlags = -1;

    static {
       
        includes  = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(
            0, new String[] {"dialog_congrats"}, new int[] {2}, new int[] {R.layout.dialog_congrats});
        includes.setIncludes(
            1, new String[] {"item_menu_wallet"}, new int[] {3}, new int[] {R.layout.item_menu_wallet});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.custom_toolbar, 4);
        viewIds.put(R.id.iv_order_banner, 5);
        viewIds.put(R.id.wv_about_offer, 6);
        viewIds.put(R.id.wv_tnc, 7);
        viewIds.put(R.id.btn_claim, 8);
    }


    public AboutOfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest slot used, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private AboutOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the congrats dialog and 1 for the
        // wallet menu, matching onFieldChange.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[8]
            , (MaterialToolbar) bindings[4]
            , (WalletMenuBaseBinding) bindings[3]
            , (ImageView) bindings[5]
            , (DialogCongratsBaseBinding) bindings[2]
            , (WebView) bindings[6]
            , (WebView) bindings[7]
            );
        // Makes this binding the container of each child, so a rebind request from a child goes
        // through this binding.
        setContainedBinding(this.congratsDialog);
        setContainedBinding(this.layoutCount);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.walletLayout = (ConstraintLayout) bindings[1];
        this.walletLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 43 is accepted here. Any other id returns false so the caller knows it was not
        // applied, and a non-Integer value fails the cast.
        if (43 == variableId) {
            setTabno((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children follow the same lifecycle owner as this screen.
        this.layoutCount.setLifecycleOwner(lifecycleOwner);
        this.congratsDialog.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onCongratsChange(DialogCongratsBaseBinding CongratsDialog, int fieldId) {
        // Only field id 0 marks the object dirty. Other ids return false, telling the base class
        // no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onWalletMenuChange(WalletMenuBaseBinding LayoutCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full invalidation covers any earlier child
                // bits. The children are invalidated too before one rebind is requested.
                dirtyFlags = 0x8L;
        }
        layoutCount.invalidateAll();
        congratsDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCount.hasPendingBindings()) {
            return true;
        }
        if (congratsDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onCongratsChange((DialogCongratsBaseBinding) object, fieldId);
            }
            case 1: {
                return onWalletMenuChange((WalletMenuBaseBinding) object, fieldId);
            }
        }
        return false;
    }
        
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change arriving during their
            // execution sets a fresh bit and is not lost.
            dirtyFlags = 0;
        }
        // No expressions are bound on this layout's own views. Its bind step only runs each
        // child's pending bindings.
        ViewDataBinding.executeBindingsOn(layoutCount);
        ViewDataBinding.executeBindingsOn(congratsDialog);
    }
        
        public void setTabno( @Nullable Integer tabno) {

        }

}
