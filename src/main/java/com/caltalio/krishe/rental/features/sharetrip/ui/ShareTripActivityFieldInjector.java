package com.caltalio.krishe.rental.features.sharetrip.ui;

import com.caltalio.krishe.rental.features.trips.ui.TripsInteractor;
import com.caltalio.krishe.rental.features.trips.ui.TripsPresenter;
import com.caltalio.krishe.rental.features.trips.ui.TripsView;

/**
 * Sets the share-trip screen's presenter from the graph.
 */
public final class ShareTripActivityFieldInjector {
  public static void setTripsViewModelHolder(ShareTripActivity instance,
      TripsPresenter<TripsView, TripsInteractor> presenter) {
    instance.setPresenter(presenter);
  }
}
