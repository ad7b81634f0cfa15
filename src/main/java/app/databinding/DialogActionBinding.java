/*
 * Abstract data binding that keeps two of its nine view arguments: rootLayout from addOwnerLayout,
 * and buttonBar, the included AmountEditBinding, from includeButton. The button, images, linear
 * container and text views are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogActionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AmountEditBinding buttonBar;

    protected DialogActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout addOwnerLayout, Button buttonRetry, TextView errorText,
            AmountEditBinding includeButton, AppCompatImageView ownerImage,
            AppCompatImageView ownerImageExtra, LinearLayout scrollView, TextView textView18,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = addOwnerLayout;
        this.buttonBar = includeButton;
    }
}
