package com.drabetro.client.player;

import android.content.Context;

import com.drabetro.client.R;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Shown when playing fails, with a button that tries again.
 */
public class ErrorView extends StateNoticeView {
    public ErrorView(Context context) {
        super(context, BaseVideoView.STATE_ERROR, R.string.player_error, R.string.player_retry);
    }
}
