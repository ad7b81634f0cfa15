/*
 * Draws a square bitmap avatar showing the first letters of up to two words of a name, in bold
 * black, over a filled circle or a filled square. generate fixes the bitmap at 200 pixels and
 * takes the style from AvatarConfig. createAvatar stores the context and text size in object
 * fields before building the paint, because createTextPaint reads them, and buildInitials writes
 * the initials field that createAvatar measures afterwards, so the order of calls inside
 * createAvatar matters.
 */
package app.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import androidx.core.content.ContextCompat
import com.krishe.rentalpartner.R

object AvatarDrawableGenerator {

    private lateinit var uiContext: Context
    private var textSize: Float = 0f
    private lateinit var initials: String

    fun generate(context: Context, name: String): BitmapDrawable {
      return createAvatar(context, 200, AvatarConfig.style, name, AvatarConfig.size)
    }

    private fun createAvatar(context: Context, size: Int, style: Int, text: String, fontSize: Int): BitmapDrawable {
        uiContext = context
        val letters = buildInitials(text)
        // computeTextSize(200) gives 200 / 4.125 / 2, about 24.24, which createTextPaint then
        // scales, so this must be set before the paint is created.
        textSize = computeTextSize(size)

        val paint = createTextPaint()
        val eraser = createPaint()
        eraser.isAntiAlias = true
        val rect = Rect(0, 0, size, size)
        // Style 0 fills the whole square, any other style fills only the circle
        if (style == 0) {
            val firstLetter = buildInitials(text)[0]
            eraser.color = ContextCompat.getColor(context,R.color.avatar_background)
        } else {
            eraser.color = Color.TRANSPARENT
        }

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawRect(rect, eraser)

        if (style == 0) {
            eraser.color = Color.TRANSPARENT
        } else {
            val firstLetter = buildInitials(text)[0]
            eraser.color = ContextCompat.getColor(context,R.color.avatar_background)
        }
        val bounds = RectF(rect)
        // The box gets the text's measured width and line height; the next two lines shift it so
        // it sits centred, e.g. a 50-pixel-wide text in the 200 square starts at (200 - 50) / 2 =
        // 75.
        bounds.right = paint.measureText(letters, 0, initials.length)
        bounds.bottom = paint.descent() - paint.ascent()
        bounds.left += (rect.width() - bounds.right) / 2.0f
        bounds.top += (rect.height() - bounds.bottom) / 2.0f

        val radius = size.toFloat() / 2
        canvas.drawCircle(radius, radius, radius, eraser)
        // drawText positions by baseline, so adding -ascent to the box top puts the tops of the
        // glyphs at bounds.top.
        val baseline = -paint.ascent()
        canvas.drawText(letters, bounds.left, bounds.top + baseline, paint)

        return BitmapDrawable(uiContext.resources, bitmap)
    }

    private fun buildInitials(text: String): String {
        // Falls back to "#" when a name part is empty
        var result = "#"
        try {
            initials = ""
            // Splitting on single spaces means "ab cd ef" gives "ac", and "a  b" yields an empty
            // middle part whose [0] throws, so the result falls back to "#".
            val components = text.trim().split(' ')
            if (components.isNotEmpty()) {
                initials += components[0][0]
                if (components.size > 1) initials += components[1][0]
            } else {
                initials = "#"
            }
            result = initials
        } catch (e: StringIndexOutOfBoundsException) {
        }
        return result
    }

    private fun createPaint(): Paint {
        val paint = Paint()
        return paint
    }

    private fun createTextPaint(): TextPaint {
        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        // Multiplying by scaledDensity makes the letters follow the device's font scale while the
        // bitmap stays 200 pixels.
        textPaint.textSize = textSize * uiContext.resources.displayMetrics.scaledDensity
        textPaint.color = Color.BLACK
        return textPaint
    }

    private fun computeTextSize(size: Int): Float {
        val textScale = 4.125
        return ((size / textScale) / 2).toFloat()
    }

}
