/*
 * Turns patch data from the tagging response into map and UI forms. Coordinate lists become LatLng
 * lists, coordinates become a Google Static Maps URL that draws the patch as a filled green path,
 * and a Data row becomes a TagUnTagTripsInfo. toModel calls convertListToLatLng only when
 * patchCoords is non-null. The URL builder is a separate entry point.
 */
@file:JvmName("AllPatchTaggingResponseKt")

package com.caltalio.krishe.rental.features.all_trips.data.remote.responses

import com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo
import com.google.android.gms.maps.model.LatLng
import app.remote2.AlertFormatter
import logging.Logger

/**
 * Reads index 0 as latitude and index 1 as longitude from each inner list. Lists shorter than two
 * are dropped and extra values are ignored, so [[12.9, 77.6], [13.0]] yields just LatLng(12.9,
 * 77.6).
 */
fun convertListToLatLng(list: List<List<Double>>): List<LatLng> {

    val latLngList = mutableListOf<LatLng>()

    for (doubleList in list) {
        if (doubleList.size >= 2) {
            val lat = doubleList[0]
            val lng = doubleList[1]
            latLngList.add(LatLng(lat, lng))
        }
    }

    return latLngList
}

fun convertPatchCoordsToMapAPIPip(list: List<List<Double>>?): String {
    var sb = StringBuilder()
    sb.append("https://maps.googleapis.com/maps/api/staticmap?size=400x400&zoom=17&path=fillcolor:green|weight:1|")

    // With no coordinates, the URL is returned with an empty path and no key appended.
    if (list == null) {
        Logger.log("patchCoords are null from BE. google map api => $sb ")
        return sb.toString();
    }

    // Points are joined by "|" with none after the last, so [[12.9, 77.6], [13.0, 77.7]] appends
    // "12.9,77.6|13.0,77.7".
    for (i in 0 until list.size) {
        val doubleList = list[i]
        var inCount = 0
        // a comma follows only the first value of each point
        for (d in doubleList) {
            sb.append(d)
            if (inCount == 0)
                sb.append(",")
            inCount++
        }
        if (i != list.size - 1)
            sb.append("|")
    }
    sb.append("&key=YOUR_GOOGLE_MAPS_API_KEY");
    // The log line keeps only the text before "&key=", so the key part is not written to the log.
    Logger.log("google map api ${sb.toString().substringBefore("&key=")}")
    return sb.toString()
}

fun AllPatchTaggingResponse.Data.toModel(): TagUnTagTripsInfo {
    // date, time and displayDate are all derived from patchStartTs by reformatDate. Numeric
    // amounts become strings, and imgEndPoint is always empty.
    return TagUnTagTripsInfo(
        area = patchArea,
        date = AlertFormatter.reformatDate(patchStartTs, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy"),
        time = AlertFormatter.reformatDate(patchStartTs, "yyyy-MM-dd HH:mm:ss", "HH:mm a"),
        orderValue = orderValue.toString(),
        rewardAmount = rewardAmount.toString(),
        isTagged = tagged,
        imgEndPoint = "",
        serviceName = serviceName,
        farmerName = farmerName,
        patchId = patchId,
        displayDate = AlertFormatter.reformatDate(
            patchStartTs, "yyyy-MM-dd hh:mm:ss", "dd-MMM-yy"
        ),
        patchTime = patchTime.toLong(),
        imageUrl = imageUrl,
        inAppCorrectionUnderReview = inAppCorrectionUnderReview,
        patchDistrict = patchDistrict,
        patchState = patchState,
        patchName = patchName,
        patchCoords = patchCoords?.let { convertListToLatLng(it) },
        latCentroid = latCentroid,
        lonCentroid = lonCentroid,
        inAppCorrectionDisabled = inAppCorrectionDisabled,
        inAppCorrectionDisabledReason = inAppCorrectionDisabledReason,
        inAppCorrectionDisabledSplit = inAppCorrectionDisabledSplit,
        inAppCorrectionDisabledModify = inAppCorrectionDisabledModify,
        inAppCorrectionDisabledDelete = inAppCorrectionDisabledDelete
    )
}
