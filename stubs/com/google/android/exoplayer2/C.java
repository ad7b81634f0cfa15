// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a player on android.media.MediaPlayer, not the real library.
package com.google.android.exoplayer2;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {}
}
