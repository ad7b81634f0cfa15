/*
 * Storage for fuel stats, keyed by an integer source type. It checks for, saves and reads weekly
 * stats and notifications, and clears the cache.
 */
package com.caltalio.krishe.rental.features.fuel.ui

import app.mvp.MvpModel
import com.caltalio.krishe.rental.DBModels.FuelNotifications
import com.caltalio.krishe.rental.DBModels.WeeklyFuelStats
import org.json.JSONObject

interface FuelStatsModel : MvpModel {
    fun hasFuelStats(sourceType: Int): Boolean
    fun clearCache()
    fun getNotifications(sourceType: Int): ArrayList<FuelNotifications>
    fun saveFuelStats(sourceType: Int, jsonResult: JSONObject?)
    fun getWeeklyStats(sourceType: Int): WeeklyFuelStats?
}
