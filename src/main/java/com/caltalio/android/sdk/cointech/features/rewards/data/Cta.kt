/*
 * Gson builds a Cta from an asset's cta object; dl_metadata is nullable and mutable, so it may be
 * absent or set after parsing.
 */
package com.caltalio.android.sdk.cointech.features.rewards.data

import com.caltalio.android.sdk.cointech.features.data.vo.MetaData
import com.google.gson.annotations.SerializedName

data class Cta(
    @SerializedName("click_url") val clickUrl: String,
    @SerializedName("text") val text: String,
    @SerializedName("type") val type: String,
    @SerializedName("cta_ui_type") val ctaUiType: String,
    @SerializedName("dl_metadata") var dlMetaData: MetaData? = null
) {
    /**
     * Expected ctaUiType strings; the field itself stays an unchecked String from the JSON.
     */
    companion object {
        const val CTA_UI_TEXT = "text"
        const val CTA_UI_TEXT_FULLSCREEN = "text_fullscreen"
        const val CTA_UI_BUTTON = "button"
    }
}
