package com.caltalio.krishe.rental.Services

/**
 * Told by LoggingService when a parameter sync has stored the fresh data.
 */
fun interface SyncCallback {
    fun onParametersSynced()
}
