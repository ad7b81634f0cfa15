/*
 * Builds the URL of a video's default thumbnail image from its id.
 */
package app.helpers

object YouTubeThumbnails {
    fun buildThumbnailUrl(videoId: String) : String{
        return "http://img.youtube.com/vi/"+videoId+"/0.jpg"
    }
}
