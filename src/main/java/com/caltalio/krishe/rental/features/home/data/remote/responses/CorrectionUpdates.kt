/*
 * Wraps the response's "data" object as a two-level map of string keys that ends in
 * CorrectionDetails. It is null when there is no data.
 */
package com.caltalio.krishe.rental.features.home.data.remote.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

data class CorrectionUpdates(
    @SerializedName("data") val details: HashMap<String, HashMap<String, CorrectionDetails>>?
): Serializable
