/*
 * Zero-argument action that does nothing, for places requiring a callback.
 */
package com.caltalio.krishe.rental.features.trips.ui

internal object NoOpAction2 : Function0<Unit> {
        override fun invoke() {}
    }
