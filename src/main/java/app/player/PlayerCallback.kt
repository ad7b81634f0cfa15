package app.player

import youtube.YouTubePlayer

/**
 * Receives the player instance once it is available.
 */
interface PlayerCallback {
    fun notifyPlayer(player: YouTubePlayer)
}
