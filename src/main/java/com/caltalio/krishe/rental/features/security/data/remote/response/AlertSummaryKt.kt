/*
 * Maps an alert summary to a map model by copying its title, description, time, position and icon;
 * the three remaining values are always passed as zero.
 */
@file:JvmName("AlertSummaryKt")

package com.caltalio.krishe.rental.features.security.data.remote.response

import com.caltalio.krishe.rental.features.security.domain.models.MapDataModel

fun AlertSummary.toDTO(): MapDataModel {
    return MapDataModel(
        this.title,
        this.description,
        this.timeStamp,
        this.latitude,
        this.longitude,
        this.iconImage,
        0.0,
        0.0,
        0.0
    )
}
