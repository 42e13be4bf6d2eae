/*
 * Builds in code a dimmed overlay with a centered message and button, and shows it only while the
 * player's state equals the one given to the constructor. Subclasses pass that state and the two
 * string resources, and the button starts the attached player.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice over the player, shown only in one play state, with a button that plays again.
 */
class StateNoticeView extends ControlComponentView {
    private final int mState;

    StateNoticeView(Context context, int state, int messageRes, int buttonRes) {
        super(context);
        mState = state;
        // Translucent black: alpha 0x99 is 153 of 255, about 60 percent, so the picture still
        // shows through.
        setBackgroundColor(0x99000000);
        // Stays hidden until onPlayStateChanged reports the matching state.
        setVisibility(GONE);
        LinearLayout noticeView = new LinearLayout(context);
        noticeView.setOrientation(LinearLayout.VERTICAL);
        noticeView.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setText(messageRes);
        noticeView.addView(messageView);
        Button button = new Button(context);
        button.setText(buttonRes);
        // mPlayer is read when tapped, so attach must have run by then.
        button.setOnClickListener(v -> mPlayer.start());
        noticeView.addView(button);
        addView(noticeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any other state hides the notice, so once a retry or replay moves the player on, the
        // notice goes away.
        setVisibility(playState == mState ? VISIBLE : GONE);
    }
}
