/*
 * Carries one tagged farm patch, as the JSON body Gson reads and writes, with the farmer, order,
 * implement, timing, area and coordinate details. Each annotation sits on the backing field, so
 * Gson maps the snake_case keys straight onto the fields, and several properties differ from their
 * keys (farmerMobileNumber is "farmer_phone", amountOfService is "order_value", ratePerAcre is
 * "rate").
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Keys absent from
 * the JSON keep these defaults: null everywhere, but "acre" for rateType. Boundary points are
 * nested lists of doubles, one inner list per point.
 */
data class TagFarmRequest(
    @field:SerializedName(value = "user_id") var userId: Long? = null,
    @field:SerializedName(value = "patch_id") var patchId: Long? = null,
    @field:SerializedName(value = "device_id") var deviceId: Int? = null,
    @field:SerializedName(value = "farmer_name") var farmerName: String? = null,
    @field:SerializedName(value = "farmer_phone") var farmerMobileNumber: String? = null,
    @field:SerializedName(value = "order_value") var amountOfService: Double? = null,
    @field:SerializedName(value = "implement_id") var implementId: Int? = null,
    @field:SerializedName(value = "reward_amount") var rewardAmount: Long? = null,
    @field:SerializedName(value = "trip_date") var tripDate: String? = null,
    @field:SerializedName(value = "patch_start_ts") var patchStartTs: String? = null,
    @field:SerializedName(value = "patch_end_ts") var patchEndTs: String? = null,
    @field:SerializedName(value = "patch_area") var patchArea: Double? = null,
    @field:SerializedName(value = "centroid_coords") var centroidCoords: ArrayList<Double>? = null,
    @field:SerializedName(value = "boundary_coords") var boundaryCoords: ArrayList<ArrayList<Double>>? = null,
    @field:SerializedName(value = "received_order_value") var receivedOrderValue: Double? = null,
    @field:SerializedName(value = "implement_name") var implementName: String? = null,
    @field:SerializedName(value = "image_url") var imageUrl: String? = null,
    @field:SerializedName(value = "rate") var ratePerAcre: Double? = null,
    @field:SerializedName(value = "editable_fields") var editableFields: ArrayList<String>? = null,
    @field:SerializedName(value = "service_name") var serviceName: String? = null,
    @field:SerializedName(value = "order_id") var orderId: Long? = null,
    @field:SerializedName(value = "rate_type") var rateType: String? = "acre"

): Serializable
