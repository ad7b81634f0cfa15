/*
 * Abstract data binding for one row of the item_accounting_transcations_right layout. It keeps
 * final references to the row's card, images and text views, and two bindable variables,
 * transaction and activityTs. A concrete subclass receives the views positionally and implements
 * the setters, while the getters only return the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction;
import com.krishe.rentalpartner.R;

/**
 * Binds one transaction row. transaction and activityTs are bindable and are written only through
 * their abstract setters.
 */
public abstract class ItemTransactionBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView iconView;

    /**
     * Despite the name, this is a LinearLayout; shareButton is likewise a TextView.
     */
    @NonNull
    public final LinearLayout viewJobButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView noteText;

    @Bindable
    protected Transaction transaction;

    /**
     * Kept as a String beside transaction; getActivityTs returns null while it is unassigned.
     */
    @Bindable
    protected String activityTs;

    /**
     * Arguments are positional and seven are TextViews, so a swapped pair still compiles; callers
     * must keep this order. Several arguments, such as containerRow and ivCorner, have no field.
     */
        @NonNull
    public final ConstraintLayout containerRow;

    @NonNull
    public final ImageView ivCorner;

    @NonNull
    public final TextView tvJobDetails;

    /**
     * In the argument list, containerRow and ivCorner follow card, and tvJobDetails sits between
     * dateText and shareButton; every argument reaches the field of the same name.
     */
    protected ItemTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, ConstraintLayout containerRow, ImageView ivCorner, ImageView iconView,
            LinearLayout viewJobButton, TextView titleText, TextView dateText,
            TextView tvJobDetails, TextView shareButton, TextView statusText,
            TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The three fields declared last are assigned first; the order has no effect, since the
        // constructor only stores references.
        this.containerRow = containerRow;
        this.ivCorner = ivCorner;
        this.tvJobDetails = tvJobDetails;
        this.card = card;
        this.iconView = iconView;
        this.viewJobButton = viewJobButton;
        this.titleText = titleText;
        this.dateText = dateText;
        this.shareButton = shareButton;
        this.statusText = statusText;
        this.noteText = noteText;
    }

    public abstract void setTransaction(@Nullable Transaction transaction);

    public abstract void setActivityTs(@Nullable String activityTs);

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @NonNull
    @Deprecated
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the row takes root's layout parameters
        // without being added to it.
        return ViewDataBinding.<ItemTransactionBinding>inflateInternal(inflater, R.layout.item_accounting_transcations_right, root,
                attachToRoot, component);
    }

    @Nullable
    public Transaction getTransaction() {
        // Returns the bound transaction, or null while none is assigned.
        return transaction;
    }

    @Nullable
    public String getActivityTs() {
        return activityTs;
    }
}
