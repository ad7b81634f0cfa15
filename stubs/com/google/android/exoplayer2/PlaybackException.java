// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a player on android.media.MediaPlayer, not the real library.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
