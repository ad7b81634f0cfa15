// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a player on android.media.MediaPlayer, not the real library.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onPlayerError(PlaybackException error) {}
    }

    void addListener(Listener listener);
    void removeListener(Listener listener);
    void setMediaItem(MediaItem mediaItem);
    void prepare();
    void play();
    void pause();
    void stop();
    void release();
    void seekTo(long positionMs);
    long getCurrentPosition();
    long getDuration();
    int getPlaybackState();
    boolean isPlaying();
    boolean getPlayWhenReady();
    void setPlayWhenReady(boolean playWhenReady);
    void setVolume(float volume);
    float getVolume();
}
