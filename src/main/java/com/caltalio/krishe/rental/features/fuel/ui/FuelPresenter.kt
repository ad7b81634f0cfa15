package com.caltalio.krishe.rental.features.fuel.ui

import app.mvp.MvpPresenter

interface FuelPresenter<V : FuelView, I : FuelStatsModel> : MvpPresenter<V, I> {
    fun detachView()
    /**
     * The source id and source type go to the fuel summary request as given.
     */
    fun fetchFuelData(sourceId: Int, sourceType: Int)
}
