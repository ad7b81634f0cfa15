/*
 * Abstract data binding base that holds final references to views and included bindings, plus two
 * bindable variables, viewModel and enabled. The constructor takes the layout's views positionally
 * under their layout names and stores most of them under different field names, while barriers,
 * guidelines and several image and text views are accepted but not kept. Concrete subclasses
 * implement setViewModel, setEnabled and setVisible, and the getters only read the protected
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltalio.krishe.rental.customviews.CampaignBottomNav;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    /**
     * Filled from the appBar argument; toolbarBinding has the same TipsLayoutBinding type and
     * comes from tool, so the two positions can be swapped without a compile error.
     */
    @NonNull
    public final TipsLayoutBinding headerBinding;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final Button editButton;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final CampaignBottomNav bottomNav;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final CardView infoCard;

    @NonNull
    public final ConstraintLayout statsLayout;

    @NonNull
    public final ConstraintLayout chartLayout;

    @NonNull
    public final ConstraintLayout listLayout;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final CardView actionCard;

    @NonNull
    public final MaterialCardView profileCard;

    @NonNull
    public final CardView mediaCard;

    @NonNull
    public final RelativeLayout badgeLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView arrowView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final ImageView thumbView;

    @NonNull
    public final ImageView bannerView;

    @NonNull
    public final ImageView photoView;

    /**
     * statusBinding, statsBinding, footerBinding and orderItemBinding are bindings of included
     * layouts, taken from riteVehicle, sundaySkynet, textHeaderTwo and vegitableInfo respectively.
     */
    @NonNull
    public final EngineAndDeviceBinding statusBinding;

    @NonNull
    public final RelativeLayout priceLayout;

    @NonNull
    public final LinearItemBinding statsBinding;

    @NonNull
    public final ContainerBinding footerBinding;

    @NonNull
    public final TipsLayoutBinding toolbarBinding;

    @NonNull
    public final LinearLayout tabsLayout;

    @NonNull
    public final MaterialCardView rentCard;

    @NonNull
    public final LottieStatusBinding orderItemBinding;

    @NonNull
    public final Chip tagChip;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    /**
     * Read back by getViewModel, which returns null while it is unassigned.
     */
    @Bindable
    protected RentalHomeViewModel viewModel;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final ViewPager pager;

    /**
     * Boxed, so getEnabled can return null as well as true or false.
     */
    @Bindable
    protected Boolean enabled;

    /**
     * Dozens of positional arguments, many sharing a type such as TextView, ImageView or
     * ConstraintLayout, so an argument shifted by one still compiles; the order must match the
     * calling subclass exactly.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TipsLayoutBinding appBar, Barrier bottomGuide, Button btnDismiss,
            AppCompatButton btnOk, Button btnOpenCamera, Button btnRescan, Button btnShare,
            ConstraintLayout capturePanel, CampaignBottomNav navBar, ConstraintLayout contentHome,
            CardView fileCard, ConstraintLayout headerBlock, ConstraintLayout historyPanel,
            ConstraintLayout innerContainer, ConstraintLayout logsPanel, ConstraintLayout middleBlock,
            ConstraintLayout lowerBlock,
            CardView mangalCard, MaterialCardView measuredCard, CardView messageCard,
            RelativeLayout mobileSliderPanel, FrameLayout modernCard, Guideline rightGuide,
            Guideline statusGuide, Guideline textGuideHeader, Guideline textGuideLower,
            Guideline textGuideLowermost, Guideline textGuideRight, Guideline topGuide,
            ImageView upperFile, AppCompatImageView imageView, AppCompatImageView mangalUpper,
            ImageView mangalLower, ImageView vegitableView, ImageView vegitableViewExtra,
            ImageView tractor, ImageView dealerImg, ImageView eggInside, ImageView headerImage,
            ImageView labTest, ImageView liveInfoView, ImageView namastay, ImageView photoImage,
            EngineAndDeviceBinding riteVehicle,
            RelativeLayout sikretHistory, LinearItemBinding sundaySkynet, ContainerBinding textHeaderTwo,
            TipsLayoutBinding tool, LinearLayout tvRider, RelativeLayout twentySecondHolder,
            MaterialCardView upperCard, MaterialCardView lowerCard, LottieStatusBinding vegitableInfo,
            Chip vegitableViewExtraText,
            RecyclerView itemRecycler, ScrollView scrollContainer, TabLayout tabs, ConstraintLayout viewidD,
            TextView voda, TextView xxx, TextView yorker, TextView amountLabel,
            AppCompatTextView glassLowerImage,
            Chip labelNameTwo, TextView labelText, TextView labelTextTwo, TextView startJourney,
            TextView subtitleText, TextView tagTextTwo, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from parameter names: for example, cancelButton takes btnDismiss and
        // editButton takes btnOpenCamera, so to trace a view from the layout, follow the
        // parameter, not the field.
        this.headerBinding = appBar;
        this.cancelButton = btnDismiss;
        this.confirmButton = btnOk;
        this.editButton = btnOpenCamera;
        this.deleteButton = btnRescan;
        this.shareButton = btnShare;
        this.summaryLayout = capturePanel;
        this.bottomNav = navBar;
        this.detailsLayout = contentHome;
        this.infoCard = fileCard;
        this.statsLayout = headerBlock;
        this.chartLayout = historyPanel;
        this.listLayout = innerContainer;
        this.filterLayout = logsPanel;
        // footerLayout takes lowerBlock; middleBlock, the argument just before it, is not stored.
        this.footerLayout = lowerBlock;
        this.actionCard = mangalCard;
        this.profileCard = measuredCard;
        this.mediaCard = messageCard;
        this.badgeLayout = mobileSliderPanel;
        this.contentFrame = modernCard;
        // iconView takes imageView and arrowView takes mangalUpper; the neighbouring upperFile and
        // mangalLower are dropped.
        this.iconView = imageView;
        this.arrowView = mangalUpper;
        // logoView takes vegitableViewExtra, not vegitableView; of the plain ImageView arguments,
        // only that one, dealerImg, labTest and photoImage reach fields.
        this.logoView = vegitableViewExtra;
        this.thumbView = dealerImg;
        this.bannerView = labTest;
        this.photoView = photoImage;
        this.statusBinding = riteVehicle;
        this.priceLayout = sikretHistory;
        this.statsBinding = sundaySkynet;
        this.footerBinding = textHeaderTwo;
        this.toolbarBinding = tool;
        this.tabsLayout = tvRider;
        this.rentCard = upperCard;
        this.orderItemBinding = vegitableInfo;
        this.tagChip = vegitableViewExtraText;
        this.itemList = itemRecycler;
        this.scrollView = scrollContainer;
        this.tabLayout = tabs;
        // rootLayout takes viewidD; titleText then takes xxx, skipping voda.
        this.rootLayout = viewidD;
        this.titleText = xxx;
        this.dateText = yorker;
        this.amountText = amountLabel;
        // statusText is the AppCompatTextView argument glassLowerImage; the Chip labelNameTwo and
        // the TextViews labelTextTwo and startJourney around labelText are not stored.
        this.statusText = glassLowerImage;
        // Parameter and field share this name, so the this qualifier is required; without it the
        // final field would stay unassigned and the class would not compile.
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        // noteText takes tagTextTwo, the argument after subtitleText.
        this.noteText = tagTextTwo;
        this.pager = viewpager;
    }

    public abstract void setViewModel(@Nullable RentalHomeViewModel viewModel);

    /**
     * Returns the boxed flag as last assigned, or null if it was never set.
     */
    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    /**
     * setVisible has no field or getter in this class, unlike setEnabled with enabled.
     */
    public abstract void setVisible(@Nullable Boolean visible);

    @Nullable
    public RentalHomeViewModel getViewModel() {
        return viewModel;
    }
}
