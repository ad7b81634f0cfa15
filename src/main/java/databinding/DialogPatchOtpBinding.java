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
 * Binding base for dialog_patch_otp.
 */
public abstract class DialogPatchOtpBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSubmitOtp;

    @NonNull
    public final android.widget.EditText etPatchOtp;

    protected DialogPatchOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnSubmitOtp, android.widget.EditText etPatchOtp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmitOtp = btnSubmitOtp;
        this.etPatchOtp = etPatchOtp;
    }

    @NonNull
    public static DialogPatchOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPatchOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPatchOtpBinding>inflateInternal(inflater, R.layout.dialog_patch_otp, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPatchOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPatchOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogPatchOtpBinding>inflateInternal(inflater, R.layout.dialog_patch_otp, null, false, component);
    }

    public static DialogPatchOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPatchOtpBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPatchOtpBinding)bind(component, view, R.layout.dialog_patch_otp);
    }
}
