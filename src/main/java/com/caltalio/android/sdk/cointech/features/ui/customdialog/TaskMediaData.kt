package com.caltalio.android.sdk.cointech.features.ui.customdialog

import androidx.annotation.Keep
import androidx.room.Ignore
import uf.c

@Keep
data class TaskMediaData(
    @c("crop") val crop: String,
    @c("module") val module: String,
    @c("irrigation_method") val irrigationMethod: String,
    @c("title") val title: String,
    @c("media_type") val mediaType: String,
    @c("media_url") val mediaUrl: String,
) {
    /**
     * Local-only fields ignored by Room and outside the constructor, so equals and copy don't
     * consider them.
     */
    @Ignore
    var description: String? = null

    @Ignore
    var isLiked: Boolean = false
}
