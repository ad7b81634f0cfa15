/*
 * Writes the given presenter straight into FuelActivity's presenter field, replacing whatever was
 * there.
 */
package com.caltalio.krishe.rental.features.fuel.ui;

public final class FuelActivityProviderBinder
{
    public static void bindProvider(final FuelActivity fuelActivity, final FuelStatsPresenter<FuelView, FuelStatsModel> presenter) {
        fuelActivity.presenter = presenter;
    }
}
