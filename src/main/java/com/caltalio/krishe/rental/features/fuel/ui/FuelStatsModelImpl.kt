/*
 * Implements FuelStatsModel by passing each call, with its source type unchanged, to
 * FuelStatsRepository.
 */
package com.caltalio.krishe.rental.features.fuel.ui

import app.mvp.MvpInteractorImpl
import app.repository.FuelStatsRepository
import com.caltalio.krishe.rental.DBModels.FuelNotifications
import com.caltalio.krishe.rental.DBModels.WeeklyFuelStats
import org.json.JSONObject

class FuelStatsModelImpl(private val fuelStatsRepository: FuelStatsRepository) :
    MvpInteractorImpl(), FuelStatsModel {
    override fun hasFuelStats(sourceType: Int): Boolean {
        return fuelStatsRepository.hasStats(sourceType)
    }

    override fun clearCache() {
        // Clearing the cache is done by closing the repository.
        fuelStatsRepository.close()
    }

    override fun getNotifications(sourceType: Int): ArrayList<FuelNotifications> {
        return fuelStatsRepository.getNotifications(sourceType)
    }

    override fun saveFuelStats(sourceType: Int, jsonResult: JSONObject?) {
        // A null jsonResult throws here before reaching the repository, even though the parameter
        // type allows null.
        fuelStatsRepository.saveStats(sourceType, jsonResult!!)
    }

    override fun getWeeklyStats(sourceType: Int): WeeklyFuelStats? {
        return fuelStatsRepository.getStats(sourceType)
    }
}
