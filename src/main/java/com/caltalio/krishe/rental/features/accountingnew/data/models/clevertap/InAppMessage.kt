/*
 * Models an in-app message whose action, media, title, body and video id are all read from the
 * first entry of msg.content. The thumbnail prefers the media poster, then the media URL, then a
 * YouTube thumbnail built from the video id.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models.clevertap

import java.io.Serializable

import app.helpers.YouTubeThumbnails
import kotlin.random.Random

class InAppMessage : Serializable {
    var messageId: String = ""
    val date: Long = 0L
    val id: String = ""
    val wzrk_id: String = ""
    val wzrk_ttl: Long = 0L
    val msg = Message()
    val tags = ArrayList<String>()
    var isRead: Boolean = false
        private set
    /**
     * Drawn once per instance, uniformly from 50 to 500 inclusive, not taken from the message
     * data.
     */
    val likeCount: Int = IntRange(50, 500).random(Random)
    val shareCount: Int = IntRange(50, 500).random(Random)

    val action: Action
        get() {
            return msg.content[0].action
        }

    val media: Media
        get() {
            return msg.content[0].media
        }

    val title: String
        get() {
            return msg.content[0].title.text
        }

    val body: String
        get() {
            return try {
                // For "abc @ Hello" this yields "Hello"; with no "@" index 1 is out of range and
                // the catch returns the whole trimmed text.
                msg.content[0].message.text.split("@")[1].trim()
            } catch (e: Exception) {
                msg.content[0].message.text.trim()
            }
        }

    //the video id is the part of the message text before @
    val videoId: String
        get() {
            var message = ""
            try {
                // Without "@" the id stays empty, so thumbnail builds from an empty id; exceptions
                // here also leave it empty.
                if (msg.content[0].message.text.contains("@")) {
                    message = msg.content[0].message.text.split("@")[0].trim()
                }
            } catch (ignored: Exception) {
            }

            return message
        }

    val thumbnail: String
        get() {
            return if (media.poster.length > 0) {
                media.poster
            } else if (media.url.length > 0)
                media.url
            else
                YouTubeThumbnails.buildThumbnailUrl(videoId)
        }
}
