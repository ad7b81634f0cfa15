/*
 * Plays circular reveal animations on a FancyShowCaseView. The enter animation grows the circle
 * between the given radii with an accelerating curve, and the exit shrinks it from the view's
 * diagonal to zero with a decelerating curve. Both invoke the supplied callback when the animator
 * ends.
 */
package showcase.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.ViewAnimationUtils
import android.view.animation.AnimationUtils
import me.toptas.fancyshowcase.FancyShowCaseView
import kotlin.math.hypot

fun playCircularEnter(
    view: FancyShowCaseView,
    activity: Activity,
    centerX: Int,
    centerY: Int,
    startRadius: Int,
    endRadius: Int,
    duration: Int,
    animationEndListener: Function0<Unit>
) {

    val circularReveal = ViewAnimationUtils.createCircularReveal(
        view, centerX, centerY,
        startRadius.toFloat(), endRadius.toFloat()
    )

    circularReveal.duration = duration.toLong()

    circularReveal.addListener((object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            animationEndListener.invoke()
        }
    }))

    circularReveal.interpolator = AnimationUtils
        .loadInterpolator(
            activity,
            android.R.interpolator.accelerate_cubic
        )

    circularReveal.start()
}

fun playCircularExit(
    view: FancyShowCaseView,
    activity: Activity,
    centerX: Int,
    centerY: Int,
    duration: Int,
    animationEndListener: Function0<Unit>
) {

    // A circular reveal cannot start on a detached view, so the exit returns early, and in that
    // case the callback is never invoked.
    if (!view.isAttachedToWindow) {
        return
    }

    // Starting from the diagonal covers every corner from any center inside the view; for example,
    // 300 by 400 px gives hypot 500.
    val initialRadius = hypot(view.width.toDouble(), view.height.toDouble()).toInt()
    val circularReveal = ViewAnimationUtils.createCircularReveal(
        view, centerX, centerY,
        initialRadius.toFloat(), 0f
    )

    circularReveal.duration = duration.toLong()
    circularReveal.interpolator = AnimationUtils.loadInterpolator(
        activity,
        android.R.interpolator.decelerate_cubic
    )
    circularReveal.addListener((object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            animationEndListener.invoke()
        }
    }))
    circularReveal.start()
}
