package com.caltalio.krishe.rental.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Needle of the fuel gauge: fuelLevel 0 (empty) to 1 (full) turns the needle across a half circle
 * from left to right. The screens animate fuelLevel with an ObjectAnimator.
 */
class CustomNeedleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        strokeWidth = 6f
        strokeCap = Paint.Cap.ROUND
    }

    var fuelLevel: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height.toFloat()
        val length = min(width / 2f, height.toFloat()) * 0.9f
        // 0 points left (180 degrees), 1 points right (0 degrees).
        val angle = Math.PI * (1.0 - fuelLevel)
        canvas.drawLine(cx, cy, cx + (length * cos(angle)).toFloat(), cy - (length * sin(angle)).toFloat(), needlePaint)
    }
}
