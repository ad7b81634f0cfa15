/*
 * Holds ticket answers exchanged as JSON through Gson, plus a numeric question code that a custom
 * setter translates into a backend issue name. Both code fields are JVM-transient, which Gson
 * skips by default.
 */
package com.caltalio.krishe.rental.features.realtime.data.vo

import com.google.gson.annotations.SerializedName
class TicketDetails {
    @SerializedName("issue")
    @Transient
    var questionCodeBackend: String? = null

    @SerializedName("time")
    var time: String? = null

    @SerializedName("date")
    var date: String? = null

    /**
     * The JSON total_time value is held under the name hour.
     */
    @SerializedName("total_time")
    var hour: String? = null

    @SerializedName("area")
    var area: String? = null

    @SerializedName("fuel")
    var fuel: String? = null

    @SerializedName("area_unit")
    var areaUnit: String? = null

    @SerializedName("conversion_ratio")
    var conversionRatio: String? = null

    @SerializedName("kilometers")
    var distance: String? = null

    @SerializedName("issue_category")
    var issueCategory: String? = null

    @SerializedName("issue_type")
    var issueType: String? = null

    @Transient
    var questionCode = 0
        set(value) {
            field = value
            // Map the question code to the backend issue name
            when (value) {
                101, 102 -> {
                    questionCodeBackend = "area"
                }

                104, 105 -> {
                    questionCodeBackend = "distance"
                }

                else -> {}
            }
        }

    @SerializedName("start_time")
    var startTime: String? = null

    @SerializedName("end_time")
    var endTime: String? = null
}
