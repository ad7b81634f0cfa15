package com.caltalio.krishe.rental.features.trips.ui

import me.toptas.fancyshowcase.listener.DismissListener

/**
 * Showcase dismiss listener that ignores both the dismiss and the skip.
 */
class NoOpListener internal constructor() : DismissListener {
        override fun onDismiss(id: String?) {}

        override fun onSkipped(id: String?) {}
    }
