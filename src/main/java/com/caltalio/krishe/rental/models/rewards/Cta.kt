package com.caltalio.krishe.rental.models.rewards

import com.caltalio.krishe.rental.models.DlMetaData

import uf.c

/**
 * Only dlMetaData may be absent; the other fields are required.
 */
data class Cta(
    @c("click_url")
    val clickUrl: String,
    @c("text")
    val text: String,
    @c("type")
    val type: String,
    @c("cta_ui_type")
    val ctaUiType: String,
    @c("dl_metadata")
    var dlMetaData: DlMetaData? = null
) {
    /**
     * The expected values of ctaUiType.
     */
    companion object {
        const val CTA_UI_BUTTON = "button"
        const val CTA_UI_TEXT = "text"
        const val CTA_UI_TEXT_FULLSCREEN = "text_fullscreen"
    }
}
