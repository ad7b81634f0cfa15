/*
 * A FrameLayout that passes every touch event it dispatches to an optional callback, then
 * dispatches it as usual, so its children still receive it.
 */
package com.caltalio.krishe.rental.features.trips.ui.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchableWrapper : FrameLayout {
    var onTouch: ((MotionEvent) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Runs before normal dispatch and cannot consume or alter the event.
        onTouch?.invoke(event)
        return super.dispatchTouchEvent(event)
    }
}
