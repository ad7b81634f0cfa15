// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a player on android.media.MediaPlayer, not the real library.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ExoPlayer extends Player {

    final class Builder {
        private final Context context;
        private boolean built;

        public Builder(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

        public ExoPlayer build() {
            if (built) throw new IllegalStateException("build() already called");
            built = true;
            return new MediaPlayerBackedPlayer(context);
        }
    }

    /** Plays the media item's URI with MediaPlayer; states and listener calls follow ExoPlayer's. */
    final class MediaPlayerBackedPlayer implements ExoPlayer {
        private final Context context;
        private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
        private MediaPlayer mediaPlayer;
        private MediaItem item;
        private int state = STATE_IDLE;
        private boolean playWhenReady;
        private boolean prepared;
        private boolean released;
        private float volume = 1f;
        private long pendingSeek = -1;

        MediaPlayerBackedPlayer(Context context) { this.context = context; }

        private void checkNotReleased() {
            if (released) throw new IllegalStateException("Player is released");
        }

        private void setState(int newState) {
            if (state == newState) return;
            boolean wasPlaying = isPlaying();
            state = newState;
            for (Listener l : listeners) l.onPlaybackStateChanged(newState);
            if (wasPlaying != isPlaying()) for (Listener l : listeners) l.onIsPlayingChanged(isPlaying());
        }

        @Override public void addListener(Listener listener) { listeners.add(listener); }
        @Override public void removeListener(Listener listener) { listeners.remove(listener); }

        @Override public void setMediaItem(MediaItem mediaItem) {
            checkNotReleased();
            item = mediaItem;
            resetPlayer();
            setState(STATE_IDLE);
        }

        private void resetPlayer() {
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }

        @Override public void prepare() {
            checkNotReleased();
            if (item == null || mediaPlayer != null) return;
            MediaPlayer mp = new MediaPlayer();
            mediaPlayer = mp;
            mp.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            mp.setVolume(volume, volume);
            mp.setOnPreparedListener(p -> {
                prepared = true;
                if (pendingSeek >= 0) { p.seekTo((int) pendingSeek); pendingSeek = -1; }
                if (playWhenReady) p.start();
                setState(STATE_READY);
            });
            mp.setOnCompletionListener(p -> setState(STATE_ENDED));
            mp.setOnErrorListener((p, what, extra) -> {
                PlaybackException error = new PlaybackException("MediaPlayer error " + what + "/" + extra, null, what);
                resetPlayer();
                setState(STATE_IDLE);
                for (Listener l : listeners) l.onPlayerError(error);
                return true;
            });
            try {
                mp.setDataSource(context, item.uri);
                setState(STATE_BUFFERING);
                mp.prepareAsync();
            } catch (Exception e) {
                resetPlayer();
                PlaybackException error = new PlaybackException(e.getMessage(), e, 2000);
                for (Listener l : listeners) l.onPlayerError(error);
            }
        }

        @Override public void play() { setPlayWhenReady(true); }
        @Override public void pause() { setPlayWhenReady(false); }

        @Override public void setPlayWhenReady(boolean play) {
            checkNotReleased();
            if (playWhenReady == play) return;
            boolean wasPlaying = isPlaying();
            playWhenReady = play;
            if (mediaPlayer != null && prepared) {
                if (play && state != STATE_ENDED) mediaPlayer.start();
                if (!play && mediaPlayer.isPlaying()) mediaPlayer.pause();
            }
            for (Listener l : listeners) l.onPlayWhenReadyChanged(play, 1);
            if (wasPlaying != isPlaying()) for (Listener l : listeners) l.onIsPlayingChanged(isPlaying());
        }

        @Override public boolean getPlayWhenReady() { return playWhenReady; }

        @Override public void stop() {
            if (released) return;
            resetPlayer();
            setState(STATE_IDLE);
        }

        @Override public void release() {
            if (released) return;
            resetPlayer();
            released = true;
            listeners.clear();
        }

        @Override public void seekTo(long positionMs) {
            checkNotReleased();
            if (mediaPlayer != null && prepared) {
                mediaPlayer.seekTo((int) positionMs);
                if (state == STATE_ENDED) setState(STATE_READY);
            } else {
                pendingSeek = positionMs;
            }
        }

        @Override public long getCurrentPosition() {
            if (mediaPlayer != null && prepared) return mediaPlayer.getCurrentPosition();
            return Math.max(pendingSeek, 0);
        }

        @Override public long getDuration() {
            if (mediaPlayer != null && prepared) {
                int d = mediaPlayer.getDuration();
                return d < 0 ? C.TIME_UNSET : d;
            }
            return C.TIME_UNSET;
        }

        @Override public int getPlaybackState() { return state; }
        @Override public boolean isPlaying() { return state == STATE_READY && playWhenReady; }

        @Override public void setVolume(float volume) {
            this.volume = Math.max(0f, Math.min(1f, volume));
            if (mediaPlayer != null) mediaPlayer.setVolume(this.volume, this.volume);
        }

        @Override public float getVolume() { return volume; }
    }
}
