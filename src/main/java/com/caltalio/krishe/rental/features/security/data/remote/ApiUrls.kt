/*
 * Holds the full endpoint URLs used by the ApiCalls annotations as compile-time constants built on
 * one shared prefix.
 */
package com.caltalio.krishe.rental.features.security.data.remote

object ApiUrls
{
    private const val BASE_URL = "https://gateway.example/api"

    const val POST_DEVICE_SECURITY_ALERTS = "${BASE_URL}/data/filtered_summary/"
    const val POST_ALERTS_SUMMARY = "${BASE_URL}/data/alerts_summary/"
    const val POST_UPDATE_ALERT_SETTING = "${BASE_URL}/data/update_alert_setting/"
    // Retrofit replaces {tractor_id} here with the @Path("tractor_id") argument, so the
    // placeholder name must match that annotation.
    const val POST_GEOFENCE_INFO_TO_BACKEND = "${BASE_URL}/tractor/edit_geofence/{tractor_id}/"
    const val GET_ALL_GEOFENCES_FOR_TRACTOR_ID = "${BASE_URL}/tractor/get_all_geofences/{tractor_id}/"
}
