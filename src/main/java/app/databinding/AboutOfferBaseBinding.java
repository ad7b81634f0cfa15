package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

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
    protected AboutOfferBaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.button.MaterialButton actionButton
            , com.google.android.material.appbar.MaterialToolbar toolbar
            , WalletMenuBaseBinding toolbarInclude
            , android.widget.ImageView logoImage
            , DialogCongratsBaseBinding contentInclude
            , android.webkit.WebView webViewPrimary
            , android.webkit.WebView webViewSecondary
            ) {
        super(bindingComponent, root, localFieldCount);

        // Every argument is kept. Both WebView parameters share a type, so swapping webViewPrimary
        // and webViewSecondary at a call site still compiles and exchanges the two views.
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        // toolbarInclude and contentInclude are child bindings, typed as their own binding
        // classes.
        this.toolbarInclude = toolbarInclude;
        this.logoImage = logoImage;
        this.contentInclude = contentInclude;
        this.webViewPrimary = webViewPrimary;
        this.webViewSecondary = webViewSecondary;
    }

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final WalletMenuBaseBinding toolbarInclude;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final DialogCongratsBaseBinding contentInclude;
    @NonNull
    public final android.webkit.WebView webViewPrimary;
    @NonNull
    public final android.webkit.WebView webViewSecondary;
}
