package com.caltalio.krishe.rental.features.trips.ui

import app.callback.TextListener

/**
 * Text listener that ignores both primary and secondary text.
 */
class NoOpListener internal constructor() : TextListener {
        override fun onPrimaryText(message: String?) {}

        override fun onSecondaryText(message: String?) {}
    }
