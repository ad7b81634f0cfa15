package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Holds seven parts of the offer screen. Two of them are bindings of included layouts rather than
 * plain views.
 */
public abstract class AboutOfferBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
    @Bindable
    protected java.lang.Integer tabno;

    protected AboutOfferBaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.button.MaterialButton btnClaim
            , com.google.android.material.appbar.MaterialToolbar toolbar
            , WalletMenuBaseBinding layoutCount
            , android.widget.ImageView ivOrderBanner
            , DialogCongratsBaseBinding congratsDialog
            , android.webkit.WebView webOfferDetails
            , android.webkit.WebView webTnc
            ) {
        super(bindingComponent, root, localFieldCount);

        // Every argument is kept. Both WebView parameters share a type, so swapping webOfferDetails
        // and webTnc at a call site still compiles and exchanges the two views.
        this.btnClaim = btnClaim;
        this.toolbar = toolbar;
        // layoutCount and congratsDialog are child bindings, typed as their own binding
        // classes.
        this.layoutCount = layoutCount;
        this.ivOrderBanner = ivOrderBanner;
        this.congratsDialog = congratsDialog;
        this.webOfferDetails = webOfferDetails;
        this.webTnc = webTnc;
    }

    @NonNull
    public final com.google.android.material.button.MaterialButton btnClaim;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final WalletMenuBaseBinding layoutCount;
    @NonNull
    public final android.widget.ImageView ivOrderBanner;
    @NonNull
    public final DialogCongratsBaseBinding congratsDialog;
    @NonNull
    public final android.webkit.WebView webOfferDetails;
    @NonNull
    public final android.webkit.WebView webTnc;

    public abstract void setTabno(@Nullable java.lang.Integer tabno);

    @Nullable
    public java.lang.Integer getTabno() {
        return tabno;
    }
}
