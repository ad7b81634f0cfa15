package com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew;

/**
 * Contract the Hilt component fulfils to inject CurfewAlertsActivity's fields.
 */
public interface CurfewAlertsActivityInjector {

  void injectCurfewAlertsActivity(CurfewAlertsActivity curfewAlertsActivity);
}
