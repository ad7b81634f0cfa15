/*
 * Binds seven FuelActivity fields to views looked up by id in a source view, and clears them again
 * in unbind, which may run only once per binding.
 */
package com.caltalio.krishe.rental.features.fuel.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.caltalio.krishe.rental.customviews.FuelGauge;
import com.krishe.rentalpartner.R;

import butterknife.internal.Utils;
public final class FuelActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the binding cleared.
     */
    private FuelActivity target;

    @UiThread
    public FuelActivity_ViewBinding(FuelActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws an error naming
        // the quoted field. The layout must therefore contain all seven views with these types.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.fuel_screen_back_button, "field 'backButton'", ImageButton.class);
        target.overallKmsTv = Utils.findRequiredViewAsType(source, R.id.kms, "field 'overallKmsTv'", TextView.class);
        target.areaUnitType = Utils.findRequiredViewAsType(source, R.id.acre_heading, "field 'areaUnitType'", TextView.class);
        target.overallAcresTv = Utils.findRequiredViewAsType(source, R.id.acres, "field 'overallAcresTv'", TextView.class);
        target.recyclerViewFuelHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_fuel_history, "field 'recyclerViewFuelHistory'", RecyclerView.class);
        target.noFuelHistory = Utils.findRequiredViewAsType(source, R.id.no_fuel_history, "field 'noFuelHistory'", TextView.class);
        target.fuelGauge = Utils.findRequiredViewAsType(source, R.id.fuel_gauge, "field 'fuelGauge'", FuelGauge.class);
    }

    @Override
    public void unbind() {
        FuelActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first means this binding no longer holds the activity, and the
        // fields below are nulled so the activity stops holding the views.
        this.target = null;

        target.backButton = null;
        target.overallKmsTv = null;
        target.areaUnitType = null;
        target.overallAcresTv = null;
        target.recyclerViewFuelHistory = null;
        target.noFuelHistory = null;
        target.fuelGauge = null;
    }
}
