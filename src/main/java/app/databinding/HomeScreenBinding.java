/*
 * Binding base for the home screen layout. Its protected constructor receives many views and keeps
 * eight of them in public final fields: the item list, the info and bottom bar layouts, the title
 * and subtitle texts, the included LottieStatusBinding, the root and an include container. Several
 * fields hold views that were passed under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class HomeScreenBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;
    
    @NonNull
    public final LinearLayout infoLayout;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final LottieStatusBinding toolbarInclude;
    
    @NonNull
    public final RelativeLayout bottomBarLayout;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
      @NonNull
  public final RelativeLayout includeContainer;

protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView btnNotification, LottieAnimationView btnProfile, ConstraintLayout chipLayout, Chip chipZone, ConstraintLayout clOffline, FrameLayout flFragment, FloatingActionButton fabMenu, RelativeLayout layoutAlerts, TextView layoutCTA, TextView layoutMessage, RelativeLayout layoutSectionFive, TextView layoutSectionFour, TextView layoutSectionSix, RelativeLayout layoutStageEmptyAlerts, LinearLayout infoLayout, RelativeLayout bottomBarLayout, LinearLayout emptyLayoutAlerts, LottieStatusBinding toolbarInclude, ProgressBar alertStatusPb, RelativeLayout alertEmptyLayout, LinearLayout layoutSection, LinearLayout layoutSectionParent, RecyclerView itemList, LinearLayout layoutShimmer, TextView titleText, TextView subtitle1Text, TextView subtitle2Text, RelativeLayout bottomNavigationView, TextView subtitleText, FrameLayout navHostFragmentContentMain, ImageView alertShimmerIcon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    // includeContainer and bottomBarLayout both hold the bottomBarLayout argument, so they point
    // at the same view and changes through either field affect both.
    this.includeContainer = bottomBarLayout;
        this.itemList = itemList;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // toolbarInclude is a nested binding rather than a view, so its own views are reached
        // through it.
        this.toolbarInclude = toolbarInclude;
        this.bottomBarLayout = bottomBarLayout;
        // rootLayout holds the view passed as clOffline, not a parameter named rootLayout.
        this.rootLayout = clOffline;
    }
}
