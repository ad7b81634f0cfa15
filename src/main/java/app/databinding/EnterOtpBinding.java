/*
 * Binding base for the OTP dialog layout. It exposes the four digit inputs, the close icon, the
 * submit button and the root in public final fields, and offers static inflate helpers that build
 * it from R.layout.dialog_enter_otp.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.customviews.OTPEditText;
import com.krishe.rentalpartner.R;

public abstract class EnterOtpBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    
    @NonNull
    public final ImageView closeIcon;
    
    @NonNull
    public final OTPEditText digit3;
    
    @NonNull
    public final OTPEditText digit4;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final OTPEditText digit2;
    
    @NonNull
    public final OTPEditText digit1;
    
    protected EnterOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, OTPEditText firstDigit, OTPEditText fourthDigit, OTPEditText secondDigit, OTPEditText thirdDigit, ImageView icClose, LinearLayout layoutTimer, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = btnSubmit;
        this.closeIcon = icClose;
        // The digit arguments arrive in the order first, fourth, second, third, so each field is
        // assigned by name and not by position.
        this.digit3 = thirdDigit;
        this.digit4 = fourthDigit;
        this.rootLayout = rootLayout;
        this.digit2 = secondDigit;
        this.digit1 = firstDigit;
    }
    @NonNull
    public static EnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so callers that don't need a custom component
        // can use this overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EnterOtpBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
        // Inflates with a null parent and attachToParent false. The returned root is not attached
        // anywhere, and the caller must add it to a dialog or parent itself.
        return ViewDataBinding.<EnterOtpBinding>inflateInternal(inflater, R.layout.dialog_enter_otp, null, false, component);
    }
}
