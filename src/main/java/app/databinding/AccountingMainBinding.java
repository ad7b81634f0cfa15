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
 * Binding base for activity_accounting_main.
 */
public abstract class AccountingMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout headerContainer;

    @NonNull
    public final android.widget.LinearLayout bottomContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardInAppDialog;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton AddContactContainer;

    @NonNull
    public final android.widget.RelativeLayout floatingView;

    @NonNull
    public final app.databinding.CountBinding fuelTotalContainer;

    @NonNull
    public final app.databinding.PersonItemBinding servicingTotalContainer;

    @NonNull
    public final android.widget.ImageView ivTotalIcon;

    @NonNull
    public final android.widget.ImageView ivYtBtn;

    @NonNull
    public final androidx.core.widget.NestedScrollView layoutContent;

    @NonNull
    public final android.widget.RelativeLayout layoutInAppDialog;

    @NonNull
    public final android.widget.LinearLayout layoutVideoTile;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lenDenHeader;

    @NonNull
    public final android.widget.LinearLayout totalPeopleContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerplaypeople;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCampaigns;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar appbarAccounting;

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
    public final android.widget.TextView tvTillDate;

    @NonNull
    public final android.widget.TextView tvTotal;

    @NonNull
    public final android.widget.LinearLayout shareLayout;

    protected AccountingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout cardInAppDialog,
            androidx.constraintlayout.widget.ConstraintLayout mainLayout,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.view.View divider,
            com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton AddContactContainer,
            android.widget.RelativeLayout floatingView,
            app.databinding.CountBinding fuelTotalContainer,
            app.databinding.PersonItemBinding servicingTotalContainer,
            android.widget.ImageView ivTotalIcon,
            android.widget.ImageView ivYtBtn,
            androidx.core.widget.NestedScrollView layoutContent,
            android.widget.RelativeLayout layoutInAppDialog,
            android.widget.LinearLayout layoutVideoTile,
            androidx.constraintlayout.widget.ConstraintLayout lenDenHeader,
            android.widget.LinearLayout totalPeopleContainer,
            androidx.recyclerview.widget.RecyclerView recyclerplaypeople,
            androidx.recyclerview.widget.RecyclerView rvCampaigns,
            com.google.android.material.appbar.MaterialToolbar appbarAccounting,
            android.widget.TextView tvExpense,
            android.widget.TextView tvExpenseText,
            android.widget.TextView tvNetIncomeMessage,
            android.widget.TextView tvSell,
            android.widget.TextView tvSellText,
            android.widget.TextView tvTillDate,
            android.widget.TextView tvTotal,
            android.widget.LinearLayout shareLayout, android.widget.LinearLayout headerContainer, android.widget.LinearLayout bottomContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.bottomContainer = bottomContainer;
        this.cardInAppDialog = cardInAppDialog;
        this.mainLayout = mainLayout;
        this.container = container;
        this.divider = divider;
        this.AddContactContainer = AddContactContainer;
        this.floatingView = floatingView;
        this.fuelTotalContainer = fuelTotalContainer;
        this.servicingTotalContainer = servicingTotalContainer;
        this.ivTotalIcon = ivTotalIcon;
        this.ivYtBtn = ivYtBtn;
        this.layoutContent = layoutContent;
        this.layoutInAppDialog = layoutInAppDialog;
        this.layoutVideoTile = layoutVideoTile;
        this.lenDenHeader = lenDenHeader;
        this.totalPeopleContainer = totalPeopleContainer;
        this.recyclerplaypeople = recyclerplaypeople;
        this.rvCampaigns = rvCampaigns;
        this.appbarAccounting = appbarAccounting;
        this.tvExpense = tvExpense;
        this.tvExpenseText = tvExpenseText;
        this.tvNetIncomeMessage = tvNetIncomeMessage;
        this.tvSell = tvSell;
        this.tvSellText = tvSellText;
        this.tvTillDate = tvTillDate;
        this.tvTotal = tvTotal;
        this.shareLayout = shareLayout;
    }

    @NonNull
    public static AccountingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccountingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AccountingMainBinding>inflateInternal(inflater, R.layout.activity_accounting_main, root, attachToRoot, component);
    }

    @NonNull
    public static AccountingMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccountingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AccountingMainBinding>inflateInternal(inflater, R.layout.activity_accounting_main, null, false, component);
    }

    public static AccountingMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountingMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (AccountingMainBinding)bind(component, view, R.layout.activity_accounting_main);
    }
}
