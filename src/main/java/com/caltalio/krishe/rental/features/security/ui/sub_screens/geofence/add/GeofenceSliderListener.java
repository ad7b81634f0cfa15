/*
 * Relays every value change of a Material slider to AddGeofenceActivity.onSliderChanged, passing
 * the value and the from-user flag through unchanged.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import app.databinding.FormSliderBinding;

public final class GeofenceSliderListener implements BaseOnChangeListener {
    public final FormSliderBinding component;
    public final AddGeofenceActivity activity;

    public GeofenceSliderListener(FormSliderBinding component, AddGeofenceActivity activity) {
        this.component = component;
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        // The raw listener interface hands the slider over as Object. This cast throws
        // ClassCastException if the listener is attached to anything other than a Slider.
        forwardSliderChange((Slider) slider, value, fromUser);
    }

    public final void forwardSliderChange(Slider slider, float value, boolean fromUser) {
        activity.onSliderChanged(slider, value, fromUser);
    }
}
