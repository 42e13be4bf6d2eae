package com.drabetro.client.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drabetro.client.R;
import com.drabetro.common.NetworkUtil;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Covers the player with the channel's cover until it plays.
 */
public class TVChannelPrepareView extends ControlComponentView {
    private final ImageView mThumbView;
    private final View mNetWarningView;

    public TVChannelPrepareView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_tv_channel_prepare_view, this);
        mThumbView = findViewById(R.id.thumb);
        mNetWarningView = findViewById(R.id.net_warning);
    }

    public void setThumb(String url) {
        Glide.with(getContext()).load(url).into(mThumbView);
    }

    /**
     * Tapping the cover starts the player.
     */
    public void setClickStart() {
        setOnClickListener(v -> mPlayer.start());
    }

    /**
     * Shows the notice when the phone is not on Wi-Fi, and hides it when it is.
     */
    public void showNetView() {
        mNetWarningView.setVisibility(NetworkUtil.isWifi(getContext()) ? GONE : VISIBLE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        boolean waiting = playState == BaseVideoView.STATE_IDLE || playState == BaseVideoView.STATE_PREPARING;
        setVisibility(waiting ? VISIBLE : GONE);
    }
}
