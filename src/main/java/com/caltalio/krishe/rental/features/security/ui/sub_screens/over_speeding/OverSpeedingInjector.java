/*
 * Lets the activity component inject fields into OverSpeedingActivity.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding;

public interface OverSpeedingInjector {
    void injectOverSpeedingActivity(OverSpeedingActivity overSpeedingActivity);
}
