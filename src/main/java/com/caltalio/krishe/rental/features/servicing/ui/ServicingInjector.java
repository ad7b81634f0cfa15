/*
 * Injection entry point for ServicingActivity, called from ServicingActivityBase.injectActivity.
 */
package com.caltalio.krishe.rental.features.servicing.ui;

public interface ServicingInjector {
    void injectServicingActivity(ServicingActivity servicingActivity);
}
