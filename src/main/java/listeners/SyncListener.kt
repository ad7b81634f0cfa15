package listeners

/**
 * Told when the user asks a selection dialog to reload its list from the server.
 */
interface SyncListener {
    fun onSync()
}
