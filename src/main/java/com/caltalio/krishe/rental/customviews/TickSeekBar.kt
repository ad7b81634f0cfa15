/*
 * Draws coloured rounded markers at chosen progress values over a SeekBar and reports the label of
 * the marker under the thumb. Positions come from an integer array resource read at construction,
 * or from setDots, which also sets colours and labels and redraws. onDraw and getEventTsIfPresent
 * share those positions: the first maps them to x offsets and the second matches progress against
 * them to pick a label by index.
 */
package com.caltalio.krishe.rental.customviews

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.caltalio.android.sdk.cointech.utils.dpToPx
import com.krishe.rentalpartner.R

class TickSeekBar : AppCompatSeekBar {

    constructor(context: Context) : super(context) {
        readAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(attrs)
    }

    private var dotPositions: IntArray? = null
    private var dotColors: IntArray? = null
    private var dotLabels: List<String>? = null // Event names for the dots
    private val defaultDotColor = Color.BLUE

    private fun readAttributes(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TickSeekBar, 0, 0)
        val dotsArrayRes = attributes.getResourceId(R.styleable.TickSeekBar_show_dots_array, 0)
        // A resource id of 0 means the attribute is absent, so positions stay null until setDots
        // is called.
        if (dotsArrayRes != 0) dotPositions = resources.getIntArray(dotsArrayRes)
        val dotsRes = attributes.getResourceId(R.styleable.TickSeekBar_show_dots, 0)
        if (dotsRes != 0) BitmapFactory.decodeResource(resources, dotsRes)
    }

    /**
     * Will identify if current position of seekBar has any event to show on screen
     */
    fun getEventTsIfPresent(): String{
        // Positions must be set first. indexOf returns the first match, so with duplicate
        // positions the earlier label wins, and null labels give an empty string.
        val dotIndex = dotPositions!!.indexOf(progress)
        var eventName = ""
        if (dotIndex != -1) {
            eventName = dotLabels?.get(dotIndex) ?: ""
        }
        return eventName
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Pixels per progress unit: for example, a 1000 px track with no padding and max 100 gives
        // 10.
        val tickSpacing = (measuredWidth - paddingLeft - paddingRight).toFloat() / max
        val dotPositions = dotPositions

        if (dotPositions != null && dotPositions.isNotEmpty()) {
            for (i in dotPositions.indices)
            {
                val dotPosition = dotPositions[i]
                val dotRadius = tickSpacing * 3
                val dotHeight = dpToPx(5f).toFloat()
                val dotBase = dpToPx(3f).toFloat()
                val centerY = (height + paddingTop + 18) / 2.2f

                // Uses the default color if dotColors is null or shorter than dotPositions, which
                // happens when positions come only from XML attributes.
                dotPaint.color = dotColors?.getOrNull(i) ?: defaultDotColor
                dotPaint.style = Paint.Style.FILL
                dotPaint.strokeCap = Paint.Cap.ROUND

                // With 10 px spacing the radius is 30, so a marker at position 20 spans x 215 to
                // 335. It is four radii wide and starts half a radius right of its tick.
                canvas.drawRoundRect(
                    paddingLeft + dotPosition * tickSpacing - dotRadius / 2 + dotRadius,
                    centerY - dotHeight,
                    paddingLeft + dotPosition * tickSpacing + dotRadius / 2 + dotRadius + dotRadius + dotRadius + dotRadius,
                    centerY + dotHeight,
                    dotBase,
                    dotBase,
                    dotPaint
                )
            }
        }
    }

    fun setDots(dots: IntArray?, colors: IntArray? = null, labels: List<String>? = null) {
        this.dotPositions = dots
        // When colors is null, dots must be non-null, since the default array is sized from it and
        // filled with blue.
        this.dotColors = colors ?: IntArray(dots!!.size) { defaultDotColor }
        this.dotLabels = labels
        invalidate()
    }

    fun setDotsDrawable(drawableRes: Int) {
        BitmapFactory.decodeResource(resources, drawableRes)
        invalidate()
    }

    /**
     * One Paint is shared by all markers, and onDraw resets its colour, style and cap before
     * drawing each one.
     */
    private val dotPaint = Paint()
}
