package com.caltalio.krishe.rental.features.trips.ui;

/**
 * Injection entry point for TripsActivity, reached through the component cast in its Hilt base.
 */
public interface TripsActivityInjector {
  void injectTripsActivity(TripsActivity injectedObject);
}
