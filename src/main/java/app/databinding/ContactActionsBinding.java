/*
 * Holds typed references to five views of a contact-actions layout, so a call button, share icon
 * and three text views can be reached directly instead of by id lookup. A subclass supplies the
 * views through the protected constructor, which hands the binding component, root and field count
 * to ViewDataBinding before storing the references.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ContactActionsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton callButton;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView detailText;

    /**
     * Keeps only the callButton, shareIcon, labelText, valueText and detailText arguments. The
     * imageView, layout and textView arguments fill their places in the parameter order but are
     * not stored.
     */
    protected ContactActionsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton callButton, AppCompatImageView imageView, AppCompatImageView shareIcon, LinearLayout layout, AppCompatTextView labelText, AppCompatTextView textView, TextView valueText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.callButton = callButton;
        this.shareIcon = shareIcon;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
    }
}
