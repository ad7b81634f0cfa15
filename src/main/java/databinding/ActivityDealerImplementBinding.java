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
 * Binding base for activity_dealer_implement.
 */
public abstract class ActivityDealerImplementBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImplements;

    @Bindable
    protected app.rental.dealer.DealerImplementAdapter adapter;

    protected ActivityDealerImplementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvImplements) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvImplements = rvImplements;
    }

    public abstract void setAdapter(@Nullable app.rental.dealer.DealerImplementAdapter adapter);

    @Nullable
    public app.rental.dealer.DealerImplementAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    public static ActivityDealerImplementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDealerImplementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDealerImplementBinding>inflateInternal(inflater, R.layout.activity_dealer_implement, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDealerImplementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDealerImplementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDealerImplementBinding>inflateInternal(inflater, R.layout.activity_dealer_implement, null, false, component);
    }

    public static ActivityDealerImplementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDealerImplementBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDealerImplementBinding)bind(component, view, R.layout.activity_dealer_implement);
    }
}
