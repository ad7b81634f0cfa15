/*
 * Lets an implementer receive a YouTubePlayer instance through notifyPlayer.
 */
package app.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

interface PlayerCallback {
    fun notifyPlayer(player: YouTubePlayer)
}
