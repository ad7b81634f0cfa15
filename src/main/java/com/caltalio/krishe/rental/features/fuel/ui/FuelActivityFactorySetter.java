package com.caltalio.krishe.rental.features.fuel.ui;

/**
 * Despite its name, this assigns the fuel screen's presenter field directly.
 */
public final class FuelActivityFactorySetter {
  public static void setViewModelFactory(FuelActivity fuelActivity,
      FuelStatsPresenter<FuelView, FuelStatsModel> presenter) {
    fuelActivity.presenter = presenter;
  }
}
