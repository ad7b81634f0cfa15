package com.caltalio.krishe.rental.features.sharetrip.ui;

/**
 * Injection entry point for ShareTripActivity, reached through the component cast in its Hilt base.
 */
public interface ShareTripActivityInjector {
  void injectShareTripActivity(ShareTripActivity injectedObject);
}
