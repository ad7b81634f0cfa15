/*
 * Stroke pattern for map lines: a 40-pixel dash followed by a 15-pixel gap, repeated.
 */
package com.caltalio.krishe.rental.features.trips.ui

import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PatternItem

class PatternItemList internal constructor() : ArrayList<PatternItem>() {
        init {
            add(Dash(40f))
            add(Gap(15f))
        }
    }
