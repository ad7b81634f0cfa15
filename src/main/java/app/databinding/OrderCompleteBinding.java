/*
 * Binding base for the order-complete dialog layout. It keeps the content and root constraint
 * layouts in public final fields and builds itself from R.layout.dialog_order_complete through
 * static inflate helpers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class OrderCompleteBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    protected OrderCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout ctlRoot, ConstraintLayout layoutContent, TextView tvActionText, TextView tvSubTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // contentLayout holds layoutContent and rootLayout holds ctlRoot.
        this.contentLayout = layoutContent;
        this.rootLayout = ctlRoot;
    }
    @NonNull
    public static OrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses DataBindingUtil's default component and passes the parent and attach flag through
        // unchanged.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // As with LayoutInflater, attachToParent true adds the root to viewGroup. With false,
        // viewGroup only supplies layout parameters, and a null viewGroup leaves the root
        // unattached.
        return ViewDataBinding.<OrderCompleteBinding>inflateInternal(inflater, R.layout.dialog_order_complete, viewGroup, attachToParent, component);
    }
}
