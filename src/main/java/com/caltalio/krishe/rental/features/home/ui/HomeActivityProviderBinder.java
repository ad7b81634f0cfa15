/*
 * Writes the given presenter straight into the activity's mPresenter field, replacing any earlier
 * value.
 */
package com.caltalio.krishe.rental.features.home.ui;

public final class HomeActivityProviderBinder
{
    public static void bindProvider(final HomeActivity homeActivity, final HomePresenter<HomeView, HomeInteractor> presenter) {
        homeActivity.mPresenter = presenter;
    }
}
