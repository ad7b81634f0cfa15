/*
 * Forwards item clicks to the HomeActivity given at construction.
 */
package com.caltalio.krishe.rental.features.home.ui;

import android.view.View;

import listeners.ImplementClickListener;

public final class HomeActivityClickHandler implements ImplementClickListener {

    public final HomeActivity activity;

    public HomeActivityClickHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onOtherClicked(View view) {
        // Keeps the interface's default behaviour for other clicks.
        ImplementClickListener.DefaultImpls.onOtherClicked(this, view);
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The activity is passed both as receiver and as the first argument, together with the
        // clicked view and the position unchanged.
        this.activity.animateTractorSelection(this.activity, view, position);
    }
}
