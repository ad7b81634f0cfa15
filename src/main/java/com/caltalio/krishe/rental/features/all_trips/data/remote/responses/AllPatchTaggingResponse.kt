/*
 * Gson model for a patch-tagging list response: a status flag and message wrap a list of Data
 * rows, each read from snake_case JSON keys through SerializedName. Every Data field maps one JSON
 * key. patchCoords is the only field declared nullable, and the sibling extension functions turn
 * it into map coordinates and a static map URL.
 */
package com.caltalio.krishe.rental.features.all_trips.data.remote.responses

import com.google.gson.annotations.SerializedName

data class AllPatchTaggingResponse(
    @SerializedName("data") val `data`: List<Data>,
    val message: String,
    val status: Boolean
) {
    /**
     * One patch row. Gson fills fields by reflection, so Kotlin's non-null declarations are not
     * checked while parsing. patchCoords holds each point as a list of doubles, with latitude
     * first and longitude second.
     */
    data class Data(
        @SerializedName("farmer_name") val farmerName: String,
        @SerializedName("order_value") val orderValue: Int,
        @SerializedName("patch_area") val patchArea: Double,
        @SerializedName("patch_coords") val patchCoords: List<List<Double>>?,
        @SerializedName("patch_id") val patchId: Int,
        @SerializedName("patch_start_ts") val patchStartTs: String,
        @SerializedName("patch_time") val patchTime: Double,
        @SerializedName("possible_reward_amount") val possibleRewardAmount: Int,
        @SerializedName("reward_amount") val rewardAmount: Int,
        @SerializedName("service_name") val serviceName: String,
        val tagged: Boolean,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("inapp_correction_under_review") val inAppCorrectionUnderReview: Boolean,
        @SerializedName("patch_district") val patchDistrict: String,
        @SerializedName("patch_state") val patchState: String,
        @SerializedName("patch_name") val patchName: String,
        @SerializedName("lat_centroid") val latCentroid: Double,
        @SerializedName("lon_centroid") val lonCentroid: Double,
        @SerializedName("inapp_correction_disabled") val inAppCorrectionDisabled: Boolean,
        @SerializedName("inapp_correction_disabled_reason") val inAppCorrectionDisabledReason: String,
        @SerializedName("inapp_correction_disabled_split") val inAppCorrectionDisabledSplit: Boolean,
        @SerializedName("inapp_correction_disabled_modify") val inAppCorrectionDisabledModify: Boolean,
        @SerializedName("inapp_correction_disabled_delete") val inAppCorrectionDisabledDelete: Boolean
    )

    /**
     * const val makes these compile-time string constants, so their values are inlined wherever
     * they are read.
     */
    companion object {
        const val ACCEPTED_REQUEST_COMPUTATION_RUNNING = "accepted_request_computation_running"
        const val FROZEN_COMPUTATION = "frozen_computation"
    }
}
