/*
 * HomeActivityBase casts its component to this type to inject HomeActivity.
 */
package com.caltalio.krishe.rental.features.home.ui;

public interface HomeInjector
{
    public void injectHomeActivity(HomeActivity homeActivity);
}
