/*
 * Serializable record of one correction's review outcome. Its property names are the JSON keys
 * themselves.
 */
package com.caltalio.krishe.rental.features.home.data.remote.responses

import java.io.Serializable

data class CorrectionDetails(
    val correction_accepted: Boolean,
    val correction_rejected: Boolean,
    val correction_reviewed_at: String,
    val correction_status: String,
    val action: String,
): Serializable
