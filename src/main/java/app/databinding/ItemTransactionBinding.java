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
 * Binds one transaction row. transaction and description are bindable and are written only through
 * their abstract setters.
 */
public abstract class ItemTransactionBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView noteText;

    @Bindable
    protected Transaction transaction;

    /**
     * Nullable, and separate from transaction, so the row can carry text the transaction lacks.
     */
    @Bindable
    protected String description;

    /**
     * Arguments are positional and seven are TextViews, so a swapped pair still compiles; callers
     * must keep this order. Several arguments, such as constraintLay and initials, have no field.
     */
    protected ItemTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardChip, ConstraintLayout constraintLay, ImageView initials, ImageView iconHolder,
            LinearLayout infoPanel, TextView nameLabel, TextView contactNumberText,
            TextView defaultAddressTwo, TextView defaultAddressTwoTwo, TextView defaultAddressText,
            TextView textView10) {
        // Must run first; values pass unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = cardChip;
        this.iconView = iconHolder;
        this.container = infoPanel;
        this.titleText = nameLabel;
        this.dateText = contactNumberText;
        this.amountText = defaultAddressTwoTwo;
        this.statusText = defaultAddressText;
        this.noteText = textView10;
    }

    public abstract void setTransaction(@Nullable Transaction transaction);

    public abstract void setDescription(@Nullable String description);

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; otherwise the same as the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @NonNull
    @Deprecated
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the row is returned
        // detached.
        return ViewDataBinding.<ItemTransactionBinding>inflateInternal(inflater, R.layout.item_accounting_transcations_right, root,
                attachToRoot, component);
    }
}
