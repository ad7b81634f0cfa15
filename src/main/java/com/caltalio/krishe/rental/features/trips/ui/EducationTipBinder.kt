/*
 * Fills in the inflated education-tip view of a showcase. It sets the title text and plays a
 * Lottie animation once the view has been posted. When the animation ends, it performs a click on
 * the close text. That click, like a real tap, calls showFancyShowCase on the trips activity with
 * its fancyShowCaseView, so the tip moves on without user input.
 */
package com.caltalio.krishe.rental.features.trips.ui

import android.animation.Animator
import android.view.View
import android.widget.TextView
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import com.airbnb.lottie.LottieAnimationView
import com.caltalio.android.sdk.cointech.utils.play
import com.krishe.rentalpartner.R

class EducationTipBinder internal constructor(
        private val text: String,
        private val animationRes: Int,
        private val activity: TripsActivity,
    ) : OnViewInflateListener {

        private fun playAnimationThenClick(view: LottieAnimationView, animRes: Int, closeView: TextView) {
            view.setAnimation(animRes)
            view.play()
            view.setRepeatCount(1)
            view.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Ending the animation fires the close listener set in onViewInflated.
                    closeView.performClick()
                }

                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        override fun onViewInflated(view: View) {
            val titleView = view.findViewById<TextView>(R.id.tv_edu_title)
            val animationView = view.findViewById<LottieAnimationView>(R.id.lottie_animation)
            val closeView = view.findViewById<TextView>(R.id.tv_close)
            // Posting defers the animation until after the current inflation work, when the found
            // views are in place.
            view.post {
                playAnimationThenClick(animationView, animationRes, closeView)
            }
            titleView.setText(text)
            // The listener captures the activity given to the constructor, not the clicked view's
            // context.
            closeView.setOnClickListener(object : (View) -> Unit {
                private fun onTipClicked(tripsActivity: TripsActivity, view: View) {
                    tripsActivity.showFancyShowCase(tripsActivity.fancyShowCaseView)
                }

                override fun invoke(view: View) {
                    onTipClicked(activity, view)
                }
            })
        }
    }
