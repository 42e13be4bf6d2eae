package com.drabetro.client.player;

import android.content.Context;

import com.drabetro.client.R;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Shown when playing has come to its end, with a button that plays again.
 */
public class CompleteView extends StateNoticeView {
    public CompleteView(Context context) {
        super(context, BaseVideoView.STATE_PLAYBACK_COMPLETED, R.string.player_complete, R.string.player_replay);
    }
}
