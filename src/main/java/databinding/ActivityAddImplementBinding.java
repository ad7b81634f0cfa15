package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

/**
 * Binding base for activity_add_implement. Adding implements after registration: the implement list and submit/skip.
 */
public abstract class ActivityAddImplementBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImplements;

    @NonNull
    public final com.google.android.material.button.MaterialButton skipButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    @Bindable
    protected app.implement.ui.ImplementAdapter adapter;

    @Bindable
    protected app.implement.ui.ImplementViewModel viewModel;

    protected ActivityAddImplementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvImplements,
            com.google.android.material.button.MaterialButton skipButton,
            com.google.android.material.button.MaterialButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvImplements = rvImplements;
        this.skipButton = skipButton;
        this.submitButton = submitButton;
    }

    public abstract void setAdapter(@Nullable app.implement.ui.ImplementAdapter adapter);

    @Nullable
    public app.implement.ui.ImplementAdapter getAdapter() {
        return adapter;
    }

    public abstract void setViewModel(@Nullable app.implement.ui.ImplementViewModel viewModel);

    @Nullable
    public app.implement.ui.ImplementViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityAddImplementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddImplementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddImplementBinding>inflateInternal(inflater, R.layout.activity_add_implement, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddImplementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddImplementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddImplementBinding>inflateInternal(inflater, R.layout.activity_add_implement, null, false, component);
    }

    public static ActivityAddImplementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddImplementBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddImplementBinding)bind(component, view, R.layout.activity_add_implement);
    }
}
