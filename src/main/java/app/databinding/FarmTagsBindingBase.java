/*
 * Abstract data binding that stores the views and included bindings of a screen with a chip group,
 * a toolbar, three panels, two caption sections and two lists, all passed positionally by a
 * subclass. Most fields are renamed from their parameters, and the two MaterialTextView arguments,
 * fieldCountLabel and footerHeader, are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public abstract class FarmTagsBindingBase extends ViewDataBinding {

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Included AmountBinding, taken from the noDataLayout argument.
     */
    @NonNull
    public final AmountBinding emptyState;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final LinearLayout thirdPanel;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CaptionTextBinding firstSection;

    @NonNull
    public final CaptionTextBinding secondSection;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView secondaryList;

    protected FarmTagsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ChipGroup chipGroup, MaterialToolbar topBar, AmountBinding noDataLayout, ImageView avatar,
            ImageView logo, LinearLayout sideA, LinearLayout sideB, LinearLayout sideC,
            NestedScrollView scrollContainer, CaptionTextBinding totalsBlock,
            CaptionTextBinding billableBlock, AppCompatButton primaryAction,
            RecyclerView fieldsList, MaterialTextView fieldCountLabel, TextView titleLabel,
            TextView subtitleLabel, RecyclerView footerList, MaterialTextView footerHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.toolbar = topBar;
        this.emptyState = noDataLayout;
        // logoImage receives the avatar argument and avatarImage receives logo; both are
        // ImageViews, so the pairing follows argument position, not the names.
        this.logoImage = avatar;
        this.avatarImage = logo;
        this.firstPanel = sideA;
        this.secondPanel = sideB;
        this.thirdPanel = sideC;
        this.scrollView = scrollContainer;
        // firstSection and secondSection share the CaptionTextBinding type and come from
        // totalsBlock and billableBlock in that order; swapping those arguments still compiles.
        this.firstSection = totalsBlock;
        this.secondSection = billableBlock;
        this.actionButton = primaryAction;
        // primaryList takes fieldsList and secondaryList takes footerList; both are RecyclerViews,
        // with the label arguments between them in the parameter list.
        this.primaryList = fieldsList;
        this.titleText = titleLabel;
        this.subtitleText = subtitleLabel;
        this.secondaryList = footerList;
    }
}
