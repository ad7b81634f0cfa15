/*
 * FuelActivityBase casts its component to this type to inject FuelActivity.
 */
package com.caltalio.krishe.rental.features.fuel.ui;

public interface FuelInjector
{
    public void injectFuelActivity(FuelActivity fuelActivity);
}
