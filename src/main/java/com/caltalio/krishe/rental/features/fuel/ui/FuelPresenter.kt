package com.caltalio.krishe.rental.features.fuel.ui

import app.mvp.MvpPresenter

interface FuelPresenter<V : FuelView, I : FuelStatsModel> : MvpPresenter<V, I> {
    fun detachView()
    /**
     * The source type selects which stored stats to load; duration is passed through.
     */
    fun fetchFuelData(sourceType: Int, duration: Int)
}
