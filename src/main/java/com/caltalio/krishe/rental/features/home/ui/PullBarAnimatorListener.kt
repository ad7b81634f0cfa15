/*
 * Updates HomeActivity's pull bar once its slide animation ends. A pulled-down bar gets the down
 * label and arrow and refreshes the subscription chip. A pulled-up bar gets the up label and arrow
 * and dismisses the subscription dialog if one is set.
 */
package com.caltalio.krishe.rental.features.home.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.krishe.rentalpartner.R

class PullBarAnimatorListener(private val isPullDown: Boolean, private val activity: HomeActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (isPullDown) {
            // The pulled-down branch sets the label and arrow before refreshing the subscription chip, so that
            // callback sees the finished state.
            activity.pullBarTextView!!.text = activity.getString(R.string.pull_down_bar_text)
            activity.pullDownFab!!.setImageResource(R.drawable.ic_down_arrow_blue)
            activity.updateSubscriptionChipUI()
        } else {
            // The pulled-up branch only dismisses the dialog and does not refresh the chip.
            activity.pullBarTextView!!.setText(R.string.pull_up_bar_text)
            activity.pullDownFab!!.setImageResource(R.drawable.ic_up_arrow_blue)
            if (activity.subscriptionDialog != null) {
                activity.subscriptionDialog!!.dismiss()
            }
        }
        super.onAnimationEnd(animation)
    }
}
