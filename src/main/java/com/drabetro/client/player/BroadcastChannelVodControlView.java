package com.drabetro.client.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drabetro.client.R;

/**
 * The broadcast channel's controls: the channel's cover over the player, a live mark and the
 * program button.
 */
public class BroadcastChannelVodControlView extends ControlComponentView {
    private final ImageView mCoverView;
    private final View mLiveView;
    private final View mProgramView;

    public BroadcastChannelVodControlView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_broadcast_channel_vod_control_view, this);
        mCoverView = findViewById(R.id.cover);
        mLiveView = findViewById(R.id.live_mark);
        mProgramView = findViewById(R.id.program);
    }

    public void setProgramClickListener(View.OnClickListener listener) {
        mProgramView.setOnClickListener(listener);
    }

    public void setCover(String url) {
        Glide.with(getContext()).load(url).into(mCoverView);
    }

    /**
     * Shows the live mark for the live stream, hides it for a replay.
     */
    public void isLive(boolean live) {
        mLiveView.setVisibility(live ? VISIBLE : INVISIBLE);
    }
}
