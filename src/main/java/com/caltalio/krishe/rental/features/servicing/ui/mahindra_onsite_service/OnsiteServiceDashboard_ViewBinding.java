/*
 * Binds the tab strip, view pager, toolbar and floating action button of the dashboard into
 * OnsiteServiceDashboard fields, and nulls those four fields on unbind. Lookups run in the listed
 * order under source; a missing id or a view of another class stops construction with an
 * IllegalStateException naming the field.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.krishe.rentalpartner.R;

public final class OnsiteServiceDashboard_ViewBinding implements Unbinder {
  private OnsiteServiceDashboard target;

  @UiThread
  public OnsiteServiceDashboard_ViewBinding(OnsiteServiceDashboard target, View source) {
    this.target = target;

    target.serviceTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'serviceTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // FloatingActionButton and TabLayout come from the Material Components library, so the views
    // in the layout must be of those classes, or subclasses of them, for the casts to pass.
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    OnsiteServiceDashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTabs = null;
    target.viewPager = null;
    target.toolbar = null;
    target.floatingActionButton = null;
  }
}
