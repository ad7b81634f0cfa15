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
 * Binding base for item_accounting_transcations_right.
 */
public abstract class ItemTransactionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView card;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerRow;

    @NonNull
    public final android.widget.ImageView ivCorner;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.LinearLayout viewJobButton;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView tvJobDetails;

    @NonNull
    public final android.widget.TextView shareButton;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView noteText;

    @Bindable
    protected com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction transaction;

    @Bindable
    protected java.lang.String activityTs;

    protected ItemTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.cardview.widget.CardView card,
            androidx.constraintlayout.widget.ConstraintLayout containerRow,
            android.widget.ImageView ivCorner,
            android.widget.ImageView iconView,
            android.widget.LinearLayout viewJobButton,
            android.widget.TextView titleText,
            android.widget.TextView dateText,
            android.widget.TextView tvJobDetails,
            android.widget.TextView shareButton,
            android.widget.TextView statusText,
            android.widget.TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.containerRow = containerRow;
        this.ivCorner = ivCorner;
        this.iconView = iconView;
        this.viewJobButton = viewJobButton;
        this.titleText = titleText;
        this.dateText = dateText;
        this.tvJobDetails = tvJobDetails;
        this.shareButton = shareButton;
        this.statusText = statusText;
        this.noteText = noteText;
    }


    public abstract void setTransaction(@Nullable com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction transaction);

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTransactionBinding>inflateInternal(inflater, R.layout.item_accounting_transcations_right, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTransactionBinding>inflateInternal(inflater, R.layout.item_accounting_transcations_right, null, false, component);
    }

    public static ItemTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTransactionBinding)bind(component, view, R.layout.item_accounting_transcations_right);
    }

    public abstract void setActivityTs(@Nullable java.lang.String activityTs);

    @Nullable
    public java.lang.String getActivityTs() {
        return activityTs;
    }

    @Nullable
    public com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction getTransaction() {
        return transaction;
    }
}
