// Stand-in for ExoPlayer (not served here): a plain stand-in of the media player, with only the
// members the article player calls. The view that shows a player; its controls are the child views
// that the layout puts in it. As ExoPlayer's control view, it shows exo_pause while the player is to
// play and exo_play otherwise, as the player tells its state.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final Player.EventListener listener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updatePlayPauseButton();
        }
    };
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(listener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(listener);
        }
        updatePlayPauseButton();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updatePlayPauseButton();
    }

    private void updatePlayPauseButton() {
        boolean playing = player != null && player.getPlaybackState() != Player.STATE_IDLE
                && player.getPlaybackState() != Player.STATE_ENDED && player.getPlayWhenReady();
        View play = findViewById(R.id.exo_play);
        View pause = findViewById(R.id.exo_pause);
        if (play != null) {
            play.setVisibility(playing ? GONE : VISIBLE);
        }
        if (pause != null) {
            pause.setVisibility(playing ? VISIBLE : GONE);
        }
    }
}
