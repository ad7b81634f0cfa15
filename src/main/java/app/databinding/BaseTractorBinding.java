/*
 * Abstract binding base holding two bindable references of the same adapter type, tractor and
 * viewModel. Subclasses implement the setters, and the getters return whatever was last stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dealer.order.DealerImplementAdapter;

public abstract class BaseTractorBinding extends ViewDataBinding {

    /**
     * Both fields are protected so subclass setters can assign them; each getter returns null
     * until its setter has run.
     */
    @Bindable protected DealerImplementAdapter tractor;
    @Bindable protected dealer.order.DealerImplementAdapter viewModel;

    protected BaseTractorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root,_localFieldCount);
    }

    public abstract void setTractor(@Nullable DealerImplementAdapter tractor);

    public abstract void setViewModel(@Nullable dealer.order.DealerImplementAdapter viewModel);

    @Nullable
    public DealerImplementAdapter getTractor() {
        return tractor;
    }

    @Nullable
    public dealer.order.DealerImplementAdapter getViewModel() {
        return viewModel;
    }
}
