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

import e.a;

/**
 * Binds HomeActivity view fields to their views by id; unbind clears them again.
 */
public final class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity homeActivity, View view) {
        this.target = homeActivity;
        homeActivity.tractorStatus = a.b(view, R.IdResources.txt_tractor_status, "field 'tractorStatus'", TextView.class);
        homeActivity.fuelLevelImg = a.b(view, R.IdResources.fuel_level_img, "field 'fuelLevelImg'", ImageView.class);
        homeActivity.tractorFuelPercent = a.b(view, R.IdResources.home_txt_fuel_percent, "field 'tractorFuelPercent'", TextView.class);
        homeActivity.tractorName = a.b(view, R.IdResources.tractor_name, "field 'tractorName'", TextView.class);
        homeActivity.tractorModel = a.b(view, R.IdResources.tractor_model, "field 'tractorModel'", TextView.class);
        homeActivity.summaryTab = a.b(view, R.IdResources.home_current_day_tab, "field 'summaryTab'", RelativeLayout.class);
        homeActivity.btnMaps = a.b(view, R.IdResources.tracking_section, "field 'btnMaps'", LinearLayout.class);
        homeActivity.btnTrips = a.b(view, R.IdResources.trips_section, "field 'btnTrips'", LinearLayout.class);
        homeActivity.gaugeView = a.b(view, R.IdResources.custom_fuel_gauge, "field 'gaugeView'", CustomNeedleView.class);
        homeActivity.fuelContainerCard = a.b(view, R.IdResources.fuel_container, "field 'fuelContainerCard'", FrameLayout.class);
        homeActivity.fuelOldContainer = a.b(view, R.IdResources.fuel_old_container, "field 'fuelOldContainer'", LinearLayout.class);
        homeActivity.fuelLevelOldImg = a.b(view, R.IdResources.fuel_level_old_img, "field 'fuelLevelOldImg'", ImageView.class);
        homeActivity.tractorImageModel = a.b(view, R.IdResources.tractor_image, "field 'tractorImageModel'", ImageView.class);
        homeActivity.topBar = a.b(view, R.IdResources.top_bar, "field 'topBar'", FrameLayout.class);
        // This is the only plain findViewById call, so placeholderView is left null when the
        // layout has no such id, instead of failing as the other lookups would.
        homeActivity.placeholderView = view.findViewById(R.IdResources.top_bar_placeholder);
        homeActivity.pullDownFab = a.b(view, R.IdResources.pull_down_fab, "field 'pullDownFab'", FloatingActionButton.class);
        homeActivity.pullBarTextView = a.b(view, R.IdResources.pull_bar_tv, "field 'pullBarTextView'", TextView.class);
        homeActivity.recyclerViewSwitchPanel = a.b(view, R.IdResources.tractor_list_rv, "field 'recyclerViewSwitchPanel'", RecyclerView.class);
        homeActivity.chipSubscription = a.b(view, R.IdResources.tv_subscription_warning, "field 'chipSubscription'", Chip.class);
        homeActivity.accountingSection = a.b(view, R.IdResources.accounting_section, "field 'accountingSection'", LinearLayout.class);
        homeActivity.tractorRealTimeStatus = a.b(view, R.IdResources.tractor_status_info, "field 'tractorRealTimeStatus'", LinearLayout.class);
        homeActivity.orderSection = a.b(view, R.IdResources.order_section, "field 'orderSection'", LinearLayout.class);
        homeActivity.pb_lastseen = a.b(view, R.IdResources.pb_lastseen, "field 'pb_lastseen'", ProgressBar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Each binding can be cleared only once; a second call throws below.
        HomeActivity target = this.target;
        if (target != null) {
            // Nulls out all bound views so the activity holds none of them after teardown; keep
            // this list in step with the constructor.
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
        throw new IllegalStateException("Bindings already cleared.");
    }
}
