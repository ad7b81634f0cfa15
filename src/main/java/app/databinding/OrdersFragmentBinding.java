/*
 * Binds a screen to an OrdersViewModel, an OrderItemAdapter and an included no-internet layout.
 * The public constructor maps the tree into 21 slots with slot 4 as the included binding, and the
 * private one casts the slots, adopts the included binding and calls invalidateAll. Setters and
 * LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings reads paidAmount
 * and unpaidAmount from the view model, prefixes each with the rupee sign, shows them in two
 * TextViews, sets the RecyclerView adapter and then runs the included binding. Invalidation,
 * pending checks and the lifecycle owner are passed on to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.features.order.ui.OrderItemAdapter;
import com.caltalio.krishe.rental.features.order.ui.OrdersViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

public class OrdersFragmentBinding extends ActivityOrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The internet_unavailable_layout include sits at slot 4 under the root at slot 0, and it
        // is passed to the base class as noInternetLayout.
        sIncludes.setIncludes(0,
                new String[]{"internet_unavailable_layout"},
                new int[]{4},
                new int[]{R.layout.internet_unavailable_layout});
        sViewsWithIds.put(R.id.received_amount_container, 5);
        sViewsWithIds.put(R.id.tv_title_received, 6);
        sViewsWithIds.put(R.id.iv_title_received, 7);
        sViewsWithIds.put(R.id.pending_amount_container, 8);
        sViewsWithIds.put(R.id.tv_title_pending, 9);
        sViewsWithIds.put(R.id.iv_title_pending, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.til_order_date_container, 12);
        sViewsWithIds.put(R.id.act_order_date_selector, 13);
        sViewsWithIds.put(R.id.til_order_filter_container, 14);
        sViewsWithIds.put(R.id.act_order_filter_selector, 15);
        sViewsWithIds.put(R.id.cl_no_orders_found, 16);
        sViewsWithIds.put(R.id.iv_no_order_found, 17);
        sViewsWithIds.put(R.id.tv_no_order_found, 18);
        sViewsWithIds.put(R.id.guideline16, 19);
        sViewsWithIds.put(R.id.btn_add_order, 20);
    }

    /**
     * Bits: 0x1 included layout changed, 0x2 paidAmount changed, 0x4 unpaidAmount changed, 0x10
     * order set, 0x40 viewModel set, 0x80 full invalidation. Starts as all ones, so a pass before
     * invalidateAll updates everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout2;

    public OrdersFragmentBinding(
            @Nullable DataBindingComponent component,
            @NonNull View root
    ) {
        // 21 slots: indices 0 to 20, covering the include at 4 and the id views 5 to 20.
        this(component, root, ViewDataBinding.mapBindings(component, root, 21, sIncludes, sViewsWithIds));
    }

    private OrdersFragmentBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // The 3 is the number of observed local fields, slots 0 to 2 in onFieldChange: the
        // included binding, paidAmount and unpaidAmount.
        super(
                component,
                root,
                3,
                (AutoCompleteTextView) bindings[13],
                (AutoCompleteTextView) bindings[15],
                (Button) bindings[20],
                (ConstraintLayout) bindings[16],
                (Guideline) bindings[11],
                (Guideline) bindings[19],
                (ImageView) bindings[17],
                (ImageView) bindings[10],
                (ImageView) bindings[7],
                (LottieStatusBinding) bindings[4],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[5],
                (RecyclerView) bindings[3],
                (TextInputLayout) bindings[12],
                (TextInputLayout) bindings[14],
                (TextView) bindings[18],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        rootLayout2 = (ConstraintLayout) bindings[0];
        rootLayout2.setTag(null);
        // Makes noInternetLayout a child of this binding, so the included binding's rebind
        // requests go through this one.
        setContainedBinding(noInternetLayout);
        recyclerView.setTag(null);
        titleText.setTag(null);
        emptyText.setTag(null);
        setRootTag(root);
        // Requests the first full pass; invalidateAll also invalidates the included binding.
        invalidateAll();
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean value) {
        // Only stores the flag: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.loading = value;
    }

    public void setView(@Nullable View value) {
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int propertyId) {
        // The index is the slot given to the registration: 1 is paidAmount, 2 is unpaidAmount and
        // 0 is the included layout; returning true tells the base class that a rebind is needed.
        switch (index) {
            case 0:
                return onChangeInternetLayout((LottieStatusBinding) object, propertyId);

            case 1:
                return onChangePaidAmount((MutableLiveData<java.lang.Integer>) object, propertyId);
            case 2:
                return onChangeUnpaidAmount((MutableLiveData<java.lang.Integer>) object, propertyId);
        }
        return false;
    }

    private boolean onChangeInternetLayout(
            LottieStatusBinding object,
            int propertyId
    ) {
        // Only property id 0, the whole-object change, is acted on; any specific property id is
        // ignored and returns false.
        if (propertyId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x1L;
        }
        return true;
    }

    private boolean onChangePaidAmount(
            MutableLiveData<java.lang.Integer> object,
            int propertyId
    ) {
        // A LiveData change arrives as property 0, so each new paidAmount value sets 0x2 and
        // triggers a rebind of the paid text only.
        if (propertyId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x2L;
        }
        return true;
    }

    private boolean onChangeUnpaidAmount(
            MutableLiveData<java.lang.Integer> object,
            int propertyId
    ) {
        // Same rule as paidAmount, but it sets 0x4, so only the unpaid text is recomputed.
        if (propertyId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The adapter and view model are read once into locals, so the whole pass uses the values
        // present when it started.
        OrderItemAdapter orderValue = order;
        java.lang.Integer unpaidAmountValue = null;
        java.lang.Integer paidAmountValue = null;
        java.lang.String paidAmountText = null;
        java.lang.String unpaidAmountText = null;
        LiveData<java.lang.Integer> viewModelPaidAmount = null;
        LiveData<java.lang.Integer> viewModelUnpaidAmount = null;
        OrdersViewModel viewModelValue = viewModel;

        // 0xc2 = 0x80 | 0x40 | 0x2: the paid text is recomputed on full invalidation, on a new
        // view model or on a paidAmount change.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModelValue != null) {
                // read viewModel.paidAmount
                viewModelPaidAmount = viewModelValue.paidAmount;
            }
            // Moves the observation in slot 1 to the current LiveData; with a null view model it
            // receives null and drops the earlier observation, so an old model's changes stop
            // arriving.
            updateLiveDataRegistration(1, viewModelPaidAmount);

            // A missing LiveData or an unset value leaves paidAmountValue null, and string
            // concatenation then yields "₹ null"; a value of 1500 yields "₹ 1500".
            if (viewModelPaidAmount != null) {
                // read viewModel.paidAmount.getValue()
                paidAmountValue = viewModelPaidAmount.getValue();
            }

            // read ("₹ ") + (viewModel.paidAmount.getValue())
            paidAmountText = ("₹ ") + (paidAmountValue);
        }
        // 0xc4 = 0x80 | 0x40 | 0x4 is the unpaid counterpart, observed through slot 2.
        if ((dirtyFlags & 0xc4L) != 0) {
            if (viewModelValue != null) {
                // read viewModel.unpaidAmount
                viewModelUnpaidAmount = viewModelValue.unpaidAmount;
            }
            updateLiveDataRegistration(2, viewModelUnpaidAmount);

            if (viewModelUnpaidAmount != null) {
                // read viewModel.unpaidAmount.getValue()
                unpaidAmountValue = viewModelUnpaidAmount.getValue();
            }

            // read ("₹ ") + (viewModel.unpaidAmount.getValue())
            unpaidAmountText = ("₹ ") + (unpaidAmountValue);
        }
        // 0x90 = 0x80 | 0x10: the adapter is set only after setOrder or a full invalidation, so
        // amount updates do not reassign the list adapter.
        if ((dirtyFlags & 0x90L) != 0) {
            this.recyclerView.setAdapter(orderValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // titleText shows the unpaid total and emptyText the paid total, and each is written
            // only when its own mask matched.
            TextViewBindingAdapter.setText(this.titleText, unpaidAmountText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, paidAmountText);
        }
        // Runs the included binding in the same pass whatever bits were set, so its pending
        // changes are flushed together with these.
        ViewDataBinding.executeBindingsOn(noInternetLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding still has bits set or the included binding has work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x80, which is part of all three masks, then invalidates
            // the included binding before one rebind request.
            mDirtyFlags = 0x80L;
        }
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        noInternetLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids: 13 loading, 2 order, 53 view, 54 viewModel; anything else returns false.
        if (13 == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else if (2 == variableId) {
            setOrder((OrderItemAdapter) variable);
        } else if (53 == variableId) {
            setView((View) variable);
        } else if (54 == variableId) {
            setViewModel((OrdersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable OrderItemAdapter order) {
        // Sets 0x10, which drives only the adapter assignment, then notifies property 2 and
        // requests a rebind.
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OrdersViewModel viewModel) {
        // Sets 0x40, which is in both amount masks, so on the next pass both LiveData
        // registrations move to the new model's fields.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
}
