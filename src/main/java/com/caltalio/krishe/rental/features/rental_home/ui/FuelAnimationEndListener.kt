/*
 * When the animation it listens to ends, asks the activity to animate the fuel gauge from its
 * current fuelLevel to target, passing true. Start, cancel and repeat do nothing.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import android.animation.Animator

class FuelAnimationEndListener(
    private val isLoading: Boolean,
    private val activity: RentalHomeActivity,
    private val target: Float
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // No implementation needed
    }

    override fun onAnimationEnd(animation: Animator) {
        // isLoading is fixed when the listener is built, so a listener created while loading never
        // starts the follow-up animation.
        if (!isLoading) {
            activity.animateFuelLevel(activity.binding.layoutEngineAndDevice.fuelGauge.fuelLevel, target, true)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // No implementation needed
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No implementation needed
    }
}
