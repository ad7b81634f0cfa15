package utils

import android.content.res.Resources

/**
 * Size in pixels of [dp] density-independent pixels on this device (the gallery's list paddings
 * are given in dp).
 */
fun pxToDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
