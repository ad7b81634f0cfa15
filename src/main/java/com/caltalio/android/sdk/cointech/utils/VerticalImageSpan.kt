package com.caltalio.android.sdk.cointech.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image span centred on the text line rather than sitting on the baseline.
 */
class VerticalImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetrics: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fontMetrics != null) {
            val paintMetrics = paint.fontMetricsInt
            val fontHeight = paintMetrics.descent - paintMetrics.ascent
            val centerY = paintMetrics.ascent + fontHeight / 2
            fontMetrics.ascent = centerY - rect.height() / 2
            fontMetrics.top = fontMetrics.ascent
            fontMetrics.descent = centerY + rect.height() / 2
            fontMetrics.bottom = fontMetrics.descent
        }
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = drawable
        canvas.save()
        val paintMetrics = paint.fontMetricsInt
        val fontHeight = paintMetrics.descent - paintMetrics.ascent
        val centerY = y + paintMetrics.descent - fontHeight / 2
        val transY = centerY - drawable.bounds.height() / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
