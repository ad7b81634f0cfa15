package com.caltalio.android.sdk.cointech.features.referral.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a drawable resource id, a URL or any other model Glide understands into the view.
 */
fun ImageView.load(source: Any?) {
    if (source is Int) {
        setImageResource(source)
        return
    }
    try {
        Glide.with(context).load(source).into(this)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}
