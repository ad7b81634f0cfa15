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
 * Binding base for activity_order_details.
 */
public abstract class AboutOfferBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnClaim;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final app.databinding.WalletMenuBaseBinding layoutCount;

    @NonNull
    public final android.widget.ImageView ivOrderBanner;

    @NonNull
    public final app.databinding.DialogCongratsBaseBinding congratsDialog;

    @NonNull
    public final android.webkit.WebView webOfferDetails;

    @NonNull
    public final android.webkit.WebView webTnc;

    @Bindable
    protected Integer tabno;

    protected AboutOfferBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnClaim,
            com.google.android.material.appbar.MaterialToolbar toolbar,
            app.databinding.WalletMenuBaseBinding layoutCount,
            android.widget.ImageView ivOrderBanner,
            app.databinding.DialogCongratsBaseBinding congratsDialog,
            android.webkit.WebView webOfferDetails,
            android.webkit.WebView webTnc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClaim = btnClaim;
        this.toolbar = toolbar;
        this.layoutCount = layoutCount;
        this.ivOrderBanner = ivOrderBanner;
        this.congratsDialog = congratsDialog;
        this.webOfferDetails = webOfferDetails;
        this.webTnc = webTnc;
    }

    public abstract void setTabno(@Nullable Integer tabno);

    @NonNull
    public static AboutOfferBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AboutOfferBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AboutOfferBaseBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
    }

    @NonNull
    public static AboutOfferBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AboutOfferBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AboutOfferBaseBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
    }

    public static AboutOfferBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutOfferBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (AboutOfferBaseBinding)bind(component, view, R.layout.activity_order_details);
    }

    @Nullable
    public Integer getTabno() {
        return tabno;
    }
}
