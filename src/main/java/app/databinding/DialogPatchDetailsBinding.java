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
 * Binding base for dialog_patch_details.
 */
public abstract class DialogPatchDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.ImageView ivArea;

    @NonNull
    public final android.widget.ImageView ivCloseDialog;

    @NonNull
    public final android.widget.ImageView ivDateOrder;

    @NonNull
    public final android.widget.ImageView ivName;

    @NonNull
    public final android.widget.ImageView ivPhoneNumber;

    @NonNull
    public final android.widget.ImageView ivWorkDone;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.TextView tvArea;

    @NonNull
    public final android.widget.TextView tvAreaDisplay;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvDateDisplay;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvNameDisplay;

    @NonNull
    public final android.widget.TextView tvOrder;

    @NonNull
    public final android.widget.TextView tvOtp;

    @NonNull
    public final android.widget.TextView tvPhone;

    @NonNull
    public final android.widget.TextView tvPhoneDisplay;

    @NonNull
    public final android.widget.TextView tvWork;

    @NonNull
    public final android.widget.TextView tvWorkDisplay;

    protected DialogPatchDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView,
            android.widget.ImageView ivArea,
            android.widget.ImageView ivCloseDialog,
            android.widget.ImageView ivDateOrder,
            android.widget.ImageView ivName,
            android.widget.ImageView ivPhoneNumber,
            android.widget.ImageView ivWorkDone,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            android.widget.TextView tvArea,
            android.widget.TextView tvAreaDisplay,
            android.widget.TextView tvDate,
            android.widget.TextView tvDateDisplay,
            android.widget.TextView tvName,
            android.widget.TextView tvNameDisplay,
            android.widget.TextView tvOrder,
            android.widget.TextView tvOtp,
            android.widget.TextView tvPhone,
            android.widget.TextView tvPhoneDisplay,
            android.widget.TextView tvWork,
            android.widget.TextView tvWorkDisplay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.ivArea = ivArea;
        this.ivCloseDialog = ivCloseDialog;
        this.ivDateOrder = ivDateOrder;
        this.ivName = ivName;
        this.ivPhoneNumber = ivPhoneNumber;
        this.ivWorkDone = ivWorkDone;
        this.rootLayout = rootLayout;
        this.tvArea = tvArea;
        this.tvAreaDisplay = tvAreaDisplay;
        this.tvDate = tvDate;
        this.tvDateDisplay = tvDateDisplay;
        this.tvName = tvName;
        this.tvNameDisplay = tvNameDisplay;
        this.tvOrder = tvOrder;
        this.tvOtp = tvOtp;
        this.tvPhone = tvPhone;
        this.tvPhoneDisplay = tvPhoneDisplay;
        this.tvWork = tvWork;
        this.tvWorkDisplay = tvWorkDisplay;
    }

    @NonNull
    public static DialogPatchDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPatchDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPatchDetailsBinding>inflateInternal(inflater, R.layout.dialog_patch_details, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPatchDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogPatchDetailsBinding>inflateInternal(inflater, R.layout.dialog_patch_details, null, false, component);
    }

    public static DialogPatchDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPatchDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPatchDetailsBinding)bind(component, view, R.layout.dialog_patch_details);
    }
}
