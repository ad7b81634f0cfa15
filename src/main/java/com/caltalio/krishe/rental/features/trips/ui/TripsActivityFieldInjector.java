package com.caltalio.krishe.rental.features.trips.ui;

/**
 * Sets the trips screen's presenter from the graph.
 */
public final class TripsActivityFieldInjector {
  public static void setTripsViewModelHolder(TripsActivity instance,
      TripsPresenter<TripsView, TripsInteractor> presenter) {
    instance.setPresenter(presenter);
  }
}
