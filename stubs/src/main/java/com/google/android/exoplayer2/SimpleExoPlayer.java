// Stand-in for ExoPlayer (not served here): a plain stand-in of the media player, with only the
// members the article player calls. It keeps the playlist, the current item and the play/pause state, and
// counts the position with the clock while playing; it decodes and outputs no sound.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private AudioAttributes audioAttributes;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f);
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private int windowIndex;
    private long positionMs;
    private long playingSince;
    private float volume = 1f;

    private SimpleExoPlayer() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        windowIndex = 0;
        positionMs = 0;
        if (mediaSource instanceof ConcatenatingMediaSource) {
            ((ConcatenatingMediaSource) mediaSource).setOnChanged(this::onTracksChanged);
        }
        // Any non-empty playlist goes straight to READY with no buffering in between, since
        // nothing is loaded. The library buffers first.
        setPlaybackState(getWindowCount() > 0 ? STATE_READY : STATE_BUFFERING);
        if (getWindowCount() > 0) {
            onTracksChanged();
        }
    }

    private void onTracksChanged() {
        if (playbackState != STATE_READY) {
            setPlaybackState(STATE_READY);
        }
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onTracksChanged(new TrackGroupArray(), new TrackSelectionArray());
        }
    }

    private int getWindowCount() {
        if (mediaSource instanceof ConcatenatingMediaSource) {
            return ((ConcatenatingMediaSource) mediaSource).getSize();
        }
        return mediaSource == null ? 0 : 1;
    }

    private void setPlaybackState(int state) {
        positionMs = getCurrentPosition();
        playbackState = state;
        playingSince = SystemClock.elapsedRealtime();
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public void setAudioAttributes(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        positionMs = getCurrentPosition();
        playingSince = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        // Listeners hear this even when the value is unchanged, where the library stays silent.
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getCurrentPosition() {
        if (!isPlaying()) {
            return positionMs;
        }
        // The position grows with the clock, scaled by speed, and has no end: nothing moves on to
        // the next item or reaches STATE_ENDED, unlike the library. For example, 2000 ms in at
        // speed 1.5, after 1000 ms of play, gives 3500.
        return positionMs + (long) ((SystemClock.elapsedRealtime() - playingSince) * playbackParameters.speed);
    }

    @Override
    public boolean hasNext() {
        return windowIndex + 1 < getWindowCount();
    }

    @Override
    public void next() {
        if (hasNext()) {
            seekTo(windowIndex + 1, 0);
        }
    }

    @Override
    public boolean hasPrevious() {
        return windowIndex > 0;
    }

    @Override
    public void previous() {
        if (hasPrevious()) {
            seekTo(windowIndex - 1, 0);
        }
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // Any index is taken without a check against the playlist. The library throws for one
        // outside a non-empty timeline.
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        playingSince = SystemClock.elapsedRealtime();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        positionMs = getCurrentPosition();
        playingSince = SystemClock.elapsedRealtime();
        this.playbackParameters = playbackParameters;
    }

    @Override
    public void stop() {
        playWhenReady = false;
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        listeners.clear();
        mediaSource = null;
        playbackState = STATE_IDLE;
    }
}
