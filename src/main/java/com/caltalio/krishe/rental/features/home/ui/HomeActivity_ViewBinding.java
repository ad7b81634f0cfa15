/*
 * Assigns 23 HomeActivity fields from views found by id in a given root view, and nulls the same
 * 23 in unbind. 22 of the lookups are required and fail fast; only the top-bar placeholder may be
 * absent. A binding can be used once: after unbind the stored target is null, and any further
 * unbind throws.
 */
package com.caltalio.krishe.rental.features.home.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.caltalio.krishe.rental.customviews.CustomNeedleView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.krishe.rentalpartner.R;

import butterknife.internal.Utils;
public final class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are gone.
     */
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity homeActivity, View view) {
        this.target = homeActivity;
        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class. The quoted field name appears in that error, so keep it in step with
        // the field if either is renamed.
        homeActivity.tractorStatus = Utils.findRequiredViewAsType(view, R.id.txt_tractor_status, "field 'tractorStatus'", TextView.class);
        homeActivity.fuelLevelImg = Utils.findRequiredViewAsType(view, R.id.fuel_level_img, "field 'fuelLevelImg'", ImageView.class);
        homeActivity.tractorFuelPercent = Utils.findRequiredViewAsType(view, R.id.home_txt_fuel_percent, "field 'tractorFuelPercent'", TextView.class);
        homeActivity.tractorName = Utils.findRequiredViewAsType(view, R.id.tractor_name, "field 'tractorName'", TextView.class);
        homeActivity.tractorModel = Utils.findRequiredViewAsType(view, R.id.tractor_model, "field 'tractorModel'", TextView.class);
        // Field names and ids do not always match: summaryTab reads home_current_day_tab, and
        // btnMaps reads tracking_section as a LinearLayout. Change the id here whenever the layout
        // id changes.
        homeActivity.summaryTab = Utils.findRequiredViewAsType(view, R.id.home_current_day_tab, "field 'summaryTab'", RelativeLayout.class);
        homeActivity.btnMaps = Utils.findRequiredViewAsType(view, R.id.tracking_section, "field 'btnMaps'", LinearLayout.class);
        homeActivity.btnTrips = Utils.findRequiredViewAsType(view, R.id.trips_section, "field 'btnTrips'", LinearLayout.class);
        // The gauge is bound as CustomNeedleView; a layout that declares a different class at this
        // id makes the lookup throw.
        homeActivity.gaugeView = Utils.findRequiredViewAsType(view, R.id.custom_fuel_gauge, "field 'gaugeView'", CustomNeedleView.class);
        homeActivity.fuelContainerCard = Utils.findRequiredViewAsType(view, R.id.fuel_container, "field 'fuelContainerCard'", FrameLayout.class);
        homeActivity.fuelOldContainer = Utils.findRequiredViewAsType(view, R.id.fuel_old_container, "field 'fuelOldContainer'", LinearLayout.class);
        homeActivity.fuelLevelOldImg = Utils.findRequiredViewAsType(view, R.id.fuel_level_old_img, "field 'fuelLevelOldImg'", ImageView.class);
        homeActivity.tractorImageModel = Utils.findRequiredViewAsType(view, R.id.tractor_image, "field 'tractorImageModel'", ImageView.class);
        homeActivity.topBar = Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'topBar'", FrameLayout.class);
        // Uses plain findViewById rather than a required lookup, so a layout without this id
        // leaves placeholderView null instead of failing. Code that reads this field must allow
        // for null.
        homeActivity.placeholderView = view.findViewById(R.id.top_bar_placeholder);
        homeActivity.pullDownFab = Utils.findRequiredViewAsType(view, R.id.pull_down_fab, "field 'pullDownFab'", FloatingActionButton.class);
        homeActivity.pullBarTextView = Utils.findRequiredViewAsType(view, R.id.pull_bar_tv, "field 'pullBarTextView'", TextView.class);
        homeActivity.recyclerViewSwitchPanel = Utils.findRequiredViewAsType(view, R.id.tractor_list_rv, "field 'recyclerViewSwitchPanel'", RecyclerView.class);
        // The view at this id must be a material Chip, or the typed lookup throws.
        homeActivity.chipSubscription = Utils.findRequiredViewAsType(view, R.id.tv_subscription_warning, "field 'chipSubscription'", Chip.class);
        homeActivity.accountingSection = Utils.findRequiredViewAsType(view, R.id.accounting_section, "field 'accountingSection'", LinearLayout.class);
        homeActivity.tractorRealTimeStatus = Utils.findRequiredViewAsType(view, R.id.tractor_status_info, "field 'tractorRealTimeStatus'", LinearLayout.class);
        homeActivity.orderSection = Utils.findRequiredViewAsType(view, R.id.order_section, "field 'orderSection'", LinearLayout.class);
        homeActivity.pb_lastseen = Utils.findRequiredViewAsType(view, R.id.pb_lastseen, "field 'pb_lastseen'", ProgressBar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        HomeActivity target = this.target;
        // Only a live binding is cleared; one already cleared falls through to the exception
        // below.
        if (target != null) {
            // The target reference is dropped before the fields. All 23 fields set in the
            // constructor, placeholderView included, are then reset to null, so the activity keeps
            // no views after unbinding.
            this.target = null;
            target.tractorStatus = null;
            target.fuelLevelImg = null;
            target.tractorFuelPercent = null;
            target.tractorName = null;
            target.tractorModel = null;
            target.summaryTab = null;
            target.btnMaps = null;
            target.btnTrips = null;
            target.gaugeView = null;
            target.fuelContainerCard = null;
            target.fuelOldContainer = null;
            target.fuelLevelOldImg = null;
            target.tractorImageModel = null;
            target.topBar = null;
            target.placeholderView = null;
            target.pullDownFab = null;
            target.pullBarTextView = null;
            target.recyclerViewSwitchPanel = null;
            target.chipSubscription = null;
            target.accountingSection = null;
            target.tractorRealTimeStatus = null;
            target.orderSection = null;
            target.pb_lastseen = null;
            return;
        }
        // Reached only on a second unbind of the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
