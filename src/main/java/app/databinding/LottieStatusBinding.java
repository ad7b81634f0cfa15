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
 * Binding base for internet_unavailable_layout. No-internet banner: the description row toggles the longer text.
 */
public abstract class LottieStatusBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noInternetContainer;

    @NonNull
    public final android.widget.ImageView ivArrow;

    @NonNull
    public final android.widget.ImageView ivExpand;

    @NonNull
    public final android.widget.LinearLayout toggleDescription;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final android.widget.TextView tvNoInternetDesc;

    @NonNull
    public final android.widget.TextView waitingText;

    protected LottieStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout noInternetContainer,
            android.widget.ImageView ivArrow,
            android.widget.ImageView ivExpand,
            android.widget.LinearLayout toggleDescription,
            com.airbnb.lottie.LottieAnimationView animationView,
            android.widget.TextView tvNoInternetDesc,
            android.widget.TextView waitingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noInternetContainer = noInternetContainer;
        this.ivArrow = ivArrow;
        this.ivExpand = ivExpand;
        this.toggleDescription = toggleDescription;
        this.animationView = animationView;
        this.tvNoInternetDesc = tvNoInternetDesc;
        this.waitingText = waitingText;
    }

    @NonNull
    public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LottieStatusBinding>inflateInternal(inflater, R.layout.internet_unavailable_layout, root, attachToRoot, component);
    }

    @NonNull
    public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LottieStatusBinding>inflateInternal(inflater, R.layout.internet_unavailable_layout, null, false, component);
    }

    public static LottieStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LottieStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (LottieStatusBinding)bind(component, view, R.layout.internet_unavailable_layout);
    }
}
