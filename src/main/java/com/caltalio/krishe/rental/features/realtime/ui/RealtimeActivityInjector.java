/*
 * Declares the call through which the activity component fills RealtimeActivity's injected
 * members.
 */
package com.caltalio.krishe.rental.features.realtime.ui;

public interface RealtimeActivityInjector {
  void injectRealtimeActivity(RealtimeActivity realtimeActivity);
}
