package com.caltalio.krishe.rental.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Half-circle gauge of the fuel used for work and for transport, with the total as text in the
 * middle; while loading, a sweep runs round the empty arc.
 */
class FuelGauge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var workFuel = 0f
    private var transportFuel = 0f
    private var mainText = ""
    private var loadingSweep = -1f
    private var loadingAnimator: ValueAnimator? = null

    private val arcBounds = RectF()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; color = Color.LTGRAY; strokeCap = Paint.Cap.ROUND
    }
    private val workPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; color = Color.parseColor("#2E7D32"); strokeCap = Paint.Cap.BUTT
    }
    private val transportPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; color = Color.parseColor("#EF6C00"); strokeCap = Paint.Cap.BUTT
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY; textAlign = Paint.Align.CENTER
    }

    fun setWorkFuel(fuel: Float) {
        workFuel = fuel.coerceAtLeast(0f)
        invalidate()
    }

    fun setTransportFuel(fuel: Float) {
        transportFuel = fuel.coerceAtLeast(0f)
        invalidate()
    }

    fun setMainText(text: String) {
        mainText = text
        invalidate()
    }

    fun startLoadingAnimation() {
        if (loadingAnimator != null) return
        loadingAnimator = ValueAnimator.ofFloat(0f, 180f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                loadingSweep = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopLoadingAnimation() {
        loadingAnimator?.cancel()
        loadingAnimator = null
        loadingSweep = -1f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        stopLoadingAnimation()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = width * 0.08f
        listOf(trackPaint, workPaint, transportPaint).forEach { it.strokeWidth = stroke }
        textPaint.textSize = width * 0.12f
        val pad = stroke
        val size = (width - 2 * pad).coerceAtMost(2 * (height - 2 * pad))
        val left = (width - size) / 2f
        arcBounds.set(left, pad, left + size, pad + size)
        canvas.drawArc(arcBounds, 180f, 180f, false, trackPaint)
        if (loadingSweep >= 0f) {
            canvas.drawArc(arcBounds, 180f, loadingSweep, false, workPaint)
        } else {
            val total = workFuel + transportFuel
            if (total > 0f) {
                val workSweep = 180f * workFuel / total
                canvas.drawArc(arcBounds, 180f, workSweep, false, workPaint)
                canvas.drawArc(arcBounds, 180f + workSweep, 180f - workSweep, false, transportPaint)
            }
        }
        canvas.drawText(mainText, width / 2f, arcBounds.centerY(), textPaint)
    }
}
