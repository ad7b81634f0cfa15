package com.caltalio.krishe.rental.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.absoluteValue

/**
 * Holds a horizontally scrolling child (a banner list) inside a vertically scrolling parent: a
 * horizontal drag keeps the touch in the child, a vertical one is left to the parent.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val child = if (childCount > 0) getChildAt(0) else null
        if (child == null || (!child.canScrollHorizontally(-1) && !child.canScrollHorizontally(1))) return
        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            if (dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {
                // A mostly horizontal drag stays with the child; a vertical one goes to the parent.
                parent.requestDisallowInterceptTouchEvent(dx.absoluteValue > dy.absoluteValue)
            }
        }
    }
}
