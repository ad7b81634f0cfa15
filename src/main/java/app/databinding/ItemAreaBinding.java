package app.databinding;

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
 * Binding base for layout_recycler_split_area.
 */
public abstract class ItemAreaBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAreaIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvArea;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAreaCount;

    protected ItemAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivAreaIcon,
            androidx.appcompat.widget.AppCompatTextView tvArea,
            androidx.appcompat.widget.AppCompatTextView tvAreaCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAreaIcon = ivAreaIcon;
        this.tvArea = tvArea;
        this.tvAreaCount = tvAreaCount;
    }

    @NonNull
    public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAreaBinding>inflateInternal(inflater, R.layout.layout_recycler_split_area, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAreaBinding>inflateInternal(inflater, R.layout.layout_recycler_split_area, null, false, component);
    }

    public static ItemAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAreaBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAreaBinding)bind(component, view, R.layout.layout_recycler_split_area);
    }
}
