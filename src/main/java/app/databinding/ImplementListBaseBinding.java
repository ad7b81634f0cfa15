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
    protected dealer.DealerImplementAdapter mNestedAdapter;
    @androidx.databinding.Bindable
    protected implement.ImplementAdapter mImplementAdapter;

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
    protected ImplementListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.floatingactionbutton.FloatingActionButton addButton
            , android.widget.TextView emptyText
            ) {
        super(bindingComponent, root, localFieldCount);

        this.addButton = addButton;
        this.emptyText = emptyText;
    }

    /**
     * Each subclass setter stores the adapter, marks it dirty and requests a rebind. Both setters
     * accept null.
     */
    public abstract void setNestedAdapter(@Nullable dealer.DealerImplementAdapter nestedAdapter);

    public abstract void setImplementAdapter(@Nullable implement.ImplementAdapter implementAdapter);

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    @NonNull
    public final android.widget.TextView emptyText;
}
