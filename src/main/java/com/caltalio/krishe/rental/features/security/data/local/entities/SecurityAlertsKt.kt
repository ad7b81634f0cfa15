/*
 * Extension mappers copy a stored alert into the over-speeding, curfew and map display models,
 * each taking its own subset of fields.
 */
@file:JvmName("SecurityAlertsKt")

package com.caltalio.krishe.rental.features.security.data.local.entities

import com.caltalio.krishe.rental.features.security.domain.models.MapDataModel

import alerts.CurfewAlertModel
import alerts.OverSpeedingModel

/**
 * Speed becomes text, and the time comes from timeStampInLong, which parses timeStamp on each
 * call.
 */
fun SecurityAlerts.toOverSpeedingModel(id: Int): OverSpeedingModel {
    return OverSpeedingModel(
        id,
        this.speed.toString(),
        this.timeStampInLong,
        this.latitude,
        this.longitude,
        this.alertIconUrl
    )
}

/**
 * A null description becomes the text "null" through toString().
 */
fun SecurityAlerts.toCurfewAlertModel(): CurfewAlertModel {
    return CurfewAlertModel(
        this.speed.toString(),
        this.timeStamp,
        this.alertIconUrl,
        this.title,
        this.description.toString()
    )

}
fun SecurityAlerts.toMapDTO() :MapDataModel{
    return MapDataModel(
        this.title,this.description.toString(),this.timeStamp,this.latitude,this.longitude,this.alertIconUrl,
        this.radius?:0.0,this.centerLatitude?:0.0,this.centerLongitude?:0.0
    )
}
