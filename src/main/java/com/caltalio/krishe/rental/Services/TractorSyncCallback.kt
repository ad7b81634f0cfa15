package com.caltalio.krishe.rental.Services

/**
 * Told by LoggingService when a tractor sync has stored the fresh tractor list.
 */
fun interface TractorSyncCallback {
    fun onTractorsSynced()
}
