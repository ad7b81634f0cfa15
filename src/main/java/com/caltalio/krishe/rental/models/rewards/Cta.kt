/*
 * Holds a reward call to action parsed from JSON; dlMetaData is its only optional and mutable
 * field, and it defaults to null.
 */
package com.caltalio.krishe.rental.models.rewards

import com.caltalio.krishe.rental.models.DlMetaData

import com.google.gson.annotations.SerializedName

data class Cta(
    @SerializedName("click_url")
    val clickUrl: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("cta_ui_type")
    val ctaUiType: String,
    @SerializedName("dl_metadata")
    var dlMetaData: DlMetaData? = null
) {
    /**
     * String constants named for cta_ui_type values; nothing in this class compares ctaUiType with
     * them.
     */
    companion object {
        const val CTA_UI_BUTTON = "button"
        const val CTA_UI_TEXT = "text"
        const val CTA_UI_TEXT_FULLSCREEN = "text_fullscreen"
    }
}
