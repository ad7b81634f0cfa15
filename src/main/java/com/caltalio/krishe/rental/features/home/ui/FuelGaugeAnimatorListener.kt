/*
 * Handles the end of a fuel gauge animation on HomeActivity. When the listener was built with
 * animate false and the gauge view exists, it starts a second, animated pass from the gauge's
 * current level to the stored target level.
 */
package com.caltalio.krishe.rental.features.home.ui

import timber.log.Timber

import android.animation.Animator

internal class FuelGaugeAnimatorListener(private val animate: Boolean, private val activity: HomeActivity, private val fuelLevel: Float) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (!animate && activity.gaugeView != null) {
            activity.animateFuelGauge(activity.gaugeView!!.fuelLevel, fuelLevel, true)
            return
        }
        // Every other case, including an end with animate true, reaches this error log, which
        // records whether gaugeView is null.
        Timber.e("Is Fuel Gauge View %s", if (activity.gaugeView == null) "Yes" else "No")
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
