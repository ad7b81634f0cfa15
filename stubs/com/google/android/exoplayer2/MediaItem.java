// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a player on android.media.MediaPlayer, not the real library.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public final String mediaId;
    public final Uri uri;

    private MediaItem(String mediaId, Uri uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) { return fromUri(Uri.parse(uri)); }

    public static MediaItem fromUri(Uri uri) { return new MediaItem(uri.toString(), uri); }

    @Override public String toString() { return "MediaItem{" + uri + "}"; }
}
