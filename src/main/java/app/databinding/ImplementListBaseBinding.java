package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for layouts that list implements. It holds two adapter variables plus the add button and
 * the empty-text view.
 */
public abstract class ImplementListBaseBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @androidx.databinding.Bindable
    protected app.implement2.ImplementAdapter mAdaptercompat;

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
    protected ImplementListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.floatingactionbutton.FloatingActionButton addImplementButton
            , android.widget.TextView noImplementsView
            ) {
        super(bindingComponent, root, localFieldCount);

        this.addImplementButton = addImplementButton;
        this.noImplementsView = noImplementsView;
    }

    /**
     * Each subclass setter stores the adapter, marks it dirty and requests a rebind. Both setters
     * accept null.
     */
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

    public abstract void setAdaptercompat(@Nullable app.implement2.ImplementAdapter adaptercompat);

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addImplementButton;
    @NonNull
    public final android.widget.TextView noImplementsView;

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Nullable
    public app.implement2.ImplementAdapter getAdaptercompat() {
        return mAdaptercompat;
    }
}
