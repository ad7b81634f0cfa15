package com.caltalio.krishe.rental.features.security.ui;

/**
 * Contract the Hilt component fulfils to inject SecurityActivity's fields.
 */
public interface SecurityActivityInjector {

  void injectSecurityActivity(SecurityActivity securityActivity);
}
