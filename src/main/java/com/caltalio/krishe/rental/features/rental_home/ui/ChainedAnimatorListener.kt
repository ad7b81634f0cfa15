/*
 * Starts the given AnimatorSet as soon as the animation it listens to ends, so two animations play
 * back to back.
 */
package com.caltalio.krishe.rental.features.rental_home.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

class ChainedAnimatorListener(private val set: AnimatorSet) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        set.start()
    }
}
