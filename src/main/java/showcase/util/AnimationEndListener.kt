/*
 * Adapts an Animation listener to one callback: only onAnimationEnd runs the function, and start
 * and repeat events are ignored.
 */
package showcase.util

import android.view.animation.Animation

internal class AnimationEndListener(
    private val animationEnd: Function0<Unit>
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        animationEnd.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
