package com.caltalio.krishe.rental.features.realtime.data.vo

import uf.c

class TicketDetails {
    @c("issue")
    @Transient
    var questionCodeBackend: String? = null

    @c("time")
    var time: String? = null

    @c("date")
    var date: String? = null

    @c("total_time")
    var hour: String? = null

    @c("area")
    var area: String? = null

    @c("fuel")
    var fuel: String? = null

    @c("area_unit")
    var areaUnit: String? = null

    @c("conversion_ratio")
    var conversionRatio: String? = null

    @c("kilometers")
    var distance: String? = null

    @c("issue_category")
    var issueCategory: String? = null

    @c("issue_type")
    var issueType: String? = null

    /**
     * Setting questionCode also sets questionCodeBackend, so only codes 101/102 and 104/105
     * replace the earlier issue value.
     */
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

    @c("start_time")
    var startTime: String? = null

    @c("end_time")
    var endTime: String? = null
}
