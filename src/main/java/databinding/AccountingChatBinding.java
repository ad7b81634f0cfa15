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
 * Binding base for activity_accounting_chat.
 */
public abstract class AccountingChatBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnGive;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnReceive;

    @NonNull
    public final androidx.cardview.widget.CardView cardSummary;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.ImageView ivAddReminder;

    @NonNull
    public final android.widget.ImageView ivCallBtn;

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final android.widget.ImageView ivTotalIcon;

    @NonNull
    public final android.widget.ImageView ivWhatsappBtn;

    @NonNull
    public final android.widget.LinearLayout llReceiveGiveContainer;

    @NonNull
    public final android.widget.LinearLayout layoutTotal;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView peopleActivities;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainerGive;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainerReceive;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolBar;

    @NonNull
    public final android.widget.TextView tvExpense;

    @NonNull
    public final android.widget.TextView tvExpenseText;

    @NonNull
    public final android.widget.TextView tvNetIncomeMessage;

    @NonNull
    public final android.widget.TextView tvSell;

    @NonNull
    public final android.widget.TextView tvSellText;

    @NonNull
    public final android.widget.TextView tvTotal;

    @NonNull
    public final android.widget.ImageView iv3Dot;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnViewAll;

    @Bindable
    protected app.people.model.PeopleChannel peopleChannel;

    protected AccountingChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnGive,
            com.google.android.material.button.MaterialButton btnReceive,
            androidx.cardview.widget.CardView cardSummary,
            android.view.View divider,
            android.widget.ImageView ivAddReminder,
            android.widget.ImageView ivCallBtn,
            android.widget.ImageView avatar,
            android.widget.ImageView ivTotalIcon,
            android.widget.ImageView ivWhatsappBtn,
            android.widget.LinearLayout llReceiveGiveContainer,
            android.widget.LinearLayout layoutTotal,
            androidx.recyclerview.widget.RecyclerView peopleActivities,
            com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainerGive,
            com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainerReceive,
            com.google.android.material.appbar.MaterialToolbar toolBar,
            android.widget.TextView tvExpense,
            android.widget.TextView tvExpenseText,
            android.widget.TextView tvNetIncomeMessage,
            android.widget.TextView tvSell,
            android.widget.TextView tvSellText,
            android.widget.TextView tvTotal,
            android.widget.ImageView iv3Dot,
            com.google.android.material.button.MaterialButton btnViewAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGive = btnGive;
        this.btnReceive = btnReceive;
        this.cardSummary = cardSummary;
        this.divider = divider;
        this.ivAddReminder = ivAddReminder;
        this.ivCallBtn = ivCallBtn;
        this.avatar = avatar;
        this.ivTotalIcon = ivTotalIcon;
        this.ivWhatsappBtn = ivWhatsappBtn;
        this.llReceiveGiveContainer = llReceiveGiveContainer;
        this.layoutTotal = layoutTotal;
        this.peopleActivities = peopleActivities;
        this.shimmerViewContainerGive = shimmerViewContainerGive;
        this.shimmerViewContainerReceive = shimmerViewContainerReceive;
        this.toolBar = toolBar;
        this.tvExpense = tvExpense;
        this.tvExpenseText = tvExpenseText;
        this.tvNetIncomeMessage = tvNetIncomeMessage;
        this.tvSell = tvSell;
        this.tvSellText = tvSellText;
        this.tvTotal = tvTotal;
        this.iv3Dot = iv3Dot;
        this.btnViewAll = btnViewAll;
    }

    public abstract void setPeopleChannel(@Nullable app.people.model.PeopleChannel peopleChannel);

    @NonNull
    public static AccountingChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccountingChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AccountingChatBinding>inflateInternal(inflater, R.layout.activity_accounting_chat, root, attachToRoot, component);
    }

    @NonNull
    public static AccountingChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccountingChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AccountingChatBinding>inflateInternal(inflater, R.layout.activity_accounting_chat, null, false, component);
    }

    public static AccountingChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountingChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (AccountingChatBinding)bind(component, view, R.layout.activity_accounting_chat);
    }

    @Nullable
    public app.people.model.PeopleChannel getPeopleChannel() {
        return peopleChannel;
    }
}
