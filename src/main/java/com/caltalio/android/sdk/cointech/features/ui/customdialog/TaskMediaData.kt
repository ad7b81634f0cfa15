package com.caltalio.android.sdk.cointech.features.ui.customdialog

import androidx.annotation.Keep
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName

@Keep
data class TaskMediaData(
    @SerializedName("crop") val crop: String,
    @SerializedName("module") val module: String,
    @SerializedName("irrigation_method") val irrigationMethod: String,
    @SerializedName("title") val title: String,
    @SerializedName("media_type") val mediaType: String,
    @SerializedName("media_url") val mediaUrl: String,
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
