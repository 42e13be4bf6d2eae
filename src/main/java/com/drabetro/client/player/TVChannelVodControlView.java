/*
 * Inflates the control bar layout and wires its controls to the attached player. The play button
 * pauses or starts, the full-screen button switches mode and relabels itself, and
 * onPlayStateChanged keeps the play icon in step with the player's state. The caller supplies the
 * floating-window action and shows or hides the seek bar and time. mPlayer must be attached before
 * any button is tapped.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetro.client.R;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * The TV channel's control bar: play/pause, seek bar and time (hidden for live streams), the
 * floating-window button and the full-screen button.
 */
public class TVChannelVodControlView extends ControlComponentView {
    private final ImageView mPlayView;
    private final View mTimeView;
    private final View mSeekBar;
    private final View mOutWindowView;
    /**
     * A TextView so its label can switch between entering and leaving full screen.
     */
    private final TextView mFullScreenView;

    public TVChannelVodControlView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_tv_channel_vod_control_view, this);
        mPlayView = findViewById(R.id.iv_play);
        mTimeView = findViewById(R.id.curr_time);
        mSeekBar = findViewById(R.id.seekBar);
        mOutWindowView = findViewById(R.id.out_window);
        mFullScreenView = findViewById(R.id.fullscreen);
        // Pauses a playing player, and starts (or resumes) any other.
        mPlayView.setOnClickListener(v -> {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
        });
        // Goes through toggleFullScreen so the label changes along with the mode.
        mFullScreenView.setOnClickListener(v -> toggleFullScreen());
    }

    public void setOutWindowClickListener(View.OnClickListener listener) {
        mOutWindowView.setOnClickListener(listener);
    }

    /**
     * Both views are set GONE together, and showSeekbarAndTime brings both back together.
     */
    public void hideSeekbarAndTime() {
        mTimeView.setVisibility(GONE);
        mSeekBar.setVisibility(GONE);
    }

    public void showSeekbarAndTime() {
        mTimeView.setVisibility(VISIBLE);
        mSeekBar.setVisibility(VISIBLE);
    }

    /**
     * The player's own full-screen state is read on each call, so each tap flips whichever mode
     * the player is in and sets the label for the new mode.
     */
    public void toggleFullScreen() {
        if (mPlayer.isFullScreen()) {
            mPlayer.stopFullScreen();
            mFullScreenView.setText(R.string.player_full_screen);
        } else {
            mPlayer.startFullScreen();
            mFullScreenView.setText(R.string.player_exit_full_screen);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The pause icon while playing, the play icon otherwise.
        mPlayView.setImageResource(playState == BaseVideoView.STATE_PLAYING
                ? R.mipmap.dkplayer_ic_action_pause : R.mipmap.dkplayer_ic_action_play_arrow);
    }
}
