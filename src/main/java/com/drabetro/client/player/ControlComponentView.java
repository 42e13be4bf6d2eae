package com.drabetro.client.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drabetro.client.R;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * A control component laid over the player, holding the player it controls.
 */
class ControlComponentView extends FrameLayout implements IControlComponent {
    protected BaseVideoView mPlayer;

    ControlComponentView(Context context) {
        super(context);
    }

    @Override
    public void attach(BaseVideoView player) {
        mPlayer = player;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Pauses a playing player, and starts (or resumes) any other.
     */
    void togglePlay() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
    }

    /**
     * The pause icon while playing, the play icon otherwise.
     */
    static void showPlayState(ImageView playView, int playState) {
        playView.setImageResource(playState == BaseVideoView.STATE_PLAYING
                ? R.mipmap.dkplayer_ic_action_pause : R.mipmap.dkplayer_ic_action_play_arrow);
    }
}
